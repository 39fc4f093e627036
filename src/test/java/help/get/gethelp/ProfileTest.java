/*
 * Drives the profile tab of the main screen under Robolectric, checking the texts on screen, the
 * backend's stored profile and the shared preferences. openProfile must run first: it fills the
 * main and profile fields that sheet, the tests' intent checks and the later clicks all read. Each
 * edit sheet is found by its tag on the profile fragment's child manager and bound to its
 * generated binding, and its messages are read from the sheet dialog's own window. Backend values
 * are looked up by the user id that signIn returns.
 */
package help.get.gethelp;

import static help.get.gethelp.AuthTest.prefs;
import static help.get.gethelp.AuthTest.snackbar;
import static help.get.gethelp.TestApp.PASSWORD;
import static help.get.gethelp.TestApp.app;
import static help.get.gethelp.TestApp.backend;
import static help.get.gethelp.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import help.get.gethelp.app.auth.login.SignInViewModel;
import help.get.gethelp.app.home.MainActivity;
import help.get.gethelp.app.profile.ViewProfileFragment;
import help.get.gethelp.app.splash.SplashActivity;
import help.get.gethelp.databinding.FragmentChangePasswordBinding;
import help.get.gethelp.databinding.FragmentEditProfileBottomSheetBinding;
import help.get.gethelp.databinding.FragmentViewProfileBinding;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class ProfileTest {

    /**
     * Set by openProfile. Tests read the activities and results it starts from here.
     */
    private MainActivity main;
    /**
     * Null until openProfile finds the fragment in the container; sheet looks up its child
     * fragments.
     */
    private Fragment profile;

    /** Starts the app signed in and opens the profile tab; returns its views. */
    private FragmentViewProfileBinding openProfile() {
        main = (MainActivity) StartTest.launch();
        main.findViewById(R.id.profile).performClick();
        // The assignment inside the lambda keeps the fragment from the last check. Both the type
        // and a created view are required, because requireView would throw before the fragment's
        // view exists.
        waitUntil(() -> (profile = main.getSupportFragmentManager().findFragmentById(R.id.container_fragment))
                instanceof ViewProfileFragment && profile.getView() != null);
        return FragmentViewProfileBinding.bind(profile.requireView());
    }

    private DialogFragment sheet(String tag) {
        // DialogFragment.show commits asynchronously, so the tag only resolves after the fragment
        // manager has run that commit.
        waitUntil(() -> profile.getChildFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) profile.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static String sheetSnackbar(DialogFragment sheet) {
        // A bottom sheet's snackbar sits in the dialog's window, not the activity's, so the search
        // starts from the dialog's decor view. Callers wait while this returns null.
        return snackbar(sheet.requireDialog().getWindow().getDecorView());
    }

    @Test
    public void profileShowsUserTermsAndLogsOut() {
        TestApp.signIn("Nora", "Diaz");
        FragmentViewProfileBinding view = openProfile();
        // The greeting fills in after the profile loads, so it is awaited before the other texts
        // are asserted.
        waitUntil(() -> view.hiFirstName.getText().toString().equals("Hi, Nora"));
        assertEquals("Nora Diaz", view.fullName.getText().toString());
        assertEquals("Version 2.5.0", view.appVersion.getText().toString());

        view.termsConditions.performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked only once.
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertNotNull(terms.getData());

        view.logout.performClick();
        // Logout has to both start the splash screen and finish the main screen.
        Activity splash = StartTest.follow(main);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(main.isFinishing());
        // Reading with an empty default means an absent key and a cleared value both pass.
        assertEquals("", prefs().getString("access_token", ""));
        assertFalse(prefs().contains("user"));
        MainActivity signedOut = (MainActivity) StartTest.follow(splash);
        // The login item shows again in the bottom navigation once the app is signed out.
        assertTrue(StartTest.binding(signedOut).bottomNav.getMenu().findItem(R.id.login).isVisible());
    }

    @Test
    public void editProfileSavesNameAndPhoneAndUploadsPhoto() throws Exception {
        String userId = TestApp.signIn("Omar", "Haddad");
        FragmentViewProfileBinding view = openProfile();
        view.profileHeader.performClick();
        DialogFragment sheet = sheet("Edit Profile");
        FragmentEditProfileBottomSheetBinding edit = FragmentEditProfileBottomSheetBinding.bind(sheet.requireView());
        // Waiting for the loaded value keeps a late load from overwriting the name typed next.
        waitUntil(() -> edit.firstNameEditText.getText().toString().equals("Omar"));
        edit.firstNameEditText.setText("Omer");
        edit.phoneEditText.setText("555-0100");
        edit.save.performClick();

        // The sheet only dismisses after a save succeeds, so the backend is read after that point.
        waitUntil(() -> !sheet.isAdded());
        waitUntil(() -> view.hiFirstName.getText().toString().equals("Hi, Omer"));
        assertEquals("Omer", backend.profile(userId).get("firstName"));
        assertEquals("555-0100", backend.profile(userId).get("phone"));

        view.profileHeader.performClick();
        // This is a new sheet instance under the same tag, since the first one was dismissed.
        DialogFragment photoSheet = sheet("Edit Profile");
        FragmentEditProfileBottomSheetBinding.bind(photoSheet.requireView()).changePhoto.performClick();
        // The change-photo control opens a plain dialog; its upload button starts the picker
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // An 8×8 PNG is written to the cache so the returned Uri points at a real, decodable
        // image.
        File image = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This may be null if the user had no photo. The check below only needs after to be
        // non-null.
        String before = backend.profile(userId).get("profileImageUrl");
        // Delivers the picker result straight to the activity that asked for it, as the system
        // would.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        waitUntil(() -> app().getString(R.string.photo_saved).equals(sheetSnackbar(photoSheet)));
        String after = backend.profile(userId).get("profileImageUrl");
        assertNotNull(after);
        assertFalse(after.equals(before));
        // The cached user JSON in preferences must carry the new URL too, not only the backend.
        assertTrue(prefs().getString("user", "").contains(after));
    }

    @Test
    public void changePasswordNeedsTheNewOneToSignIn() {
        String userId = TestApp.signIn("Ivy", "Chen");
        openProfile().changePassword.performClick();
        DialogFragment sheet = sheet("Change Password");
        FragmentChangePasswordBinding form = FragmentChangePasswordBinding.bind(sheet.requireView());
        // PASSWORD is the one the account was signed in with, so the old-password check passes.
        form.oldPasswordEditText.setText(PASSWORD);
        form.passwordEditText.setText("NewPassw0rd");
        form.verifyPasswordEditText.setText("NewPassw0rd");
        form.saveButton.performClick();
        waitUntil(() -> !sheet.isAdded());

        String email = backend.profile(userId).get("email");
        // Separate view models sign in against the backend directly, apart from the UI, to show
        // the old password is refused and the new one is accepted.
        SignInViewModel old = new SignInViewModel(app());
        old.signIn(email, PASSWORD);
        waitUntil(() -> old.getErrorSnackBarLiveData().getValue() != null);
        assertEquals(app().getString(R.string.auth_error), old.getErrorSnackBarLiveData().getValue().getUnhandledContent());
        SignInViewModel renewed = new SignInViewModel(app());
        renewed.signIn(email, "NewPassw0rd");
        // Boolean.TRUE.equals copes with the null value held before sign-in finishes.
        waitUntil(() -> Boolean.TRUE.equals(renewed.isSignedInLiveData().getValue()));
    }

    @Test
    public void sheetsShowErrorsAndStayOpen() {
        String userId = TestApp.signIn("Ema", "Ruiz");
        FragmentViewProfileBinding view = openProfile();

        view.changePassword.performClick();
        DialogFragment password = sheet("Change Password");
        FragmentChangePasswordBinding form = FragmentChangePasswordBinding.bind(password.requireView());
        form.oldPasswordEditText.setText("Wrong1234");
        form.passwordEditText.setText("NewPassw0rd");
        form.verifyPasswordEditText.setText("NewPassw0rd");
        form.saveButton.performClick();
        // A wrong old password shows a message inside the sheet and leaves it open.
        waitUntil(() -> sheetSnackbar(password) != null);
        assertEquals(app().getString(R.string.your_password_is_incorrect), sheetSnackbar(password));
        assertTrue(password.isAdded());
        // Dismissed so that the edit sheet opened next is the only one showing.
        password.dismiss();

        // A token the backend no longer knows and a refresh that it refuses: the save fails.
        prefs().edit().putString("access_token", "gone").putString("refresh_token", "gone").commit();
        view.profileHeader.performClick();
        DialogFragment edit = sheet("Edit Profile");
        FragmentEditProfileBottomSheetBinding fields = FragmentEditProfileBottomSheetBinding.bind(edit.requireView());
        waitUntil(() -> fields.firstNameEditText.getText().toString().equals("Ema"));
        fields.firstNameEditText.setText("Emma");
        fields.save.performClick();
        waitUntil(() -> sheetSnackbar(edit) != null);
        assertTrue(edit.isAdded());
        // The failed save leaves the backend's first name as it was.
        assertEquals("Ema", backend.profile(userId).get("firstName"));
    }
}
