/*
 * Runs the OCR export path end to end for a signed-out user. AWT draws a PNG with two lines of
 * black text into the cache directory, and the file is handed to OcrResultActivity. Its fourth
 * tool opens OcrExportDialog, and each of the three formats is chosen, exported and confirmed
 * through the success dialog. The path named in that dialog is looked up in MediaStore Downloads
 * and the saved bytes are checked: a PDF header for the first format, both lines of text for the
 * others. The VisionServer rule is started before the screen is built, and MMKV state is reset
 * after the test.
 */
package app.scan.core.ui.ocr.dialog;

import static app.identify.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.api.ServiceRegistry;
import app.checkin.UserSessionStore;
import app.identify.VisionServer;
import app.identify.ocr.camera.OcrResultActivity;
import vch.qfq.raise_chickens.R;

/**
 * The OCR result's export tool: a guest (no VIP check) exports the picture as PDF, DOC and TXT; each is converted by
 * the recognition stand-in, saved to Downloads and named in the success dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OcrExportDialogTest {
    @Rule
    public final VisionServer server = new VisionServer();

    @After
    public void tearDown() {
        // Clears values the session stored so they do not reach another test.
        ShadowMMKV.reset();
    }

    @Test
    public void guestExportsThePictureAsPdfDocAndTxt() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ServiceRegistry.registerAll(app);
        UserSessionStore.getInstance().setPayAccount(null); // a guest
        // Large bold black text on white, so the two lines can be read back from the picture.
        BufferedImage picture = new BufferedImage(900, 280, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, picture.getWidth(), picture.getHeight());
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 60));
        g.drawString("HELLO WORLD", 30, 100);
        g.drawString("Green apples", 30, 220);
        File file = new File(app.getCacheDir(), "words.png");
        ImageIO.write(picture, "png", file);

        Intent intent = new Intent(app, OcrResultActivity.class).putExtra("picFilePath", file.getPath());
        OcrResultActivity result = Robolectric.buildActivity(OcrResultActivity.class, intent).setup().get();
        RecyclerView tools = result.findViewById(R.id.rv_content);
        // A holder for view type 0 is bound to position 3, the fourth tool, and is checked by its
        // label before it is clicked.
        RecyclerView.ViewHolder tool = tools.getAdapter().createViewHolder(tools, 0);
        tools.getAdapter().bindViewHolder(tool, 3);
        assertEquals(app.getString(R.string.pub_identify_export), ((TextView) tool.itemView.findViewById(R.id.tv_tool_name)).getText());
        tool.itemView.performClick(); // the export tool, type 5
        ShadowLooper.idleMainLooper();
        OcrExportDialog export = (OcrExportDialog) result.getSupportFragmentManager().findFragmentByTag("ocrExport");
        RecyclerView formats = export.contentView.findViewById(R.id.rv_content);
        // The format list makes its rows only on layout, so it is measured and laid out at 1080 by
        // 400 before any row is clicked.
        formats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        formats.layout(0, 0, 1080, 400);

        for (int format = 0; format < 3; format++) { // PDF, DOC, TXT
            formats.getChildAt(format).performClick();
            export.contentView.findViewById(R.id.tv_export).performClick();
            // Keeps checking through waitFor until the success dialog has been added to the export
            // dialog.
            waitFor(() -> export.getChildFragmentManager().findFragmentByTag("exportSuccess") != null);
            DialogFragment success = (DialogFragment) export.getChildFragmentManager().findFragmentByTag("exportSuccess");
            String shown = ((TextView) success.getView().findViewById(R.id.tv_content)).getText().toString();
            // The path is the text after the full-width colon in the dialog message.
            byte[] saved = savedFile(shown.substring(shown.indexOf('：') + 1));
            // The DOC result is a zip whose text is unpacked. The others are read as ISO-8859-1,
            // which maps each byte to one character, so a binary file still gives a string.
            String text = format == 1 ? documentText(saved) : new String(saved, StandardCharsets.ISO_8859_1);
            // The PDF is checked only for its header, while DOC and TXT must hold both lines.
            assertTrue(text, format == 0 ? text.startsWith("%PDF") : text.contains("HELLO WORLD") && text.contains("Green apples"));
            success.getView().findViewById(R.id.tv_ok).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the export button's click throttle
        }
    }

    /** The file the success dialog names ("Download/<package>/<name>"), read back from the phone's Downloads. */
    private static byte[] savedFile(String path) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Splits the path after its last slash, so Download/pkg/a.txt gives the relative path
        // Download/pkg/ and the display name a.txt, both matched in the query.
        int name = path.lastIndexOf('/') + 1;
        try (Cursor row = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.RELATIVE_PATH + "=? and " + MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{path.substring(0, name), path.substring(name)}, null)) {
            // Fails with the path as its message when no row matches.
            assertTrue(path, row.moveToFirst());
            // The data column holds the file's location on disk.
            return Files.readAllBytes(new File(row.getString(0)).toPath());
        }
    }

    /** The text of a DOCX's word/document.xml, its tags left out. */
    private static String documentText(byte[] docx) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(docx))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.getName().equals("word/document.xml")) {
                    // Removing every tag leaves only the document's text, which the caller
                    // searches.
                    return new String(zip.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", "");
                }
            }
            // A zip with no document part gives an empty string, so the text checks fail.
            return "";
        }
    }
}
