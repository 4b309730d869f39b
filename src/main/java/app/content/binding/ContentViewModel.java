/*
 * A shared holder for whichever view model is the current content, which observers read and the
 * navigation code replaces.
 */
package app.content.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the view model currently shown as content; it starts with no value set.
 */
public final class ContentViewModel extends ViewModel {

    public final MutableLiveData<ViewModel> content = new MutableLiveData<>();
}
