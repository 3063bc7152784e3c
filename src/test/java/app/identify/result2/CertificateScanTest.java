/*
 * Tests the card scan flow on a fixed 360x640dp xhdpi screen with MMKV shadowed. Use counters in
 * MMKV drive the card-type radio buttons and the continue button. Two tests draw a card with AWT,
 * save it as PNG and feed it to the scan screen. The result screen's list must fit the screen, and
 * its copied text must contain the read number. The rest build the result screen straight from a
 * bank card placed in the key-value store, checking its rows, the copy, the quota stop and that
 * the list survives recreation.
 */
package app.identify.result2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeren.app.bean.result.BankCardInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.identify.GlideTagReset;
import app.camera.image.KeyValueStore;
import app.identify.VisionServer;
import app.identify.dialog2.ReachedLimitDialog;
import vch.qfq.raise_chickens.R;

// xhdpi: Robolectric's legacy text lines (about 41px at any density) are as tall as real ones there
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv", qualifiers = "w360dp-h640dp-xhdpi")
public class CertificateScanTest {
    /**
     * The local vision server is started only by the scanning helper, so tests that need no
     * recognition never start it.
     */
    @Rule
    public final VisionServer server = new VisionServer();

    @After
    public void forgetImageRequests() throws Exception {
        GlideTagReset.reset();
        ShadowMMKV.reset(); // quotas and counters written here stay out of other tests
    }

    /**
     * Type 101 opens on the bank card tab. With 10 ID card uses recorded, checking ID card flips
     * the selection back to bank card. Once bank card is also at 10, the ID card selection stays,
     * so the two tabs do not keep bouncing back and forth.
     */
    @Test
    public void switchingToASpentCardGoesBackAndTwoSpentCardsDoNotSwitchForever() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // The use count is written before the activity is built, so the screen sees the ID card
        // quota as spent from the start.
        MMKV.defaultMMKV().encode("SCAN_ID_CARD_USE", 10);
        Intent intent = new Intent(app, CertificateScanActivity.class).putExtra("certificate_type", 101);
        CertificateScanActivity activity = Robolectric.buildActivity(CertificateScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton idCard = activity.findViewById(R.id.rb_id_card);
        RadioButton bankCard = activity.findViewById(R.id.rb_bank_card);

        idCard.setChecked(true);
        assertTrue(bankCard.isChecked());

        // The bank card count is raised only now, so the first check saw an unspent bank card to
        // fall back to.
        MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", 10);
        idCard.setChecked(true);
        assertTrue(idCard.isChecked());
    }

    @Test
    public void idCardPhotoIsReadAndItsNumberListed() throws Exception {
        // Type 100 is drawn with a name line and an 18-character number, and the copied text must
        // end with the number's row, which is the list's last row.
        String idCard = scanAndCopy(100, "LI MING", "11010519491231002X");
        assertTrue(idCard, idCard.endsWith("公民身份证号码:11010519491231002X\n"));
    }

    @Test
    public void bankCardPhotoIsReadAndItsNumberAndValidDateListed() throws Exception {
        // The card number is drawn with spaces and expected back without them, followed by the
        // valid-thru date on the next row.
        String bankCard = scanAndCopy(101, "6222 0212 3456 7890", "VALID THRU 08/29");
        assertTrue(bankCard, bankCard.startsWith("银行卡卡号:6222021234567890\n有效期:08/29\n"));
    }

    /** Hands a photo of a card with the printed lines to the scan screen of the type and copies the fields its result screen lists. */
    private String scanAndCopy(int certificateType, String... printed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // The server is started here, after services are registered, for the scan tests only.
        server.start();
        // The card is a 1000x400 white canvas with black 60pt bold sans-serif text, drawn with AWT
        // because it is written to disk as a real PNG.
        BufferedImage card = new BufferedImage(1000, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 1000, 400);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 60));
        for (int i = 0; i < printed.length; i++) {
            g.drawString(printed[i], 40, 120 + 140 * i);
        }
        File photo = new File(app.getCacheDir(), "card.png");
        ImageIO.write(card, "png", photo);
        Intent intent = new Intent(app, CertificateScanActivity.class).putExtra("certificate_type", certificateType);
        CertificateScanActivity scan = Robolectric.buildActivity(CertificateScanActivity.class, intent).setup().get();

        // The file comes back as if picked with RESULT_OK, which starts recognition.
        scan.onActivityResult(4000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The loop polls for at most 250 rounds of an idle plus a 20ms sleep, about 5 seconds. The
        // sleep lets work outside the main looper move on, and the loop stops as soon as a start
        // is queued.
        for (int i = 0; i < 250 && shadowOf(scan).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // The intent is taken rather than peeked, so it is consumed here and used to build the
        // result screen.
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(CertificateScanResultActivity.class.getName(), opened.getComponent().getClassName());
        CertificateScanResultActivity result = Robolectric.buildActivity(CertificateScanResultActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = result.findViewById(R.id.rv_content);
        // The last adapter position is looked up in the layout manager, which returns null when
        // that row has not been laid out.
        View last = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        // the last row (the ID card's sixth, its number) is laid out within the list on a 360x640dp screen
        assertTrue(last != null && last.getBottom() <= rows.getHeight());
        // The copy button puts every listed field on the clipboard, and the test returns that text
        // for the callers to match.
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
        // The card is stored before the result screen is created, under the key it reads for a
        // bank card.
        KeyValueStore.getInstance().put("IDENTIFY_BANK_CARD_DATA", card);
        Intent intent = new Intent(app, CertificateScanResultActivity.class).putExtra("certificateType", 101);
        CertificateScanResultActivity activity = Robolectric.buildActivity(CertificateScanResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Five rows are listed for a bank card, whatever fields were set.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        activity.findViewById(R.id.tv_copy).performClick();
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("银行卡卡号:6222 0000 1111 2222\n"));
        // The debit type is written out in words, not as the enum name.
        assertTrue(copied, copied.contains("银行卡类型:借记卡\n"));

        // Raising the count after the screen is up checks that continue reads the quota at click
        // time.
        MMKV.defaultMMKV().encode("SCAN_BANK_CARD_USE", 10);
        // A second of idle runs any delayed work before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the quota is spent, continue starts nothing and shows the limit dialog under its
        // tag.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("reachedLimit") instanceof ReachedLimitDialog);
    }

    @Test
    public void bankCardResultStillListsTheCardAfterTheScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        BankCardInfo card = new BankCardInfo();
        card.setBankCardNumber("6222 0000 1111 2222");
        KeyValueStore.getInstance().put("IDENTIFY_BANK_CARD_DATA", card);
        Intent intent = new Intent(app, CertificateScanResultActivity.class).putExtra("certificateType", 101);
        // recreate() destroys and rebuilds the activity after setup, so the assertion checks the
        // rebuilt instance.
        CertificateScanResultActivity activity = Robolectric.buildActivity(CertificateScanResultActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The same five rows after recreation show the card is still found for the new instance.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }
}
