/*
 * Closed set of requests the edit-profile screen hands to its view model: one profile update
 * carrying every editable field, plus state, city, location and pin-code lookups narrowed by the
 * ids chosen so far.
 */
package editprofile

/**
 * The requests the edit-profile screen sends to EditProfileViewModel.
 */
sealed class EditProfileStateEvent {

    /**
     * All sixteen fields are nullable, and the event itself checks none of them.
     */
    data class UpdateProfile(
        val userId: String?,
        val authority: String?,
        val cityId: String?,
        val clientMobNo: String?,
        val country: String?,
        val email: String?,
        val fFreezed: Boolean?,
        val fName: String?,
        val lName: String?,
        val clientAddress: String?,
        val pincodeString: String?,
        val pincode: String?,
        val stateCityString: String?,
        val regionCodeString: String?,
        val stateRegionId: String?,
        val regionId: String?
    ) : EditProfileStateEvent()

    /**
     * A plain class rather than an object, so each instance is distinct and compares by identity.
     */
    class RequestStates : EditProfileStateEvent()

    data class RequestState(
        val stateId: String
    ) : EditProfileStateEvent()

    data class RequestByStateAndCity(
        val stateId: String,
        val cityId: String
    ) : EditProfileStateEvent()

    data class RequestPinCodes(
        val stateId: String,
        val cityId: String,
        val locationId: String
    ) : EditProfileStateEvent()

    class PendingData : EditProfileStateEvent()
}
