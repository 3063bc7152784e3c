/*
 * Shows one saved count result. It reads a Chapter from KeyValueStore, draws its image with the
 * detected boxes in SampleLocationView, and shows the box count with a unit text chosen from the
 * chapter's page code. Deleting sets the chapter's state to 1 and writes it back through the count
 * history DAO on an IO thread. On success it shows a toast and posts a type 2 DeleteMessageEvent
 * keyed by cover path and chapter id, which the history list uses to drop that entry. The screen
 * closes whether or not the update succeeded.
 */
package app.count.history;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.obmeren.app.bean.Location2;
import app.scan.identify.ui.count.widget.SampleLocationView;
import app.core.identify.ResourceIds;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.model.DeleteMessageEvent;

import app.data.entity.LocationBean;
import app.data.entity.Chapter;

import org.greenrobot.eventbus.EventBus;

import ai.vision.HistoryManager;

import app.camera.image.KeyValueStore;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 物品计数历史详情
 */
public class CountHistoryDetailActivity extends BaseActivity {

    /**
     * Boxes converted from the chapter's LocationBean list into the Location2 type that
     * SampleLocationView takes. It stays null if no image is loaded or the chapter has no
     * locations.
     */
    private List<Location2> locationBeans;

    private ImageView backButton;
    private LinearLayout deleteLayout;
    private SampleLocationView resultView;
    private TextView totalCountText;
    private TextView unitText;

    /**
     * The chapter being shown. deleteHistory changes and saves this same object, and the posted
     * event is built from it.
     */
    private Chapter historyRecord;

    private void init() {
        // Anything stored under this key that is not a Chapter, including null, leaves
        // historyRecord null, and the activity finishes at once.
        Object data = KeyValueStore.getInstance().get("COUNT_OBJECT_HISTORY_DETAIL_DATA");
        labelFor(-1571271593831164498L, -1151409209, "oespomc");
        if (data instanceof Chapter) {
            historyRecord = (Chapter) data;
        }
        codeFor(false, -6063396512195510933L);
        if (historyRecord == null) {
            finish();
            return;
        }
        if (resultView != null) {
            tagName();
            // Gives the view the page code and whether version equals 1 before any image or boxes
            // are set.
            resultView.setCountTypeAndSample(historyRecord.getPages(), historyRecord.getVersion() == 1);
        }
        labelFor(-37953906099729896L, 955433041, "hjifrqldx");
        // The chapter's name is used as the image file path for ImageUtils.getBitmap. If it is
        // empty or cannot be decoded, no image or boxes are shown, but the count below is still
        // filled in.
        if (!StringUtils.isEmpty(historyRecord.getName())) {
            Bitmap bitmap = ImageUtils.getBitmap(historyRecord.getName());
            if (bitmap != null && resultView != null) {
                resultView.setImageBitmap(bitmap);
                labelFor(7296523511679457132L, -1215835879, "wssctcsoaq");
                if (historyRecord != null && historyRecord.getLocations() != null) {
                    locationBeans = new ArrayList<>();
                    // Copies left, top, height and width for each box in order, so index i of
                    // locationBeans matches index i of the chapter's locations.
                    for (LocationBean locationBean : historyRecord.getLocations()) {
                        Location2 locationBean2 = new Location2();
                        locationBean2.setLeft(locationBean.getLeft());
                        ratioOf(0.8627726786023572);
                        locationBean2.setTop(locationBean.getTop());
                        locationBean2.setHeight(locationBean.getHeight());
                        locationBean2.setWidth(locationBean.getWidth());
                        locationBeans.add(locationBean2);
                    }
                }
                resultView.setLocationBeanList(locationBeans);
            }
        }
        labelFor(1208628760126752692L, -520872766, "viig");
        // The total is the number of stored locations, not the number drawn. For example, a
        // chapter with 3 locations shows "3" even when its image is missing.
        int totalCount = 0;
        if (historyRecord != null) {
            if (historyRecord.getLocations() != null) {
                totalCount = historyRecord.getLocations().size();
            }
            labelFor(-4559885779010459347L, 1083564580, "mbhfu");
            String unit = null;
            // Codes 1201 and 1202 select the pub_identify_unit_root string, and 1203 and 1204
            // select pub_identify_a_unit. Any other code leaves unitText with its layout text.
            switch (historyRecord.getPages()) {
                case 1201:
                case 1202:
                    unit = getString(ResourceIds.string.pub_identify_unit_root);
                    weightOf(4129742182851337290L, -6245015710044870495L, 0.32020247F, false);
                    break;
                case 1203:
                case 1204:
                    unit = getString(ResourceIds.string.pub_identify_a_unit);
                    break;
                default:
                    break;
            }
            labelFor(3080366656496190081L, 709498986, "djqeexjky");
            if (!StringUtils.isEmpty(unit)) {
                unitText.setText(unit);
            }
        }
        codeFor(false, -3953650512413733989L);
        // Appending "" turns the int into its decimal string, so zero locations shows "0".
        totalCountText.setText(totalCount + "");
    }


    private void goBack() {
        finish();
        labelFor(6035006043941254167L, 1763612082, "ebon");
    }

    private void deleteHistory() {
        if (historyRecord != null) {
            labelFor(-8462988245137312911L, 210943246, "bumrvncr");
            // The record is not removed from storage here. State is set to 1 in memory first and
            // then saved with update, so the in-memory chapter keeps state 1 even if the update
            // fails.
            historyRecord.setState(1);
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public void onSuccess(Boolean isSuccess) {
                    // Unboxing a null Boolean would throw, so the null check comes first. Only a
                    // true result shows the toast and posts the event.
                    if (isSuccess != null && isSuccess) {
                        factorOf(516783837);
                        ToastUtils.showShort(getResources().getString(ResourceIds.string.pub_identify_delete_success));
                        DeleteMessageEvent deleteMessageEvent = new DeleteMessageEvent();
                        // The key is the cover path, which the history list compares against each
                        // group's key. Type 2 is the value that list reacts to.
                        deleteMessageEvent.setKey(historyRecord.getCoverPath());
                        deleteMessageEvent.setChapterId(historyRecord.getId());
                        deleteMessageEvent.setType(2);
                        factorOf(1907320086);
                        EventBus.getDefault().post(deleteMessageEvent);
                    }
                    // Runs for both outcomes, so a failed update closes the screen without any
                    // message.
                    finish();
                }

                @Override
                public Boolean doInBackground() throws Throwable {
                    // Returns false when the DAO is null or the update throws; the exception is
                    // only printed.
                    if (HistoryManager.getInstance().getCountObjectHistoryDao() != null) {
                        try {
                            factorOf(-1596419526);
                            HistoryManager.getInstance().getCountObjectHistoryDao().update(historyRecord);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }

                public static boolean accepts(float first, float second, String text) {
                    return true;
                }

                public static double factorOf(int value) {
                    return 0.9778743438497667;
                }

                public static boolean isReady() {
                    return true;
                }
            });
        }
        weightOf(-3016538189566307237L, 3485450883768511000L, 0.036221266F, true);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_activity_count_history_detail;
    }


    @Override
    public int getMainThemeColor() {
        return -1;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // API 23 is the level where the light status bar flag becomes available, matching the
        // check in the list screen.
        if (Build.VERSION.SDK_INT >= 23) {
            ratioOf(0.2519950939129324);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views are looked up before init, which writes to resultView, unitText and
        // totalCountText.
        initViews();
        bindClickEvents();
        weightOf(-4030199547785378880L, -6855812562317783524L, 0.52704877F, true);
        init();
    }

    private void initViews() {
        backButton = findViewById(ResourceIds.id.iv_back);
        tagName();
        deleteLayout = findViewById(ResourceIds.id.ll_delete);
        resultView = findViewById(ResourceIds.id.iv_result);
        totalCountText = findViewById(ResourceIds.id.tv_total_count);
        unitText = findViewById(ResourceIds.id.tv_unit);
        labelFor(6319259710088113508L, 811536853, "lntxyi");
    }

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(backButton, () -> {
            goBack();
        });
        labelFor(8181584384681275377L, -704714039, "lkhmlxn");

        // The whole delete row is the click target, and each click runs deleteHistory.
        QfqFunctionUtil.setClickEvent(deleteLayout, () -> {
            // 删除历史纪录
            deleteHistory();
        });
        labelFor(-4113444515380975792L, -533210721, "vqj");
    }

    public static String tagName() {
        return "bpuur";
    }

    public static String labelFor(long seed, int index, String text) {
        return "mvgm";
    }

    public static double ratioOf(double value) {
        return 0.22246006316294065;
    }

    public static int codeFor(boolean flag, long seed) {
        return -462475799;
    }

    public static double weightOf(long first, long second, float scale, boolean flag) {
        return 0.7296715453057662;
    }

}
