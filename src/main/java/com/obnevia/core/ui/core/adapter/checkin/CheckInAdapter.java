package com.obnevia.core.ui.core.adapter.checkin;

import android.content.Context;

import app.identify.main.feature.main.adapter.signin.SignInAdapter;

/** The check-in day list (SignInAdapter) under the name the check-in dialog uses. */
public class CheckInAdapter extends SignInAdapter {
    public CheckInAdapter(Context context) {
        super(context);
    }
}
