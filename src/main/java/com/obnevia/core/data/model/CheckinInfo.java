package com.obnevia.core.data.model;

import app.client.main.bean.signin.SignInBean;

/** The check-in list response (SignInBean) under the name the check-in dialog uses. */
public class CheckinInfo extends SignInBean {
}
