/*
 * Runs the register, password login, third-party login and password-reset flows against a local
 * stub server started for each test. Each test points the app at the stub through a system
 * property and types into the activity forms. It then waits, idling the main looper, until a
 * network reply shows up as a finished activity, a toast or a changed button. Results are read
 * from toasts, from the values kept in AppConfigStore, and from messages this test collects off
 * the default EventBus.
 */
package com.calvoza.xingacount.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.module.LoginActivity;
import com.calvoza.xingacount.act.module.RegisterActivity;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.xiaomi.account.openauth.XiaomiOAuthResults;
import com.xiaomi.account.openauth.XiaomiOAuthorize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The stub is started fresh in setUp, so users registered in one test are unknown to the next.
     */
    private StubServer server;
    /**
     * Holds the message of each MessageEvent posted while this instance is registered. It starts
     * empty for every new test instance.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the stub take any free port. The property carries that port and is set
        // before any activity is built.
        server = StubServer.start(0);
        System.setProperty("xingacount.server", "http://127.0.0.1:" + server.getPort());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus outlives the test instance, so it is unregistered here to keep later
        // tests' events out of this list.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMessage());
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds, idling the main looper each round so
     * callbacks posted by network threads run. The final assertion fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 250 && !done.getAsBoolean(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null && view.findViewById(android.R.id.message) != null) {
            return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills the form's fields in order (user name, password[, repeat]) and presses its go button. */
    private static void submit(Activity activity, String... values) {
        // Values are matched to these ids by position, so two values suit the login form and three
        // suit the register form.
        int[] ids = {R.id.et_username, R.id.et_password, R.id.et_repeatpassword};
        for (int n = 0; n < values.length; n++) {
            ((EditText) activity.findViewById(ids[n])).setText(values[n]);
        }
        activity.findViewById(R.id.bt_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String stored(String key) {
        return AppConfigStore.getInstance().getString(key);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(register, "xiaoming", "secret1", "secret2");
        // The mismatch is caught on the click itself, so no wait is needed before reading the
        // toast.
        assertEquals("两次密码不一致", toast());
        submit(register, "xiaoming", "secret1", "secret1");
        // A successful registration closes the register page.
        await(register::isFinishing);
        assertEquals("注册成功", toast());

        Activity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(again, "xiaoming", "other", "other");
        // The stub already holds this user name, so the reply is an error toast and the page stays
        // open.
        await(() -> "用户名已存在".equals(toast()));
        assertFalse(again.isFinishing());

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "xiaoming", "secret1");
        // A successful login finishes the page, stores the nickname and a uid, and posts
        // login_success on the bus.
        await(login::isFinishing);
        assertEquals("xiaoming", stored("nickname"));
        assertNotEquals(null, stored("uid"));
        assertTrue(events.contains("login_success"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(register, "xiaohong", "secret1", "secret1");
        await(register::isFinishing);

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, "xiaohong", "wrong");
        await(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A refused login stores no uid and posts no event.
        assertNull(stored("uid"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void thirdPartyLogins() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_login_qq).performClick();
        // The app is not installed under Robolectric, so the first icon only shows a toast.
        assertEquals("请先安装QQ", toast());

        ShadowActivity shadow = shadowOf(login);
        login.findViewById(R.id.iv_login_huawei).performClick();
        // The Huawei icon starts sign-in for a result. A cancelled result leaves the login page
        // open.
        Intent signIn = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());

        login.findViewById(R.id.iv_login_huawei).performClick();
        // A successful result carries an AuthHuaweiId. Its display name becomes the nickname and
        // its union id becomes the stored user name.
        Intent result = new Intent().putExtra(HuaweiIdAuthManager.EXTRA_ACCOUNT,
                new AuthHuaweiId("hw-union-1", "hw-open-1", "华为用户", "http://img/1.png"));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        await(login::isFinishing);
        assertEquals("华为用户", stored("nickname"));
        assertEquals("hw-union-1", stored("username"));
        assertNotEquals(null, stored("uid"));
        assertTrue(events.contains("login_success"));

        // Seeds the Xiaomi authorize call with a token and the profile reply it returns, and the
        // nick and union id from that JSON end up as nickname and user name. The account is
        // cleared afterwards so other tests do not inherit it.
        XiaomiOAuthorize.setAccount(new XiaomiOAuthResults("mi-token", "mi-key", "HmacSHA1"),
                "{\"result\":\"ok\",\"data\":{\"unionId\":\"mi-union-1\",\"miliaoNick\":\"米粉\"}}");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.iv_login_mi).performClick();
        await(again::isFinishing);
        XiaomiOAuthorize.setAccount(null, null);
        assertEquals("米粉", stored("nickname"));
        assertEquals("mi-union-1", stored("username"));
    }

    @Test
    public void resetMailIsSentOncePerMinute() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_find_pwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset link opens an AlertDialog holding an email field, an error line and a send
        // button.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText email = dialog.findViewById(R.id.ed_email);
        TextView error = dialog.findViewById(R.id.tv_error);
        Button send = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        email.setText("not-an-email");
        send.performClick();
        // A malformed address shows the error line and sends nothing.
        assertEquals(View.VISIBLE, error.getVisibility());

        email.setText("ming@example.com");
        send.performClick();
        // After a send, the button is relabelled with a countdown, the error hides, the dialog
        // stays open, and the stub has recorded the address once.
        await(() -> send.getText().toString().startsWith("重新发送("));
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(dialog.isShowing());
        assertEquals(List.of("ming@example.com"), server.getResetEmails());

        // A second press while the countdown runs shows the error again, and the stub still holds
        // one request.
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(1, server.getResetEmails().size());
    }
}
