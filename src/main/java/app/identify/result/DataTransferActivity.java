/*
 * Acts as a pass-through screen: it finds this app's launcher activity through the PackageManager
 * and builds an explicit intent for it. It copies selected extras from the incoming intent
 * according to its "source" value, starts the launcher activity, and finishes itself. An
 * "appWidget" source forwards "dataBundle", a "shortcut" source forwards "shortcutId", and each of
 * the two also forwards "source".
 */
package app.identify.result;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.identify.module.R;

import com.blankj.utilcode.util.StringUtils;


public class DataTransferActivity extends BaseActivity {

    private static final String TAG = DataTransferActivity.class.getSimpleName();
    /**
     * Stays null when the launcher activity can't be resolved; step 3 then only finishes without
     * starting anything.
     */
    public Intent launchIntent = null;  // 目标Activity的Intent
    public String className;
    public Bundle extras = null;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_app_weight_data_transfer;
    }

    @Override
    public int getMainThemeColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // 1. 获取本应用启动页 Activity 的类名
        try {
            PackageManager manager = getPackageManager();
            Intent intent = manager.getLaunchIntentForPackage(getPackageName());
            // Any failure in this block, including a package with no launcher entry, is caught
            // below and leaves launchIntent null.
            className = intent.getComponent().getClassName();

            if(!StringUtils.isEmpty(className)) {
                // Class.forName turns the stored name into a class so the intent explicitly
                // targets the launcher activity inside this app.
                launchIntent = new Intent(DataTransferActivity.this, Class.forName(className));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 2. 整理需要传递的数据，写入目标 Intent
        if(getIntent() != null) {
            String source = getIntent().getStringExtra("source");
            if(!StringUtils.isEmpty(source)) {
                // Sources other than the two cases fall through the switch, so the launcher starts
                // without forwarded extras.
                switch (source) {
                    case "appWidget":
                        // 获取传递的 Bundle 数据
                        Bundle bundle = getIntent().getBundleExtra("dataBundle");
                        if (bundle != null) {
                            launchIntent.putExtra("dataBundle", bundle);
                        }
                        launchIntent.putExtra("source", source);
                        break;
                    case "shortcut":
                        String shortcutId = getIntent().getStringExtra("shortcutId");
                        if(!StringUtils.isEmpty(shortcutId)) {
                            launchIntent.putExtra("shortcutId", shortcutId);
                        }
                        launchIntent.putExtra("source", source);
                        break;
                }
            }
        }


        // 3. 跳转并结束
        if(launchIntent != null) {
            startActivity(launchIntent);
        }
        // Runs whether or not a launch happened, so this activity always closes at the end of
        // onInit.
        finish();
    }

}
