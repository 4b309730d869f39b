/*
 * Couples the general part of an API response with endpoint-specific data of type T; equality,
 * hashing and the text form all cover both fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
    public final GeneralApiResponse generalApiResponse;
    public final T endpointDataResponse;

    public ApiResponse(GeneralApiResponse generalApiResponse, T endpointDataResponse) {
        this.generalApiResponse = generalApiResponse;
        this.endpointDataResponse = endpointDataResponse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiResponse)) {
            return false;
        }
        ApiResponse response = (ApiResponse) other;
        if (!Intrinsics.areEqual(this.generalApiResponse, response.generalApiResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endpointDataResponse, response.endpointDataResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // generalApiResponse is dereferenced here, so it must be non-null, while a null
        // endpointDataResponse adds 0, giving generalApiResponse.hashCode() * 31.
        int result = this.generalApiResponse.hashCode();
        T t = this.endpointDataResponse;
        return (result * 31) + (t == null ? 0 : t.hashCode());
    }

    @Override
    public String toString() {
        return "ApiResponse(generalApiResponse=" + this.generalApiResponse + ", endpointDataResponse=" + this.endpointDataResponse + ')';
    }
}
