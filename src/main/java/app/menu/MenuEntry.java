/*
 * Pairs a tab's definition with its flow. Both are required, and a null for either throws at
 * construction.
 */
package app.menu;

import app.api.TabInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * One tab of the bottom navigation: what it shows (definition) and its flow.
 */
public final class MenuEntry {
    public final TabInfo definition;
    public final Flow<?> flow;

    public MenuEntry(TabInfo definition, Flow<?> flow) {
        Intrinsics.checkNotNullParameter(definition, "definition");
        Intrinsics.checkNotNullParameter(flow, "flow");
        this.definition = definition;
        this.flow = flow;
    }
}
