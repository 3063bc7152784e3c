/*
 * Shows an instructions dialog whose body text comes from the caller, with a single button that
 * dismisses it. After the base class creates the content view, the views are looked up, the button
 * is wired and the text is applied.
 */
package app.identify.permission;

import android.widget.TextView;

import app.dialog2.BaseDialogFragment2;
import app.identify.main.AppResources;

import com.blankj.utilcode.util.StringUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ToolInstructionsDialog extends BaseDialogFragment2 {
    
    /**
     * Caller-supplied body text; it stays null when the no-argument constructor is used.
     */
    private String content;
    
    private TextView confirmView;
    /**
     * Holds the body TextView; contentView itself is the inherited root view, so this field takes
     * a different name.
     */
    private TextView contentView5;
    
    public ToolInstructionsDialog(String content) {
        this.content = content;
    }
    
    private void onKnowClicked() {
        this.dismiss();
    }
    
    private void showContent() {
        // StringUtils.isEmpty treats null and "" as empty, so in either case the layout's own text
        // stays in place.
        if (!StringUtils.isEmpty(content)) {
            contentView5.setText(content);
        }
    }
    
    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(confirmView, () -> onKnowClicked());
    }
    
    private void findViews() {
        contentView5 = contentView.findViewById(AppResources.id.tv_content);
        confirmView = contentView.findViewById(AppResources.id.tv_know);
    }
    
    @Override
    public void onContentCreated() {
        // The lookups must come before bindClicks and showContent, which both read the fields they
        // fill.
        findViews();
        
        bindClicks();
        
        showContent();
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_tool_instructions;
    }
    
    /**
     * Leaves content null, so showContent keeps the layout's default text.
     */
    public ToolInstructionsDialog() {}
}
