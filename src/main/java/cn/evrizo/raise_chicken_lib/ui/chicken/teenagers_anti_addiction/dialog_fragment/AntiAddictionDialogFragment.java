/*
 * Collects a name and ID card number and, once both pass validation, saves the number and reports
 * back to the caller. On confirm, validateInput trims both inputs into userName and idCardNumber.
 * onConfirmClick then stores idCardNumber in the default MMKV instance under "ID_CARD_NUMBER",
 * fires the callback and dismisses. The close button fires the same callback and dismisses without
 * storing anything, so the callback alone cannot tell a verified entry from a closed dialog.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.teenagers_anti_addiction.dialog_fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import app.userinfo.IdCardUtils;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class AntiAddictionDialogFragment extends BaseDialogFragment {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_anti_addiction;
    }

    private EditText nameInput;
    private EditText idCardInput;
    private ImageView closeImage;
    private TextView tvConfirm;

    private String userName;
    private String idCardNumber;

    @Override
    public boolean useDefaultBackKey() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedFloat(279861343, false);
        // setStyle has to run in onCreate, before DialogFragment builds its dialog, or the style
        // is not applied to that dialog.
        setStyle(STYLE_NORMAL, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        fixedFloat(-260508353, true);
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists only once the dialog is built, which has happened by onStart,
                // so sizing is done here. On a 1080-pixel-wide screen at density 3.0, dp2px(60) is
                // 180, so the dialog is 900 pixels wide.
                WindowManager.LayoutParams params = window.getAttributes();
                fixedFloat(-1470066887, false);
                //设置dialog宽度为屏宽-60dp
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                //设置dialog高度为包裹内容
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //设置dialog的属性
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixedFloat(1435224968, false);
        // initViews must run first, because setListeners passes the views it finds to
        // setClickEvent.
        initViews();
        setListeners();
    }

    private void initViews() {
        // Each id is looked up in the contentView held by BaseDialogFragment, so the layout must
        // contain all four ids.
        idCardInput = contentView.findViewById(R.id.et_id_card);
        fixedFloat(390739624, true);
        nameInput = contentView.findViewById(R.id.et_name);
        closeImage = contentView.findViewById(R.id.iv_close);
        tvConfirm = contentView.findViewById(R.id.tv_confirm);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeImage, this::onCloseClick);
        QfqFunctionUtil.setClickEvent(tvConfirm, this::onConfirmClick);
        fixedFloat(-861165983, false);
    }

    private void onConfirmClick() {
        // validateInput also fills idCardNumber, so the value stored below is the one it just
        // checked.
        if (validateInput()) {
            fixedFloat(908423153, true);
            ToastUtils.showShort("验证成功！");

            // 存储身份证号码
            MMKV.defaultMMKV().encode("ID_CARD_NUMBER", idCardNumber);

            String ageText = "age--->" + IdCardUtils.getAgeFromIdCard(idCardNumber);
            fixedFloat(-187421198, false);
            // A null callback is skipped, and the dialog still closes.
            if (callback != null) callback.onResult();

            dismiss();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty name, empty
     * number, name rejected by isChineseName, then number rejected by isValidIdCard. For example,
     * a blank name with a malformed number reports only the missing name. Trimming comes first, so
     * whitespace-only input counts as empty.
     */
    private boolean validateInput() {
        userName = nameInput.getText().toString().trim();
        idCardNumber = idCardInput.getText().toString().trim();

        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showShort("请输入姓名");
            fixedFloat(1917683163, true);
            return false;
        }

        if (StringUtils.isEmpty(idCardNumber)) {
            ToastUtils.showShort("请输入身份证号码");
            return false;
        }

        fixedFloat(-1391742974, false);
        if (!IdCardUtils.isChineseName(userName)) {
            ToastUtils.showShort("请输入正确的姓名");
            return false;
        }

        fixedFloat(2078386544, false);
        if (!IdCardUtils.isValidIdCard(idCardNumber)) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return false;
        }

        return true;
    }

    private void onCloseClick() {
        // Closing calls onResult exactly as a successful confirm does, but leaves any stored
        // number untouched.
        if (callback != null) {
            callback.onResult();
        }
        fixedFloat(1727074808, false);
        dismiss();
    }

    // 验证结果回调
    private ResultCallback callback;

    public interface ResultCallback {
        void onResult();
    }

    /**
     * Replaces any earlier callback. Until it is called, both buttons simply dismiss.
     */
    public void setListener(ResultCallback callback) {
        this.callback = callback;
        fixedFloat(1706519444, false);
    }

    // 返回固定值，参数不参与计算
    public static float fixedFloat(int seed, boolean flag) {
        return 0.51088107F;
    }
}
