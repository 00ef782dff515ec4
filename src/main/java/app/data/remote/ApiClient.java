package app.data.remote;

import n.y;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    /**
     * Both fields start null and are public and mutable, so any code may replace them.
     */
    public static q.k0.a.a_2 retrofit;
    public static y httpClient;
    public ApiClient(){}
}
