/*
 * Robolectric tests, run against the local server from ServerTestBase, for the ad fetch and the
 * settings it stores, ad row icon loading, PointVector.angleBetween, FontCache and TypefaceSpan.
 * Probe records the list and type that each fetchAds callback delivers, so the tests poll that
 * type with waitUntil. names reduces a list of ads to their app names for comparison.
 */
package rafting.king.gardenphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import config.AppPreferences;
import rafting.king.gardenphotoeditor.rk_UI.rkMainActivity;
import rafting.king.gardenphotoeditor.rk_UI.rkSecondSplashActivity;

/**
 * NATIVE graphics gives real bitmaps, so pixel can read the decoded icon colours back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppDataTest extends ServerTestBase {

    /** The launcher, noting what fetchAds hands it. */
    public static class Probe extends rkSecondSplashActivity {
        ArrayList<AdItem> ads;
        /**
         * -1 matches neither fetch type, so a wait for 0 or 1 ends only when a callback has
         * arrived or the wait times out.
         */
        int type = -1;

        @Override
        public void onAdsLoaded(ArrayList<AdItem> ads, int type) {
            this.ads = ads;
            this.type = type;
            // Passing the list on to the real handler fills the RecyclerView as well, so shownAds
            // can read the rows.
            super.onAdsLoaded(ads, type);
        }
    }

    static List<String> names(List<AdItem> ads) {
        List<String> names = new ArrayList<>();
        ads.forEach(ad -> names.add(ad.getApplicationName()));
        return names;
    }

    @Test
    public void splashListTurnsAdsOnAndExitListTurnsThemOff() throws Exception {
        Probe screen = Robolectric.setupActivity(Probe.class);
        // The splash fetch (type 0) is the one rkSecondSplashActivity starts in onCreate.
        waitUntil(() -> screen.type == 0);
        assertEquals(List.of("Sketch Pad", "Sky Weather", "Sun Timer"), names(screen.ads));
        assertEquals("market://details?id=example.skyweather", screen.ads.get(1).getApplicationLink());
        // The raw reply is cached under "splash_json". The exit reply is cached under "exit_json".
        assertTrue(PrefsHelper.getInstance(screen).getPref("splash_json").contains("Sky Weather"));
        assertEquals(SERVER + "/privacy.html", AppPreferences.privacyLink);
        assertEquals(SERVER + "/account.html", AppPreferences.acLink);
        // The splash data turns ads on; both the static field and the stored flag are checked.
        assertTrue(AdsConfig.adsEnabled);
        assertTrue(AppPreferences.getBoolean(screen, AdsConfig.adsStatusKey));
        assertEquals("fb-banner-1", AdsConfig.getString(screen, AdsConfig.fbKey));
        assertEquals("g-reward-1", AdsConfig.getString(screen, AdsConfig.grKey));

        // A second fetch on the same screen reuses it as the callback. The exit data turns ads off
        // and sets the ad ids to empty strings, both stored and in memory.
        new AppDataAdListGetResponse().fetchAds(screen, 1);
        waitUntil(() -> screen.type == 1);
        assertEquals(List.of("Sun Timer", "Sketch Pad"), names(screen.ads));
        assertTrue(PrefsHelper.getInstance(screen).getPref("exit_json").contains("Sun Timer"));
        assertFalse(AdsConfig.adsEnabled);
        assertFalse(AppPreferences.getBoolean(screen, AdsConfig.adsStatusKey));
        assertEquals("", AdsConfig.getString(screen, AdsConfig.fbKey));
        assertEquals("", AdsConfig.gi3Id);
    }

    @Test
    public void serverDownOrUnexpectedReplyGivesNoAdsAndNoToken() throws Exception {
        // With no server the fetch still calls back with type 0, but with a null list, so no rows
        // show and the token flag stays false.
        stopServer();
        Probe screen = Robolectric.setupActivity(Probe.class);
        waitUntil(() -> screen.type == 0);
        assertNull(screen.ads);
        assertEquals(List.of(), shownAds(screen));
        assertFalse(AppPreferences.getBoolean(screen, "token"));

        Path folder = Files.createTempDirectory("appdata");
        // A reply with status true but an empty data array also gives null, not an empty list.
        Files.writeString(folder.resolve("exit_89.json"), "{\"status\": true, \"data\": []}");
        startServer(folder);
        new AppDataAdListGetResponse().fetchAds(screen, 1);
        waitUntil(() -> screen.type == 1);
        assertNull(screen.ads);

        // Type is reset so that the next wait is for the new callback, not for the earlier 1.
        screen.type = -1;
        // A false status gives null as well.
        Files.writeString(folder.resolve("exit_89.json"), "{\"status\": false}");
        new AppDataAdListGetResponse().fetchAds(screen, 1);
        waitUntil(() -> screen.type == 1);
        assertEquals(1, screen.type);
        assertNull(screen.ads);
    }

    /**
     * Reads the top-left pixel. The drawable must be a BitmapDrawable, or the cast throws.
     */
    static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void iconLoadsFromItsLinkAfterThePlaceholder() throws Exception {
        AdItem ad = new AdItem();
        ad.setApplicationName("Sketch Pad");
        // The server looks only at the path, so the query changes the link while icons/red.png is
        // still served.
        ad.setIconLink(SERVER + "/icons/red.png?uncached");
        rkMainActivity screen = Robolectric.setupActivity(rkMainActivity.class);
        AdAdapter adapter = new AdAdapter(screen, new ArrayList<>(List.of(ad)));
        // Builds and binds one row directly, with no RecyclerView layout pass.
        AdAdapter.AdViewHolder row = adapter.createAdViewHolder(new FrameLayout(screen), 0);
        adapter.bind(row, 0);
        // Right after bind the placeholder colour shows. The red of red.png replaces it later,
        // which is why the test waits.
        assertEquals(0xFF90A4AE, pixel(row.appLogo));
        waitUntil(() -> pixel(row.appLogo) == 0xFFE53935);
        assertEquals(0xFFE53935, pixel(row.appLogo));
    }

    @Test
    public void angleBetweenGivesDegreesFromFirstToSecond() {
        // angleBetween normalises its arguments in place. b (0,-3) becomes (0,-1), and the angle
        // from (1,0) to (0,-1) is -90 degrees.
        PointVector a = new PointVector(), b = new PointVector();
        a.set(2, 0);
        b.set(0, -3);
        assertEquals(-90f, PointVector.angleBetween(a, b), 1e-4f);
        assertEquals(-1f, b.y, 1e-6f);
    }

    @Test
    public void missingFontIsNullAndSpanAppliesTypefaceWithStyleItLacks() {
        // A missing asset gives null on the first call and again on a repeated call.
        assertNull(FontCache.loadTypeface(RuntimeEnvironment.getApplication().getAssets(), "missing.ttf"));
        assertNull(FontCache.loadTypeface(RuntimeEnvironment.getApplication().getAssets(), "missing.ttf"));

        TextPaint paint = new TextPaint();
        // The paint asks for bold italic, which DEFAULT lacks, so the span fakes both: fake bold
        // is turned on and the text gets a -0.25 skew for italic.
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        new TypefaceSpan(Typeface.DEFAULT).updateDrawState(paint);
        assertSame(Typeface.DEFAULT, paint.getTypeface());
        assertTrue(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
        // A null typeface is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TypefaceSpan(null));
    }
}
