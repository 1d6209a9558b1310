/*
 * Shows the user agreement dialog. Two text links open ContentActivity on a bundled HTML page, and
 * two buttons store the user's choice in SharedPreferences under "isShowProtocol" before closing.
 * Agree stores true and refuse stores false; that flag is the only state the dialog leaves behind.
 */
package com.calvoza.xingacount.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.act.ContentActivity;
import com.blankj.utilcode.util.SPUtils;

public class ProtocolDialog extends Dialog {

    private Context context;
    public ProtocolDialog(Context context) {
        super(context);
        this.context = context;
    }

    TextView protocolText;
    Button agreeButton;
    Button refuseButton;
    TextView privacyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);

        protocolText = findViewById(R.id.textProtocol);
        agreeButton = findViewById(R.id.buttonAgree);
        refuseButton = findViewById(R.id.buttonRefuse);
        privacyText = findViewById(R.id.textPrivacyProtocol);

        // Both links send key_fragment 1 with a key_url that points at a local asset page, so
        // ContentActivity gets the same fragment selector with a different page.
        protocolText.setOnClickListener(view -> {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 1);
            String url = "file:///android_asset/protocol.html";
            intent.putExtra("key_url", url);
            context.startActivity(intent);
        });

        privacyText.setOnClickListener(view -> {
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("key_fragment", 1);
            String url = "file:///android_asset/privacy.html";
            intent.putExtra("key_url", url);
            context.startActivity(intent);
        });

        // Only these two buttons write the flag. Closing the dialog any other way, such as with
        // the back key, leaves the stored value as it was.
        agreeButton.setOnClickListener(view -> {
            SPUtils.getInstance().put("isShowProtocol", true);
            dismiss();
        });

        refuseButton.setOnClickListener(view -> {
            SPUtils.getInstance().put("isShowProtocol", false);
            dismiss();
        });
    }
}
