package com.telbenor.serviceindia.utils.imageutil

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The image view of the crop_image layout (CropImageBinding). */
class CropImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
