/*
 * Routes an activity result to a callback without the caller overriding onActivityResult.
 * startActivityForResult attaches a view-less ResultFragment carrying the intent and the callback.
 * The fragment launches the intent from onCreate, receives the result itself, forwards it and
 * removes itself. For an activity that is not a FragmentActivity, the intent is just started and
 * the callback is never called.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Starts an activity for a result and hands the result to a callback, through a view-less
 * fragment added to the calling activity.
 */
public class ActivityHelper {
    static final int REQUEST_CODE = 0x3A1;
    private static final String TAG = "activity_helper_result";

    public static void startActivityForResult(Activity activity, Intent intent, ResultCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            activity.startActivity(intent);
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        // Both fields must be set before the fragment is added, because its onCreate reads the
        // intent.
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class ResultFragment extends Fragment {
        Intent intent;
        ResultCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) {
                // Launching from the fragment makes the result come back to this fragment's
                // onActivityResult rather than the activity's.
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE && callback != null) {
                callback.onActivityResult(resultCode, data);
            }
            // The fragment removes itself after any result, whether or not the request code
            // matched, so each helper call leaves nothing attached.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
