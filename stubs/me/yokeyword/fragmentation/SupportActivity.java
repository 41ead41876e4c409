package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the Fragmentation library's SupportActivity (not served by any registry): an
 * AppCompatActivity that puts a root fragment into a container.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, toFragment).commit();
    }
}
