/*
 * Installs an ad config whose template has an empty reward-video tips setting, then delivers an
 * empty ValueHolder to a RewardVideoAdapter. The latest dialog must be a LoadingDialog that is no
 * longer showing. The previous config is saved and put back in finally, since AdSdkManager is a
 * shared singleton.
 */
package app.ads6;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ad.config.AdConfigBean;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.config.AppConfig;
import adutil.LoadingDialog;
import app.adinit.AdSdkManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoAdapterTest {

    @Test
    public void theTipsDialogGoesWhenThereIsNoAdToShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig template = new AppConfig();
        template.setShowRewardVideoTips("");
        // AdConfigModel is an inner class, so it needs an AdConfigBean instance to be created.
        AdConfigBean.AdConfigModel model = new AdConfigBean().new AdConfigModel();
        model.setTemplate(template);
        AdConfigBean.AdConfigModel before = AdSdkManager.getInstance().getAdConfig();
        AdSdkManager.setAdConfig(AdSdkManager.getInstance(), model);
        try {
            new RewardVideoAdapter(new AdRequestParams.Builder().adCode("reward").build(),
                    new AdInfo2("ad-1", "channel", 4), activity).deliver(new ValueHolder<>(), null);

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof LoadingDialog);
            // The dialog was created, since it is the latest one, and it has been dismissed.
            assertFalse(dialog.isShowing());
        } finally {
            AdSdkManager.setAdConfig(AdSdkManager.getInstance(), before);
        }
    }
}
