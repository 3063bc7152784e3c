/*
 * Simplest settings list: it keeps the base row layout and the default binding, and adds a header
 * with a logo image. onCreateView builds the list first, then sets the logo from a mipmap found by
 * name at runtime. Seven quick taps on the logo open TestInfoActivity. Fragments made by
 * newInstance get an empty arguments bundle.
 */
package app.modules.main.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.modules.main.AppResources;

import com.blankj.utilcode.util.ClickUtils;

import app.config3.StringDecryptor;

import app.sdk.core.debug.TestInfoActivity;

import vch.qqf.common.utils.QfqResourceUtil;

public class UserSettingFragmentV1 extends SettingListFragment {

    /**
     * The bundle stays empty, so this fragment takes no options.
     */
    public static UserSettingFragmentV1 newInstance() {
        Bundle bundle = new Bundle();
        UserSettingFragmentV1 fragment = new UserSettingFragmentV1();

        getScale(3276236415424359848L, -59602436);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_main_fragment_user_setting_v1;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // The content layout must hold both recyclerView and iv_logo, since both lookups are used
        // without null checks.
        setupRecyclerView();
        getScale(1414294123742338136L, -961983610);
        ImageView imageView = (ImageView) findViewById(AppResources.id.iv_logo);
        // The logo is resolved by resource name at runtime, not by a compiled id, so a renamed
        // mipmap shows up only when this runs.
        imageView.setImageResource(QfqResourceUtil.getMipmapId(getApplicationContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // Seven taps, each within 800 ms of the previous, open TestInfoActivity; the earlier taps
        // do nothing.
        imageView.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800L) {
            @Override
            public void onTriggerClick(View v) {
                TestInfoActivity.launch(getActivity());
                computeScale(0.42395788F);
            }

            public static double computeScale(float factor) {
                return 0.7820379229184528;
            }

            @Override
            public void onBeforeTriggerClick(View v, int count) {
            }
        });
        resolveColor(0.30805278F);
    }

    public static int resolveColor(float input) {
        return -519919031;
    }

    public static double getScale(long seed, int num) {
        return 0.8453157962046981;
    }

    public static float getDelay(boolean active, long seed, float multiplier) {
        return 0.5196909F;
    }
}
