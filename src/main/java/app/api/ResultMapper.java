/*
 * Holds two callbacks selected by kind, each using the two objects captured at construction. Kind
 * 0 rebuilds a request configuration parsed from JSON, and every other kind recomputes the
 * navigation menu into a MediatorLiveData.
 */
package app.api;

import androidx.lifecycle.MediatorLiveData;

import app.content.binding.NavigationMenuViewModel;
import app.site.DisplaySettings;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1<Object, Object> {

    public final Object primary;
    public final Object secondary;
    public final int switching_field;

    public ResultMapper(int kind, Object primary, Object secondary) {
        this.switching_field = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // The invoke argument is ignored in this branch; the result depends only on
                // primary, the JSON text, and secondary, the fallback target.
                String configJson = (String) this.primary;
                String fallbackTarget = (String) this.secondary;
                RequestConfig config = RequestConfig.Companion.parse(configJson);
                RequestConfig.Mode mode = config.mode;
                boolean enabled = config.enabled;
                String url = config.url;
                String title = config.title;
                Map map = config.parameters;
                String target = config.target;
                // Only target gets a default. A parsed target of null with secondary "main" yields
                // a config whose target is "main", with every other field copied from the parsed
                // config.
                if (target == null) {
                    target = fallbackTarget;
                }
                return new RequestConfig(mode, enabled, url, title, map, target, config.label, config.tags, config.group, config.expiry, config.external, config.secure, config.extra);
            default:
                MediatorLiveData liveData = (MediatorLiveData) this.primary;
                NavigationMenuViewModel viewModel = (NavigationMenuViewModel) this.secondary;
                // Combines the incoming list with the view model's current display settings,
                // search input and footer values; LiveData.setValue must run on the main thread,
                // so this path must be invoked there.
                liveData.setValue(viewModel.buildMenu((DisplaySettings) viewModel.displaySettingsState.getValue(), (MenuSearchInput) viewModel.searchInputState.getValue(), (List) obj, (MenuFooter) viewModel.menuFooterState.getValue()));
                return Unit.INSTANCE;
        }
    }
}
