/*
 * Routes feature entry points to their screens. openByTitle maps a feature title to an integer
 * type code, openFeatureWithPermission requires the camera permission for every type except 1, and
 * startFeature dispatches the type to an activity or to IdentifyManager or ThermalGuideHelper.
 * When the permission is missing, a single cached tip dialog is shown, and a positive result from
 * it re-enters openFeatureWithPermission with the same activity and type. filterBanners separately
 * prunes the banner list for users who are not logged in, matching each banner's url against
 * titles and string resources.
 */
package ai.vision;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.camera.image.RewardReporter;
import app.core.flags.BooleanCallback;
import app.sdk.ServiceManager;

import com.obmeren.identify.AppResources;
import belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0.BannerList;
import app.identify.ocr.camera.OcrCameraActivity;
import app.identify.camera.TransformCameraActivity;
import app.identify.dialog4.BannerGuideDialog;
import app.permission.dialog.CameraPermissionTipDialog;
import scan.app.identify.ui.identify.page.vip.MemberActivity;
import app.redpacket.result.ScanRedPacketActivity;
import app.scanner.identify.base.identify.ui.qrcode.QrGenerateIndexActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;

import app.link.UrlLinkBuilder;

import vch.qqf.common.utils.Base64Utils;

/**
 * 功能入口统一管理类
 */
public class AuditRecord {
    /**
     * Created on first need and reused afterwards; its callback is replaced on each showing, so it
     * always retries the most recent activity and type.
     */
    private CameraPermissionTipDialog cameraTipDialog;

    public static AuditRecord getInstance() {
        return InstanceHolder.getInstance();
    }

    private AuditRecord() {
    }

    /**
     * 检查相机权限
     *
     * @return true 有权限 false 无权限
     */
    private boolean hasCameraPermission() {
        return PermissionUtils.isGranted("CAMERA");
    }

    /**
     * 显示无权限使用提示框
     *
     * @param activity 当前Activity
     * @param type     功能类型
     */
    private void showCameraPermissionTip(FragmentActivity activity, int type) {
        if (cameraTipDialog == null) {
            cameraTipDialog = new CameraPermissionTipDialog();
        }

        // A true result runs the permission check again, so if the permission is still not granted
        // the tip is shown once more instead of the feature opening.
        cameraTipDialog.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    openFeatureWithPermission(activity, type);
                }
            }
        });

        // Showing is skipped when the FragmentManager is destroyed or the dialog is already added,
        // which avoids a crash and a second copy of the same dialog.
        if (!activity.getSupportFragmentManager().isDestroyed()) {
            if (!cameraTipDialog.isAdded()) {
                cameraTipDialog.show(activity.getSupportFragmentManager(), "cameraPermissionTip");
            }
        }
    }


    /**
     * banner 过滤，仅在未登录时进行
     * 去掉【会员中心】banner，未开放会员入口时去掉所有带链接的banner
     * 去掉【拍照抢红包、AI绘画】
     */
    public void filterBanners(Context context, List<BannerList.BannerItemData> list) {
        // Null or empty input leaves the list untouched; the list is edited in place through its
        // iterator, so it must support remove.
        if (list == null || list.isEmpty() || context == null) {
            return;
        }

        // Logged-in users get the list unchanged; filtering also runs when there is no app info.
        if (ServiceManager.getAppInfo() == null || !ServiceManager.getAppInfo().isLoggedIn()) {
            Iterator<BannerList.BannerItemData> iterator = list.iterator();
            while (iterator.hasNext()) {
                BannerList.BannerItemData itemData = iterator.next();
                // Banners with an empty url are always kept.
                if (StringUtils.isEmpty(itemData.getUrl())) {
                    continue;
                }

                // 删除会员中心，未开放会员入口时全部删除
                if (context.getString(AppResources.string.pub_identify_member_center).equals(itemData.getUrl())
                        || !IdentifyFunctionConfig.getInstance().getOpenMemberBtn()) {
                    iterator.remove();
                    continue;
                }

                // The comparison text is the Base64-decoded string resource, the same value
                // openByTitle maps to type 13.
                if (Base64Utils.decodeStr(context.getString(AppResources.string.pub_identify_take_photos_brought_a_red_envelope)).equals(itemData.getUrl())) {
                    iterator.remove();
                    continue;
                }

                // The login check here always holds inside this branch, so any banner whose url
                // equals this title is removed.
                if ("AI绘画".equals(itemData.getUrl())
                        && (ServiceManager.getAppInfo() == null || !ServiceManager.getAppInfo().isLoggedIn())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 有权限时开启功能
     *
     * @param activity 当前Activity
     * @param type     功能类型
     */
    public void openFeatureWithPermission(FragmentActivity activity, int type) {
        if (activity == null) {
            return;
        }

        // 类型1不检查相机权限
        if (type == 1) {
            startFeature(activity, type);
            return;
        }

        // Example: type 2 (text recognition) without the permission shows the tip; after the user
        // confirms, the check repeats before OcrCameraActivity opens.
        boolean granted = hasCameraPermission();
        if (granted) {
            startFeature(activity, type);
        } else {
            showCameraPermissionTip(activity, type);
        }
    }

    /**
     * 根据标题打开功能
     *
     * @param activity 当前Activity
     * @param title    功能名称
     */
    public void openByTitle(FragmentActivity activity, String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }

        if (activity == null) {
            return;
        }

        // Example: "拍照计数" becomes type 12, passes the permission check and reaches startFeature,
        // which opens the next counting page without changing COUNT_TYPE.
        switch (title) {
            case "会员中心":
                MemberActivity.start(activity);
                break;
            case "动物识别":
                openFeatureWithPermission(activity, 5);
                break;
            case "拍照计数":
                openFeatureWithPermission(activity, 12);
                break;
            case "文字识别":
                openFeatureWithPermission(activity, 2);
                break;
            case "测高测距":
                openFeatureWithPermission(activity, 7);
                break;
            default:
                // Unmatched titles are first compared with the decoded red-packet resource (type
                // 13); otherwise a title that RewardReporter accepts as a reward url is opened as
                // a link with no login required, and any other title is ignored.
                if (Base64Utils.decodeStr(activity.getString(AppResources.string.pub_identify_take_photos_brought_a_red_envelope)).equals(title)) {
                    openFeatureWithPermission(activity, 13);
                } else if (RewardReporter.isRewardUrl(title)) {
                    UrlLinkBuilder urlLinkBuilder = new UrlLinkBuilder();
                    urlLinkBuilder.setUrl(title);
                    urlLinkBuilder.setNeedLogin(false);
                    ServiceManager.getBrowserService().openLink(activity, urlLinkBuilder);
                }
                break;
        }
    }


    /**
     * 开启功能
     *
     * @param activity 当前Activity
     * @param type     功能类型
     */
    public void startFeature(FragmentActivity activity, int type) {
        // Type codes not listed here do nothing; no permission check is made at this point, so
        // callers that need one go through openFeatureWithPermission.
        switch (type) {
            case 1:
                // 二维码业务相关的入口
                Intent intent = new Intent(activity, QrGenerateIndexActivity.class);
                activity.startActivity(intent);
                break;
            case 9:
                TransformCameraActivity.launch(activity, type);
                break;
            case 10:
                TransformCameraActivity.launch(activity, type);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                // Types 3 to 6 share one identify screen, which is opened with the fixed type id
                // list.
                IdentifyManager.getInstance().openIdentifyWithTypes(activity, type, IdentifyManager.fixedTypeIds);
                break;
            case 7:
                IdentifyManager.getInstance().openGroundScanner(activity, true);
                break;
            case 2:
                OcrCameraActivity.launch(activity);
                break;
            case 13:
                Intent vipIntent = new Intent(activity, ScanRedPacketActivity.class);
                activity.startActivity(vipIntent);
                break;
            case 12:
            case 1201:
            case 1202:
            case 1203:
                // 1201 to 1203 overwrite the cached COUNT_TYPE before the page opens, so 1202
                // stores 1202; plain 12 keeps whatever value was cached before.
                if (type != 12) {
                    // 重新设置缓存的type
                    MMKV.defaultMMKV().encode("COUNT_TYPE", type);
                }
                IdentifyManager.getInstance().openNextPage(activity);
                break;
            case 14:
                //热成像
                if (ThermalGuideHelper.getInstance().shouldShowThermalGuide()) {
                    BannerGuideDialog guideDialog = new BannerGuideDialog();
                    if (!activity.getSupportFragmentManager().isDestroyed()) {
                        if (!guideDialog.isAdded()) {
                            guideDialog.show(activity.getSupportFragmentManager(), "dalteTiaGuide");
                        }
                    }
                } else {
                    ThermalGuideHelper.getInstance().openThermalGuide(activity, true);
                }
                break;
        }
    }


    /**
     * 单例模式，内部类工具单例模式，既保证线程安全，又保证懒加载
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded by getInstance.
         */
        private static AuditRecord INSTANCE = new AuditRecord();

        private InstanceHolder() {
        }

        public static AuditRecord getInstance() {
            return INSTANCE;
        }
    }
}
