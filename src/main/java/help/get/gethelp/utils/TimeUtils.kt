/*
 * Parses server timestamps of the form yyyy-MM-dd'T'HH:mm:ss into Date values.
 */
package help.get.gethelp.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    private val serverDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
        .apply {
            // The strings carry no offset, so they are read as UTC.
            timeZone = TimeZone.getTimeZone("UTC")
        }

    fun parseServerDateTime(dateIso8601: String): Date = serverDateTimeFormat.parse(dateIso8601)
}
