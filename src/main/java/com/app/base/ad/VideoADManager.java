package com.app.base.ad;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the reward video ads (an outside service): no ad is ever loaded, so none rewards. */
public class VideoADManager {

    public static volatile VideoADManager instance;

    public void initLoadRewardAD(Activity activity) {
        Log.d("VideoADManager", "reward ads are not available");
    }
}
