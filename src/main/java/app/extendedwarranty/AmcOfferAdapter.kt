/*
 * Shows a list of extended-warranty offers, each row with its plan text and net pay amount, and
 * reports the tapped offer to the listener. updateItems replaces the list and lets DiffUtil
 * compute the row changes. It matches rows by amcType, then compares whole objects to decide
 * whether a row must rebind. Each view holder keeps the offer it last bound, so its click handler
 * can hand that object back.
 */
package app.extendedwarranty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ElementAmcOfferBinding
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceDataListObj

class AmcOfferAdapter(private val interaction: OnOfferClickListener) :
    RecyclerView.Adapter<AmcOfferAdapter.AmcOfferViewHolder>() {

    private var items: List<AMCPriceDataListObj> = emptyList()

    inner class AmcOfferViewHolder(private val binding: ElementAmcOfferBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var amcPriceDataListObj: AMCPriceDataListObj? = null

        init {
            binding.root.setOnClickListener(this)
        }
        fun bind(offer: AMCPriceDataListObj) {
            // Stored before the views update, so a later click returns this exact offer.
            amcPriceDataListObj = offer

            try {
                // If amcPriceData is null the plan text is already set and the price is cleared
                // below.
                binding.amcPlanText.text = amcPriceDataListObj!!.warrantyExtension
                binding.amcPriceText.text = amcPriceDataListObj!!.amcPriceData!!.netPayAmt.toString()
            } catch (e: Exception) {
                // incomplete price data leaves the price empty
                binding.amcPriceText.text = ""
            }
        }

        override fun onClick(view: View?) {
            // Relies on bind having run first; the field is null until then.
            interaction.onOfferClick(amcPriceDataListObj!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmcOfferViewHolder {
        val binding = ElementAmcOfferBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AmcOfferViewHolder(binding)
    }

    fun updateItems(newList: List<AMCPriceDataListObj>) {
        val oldList = items
        // The new list is assigned before dispatching, so getItemCount and onBindViewHolder
        // already see it while the updates are applied.
        items = newList
        // true enables move detection, so old [A,B] and new [B,A] with distinct amcType values are
        // reported as a move rather than a remove plus an insert.
        val diffResult = DiffUtil.calculateDiff(OfferDiffCallback(oldList, newList), true)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class OfferDiffCallback(
        private val oldList: List<AMCPriceDataListObj>,
        private val newList: List<AMCPriceDataListObj>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].amcType == newList[newItemPosition].amcType
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses equals of the item class; a false result rebinds the row in place.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AmcOfferViewHolder, position: Int) {
        holder.bind(items[position])
    }

    interface OnOfferClickListener {
        fun onOfferClick(offer: AMCPriceDataListObj)
    }
}
