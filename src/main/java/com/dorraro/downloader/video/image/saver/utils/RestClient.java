package com.dorraro.downloader.video.image.saver.utils;

import android.app.Activity;

import com.google.gson.Gson;
import app.ui.callbacks.StoryApi;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import n.a0;
import n.d0;
import n.j0;
import n.k0;
import n.n0.c;
import n.o0.a;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static Retrofit retrofit;
    private static final RestClient restClient = new RestClient();

    private RestClient() {
        a logging = new a();
        logging.b_3 = a.a_2.BODY;
        d0.a okHttpClient = new d0.a();
        okHttpClient.s = c.b("timeout", 2L, TimeUnit.MINUTES);
        okHttpClient.r = c.b("timeout", 2L, TimeUnit.MINUTES);
        okHttpClient.t_2 = c.b("timeout", 2L, TimeUnit.MINUTES);
        okHttpClient.a(this::parseJsonResponse);
        okHttpClient.a(logging);

        d0 client = new d0(okHttpClient);

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.instagram.com/")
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
        for (int i = 0; i <= msg.length() / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = (i + 1) * maxLogSize;
            end = end > msg.length() ? msg.length() : end;
        }
    }

    public j0 parseJsonResponse(a0.a chain) throws IOException {
        j0 response = null;
        try {
            response = chain.a(chain.request());
            if (response.h_3 == 200) {

                try {

                    String JSONResponse = new JSONObject(response.k.string()).toString();
                    printMsg("" + JSONResponse);
                    k0 body = k0.create(response.k.contentType(), JSONResponse);

                    // copy of the response with the re-serialized body
                    if (response.h_3 < 0) {
                        throw new IllegalStateException("code < 0: " + response.h_3);
                    }
                    if (response.b == null) {
                        throw new IllegalStateException("request == null");
                    }
                    if (response.f == null) {
                        throw new IllegalStateException("protocol == null");
                    }
                    if (response.g == null) {
                        throw new IllegalStateException("message == null");
                    }
                    response = new j0(response.b, response.f, response.g, response.h_3, response.i,
                            response.j.h().c(), body, response.l, response.m_3, response.n,
                            response.o, response.p, response.q);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (SocketTimeoutException socketTimeoutException) {
            socketTimeoutException.printStackTrace();
        }

        return response;
    }

    public StoryApi getService() {
        return retrofit.create(StoryApi.class);
    }
}
