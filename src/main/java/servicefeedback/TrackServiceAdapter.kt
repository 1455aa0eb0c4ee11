/*
 * Lists tracked service requests, loads each product image through Glide, and makes each row's
 * action button read "Feedback" or "Cancel", or hides it, based on status, rnaNo and
 * isFeedbackDone. New lists go through an AsyncListDiffer, which compares old and new off the main
 * thread and reports the differences to AdapterUpdateCallback. After each list is applied it calls
 * interaction.onListUpdated. Clicks go to TrackServiceInteraction, and the button's current label
 * decides whether a click means cancel or feedback.
 */
package servicefeedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrackServiceItemBinding as ElementTrackServiceBinding
import com.bumptech.glide.RequestManager
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.trackService.TrackServiceModelData

class TrackServiceAdapter constructor(
    private val interaction: TrackServiceInteraction,
    private val requestManager: RequestManager
): RecyclerView.Adapter<TrackServiceAdapter.TrackServiceViewHolder>() {

    private val diffCallback = TrackServiceDiffCallback()

    /**
     * differ owns the displayed list: onBindViewHolder and getItemCount read differ.currentList,
     * so data must arrive through submitList.
     */
    private val differ = AsyncListDiffer(AdapterUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    inner class TrackServiceViewHolder constructor(private val binding:ElementTrackServiceBinding): RecyclerView.ViewHolder(
        binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.feedbackTv.setOnClickListener(this)
        }

        // This is set on every bindItem and read by onClick, which can only fire on a row that has
        // been bound.
        lateinit var trackServiceModelData: TrackServiceModelData

        fun bindItem(data:TrackServiceModelData){
            trackServiceModelData = data
            binding.ticketNumberTv.text = data.ticketNumber
            binding.modelNumber.text = data.productModel
            binding.statusTv.text = data.status
            // The button is made visible on every bind because a recycled row may still be GONE.
            // When status is null, no branch below runs, and the label stays as onViewRecycled or
            // the layout left it.
            binding.feedbackTv.visibility = View.VISIBLE
            data.status?.let { status ->

                if (status.equals("Repair Complete",true)) {
                    // if service status ==  repair complete then show feedback button
                    binding.feedbackTv.text = "Feedback"
                } else {
                    // An example: with status "In Progress", an rnaNo of "R1" hides the button,
                    // while a null or blank rnaNo shows "Cancel".
                    if (!data.rnaNo.isNullOrBlank()) {
                        // if service status !=  repair complete and rna no != null hide button
                        binding.feedbackTv.visibility = View.GONE
                    }else if (status.equals("Repair Cancelled",true)) {
                        // if service status ==  repair cancelled then hide button
                        binding.feedbackTv.visibility = View.GONE
                    }else {
                        // otherwise show cancel button
                        binding.feedbackTv.visibility =  View.VISIBLE
                        binding.feedbackTv.text = "Cancel"
                    }
                }

                // A null isFeedbackDone leaves the choice above unchanged. Only "Repair Complete"
                // together with true hides the button; for example, "Repair Complete" with false
                // keeps "Feedback".
                data.isFeedbackDone?.let {feedbackDone ->
                    // after submitting feedback for particular service feedback button will be hidden
                    if (status.equals("Repair Complete",true)
                            && feedbackDone) {
                        binding.feedbackTv.visibility = View.GONE
                    }
                }
            }

            // A null icon link loads the bundled default_image instead, so a reused row never
            // keeps another item's picture.
            data.productIconLink?.let {
                requestManager
                    .load(it)
                    .into(binding.imageView6)
            } ?: requestManager
                .load(R.drawable.default_image)
                .into(binding.imageView6)






        }

        fun showCancelButton() {
            binding.feedbackTv.text = "Cancel"
            binding.feedbackTv.visibility =View.VISIBLE
        }

        override fun onClick(view: View?) {
            if (view == binding.root) {
                interaction.onItemClicked(trackServiceModelData)

            } else if (view == binding.feedbackTv) {

                // The label set in bindItem or showCancelButton acts as the row's state; the
                // comparison ignores case, and any other label counts as feedback.
                if (binding.feedbackTv.text.toString().equals("Cancel",true)) {
                    interaction.onCancelClicked(trackServiceModelData)
                } else {
                    interaction.onFeedbackClicked(trackServiceModelData)
                }

            }

        }




    }

    override fun onBindViewHolder(holder: TrackServiceViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
        viewType: Int): TrackServiceViewHolder {
                return TrackServiceViewHolder(
                    ElementTrackServiceBinding.inflate(
                        LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * Resetting to a visible "Cancel" gives bindItem a known starting point, which matters when
     * status is null and bindItem changes nothing.
     */
    override fun onViewRecycled(holder: TrackServiceViewHolder) {
        super.onViewRecycled(holder)
        // reset the button to its default state before reuse
        holder.showCancelButton()
    }

    fun submitList(list: List<TrackServiceModelData>?) {
        // toList copies the list, so later changes the caller makes to its own list do not disturb
        // the diff. A null list passes straight through, and the differ then shows an empty list.
        val list = list?.let { it.toList() }
        // The callback runs only after the differ has committed the new list, so onListUpdated
        // sees the updated rows.
        differ.submitList(list) {
            interaction.onListUpdated()
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    class TrackServiceDiffCallback: DiffUtil.ItemCallback<TrackServiceModelData>() {

        override fun areItemsTheSame(
            oldItem: TrackServiceModelData,
            newItem: TrackServiceModelData
        ): Boolean {
            // Two rows count as the same item only when the whole objects are equal.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TrackServiceModelData,
            newItem: TrackServiceModelData
        ): Boolean {
            // Contents are judged on ticketNumber alone, so a change to any other field of a
            // matched item is not reported as a change.
            return oldItem.ticketNumber == newItem.ticketNumber

        }

    }

    /**
     * Inserts and removals redraw every row, while moves and content changes are passed on by
     * position.
     */
    class AdapterUpdateCallback constructor(private val adapter: TrackServiceAdapter):ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition,toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position,count,payload)
        }

    }

    interface TrackServiceInteraction {
        fun onListUpdated()

        fun onFeedbackClicked(trackServiceData: TrackServiceModelData)

        fun onCancelClicked(trackServiceData: TrackServiceModelData)

        fun onItemClicked(trackServiceData: TrackServiceModelData)
    }

}
