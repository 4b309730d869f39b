/*
 * Checks how CommunicateSessionRepository stores a messaging registration reply in shared
 * preferences and reads it back. The clock is a lambda over the mutable now field, so the test
 * controls the time the repository sees.
 */
package welbemex.tordelor.communicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommunicateSessionRepositoryTest {
    /**
     * The starting time on the repository's clock; changing this field moves the clock for later
     * calls.
     */
    private long now = 1_000_000L;
    private final CommunicateSessionRepository repository = new CommunicateSessionRepository(
            RuntimeEnvironment.getApplication().getSharedPreferences("communicate", 0), () -> now);

    @Test
    public void registerReplyIsReadBackWithExpiryThenAnUnregisterReplyClearsIt() {
        // token_expires is a lifetime: with now at 1 000 000, the stored expiry becomes 1 000 000
        // + 3600 = 1 003 600.
        repository.onReceiveResponse("{\"app_id\":\"app\",\"target_type\":\"android\",\"messaging_url\":\"https://messaging.test/\","
                + "\"device_id\":\"dev-1\",\"token\":\"fcm\",\"token_expires\":3600}");

        CommunicateSessionData session = repository.getCommunicateSessionData();
        assertEquals("dev-1", session.deviceId);
        assertEquals("https://messaging.test/", session.messagingUrl);
        assertEquals(1_003_600L, session.tokenExpires);
        // Read again an hour later: the expiry stays where the response set it.
        now += 3600L;
        assertEquals(1_003_600L, repository.getCommunicateSessionData().tokenExpires);

        // An empty object carries no session, so the saved one is cleared.
        repository.onReceiveResponse("{}");
        assertNull(repository.getCommunicateSessionData());
    }

    @Test
    public void malformedDataReadsAsNone() {
        // Truncated JSON reads back as no session rather than throwing.
        repository.onReceiveResponse("{\"app_id\":");
        assertNull(repository.getCommunicateSessionData());
    }
}
