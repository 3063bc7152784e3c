/*
 * Fills a banner with two fixed drawables and wires three buttons to TransformCameraActivity.
 * Change-age sends type 9, while both cartoon and use send 10. onCreateView binds the views before
 * attaching listeners and filling the banner, because both of those steps dereference the found
 * views. Every launch goes through startIdentify. If the camera permission is missing, one lazily
 * created CameraPermissionDialog is reused; each request replaces its callback so a grant launches
 * with the type from the latest tap.
 */
package app.toolbox.identify.base.identify.fragment.audit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.common.base.activity.BaseFragment;
import app.identify.camera.TransformCameraActivity;
import app.identify.permission.CameraPermissionDialog;
import app.toolbox.identify.AppResources;

import com.blankj.utilcode.util.PermissionUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Entry page showing a two-image banner and three buttons. Each button opens TransformCameraActivity with
 * a type code, asking for the camera permission first if needed.
 */
public class AiAuditFragment extends BaseFragment {

    private TextView useButton;
    private ImageView cartoonButton;
    private ImageView changeAgeButton;
    private Banner banner;
    private CameraPermissionDialog permissionDialog;
    private CameraPermissionDialog tipDialog;

    /**
     * Attaches an empty argument bundle. The fragment reads no arguments in its own code.
     */
    public static AiAuditFragment newInstance() {
        Bundle args = new Bundle();
        logEvent("gurw");
        AiAuditFragment fragment = new AiAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_ai_audit;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
        logDelay(0.63551825f);
        initClickListeners();
        initBanner();
    }

    private void initViews() {
        banner = (Banner) findViewById(AppResources.id.banner);
        cartoonButton = (ImageView) findViewById(AppResources.id.iv_cartoon);
        logScale();
        changeAgeButton = (ImageView) findViewById(AppResources.id.iv_change_age);
        useButton = (TextView) findViewById(AppResources.id.tv_use);
    }

    private void initClickListeners() {
        // AI漫画
        QfqFunctionUtil.setClickEvent(cartoonButton, this::onCartoonClick);

        // AI变年龄
        logDelay(0.14509004f);
        QfqFunctionUtil.setClickEvent(changeAgeButton, this::onChangeAgeClick);

        // 立即使用
        QfqFunctionUtil.setClickEvent(useButton, this::onUseClick);
    }

    private void initBanner() {
        // Turns off touch swiping, so users cannot drag between the two pages.
        banner.setUserInputEnabled(false);
        logDelay(0.11645466f);
        // Created lazily and cleared before filling. If initBanner runs again for a recreated
        // view, the list holds two entries rather than four.
        if (bannerImages == null) {
            bannerImages = new ArrayList<>();
        }
        List<Integer> data = bannerImages;
        data.clear();
        data.add(AppResources.drawable.pub_identify_4_ai_banner_1);
        data.add(AppResources.drawable.pub_identify_4_ai_banner_2);
        log2(0.5157633232518452);

        // The adapter is built over the same list object. A null entry is skipped in onBindView,
        // leaving that holder's image as it was.
        BannerImageAdapter<Integer> adapter = new BannerImageAdapter<Integer>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                if (data == null) {
                    return;
                }
                labelFor("orjxfpoch", 0.470567873300036, 0.27995282f, true);
                holder.imageView.setImageResource(data);
            }

            public static String labelFor(String value, double delta, float weight, boolean enabled) {
                return "arrcvmcua";
            }

            public static double ratioFor(int position, String value, String type) {
                return 0.9743828350928352;
            }

            public static double scoreFor(int size, long value, boolean flag) {
                return 0.78857809250582;
            }

            public static int codeFor(int value) {
                return 1290283570;
            }

            public static void recordValue(double value) {
            }
        };
        banner.setAdapter(adapter);
        logDone();
    }

    private void onChangeAgeClick() {
        // Type 9 is sent only by the change-age button.
        startIdentify(9);
        log2(0.8846512705105253);
    }

    private void onCartoonClick() {
        startIdentify(10);
    }

    private void onUseClick() {
        // Sends the same type 10 as the cartoon button.
        startIdentify(10);
        logScale();
    }


    private void startIdentify(int type) {
        // With the permission already held, the activity opens at once. Otherwise the dialog flow
        // decides and launches only on a grant.
        if (PermissionUtils.isGranted("CAMERA")) {
            logDelay(0.30726057f);
            TransformCameraActivity.launch(getContext(), type);
        } else {
            requestPermission(type);
        }
    }

    private void requestPermission(int type) {
        if (permissionDialog == null) {
            logEvent("mhcwnk");
            permissionDialog = new CameraPermissionDialog();
        }
        // The callback is replaced on every request, so the captured type is always that of the
        // button tapped last.
        permissionDialog.setCallback(granted -> {
            // 权限回调
            onPermissionResult(type, granted);
        });
        logEvent("uepkkhxya");
        // Showing a dialog from a detached fragment or a destroyed child manager would throw. The
        // inner isAdded check stops a second show on repeated taps, while the callback above is
        // still updated.
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!permissionDialog.isAdded()) {
                permissionDialog.showWithClassTag(getChildFragmentManager());
            }
        }
    }

    private void onPermissionResult(int type, boolean isGranted) {
        // A denial does nothing, and the user must tap a button again to be asked once more.
        if (isGranted) {
            // 有权限
            logEvent("dpniirmnqa");
            TransformCameraActivity.launch(getContext(), type);
        }
    }


    private List<Integer> bannerImages;

    public static void logDone() {
    }

    public static float logEvent(String m) {
        return 0.17811471f;
    }

    public static int logDelay(float weight) {
        return -201446872;
    }

    public static double logScale() {
        return 0.31522546957654507;
    }

    public static String log2(double percent) {
        return "glayhdj";
    }
}
