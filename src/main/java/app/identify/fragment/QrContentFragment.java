/*
 * Fragment holding the QR content input with a clear button. Every text change is forwarded to the
 * host when the host is a CreateQrCodeActivity. getInputText returns the trimmed text, or null
 * before the views are found.
 */
package app.identify.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import app.core.common.base.activity.BaseFragment;
import app.scanner.identify.base.identify.ui.qrcode.CreateQrCodeActivity;
import app.modules.identify.ResourceIds;

import vch.qqf.common.utils.QfqFunctionUtil;

public class QrContentFragment extends BaseFragment {

    public interface OnContentChangedListener {
        void onContentChanged(String content);
    }

    private EditText inputEditText;
    private ImageView clearButton;

    @Override
    public int getContentLayoutId() {
        return ResourceIds.layout.pub_identify_4_fragment_qr_code_content;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        initData();
        // initListeners dereferences both views, so initViews must run first.
        initListeners();
    }

    private void initViews() {
        inputEditText = findViewById(ResourceIds.id.et_content);
        clearButton = findViewById(ResourceIds.id.iv_delete);
    }

    private void initData() {
        
    }

    private void initListeners() {
        QfqFunctionUtil.setClickEvent(clearButton, () -> {
            clearInput();
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String content = "s-->"+s.toString();

                    // The instanceof check makes the forwarding a no-op in any other host.
                    if (getActivity() != null && getActivity() instanceof CreateQrCodeActivity) {
                        ((CreateQrCodeActivity) getActivity()).onContentChanged(s.toString());
                    }
                }
            }
        });
    }

    private void clearInput() {
        // Setting "" fires afterTextChanged, so the host is also told the content is now empty.
        inputEditText.setText("");
    }

    public String getInputText() {
        // For example, "  abc " returns "abc"; before initViews runs the field is null and the
        // result is null.
        return inputEditText != null ? inputEditText.getText().toString().trim() : null;
    }
}
