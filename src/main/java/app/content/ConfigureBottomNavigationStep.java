package app.content;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import app.menu.MenuEntry;
import app.menu.MenuIcon;
import app.menu.MenuIcons;
import app.menu.MenuState;
import app.menu.MenuViewModel;
import app.menu.MenuItemViewModel;
import com.welbemex.beacon.ClickHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Builds the bottom navigation from the entries: one item view model per entry, then tabs as
 * LiveData over every entry flow combined.
 */
@DebugMetadata(c = "app.content.Modo4ContentInitializer$configureBottomNavigation$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ConfigureBottomNavigationStep extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Modo4ContentInitializer owner;
    public final ArrayList items;

    public ConfigureBottomNavigationStep(Modo4ContentInitializer modo4ContentInitializer, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        owner = modo4ContentInitializer;
        items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ConfigureBottomNavigationStep) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ConfigureBottomNavigationStep(owner, items, continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MenuViewModel menuViewModel = owner.menuViewModel;
        menuViewModel.getClass();

        Iterable iterable = items;
        final MenuState menuState = menuViewModel.menuState;

        // Presized to the entry count, since each entry yields exactly one item.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object item : iterable) {
            // i is the zero-based position given to the item, and index is the position for the
            // next entry.
            final int index = i + 1;

            // Guards the position against int overflow. throwIndexOverflow always throws, so the
            // throw null after it is never reached.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            MenuDefinition menuDefinition = ((MenuEntry) item).definition;
            // An icon name with no match in ICONS leaves both icon and selectedIcon null instead
            // of failing.
            MenuIcon menuIcon = (MenuIcon) ((Map) MenuIcons.ICONS).get(menuDefinition.iconName);
            // Each item's click is routed to onClickSelectedMenuItem on this menuViewModel.
            final MenuItemViewModel menuItemViewModel = new MenuItemViewModel(i, menuDefinition.id, menuDefinition.title,
                    menuIcon != null ? Integer.valueOf(menuIcon.icon) : null,
                    menuIcon != null ? Integer.valueOf(menuIcon.selectedIcon) : null,
                    new ClickHandler(1, menuViewModel, MenuViewModel.class, "onClickSelectedMenuItem", "onClickSelectedMenuItem(Lapp/viewmodel/MenuItemViewModel;)V", 0, 1));
            collection.add(menuItemViewModel);
            i = index;
        }

        // Items and flows are both built in entry order, so item positions match flow order in
        // tabs.
        menuState.items.setValue((List) collection);
        Iterable iterable2 = iterable;
        Collection collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (Object item : iterable2) {
            collection2.add(((MenuEntry) item).flow);
        }

        List list = CollectionsKt.toList((Iterable) collection2);
        // The flow array keeps entry order; the combined flow emits the flows' latest values as a
        // list in that order.
        Flow[] flowArray = (Flow[]) list.toArray(new Flow[0]);
        Flow combinedFlow = Modo4ContentInitializerKt.combineFlows(flowArray);

        LiveData liveData = FlowLiveDataConversions.asLiveData(combinedFlow);
        menuState.tabs.setValue(liveData);

        return Unit.INSTANCE;
    }
}
