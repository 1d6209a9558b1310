/*
 * Searches saved bills by keyword and shows either the matches or the stored search history, never
 * both. initView loads every SeekHistory row into the history list and shows that list and its
 * clear bar only when rows exist. The enter key and the start button pass the trimmed box text to
 * performSearch, and a "seek" event passes its payload. performSearch records the keyword, queries
 * Account rows and swaps the history view for the results. The delete icon reverses this by
 * reloading history, the clear button deletes it, and the EventBus registration made in initView
 * is dropped in onDestroy.
 */
package com.calvoza.xingacount.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.adapter.BilltodayAdapter;
import com.calvoza.xingacount.adapter.HistoryAdapter;
import com.calvoza.xingacount.utils.ActivityUtil;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.bean.SeekHistory;
import com.calvoza.xingacount.db.AccountDao;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 搜索账单
 *
 */
public class SeekFragment extends BaseFragment {
    BilltodayAdapter billTodayAdapter = null;
    HistoryAdapter historyAdapter = null;
    /**
     * Each search replaces this list instead of appending to it; it holds the Account rows the
     * result adapter was built on.
     */
    List<Account> accountList = new ArrayList<>();
    /**
     * Reloaded from LitePal in initView and by the delete icon; the clear button empties the
     * adapter without touching this list.
     */
    List<SeekHistory> historyList = new ArrayList<>();
    @BindView(R.id.tv_seek_start)
    TextView mTvSeekStart;
    @BindView(R.id.iv_del_content)
    ImageView mIvDelContent;
    @BindView(R.id.ed_search_content)
    EditText mEdSearchContent;
    @BindView(R.id.rv_seek_list)
    RecyclerView mRv_seek_list;
    @BindView(R.id.tv_total)
    TextView mTv_total;
    @BindView(R.id.seek_null_hint)
    LinearLayout seek_null_hint;
    @BindView(R.id.rv_seek_history)
    RecyclerView mRv_seek_history;
    @BindView(R.id.btn_clear_history)
    Button mBtnClearHistory;
    @BindView(R.id.line_clear)
    LinearLayout line_clear;

    @Override
    public void onPostInit() throws Exception {

    }

    /**
     * Gives the fragment an empty argument bundle, so no state is passed in.
     */
    public static SeekFragment newInstance() {
        Bundle args = new Bundle();

        SeekFragment fragment = new SeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_seek;
    }

    /**
     * Set to the host activity in initView; the enter-key handler reads the input-method service
     * name through it.
     */
    Context context = null;

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so "hide_history" and "seek" events reach
        // Event only between those two calls.
        EventBus.getDefault().register(this);
        ActivityUtil.setStatusBarColor(getActivity(), R.color.title_backgroud);
        ActivityUtil.initStatusBar(getActivity());
        context = getActivity();
        historyList = LitePal.findAll(SeekHistory.class);
        historyAdapter = new HistoryAdapter(getActivity(),historyList);
        mRv_seek_history.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mRv_seek_history.setAdapter(historyAdapter);
        // Both the list and its clear bar are hidden when no history row exists, so an empty
        // history leaves no blank section.
        if (historyList.isEmpty()){
            mRv_seek_history.setVisibility(View.GONE);
            line_clear.setVisibility(View.GONE);
        }else {
            mRv_seek_history.setVisibility(View.VISIBLE);
            line_clear.setVisibility(View.VISIBLE);

        }
    }

    @SuppressLint("WrongConstant")
    private void performSearch(String seekcontent) {
        // The record is built on every call, but the lookup below decides whether it is written: a
        // keyword already stored is not saved again, so searching "lunch" twice keeps one history
        // row.
        SeekHistory seekHistory = new SeekHistory();
        seekHistory.setSeekcontent(seekcontent);
        seekHistory.setSeekTime(new Date());
        //去重
        boolean b = AccountDao.getInstance().isSeekHistoryExist(seekcontent);
        if (!b){
            seekHistory.save();
        }
        // Matches the keyword anywhere in the category name or the description, e.g. "tax" becomes
        // "%tax%" and finds "taxi fare"; a typed % or _ also acts as a wildcard, and rows come
        // back in ascending createtime order, the SQL default when no direction is given.
        accountList = LitePal.where("categroyname like ? or accountdesc like ?", "%" + seekcontent + "%", "%" + seekcontent + "%")
                .order("createtime").find(Account.class);
        // A new adapter and layout manager are set on each search rather than feeding new rows to
        // the old adapter.
        billTodayAdapter = new BilltodayAdapter(accountList, mContext);
        mRv_seek_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRv_seek_list.setAdapter(billTodayAdapter);
        mRv_seek_list.setVisibility(View.VISIBLE);
        // Three matches give "共3条搜索结果"; a null or empty result gives the zero text.
        if (accountList != null && !accountList.isEmpty()) {
            mTv_total.setText("共" + accountList.size() + "条搜索结果");
        } else {
            mTv_total.setText("共0条搜索结果");
        }
        // A search always hides the history list and its clear bar, whatever the result count.
        mRv_seek_history.setVisibility(View.GONE);
        line_clear.setVisibility(View.GONE);
        // The empty hint appears only when nothing matched, over the visible but empty result
        // list.
        if (accountList != null && !accountList.isEmpty()) {
            seek_null_hint.setVisibility(View.GONE);
        } else {
            seek_null_hint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        mEdSearchContent.addTextChangedListener(new SeekTextWatcher(this));
        // Clearing the box returns to the history view: the results are hidden, the count is reset
        // and the empty hint is hidden. History is then reloaded from storage, so keywords saved
        // by searches since initView appear.
        mIvDelContent.setOnClickListener(v -> {
            mEdSearchContent.setText("");
            mTv_total.setText("共0条搜索结果");
            mRv_seek_list.setVisibility(View.GONE);
            historyList = LitePal.findAll(SeekHistory.class);
            seek_null_hint.setVisibility(View.GONE);
            if (historyList.isEmpty()){
                mRv_seek_history.setVisibility(View.GONE);
                line_clear.setVisibility(View.GONE);
            }else {
                mRv_seek_history.setVisibility(View.VISIBLE);
                line_clear.setVisibility(View.VISIBLE);
            }
            // A fresh adapter is built on the reloaded list, because historyAdapter still holds
            // the list from the previous load.
            historyAdapter = new HistoryAdapter(getActivity(),historyList);
            mRv_seek_history.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
            mRv_seek_history.setAdapter(historyAdapter);
        });
        mEdSearchContent.setOnKeyListener((v, keyCode, event) -> {
            // Enter arrives once as ACTION_DOWN and once as ACTION_UP; acting only on ACTION_UP
            // runs one search per press.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                String seekcontent = mEdSearchContent.getText().toString().trim();
                if (StringUtils.isEmpty(seekcontent)) {
                    ToastUtils.showShort("请输入搜索关键字");
                    return false;
                }
                InputMethodManager imm;
                // Hiding the soft keyboard can throw, for example when getCurrentFocus returns
                // null; any exception is dropped so the search below still runs.
                try {
                    imm = (InputMethodManager) (getActivity().getSystemService(context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception ignored) {
                }
                performSearch(seekcontent);
            }

            // Returning false in every branch leaves the key event unconsumed, so the EditText
            // still handles it.
            return false;
        });
        // Same empty-keyword check as the enter key, but the soft keyboard is left as it is.
        mTvSeekStart.setOnClickListener(v -> {
            String seekcontent = mEdSearchContent.getText().toString().trim();
            if (StringUtils.isEmpty(seekcontent)) {
                ToastUtils.showShort("请输入搜索关键字");
                return;
            }
            performSearch(seekcontent);
        });
        // Deletes every SeekHistory row, hides the results, clear bar and empty hint, and passes
        // the history adapter an empty list.
        mBtnClearHistory.setOnClickListener(v -> {
            LitePal.deleteAll(SeekHistory.class);
            mRv_seek_list.setVisibility(View.GONE);
            line_clear.setVisibility(View.GONE);
            seek_null_hint.setVisibility(View.GONE);
            historyAdapter.setData(new ArrayList<>());
        });
    }

    /**
     * Runs on the main thread. "hide_history" hides the history list and clear bar. "seek" casts
     * its payload to String, puts it in the search box and searches it untrimmed. Any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if("hide_history".equals(message)){
            mRv_seek_history.setVisibility(View.GONE);
            line_clear.setVisibility(View.GONE);
        }else if("seek".equals(message)){
            String seekcontent = (String) messageEvent.getObj();
            mEdSearchContent.setText(seekcontent);
            performSearch(seekcontent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
