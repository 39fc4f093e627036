package help.get.gethelp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.app.auth.login.SignInViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests share: the backend replacement on the port that R.string.base_url names, a
 * wait that runs the main looper while the app's background work finishes, and a signed-in user
 * made through the app's own sign-in.
 */
public final class TestApp {

    public static final String PASSWORD = "Passw0rd1";

    public static final BackendServer backend = startBackend();

    private TestApp() {
    }

    private static BackendServer startBackend() {
        BackendServer server = new BackendServer(8188);
        try {
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        return server;
    }

    /**
     * Runs the main looper, moving its clock on with the real one, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper for the given real time, for work that has nothing to wait on.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String newEmail() {
        return "user-" + UUID.randomUUID() + "@app.example";
    }

    /**
     * Creates an account on the backend and signs it in through the app's SignInViewModel, which
     * stores the token, the user and the institution. Returns the backend's user id.
     */
    public static String signIn(String firstName, String lastName) {
        String email = newEmail();
        String userId = backend.createAccount(email, PASSWORD, firstName, lastName);
        SignInViewModel viewModel = new SignInViewModel(app());
        viewModel.signIn(email, PASSWORD);
        waitUntil(() -> Boolean.TRUE.equals(viewModel.isSignedInLiveData().getValue()));
        return userId;
    }

    /**
     * The texts of the shown TextViews under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    public static GetHelpApp app() {
        return (GetHelpApp) RuntimeEnvironment.getApplication();
    }
}
