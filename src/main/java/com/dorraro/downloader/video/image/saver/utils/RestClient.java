/*
 * Holds one process-wide Retrofit set up for StoryApi calls, with Gson conversion and RxJava2 call
 * adapters. Its OkHttp client has two-minute timeouts and two interceptors: one re-serialises
 * successful JSON bodies, and one logs full bodies. The base URL comes from
 * Utils.instagramHost(Utilities.context), so the Application's onCreate must have run before this
 * class is first touched. getService hands out StoryApi proxies built on that shared Retrofit.
 */
package com.dorraro.downloader.video.image.saver.utils;

import android.app.Activity;

import com.google.gson.Gson;
import app.ui.callbacks.StoryApi;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static Retrofit retrofit;
    /**
     * Created eagerly when the class loads, so the constructor reads Utilities.context at that
     * moment.
     */
    private static final RestClient restClient = new RestClient();

    private RestClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.readTimeout(2L, TimeUnit.MINUTES);
        okHttpClient.connectTimeout(2L, TimeUnit.MINUTES);
        okHttpClient.writeTimeout(2L, TimeUnit.MINUTES);
        // The interceptor added first runs outermost, so the logging interceptor sees the network
        // body before parseJsonResponse rewrites it.
        okHttpClient.addInterceptor(this::parseJsonResponse);
        okHttpClient.addInterceptor(logging);

        OkHttpClient client = okHttpClient.build();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.instagramHost(Utilities.context))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
    }

    public static RestClient getInstance(Activity activity) {
        return restClient;
    }

    // walks the message in log-sized chunks; nothing is logged
    private void printMsg(String msg) {
        int maxLogSize = 4050;
        // Loop bounds example: for a 8100-character message, i runs from 0 to 2, and the last pass
        // clamps start 8100 and end 8100 to an empty range.
        for (int i = 0; i <= msg.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > msg.length() ? msg.length() : end;
        }
    }

    public Response parseJsonResponse(Interceptor.Chain chain) throws IOException {
        Response response = null;
        try {
            response = chain.proceed(chain.request());
            // Only HTTP 200 replies are rewritten; every other status passes through unchanged.
            if (response.code() == 200) {

                try {

                    // Peeking leaves the body unread, so a reply that is not a JSON object is
                    // handed on whole.
                    String JSONResponse = new JSONObject(response.peekBody(Long.MAX_VALUE).string()).toString();
                    printMsg("" + JSONResponse);
                    // The new body keeps the original content type, and closing the old body frees
                    // the underlying connection before the response is rebuilt.
                    ResponseBody body = ResponseBody.create(JSONResponse, response.body().contentType());
                    response.body().close();
                    response = response.newBuilder().body(body).build();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SocketTimeoutException socketTimeoutException) {
            socketTimeoutException.printStackTrace();
            throw socketTimeoutException;
        }

        return response;
    }

    public StoryApi getService() {
        // Each call builds a new proxy on the shared Retrofit.
        return retrofit.create(StoryApi.class);
    }
}
