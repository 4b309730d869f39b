package binders;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import viewmodels.ScreenViewModel;
import viewmodels.ScreenViewModelBinder;

/**
 * The view binders of the app, each made by a factory and found by the class of the view model it
 * binds.
 */
public final class BinderRegistry {
    public final Map<Class<?>, Function0<Object>> binders = new LinkedHashMap<>();

    public BinderRegistry() {
        binders.put(ScreenViewModel.class, ScreenViewModelBinder::new);
    }
}
