/*
 * Builds the first screen: a toolbar whose menu lists every other screen, above a container
 * holding the 补仓/减仓 calculator. Each menu item is created with its SCREENS index as both item id
 * and order. When an item is chosen, newScreen turns that id back into a new fragment, which is
 * pushed onto the stack with start. The switch in newScreen therefore has to follow the order of
 * SCREENS exactly.
 */
package cn.valleria.gupiaobucang;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import cn.valleria.discovery.BloodTypeFragment;
import cn.valleria.discovery.BonusFragment;
import cn.valleria.discovery.JianCangFragment;
import cn.valleria.discovery.QingCangFragment;
import cn.valleria.discovery.ZodiacFragment;
import cn.valleria.discovery.lianban.LianBanFragment;
import cn.valleria.gupiaobucang.fragment.about.AboutFragment;
import cn.valleria.gupiaobucang.fragment.query.AreaCodeListFragment;
import cn.valleria.gupiaobucang.fragment.query.BuJianCangFragment;
import cn.valleria.kkcore.app.KKBaseFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The first screen: the 补仓/减仓 calculator, with a toolbar menu that opens every other screen.
 */
public class MainFragment extends KKBaseFragment implements Toolbar.OnMenuItemClickListener {
    /** Menu titles; an item's id is its index here. */
    public static final String[] SCREENS = {"分红送股", "建仓", "清仓", "连板", "血型", "星座生肖", "发证地", "关于"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        setupToolbar(view, R.id.toolbar);
        mToolbar.setTitle(R.string.app_name);
        // Using i as both the id and the order keeps the menu in array order and lets
        // onMenuItemClick recover the index from the id alone.
        for (int i = 0; i < SCREENS.length; i++) {
            mToolbar.getMenu().add(Menu.NONE, i, i, SCREENS[i]);
        }
        mToolbar.setOnMenuItemClickListener(this);
        // On recreation the fragment manager restores the existing child, so loading it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.main_container, new BuJianCangFragment());
        }
        return view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as handled; a new fragment instance is created for each
        // click.
        start(newScreen(item.getItemId()));
        return true;
    }

    /**
     * Cases 0 to 6 follow SCREENS; for example, id 3 ("连板") gives LianBanFragment.
     */
    private SupportFragment newScreen(int index) {
        switch (index) {
            case 0: return new BonusFragment();
            case 1: return new JianCangFragment();
            case 2: return new QingCangFragment();
            case 3: return new LianBanFragment();
            case 4: return new BloodTypeFragment();
            case 5: return new ZodiacFragment();
            case 6: return new AreaCodeListFragment();
            // Index 7 ("关于") falls through to here, as would any id outside 0 to 6.
            default: return new AboutFragment();
        }
    }
}
