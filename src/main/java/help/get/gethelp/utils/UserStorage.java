/*
 * Keeps one in-memory User profile, loaded at construction from SharedPreferences as Gson JSON
 * under a single key, and posts each change through LiveData so observers see updates. The
 * constructor reads the stored JSON or falls back to an empty User. Both saveUser overloads copy
 * fields from a UserResponse onto that same instance, persist it, then post it. clearUser removes
 * the key and swaps in a fresh empty User. Every getter reads the current instance directly, so
 * results change after a save or clear without re-reading preferences.
 */
package help.get.gethelp.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import help.get.gethelp.api.response.UserResponse;

import java.util.List;

import javax.inject.Inject;

public class UserStorage {
    /**
     * Single preferences key holding the whole profile as one JSON string.
     */
    private static final String PREF_USER = "user";

    /**
     * Gson serializes these fields by name, so renaming one makes previously stored JSON load that
     * field as its default value (0 or null).
     */
    public static class User {
        int userId;
        String email;
        String password;
        List<Integer> institutionIds;
        String firstName;
        String lastName;
        String phone;
        String photoUrl;

        public int getUserId() {
            return userId;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }

    private SharedPreferences sharedPreferences;
    /**
     * Never null after construction: saveUser mutates it in place, and clearUser replaces it.
     */
    private User user;
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();

    @Inject
    public UserStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        // A missing key and an empty stored string both give an empty User, with userId 0 and
        // every string null.
        if (sharedPreferences.contains(PREF_USER)) {
            String json = sharedPreferences.getString(PREF_USER, "");
            if (TextUtils.isEmpty(json)) {
                user = new User();
            } else {
                user = new Gson().fromJson(json, User.class);
            }
        } else {
            user = new User();
        }
        // postValue delivers on the main thread later, so observers get the loaded value
        // asynchronously rather than during construction.
        userLiveData.postValue(user);
    }

    /**
     * Same as the one-argument overload, but also stores the given password, which then goes into
     * the persisted JSON.
     */
    public void saveUser(String inputPassword, UserResponse userResponse) {
        user.password = inputPassword;
        user.userId = userResponse.id;
        user.email = userResponse.email;
        user.institutionIds = userResponse.institutionIds;
        user.firstName = userResponse.firstName;
        user.lastName = userResponse.lastName;
        user.phone = userResponse.phone;
        user.photoUrl = userResponse.profileImageUrl;
        // apply writes to disk asynchronously, but the in-memory user is already updated, so
        // getters return the new values at once.
        sharedPreferences.edit().putString(PREF_USER, new Gson().toJson(user)).apply();
        userLiveData.postValue(user);
    }

    public User getUser() {
        return user;
    }

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    public int getUserId() {
        return user.userId;
    }

    public String getEmail() {
        return user.email;
    }

    public String getPassword() {
        return user.password;
    }

    public List<Integer> getInstitutionIds() {
        return user.institutionIds;
    }

    public String getFirstName() {
        return user.firstName;
    }

    public String getLastName() {
        return user.lastName;
    }

    public String getPhotoUrl() {
        return user.photoUrl;
    }

    /**
     * A null name part is concatenated as the text "null", e.g. "Ann" and null give "Ann null".
     */
    public String getUserName() {
        return user.firstName + " " + user.lastName;
    }

    /**
     * The int is concatenated as text, not added: userId 42 with "Ann" and "Lee" gives "42AnnLee".
     */
    public String getAWSUserId() {
        return user.userId + user.firstName + user.lastName;
    }

    /**
     * Leaves the stored password untouched, so a password saved earlier survives this refresh.
     */
    public void saveUser(UserResponse userResponse) {
        user.userId = userResponse.id;
        user.email = userResponse.email;
        user.institutionIds = userResponse.institutionIds;
        user.firstName = userResponse.firstName;
        user.lastName = userResponse.lastName;
        user.phone = userResponse.phone;
        user.photoUrl = userResponse.profileImageUrl;
        sharedPreferences.edit().putString(PREF_USER, new Gson().toJson(user)).apply();
        userLiveData.postValue(user);
    }

    public void clearUser() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(PREF_USER);
        editor.apply();
        // A fresh empty User rather than null keeps the getters from throwing after clearing.
        user = new User();
        userLiveData.postValue(user);
    }
}
