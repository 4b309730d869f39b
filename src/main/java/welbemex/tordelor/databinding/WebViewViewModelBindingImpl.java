/*
 * Binds a WebViewViewModel to a layout made of a SwipeRefreshLayout around a WebView, so that view
 * model state drives the web view and user gestures flow back into the view model. Each observed
 * LiveData of the view model owns one bit in mDirtyFlags. A change sets that bit, and
 * executeBindings later takes and clears all bits at once, reads current values only for the
 * groups whose bits are set, and pushes them into the two views. Setting a view model or
 * invalidating sets higher bits that every group's mask includes, so all groups rerun. In the
 * other direction, refresh gestures and scroll-to-top changes reach the view model through the two
 * callback objects built in the constructor.
 */
package welbemex.tordelor.databinding;

import adapters.DownloadRequestListener;
import adapters.ScrollChangeListenerAdapter;
import adapters.ScrollPositionTracker;
import adapters.ScrollToTopChangeListener;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.web.JavaScriptCallbackPayload;

import cache.CachedPage;
import cache.CachedPageUpdate;

import callback.OnRefreshListener;
import callback.OnScrolledToTopChangedListener;

import config.PageOptions;

import core.Signal;

import errors.ApiError;

import event.Event;

import intercept.PostInterceptor;

import app.logging.AppLog;

import welbemex.tordelor.BR;

import org.json.JSONObject;

import theme.SiteTheme;

import welbemex.tordelor.useragent.UserAgentProvider;

import viewmodel.DownloadRequestHandler;
import app.content.binding.WebViewViewModel;

import web.Page;
import web.PageWebViewClient;

public class WebViewViewModelBindingImpl extends WebViewViewModelBinding implements OnRefreshListener.Listener, OnScrolledToTopChangedListener.Listener {

    /**
     * Both stay null: the layout has no included layouts and no extra id-only views, so
     * mapBindings returns just the two bound views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only under synchronized(this): bits 1 to 128 stand for
     * the eight observed LiveData slots (bit = 1 << local id, so slot 5 is 32), 256 marks a newly
     * set view model and 512 a full invalidation; zero means nothing is pending.
     */
    private long mDirtyFlags;
    /**
     * Root SwipeRefreshLayout, taken from bindings[0]; its tag is cleared in the constructor.
     */
    private final SwipeRefreshLayout mboundView0;
    /**
     * The WebView inside the refresh layout, taken from bindings[1]; every view model value except
     * the refresh state ends up here.
     */
    private final WebView mboundView1;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback8;
    @Nullable
    private final ScrollToTopChangeListener mCallback9;
    @Nullable
    private ScrollPositionTracker scrollPositionTracker;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Finds the 2 bound views under the root view and hands them to the private constructor.
     */
    public WebViewViewModelBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR._all counts as a change; it sets bit 128 so that the cached-page group (mask 896)
     * reruns on the next pass. Any other field id returns false and schedules nothing.
     */
    private boolean onChangeViewModelCachedPageUpdates(LiveData<Event<CachedPageUpdate>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern: bit 32 selects the refresh-indicator group (mask 800).
     */
    private boolean onChangeViewModelIsRefreshing(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern: bit 2 selects the JavaScript callback group (mask 770).
     */
    private boolean onChangeViewModelJavaScriptCallbackPayload(MutableLiveData<JavaScriptCallbackPayload> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern: bit 8 selects the JavaScript interface group (mask 776).
     */
    private boolean onChangeViewModelJavaScriptPostIntercept(MutableLiveData<PostInterceptor> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern: bit 1 selects the scroll-to-top group (mask 769).
     */
    private boolean onChangeViewModelScrollToTopEvent(LiveData<Event<Signal>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern: bit 16 selects the background color group (mask 784).
     */
    private boolean onChangeViewModelSiteTheme(LiveData<SiteTheme> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern: bit 64 selects the chrome client group (mask 832).
     */
    private boolean onChangeViewModelWebChromeClient(MutableLiveData<WebChromeClient> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern: bit 4 selects the web view client group (mask 772).
     */
    private boolean onChangeViewModelWebViewClient(MutableLiveData<PageWebViewClient> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        WebViewViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public final void _internalCallbackOnScrolledToTopChanged(int sourceId, boolean scrolledToTop) {
        WebViewViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.scrolledToTop.setValue(scrolledToTop);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int backgroundColor;
        boolean refreshing;
        boolean pullToRefreshEnabled;
        Event<Signal> scrollToTopEvent;
        Page page;
        DownloadRequestHandler requestDownload;
        JavaScriptCallbackPayload callbackPayload;
        PageWebViewClient webViewClient;
        PostInterceptor postIntercept;
        WebChromeClient webChromeClient;
        Event<CachedPageUpdate> cachedPageUpdateEvent;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WebViewViewModel viewModel = this.mViewModel;
        // 1023 covers all ten bits; when none are set, every local keeps its default and none of
        // the view updates below run.
        if ((1023 & dirtyFlags) != 0) {
            // 769 = 512 | 256 | 1: rerun on full invalidation, on a new view model, or on a
            // scroll-to-top change. updateLiveDataRegistration moves slot 0 to the current
            // LiveData (or clears it when null), so a replaced view model stops being observed.
            if ((dirtyFlags & 769) != 0) {
                LiveData<Event<Signal>> liveData = viewModel != null ? viewModel.scrollToTopEvent : null;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    scrollToTopEvent = liveData.getValue();
                } else {
                    scrollToTopEvent = null;
                }
            } else {
                scrollToTopEvent = null;
            }
            // page and requestDownload are plain fields, not LiveData, so they are read only when
            // the view model is set or everything is invalidated; changing them alone never
            // triggers a rebind.
            if ((dirtyFlags & 768) != 0 && viewModel != null) {
                page = viewModel.page;
                requestDownload = viewModel.requestDownload;
                PageOptions pageOptions = page != null ? page.options : null;
                // Pull to refresh stays off when the page or its options are missing.
                if (pageOptions != null && pageOptions.pullToRefresh) {
                    pullToRefreshEnabled = true;
                } else {
                    pullToRefreshEnabled = false;
                }
            } else {
                page = null;
                requestDownload = null;
                pullToRefreshEnabled = false;
            }
            if ((dirtyFlags & 770) != 0) {
                LiveData<JavaScriptCallbackPayload> liveData2 = viewModel != null ? viewModel.javaScriptCallbackPayload : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    callbackPayload = liveData2.getValue();
                } else {
                    callbackPayload = null;
                }
            } else {
                callbackPayload = null;
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData<PageWebViewClient> liveData3 = viewModel != null ? viewModel.webViewClient : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    webViewClient = liveData3.getValue();
                } else {
                    webViewClient = null;
                }
            } else {
                webViewClient = null;
            }
            if ((dirtyFlags & 776) != 0) {
                LiveData<PostInterceptor> liveData4 = viewModel != null ? viewModel.javaScriptPostIntercept : null;
                updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    postIntercept = liveData4.getValue();
                } else {
                    postIntercept = null;
                }
            } else {
                postIntercept = null;
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData<SiteTheme> liveData5 = viewModel != null ? viewModel.siteTheme : null;
                updateLiveDataRegistration(4, liveData5);
                SiteTheme siteTheme;
                if (liveData5 != null) {
                    siteTheme = liveData5.getValue();
                } else {
                    siteTheme = null;
                }
                if (siteTheme != null) {
                    // With no theme the color falls back to 0, a fully transparent color int.
                    backgroundColor = siteTheme.backgroundColor;
                } else {
                    backgroundColor = 0;
                }
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData<Boolean> liveData6 = viewModel != null ? viewModel.isRefreshing : null;
                updateLiveDataRegistration(5, liveData6);
                Boolean isRefreshing;
                if (liveData6 != null) {
                    isRefreshing = liveData6.getValue();
                } else {
                    isRefreshing = null;
                }
                // safeUnbox maps a missing value to false, so the spinner is hidden until
                // isRefreshing holds true.
                refreshing = ViewDataBinding.safeUnbox(isRefreshing);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData<WebChromeClient> liveData7 = viewModel != null ? viewModel.webChromeClient : null;
                updateLiveDataRegistration(6, liveData7);
                if (liveData7 != null) {
                    webChromeClient = liveData7.getValue();
                } else {
                    webChromeClient = null;
                }
            } else {
                webChromeClient = null;
            }
            if ((dirtyFlags & 896) != 0) {
                LiveData<Event<CachedPageUpdate>> liveData8 = viewModel != null ? viewModel.cachedPageUpdates : null;
                updateLiveDataRegistration(7, liveData8);
                if (liveData8 != null) {
                    cachedPageUpdateEvent = liveData8.getValue();
                } else {
                    cachedPageUpdateEvent = null;
                }
            } else {
                cachedPageUpdateEvent = null;
            }
        } else {
            backgroundColor = 0;
            refreshing = false;
            scrollToTopEvent = null;
            postIntercept = null;
            page = null;
            webChromeClient = null;
            requestDownload = null;
            pullToRefreshEnabled = false;
            callbackPayload = null;
            webViewClient = null;
            cachedPageUpdateEvent = null;
        }
        // Runs only on full invalidation, which in practice is the first pass; a later view model
        // change reuses the listeners and settings already set here.
        if ((dirtyFlags & 512) != 0) {
            this.mboundView0.setOnRefreshListener(this.mCallback8);
            ScrollToTopChangeListener scrollToTopChangeListener = this.mCallback9;
            WebView webView = this.mboundView1;
            if (scrollToTopChangeListener != null) {
                webView.setOnScrollChangeListener(new ScrollChangeListenerAdapter(scrollToTopChangeListener));
            } else {
                webView.setOnScrollChangeListener(null);
            }
            // These settings are applied before the page load further down in the same pass, so
            // the first load already uses them, including the user agent read from
            // UserAgentProvider at this moment.
            WebSettings settings = this.mboundView1.getSettings();
            settings.setBlockNetworkImage(false);
            settings.setBlockNetworkLoads(false);
            settings.setGeolocationEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setMediaPlaybackRequiresUserGesture(true);
            settings.setNeedInitialFocus(true);
            settings.setSupportMultipleWindows(false);
            settings.setSupportZoom(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setAllowContentAccess(false);
            settings.setAllowFileAccess(false);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            settings.setUserAgentString(UserAgentProvider.getUserAgent());
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        if ((dirtyFlags & 800) != 0) {
            this.mboundView0.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 768) != 0) {
            // Disabling the layout turns off the pull gesture for pages whose options do not ask
            // for it.
            this.mboundView0.setEnabled(pullToRefreshEnabled);
            WebView webView3 = this.mboundView1;
            // The tracker of an earlier view model is removed, so it is neither kept nor updated.
            if (this.scrollPositionTracker != null) {
                webView3.getViewTreeObserver().removeOnScrollChangedListener(this.scrollPositionTracker);
                this.scrollPositionTracker = null;
            }
            // A frame before the view model is set has no scroll position to restore.
            if (viewModel != null) {
                webView3.setScrollY(viewModel.scrollY);
                this.scrollPositionTracker = new ScrollPositionTracker(webView3, viewModel);
                webView3.getViewTreeObserver().addOnScrollChangedListener(this.scrollPositionTracker);
            }
            WebView webView4 = this.mboundView1;
            // With no page, nothing is loaded and the WebView keeps its current content. The base
            // URL also serves as the history URL, and missing data loads as an empty document.
            if (page != null) {
                String baseUrl = page.baseUrl;
                String data = page.data;
                webView4.loadDataWithBaseURL(baseUrl, data != null ? data : "", page.mimeType, page.encoding, baseUrl);
            }
            // Replaced on every view model change, even when requestDownload is null.
            this.mboundView1.setDownloadListener(new DownloadRequestListener(requestDownload));
        }
        if ((dirtyFlags & 769) != 0) {
            WebView webView6 = this.mboundView1;
            if (scrollToTopEvent != null) {
                // An Event is consumed once through compareAndSet on handled. The first pass that
                // sees a new event scrolls to 0; a later full invalidation that reads the same
                // event finds handled already true and leaves the scroll position alone.
                Signal signal = scrollToTopEvent.handled.compareAndSet(false, true) ? scrollToTopEvent.content : null;
                if (signal != null) {
                    webView6.setScrollY(0);
                }
            }
        }
        if ((dirtyFlags & 784) != 0) {
            this.mboundView1.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 772) != 0) {
            this.mboundView1.setWebViewClient(webViewClient);
        }
        // Unlike the web view client, a null chrome client is never set, so the previous chrome
        // client stays in place.
        if ((dirtyFlags & 832) != 0) {
            WebView webView8 = this.mboundView1;
            if (webChromeClient != null) {
                webView8.setWebChromeClient(webChromeClient);
            }
        }
        if ((dirtyFlags & 770) != 0) {
            WebView webView9 = this.mboundView1;
            // Builds a call into page JavaScript with the callback id, an error object or null,
            // and the result JSON or null. For example, id 7, no error and result {"a":1} give
            // tordelor.nativeAPICallback(7, null, {"a":1}).
            if (callbackPayload != null) {
                JSONObject result = callbackPayload.result;
                String resultString;
                if (result != null) {
                    resultString = result.toString();
                } else {
                    resultString = null;
                }
                String errorJson = "null";
                String resultJson;
                if (resultString != null) {
                    resultJson = resultString;
                } else {
                    resultJson = "null";
                }
                ApiError apiError = callbackPayload.error;
                // An error with code 5 and no title or message becomes {"code":5,"message":""}. If
                // building it throws, errorJson stays "null" and the failure is only logged, so
                // the page still gets its callback.
                if (apiError != null) {
                    JSONObject errorObject = new JSONObject();
                    try {
                        errorObject.put("code", apiError.code);
                        String title = apiError.title;
                        if (title != null) {
                            errorObject.put("title", title);
                        }
                        String message = apiError.message;
                        errorObject.put("message", message != null ? message : "");
                        errorJson = errorObject.toString();
                    } catch (Exception e) {
                        AppLog.error("Unable to build error json object: " + e);
                    }
                }
                // The evaluation result callback is null, so whatever the script returns is
                // ignored.
                webView9.evaluateJavascript("tordelor.nativeAPICallback(" + callbackPayload.callbackId + ", " + errorJson + ", " + resultJson + ")", null);
            }
        }
        if ((dirtyFlags & 776) != 0) {
            // Re-registered under the name interception each time the LiveData changes, with
            // whatever value it currently holds.
            this.mboundView1.addJavascriptInterface(postIntercept, "interception");
        }
        if ((dirtyFlags & 896) != 0) {
            WebView webView11 = this.mboundView1;
            if (cachedPageUpdateEvent != null) {
                // Consumed once, like the scroll-to-top event. This load is issued after any page
                // load earlier in the same pass, so a pending cached update is requested last.
                CachedPageUpdate cachedPageUpdate = cachedPageUpdateEvent.handled.compareAndSet(false, true) ? cachedPageUpdateEvent.content : null;
                CachedPage cachedPage;
                if (cachedPageUpdate != null && (cachedPage = cachedPageUpdate.page) != null) {
                    String baseUrl = cachedPage.baseUrl;
                    webView11.loadDataWithBaseURL(baseUrl, cachedPage.data, cachedPage.mimeType, cachedPage.encoding, baseUrl);
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelScrollToTopEvent((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelJavaScriptCallbackPayload((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelWebViewClient((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelJavaScriptPostIntercept((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSiteTheme((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsRefreshing((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelWebChromeClient((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelCachedPageUpdates((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WebViewViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable WebViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private WebViewViewModelBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // 8 is the number of LiveData observer slots, matching local ids 0 to 7.
        super(dataBindingComponent, view, 8);
        // Overwritten to 512 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.mboundView0 = swipeRefreshLayout;
        swipeRefreshLayout.setTag(null);
        WebView webView = (WebView) bindings[1];
        this.mboundView1 = webView;
        webView.setTag(null);
        setRootTag(view);
        // The callbacks must exist before invalidateAll, because the first pass installs them on
        // the views.
        this.mCallback8 = new OnRefreshListener(this);
        this.mCallback9 = new OnScrolledToTopChangedListener(this);
        invalidateAll();
    }
}
