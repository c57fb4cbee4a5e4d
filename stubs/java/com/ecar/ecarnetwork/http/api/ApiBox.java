package com.ecar.ecarnetwork.http.api;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the maker's network library (ecarnetwork): the HTTP client set up once in the
 * Application through {@link Builder}. {@link #createService} builds (and keeps, per interface and
 * base URL) a Retrofit service on one OkHttp client with the builder's timeouts, Gson replies and
 * RxJava 1 calls. {@link #cancleAllRequest()} cancels every running call.
 */
public class ApiBox {

    private static ApiBox instance;

    private final Application application;
    private final boolean debug;
    private final String reqKey;
    private final boolean veriNgis;
    private final OkHttpClient client;
    private final Map<String, Object> services = new HashMap<>();

    private ApiBox(Builder builder) {
        application = builder.application;
        debug = builder.debug;
        reqKey = builder.reqKey;
        veriNgis = builder.veriNgis;
        client = new OkHttpClient.Builder()
                .readTimeout(builder.readTimeOut, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connetTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeOut, TimeUnit.MILLISECONDS)
                .build();
    }

    public static ApiBox getInstance() {
        return instance;
    }

    public synchronized <T> T createService(Class<T> service, String baseUrl) {
        String key = service.getName() + "@" + baseUrl;
        Object api = services.get(key);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(service);
            services.put(key, api);
        }
        return service.cast(api);
    }

    public void cancleAllRequest() {
        client.dispatcher().cancelAll();
    }

    /** Collects the settings; {@link #build()} makes the shared instance. Timeouts are in ms. */
    public static class Builder {
        private Application application;
        private boolean debug;
        private String reqKey;
        private int readTimeOut = 30000;
        private int connetTimeOut = 30000;
        private int writeTimeOut = 30000;
        private boolean veriNgis;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder reqKey(String reqKey) {
            this.reqKey = reqKey;
            return this;
        }

        public Builder readTimeOut(int readTimeOut) {
            this.readTimeOut = readTimeOut;
            return this;
        }

        public Builder connetTimeOut(int connetTimeOut) {
            this.connetTimeOut = connetTimeOut;
            return this;
        }

        public Builder writeTimeOut(int writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
            return this;
        }

        public Builder veriNgis(boolean veriNgis) {
            this.veriNgis = veriNgis;
            return this;
        }

        public ApiBox build() {
            instance = new ApiBox(this);
            return instance;
        }
    }
}
