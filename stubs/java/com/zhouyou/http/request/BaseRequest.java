// Stand-in for the EasyHttp client library: the part GET and POST share. The request runs on a
// worker thread; the body, or the failure, reaches the callback on the main thread.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private final String url;
    private final String method;
    private final Map<String, String> headers = new LinkedHashMap<>();
    String body;

    BaseRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return (R) this;
    }

    /**
     * Each call starts its own thread and returns nothing, so a request can't be cancelled, unlike
     * EasyHttp, whose execute returns a Disposable for that.
     */
    public void execute(SimpleCallBack<String> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String answer = send();
                main.post(() -> callBack.onSuccess(answer));
            } catch (ApiException e) {
                main.post(() -> callBack.onError(e));
            }
        }, "EasyHttp").start();
    }

    private String send() throws ApiException {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod(method);
            headers.forEach(conn::setRequestProperty);
            if ("POST".equals(method)) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            if (status >= 400) {
                throw new ApiException("HTTP " + status + " " + conn.getResponseMessage());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toString(StandardCharsets.UTF_8.name());
            } finally {
                conn.disconnect();
            }
        } catch (ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new ApiException(e.toString());
        }
    }
}
