package viewsupport;

import android.view.View;

/**
 * A view host that finds its child views by id.
 */
public interface ActivityHost {
    <T extends View> T findView(int viewId);
}
