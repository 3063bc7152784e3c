/*
 * Describes one entry of a check-in list: a checked flag, its content text and a date held as a
 * long. SignInBean holds a list of these. The trackChange and recordContentChange calls in the
 * setters return constants or do nothing, so each setter only assigns its field.
 */
package app.client.main.bean.signin;

import java.io.Serializable;

public class CheckinItem implements Serializable {

    private boolean ischeckin;
    private String content;
    private long dateMillis;

    public boolean isIscheckin() {
        return ischeckin;
    }

    public String getContent() {
        return content;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public static double trackChange(boolean ischeckin, String desc) {
        return 0.4939381491443873;
    }

    public void setIscheckin(boolean ischeckin) {
        this.ischeckin = ischeckin;
        // The arguments are fixed values, not the new flag, so trackChange receives nothing about
        // the change.
        trackChange(true, "nyw");
    }

    public static void recordContentChange(double factor) {
    }

    public void setContent(String content) {
        this.content = content;
        recordContentChange(0.20730122393861183);
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
        String mark = "dfubf";
        trackChange(false, mark);
    }
}
