/*
 * Builds a month-by-month repayment schedule as LoansMonth rows and packs it with formatted totals
 * into a map. totalMoney, principal, interest and firstMonth are two-decimal strings, months is an
 * int and the rows sit under obj.
 */
package com.calvoza.xingacount.utils;

import com.calvoza.xingacount.bean.LoansMonth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loan repayment schedules for an amount in yuan, a number of months and an annual rate in %:
 * equal installments (等额本息) or equal principal (等额本金).
 */
public class LoanCalculator {

    /** The same payment every month. */
    public static Map<String, Object> calculateEqualInstallment(double principalYuan, int months, double ratePercent) {
        // Annual percent becomes a monthly fraction, so 12 becomes 0.01. A zero rate takes the
        // plain split, since the formula below would divide by zero.
        double monthRate = ratePercent / 100 / 12;
        double payment;
        if (monthRate == 0) {
            payment = principalYuan / months;
        } else {
            double factor = Math.pow(1 + monthRate, months);
            // Example: 1200 yuan over 12 months at 12 % gives factor 1.01^12 ≈ 1.1268 and a
            // payment of about 106.62. Month one is then 12.00 interest and 94.62 principal.
            payment = principalYuan * monthRate * factor / (factor - 1);
        }
        List<LoansMonth> list = new ArrayList<>();
        double remain = principalYuan;
        for (int i = 1; i <= months; i++) {
            double interest = remain * monthRate;
            double principal = payment - interest;
            remain -= principal;
            // Clamping keeps floating-point leftovers in the last month from showing as a negative
            // balance.
            list.add(new LoansMonth(i, payment, principal, interest, Math.max(remain, 0)));
        }
        return result(principalYuan, months, payment * months, payment, list);
    }

    /** The same principal every month, with interest on what is left. */
    public static Map<String, Object> calculateEqualPrincipal(double principalYuan, int months, double ratePercent) {
        double monthRate = ratePercent / 100 / 12;
        double principal = principalYuan / months;
        List<LoansMonth> list = new ArrayList<>();
        double remain = principalYuan;
        double total = 0;
        for (int i = 1; i <= months; i++) {
            double interest = remain * monthRate;
            remain -= principal;
            total += principal + interest;
            list.add(new LoansMonth(i, principal + interest, principal, interest, Math.max(remain, 0)));
        }
        // Example: 1200 yuan over 12 months at 12 % pays 100 principal a month, so the first month
        // is 112.00 and the total 1278.00. With no months the list is empty and firstMonth is 0.
        double firstMonth = list.isEmpty() ? 0 : list.get(0).getMoney();
        return result(principalYuan, months, total, firstMonth, list);
    }

    private static Map<String, Object> result(double principalYuan, int months, double total, double firstMonth, List<LoansMonth> list) {
        Map<String, Object> map = new HashMap<>();
        map.put("totalMoney", format(total));
        map.put("principal", format(principalYuan));
        map.put("interest", format(total - principalYuan));
        map.put("firstMonth", format(firstMonth));
        map.put("months", months);
        map.put("obj", list);
        return map;
    }

    public static String format(double value) {
        // Locale.US keeps the decimal point a dot whatever the default locale is.
        return String.format(Locale.US, "%.2f", value);
    }
}
