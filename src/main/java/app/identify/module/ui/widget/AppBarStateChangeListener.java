package app.identify.module.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into states: EXPANDED at offset 0, COLLAPSED at the full scroll
 * range, IDLE in between. onStateChanged runs only when the state changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onOffsetUpdated(appBarLayout, verticalOffset);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /** Every offset change, before the state check. */
    public void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset) {
    }
}
