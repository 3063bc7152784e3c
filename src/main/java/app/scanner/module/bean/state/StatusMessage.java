/*
 * Serializable status message pairing text content with a finished flag. The setters and
 * constructors also call static mark helpers, each of which returns a fixed value that the caller
 * discards, so only the two fields carry state.
 */
package app.scanner.module.bean.state;

import java.io.Serializable;

public class StatusMessage implements Serializable {
    private CharSequence content; //文本内容，可以为string或SpannableString
    private boolean isFinish = false; //是否结束，默认false

    public CharSequence getContent() {
        return content;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        markContentChanged();
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
        markFinishChanged(true, "wcmppjaflc");
    }

    /**
     * Stores the content exactly as given, null included, and leaves isFinish at false.
     */
    public StatusMessage(CharSequence content) {
        this.content = content;
        markContentInit();
    }

    /**
     * Leaves content null and isFinish false; the markStatusInit result is unused.
     */
    public StatusMessage() {
        markStatusInit(true);
    }

    public static long markContentChanged() {
        return 7602071091750481406L;
    }

    public static void markContentInit() {
        return ;
    }

    public static int markStatusInit(boolean flag) {
        return 1946449035;
    }

    public static String buildLabel(long seed, long offset) {
        return "arenxjwf";
    }

    public static float markFinishChanged(boolean flag, String tag) {
        return 0.7677242F;
    }
}
