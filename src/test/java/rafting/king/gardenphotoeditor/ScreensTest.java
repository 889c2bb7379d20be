/*
 * Robolectric tests of the screen flow against the local server from ServerTestBase. They cover
 * the launcher's ad list and its one-time token post, the path from splash to home to the exit
 * list, cancel versus exit, and tapping an ad row. Started activities are checked as recorded
 * intents, and asynchronous results are checked by polling with waitUntil.
 */
package rafting.king.gardenphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appdata.AppDataServer;
import config.AppPreferences;
import rafting.king.gardenphotoeditor.rk_UI.rkEndScreen;
import rafting.king.gardenphotoeditor.rk_UI.rkMainActivity;
import rafting.king.gardenphotoeditor.rk_UI.rkSecondSplashActivity;

public class ScreensTest extends ServerTestBase {

    @Test
    public void launcherShowsSplashListAndSendsTokenOnce() throws Exception {
        rkSecondSplashActivity splash = Robolectric.setupActivity(rkSecondSplashActivity.class);
        // The wait covers both the three rows and the token flag, because the fetch and the token
        // post finish independently.
        waitUntil(() -> shownAds(splash).size() == 3 && AppPreferences.getBoolean(splash, "token"));
        assertEquals(List.of("Sketch Pad", "Sky Weather", "Sun Timer"), shownAds(splash));
        // The server records each post as "app_id device_token", and the first launch posts
        // exactly once.
        assertEquals(List.of("89 Photo Editor"), AppDataServer.tokens);

        // This launch finds the flag already set, so the server's list still holds one entry.
        rkSecondSplashActivity again = Robolectric.setupActivity(rkSecondSplashActivity.class);
        waitUntil(() -> shownAds(again).size() == 3);
        assertEquals(List.of("89 Photo Editor"), AppDataServer.tokens);

        // A direct SendAppToken call bypasses the flag and posts the given token under the same
        // app_id.
        new SendAppToken(again).execute("device-7");
        waitUntil(() -> AppDataServer.tokens.size() == 2);
        assertEquals(List.of("89 Photo Editor", "89 device-7"), AppDataServer.tokens);
    }

    @Test
    public void startOpensHomeAndBackOnHomeOpensExitList() throws Exception {
        rkSecondSplashActivity splash = Robolectric.setupActivity(rkSecondSplashActivity.class);
        splash.findViewById(R.id.start).performClick();
        // Robolectric records the intent instead of starting the activity, so each next screen is
        // built from that intent by hand.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(rkMainActivity.class.getName(), home.getComponent().getClassName());

        rkMainActivity main = Robolectric.buildActivity(rkMainActivity.class, home).setup().get();
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(rkEndScreen.class.getName(), exit.getComponent().getClassName());
        // Back on home only starts the exit screen; home itself does not finish.
        assertFalse(main.isFinishing());

        rkEndScreen end = Robolectric.buildActivity(rkEndScreen.class, exit).setup().get();
        // This waits for the exit fetch (type 1) that rkEndScreen starts in onCreate.
        waitUntil(() -> shownAds(end).size() == 2);
        assertEquals(List.of("Sun Timer", "Sketch Pad"), shownAds(end));
    }

    @Test
    public void cancelReturnsHomeAndExitClosesEveryScreen() {
        rkSecondSplashActivity splash = Robolectric.setupActivity(rkSecondSplashActivity.class);
        rkMainActivity main = Robolectric.setupActivity(rkMainActivity.class);
        rkEndScreen end = Robolectric.setupActivity(rkEndScreen.class);
        // Cancel finishes the exit screen alone.
        end.findViewById(R.id.cancel).performClick();
        assertTrue(end.isFinishing());
        assertFalse(main.isFinishing());

        rkEndScreen again = Robolectric.setupActivity(rkEndScreen.class);
        again.findViewById(R.id.exit).performClick();
        // The ACTION_EXIT broadcast is delivered on the main looper, so the looper must run before
        // splash, home and this screen can all be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing() && main.isFinishing() && again.isFinishing());
    }

    @Test
    public void tappingAnAdOpensItsLinkOrSaysNothingCanOpenIt() throws Exception {
        rkSecondSplashActivity splash = Robolectric.setupActivity(rkSecondSplashActivity.class);
        waitUntil(() -> shownAds(splash).size() == 3);
        RecyclerView ads = splash.findViewById(R.id.ads);
        // Tapping the second row's ll_app opens that row's Play link with ACTION_VIEW.
        ads.getChildAt(1).findViewById(R.id.ll_app).performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=example.skyweather", view.getDataString());

        // With checkActivities(true), startActivity throws when no activity can handle the intent,
        // as on a device without Play. The getapk button then shows this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ads.getChildAt(0).findViewById(R.id.getapk).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
