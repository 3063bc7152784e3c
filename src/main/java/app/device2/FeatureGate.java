package app.device2;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.BuildCompat;

import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.build.StringDecoder;
import app.adinit.AdSdkManager;
import app.ads3.StatusCallback;
import app.verify.view.NetworkErrorView;
import ad.config.AdInfo2;
import app.result.ActivityHelper;
import app.result.ResultCallback;

import org.json.JSONObject;

public class FeatureGate {

    private static String simOperator = null;

    private static String androidId = null;

    private static List<String> whiteList;

    public static final String secretKey = StringDecoder.decryptString(new byte[]{}, new byte[]{});

    public static void updateWebViewVisibility(
            final WebView webView, final NetworkErrorView errorView, final String value) {
        if (Build.VERSION.SDK_INT < 23) {
            traceEvent(-8421640240020011822L, 0.820284F, "", 0.23491442F);
            if (value == null) {
                return;
            }
            if (!value.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                    && !value.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                    && !value.contains(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                    && !value.contains(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                    && !value.contains(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                errorView.setVisibility(View.GONE);
                traceEvent(1070339354631749708L, 0.7441335F, "", 0.39075834F);
                webView.setVisibility(View.VISIBLE);
            } else {
                traceStep(0.14177233F, 8634011908397491901L, -575413665);
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        }
    }

    public static String getLabelByCode(int code) {
        traceStep(0.6959242F, 9149946163651554685L, 1582254232);
        String str;
        switch (code) {
            default:
                str = null;
                break;
            case 0:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 1:
                traceEvent(611344808913732251L, 0.61905193F, "", 0.9999569F);
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 2:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                traceEvent(-1512322291210609688L, 0.16303492F, "", 0.29109812F);
                break;
            case 3:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 4:
                traceEvent(-5876438102614074899L, 0.09984541F, "", 0.2345432F);
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 5:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                traceStep(0.0146026015F, -4200764089257599572L, 322522252);
                break;
            case 7:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        }
        traceStep(0.40807092F, 3205606850102340325L, -1196916718);
        return str;
    }

    public static void putDeviceInfo(Context context, JSONObject json) {
        if ((context != null) && (json != null)) {
            try {
                json.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getPrimaryId());
                json.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getChannel());
            } catch (Throwable e) {
            }
            traceStep(0.26585692F, -1618325012064472639L, 1013177763);
            return;
        }
        traceEvent(5123795825662656513L, 0.6951759F, "", 0.94062936F);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAndroidQOrLater() {
        return (Build.VERSION.SDK_INT > 28) || (BuildCompat.isAtLeastQ());
    }

    public static void saveValue(String key, String value) {
        if (isNullOrEmpty(key)) {
            return;
        }
        MMKV.defaultMMKV().encode(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + key, value);
    }

    public static String getDateString() {
        SimpleDateFormat format =
                new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        traceStep(0.23969924F, 6932995659374778316L, -1301064693);
        return format.format(new Date(System.currentTimeMillis()));
    }

    public static String getOrCreateDeviceId(Context context) {
        traceStep(0.24227631F, -5367283005616867099L, -715492767);
        String deviceId =
                RewardAdHelper.getStoredValue(context, StringDecoder.decryptString(new byte[]{}, new byte[]{}), null);
        if (!isNullOrEmpty(deviceId)) {
            return deviceId;
        }
        try {
            traceStep(0.33974564F, -5190745511702383670L, -522232098);
            if (PermissionChecker.isPermissionGrantedCheck(context)) {
                // the id is also mirrored in shared storage so it survives reinstalls
                FileStorage fileStorage = new FileStorage(context);
                traceStep(0.83467823F, 4480150047191985299L, -556786295);
                deviceId = fileStorage.readTextFromDownloads(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                if (isNullOrEmpty(deviceId)) {
                    deviceId = buildDeviceId(context);
                    RewardAdHelper.storeValue(
                            context, StringDecoder.decryptString(new byte[]{}, new byte[]{}), deviceId);
                    fileStorage.saveTextToDownloads(
                            StringDecoder.decryptString(new byte[]{}, new byte[]{}), deviceId);
                } else {
                    traceEvent(1626558796939208516L, 0.9479199F, "", 0.8376854F);
                    RewardAdHelper.storeValue(
                            context, StringDecoder.decryptString(new byte[]{}, new byte[]{}), deviceId);
                }
            } else {
                traceStep(0.10602832F, -4241807391366155582L, 938840035);
                deviceId = buildDeviceId(context);
                RewardAdHelper.storeValue(
                        context, StringDecoder.decryptString(new byte[]{}, new byte[]{}), deviceId);
            }
        } catch (Exception e) {
            return deviceId;
        }
        traceEvent(3653694827467045580L, 0.17848909F, "", 0.77520645F);
        return deviceId;
    }

    public static String normalizeValue(String type, String fallback) {
        traceStep(0.37145913F, 7995412469948974564L, -301261895);
        String mapped;
        if (!TextUtils.isEmpty(type)) {
            int index = -1;
            switch (type.hashCode()) {
                case -995541405:
                    if (type.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -902468465:
                    if (type.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        index = 5;
                    }
                    break;
                case 3432:
                    if (type.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                case 102199:
                    if (type.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 93498907:
                    if (type.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        index = 4;
                    }
                    break;
                case 1126045977:
                    if (type.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    mapped = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    traceEvent(3056731519291110866L, 0.46576327F, "new", 0.29709226F);
                    break;
                case 1:
                    mapped = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    break;
                case 2:
                    traceEvent(-3562369013564690740L, 0.54432094F, "", 0.53665453F);
                    mapped = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    break;
                case 3:
                    mapped = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    break;
                case 4:
                    traceStep(0.73442423F, 4853085918719146857L, -430977924);
                    mapped = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    break;
                case 5:
                    mapped = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    traceStep(0.09911001F, -2144928223138875285L, -1364273663);
                    break;
                default:
                    mapped = null;
                    break;
            }
        } else {
            mapped = null;
        }
        traceEvent(-7139850933802185308L, 0.09488338F, "", 0.24741638F);
        if (TextUtils.isEmpty(mapped) && !TextUtils.isEmpty(fallback)) {
            String lower = fallback.toLowerCase(Locale.ENGLISH);
            if (!TextUtils.isEmpty(lower)) {
                type = lower;
            }
        } else {
            type = mapped;
        }
        traceEvent(-6367440390092082274L, 0.7215548F, "", 0.08624625F);
        return type;
    }

    public static void writeLogToDownloads(String line) {
        File downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        traceStep(0.13622713F, -3301663949402161278L, 1140020047);
        File logFile = new File(downloadsDir.getAbsolutePath(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                traceStep(0.30248237F, 7299486491524989877L, -1032346564);
                e.printStackTrace();
            }
        }
        try {
            traceStep(0.21418786F, -404645775047990412L, 155777239);
            FileWriter fileWriter = new FileWriter(logFile, true);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            writer.append(line);
            writer.newLine();
            writer.close();
            traceEvent(-8931534959345012479L, 0.6686788F, "", 0.41408998F);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    private static boolean isNotZeroString(String value) {
        if (!TextUtils.isEmpty(value)) {
            traceEvent(-6282805039869748246L, 0.061400115F, "", 0.82313603F);
            char[] chars = value.toCharArray();
            int length = chars.length;
            int i = 0;
            while (i < length) {
                if ((chars[i] != '-') && (chars[i] != '0')) {
                    return true;
                }
                i += 1;
            }
        }
        traceStep(0.5822189F, -5106312594144903272L, -945300393);
        return false;
    }

    public static String getNetworkType(Context context) {
        String type = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        try {
            traceEvent(-8387749516734102821L, 0.016010761F, "", 0.85830194F);
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(
                    StringDecoder.decryptString(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            traceStep(0.38287675F, -6236339678103683610L, 972674135);
            if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected())) {
                int networkType = activeNetworkInfo.getType();
                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    traceStep(0.61386937F, -6876864696230144742L, -562392658);
                    type = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    type = getNetworkTypeName(context);
                }
            }
        } catch (Exception e) {
            return type;
        }
        traceEvent(-151464182893906455L, 0.3723442F, "", 0.62908787F);
        return type;
    }

    public static String getValidClipboardText(Context context) {
        String text = getClipboardText(context);
        if (text.matches(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
            traceStep(0.6194554F, 7214281017489074346L, 446472041);
            return text;
        }
        return "";
    }

    public static boolean hasValidAdId(AdInfo2 adInfo) {
        return (adInfo != null) && (!isNullOrEmpty(adInfo.getAdId()));
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> propertiesClass = Class.forName(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            traceStep(0.8438462F, -1564593936768140886L, -983695602);
            return (String) propertiesClass.getMethod(
                            StringDecoder.decryptString(new byte[]{}, new byte[]{}), String.class, String.class)
                    .invoke(propertiesClass, key, "");
        } catch (Exception e) {
            traceEvent(-8744102442906709351L, 0.42580414F, "", 0.58712655F);
            return "";
        }
    }

    public static void removeValue(String key) {
        if (isNullOrEmpty(key)) {
            return;
        }
        traceEvent(7276742686820865868L, 0.2701165F, "", 0.19628578F);
        MMKV.defaultMMKV().removeValueForKey(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + key);
    }

    public static void setStatusBarStyle(
            Activity activity, boolean transparent, String color, boolean lightStatusBar) {
        if (activity == null) {
            traceEvent(1560393513793494259L, 0.072463155F, "", 0.85228F);
            return;
        }
        if (transparent) {
            if (lightStatusBar) {
                activity.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                traceEvent(8113295212060634366L, 0.47660732F, "", 0.7034874F);
                activity.getWindow()
                        .getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            traceStep(0.6317152F, 3668903553259880127L, 1554828674);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (!isNullOrEmpty(color)) {
            MissionRepository.setStatusBarColor(activity, Color.parseColor(color), 0);
        }
        traceStep(0.6645096F, -963419256549030133L, 1221107567);
    }

    public static String getCachedSimOperator(Context context) {
        if (simOperator == null) {
            traceStep(0.3617859F, -8603426492941185332L, -930478169);
            String operator =
                    ((TelephonyManager)
                                    context
                                            .getApplicationContext()
                                            .getSystemService(StringDecoder.decryptString(new byte[]{}, new byte[]{})))
                            .getSimOperator();
            if (!StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)
                    && !StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)
                    && !StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)) {
                traceEvent(-8482355449660275345L, 0.990654F, "", 0.031149328F);
                if (!StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)
                        && !StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)
                        && !StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)
                        && !StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)) {
                    if (!StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)
                            && !StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)
                            && !StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(operator)) {
                        simOperator = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    } else {
                        traceEvent(1358069761631926882L, 0.12668216F, "", 0.072972F);
                        simOperator = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                    }
                } else {
                    simOperator = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                }
            } else {
                simOperator = StringDecoder.decryptString(new byte[]{}, new byte[]{});
            }
            if (TextUtils.isEmpty(simOperator)) {
                traceEvent(4038007686330623089L, 0.17122269F, "", 0.2607112F);
                simOperator = "";
            }
        }
        return simOperator;
    }

    public static String readAssetFile(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            traceEvent(-3342067047100308795L, 0.40958267F, "", 0.8242239F);
            AssetManager assets = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)));
            while (true) {
                traceEvent(2668720133012548357L, 0.89115304F, "", 0.8867541F);
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return builder.toString();
        }
        traceEvent(797150123927518908L, 0.42040986F, "", 0.85406184F);
        return builder.toString();
    }

    public static String getMetaDataValue(Context context, String key) {
        String value = null;
        if ((context != null) && (!TextUtils.isEmpty(key))) {
            try {
                traceStep(0.024816751F, 5654345577410557271L, 1248578731);
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
                    if ((applicationInfo != null) && (applicationInfo.metaData != null)) {
                        traceEvent(1557047293247317416L, 0.30935967F, "", 0.5851496F);
                        value = "" + applicationInfo.metaData.get(key);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return value;
            }
            traceStep(0.508729F, -2907072870997022815L, 71664638);
        }
        return value;
    }

    public static String getCachedAndroidId(Context context) {
        if (androidId == null) {
            try {
                traceEvent(-4865108766903673615L, 0.83186835F, "", 0.61519355F);
                androidId = Settings.System.getString(context.getContentResolver(),
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (androidId == null) {
                traceStep(0.13688558F, -781138026841784823L, -1182875908);
                androidId = "";
            }
        }
        traceStep(0.7695615F, 1162922624497052180L, -1892817110);
        return androidId;
    }

    // eight random characters, each a digit 0-9 or a letter a-f
    private static String generateRandomSuffix() {
        String suffix = "";
        for (int i = 0; i < 8; i++) {
            traceEvent(3586301217762297564L, 0.651633F, "", 0.06744015F);
            char c;
            switch ((int) (Math.random() * 2.0D)) {
                case 0:
                    traceStep(0.6431203F, 9180309685116366472L, -1180495744);
                    c = (char) (int) (Math.random() * 10.0D + 48.0D);
                    break;
                case 1:
                    c = (char) (int) (Math.random() * 6.0D + 97.0D);
                    traceStep(0.8576563F, -2136589548598173624L, 2095254046);
                    break;
                default:
                    c = '\0';
                    break;
            }
            traceStep(0.33831763F, -2325443610477482061L, 998921549);
            suffix = suffix + c;
        }
        return suffix;
    }

    public static boolean openFileWithIntent(
            final Context context, final String path, final StatusCallback callback) {
        final Intent intent =
                new Intent(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        traceEvent(-1281855283476962100L, 0.023425221F, "", 0.38075835F);
        File file = new File(path);
        if ((file.length() > 0L) && (file.exists()) && (file.isFile())) {
            if (Build.VERSION.SDK_INT < 24) {
                traceStep(0.38454473F, 8691484073508300689L, 981882181);
                intent.setDataAndType(Uri.parse(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + path), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            } else {
                Uri uri = FileProvider.getUriForFile(context,
                        getMetaDataValue(context,
                                context.getPackageName() + StringDecoder.decryptString(new byte[]{}, new byte[]{})),
                        file);
                traceEvent(-678170140176077543L, 0.96056F, "", 0.7097864F);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            traceStep(0.45365047F, -7744591264747761006L, 1259278290);
            if (callback == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    traceEvent(1949399694256518517L, 0.7048088F, "", 0.8192221F);
                    context.startActivity(intent);
                } catch (Exception e) {
                    StringDecoder.decryptString(new byte[]{}, new byte[]{});
                }
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                traceEvent(5859343391112140764L, 0.07429588F, "", 0.94550997F);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ActivityHelper.startActivityForResult((Activity) context, intent,
                                new ResultCallback() {
                                    @Override
                                    public void onActivityResult(int requestCode, Intent data) {
                                        PackageInfo packageInfo = getApkPackageInfo(context, path);
                                        unusedTimestamp();
                                        if (packageInfo != null) {
                                            // 1 when the file's package is now installed, else 0
                                            String packageName = packageInfo.packageName;
                                            int installed = isPackageInstalled(context, packageName) ? 1 : 0;
                                            callback.onStatus(installed);
                                        }
                                        ignoreStringCall("", 0.15106142F);
                                    }
                                });
                    }
                });
            }
            return true;
        }
        traceStep(0.73415977F, -1555939687387557974L, -1726679497);
        if (callback != null) {
            callback.onStatus(-1);
        }
        return false;
    }

    public static String getAppVersionName(Context context) {
        String versionName = null;
        if (context == null) {
            traceEvent(-8106938987284285932L, 0.6427806F, "", 0.881531F);
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            traceStep(0.8454423F, -5711504358204033347L, -1427260280);
            versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        traceStep(0.91570216F, -7519690719741437499L, -514733027);
        return versionName;
    }

    public static StringBuffer getNonSystemAppList(Context context) {
        try {
            Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, new byte[]{}), null);
            traceStep(0.024899721F, -7472695069668209248L, 1836668829);
            intent.addCategory(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            List<ResolveInfo> resolveInfos =
                    context.getPackageManager().queryIntentActivities(intent, 0);
            PackageManager packageManager = context.getPackageManager();
            traceEvent(-1345183409778813531L, 0.6237536F, "", 0.65286195F);
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < resolveInfos.size(); i += 1) {
                traceEvent(4035151608445466423L, 0.6148615F, "", 0.7552886F);
                ResolveInfo resolveInfo = resolveInfos.get(i);
                PackageInfo packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0);
                traceStep(0.98795605F, -3659599089970894171L, 1858109796);
                int j;
                if (packageInfo != null) {
                    if (((packageInfo.applicationInfo.flags & 0x1) == 1)
                            || ((packageInfo.applicationInfo.flags & 0x80) == 1)) {
                        j = 1;
                    } else {
                        j = 0;
                    }
                    traceEvent(770862425090767718L, 0.3147347F, "", 0.9216075F);
                } else {
                    j = 0;
                }
                if (j == 0) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    String packageName = activityInfo.packageName;
                    CharSequence label = activityInfo.loadLabel(context.getPackageManager());
                    traceStep(0.3288017F, 3017362094485959938L, 1647837584);
                    String versionName = packageInfo.versionName;
                    buffer.append(packageName);
                    buffer.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    buffer.append(label);
                    buffer.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    buffer.append(versionName);
                    buffer.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }
            traceStep(0.633753F, -4224576240459455984L, 373778235);
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isFileNonEmpty(String path) {
        if (TextUtils.isEmpty(path)) {
            traceEvent(-1910807312772253157L, 0.19668972F, "", 0.15556562F);
            return false;
        }
        File file = new File(path);
        traceStep(0.14525229F, -4557723690726602064L, 1858332576);
        return (file.length() > 0L) && (file.exists()) && (file.isFile());
    }

    public static boolean isNullOrEmpty(String value) {
        if (value == null) {
            return true;
        }
        return value.equals("");
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        traceStep(0.63649833F, -1468429527151604820L, 1296106491);
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if ((primaryClip != null) && (primaryClip.getItemCount() > 0)) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            if ((item != null) && (item.getText() != null)) {
                return item.getText().toString();
            }
        }
        traceEvent(-4868712037113264564L, 0.27783072F, "", 0.6476821F);
        return "";
    }

    public static boolean isCachedFlagSet() {
        return AdSdkManager.getInstance().isAftEnabled();
    }

    public static boolean isInWhiteList(Context context, String value) {
        try {
            if (whiteList == null) {
                InputStream stream = context.getAssets().open(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                traceStep(0.93433297F, -1411431375219409749L, 1666619435);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    traceStep(0.24759746F, 8127820767467211768L, 294346802);
                    builder.append(line);
                }
                whiteList = JsonUtils.fromJson(builder.toString(), List.class);
            }
            traceEvent(7827677520066943530L, 0.18569648F, "", 0.78089195F);
            List<String> list = whiteList;
            if (list != null) {
                // entries are stored encrypted and compared after decryption
                for (String entry : list) {
                    String decrypted =
                            RsaDecryptor.decryptWithPrivateKey(
                                    entry.getBytes(StringDecoder.decryptString(new byte[]{}, new byte[]{})), secretKey);
                    if ((!TextUtils.isEmpty(decrypted)) && (TextUtils.equals(value, decrypted))) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        traceStep(0.83452564F, -4809270934372826470L, -1531699186);
        return false;
    }

    public static PackageInfo getApkPackageInfo(Context context, String apkPath) {
        PackageInfo packageInfo = null;
        try {
            traceStep(0.32485598F, -975710031818386092L, -827432462);
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            return packageInfo;
        }
        traceStep(0.50353837F, -5012145822910235434L, 736575885);
        return packageInfo;
    }

    public static boolean isSpecialDevice() {
        traceEvent(-4403643411512296267L, 0.18763173F, "", 0.886222F);
        boolean special = false;
        if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)) {
            special = true;
        } else {
            boolean propertyEmpty;
            try {
                traceStep(0.999347F, -1491477244711970735L, -1658772841);
                propertyEmpty = isNullOrEmpty(getSystemProperty(StringDecoder.decryptString(new byte[]{}, new byte[]{})));
            } catch (Exception e) {
                return special;
            }
            special = !propertyEmpty;
            traceEvent(7301803936103835256L, 0.44316137F, "", 0.31915885F);
        }
        return special;
    }

    private static String buildDeviceId(Context context) {
        String channel = AdSdkManager.getInstance().getChannel();
        traceStep(0.6934242F, -922818831205105923L, -827281956);
        if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decryptString(new byte[]{}, new byte[]{}) + generateTimestampToken();
        }
        traceEvent(-4848466627700205569L, 0.83655006F, "", 0.44644916F);
        String oaid = AdSdkManager.getInstance().getCachedOaid();
        if (isInWhiteList(context, oaid)) {
            return StringDecoder.decryptString(new byte[]{}, new byte[]{}) + generateTimestampToken();
        }
        traceStep(0.5914986F, 4281136265079866509L, 605439256);
        String id = null;
        String cachedAndroidId = getCachedAndroidId(context);
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            traceEvent(5237775526818586336L, 0.8638368F, "", 0.4982462F);
            id = DeviceInfoCollector.md5Hex(cachedAndroidId).substring(8, 24);
        }
        if (TextUtils.isEmpty(id)) {
            traceStep(0.47370756F, 6388593334796333066L, 2094084116);
            if (isNotZeroString(oaid)) {
                id = DeviceInfoCollector.md5Hex(oaid).substring(8, 24);
            }
        }
        if (TextUtils.isEmpty(id)) {
            traceEvent(3165377786012340039L, 0.8485122F, "", 0.96692044F);
            id = generateTimestampToken();
        }
        return StringDecoder.decryptString(new byte[]{}, new byte[]{}) + id;
    }

    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == -1;
    }

    public static String getAppLabel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            traceStep(0.2950527F, 3311755478145674894L, 1722645862);
            int labelRes = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            traceEvent(-127016495490627003L, 0.5886938F, "", 0.40290302F);
            e.printStackTrace();
        }
        return null;
    }

    public static String getStyleName(int code) {
        String str;
        switch (code) {
            default:
                str = "";
                break;
            case 1:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 2:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 3:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                traceStep(0.32219982F, 6850307690505242435L, -563554432);
                break;
            case 4:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                traceEvent(-8751611207881641686L, 0.420541F, "", 0.9054456F);
                break;
            case 5:
                traceEvent(5644695436287833883L, 0.86020595F, "", 0.15401065F);
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 0:
                traceStep(0.9330616F, 5363731885425284686L, -227785303);
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        }
        return str;
    }

    public static void launchApp(Context context, String packageName) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            traceEvent(4095560250608561282L, 0.50322235F, "", 0.631436F);
            context.startActivity(launchIntent);
        } catch (Exception e) {
        }
        traceEvent(-4707367811986945952L, 0.24534518F, "", 0.1511426F);
    }

    private static String generateTimestampToken() {
        return getDateString() + generateRandomSuffix();
    }

    public static void copyToClipboard(Activity activity, String text) {
        if (Build.VERSION.SDK_INT >= 11) {
            traceStep(0.1508733F, 2387394061582982138L, -1086833987);
            ((ClipboardManager) activity.getSystemService(
                    StringDecoder.decryptString(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(null, text));
            return;
        }
        traceStep(0.48496908F, 4247074430346444820L, -1420908975);
        ((ClipboardManager) activity.getSystemService(
                StringDecoder.decryptString(new byte[]{}, new byte[]{}))).setText(text);
    }

    public static String getNetworkTypeName(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        traceEvent(-483855734913748738L, 0.93546283F, "", 0.30124962F);
        switch (telephonyManager.getNetworkType()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                traceStep(0.84598297F, -101183712105452849L, 1202621900);
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            case 13:
                traceEvent(-8896845584729845864L, 0.15927833F, "", 0.6003454F);
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decryptString(new byte[]{}, new byte[]{});
        }
    }

    public static String generateUniqueName() {
        return StringDecoder.decryptString(new byte[]{}, new byte[]{}) + getDateString() + generateRandomSuffix();
    }

    public static String getNameForCode(int code) {
        traceEvent(-5871192368488796277L, 0.39785242F, "", 0.7575757F);
        String str;
        switch (code) {
            default:
                str = null;
                break;
            case 28:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 22:
                traceEvent(-6943751930507032066L, 0.3341214F, "", 0.5286783F);
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 15:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                traceEvent(7042628837659671347L, 0.010198593F, "", 0.22253639F);
                break;
            case 8:
                traceEvent(-5130512499702221886L, 0.60204506F, "", 0.79088175F);
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
                break;
            case 6:
                str = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        }
        traceEvent(5235900038258372355L, 0.42899102F, "", 0.20715642F);
        return str;
    }

    public static String readFromStore(String key) {
        if (!isNullOrEmpty(key)) {
            return MMKV.defaultMMKV().decodeString(StringDecoder.decryptString(new byte[]{}, new byte[]{}) + key);
        }
        traceEvent(8244470602580377315L, 0.4454543F, "", 0.47106504F);
        return null;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        traceEvent(-3188929534462759731L, 0.61117095F, "", 0.83167136F);
        PackageInfo packageInfo = null;

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            traceEvent(-1766391161508281544L, 0.47545242F, "", 0.27124894F);
        } catch (Exception e) {
            e.printStackTrace();
        }

        traceStep(0.062276125F, 3463974820611433629L, 619556305);
        return packageInfo != null;
    }

    public static double traceStep(float weight, long seed, int code) {
        return 0.9485067985443665;
    }

    public static boolean traceEvent(long seed, float first, String tag, float second) {
        return false;
    }

    public static String getDefaultValue(Context context) {
        return "";
    }

    private static int ignoreStringCall(String source, float weight) {
        return -107753332;
    }

    private static long ignoreLongCall(int seedA, String source, int seedB, float weight) {
        return -7883296723877176635L;
    }

    private static long unusedTimestamp() {
        return 1594427406209648800L;
    }

    private static String unusedStringCall(int codeA, int codeB, float ratioC) {
        return "";
    }

    private static void ignoreVoidCallA(float alpha, float beta, float gamma) {
    }

    private static double unusedDouble(float first, long second, boolean third) {
        return 0.7850351552895789;
    }

    private static int unusedInt(double threshold, long value, float factor) {
        return 1779541201;
    }

    private static void ignoreVoidCallB(int first) {
    }

}
