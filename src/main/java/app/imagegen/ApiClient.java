package app.imagegen;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one shared client instance that ClientHolder builds.
 */
public final class ApiClient {

    private static final int CONNECT_TIMEOUT_SECONDS = 30;
    public static Retrofit retrofit;


    public static final class ClientHolder {

        /**
         * Builds the client on the first call and returns the same instance after that.
         */
        public static Retrofit getInstance() {
            if (retrofit == null) {

                // Added before the client is built so that every request made through it is
                // logged.
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                // BASIC keeps the request headers (and with them the API key) out of the log
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.addInterceptor(logInterceptor);

                long connectTimeout = CONNECT_TIMEOUT_SECONDS;
                // The value must not be zero or larger than Integer.MAX_VALUE ms, or an exception
                // is thrown.
                builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
                // The host comes from the second table, so these swaps must match that string.
                String host = ScrambleTables.unscrambleSecond();
                // The system property "imagegen.baseUrl" overrides the base URL (e.g. a local
                // server); it must end in '/', or relative endpoint paths would replace the last
                // segment and Retrofit rejects it.
                String baseUrl = System.getProperty("imagegen.baseUrl", "https://" + host + '/');
                Gson gson = new Gson();
                OkHttpClient client = builder.build();
                ApiClient.retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson)).build();
            }
            return ApiClient.retrofit;
        }
    }
}
