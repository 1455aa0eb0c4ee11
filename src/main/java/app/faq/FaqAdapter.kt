/*
 * Shows FaqData items in a RecyclerView, each row with a heading and an answer rendered from HTML
 * with clickable links, in either a collapsed or an expanded view. onBindViewHolder hands each
 * item to FaqViewHolder.bind, which sets the texts, picks which views are visible and wires the
 * toggle buttons. The expanded flag is stored on the FaqData object itself, so a later bind of the
 * same object restores the view the user left. When a holder is recycled, its visibility is set
 * again from the last item it was bound to.
 */
package app.faq

import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FaqElementBinding as ElementFaqBinding
import app.common.LinkClickMovementMethod
import com.telbenor.serviceindia.repo.model.master.faq.FaqData

class FaqAdapter : ListAdapter<FaqData, FaqAdapter.FaqViewHolder>(FaqDiffCallback()) {

    /**
     * Holds one row; currentFaq is set only by bind, so refreshExpandedState must not run before
     * the first bind.
     */
    inner class FaqViewHolder(val binding: ElementFaqBinding) : RecyclerView.ViewHolder(binding.root) {
        private var currentFaq: FaqData? = null

        fun bind(faq: FaqData) {
            currentFaq = faq
            binding.heading.text = faq.questionHeading

            val htmlText = Html.fromHtml(faq.answer)
            // The URL spans are read from the HTML result before Linkify runs, so they can be put
            // back afterwards.
            val spans = htmlText.getSpans(0, htmlText.length, URLSpan::class.java)
            val sb = SpannableString(htmlText)
            Linkify.addLinks(sb, Linkify.ALL)
            // Linkify replaces existing URL spans, so the ones from the HTML are set again
            for (span in spans) {
                // Start and end are read from htmlText; the offsets match in sb because sb is
                // built from the same text.
                sb.setSpan(span, htmlText.getSpanStart(span), htmlText.getSpanEnd(span), 0)
            }

            // Both views get the same text, and only the visibility below decides whether the
            // short or the large one is shown.
            binding.descriptionTV.text = sb
            binding.descriptionLargeTV.text = sb
            binding.descriptionTV.movementMethod = LinkMovementMethod.getInstance()
            binding.descriptionLargeTV.movementMethod = LinkClickMovementMethod.create(binding.root.context)

            if (faq.expanded) {
                binding.viewMore.visibility = View.GONE
                binding.viewLess.visibility = View.VISIBLE
                binding.descriptionTV.visibility = View.GONE
                binding.descriptionLargeTV.visibility = View.VISIBLE
            } else {
                binding.viewMore.visibility = View.VISIBLE
                binding.viewLess.visibility = View.GONE
                binding.descriptionTV.visibility = View.VISIBLE
                binding.descriptionLargeTV.visibility = View.GONE
            }

            binding.viewMore.setOnClickListener {
                binding.viewMore.visibility = View.GONE
                binding.viewLess.visibility = View.VISIBLE
                binding.descriptionTV.visibility = View.GONE
                binding.descriptionLargeTV.visibility = View.VISIBLE
                // Writing the flag back onto the item keeps the expanded state when the row is
                // bound again.
                faq.expanded = true
            }
            binding.viewLess.setOnClickListener {
                faq.expanded = false
                binding.viewMore.visibility = View.VISIBLE
                binding.viewLess.visibility = View.GONE
                binding.descriptionTV.visibility = View.VISIBLE
                binding.descriptionLargeTV.visibility = View.GONE
            }
        }

        fun refreshExpandedState() {
            if (currentFaq!!.expanded) {
                binding.viewMore.visibility = View.GONE
                binding.viewLess.visibility = View.VISIBLE
                binding.descriptionTV.visibility = View.GONE
                binding.descriptionLargeTV.visibility = View.VISIBLE
            } else {
                binding.viewMore.visibility = View.VISIBLE
                binding.viewLess.visibility = View.GONE
                binding.descriptionTV.visibility = View.VISIBLE
                binding.descriptionLargeTV.visibility = View.GONE
            }
        }
    }

    private class FaqDiffCallback : DiffUtil.ItemCallback<FaqData>() {
        override fun areItemsTheSame(oldItem: FaqData, newItem: FaqData): Boolean {
            // The id decides whether two entries are the same row, so a changed answer with the
            // same id is treated as an update rather than a move.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FaqData, newItem: FaqData): Boolean {
            // This relies on FaqData's equals; a row is rebound only when this returns false.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = ElementFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faq = currentList[position]
        holder.bind(faq)
    }

    fun submitFaqList(faqList: List<FaqData>?) {
        // toList copies the list, so ListAdapter sees a new instance and diffs it even when the
        // caller changed and resubmitted its own list; null clears the adapter.
        submitList(if (faqList != null) faqList.toList() else null)
    }

    override fun onViewRecycled(holder: FaqViewHolder) {
        super.onViewRecycled(holder)
        // Visibility is reset from the flag on the last bound item.
        holder.refreshExpandedState()
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
