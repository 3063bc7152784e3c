/*
 * Shows one recognition result: name, confidence percentage, year, colour and an optional
 * encyclopedia entry with image, link and description. newInstance packs the type, the
 * IdentifyResult and the colour name into arguments. onCreateView binds views and click handlers,
 * then loadArguments reads the arguments back and calls bindResult. Visibility is driven through
 * one ConstraintSet cloned from contentLayout in bindViews, so bindViews must run before
 * loadArguments, and changes show only when applyTo is called. Tapping the encyclopedia icon or
 * text opens the stored URL, and tapping the similarity icon shows a tip dialog.
 */
package app.identify.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import app.core.common.base.activity.BaseFragment;
import app.suite.identify.AppResources;
import com.obmeren.app.bean.IdentifyResult;

import com.blankj.utilcode.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.identify.dialog2.SimilarityTipDialog;

import com.bumptech.glide.Glide;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 通用的结果显示界面Fragment，传入识别类型、识别结果IdentifyResult和颜色三个参数
 */
public class CommonResultFragment extends BaseFragment {

    /**
     * Type code from the arguments: 6 keeps the car group visible, and 3 hides every encyclopedia
     * view.
     */
    private int identifyType;
    private IdentifyResult resultBean;
    /**
     * baikeUrl is set only in bindResult, when an encyclopedia URL exists and the type is not 3;
     * while it is empty, openBaike does nothing.
     */
    private String baikeUrl, colorName;
    private ImageView similarityIcon, smallIconView, baikeIconView;
    private TextView nameView, similarityView, colorView, yearView, contentView,
            baikeContentView;
    private ConstraintLayout contentLayout;
    private Group carGroup;
    /**
     * Shared layout state. loadArguments and bindResult both edit it and apply it, so the later
     * apply still carries the earlier type-based hiding.
     */
    private ConstraintSet constraintSet;
    private SimilarityTipDialog similarityTipDialog;

    public static CommonResultFragment newInstance(int identifyType, IdentifyResult resultBean, String colorName) {
        Bundle args = new Bundle();
        args.putInt("IDENTIFY_TYPE", identifyType);
        args.putString("color", colorName);
        // The result travels as a Serializable argument and is read back by loadArguments under
        // the same key.
        args.putSerializable("resultBean", resultBean);
        CommonResultFragment fragment = new CommonResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_common_result;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Order matters: bindViews creates the ConstraintSet that loadArguments edits.
        bindViews();
        bindClickListeners();
        loadArguments();

    }

    /**
     * 加载界面数据
     */
    private void loadArguments() {
        // 获取识别类型和结果
        if (getArguments() != null) {
            // If arguments are missing, identifyType stays 0 and resultBean stays null: the car
            // group is hidden, the encyclopedia views keep their layout state, and bindResult
            // writes nothing.
            identifyType = getArguments().getInt("IDENTIFY_TYPE");
            resultBean = (IdentifyResult) getArguments().getSerializable("resultBean");
            colorName = getArguments().getString("color");
        }

        // 识别类型为6时显示颜色和车型的控件组,其他类型隐藏
        if (identifyType != 6) {
            constraintSet.setVisibility(carGroup.getId(), View.GONE);
        }

        // 识别类型为3时隐藏百科条目
        if (identifyType == 3) {
            constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
            constraintSet.setVisibility(smallIconView.getId(), View.GONE);
            constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
        }
        // Applied here so the type-based hiding takes effect even when resultBean is null and
        // bindResult returns early.
        constraintSet.applyTo(contentLayout);
        bindResult();
    }

    /**
     * 绑定识别结果
     */
    private void bindResult() {
        // With a null result no text is written, so every text view keeps its layout default.
        if (resultBean != null) {
            if (!StringUtils.isEmpty(resultBean.getName())) {
                // 设置名称
                nameView.setText(resultBean.getName());
            }
            // 设置相似度
            String score = formatScore(resultBean.getScore());

            if (!StringUtils.isEmpty(score)) {
                similarityView.setText(score);
            }

            if (!StringUtils.isEmpty(resultBean.getYear())) {
                yearView.setText(resultBean.getYear());
            } else {
                yearView.setText(getResources().getString(AppResources.string.pub_identify_no_year_info));
            }
            if (!StringUtils.isEmpty(colorName)) {
                colorView.setText(colorName);
            } else {
                colorView.setText(getResources().getString(AppResources.string.pub_identify_no_color_info));
            }
            if (resultBean.getBaike_info() != null) {
                // For type 3 the link is never stored, so the entry stays hidden and unclickable
                // even when the result carries a URL.
                if (identifyType != 3 && !StringUtils.isEmpty(resultBean.getBaike_info().getBaike_url())) {
                    baikeUrl = resultBean.getBaike_info().getBaike_url();
                    constraintSet.setVisibility(baikeIconView.getId(), View.VISIBLE);
                    constraintSet.setVisibility(baikeContentView.getId(), View.VISIBLE);
                } else {
                    constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
                    constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
                }
                // Glide loads the image asynchronously into smallIconView; the view is marked
                // visible at once, before the image arrives.
                if (identifyType != 3 && !StringUtils.isEmpty(resultBean.getBaike_info().getImage_url())) {
                    Glide.with(this.getContext()).load(resultBean.getBaike_info().getImage_url()).into(smallIconView);
                    constraintSet.setVisibility(smallIconView.getId(), View.VISIBLE);
                } else {
                    constraintSet.setVisibility(smallIconView.getId(), View.GONE);
                }
                // The description is shown for every type, including 3, because this check ignores
                // identifyType.
                if (!StringUtils.isEmpty(resultBean.getBaike_info().getDescription())) {
                    contentView.setText(resultBean.getBaike_info().getDescription());
                }
            } else {
                constraintSet.setVisibility(smallIconView.getId(), View.GONE);
                constraintSet.setVisibility(baikeIconView.getId(), View.GONE);
                constraintSet.setVisibility(baikeContentView.getId(), View.GONE);
            }
            // Applies this method's visibility changes on top of those already made in
            // loadArguments.
            constraintSet.applyTo(contentLayout);
        }

    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        smallIconView = (ImageView) findViewById(AppResources.id.iv_small_icon);
        nameView = (TextView) findViewById(AppResources.id.tv_name);
        similarityView = (TextView) findViewById(AppResources.id.tv_similarity_value);
        similarityIcon = (ImageView) findViewById(AppResources.id.iv_similarity_icon);
        colorView = (TextView) findViewById(AppResources.id.tv_color_value);
        yearView = (TextView) findViewById(AppResources.id.tv_year_value);
        carGroup = (Group) findViewById(AppResources.id.car_group);
        contentLayout = (ConstraintLayout) findViewById(AppResources.id.cl_content);

        baikeIconView = (ImageView) findViewById(AppResources.id.iv_baike_icon);
        contentView = (TextView) findViewById(AppResources.id.tv_content);
        baikeContentView = (TextView) findViewById(AppResources.id.tv_baike_content);

        constraintSet = new ConstraintSet();
        // clone copies the current constraints of contentLayout, so later applyTo calls change
        // only the visibilities set on this copy.
        constraintSet.clone(contentLayout);

    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(similarityIcon, this::showSimilarityTip);
        QfqFunctionUtil.setClickEvent(baikeIconView, this::onBaikeIconClick);
        QfqFunctionUtil.setClickEvent(baikeContentView, this::onBaikeContentClick);
    }

    /**
     * 格式化置信度数值，保留两位小数
     *
     * @param score
     * @return
     */
    private String formatScore(double score) {
        // score is treated as a fraction: 0.87654 becomes 87.654, rounds half-up to two places as
        // 87.65, and the method returns "87.65%". new BigDecimal(double) keeps the exact binary
        // value of the product, so rounding works on that value.
        BigDecimal bigDecimal = new BigDecimal(score * 100);
        BigDecimal finalResult = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return finalResult.toPlainString() + "%";
    }

    /**
     * 百科点击事件
     */
    private void onBaikeIconClick() {
        openBaike();
    }

    /**
     * 百科点击事件
     */
    private void onBaikeContentClick() {
        openBaike();
    }

    /**
     * 跳转到百科条目
     */
    private void openBaike() {
        // The URL is parsed without checks and handed to an ACTION_VIEW intent, so whichever
        // activity handles that URI opens it.
        if (!StringUtils.isEmpty(baikeUrl)) {
            Uri uri = Uri.parse(baikeUrl);
            // 跳转至本地浏览器查看
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * 置信度图标点击事件
     */
    private void showSimilarityTip(){
        // Built lazily and reused; the checks keep it from being shown twice or on a destroyed
        // child manager.
        if (this.similarityTipDialog == null) {
            this.similarityTipDialog = new SimilarityTipDialog();
        }
        if (!this.getChildFragmentManager().isDestroyed() && !this.similarityTipDialog.isAdded()) {
            this.similarityTipDialog.show(this.getChildFragmentManager(), "similarityTip");
        }
    }
}
