/*
 * Each case only carries values and checks nothing itself, and the sealed parent lets a when over
 * AuthEvent cover every case without an else branch. Data classes compare by their fields, Empty
 * is one shared instance, and Reset and Clear are plain classes whose separate instances never
 * equal one another.
 */
package app.auth

import com.telbenor.serviceindia.repo.model.User

/**
 * The requests the auth screens send to AuthViewModel, each answered by one AuthRepository call.
 */
sealed class AuthEvent {

    data class Login(
        val email: String,
        val password: String
    ) : AuthEvent()

    /**
     * Every field is nullable, so a provider that gives no email or mobile number still yields an
     * event.
     */
    data class SocialLogin(
        val userId: String?,
        val socialLoginToken: String?,
        val email: String?,
        val mobileNo: String?,
        val providerId: String?,
        val provider: String?
    ) : AuthEvent()

    data class SocialValidate(
        val fullName: String,
        val userName: String,
        val provider: String,
        val providerId: String
    ) : AuthEvent()

    data class FcmAttempt(
        val user: User,
        val deviceId: String,
        val fcmTokenRequest: String,
        val platform: String
    ) : AuthEvent()

    data class ForgotAttempt(
        val userName: String
    ) : AuthEvent()

    /**
     * confirmPassword travels unchecked here, because the length and match rules live in
     * SignUpFields.validate.
     */
    data class SignUpAttempt(
        val userName: String,
        val password: String,
        val confirmPassword: String
    ) : AuthEvent()

    /**
     * Carries the previous transaction id, where ValidateOtp carries the current one along with
     * the entered code.
     */
    data class ResendOtp(
        val userName: String,
        val userId: String,
        val oldTransactionReffId: String
    ) : AuthEvent()

    data class ValidateOtp(
        val userName: String,
        val userId: String,
        val otpTransactionReffId: String,
        val otp: String
    ) : AuthEvent()

    data class ForgotPasswordSubmit(
        val userName: String,
        val userId: String,
        val otpTransactionId: String,
        val newPassword: String,
        val confirmPassword: String
    ) : AuthEvent()

    /**
     * terms is the only non-nullable field, so it must always be supplied.
     */
    data class UpdateProfile(
        val userId: String?,
        val userRole: String?,
        val cityName: String?,
        val mobileNo: String?,
        val country: String?,
        val email: String?,
        val isEmail: Boolean?,
        val firstName: String?,
        val lastName: String?,
        val addressLineFirst: String?,
        val pinCode: String?,
        val postalCodeId: String?,
        val state: String?,
        val locality: String?,
        val stateId: String?,
        val localityId: String?,
        val terms: Boolean,
        val referCode: String?
    ) : AuthEvent()

    /**
     * Here only subscription is non-nullable.
     */
    data class UpdateSocialProfile(
        val address: String?,
        val userRole: String?,
        val cityCode: String?,
        val contryCode: String?,
        val email: String?,
        val isLocalUser: Boolean?,
        val firstName: String?,
        val lastName: String?,
        val mobileNo: String?,
        val pinCode: String?,
        val postOfficeCode: String?,
        val regionCode: String?,
        val socialloginToken: String?,
        val stateCode: String?,
        val subscription: Boolean,
        val referCode: String?
    ) : AuthEvent()

    data class CheckEmailExistence(
        val email: String
    ) : AuthEvent()

    data class CheckMobileExistence(
        val phone: String
    ) : AuthEvent()

    class Reset : AuthEvent()

    /**
     * GetCity, GetLocation and GetPinCode each add one field to the one before: state, then city,
     * then locality.
     */
    data class GetCity(
        val stateCode: String
    ) : AuthEvent()

    data class GetLocation(
        val stateCode: String,
        val city: String
    ) : AuthEvent()

    data class GetPinCode(
        val stateCode: String,
        val city: String,
        val localityName: String
    ) : AuthEvent()

    /**
     * A single shared instance, so any Empty compares equal to any other.
     */
    object Empty : AuthEvent()

    class Clear : AuthEvent()
}
