/*
 * Lets the user write a script with a title and content, either new or prefilled for editing, and
 * posts it to the server. The intent extra "id" picks the mode: -1 or absent means create, while
 * any other value means edit and also fills both fields from the "title" and "content" extras.
 * Live character counters track both fields, and the commit click checks that neither is empty.
 * save then sends a JSON body to one of two endpoints and closes the screen only when the reply
 * code is 200.
 */
package com.example.teleprompter.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.teleprompter.R;
import com.example.teleprompter.base.AppUrl;
import com.example.teleprompter.base.BaseActivity;
import com.example.teleprompter.bean.LoginBean;
import com.gyf.immersionbar.ImmersionBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONObject;

public class CreateWordActivity extends BaseActivity {

    @BindView(R.id.include_title)
    TextView title;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_size)
    TextView tvTitleSize;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_size)
    TextView tvContentSize;

    //编辑时的台词id，新建为-1
    int id = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_create_word;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", -1);
        title.setText(id == -1 ? "新建台词" : "编辑台词");
        // The watchers are attached before the fields are prefilled below, so the counters show
        // the edited text's length from the start; for example, prefilled content of 120
        // characters shows "120字".
        etTitle.addTextChangedListener(new SizeWatcher(tvTitleSize));
        etContent.addTextChangedListener(new SizeWatcher(tvContentSize));
        if (id != -1) {
            etTitle.setText(getIntent().getStringExtra("title"));
            etContent.setText(getIntent().getStringExtra("content"));
        }
    }

    @Override
    protected void initListen() {

    }

    @OnClick({R.id.include_back, R.id.tv_commit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.include_back:
                FinishActivity();
                break;
            case R.id.tv_commit:
                // Only a truly empty field is rejected; text made only of spaces passes the check
                // and is saved.
                if (etTitle.getText().toString().equals("")) {
                    ToastShort("请输入标题");
                    return;
                }
                if (etContent.getText().toString().equals("")) {
                    ToastShort("请输入台词内容");
                    return;
                }
                save();
                break;
        }
    }

    /**
     * 新台词保存，已有台词更新
     */
    private void save() {
        HashMap<String, Object> params = new HashMap<>();
        // The id key goes into the body only when editing, so a new script's body carries just
        // title, content and accountId.
        if (id != -1) {
            params.put("id", id);
        }
        params.put("title", etTitle.getText().toString());
        params.put("content", etContent.getText().toString());
        params.put("accountId", mmkv.decodeString("accountId"));
        JSONObject jsonObject = new JSONObject(params);
        // The same id picks the endpoint, -1 going to SaveWord and anything else to ChangeWord.
        // The stored token is sent as the Authorization header as is, with nothing added in front.
        EasyHttp.post(id == -1 ? AppUrl.SaveWord : AppUrl.ChangeWord)
                .headers("Authorization", mmkv.decodeString("token"))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastShort("保存失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Only the reply's code and msg are read. Any code other than 200 shows
                        // the server's msg and leaves the screen open with the text intact.
                        LoginBean loginBean = JSON.parseObject(s, LoginBean.class);
                        if (loginBean.getCode() == 200) {
                            ToastShort("保存成功");
                            finish();
                        } else {
                            ToastShort(loginBean.getMsg());
                        }
                    }
                });
    }

    /**
     * After every edit, writes the watched text's current length followed by "字" into the given
     * label; typing three characters gives "3字".
     */
    private static class SizeWatcher implements TextWatcher {
        private final TextView sizeView;

        SizeWatcher(TextView sizeView) {
            this.sizeView = sizeView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            sizeView.setText(s.length() + "字");
        }
    }
}
