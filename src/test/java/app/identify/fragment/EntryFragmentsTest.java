/*
 * Tests two entry pages, each hosted in a bare FragmentActivity under Robolectric with MMKV
 * shadowed. For ScanAuditFragment, tapping its first row shows a camera-permission tip, and
 * granting it starts IdentifyCameraActivity. After fifteen records stamped with the current time
 * are stored, the same tap shows nothing and starts nothing. For CertificateScanFragment, the test
 * checks the labels on the ID-card and bank-card rows and that each row starts
 * CertificateScanActivity with its own certificate_type extra. Both tests build their screen
 * through host(), and Glide tag state is reset after each test.
 */
package app.identify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.ShadowMMKV;

import com.blankj.utilcode.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ai.vision.HistoryManager;
import app.api.ServiceRegistry;
import app.audit.identify.IdentifyCameraActivity;
import app.data.entity.IdentifyRecord;
import app.identify.GlideTagReset;
import app.identify.result2.CertificateScanActivity;
import app.permission.dialog.CameraPermissionTipDialog;
import vch.qfq.raise_chickens.R;

/** The audit-scan and card-scan entry pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EntryFragmentsTest {

    /**
     * Runs after every test so state kept by GlideTagReset does not reach the next test.
     */
    @After
    public void forgetImageRequests() {
        GlideTagReset.reset();
    }

    /**
     * Registers services and initialises Utils before the activity exists, so the fragment finds
     * them when it is created. commitNow attaches the fragment synchronously, and idling the main
     * looper runs whatever it posted while starting.
     */
    private static FragmentActivity host(Fragment fragment) {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication()); // permission checks look at this test's app
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Creates and binds a holder for row 0 through the adapter instead of looking for laid-out
     * children, so the click reaches whatever listener binding sets. The looper is then idled so
     * work posted by the click runs before the caller asserts.
     */
    private static void tapRow(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void auditScanOpensTheAuditCameraAfterTheGrantUntilTodaysFifteenScans() {
        // Emptying the record-time table first makes the count of today's scans start at zero,
        // whatever earlier tests stored.
        HistoryManager.getInstance().initDatabase(RuntimeEnvironment.getApplication());
        HistoryManager.getInstance().getRecordTimeDao().deleteAll();
        ScanAuditFragment fragment = ScanAuditFragment.newInstance();
        FragmentActivity activity = host(fragment);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        assertEquals(5, list.getAdapter().getItemCount());

        // The first tap adds the permission tip as a child fragment, and notifyResult(true) stands
        // in for the user granting it.
        tapRow(list);
        CameraPermissionTipDialog tip = (CameraPermissionTipDialog) fragment.getChildFragmentManager().getFragments().get(0);
        tip.notifyResult(true);
        // getNextStartedActivity removes the intent it returns, so the null check further down
        // only sees starts made by the second tap.
        assertEquals(IdentifyCameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Fifteen records with the current time and type 2 are stored, after which the second tap
        // must open neither a tip nor a screen.
        for (int i = 0; i < 15; i++) {
            HistoryManager.getInstance().getRecordTimeDao().insert(new IdentifyRecord(null, System.currentTimeMillis(), 2));
        }
        tapRow(list);
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cardEntriesShowTheirWordsAndOpenTheCardScannerOnThatCard() {
        // Granting the camera permission first lets the card taps start the scanner directly,
        // without any permission tip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity activity = host(CertificateScanFragment.newInstance());
        ViewGroup idCard = activity.findViewById(R.id.ll_id_card);
        ViewGroup bankCard = activity.findViewById(R.id.ll_bank_card);
        // The label of each card row is expected as its first child, a TextView.
        assertEquals(activity.getString(R.string.pub_identify_id_card_identify), ((TextView) idCard.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(R.string.pub_identify_bank_card_identify), ((TextView) bankCard.getChildAt(0)).getText().toString());

        idCard.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        // The extra tells the scanner which card was chosen: 100 for the ID-card row and 101 for
        // the bank-card row. The default of -1 would show up if the extra were missing.
        assertEquals(CertificateScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(100, scan.getIntExtra("certificate_type", -1));
        bankCard.performClick();
        assertEquals(101, shadowOf(activity).getNextStartedActivity().getIntExtra("certificate_type", -1));
    }
}
