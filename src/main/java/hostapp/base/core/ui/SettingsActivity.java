/*
 * Builds a settings screen that shows the app's version name formatted into a decoded template. It
 * swaps in a logo image when a decoded resource name resolves to a resource id. It also wires the
 * back arrow to close the screen and registers the activity as the switch's checked-change
 * listener. The bridge is initialised before the content view is set, and the views are looked up
 * only after it.
 */
package hostapp.base.core.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.ad.screen.OrientationFixActivity;

import app.ads2.AppLogger;
import app.ads2.ResourceUtils2;

import app.build.StringDecoder;

import app.bridge.AppUtils;

import hostapp.base.core.R;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SettingsActivity extends OrientationFixActivity implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initBridge(this, false, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        setFlag(1554193095, true);
        setContentView(R.layout.activity_qfq_settings);

        TextView tvVersion = findViewById(R.id.tv_version);
        // The version name is formatted into the decoded template using the device's default
        // locale, so locale-sensitive format specifiers follow the user's settings.
        tvVersion.setText(String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), AppLogger.getVersionName(this)));

        setFlag(-1014474232, false);
        int logoResId = ResourceUtils2.findResourceIdSeventh(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An id of 0 is treated as no match, which leaves the logo from the layout in place.
        if (logoResId != 0) {
            ((ImageView) findViewById(R.id.iv_logo)).setImageResource(logoResId);
        }
        setFlag(-1833282417, true);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_back), () -> finish());
        ((CheckBox) findViewById(R.id.cb_switch)).setOnCheckedChangeListener(this);
        setFlag(1994429727, true);
    }

    public static void setFlag(int strategy, boolean focus) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
