package com.example.teleprompter;

import static com.example.teleprompter.Backend.waitFor;
import static org.junit.Assert.assertNull;

import com.example.teleprompter.base.AppUrl;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EasyHttpTest {
    private final String[] answer = new String[2];

    private final SimpleCallBack<String> callBack = new SimpleCallBack<String>() {
        @Override
        public void onError(ApiException e) {
            answer[1] = e.getMessage();
        }

        @Override
        public void onSuccess(String s) {
            answer[0] = s;
        }
    };

    @Test
    public void aStoppedServerReachesOnError() {
        EasyHttp.get(AppUrl.Agreement + "0").execute(callBack);
        waitFor(() -> answer[1] != null);
        assertNull(answer[0]);
    }
}
