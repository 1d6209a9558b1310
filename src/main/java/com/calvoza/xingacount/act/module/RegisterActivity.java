/*
 * Shows the registration form in a card that a circular animation reveals from the floating action
 * button, and that is hidden the same way on back. onCreate binds the views and installs the
 * shared-element enter transition, whose TransitionListener gets this activity. Submitting checks
 * that the username, password and repeat are non-empty and that both passwords are equal. It then
 * sends the username and the SHA-256 of the password to the register endpoint, closing the screen
 * on code 200. Back presses run animateRevealClose, and default back handling follows only when
 * that animation ends.
 */
package com.calvoza.xingacount.act.module;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.utils.CryptoUtils;
import com.calvoza.xingacount.utils.HttpClient;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.calvoza.xingacount.utils.RequestParams;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_repeatpassword)
    EditText etRepeatpassword;
    @BindView(R.id.bt_go)
    Button btGo;
    @BindView(R.id.cv_add)
    CardView cvAdd;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setupSharedElementTransition();
        initView();
        fab.setOnClickListener(new RegisterFabClickListener(this));
    }

    private void initView() {
        this.fab = findViewById(R.id.fab);
        this.cvAdd = findViewById(R.id.cv_add);
    }

    private void setupSharedElementTransition() {
        // The transition is inflated on every API level but only installed as the shared-element
        // enter transition from Lollipop on; the listener is attached either way.
        Transition changeBounds = TransitionInflater.from(this).inflateTransition(R.transition.change_bounds);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(changeBounds);
        }
        changeBounds.addListener(new TransitionListener(this));
    }

    public void animateRevealShow() {
        // 低于API 21没有揭示动画，用空动画走同样的监听
        Animator mAnimator = ValueAnimator.ofFloat(0f, 1f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The circle is centred at the middle of the card's top edge and grows from half the
            // fab width to the card height. For example, a 600 px card and a 56 px fab reveal from
            // radius 28 to 600.
            mAnimator = ViewAnimationUtils.createCircularReveal(cvAdd, cvAdd.getWidth() / 2, 0,
                    fab.getWidth() / 2, cvAdd.getHeight());
        }
        // The same duration and listener are applied whether the animator is the circular reveal
        // or the plain value animator, so RevealShowListener runs on every API level.
        mAnimator.setDuration(500);
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addListener(new RevealShowListener(this));
        mAnimator.start();
    }

    public void animateRevealClose() {
        // 低于API 21没有揭示动画，用空动画走同样的监听
        Animator mAnimator = ValueAnimator.ofFloat(0f, 1f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The radii are the reverse of animateRevealShow: the circle shrinks from the card
            // height down to half the fab width.
            mAnimator = ViewAnimationUtils.createCircularReveal(cvAdd, cvAdd.getWidth() / 2, 0,
                    cvAdd.getHeight(), fab.getWidth() / 2);
        }
        mAnimator.setDuration(500);
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addListener(new RevealCloseListener(this));
        mAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // Default back handling is deferred until RevealCloseListener sees the close animation
        // end.
        animateRevealClose();
    }

    @OnClick(R.id.bt_go)
    public void onViewClicked() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String repeatPwd = etRepeatpassword.getText().toString().trim();
        if (ObjectUtils.isEmpty(username)) {
            ToastUtils.showShort("用户名不能为空");
            return;
        }
        if (ObjectUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
            return;
        }
        if (ObjectUtils.isEmpty(repeatPwd)) {
            ToastUtils.showShort("第二次密码不能为空");
            return;
        }
        // Compared after trimming, so passwords that differ only in surrounding spaces count as
        // equal.
        if (!ObjectUtils.equals(password, repeatPwd)) {
            ToastUtils.showShort("两次密码不一致");
            return;
        }
        RequestParams requestParams = HttpClient.getInstance().createParams("https://203.0.113.10:8080/app-service/userlogin/register");
        requestParams.put("username", username);
        // The hash uses the same SHA-256 as LoginActivity's password login, so one password
        // produces the same value at both endpoints.
        requestParams.put("password", CryptoUtils.sha256(password));
        HttpClient.getInstance().request(requestParams, result -> {
            if (result.getCode() == 200) {
                ToastUtils.showShort("注册成功");
                finish();
            } else {
                ToastUtils.showShort(result.getMessage());
            }
        });
    }

    /**
     * 关闭动画结束后执行默认的返回处理
     */
    void callSuperOnBackPressed() {
        // Gives the close listener access to the superclass back handling, since this class's own
        // onBackPressed only starts the animation.
        super.onBackPressed();
    }

}
