/*
 * Builds Retrofit clients for the app's HTTP APIs and hands out service interfaces from them.
 * Every client starts from createOkHttpClientBuilder, which sets the read timeout, the progress
 * indicator and logging, and on old Android a forced TLS setup; the token variant then adds an
 * Authorization header that is read from the selected account on each request. JSON endpoints get
 * NullOnEmptyConverterFactory ahead of Gson, while the CloudNews, SakuraInfo and SakuraRss
 * builders use SimpleXml. Most getters build a fresh Retrofit and OkHttpClient on every call; only
 * the four public getRetrofit accessors keep one instance each in static fields.
 */
package jp.ad.sakura.saclapp.net;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.ApiEnvs;
import jp.ad.sakura.saclapp.model.Zone;
import jp.ad.sakura.saclapp.net.adapter.DateTypeAdapter;
import jp.ad.sakura.saclapp.net.converter.NullOnEmptyConverterFactory;
import jp.ad.sakura.saclapp.net.service.AccountService;
import jp.ad.sakura.saclapp.net.service.BillService;
import jp.ad.sakura.saclapp.net.service.CloudRssService;
import jp.ad.sakura.saclapp.net.service.DiskService;
import jp.ad.sakura.saclapp.net.service.FacilityService;
import jp.ad.sakura.saclapp.net.service.InterfaceService;
import jp.ad.sakura.saclapp.net.service.SakuraInfoService;
import jp.ad.sakura.saclapp.net.service.SakuraRssService;
import jp.ad.sakura.saclapp.net.service.ServerService;
import jp.ad.sakura.saclapp.utils.ProgressDialogIndicator;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 各種ApiServiceの生成を行うクラス
 */
public class ApiServiceFactory {

    /**
     * Filled lazily by the matching getRetrofit accessor and never cleared here; the per-zone
     * service getters do not read these fields.
     */
    private static Retrofit retrofitTk1a;
    private static Retrofit retrofitIs1a;
    private static Retrofit retrofitIs1b;
    private static Retrofit retrofitTk1v;

    @NonNull
    private static GsonBuilder buildGson() {
        return new GsonBuilder();
    }

    @NonNull
    private static Gson createGson() {
        GsonBuilder gsonBuilder = buildGson();
        // Applies only to fields declared as java.util.Date; the String timestamps in the entity
        // classes are untouched.
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter());
        return gsonBuilder.create();
    }

    private static OkHttpClient.Builder createOkHttpClientBuilder() {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor pass requests through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(ApiEnvs.HTTP_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        try {
                            ProgressDialogIndicator.getInstance().showProgress();
                            return chain.proceed(chain.request());
                        } finally {
                            ProgressDialogIndicator.getInstance().dismissProgress();
                        }
                    }
                })
                .addInterceptor(logging);

        // On API 19 and lower the builder is limited to the MODERN_TLS spec and uses
        // TLSSocketFactory paired with the platform's default X509 trust manager; newer versions
        // keep OkHttp's defaults.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                builder.connectionSpecs(Collections.singletonList(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build()))
                        .sslSocketFactory(new TLSSocketFactory(), getTrustManager());

            } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
                // Checked setup failures become unchecked, so building any client on such a device
                // fails outright rather than falling back.
                throw new RuntimeException(e);
            }
        }
        return builder;
    }

    private static OkHttpClient createOkHttpClientNormal() {
        // Added after the logging interceptor, so it runs inside it, and the logging step sees the
        // request before the header is attached.
        return createOkHttpClientBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {

                String authToken;

                //Headerに必須な AuthTokenの取得
                Account selectedAccount = Account.getSelectedAccount();
                // The account is looked up at request time, so even a cached Retrofit sends the
                // token of whichever account is selected when the call runs.
                if (selectedAccount != null) {
                    try {
                        authToken = selectedAccount.getAuthToken();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This may run off the main thread, so the Toast is posted to the current
                        // activity's UI thread; the request still goes out, with an empty header.
                        final Activity current = SaclApp.getApplication().getCurrentActivity();
                        current.runOnUiThread( new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(current, R.string.msg_account_info_is_broken, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        authToken = "";
                    }
                } else {
                    // With no selected account the header is still added, with an empty value.
                    authToken = "";
                }
                // addHeader appends rather than replaces, so an Authorization header already on
                // the request would be sent alongside this one.
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Authorization", authToken)
                        .build();
                return chain.proceed(newRequest);
            }
        }).build();
    }

    private static OkHttpClient createOkHttpClientWithoutToken() {
        return createOkHttpClientBuilder().build();
    }

    @NonNull
    private static Retrofit.Builder createRetrofitBuilder(String baseUrl) {
        // Each builder gets its own new OkHttpClient with the token interceptor; no client is
        // shared between Retrofit instances.
        OkHttpClient client = createOkHttpClientNormal();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client);
    }

    @NonNull
    private static Retrofit createRetrofitBill() {
        return createRetrofitNormal(ApiEnvs.getBillApiUrl(), createGson());
    }

    @NonNull
    private static Retrofit createRetrofitCloudNews() {
        // No Gson converter here: these responses are parsed as XML by SimpleXml.
        return createRetrofitBuilder(ApiEnvs.getCloudNewsBaseUrl())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
    }

    @NonNull
    private static Retrofit createRetrofitIs1a() {
        return createRetrofitNormal(ApiEnvs.getIs1aApiUrl(), createGson());
    }

    @NonNull
    private static Retrofit createRetrofitIs1b() {
        return createRetrofitNormal(ApiEnvs.getIs1bApiUrl(), createGson());
    }

    @NonNull
    private static Retrofit createRetrofitNormal(String baseUrl, Gson gson) {
        // Retrofit asks converter factories in the order they were registered, and the first one
        // that returns a converter wins: an empty body becomes null before Gson reads it.
        return createRetrofitBuilder(baseUrl)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @NonNull
    private static Retrofit createRetrofitSakuraInfo() {
        return createRetrofitBuilder(ApiEnvs.getSakuraInfoBaseUrl())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
    }

    @NonNull
    private static Retrofit createRetrofitSakuraRss() {
        return createRetrofitBuilder(ApiEnvs.getSakuraRssBaseUrl())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
    }

    @NonNull
    private static Retrofit createRetrofitTk1a() {
        return createRetrofitNormal(ApiEnvs.getTk1aApiUrl(), createGson());
    }

    @NonNull
    private static Retrofit createRetrofitTk1v() {
        return createRetrofitNormal(ApiEnvs.getTk1vApiUrl(), createGson());
    }

    @NonNull
    private static Retrofit createRetrofitWithoutToken(String baseUrl, Gson gson) {
        // Keeps the progress, timeout and TLS setup but adds no Authorization header.
        OkHttpClient client = createOkHttpClientWithoutToken();
        // Here too NullOnEmptyConverterFactory is registered first, so it is consulted before Gson
        // for each body type.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
    }

    public static AccountService getAccountService() {
        // Not cached: each call builds a new Retrofit and client for ApiEnvs.getTk1aApiUrl().
        return createRetrofitTk1a().create(AccountService.class);
    }

    public static AccountService getAccountServiceWithoutToken() {
        // Same endpoint as getAccountService, but its requests carry no Authorization header at
        // all.
        return createRetrofitWithoutToken(ApiEnvs.getTk1aApiUrl(), createGson()).create(AccountService.class);
    }

    public static BillService getBillService() {
        return createRetrofitBill().create(BillService.class);
    }

    public static CloudRssService getCloudNewsService() {
        return createRetrofitCloudNews().create(CloudRssService.class);
    }

    public static DiskService getDiskService() {
        // Resolved per call, so the service targets the zone selected at the moment it is created;
        // a service kept afterwards stays on that zone's URL.
        return getRetrofitForSelectedZone().create(DiskService.class);
    }
    public static FacilityService getFacilityService() {
        return getRetrofitForSelectedZone().create(FacilityService.class);
    }

    public static InterfaceService getInterfaceService() {
        return getRetrofitForSelectedZone().create(InterfaceService.class);
    }

    private static Retrofit getRetrofitForSelectedZone() {
        // Without a selected account the tk1a URL is used; a null zone from the account would
        // throw NullPointerException at the switch rather than reach the fallback.
        Zone zone = Account.getSelectedAccount() != null ? Account.getSelectedAccount().getSelectedZone() : Zone.tk1a;
        switch (zone) {
            case tk1a:
                return createRetrofitTk1a();
            case is1a:
                return createRetrofitIs1a();
            case is1b:
                return createRetrofitIs1b();
            case tk1v:
                return createRetrofitTk1v();
        }
        // Reached only when the zone matches none of the cases, which again falls back to tk1a.
        return createRetrofitTk1a();
    }

    /**
     * Unlike getRetrofitForSelectedZone, this returns the same instance after the first call;
     * CommonCallback uses the tk1a one for its error-body converter.
     */
    public static Retrofit getRetrofitIs1a() {
        if (retrofitIs1a == null) {
            retrofitIs1a = createRetrofitIs1a();
        }
        return retrofitIs1a;
    }

    public static Retrofit getRetrofitIs1b() {
        if (retrofitIs1b == null) {
            retrofitIs1b = createRetrofitIs1b();
        }
        return retrofitIs1b;
    }

    public static Retrofit getRetrofitTk1a() {
        if (retrofitTk1a == null) {
            retrofitTk1a = createRetrofitTk1a();
        }
        return retrofitTk1a;
    }

    public static Retrofit getRetrofitTk1v() {
        if (retrofitTk1v == null) {
            retrofitTk1v = createRetrofitTk1v();
        }
        return retrofitTk1v;
    }

    public static SakuraInfoService getSakuraInfoService() {
        return createRetrofitSakuraInfo().create(SakuraInfoService.class);
    }

    public static SakuraRssService getSakuraRssService() {
        return createRetrofitSakuraRss().create(SakuraRssService.class);
    }

    public static ServerService getServerService() {
        return getRetrofitForSelectedZone().create(ServerService.class);
    }

    private static X509TrustManager getTrustManager()
            throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Exactly one X509TrustManager is required; any other layout throws IllegalStateException,
        // which createOkHttpClientBuilder does not catch, so it propagates.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

}
