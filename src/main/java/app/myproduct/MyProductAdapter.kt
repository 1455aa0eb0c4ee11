/*
 * Shows MyProductData items in a RecyclerView list. ListAdapter keeps the current list and diffs
 * each new one with DiffCallback. onCreateViewHolder inflates one item binding per holder, and
 * onBindViewHolder hands the item at each position to ViewHolder.bind. Each holder remembers the
 * product it last bound and passes it to an Interaction callback when one of its five clickable
 * views is tapped.
 */
package app.myproduct

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import app.binding.MyProductItemBinding as ElementMyProductBinding
import app.common.setDateText
import com.bumptech.glide.RequestManager

class MyProductAdapter(
    private val interaction: Interaction,
    private val requestManager: RequestManager
) : ListAdapter<MyProductData, MyProductAdapter.ViewHolder>(
    DiffCallback()
) {

    inner class ViewHolder(
        private val binding: ElementMyProductBinding,
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        /**
         * Set by bind and read by onClick. It stays null until the first bind, so a click before
         * then would fail on the !! in onClick.
         */
        private var product: MyProductData? = null

        init {
            binding.extendedWarrantyContainer.setOnClickListener(this)
            binding.erequestServiceContainer.setOnClickListener(this)
            binding.userMannualContainer.setOnClickListener(this)
            binding.deleteIv.setOnClickListener(this)
            binding.viewInvoiceTv.setOnClickListener(this)
        }

        fun bind(item: MyProductData) = with(binding) {
            product = item
            SerialNumber.text = item.serialNo
            modelNumber.text = item.productModel
            productCategory.text = item.productCategoryName
            // purchaseDate must be non-null, because a null value throws before the rest of the
            // row is filled.
            purchaseDate.setDateText(item.purchaseDate!!)
            // Both branches load into imageView6, so a recycled holder never keeps the previous
            // product's icon.
            if (item.productIconLink != null) {
                requestManager.load(item.productIconLink)
                    .into(imageView6)
            } else {
                requestManager.load(R.drawable.default_image)
                    .into(imageView6)
            }
            // Reset to VISIBLE first because holders are reused. The link is then hidden when
            // invoices is null or empty, so it shows only when there is at least one invoice.
            viewInvoiceTv.visibility = View.VISIBLE
            item.invoices?.let {
                if (it.isEmpty()) {
                    viewInvoiceTv.visibility = View.GONE
                }
            } ?: run {
                viewInvoiceTv.visibility = View.GONE
            }
        }

        /**
         * Each view passes the last bound product on: extendedWarrantyContainer to onDetailClick,
         * erequestServiceContainer to onImageClick, userMannualContainer to onWarrantyClick,
         * deleteIv to onServiceRequestClick and viewInvoiceTv to onInvoiceClick.
         */
        override fun onClick(v: View?): Unit = with(binding) {
            when (v) {
                extendedWarrantyContainer -> {
                    interaction.onDetailClick(product!!)
                }
                erequestServiceContainer -> {
                    interaction.onImageClick(product!!)
                }
                userMannualContainer -> {
                    interaction.onWarrantyClick(product!!)
                }
                deleteIv -> {
                    interaction.onServiceRequestClick(product!!)
                }
                viewInvoiceTv -> {
                    interaction.onInvoiceClick(product!!)
                }
            }
        }
    }


    private class DiffCallback : DiffUtil.ItemCallback<MyProductData>() {

        override fun areItemsTheSame(oldItem: MyProductData, newItem: MyProductData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MyProductData, newItem: MyProductData): Boolean {
            return oldItem.serialNo == newItem.serialNo
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ElementMyProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(currentList[position])
    }

    /**
     * A null list clears the adapter; otherwise a copy is submitted. ListAdapter ignores a list
     * that is the same instance as its current one, so later edits to the caller's list would not
     * be diffed.
     */
    fun submitProducts(list: List<MyProductData>?) {
        submitList(list?.let { it.toList() })
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    interface Interaction {
        fun onWarrantyClick(item: MyProductData)
        fun onServiceRequestClick(item: MyProductData)
        fun onInvoiceClick(item: MyProductData)
        fun onDetailClick(item: MyProductData)
        fun onImageClick(item: MyProductData)
    }


}
