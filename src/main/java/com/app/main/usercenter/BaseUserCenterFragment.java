/*
 * Base fragment for a user center screen: it inflates a subclass layout, lists entries in a
 * RecyclerView, places a banner and an interstitial ad, and fetches up to two promoted task
 * entries from the server. onCreateView runs the setup in a fixed order: inflate, read the timing
 * and slot settings, build the list, let the subclass wire its views, then show ads and request
 * tasks. The list comes either from the subclass cache or from UserSessionStore's LiveData. Clicks
 * go first to the store's listener and then, by item path, to fixed destinations. One Handler
 * reopens the banner and popup gates after their delays, and onDestroy clears it.
 */
package com.app.main.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import router.BadgeView;
import app.ads2.StatsSwitch;

import app.build.StringDecoder;

import report.RewardReporter;

import app.bridge.AppUtils;

import app.checkin.ApiConfig;
import app.checkin.UserSessionStore;
import app.checkin.TaskInfo;

import adsdk.InterstitialAd;

import quaravio.bbj3.xhmg7.bflllb0.ActionItem;
import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;
import com.app.main.usercenter.adapter.ItemViewHolder;
import com.app.main.R;
import hostapp.base.core.ui.PermissionActivity;
import hostapp.base.core.ui.SettingsActivity;
import app.sdk.core.http.QfqHttpRequest;

import vch.qqf.common.base.QfqBaseFragment;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqStringUtil;

public abstract class BaseUserCenterFragment extends QfqBaseFragment {

    /**
     * Bundle keys shared by the fragment arguments and the saved instance state; arguments carry
     * seconds, while saved state carries values already converted to milliseconds.
     */
    public static final String KEY_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DELAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_BANNER_SLOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DIALOG_SLOT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Ad slot ids for the banner and the interstitial, set in onCreateView(Bundle) and passed to
     * AdManager2.
     */
    private String bannerSlotId;
    private String dialogSlotId;
    /**
     * Root view set in onCreateView; until then findViewById returns null and showAdvert does
     * nothing.
     */
    private View contentView;

    /**
     * Banner gate: true means the next showAdvert may load a banner; it is cleared on load and set
     * again after refreshIntervalMs.
     */
    private boolean adReady;
    /**
     * Interstitial gate: cleared before each popup and when the arguments give no delay, and
     * reopened only by enablePopup after delayMs.
     */
    private boolean popupEnabled;
    /**
     * Tap counter and timestamp for the multi-tap sequence on the index 6 entry.
     */
    private long clickCount;
    private long lastClickTime = 0;
    /**
     * Backing list for the adapter; it is replaced by reference from the cache or the LiveData,
     * not copied.
     */
    private RecyclerView.Adapter<ItemViewHolder> adapter;
    private List<TaskInfo> items = new ArrayList<>();

    /**
     * Both hold milliseconds once configured; delayMs stays -1 when the arguments omit the delay,
     * which turns popup rescheduling off.
     */
    private int refreshIntervalMs;
    private int delayMs;
    /**
     * Runs the delayed re-enable callbacks; it is created in the constructor without a looper
     * argument, so it uses the looper of the thread that builds the fragment.
     */
    private Handler handler;

    public BaseUserCenterFragment() {
        // Both gates start open, so the first showAdvert can show a banner and a popup.
        adReady = true;
        popupEnabled = true;
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView must be set first, because every later step looks views up through
        // findViewById; the settings are read before showAdvert because the ad calls need the slot
        // ids and intervals.
        contentView = inflater.inflate(getContentLayoutId(), container, false);
        onCreateView(savedInstanceState);
        initRecyclerView();
        initViews();
        showAdvert();
        loadTasks();
        return contentView;
    }

    @LayoutRes
    public int getItemLayoutId() {
        // Row layout for the adapter; an override must still contain moreIv, which
        // onBindViewHolder looks up without a null check.
        return R.layout.layout_usercenter_setting_item;
    }

    /**
     * The layout must contain recyclerView and taskPnl, which are cast and used without null
     * checks; advertIv is optional.
     */
    public abstract int getContentLayoutId();

    public abstract void initViews();

    /**
     * A non-empty result is shown directly and the LiveData is then never observed; null or empty
     * falls back to UserSessionStore.
     */
    public abstract ArrayList<TaskInfo> getCachedItems();

    /**
     * Called after the base binding and click listener are set, so a subclass can override either
     * one.
     */
    public void onBindItem(ItemViewHolder holder, TaskInfo item) {
    }

    /**
     * Receives the path of a clicked entry that matches no known path and was not consumed by the
     * store's listener.
     */
    public void onUnknownAction(String path) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending re-enable callbacks so they cannot run after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Saved state takes priority and already holds milliseconds, so it is copied without
     * conversion. Arguments are read as seconds with a floor of 60: an interval of 30 gives 60 *
     * 1000 = 60000 ms, and 120 gives 120000 ms. Without arguments, both timings default to 60000
     * ms.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            refreshIntervalMs = savedInstanceState.getInt(KEY_INTERVAL);
            delayMs = savedInstanceState.getInt(KEY_DELAY);
            bannerSlotId = savedInstanceState.getString(KEY_BANNER_SLOT);
            dialogSlotId = savedInstanceState.getString(KEY_DIALOG_SLOT);
            return;
        }
        Bundle args = getArguments();
        if (args != null) {
            refreshIntervalMs = Math.max(args.getInt(KEY_INTERVAL), 60) * 1000;
            // The default of -1 marks a missing delay and disables the popup; a delay of 10
            // becomes 60000 ms, and 90 becomes 90000 ms.
            delayMs = args.getInt(KEY_DELAY, -1);
            bannerSlotId = args.getString(KEY_BANNER_SLOT);
            dialogSlotId = args.getString(KEY_DIALOG_SLOT);
            if (delayMs != -1) {
                delayMs = Math.max(delayMs, 60) * 1000;
            } else {
                popupEnabled = false;
            }
        } else {
            refreshIntervalMs = 60000;
            delayMs = 60000;
            bannerSlotId = StringDecoder.decode(new byte[]{}, new byte[]{});
            dialogSlotId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the converted millisecond values, which matches the restore branch that does no
        // conversion.
        outState.putInt(KEY_INTERVAL, refreshIntervalMs);
        outState.putInt(KEY_DELAY, delayMs);
        outState.putString(KEY_BANNER_SLOT, bannerSlotId);
        outState.putString(KEY_DIALOG_SLOT, dialogSlotId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFragmentVisible(boolean viewCreated) {
        super.onFragmentVisible(viewCreated);
        // Runs the ad logic again each time the fragment becomes visible; the two gates decide
        // whether a banner or popup actually appears.
        if (viewCreated) {
            showAdvert();
        }
    }

    private void showAdvert() {
        try {
            // Skips everything when the fragment is detached, before inflation, when the layout
            // lacks advertIv, or when StatsSwitch is off; any exception from the ad calls is
            // caught and printed.
            if (isAdded() && contentView != null && findViewById(R.id.advertIv) != null && StatsSwitch.isEnabled()) {
                if (adReady) {
                    FrameLayout container = (FrameLayout) findViewById(R.id.advertIv);
                    container.setVisibility(View.VISIBLE);
                    AdManager2.loadNativeAd(getActivity(), container, bannerSlotId, null);
                    // Closes the banner gate, so visibility changes within refreshIntervalMs do
                    // not reload the banner; with the default 60000 ms, returning after 20 s shows
                    // no new banner.
                    startAdCooldown();
                }

                // isVisible comes from the base class; the gate is cleared before the call so that
                // a second showAdvert cannot stack another popup while this one is pending.
                if (isVisible && popupEnabled) {
                    popupEnabled = false;
                    AdManager2.showInteraction(getActivity(), 2, dialogSlotId, true, new InterstitialAd.InterstitialListener() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onDismiss() {
                            // Dismissal and error both reopen the popup gate after delayMs, so the
                            // next visible showAdvert after that can show it again.
                            reschedulePopup();
                        }

                        @Override
                        public void onError(int code, String message) {
                            reschedulePopup();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAdCooldown() {
        adReady = false;
        handler.postDelayed(this::endAdCooldown, refreshIntervalMs);
    }

    private void endAdCooldown() {
        adReady = true;
    }

    private void reschedulePopup() {
        // With delayMs of -1 the popup gate is not reopened for the rest of the fragment's life.
        if (delayMs < 0) {
            return;
        }
        popupEnabled = false;
        handler.postDelayed(this::enablePopup, delayMs);
    }

    private void enablePopup() {
        popupEnabled = true;
    }

    public View findViewById(int id) {
        // Searches only this fragment's own root view.
        return contentView != null ? contentView.findViewById(id) : null;
    }

    private void initRecyclerView() {
        // Shared store that supplies both the click listener and the item LiveData.
        UserSessionStore bus = UserSessionStore.getInstance();
        RecyclerView rv = (RecyclerView) findViewById(R.id.recyclerView);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerView.Adapter<ItemViewHolder>() {
            @NonNull
            @Override
            public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
                TaskInfo item = items.get(position);
                holder.bindInfoFull(item.label, item.level, item.extra);
                // An empty token shows the moreIv image and blanks moreTv; otherwise moreIv is
                // hidden and the token text is shown.
                holder.itemView.findViewById(R.id.moreIv).setVisibility(TextUtils.isEmpty(item.token) ? View.VISIBLE : View.GONE);
                holder.setTextById(R.id.moreTv, TextUtils.isEmpty(item.token) ? "" : item.token);
                // The listener captures the item and position from this bind.
                holder.itemView.setOnClickListener(v -> {
                    UserSessionStore.ClickListener listener = bus.getListener();
                    // A store listener that returns true consumes the click and skips the built-in
                    // routing.
                    if (listener != null && listener.handle(position, item)) {
                        return;
                    }

                    // Resolve the item path to an action index
                    int index = -1;
                    // The path must be non-null, since hashCode is called on it; each hash case is
                    // confirmed with equals, so a colliding path stays at -1 and reaches
                    // onUnknownAction.
                    switch (item.path.hashCode()) {
                        case -1809083359:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 0;
                            }
                            break;
                        case -991716523:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 5;
                            }
                            break;
                        case -940242166:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 1;
                            }
                            break;
                        case -580510168:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 10;
                            }
                            break;
                        case -517618225:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 8;
                            }
                            break;
                        case -314498168:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 3;
                            }
                            break;
                        case -191501435:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 2;
                            }
                            break;
                        case 351608024:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 6;
                            }
                            break;
                        case 975786506:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 4;
                            }
                            break;
                        case 1434631203:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 7;
                            }
                            break;
                        case 1824496039:
                            if (item.path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                index = 9;
                            }
                            break;
                        default:
                            break;
                    }

                    // Indexes 0 and 1 open the same destination; 7 and 8 start activities
                    // directly, and the rest go through BadgeView.
                    switch (index) {
                        case 0:
                        case 1:
                            BadgeView.openService(getActivity());
                            break;

                        case 2:
                            BadgeView.openRankings(getActivity());
                            break;

                        case 3:
                            BadgeView.openPromo(getActivity());
                            break;

                        case 4:
                            BadgeView.openGroup(getActivity());
                            break;

                        case 5:
                            BadgeView.openNotice(getActivity());
                            break;

                        case 6:
                            // Seven taps, each within 800 ms of the previous one, trigger openProfile
                            if (System.currentTimeMillis() - lastClickTime > 800) {
                                clickCount = 1;
                                RewardReporter.getInstance().report(getActivity(), true);
                            } else {
                                clickCount++;
                                if (clickCount == 7) {
                                    clickCount = 0;
                                    BadgeView.openProfile(getActivity());
                                }
                            }
                            // Updated on every tap, so the 800 ms window is measured from the
                            // previous tap, not from the first one.
                            lastClickTime = System.currentTimeMillis();
                            break;

                        case 7:
                            startActivity(new Intent(getContext(), SettingsActivity.class));
                            break;

                        case 8:
                            startActivity(new Intent(getContext(), PermissionActivity.class));
                            break;

                        case 9:
                            BadgeView.openSettings(getActivity());
                            break;

                        case 10:
                            BadgeView.openHelp(getActivity());
                            break;

                        default:
                            onUnknownAction(item.path);
                            break;
                    }
                });
                onBindItem(holder, item);
            }
        };
        rv.setAdapter(adapter);
        ArrayList<TaskInfo> cachedItems = getCachedItems();
        if (cachedItems != null && !cachedItems.isEmpty()) {
            items = cachedItems;
            adapter.notifyDataSetChanged();
        } else {
            // The observer is bound to the view lifecycle, so it stops when the view is destroyed,
            // and a new view registers a fresh observer.
            bus.getItemsLiveData().observe(getViewLifecycleOwner(), infos -> updateItems(infos));
        }
    }

    /**
     * A null emission keeps the current list; otherwise the list reference is swapped and the
     * whole adapter is refreshed.
     */
    private void updateItems(List<TaskInfo> data) {
        if (data == null) {
            return;
        }
        this.items = data;
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports a task click: empty ids are dropped, a JSON error is printed and the request still
     * goes out with whatever was put, and the response handler overrides no callbacks.
     */
    private void submitStat(String taskId, String taskResult) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), taskResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        QfqHttpRequest.get2(ApiConfig.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setParams(object)
                .execute(new QfqHttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                });
    }

    private void loadTasks() {
        // Promoted tasks are requested only when StatsSwitch is on.
        if (!StatsSwitch.isEnabled()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QfqHttpRequest.get2(ApiConfig.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setParams(object)
                .execute(new QfqHttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // The response can arrive after the fragment is detached; it is dropped
                        // then, so views and getActivity are not touched.
                        if (response == null || !isAdded()) {
                            return;
                        }
                        JSONObject object = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (object != null && object.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // This local list shadows the items field, so the adapter's list is
                            // not touched.
                            List<ActionItem> items = (ArrayList<ActionItem>) QfqStringUtil.fromJson(object.opt(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), new TypeToken<ArrayList<ActionItem>>() {
                            }.getType());
                            // A null or empty list returns before removeAllViews, so any task
                            // entries already shown stay in place.
                            if (items == null || items.isEmpty()) {
                                return;
                            }
                            LinearLayout taskPnl = (LinearLayout) findViewById(R.id.taskPnl);
                            taskPnl.removeAllViews();
                            for (ActionItem item : items) {
                                // At most two task entries are shown
                                if (taskPnl.getChildCount() >= 2) {
                                    return;
                                }
                                int action = item.action;
                                // Action 4 entries whose package is already installed are skipped,
                                // and a skipped entry does not use up one of the two places.
                                if (action == 4 && item.actionSetting != null) {
                                    if (AppUtils.isAppInstalled(getActivity(), item.actionSetting.packageName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        continue;
                                    }
                                }
                                // Inflated with no parent, so addView supplies the layout params.
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_usercenter_task_item, null);
                                ((TextView) view.findViewById(R.id.titleTv)).setText(item.title);
                                ((TextView) view.findViewById(R.id.descTv)).setText(item.desc);
                                TextView moreTv = view.findViewById(R.id.moreTv);
                                // The button label depends only on whether the action is 4.
                                moreTv.setText(action == 4 ? StringDecoder.decode(new byte[]{100, -100, 11, -52, 61, -103, 105, -122, 6, -63, 15, -78}, new byte[]{}) : StringDecoder.decode(new byte[]{71, -120, 43, -58, 45, -112, 70, -68, 5, -60, 60, -88}, new byte[]{}));
                                QfqImageUtil.load((ImageView) view.findViewById(R.id.imageIv), item.icon);
                                view.setOnClickListener(v -> {
                                    // An entry without actionSetting does nothing on click and
                                    // sends no stat.
                                    if (item.actionSetting == null) {
                                        return;
                                    }

                                    // Actions other than 4, 6 and 7 open nothing but still reach
                                    // submitStat.
                                    switch (action) {
                                        case 4:
                                            AppUtils.openAppLink(getActivity(), item.actionSetting.url, item.actionSetting.name, "", StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            break;

                                        case 6:
                                            BadgeView.openUrl(getActivity(), item.actionSetting.url, item.title);
                                            break;

                                        case 7:
                                            AppUtils.openByType(1, item.actionSetting.url, null, getActivity());
                                            break;
                                    }
                                    // The stat is sent after the launch attempt, with the item id
                                    // appended to a fixed prefix.
                                    submitStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + item.id, "");
                                });
                                taskPnl.addView(view);
                            }
                        }
                    }
                });
    }
}
