/*
 * Shows MyProductData rows in a RecyclerView, with serial number, model, category, purchase date
 * and an icon loaded through Glide. Callers replace the data with submitList, which diffs the old
 * list against the new one and dispatches only the changes. Rows are matched by serialNo and
 * compared by equality. Tapping a row hands the item last bound to that holder to the
 * OnItemClickListener.
 */
package service.request

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ElementRequestServiceBinding
import app.common.setDateText
import com.bumptech.glide.RequestManager
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData

class ProductAdapter(
    private val interaction: OnItemClickListener,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    /**
     * Replaced only through submitList, and empty at first, so getItemCount is 0 until the first
     * list arrives.
     */
    private var products: List<MyProductData> = emptyList()

    interface OnItemClickListener {
        fun onItemClick(myProductData: MyProductData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ElementRequestServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int {
        return products.size
    }

    fun submitList(products: List<MyProductData>) {
        val oldList = this.products
        val diffResult = DiffUtil.calculateDiff(DiffCallback(oldList, products))
        // The diff is computed against the old list before the swap, and the swap comes before
        // dispatch, so the notified positions match what onBindViewHolder reads.
        this.products = products
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ViewHolder(
        private val binding: ElementRequestServiceBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set on every bind, so a recycled holder reports the item it currently shows.
         */
        private var productData: MyProductData? = null

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(myProductData: MyProductData) {
            productData = myProductData
            binding.serialNumberTv.text = myProductData.serialNo
            binding.modelNumberTv.text = myProductData.productModel
            binding.productCategoryTv.text = myProductData.productCategoryName
            // Requires purchaseDate to be non-null; a null date throws when the row binds.
            binding.purchaseDateTv.setDateText(myProductData.purchaseDate!!)
            if (myProductData.productIconLink != null) {
                requestManager.load(myProductData.productIconLink)
                    .into(binding.icon)
            } else {
                requestManager
                    .load(R.drawable.default_image)
                    .into(binding.icon)
            }
        }

        override fun onClick(view: View?) {
            interaction.onItemClick(productData!!)
        }
    }

    inner class DiffCallback(
        private val oldList: List<MyProductData>,
        private val newList: List<MyProductData>
    ): DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by serialNo, so an item with the same serial but a changed model is
            // rebound in place rather than removed and inserted.
            return oldList[oldItemPosition].serialNo == newList[newItemPosition].serialNo
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
