/*
 * Shows a vertical list of short texts, one per screen, using PagerSnapHelper. It starts with
 * three built-in quotes and then requests today's list from a remote service, sending the date and
 * the last id received. Titles from each response are appended through pageAdapter.appendDay, and
 * lastId becomes the id of the last item. When scrolling stops on the final item, another request
 * is made, unless the snapped position is more than chickCount past the adapter's first position.
 */
package com.calvoza.xingacount.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.adapter.ListPageAdapter;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.ChickBroth;
import com.calvoza.xingacount.utils.DateUtils;
import com.calvoza.xingacount.utils.HttpClient;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.calvoza.xingacount.utils.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MoveStateFg extends BaseFragment {
    @BindView(R.id.rv_page)
    RecyclerView rv_page;
    /**
     * Pages shown before any network result arrives.
     */
    static final String[] quotes = {
            "以后要对女朋友好一点，毕竟她已经瞎了，不能再受伤害了",
            "也许睡眠，才是人类真正的活动形态，难怪我总是睡不醒",
            "有时候我们需要的不是一碗鸡汤，而是一个巴掌！有些人出现在你的生命里，就是为了告诉你：你真好骗。"
    };

    private LinearLayoutManager layoutManager;
    private ListPageAdapter pageAdapter;
    private PagerSnapHelper snapHelper;
    /**
     * Set once at construction; every request sends this date.
     */
    Date today = new Date();
    /**
     * Page limit handed to the adapter and used by the scroll check; it defaults to 20 unless
     * "chick_count" is stored.
     */
    int chickCount = 20;
    /**
     * Sent as "last"; it is 0 on the first request.
     */
    int lastId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_move_state;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 读取配置表里的数字
        String chick_count = SPUtils.getInstance().getString("chick_count", "");
        if (ObjectUtils.isNotEmpty(chick_count)) {
            chickCount = Integer.parseInt(chick_count);
        }

        List<String> mDataList = Arrays.asList(quotes);

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_page);

        pageAdapter = new ListPageAdapter(mDataList, getActivity(), chickCount);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_page.setLayoutManager(layoutManager);
        rv_page.setAdapter(pageAdapter);
    }

    @Override
    public void initView() {
        // The first request is made here; later ones come from the scroll listener.
        loadTodayList();
    }

    /*
    加载今日信息
     */
    final void loadTodayList() {
        RequestParams requestParams = HttpClient.getInstance().createParams("https://203.0.113.10:8080/xingservice-1.0.0/chickbroth/gettodaylist");
        requestParams.put("date", DateUtils.formatDate(today));
        requestParams.put("last", String.valueOf(lastId));

        // Only code 200 is handled; other codes are dropped. data must be a JSON array of
        // ChickBroth objects. If ids 41, 42 and 43 arrive, lastId ends at 43. An empty array
        // appends nothing and leaves lastId unchanged.
        HttpClient.getInstance().request(requestParams, (result) -> {
            if (result.getCode() == 200) {
                List<String> listdata = new ArrayList<>();
                JsonArray array = new JsonParser().parse(result.getData()).getAsJsonArray();                  // 字符串转换数组
                Gson gson = new Gson();
                for (JsonElement object : array) {
                    ChickBroth broth = gson.fromJson(object.toString(), ChickBroth.class);  // 字符串转换对象
                    listdata.add(broth.getTitle());
                    lastId = broth.getId();
                }

                pageAdapter.appendDay(listdata, today);
            }

        });

    }


    @Override
    public void initListener() {
        addScrollListener();
    }

    @Override
    public void onLazyLoad() throws Exception {

    }


    /**
     * When scrolling stops, the snapped page's position decides whether to load more.
     */
    private void addScrollListener() {
        rv_page.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    int targetPosition = layoutManager.getPosition(view);

                    // With first position 0 and chickCount 20, position 21 stops here but position
                    // 20 goes on.
                    if (targetPosition - pageAdapter.getFirstPosition() > chickCount) {
                        return;
                    }
                    if (targetPosition == pageAdapter.getItemCount() - 1) { // Last item
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rv_page.getLayoutManager();

                        // Loads only when the snapped view is also the last visible item.
                        if ((recyclerView.getChildAdapterPosition(view) == layoutManager.findLastVisibleItemPosition())) {
                            loadTodayList();
                        }
                    }
                }
            }
        });

    }

}
