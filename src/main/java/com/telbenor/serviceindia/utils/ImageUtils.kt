package com.telbenor.serviceindia.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Camera capture into a file of the app, and reading a picture back as a bitmap.
 */
object ImageUtils {

    /**
     * The bitmap of the picture at uri, or null when it cannot be read.
     */
    fun getBitmap(context: Context?, uri: Uri): Bitmap? {
        return try {
            context?.contentResolver?.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Opens the camera for the fragment, which gets the result in onActivityResult under
     * requestCode. Returns the path of the file the camera writes the picture to.
     */
    fun captureImage(fragment: Fragment, requestCode: Int): String? {
        val context = fragment.requireContext()
        val file = File.createTempFile(
            "IMG_" + System.currentTimeMillis() + "_", ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        val uri = FileProvider.getUriForFile(context, "com.telbenor.serviceindia", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.startActivityForResult(intent, requestCode)
        return file.absolutePath
    }
}
