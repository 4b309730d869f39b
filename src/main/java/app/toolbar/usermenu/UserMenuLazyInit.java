package app.toolbar.usermenu;

import binders.BinderRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CompletableDeferred;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

/**
 * With classId 0 the target must be a UserMenuDependencies and the result is looked up for the
 * BinderRegistry class. Any other id completes its CompletableDeferred target with true and
 * returns Unit.
 */
public final class UserMenuLazyInit extends Lambda implements Function0 {
    public final int classId;
    public final Object target;

    public UserMenuLazyInit(Object obj, int i) {
        super(0);
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                UserMenuDependencies userMenuDependencies = (UserMenuDependencies) this.target;
                return ((Object) userMenuDependencies instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) userMenuDependencies).getScope() : KoinComponent.DefaultImpls.getKoin(userMenuDependencies).getScopeRegistry().getRootScope())
                        .get(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null, null);
            }
            default: {
                ((CompletableDeferred<Boolean>) this.target).complete(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
