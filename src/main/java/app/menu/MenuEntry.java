package app.menu;

import app.content.MenuDefinition;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

/**
 * One tab of the bottom navigation: what it shows (definition) and its flow.
 */
public final class MenuEntry {
    public final MenuDefinition definition;
    public final Flow<?> flow;

    public MenuEntry(MenuDefinition definition, Flow<?> flow) {
        Intrinsics.checkNotNullParameter(definition, "definition");
        Intrinsics.checkNotNullParameter(flow, "flow");
        this.definition = definition;
        this.flow = flow;
    }
}
