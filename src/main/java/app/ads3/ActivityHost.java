/*
 * Gives callers the current Activity and Fragment, and takes a notification made of a string and
 * an int.
 */
package app.ads3;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface ActivityHost {
    Activity getCurrentActivity();
    Fragment getFragment();
    void notify(String a, int b);
}
