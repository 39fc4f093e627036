/*
 * Body of the referral update call; it carries only the new status.
 */
package help.get.gethelp.api.request

import help.get.gethelp.api.response.Referral

class UpdateReferralRequest(val status: Referral.Status)
