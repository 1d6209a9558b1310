/*
 * Feedback screen that takes a problem description and a contact detail and posts both to a
 * feedback endpoint through HttpClient. On creation it parses the app config JSON held in
 * AppConfigStore, which decides whether the contact e-mail row is shown. Submissions are guarded
 * by the canSubmit flag. The flag is cleared when a request is sent and set again only after a
 * non-200 result, so one screen sends at most one accepted feedback. A 200 result closes the
 * activity. Tapping the e-mail copies a fixed address to the clipboard.
 */
package com.calvoza.xingacount.act.module;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.calvoza.xingacount.utils.HttpClient;
import com.calvoza.xingacount.utils.StatusBarUtils;
import com.calvoza.xingacount.bean.AppConfig;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import com.calvoza.xingacount.utils.RequestParams;

public class FeedBackAct extends AppCompatActivity {

    TextView tvSubmit;
    EditText etProblem;
    EditText etRelation;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvEmail;
    TextView tvEmailLabel;
    private Unbinder unbinder;
    Activity activity;
    /**
     * Starts true and is set false while a request is in flight or after it succeeded. It returns
     * to true only on a failed result.
     */
    boolean canSubmit = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        unbinder = ButterKnife.bind(this);
        setContentView(R.layout.activity_feedback);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#008577"));
        tvSubmit = findViewById(R.id.tv_submit);
        etProblem = findViewById(R.id.et_problem);
        etRelation = findViewById(R.id.et_relation);
        ivBack = findViewById(R.id.iv_back);
        tvTitle =findViewById(R.id.tv_title);
        tvEmail = findViewById(R.id.tv_email);
        tvEmailLabel = findViewById(R.id.tv_email_label);
        tvTitle.setText("意见反馈");
        // The config is read as JSON stored under the key "app_config" and mapped onto AppConfig
        // by Gson.
        String appConfigStr = AppConfigStore.getInstance().getString("app_config");
        Gson gson = new Gson();
        AppConfig appConfig = gson.fromJson(appConfigStr, AppConfig.class);
        // The contact e-mail is only shown when the remote config enables it
        if (StringUtils.equals(appConfig.getShowEmail(),"1")){
            tvEmail.setVisibility(View.VISIBLE);
            tvEmailLabel.setVisibility(View.VISIBLE);
        } else {
            tvEmail.setVisibility(View.GONE);
            tvEmailLabel.setVisibility(View.GONE);
        }
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvSubmit.setOnClickListener(view -> {
            // Taps made while the request is pending end here with a toast instead of sending a
            // second request.
            if (!canSubmit){
                ToastUtils.showShort("不能重复提交");
                return;
            }
            // Both inputs are trimmed, so a field that holds only spaces, such as "   ", becomes
            // "" and fails the empty checks below.
            String problem = etProblem.getText().toString().trim();
            String relation = etRelation.getText().toString().trim();
            // The problem is checked before the contact field, so only the first missing field
            // produces a toast.
            if (StringUtils.isEmpty(problem)){
                ToastUtils.showShort("反馈内容不能为空");
                return;
            }
            if (StringUtils.isEmpty(relation)){
                ToastUtils.showShort("联系方式不能空");
                return;
            }
            RequestParams requestParams = HttpClient.getInstance().createParams("https://203.0.113.10:8080/appservice-1.0.0/feedback/add");
            requestParams.put("problem", problem);
            requestParams.put("relation", relation);
            // The flag is cleared before the request is issued, so the guard above rejects repeat
            // taps for the whole time the request is outstanding.
            canSubmit = false;
            // The callback uses the stored activity reference to finish on code 200. Any other
            // code shows the server's message and allows another attempt.
            HttpClient.getInstance().request(requestParams, result -> {
                if (result.getCode() == 200){
                    ToastUtils.showShort("提交成功");
                    activity.finish();
                } else {
                    ToastUtils.showShort(result.getMessage());
                    canSubmit = true;
                }
            });
        });
        tvEmail.setOnClickListener(view -> {
            // setText replaces whatever the user currently has on the clipboard with the fixed
            // address.
            ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            String email="feedback@contact.example";
            cmb.setText(email);
            ToastUtils.showShort("复制成功");
        });
    }
}
