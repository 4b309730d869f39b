package app.toolbar.usermenu;

import app.binding.BinderRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * With classId 0 the target must be a UserMenuDependencies and the result is looked up for the
 * BinderRegistry class. Any other id expects an L4.o_2 target and returns Unit.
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
                return ((Object) userMenuDependencies instanceof I6.b_2 ? ((I6.b_2) (Object) userMenuDependencies).a() : I6.a_2.a_3.a().a.b)
                        .a(Reflection.getOrCreateKotlinClass(BinderRegistry.class), null);
            }
            default: {
                ((L4.o_2) this.target).X(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
