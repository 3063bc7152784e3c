// Stand-in for the scanner SDK's callback that hands over the scan page's custom action menu
// once it is inflated.
package menu;

import android.view.View;

public interface ScanMenuCallback {
    void onInflate(View actionMenuView);
}
