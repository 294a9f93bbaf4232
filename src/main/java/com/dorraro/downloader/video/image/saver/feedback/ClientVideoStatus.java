/*
 * Builds one Retrofit client for the feedback API and keeps it for reuse. The first call to
 * getClientfeedback creates an OkHttp client with ApiInterceptor and 100-second connect and read
 * timeouts, then adds the base URL and a Gson converter. Every later call returns that same
 * instance.
 */
package com.dorraro.downloader.video.image.saver.feedback;

import app.status.network.ApiInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientVideoStatus {
    private static Retrofit retrofitfeedback;

    /**
     * This is read only when the client is first built, so changing it afterwards does not affect
     * the cached Retrofit instance.
     */
    public static String BASE_URL_Feedback = "http://feedback-server.example/api/";

    public static Retrofit getClientfeedback() {
        if (retrofitfeedback == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(ApiInterceptor.INSTANCE);
            TimeUnit unit = TimeUnit.SECONDS;
            // two 100-second timeouts, validated and converted by the client library
            clientBuilder.connectTimeout(100L, unit);
            clientBuilder.readTimeout(100L, unit);
            retrofitfeedback=new Retrofit.Builder()
                    .baseUrl(ClientVideoStatus.BASE_URL_Feedback)
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }
        return retrofitfeedback;
    }
}
