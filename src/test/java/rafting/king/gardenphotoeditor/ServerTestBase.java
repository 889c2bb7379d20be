package rafting.king.gardenphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import appdata.AppDataServer;

/** Runs the stand-in app-data server at the address native-lib was built with, around each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * This comes from the appdata.url system property. If the property is unset, URI.create(null)
     * fails every test at setup.
     */
    static final String SERVER = System.getProperty("appdata.url");
    HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Each test starts with the shared data folder and an empty token list, so token counts
        // start from zero.
        startServer(Path.of("stubs/data"));
        AppDataServer.tokens.clear();
    }

    void startServer(Path folder) throws IOException {
        server = AppDataServer.start(URI.create(SERVER).getPort(), folder);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Setting null marks the server stopped, so the @After call after a test's own
            // stopServer does nothing.
            server.stop(0);
            server = null;
        }
    }

    /** Lets the main looper run, as Android's would, until done or ten seconds have passed. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms make ten seconds. On timeout it returns quietly, and the caller's
        // asserts report the failure.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Sleeping lets background threads finish; idling runs what they posted to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** The names in the ad rows that a screen shows. */
    static List<String> shownAds(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.ads);
        List<String> names = new ArrayList<>();
        // Only rows the RecyclerView has laid out count, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.appname)).getText().toString());
        }
        return names;
    }
}
