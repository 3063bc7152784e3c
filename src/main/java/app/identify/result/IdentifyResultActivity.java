/*
 * Shows the outcome of an identification run and lets the user start another one. onInit reads the
 * identify type from the intent, then runs initViews, bindClicks and init in that order; init
 * needs the views and constraint copies that initViews sets up. init takes the cached result from
 * KeyValueStore: the first entry becomes the main result (name, encyclopedia image, description)
 * and the rest fill a three-column grid of similar images. The description is shortened to a fixed
 * pixel budget and ends in a clickable text that opens the description dialog; tapping an image
 * opens the image dialog. Back and re-identify both reopen identification for the same type and
 * close this screen.
 */
package app.identify.result;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.module.identify.R;
import com.obmeren.app.bean.IdentifyResult;
import com.obmeren.app.bean.result.CarResult;
import com.obmeren.app.bean.result.ListResult;
import app.identify.main.ui.main.adapter.SimilarImageAdapter;
import app.identify.dialog2.IdentifyDescDialog;
import app.identify.dialog2.IdentifyImageResultDialog;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.GridSpacingDecoration;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import adsdk.AdSdkHolder;

import adtype.AdShowType;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import ai.vision.IdentifyManager;
import ai.vision.UsageCounter;

import app.camera.image.KeyValueStore;

import popup.config.AdDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class IdentifyResultActivity extends BaseActivity {
    private static final String TAG = IdentifyResultActivity.class.getSimpleName();

    private ConstraintLayout parentLayout;
    private ImageView backButton;
    private ImageView resultImage;
    private TextView resultNameView;
    private TextView descView;

    private RecyclerView similarRecycler;
    private SimilarImageAdapter similarAdapter;
    private TextView reIdentifyButton;
    private ConstraintLayout contentLayout;
    private TextView similarityPicText;

    /**
     * Copies of the two layouts' constraints, cloned in initViews, so init can change a margin or
     * a visibility and reapply them with applyTo.
     */
    private ConstraintSet contentConstraints;
    private ConstraintSet parentConstraints;

    private String resultName; // 识别名称
    private String description; // 百科描述
    private String imageUrl; // 百科图片链接

    /**
     * Stays -1 when the intent carries no type, which makes onInit finish at once; 6 selects car
     * data, and any other value selects image data.
     */
    private int identifyType = -1;
    /**
     * Only one of imgData and carData is filled, depending on identifyType; the other stays null.
     */
    private ListResult imgData; // 图片识别的结果
    private CarResult carData; // 汽车识别的结果

    /**
     * Both dialogs are created on first use and then reused, so the isAdded checks can stop a
     * second copy from opening while one is already showing.
     */
    private IdentifyDescDialog descDialog;
    private IdentifyImageResultDialog imgResultDialog;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_common_result_3;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        if (null != getIntent()) {
            // A missing extra yields the default -1, the same as having no intent.
            identifyType = getIntent().getIntExtra("IDENTIFY_TYPE", -1);
        }
        if (identifyType == -1) {
            finish();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With the layout-fullscreen flag, content draws under the status bar, which is why
            // init pushes the back button down by the status bar height; the light flag gives dark
            // status bar icons on API 23 and above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 状态栏黑色文字
        }

        initViews();
        bindClicks();
        init();
    }


    /**
     * Must run before init, which uses every view and both ConstraintSets found or cloned here.
     */
    private void initViews() {
        parentLayout = findViewById(R.id.cl_parent);
        backButton = findViewById(R.id.iv_back);
        resultImage = findViewById(R.id.iv_result);
        resultNameView = findViewById(R.id.tv_result_name);
        descView = findViewById(R.id.tv_result_desc);
        similarRecycler = findViewById(R.id.rv_similar);
        reIdentifyButton = findViewById(R.id.tv_re_identify);
        contentLayout = findViewById(R.id.cl_content);
        similarityPicText = findViewById(R.id.tv_similarity_pic);
        contentConstraints = new ConstraintSet();
        contentConstraints.clone(contentLayout);
        parentConstraints = new ConstraintSet();
        parentConstraints.clone(parentLayout);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClick);
        QfqFunctionUtil.setClickEvent(resultImage, this::onImageClick);
        QfqFunctionUtil.setClickEvent(reIdentifyButton, this::onReIdentifyClick);
    }

    private void init() {
        // 根据状态栏高度设置开头部分view的间距
        parentConstraints.setMargin(backButton.getId(), ConstraintSet.TOP, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12));
        parentConstraints.applyTo(parentLayout);

        // 初始化相似图片RV
        similarRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        similarRecycler.addItemDecoration(new GridSpacingDecoration(SizeUtils.dp2px(10), 3, false));
        similarAdapter = new SimilarImageAdapter(this);
        // Taps with an empty url or an empty description are ignored, so no dialog opens for
        // missing data.
        similarAdapter.setListener(new SimilarImageAdapter.BaikeListener() {
            @Override
            public void onImageClick(String url) {
                if (!StringUtils.isEmpty(url)) {
                    openImageResultFor(IdentifyResultActivity.this, url);
                }
            }

            @Override
            public void onBaikeClick(String name, String description) {
                if (!StringUtils.isEmpty(description)) {
                    showDescDialogFor(IdentifyResultActivity.this, name, description);
                }
            }
        });
        similarRecycler.setAdapter(similarAdapter);

        // 从内存中获取数据（百科详情、相似图片）
        if (identifyType == 6) {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_CAR_DATA");
            if (data instanceof CarResult) {
                carData = (CarResult) data;
            }
        } else {
            Object data = KeyValueStore.getInstance().get("IDENTIFY_IMG_DATA");
            if (data instanceof ListResult) {
                imgData = (ListResult) data;
            }
        }

        // 根据原始数据获取当前页面需要展示的实际业务数据
        resultName = null;
        description = null;
        imageUrl = null;
        List<IdentifyResult> similarList = new ArrayList<>();
        IdentifyResult identifyResult = null;
        if (identifyType == 6) {
            if (null != carData && null != carData.getResult() && carData.getResult().size() > 0) {
                identifyResult = carData.getResult().get(0);
                // subList from index 1 is a view of the same list holding every entry after the
                // first; for example, 4 results give 1 main result and 3 similar items, and a
                // single result gives an empty similar list.
                similarList = carData.getResult().subList(1, carData.getResult().size());
            }
        } else {
            if (null != imgData && null != imgData.getResult() && imgData.getResult().size() > 0) {
                identifyResult = imgData.getResult().get(0);
                similarList = imgData.getResult().subList(1, imgData.getResult().size());
            }
        }
        if (null != identifyResult) {
            resultName = identifyResult.getName();
            if (null != identifyResult.getBaike_info()) {
                imageUrl = identifyResult.getBaike_info().getImage_url();
                description = identifyResult.getBaike_info().getDescription();
            }
        }
        resultNameView.setText(resultName);
        // Posted so it runs after layout, when descView has a measured width; setEllipsizedDesc
        // bases its length on that width, and with a width of 0 it would get no room.
        descView.post(this::bindDescription);

        // 加载图片（无图片链接时展示默认图）
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.pub_identify_4_img_default_cover_2)
                .centerCrop();
        // Both branches use the default cover as placeholder; without a url the default cover
        // itself is loaded, so the image is never left blank.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(imageUrl)
                    .into(resultImage);
        } else {
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(Integer.valueOf(R.drawable.pub_identify_4_img_default_cover_2))
                    .into(resultImage);
        }

        // 相似图片处理（无相似则不展示标题）
        if (similarList.size() > 0) {
            if (null != similarAdapter) {
                similarAdapter.setItems(similarList);
            }
        } else {
            // INVISIBLE hides the similar-images title while still keeping its space in the
            // layout.
            contentConstraints.setVisibility(similarityPicText.getId(), ConstraintSet.INVISIBLE);
            contentConstraints.applyTo(contentLayout);
        }

        // 展示插屏广告
        if (UsageCounter.getInstance().countUsage("pic_identify_number_of_use", "PIC_IDENTIFY_IS_FIRST_PERMANENT_UNLOCK")) {
            AdDialog adDialog = new AdDialog(this);
            adDialog.setScene("plant_function_interaction");
            AdSdkHolder.getInstance().show(adDialog, null);
        }
    }

    // 获取页面携带的识别名称
    public static String getResultName(IdentifyResultActivity activity) {
        return activity.resultName;
    }

    // 获取页面携带的详细描述
    public static String getDescription(IdentifyResultActivity activity) {
        return activity.description;
    }

    /*
     * 按识别类型展示相应的交互广告
     * */
    private void jumpToFunction() {
        String scene = null;
        // Types 3 to 6 each map to an ad scene; any other type leaves scene null and returns
        // without showing an ad.
        switch (identifyType) {
            case 3:{
                scene = "fruits_function_interaction";
                break;
            }
            case 4:{
                scene = "plant_function_interaction";
                break;
            }
            case 5:{
                scene = "animal_function_interaction";
                break;
            }
            case 6:{
                scene = "car_function_interaction";
                break;
            }
        }

        if (StringUtils.isEmpty(scene)) {
            return;
        }

        AdDialog adDialog = new AdDialog(this);
        adDialog.setScene(scene);
        AdSdkHolder.getInstance().show(adDialog, AdShowType.DEFAULT_TYPE);
    }

    /**
     * Shared by the back and re-identify buttons: it asks IdentifyManager to open identification
     * again for the same type, then closes this screen.
     */
    private void exitWithIdentifyType() {
        IdentifyManager.getInstance().openIdentify(this, identifyType); // 返回识别
        finish();
    }

    /*
     * 点击结果图片回调。有图片链接时展示图片弹窗。
     * */
    private void onImageClick() {
        if (!StringUtils.isEmpty(imageUrl)) {
            showImageResult(imageUrl);
        }
    }

    /*
     * 点击返回键回调。
     * */
    private void onBackClick() {
        exitWithIdentifyType();
    }

    /*
     * 点击重新识别回调。
     * */
    private void onReIdentifyClick() {
        exitWithIdentifyType();
    }

    private void showImageResult(String url) {
        if (null == imgResultDialog) {
            imgResultDialog = new IdentifyImageResultDialog();
        }

        // The dialog can't be shown once the fragment manager is destroyed, so the call is
        // skipped.
        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }

        // Prevents a second show while the same dialog instance is still attached.
        if (imgResultDialog.isAdded()) {
            return;
        }

        imgResultDialog.showDialog(getSupportFragmentManager(), "identifyImgResult", url);
    }

    // 展示百科组件
    private void showDescDialog(String name, String description) {
        if (null == descDialog) {
            descDialog = new IdentifyDescDialog();
        }

        if (getSupportFragmentManager().isDestroyed()) {
            return;
        }

        if (descDialog.isAdded()) {
            return;
        }

        descDialog.showDialog(getSupportFragmentManager(), "identifyDesc", name, description);
    }

    // 绑定描述内容相关业务数据
    private void bindDescription() {
        try {
            // 若本详情获取到了百科详情，便以默认的形式展示百科内容
            // 若无百科详情，则提示当前无详情数据
            if (StringUtils.isEmpty(description)) {
                // With no description, a fixed "no detail" text is shown instead, without the
                // clickable link.
                String content = getResources().getString(R.string.pub_identify_not_detail_content);
                descView.setText(content);
            } else {
                String detail = getResources().getString(R.string.pub_identify_detail);
                setEllipsizedDesc(descView, description, detail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 展示图片详情
    public static void openImageResultFor(IdentifyResultActivity session, String url) {
        session.showImageResult(url);
    }

    // 显示百科详情
    public static void showDescDialogFor(IdentifyResultActivity session, String name, String description) {
        session.showDescDialog(name, description);
    }

    /**
     * Builds the shortened description with a trailing link. The text is ellipsized to a pixel
     * budget measured with the TextView's own paint; three spaces and the additional text are then
     * appended, and only the additional text gets the click span.
     */
    private void setEllipsizedDesc(TextView textView, String description, @Nullable String additional) {
        if (TextUtils.isEmpty(description)) {
            return;
        }
        // 省略长度取描述控件宽度的3.55倍
        int expectedWidth = (int) (descView.getMeasuredWidth() * 3.55);

        // 根据实际长度生成省略之后的内容、返回新的省略的内容
        String ellipsizeDescription =
                TextUtils.ellipsize(description, textView.getPaint(), expectedWidth, TextUtils.TruncateAt.END) + "   ";

        String result = ellipsizeDescription;
        if (!TextUtils.isEmpty(additional)) {
            // 添加额外需要展示的内容
            result += additional;
        }

        // 处理特殊内容
        SpannableString spannableString = new SpannableString(result);
        if (!TextUtils.isEmpty(additional)) {
            // 为额外内容添加样式（颜色）、事件（点击展开详情）
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Passes the full stored description, not the shortened text shown, so the
                    // dialog shows everything.
                    showDescDialogFor(IdentifyResultActivity.this, getResultName(IdentifyResultActivity.this), getDescription(IdentifyResultActivity.this));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.pub_identify_ff2795ff));
                    ds.setAntiAlias(true);
                    ds.setUnderlineText(false);
                }
            };
            // The span runs from the end of the ellipsized part to the end; for example, an
            // ellipsized part of length 7 plus a 4-character link gives a span over 7 to 11, so
            // only the link text is clickable.
            spannableString.setSpan(clickableSpan, ellipsizeDescription.length(), result.length(), 0);
            // ClickableSpan only gets taps when the TextView uses a movement method like
            // LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // A transparent highlight removes the colored background that would otherwise flash on the
        // tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }

    @Override
    public void onDestroy() {
        // Sets IdentifyManager's shared loadingState to TRUE each time this screen is destroyed,
        // including after back or re-identify finishes it.
        IdentifyManager.getInstance().loadingState.setValue(Boolean.TRUE);
        super.onDestroy();
    }
}
