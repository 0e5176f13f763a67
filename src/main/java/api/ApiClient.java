/*
 * Each getClient call builds a new OkHttpClient and Retrofit from the server name and cached
 * credentials as they stand at that moment. A changed server or login therefore applies from the
 * next call on, and clients built earlier keep the old values. Requests go over plain HTTP and
 * JSON is mapped with Gson.
 */
package api;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import model.AppSingleton;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.Constants.Constants;

/**
 * Builds the Retrofit for the server that the settings name (host:port), with the cached user's
 * Basic credentials on every request. In tenant mode the user name is tenant id, "||", username.
 */
public class ApiClient {

    public static Retrofit getClient() {
        // Uses the default connect and read timeouts from Constants.
        return getClient(Constants.DEFAULT_CONNECTION_TIMEOUT, Constants.DEFAULT_READ_TIMEOUT);
    }

    /**
     * @param timeout connect and read timeout in seconds; 0 means none.
     */
    public static Retrofit getClient(int timeout) {
        return getClient(timeout, timeout);
    }

    private static Retrofit getClient(int connectTimeout, int readTimeout) {
        AppSingleton appSingleton = AppSingleton.getInstance();
        String username = appSingleton.getCachedUsername();
        if (appSingleton.isInTenantMode()) {
            // Example: tenant "T1" and user "alice" give the user name "T1||alice".
            username = appSingleton.getCachedTenantId() + Constants.DOUBLE_PIPE + username;
        }
        // The header value is computed once per client, and the interceptor reuses it for every
        // request that client sends.
        final String credentials = Credentials.basic(username, appSingleton.getCachedPassWord());

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any Authorization header the call already carried.
                        return chain.proceed(chain.request().newBuilder()
                                .header("Authorization", credentials)
                                .build());
                    }
                })
                .build();

        return new Retrofit.Builder()
                .baseUrl(Constants.PROTOCOL_HTTP + Constants.COLON + Constants.DOUBLE_FORWARD_SLASH
                        + appSingleton.getServerName() + Constants.URL_SEPARATOR)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }
}
