/*
 * Runs the app's first start on Robolectric through the launch screen's consent dialog. In the
 * first test, agreeing is stored in MMKV "init_tb" and MainActivity is started, which then shows
 * its first bottom tab. In the second test, refusing closes the launch screen, stores nothing and
 * starts nothing. Each test builds SplashActivity with its own fresh setup.
 */
package com.galdeVex.poem.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.galdeVex.poem.R;
import com.galdeVex.poem.testing.AppTest;
import com.galdeVex.poem.ui.main.MainActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first start shows the consent dialog; agreeing goes on to the main page with the Home tab, refusing ends the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is looked up by the launch screen's simple class name, so a change to the tag
        // it is shown with makes this null.
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag(SplashActivity.class.getSimpleName());
        assertNotNull("consent dialog shown", consent);
        // The card's colour sits on the first child of the dialog's root view, not on the root
        // itself.
        Drawable card = ((ViewGroup) consent.requireView()).getChildAt(0).getBackground(); // the view holding the content
        assertTrue("the consent dialog draws a card", card instanceof ColorDrawable);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) card).getColor()); // the skin's item_bg_color by day
        // Index 1 is the second link in the consent text; the test expects it to start a screen
        // that carries the page in a "webContent" extra.
        tapLink(consent.requireView().findViewById(R.id.content), 1);
        assertTrue(fetch(shadowOf(splash).getNextStartedActivity().getStringExtra("webContent")).contains("<h3>隐私政策</h3>"));
        consent.requireView().findViewById(R.id.bt_agree).performClick();
        // The default is false, so a missing key fails just as a stored false would.
        assertTrue(MMKV.mmkvWithID("init_tb").decodeBool("init_agree_protocol", false));

        // A one-element array lets the lambda store the intent it finds, because Java lambdas
        // cannot assign local variables.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // Done before MainActivity is built, in the same order LoginTest.codeLogin uses.
        bindAudioServiceAsDevice();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // "nav_b_0" is the tag of the first bottom-nav fragment, the Home tab.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("nav_b_0") != null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("nav_b_0");
        assertTrue(home.isAdded());
    }

    @Test
    public void refusingConsentFinishesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag(SplashActivity.class.getSimpleName());
        consent.requireView().findViewById(R.id.tv_not_use).performClick();
        assertTrue(splash.isFinishing());
        // The key is read with a false default, so "not stored" and "stored false" both pass here.
        assertFalse(MMKV.mmkvWithID("init_tb").decodeBool("init_agree_protocol", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
