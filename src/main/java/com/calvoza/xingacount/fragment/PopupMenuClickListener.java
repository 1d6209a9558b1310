package com.calvoza.xingacount.fragment;

import android.content.Intent;
import android.view.View;

import com.calvoza.xingacount.act.ContentActivity;

/**
 * The bill menu's 筛选 row: closes the menu and opens the search page.
 */
public class PopupMenuClickListener implements View.OnClickListener {

    private final BillFg fragment;

    public PopupMenuClickListener(BillFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.dismiss();
        Intent intent = new Intent(fragment.getActivity(), ContentActivity.class);
        intent.putExtra("key_fragment", 4);
        fragment.startActivity(intent);
    }
}
