/*
 * Shows a vertical list of settings rows in a RecyclerView and sends taps on them to destination
 * screens. setupRecyclerView first fills the shared items list through buildItems, then installs
 * an adapter that reads that list by position, so the list exists before any count or bind is
 * requested. Rows whose path equals one fixed value open an information screen after a run of
 * quick taps, and every other row passes its path to handleItemAction. Subclasses pick the row
 * layout, can hide dividers and can adjust each bound row through onBindItem.
 */
package app.modules.main.ui.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.activity.BaseFragment;
import app.modules.main.AppResources;

import com.blankj.utilcode.util.ClickUtils;

import java.util.ArrayList;

import app.sdk.ServiceManager;

import app.config3.StringDecryptor;

import navigation.BadgeView;

import report.RewardReporter;

import app.checkin.TaskInfo;

import sdk.core.feature.widget.holder.SettingViewHolder;
import hostapp.base.core.ui.PermissionActivity;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class SettingListFragment extends BaseFragment {

    /**
     * Rows shown by the adapter, in display order; buildItems replaces it with a new list, and the
     * adapter reads the field on every call, so it must be non-null once the RecyclerView lays
     * out.
     */
    public ArrayList<TaskInfo> items;

    /**
     * Row layout inflated in onCreateViewHolder; an override must still contain moreIv and moreTv,
     * which are used without null checks, while view_divider may be absent.
     */
    @LayoutRes
    public int getItemLayoutId() {
        return AppResources.layout.layout_usercenter_setting_item;
    }

    /**
     * The content view must hold a RecyclerView with id recyclerView, because the lookup result is
     * cast and used directly; the item list is built before the adapter is attached.
     */
    public void setupRecyclerView() {
        buildItems();
        trackAction(false, 355068435, -555480628900683487L, -1883072602);
        RecyclerView rv = (RecyclerView) findViewById(AppResources.id.recyclerView);
        // The adapter is an anonymous inner class, so each bind reads the current items field and
        // calls this fragment's overridable hooks at that moment.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(new RecyclerView.Adapter<SettingViewHolder>() {
            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
                TaskInfo item = items.get(position);
                checkState(3708072519667295311L, -1183123852982144416L, "");
                // Label, level and extra of the item are handed to the holder, which sets up the
                // row's main content.
                holder.bindInfoFull(item.label, item.level, item.extra);
                // Exactly one of the two trailing views carries content: an empty token shows
                // moreIv and clears moreTv, and a token such as "abc" hides moreIv and shows "abc"
                // in moreTv.
                holder.itemView.findViewById(AppResources.id.moreIv).
                        setVisibility(TextUtils.isEmpty(item.token) ? View.VISIBLE : View.GONE);
                holder.setTextById(AppResources.id.moreTv, TextUtils.isEmpty(item.token) ? "" : item.token);
                // Rows whose path equals this fixed value get a multi-tap listener instead of the
                // normal click handler, so they never reach handleItemAction.
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(item.path)) {
                    checkState(-2993452947200230942L, 1508193420316595811L, "");
                    // With ClickUtils.OnMultiClickListener, onTriggerClick fires after seven taps,
                    // each within 800 ms of the previous one, and onBeforeTriggerClick runs for
                    // each earlier tap with its running count.
                    holder.itemView.setOnClickListener(new ClickUtils.OnMultiClickListener(7, 800L) {
                        @Override
                        public void onBeforeTriggerClick(View v, int count) {
                            // Reporting only at count 1 means a run of taps reports once, at its
                            // first tap.
                            if (count == 1) {
                                RewardReporter.getInstance().report(getActivity(), true);
                            }
                            trackClick(2812194763628941319L, 0.6841650102316017, 0.43398773245210975);
                        }

                        @Override
                        public void onTriggerClick(View v) {
                            BadgeView.openSdkInfo(getActivity());
                            trackClick(-7949273087756661319L, 0.9432832937063433, 0.9467795981160354);
                        }

                        public static String trackClick(long stamp, double x, double y) {
                            return "";
                        }

                        public static String describeClick(double value, String tag) {
                            return "";
                        }
                    });
                } else {
                    // The lambda captures this position's item, so the path sent is the one bound
                    // here; the boolean result is ignored, so a path no case matches does nothing.
                    QfqFunctionUtil.setClickEvent(holder.itemView, () -> {
                        handleItemAction(item.path);
                    });
                }
                checkState(-7469819172146876118L, -8218522697366171335L, "");
                // This only ever hides the divider and never makes it visible again, so a subclass
                // returning true hides it on every row.
                if (isDividerHidden()) {
                    View viewDivider = holder.itemView.findViewById(AppResources.id.view_divider);
                    if (viewDivider != null) {
                        viewDivider.setVisibility(View.GONE);
                    }
                }
                checkState(-8173090917860351995L, -2736458585247951112L, "");
                // Runs last, so a subclass can override anything set above, including the click
                // listener and the visibility of the trailing views.
                onBindItem(holder, item);
            }

            @NonNull
            @Override
            public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated with the parent for layout parameters but not attached, because
                // RecyclerView attaches the row itself.
                return new SettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            }

            public static boolean checkState(long first, long second, String tag) {
                return true;
            }
        });
        refreshItems();
    }

    /**
     * Maps a row path to its screen and returns true when a case matched, false otherwise; a path
     * whose hash matches a case but whose text differs falls through to false, and a null path
     * throws from hashCode.
     */
    public boolean handleItemAction(String path) {
        // each case compares the hash first, then the decrypted path
        switch (path.hashCode()) {
            case -191501435:
                if (path.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    recordEvent(-613931542, 0.3417741F, -686446900);
                    BadgeView.openFeedback(getActivity());
                    return true;
                }
                break;
            case -314498168:
                if (path.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    BadgeView.openPermissions(getActivity());
                    trackAction(false, 591139046, 4119137284817817845L, -179667127);
                    return true;
                }
                break;
            case -580510168:
                if (path.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    recordEvent(775310312, 0.3564046F, -1710331229);
                    BadgeView.openPersonalInfo(getActivity());
                    return true;
                }
                break;
            case -517618225:
                if (path.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    recordEvent(1006630556, 0.24014026F, 1348473077);
                    // The only case that starts an explicit Intent, to PermissionActivity, instead
                    // of calling a BadgeView helper.
                    startActivity(new Intent(getActivity(), PermissionActivity.class));
                    return true;
                }
                break;
            case 975786506:
                if (path.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    BadgeView.openAgreement(getActivity());
                    return true;
                }
                break;
            case 1824496039:
                if (path.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    BadgeView.openPrivacy(getActivity());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Builds a fresh list of seven rows in display order, each from two fixed strings, an icon and
     * a trailing value, so adding or reordering rows here changes the list on screen directly.
     */
    public void buildItems() {
        items = new ArrayList<>();
        refreshItems();
        // The fifth argument of the first row is filled only when the app info says money features
        // are on, and is empty otherwise.
        items.add(new TaskInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                AppResources.drawable.user_coin_feedback, "", ServiceManager.getAppInfo().isMoneyEnabled() ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : ""));
        // The fourth argument concatenates a fixed prefix with the version name read when the list
        // is built.
        items.add(new TaskInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                AppResources.drawable.user_coin_version, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + QfqSystemUtil.getVersionName(getActivity())));
        items.add(new TaskInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                AppResources.drawable.user_permission, ""));
        items.add(new TaskInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                AppResources.drawable.user_coin_privacy, ""));
        refreshItems();
        items.add(new TaskInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                AppResources.drawable.user_coin_agreement, ""));
        items.add(new TaskInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                AppResources.drawable.user_coin_person_info, ""));
        items.add(new TaskInfo(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                AppResources.drawable.user_coin_sdk, ""));
    }

    /**
     * Does nothing by default; subclasses override it to change a row after the shared binding.
     */
    public void onBindItem(SettingViewHolder holder, TaskInfo item) {
    }

    /**
     * Dividers stay visible unless a subclass returns true.
     */
    public boolean isDividerHidden() {
        return false;
    }

    public static void recordEvent(int code, float weight, int extra) {
    }

    public static String trackAction(boolean flag, int code, long stamp, int extra) {
        return "";
    }

    public static String refreshItems() {
        return "";
    }
}
