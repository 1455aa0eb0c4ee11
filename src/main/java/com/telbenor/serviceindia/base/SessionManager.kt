/*
 * Holds the signed-in user and static data as observable LiveData, and keeps a few session flags
 * in SharedPreferences through one shared editor. UI code observes userLiveData and
 * staticDataLiveData. setUser and setStaticData write them directly and must run on the main
 * thread. setUserValue and setStaticDataValue hop to the main dispatcher, so they can be called
 * from background work. logout runs on the IO dispatcher and always ends by clearing the user
 * through setUserValue, and stored JSON is parsed with Gson, with failures turned into null.
 */
package com.telbenor.serviceindia.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.repo.model.request.staticData.StaticData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SessionManager(
    val sharedPrefsEditor: SharedPreferences.Editor,
    private val sharedPreferences: SharedPreferences,
    private val application: Application
) {
    private val tag = "AppDebug"
    @get:JvmName("userLiveData") val userLiveData = MutableLiveData<User?>()
    @get:JvmName("staticDataLiveData") val staticDataLiveData = MutableLiveData<StaticData?>()

    fun setFirstLoginDone() {
        // "no" marks first login as done, while clearFirstLogin and logout reset the key to an
        // empty string, which also matches getFirstLogin's default when the key is missing.
        this.sharedPrefsEditor.putString("firstlogin", "no")
        this.sharedPrefsEditor.commit()
    }
    fun clearFirstLogin() {
        this.sharedPrefsEditor.putString("firstlogin", "")
        this.sharedPrefsEditor.commit()
    }

    fun getFirstLogin(): String? {

        return this.sharedPreferences.getString("firstlogin", "")
    }

    fun getAfterLogin(): String? {
        // Falls back to "home" when the key is absent, and no method in this class writes this
        // key.
        return this.sharedPreferences.getString("afterlogin", "home")
    }

    fun getUserLiveData(): LiveData<User?> {
        return userLiveData
    }

    fun getStaticDataLiveData(): LiveData<StaticData?> {
        return staticDataLiveData
    }

    fun getPreviousAuthUser(): User? {
        val json = sharedPreferences.getString("previous_auth_user", "")
        // Any Gson parsing failure is swallowed and reported as null, so callers must handle a
        // null user.
        try {
            return Gson().fromJson(json, User::class.java)
        } catch (e: Exception) {
        }
        return null
    }
    fun getStaticData(): StaticData? {
        val json = sharedPreferences.getString("static_data", "")
        try {
            return Gson().fromJson(json, StaticData::class.java)
        } catch (e: Exception) {
        }
        return null
    }
    fun setStaticData(data: StaticData?) {
        // Compared with equals so an identical value does not re-notify observers; setValue
        // requires the main thread.
        if (staticDataLiveData.value != data) {
            staticDataLiveData.value = data
        }
    }

    fun setUser(user: User?) {
        if (userLiveData.value != user) {
            userLiveData.value = user
        }
    }

    fun isConnectedToInternet(): Boolean {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, activeNetworkInfo is null, the !! throws, and the catch
        // logs it and returns false.
        return try {
             connectivityManager.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
            Log.e(tag, "isConnectedToTheInternet: " + e.message)
            false
        }
    }

    fun updateUser(newValue: User) {
        setUserValue(newValue)
    }

    fun logout() {
        Log.d(tag, "logout: ")
        // Runs off the main thread, which is why finally clears the user through setUserValue
        // rather than setUser.
        CoroutineScope(Dispatchers.IO).launch() {
            try {
                sharedPrefsEditor.putString("firstlogin", "")
                sharedPrefsEditor.commit()
           // With no user set, !! throws and the generic catch handles it, while a user with a
           // null id takes the CancellationException branch; either way finally still clears the
           // user.
           var userid =   userLiveData.value!!.userId
                if (userid != null) {
                    // Writing null removes the stored previous-user key.
                    sharedPrefsEditor.putString("previous_auth_user", null)
                    sharedPrefsEditor.commit()
                    val previousUser = getPreviousAuthUser()
                    Log.e(tag, "previousUser: " + previousUser!!.firstName)

                } else {
                    throw CancellationException("Token Error. Logging out user.")
                }
            } catch (e: CancellationException) {
                Log.e(tag, "logout: " + e.message)
                if (e.message != null) Log.e(tag, "logout: " + e.message)

            } catch (e: Exception) {
                Log.e(tag, "logout: " + e.message)
                Log.e(tag, "logout: " + null + "\n" + e.message)
            } finally {
                Log.d(tag, "logout:finally")
                setUserValue(null)
            }
        }
    }

    fun setUserValue(user: User?) {
            // The assignment is posted to the main dispatcher, so it happens asynchronously, and a
            // read of userLiveData.value right after this call may still see the old value.
            GlobalScope.launch(Dispatchers.Main) {
            if (userLiveData.value != user) {
                userLiveData.value = user
            }
        }
    }
    fun setStaticDataValue(data: StaticData?) {
            GlobalScope.launch(Dispatchers.Main) {

            if (staticDataLiveData.value != data) {
                staticDataLiveData.value = data
            }
        }
    }

}
