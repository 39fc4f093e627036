/*
 * Holds one client referral as returned by the referral calls, and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR must handle the same fields in the same
 * order. Enums travel as their names, and an int flag written before the nullable gender lets null
 * be restored.
 */
package help.get.gethelp.api.response

import android.os.Parcel
import android.os.Parcelable

class Referral(
    var id: Int,
    var facilityId: Int,
    var status: Status = Status.OPEN,
    var requestNotes: String? = null,
    var clientFirstName: String? = null,
    var clientLastName: String? = null,
    var clientDob: String? = null,
    var clientGender: Gender? = Gender.UNDEFINED,
    var createdAt: String,
    var updatedAt: String,
    var expireAt: String? = null,
    var processedBy: String?,
    var responseNotes: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(facilityId)
        // Read back with Status.valueOf, which throws if the stored name matches no constant.
        writeString(status.name)
        writeString(requestNotes)
        writeString(clientFirstName)
        writeString(clientLastName)
        writeString(clientDob)
        // A presence flag precedes the nullable gender
        clientGender?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        writeString(createdAt)
        writeString(updatedAt)
        writeString(expireAt)
        writeString(processedBy)
        writeString(responseNotes)
    }

    /**
     * Referral states; the update request sends one of these as the new status.
     */
    enum class Status {
        OPEN,
        OPEN_CANCEL,
        ACCEPTED_PENDING,
        ACCEPTED,
        ACCEPTED_CANCEL,
        ACCEPTED_EXPIRED,
        ACCEPTED_OTHER,
        DECLINED,
        EXPIRED,
        OTHER
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referral> = object : Parcelable.Creator<Referral> {

            override fun createFromParcel(source: Parcel): Referral {
                // Arguments are positional and follow the write order. A gender flag of 0 yields
                // null rather than the constructor default UNDEFINED, and createdAt and updatedAt
                // are asserted non-null.
                return Referral(
                    source.readInt(),
                    source.readInt(),
                    Status.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) Gender.valueOf(source.readString()!!)
                    else null,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            // Returns an array of null slots, as Parcelable.Creator requires for bulk reads.
            override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
        }
    }
}
