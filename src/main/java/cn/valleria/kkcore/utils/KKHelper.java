package cn.valleria.kkcore.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class KKHelper {

    /** Lets the user write a mail to the given address with a mail app of their choice. */
    public static void showFeedback(Activity activity, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        activity.startActivity(Intent.createChooser(intent, "意见反馈"));
    }
}
