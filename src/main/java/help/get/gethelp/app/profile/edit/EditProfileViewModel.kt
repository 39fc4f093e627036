/*
 * Backs a profile-editing screen by exposing progress, the stored user, one-shot snackbar messages
 * and a close signal as LiveData. Name/phone edits and photo uploads each run in viewModelScope:
 * they set progress true, call the API, and save the returned user into UserStorage. On failure
 * they log and post a message instead, and in both cases progress then goes false. Injection in
 * init must run before userStorage is read.
 */
package help.get.gethelp.app.profile.edit

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import help.get.gethelp.R
import help.get.gethelp.api.GetHelpAPI
import help.get.gethelp.app.GetHelpApp
import help.get.gethelp.utils.UserStorage
import help.get.gethelp.utils.livedata.SingleEvent

import java.io.File
import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

import timber.log.Timber

class EditProfileViewModel(private val app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var getHelpApi: GetHelpAPI

    @Inject
    protected lateinit var userStorage: UserStorage

    private val progressLiveData: MutableLiveData<Boolean>
    private val userLiveData: LiveData<UserStorage.User>
    private val snackBarLiveData: MutableLiveData<SingleEvent<String>>
    private val closeLiveData: MutableLiveData<Boolean>

    init {
        // Must come first: userStorage is lateinit, so reading it below before injection would
        // throw.
        GetHelpApp.getComponent().inject(this)

        progressLiveData = MutableLiveData()
        // This is the storage's own LiveData, so saveUser in either method refreshes observers of
        // getUserLiveData without posting here.
        userLiveData = userStorage.userLiveData
        snackBarLiveData = MutableLiveData()
        closeLiveData = MutableLiveData()
    }

    fun getProgressLiveData() = progressLiveData
    fun getUserLiveData() = userLiveData
    fun getSnackBarLiveData() = snackBarLiveData
    fun getCloseLiveData() = closeLiveData

    fun saveChanges(firstName: String, lastName: String, phone: String) {
        // Both methods set progress, so a running upload also blocks a save.
        if (progressLiveData.value == true) return

        viewModelScope.launch {
            progressLiveData.value = true

            try {
                // Only fields that differ from the stored user are sent
                val params = HashMap<String, String>()
                // If no user is stored, value?.firstName is null and any string counts as changed;
                // if nothing changed, params stays empty and the request is still sent.
                if (firstName != userLiveData.value?.firstName) {
                    params["firstName"] = firstName
                }
                if (lastName != userLiveData.value?.lastName) {
                    params["lastName"] = lastName
                }
                if (phone != userLiveData.value?.phone) {
                    params["phone"] = phone
                }
                val user = getHelpApi.updateCurrentUser(params)
                userStorage.saveUser(user)
                // The close signal is sent only on success; on error the screen stays open with a
                // snackbar.
                closeLiveData.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error saving user changes")
                // UnknownHostException always maps to connection_error, while other exceptions use
                // their own message and fall back to unknown_error when it is null.
                val message = when (e) {
                    is HttpException -> e.message ?: app.getString(R.string.unknown_error)
                    is UnknownHostException -> app.getString(R.string.connection_error)
                    else -> e.message ?: app.getString(R.string.unknown_error)
                }
                snackBarLiveData.value = SingleEvent(message)
            }

            // Reached after success or any caught Exception, which lets the guard in saveChanges
            // pass again.
            progressLiveData.value = false
        }
    }

    fun uploadPhoto(mimeType: String, file: File) {
        viewModelScope.launch {
            progressLiveData.value = true

            try {
                // MediaType.parse returns null for an unparseable type such as "jpeg", and the
                // body is then created without a content type.
                val requestFile = RequestBody.create(MediaType.parse(mimeType), file)
                // The server receives the part under the form field "file", named after the local
                // file.
                val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

                val user = getHelpApi.updateCurrentUserImage(filePart)
                userStorage.saveUser(user)
                // Unlike saveChanges, a successful upload shows a snackbar and leaves the screen
                // open.
                snackBarLiveData.value = SingleEvent(app.getString(R.string.photo_saved))
            } catch (e: Exception) {
                Timber.e(e, "Error updating photo")
                val message = when (e) {
                    is HttpException -> e.message ?: app.getString(R.string.unknown_error)
                    is UnknownHostException -> app.getString(R.string.connection_error)
                    else -> e.message ?: app.getString(R.string.unknown_error)
                }
                snackBarLiveData.value = SingleEvent(message)
            }

            progressLiveData.value = false
        }
    }
}
