package cn.valleria.kkcore.app;

import android.app.Activity;
import android.view.Menu;

import cn.valleria.kkcore.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the app's activities. Its options menu holds the share item that fragments may hide in
 * onPrepareOptionsMenu.
 */
public class KKBaseActivity extends SupportActivity {

    /** False once the activity is finishing, so late callbacks write no views. */
    public static boolean canLoadData(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kk_menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
