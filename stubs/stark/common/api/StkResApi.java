package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;

/**
 * Stand-in for the maker's resource API client: asks the resource server over HTTP off the main
 * thread and answers on the main thread. The system property "stk.res.server" (default
 * http://127.0.0.1:8080, the server stand-in's own default) points the hosts the app names at that server.
 */
public class StkResApi extends StkApi {

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params,
                                       ResultCallback<List<StkTagResBean>> callback) {
        request(owner, url, params, TypeToken.getParameterized(List.class, StkTagResBean.class).getType(), callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ResultCallback<List<StkResBean>> callback) {
        request(owner, url, params, TypeToken.getParameterized(List.class, StkResBean.class).getType(), callback);
    }

    /** withExtra asks the server to send each resource's extra data, which is parsed as extraClass. */
    public static <T> void getTagResourceListWithExtraData(LifecycleOwner owner, String url, Map<String, String> params,
                                                           boolean withExtra, Class<T> extraClass,
                                                           ResultCallback<List<StkResBeanExtraData<T>>> callback) {
        Map<String, String> all = new HashMap<>(params);
        all.put("extra", String.valueOf(withExtra));
        Type item = TypeToken.getParameterized(StkResBeanExtraData.class, extraClass).getType();
        request(owner, url, all, TypeToken.getParameterized(List.class, item).getType(), callback);
    }

    private static <D> void request(LifecycleOwner owner, String url, Map<String, String> params, Type type,
                                    ResultCallback<D> callback) {
        Single.fromCallable(() -> StkResApi.<D>fetch(url, params, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> answer(owner, callback, true, "", data),
                        e -> answer(owner, callback, false, String.valueOf(e.getMessage()), null));
    }

    private static <D> void answer(LifecycleOwner owner, ResultCallback<D> callback, boolean success, String msg, D data) {
        // an answer arriving after its screen is gone is dropped
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            callback.onResult(success, msg, data);
        }
    }

    private static <D> D fetch(String url, Map<String, String> params, Type type) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(e.getKey()).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(resolve(url) + query).openConnection();
        try {
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) throw new IOException("HTTP " + status);
            JsonObject body = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            if (status != 200 || body.get("code").getAsInt() != 0) {
                throw new IOException(body.has("msg") ? body.get("msg").getAsString() : "HTTP " + status);
            }
            return new Gson().fromJson(body.get("data"), type);
        } finally {
            conn.disconnect();
        }
    }

    private static String resolve(String url) {
        String server = System.getProperty("stk.res.server", "http://127.0.0.1:8080");
        return url.replaceFirst("^https?://(api|resapi|content)\\.example", server);
    }
}
