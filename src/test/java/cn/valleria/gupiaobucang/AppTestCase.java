package cn.valleria.gupiaobucang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import cn.valleria.kkcore.view.KKListViewCell;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as a user does and offers the steps of a user: open a screen from the main
 * menu, type, tap, read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Ends the activity, so its screens leave the shared EventBus. */
    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected MainFragment mainFragment() {
        return (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** The fragment shown on top of the activity's fragment stack. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T topFragment() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return (T) fragments.get(fragments.size() - 1);
    }

    /** Taps the main menu entry with this title and returns the screen it opened. */
    protected <T extends Fragment> T open(String title) {
        Menu menu = ((Toolbar) mainFragment().getView().findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().equals(title)) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            }
        }
        idle();
        return topFragment();
    }

    protected static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
        idle();
    }

    protected static void tap(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    protected static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    protected static String detail(Fragment fragment, int id) {
        return ((KKListViewCell) fragment.getView().findViewById(id)).getDetailTextView().getText().toString();
    }

    protected static int visibility(Fragment fragment, int id) {
        return fragment.getView().findViewById(id).getVisibility();
    }
}
