/*
 * Builds one shared Retrofit and OkHttp client lazily and rewrites every outgoing request in an
 * interceptor: a routing key header picks a registered host, a global override can replace it, and
 * the current authorization is added. Routing state is read at request time, so putDomain and init
 * affect later requests even through services created earlier.
 */
package app.base.network.retrofit;

import android.text.TextUtils;

import com.valrivel.lib_base.config.AppConfig;

import app.data.remote.LoginRepository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 实例。接口用请求头 "Domain-Name: key" 选择主机，key 对应的地址由 putDomain 登记；
 * "center_url" 默认是 AppConfig 的中心服务地址。设置了服务器覆盖地址（app.server）时，
 * 所有请求（包括代码里写死的主机）都发往该地址。已登录时，没有自带 Authorization 的请求带上当前登录的。
 */
public class RetrofitHelper {
    public static final String DOMAIN_HEADER = "Domain-Name";
    public static final String CENTER_URL = "center_url";

    private static final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private static HttpUrl serverOverride;
    private static Retrofit retrofit;
    private static OkHttpClient client;

    /**
     * 设置服务器覆盖地址；为空时按各自的主机请求
     */
    public static synchronized void init(String serverUrl) {
        serverOverride = TextUtils.isEmpty(serverUrl) ? null : HttpUrl.get(serverUrl);
        // Forces the next create or client call to build a new client and Retrofit.
        retrofit = null;
    }

    /**
     * 登记 key 对应的主机地址
     */
    public static void putDomain(String key, String url) {
        if (!TextUtils.isEmpty(url)) {
            domains.put(key, HttpUrl.get(url));
        }
    }

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    /**
     * 与接口请求同一个客户端（同样的主机改写），用于文件上传、下载
     */
    public static synchronized OkHttpClient client() {
        // Called only to make sure the client exists; both methods lock the same class, so this
        // cannot see a half-built pair.
        retrofit();
        return client;
    }

    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(route(chain.request())))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.getInstance().getConfig().getCenterServerUrl() + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Request route(Request request) {
        HttpUrl url = request.url();
        String key = request.header(DOMAIN_HEADER);
        if (key != null) {
            // An unregistered center_url key falls back to the configured center address; any
            // other unknown key leaves the url untouched.
            HttpUrl base = CENTER_URL.equals(key) && !domains.containsKey(key)
                    ? HttpUrl.get(AppConfig.getInstance().getConfig().getCenterServerUrl())
                    : domains.get(key);
            if (base != null) {
                // Only scheme, host and port are replaced; the registered address's own path is
                // ignored and the request's path and query stay.
                url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            }
        }
        // Applied after the key lookup, so the override wins over both registered and hard-coded
        // hosts.
        if (serverOverride != null) {
            url = url.newBuilder().scheme(serverOverride.scheme()).host(serverOverride.host())
                    .port(serverOverride.port()).build();
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_HEADER).url(url);
        String authorization = LoginRepository.getInstance().getAuthorization();
        // A header set on the request itself is kept; an empty authorization adds nothing.
        if (request.header("Authorization") == null && !TextUtils.isEmpty(authorization)) {
            builder.header("Authorization", authorization);
        }
        return builder.build();
    }
}
