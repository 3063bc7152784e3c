/*
 * Binds a hand-built self-render feed ad into the large-picture layout and checks the result. The
 * title, description and button text must land in the views tagged for them. The container and the
 * button must reach the native ad's registerViewForInteraction in that order. A click on the
 * dislike view must hide the container and report one dislike. Everything is found through
 * string-resource tags, so the test depends on the layout carrying those tags.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.tencent.mmkv.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adsdk.NativeAd2;
import vch.qfq.raise_chickens.R;
import vch.qqf.common.loader.QfqAdLoader;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FeedAdBinderTest {

    /** A large-picture self-render ad as the network hands it over. */
    private static TTFeedAd largePictureAd() {
        // Stands in for a network feed ad. Only the text getters, the image mode and the mediation
        // manager carry values; the other members do nothing or return null.
        return new TTFeedAd() {
            @Override public void destroy() { }
            @Override public View getAdView() { return null; }
            @Override public String getDescription() { return "每天领饲料"; }
            @Override public TTAdDislike getDislikeDialog(Activity activity) { return null; }
            @Override public TTImage getIcon() { return null; }
            // The image list is empty, so binding has no picture to load, and the asserts look
            // only at text views and the button.
            @Override public List<TTImage> getImageList() { return Collections.emptyList(); }
            @Override public int getImageMode() { return 3; }
            @Override public String getSource() { return "养鸡场"; }
            @Override public String getTitle() { return "小鸡快长大"; }
            @Override public void render() { }
            @Override public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
            @Override public void setExpressRenderListener(MediationExpressRenderListener listener) { }
            @Override public String getButtonText() { return "立即领取"; }
            @Override public int getInteractionType() { return 4; }
            @Override public MediationNativeManager getMediationManager() {
                return new MediationNativeManager() {
                    // Describes a ready self-render ad: not express, with no dislike of its own.
                    // The eCPM queries return nothing.
                    @Override public boolean isExpress() { return false; }
                    @Override public boolean hasDislike() { return false; }
                    @Override public void destroy() { }
                    @Override public boolean isReady() { return true; }
                    @Override public MediationAdEcpmInfo getBestEcpm() { return null; }
                    @Override public List<MediationAdEcpmInfo> getCacheList() { return null; }
                    @Override public MediationAdEcpmInfo getShowEcpm() { return null; }
                };
            }
        };
    }

    @Test
    public void largePictureAdFillsItsTemplateRegistersItsButtonAndADislikeHidesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Records every view handed to registerViewForInteraction, the ad container first and then
        // each click view in order.
        final List<View> registered = new ArrayList<>();
        // Collects callback events so the test can show that exactly one dislike was reported.
        final List<String> events = new ArrayList<>();
        // A fake NativeAd2 whose load and destroy do nothing. It exists only to capture the views
        // the binder registers.
        NativeAd2 nativeAd = new NativeAd2() {
            @Override public void destroyNative() { }
            @Override public void loadNative(NativeListener listener) { }
            @Override
            public void registerViewForInteraction(Activity a, ViewGroup adView, List<View> clickViews, List<View> creativeViews,
                    List<View> directDownloadViews, TTNativeAd.AdInteractionListener listener, IMediationViewBinder binder) {
                registered.add(adView);
                registered.addAll(clickViews);
            }
        };

        // Binds the fake ad into the large-picture layout inside the container. The callback
        // records only onDislike.
        FeedAdBinder.showFeedAd(activity, R.layout.qfq_ad_large_pic, container, largePictureAd(), nativeAd,
                new QfqAdLoader.QfqNativeFeedCallback() {
                    @Override public <T> void onAdShow(T data) { }
                    @Override public void onDislike() { events.add("dislike"); }
                    @Override public void onAdShow() { }
                    @Override public void onAdError(int code, String message) { }
                });

        // The inflated template is found by its type tag. A null here means the binder did not
        // choose the large-picture layout, or the tag string changed.
        View template = container.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_type_large));
        assertNotNull(template);
        // Each text view must show exactly what the fake ad's getter returns.
        assertEquals("小鸡快长大", ((TextView) template.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_title))).getText());
        assertEquals("每天领饲料", ((TextView) template.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_descriptionText))).getText());
        TextView button = template.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_callToAction));
        assertEquals("立即领取", button.getText());
        // the button is the one click view, handed over with the container
        assertEquals(2, registered.size());
        // Index 0 must be the container itself, not the inflated template inside it. Index 1 must
        // be the same TextView that shows the button text.
        assertSame(container, registered.get(0));
        assertSame(button, registered.get(1));

        // Clicking the dislike view must set the whole container to GONE and call onDislike
        // exactly once.
        template.findViewWithTag(activity.getString(R.string.qfq_tag_gm_native_dislike)).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Collections.singletonList("dislike"), events);
    }
}
