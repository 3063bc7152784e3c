package app.identify.result2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.result.BankCardInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.camera.image.KeyValueStore;
import app.identify.dialog2.ReachedLimitDialog;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CertificateScanTest {

    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
        ShadowMMKV.reset(); // quotas and counters written here stay out of other tests
    }


    @Test
    public void switchingToASpentCardGoesBackAndTwoSpentCardsDoNotSwitchForever() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 10);
        Intent intent = new Intent(app, CertificateScanActivity.class).putExtra("certificate_type", 101);
        CertificateScanActivity activity = Robolectric.buildActivity(CertificateScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton idCard = activity.findViewById(R.id.rb_id_card);
        RadioButton bankCard = activity.findViewById(R.id.rb_bank_card);

        idCard.setChecked(true);
        assertTrue(bankCard.isChecked());

        MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", 10);
        idCard.setChecked(true);
        assertTrue(idCard.isChecked());
    }

    @Test
    public void bankCardResultListsCopiesAndContinueStopsAtTheQuota() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        BankCardInfo card = new BankCardInfo();
        card.setBankCardNumber("6222 0000 1111 2222");
        card.setBankName("Sample Bank");
        card.setBankCardType(BankCardInfo.BankCardType.Debit);
        KeyValueStore.getInstance().put("IDENTIFY_BANK_CARD_DATA", card);
        Intent intent = new Intent(app, CertificateScanResultActivity.class).putExtra("certificateType", 101);
        CertificateScanResultActivity activity = Robolectric.buildActivity(CertificateScanResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_copy).performClick();
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("银行卡卡号:6222 0000 1111 2222\n"));
        assertTrue(copied, copied.contains("银行卡类型:借记卡\n"));

        MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("reachedLimit") instanceof ReachedLimitDialog);
    }
}
