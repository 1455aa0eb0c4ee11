/*
 * Holds the edit-profile form input plus the state, city, location and pin-code master lists, and
 * lets the whole bundle travel through an Android Parcel. EditProfileViewState.writeToParcel first
 * delegates to the nested UpdateProfileFields, then writes each list as a presence flag, a count
 * and its items. CREATOR.createFromParcel reads everything back in that same order, so the writer
 * and reader must always be changed together. UpdateProfileFields.validate checks the form and
 * returns a message string, where the "None" message means every check passed.
 */
package editprofile

import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns
import app.auth.MobileFields
import com.telbenor.serviceindia.repo.model.master.city.CityData
import com.telbenor.serviceindia.repo.model.master.location.LocationData
import com.telbenor.serviceindia.repo.model.master.pincode.PinCodeData
import com.telbenor.serviceindia.repo.model.master.state.StateData
import com.telbenor.serviceindia.repo.model.response.CommonResponse

/**
 * The lists are nullable so that a list that was never loaded (null) stays distinct from an empty
 * one after parceling: null writes a single 0 flag, while an empty list writes 1 and then a count
 * of 0.
 */
data class EditProfileViewState(
        var updateProfileFields: UpdateProfileFields = UpdateProfileFields(),
        var stateList: List<StateData>? = null,
        var cityList: List<CityData>? = null,
        var locationList: List<LocationData>? = null,
        var pinCodeList: List<PinCodeData>? = null
) : Parcelable {
    data class UpdateProfileFields(
            var userId: String? = null,
            var authority: String? = null,
            var city: String? = null,
            var phoneNo: String? = null,
            var countryCode: String? = null,
            var email: String? = null,
            var enabled: Boolean? = null,
            var firstName: String? = null,
            var lastName: String? = null,
            var address: String? = null,
            var pincode: String? = null,
            var postalCode: String? = null,
            var state: String? = null,
            var region: String? = null,
            var updateProfileResponse: CommonResponse? = null
    ) :Parcelable {
        /**
         * Reads values in exactly the order writeToParcel writes them. For enabled and
         * updateProfileResponse, a leading int of 0 means null and nothing more is read; otherwise
         * a second int follows (nonzero means true) or a nested CommonResponse.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) { parcel.readInt() != 0 } else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) CommonResponse.CREATOR.createFromParcel(parcel) else null })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(authority)
            parcel.writeString(city)
            parcel.writeString(phoneNo)
            parcel.writeString(countryCode)
            parcel.writeString(email)
            // Parcel has no writer for a nullable Boolean, so a presence flag comes first and then
            // the value: false writes 1 then 0, while null writes only 0.
            enabled?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(address)
            parcel.writeString(pincode)
            parcel.writeString(postalCode)
            parcel.writeString(state)
            parcel.writeString(region)
            // The nested response is written inline right after its flag. The incoming flags
            // argument is not passed on; 0 is used instead.
            updateProfileResponse?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: run {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UpdateProfileFields> {
            override fun createFromParcel(parcel: Parcel): UpdateProfileFields {
                return UpdateProfileFields(parcel)
            }

            override fun newArray(size: Int): Array<UpdateProfileFields?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * validate returns these fixed strings, so callers tell success from failure by comparing
         * the result with getNoneMessage.
         */
        class ValidationMessages{
            companion object {
                fun getFillAllFieldsMessage() : String = "Please fill all fields"
                fun getNoneMessage() : String = "None"
                fun getPasswordLengthMessage() : String = "Password length should be min 8 Characters"
            }
        }

        /**
         * The checks run in order and the first one that fails decides the message. Any of the
         * thirteen string fields being null or empty gives the fill-all message; enabled and
         * updateProfileResponse are never checked. Example: "+919876543210" fits Patterns.PHONE
         * but has length 13, so the length check rejects it.
         */
        fun validate() : String {
            return when {
                userId.isNullOrEmpty() ||
                        authority.isNullOrEmpty() ||
                        city.isNullOrEmpty() ||
                        phoneNo.isNullOrEmpty() ||
                        countryCode.isNullOrEmpty() ||
                        email.isNullOrEmpty() ||
                        firstName.isNullOrEmpty() ||
                        lastName.isNullOrEmpty() ||
                        address.isNullOrEmpty() ||
                        pincode.isNullOrEmpty() ||
                        postalCode.isNullOrEmpty() ||
                        state.isNullOrEmpty() ||
                        region.isNullOrEmpty() -> {
                    ValidationMessages.getFillAllFieldsMessage()
                }

                // This check is reached only after every field was found non-empty, so email and
                // phoneNo are non-null from here on.
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                    "Please enter a valid email address"
                }
                !Patterns.PHONE.matcher(phoneNo).matches() -> {
                    MobileFields.MobileErrors.invalidMobile()
                }
                // length counts every character, so spaces or dashes that Patterns.PHONE accepts
                // also count toward the required 10.
                phoneNo?.length != 10 -> {
                    MobileFields.MobileErrors.invalidMobile()
                }
                else -> {
                    ValidationMessages.getNoneMessage()
                }
            }
        }
    }

    /**
     * The write order is the fields first, then states, cities, locations and pin codes. Each list
     * is written as 1, its size and then its items, or as a single 0 when it is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        updateProfileFields.writeToParcel(parcel, 0)
        stateList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(i in it) {
                i.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        cityList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(i in it) {
                i.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        locationList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(i in it) {
                i.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        pinCodeList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for(i in it) {
                i.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditProfileViewState> {
        override fun createFromParcel(parcel: Parcel): EditProfileViewState {
            // The nested fields must be read first, because writeToParcel wrote them first;
            // reading them later would shift every later value.
            val temp = UpdateProfileFields.createFromParcel(parcel)
            var tempStateList : ArrayList<StateData> ?= null
            if(parcel.readInt() != 0 ) {
                val tempStateLis = mutableListOf<StateData>()
                // The stored count decides how many items are read. A count of 0 gives an empty
                // but non-null list, which keeps the difference between an empty and a missing
                // list.
                var n = parcel.readInt()
                while(n != 0) {
                    tempStateLis.add(StateData.CREATOR.createFromParcel(parcel))
                    n--
                }
                tempStateList = tempStateLis as ArrayList<StateData>
            }
            var tempCityList : ArrayList<CityData> ?= null
            if(parcel.readInt() != 0 ) {
                val tempCitylis = mutableListOf<CityData>()
                var n = parcel.readInt()
                while(n != 0) {
                    tempCitylis.add(CityData.createFromParcel(parcel))
                    n--
                }
                tempCityList = tempCitylis as ArrayList<CityData>
            }
            var tempLocationList : ArrayList<LocationData> ?= null
            if(parcel.readInt() != 0 ) {
                val tempLocationlis = mutableListOf<LocationData>()
                var n = parcel.readInt()
                while(n != 0) {
                    tempLocationlis.add(LocationData.createFromParcel(parcel))
                    n--
                }
                tempLocationList = tempLocationlis as ArrayList<LocationData>
            }
            var tempPinCodeList : ArrayList<PinCodeData> ?= null
            if(parcel.readInt() != 0 ) {
                val tempPincodelis = mutableListOf<PinCodeData>()
                var n = parcel.readInt()
                while(n != 0) {
                    tempPincodelis.add(PinCodeData.CREATOR.createFromParcel(parcel))
                    n--
                }
                tempPinCodeList = tempPincodelis as ArrayList<PinCodeData>
            }
            // Lists whose flag was 0 stay null here, so the rebuilt state matches the written one
            // field for field.
            return EditProfileViewState(
                    updateProfileFields = temp,
                    stateList = tempStateList,
                    cityList = tempCityList,
                    locationList = tempLocationList,
                    pinCodeList = tempPinCodeList
                    )
        }

        /**
         * Required by Parcelable.Creator; the array's slots start out null.
         */
        override fun newArray(size: Int): Array<EditProfileViewState?> {
            return arrayOfNulls(size)
        }
    }
}
