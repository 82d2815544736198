/*
 * Checks what the login screen does at entry. On a first launch it shows an agreement dialog whose
 * two links open agreement pages and whose agree button ticks the consent box. With a token and
 * account id already in MMKV, it starts the main screen and finishes.
 */
package com.example.teleprompter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.teleprompter.activity.AgreementActivity;
import com.example.teleprompter.activity.LoginActivity;
import com.example.teleprompter.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void agreementDialogTicksTheBoxAndOpensBothAgreements() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView msg = dialog.findViewById(R.id.tv_msg);
        // The dialog's message holds exactly two clickable spans. Each is fired directly, since a
        // span has no view of its own to click, and they open agreement types 0 and 4.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(msg);
        Intent user = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(0, user.getIntExtra("agreementType", -1));
        links[1].onClick(msg);
        assertEquals(4, shadowOf(login).getNextStartedActivity().getIntExtra("agreementType", -1));

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        ImageView box = login.findViewById(R.id.image_sel);
        // The ticked state is read from the resource the box's drawable was created from.
        assertEquals(R.mipmap.icon_check_sel, shadowOf(box.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void savedSessionGoesStraightToTheMainScreen() {
        // MMKV is initialized before defaultMMKV is used, since nothing else in this class does
        // so.
        MMKV.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode("token", "t");
        MMKV.defaultMMKV().encode("accountId", "10001");
        // With a stored token and account id, login starts main and finishes itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
