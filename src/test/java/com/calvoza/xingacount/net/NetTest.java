/*
 * Checks the screens that talk to the server: the quotes tab with paging, feedback posting, update
 * checks, and the HTTP client's handling of account calls. One stub server serves the whole class,
 * so its stored feedback and users carry over between tests. The await helper polls and idles the
 * main looper until a reply's effect is visible. Toasts are read after idling, and list rows are
 * read by scrolling them into view.
 */
package com.calvoza.xingacount.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.MainActivity;
import com.calvoza.xingacount.act.module.FeedBackAct;
import com.calvoza.xingacount.utils.HttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.calvoza.xingacount.utils.RequestParams;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * Shared by every test in the class, so tests read its feedback count before posting instead
     * of assuming it is empty.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("xingacount.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 250 rounds of 20 ms, about five seconds, idling between checks so posted
     * callbacks run. The assertion fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 250 && !done.getAsBoolean(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The latest toast's text (blankj's toasts carry it in their own view). */
    private static String toast() {
        // Idles first so that a toast posted from a callback is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        if (view != null && view.findViewById(android.R.id.message) != null) {
            return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String pageText(RecyclerView rv, int position) {
        // Scrolling and then idling makes the list lay out and bind the row, whose view is itself
        // a TextView.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.getLayoutManager().findViewByPosition(position)).getText().toString();
    }

    @Test
    public void quotesTabShowsBuiltInQuotesThenTheServersAndMoreOnScroll() throws Exception {
        // This is the same file the stub serves, read in order so rows can be matched to its
        // lines.
        List<String> served = Files.readAllLines(Paths.get("stubs/stubserver/quotes.txt"), StandardCharsets.UTF_8);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_movestate).performClick();
        RecyclerView rv = activity.findViewById(R.id.rv_page);
        // Three built-in quotes come first, then the first page of five from the server.
        await(() -> rv.getAdapter().getItemCount() == 3 + 5);
        // Position 2 is the last built-in quote and position 3 is the first served line.
        assertTrue(pageText(rv, 2).startsWith("有时候我们需要的不是一碗鸡汤"));
        assertEquals(served.get(0), pageText(rv, 3));

        rv.smoothScrollToPosition(7);
        await(() -> rv.getAdapter().getItemCount() == 3 + 10);
        assertEquals(served.get(5), pageText(rv, 8));
    }

    @Test
    public void feedbackIsPostedOnceAndClosesThePage() throws Exception {
        FeedBackAct activity = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        int before = server.getFeedback().size();
        ((EditText) activity.findViewById(R.id.et_problem)).setText("图表页月份不对");
        ((EditText) activity.findViewById(R.id.et_relation)).setText("qq 10001");
        // A second press before the reply shows the repeat-submit toast, checked as either a plain
        // toast or a custom-view toast.
        activity.findViewById(R.id.tv_submit).performClick();
        activity.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("不能重复提交") || ShadowToast.showedCustomToast("不能重复提交", android.R.id.message));

        // Once the reply arrives, the page closes with a success toast, and the stub holds exactly
        // one new entry with both typed fields.
        await(activity::isFinishing);
        assertEquals("提交成功", toast());
        List<Map<String, String>> feedback = server.getFeedback();
        assertEquals(before + 1, feedback.size());
        assertEquals("图表页月份不对", feedback.get(before).get("problem"));
        assertEquals("qq 10001", feedback.get(before).get("relation"));
    }

    @Test
    public void feedbackRefusesEmptyFields() {
        FeedBackAct activity = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();
        // Empty problem text is refused first, then an empty contact field, and the page stays
        // open.
        assertEquals("反馈内容不能为空", toast());
        ((EditText) activity.findViewById(R.id.et_problem)).setText("闪退");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("联系方式不能空", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void mainScreenShowsTheNewerVersionWithItsNotes() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A version dialog appears on launch once the stub's reply arrives, titled with 1.1.0 and
        // carrying its notes.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.1.0版本？", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("修复图表的月份统计"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void upToDateAppShowsNoDialogAndTheMyPageSaysSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the installed version to the one the stub offers means the check finds nothing
        // newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update row sits on the my page inside MainActivity. It shows an up-to-date toast and
        // no dialog appears.
        activity.findViewById(R.id.tv_me_update).performClick();
        await(() -> "已是最新版本".equals(toast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void codeUrlsReachTheSettingAndTheServerChecksPasswords() throws Exception {
        List<HttpClient.HttpResult> results = new ArrayList<>();
        String[][] calls = {{"register", "amy", "pw1"}, {"register", "amy", "pw2"}, {"login", "amy", "pw2"}, {"login", "amy", "pw1"}};
        for (String[] call : calls) {
            // Each call names a full URL on another host, so replies arriving at all show the
            // client sends the path to the server set by the property.
            RequestParams params = HttpClient.getInstance().createParams("https://203.0.113.10:8080/app-service/userlogin/" + call[0]);
            params.put("username", call[1]);
            params.put("password", call[2]);
            HttpClient.getInstance().request(params, results::add);
            // Computed before the wait because results grows inside the callback, and the lambda
            // needs a fixed target.
            int expected = results.size() + 1;
            await(() -> results.size() == expected);
        }
        // Registering succeeds and a repeat registration is refused for the taken name. Login with
        // the second password is refused, and login with the first succeeds with the same data the
        // registration returned.
        assertEquals(200, results.get(0).getCode());
        assertEquals("用户名已存在", results.get(1).getMessage());
        assertEquals("用户名或密码错误", results.get(2).getMessage());
        assertEquals(200, results.get(3).getCode());
        assertEquals(results.get(0).getData(), results.get(3).getData());
    }
}
