/*
 * Keeps the latest communicate session response in SharedPreferences and rebuilds a
 * CommunicateSessionData from it on every read. onReceiveResponse saves the raw JSON text with the
 * current time in seconds from the injected clock. It then notifies binding observers of
 * communicateSessionData, and getCommunicateSessionData reads both values back and parses them.
 * Nothing is cached, so each read parses the stored JSON again.
 */
package welbemex.tordelor.communicate;

import android.content.SharedPreferences;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fasterxml.jackson.databind.JsonNode;

import welbemex.tordelor.BR;
import app.json.JsonUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CommunicateSessionRepository extends BaseObservable {
    public static final Companion Companion = new Companion();
    private static final String KEY_COMMUNICATE_SESSION = "communicateSessionData";
    private static final String KEY_COMMUNICATE_SESSION_RECEIVED = "communicateSessionReceived";
    /**
     * Clock in seconds supplied by the caller. Its value is stored on receipt and later added to
     * token_expires, so both must use the same unit.
     */
    private final Function0<Long> getCurrentTimestampSeconds;
    private final SharedPreferences sharedPreferences;

    public static final class Companion {
    }

    public CommunicateSessionRepository(SharedPreferences sharedPreferences, Function0<Long> getCurrentTimestampSeconds) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(getCurrentTimestampSeconds, "getCurrentTimestampSeconds");
        this.sharedPreferences = sharedPreferences;
        this.getCurrentTimestampSeconds = getCurrentTimestampSeconds;
    }

    @Bindable
    public final CommunicateSessionData getCommunicateSessionData() {
        // Stays null when no response is stored or parsing fails, so callers get null instead of
        // an exception.
        CommunicateSessionData communicateSessionData = null;
        String string = this.sharedPreferences.getString(KEY_COMMUNICATE_SESSION, null);
        if (string != null) {
            // Defaults to 0 when the timestamp key is absent, and then the expiry equals
            // token_expires itself.
            long receivedTimestamp = this.sharedPreferences.getLong(KEY_COMMUNICATE_SESSION_RECEIVED, 0L);
            // In Jackson, get returns null for an absent field, so the call on it throws. The
            // catch below swallows that and any parse error, leaving the result null.
            try {
                JsonNode node = JsonUtils.parse(string);
                String appId = node.get("app_id").asText();
                Intrinsics.checkNotNullExpressionValue(appId, "asText(...)");
                String targetType = node.get("target_type").asText();
                Intrinsics.checkNotNullExpressionValue(targetType, "asText(...)");
                String messagingUrl = node.get("messaging_url").asText();
                Intrinsics.checkNotNullExpressionValue(messagingUrl, "asText(...)");
                String deviceId = node.get("device_id").asText();
                Intrinsics.checkNotNullExpressionValue(deviceId, "asText(...)");
                String token = node.get("token").asText();
                Intrinsics.checkNotNullExpressionValue(token, "asText(...)");
                // token_expires is taken as seconds from the moment the response was stored, e.g.
                // 3600 stored at 1,000,000 gives 1,003,600.
                communicateSessionData = new CommunicateSessionData(appId, targetType, messagingUrl, deviceId, token, node.get("token_expires").asLong() + receivedTimestamp);
            } catch (Throwable unused) {
            }
        }
        return communicateSessionData;
    }

    /**
     * Stores the response as is, with the time it came; it is only checked when read. apply
     * updates the in-memory preferences at once, so listeners notified below already read the new
     * value.
     */
    public final void onReceiveResponse(String jsonResponse) {
        Intrinsics.checkNotNullParameter(jsonResponse, "jsonResponse");
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(KEY_COMMUNICATE_SESSION, jsonResponse);
        editor.putLong(KEY_COMMUNICATE_SESSION_RECEIVED, this.getCurrentTimestampSeconds.invoke().longValue());
        editor.apply();
        notifyPropertyChanged(BR.communicateSessionData);
    }
}
