/*
 * Builds Retrofit service proxies that share one Gson converter and one OkHttp client
 * configuration. createService attaches a persistent cookie jar for the given Context and then
 * calls createServiceWithHeaders. On the first call only, that method adds a logging interceptor
 * and a User-Agent interceptor and rebuilds the shared Retrofit object around the resulting
 * client. Later calls reuse that Retrofit object, so the cookie jar and Context captured on the
 * first call stay in effect. The nested adapter lets Gson read booleans and numeric strings into
 * Integer fields.
 */
package com.ixvobex.studyedge.manager;

import android.content.Context;
import android.os.Build;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvobex.studyedge.R;
import com.ixvobex.studyedge.util.ItemTypeAdapterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private static RetrofitManager instance;

    /**
     * Every boxed Integer is read through IntegerAsBooleanAdapter, and ItemTypeAdapterFactory is
     * registered alongside it.
     */
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new ItemTypeAdapterFactory())
            .registerTypeAdapter(Integer.class, new IntegerAsBooleanAdapter())
            .create();
    /**
     * The base URL can be overridden with the studyedge.baseUrl system property; otherwise the
     * built-in default is used.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(System.getProperty("studyedge.baseUrl", "https://web.learning-portal.example/"))
            .addConverterFactory(GsonConverterFactory.create(gson));
    /**
     * This first Retrofit uses no custom client. It is replaced the first time
     * createServiceWithHeaders installs the interceptors.
     */
    private static Retrofit retrofit = builder.build();

    private static final HttpLoggingInterceptor.Level levelNone = HttpLoggingInterceptor.Level.NONE;
    private static final HttpLoggingInterceptor.Level levelBody = HttpLoggingInterceptor.Level.BODY;
    /**
     * The logger starts at NONE, so nothing is logged. The same instance also serves as the marker
     * that the interceptors have been installed.
     */
    private static HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(levelNone);
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS);

    public RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    private RetrofitManager() {
    }

    public static <S> S createService(Class<S> serviceClass, Context context) {

        // A new SharedPreferences-backed jar is made on every call. It only reaches requests if it
        // is set before the client is built in createServiceWithHeaders.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        httpClient.cookieJar(cookieJar);

        return createServiceWithHeaders(serviceClass, context);
    }

    private static <S> S createServiceWithHeaders(Class<S> serviceClass, Context context) {
        // Interceptors are added only once; the logging interceptor marks that it happened
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging);
            // Runs on every request and reads the device release, brand and model from Build. It
            // formats the user_agent_string resource with six arguments, the last being an empty
            // string.
            httpClient.addInterceptor(chain -> {
                Request request = chain.request();
                String versionRelease = Build.VERSION.RELEASE;
                String deviceBrand = Build.BRAND;
                String deviceModel = Build.MODEL;
                String userAgent = context.getString(R.string.user_agent);

                // Parses the fixed text as a double, scales it by 10000, and truncates toward zero
                // with the int cast.
                String appVersion = String.valueOf((int) (Double.parseDouble("6.46") * 10000.0));
                String userAgentString = context.getString(R.string.user_agent_string, versionRelease, deviceBrand, deviceModel, userAgent, appVersion, "");

                // addHeader appends rather than replaces, so any User-Agent header the request
                // already carries stays next to this one.
                request = request.newBuilder()
                        .addHeader("User-Agent", userAgentString)
                        .build();
                return chain.proceed(request);
            });

            // The client is built only here, so changes made to httpClient afterwards, such as
            // later cookie jars, never reach the Retrofit instance.
            builder.client(httpClient.build());
            retrofit = builder.build();
        }

        // Each call creates a new proxy for serviceClass on top of the shared Retrofit.
        return retrofit.create(serviceClass);
    }

    private static class IntegerAsBooleanAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean() ? 1 : 0;
                case NULL:
                    in.nextNull();
                    return null;
                case STRING:
                    return Integer.parseInt(in.nextString());
                case NUMBER:
                    return in.nextInt();
                default:
                    throw new IllegalStateException("Expected NUMBER or BOOLEAN but was " + peek);
            }
        }
    }
}
