package host;

import android.content.res.Resources;
import android.view.View;

/**
 * A screen part that finds its views by id and gives its resources.
 */
public interface ActivityHost {
    <T extends View> T findView(int id);

    Resources getHostResources();
}
