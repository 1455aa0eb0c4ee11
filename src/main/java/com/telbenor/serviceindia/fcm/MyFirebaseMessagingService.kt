/*
 * Turns incoming Firebase data messages into status-bar notifications. onMessageReceived copies
 * the title, message, link and type keys into fields and then calls showNotification, which reads
 * the message field back, so the two must run in that order. showNotification registers a
 * high-importance channel on Android O and later and picks the tap target from the user saved in
 * shared preferences. It may then download the link as a large icon, and it posts under a fresh id
 * from an atomic counter.
 */
package com.telbenor.serviceindia.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.BaseApplication
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.repo.model.User
import com.telbenor.serviceindia.ui.auth.AuthActivity
import com.telbenor.serviceindia.ui.home.HomeActivity
import com.telbenor.serviceindia.utils.MediaType
import java.io.IOException
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * incrementAndGet makes the first id 1, then 2, and so on, so a new notification does not
     * replace an earlier one. The count restarts with each new service instance.
     */
    private val notificationIdCounter = AtomicInteger(0)
    private var title = ""
    private var message = ""
    private var notificationType = ""
    private var link = ""
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationChannel: NotificationChannel? = null
    private lateinit var notificationManager: NotificationManager
    private lateinit var pendingIntent: PendingIntent
    lateinit var sessionManager: SessionManager

    /**
     * The cast requires the Application class to be BaseApplication; any other class throws
     * ClassCastException before injection runs.
     */
    override fun onCreate() {
        super.onCreate()
        (application as BaseApplication).appComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        var data: Map<String, String>? = null
        try {
            data = remoteMessage.data
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // A key absent from this message leaves its field as an earlier message on this instance
        // set it, or empty if there was none. For example, a message with only a title keeps the
        // previous link and type.
        if (data!!.containsKey("title")) {
            title = data["title"]!!
        }
        if (data.containsKey("message")) {
            message = data["message"]!!
        }
        if (data.containsKey("link")) {
            link = data["link"]!!
        }
        if (data.containsKey("type")) {
            notificationType = data["type"]!!
        }

        Log.e("onMessageReceived: ", remoteMessage.toString())
        showNotification(title, message, link, notificationType)
    }

    /**
     * Only a fixed text is logged; this method does not store or send the token.
     */
    override fun onNewToken(mToken: String) {
        super.onNewToken(mToken)
        Log.e("TOKEN", "New FCM token received")
    }

    private fun getNotificationIcon(): Int {
        return R.mipmap.ic_launcher
    }


    // show notification on the status bar.
    private fun showNotification(
        title: String?,
        message: String?,
        link: String?,
        type: String?
    ) {

        // get the notification manager.
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // checking if android version is at least oreo(API 26) or not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //channel id, channel name and importance
            notificationChannel = NotificationChannel(
                "my_channel_id_01",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )


            //set notification channel description
            notificationChannel?.description = this.message

            // enable vibration for notification channel.
            notificationChannel?.enableVibration(true)

            val audioAttributes =
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

            // create the notification channel
            notificationManager?.createNotificationChannel(notificationChannel!!)

        }

        // The file name and key must match where the signed-in user is saved as JSON. A missing
        // key yields the default, which Gson parses to a null user, so taps go to login.
        val preferences =
            applicationContext.getSharedPreferences(
                "Lg_preferences",
                Context.MODE_PRIVATE
            )
        val userAuthGson: String? = preferences.getString("previous_auth_user", "")
        val previousUser: User? = Gson().fromJson(userAuthGson, User::class.java)

            // No saved user (logout removes it) or a blank userId means nobody is signed in, so
            // the tap goes to login. Otherwise it deep-links to the notification screen inside the
            // home graph.
            pendingIntent = if (previousUser?.userId.isNullOrBlank()) {

                // open the login screen from the notification
                NavDeepLinkBuilder(this)
                    .setComponentName(AuthActivity::class.java)
                    .setGraph(R.navigation.auth_navigation)
                    .setDestination(R.id.navLogin)
                    .createPendingIntent()
            } else {

                // open the notification screen from the notification
                NavDeepLinkBuilder(this)
                    .setComponentName(HomeActivity::class.java)
                    .setGraph(R.navigation.home_navigation)
                    .setDestination(R.id.navNotification)
                    .createPendingIntent()
            }


        Log.e("ImageLINK: ", link!!)

        // passing inputs to the notification builder.
        notificationBuilder = NotificationCompat.Builder(this, "my_channel_id_01")
        // The builder's channel id must equal the id of the channel created above; on Android O
        // and later, a notification on an unregistered channel is not shown.
        notificationBuilder!!.setContentTitle(title).setSmallIcon(getNotificationIcon())
            .setContentText(this.message) // message for notification
            .setAutoCancel(true) // clear notification after click
            .setContentIntent(pendingIntent!!)
            .setSmallIcon(getNotificationIcon())
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(this.message)
            ) // Allow the content text to be larger.


        // IMAGE and VIDEO both load the link as the large icon; every other parsed type posts text
        // only.
        when (parseNotificationType(type!!)) {
            MediaType.IMAGE -> applyImageUrl(notificationBuilder!!, link)
            MediaType.VIDEO -> applyImageUrl(notificationBuilder!!, link)

            // Empty as of now
            MediaType.DOC -> { }
            MediaType.TEXT -> {}
            else -> {}
        }

        // Posting waits for the optional image download, so a slow link delays the notification
        // until that download finishes or fails.
        notificationManager.notify(nextNotificationId(), notificationBuilder!!.build())
    }

    private fun nextNotificationId(): Int {
        return notificationIdCounter.incrementAndGet()
    }

    // download the image at fileUrl and set it as the large icon; null when it can't be loaded.
    fun applyImageUrl(mBuilder: NotificationCompat.Builder, fileUrl: String): NotificationCompat.Builder? {
        // runBlocking holds the calling thread while the IO dispatcher fetches the image, so the
        // builder already carries the icon when showNotification posts it. The builder is changed
        // in place, and showNotification ignores the return value.
        return runBlocking {
            val image = withContext(Dispatchers.IO) {
                // MalformedURLException is an IOException, so a link such as "abc" yields null and
                // the notification is posted without a large icon. decodeStream also gives null
                // for data it cannot decode.
                try {
                    val url = URL(fileUrl)
                    url.openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }
            }
            image?.let { mBuilder.setLargeIcon(it) }
        }
    }

    /**
     * Matching is exact and case-sensitive: "IMAGE" gives IMAGE and "VIDEO LINK" gives VIDEO,
     * while "image" or any unknown text falls back to TEXT.
     */
    fun parseNotificationType(notificationType: String): MediaType {
        when (notificationType) {
            "IMAGE" -> return MediaType.IMAGE
            "PDF/DOC" -> return MediaType.DOC
            "VIDEO LINK" -> return MediaType.VIDEO
            "TEXT" -> return MediaType.TEXT
            else -> return MediaType.TEXT
        }

        return MediaType.TEXT
    }
}
