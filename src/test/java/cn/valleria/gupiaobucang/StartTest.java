/*
 * Launches the app, then checks the first screen and each main-menu entry. printsFirstScreen
 * prints every visible text it finds. eachMenuEntryOpensItsScreen walks MainFragment.SCREENS in
 * order, opening each title and going back each time.
 */
package cn.valleria.gupiaobucang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valleria.discovery.BloodTypeFragment;
import cn.valleria.discovery.BonusFragment;
import cn.valleria.discovery.JianCangFragment;
import cn.valleria.discovery.QingCangFragment;
import cn.valleria.discovery.ZodiacFragment;
import cn.valleria.discovery.lianban.LianBanFragment;
import cn.valleria.gupiaobucang.fragment.about.AboutFragment;
import cn.valleria.gupiaobucang.fragment.query.AreaCodeListFragment;
import cn.valleria.gupiaobucang.fragment.query.BuJianCangFragment;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void printsFirstScreen() {
        // The calculator sits in the main fragment's child container, not in the activity's own
        // fragment list.
        Fragment calculator = mainFragment().getChildFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(calculator instanceof BuJianCangFragment);
        assertTrue(calculator.isVisible());
        assertEquals(View.VISIBLE, visibility(calculator, R.id.bc_view));
        StringBuilder screen = new StringBuilder();
        collectTexts(activity.findViewById(R.id.fl_container), screen);
        System.out.println("First screen:\n" + screen);
        assertTrue(screen.toString().contains(activity.getString(R.string.app_name)));
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Returning on a view that is not VISIBLE skips its whole subtree, so texts inside a
        // hidden pane stay out of the output.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        // The expected classes are listed in the same order as MainFragment.SCREENS: title i must
        // open screens[i].
        Class<?>[] screens = {BonusFragment.class, JianCangFragment.class, QingCangFragment.class,
                LianBanFragment.class, BloodTypeFragment.class, ZodiacFragment.class,
                AreaCodeListFragment.class, AboutFragment.class};
        for (int i = 0; i < screens.length; i++) {
            Fragment screen = open(MainFragment.SCREENS[i]);
            assertEquals(screens[i], screen.getClass());
            assertTrue(screen.isVisible());
            assertTrue(mainFragment().isHidden());
            // Back must pop the screen and show the main fragment again, because the next title is
            // opened from that fragment's toolbar.
            activity.onBackPressed();
            idle();
            assertTrue(mainFragment().isVisible());
        }
    }
}
