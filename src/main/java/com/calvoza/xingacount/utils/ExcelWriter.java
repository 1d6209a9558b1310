package com.calvoza.xingacount.utils;

import android.content.Context;
import android.util.Log;

import com.calvoza.xingacount.bean.Account;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes the bills to an .xls file (jxl): a sheet with a title row, then one row per record.
 */
public class ExcelWriter {
    private static final String TAG = "ExcelWriter";

    /** Creates (or replaces) the file with one sheet holding the titles in its first row. */
    public static void createExcel(String path, String sheetName, String[] titles) {
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(new File(path));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int i = 0; i < titles.length; i++) {
                sheet.addCell(new Label(i, 0, titles[i]));
            }
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            Log.e(TAG, "createExcel " + path, e);
        }
    }

    /** Appends one row per record under the titles of the file made by createExcel. */
    public static void writeAccounts(List<Account> accounts, String path, Context context) {
        try {
            File file = new File(path);
            Workbook source = Workbook.getWorkbook(file);
            WritableWorkbook workbook = Workbook.createWorkbook(file, source);
            source.close();
            WritableSheet sheet = workbook.getSheet(0);
            for (int i = 0; i < accounts.size(); i++) {
                Account account = accounts.get(i);
                int row = i + 1;
                sheet.addCell(new Number(0, row, row));
                sheet.addCell(new Label(1, row, account.getCategroyName()));
                sheet.addCell(new Number(2, row, account.getAmount() == null ? 0 : account.getAmount()));
                sheet.addCell(new Label(3, row, "1".equals(account.getType()) ? "收入" : "支出"));
                sheet.addCell(new Label(4, row, DateUtils.formatDateTime(account.getCreatetime())));
                sheet.addCell(new Label(5, row, account.getAccountdesc()));
            }
            workbook.write();
            workbook.close();
        } catch (Exception e) {
            Log.e(TAG, "writeAccounts " + path, e);
        }
    }
}
