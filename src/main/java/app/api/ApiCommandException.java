/*
 * Defines the exception raised when a parsed JSON response names an unexpected command, together
 * with a static check that reads the command field and throws that exception on a mismatch.
 */
package app.api;

import app.json.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApiCommandException extends Exception {

    public static final int code = 0;

    public static final class CommandChecker {

        /**
         * Reads the string under "command" and accepts it if it equals any of expectedCommands; a
         * null command passes only if null is among them, and otherwise the error reads
         * "Unexpected command in response: null, ...".
         */
        public static void checkCommand(JsonNode jsonNode, String... expectedCommands) {
            try {
                String jsonString = JsonUtils.getString("command", jsonNode);
                if (!ArraysKt.contains(expectedCommands, jsonString)) {
                    // The expected commands are joined with ", " and no length limit, so "hello"
                    // and "bye" read "hello, bye".
                    String expectedCommand = ArraysKt.joinToString(expectedCommands, ", ", "", "", -1, "...", null);
                    Intrinsics.checkNotNullParameter(expectedCommand, "expectedCommand");
                    throw new ApiCommandException("Unexpected command in response: " + jsonString + ", expected to be " + expectedCommand);
                }
            } catch (Throwable thrown) {
                // The mismatch thrown just above is caught here too and rethrown unchanged, so
                // callers get ApiCommandException itself even though checkCommand declares no
                // checked exception.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public ApiCommandException(String str) {
        super(str);
    }
}
