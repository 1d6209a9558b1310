/*
 * Hosts a single fragment. onCreate reads the key_fragment int extra once, builds the matching
 * page fragment and adds it into the fl_content container in one committed transaction.
 */
package com.calvoza.xingacount.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.fragment.BillDetailFg;
import com.calvoza.xingacount.fragment.LoansDetailFg;
import com.calvoza.xingacount.fragment.ReckonFg;
import com.calvoza.xingacount.fragment.SeekFragment;
import com.calvoza.xingacount.fragment.WebFragment;

/**
 * Hosts one page chosen by the key_fragment extra: 1 web page (key_url), 2 bill detail
 * (account_id), 3 loan schedule, 4 search, 5 loan calculator. The pages read their other extras
 * from this activity's intent.
 */
public class ContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        // On re-creation the fragment manager restores the earlier page by itself; adding again
        // here would stack a second copy on top of it.
        if (savedInstanceState != null) {
            return;
        }
        Fragment fragment;
        // A missing key falls back to 1, so any value outside 2 to 5 shows the web page.
        switch (getIntent().getIntExtra("key_fragment", 1)) {
            case 2:
                fragment = BillDetailFg.newInstance();
                break;
            case 3:
                fragment = LoansDetailFg.newInstance();
                break;
            case 4:
                fragment = SeekFragment.newInstance();
                break;
            case 5:
                fragment = ReckonFg.newInstance();
                break;
            default:
                fragment = new WebFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }
}
