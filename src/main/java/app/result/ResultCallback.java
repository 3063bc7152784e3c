package app.result;

import android.content.Intent;

/** Hears the result of an activity started for a result. */
public interface ResultCallback {
    void onActivityResult(int requestCode, Intent data);
}
