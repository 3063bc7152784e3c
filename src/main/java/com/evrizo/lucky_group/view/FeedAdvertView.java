package com.evrizo.lucky_group.view;

import android.content.Context;

import advert.AdvertEvent;

/**
 * Room for the feed ad the red-packet page asked for, placed like the banner's room at the page's
 * top/left/right position. The ad itself comes from the ad layer; this build has none, so it stays empty.
 */
public class FeedAdvertView extends BannerAdvertView {
    public FeedAdvertView(Context context, AdvertEvent event) {
        super(context, event);
    }
}
