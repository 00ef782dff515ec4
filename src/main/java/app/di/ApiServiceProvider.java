/*
 * Builds the ApiService that NetworkModule registers with Koin. It first makes sure an
 * OkHttpClient and a Gson converter exist in ApiClient's static fields, then joins them in a
 * Retrofit instance and returns the implementation Retrofit generates. Those fields are shared, so
 * whichever call runs first fixes the timeouts and JSON settings for all later ones.
 */
package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.data.remote.ApiClient;
import app.data.remote.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public final class ApiServiceProvider extends Lambda implements Function2 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        // Null parameters throw here, before any client or converter is cached.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // the HTTP client and the JSON converter are built once and cached in ApiClient
        if (ApiClient.okHttpClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Logging is always NONE.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Connect, read and write each get their own limit: one, three and ten minutes.
            ApiClient.okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(1L, TimeUnit.MINUTES)
                    .readTimeout(3L, TimeUnit.MINUTES)
                    .writeTimeout(10L, TimeUnit.MINUTES)
                    .build();
        }
        OkHttpClient client = ApiClient.okHttpClient;
        if (client == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (ApiClient.converterFactory == null) {
            // Dates use this pattern, with no zone part; characters such as < and & stay
            // unescaped; lenient parsing accepts JSON that strict mode rejects.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .disableHtmlEscaping()
                    .setLenient()
                    .create();
            ApiClient.converterFactory = GsonConverterFactory.create(gson);
        }
        GsonConverterFactory converterFactory = ApiClient.converterFactory;
        if (converterFactory == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Each call builds a new Retrofit instance, but it reuses the cached client and converter.
        // The base URL is the system property rddemos.api.base_url when set, else the given address.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("rddemos.api.base_url", "https://api.service.example/api/v1/"))
                .addConverterFactory(converterFactory)
                .client(client)
                .build();
        // The returned proxy runs each ApiService method as an HTTP call over the shared client.
        return retrofit.create(ApiService.class);
    }
}
