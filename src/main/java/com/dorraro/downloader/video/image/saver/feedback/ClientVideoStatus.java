package com.dorraro.downloader.video.image.saver.feedback;

import app.status.network.ApiInterceptor;

import java.util.concurrent.TimeUnit;

import n.d0;
import n.n0.c;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientVideoStatus {
    /**
     * Built once on the first call and reused afterwards, so a later change to BASE_URL_Feedback
     * does not reach the cached instance.
     */
    private static Retrofit retrofitfeedback;

    public static String BASE_URL_Feedback = "http://feedback-server.example/api/";

    public static Retrofit getClientfeedback() {
        if (retrofitfeedback == null) {
            d0.a clientBuilder = new d0.a();
            // Every request made through this client passes through ApiInterceptor.INSTANCE.
            clientBuilder.a(ApiInterceptor.INSTANCE);
            TimeUnit unit = TimeUnit.SECONDS;
            // two 100-second timeouts, validated and converted by the client library
            clientBuilder.r = c.b("timeout", 100L, unit);
            clientBuilder.s = c.b("timeout", 100L, unit);
            retrofitfeedback=new Retrofit.Builder()
                    .baseUrl(ClientVideoStatus.BASE_URL_Feedback)
                    .client(new d0(clientBuilder))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }
        return retrofitfeedback;
    }
}
