/*
 * Robolectric tests of recording an account entry in AddAccountActivity. Each test seeds LitePal
 * records with saved, opens the screen with add, and drives it through grid tiles, the remark
 * dialog and the on-screen KeyboardView. It then checks the rows in the database, the toasts, and
 * the totals MainActivity shows. The main looper is idled after every step, so work the screen
 * posts has run before anything is asserted.
 */
package com.calvoza.xingacount.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.MainActivity;
import com.calvoza.xingacount.act.module.AddAccountActivity;
import com.calvoza.xingacount.act.module.AddSortActivity;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.IncomeGridViewBean;
import com.calvoza.xingacount.custom.RemarkDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * One day in milliseconds, 86,400,000. Because DAY is a long, products such as 40 * DAY
     * (3,456,000,000) are computed in long and do not overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Runs the tasks queued on the main looper, so posted UI work and any resulting toasts or
     * dialogs exist before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity add(Intent intent) {
        // setup() takes the activity through create, start and resume, and the idle afterwards
        // lets work posted during startup finish.
        Activity activity = Robolectric.buildActivity(AddAccountActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Carries no extras; tests add "accountType" to choose the income page and "edit_id" to open
     * an existing record.
     */
    private static Intent addIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class);
    }

    /** Presses keys on the screen's keyboard: digits and '.', 'D' delete, '=' done. */
    private static void type(Activity activity, String keys) {
        // For each character, presses every key whose first code matches: the DELETE key for 'D',
        // the DONE key for '=', and otherwise the character's own value (for example '5' gives
        // 53). A character with no matching key is skipped silently. For "25=" the keys 2, 5 and
        // DONE are pressed in that order.
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        for (char c : keys.toCharArray()) {
            int code = c == 'D' ? Keyboard.KEYCODE_DELETE : c == '=' ? Keyboard.KEYCODE_DONE : c;
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (key.codes[0] == code) {
                    // A down and an up event 50 ms apart at the key's centre make KeyboardView
                    // treat the touch as a press of that key.
                    float x = key.x + key.width / 2f;
                    float y = key.y + key.height / 2f;
                    long t = SystemClock.uptimeMillis();
                    keyboard.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                    keyboard.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                    idle();
                }
            }
        }
    }

    /**
     * Stores one record directly through LitePal, bypassing the screen. Its create time is in
     * milliseconds and its update time is a Date of the same instant, so both fall on the same
     * day.
     */
    private static Account saved(String type, float amount, String name, long time) {
        Account a = new Account();
        a.setType(type);
        a.setAmount(amount);
        a.setCategroyName(name);
        a.setCreatetime(time);
        a.setUpdatetime(new Date(time));
        a.save();
        return a;
    }

    /** The latest toast's text (blankj's toasts carry it in their own view). */
    private static String toast() {
        // Idles first so that a toast posted by the last action has been shown. The text is read
        // from the message view inside the toast's own view when there is one, and otherwise from
        // ShadowToast, which also covers there being no toast at all.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        if (view != null && view.findViewById(android.R.id.message) != null) {
            return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void clickTile(GridView grid, int position) {
        // Passes a null view and uses the position as the id. This is enough to fire the grid's
        // item-click listener, as a tap would.
        grid.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void expenseIsSavedAndCountedInThisMonthsSpending() {
        long now = System.currentTimeMillis();
        // An income of 1000 dated now and an expense of 30 dated 40 days ago. Neither should count
        // toward this month's spending: the first is income, and the second is more than a month
        // old.
        saved("1", 1000f, "工资", now);
        saved("0", 30f, "交通", now - 40 * DAY);

        Activity activity = add(addIntent());
        // Tile 1 of the expense grid is expected to be the shopping category (购物), whose icon
        // resource is cls_shopping.
        clickTile(activity.findViewById(R.id.gv_class_income), 1);
        type(activity, "25=");

        // A non-zero amount followed by DONE saves the record and closes the screen.
        assertTrue(activity.isFinishing());
        Account account = LitePal.where("amount = 25").findFirst(Account.class);
        assertEquals("0", account.getType());
        assertEquals("购物", account.getCategroyName());
        assertEquals("cls_shopping", account.getPicres());

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Only the new 25 expense is expected in this month's outlay.
        assertEquals("¥ 25.0", ((TextView) main.findViewById(R.id.fg_bill_outlay)).getText().toString());
        // Two items are expected after one record dated 40 days back plus two records dated now.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_today_list)).getAdapter().getItemCount());
    }

    @Test
    public void incomePageSavesTypeOneWithRemark() {
        // accountType "1" should open the screen with the income radio button checked.
        Activity activity = add(addIntent().putExtra("accountType", "1"));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_income)).isChecked());

        activity.findViewById(R.id.tv_remark_income).performClick();
        RemarkDialog dialog = (RemarkDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText("年终");
        // The IME DONE action on the remark field should close the dialog and keep its text, which
        // is later saved as accountdesc.
        dialog.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(dialog.isShowing());

        type(activity, "800.5=");

        List<Account> all = LitePal.findAll(Account.class);
        assertEquals(1, all.size());
        assertEquals("1", all.get(0).getType());
        assertEquals(800.5f, all.get(0).getAmount(), 0.001f);
        // No tile was clicked, so the saved category is expected to be the income page's default,
        // 工资.
        assertEquals("工资", all.get(0).getCategroyName());
        assertEquals("年终", all.get(0).getAccountdesc());
    }

    @Test
    public void editUpdatesTheSameRecord() {
        long time = System.currentTimeMillis() - 3 * DAY;
        Account old = saved("0", 30f, "交通", time);

        // edit_id loads the existing record, so its amount is expected to appear in the field as
        // "30.0".
        Activity activity = add(addIntent().putExtra("edit_id", old.getId()).putExtra("accountType", "0"));
        assertEquals("30.0", ((TextView) activity.findViewById(R.id.et_count)).getText().toString());
        // Four deletes clear the four characters of "30.0" before 45 is typed. The test expects
        // the same single row to be updated, keeping its category and original create time.
        type(activity, "DDDD45=");

        List<Account> all = LitePal.findAll(Account.class);
        assertEquals(1, all.size());
        assertEquals(45f, all.get(0).getAmount(), 0.001f);
        assertEquals("交通", all.get(0).getCategroyName());
        assertEquals(time, all.get(0).getCreatetime());
    }

    @Test
    public void customCategoryShowsInItsPagesGrid() {
        Activity activity = add(addIntent());
        GridView grid = activity.findViewById(R.id.gv_class_income);
        int defaults = grid.getAdapter().getCount();
        // The last tile is expected to be the add-category tile, which starts AddSortActivity
        // instead of choosing a category.
        clickTile(grid, defaults - 1);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddSortActivity.class.getName(), intent.getComponent().getClassName());
        Activity sort = Robolectric.buildActivity(AddSortActivity.class, intent).setup().get();
        idle();
        RecyclerView list = sort.findViewById(R.id.mRvSort);
        // The RecyclerView creates its child rows only when laid out, so it is measured and laid
        // out at 800 by 1200 by hand before its first row is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        list.getChildAt(0).performClick();
        idle();

        assertTrue(sort.isFinishing());
        assertEquals("已添加分类:宠物", toast());
        // The grid reference belongs to the add screen, which is still open, so the new category
        // must reach that existing grid. It is expected to be inserted just before the trailing
        // 自定义 tile.
        assertEquals(defaults + 1, grid.getAdapter().getCount());
        assertEquals("宠物", ((IncomeGridViewBean) grid.getAdapter().getItem(defaults - 1)).getName());
        assertEquals("自定义", ((IncomeGridViewBean) grid.getAdapter().getItem(defaults)).getName());
        GridView incomeGrid = activity.findViewById(R.id.gv_income);
        // The income grid keeps its 5 tiles, because the added category belongs only to the
        // expense page.
        assertEquals(5, incomeGrid.getAdapter().getCount());
    }

    @Test
    public void emptyOrZeroAmountIsRefusedWithAToast() {
        Activity activity = add(addIntent());
        // An empty amount and an amount of 0 are each expected to be rejected with their own
        // toast, leaving the screen open and nothing saved.
        type(activity, "=");
        assertEquals("请输入金额", toast());
        type(activity, "0=");
        assertEquals("金额不能为0", toast());
        assertFalse(activity.isFinishing());
        assertEquals(0, LitePal.findAll(Account.class).size());
    }
}
