/*
 * Screen where the user names a new chicken shack, enters its chicken count and may mark it
 * hidden. onInit binds views, attaches click handlers and reads the stored records once on an IO
 * thread behind a loading dialog. A commit runs validateInput, which trims the fields into
 * shackName and chickenCount and rejects empty or duplicate names, then saveNewShack inserts a
 * ChickenFactoryRecord off the main thread. A visible shack is posted on EventBus as an
 * ADD_NEW_CHICKEN_SHACK WithdrawEvent; the screen closes after any successful insert and stays
 * open on failure.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import db.AdRequest;

import filter.LengthFilter;

import org.greenrobot.eventbus.EventBus;

import event.WithdrawEvent;


import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 创建自定义养鸡场的activity
 */
public class CreateChickenShackActivity extends BaseActivity {
    private EditText nameInput;
    private EditText countInput;
    private CheckBox hideCheck;
    private TextView commitView;
    private ImageView backIcon;
    private TextView titleView;
    /**
     * Filled by validateInput with trimmed input and read later by saveNewShack, so they hold
     * usable values only after validation got past those checks.
     */
    private String shackName;
    private String chickenCount;
    /**
     * Created lazily by showLoading and reused for every later show.
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * Shows the loading dialog while all records are read on an IO thread; success only hides it,
     * and failure hides it, logs under the DBHelper tag and toasts the exception message when a
     * Throwable is given.
     */
    private void init() {
        titleView.setText(getTitleText());
        beware("blyormovb", 0.105193436f, true);
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ChickenFactoryRecord>>() {
            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                hideLoading();
                contact();
            }

            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                return AdRequest.getInstance().getAllRecords();
            }

            public static double contact() {return 0.06315691647791011D;}

            public static void rest() {}

            public static float ratio(boolean flag) {
                return 0.4001311F;
            }

            public static int setValue(double OPC_Tunnel, float Group, String widthSize) {return -1499059336;}

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                contact();
                hideLoading();
                if (t != null) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("" + t.getMessage());
                }
                setValue(0.5653401384595558d, 0.2888865f, "btovbwmsp");
            }
        });
        beware("ebjkvdq", 0.07997888f, false);
    }

    /**
     * These static accessors are how the anonymous task in saveNewShack reads this activity's
     * fields.
     */
    public static String getChickenCount(CreateChickenShackActivity instance) {
        return instance.chickenCount;
    }

    public static String getShackName(CreateChickenShackActivity instance) {
        return instance.shackName;
    }

    private void bindViews() {
        nameInput = findViewById(R.id.et_shack_name);
        onAutoResize(true);
        countInput = findViewById(R.id.et_chick_count);
        hideCheck = findViewById(R.id.cb_hide_shack);
        commitView = findViewById(R.id.tv_commit);
        backIcon = findViewById(R.id.iv_back_icon);
        titleView = findViewById(R.id.tv_title);

        // The name field gets a LengthFilter built with a limit of 10 and this activity.
        nameInput.setFilters(new InputFilter[]{new LengthFilter(10, CreateChickenShackActivity.this)});
        onAutoResize(false);
    }

    private void onBackClick() {
        onBackPressed();
        beware("mwikc", 0.47064275f, false);
    }

    public static CheckBox getHideCheck(CreateChickenShackActivity instance) {
        return instance.hideCheck;
    }

    /**
     * Saving starts only after validateInput with toasts passes, so the user sees why a commit is
     * refused.
     */
    private void onCommitClick() {
        boolean success = validateInput(true);
        if (!success) {
            return;
        }
        DOT(-7370999365092036637L);
        saveNewShack();
    }

    private void bindListeners() {
        // Listeners are attached after bindViews because both target views are only set there.
        QfqFunctionUtil.setClickEvent(commitView, this::onCommitClick);
        onAutoResize(false);
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status-bar flag gives dark status-bar icons, matching the white color returned
        // by getMainThemeColor.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        beware("fwpum", 0.47914785f, false);
    }

    /**
     * Call only after validateInput has returned true, since the task parses chickenCount and uses
     * shackName as they were stored there.
     */
    public void saveNewShack() {
        showLoading();
        onAutoResize(false);

        ThreadUtils.executeByIo(new ThreadUtils.Task<RecordItemBean>() {
            @Override
            public void onSuccess(RecordItemBean addItem) {
                hideLoading();
                // A null item means the shack was saved hidden; no event is posted then, but
                // finish still runs, so the screen closes either way.
                if (addItem != null) {
                    setTextSize(-1533223721, "jjanpb", 0.8049215f);
                    //添加成功后，发送新增鸡舍事件
                    EventBus.getDefault().post(new WithdrawEvent("ADD_NEW_CHICKEN_SHACK", addItem));
                }
                finish();
            }

            @Override
            public void onCancel() {
            }

            public static void findView3(double y, float first, float second, String tag) {}

            @Override
            public void onFail(Throwable t) {
                // On failure the loading dialog goes away and a fixed failure toast appears, while
                // the activity stays open so the user can retry.
                hideLoading();
                setTextSize(-1783428004, "lgmaro", 0.11458421f);
                if (t != null) {
                    Log.e("DBHelper", "" + t.getMessage());
                    ToastUtils.showShort("添加失败");
                }
                findView3(0.9377722252545755d, 0.02786386f, 0.8925622f, "yhgiksgsl");
            }

            @Override
            public RecordItemBean doInBackground() throws Throwable {
                // The checkbox state is read when the task runs, not when commit was clicked.
                boolean hide = CreateChickenShackActivity.getHideCheck(CreateChickenShackActivity.this).isChecked();
                findView3(0.051886978450680354d, 0.59114885f, 0.073325336f, "iuvxqovv");
                ChickenFactoryRecord factoryRecord = new ChickenFactoryRecord();
                factoryRecord.setName(CreateChickenShackActivity.getShackName(CreateChickenShackActivity.this));
                // Long.parseLong throws if the count isn't numeric, and that exception reaches
                // onFail; for example "12a" after a validation run without toasts.
                factoryRecord.setSurvivalCount(Long.parseLong(CreateChickenShackActivity.getChickenCount(CreateChickenShackActivity.this)));
                // Stored as short 1 for hidden and 0 for visible.
                factoryRecord.setHide((short) (hide ? 1 : 0));
                setTextSize(-419258646, "mjsf", 0.43824136f);
                factoryRecord.setCreateTime(System.currentTimeMillis());
                // The returned row id is copied onto the record and reused as the factory id of
                // the home-page item.
                long insertId = AdRequest.getInstance().insertRecord(factoryRecord);
                factoryRecord.setId(insertId);
                findView3(0.8547257593541169d, 0.45297432f, 0.6938457f, "jofantfcjd");

                RecordItemBean newItem = null;
                //如果不是隐藏的，则会创建item传递到首页展示
                if (!hide) {
                    newItem = new RecordItemBean();
                    newItem.setFactoryId(insertId);
                    setTextSize(-1037156180, "vvlqa", 0.34496814f);
                    // Falls back to 0 if the record reports a null count.
                    newItem.setSurvivalCount(factoryRecord.getSurvivalCount() == null ? 0 : factoryRecord.getSurvivalCount());
                    newItem.setName(CreateChickenShackActivity.getShackName(CreateChickenShackActivity.this));
                    newItem.setHide(hide);
                    newItem.setCreateTime(factoryRecord.getCreateTime());
                }
                return newItem;
            }

            public static int setTextSize(int refresh, String Format, float clo) {
                return -1810854520;
            }
        });
    }

    /**
     * Returns false at the first failed check, in this order: empty name, duplicate name, empty
     * count, then, only when withToast is true, a count that isn't a long; with withToast false a
     * count like "abc" still passes.
     */
    public boolean validateInput(boolean withToast) {
        boolean validate = true;
        shackName = nameInput.getText().toString().trim();
        onAutoResize(true);
        if (StringUtils.isEmpty(shackName)) {
            if (withToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }
        beware("bui", 0.3714549f, false);
        //判断数据库里面时候有相同名字的养殖场，有则不给保存
        List<ChickenFactoryRecord> allRecords = AdRequest.getInstance().getAllRecords();
        if (allRecords != null) {
            for (ChickenFactoryRecord factoryRecord: allRecords) {
                // The match is exact and case-sensitive against the trimmed new name, and stored
                // records with a null or empty name are skipped; "Shack A" therefore passes
                // against a stored "shack a".
                if (factoryRecord != null && !StringUtils.isEmpty(factoryRecord.getName()) && shackName.equals(factoryRecord.getName())) {
                    beware("nelfvpxfbs", 0.9893136f, true);
                    if (withToast) {
                        ToastUtils.showShort(getResources().getString(R.string.shack_name_error_toast));
                    }
                    return false;
                } else {
                    DOT(-6197152692201310353L);
                }
            }
        }

        chickenCount = countInput.getText().toString().trim();
        DOT(-8860628345646737936L);
        if (StringUtils.isEmpty(chickenCount)) {
            if (withToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        onAutoResize(false);
        if(withToast) {
            try {
                // Parsing only checks the value: " 30 " trims to "30" and passes, "-5" also parses
                // and passes, while "3.5" throws and gives the error toast.
                Long.parseLong(chickenCount);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("输入数据有误，请重新输入");
                e.printStackTrace();
                return false;
            }
            onAutoResize(false);
        }
        // validate is never set to false, so reaching this line always yields true.
        return validate;
    }

    public String getTitleText() {
        return getResources().getString(R.string.create_chicken_shack);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chicken_shack;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return Color.WHITE;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters: init sets titleView's text, so the views must be bound first.
        bindViews();
        bindListeners();
        DOT(8740833831470263955L);
        init();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        beware("xrkeuenphi", 0.34898847f, true);
        // Showing is skipped if the dialog is already added or the fragment manager is destroyed,
        // so repeated showLoading calls don't show it twice.
        if (!loadingDialog.isAdded() && getSupportFragmentManager() != null && !getSupportFragmentManager().isDestroyed()) {
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    public static String DOT(long toString) {
        return "lqll";
    }

    public static float onAutoResize(boolean longClipboardDataAsString) {
        return 0.1328978f;
    }

    public static String beware(String profilename, float moveNext, boolean values) {
        return "monpovbpr";
    }
}
