/*
 * Drives the sign-in, sign-up and password-reset screens through their bound views against
 * TestApp's backend. Each test checks where a flow navigates, what it stores in the app's shared
 * preferences, and which snackbar or field error it shows. Screens are reached either by clicking
 * through from the signed-out main screen with StartTest.launch and follow, or built directly with
 * Robolectric when only the form matters. Two tests skip the UI: one calls the API through a view
 * model after expiring tokens, and the other runs AuthorizationInterceptor in a bare OkHttp
 * client.
 */
package help.get.gethelp;

import static help.get.gethelp.TestApp.PASSWORD;
import static help.get.gethelp.TestApp.app;
import static help.get.gethelp.TestApp.backend;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import help.get.gethelp.api.GetHelpAPI;
import help.get.gethelp.api.response.UserResponse;
import help.get.gethelp.app.auth.login.NewRegistrationActivity;
import help.get.gethelp.app.auth.login.ResetPasswordSuccessActivity;
import help.get.gethelp.app.auth.login.SignInActivity;
import help.get.gethelp.app.auth.login.SignUpActivity;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.profile.edit.EditProfileViewModel;
import help.get.gethelp.databinding.ActivityResetPasswordBinding;
import help.get.gethelp.databinding.ActivitySignInBinding;
import help.get.gethelp.databinding.ActivitySignUpBinding;
import help.get.gethelp.utils.AuthorizationInterceptor;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class AuthTest {

    /**
     * The same preferences file the app uses, named by the pref_name resource; tests read user,
     * access_token and token_type from it.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences(app().getString(R.string.pref_name), Context.MODE_PRIVATE);
    }

    /** The text of the snackbar shown under the root, or null. */
    static String snackbar(View root) {
        // The lookup goes by the Material library's snackbar_text id, so it finds a snackbar under
        // root whichever view showed it.
        TextView text = root.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static View content(Activity activity) {
        // The first child of android.R.id.content is the layout root the activity set, which is
        // what the generated bindings bind to.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String snackbarOf(Activity activity) {
        // Searching from the decor view covers a snackbar attached anywhere in the window.
        return snackbar(activity.getWindow().getDecorView());
    }

    /** Opens the sign-in screen from the signed-out main screen's login tab. */
    static Activity openSignIn() {
        // follow picks up the activity that main started when the login tab was clicked.
        MainActivity main = (MainActivity) StartTest.launch();
        main.findViewById(R.id.login).performClick();
        return StartTest.follow(main);
    }

    @Test
    public void signInFromLoginTabLandsOnMainScreenSignedIn() {
        // A fresh address per test keeps this account apart from the ones other tests create on
        // the backend.
        String email = TestApp.newEmail();
        backend.createAccount(email, PASSWORD, "Sam", "Reyes");
        Activity signIn = openSignIn();
        ActivitySignInBinding form = ActivitySignInBinding.bind(content(signIn));
        form.emailEditText.setText(email);
        form.passwordEditText.setText(PASSWORD);
        form.signInButton.performClick();

        MainActivity main = (MainActivity) StartTest.follow(signIn);
        // A successful sign-in finishes the sign-in screen. The main screen then shows the profile
        // tab instead of login, and the stored user entry contains the email.
        assertTrue(signIn.isFinishing());
        assertTrue(StartTest.binding(main).bottomNav.getMenu().findItem(R.id.profile).isVisible());
        assertFalse(StartTest.binding(main).bottomNav.getMenu().findItem(R.id.login).isVisible());
        assertTrue(prefs().getString("user", "").contains(email));
    }

    @Test
    public void signInRefusesWrongPasswordAndMalformedEmail() {
        String email = TestApp.newEmail();
        backend.createAccount(email, PASSWORD, "Sam", "Reyes");
        Activity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ActivitySignInBinding form = ActivitySignInBinding.bind(content(signIn));

        // "sam@" has no domain. Focus moves to the password field before it is filled, as a user
        // would, which leaves the malformed email behind.
        form.emailEditText.setText("sam@");
        form.passwordEditText.requestFocus();
        form.passwordEditText.setText(PASSWORD);
        assertFalse(form.signInButton.isEnabled());
        assertEquals(app().getString(R.string.no_valid_email), form.emailInput.getError().toString());

        // A well-formed email clears the field error; the wrong password can only be caught by the
        // backend.
        form.emailEditText.setText(email);
        form.passwordEditText.setText("Wrong1234");
        assertNull(form.emailInput.getError());
        form.signInButton.performClick();
        // The refusal arrives asynchronously, so the test polls for the snackbar before reading
        // it.
        waitUntil(() -> snackbarOf(signIn) != null);
        assertEquals(app().getString(R.string.auth_error), snackbarOf(signIn));
        // A failed sign-in stays on screen, starts no activity and stores no access token.
        assertFalse(signIn.isFinishing());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertEquals("", prefs().getString("access_token", ""));
    }

    @Test
    public void expiredAccessTokenIsRefreshedOnTheNext401() throws Exception {
        String userId = TestApp.signIn("Rita", "Moss");
        String oldToken = prefs().getString("access_token", "");
        // After this, the backend rejects the tokens issued so far, so the next call gets a 401.
        backend.expireAccessTokens();

        // Taking the view model's API object exercises the same client setup the screens use.
        GetHelpAPI api = new EditProfileViewModel(app()).getHelpApi;
        // runBlocking drives the suspend getCurrentUser from Java, with the continuation as its
        // last argument. The call only returns the user if the refresh and retry went through.
        UserResponse user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> api.getCurrentUser(c));
        assertEquals(userId, String.valueOf(user.id));
        // A changed stored token shows the refreshed one was saved for later calls.
        assertNotEquals(oldToken, prefs().getString("access_token", ""));
    }

    @Test
    public void interceptorSetsBasicSignedOutTokenSignedInAndKeepsCallersHeader() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        // The second interceptor replaces the network: it records the request after
        // AuthorizationInterceptor has run, and answers 200 with an empty body.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthorizationInterceptor())
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                })
                .build();
        Request request = new Request.Builder().url("http://localhost/").build();

        // With no stored token, the header is HTTP Basic built from the OAuth client id and secret
        // resources.
        client.newCall(request).execute().close();
        assertEquals(okhttp3.Credentials.basic(app().getString(R.string.oauth_client_id),
                app().getString(R.string.oauth_client_secret)), sent.get().header("Authorization"));

        // commit writes synchronously, so the next request already sees the token. The header is
        // token_type, a space, then the token, with the type's case kept as stored.
        prefs().edit().putString("token_type", "bearer").putString("access_token", "abc").commit();
        client.newCall(request).execute().close();
        assertEquals("bearer abc", sent.get().header("Authorization"));

        // A header the caller already set is left untouched.
        client.newCall(request.newBuilder().header("Authorization", "Basic xyz").build()).execute().close();
        assertEquals("Basic xyz", sent.get().header("Authorization"));
    }

    /**
     * Fills every sign-up field, with fixed names; only the email and the two passwords vary.
     * Calling it again on the same activity refills the same views, so a binding made earlier
     * still sees the new values.
     */
    static ActivitySignUpBinding signUpForm(Activity activity, String email, String password, String verify) {
        ActivitySignUpBinding form = ActivitySignUpBinding.bind(content(activity));
        form.firstNameEditText.setText("Lee");
        form.lastNameEditText.setText("Park");
        form.emailEditText.setText(email);
        form.passwordEditText.setText(password);
        form.verifyPasswordEditText.setText(verify);
        return form;
    }

    @Test
    public void signUpLandsOnNewRegistrationThenMainScreenSignedIn() {
        Activity signIn = openSignIn();
        signIn.findViewById(R.id.create_account_button).performClick();
        Activity signUp = StartTest.follow(signIn);
        String email = TestApp.newEmail();
        signUpForm(signUp, email, PASSWORD, PASSWORD).signUpButton.performClick();

        // A successful sign-up goes to the new-registration screen with the user already stored,
        // and its button continues to the main screen signed in.
        Activity registered = StartTest.follow(signUp);
        assertTrue(registered instanceof NewRegistrationActivity);
        assertTrue(prefs().getString("user", "").contains(email));
        registered.findViewById(R.id.go_to_search_button).performClick();
        MainActivity main = (MainActivity) StartTest.follow(registered);
        assertTrue(StartTest.binding(main).bottomNav.getMenu().findItem(R.id.profile).isVisible());
    }

    @Test
    public void signUpRefusesTakenEmailMismatchedAndWeakPasswords() {
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        String email = TestApp.newEmail();
        // The account exists before the form is filled, so only the backend can report the clash.
        backend.createAccount(email, PASSWORD, "Lee", "Park");

        // A mismatched confirmation disables the button and puts the error on the verify field.
        ActivitySignUpBinding form = signUpForm(signUp, email, PASSWORD, "Passw0rd2");
        assertFalse(form.signUpButton.isEnabled());
        assertEquals(app().getString(R.string.incorrect_confirm_password), form.verifyPasswordInput.getError().toString());

        // "password" is refused as weak, with the error on the password field; form binds the same
        // views, so it reflects this refill.
        signUpForm(signUp, email, "password", "password");
        assertFalse(form.signUpButton.isEnabled());
        assertEquals(app().getString(R.string.invalid_password), form.passwordInput.getError().toString());

        // The upper-cased address must still count as taken. The refusal shows as a snackbar, and
        // no screen is started.
        signUpForm(signUp, email.toUpperCase(), PASSWORD, PASSWORD).signUpButton.performClick();
        waitUntil(() -> snackbarOf(signUp) != null);
        assertEquals(app().getString(R.string.email_taken), snackbarOf(signUp));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void resetPasswordLeadsToSuccessAndIsRecorded() {
        Activity signIn = openSignIn();
        signIn.findViewById(R.id.forgot_password_button).performClick();
        Activity reset = StartTest.follow(signIn);
        ActivityResetPasswordBinding form = ActivityResetPasswordBinding.bind(content(reset));
        String email = TestApp.newEmail();
        // A malformed address keeps submit disabled. A well-formed one with no account still
        // reaches the success screen, and the backend records the request.
        form.emailEditText.setText("not-an-email");
        assertFalse(form.submitButton.isEnabled());
        form.emailEditText.setText(email);
        form.submitButton.performClick();

        assertTrue(StartTest.follow(reset) instanceof ResetPasswordSuccessActivity);
        assertTrue(backend.passwordResets().contains(email));
    }
}
