/*
 * Drives text recognition end to end against a VisionServer rule. identify() draws the given lines
 * into a PNG with AWT, decodes it into a Bitmap and sets it as the only ItemRegistry item. It then
 * taps tv_operation on OcrIdentifyActivity, waits for the start of OcrResultActivity and builds
 * that screen from the started intent. The single test checks the recognised text on two runs, the
 * four result tools on a 360dp-wide screen, the copy to the clipboard, and a save that writes one
 * history record. An OCR token is placed in MMKV first, and MMKV is reset afterwards.
 */
package app.identify.ocr.camera;

import static app.identify.MainLooperWait.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import belleto.cmilnonh4.tcbchmsl9.agrt1.dofobmcg9.PicBean;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.data.entity.Category;
import app.identify.GlideTagReset;
import app.identify.VisionServer;
import app.registry.ItemRegistry;
import vch.qfq.raise_chickens.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OcrIdentifyTest {
    /**
     * The rule wraps each test, but the server is started explicitly inside the test body.
     */
    @Rule
    public final VisionServer server = new VisionServer();

    @After
    public void tearDown() throws Exception {
        GlideTagReset.reset();
        ShadowMMKV.reset(); // quotas and counters written here stay out of other tests
    }

    /** Hands a photo of the printed lines to the word identify screen and returns the result screen it opens. */
    private static OcrResultActivity identify(String... printed) throws Exception {
        // The width is fixed at 900, and the height is 120 px per line plus 40: two lines give
        // 280. Line i has its baseline at 100 + 120·i, so the lines sit at 100 and 220, with 60 px
        // left below the last one.
        BufferedImage picture = new BufferedImage(900, 120 * printed.length + 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        // Black bold 60-point text on a white fill gives the recogniser plain, high-contrast
        // input.
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 60));
        for (int i = 0; i < printed.length; i++) {
            g.drawString(printed[i], 30, 100 + 120 * i);
        }
        // The same cache file is overwritten on every call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "words.png");
        ImageIO.write(picture, "png", file);
        PicBean photo = new PicBean();
        photo.setBitmap(BitmapFactory.decodeFile(file.getPath()));
        List<PicBean> photos = new ArrayList<>();
        photos.add(photo);
        // setItems replaces the registry contents, so each identify() call recognises only its own
        // photo.
        ItemRegistry.getInstance().setItems(photos);

        OcrIdentifyActivity identify = Robolectric.buildActivity(OcrIdentifyActivity.class).setup().get();
        identify.findViewById(R.id.tv_operation).performClick();
        // awaitStart waits on the main looper for the screen to start another activity, and the
        // non-null check catches the case where nothing was started.
        Intent started = awaitStart(identify);
        assertNotNull(started);
        assertEquals(OcrResultActivity.class.getName(), started.getComponent().getClassName());

        OcrResultActivity result = Robolectric.buildActivity(OcrResultActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void photoTextIsReadIntoTheResultScreenWithItsToolsCopyAndSave() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        // The token record is written before any screen is built, so it is already in MMKV when
        // recognition starts.
        MMKV.defaultMMKV().encode("OCR_TOKEN_KEY", "{\"access_token\":\"t\",\"expires_in\":7200,\"expiresTime\":-1}");
        OcrResultActivity first = identify("HELLO WORLD", "Green apples");
        // Each recognised line ends with a newline, including the last one.
        assertEquals("HELLO WORLD\nGreen apples\n", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // A second run on a new photo checks that the result shows only that photo's text.
        OcrResultActivity result = identify("PLANT 42");
        assertEquals("PLANT 42\n", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView tools = result.findViewById(R.id.rv_content);
        RecyclerView.Adapter adapter = tools.getAdapter();
        assertEquals(4, adapter.getItemCount());
        assertEquals(adapter.getItemCount(), tools.getChildCount()); // every tool fits on a 360dp-wide screen
        // The last tool's right edge must lie within the list's width, so nothing is clipped.
        assertTrue(tools.getChildAt(tools.getChildCount() - 1).getRight() <= tools.getWidth());
        // The four labels are checked in this order, and index 1, copy, is also clicked.
        String[] labels = {app.getString(R.string.pub_identify_re_identify), app.getString(R.string.pub_identify_copy),
                app.getString(R.string.pub_identify_proofread), app.getString(R.string.pub_identify_export)};
        for (int i = 0; i < labels.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(tools, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            assertEquals(labels[i], ((TextView) holder.itemView.findViewById(R.id.tv_tool_name)).getText().toString());
            if (i == 1) {
                holder.itemView.performClick(); // copy
            }
        }
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the text shown in tv_content.
        assertEquals("PLANT 42\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The history table is emptied just before saving, so the single record expected
        // afterwards can only come from this save.
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        HistoryManager.getInstance().getHistoryDao().deleteAll();
        result.findViewById(R.id.tv_save).performClick();
        // The save finishes outside the idled looper, so this polls up to 100 rounds of 20 ms
        // before reading the history.
        for (int i = 0; i < 100 && HistoryManager.getInstance().getAllHistory().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Category> saved = HistoryManager.getInstance().getAllHistory();
        assertEquals(1, saved.size());
        // The saved record is expected to have type 2 and to store the recognised text as its
        // remark.
        assertEquals(Integer.valueOf(2), saved.get(0).getType());
        assertEquals("PLANT 42\n", saved.get(0).getRemark());
    }
}
