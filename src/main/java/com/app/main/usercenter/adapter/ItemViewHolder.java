package com.app.main.usercenter.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import sdk.core.feature.widget.holder.SettingViewHolder;

/** A user centre row (layout_usercenter_setting_item): the settings row holder under this name. */
public class ItemViewHolder extends SettingViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
