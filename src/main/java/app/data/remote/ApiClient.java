/*
 * Holds one shared instance plus static slots for a Gson converter factory and an OkHttp client,
 * which nothing here assigns.
 */
package app.data.remote;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    public static GsonConverterFactory converterFactory;
    public static OkHttpClient okHttpClient;
    public ApiClient(){}
}
