/*
 * Holds the client details and notes sent as the body when creating a referral at a facility.
 */
package help.get.gethelp.api.request

import help.get.gethelp.api.response.Gender

class CreateReferralRequest(
    val facilityId: Int,
    val clientFirstName: String,
    val clientLastName: String,
    val clientDob: String,
    val clientGender: Gender,
    val requestNotes: String,
)
