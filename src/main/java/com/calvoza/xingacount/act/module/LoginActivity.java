/*
 * Runs the sign-in screen. It offers a username and password form, a forgot-password dialog, and
 * icons that start Huawei ID, Xiaomi OAuth and QQ sign-in. The typed credentials go to the login
 * endpoint from onViewClicked. Huawei and Xiaomi accounts reach the same endpoint through
 * networkLogin, which sends the platform id, nickname and avatar. Huawei and QQ answers return
 * through onActivityResult, matched by request code, while Xiaomi futures run on a background
 * executor. Any successful login stores user fields in AppConfigStore, clears the FileOpenUtils
 * cache, posts a "login_success" MessageEvent on EventBus and finishes the activity.
 */
package com.calvoza.xingacount.act.module;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.calvoza.xingacount.utils.CryptoUtils;
import com.calvoza.xingacount.utils.FileOpenUtils;
import com.calvoza.xingacount.utils.HttpClient;
import com.calvoza.xingacount.utils.RequestParams;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.bean.XiaoMiResult;
import com.calvoza.xingacount.constants.Constants;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huawei.hms.common.ApiException;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.xiaomi.account.openauth.XiaomiOAuthFuture;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_go)
    Button btGo;
    @BindView(R.id.cv)
    CardView cv;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tv_find_pwd)
    TextView tv_find_pwd;
    /**
     * Loaded in initView and read by initListeners for the "click_send_date" entry, so initView
     * has to run first or getOrDefault is called on null.
     */
    Map<String, Object> appCache = null;
    /**
     * ResendCountdown writes to this button on every tick and on finish, so it must be assigned
     * before a countdown starts.
     */
    Button resendButton;
    ResendCountdown countdown;
    boolean loginBusy = false;
    long sendTimestamp = 0;
    /**
     * A cached pool lets each executeFuture call get its own thread instead of queuing behind a
     * running Xiaomi call.
     */
    Executor executor = Executors.newCachedThreadPool();
    /**
     * Created in initView and cancelled in onDestroy, which stops its background thread when the
     * screen goes away.
     */
    Timer timer;
    TimerTask timerTask;
    @BindView(R.id.iv_login_huawei)
    ImageView ivLoginHuawei;
    @BindView(R.id.iv_login_mi)
    ImageView ivLoginMi;
    @BindView(R.id.iv_login_meizu)
    ImageView ivLoginMeizu;
    @BindView(R.id.iv_login_qq)
    ImageView iv_login_qq;
    /**
     * 小米授权结果
     */
    XiaomiOAuthResults xiaomiAuth;
    /**
     * Only the task from the latest executeFuture call is kept, so onDestroy can cancel just that
     * one.
     */
    private AsyncTask loginTask;
    /**
     * Set in onCreate; the request callbacks and QqAuthCallback use it to finish the screen or to
     * build a UserInfo.
     */
    private Activity activity;
    @SuppressLint("HandlerLeak")
    Handler handler = new LoginHandler(this);
    /**
     * QQ用户信息查询
     */
    private UserInfo qqUserInfoClient = null;

    /**
     * 供后台任务回传小米登录结果
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_login);
        // Binding must come before initListeners, which sets listeners on the bound views.
        ButterKnife.bind(this);
        // initView has to precede initListeners because that method reads appCache.
        initView();
        initListeners();
        // mTencent is static, so only the first LoginActivity in the process creates it and later
        // instances reuse the same object.
        if (mTencent == null) {
            // 实例化mTencent，参数1是AppID, 参数2是上下文,参数3是目录，需与AndroidManifest.xml里的android:authorities参数一致
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.calvoza.xingacount.fileprovider");
        }

    }

    private void initView() {
        appCache = FileOpenUtils.getCache();
        timerTask = new ResendTimerTask(this);
        timer = new Timer();
    }

    /**
     * Builds the reset-password dialog once and reuses it on every tap, then attaches a click
     * handler to each third-party sign-in icon.
     */
    private void initListeners() {
        fab.setOnClickListener(new FabClickListener(this));
        View inflate = LayoutInflater.from(this).inflate(R.layout.reset_password_layout, null);
        AlertDialog builder = new AlertDialog.Builder(this).setMessage("系统将发送一份邮件到您的邮箱中，请注意查收")
                .setView(inflate)
                .setPositiveButton("发送", null)
                .setNegativeButton("取消", new CancelClickListener(this)).create();
        EditText ed_email = inflate.findViewById(R.id.ed_email);
        TextView tv_error = inflate.findViewById(R.id.tv_error);
        // Both times are in seconds, and a missing "click_send_date" counts as 0. For example, a
        // send stored at 1000 with now at 1025 gives end = 60 - 25 = 35. These values are computed
        // once here, not each time the dialog is shown.
        Long stsTime = System.currentTimeMillis() / 1000;
        Long agoTime = (Long) appCache.getOrDefault("click_send_date", 0L);
        Long end = 60L - (stsTime - agoTime);
        builder.setOnShowListener(new DialogShowListener(this, agoTime, end, builder, ed_email, tv_error));
        //点击了忘记密码
        tv_find_pwd.setOnClickListener(v -> {
            builder.show();
        });
        // ==================华为第三方登录 start==================
        ivLoginHuawei.setOnClickListener(v -> {
            // 请求用户登录华为帐号并授权。
            final HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                    .setIdToken()
                    .createParams();
            final HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(LoginActivity.this, authParams);
            // Request code 8888 is what onActivityResult matches to parse the Huawei account.
            // setIdToken above asks for an ID token in that result.
            startActivityForResult(authService.getSignInIntent(), 8888);
        });
        // ==================华为第三方登录 END==================
        // ==================小米第三方登录 start==================
        ivLoginMi.setOnClickListener(v -> {
            // Requests a Xiaomi access token with an empty scope array and the confirmation screen
            // kept. The returned future is handed to executeFuture so it resolves on the
            // background executor.
            XiaomiOAuthorize authManager = new XiaomiOAuthorize();
            authManager.setAppId(Constants.APP_ID);
            authManager.setRedirectUrl("http://xiaomi.com");
            authManager.setScope(new int[0]);
            authManager.setSkipConfirm(false);
            XiaomiOAuthFuture<XiaomiOAuthResults> future = authManager.startGetAccessToken(LoginActivity.this);
            executeFuture(future);
        });
        // ==================小米第三方登录 END==================
        // ==================魅族第三方登录 START==================
        ivLoginMeizu.setOnClickListener(v -> {

        });
        // ==================魅族第三方登录 END==================

        // ==================QQ第三方登录 START==================
        iv_login_qq.setOnClickListener(v -> {
            // Falls back to a toast when QQ is not installed. Otherwise login with scope "all"
            // reports to qqLoginListener, and the activity result for codes 11101 or 10102 is
            // routed to that same listener.
            if (mTencent.isQQInstalled(activity)) {
                mTencent.login(this, "all", qqLoginListener, true);
            } else {
                ToastUtils.showShort("请先安装QQ");
            }
        });
        // ==================QQ第三方登录 END==================
    }

    /**
     * One QqLoginCallback instance is shared by mTencent.login and Tencent.onActivityResultData,
     * so both paths report to the same object.
     */
    IUiListener qqLoginListener = new QqLoginCallback(this);

    /**
     * QQ用户回调
     */
    class QqAuthCallback implements IUiListener {
        @Override
        public void onComplete(Object o) {
            // Two cases are rejected with the same toast: a null response and a JSON object with
            // no keys.
            if (o == null) {
                ToastUtils.showShort("返回为空 登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) o;
            if (jsonResponse != null && jsonResponse.length() == 0) {
                ToastUtils.showShort("返回为空 登录失败");
                return;
            }
            // UserInfo is built from the static mTencent's current QQ token, so the token must
            // already be set on that instance.
            qqUserInfoClient = new UserInfo(activity, LoginActivity.mTencent.getQQToken());
            loadUserInfo(jsonResponse);
            fetchQqUserInfo(jsonResponse);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("onError: " + uiError.errorDetail);
        }

        @Override
        public void onCancel() {

        }

        protected void loadUserInfo(JSONObject response) {
            throw null;
        }
    }

    /**
     * Does nothing unless mTencent exists and reports a valid session. Otherwise it requests the
     * QQ profile and passes the original login response into QqUserInfoListener, which receives
     * the reply.
     */
    private void fetchQqUserInfo(JSONObject info) {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new QqUserInfoListener(this, info);
            qqUserInfoClient = new UserInfo(this, mTencent.getQQToken());
            qqUserInfoClient.getUserInfo(listener);
        }
    }


    public static Tencent mTencent;

    /**
     * Copies the token, expiry and openid into mTencent only when all three are non-empty. A
     * missing key throws JSONException; that exception, like any other here, is caught and
     * ignored, leaving the session unchanged.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            final String token = jsonObject.getString("access_token");
            final String expires = jsonObject.getString("expires_in");
            final String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 区分不同平台的登录返回code:<br/>
     * 华为：8888;<br/>
     * QQ:11101、10102;<br/>
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8888) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            // On success the unionId becomes the server username, and the openId becomes the
            // password after networkLogin hashes it.
            if (authHuaweiIdTask.isSuccessful()) {
                // 登录成功。
                final AuthHuaweiId huaweiAccount = authHuaweiIdTask.getResult();
                String unionId = huaweiAccount.getUnionId();
                String openId = huaweiAccount.getOpenId();
                String nickName = huaweiAccount.getDisplayName();
                String photoUriString = huaweiAccount.getAvatarUriString();

                networkLogin(unionId, openId, nickName, photoUriString);

            } else {
                // 登录失败。
                Log.e("TAG", "sign in failed : " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
            }


        } else if (requestCode == 11101 || requestCode == 10102) {
            // The Tencent SDK parses the returned intent and dispatches the outcome to
            // qqLoginListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
    }


    /**
     * Logs in with a third-party identity: the platform id is the username and the SHA-256 of
     * openId is the password, so one account always sends the same credentials. The result lambda
     * runs when the request completes.
     */
    public void networkLogin(String username, String openId, String nickName, String photoUriString) {
        RequestParams requestParams = HttpClient.getInstance().createParams("https://203.0.113.10:8080/app-service/userlogin/login");
        requestParams.put("username", username);
        requestParams.put("password", CryptoUtils.sha256(openId));
        requestParams.put("nickname", nickName);
        requestParams.put("headimg", photoUriString);
        HttpClient.getInstance().request(requestParams, result -> {
            // Code 200 means success, and data carries the uid string. The stored openid is the
            // same hash that was sent as the password.
            if (result.getCode() == 200) {
                String uid = result.getData();

                AppConfigStore.getInstance().putString("nickname", nickName);
                AppConfigStore.getInstance().putString("username", username);
                AppConfigStore.getInstance().putString("openid", CryptoUtils.sha256(openId));
                AppConfigStore.getInstance().putString("headimg", photoUriString);
                AppConfigStore.getInstance().putString("uid", uid);
                // The cache is cleared after the profile is saved; then EventBus notifies
                // subscribers before the activity finishes.
                FileOpenUtils.clearCache();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessage("login_success");
                EventBus.getDefault().post(messageEvent);
                activity.finish();
                ToastUtils.showShort("登录成功");
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        });
    }


    /**
     * 运行小米登录任务
     */
    @SuppressLint("StaticFieldLeak")
    private <V> void executeFuture(final XiaomiOAuthFuture<V> future) {
        // Running on the cached pool rather than AsyncTask's default serial executor means a new
        // call does not wait behind a running one.
        loginTask = new FutureLoginTask(this, future).executeOnExecutor(executor);
    }


    /**
     * Handles two kinds of string. One containing both "accessToken" and "macKey" is taken as a
     * token result and starts a /user/profile call with the tokens in xiaomiAuth, so xiaomiAuth
     * must be set by then. Any other string is parsed as JSON into XiaoMiResult.
     */
    void handleXiaomiResult(String str) {
        Log.d("logd", "----" + str);

        if (str.contains("accessToken") && str.contains("macKey")) {
            final XiaomiOAuthorize authManager = new XiaomiOAuthorize();
            final XiaomiOAuthFuture<String> future = authManager.callOpenApi(this, Constants.APP_ID, "/user/profile",
                    xiaomiAuth.getAccessToken(), xiaomiAuth.getMacKey(), xiaomiAuth.getMacAlgorithm());

            executeFuture(future);
            return;
        }

        // Strings that are not JSON are dropped without any message.
        if (!FileOpenUtils.isJson(str)) {
            return;
        }
        Gson gson = new Gson();
        XiaoMiResult xiaomiResult = gson.fromJson(str, XiaoMiResult.class);
        if (ObjectUtils.isEmpty(xiaomiResult)) {
            return;
        }
        // Only a result field of "ok" continues. The unionId fills both the username and openId,
        // so the password sent is the SHA-256 of the unionId.
        if (ObjectUtils.equals(xiaomiResult.getResult(), "ok")) {
            networkLogin(xiaomiResult.getData().getUnionId(), xiaomiResult.getData().getUnionId(), xiaomiResult.getData().getMiliaoNick(), xiaomiResult.getData().getMiliaoIcon());
        }

    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen calls onRestart, then onStart and onResume, so the button
        // hidden here is shown again in onResume during the same return.
        fab.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onResume() {
        super.onResume();
        fab.setVisibility(View.VISIBLE);
    }

    /**
     * 发送验证码重新计时类
     */
    class ResendCountdown extends CountDownTimer {
        public ResendCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables the button, greys it and shows whole seconds left. For example,
         * 45,600 ms remaining shows 45 because of integer division.
         */
        @Override
        public void onTick(long istartMillis) {
            resendButton.setClickable(false);
            resendButton.setTextColor(Color.parseColor("#999999"));
            resendButton.setText("重新发送(" + istartMillis / 1000 + "秒)");
        }

        @Override
        public void onFinish() {
            // Restores the label, clickability and blue colour that onTick changed.
            resendButton.setText("重新发送");
            resendButton.setClickable(true);
            resendButton.setTextColor(Color.parseColor("#397FDF"));
        }
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        // Both fields are trimmed, so input of only spaces counts as empty. The password is sent
        // only as its SHA-256 hash.
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (ObjectUtils.isEmpty(username)) {
            ToastUtils.showShort("用户名不能为空");
            return;
        }
        if (ObjectUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        RequestParams requestParams = HttpClient.getInstance().createParams("https://203.0.113.10:8080/app-service/userlogin/login");
        requestParams.put("username", username);
        requestParams.put("password", CryptoUtils.sha256(password));
        HttpClient.getInstance().request(requestParams, result -> {
            // Unlike networkLogin, this path stores only uid and the username, saved as nickname.
            if (result.getCode() == 200) {
                String uid = result.getData();
                AppConfigStore.getInstance().putString("uid", uid);
                AppConfigStore.getInstance().putString("nickname", username);

                ToastUtils.showShort("登录成功");
                FileOpenUtils.clearCache();
                // 发个消息通知成功登录
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessage("login_success");
                EventBus.getDefault().post(messageEvent);
                activity.finish();
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing false to cancel below only marks the task as cancelled. A running doInBackground
        // keeps going, and AsyncTask then calls onCancelled instead of onPostExecute.
        timer.cancel();
        // 取消后台任务
        if (loginTask != null && !loginTask.isCancelled()) {
            // 不中断正在执行的任务
            loginTask.cancel(false);
        }
    }

}
