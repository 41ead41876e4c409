package cn.valleria.kkcore.utils;

import android.content.Context;

public class ChannelHelper {

    /**
     * Whether screens keep their layout when the soft keyboard opens. This build ships to one
     * channel, which keeps it.
     */
    public static boolean useSoftInputAdjustNothing(Context context) {
        return true;
    }
}
