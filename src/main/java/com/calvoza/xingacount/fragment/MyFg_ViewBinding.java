/*
 * Connects MyFg to its inflated layout. The constructor looks up each required view by id, assigns
 * the typed ones to the fragment's fields and gives each clickable view a listener built from this
 * binding and the fragment. Each clickable view is also kept in a private field so that unbind can
 * detach its listener; unbind then nulls the fragment's fields. Rows that need only a click
 * handler, such as export and update, are stored here without a fragment field. The hot-list row
 * and its divider get a field but no listener.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.calvoza.xingacount.R;

public class MyFg_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value marks the binding as
     * already released.
     */
    private MyFg target;

    /**
     * Each of these holds a view whose listener unbind must remove; a view given a listener in the
     * constructor but not stored here would keep that listener after unbind.
     */
    private View nicknameView;
    private View headImageView;
    private View feedbackView;
    private View goodView;
    private View shareView;
    private View exitLoginView;
    private View recommendView;
    private View mineItemView;
    private View budgetView;
    private View updateView;
    private View privacyView;
    private View protocolView;
    private View hotRankView;
    private View exportView;

    @UiThread
    public MyFg_ViewBinding(MyFg target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, and
        // castView checks the type before the field is assigned, so each id bound here must exist
        // with a matching type.
        view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
        target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", TextView.class);
        // Keeping the view here is what lets unbind detach the listener set on the next line.
        nicknameView = view;
        view.setOnClickListener(new NicknameClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'mIvHeadImage' and method 'onViewClicked'");
        target.mIvHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'mIvHeadImage'", ImageView.class);
        headImageView = view;
        view.setOnClickListener(new HeadImageClickListener(this, target));

        //反馈和建议
        view = Utils.findRequiredView(source, R.id.tv_me_feedback, "field 'tvMeFeedback' and method 'onViewClicked'");
        target.tvMeFeedback = Utils.castView(view, R.id.tv_me_feedback, "field 'tvMeFeedback'", TextView.class);
        feedbackView = view;
        view.setOnClickListener(new FeedbackClickListener(this, target));

        //点赞
        view = Utils.findRequiredView(source, R.id.tv_me_good, "field 'tvMeGood' and method 'onViewClicked'");
        target.tvMeGood = Utils.castView(view, R.id.tv_me_good, "field 'tvMeGood'", TextView.class);
        goodView = view;
        view.setOnClickListener(new GoodClickListener(this, target));

        //分享好友
        view = Utils.findRequiredView(source, R.id.tv_me_share, "field 'tvMeShare' and method 'onViewClicked'");
        target.tvMeShare = Utils.castView(view, R.id.tv_me_share, "field 'tvMeShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new ShareClickListener(this, target));

        //退出登录
        view = Utils.findRequiredView(source, R.id.line_exit_login, "field 'line_exit_login' and method 'onViewClicked'");
        target.line_exit_login = Utils.castView(view, R.id.line_exit_login, "field 'line_exit_login'", QMUIRoundButton.class);
        exitLoginView = view;
        view.setOnClickListener(new ExitLoginClickListener(this, target));

        //热点
        target.line_hot_item = Utils.findRequiredViewAsType(source, R.id.line_hot_item, "field 'line_hot_item'", LinearLayout.class);
        target.v_hot = Utils.findRequiredView(source, R.id.v_hot, "field 'v_hot'");


        //导出账单
        view = Utils.findRequiredView(source, R.id.tv_me_export, "method 'onViewClicked'");
        exportView = view;
        view.setOnClickListener(new ExportClickListener(this, target));

        //热门排行
        view = Utils.findRequiredView(source, R.id.tv_me_hot, "method 'onViewClicked'");
        hotRankView = view;
        view.setOnClickListener(new HotLinkClickListener(this, target));

        // line_me_reckon is kept in mineItemView and tv_me_reckon in recommendView; unbind clears
        // each through that same field.
        view = Utils.findRequiredView(source, R.id.line_me_reckon, "method 'onViewClicked'");
        mineItemView = view;
        view.setOnClickListener(new MineClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_me_reckon, "method 'onViewClicked'");
        recommendView = view;
        view.setOnClickListener(new ItemFiveClickListener(this, target));


        //版本更新
        view = Utils.findRequiredView(source, R.id.tv_me_update, "method 'onViewClicked'");
        updateView = view;
        view.setOnClickListener(new UpdateClickListener(this, target));

        //用户协议
        view = Utils.findRequiredView(source, R.id.tv_me_protocol, "method 'onViewClicked'");
        protocolView = view;
        view.setOnClickListener(new ProtocolClickListener(this, target));


        //设置预算
        view = Utils.findRequiredView(source, R.id.line_me_budget, "method 'onViewClicked'");
        budgetView = view;
        view.setOnClickListener(new BudgetClickListener(this, target));

        //隐私政策
        view = Utils.findRequiredView(source, R.id.tv_me_privacy, "method 'onViewClicked'");
        privacyView = view;
        view.setOnClickListener(new PrivacyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFg target = this.target;
        // A second call throws IllegalStateException because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
        target.nickname = null;
        target.mIvHeadImage = null;
        target.tvMeFeedback = null;
        target.tvMeGood = null;
        target.tvMeShare = null;
        target.line_exit_login = null;
        target.line_hot_item = null;
        target.v_hot = null;

        // Each view has its listener detached before the reference is dropped, so the views stop
        // holding listeners that were built with the fragment.
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        headImageView.setOnClickListener(null);
        headImageView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        goodView.setOnClickListener(null);
        goodView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        exitLoginView.setOnClickListener(null);
        exitLoginView = null;
        exportView.setOnClickListener(null);
        exportView = null;
        hotRankView.setOnClickListener(null);
        hotRankView = null;
        mineItemView.setOnClickListener(null);
        mineItemView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;

        updateView.setOnClickListener(null);
        updateView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;

        //设置预算
        budgetView.setOnClickListener(null);
        budgetView = null;

        //隐私政策
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
