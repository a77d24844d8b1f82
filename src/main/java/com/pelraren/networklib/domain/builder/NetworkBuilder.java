/*
 * Turns the collected settings into a Retrofit service. The constructor checks the base URL and
 * API class. create then builds an OkHttp client from getBuilder and passes it to Retrofit
 * together with the base URL, the converters and the optional call adapter. getBuilder reads every
 * setting from the shared IValue on each call, so each create builds a new client from the
 * settings as they are at that moment.
 */
package com.pelraren.networklib.domain.builder;

import android.os.Build;

import com.pelraren.networklib.converter.PelrarenConverterFactory;
import com.pelraren.networklib.domain.IRequestComplete;
import com.pelraren.networklib.domain.api.IApi;
import com.pelraren.networklib.domain.baseurl.IBaseUrl;
import com.pelraren.networklib.domain.interceptor.InterceptorHelper;
import com.pelraren.networklib.exception.ExceptionFactory;
import com.pelraren.networklib.ssl.SSLManager;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkBuilder<ApiClass> implements INetworkBuilder<ApiClass>, IRequestComplete<ApiClass> {
    private static final String API_EMPTY = "getApi is null";
    private static final int CACHE_SIZE = 20971520;
    private static final String TAG = "NetworkBuilder";
    private static final String URL_EMPTY = "baseUrl is empty";
    private OkHttpClient.Builder builder;
    private IValue value;
    private IApi.Get<ApiClass> iApi;
    private IBaseUrl.Get iBaseUrl;
    private ArrayList<Interceptor> interceptors;

    public NetworkBuilder(IValue value, IApi.Get<ApiClass> api, IBaseUrl.Get url) {
        this.value = value;
        this.iApi = api;
        this.iBaseUrl = url;
        // Validation runs at construction, that is, as soon as the second of the API class and
        // base URL is given, not when create is called.
        checkRequiredParameters();
    }

    private void checkRequiredParameters() {
        ExceptionFactory.checkStringIsNotNull(this.iBaseUrl.getBaseUrl(), URL_EMPTY);
        ExceptionFactory.checkParameterIsNotNull(this.iApi.getApi(), API_EMPTY);
    }

    @Override
    public ApiClass create() {
        return create(getBuilder().build());
    }

    private ApiClass create(OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(this.iBaseUrl.getBaseUrl()).client(client);
        // The adapter factory is optional; without one, Retrofit uses its built-in call adapters.
        if (this.value.adapterFactory() != null) {
            builder.addCallAdapterFactory(this.value.adapterFactory());
        }
        // Converter order matters: Retrofit asks factories in the order added, so the Pelraren
        // converter is tried first, then scalars, and the configured or Gson factory last.
        return builder
                .addConverterFactory(PelrarenConverterFactory.Companion.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(this.value.factory()).build().create(this.iApi.getApi());
    }

    private void setBuilder() {
        this.builder = this.value.builder();
    }

    private void addInterceptor(ArrayList<Interceptor> list) {
        if (this.interceptors == null) {
            this.interceptors = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            this.interceptors.addAll(list);
        }
    }

    private void addInterceptor(Interceptor... addInterceptors) {
        if (this.interceptors == null) {
            this.interceptors = new ArrayList<>();
        }
        if (addInterceptors != null && addInterceptors.length > 0) {
            this.interceptors.addAll(Arrays.asList(addInterceptors));
        }
    }

    @Override
    public OkHttpClient.Builder getBuilder() {
        // The builder is re-read on every call. A builder preset through setBuilder is returned
        // untouched, and none of the configuration below is applied to it.
        setBuilder();
        if (this.builder == null) {
            // Without a configured factory, a factory that returns EventListener.NONE is used, so
            // each call gets a no-op listener.
            EventListener.Factory eventListenerFactoty = this.value.getEventListenerFactoty() == null ? new EventListener.Factory() {
                @Override
                public EventListener create(Call call) {
                    return EventListener.NONE;
                }
            } : this.value.getEventListenerFactoty();
            // Timeouts are in milliseconds; the hub turns an unset 0 into 5000.
            this.builder = new OkHttpClient.Builder().eventListenerFactory(eventListenerFactoty).connectTimeout(this.value.connectTimeout(), TimeUnit.MILLISECONDS).readTimeout(this.value.readTimeout(), TimeUnit.MILLISECONDS);
            // The SSLManager socket factory replaces OkHttp's only when validity checking is off,
            // which is the hub's default. A null factory leaves the default in place.
            if (!this.value.isOpenSSLCheckValidity()) {
                SSLSocketFactory sslSocketFactory = SSLManager.getSSLSocketFactory();
                if (sslSocketFactory != null) {
                    // From API level 29, the factory is installed together with the platform's
                    // default X509 trust manager. If no trust manager is found, nothing is
                    // installed and the default stays.
                    if (Build.VERSION.SDK_INT >= 29) {
                        X509TrustManager trustManager = platformTrustManager();
                        if (trustManager != null) {
                            this.builder.sslSocketFactory(sslSocketFactory, trustManager);
                        }
                    } else {
                        this.builder.sslSocketFactory(sslSocketFactory);
                    }
                }
            }
            // The list is reset before filling so repeated calls do not pile up duplicates. It
            // collects the user interceptors first, then the log interceptor, then the header
            // interceptor.
            this.interceptors = new ArrayList<>();
            addInterceptor(this.value.getInterceptors());
            addInterceptor(this.value.getLogInterceptor());
            addInterceptor(this.value.getHeaderInterceptor());
            // This is applied to every newly built client, so the hub's default of false turns
            // redirect following off unless it was set.
            this.builder.followRedirects(this.value.getFollowRedirects());
            if (this.value.getDispatcher() != null) {
                this.builder.dispatcher(this.value.getDispatcher());
            }
            InterceptorHelper.addInterceptors(this.builder, this.interceptors);
        }
        return this.builder;
    }

    /**
     * Initialising with a null KeyStore selects the system's default trust anchors. Returns the
     * first X509TrustManager offered, or null if there is none or the lookup fails.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            return null;
        }
        return null;
    }

}
