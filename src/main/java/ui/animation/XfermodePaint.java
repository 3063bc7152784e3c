/*
 * A Paint whose constructors can also install a PorterDuffXfermode for a given blend mode, and
 * which ignores text locale changes.
 */
package ui.animation;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class XfermodePaint extends Paint {

    public XfermodePaint() {
        super();
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * The empty body means locale lists passed in never reach the base Paint.
     */
    @Override
    public void setTextLocales(LocaleList localeList) {}

}
