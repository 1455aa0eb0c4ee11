package app.auth

/**
 * Checks the social sign-up form (in UpdateSocialProfileData's order) with the rules of UpdateProfileFields: every
 * field filled, terms accepted, then e-mail and mobile. The social token stands where the e-mail sign-up has the
 * user id. Returns "None" when all pass.
 */
class SocialProfileValidator(
    private val address: String?,
    private val authority: String?,
    private val city: String?,
    private val countryCode: String?,
    private val email: String?,
    private val enabled: Boolean?,
    private val firstName: String?,
    private val lastName: String?,
    private val phoneNo: String?,
    private val pincode: String?,
    private val postalCode: String?,
    private val region: String?,
    private val socialToken: String?,
    private val state: String?,
    private val isCheckTermCondition: Boolean
) {

    fun validate(): String = UpdateProfileFields(
        socialToken, authority, city, phoneNo, countryCode, email, enabled, firstName, lastName, address, pincode,
        postalCode, state, region, isCheckTermCondition
    ).validate()

    class SocialErrors {
        companion object {
            fun none(): String = UpdateProfileFields.UpdateProfileErrors.none()
        }
    }
}
