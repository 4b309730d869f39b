/*
 * Immutable holder of one messaging session's six values. Every field is public, final and set
 * only in the constructor, which checks nothing, so null strings and any expiry value pass through
 * unchanged.
 */
package welbemex.tordelor.communicate;

/**
 * A Communicate (messaging) session as stored by CommunicateSessionRepository. tokenExpires is in
 * epoch seconds.
 */
public final class CommunicateSessionData {
    public final String appId;
    public final String targetType;
    public final String messagingUrl;
    public final String deviceId;
    public final String token;
    public final long tokenExpires;

    public CommunicateSessionData(String appId, String targetType, String messagingUrl, String deviceId, String token, long tokenExpires) {
        this.appId = appId;
        this.targetType = targetType;
        this.messagingUrl = messagingUrl;
        this.deviceId = deviceId;
        this.token = token;
        this.tokenExpires = tokenExpires;
    }
}
