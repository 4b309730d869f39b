package app.content;

import app.node.KgoNode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class representing a configuration for a specific content view.
 *
 * @param rootKgoUrl The root KgoNode for the content view.
 * @param tabId The identifier for the tab containing the content view.
 */
public final class Config {

    public final KgoNode rootKgoUrl;
    public final String tabId;

    public Config(KgoNode rootKgoUrl, String tabId) {
        Intrinsics.checkNotNullParameter(tabId, "tabId");
        this.rootKgoUrl = rootKgoUrl;
        this.tabId = tabId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Config) {
            Config config = (Config) obj;
            // Nodes are compared first; tabId is only checked when the nodes are equal.
            if (!Intrinsics.areEqual(this.rootKgoUrl, config.rootKgoUrl)) {
                return false;
            }
            return Intrinsics.areEqual(this.tabId, config.tabId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: tabId hash 7 and node hash 2 give 7 + 2*31 = 69. It uses the same two fields as
        // equals; a null node hashes as 0.
        return this.tabId.hashCode() + ((this.rootKgoUrl == null ? 0 : this.rootKgoUrl.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Config(rootKgoUrl=" + this.rootKgoUrl + ", tabId=" + this.tabId + ")";
    }
}
