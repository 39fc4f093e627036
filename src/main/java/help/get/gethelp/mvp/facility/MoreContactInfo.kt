/*
 * Collects a facility's optional contact channels (phones, emails, websites and social links) into
 * one value. It can be built directly or from a Facility, and it offers a check for whether any
 * channel is present.
 */
package help.get.gethelp.mvp.facility

import help.get.gethelp.api.response.Facility

class MoreContactInfo(
        val intakePhone: String?,
        val tollFreePhone: String?,
        val mainEmail: String?,
        val admissionsEmail: String?,
        val website: String?,
        val website2: String?,
        val facebook: String?,
        val instagram: String?,
        val linkedIn: String?,
        val twitter: String?
) {

    /**
     * Copies the Facility fields into the matching properties; instagram and linkedIn are set to
     * null on this path.
     */
    constructor(facility: Facility) : this(
            intakePhone = facility.intakePhone,
            tollFreePhone = facility.tollFreePhone,
            mainEmail = facility.email,
            admissionsEmail = facility.admissionsEmail,
            website = facility.additionalWebsite,
            website2 = facility.secondAdditionalWebsite,
            facebook = facility.facebookUrl,
            instagram = null,
            linkedIn = null,
            twitter = facility.twitterUrl
    ) {

    }

    /**
     * True only when all ten fields are null or "". For example, a facility whose only value is
     * twitter = "" counts as empty, while one non-empty website makes this false. A string of
     * spaces is not treated as empty.
     */
    val isEmpty: Boolean
        get() = (intakePhone.isNullOrEmpty() && tollFreePhone.isNullOrEmpty() && mainEmail.isNullOrEmpty()
                && admissionsEmail.isNullOrEmpty() && website.isNullOrEmpty()
                && website2.isNullOrEmpty() && facebook.isNullOrEmpty()
                && instagram.isNullOrEmpty() && linkedIn.isNullOrEmpty()
                && twitter.isNullOrEmpty())
}
