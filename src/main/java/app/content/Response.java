/*
 * Content state that wraps a required ApiResponse. Equality, hashing and the string form all come
 * from that response alone.
 */
package app.content;

import app.api.ApiResponse;
import kotlin.jvm.internal.Intrinsics;

public final class Response extends ContentState {
    public final ApiResponse apiResponse;

    public Response(ApiResponse apiResponse) {
        super();
        // Rejecting null here lets hashCode call apiResponse.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(apiResponse, "apiResponse");
        this.apiResponse = apiResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Response)) {
            return false;
        }
        Response response = (Response) obj;
        // Two Response values are equal exactly when their wrapped responses are equal, which
        // keeps equals consistent with hashCode.
        if (!Intrinsics.areEqual(this.apiResponse, response.apiResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.apiResponse.hashCode();
    }

    @Override
    public final String toString() {
        return "Response(apiResponse=" + this.apiResponse + ")";
    }
}
