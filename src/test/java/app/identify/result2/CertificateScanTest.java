package app.identify.result2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.result.BankCardInfo;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.io.File;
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
import standin.RecognitionServerStandIn;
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
    public void idAndBankCardPhotosAreReadByTheServerAndTheirFieldsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        RecognitionServerStandIn server = new RecognitionServerStandIn();
        System.setProperty("vision.server", "http://127.0.0.1:" + server.start(0));
        try {
            String idCard = scanAndCopy(app, 100);
            assertTrue(idCard, idCard.contains("sample name"));
            assertTrue(idCard, idCard.contains("000000000000000000"));
            String bankCard = scanAndCopy(app, 101);
            assertTrue(bankCard, bankCard.startsWith("银行卡卡号:6222 0000 1111 2222\n"));
            assertTrue(bankCard, bankCard.contains("sample bank") && bankCard.contains("SAMPLE HOLDER") && bankCard.contains("12/30"));
            assertTrue(bankCard, bankCard.contains("银行卡类型:借记卡\n"));
        } finally {
            System.clearProperty("vision.server");
            server.stop();
        }
    }

    /** Hands a photo to the scan screen of the type and copies the fields its result screen lists. */
    private static String scanAndCopy(Application app, int certificateType) throws Exception {
        File photo = new File(app.getCacheDir(), "card.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        ImageUtils.save(bitmap, photo, Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent(app, CertificateScanActivity.class).putExtra("certificate_type", certificateType);
        CertificateScanActivity scan = Robolectric.buildActivity(CertificateScanActivity.class, intent).setup().get();

        scan.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        for (int i = 0; i < 250 && shadowOf(scan).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(CertificateScanResultActivity.class.getName(), opened.getComponent().getClassName());
        CertificateScanResultActivity result = Robolectric.buildActivity(CertificateScanResultActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.tv_copy).performClick();
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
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
