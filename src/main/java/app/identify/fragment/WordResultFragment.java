/*
 * Shows a text passed in through the fragment's arguments. newInstance stores it under "content",
 * and onCreateView reads it back into a field, finds the TextView and shows it. getContent returns
 * the same field.
 */
package app.identify.fragment;

import android.os.Bundle;
import android.widget.TextView;

import app.core.common.base.activity.BaseFragment;
import app.modules.identify.ResourceIds;

import com.blankj.utilcode.util.StringUtils;

public class WordResultFragment extends BaseFragment {

    /**
     * Filled only in onCreateView, so getContent returns null before the view is created.
     */
    private String content;

    private TextView contentTextView;

    public static WordResultFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        WordResultFragment fragment = new WordResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds.layout.pub_identify_4_fragment_word_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }

        // initViews must run before showContent, or contentTextView is null and nothing is shown.
        initViews();
        showContent(content);
    }

    public String getContent() {
        return content;
    }

    private void showContent(String content) {
        // Null or empty content leaves the TextView with whatever text the layout gives it.
        if (!StringUtils.isEmpty(content) && contentTextView != null) {
            contentTextView.setText(content);
        }
    }

    private void initViews() {
        contentTextView = findViewById(ResourceIds.id.tv_content);
    }
}
