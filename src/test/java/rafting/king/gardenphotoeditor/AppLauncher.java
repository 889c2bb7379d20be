package rafting.king.gardenphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as the host and the stand-in server running:
 * mvn test -Dtest=AppLauncher. It prints what the first screen shows and saves target/launcher.png.
 * A launcher, not a test: it asserts nothing and the normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends ServerTestBase {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This starts whatever activity the manifest names as launcher, so it follows manifest
        // changes.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Passing the launch intent lets the activity see what a real launch delivers.
        Activity screen = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        // The condition turns true only after three seconds, so the looper always runs that long,
        // letting fetches and icon loads land before the capture.
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
        System.out.println(app.getClass().getSimpleName() + " started " + screen.getClass().getSimpleName() + "; it shows:");
        View decor = screen.getWindow().getDecorView();
        print(decor);
        // Zero width or height makes createBitmap throw, so setup() must have laid out the decor.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // FileOutputStream does not create folders, so target must already exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launcher.png");
    }

    static void print(View view) {
        // isShown skips text in hidden views and under hidden parents.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
