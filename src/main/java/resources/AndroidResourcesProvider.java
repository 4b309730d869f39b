/*
 * Lets code behind ResourceProvider read strings from Android Resources.
 */
package resources;

import android.content.res.Resources;

import app.resources.ResourceProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * ResourceProvider over the application's Resources.
 */
public final class AndroidResourcesProvider implements ResourceProvider {
    public final Resources resources;

    public AndroidResourcesProvider(Resources resources) {
        // Fails at once with a NullPointerException when a Java caller passes null.
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    @Override
    public final String getString(int id) {
        String string = this.resources.getString(id);
        // Checks that the result is non-null before handing it on.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
