/*
 * Lets the user enter or edit one day's breeding record for a chicken shack: live count, feed
 * amount, eggs, dead count and a hide flag. init reads the shack name, shack id, an optional
 * existing record and two list positions from the launching intent, and prefills the form when a
 * record is given. The commit button runs validateInput, which caches the trimmed texts in fields.
 * It then runs saveRecord, which parses those texts on an IO thread, inserts or updates the record
 * through ChickenRecordRepository and posts two EventBus events carrying the list positions. The
 * screen closes only after a successful save.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import data.ChickenRecordRepository;

import org.greenrobot.eventbus.EventBus;


import event.WithdrawEvent;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateChickenShackRecordActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backIcon;

    private TextView shackNameView;
    private TextView dateView;

    private EditText aliveInput;
    // 饲料输入框[Edit Feed]
    private EditText lossInput;
    private EditText eggInput;
    private EditText diedInput;
    private CheckBox hideCheckBox;

    private TextView commitView;

    /**
     * Stays -1 when the intent carries no shack id, and validateInput refuses to save in that
     * case.
     */
    private long factoryId = -1;
    /**
     * The moment this screen opened, or the stored time when editing; saveRecord writes it into
     * the record, matching the date label.
     */
    private long recordTime;

    /**
     * Trimmed texts captured by validateInput. saveRecord parses them again, so it relies on a
     * successful validateInput call just before it.
     */
    private String aliveCountText;
    private String lossText;
    private String eggCountText;
    private String diedCountText;

    /**
     * List positions handed in by the caller, -1 when absent, and passed back unchanged in the
     * refresh events.
     */
    private int itemPosition;
    private int recordItemPosition;

    /**
     * Null when creating. saveRecord then builds a new record here and keeps it, so a retry after
     * an insert updates the record rather than inserting it again.
     */
    private ChickenBreedRecord chickenRecord;
    /**
     * True once the record is known to exist in storage, either because it came from the intent or
     * because saveRecord inserted it. onFail uses it to decide whether to discard the new record.
     */
    private boolean editMode;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chicken_shack_record;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons, suited to a light background behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void bindViews() {
        titleView = findViewById(R.id.tv_title);
        backIcon = findViewById(R.id.iv_back_icon);

        shackNameView = findViewById(R.id.tv_shack_name);
        dateView = findViewById(R.id.tv_date);

        aliveInput = findViewById(R.id.et_alive_count);
        lossInput = findViewById(R.id.et_loss);
        eggInput = findViewById(R.id.et_egg);
        diedInput = findViewById(R.id.et_died);
        hideCheckBox = findViewById(R.id.cb_hide_shack);

        commitView = findViewById(R.id.tv_commit);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(commitView, this::submit);
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
    }

    private void init() {
        titleView.setText(getTitleText());
        if (getIntent() != null) {
            // An empty or missing name leaves the label blank, which later makes validateInput
            // reject the form.
            String shackName = getIntent().getStringExtra("factoryName");
            if (StringUtils.isEmpty(shackName)) {
                shackNameView.setText("");
            } else {
                shackNameView.setText(shackName);
            }

            factoryId = getIntent().getLongExtra("factoryId", -1);

            // An existing record under "data" switches the screen to editing. itemPosition and
            // recordItemPosition default to -1.
            chickenRecord = getIntent().getParcelableExtra("data");
            itemPosition = getIntent().getIntExtra("itemPosition", -1);
            recordItemPosition = getIntent().getIntExtra("recordItemPosition", -1);
        }

        // Defaults to now and is replaced below by the stored time when editing.
        recordTime = System.currentTimeMillis();

        if (chickenRecord != null) {
            // If the stored record has no time, recordTime stays at now and the date label keeps
            // whatever the layout gives it.
            if (chickenRecord.getRecordTime() != null) {
                recordTime = chickenRecord.getRecordTime();
                String recordTimeStr = TimeUtils.millis2String(chickenRecord.getRecordTime(), "yyyy/MM/dd");
                dateView.setText(recordTimeStr + "");
            }
            // Each field is prefilled only when its stored value is non-null. A missing value
            // leaves the input empty, and it must be typed before saving.
            if (chickenRecord.getSurvivalCount() != null) {
                aliveInput.setText(chickenRecord.getSurvivalCount() + "");
            }
            if (chickenRecord.getFeedAmount() != null) {
                lossInput.setText(chickenRecord.getFeedAmount() + "");
            }
            if (chickenRecord.getEggCount() != null) {
                eggInput.setText(chickenRecord.getEggCount() + "");
            }
            if (chickenRecord.getDeadCount() != null) {
                diedInput.setText(chickenRecord.getDeadCount() + "");
            }
            // Only the value 1 ticks the box; any other stored value leaves it unticked.
            if (chickenRecord.getHide() == 1) {
                hideCheckBox.setChecked(true);
            }
        } else {
            String recordTimeStr = TimeUtils.millis2String(recordTime, "yyyy/MM/dd");
            dateView.setText(recordTimeStr + "");
        }
    }

    public String getTitleText() {
        return getResources().getString(R.string.today_record);
    }

    private void onBackClick() {
        onBackPressed();
    }

    private void submit() {
        // Toasts are turned on here, and nothing is saved if any check fails.
        if (validateInput(true)) {
            saveRecord();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure; the toast argument only controls
     * whether a message is shown. Each passing text check stores its trimmed value in a field, so
     * all four fields are fresh only when the method returns true.
     */
    private boolean validateInput(boolean toast) {
        String shackName = shackNameView.getText().toString().trim();
        if (StringUtils.isEmpty(shackName)) {
            if (toast) {
                ToastUtils.showShort(getResources().getString(R.string.shack_name_empty_tips));
            }
            return false;
        }

        String date = dateView.getText().toString().trim();
        if (StringUtils.isEmpty(date)) {
            if (toast) {
                ToastUtils.showShort(getResources().getString(R.string.date_empty_tips));
            }
            return false;
        }

        aliveCountText = aliveInput.getText().toString().trim();
        if (StringUtils.isEmpty(aliveCountText)) {
            if (toast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        lossText = lossInput.getText().toString().trim();
        if (StringUtils.isEmpty(lossText)) {
            if (toast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        eggCountText = eggInput.getText().toString().trim();
        if (StringUtils.isEmpty(eggCountText)) {
            if (toast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        diedCountText = diedInput.getText().toString().trim();
        if (StringUtils.isEmpty(diedCountText)) {
            if (toast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        // The texts are parsed only to check their format; the values are discarded and saveRecord
        // parses the same texts again. For example, "12.5" in the live count fails Long.parseLong
        // and stops the save, while "12.5" in the feed field passes.
        try {
            long alive = Long.parseLong(aliveCountText);
            double loss = Double.parseDouble(lossText);
            long egg = Long.parseLong(eggCountText);
            long died = Long.parseLong(diedCountText);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("输入数据有误，请重新输入");
            e.printStackTrace();
            return false;
        }

        // This is checked after the inputs, so a missing shack id is reported only once the form
        // itself is complete.
        if (factoryId == -1) {
            if (toast) {
                ToastUtils.showShort("id不存在，请退出页面重试");
            }
            return false;
        }

        return true;
    }
    public void saveRecord() {
        // Storage work runs on an IO thread. ThreadUtils then delivers onSuccess or onFail on the
        // main thread, where finishing the activity and showing toasts happen.
        ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {
            @Override
            public ChickenBreedRecord doInBackground() throws Throwable {
                boolean isHide = hideCheckBox.isChecked();

                if (chickenRecord != null) {
                    editMode = true;
                } else {
                    chickenRecord = new ChickenBreedRecord();
                }
                // Shack id and time are written on every save, so an edited record keeps the time
                // it was loaded with.
                chickenRecord.setFactoryId(factoryId);
                chickenRecord.setRecordTime(recordTime);
                long aliveCount = Long.parseLong(aliveCountText);
                chickenRecord.setSurvivalCount(aliveCount);
                // round the feed amount to two decimals
                BigDecimal loss = BigDecimal.valueOf(Double.parseDouble(lossText))
                        .multiply(BigDecimal.ONE).setScale(2, RoundingMode.HALF_UP);
                // The amount was rounded half-up to two places from the double's shortest decimal
                // form, so 3.14159 gives 3.14 and 2.675 gives 2.68.
                chickenRecord.setFeedAmount(loss.doubleValue());
                long eggCount = Long.parseLong(eggCountText);
                chickenRecord.setEggCount(eggCount);
                long dieCount = Long.parseLong(diedCountText);
                chickenRecord.setDeadCount(dieCount);

                // The flag is stored as a short, 1 when ticked and 0 otherwise, which matches the
                // check init applies when prefilling.
                if (isHide) {
                    chickenRecord.setHide((short) 1);
                } else {
                    chickenRecord.setHide((short) 0);
                }

                if (editMode) {
                    ChickenRecordRepository.getInstance().update(chickenRecord);
                } else {
                    // The id returned by insert is stored on the record and editMode is set. A
                    // failure later in this task then does not make onFail drop a record that was
                    // already written.
                    long id = ChickenRecordRepository.getInstance().insert(chickenRecord);
                    chickenRecord.setId(id);
                    editMode = true;
                }

                // The count is read after the insert or update and is posted with itemPosition
                // only.
                long factoryAliveCount = ChickenRecordRepository.getInstance().getAliveCountByFactoryId(factoryId);

                RefreshFormBean refreshFormBean = new RefreshFormBean();
                refreshFormBean.setItemPosition(itemPosition);
                refreshFormBean.setAliveCount(factoryAliveCount);

                // This event is posted from the IO thread, before onSuccess posts the record
                // update.
                EventBus.getDefault().post(new WithdrawEvent("UPDATE_FACTORY_ALIVE_COUNT", refreshFormBean));

                return chickenRecord;
            }

            @Override
            public void onSuccess(ChickenBreedRecord result) {
                // A fresh bean carries both positions and the saved record, and the activity
                // closes right after posting it.
                RefreshFormBean refreshFormBean = new RefreshFormBean();
                refreshFormBean.setItemPosition(itemPosition);
                refreshFormBean.setRecordItemPosition(recordItemPosition);
                refreshFormBean.setChickenBreedRecord(result);

                EventBus.getDefault().post(new WithdrawEvent("UPDATE_RECORD_ITEM", refreshFormBean));
                finish();
            }
            @Override
            public void onCancel() {

            }
            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("添加失败");
                // For a new record that never reached storage, the field is reset so the next
                // submit builds a fresh record instead of reusing this one.
                if (!editMode) {
                    chickenRecord = null;
                }
                if (t!=null) {
                    // The message is joined with an empty string, so a null message is logged as
                    // the text "null".
                    Log.e("TAG", t.getMessage() + ""); }
            }
        });
    }

}
