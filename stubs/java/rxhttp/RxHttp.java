package rxhttp;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for RxHttp (no registry serves it): a form POST with OkHttp on Schedulers.io(), whose
 * JSON answer Gson reads into the given class; an HTTP error or an unreadable body reaches onError.
 */
public class RxHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    // url 可带格式占位符, formatArgs 填入
    public static RxHttp postForm(String url, Object... formatArgs) {
        return new RxHttp(formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs));
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(final Class<T> type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                Request request = new Request.Builder().url(url).post(form.build()).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    T result = GSON.fromJson(response.body().string(), type);
                    if (result == null) {
                        throw new IOException("empty body " + url);
                    }
                    return result;
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
