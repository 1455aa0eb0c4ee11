/*
 * Wraps one nullable User so Parcelize can carry it in a Parcel.
 */
package app.auth

import android.os.Parcelable
import com.telbenor.serviceindia.repo.model.User
import kotlinx.parcelize.Parcelize

@Parcelize
data class FcmFields(
    private var user: User? = null
) : Parcelable
