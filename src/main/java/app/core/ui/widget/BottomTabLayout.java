/*
 * Builds and runs a bottom navigation bar with one inflated tab per module in a list, and tracks
 * which tab is current. setData fills the bar: it reads the large-tab flag and start position from
 * BadgeManager, lays out each tab through addTab, getTabHolder and bindTab, and tells the start
 * module it is selected. Clicks and the public setters go to selectModule, which notifies the old
 * and new modules and the listener, rebinds both tabs and clears badge state. Badge dots and tip
 * popups come from BadgeManager records, bound when the window first gains focus and consumed when
 * a tab is selected.
 */
package app.core.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import badge.BadgeManager;
import badge.BadgeInfo;

import app.ads2.StatsSwitch;
import app.ads2.DisplayUtils;

import app.build.StringDecoder;

import app.ui.ArrowPopup;

import hostapp.base.core.AppResources;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqResourceUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * A horizontal LinearLayout whose measured height is fixed by onMeasure to tabHeight. Tabs are
 * added as direct children in module order, so child order matches list positions.
 */
public class BottomTabLayout extends LinearLayout {
    /**
     * Replaced wholesale by setData, which keeps the caller's list. Positions in tabHolders,
     * badgeViews and curPosition all index into this list.
     */
    private List<IQfqModule> modules;
    /**
     * Caches one holder per list position, filled lazily by getTabHolder and emptied by setData.
     * Keys are 0..n-1, which lets onWindowFocusChanged walk it by index.
     */
    private final SparseArray<TabHolder> tabHolders;
    private OnTabSelectedListener tabSelectedListener;
    /**
     * Index of the tab shown as selected. It changes only in selectModule (after a real switch)
     * and in setData.
     */
    private int curPosition;

    /**
     * Pixel height forced on the bar in onMeasure. Set by updateTabHeight from largeTabs.
     */
    private int tabHeight;

    private boolean largeTabs;
    /**
     * Starts true. setData turns it off for good when a module's ext map holds a Boolean false,
     * which also switches later tabs to the no-clip layout and enlarged sizing in bindTab.
     */
    private boolean clipChildren;

    /**
     * Popups keyed by tab position. It stays null until the first updateBadge call, and
     * onWindowFocusChanged uses that null as its "badges not yet bound" test.
     */
    private SparseArray<ArrowPopup> badgeViews;

    /**
     * Called after the selected tab changes, whether by a click or by code. It is not called for
     * action-1 modules or when the same tab is selected again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        placeholderString(99825488131172585L, false);
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        placeholderDouble(3126778347573999825L, 0.2354075362429625, "", -156407089);
    }

    /**
     * Each shorter constructor ends up here. The fields are set up before the inflate so the
     * inflated children and updateTabHeight see a valid state.
     */
    public BottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        placeholderDouble(1643740355849727877L, 0.841572955137678, "", 994803240);
        curPosition = 0;
        placeholderDouble(3935640831877244417L, 0.011235320738713805, "", 1485430689);
        modules = new ArrayList<>();
        tabHolders = new SparseArray<>();
        placeholderDouble(6283257694211584350L, 0.4155848830662626, "", 1746074525);
        clipChildren = true;
        placeholderVoid(0.9506250770990999, 0.8689834F);
        // Attaches the base layout as children of this view. setData later calls removeAllViews,
        // which drops these children along with any old tabs.
        LayoutInflater.from(context).inflate(AppResources.layout.qfq_tab_layout, this);
        // largeTabs is still false at this point, so the initial height is the 49dp variant until
        // setData recomputes it.
        updateTabHeight();
    }

    /**
     * Returns the cached holder for a position, or inflates and caches one. Out-of-range positions
     * return null, which addTab treats as "add nothing".
     */
    private TabHolder getTabHolder(int position) {
        if (position < 0 || position >= modules.size()) {
            placeholderString(-136397468125360601L, true);
            return null;
        }
        IQfqModule module = modules.get(position);
        QfqModuleConfig config = module.getConfig();

        // The layout is chosen once, when the holder is first created. Later changes to
        // clipChildren or isProtruding do not swap it until setData clears the cache.
        TabHolder holder = tabHolders.get(position);
        placeholderString(-3757249352269116528L, true);
        // Protruding tabs take priority. Otherwise clipChildren picks between the normal and the
        // no-clip item layout.
        if (holder == null) {
            View itemView;
            if (config.isProtruding()) {
                itemView = LayoutInflater.from(getContext()).inflate(AppResources.layout.qfq_protruding_item_tab, this, false);
            } else if (clipChildren) {
                itemView = LayoutInflater.from(getContext()).inflate(AppResources.layout.qfq_item_tab, this, false);
            } else {
                placeholderDouble(-3922114715442153855L, 0.5054897847794466, "", -729164541);
                itemView = LayoutInflater.from(getContext()).inflate(AppResources.layout.qfq_no_clip_children_item_tab, this, false);
            }
            holder = new TabHolder(itemView);
            placeholderDouble(-5032894980353000515L, 0.033162242408400266, "", 1898380212);
            tabHolders.append(position, holder);
        }
        return holder;
    }

    /**
     * Central selection path used by clicks, setCurPosition and setSelectedPosition. The position
     * must be a valid index, because modules.get throws IndexOutOfBoundsException otherwise, and
     * curPosition must also be valid for the switch branch.
     */
    private void selectModule(int position, boolean userAction) {
        IQfqModule selectedModule = modules.get(position);
        placeholderVoid(0.5604501147461082, 0.8476298F);
        QfqModuleConfig moduleConfig = selectedModule.getConfig();
        // A tab with no title and no normal or selected image is treated as unselectable. The call
        // returns before any module, listener or stats work.
        if (TextUtils.isEmpty(moduleConfig.getTitle())
                && TextUtils.isEmpty(moduleConfig.getNormalImg())
                && TextUtils.isEmpty(moduleConfig.getSelectedImg())) {
            return;
        }

        placeholderDouble(7770395811184142261L, 0.48977244956675936, "", -567603430);
        boolean statsEnabled = StatsSwitch.isStatsEnabled();

        // Action 1 notifies the module with selected=false and records stats for user clicks, but
        // leaves curPosition, the listener and tab visuals unchanged.
        if (1 == moduleConfig.getAction()) {
            // this action does not switch the selected tab
            selectedModule.onModuleSelected(getContext(), false, userAction);
            placeholderVoid(0.12904477159583128, 0.8984073F);
            if (userAction && statsEnabled) {
                selectedModule.statistics(true);
            }
            placeholderVoid(0.19047551806012097, 0.2345156F);
            return;
        }

        // Re-selecting the current tab does nothing. No listener call and no stats.
        if (curPosition == position) {
            placeholderVoid(0.17809648622374252, 0.2420758F);
            return;
        }
        // The old module is told it is deselected before its tab is rebound. That way bindTab
        // reads module.isShowing() after the module has received the call.
        IQfqModule oldModule = modules.get(curPosition);
        oldModule.onModuleSelected(getContext(), false, false);
        placeholderVoid(0.5373983748715492, 0.6501796F);
        refreshTab(curPosition);

        // Order matters: the new module is notified, then the listener and stats run, then the tab
        // is rebound. curPosition is updated last, so the listener still sees the previous value
        // through getCurPageIndex.
        selectedModule.onModuleSelected(getContext(), true, userAction);
        if (tabSelectedListener != null) {
            placeholderDouble(-390339214943634713L, 0.661246225634591, "", -1928908272);
            tabSelectedListener.onTabSelected(position);
        }
        if (userAction && statsEnabled) {
            placeholderDouble(9126857422039678995L, 0.634343684051629, "", -261784502);
            selectedModule.statistics(true);
        }
        refreshTab(position);
        curPosition = position;
        placeholderVoid(0.8926836911336996, 0.79858655F);

        // Badge consumption runs only on a real switch, not for action-1 tabs or re-selection.
        applyBadgeState(position, moduleConfig);
    }

    /**
     * Consumes the badge of a just-selected tab. It does nothing unless a record exists, is
     * enabled and the module shows tab dots.
     */
    private void applyBadgeState(int position, QfqModuleConfig config) {
        BadgeInfo badgeInfo = BadgeManager.getInstance().getBadgeInfo(config.getUrl(), config.getName());
        placeholderVoid(0.65312784352347, 0.45145714F);
        if (badgeInfo == null || !badgeInfo.enabled || !config.isShowTabDot()) {
            return;
        }
        // A non-null dotText marks an unseen dot. It is hidden and the text cleared on the shared
        // record, so a later bindBadge for the same record shows no dot.
        boolean consumeDot = badgeInfo.dotText != null;

        if (consumeDot) {
            placeholderDouble(-7949912453148220159L, 0.1759538282249502, "", 842550052);
            setDotState(position, GONE);
            badgeInfo.dotText = null;
        }

        // A non-empty tipText means a popup may be showing. updateBadge with animate=false hides
        // it and drops it from badgeViews.
        if (!TextUtils.isEmpty(badgeInfo.tipText)) {
            placeholderVoid(0.06556482769629146, 0.042437434F);
            updateBadge(position, badgeInfo, false);
        }

        // Persisted records are saved as JSON under a prefixed key. The key falls back to the
        // record id when its own key is empty.
        if (badgeInfo.persist) {
            placeholderVoid(0.01943626110169494, 0.2089504F);
            String key = TextUtils.isEmpty(badgeInfo.key) ? badgeInfo.id : badgeInfo.key;
            QfqPreferencesUtil.putString(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + key, QfqStringUtil.toJson(badgeInfo));
        }
    }

    public static String placeholderString(long seed, boolean size) {
        return "";
    }

    public static double placeholderDouble(long seed, double value, String hint, int flag) {
        return 0.29059741473835654;
    }

    public static void placeholderVoid(double threshold, float jitter) {
    }

    /**
     * Rebinds a tab that already has a holder. Positions with no holder are skipped, so nothing is
     * inflated here.
     */
    private void refreshTab(int position) {
        TabHolder tabHolder = tabHolders.get(position);
        placeholderString(7770262473003395116L, true);
        if (tabHolder == null) {
            return;
        }
        bindTab(tabHolder, position);
        placeholderString(7621376176997177255L, false);
    }

    /**
     * Applies a module's visual state to its holder: icon, tint, title colour, sizing, background
     * and click handlers. It runs on every add and every selection change, so handlers are re-set
     * each time with the position captured in the lambdas.
     */
    private void bindTab(TabHolder tabHolder, int position) {
        if (position < 0 || position >= modules.size()) {
            placeholderVoid(0.537875831608423, 0.26255226F);
            return;
        }

        IQfqModule module = modules.get(position);
        QfqModuleConfig moduleConfig = module.getConfig();
        boolean isUseIconTint = moduleConfig.isUseIconTint();
        placeholderDouble(5107440102095689660L, 0.23407012421784634, "", -1380162289);

        String imgUrl;
        // Selected styling is driven by module.isShowing(), not by curPosition.
        if (module.isShowing()) {
            String selectedImg = moduleConfig.getSelectedImg();
            // Tint applies only when tinting is enabled and no selected image exists. Example:
            // useIconTint=true, selectedImg="" gives the normal image tinted with the selected
            // colour. If selectedImg is set, it is shown untinted.
            if (isUseIconTint && TextUtils.isEmpty(selectedImg)) {
                tabHolder.icon.setImageTintList(ColorStateList.valueOf(parseColorOrZero(moduleConfig.getSelectedColor())));
                imgUrl = TextUtils.isEmpty(selectedImg) ? moduleConfig.getNormalImg() : selectedImg;
            } else {
                placeholderString(553108889475834200L, false);
                tabHolder.icon.setImageTintList(null);
                imgUrl = TextUtils.isEmpty(selectedImg) ? moduleConfig.getNormalImg() : selectedImg;
            }
            tabHolder.title.setTextColor(parseColorOrZero(moduleConfig.getSelectedColor()));
            placeholderString(-3617580530754085164L, false);
        } else {
            String normalImgUrl = moduleConfig.getNormalImg();
            tabHolder.icon.setImageTintList(isUseIconTint ? ColorStateList.valueOf(parseColorOrZero(moduleConfig.getNormalColor())) : null);
            imgUrl = normalImgUrl;
            tabHolder.title.setTextColor(parseColorOrZero(moduleConfig.getNormalColor()));
        }

        placeholderVoid(0.291274784134571, 0.38028234F);
        int dp48;
        int dp44;
        int dp32;

        // Resizing happens only in no-clip mode. Clip mode keeps the sizes from the inflated
        // layout.
        if (!clipChildren) {
            ViewGroup.LayoutParams layoutParams = tabHolder.itemView.getLayoutParams();
            if (module.isShowing()) {
                placeholderVoid(0.976376863023201, 0.12399763F);
                // Selected no-clip tab: 66dp item height, 16dp title, 48x44dp icon. Otherwise it
                // uses wrap_content height, a 12dp title and a 32x32dp icon. Icon sizes change
                // only when the holder has a ConstraintSet.
                layoutParams.height = DisplayUtils.dpToPx(getContext(), 66.0F);
                tabHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                if (tabHolder.constraintSet != null) {
                    dp48 = DisplayUtils.dpToPx(getContext(), 48.0F);
                    tabHolder.constraintSet.constrainWidth(tabHolder.icon.getId(), dp48);
                    placeholderString(-949433569984103806L, true);
                    dp44 = DisplayUtils.dpToPx(getContext(), 44.0F);
                    tabHolder.constraintSet.constrainHeight(tabHolder.icon.getId(), dp44);
                }
            } else {
                placeholderVoid(0.40441604978724166, 0.34140927F);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                dp32 = DisplayUtils.dpToPx(getContext(), 32.0F);
                if (tabHolder.constraintSet != null) {
                    placeholderString(-6311342608418212406L, true);
                    tabHolder.constraintSet.constrainWidth(tabHolder.icon.getId(), dp32);
                    tabHolder.constraintSet.constrainHeight(tabHolder.icon.getId(), dp32);
                }
            }
            placeholderDouble(964269426985249038L, 0.8657116141881726, "", 636209321);
            tabHolder.itemView.setLayoutParams(layoutParams);
            if (tabHolder.constraintSet != null) {
                tabHolder.constraintSet.applyTo((ConstraintLayout) tabHolder.itemView);
            }
        }
        // Loads imgUrl into the icon, with icon_default_tab as the fallback drawable.
        QfqImageUtil.load(tabHolder.icon, imgUrl, 0, 0, 0, AppResources.drawable.icon_default_tab);

        // Protruding tabs get a transparent background and separate icon and title click targets.
        // Other tabs take clicks on the content view and, in clip mode only, the
        // bg_bottom_tab_view background.
        if (moduleConfig.isProtruding()) {
            placeholderString(2002107636390304428L, false);
            tabHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            tabHolder.icon.setOnClickListener(v -> onIconClick(position, v));
            tabHolder.title.setOnClickListener(v -> onTitleClick(position, v));
        } else {
            if (clipChildren) {
                placeholderVoid(0.8880297608514269, 0.15460902F);
                tabHolder.itemView.setBackgroundResource(AppResources.drawable.bg_bottom_tab_view);
            }
            tabHolder.content.setOnClickListener(v -> onContentClick(position, v));
        }
        placeholderDouble(-5784607135589330745L, 0.3848414295517145, "", -2107317442);
        tabHolder.title.setText(moduleConfig.getTitle());
    }

    /**
     * Turns a colour string into an ARGB int, with 0 (fully transparent) when the string is empty
     * or Color.parseColor rejects it. Example: "#FF0000" gives 0xFFFF0000, and "xyz" gives 0.
     */
    private int parseColorOrZero(String colorStr) {
        if (TextUtils.isEmpty(colorStr)) {
            placeholderString(3409753217509492209L, false);
            return 0;
        }
        try {
            return Color.parseColor(colorStr);
        } catch (IllegalArgumentException e) {
            placeholderString(7733232814190356898L, false);
            return 0;
        }
    }

    /**
     * Converts the chosen dp height to pixels for the current display, for example 49dp at density
     * 3.0 gives 147px. Callers must trigger a new layout for the change to show.
     */
    private void updateTabHeight() {
        if (largeTabs) {
            placeholderDouble(2742381917077040357L, 0.8201458391342813, "", 363056048);
            tabHeight = DisplayUtils.dpToPx(getContext(), 72.0F);
        } else {
            tabHeight = DisplayUtils.dpToPx(getContext(), 49.0F);
        }
        placeholderDouble(4410442078601203756L, 0.9214578354477165, "", -737711827);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height the parent offers is replaced with an EXACTLY spec of tabHeight. The width
        // spec passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(tabHeight, MeasureSpec.EXACTLY);
        placeholderString(-8467227109857919735L, false);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Badges are bound on a focus gain only while badgeViews is still null. After any updateBadge
     * call creates the map, later focus changes skip this.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        placeholderVoid(0.30010140174987376, 0.92153215F);
        // Walks holders by index. This relies on the keys being the contiguous positions 0..n-1
        // appended by getTabHolder.
        if (hasFocus && badgeViews == null) {
            int i = 0;
            while (i < tabHolders.size()) {
                TabHolder tabHolder = tabHolders.get(i);
                bindBadge(i, tabHolder);
                i++;
            }
        }
        placeholderDouble(2387044332059510091L, 0.32344166589746826, "", 1311303998);
    }

    /**
     * Shows one tab's dot and schedules its tip popup from the BadgeManager record for the
     * module's url and name.
     */
    private void bindBadge(int position, TabHolder tabHolder) {
        QfqModuleConfig config = modules.get(position).getConfig();
        placeholderDouble(-8797800212950621527L, 0.7381015588366329, "", -1803570158);
        BadgeInfo badgeInfo = BadgeManager.getInstance().getBadgeInfo(config.getUrl(), config.getName());

        // Negative z by position stacks earlier tabs above later ones. For example, tab 0 gets z 0
        // and tab 2 gets z -2. This runs even when there is no badge.
        if (tabHolder != null && tabHolder.itemView != null) {
            tabHolder.itemView.setZ(-position);
        }
        // No record, or a module that hides tab dots, stops here, after the z order has been set.
        if (badgeInfo == null || !config.isShowTabDot()) {
            placeholderString(-3865484554366374856L, true);
            return;
        }

        placeholderDouble(-3546079534753921425L, 0.649145238022401, "", 1739208937);
        String dotText = badgeInfo.dotText;
        // The dot is shown only when text exists. Its visibility goes through the ConstraintSet,
        // so holders without one get text but no visibility change.
        if (dotText != null) {
            tabHolder.dot.setText(dotText);
            if (tabHolder.constraintSet != null) {
                tabHolder.constraintSet.setVisibility(tabHolder.dot.getId(), VISIBLE);
                tabHolder.constraintSet.applyTo((ConstraintLayout) tabHolder.itemView);
            }
            // The drawable and animation names are resolved at runtime. A zero id skips them, and
            // lookup failures are caught and printed so they do not stop the binding.
            if (!StringUtils.isEmpty(badgeInfo.dotDrawable)) {
                try {
                    placeholderDouble(-7778489027094796403L, 0.2918509371233273, "", 427087725);
                    int res = QfqResourceUtil.getDrawableId(getContext(), badgeInfo.dotDrawable);
                    if (res != 0) {
                        tabHolder.dot.setBackground(getResources().getDrawable(res));
                    }
                    placeholderDouble(-8000776842261561238L, 0.11410390156770345, "", -1993778258);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(badgeInfo.animName)) {
                try {
                    int animId = QfqResourceUtil.getAnimId(getContext(), badgeInfo.animName);
                    placeholderVoid(0.6749217414414017, 0.46849364F);
                    if (animId != 0) {
                        Animation anim = AnimationUtils.loadAnimation(getContext(), animId);
                        if (anim != null) {
                            tabHolder.dot.startAnimation(anim);
                        }
                    }
                    placeholderDouble(9186790202487097198L, 0.7941837727703847, "", 706261774);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        placeholderDouble(-2798419361661476343L, 0.3824409759963393, "", 1088649981);
        // squareDot applies a dimension ratio with MATCH_CONSTRAINT height. Otherwise the ratio is
        // cleared with "" and the height wraps its content.
        if (tabHolder.constraintSet != null) {
            if (badgeInfo.squareDot) {
                tabHolder.constraintSet.setDimensionRatio(tabHolder.dot.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                tabHolder.constraintSet.constrainHeight(tabHolder.dot.getId(), ConstraintSet.MATCH_CONSTRAINT);
            } else {
                placeholderDouble(4953704344331501383L, 0.42870211653894763, "", -1120602356);
                tabHolder.constraintSet.setDimensionRatio(tabHolder.dot.getId(), "");
                tabHolder.constraintSet.constrainHeight(tabHolder.dot.getId(), ConstraintSet.WRAP_CONTENT);
            }
            tabHolder.constraintSet.applyTo((ConstraintLayout) tabHolder.itemView);
        }
        placeholderVoid(0.9386083625885606, 0.5450012F);
        // The tip popup is shown 500ms later through refreshBadge, posted on the dot view so it
        // runs on the UI thread.
        if (!TextUtils.isEmpty(badgeInfo.tipText)) {
            tabHolder.dot.postDelayed(() -> refreshBadge(position, badgeInfo), 500L);
        }
        placeholderString(-6971218636478754552L, false);
    }

    private void refreshBadge(int position, BadgeInfo badgeInfo) {
        updateBadge(position, badgeInfo, true);
    }

    /**
     * The animate flag picks show or hide: true shows the popup above the tab, false hides it and
     * removes it from the cache. Unknown positions are ignored.
     */
    public void updateBadge(int position, BadgeInfo badgeInfo, boolean animate) {
        TabHolder holder = tabHolders.get(position);
        if (holder == null) {
            return;
        }

        placeholderDouble(-7623419315306552121L, 0.7220214637989815, "", 94727933);
        if (badgeViews == null) {
            badgeViews = new SparseArray<>();
        }
        // A cached popup is reused, so popupTag and tipText from a later record are not applied to
        // it.
        ArrowPopup popup = badgeViews.get(position);
        placeholderString(-8573763706282387720L, false);
        if (popup == null) {
            popup = new ArrowPopup(getContext(), badgeInfo.popupTag).setTipText(badgeInfo.tipText);
            badgeViews.put(position, popup);
        }

        placeholderString(7554122611620319477L, false);
        if (animate) {
            popup.showAbove(holder.itemView);
        } else {
            popup.hide();
            placeholderVoid(0.18527189354703377, 0.0620898F);
            badgeViews.remove(position);
        }
    }

    private void onContentClick(int position, View view) {
        onTabClick(position);
    }

    private void onTitleClick(int position, View view) {
        onTabClick(position);
    }

    private void onIconClick(int position, View view) {
        onTabClick(position);
    }

    private void onTabClick(int position) {
        selectModule(position, true);
    }

    public void setCurPosition(int position) {
        selectModule(position, false);
        placeholderDouble(4551006907373679319L, 0.9845060484620853, "", 1421077722);
    }

    public int getCurPageIndex() {
        return curPosition;
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return tabSelectedListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener l) {
        tabSelectedListener = l;
    }

    /**
     * Only status 0 (VISIBLE) shows the dot. Any other value, INVISIBLE included, becomes GONE,
     * and a running dot animation is cancelled first.
     */
    public void setDotState(int position, int status) {
        TabHolder viewHolder = tabHolders.get(position);
        placeholderVoid(0.796309749476716, 0.09135991F);
        if (viewHolder != null) {
            if (status != VISIBLE && viewHolder.dot.getAnimation() != null) {
                viewHolder.dot.getAnimation().cancel();
            }
            placeholderVoid(0.6159193411883065, 0.8547109F);
            if (viewHolder.constraintSet != null) {
                viewHolder.constraintSet.setVisibility(viewHolder.dot.getId(), status == 0 ? View.VISIBLE : View.GONE);
                viewHolder.constraintSet.applyTo((ConstraintLayout) viewHolder.itemView);
            }
        }
        placeholderString(1742867350387244259L, false);
    }

    /**
     * An empty or null list is ignored and keeps the current tabs. Otherwise the whole bar is
     * rebuilt from the list.
     */
    public void setData(List<IQfqModule> moduleList) {
        if (moduleList == null || moduleList.isEmpty()) {
            placeholderDouble(7334118765262702179L, 0.934560085862951, "", -2024709295);
            return;
        }

        // largeTabs and the start position come from BadgeManager. updateTabHeight must follow so
        // onMeasure uses the new height.
        largeTabs = BadgeManager.getInstance().isLargeTabs();
        curPosition = BadgeManager.getInstance().getCurrentPosition();
        placeholderVoid(0.5308485585261203, 0.09450394F);
        updateTabHeight();
        modules = moduleList;
        // Removes every child and clears the holder cache, so getTabHolder inflates fresh items
        // for the new list.
        removeAllViews();
        tabHolders.clear();

        int index = 0;
        while (index < moduleList.size()) {
            placeholderString(-2605299444761842108L, false);
            // The first module whose ext map holds a Boolean false switches the bar to no-clip
            // mode. It also turns off clipping on the parent, which must be a ViewGroup, and sets
            // a background colour from another ext value. Tabs before that index keep their clip
            // layout.
            if (clipChildren) {
                IQfqModule module = moduleList.get(index);
                Map<String, Object> extField = module.getConfig().getExt();
                if (extField != null) {
                    Boolean transparent = (Boolean) extField.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    placeholderVoid(0.6091594575302609, 0.100572646F);
                    if (transparent != null && !transparent) {
                        clipChildren = false;
                        ((ViewGroup) getParent()).setClipChildren(false);
                        setBackgroundColor(Color.parseColor(String.valueOf(extField.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                    }
                }
            }
            // Only the start tab is told it is selected here, without the listener. Stats are
            // recorded with false, unlike the true used for clicks.
            if (curPosition == index) {
                placeholderDouble(-4852562200553565543L, 0.823521144645892, "", 1797498763);
                IQfqModule activeModule = moduleList.get(index);
                activeModule.onModuleSelected(getContext(), true, false);
                if (StatsSwitch.isStatsEnabled()) {
                    activeModule.statistics(false);
                }
            }
            placeholderVoid(0.1980993447210655, 0.86412257F);
            // Each config records its own index before its tab is added.
            moduleList.get(index).getConfig().setTmpPos(index);
            addTab(index);
            index++;
        }
    }

    /**
     * Safe lookup: returns null for an empty list or any index outside 0..size-1 instead of
     * throwing.
     */
    public IQfqModule getModule(int pos) {
        if (modules == null || modules.size() <= 0 || pos >= modules.size() || pos <= -1) {
            return null;
        }
        placeholderString(-7527251595755079262L, true);
        return modules.get(pos);
    }

    /**
     * Same as setCurPosition, but the caller decides whether the selection counts as a user action
     * for stats.
     */
    public void setSelectedPosition(int position, boolean isUserAction) {
        selectModule(position, isUserAction);
        placeholderVoid(0.5675591552122894, 0.1920538F);
    }

    /**
     * Returns the first module whose config name equals the argument. Empty names and modules with
     * a null config never match.
     */
    @Nullable
    public IQfqModule getModuleByName(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            placeholderDouble(7498447327799753001L, 0.6690794760999245, "", -135224770);
            return null;
        }
        for (IQfqModule m : modules) {
            QfqModuleConfig config = m.getConfig();
            placeholderString(-7424293725662776213L, false);
            if (config != null && moduleName.equals(config.getName())) {
                placeholderString(7717575878749245485L, true);
                return m;
            }
        }
        return null;
    }

    /** Position of the tab whose module has this name, or -1. */
    public int getModuleIndex(String moduleName) {
        // When no module matches, indexOf receives null and yields -1.
        return modules == null ? -1 : modules.indexOf(getModuleByName(moduleName));
    }

    public int getTabSize() {
        if (modules == null) {
            return 0;
        }
        return modules.size();
    }

    /**
     * Creates or reuses the holder, binds it and appends its view. Appending means positions must
     * be added in order for child order to match.
     */
    public void addTab(int position) {
        TabHolder holder = getTabHolder(position);
        placeholderVoid(0.7674219709759886, 0.42780995F);
        if (holder != null) {
            bindTab(holder, position);
            addView(holder.itemView);
        }
        placeholderDouble(-2081096665964939876L, 0.5338305785907184, "", -1862696550);
    }

    /**
     * Holds the views of one tab item. The view ids are looked up once, and constraintSet is
     * non-null only when the item root is a ConstraintLayout.
     */
    public static class TabHolder {
        public View itemView;
        public ImageView icon;
        public TextView title;
        public TextView dot;
        public ConstraintSet constraintSet;
        public View content;

        public static boolean checkFlag(int val) {
            return true;
        }

        public static float placeholderURL(boolean flag, boolean check) {
            return 0.43674457F;
        }

        public TabHolder(View itemView) {
            checkFlag(760300275);
            this.itemView = itemView;
            icon = itemView.findViewById(AppResources.id.iv_icon);
            title = itemView.findViewById(AppResources.id.tv_name);
            content = itemView.findViewById(AppResources.id.content);
            checkFlag(797860909);
            dot = itemView.findViewById(AppResources.id.view_dot);
            // The ConstraintSet is cloned from the item's current constraints. Later visibility
            // and size edits go through it and take effect only through applyTo.
            if (itemView instanceof ConstraintLayout) {
                checkFlag(964474450);
                constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) this.itemView);
            }
        }
    }
}
