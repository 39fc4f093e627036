/*
 * Robolectric tests of what a user sees when the app starts. launch() builds the manifest's
 * launcher activity, and follow() builds the activities it starts, so a test ends on the screen
 * that is left after any splash. binding() then reaches the main layout through the content view's
 * first child. The signed-in test calls TestApp.signIn before launch(), so the sign-in is stored
 * before any activity is created.
 */
package help.get.gethelp;

import static help.get.gethelp.TestApp.app;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.home.search.SearchFragment;
import help.get.gethelp.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * Starts the manifest's launcher activity and follows what it starts, as a user's tap on the
     * launcher icon does. Returns the activity it ends on.
     */
    public static Activity launch() {
        // The launch intent names the MAIN/LAUNCHER activity as its component, which activityClass
        // turns into a class.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // setup() takes the activity through create, start, resume and visible before follow()
        // looks at what it started.
        return follow(Robolectric.buildActivity(activityClass(launcher), launcher).setup().get());
    }

    /**
     * Builds and shows, in order, the activities that the given one starts, once it starts any.
     * Returns the last one.
     */
    public static Activity follow(Activity activity) {
        List<Intent> started = new ArrayList<>();
        waitUntil(() -> {
            // Each pass empties the shadow's queue of started intents. Intents without a component
            // are skipped because activityClass needs a class name. Example: a splash that starts
            // A and then B is read as B, A, and inserting each at the front gives [A, B].
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // The newest comes first; startActivities (the splash's deep link) queues several.
                if (next.getComponent() != null) started.add(0, next);
            }
            // The wait stops at the first pass with any explicit intent. If none comes, waitUntil
            // fails after its 15-second limit.
            return !started.isEmpty();
        });
        Activity last = null;
        for (Intent intent : started) {
            // Every started activity is built and set up in start order. Activities these start in
            // turn are not followed.
            last = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so launch() and follow() declare no exception.
            throw new IllegalStateException(e);
        }
    }

    public static ActivityMainBinding binding(Activity activity) {
        // android.R.id.content holds the view set by setContentView, so child 0 is the root of the
        // main layout.
        return ActivityMainBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void signedOutStartShowsSearchWithInstitutionThemeAndLogin() {
        MainActivity main = (MainActivity) launch();
        ActivityMainBinding binding = binding(main);

        // Search is the tab selected when the app starts.
        assertEquals(R.id.search, binding.bottomNav.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_fragment) instanceof SearchFragment);
        // Runs the main looper until the toolbar logo has a drawable, so the colour checks below
        // run after that load.
        waitUntil(() -> binding.toolbar.appLogo.getDrawable() != null);
        assertEquals(Color.parseColor("#1E5AA8"), ((ColorDrawable) binding.toolbar.toolbar.getBackground()).getColor());
        // Asks the colour list for the enabled and checked state, which is the selected item's
        // text colour; 0 is returned if no state matches.
        assertEquals(Color.WHITE, binding.bottomNav.getItemTextColor().getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        Menu menu = binding.bottomNav.getMenu();
        assertTrue(menu.findItem(R.id.login).isVisible());
        assertFalse(menu.findItem(R.id.profile).isVisible());
        // Signed out, favorites and referrals stay in the menu but are disabled.
        assertFalse(menu.findItem(R.id.favorites).isEnabled());
        assertFalse(menu.findItem(R.id.referrals).isEnabled());
    }

    @Test
    public void signedInStartShowsProfileFavoritesAndReferrals() {
        // Creates a backend account and waits until the app's sign-in succeeds.
        TestApp.signIn("Ana", "Lopez");
        MainActivity main = (MainActivity) launch();
        Menu menu = binding(main).bottomNav.getMenu();

        assertTrue(menu.findItem(R.id.profile).isVisible());
        assertFalse(menu.findItem(R.id.login).isVisible());
        assertTrue(menu.findItem(R.id.favorites).isEnabled());
        assertTrue(menu.findItem(R.id.referrals).isEnabled());
    }
}
