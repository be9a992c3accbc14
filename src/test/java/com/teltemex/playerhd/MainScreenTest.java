/*
 * Robolectric tests of the main screen's extras: the rate and more-apps links, the back button's
 * path through the drawer and two dialogs, and the ad placements. Each link is checked through the
 * ACTION_VIEW intent that was started and its data string.
 */
package com.teltemex.playerhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Store-app link form, expected first.
     */
    private static final String MARKET = "market://details?id=com.teltemex.playerhd";
    /**
     * Web page form, expected when no activity takes the store-app link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.teltemex.playerhd";

    private static Pre_mainActivity mainScreen() {
        return Robolectric.buildActivity(Pre_mainActivity.class).setup().get();
    }

    /**
     * Pops the next started intent, checks it is a view action and returns its data; with nothing
     * started the intent is null and the call fails.
     */
    private static String nextView(android.content.ContextWrapper from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        Pre_mainActivity main = mainScreen();
        main.findViewById(R.id.rate).performClick();
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
        assertEquals(MARKET, nextView(main));

        // Where no activity takes market links, the web page opens instead.
        shadowOf(main.getApplication()).checkActivities(true);
        // Only the web intent gets a resolver, so once activities are checked the store-app start
        // fails and the screen has to fall back to the page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        main.findViewById(R.id.rate).performClick();
        assertEquals(STORE, nextView(main));
    }

    @Test
    public void moreAppsFromTheDrawerAndTheMenuOpenTheSameStorePage() {
        Pre_mainActivity main = mainScreen();
        main.findViewById(R.id.moreapps).performClick();
        String fromDrawer = nextView(main.getApplication());
        // Only the prefix is fixed, so the rest of the search link can change without failing this
        // check.
        assertTrue(fromDrawer, fromDrawer.startsWith("https://play.google.com/store/search?q=pub"));

        // onOptionsItemSelected must return true, meaning the screen handled the item, and the
        // item must produce exactly the drawer's link.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(R.id.moreapps1)));
        assertEquals(fromDrawer, nextView(main.getApplication()));
    }

    @Test
    public void backClosesTheDrawerThenAsksToRateOrExit() {
        Pre_mainActivity main = mainScreen();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer starts fully open.
        drawer.openDrawer(GravityCompat.START, false);
        // The first back only closes the drawer; the screen must stay open.
        main.onBackPressed();
        // The drawer slides while frames are drawn.
        View decor = main.getWindow().getDecorView();
        // An off-screen bitmap the size of the window gives each draw pass a canvas to render
        // into.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps cover about a second, enough for the slide to finish before the drawer
        // is checked.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(frame);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        // With the drawer shut, back raises the rate dialog instead of finishing.
        main.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate US", shadowOf(rate).getTitle().toString());
        // Here the negative button is the rate choice: it opens the store-app link and leaves the
        // screen running.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MARKET, nextView(main));
        assertFalse(main.isFinishing());

        // A third back raises the dialog again, and its positive button finishes the screen.
        main.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /**
     * Collects only the messages logged under the main screen's TAG, in logged order.
     */
    private static List<String> logs(Pre_mainActivity main) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(main.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void theBannerLoadsAndEachListButtonShowsAnInterstitial() {
        Pre_mainActivity main = mainScreen();
        LinearLayout banner = main.findViewById(R.id.banner_container);
        // The banner container holds exactly one child, the ad library's AdView.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        main.findViewById(R.id.btn_videos).performClick();
        // Each button logs the interstitial being loaded and then displayed, in that order, under
        // the screen's TAG.
        assertEquals(List.of("Interstitial ad is loaded and ready to be displayed!", "Interstitial ad displayed."), logs(main));
        // Clearing the log keeps the second check from seeing the first button's lines.
        ShadowLog.clear();
        main.findViewById(R.id.btn_folders).performClick();
        assertEquals(List.of("Interstitial ad is loaded and ready to be displayed!", "Interstitial ad displayed."), logs(main));
    }
}
