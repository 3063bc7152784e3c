/*
 * Sets the teenagers password in two steps, each run as its own instance of this activity. Type 1
 * takes the first entry and starts a new instance with type 2, passing the entry as
 * "firstPassWord". Type 2 compares a second entry against it and, on a match, stores the password
 * and a JUST_SET_TEENAGER_MODE flag in MMKV, then posts an OPEN_TEENAGERS_MODE WithdrawEvent.
 * Every instance subscribes to EventBus from onCreate to onDestroy and finishes on that event, so
 * both step screens close together while the splash screen reacts to the same event.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.view.CodeEditText;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.ThreadMode;

import event.WithdrawEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class TeenagersSetPassWordActivity extends BaseActivity {
    private ImageView backIcon;
    private CodeEditText codeEditText;
    private TextView nextButton;
    private String firstPassword;
    private TextView titleView;
    /**
     * Defaults to 1 when the intent or extra is missing; firstPassword then stays null.
     */
    private int type = 1;

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenagers_common;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard is needed because registering the same subscriber twice makes
        // EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WithdrawEvent event) {
        // The type 2 instance that posts this event is registered too, so it closes as well as the
        // type 1 instance still behind it.
        if (event != null && !StringUtils.isEmpty(event.action) && event.action.equals("OPEN_TEENAGERS_MODE")) {
            finish();
        }
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            this.type = getIntent().getIntExtra("type", 1);
            this.firstPassword = getIntent().getStringExtra("firstPassWord");
        }
        bindViews();
        bindClickListeners();
        init();
    }

    private void bindViews() {
        this.backIcon = (ImageView) findViewById(R.id.iv_back);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.nextButton = (TextView) findViewById(R.id.tv_next);
        this.codeEditText = (CodeEditText) findViewById(R.id.code_edit_text);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(this.backIcon, () -> closeActivity());
        QfqFunctionUtil.setClickEvent(this.nextButton, () -> onNextClicked());
        // Unlike the status screen, the colour here follows input at both steps.
        this.codeEditText.setOnTextFinishListener(new CodeEditText.TextFinishListener() {
            @Override
            public void onInputIncomplete(CharSequence text, int length) {
                TeenagersSetPassWordActivity.this.nextButton.setBackgroundColor(TeenagersSetPassWordActivity.this.getResources().getColor(R.color.ff197ef3));
            }

            @Override
            public void onInputComplete(CharSequence text, int length) {
                TeenagersSetPassWordActivity.this.nextButton.setBackgroundColor(TeenagersSetPassWordActivity.this.getResources().getColor(R.color.ffa4d8ee));
            }
        });
    }

    private void closeActivity() {
        finish();
    }

    private void onNextClicked() {
        // Entries that are not exactly four characters are ignored without any message.
        if (this.codeEditText.getEditableText().toString().length() == 4) {
            if (this.type == 1) {
                // The type 1 screen is not finished, so back from the confirm step returns to the
                // first entry. Example: entering "1234" opens a confirm screen holding "1234".
                // Entering "1234" there stores it, while "1243" shows the mismatch toast and stays
                // open.
                Intent intent = new Intent(this, TeenagersSetPassWordActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("firstPassWord", this.codeEditText.getEditableText().toString());
                startActivity(intent);
                return;
            }
            int i = this.type;
            if (i == 2) {
                // An empty or missing first entry never matches, so a confirm screen started
                // without it always shows the mismatch toast.
                if (!StringUtils.isEmpty(this.firstPassword) && this.firstPassword.equals(this.codeEditText.getEditableText().toString())) {
                    ToastUtils.showShort("青少年模式已开启");
                    MMKV.defaultMMKV().encode("TEENAGERS_PASSWORD", this.firstPassword);
                    MMKV.defaultMMKV().encode("JUST_SET_TEENAGER_MODE", true);
                    EventBus.getDefault().post(new WithdrawEvent("OPEN_TEENAGERS_MODE", null));
                    return;
                }
                ToastUtils.showShort("与第一次输入的密码不一致");
            }
        }
    }

    /**
     * Types other than 1 and 2 leave the layout's own title and button text.
     */
    private void init() {
        int i = this.type;
        if (i == 1) {
            this.titleView.setText("设置密码");
            this.nextButton.setText("下一步");
        } else if (i == 2) {
            this.titleView.setText("请再次确认密码");
            this.nextButton.setText("确认");
        }
    }
}
