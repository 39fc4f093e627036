/*
 * It starts the app through StartTest.launch and waits until the toolbar logo is fetched from the
 * backend. show() then prints the screen's texts and draws the window's decor view into a bitmap,
 * which it writes as a PNG named after the screen. The property's entries are handled one by one
 * after the main screen. The facility screen opens over main, and the referrals screen signs in
 * first and then launches a fresh main screen.
 */
package help.get.gethelp;

import static help.get.gethelp.TestApp.waitUntil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import help.get.gethelp.app.auth.login.SignInActivity;
import help.get.gethelp.app.facility.FacilityActivity;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.databinding.ActivityMainBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not a test: starts the backend replacement, launches the manifest's
 * launcher activity as a new user does, follows the splash to the main screen, prints the texts
 * it shows and saves it as target/screens/main.png. The system property "screens" names further
 * screens to open and save, comma-separated: signin, facility, referrals.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        System.out.println("Backend replacement at " + TestApp.backend.baseUrl());
        MainActivity main = (MainActivity) StartTest.launch();
        // The logo is fetched from the backend, so without this wait the capture could show an
        // empty toolbar.
        waitUntil(() -> StartTest.binding(main).toolbar.appLogo.getDrawable() != null);
        TestApp.settle(1000);
        show("main", main);
        ActivityMainBinding binding = StartTest.binding(main);
        // The cast expects the toolbar background to be a ColorDrawable, which is where the
        // institution's colour is read from.
        System.out.println("  selected tab: " + binding.bottomNav.getMenu().findItem(binding.bottomNav.getSelectedItemId()).getTitle()
                + ", header colour from the institution: #" + Integer.toHexString(((ColorDrawable) binding.toolbar.toolbar.getBackground()).getColor())
                + ", logo loaded from " + TestApp.backend.baseUrl());

        String screens = System.getProperty("screens", "");
        // With the property unset, splitting "" gives one empty entry, which the empty case skips.
        for (String screen : screens.split(",")) {
            switch (screen.trim()) {
                case "signin":
                    show(screen, Robolectric.buildActivity(SignInActivity.class).setup().get());
                    break;
                case "facility":
                    Activity facility = Robolectric.buildActivity(FacilityActivity.class,
                            FacilityActivity.getActivityIntent(main, 1)).setup().get();
                    // Details load asynchronously, and more than ten texts is taken as the point
                    // where they have arrived.
                    waitUntil(() -> TestApp.texts(facility).size() > 10);
                    show(screen, facility);
                    break;
                case "referrals":
                    // Signs in before launching a new main screen so that it starts as a signed-in
                    // user.
                    TestApp.signIn("Dana", "Rivera");
                    MainActivity signedIn = (MainActivity) StartTest.launch();
                    StartTest.binding(signedIn).bottomNav.setSelectedItemId(R.id.referrals);
                    TestApp.settle(1500);
                    show(screen, signedIn);
                    break;
                case "":
                    break;
                default:
                    System.out.println("Unknown screen: " + screen);
            }
        }
    }

    private static void show(String name, Activity activity) throws IOException {
        TestApp.settle(500);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : TestApp.texts(activity)) {
            System.out.println("  " + text);
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor size set by the qualifiers; 360 by 740 dp at xhdpi (2x) gives
        // 720 by 1480 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use, since FileOutputStream does not create missing
        // folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file.getAbsolutePath());
    }
}
