/*
 * Shows feedback questions in a RecyclerView and writes each answer straight back into the
 * ServiceFeedback object it belongs to, so the caller's list ends up holding the answers. Each
 * item's type.type picks the row: POINT gives a rating bar, TEXT gives an input under a heading,
 * and any other value gives a text area that uses the heading as its hint. updateQuestions
 * replaces the whole list with items built from question data and redraws every row. Each holder
 * detaches its listener before filling its views and reattaches it afterwards, so a bind never
 * writes its own values back into an answer.
 */
package servicefeedback

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PointFeedbackItemBinding as ElementPointFeedbackBinding
import app.binding.ElementTextAreaFeedbackBinding
import app.binding.ElementTextFeedbackBinding
import com.telbenor.serviceindia.repo.model.master.feedbackQues.FeedbackQuesData
import com.telbenor.serviceindia.repo.model.request.feedback.ServiceFeedback
import com.telbenor.serviceindia.ui.home.trackService.TrackServiceType

/**
 * items is the caller's own list: answers are changed in place, and updateQuestions clears and
 * refills it, so the caller sees both.
 */
class FeedbackAdapter constructor(val items: ArrayList<ServiceFeedback>):RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder>() {

    abstract class FeedbackViewHolder constructor(itemView:View):RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(activeTroubleshootData: ServiceFeedback)
    }

    override fun onBindViewHolder(holder: FeedbackViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * The row type is the item's type.type value, which onCreateViewHolder compares against
     * TrackServiceType values.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackViewHolder {
        val holder:FeedbackViewHolder
        // A viewType that matches neither POINT nor TEXT falls through to the text-area layout.
        when {
            viewType == TrackServiceType.POINT.type -> {
                val binding = ElementPointFeedbackBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                holder = PointViewHolder(binding)
            }
            viewType == TrackServiceType.TEXT.type -> {
                val binding = ElementTextFeedbackBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                holder = TextViewHolder(binding)
            }
            else -> {
                val binding = ElementTextAreaFeedbackBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                holder = TextAreaViewHolder(binding)
            }
        }

        return holder
    }

    inner class PointViewHolder constructor(private val binding: ElementPointFeedbackBinding):FeedbackViewHolder(binding.root),
        View.OnClickListener {
        init {
           binding.root.setOnClickListener(this)
        }

        override fun bindItem(activeTroubleshootData: ServiceFeedback) {
            binding.heading.text = activeTroubleshootData.questionHeading
            // The listener is cleared first because it still holds the previously bound item;
            // setting the rating with it attached would write this item's rating into that old
            // item.
            binding.ratingBar.setOnRatingBarChangeListener(null)
            // A null answer, or one that does not parse as a number, shows 0 stars; for example,
            // "3.5" shows three and a half.
            binding.ratingBar.rating = activeTroubleshootData.answer?.toFloatOrNull() ?: 0f
            // The rating is stored as Float.toString, so four stars becomes "4.0", which the line
            // above parses back on rebind.
            binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                activeTroubleshootData.answer = rating.toString()
            }
        }

        override fun onClick(p0: View?) {

        }

    }

    inner class TextViewHolder constructor(private val binding: ElementTextFeedbackBinding):FeedbackViewHolder(binding.root) {

        /**
         * This is the item the watcher writes into. Only bindItem sets it.
         */
        var feedback: ServiceFeedback? = null
            private set

        private val watcher: TextWatcher = object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(char: CharSequence?, start: Int, p2: Int, p3: Int) {

                // The !! holds because the watcher is attached only at the end of bindItem, after
                // feedback has been set.
                feedback!!.answer = char.toString()
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        }

        override fun bindItem(activeTroubleshootData: ServiceFeedback){
                // The watcher is removed so that setText below does not fire it; otherwise a null
                // answer would be rewritten as an empty string merely by binding.
                binding.answerTxt.removeTextChangedListener(watcher)
                this.feedback = activeTroubleshootData
                binding.headingTxt.text = activeTroubleshootData.questionHeading
                binding.answerTxt.setText(activeTroubleshootData.answer)
                binding.answerTxt.addTextChangedListener(watcher)
        }

    }

    inner class TextAreaViewHolder constructor(private val binding:ElementTextAreaFeedbackBinding):FeedbackViewHolder(
        binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }
        var feedback: ServiceFeedback? = null
            private set

        private val watcher: TextWatcher = object :TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(char: CharSequence?, start: Int, p2: Int, p3: Int) {
                feedback!!.answer = char.toString()
            }

            override fun afterTextChanged(p0: Editable?) {}

        }

        override fun bindItem(activeTroubleshootData: ServiceFeedback) {
            binding.answerTxt.removeTextChangedListener(watcher)
            this.feedback = activeTroubleshootData
            // Unlike the TEXT row, this row has no separate heading; the question appears only as
            // the hint while the field is empty.
            binding.answerTxt.hint = activeTroubleshootData.questionHeading
            binding.answerTxt.setText(activeTroubleshootData.answer)
            binding.answerTxt.addTextChangedListener(watcher)

        }

        override fun onClick(p0: View?) {

        }

    }

    fun updateQuestions(data:List<FeedbackQuesData>) {

        // Clearing discards every answer typed so far, because the new items are built fresh from
        // the question data.
        items.clear()
        for (item in data) {
            items.add(ServiceFeedback("",item.id,item.feedbackQuesType,item.id,item.isActive,item.questionHeading,item.sequence))
        }
        // The whole list is replaced, so every row is rebound rather than being updated by
        // position.
        notifyDataSetChanged()
    }



}
