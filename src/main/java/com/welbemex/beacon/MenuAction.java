package com.welbemex.beacon;

import kotlin.jvm.functions.Function1;

/**
 * What tapping a bottom navigation item does; it is given the item (app.menu.MenuItemViewModel).
 */
public interface MenuAction extends Function1 {
}
