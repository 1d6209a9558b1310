/*
 * Drives the loan calculator screens through ContentActivity in Robolectric and also checks the
 * calculator's figures directly. A form opened with key 5 builds an intent for key 3 carrying a
 * loan type and the typed values. The test replays that intent to open the schedule page, then
 * reads its text views and list. Helper methods open activities, type into fields, click and idle
 * the main looper, and read the latest toast, while assertSchedule holds the checks both repayment
 * methods share.
 */
package com.calvoza.xingacount.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.bean.LoansMonth;
import com.calvoza.xingacount.utils.LoanCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    /**
     * Opens ContentActivity with the fragment selector extra, the same extra the form writes into
     * the intent it starts.
     */
    private Activity open(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", key);
        return open(intent);
    }

    private Activity open(Intent intent) {
        // setup() drives the activity to resumed, and idling the main looper then runs work posted
        // during creation, so fragment views and adapters are filled before the caller reads them.
        Activity activity = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void fill(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Prefers the text of a custom toast view's message field over the shadow's recorded text, and
     * returns null when no toast has been shown yet.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        if (toast.getView() != null && toast.getView().findViewById(android.R.id.message) != null) {
            text = ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return text;
    }

    @Test
    public void businessFormOpensSchedule() {
        Activity reckon = open(5);
        fill(reckon.getWindow().getDecorView(), R.id.et_money_bus, "30");
        fill(reckon.getWindow().getDecorView(), R.id.et_rate_bus, "4.9");
        fill(reckon.getWindow().getDecorView(), R.id.et_year_bus, "20");
        // No idle is needed here, because the shadow records the started intent as soon as the
        // click handler calls startActivity.
        reckon.findViewById(R.id.btn_commit_bus).performClick();

        Intent started = shadowOf(reckon).getNextStartedActivity();
        // The business form sends loan type 1. Amounts are typed in units of ten thousand, so 30
        // becomes 300000.00 on the detail page.
        assertEquals(3, started.getIntExtra("key_fragment", 0));
        assertEquals(1, started.getIntExtra("Loan_type", 0));

        Activity detail = open(started);
        // Equal installment on 300000 at 4.9% over 20 years is 240 months at 4.9/1200 per month,
        // giving 1963.33 a month. The 240 unrounded payments total 471199.72, of which 171199.72
        // is interest.
        assertEquals("1963.33", text(detail, R.id.tv_month_money));
        assertEquals("300000.00", text(detail, R.id.tv_loans_count));
        assertEquals("4.9%", text(detail, R.id.tv_loans_rate));
        assertEquals("20年", text(detail, R.id.loans_years));
        assertEquals("171199.72", text(detail, R.id.tv_count_rate));
        assertEquals("471199.72", text(detail, R.id.tv_count_money));
        RecyclerView list = detail.findViewById(R.id.rv_month_detail);
        // The list has one row per month: 20 years × 12 = 240.
        assertEquals(240, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyFieldsAreRefusedAndFundsFormSendsItsType() {
        Activity reckon = open(5);
        // Business fields are filled through the window root, while the funds fields below are
        // reached through the parent of their amount field.
        View business = reckon.findViewById(R.id.et_money_bus).getRootView();
        View button = reckon.findViewById(R.id.btn_commit_bus);
        // Each click with a field still empty shows a toast for the first empty field, checked in
        // the order amount, rate, years. None of these clicks starts an activity.
        click(button);
        assertEquals("贷款金额不能为空", toast());
        fill(business, R.id.et_money_bus, "30");
        click(button);
        assertEquals("贷款利率不能为空", toast());
        fill(business, R.id.et_rate_bus, "4.9");
        click(button);
        assertEquals("贷款年限不能为空", toast());
        assertNull(shadowOf(reckon).getNextStartedActivity());

        View funds = (View) reckon.findViewById(R.id.ed_money).getParent();
        fill(funds, R.id.ed_money, "50.5");
        fill(funds, R.id.ed_rate, "3.25");
        fill(funds, R.id.et_year, "30");
        funds.findViewById(R.id.rb_principal).performClick();
        funds.findViewById(R.id.btn_commit_funds).performClick();
        Intent started = shadowOf(reckon).getNextStartedActivity();
        // The funds form sends loan type 2 and passes the amount as the typed string 50.5, which
        // the detail page shows as 505000.00.
        assertEquals(2, started.getIntExtra("Loan_type", 0));
        assertEquals("50.5", started.getStringExtra("loan_money"));

        Activity detail = open(started);
        assertEquals("505000.00", text(detail, R.id.tv_loans_count));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void equalInstallmentAndEqualPrincipalFigures() {
        Map<String, Object> installment = LoanCalculator.calculateEqualInstallment(300000, 240, 4.9);
        assertEquals("1963.33", installment.get("firstMonth"));
        assertEquals("171199.72", installment.get("interest"));
        assertSchedule((List<LoansMonth>) installment.get("obj"));

        Map<String, Object> principal = LoanCalculator.calculateEqualPrincipal(300000, 240, 4.9);
        List<LoansMonth> months = (List<LoansMonth>) principal.get("obj");
        // Equal principal repays 300000 / 240 = 1250 each month. Month one adds 300000 × 4.9/1200
        // = 1225 interest, giving 2475.00.
        assertEquals("2475.00", principal.get("firstMonth"));
        // Each month the balance drops by 1250, so interest falls by 1250 × 4.9/1200 ≈ 5.10, and
        // the last month pays 1250 + 5.10 = 1255.10.
        assertEquals("5.10", LoanCalculator.format(months.get(0).getMoney() - months.get(1).getMoney()));
        assertEquals("1255.10", LoanCalculator.format(months.get(239).getMoney()));
        // The interest runs from 1225 down by 1225/240 each month, so it sums to 1225 × 241 / 2 =
        // 147612.50, and the total is 447612.50.
        assertEquals("147612.50", principal.get("interest"));
        assertEquals("447612.50", principal.get("totalMoney"));
        assertSchedule(months);
    }

    /**
     * Shared by both methods: there must be 240 months whose principal parts add up to the 300000
     * loan within half a cent, leaving a zero balance after the last month.
     */
    private static void assertSchedule(List<LoansMonth> months) {
        assertEquals(240, months.size());
        double sum = 0;
        for (LoansMonth month : months) {
            sum += month.getPrincipal();
        }
        assertEquals(300000, sum, 0.005);
        assertEquals(0, months.get(239).getRemain(), 0.005);
    }
}
