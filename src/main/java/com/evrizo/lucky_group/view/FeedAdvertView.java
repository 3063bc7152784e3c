package com.evrizo.lucky_group.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import advert.AdvertEvent;

/**
 * Room for the feed ad the red-packet page asked for, placed at the page's top/left/right
 * position. The ad itself comes from the ad layer; this build has none, so it stays empty.
 */
public class FeedAdvertView extends FrameLayout {
    public FeedAdvertView(Context context, AdvertEvent event) {
        super(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = event.top;
        lp.leftMargin = event.left;
        lp.rightMargin = event.right;
        setLayoutParams(lp);
        setTag(event.title);
    }
}
