/*
 * Gives IdentifyFunctionConfig canned JSON through a fake config service and checks the values it
 * reads. It then checks how AuditRecord thins a four-banner list for guests, first with the member
 * entry open and then with it closed.
 */
package ai.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import belleto.cmilnonh4.tcbchmsl9.agrt1.ilmnitu0.BannerList;

import com.tencent.mmkv.ShadowMMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ServiceRegistry;
import app.sdk.ConfigService;
import app.sdk.ServiceManager;
import vch.qfq.raise_chickens.R;

/** The remote function config: its values, and the member banners it lets through for guests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class IdentifyFunctionConfigTest {

    @Test
    public void remoteConfigSetsPlatformAndMemberEntry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the app's services first; answerConfig then replaces only the config service
        // with a fake.
        ServiceRegistry.registerAll(app);
        // Platform, scantime and keyword sit at the top level. The member switches and the coupon
        // amount are nested under ScanfunctionConfig.
        answerConfig("{\"platform\":\"app\",\"scantime\":5,\"keyword\":[\"cat\"],"
                + "\"ScanfunctionConfig\":{\"openmemberBtn\":true,\"membershippage\":true,\"coupon_amount\":6}}");
        IdentifyFunctionConfig config = IdentifyFunctionConfig.getInstance();
        // The asserts follow straight after loadConfig, which relies on the fake answering within
        // that same call.
        config.loadConfig();

        assertEquals("app", config.getPlatform());
        assertEquals(5, config.getScanTime());
        assertTrue(config.getOpenMemberBtn());
        assertEquals(6.0, config.getCouponAmount(), 0);
        assertEquals(3, guestBanners(app).size()); // only the member-centre banner goes

        // This reply has no platform key, and the platform then reads "xcx" rather than keeping
        // the earlier "app".
        answerConfig("{\"ScanfunctionConfig\":{\"openmemberBtn\":false}}");
        config.loadConfig();
        assertEquals("xcx", config.getPlatform());
        assertEquals(1, guestBanners(app).size()); // with the member entry closed, every linked banner goes
    }

    private static List<BannerList.BannerItemData> guestBanners(Application app) {
        BannerList owner = new BannerList();
        List<BannerList.BannerItemData> list = new ArrayList<>();
        // Four banners: the member-centre link taken from resources, two outside links, and one
        // with an empty URL.
        for (String url : new String[]{app.getString(R.string.pub_identify_member_center), "https://example.org/a", "", "https://example.org/b"}) {
            BannerList.BannerItemData item = owner.new BannerItemData();
            item.setUrl(url);
            list.add(item);
        }
        // filterBanners removes entries from the list in place, so the size shows how many
        // survived: 3 of 4 while the member entry is open, and 1 once it is closed.
        AuditRecord.getInstance().filterBanners(app, list);
        return list;
    }

    private static void answerConfig(String json) throws Exception {
        JSONObject answer = new JSONObject(json);
        ServiceManager.getInstance().registerService(ConfigService.class, new ConfigService() {
            @Override public String getName() { return "config"; }
            @Override public String getVersion() { return "1"; }
            // Both fetch paths answer at once, on the calling thread, with the same JSON. The
            // lookups by id or by key never answer.
            @Override public void fetchConfig(ConfigCallback cb) { cb.onResponse(answer); }
            @Override public void clearCache() { }
            @Override public void fetchRemoteConfig(ConfigCallback cb) { cb.onResponse(answer); }
            @Override public void fetchConfigById(int appId, ConfigResponse cb) { }
            @Override public void fetchConfigByKey(String appKey, ConfigResponse cb) { }
        });
    }
}
