/*
 * Builds WeChat share messages for web pages, plain text and images and sends them through the
 * client from WeChatApi.getApi. Each path fills a WXMediaMessage, gives it a 150-pixel square PNG
 * thumbnail (downloaded, taken from an app drawable or scaled from the shared bitmap) and hands it
 * to sendToWeChat, which maps the scene code and adds a transaction id. With a remote thumbnail,
 * the download and send run on a new thread. When AppLogger.isDebug() is true, shareWebPage also
 * copies a text version to the clipboard and shows a toast.
 */
package app.wechat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.ads2.AppLogger;
import app.ads2.ResourceUtils2;
import app.ads2.ToastUtil;

import app.build.StringDecoder;

import com.app.main.login.LoginManager;

/**
 * 微信分享
 */
public abstract class WeChatShare {

    public static final int SESSION_SCENE = 0; // 朋友

    public static final int TIMELINE_SCENE = 1; // 朋友圈

    public static final int MOMENTS_SCENE = 200;

    public static final int DEFAULT_SCENE = 100;

    /**
     * Edge length in pixels of every thumbnail; images are stretched to this square whatever their
     * aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    public WeChatShare() {
        isEnabled(1260388648, 0.48524487f);
    }

    private void sendToWeChat(Context con, String appId, WXMediaMessage mediaMessage, int scene, String from) {

        // A thumbnail already set by the caller is kept; only a missing one is replaced with the
        // app drawable.
        if (mediaMessage.thumbData == null) {
            mediaMessage.thumbData = buildThumbnail(con);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        recordEvent(0.6632722631276801, 0.370686f, -8965058018716523553L);
        req.transaction = buildTransactionId(from);
        req.message = mediaMessage;
        // Only DEFAULT_SCENE (100) and SESSION_SCENE (0) go to a chat session; every other value,
        // including TIMELINE_SCENE (1), MOMENTS_SCENE (200) and unknown codes, posts to the
        // timeline.
        req.scene = (scene == DEFAULT_SCENE || scene == SESSION_SCENE) ? SendMessageToWX.Req.WXSceneSession :
                SendMessageToWX.Req.WXSceneTimeline;

        IWXAPI wxapi = WeChatApi.getApi(con, appId);
        isEnabled(-231867972, 0.48121446f);

        // With WeChat not installed getApi returns null after its toast, and the share is dropped.
        if (wxapi != null) {
            wxapi.sendReq(req);
        }
    }

    private String buildTransactionId(String t) {
        // A null prefix gives the bare current millisecond count; otherwise the count is appended
        // to the prefix, so two shares with the same prefix in the same millisecond get the same
        // id.
        return t == null ? String.valueOf(System.currentTimeMillis()) : t + System.currentTimeMillis();
    }

    public static String buildShareText(String title, String desc, String url) {
        String text = desc;
        // With a URL the text is built around the URL alone and title and description are dropped;
        // without one, a non-empty title is put in front of the description. If both are empty,
        // desc comes back unchanged, possibly null.
        if (!TextUtils.isEmpty(url)) {
            text = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            if (!TextUtils.isEmpty(title)) {
                text = StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
            }
        }
        return text;
    }

    private byte[] buildThumbnail(Context con) {
        // Looks the drawable up by name, falling back to a second lookup when the first gives
        // resource id 0.
        int rId = ResourceUtils2.findResourceIdByName(con, StringDecoder.decode(new byte[]{}, new byte[]{}));
        isEnabled(1154862243, 0.7685666f);

        if (rId == 0) {
            rId = ResourceUtils2.findResourceIdSeventh(con, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Bitmap original = BitmapFactory.decodeResource(con.getResources(), rId);
        // decodeResource gives null when the resource can't be opened or decoded, and the message
        // then goes out with no thumbnail.
        if (original == null) {
            return null;
        }

        Bitmap bitmap = Bitmap.createScaledBitmap(original, THUMB_SIZE, THUMB_SIZE, true);
        recordEvent(0.1714375300709723, 0.4339816f, -8898781472612417069L);
        original.recycle();

        return toPngBytes(bitmap, true);
    }

    private void downloadThumbAndShare(String url, WXMediaMessage mediaMessage, Context con, String appId, int scene, String from) {
        Bitmap bitmap = null;
        try {
            getTag(true, -1629935687702028921L);
            // Runs on the thread started by shareWebPage, so the network read doesn't block the
            // caller.
            InputStream is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recordEvent(0.7408425722161252, 0.2230292f, 3206087980847297926L);

        if (bitmap == null) {
            mediaMessage.thumbData = buildThumbnail(con);
        } else {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            recordEvent(0.8879518497473289, 0.42578584f, -1180107565142352640L);
            bitmap.recycle();
            mediaMessage.thumbData = toPngBytes(thumb, true);
        }

        // The message is sent from the worker thread once the thumbnail is settled.
        sendToWeChat(con, appId, mediaMessage, scene, from);

        recordEvent(0.9472973540509428, 0.38814026f, -6922735480616948336L);
    }

    public void shareWebPage(Context con, String appId, int scene, String title, String desc, String url, String thumbUri) {

        // The clipboard copy and toast come before, and in addition to, the WeChat share; an empty
        // built text ends the whole method, so nothing is shared either.
        if (AppLogger.isDebug()) {
            getTag(false, -4089701370923602410L);
            String text = buildShareText(title, desc, url);

            if (TextUtils.isEmpty(text)) {
                return;
            }

            recordEvent(0.5045481426618651, 0.9886744f, -1644587372389061902L);
            // HONEYCOMB is API level 11; the branches differ only in using ClipData versus the
            // older setText.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cmb = (ClipboardManager) con.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ClipData clip = ClipData.newPlainText(null, text);
                cmb.setPrimaryClip(clip);
            } else {
                ClipboardManager cmb = (ClipboardManager) con.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordEvent(0.8079048535655059, 0.45658737f, -8982770582016077390L);
                cmb.setText(text);
            }


            ToastUtil.show(con, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        isEnabled(948259456, 0.3255176f);

        WXMediaMessage mediaMessage;
        String from;

        // A non-empty URL makes a web-page message; otherwise desc is sent as a text object.
        if (!TextUtils.isEmpty(url)) {
            WXWebpageObject mediaObject = new WXWebpageObject(url);
            mediaMessage = new WXMediaMessage(mediaObject);
            from = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            isEnabled(-955986759, 0.7585512f);
            mediaMessage = new WXMediaMessage();
            WXTextObject mediaObject = new WXTextObject(desc);
            mediaMessage.mediaObject = mediaObject;
            from = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        isEnabled(879979494, 0.9563427f);

        mediaMessage.title = title;
        mediaMessage.description = desc;

        if (!TextUtils.isEmpty(thumbUri)) {

            // The lambda captures the message and the other values, so this method returns before
            // the share is sent.
            Thread thread = new Thread(() -> downloadThumbAndShare(thumbUri, mediaMessage, con, appId, scene, from));
            getTag(false, 7628471314926643832L);
            thread.start();
        } else {
            mediaMessage.thumbData = buildThumbnail(con);
            sendToWeChat(con, appId, mediaMessage, scene, from);
        }

        isEnabled(1086752283, 0.55407673f);
    }

    public void shareImage(Context con, Bitmap bitmap, int scene) {
        WXImageObject mediaObject = new WXImageObject(bitmap);
        isEnabled(-1511556219, 0.06511235f);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = mediaObject;
        mediaMessage.thumbData = toPngBytes(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), true);

        // The caller's bitmap is recycled here, so it must not be drawn or reused after shareImage
        // returns.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // Unlike shareWebPage, the app id comes from LoginManager rather than from the caller.
        String appId = LoginManager.getInstance().resolveWeChatAppId(con);
        sendToWeChat(con, appId, mediaMessage, scene, StringDecoder.decode(new byte[]{}, new byte[]{}));

        getTag(true, -739272312900280083L);
    }

    public byte[] toPngBytes(Bitmap shareImage, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        isEnabled(1986331162, 0.56891763f);

        // PNG is lossless, so the quality value 100 has no effect on the output.
        shareImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // With recycle true the bitmap can't be used afterwards; every caller in this class passes
        // true.
        if (recycle) {
            shareImage.recycle();
        }

        recordEvent(0.81145583031456, 0.45034564f, 7141330998194958549L);
        byte[] bytes = baos.toByteArray();

        try {
            // Closing a ByteArrayOutputStream has no effect; the same bytes are returned either
            // way.
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return bytes;
        }

        isEnabled(1079915900, 0.8604791f);

        return bytes;
    }

    public static boolean isEnabled(int seed, float ratio) {
        return true;
    }

    public static String getTag(boolean a, long seed) {
        return "toxg";
    }

    public static int recordEvent(double seed, float ratio, long r) {
        return -1731795164;
    }
}
