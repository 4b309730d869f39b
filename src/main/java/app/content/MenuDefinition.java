package app.content;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a bottom navigation tab shows: its id, title and icon name (a key of MenuIcons.ICONS).
 */
public final class MenuDefinition {
    public final String id;
    public final String title;
    public final String iconName;

    public MenuDefinition(String id, String title, String iconName) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.iconName = iconName;
    }
}
