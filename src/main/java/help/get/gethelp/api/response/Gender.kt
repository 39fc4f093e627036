/*
 * Client gender options used by referrals, parcelled by constant name.
 */
package help.get.gethelp.api.response

enum class Gender {
    MALE,
    FEMALE,
    DECLINED,
    TRANSGENDER_M_TO_F,
    TRANSGENDER_F_TO_M,
    OTHER,
    UNDEFINED
}
