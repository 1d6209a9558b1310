/*
 * Shows a permission explanation dialog. Its confirm button closes the dialog, then, on Android
 * 6.0 and later, checks each permission given to the constructor and asks the host activity to
 * request the ones not yet granted. The context runs the checks and the activity issues the
 * request, so the result comes back to that activity's onRequestPermissionsResult with request
 * code 1024.
 */
package com.calvoza.xingacount.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.calvoza.xingacount.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialog extends Dialog {

    Context context;
    Activity activity;
    public PermissionDialog(@NonNull Context context, Activity activity, List<String> permissions) {
        super(context);
        this.permissions = permissions;
        this.context = context;
        this.activity = activity;
    }

    Button confirmButton;
    List<String> permissions = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);

        // The list is created in onCreate and captured by the click listener, so it is filled when
        // the button is clicked, not when the dialog is created.
        List<String> lackedPermission = new ArrayList<String>();

        confirmButton = findViewById(R.id.buttonDone);

        confirmButton.setOnClickListener(view -> {

            dismiss();
            // checkSelfPermission and Activity.requestPermissions exist only from API 23. On older
            // versions the button just closes the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 如果存在权限没有授权
                if (permissions != null && permissions.size() != 0) {
                    for (String permission : permissions) {
                        if (context.checkSelfPermission(permission) != (PackageManager.PERMISSION_GRANTED)) {
                            lackedPermission.add(permission);
                        }
                    }
                }

                // requestPermissions takes a String array, so the collected list is copied into an
                // array of exactly its size.
                String[] lack = new String[lackedPermission.size()];
                lackedPermission.toArray(lack);
                activity.requestPermissions(lack, 1024);
            }
        });

    }
}
