/*
 * Holds form inputs, server responses and master-data lists as one value and makes it Parcelable
 * by hand. writeToParcel puts each field in declaration order: first an int marker, 1 when present
 * or 0 when null, then the value's own parcel form, with lists adding their size before their
 * elements. AuthViewStateCreator.createFromParcel reads back in the very same order and marker
 * layout. Any field added, removed or reordered must change both methods identically, or every
 * later read lands on the wrong bytes.
 */
package app.auth

import android.os.Parcel
import android.os.Parcelable
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.master.city.CityData
import com.telbenor.serviceindia.repo.model.master.location.LocationData
import com.telbenor.serviceindia.repo.model.master.pincode.PinCodeData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.response.CommonOTPResponse
import com.telbenor.serviceindia.repo.model.response.CommonResponse
import com.telbenor.serviceindia.repo.model.response.updateSocialProfile.UpdateSocialProfileResponse
import kotlinx.parcelize.parcelableCreator

/**
 * Defaults give a fresh non-null object to each of the seven field groups and null to every
 * response and list. signUpFields, user and the four lists are var, so they can change after
 * construction, and writeToParcel reads whatever value they hold at write time.
 */
data class AuthViewState(
    val loginFields: LoginState? = LoginState(),
    val loginSocialFields: ProviderLoginState? = ProviderLoginState(),
    val fcmFields: FcmFields? = FcmFields(),
    val forgotFields: ForgotPasswordFields? = ForgotPasswordFields(),
    var signUpFields: SignUpFields? = SignUpFields(),
    val validateOtpFields: OtpFields? = OtpFields(),
    val customerProfileFields: CustomerProfileFields? = CustomerProfileFields(),

    var user: User? = null,
    val fcmSubmit: CommonResponse? = null,
    val passwordSent: CommonOTPResponse? = null,
    val passwordSentSignUp: CommonOTPResponse? = null,
    val validateOtpResponse: CommonOTPResponse? = null,
    val forgotPasswordSubmitResponse: CommonResponse? = null,
    val signUpSubmitResponse: CommonResponse? = null,
    val validMobileResponse: CommonResponse? = null,
    val validEmailResponse: CommonResponse? = null,
    val updateSocialProfileResponse: UpdateSocialProfileResponse? = null,
    var stateList: List<StateData>? = null,
    var cityList: List<CityData>? = null,
    var locationList: List<LocationData>? = null,
    var pinCodeList: List<PinCodeData>? = null,
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them. Every field costs one marker read
     * even when null, so skipping a read shifts all the fields after it.
     */
    class AuthViewStateCreator : Parcelable.Creator<AuthViewState> {
        override fun createFromParcel(source: Parcel): AuthViewState {
            // A marker of 0 yields null without reading further; any other value reads a
            // LoginState through its parcelize creator.
            val loginFields =
                if (source.readInt() != 0) parcelableCreator<LoginState>().createFromParcel(source) else null
            val loginSocialFields =
                if (source.readInt() != 0) parcelableCreator<ProviderLoginState>().createFromParcel(source) else null
            val fcmFields =
                if (source.readInt() != 0) parcelableCreator<FcmFields>().createFromParcel(source) else null
            val forgotFields =
                if (source.readInt() != 0) parcelableCreator<ForgotPasswordFields>().createFromParcel(source) else null
            val signUpFields =
                if (source.readInt() != 0) parcelableCreator<SignUpFields>().createFromParcel(source) else null
            val validateOtpFields =
                if (source.readInt() != 0) parcelableCreator<OtpFields>().createFromParcel(source) else null
            val customerProfileFields =
                if (source.readInt() != 0) parcelableCreator<CustomerProfileFields>().createFromParcel(source) else null

            // These types are read through their own CREATOR fields, which must consume exactly
            // what their writeToParcel wrote.
            val user = if (source.readInt() != 0) User.CREATOR.createFromParcel(source) else null
            val fcmSubmit = if (source.readInt() != 0) CommonResponse.CREATOR.createFromParcel(source) else null
            val passwordSent = if (source.readInt() != 0) CommonOTPResponse.CREATOR.createFromParcel(source) else null
            val passwordSentSignUp = if (source.readInt() != 0) CommonOTPResponse.CREATOR.createFromParcel(source) else null
            val validateOtpResponse = if (source.readInt() != 0) CommonOTPResponse.CREATOR.createFromParcel(source) else null
            val forgotPasswordSubmitResponse = if (source.readInt() != 0) CommonResponse.CREATOR.createFromParcel(source) else null
            val signUpSubmitResponse = if (source.readInt() != 0) CommonResponse.CREATOR.createFromParcel(source) else null
            val validMobileResponse = if (source.readInt() != 0) CommonResponse.CREATOR.createFromParcel(source) else null
            val validEmailResponse = if (source.readInt() != 0) CommonResponse.CREATOR.createFromParcel(source) else null
            // This is the last single-value field; the four lists follow in stateList, cityList,
            // locationList, pinCodeList order.
            val updateSocialProfileResponse = if (source.readInt() != 0) parcelableCreator<UpdateSocialProfileResponse>().createFromParcel(source) else null
            // Lists use marker, size, then elements. Two states write 1, 2 and two StateData
            // records; an empty list writes 1, 0 and reads back as an empty list rather than null;
            // a null list writes only 0.
            val sList =
                if (source.readInt() != 0) {
                    // A negative size read here makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    val size = source.readInt()
                    val list = ArrayList<StateData>(size)
                    repeat(size) { list.add(StateData.CREATOR.createFromParcel(source)) }
                    list
                } else {
                    null
                }

            val cList =
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<CityData>(size)
                    repeat(size) { list.add(CityData.CREATOR.createFromParcel(source)) }
                    list
                } else {
                    null
                }

            val locList =
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<LocationData>(size)
                    repeat(size) { list.add(LocationData.CREATOR.createFromParcel(source)) }
                    list
                } else {
                    null
                }

            val pinList =
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    val list = ArrayList<PinCodeData>(size)
                    repeat(size) { list.add(PinCodeData.CREATOR.createFromParcel(source)) }
                    list
                } else {
                    null
                }
            // Arguments are positional and follow the constructor's declaration order, so sList,
            // cList, locList and pinList map to stateList, cityList, locationList and pinCodeList.
            return AuthViewState(
                loginFields, loginSocialFields, fcmFields, forgotFields, signUpFields, validateOtpFields, customerProfileFields,
                user, fcmSubmit, passwordSent, passwordSentSignUp, validateOtpResponse, forgotPasswordSubmitResponse, signUpSubmitResponse,
                validMobileResponse, validEmailResponse, updateSocialProfileResponse, sList, cList, locList, pinList
            )
        }

        /**
         * Returns an array of the requested length with every slot null, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<AuthViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthViewState> = AuthViewStateCreator()
    }

    /**
     * Zero reports no special contents such as a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * The flags argument is not passed down; every nested value is written with flags 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker 1 then the value, or marker 0 alone; createFromParcel relies on this pairing for
        // every field below.
        if (loginFields != null) {
            dest.writeInt(1)
            loginFields.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (loginSocialFields != null) {
            dest.writeInt(1)
            loginSocialFields.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (fcmFields != null) {
            dest.writeInt(1)
            fcmFields.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (forgotFields != null) {
            dest.writeInt(1)
            forgotFields.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (signUpFields != null) {
            dest.writeInt(1)
            // signUpFields is a var, so Kotlin cannot smart-cast it after the null check and needs
            // the non-null assertion.
            signUpFields!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (validateOtpFields != null) {
            dest.writeInt(1)
            validateOtpFields.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (customerProfileFields != null) {
            dest.writeInt(1)
            customerProfileFields.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (user != null) {
            dest.writeInt(1)
            // The same applies to user, which is also a var.
            user!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (fcmSubmit != null) {
            dest.writeInt(1)
            fcmSubmit.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (passwordSent != null) {
            dest.writeInt(1)
            passwordSent.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (passwordSentSignUp != null) {
            dest.writeInt(1)
            passwordSentSignUp.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (validateOtpResponse != null) {
            dest.writeInt(1)
            validateOtpResponse.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (forgotPasswordSubmitResponse != null) {
            dest.writeInt(1)
            forgotPasswordSubmitResponse.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (signUpSubmitResponse != null) {
            dest.writeInt(1)
            signUpSubmitResponse.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (validMobileResponse != null) {
            dest.writeInt(1)
            validMobileResponse.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (validEmailResponse != null) {
            dest.writeInt(1)
            validEmailResponse.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (updateSocialProfileResponse != null) {
            dest.writeInt(1)
            updateSocialProfileResponse.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // List branches test for null first, so the branches appear in reverse order, but the
        // bytes match the other fields: 0 for null, 1 for present.
        if (stateList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Reading the property into a local once means the size written and the elements
            // iterated come from the same list object, even though stateList is a var.
            val stList = stateList!!
            dest.writeInt(stList.size)
            stList.forEach { it.writeToParcel(dest, 0) }
        }

        if (cityList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val ctList = cityList!!
            dest.writeInt(ctList.size)
            ctList.forEach { it.writeToParcel(dest, 0) }
        }

        if (locationList == null) {
            dest.writeInt(0)
        } else {
            // Each element writes itself with flags 0, and the count written just before tells
            // createFromParcel how many LocationData records to read.
            dest.writeInt(1)
            val locList = locationList!!
            dest.writeInt(locList.size)
            locList.forEach { it.writeToParcel(dest, 0) }
        }

        if (pinCodeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val pinList = pinCodeList!!
            dest.writeInt(pinList.size)
            pinList.forEach { it.writeToParcel(dest, 0) }
        }
    }
}
