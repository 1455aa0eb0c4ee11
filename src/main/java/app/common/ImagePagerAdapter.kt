/*
 * Builds each page on demand as a full-size image view that fits the picture inside it, and
 * removes that view when the pager lets the page go.
 */
package app.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.RequestManager

/**
 * One page per image link: each page is an image view that the request manager loads the link into.
 */
class ImagePagerAdapter(
    private val requestManager: RequestManager,
    private val images: List<String>
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    /**
     * Compares by identity, because instantiateItem returns the added view itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Glide loads asynchronously, so the view is added first and filled in later.
        requestManager.load(images[position]).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
