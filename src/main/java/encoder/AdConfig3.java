/*
 * Encodes text with ZXing into a 600 by 600 black-and-white QR bitmap, and can paint a logo over
 * its centre. Both entry points share one encode step and return null when nothing can be drawn.
 */
package encoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes (black on white, 600 px, UTF-8). With a logo the highest error correction is
 * used and the logo covers the middle fifth of the code.
 */
public class AdConfig3 {
    private static final int SIZE = 600;

    /** The QR code for content, or null for empty content or when it cannot be encoded. */
    public static Bitmap createQrCode(String content) {
        // No logo covers any part of the code here, so medium error correction is used.
        return encode(content, ErrorCorrectionLevel.M);
    }

    public static Bitmap createQrCodeWithLogo(String content, Bitmap logo) {
        Bitmap qr = encode(content, ErrorCorrectionLevel.H);
        if (qr == null || logo == null) {
            return qr;
        }
        // 600 / 5 = 120 px square, starting at (600 − 120) / 2 = 240, so the logo covers pixels
        // 240 to 360 on each axis and is scaled to fit.
        int logoSize = SIZE / 5;
        int start = (SIZE - logoSize) / 2;
        // Draws straight onto the returned bitmap, which is mutable because it was made with
        // createBitmap(width, height, config).
        new Canvas(qr).drawBitmap(logo, null, new Rect(start, start, start + logoSize, start + logoSize), null);
        return qr;
    }

    private static Bitmap encode(String content, ErrorCorrectionLevel level) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        // Leaves a quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // BitMatrix takes (x, y) while the pixel array is row-major, hence the index y
                    // * SIZE + x.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
