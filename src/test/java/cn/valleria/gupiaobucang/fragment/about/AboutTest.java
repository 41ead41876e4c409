/*
 * Checks the about screen: its logo, app name, feedback address and version, the mail chooser
 * behind the feedback cell, and the identifier dialog that repeated taps on the logo open.
 */
package cn.valleria.gupiaobucang.fragment.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valleria.gupiaobucang.AppTestCase;
import cn.valleria.gupiaobucang.R;
import cn.valleria.kkcore.ca.Valleria;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutTest extends AppTestCase {

    @Test
    public void aboutPageShowsLogoNameEmailVersionAndFeedbackStartsMailToThatAddress() throws InterruptedException {
        AboutFragment about = open("关于");

        ImageView logo = (ImageView) about.getView().findViewById(R.id.about_app_logo_imageview);
        // The logo may arrive after the screen opens, so the test polls up to 200 times, 50 ms
        // apart (about 10 seconds), idling the main looper each time.
        for (int i = 0; i < 200 && logo.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull("the logo was not loaded", logo.getDrawable());
        assertEquals(activity.getString(R.string.app_name), text(about, R.id.about_app_name_textview));
        assertEquals("feedback@mail.example", detail(about, R.id.about_cell_feedback));
        assertEquals("1.0", detail(about, R.id.about_cell_version));

        tap(about, R.id.about_cell_feedback);
        // The feedback tap starts a chooser that wraps an ACTION_SENDTO intent; its mailto data is
        // the same address the cell shows.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:feedback@mail.example"), mail.getData());
    }

    @Test
    public void everySixthLogoTapShowsIdDialogAndCopyPutsBareIdOnClipboard() {
        AboutFragment about = open("关于");
        // The user id is read from the Valleria object returned for the SERVICE_KEY_VALLERIA
        // service name.
        String userId = ((Valleria) activity.getApplicationContext().getSystemService("SERVICE_KEY_VALLERIA"))
                .getAppDevice().getUserId();

        for (int i = 0; i < 5; i++) tap(about, R.id.about_app_logo_imageview);
        assertNull("five taps opened a dialog", ShadowDialog.getLatestDialog());

        tap(about, R.id.about_app_logo_imageview);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The expected message is 编号, then four lowercase hex digits, then the user id, then four
        // more hex digits.
        assertTrue(message, message.matches("编号[0-9a-f]{4}" + userId + "[0-9a-f]{4}"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives the message without its 编号 prefix.
        assertEquals(message.substring("编号".length()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Counting continues from the sixth tap: taps seven to eleven leave the same dialog as the
        // latest, and the twelfth opens a new one, so a dialog appears on every sixth tap.
        for (int i = 0; i < 5; i++) tap(about, R.id.about_app_logo_imageview);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        tap(about, R.id.about_app_logo_imageview);
        assertTrue("the twelfth tap opened no dialog", ShadowDialog.getLatestDialog() != dialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
