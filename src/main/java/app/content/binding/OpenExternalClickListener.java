/*
 * Click listener that offers an OPEN_IN_EXTERNAL_BROWSER action to the ContentEvent's actions flow
 * on any click, ignoring which view was clicked.
 */
package app.content.binding;

import android.view.View;

public final class OpenExternalClickListener implements View.OnClickListener {

    public final ContentEvent event;

    public OpenExternalClickListener(ContentEvent contentEvent) {
        this.event = contentEvent;
    }

    @Override
    public final void onClick(View view) {
        this.event.actions.tryEmit(ContentEvent.BrowserControlAction.OPEN_IN_EXTERNAL_BROWSER);
    }
}
