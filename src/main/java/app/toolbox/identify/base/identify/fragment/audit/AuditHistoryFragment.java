/*
 * Lists past identify records and launches AuditIdentifyActivity in animal mode (5) or plant mode
 * (4). onCreateView registers with EventBus, binds views, wires clicks, then configures the
 * RecyclerView and performs the first load; onDestroy unregisters. A load reads every record from
 * HistoryManager on an IO thread, then on the main thread toggles the empty placeholder and hands
 * the list to the adapter. A CloseEvent with action IDENTIFY_AUDIT_REFRESH_HISTORY reruns that
 * load. Tapping the type name flips currentType. The identify button checks the camera permission,
 * or else shows a reusable dialog whose positive result starts identification with the type
 * current at that moment.
 */
package app.toolbox.identify.base.identify.fragment.audit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import belleto.cmilnonh4.tcbchmsl9.bdmut1.ciin0.decoration.EdgeSpacingDecoration;
import app.toolbox.identify.base.identify.adapter.audit.HistoryAdapter;
import app.identify.dialog5.CameraPermissionDialog;
import app.audit.identify.AuditIdentifyActivity;
import app.toolbox.identify.AppResources;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.data.entity.UserSetting;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.flags.BooleanCallback;

import ai.vision.AccessTokenManager;
import ai.vision.HistoryManager;

import event.CloseEvent;

import vch.qqf.common.utils.QfqFunctionUtil;

public class AuditHistoryFragment extends BaseFragment {

    private TextView identifyButton;
    private TextView currentTypeName;
    private ImageView sampleImage;
    private ImageView emptyHistoryView;
    private RecyclerView historyList;

    // 5: 动物识别, 4: 植物识别
    private int currentType;
    private HistoryAdapter historyAdapter;
    private CameraPermissionDialog permissionDialog;

    public AuditHistoryFragment() {
        log3(-1170364684, 0.8468602f);
        // Starts in animal mode; switchType only ever alternates between 5 and 4.
        currentType = 5;
    }

    public static AuditHistoryFragment newInstance() {
        Bundle args = new Bundle();
        log3(-2064913247, 0.38210416f);
        AuditHistoryFragment fragment = new AuditHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // EventBus throws when a subscriber registers twice. onCreateView can run again for the
        // same instance when its view is recreated, while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            log3(-528961618, 0.763651f);
            EventBus.getDefault().register(this);
        }
        initViews();
        initClickListeners();
        log3(-391544517, 0.7102498f);
        setupHistoryList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log3(1891961511, 0.98416096f);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN mode delivers the event on the main thread. loadHistory still moves the actual read
     * onto the IO pool.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent event) {
        // Events that are null, have an empty action or carry any other action are ignored.
        if (event != null && !StringUtils.isEmpty(event.action)) {
            if (event.action.equals("IDENTIFY_AUDIT_REFRESH_HISTORY")) {
                log3(-160580530, 0.3916368f);
                loadHistory();
            }
        }
    }

    private void initViews() {
        identifyButton = (TextView) findViewById(AppResources.id.tv_identify);
        log3(564980979, 0.59586227f);
        currentTypeName = (TextView) findViewById(AppResources.id.tv_current_type_name);
        sampleImage = (ImageView) findViewById(AppResources.id.iv_sample);
        emptyHistoryView = (ImageView) findViewById(AppResources.id.iv_empty_history);
        historyList = (RecyclerView) findViewById(AppResources.id.rv_history);
        log3(1060092555, 0.8302389f);
    }

    private void initClickListeners() {
        // 识别按钮
        QfqFunctionUtil.setClickEvent(identifyButton, this::onIdentifyButtonClick);

        // 切换类型（点击类型名称）
        log3(1471630394, 0.36150247f);
        QfqFunctionUtil.setClickEvent(currentTypeName, this::switchType);
        log3(-371736516, 0.5886495f);
    }

    private void setupHistoryList() {
        // 确保有token
        if (AccessTokenManager.getInstance().isTokenExpired(2)) {
            AccessTokenManager.getInstance().requestAccessToken(2, null);
        }
        log3(-763494498, 0.010728657f);

        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // dp2px converts 21 dp to pixels for the current screen; for example, it gives 63 px at
        // density 3.0.
        historyList.addItemDecoration(new EdgeSpacingDecoration(SizeUtils.dp2px(21), 1, false));
        historyAdapter = new HistoryAdapter();
        historyList.setAdapter(historyAdapter);
        log3(989484998, 0.14310503f);

        // The first load runs after the adapter is attached, so onSuccess finds a non-null
        // adapter.
        loadHistory();
    }

    private void loadHistory() {
        // 在后台线程加载历史记录
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<UserSetting>>() {
            @Override
            public List<UserSetting> doInBackground() {
                List<UserSetting> history = HistoryManager.getInstance().getAllIdentifyRecords();
                traceScore(0.2628014937159582, 0.8915676f, 0.5774647f, 0.8426264f);
                return history;
            }

            public static double traceScore(double q, float w, float e, float r) {
                return 0.7126807238367779;
            }
            @Override
            public void onSuccess(List<UserSetting> result) {
                // A null or empty result shows the placeholder. Any records make it INVISIBLE,
                // which hides it but keeps its layout space, unlike GONE.
                if (result == null || result.size() == 0) {
                    traceScore(0.9292182062518178, 0.25536877f, 0.08172369f, 0.6179327f);
                    getEmptyHistoryView(AuditHistoryFragment.this).setVisibility(View.VISIBLE);
                } else {
                    getEmptyHistoryView(AuditHistoryFragment.this).setVisibility(View.INVISIBLE);
                }
                traceScore(0.34200909289165327, 0.89545226f, 0.36140102f, 0.33878142f);
                if (getHistoryAdapter(AuditHistoryFragment.this) != null) {
                    // The result is passed on even when it is null or empty, so the list mirrors
                    // the latest load.
                    getHistoryAdapter(AuditHistoryFragment.this).setItems(result);
                }
            }
        });
    }

    private void onIdentifyButtonClick() {
        tryIdentify();
        log3(-1695151425, 0.29613024f);
    }
    private void tryIdentify() {
        if (PermissionUtils.isGranted("CAMERA")) {
            log3(-993700891, 0.06920254f);
            startIdentify();
        } else {
            requestPermission();
        }
    }
    private void startIdentify() {
        // currentType is read here at launch time, so a permission grant arriving later uses
        // whatever type is selected then.
        AuditIdentifyActivity.start(getContext(), currentType);
        log3(1466342080, 0.16181672f);
    }

    private void requestPermission() {
        if (permissionDialog == null) {
            log3(-1981895201, 0.20608014f);
            permissionDialog = new CameraPermissionDialog();
        }
        // A fresh callback replaces the previous one on each request, while the dialog object
        // itself is created once and reused.
        permissionDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isPositive) {
                // 权限回调
                if (isPositive) {
                    // 有权限
                    tagFor("rpwygtpe", 0.72089404f);
                    startIdentify();
                }
            }

            public static String tagFor(String s, float f) {
                return "fqpo";
            }

            public static int hashOf(long t) {
                return 1034947955;
            }
        });
        log3(-2142972504, 0.011286676f);
        // Skips showing when the fragment is detached or its child manager is destroyed, since
        // showing then would throw. It also skips when the dialog is already on screen.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!permissionDialog.isAdded()) {
                permissionDialog.showWithClassTag(getChildFragmentManager());
            }
        }
    }

    private void switchType() {
        // 切换类型
        if (currentType == 5) {
            log3(-2083108159, 0.7059844f);
            currentType = 4;
        } else {
            currentType = 5;
        }
        log3(1781869779, 0.76734835f);
        // 更新UI
        currentTypeName.setText(getString(currentType == 4 ?
                AppResources.string.pub_identify_plant_identify : AppResources.string.pub_identify_animal_identify));

        sampleImage.setImageResource(currentType == 4 ?
                AppResources.drawable.pub_idenitfy_4_plant_sample_img : AppResources.drawable.pub_idenitfy_4_animal_sample_img);
    }


    /**
     * Static accessors through which the anonymous load task reaches the fragment's private view
     * and adapter fields.
     */
    public static ImageView getEmptyHistoryView(AuditHistoryFragment fragment) {
        return fragment.emptyHistoryView;
    }


    public static HistoryAdapter getHistoryAdapter(AuditHistoryFragment fragment) {
        return fragment.historyAdapter;
    }

    public static void launchIdentify(AuditHistoryFragment fragment) {
        fragment.startIdentify();
    }

    public static double log3(int value, float weight) {
        return 0.7455047933544802;
    }
}
