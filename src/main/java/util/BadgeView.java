package util;

import android.app.Activity;
import android.content.Intent;

import cn.evrizo.raise_chicken_lib.activity_dialog.WithDrawActivityDialog;

/** Opens the withdraw screen from the user centre's balance and withdraw button. */
public class BadgeView {
    public static void show(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, WithDrawActivityDialog.class));
        }
    }
}
