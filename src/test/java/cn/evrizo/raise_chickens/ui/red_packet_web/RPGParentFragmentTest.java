package cn.evrizo.raise_chickens.ui.red_packet_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.tencent.mmkv.ShadowMMKV;

import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

/** The red-packet tab: the game page (with the page's "DRQFQ" bridge) and the money box button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RPGParentFragmentTest {

    @Test
    public void showsTheGamePageAndOpensTheMoneyBox() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RPGParentFragment tab = RPGParentFragment.newInstance(
                QfqStringUtil.fromJson("{\"url\":\"http://127.0.0.1/rpg\"}", QfqModuleConfig.class));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        MyWebViewFragment page = (MyWebViewFragment) tab.getChildFragmentManager().findFragmentByTag("rpgFragment");
        assertNotNull(shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ"));

        tab.getView().findViewById(R.id.money_box_pnl).performClick();
        assertEquals(MoneyBoxActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
