/*
 * Holds registration username, mobile, email, password and confirmation as nullable strings that
 * Parcelize writes into a Parcel and restores.
 */
package app.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerProfileFields(
    private var registration_username: String? = null,
    private var registration_mobile: String? = null,
    private var registration_email: String? = null,
    private var registration_password: String? = null,
    private var registration_confirm_password: String? = null
) : Parcelable
