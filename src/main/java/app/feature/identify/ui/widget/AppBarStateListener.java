package app.feature.identify.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the app bar's offset changes into EXPANDED / COLLAPSED / IDLE states; onStateChanged is
 * called only when the state changes, onOffsetUpdate on every offset change.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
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
        onOffsetUpdate(appBarLayout, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetUpdate(AppBarLayout appBarLayout, int verticalOffset);
}
