/*
 * Exercises the my page fragment hosted in a bare AppCompatActivity. It covers spreadsheet export
 * of saved records, logging out, the login link, the share and rate intents, config-driven rows
 * and the bundled protocol page. Each test builds the page, clicks a row and confirms a dialog
 * where one appears. It then checks intents from the application's started-activity queue, the
 * latest toast, AppConfigStore values or the files written. Records are saved through the Account
 * model before the page opens, and the export file is looked up by the path the page writes to.
 */
package com.calvoza.xingacount.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.act.module.LoginActivity;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.fragment.MyFg;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.calvoza.xingacount.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import java.util.Scanner;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    /**
     * Kept so that exportFile can reach the host's external files directory.
     */
    private AppCompatActivity host;

    /** The my page as MainActivity shows it: MyFg in an activity. */
    private View openMyPage() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFg fg = new MyFg();
        // commitNow attaches the fragment at once, so getView is not null when the method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fg).commitNow();
        idle();
        return fg.getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Intent nextStarted() {
        // The application's queue records starts made from the fragment and from its host alike.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(android.R.id.message) != null) {
            return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Saves one row stamped with the current time. The type is the string "0" or "1", and the
     * export test checks which label each one becomes.
     */
    private static void record(String type, String category, float amount, String remark) {
        Account account = new Account();
        account.setType(type);
        account.setCategroyName(category);
        account.setAmount(amount);
        account.setAccountdesc(remark);
        account.setCreatetime(System.currentTimeMillis());
        account.save();
    }

    private File exportFile() {
        // The export is named by today's formatted date and placed under export in the app's
        // external files directory.
        return new File(host.getExternalFilesDir(null) + "/export/" + DateUtils.formatDate(new Date()) + "账单.xls");
    }

    @Test
    public void exportWritesRecordsToXlsAndOpensIt() throws Exception {
        record("0", "餐饮", 12.5f, "午饭");
        record("1", "工资", 3000f, null);
        View page = openMyPage();
        click(page, R.id.tv_me_export);
        confirm();

        Intent view = nextStarted();
        // The export is opened with a view intent for the sheet's MIME type, through a content URI
        // rather than a file path.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.ms-excel", view.getType());
        assertEquals("content", view.getData().getScheme());

        Workbook book = Workbook.getWorkbook(exportFile());
        Sheet sheet = book.getSheet(0);
        assertEquals("账单", sheet.getName());
        // One header row plus the two saved records.
        assertEquals(3, sheet.getRows());
        String[] titles = {"序号", "名称", "金额", "类型", "创建时间", "备注"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], sheet.getCell(i, 0).getContents());
        }
        // Row order is not fixed, so the row holding the first category is found first and the
        // other record takes the remaining row.
        String first = sheet.getCell(1, 1).getContents().equals("餐饮") ? "1" : "2";
        String second = first.equals("1") ? "2" : "1";
        assertEquals("12.5", sheet.getCell(2, Integer.parseInt(first)).getContents());
        assertEquals("支出", sheet.getCell(3, Integer.parseInt(first)).getContents());
        assertEquals("午饭", sheet.getCell(5, Integer.parseInt(first)).getContents());
        assertEquals("工资", sheet.getCell(1, Integer.parseInt(second)).getContents());
        assertEquals("收入", sheet.getCell(3, Integer.parseInt(second)).getContents());
        // The creation time column starts with the same ten-character date the file name uses.
        assertEquals(DateUtils.formatDate(new Date()), sheet.getCell(4, 1).getContents().substring(0, 10));
        // Closing the workbook releases the file that jxl opened.
        book.close();
    }

    @Test
    public void exportWithoutRecordsToastsAndWritesNothing() {
        View page = openMyPage();
        click(page, R.id.tv_me_export);
        confirm();
        // With no saved records, the confirmed export shows a toast, writes no file and opens
        // nothing.
        assertEquals("暂无数据", toast());
        assertFalse(exportFile().exists());
        assertNull(nextStarted());
    }

    @Test
    public void logOutAfterConfirmClearsTheUser() {
        AppConfigStore store = AppConfigStore.getInstance();
        // A logged-in user is simulated by seeding the five keys the page reads. The page then
        // shows the nickname and the exit row.
        store.putString("uid", "7");
        store.putString("nickname", "小明");
        store.putString("username", "xiaoming");
        store.putString("openid", "qq-1");
        store.putString("headimg", "");
        View page = openMyPage();
        TextView nickname = page.findViewById(R.id.nickname);
        assertEquals("小明", nickname.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.line_exit_login).getVisibility());

        click(page, R.id.line_exit_login);
        confirm();
        // After confirming, every seeded key is removed, the nickname falls back to its default
        // label and the exit row hides.
        for (String key : new String[]{"uid", "nickname", "username", "openid", "headimg"}) {
            assertNull(key, store.getString(key));
        }
        assertEquals("登录/注册", nickname.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.line_exit_login).getVisibility());
    }

    @Test
    public void loggedOutPageHidesExitAndOpensLogin() {
        View page = openMyPage();
        // With no uid stored the exit row is hidden, and tapping the nickname starts
        // LoginActivity.
        assertEquals(View.GONE, page.findViewById(R.id.line_exit_login).getVisibility());
        click(page, R.id.nickname);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void shareAndRateAndHotRowFollowsConfig() {
        // A config with showhot "0" hides the hot row and its divider, and its shareurl becomes
        // the last line of the share text.
        AppConfigStore.getInstance().putString("app_config", "{\"showhot\":\"0\",\"shareurl\":\"https://example.com/dl\"}");
        View page = openMyPage();
        assertEquals(View.GONE, page.findViewById(R.id.line_hot_item).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.v_hot).getVisibility());
        click(page, R.id.tv_me_share);
        Intent chooser = nextStarted();
        // Sharing goes through a chooser that wraps a plain-text send intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("快来一起使用星记账app") && text.endsWith("\nhttps://example.com/dl"));

        click(page, R.id.tv_me_good);
        // The rate row opens the store's details page for the app's package id.
        assertEquals("market://details?id=com.calvoza.xingacount", nextStarted().getDataString());
    }

    @Test
    public void protocolRowShowsTheBundledPage() throws Exception {
        View page = openMyPage();
        click(page, R.id.tv_me_protocol);
        Intent intent = nextStarted();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        // Fragment key 1 selects the fragment that shows the protocol page inside ContentActivity.
        assertEquals(1, intent.getIntExtra("key_fragment", 0));

        Activity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        idle();
        android.webkit.WebView web = content.findViewById(R.id.webView);
        // The page is loaded from the bundled asset, and the asset itself carries the expected
        // title.
        assertEquals("file:///android_asset/protocol.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = content.getAssets().open("protocol.html")) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>用户协议</title>"));
        }
        // Robolectric's WebView does not render pages, so the title callback is fired by hand to
        // check that it reaches the title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", ((TextView) content.findViewById(R.id.general_title_tv)).getText().toString());
        // The menu icon in that bar closes the activity.
        content.findViewById(R.id.ac_main_menu_iv).performClick();
        assertTrue(content.isFinishing());
    }
}
