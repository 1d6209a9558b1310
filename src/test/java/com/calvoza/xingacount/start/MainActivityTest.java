/*
 * Robolectric tests of MainActivity's tab bar and first-run dialogs. start builds and resumes the
 * activity and idles the main looper. shownTab checks that at most one fragment is visible and
 * returns its class, and click presses a view and idles. One test walks every tab, the add button
 * and recreation. The other checks the protocol-then-permission dialog order across two starts in
 * the same test.
 */
package com.calvoza.xingacount.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.MainActivity;
import com.calvoza.xingacount.act.module.AddAccountActivity;
import com.calvoza.xingacount.custom.PermissionDialog;
import com.calvoza.xingacount.custom.ProtocolDialog;
import com.calvoza.xingacount.fragment.BillFg;
import com.calvoza.xingacount.fragment.ChartFg;
import com.calvoza.xingacount.fragment.MoveStateFg;
import com.calvoza.xingacount.fragment.MyFg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Class<?> shownTab(MainActivity activity) {
        Class<?> shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment that is not hidden is the visible tab. A second visible fragment fails
            // the test, and null is returned when every fragment is hidden.
            if (!f.isHidden()) {
                assertNull("only one tab shows", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnBillAndSwitchesTabs() {
        MainActivity activity = start();
        assertEquals(BillFg.class, shownTab(activity));
        click(activity, R.id.rb_chart);
        assertEquals(ChartFg.class, shownTab(activity));
        click(activity, R.id.rb_movestate);
        assertEquals(MoveStateFg.class, shownTab(activity));
        click(activity, R.id.rb_me);
        assertEquals(MyFg.class, shownTab(activity));
        click(activity, R.id.rb_bill);
        assertEquals(BillFg.class, shownTab(activity));

        click(activity, R.id.rb_add);
        // The add button starts AddAccountActivity instead of showing a fifth tab.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), next.getComponent().getClassName());

        // recreate() destroys the activity and builds it again from its saved state. Exactly 4
        // fragments, one per tab, shows that the restored tabs were not added again beside new
        // ones, and the bill tab must be the one shown.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, recreated.getSupportFragmentManager().getFragments().size());
        assertEquals(BillFg.class, shownTab(recreated));
    }

    @Test
    public void protocolShowsUntilAgreedThenPermissions() {
        start();
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol instanceof ProtocolDialog);
        // Agreeing should close the protocol dialog and then show the permission dialog.
        protocol.findViewById(R.id.buttonAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(protocol.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);

        // Clears the recorded dialogs so the next check sees only what the second start shows. The
        // agreement is expected to be remembered, so the permission dialog appears without the
        // protocol dialog.
        ShadowDialog.reset();
        start();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
    }
}
