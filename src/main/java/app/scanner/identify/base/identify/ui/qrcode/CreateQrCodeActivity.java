/*
 * Creates a QR code from text that an earlier screen placed in KeyValueStore under
 * "CREATE_QR_CODE_CONTENT_KEY", and closes at once when no non-empty string is there. Two
 * fragments share one container, and the radio group switches between them: choosing a logo calls
 * onImageSelected, which renders the code again, while text edits call onContentChanged, which
 * copies the text into contentEdit. The complete button puts the current bitmap in KeyValueStore
 * under "qrCodeImg", adds the fragment's text as the "content" extra, opens QrCodePreviewActivity
 * and closes this screen. onInit must look up the views before binding listeners or rendering,
 * because both steps use the view fields.
 */
package app.scanner.identify.base.identify.ui.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.fragment.QrContentFragment;
import app.identify.fragment.QrCodeLogoSelectFragment;
import app.scanner.identify.R;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import app.sdk.ServiceManager;

import ai.vision.UsageCounter;

import popup.config.AdDialog;

import app.camera.image.KeyValueStore;

import encoder.AdConfig3;


import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateQrCodeActivity extends BaseActivity implements QrCodeLogoSelectFragment.OnLogoSelectListener, QrContentFragment.OnContentChangedListener {


    private ImageView backButton;


    private RadioGroup typeGroup;

    private RadioButton rbLogo;

    private RadioButton rbText;

    private TextView completeText;

    private FrameLayout fragmentContainer;

    private ImageView qrImageView;

    /**
     * Set only in onInit. Every render in init and updateQrBitmap encodes this value, not the text
     * typed into the fragment or contentEdit.
     */
    private String content;

    private QrCodeLogoSelectFragment logoFragment;

    private QrContentFragment textFragment;

    /**
     * The bitmap shown most recently. goToPreview hands this same instance to the preview screen.
     */
    private Bitmap qrBitmap;

    private EditText contentEdit;







    private void init() {
        qrBitmap = AdConfig3.createQrCode(content);
        qrImageView.setImageBitmap(qrBitmap);

        // Fragments are created only while the fields are still null, so a repeated call reuses
        // the same instances.
        if (logoFragment == null) {
            logoFragment = new QrCodeLogoSelectFragment();
        }
        if (textFragment == null) {
            textFragment = new QrContentFragment();
        }

        // Both fragments go into the same container. Which one is visible is settled by
        // FragmentUtils.showHide in the radio group listener.
        FragmentUtils.add(getSupportFragmentManager(), logoFragment, fragmentContainer.getId());
        FragmentUtils.add(getSupportFragmentManager(), textFragment, fragmentContainer.getId());

        // bindListeners has already run, so when this call changes the selection the group
        // listener shows logoFragment and hides textFragment.
        rbLogo.setChecked(true);


        // An AdDialog is built only when countUsage returns true. It is handed to the ad service
        // only if ServiceManager returns one; otherwise it is dropped.
        if (UsageCounter.getInstance().countUsage("qr_code_number_of_use", "QR_CODE_IS_FIRST_PERMANENT_UNLOCK")) {
            AdDialog adDialog = new AdDialog(this);
            adDialog.setAdPosition("qrcode_interaction");
            if (ServiceManager.getAdService() != null) {
                ServiceManager.getAdService().registerService(adDialog, null);
            }
        }
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> onBackClick());
        QfqFunctionUtil.setClickEvent(completeText, () -> goToPreview());
        // Only the two known button ids switch fragments, and any other id leaves them unchanged.
        // The soft keyboard is hidden on every change, so text-entry focus does not carry over to
        // the logo panel.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbLogo.getId()) {
                    FragmentUtils.showHide(logoFragment, textFragment);
                } else if (checkedId == rbText.getId()) {
                    FragmentUtils.showHide(textFragment, logoFragment);
                }
                KeyboardUtils.hideSoftInput(CreateQrCodeActivity.this);
            }
        });
    }

    /**
     * The bitmap travels through KeyValueStore instead of the intent. The preview removes it as
     * soon as it reads it.
     */
    private void goToPreview() {
        Intent intent = new Intent(this, QrCodePreviewActivity.class);
        KeyValueStore.getInstance().put("qrCodeImg", qrBitmap);
        QrContentFragment fragment = textFragment;
        if (fragment != null) {
            String s = fragment.getInputText();
            // An empty input adds no extra, and the preview then shows blank text.
            if (!StringUtils.isEmpty(s)) {
                intent.putExtra("content", s);
            }
        }
        startActivity(intent);
        // Finishing means that leaving the preview does not return to this editor.
        finish();
    }

    private void onBackClick() {
        finish();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        qrImageView = findViewById(R.id.iv_qr_code);

        typeGroup = findViewById(R.id.rg_parent);
        fragmentContainer = findViewById(R.id.fl_container);
        completeText = findViewById(R.id.tv_complete);

        rbLogo = findViewById(R.id.rb_logo);
        rbText = findViewById(R.id.rb_text);
        contentEdit = findViewById(R.id.et_content);
    }

    /**
     * A null logo renders the plain code, so clearing the logo restores the plain image. The image
     * view changes only when a bitmap comes back; otherwise the previous image stays on screen.
     */
    public void updateQrBitmap(Bitmap logoBitmap) {
        if (logoBitmap != null) {
            qrBitmap = AdConfig3.createQrCodeWithLogo(content, logoBitmap);
        } else {
            qrBitmap = AdConfig3.createQrCode(content);
        }
        if (qrBitmap != null) {
            qrImageView.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        Object o = KeyValueStore.getInstance().get("CREATE_QR_CODE_CONTENT_KEY");
        // A value that is not a String is ignored, which leaves content null, and the empty check
        // below then closes the screen.
        if (o instanceof String) {
            content = (String) o;
        }
        if (StringUtils.isEmpty(content)) {
            finish();
            return;
        }
        // The key is removed only after a usable string is found, so the same handover is not read
        // a second time.
        KeyValueStore.getInstance().remove("CREATE_QR_CODE_CONTENT_KEY");
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, which is the reason for the
        // version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViews();
        bindListeners();
        init();
    }

    @Override
    public void onImageSelected(Bitmap bitmap) {
        updateQrBitmap(bitmap);
    }

    @Override
    public int getMainThemeColor() {

        return getResources().getColor(R.color.pub_identify_fff5f5fb);
    }

    @Override
    public void onContentChanged(String content) {
        // A null value is ignored. Otherwise the cursor moves to the end; for example "abc" puts
        // the selection at 3, and an empty string puts it at 0.
        if (content != null) {
            contentEdit.setText(content);
            if (content.length() > 0) {
                contentEdit.setSelection(content.length());
            } else {
                contentEdit.setSelection(0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_create_qr_code;
    }
}
