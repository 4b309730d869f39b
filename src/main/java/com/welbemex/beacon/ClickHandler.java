/*
 * Serves as a one-argument Kotlin function reference for a menu action. invoke casts its receiver
 * to MenuViewModel and its argument to MenuItemViewModel, so other types fail with
 * ClassCastException. It always returns Unit.
 */
package com.welbemex.beacon;

import app.menu.MenuItemViewModel;
import app.menu.MenuViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A function reference used as a menu item's action: invoking it calls the receiver's
 * MenuViewModel.onClickSelectedMenuItem(item). The only kind passed is 1.
 */
public final class ClickHandler extends FunctionReferenceImpl implements MenuAction {
    public final int kind;

    public ClickHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        ((MenuViewModel) this.receiver).onClickSelectedMenuItem((MenuItemViewModel) item);
        return Unit.INSTANCE;
    }
}
