package com.alrirel.microschoolteacher.net;

import com.alrirel.microschoolteacher.Service.BaseUrl;
import com.alrirel.microschoolteacher.constant.UrlConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理：每个服务器一个 Retrofit（Gson + RxJava2），共用一个带 token 的 OkHttpClient。
 * <p>
 * The system property {@value #SERVER_PROPERTY} (e.g. http://127.0.0.1:8091) points every fixed server
 * address of the app (203.0.113.x, *.example) at that scheme, host and port; the path stays.
 */
public final class ApiManager {

    public static final String SERVER_PROPERTY = "school.server";

    private static volatile ApiManager sInstance;

    private final OkHttpClient mClient;
    private final Map<String, Retrofit> mRetrofits = new HashMap<>();

    private ApiManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    public static ApiManager getInstance() {
        if (sInstance == null) {
            synchronized (ApiManager.class) {
                if (sInstance == null) {
                    sInstance = new ApiManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The teacher server's Retrofit ({@link BaseUrl#BASE_HTTP}), handed to the Http classes as {@code retrofit}.
     */
    public Retrofit getRetrofit() {
        return getRetrofit(BaseUrl.BASE_HTTP);
    }

    //教师端接口
    public <T> T getApiService(Class<T> service) {
        return getRetrofit(UrlConstants.BASE_URL).create(service);
    }

    //小U接口
    public <T> T getApiMineSmallUService(Class<T> service) {
        return getRetrofit(UrlConstants.BASE_MINE_SMALL_U_URL).create(service);
    }

    //4G手表接口
    public <T> T getApiWatch4GService(Class<T> service) {
        return getRetrofit(UrlConstants.WATCH_4G_URL).create(service);
    }

    //家长端(html 详情)接口
    public <T> T getApiHtmlService(Class<T> service) {
        return getRetrofit(UrlConstants.H5_DETAIL_URL).create(service);
    }

    private synchronized Retrofit getRetrofit(String baseUrl) {
        String url = serverUrl(baseUrl);
        Retrofit retrofit = mRetrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofits.put(url, retrofit);
        }
        return retrofit;
    }

    /**
     * Returns {@code url} with the scheme, host and port of the {@value #SERVER_PROPERTY} setting when the url
     * names one of the app's fixed servers and the setting is given; otherwise {@code url} unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl from = url == null ? null : HttpUrl.parse(url);
        HttpUrl to = server == null || server.length() == 0 ? null : HttpUrl.parse(server);
        if (from == null || to == null
                || !(from.host().startsWith("203.0.113.") || from.host().endsWith(".example"))) {
            return url;
        }
        return from.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
