package app.imagegen;

import a2.s_2;
import a2.w_2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import o2.e_2;
import o2.j_2;
import o2.p_2;
import o2.t_2;
import o2.y_2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds the one shared client instance that ClientHolder builds.
 */
public final class ApiClient {

    private static final int CONNECT_TIMEOUT_SECONDS = 30;
    public static y_2 retrofit;


    public static final class ClientHolder {

        /**
         * Builds the client on the first call and returns the same instance after that.
         */
        public static y_2 getInstance() {
            if (retrofit == null) {

                // Added before the client is built so that every request made through it is
                // logged.
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(0);
                // BASIC keeps the request headers (and with them the API key) out of the log
                logInterceptor.b = HttpLoggingInterceptor.Level.BASIC;
                w_2.a_2 builder = new w_2.a_2();
                builder.c.add(logInterceptor);

                long connectTimeout = CONNECT_TIMEOUT_SECONDS;
                // read only so that b2.c_2 is initialised at this point
                byte[] unusedBytes = b2.c_2.a;
                // 30 seconds becomes 30000 ms. The value must fit in an int and must not be zero,
                // or an exception is thrown.
                long connectTimeoutMillis = TimeUnit.SECONDS.toMillis(connectTimeout);
                if (!(connectTimeoutMillis <= Integer.MAX_VALUE)) {
                    throw new IllegalArgumentException("timeout too large.".toString());
                }
                if (!(connectTimeoutMillis != 0)) {
                    throw new IllegalArgumentException("timeout too small.".toString());
                }
                // The builder stores the timeout as int milliseconds, which is why the range
                // checks come first.
                builder.r = (int) connectTimeoutMillis;
                // The host comes from the second table, so these swaps must match that string.
                String host = ScrambleTables.unscrambleSecond();
                t_2 key = t_2.c;
                List converters = new ArrayList<>();
                List<o2.c_2.a_2> callAdapters = new ArrayList<>();
                String string1 = "https://" + host + '/';
                Objects.requireNonNull(string1, "baseUrl == null");
                s_2.l.getClass();
                s_2.a_2 urlBuilder = new s_2.a_2();
                urlBuilder.c(null, string1);
                s_2 baseUrl = urlBuilder.a();
                // An empty last path segment means the URL ends in '/'. Without it, relative
                // endpoint paths would replace the last segment.
                if (!"".equals((baseUrl.g).get(baseUrl.g.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                Gson gson = new Gson();
                w_2 client = new w_2(builder);
                converters.add(new p2.a_2(gson));
                Executor executor = key.a();
                ArrayList allCallAdapters = new ArrayList(callAdapters);
                j_2 executorCallAdapterFactory = new j_2(executor);
                // On platforms where key.a is set, the extra adapter comes before the
                // executor-based factory. Order decides which adapter is tried first.
                allCallAdapters.addAll(key.a ? Arrays.asList(new o2.c_2.a_2[]{e_2.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
                // Capacity covers the built-in converter, the added ones, and the optional
                // platform converter.
                ArrayList allConverters = new ArrayList(converters.size() + 1 + (key.a ? 1 : 0));
                // The built-in converter goes first so it is tried before Gson for every body
                // type.
                allConverters.add(new o2.a_2());
                allConverters.addAll(converters);
                // The platform converter goes last and is added only when key.a is set.
                allConverters.addAll(key.a ? Collections.singletonList(p_2.a) : Collections.emptyList());
                // Both lists are wrapped as unmodifiable, so later code cannot add to or remove
                // from the converter and adapter chains.
                ApiClient.retrofit = new y_2(client, baseUrl, Collections.unmodifiableList(allConverters), Collections.unmodifiableList(allCallAdapters), executor);
            }
            return ApiClient.retrofit;
        }
    }
}
