/*
 * Builds the about screen: it binds the feedback and version cells, shows the launcher icon with
 * rounded corners, the app name, the feedback address and the installed version name. Tapping the
 * logo counts taps, and every sixth tap opens a dialog with an id made from the device user id
 * padded by random hex on both sides, which the user can copy to the clipboard. Tapping the
 * feedback cell hands the same address to the feedback helper.
 */
package cn.valleria.gupiaobucang.fragment.about;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.valleria.gupiaobucang.R;
import cn.valleria.kkcore.app.KKBaseFragment;
import cn.valleria.kkcore.ca.Valleria;
import cn.valleria.kkcore.utils.KKHelper;
import cn.valleria.kkcore.utils.RandomUtils;
import cn.valleria.kkcore.view.KKListViewCell;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class AboutFragment extends KKBaseFragment {
    @BindView(R.id.about_cell_feedback)
    KKListViewCell feedbackCell;
    @BindView(R.id.about_cell_version)
    KKListViewCell versionCell;

    private String email = "feedback@mail.example";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_about, container, false);
        // Fills feedbackCell and versionCell from contentView; it must run before those fields are
        // used below, or they are still null.
        ButterKnife.bind(this, contentView);

        // Setup app logo imageview
        ImageView imageView = contentView.findViewById(R.id.about_app_logo_imageview);
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(24)).build();
        ImageLoader.getInstance().displayImage("drawable://" + R.drawable.ic_launcher, imageView, displayImageOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ++clickCount;
                // clickCount only grows, so taps 6, 12, 18 and so on each open the dialog; the
                // taps in between do nothing.
                if (clickCount % 6 == 0) {
                    showInfoDialog();
                }
            }
        });

        // Setup app name textview
        TextView textView = contentView.findViewById(R.id.about_app_name_textview);
        textView.setText(getString(R.string.app_name));

        // Setup feedback list cell
        this.feedbackCell.getDetailTextView().setText(email);

        // set version
        String versionText = "";
        // If the package cannot be found, the trace is printed and versionText stays empty, so the
        // version cell shows blank text.
        try {
            versionText = _mActivity.getPackageManager().getPackageInfo(_mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.versionCell.getDetailTextView().setText(versionText);
        return contentView;
    }

    private int clickCount = 0;
    private void showInfoDialog() {
        Valleria valleria = (Valleria)getService("SERVICE_KEY_VALLERIA");
        // The random parts are drawn anew on each call, so the same user id sits between fresh hex
        // strings every time the dialog opens.
        final String infoId = RandomUtils.createRandomHexString(4) + valleria.getAppDevice().getUserId() + RandomUtils.createRandomHexString(4);

        String msg = String.format("编号%s", infoId);
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setNegativeButton("关闭", null);
        // Only the positive button copies; infoId is final so this listener can capture it, and
        // the negative button just closes the dialog.
        builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("label", infoId);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(_mActivity, "已复制", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    @OnClick(R.id.about_cell_feedback)
    void didFeedbackCellClicked() {
        // Passes the same address that the feedback cell displays.
        KKHelper.showFeedback(_mActivity, this.email);
    }
}
