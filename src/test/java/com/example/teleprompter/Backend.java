package com.example.teleprompter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.server.BackendServer;
import com.tencent.mmkv.MMKV;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** A fresh backend stand-in for each test, at the address the app's setting names. */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer(URI.create(AppUrl.BASEURL).getPort()).start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Lays the view out on a phone-sized screen, so that lists bind their items. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Lets the main thread run for this long, as time passes on a device. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The text that the TextView with this id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main thread run, as a tap would. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the list's item at the adapter position. */
    public static View item(RecyclerView list, int position, int id) {
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    public JSONObject call(String path, String token, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(AppUrl.BASEURL + path).openConnection();
        conn.setRequestMethod(body == null ? "GET" : "POST");
        if (token != null) {
            conn.setRequestProperty("Authorization", token);
        }
        if (body != null) {
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = conn.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Signs the phone in through SMS as the login screen does and stores the session in MMKV. */
    public String signIn(String phone) throws Exception {
        call("user/message-login/sendMessage/" + phone, null, "");
        JSONObject data = call("user/message-login/checkCode/" + phone + "/" + server.smsCode(phone), null, "{}").getJSONObject("data");
        if (data.getBooleanValue("style")) {
            data = call("user/binding/save", null, "{\"phone\":\"" + phone + "\"}").getJSONObject("data");
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("token", data.getString("sign"));
        mmkv.encode("accountId", data.getString("accountId"));
        mmkv.encode("id", server.account(data.getString("accountId")).getIntValue("id"));
        mmkv.encode("nickName", server.account(data.getString("accountId")).getString("nickname"));
        return data.getString("accountId");
    }
}
