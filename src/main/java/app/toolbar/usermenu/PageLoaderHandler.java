/*
 * Turns a page load into a one-argument callback. Given a ContentFragment, it asks the owner's
 * page loader to load the stored request and passes the fragment wrapped in a
 * JavaScriptCallbackForwarder, so answers to the page's script calls can reach that fragment.
 */
package app.toolbar.usermenu;

import app.api.JavaScriptCallbackForwarder;
import app.content.binding.ContentFragment;
import app.content.binding.ViewModelDependencies;
import app.request.ContentRequest;
import app.result.PageResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a page's JavaScript bridge for a ContentFragment. app/content/WebRequestContinuation.kt
 * builds the same handler as ContentPopupHandler(n = 1, ...); this file is kept out of the build.
 */
public final class PageLoaderHandler implements Function1 {
    /**
     * Both fields are held as Object and cast on every call: owner must be a ViewModelDependencies
     * and target a ContentRequest, or invoke throws ClassCastException.
     */
    public final Object owner;
    public final Object target;

    public PageLoaderHandler(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewModelDependencies dependencies = (ViewModelDependencies) this.owner;
        ContentRequest contentRequest = (ContentRequest) this.target;
        ContentFragment contentFragment = (ContentFragment) obj;
        Intrinsics.checkNotNullParameter(contentFragment, "it");
        return (PageResult) dependencies.pageLoader.load(contentRequest, new JavaScriptCallbackForwarder(contentFragment));
    }
}
