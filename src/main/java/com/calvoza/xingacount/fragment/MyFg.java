/*
 * Builds the profile tab: it shows the stored nickname, avatar and logout button, and sends each
 * tapped row to a screen, a dialog or an action. The header follows login state because initData
 * runs refreshUserInfo, and an EventBus "login_success" message runs it again. Both read their
 * values from AppConfigStore. initView parses the stored app config JSON into appConfig, which
 * decides whether the hot-list row shows and also supplies the share link. onCreateView binds the
 * view fields, and onDestroyView releases them and drops the EventBus registration made in
 * initView.
 */
package com.calvoza.xingacount.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calvoza.xingacount.act.ContentActivity;
import com.calvoza.xingacount.act.module.FeedBackAct;
import com.calvoza.xingacount.act.module.LoginActivity;
import com.calvoza.xingacount.utils.DateUtils;
import com.calvoza.xingacount.utils.ExcelWriter;
import com.calvoza.xingacount.utils.AppConfigStore;
import com.calvoza.xingacount.utils.ShareUtils;
import com.calvoza.xingacount.utils.FileOpenUtils;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.AppConfig;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.update.AppUpdater;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.hb.dialog.myDialog.MyAlertInputDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;
import com.calvoza.xingacount.R;

public class MyFg extends BaseFragment {
    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView calls unbind on it, so
     * it must be set before the view is torn down.
     */
    Unbinder binding;

    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.iv_head_image)
    ImageView mIvHeadImage;
    @BindView(R.id.tv_me_feedback)
    TextView tvMeFeedback;
    @BindView(R.id.tv_me_good)
    TextView tvMeGood;
    @BindView(R.id.tv_me_share)
    TextView tvMeShare;
    @BindView(R.id.line_exit_login)
    QMUIRoundButton line_exit_login;//退出登录
    @BindView(R.id.line_hot_item)
    LinearLayout line_hot_item;//热门
    @BindView(R.id.v_hot)
    View v_hot;

    /**
     * Starts as an empty config, but initView replaces it with the parsed "app_config" value; the
     * share action reads getShareurl from whatever is held here at click time.
     */
    AppConfig appConfig = new AppConfig();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_my;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshUserInfo();
    }

    /**
     * 更新用户信息
     */
    final void refreshUserInfo() {
        // Reads nickname, avatar URL and uid afresh on each call, so it can run again after login
        // to redraw the header; an empty or missing nickname shows the login/register prompt
        // instead.
        String nickName = AppConfigStore.getInstance().getString("nickname");
        if (StringUtils.isNotEmpty(nickName)) {
            nickname.setText(nickName);
        } else {

            nickname.setText("登录/注册");
        }

        String headimg = AppConfigStore.getInstance().getString("headimg");
        // Uses isNotBlank here but isNotEmpty for the nickname, so a whitespace-only avatar URL
        // falls back to the default drawable while a whitespace-only nickname is shown as it is.
        if (StringUtils.isNotBlank(headimg)) {
            //圆角
            RoundedCorners roundedCorners = new RoundedCorners(45);
            //通过RequestOptions扩展功能
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
            // Glide loads the URL, scales it to 300 by 300 pixels and rounds its corners with a 45
            // pixel radius before putting it in the avatar view.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(headimg);
            requestBuilder.apply(options);
            requestBuilder.into(mIvHeadImage);
        } else {
            Glide.with(this).load(R.drawable.ic_head).into(mIvHeadImage);
        }

        //退出登录
        String uid = AppConfigStore.getInstance().getString("uid");
        // ObjectUtils.isEmpty is true for both null and an empty string, so the logout button
        // stays hidden until a uid is stored.
        if (ObjectUtils.isEmpty(uid)) {
            line_exit_login.setVisibility(View.GONE);
        } else {
            line_exit_login.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so this must run once per
     * created view; registering the same subscriber twice makes EventBus throw.
     */
    @Override
    public void initView() {

        //注册EventBus
        EventBus.getDefault().register(this);
        //热点
        String appConfig = AppConfigStore.getInstance().getString("app_config");

        Gson gson = new Gson();
        // The local string shadows the field, hence the explicit this; the parsed object replaces
        // the default config set at construction.
        this.appConfig = gson.fromJson(appConfig, AppConfig.class);
        // Only the exact string "1" shows the hot-list row and its divider; any other value, null
        // included, hides both.
        if (ObjectUtils.equals(this.appConfig.getShowhot(), "1")) {
            //显示热点
            v_hot.setVisibility(View.VISIBLE);
            line_hot_item.setVisibility(View.VISIBLE);
        } else {
            //隐藏热点
            v_hot.setVisibility(View.GONE);
            line_hot_item.setVisibility(View.GONE);
        }
    }

    //使用注解
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Delivered on the main thread, so it may update views directly; any message other than
        // "login_success" is ignored.
        if (ObjectUtils.equals(messageEvent.getMessage(), "login_success")) {
            //刷新用户信息
            refreshUserInfo();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() throws Exception {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields and attaches onViewClicked to each listed id on
        // the returned view, so code that uses those fields must run after this binding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, so nothing may touch them after this point; unregistering
        // stops later login events from reaching a fragment that has no views.
        binding.unbind();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_head_image, R.id.nickname, R.id.tv_me_export, R.id.tv_me_feedback, R.id.tv_me_good, R.id.tv_me_hot, R.id.tv_me_share, R.id.line_me_reckon,
            R.id.tv_me_reckon, R.id.tv_me_update, R.id.tv_me_protocol, R.id.line_exit_login, R.id.line_me_budget, R.id.tv_me_privacy})
    public void onViewClicked(View view) {


        // Built on every click but used only by the two reckon rows and the hot-list row; these
        // differ only in the extras they add, with key_fragment 5 alone, or 1 always paired with a
        // key_url.
        Intent intent2 = new Intent(getActivity(), ContentActivity.class);
        switch (view.getId()) {
            case R.id.tv_me_reckon:
                intent2.putExtra("key_fragment", 5);
                getActivity().startActivity(intent2);
                return;
            case R.id.iv_head_image:
            case R.id.nickname: {
                //跳转到登录页面
                String uid = AppConfigStore.getInstance().getString("uid");
                if (ObjectUtils.isEmpty(uid)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.showShort("已登录");
                }
                return;
            }
            case R.id.tv_me_feedback:
                Intent intent1 = new Intent(getActivity(), FeedBackAct.class);
                getActivity().startActivity(intent1);
                return;
            case R.id.tv_me_good:
                // Appends the app's own package name to the market details URI, so the store
                // listing opened is always this app's.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                return;
            case R.id.tv_me_share:
                // The link at the end comes from appConfig, so it reflects the config parsed in
                // initView.
                ShareUtils.shareText(getActivity(), "快来一起使用" + getContext().getString(R.string.app_name) + "app记录生活点滴，下载地址(请用浏览器打开下载):\n" + appConfig.getShareurl());
                return;
            case R.id.line_exit_login:
                //退出登录
                showConfirmDialog("是否退出登录?", new ExitLoginConfirmListener(MyFg.this));
                return;
            case R.id.line_me_budget:
                //预算
                String budget = SPUtils.getInstance().getString("budget", "");
                MyAlertInputDialog budgetDialog = new MyAlertInputDialog(getActivity());
                budgetDialog.builder();
                budgetDialog.setTitle("设置预算");
                budgetDialog.setEditText(budget);
                budgetDialog.setPositiveButton("确定", new BudgetConfirmListener(this, budgetDialog));
                budgetDialog.setNegativeButton("取消", new DialogCancelListener(this, budgetDialog));
                budgetDialog.show();
                return;
            case R.id.tv_me_update:
                // Stores "click_update" as "1" before the check starts, so the flag is already set
                // while the updater runs.
                AppConfigStore.getInstance().putString("click_update", "1");
                AppUpdater.startUpdate("https://203.0.113.10:8080/appservice/update/getVersionInfo", getActivity());
                return;
            case R.id.tv_me_protocol:
                // The protocol and privacy rows build the same intent and differ only in the
                // bundled asset page passed as key_url.
                Intent intent3 = new Intent(mContext, ContentActivity.class);
                intent3.putExtra("key_fragment", 1);
                String url1 = "file:///android_asset/protocol.html";
                intent3.putExtra("key_url", url1);
                mContext.startActivity(intent3);
                return;
            case R.id.tv_me_privacy: {
                Intent intent = new Intent(mContext, ContentActivity.class);
                intent.putExtra("key_fragment", 1);
                String url2 = "file:///android_asset/privacy.html";
                intent.putExtra("key_url", url2);
                mContext.startActivity(intent);
                return;
            }
            case R.id.tv_me_export:
                //导出账单数据
                showConfirmDialog("是否导出账单?", new ExportConfirmListener(MyFg.this));
                return;
            case R.id.tv_me_hot:
                intent2.putExtra("key_fragment", 1);
                intent2.putExtra("key_url", "https://tophub.today/");
                getActivity().startActivity(intent2);
                return;
            case R.id.line_me_reckon:
                // Opens the same fragment number 5 as the tv_me_reckon row.
                intent2.putExtra("key_fragment", 5);
                getActivity().startActivity(intent2);
            default:
                break;
        }
    }

    /**
     * Writes every stored Account to a new .xls file in an export folder under the app's external
     * files directory, then opens that file. The name is "/" plus the formatted date plus the bill
     * suffix, so a formatted date D gives export/D账单.xls, and two exports with the same D target
     * the same path. With no accounts it shows a toast and returns after the folder is made but
     * before any file is written. createExcel must run before writeAccounts, which fills the file
     * at the same path.
     */
    void exportBills(Context context) {
        String savePath = context.getExternalFilesDir(null) + "/export";
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String date = "/" + DateUtils.formatDate(new Date()) + "账单.xls";
        String[] title = {"序号", "名称", "金额", "类型", "创建时间", "备注"};
        String sheetName = "账单";
        String content = "--->" + date;
        Log.d("logd", content);
        List<Account> accounts = LitePal.findAll(Account.class);
        if (ObjectUtils.isEmpty(accounts)) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        savePath = savePath + date;
        //1.创建Excel
        ExcelWriter.createExcel(savePath, sheetName, title);
        //2.往Excel填入数据
        ExcelWriter.writeAccounts(accounts, savePath, context);
        FileOpenUtils.openFile(context, new File(savePath));
    }
}
