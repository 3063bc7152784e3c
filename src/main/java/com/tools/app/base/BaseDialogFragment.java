package com.tools.app.base;

import app.dialog2.BaseDialogFragment2;

/** The app's dialog-fragment base (BaseDialogFragment2) under the name the tool dialogs use. */
public abstract class BaseDialogFragment extends BaseDialogFragment2 {
}
