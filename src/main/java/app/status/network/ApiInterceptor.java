/*
 * Sets the Accept header to application/json on each outgoing request and passes it along the
 * chain.
 */
package app.status.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Asks the feedback server for JSON on every request. */
public final class ApiInterceptor implements Interceptor {
    public static final ApiInterceptor INSTANCE = new ApiInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value already on the request instead of adding a second
        // one.
        Request request = chain.request().newBuilder().header("Accept", "application/json").build();
        return chain.proceed(request);
    }
}
