/*
 * Endpoint-specific request functions, each an explicit suspend state machine over
 * ApiRequestRunner.run, plus static parsers that turn a reply's JSON into response objects. After
 * the reply text arrives, either returned directly or on resume, it is parsed first and saved only
 * afterwards, so a reply that fails to parse throws before anything is stored. ApiStateHolder
 * reuses the static parsers to read stored replies back at start. Whatever is saved under a key
 * must therefore be text its parser accepts.
 */
package app.api;

import app.json.JsonUtils;
import app.navigation.NavigationGroupLink;
import theme.SiteTheme;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * One suspend function per endpoint the hello reply names. Each runs its request, stores the reply
 * in the response cache under its key and returns it parsed; its state across the request is the
 * matching *RequestContinuation.
 */
public final class ApiRequests {
    /**
     * ApiStateHolder reads SITE_CONFIG_KEY and MENUS_KEY back at start and reads
     * MESSAGING_REGISTRATION_KEY after each registration or unregistration.
     */
    public static final String SITE_CONFIG_KEY = "siteConfigResponseJson";
    public static final String MENUS_KEY = "menusResponseJson";
    public static final String LOCATE_SITE_KEY = "locateSiteResponseJson";
    public static final String MESSAGING_REGISTRATION_KEY = "messagingRegistrationResponseJson";
    /**
     * Passed to storage.save as the value-to-text mapping, because every value saved here is
     * already JSON text.
     */
    private static final Function1<String, String> AS_IS = json -> json;

    public final ApiRequestRunner runner;
    public final AppPreferences storage;

    public ApiRequests(ApiRequestRunner runner, AppPreferences storage) {
        this.runner = runner;
        this.storage = storage;
    }

    public final Object doSiteConfigRequest(String url, Map<String, List<String>> params, Continuation<? super SiteConfigApiResponse> continuation) {
        SiteConfigRequestContinuation state;
        // The sign bit of label marks a re-entry: subtracting Integer.MIN_VALUE clears it, so a
        // label of Integer.MIN_VALUE + 1 becomes 1 and execution takes the else branch. Any other
        // continuation starts a first call with fresh state.
        if (continuation instanceof SiteConfigRequestContinuation && (((SiteConfigRequestContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (SiteConfigRequestContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new SiteConfigRequestContinuation(this, (Continuation) continuation);
        }
        Object result = state.result;
        if (state.label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call, so that a suspended runner resumes this function in the else
            // branch.
            state.label = 1;
            // This state is passed as the runner's continuation; the reply text comes back either
            // as the return value or in state.result on resume.
            result = this.runner.run(new Pair<>(url, params), state);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // On resume, a failed request is rethrown here, skipping both parsing and storage.
            ResultKt.throwOnFailure(result);
        }
        // Parsing comes before saving, so a reply that fails to parse throws and leaves the stored
        // copy untouched.
        SiteConfigApiResponse siteConfig = parseSiteConfig((String) result);
        this.storage.save(SITE_CONFIG_KEY, (String) result, AS_IS);
        return siteConfig;
    }

    public final Object doMenusRequest(String url, Continuation<? super MenusApiResponse> continuation) {
        MenusRequestContinuation state;
        if (continuation instanceof MenusRequestContinuation && (((MenusRequestContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (MenusRequestContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new MenusRequestContinuation(this, (Continuation) continuation);
        }
        Object result = state.result;
        if (state.label == 0) {
            ResultKt.throwOnFailure(result);
            state.label = 1;
            // The menus request sends no query parameters.
            result = this.runner.run(new Pair<>(url, MapsKt.emptyMap()), state);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // The same order as the site config request: a reply that parseMenus rejects is never
        // saved, so the load at start never meets it.
        MenusApiResponse menus = parseMenus((String) result);
        this.storage.save(MENUS_KEY, (String) result, AS_IS);
        return menus;
    }

    /** Stores the reply's "response" object, which locateSiteCoroutine reads back; returns it as text. */
    public final Object doLocateSiteRequest(String url, Map<String, List<String>> params, Continuation<? super String> continuation) {
        LocateSiteRequestContinuation state;
        if (continuation instanceof LocateSiteRequestContinuation && (((LocateSiteRequestContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (LocateSiteRequestContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new LocateSiteRequestContinuation(this, (Continuation) continuation);
        }
        Object result = state.result;
        if (state.label == 0) {
            ResultKt.throwOnFailure(result);
            state.label = 1;
            result = this.runner.run(new Pair<>(url, params), state);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // Unlike the other requests, only the inner response object is stored and returned,
        // serialized again with JsonNode.toString, without the wrapper whose command was checked.
        String response = responseOf((String) result, "locate_site").toString();
        this.storage.save(LOCATE_SITE_KEY, response, AS_IS);
        return response;
    }

    public final Object doMessagingRegisterRequest(String url, Map<String, List<String>> params, Continuation<? super MessagingRegistrationApiResponse> continuation) {
        MessagingRegisterContinuation state;
        if (continuation instanceof MessagingRegisterContinuation && (((MessagingRegisterContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (MessagingRegisterContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new MessagingRegisterContinuation(this, (Continuation) continuation);
        }
        Object result = state.result;
        if (state.label == 0) {
            ResultKt.throwOnFailure(result);
            state.label = 1;
            result = this.runner.run(new Pair<>(url, params), state);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // Registration and unregistration share MESSAGING_REGISTRATION_KEY, so the stored reply is
        // whichever of the two last succeeded. The two differ only in the command they expect.
        MessagingRegistrationApiResponse registration = parseMessagingRegistration((String) result, "device_register");
        this.storage.save(MESSAGING_REGISTRATION_KEY, (String) result, AS_IS);
        return registration;
    }

    /**
     * Mirrors doMessagingRegisterRequest, with its own continuation class and the
     * device_unregister command.
     */
    public final Object doMessagingUnregisterRequest(String url, Map<String, List<String>> params, Continuation<? super MessagingRegistrationApiResponse> continuation) {
        MessagingUnregisterContinuation state;
        if (continuation instanceof MessagingUnregisterContinuation && (((MessagingUnregisterContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (MessagingUnregisterContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new MessagingUnregisterContinuation(this, (Continuation) continuation);
        }
        Object result = state.result;
        if (state.label == 0) {
            ResultKt.throwOnFailure(result);
            state.label = 1;
            result = this.runner.run(new Pair<>(url, params), state);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        MessagingRegistrationApiResponse registration = parseMessagingRegistration((String) result, "device_unregister");
        this.storage.save(MESSAGING_REGISTRATION_KEY, (String) result, AS_IS);
        return registration;
    }

    /** The "response" object of a reply, once its command is the expected one. */
    private static JsonNode responseOf(String json, String command) {
        // Every parser and doLocateSiteRequest go through here, so checkCommand always runs before
        // any field of the response is read.
        JsonNode root = JsonUtils.parse(json);
        ApiCommandException.CommandChecker.checkCommand(root, command);
        return root.get("response");
    }

    public static SiteConfigApiResponse parseSiteConfig(String json) {
        JsonNode response = responseOf(json, "site_config");
        // navigationGroupLinks is optional: when it is absent the map is empty, and when present
        // each field of the object is turned into an entry by ResponseParser(2) and collected with
        // toMap.
        JsonNode links = JsonUtils.getNode("navigationGroupLinks", response);
        Map<String, NavigationGroupLink> navigationGroupLinks = links == null ? MapsKt.emptyMap()
                : MapsKt.toMap((Sequence) SequencesKt.map(SequencesKt.asSequence(links.fields()), new ResponseParser(2)));
        // Only Boolean.TRUE counts, so a missing, null or false flag gives false; for example, a
        // reply without siteHomeHasTopNavBar yields false.
        return new SiteConfigApiResponse(SiteTheme.fromJson(JsonUtils.getNode("siteTheme", response)),
                JsonUtils.getString("topNavBarImageURL", response), navigationGroupLinks,
                Boolean.TRUE.equals(JsonUtils.getBoolean("siteHomeHasTopNavBar", response)),
                Boolean.TRUE.equals(JsonUtils.getBoolean("showTestTargetIndicator", response)));
    }

    public static MenusApiResponse parseMenus(String json) {
        // MenusApiResponseParser receives only the response object, already checked for the menus
        // command.
        return MenusApiResponse.MenusApiResponseParser.parse(responseOf(json, "menus"));
    }

    public static MessagingRegistrationApiResponse parseMessagingRegistration(String json, String command) {
        JsonNode response = responseOf(json, command);
        // token_expires is optional: when absent the expiry is null, and when present it is read
        // with asLong, which gives 0 for a value that is not numeric.
        JsonNode expires = JsonUtils.getNode("token_expires", response);
        return new MessagingRegistrationApiResponse(JsonUtils.getString("device_id", response),
                JsonUtils.getString("pass_key", response), JsonUtils.getString("messaging_url", response),
                JsonUtils.getString("app_id", response), JsonUtils.getString("target_type", response),
                JsonUtils.getString("token", response), expires != null ? Long.valueOf(expires.asLong()) : null);
    }
}
