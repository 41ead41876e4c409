/*
 * Looks up a child's possible and impossible blood types from the parents' types chosen in two
 * segmented groups. Both groups report to onCheckedChanged, which turns each checked button's
 * child position into an index and reads the same cell of two parallel 4×4 tables into the two
 * result cells. The toolbar's share item sends the chosen types and whatever the result cells
 * currently show as plain text.
 */
package cn.valleria.discovery;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valleria.gupiaobucang.R;
import cn.valleria.kkcore.app.KKBaseActivity;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.view.KKListViewCell;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BloodTypeFragment extends KKBaseFragment implements RadioGroup.OnCheckedChangeListener, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.blood_father_segmented) SegmentedGroup fatherSegmented;
    @BindView(R.id.blood_mother_segmented) SegmentedGroup motherSegmented;

    @BindView(R.id.blood_cell_possible) KKListViewCell possibleCell;
    @BindView(R.id.blood_cell_impossible) KKListViewCell impossibleCell;

    // 孩子可能的血型，按 [父亲血型][母亲血型] 索引
    private String possibleTypes[][] = {
            {"A、O", "A、B、AB、O", "A、B、AB", "A、O"},
            {"A、B、AB、O", "B、O", "A、B、AB", "B、O"},
            {"A、B、AB", "A、B、AB", "A、B、AB", "A、B"},
            {"A、O", "B、O", "A、B", "O"},
    };

    // 孩子不可能的血型，按 [父亲血型][母亲血型] 索引
    private String impossibleTypes[][] = {
            {"B、AB", "/", "O", "B、AB"},
            {"/", "A、AB", "O", "A、AB"},
            {"O", "O", "O", "AB、O"},
            {"B、AB", "A、AB", "AB、O", "A、B、AB"}
    };

    /**
     * Index order shared by both tables and the share text: 0 is A, 1 is B, 2 is AB, 3 is O. The
     * buttons in each segmented group therefore have to sit in this order among the group's
     * children.
     */
    private String bloodTypes[] = {"A", "B", "AB", "O"};

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_blood_type, container, false);
        // Fills the four @BindView fields, which stay null until then, so every view call below
        // must follow it.
        ButterKnife.bind(this, fragmentView);

        setupToolbar(fragmentView, cn.valleria.kkcore.R.id.toolbar);
        mToolbar.setTitle("血型遗传查询");
        mToolbar.inflateMenu(cn.valleria.kkcore.R.menu.kk_menu_share);
        // setupMenu looks items up by id, so it has to run after inflateMenu has filled the menu.
        setupMenu(mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(this);

        // 结果文字设为黑色
        possibleCell.getDetailTextView().setTextColor(Color.BLACK);
        impossibleCell.getDetailTextView().setTextColor(Color.BLACK);

        fatherSegmented.setOnCheckedChangeListener(this);
        motherSegmented.setOnCheckedChangeListener(this);

        return attachToSwipeBack(fragmentView);
    }

    /**
     * Turns the checked button id into its child position. With nothing checked the id is -1, no
     * child matches, and indexOfChild returns -1. Any non-button child placed before the buttons
     * would shift every index.
     */
    private int getFatherIndex() {
        int fatherBtnId = fatherSegmented.getCheckedRadioButtonId();
        View fatherCheckedBtn = fatherSegmented.findViewById(fatherBtnId);
        int fatherSelect = fatherSegmented.indexOfChild(fatherCheckedBtn);
        return fatherSelect;
    }

    private int getMotherIndex() {
        int motherBtnId = motherSegmented.getCheckedRadioButtonId();
        View motherCheckBox = motherSegmented.findViewById(motherBtnId);
        int motherSelect = motherSegmented.indexOfChild(motherCheckBox);
        return motherSelect;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (!KKBaseActivity.canLoadData(_mActivity)) return;

        // Example: father A (index 0) and mother O (index 3) read possibleTypes[0][3] "A、O" and
        // impossibleTypes[0][3] "B、AB".
        final int fatherSelect = getFatherIndex();
        final int motherSelect = getMotherIndex();

        // Until both parents are chosen, the result cells keep whatever text they already show.
        if (fatherSelect == -1 || motherSelect == -1) return;

        // 按 fatherSelect/motherSelect 的位置查表得出结果

        String possibleBloodType = possibleTypes[fatherSelect][motherSelect];
        String impossibleBloodType = impossibleTypes[fatherSelect][motherSelect];

        possibleCell.getDetailTextView().setText(possibleBloodType);
        impossibleCell.getDetailTextView().setText(impossibleBloodType);

    }


    /**
     * menuIds and icons are parallel arrays paired by index and must stay the same length.
     */
    public void setupMenu(Menu menu) {
        int[] menuIds = {cn.valleria.kkcore.R.id.menu_action_share};

        IIcon[] icons = {
                GoogleMaterial.Icon.gmd_share};

        for (int i = 0; i < menuIds.length; i++) {
            IconicsDrawable drawable = new IconicsDrawable(_mActivity, icons[i]).actionBar()
                    .color(ContextCompat.getColor(_mActivity, cn.valleria.kkcore.R.color.toolbar_text));

            MenuItem menuItem = menu.findItem(menuIds[i]);
            menuItem.setIcon(drawable);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == cn.valleria.kkcore.R.id.menu_action_share) {
            // Plain-text ACTION_SEND with the toolbar title as both subject and chooser title; the
            // body comes from buildShareContent.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, mToolbar.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareContent());

            startActivity(Intent.createChooser(sendIntent, mToolbar.getTitle()));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes one line per value, e.g. "爸爸的血型：A". An unchosen parent leaves its value blank. The
     * two result lines copy the cells' current text rather than recomputing it.
     */
    private String buildShareContent() {
        StringBuilder sb = new StringBuilder();

        int fatherSelect = getFatherIndex();
        int motherSelect = getMotherIndex();

        sb.append("爸爸的血型：").append(fatherSelect != -1 ? bloodTypes[fatherSelect] : "").append("\n");
        sb.append("妈妈的血型：").append(motherSelect != -1 ? bloodTypes[motherSelect] : "").append("\n");

        sb.append("宝宝可能的血型：").append(possibleCell.getDetailTextView().getText()).append("\n");
        sb.append("宝宝不可能的血型：").append(impossibleCell.getDetailTextView().getText()).append("\n");

        return sb.toString();
    }
}
