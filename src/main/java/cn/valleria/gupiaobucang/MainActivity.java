/*
 * Hosts the app's fragments in fl_container and loads MainFragment as the root only on a fresh
 * start, so after recreation the restored fragment stack is kept rather than gaining a second
 * root.
 */
package cn.valleria.gupiaobucang;

import android.os.Bundle;

import cn.valleria.kkcore.app.KKBaseActivity;

public class MainActivity extends KKBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new MainFragment());
        }
    }
}
