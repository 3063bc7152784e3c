/*
 * Fluent holder of one ad request's settings: every setter stores a value and returns this, so
 * calls chain, and the many code-named setters all write the same single code field, so whichever
 * runs last wins. Defaults are cancelable and close button on, everything else off, zero or null
 * until set.
 */
package popup.config;

import android.app.Activity;
import android.view.View;

/**
 * What an ad request shows and where: the host activity, the ad code (callers name it key,
 * position, placement, scene, slot, tag, event or code), an optional second code, and display
 * options. The ad service reads it through the getters.
 */
public class AdDialog {
    private final Activity activity;
    /**
     * Null unless the view constructor is used; there is no setter, so it cannot be added later.
     */
    private View container;
    /**
     * Single slot behind all the alias setters and the first half of setAdKeys; for example
     * setScene("a") then setSlot("b") leaves "b".
     */
    private String code;
    /**
     * Set only through setAdKeys or setSlots; a later setCode changes the first code but leaves
     * this one.
     */
    private String secondCode;
    private String content;
    private boolean cancelable = true;
    private boolean fullscreen;
    private boolean showCloseButton = true;
    private boolean skipAllowed;
    private boolean removeIfClicked;
    private int layoutId;
    private int imageWidth;
    private int imageHeight;
    private boolean autoCache;
    private boolean autoBackup;

    public AdDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Same as the one-argument constructor followed by setCode(code).
     */
    public AdDialog(Activity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    /** An ad shown inside the given view. */
    public AdDialog(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Base setter the alias methods delegate to; returning this lets calls chain, as in new
     * AdDialog(a).setScene(s).setFullscreen(true).
     */
    public AdDialog setCode(String code) {
        this.code = code;
        return this;
    }

    public AdDialog setAdCode(String code) {
        return setCode(code);
    }

    public AdDialog setAdKey(String code) {
        return setCode(code);
    }

    public AdDialog setAdPosition(String code) {
        return setCode(code);
    }

    public AdDialog setPosition(String code) {
        return setCode(code);
    }

    public AdDialog setPositionId(String code) {
        return setCode(code);
    }

    public AdDialog setPlacement(String code) {
        return setCode(code);
    }

    public AdDialog setScene(String code) {
        return setCode(code);
    }

    public AdDialog setAdScene(String code) {
        return setCode(code);
    }

    public AdDialog setSlot(String code) {
        return setCode(code);
    }

    public AdDialog setTag(String code) {
        return setCode(code);
    }

    public AdDialog setEvent(String code) {
        return setCode(code);
    }

    /** A first and a fallback code (for example reward video, then full-screen video). */
    public AdDialog setAdKeys(String first, String second) {
        this.code = first;
        this.secondCode = second;
        return this;
    }

    public AdDialog setSlots(String first, String second) {
        return setAdKeys(first, second);
    }

    public AdDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public AdDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AdDialog setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public AdDialog setShowCloseButton(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    public AdDialog setSkipAllowed(boolean skipAllowed) {
        this.skipAllowed = skipAllowed;
        return this;
    }

    /**
     * Same flag as setSkipAllowed; the two names are interchangeable.
     */
    public AdDialog setSkippable(boolean skippable) {
        return setSkipAllowed(skippable);
    }

    public AdDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AdDialog setRemoveIfClicked(boolean removeIfClicked) {
        this.removeIfClicked = removeIfClicked;
        return this;
    }

    /** Keep a loaded ad for the next showing. */
    public AdDialog setAutoCache(boolean autoCache) {
        this.autoCache = autoCache;
        return this;
    }

    /** Fall back to the backup ad source when the main one has no fill. */
    public AdDialog setAutoBackup(boolean autoBackup) {
        this.autoBackup = autoBackup;
        return this;
    }

    public boolean isAutoCache() {
        return autoCache;
    }

    public boolean isAutoBackup() {
        return autoBackup;
    }

    /**
     * Sets both dimensions in one call; there is no way to set only one, so pass the current value
     * from its getter to keep it.
     */
    public AdDialog setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return this;
    }

    /**
     * Never replaced after construction, since the field is final; it is null if the caller passed
     * null.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Null for requests built with the other two constructors.
     */
    public View getContainer() {
        return container;
    }

    /**
     * Returns whichever code was written last, by any alias or by setAdKeys.
     */
    public String getCode() {
        return code;
    }

    public String getSecondCode() {
        return secondCode;
    }

    public String getContent() {
        return content;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isRemoveIfClicked() {
        return removeIfClicked;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
