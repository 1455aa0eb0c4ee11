/*
 * Displays a list of notification records in a RecyclerView, choosing one of four row layouts from
 * each record's media type. ListAdapter diffs each submitted list with NotificationDiffCallback.
 * getItemViewType reads the media type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder passes the record to that holder's bind. Clicks are reported back through
 * NotificationInteraction with the holder's current adapter position, while document rows also
 * observe the record's download state and are reset when recycled.
 */
package notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DocNotificationItemBinding as ElementDocNotificationBinding
import app.binding.ImageNotificationElementBinding as ElementImageNotificationBinding
import app.binding.NotificationItemBinding as ElementNotificationBinding
import app.binding.VideoNotificationItemBinding as ElementVideoNotificationBinding
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.notification.NotificationResponseData
import com.telbenor.serviceindia.utils.MediaType
import com.bumptech.glide.RequestManager

/**
 * requestManager loads pictures for image and video rows, and viewLifecycleOwner scopes the
 * LiveData observers that document rows register, so those observers stop when that lifecycle is
 * destroyed.
 */
class NotificationAdapter(
    private val interaction: NotificationInteraction,
    private val requestManager: RequestManager,
    val viewLifecycleOwner: LifecycleOwner
) : ListAdapter<NotificationResponseData, NotificationAdapter.NotificationViewHolder>(
    NotificationDiffCallback()
) {
    /**
     * The common base lets onBindViewHolder and onViewRecycled treat all four row kinds alike;
     * resetProgress does nothing except in DocViewHolder.
     */
    abstract class NotificationViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {
        abstract fun bind(data: NotificationResponseData)
        abstract fun resetProgress()
    }

    inner class TextViewHolder(private val binding: ElementNotificationBinding) :
        NotificationViewHolder(binding.root) {
        /**
         * Text rows only fill subject and message and register no click listener.
         */
        override fun bind(data: NotificationResponseData) {
            binding.subject.text = data.subject
            binding.message.text = data.msg
        }

        override fun resetProgress() {
        }
    }

    inner class ImageViewHolder(private val binding: ElementImageNotificationBinding) :
        NotificationViewHolder(binding.root) {
        override fun bind(data: NotificationResponseData) {
            binding.subject.text = data.subject
            binding.message.text = data.msg

            // The listener captures this bind's record but reads bindingAdapterPosition when
            // clicked, so the reported position follows later moves in the list.
            binding.image.setOnClickListener {
                interaction.onItemClick(data, bindingAdapterPosition)
            }

            // A null link falls back to the bundled default image; loading into the same ImageView
            // also replaces any earlier request made for this reused view.
            if (data.urlLink != null) {
                requestManager.load(data.urlLink)
                    .into(binding.image)
            } else {
                requestManager.load(R.drawable.default_image)
                    .into(binding.image)
            }

        }

        override fun resetProgress() {
        }
    }

    inner class DocViewHolder(val binding: ElementDocNotificationBinding) :
        NotificationViewHolder(binding.root) {
        /**
         * Holds the record this holder currently shows, so observers registered by earlier binds
         * can tell that their record is no longer on screen.
         */
        private var boundData: NotificationResponseData? = null

        override fun bind(data: NotificationResponseData) {
            boundData = data
            binding.subjectText.text = data.subject
            binding.messageText.text = data.msg

            binding.materialTextView14.setOnClickListener {
                interaction.onItemClick(data, bindingAdapterPosition)
            }

            // These observers are tied to viewLifecycleOwner rather than to this holder, so each
            // acts only while this holder still shows its item. The indeterminate flag decides
            // whether the progress or the fileSizeDownloded observer updates progressCount.
            data.intermediateProgress.observe(viewLifecycleOwner, {
                // The check compares references, so a different record object with equal contents
                // still counts as stale here.
                if (boundData !== data) return@observe
                it?.apply {
                    binding.progressBar.isIndeterminate = this
                }
            })
            data.progress.observe(viewLifecycleOwner, {
                if (boundData !== data) return@observe
                it?.apply {
                    // A percentage is shown only in determinate mode; for example, a value of 42
                    // sets the bar to 42 and the text to "42%".
                    if (!binding.progressBar.isIndeterminate) {
                        binding.progressBar.progress = this
                        binding.progressCount.text = this.toString() + "%"
                    }
                }
            })
            data.fileSizeDownloded.observe(viewLifecycleOwner, {
                if (boundData !== data) return@observe
                it?.apply {
                    // In indeterminate mode no percentage is known, so the text shows the
                    // downloaded-size string instead.
                    if (binding.progressBar.isIndeterminate) {
                        binding.progressCount.text = this
                    }
                }
            })
            data.loading.observe(viewLifecycleOwner, {
                if (boundData !== data) return@observe
                it?.apply {
                    // While loading, the download label is swapped for the progress layout; when
                    // loading ends the label comes back.
                    if (this) {
                        binding.materialTextView14.visibility = View.GONE
                        binding.progressLayout.visibility = View.VISIBLE
                    } else {
                        binding.progressLayout.visibility = View.GONE
                        binding.materialTextView14.visibility = View.VISIBLE
                    }
                }
            })
        }

        /**
         * Restores the idle look so that a reused holder does not show progress left over from the
         * row it displayed before.
         */
        override fun resetProgress() {
            binding.progressLayout.visibility = View.GONE
            binding.materialTextView14.visibility = View.VISIBLE
        }

    }

    inner class VideoViewHolder(private val binding: ElementVideoNotificationBinding) :
        NotificationViewHolder(binding.root) {
        override fun bind(data: NotificationResponseData) {
            binding.subjectTxv.text = data.subject
            binding.messageTxv.text = data.msg

            // The whole video row is clickable, not just the thumbnail.
            binding.root.setOnClickListener {
                interaction.onItemClick(data, bindingAdapterPosition)
            }

            // Any exception here is swallowed, so binding never fails on a bad link.
            try {
                // Thumbnail URL built from the video link
                val videoId = data.urlLink?.removePrefix("//https://youtu.be/")
                // The link with the prefix removed becomes the id in the thumbnail address; when
                // urlLink is null this string is built but never used, because the else branch
                // loads the default image.
                val image = "http://img.youtube.com/vi/$videoId/0.jpg"
                if (data.urlLink != null) {
                    requestManager.load(image)
                        .into(binding.imageView6)
                } else {
                    requestManager.load(R.drawable.default_image)
                        .into(binding.imageView6)
                }
            } catch (e: Exception) {
            }
        }

        override fun resetProgress() {
        }
    }

    /**
     * Passing null clears the list, and a non-null list is copied before submission.
     */
    fun setNotifications(list: List<NotificationResponseData>?) {
        submitList(list?.let { it.toList() })
    }

    private class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationResponseData>() {

        /**
         * Rows with matching ids count as the same item, so DiffUtil can report moves and changes
         * instead of a removal followed by an insertion.
         */
        override fun areItemsTheSame(
            oldItem: NotificationResponseData,
            newItem: NotificationResponseData
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: NotificationResponseData,
            newItem: NotificationResponseData
        ): Boolean {
            // Equality decides whether an item that matched by id needs rebinding.
            return oldItem == newItem
        }
    }

    interface NotificationInteraction {
        fun onItemClick(item: NotificationResponseData, position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationAdapter.NotificationViewHolder {
        // Each media type gets its own layout, and any unrecognized type falls back to the text
        // layout, so an unknown type still renders.
        if (viewType == MediaType.TEXT.type) {
            val binding =
                ElementNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return TextViewHolder(binding)
        } else if (viewType == MediaType.IMAGE.type) {
            val binding =
                ElementImageNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ImageViewHolder(binding)
        } else if (viewType == MediaType.DOC.type) {
            val binding =
                ElementDocNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return DocViewHolder(binding)
        } else if (viewType == MediaType.VIDEO.type) {
            val binding =
                ElementVideoNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return VideoViewHolder(binding)
        } else {
            val binding =
                ElementNotificationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return TextViewHolder(binding)
        }
    }

    /**
     * Only document rows change visibility in response to download state, so only they need
     * resetting before reuse.
     */
    override fun onViewRecycled(holder: NotificationViewHolder) {
        super.onViewRecycled(holder)
        if (holder is DocViewHolder) {
            holder.resetProgress()
        }
    }


    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * The media type's int code serves as the view type, which matches the comparisons made in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].mediaType.type
    }

    override fun getItemCount() = currentList.size


}
