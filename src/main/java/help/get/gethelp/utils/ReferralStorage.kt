/*
 * Tracks the last time each referral was seen in a map keyed by the referral id as a string, and
 * mirrors the whole map into shared preferences as one JSON string.
 */
package help.get.gethelp.utils

import android.content.SharedPreferences
import android.util.ArrayMap
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class ReferralStorage @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * The map is read once at construction, and a missing preference gives an empty ArrayMap.
     */
    private val lastTimeSeenMap: MutableMap<String, Long> = sharedPreferences
        .getString(REFERRAL_TIME_LAST_SEEN, null)
        ?.let {
            val type = object : TypeToken<Map<String, Long>>() {}.type
            Gson().fromJson(it, type)
        } ?: ArrayMap()

    fun getLastSeenTime(referralId: Int): Long? = lastTimeSeenMap[referralId.toString()]

    fun putLastSeenTime(referralId: Int, time: Long) {
        lastTimeSeenMap[referralId.toString()] = time
        // Every put rewrites the entire serialized map, not just the changed entry.
        sharedPreferences.edit {
            putString(REFERRAL_TIME_LAST_SEEN, Gson().toJson(lastTimeSeenMap))
        }
    }

    fun clear() {
        lastTimeSeenMap.clear()
        sharedPreferences.edit().remove(REFERRAL_TIME_LAST_SEEN).apply()
    }

    private companion object {
        private const val REFERRAL_TIME_LAST_SEEN = "referrals_last_seen"
    }

}
