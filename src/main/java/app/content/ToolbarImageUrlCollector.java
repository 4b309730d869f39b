/*
 * Turns a tabs response and a fallback image URL into a list of resolved icons. For a Tabbed
 * response, it resolves each tab's navBarImage in tab order. For any other response, including
 * null, it returns a one-element list from resolving the given URL. invoke makes a fresh instance
 * per call and runs it straight through.
 */
package app.content;

import java.util.ArrayList;

import app.api.TabInfo;
import app.api.Tabbed;
import app.api.TabsResponse;
import icons.Icon;
import icons.IconResolver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "welbemex.tordelor.content.Modo4ContentInitializer$initialize$toolbarImageUrls$2", f = "Modo4ContentInitializer.kt", l = {}, m = "invokeSuspend")
public final class ToolbarImageUrlCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public String	url;
    public TabsResponse	source;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        TabsResponse	tabs = source;
        String	imageUrl = url;
        // null is never an instance of Tabbed, so a null response takes the fallback branch.
        if (tabs instanceof Tabbed) {
            Iterable	tabInfos = ((Tabbed) tabs).tabInfos;
            // The capacity is the tab count when tabInfos is a Collection, and 10 otherwise.
            ArrayList<Icon> tabIcons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabInfos, 10));
            for (Object tabInfo : tabInfos) {
                tabIcons.add(IconResolver.find(	((TabInfo) tabInfo).navBarImage));
            }
            return tabIcons;
        }
        // IconResolver.find can return null, as UserMenuBuilder's check shows, so the single
        // element may be null.
        return CollectionsKt.listOf(IconResolver.find(imageUrl));
    }

    @Override
    public final Object	invoke(Object response, Object imageUrl, Object continuation) {
        ToolbarImageUrlCollector	toolbarImageUrlCollector = new ToolbarImageUrlCollector(3, (Continuation<? super ToolbarImageUrlCollector>) continuation);
        toolbarImageUrlCollector.source = (TabsResponse) response;
        toolbarImageUrlCollector.url = (String) imageUrl;

        return toolbarImageUrlCollector.invokeSuspend(Unit.INSTANCE);
    }

    public ToolbarImageUrlCollector(final int i, final Continuation<? super ToolbarImageUrlCollector> continuation) {
        super(i, (Continuation) continuation);
    }
}
