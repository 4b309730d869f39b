/*
 * Immutable record of a device messaging registration: device id, pass key, messaging URL, app id,
 * target type, token and token expiry. It provides value-based equals and hashCode over all seven
 * fields, plus a text form that lists every field.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingRegistrationApiResponse {
    public final String deviceId;
    public final String passKey;
    public final String messagingUrl;
    public final String appId;
    public final String targetType;
    public final String token;
    /**
     * Boxed so that an absent expiry is null rather than a number. equals and hashCode handle the
     * null case.
     */
    public final Long tokenExpires;

    public MessagingRegistrationApiResponse(String deviceId, String passKey, String messagingUrl, String appId, String targetType, String fcmToken, Long tokenExpires) {
        this.deviceId = deviceId;
        this.passKey = passKey;
        this.messagingUrl = messagingUrl;
        this.appId = appId;
        this.targetType = targetType;
        // The constructor parameter fcmToken is stored in the field named token.
        this.token = fcmToken;
        this.tokenExpires = tokenExpires;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessagingRegistrationApiResponse)) return false;
        MessagingRegistrationApiResponse that = (MessagingRegistrationApiResponse) o;
        // Compares all seven fields in declaration order. Two registrations are equal only if
        // every field, including null ones, matches.
        if (!Intrinsics.areEqual(deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(passKey, that.passKey)) return false;
        if (!Intrinsics.areEqual(messagingUrl, that.messagingUrl)) return false;
        if (!Intrinsics.areEqual(appId, that.appId)) return false;
        if (!Intrinsics.areEqual(targetType, that.targetType)) return false;
        if (!Intrinsics.areEqual(token, that.token)) return false;
        if (!Intrinsics.areEqual(tokenExpires, that.tokenExpires)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields with multiplier 31, counting nulls as 0. The order and fields
        // match equals.
        int result = deviceId == null ? 0 : deviceId.hashCode();
        result = result * 31 + (passKey == null ? 0 : passKey.hashCode());
        result = result * 31 + (messagingUrl == null ? 0 : messagingUrl.hashCode());
        result = result * 31 + (appId == null ? 0 : appId.hashCode());
        result = result * 31 + (targetType == null ? 0 : targetType.hashCode());
        result = result * 31 + (token == null ? 0 : token.hashCode());
        result = result * 31 + (tokenExpires == null ? 0 : tokenExpires.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The text includes passKey and token verbatim, so anything that logs this object records
        // both values.
        return "MessagingRegistrationApiResponse(deviceId=" + deviceId +
                ", passKey=" + passKey + ", messagingUrl=" + messagingUrl +
                ", appId=" + appId + ", targetType=" + targetType +
                ", token=" + token + ", tokenExpires=" + tokenExpires + ")";
    }
}
