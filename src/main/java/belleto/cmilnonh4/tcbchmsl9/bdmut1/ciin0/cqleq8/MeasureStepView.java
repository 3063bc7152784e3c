/*
 * Draws a row of measuring steps in a RecyclerView grid, with an arrow and a text bubble under the
 * active step. setSteps builds the step list from pairs of string resources and hands it to the
 * adapter, and in each text it colours one key phrase. setFinishStep marks a step done and moves
 * currentStep on, then setCurrentStep shows that step's text. After layout, alignArrow centres the
 * arrow under the step's child view, and adjustContentMargin shifts the text so it stays inside
 * this view's width. The two other public methods return early while steps is null, so setSteps
 * has to run first.
 */
package belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.cqleq8;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.module.bean.state.StatusMessage;
import com.app.identify.ui.identify.adapter.measure.MeasureStepAdapter;
import belleto.cmilnonh4.tcbchmsl9.R;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MeasureStepView extends RelativeLayout {
    private static final String TAG = MeasureStepView.class.getSimpleName();
    private RecyclerView recyclerView;
    private MeasureStepAdapter adapter;
    private LinearLayout stepContainer;
    private TextView contentView;
    private ImageView arrowView;

    private Context context;
    private List<StatusMessage> steps;
    private int currentStep;
    /**
     * Text and key arrays are parallel: entry i of a key array names the phrase to colour in entry
     * i of its text array. The chest set has three steps, and the ground set adds the ground step
     * at index 1, for four.
     */
    private int[] chestBottomTopTextIds;
    private int[] chestBottomTopKeyIds;
    private int[] groundTextIds;
    private int[] groundKeyIds;

    public MeasureStepView(Context context) {
        this(context, null);
    }

    public MeasureStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeasureStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chestBottomTopTextIds = new int[]{R.string.pub_identify_measure_step_chest, R.string.pub_identify_measure_step_bottom, R.string.pub_identify_measure_step_top};
        chestBottomTopKeyIds = new int[]{R.string.pub_identify_measure_step_chest_highlight_key, R.string.pub_identify_measure_step_bottom_highlight_key, R.string.pub_identify_measure_step_top_highlight_key};
        // The ground arrays reuse entries of the chest arrays, so those must be filled on the two
        // lines above first.
        groundTextIds = new int[]{chestBottomTopTextIds[0], R.string.pub_identify_measure_step_the_ground, chestBottomTopTextIds[1], chestBottomTopTextIds[2]};
        groundKeyIds = new int[]{chestBottomTopKeyIds[0], R.string.pub_identify_measure_step_the_ground_highlight_key, chestBottomTopKeyIds[1], chestBottomTopKeyIds[2]};
        currentStep = 0;
        initView(context);
    }

    /**
     * The span count equals the list size, so every step sits in one row with one column each;
     * setSteps always passes three or four entries.
     */
    private void setData(List<StatusMessage> list) {
        if (recyclerView == null || context == null) {
            return;
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, list.size()));
        if (adapter != null) {
            adapter.setSteps(list);
        }
    }

    /**
     * Colours the first occurrence of the key inside the content. For example, a key found at
     * index 6 with length 5 colours characters 6 to 10. The method returns null when either string
     * is empty or the key is not found.
     */
    private CharSequence buildHighlightText(@StringRes int contentStringId, @StringRes int highlightKeyStringId) {
        Context context = getContext();
        String content = null;
        String key = null;
        if (context != null) {
            content = getContext().getResources().getString(contentStringId);
            key = getContext().getResources().getString(highlightKeyStringId);
        }
        if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(key)) {
            int startIndex = content.indexOf(key);
            if (startIndex != -1) {
                int endIndex = startIndex + key.length();
                SpannableString spannableString = new SpannableString(content);
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the key
                // does not take the colour.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_identify_ff4387ff)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
        return null;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.pub_identify_4_layout_measure_step_view, this, true);
        recyclerView = findViewById(R.id.rv_step);
        stepContainer = findViewById(R.id.cl_parent);
        arrowView = findViewById(R.id.iv_arrow);
        contentView = findViewById(R.id.tv_step_content);
        adapter = new MeasureStepAdapter(this.context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * targetViewCenter is the step centre computed by alignArrow. When both sides have room for
     * half the text, the text is centred under the step; when only the left side has room, the
     * text is pushed against the right edge; otherwise the margin stays 0. Take a parent 1000 wide
     * and text 400 wide. A centre of 500 gives a margin of 300. A centre of 900 gives leftSpace
     * 900 and rightSpace 100, so the margin is 900-(400-100)=600. A centre of 100 gives 0.
     */
    private void adjustContentMargin(int targetViewCenter) {
        int tvContentWidth = contentView.getMeasuredWidth();
        int parentMeasureWidth = getMeasuredWidth();
        int halfTvWidth = tvContentWidth / 2;
        int leftSpace = targetViewCenter;
        int rightSpace = parentMeasureWidth - targetViewCenter;
        int tvContentLeftMargin = 0;
        if (leftSpace > halfTvWidth && rightSpace > halfTvWidth) {
            /**
             * 在屏幕的正中间
             */
            tvContentLeftMargin = leftSpace - halfTvWidth;
        } else if (leftSpace > halfTvWidth) {
            /**
             * 在屏幕的右边
             */
            if (leftSpace <= tvContentWidth - rightSpace) {
                /**
                 * 在屏幕最右边
                 */
                tvContentLeftMargin = Math.max(parentMeasureWidth - tvContentWidth, 0);
            } else {
                /**
                 * 在完全在屏幕右边内
                 */
                tvContentLeftMargin = leftSpace - (tvContentWidth - rightSpace);
            }
        }
        // The cast assumes contentView's parent is a LinearLayout, as the inflated layout
        // provides.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.leftMargin = tvContentLeftMargin;
        contentView.setLayoutParams(params);
    }

    private void alignArrow() {
        try {
            // Children line up with step indexes because all steps fit in one row. The child is
            // null when it is not yet laid out or when currentStep is past the last child.
            View targetView = recyclerView.getChildAt(currentStep);
            if (targetView == null) {
                return;
            }
            int leftSpace = targetView.getLeft();
            int topSpace = targetView.getTop();
            int rightSpace = targetView.getRight();
            int bottomSpace = targetView.getBottom();
            int arrowWidth = arrowView.getMeasuredWidth();

            // Example: a child spanning 200 to 400 has its centre at 300, so an arrow 40 wide gets
            // a left margin of 280.
            int contentCenter = (int) (leftSpace + (rightSpace - leftSpace) / 2f);
            float arrowLeft_control = contentCenter - arrowWidth / 2f;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
            params.leftMargin = (int) arrowLeft_control;
            arrowView.setLayoutParams(params);
            /**
             * tv_step_content marginLeft
             */
            contentView.post(new Runnable() {
                @Override
                public void run() {

                    adjustContentMargin(contentCenter);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once currentStep reaches steps.size() every step is done, so the arrow and text are hidden.
     * Otherwise alignArrow is posted so it runs after the RecyclerView has laid out its children.
     */
    public void setCurrentStep() {
        if (steps == null) {
            return;
        }
        if (currentStep >= steps.size()) {
            arrowView.setVisibility(INVISIBLE);
            contentView.setVisibility(INVISIBLE);
            return;
        }
        arrowView.setVisibility(VISIBLE);
        contentView.setVisibility(VISIBLE);
        contentView.setText(steps.get(currentStep).getContent());
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                alignArrow();
            }
        });
    }

    /**
     * which is zero-based. In a four-step list, which = 3 marks the last step finished and sets
     * currentStep to 4, which hides the arrow and text. An out-of-range which still advances
     * currentStep.
     */
    public void setFinishStep(int which) {
        if (steps != null && which < steps.size()) {
            steps.get(which).setFinish(true);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        currentStep = which + 1;
        setCurrentStep();
    }

    /**
     * 设置步骤
     * @param isChestStep 是否是胸部撑高步骤，true为是，false为在地上测量步骤
     */
    public void setSteps(boolean isChestStep) {
        // The same list object is kept across calls and emptied, then the adapter is told so it
        // drops the old rows before the new ones are added.
        if (steps == null) {
            steps = new ArrayList<>();
        }
        steps.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int[] txtIds = isChestStep ? chestBottomTopTextIds : groundTextIds;
        if (txtIds != null) {
            setVisibility(View.VISIBLE);
            for (int i = 0; i < txtIds.length; i++) {
                CharSequence text;
                // Each entry's text may be null when its key is not found; it is still added, so
                // the step count always equals the array length.
                if (isChestStep) {
                    text = buildHighlightText(chestBottomTopTextIds[i], chestBottomTopKeyIds[i]);
                } else {
                    text = buildHighlightText(groundTextIds[i], groundKeyIds[i]);
                }
                steps.add(new StatusMessage(text));
            }
            setData(steps);
        } else {
            setVisibility(View.INVISIBLE);
        }
        // A new set always starts from its first step.
        currentStep = 0;
        setCurrentStep();
    }

}
