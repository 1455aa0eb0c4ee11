/*
 * Shows a list of MyProductData items in a RecyclerView using three row layouts, chosen per item
 * from its status. Each holder fills its text views, loads the product icon through the shared
 * Glide RequestManager, and forwards row taps to ProductClickListener. submitList diffs the
 * current list against the new one, matching rows by serial number and then by content, and only
 * then swaps the list and dispatches updates. The two AMC rows can expand and collapse a detail
 * section, and they keep that state in the item's own expanded flag, so it survives rebinding.
 */
package app.extendedwarranty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExtendedWarrantyItemBinding as ElementExtendedWarrantyActiveBinding
import app.binding.ElementExtendedWarrantyBinding
import app.binding.ElementExtendedWarrantyInProgressBinding
import app.common.setDateText
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.repo.model.response.myProduct.MyProductData
import com.bumptech.glide.RequestManager

/**
 * interaction receives every row tap, and requestManager is the Glide loader that all three
 * holders use for icons.
 */
class ExtendedWarrantyAdapter(
    private val interaction: ProductClickListener,
    private val requestManager: RequestManager
) : RecyclerView.Adapter<ExtendedWarrantyAdapter.BaseViewHolder>() {
    /**
     * Only submitList replaces this list, and view type, bind and count all read from it, so it
     * must hold the new data before any update is dispatched.
     */
    private var products: List<MyProductData> = emptyList()

    companion object {
        // View type ids that getItemViewType returns and onCreateViewHolder maps back to holders,
        // so the three values must stay distinct.
        const val PRODUCT_VIEW_TYPE = 0
        const val PRODUCT_AMC_VIEW_TYPE = 1
        const val PRODUCT_AMC_DETAIL_VIEW_TYPE = 2
    }

    // Status "A" and "P" pick the AMC layouts; anything else uses the plain product layout.
    override fun getItemViewType(position: Int): Int = if (products[position].status == null) {
        PRODUCT_VIEW_TYPE
    } else {
        // The match ignores case, so status "a" gives 1 and "p" gives 2, while a status such as
        // "X" falls to 0 just like null.
        when {
            products[position].status.equals("A", true) -> {
                PRODUCT_AMC_VIEW_TYPE
            }
            products[position].status.equals("P", true) -> {
                PRODUCT_AMC_DETAIL_VIEW_TYPE
            }
            else -> {
                PRODUCT_VIEW_TYPE
            }
        }
    }

    /**
     * The else branch covers type 2 and would also take any other value. Each binding is inflated
     * with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (viewType) {
            PRODUCT_VIEW_TYPE -> {
                ProductViewHolder(
                    ElementExtendedWarrantyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            PRODUCT_AMC_VIEW_TYPE -> {
                AmcViewHolder(
                    ElementExtendedWarrantyActiveBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                AmcDetailViewHolder(
                    ElementExtendedWarrantyInProgressBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
        holder.bind(products[position])

    /**
     * Calls the holder's unbind when the row leaves the screen; the unbind bodies of all three
     * holders are empty.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
    }

    /**
     * Computes the diff synchronously on the calling thread with move detection on. For example,
     * old serials [A,B] and new [B,C] give a removal of A and an insertion of C, and B is kept.
     * The callback captures both lists, so the diff still sees the old data after products is
     * replaced, and that replacement must come before dispatchUpdatesTo.
     */
    fun submitList(newList: List<MyProductData>) {
        val diffCallback =
            ProductDiffCallback(products, newList)
        val diffResult =
            DiffUtil.calculateDiff(diffCallback, true)
        products = newList
        diffResult.dispatchUpdatesTo(this@ExtendedWarrantyAdapter)
    }

    override fun getItemCount(): Int = products.size

    /**
     * Common base so the adapter binds any row type through one call.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(myProductData: MyProductData)
        abstract fun unbind()
    }

    /**
     * Each holder calls this with the item last bound to the tapped row.
     */
    interface ProductClickListener {
        fun onProductClick(product: MyProductData)
    }

    /**
     * Row for items whose status is null or is neither A nor P. It shows only the product fields
     * and the icon.
     */
    inner class ProductViewHolder(private val binding: ElementExtendedWarrantyBinding) :
        BaseViewHolder(binding.root),
        View.OnClickListener {
        /**
         * onClick reads this with !!, which relies on bind having run before the first tap.
         */
        private var currentProduct: MyProductData? = null

        init {
            // The listener is set once per holder and reads currentProduct at tap time, so it
            // follows whichever item was bound last.
            binding.root.setOnClickListener(this)
        }

        override fun bind(myProductData: MyProductData) {
            currentProduct = myProductData
            binding.serialNumberTv.text = myProductData.serialNo
            binding.modelNumberTv.text = myProductData.productModel
            binding.productCategoryTv.text = myProductData.productCategoryName
            // purchaseDate must be non-null for every shown item, or !! throws
            // NullPointerException.
            binding.purchaseDateTv.setDateText(myProductData.purchaseDate!!)
            // A null link loads the bundled default drawable, which also replaces any image left
            // over in the recycled ImageView.
            if (myProductData.productIconLink != null)
                requestManager
                    .load(myProductData.productIconLink)
                    .into(binding.imageView6)
            else
                requestManager
                    .load(R.drawable.default_image)
                    .into(binding.imageView6)
        }

        override fun onClick(view: View?) = interaction.onProductClick(currentProduct!!)

        override fun unbind() {}
    }

    /**
     * Row for status A items, using the binding imported under the
     * ElementExtendedWarrantyActiveBinding alias. It adds an AMC detail section that can be
     * expanded and collapsed.
     */
    inner class AmcViewHolder(private val binding: ElementExtendedWarrantyActiveBinding) :
        BaseViewHolder(binding.root),
        View.OnClickListener {
        private var currentProduct: MyProductData? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun bind(myProductData: MyProductData) {
            currentProduct = myProductData
            binding.serialNumberTv.text = myProductData.serialNo
            binding.modelNumberTv.text = myProductData.productModel
            binding.productCategoryTv.text = myProductData.productCategoryName
            binding.purchaseDateTv.setDateText(myProductData.purchaseDate!!)

            // Because the expanded flag lives on the item, a recycled holder restores each item's
            // own open or closed state on every bind.
            if (myProductData.expanded)
                expand()
            else
                collapse()

            // Both listeners are reassigned on every bind so they capture this bind's item. A
            // lambda from an earlier bind would otherwise flip the flag of whichever item the
            // holder showed before.
            binding.viewMore.setOnClickListener {
                myProductData.expanded = true
                expand()
            }

            binding.viewLess.setOnClickListener {
                collapse()
                myProductData.expanded = false
            }

            // Only amcStatusTxt is forced visible here, and expand or collapse decides the rest.
            // amcStartDate and amcEndDate must be non-null whenever status is set.
            if (myProductData.status != null) {
                binding.amcStatusTxt.visibility = View.VISIBLE
                binding.amcStatusTxt.text = myProductData.amcStatus
                binding.amcInvoiceNo.text = myProductData.amcInvoiceNo
                binding.amcRefNoTxt.text = myProductData.amcRefNo
                binding.amcDescTV.text = myProductData.amcDesc
                binding.amcStartDateTxt.setDateText(myProductData.amcStartDate!!)
                binding.amcEndDateTxt.setDateText(myProductData.amcEndDate!!)
            } else {
                collapse()
            }

            if (myProductData.productIconLink != null)
                requestManager
                    .load(myProductData.productIconLink)
                    .into(binding.productImage)
            else
                requestManager
                    .load(R.drawable.default_image)
                    .into(binding.productImage)
        }

        override fun onClick(view: View?) = interaction.onProductClick(currentProduct!!)

        override fun unbind() {}

        /**
         * Hides the ten AMC detail views. The viewMore and viewLess buttons swap only when
         * currentProduct has a status, which needs bind to set currentProduct before calling this.
         */
        fun collapse() {
            binding.amcInvoiceNo.visibility = View.GONE
            binding.amcRefNoTxt.visibility = View.GONE
            binding.amcDescTV.visibility = View.GONE
            binding.amcStartDateTxt.visibility = View.GONE
            binding.amcEndDateTxt.visibility = View.GONE
            binding.materialTextView12.visibility = View.GONE
            binding.materialTextView13.visibility = View.GONE
            binding.materialTextView14.visibility = View.GONE
            binding.materialTextView15.visibility = View.GONE
            binding.materialTextView11.visibility = View.GONE
            if (currentProduct?.status != null) {
                binding.viewMore.visibility = View.VISIBLE
                binding.viewLess.visibility = View.GONE
            }
        }

        /**
         * Shows the same ten views that collapse hides and swaps viewMore for viewLess under the
         * same status check.
         */
        fun expand() {
            binding.amcInvoiceNo.visibility = View.VISIBLE
            binding.amcRefNoTxt.visibility = View.VISIBLE
            binding.amcDescTV.visibility = View.VISIBLE
            binding.amcStartDateTxt.visibility = View.VISIBLE
            binding.amcEndDateTxt.visibility = View.VISIBLE
            binding.materialTextView12.visibility = View.VISIBLE
            binding.materialTextView13.visibility = View.VISIBLE
            binding.materialTextView14.visibility = View.VISIBLE
            binding.materialTextView15.visibility = View.VISIBLE
            binding.materialTextView11.visibility = View.VISIBLE
            if (currentProduct?.status != null) {
                binding.viewMore.visibility = View.GONE
                binding.viewLess.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Row for status P items, with the same fields, date requirements and expand or collapse logic
     * as AmcViewHolder, but on the in-progress layout with the icon in imageView6.
     */
    inner class AmcDetailViewHolder(private val binding: ElementExtendedWarrantyInProgressBinding) :
        BaseViewHolder(binding.root),
        View.OnClickListener {
        private var currentProduct: MyProductData? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun bind(myProductData: MyProductData) {
            currentProduct = myProductData
            binding.serialNumberTv.text = myProductData.serialNo
            binding.modelNumberTv.text = myProductData.productModel
            binding.productCategoryTv.text = myProductData.productCategoryName
            binding.purchaseDateTv.setDateText(myProductData.purchaseDate!!)

            if (myProductData.expanded)
                expand()
            else
                collapse()

            binding.viewMore.setOnClickListener {
                myProductData.expanded = true
                expand()
            }

            binding.viewLess.setOnClickListener {
                collapse()
                myProductData.expanded = false
            }

            if (myProductData.status != null) {
                binding.amcStatusTxt.visibility = View.VISIBLE
                binding.amcStatusTxt.text = myProductData.amcStatus
                binding.amcInvoiceNo.text = myProductData.amcInvoiceNo
                binding.amcRefNoTxt.text = myProductData.amcRefNo
                binding.amcDescTV.text = myProductData.amcDesc
                binding.amcStartDateTxt.setDateText(myProductData.amcStartDate!!)
                binding.amcEndDateTxt.setDateText(myProductData.amcEndDate!!)
            } else {
                collapse()
            }

            if (myProductData.productIconLink != null)
                requestManager
                    .load(myProductData.productIconLink)
                    .into(binding.imageView6)
            else
                requestManager
                    .load(R.drawable.default_image)
                    .into(binding.imageView6)
        }

        override fun onClick(view: View?) = interaction.onProductClick(currentProduct!!)

        override fun unbind() {}

        fun collapse() {
            binding.amcInvoiceNo.visibility = View.GONE
            binding.amcRefNoTxt.visibility = View.GONE
            binding.amcDescTV.visibility = View.GONE
            binding.amcStartDateTxt.visibility = View.GONE
            binding.amcEndDateTxt.visibility = View.GONE
            binding.materialTextView11.visibility = View.GONE
            binding.materialTextView12.visibility = View.GONE
            binding.materialTextView13.visibility = View.GONE
            binding.materialTextView14.visibility = View.GONE
            binding.materialTextView15.visibility = View.GONE
            if (currentProduct?.status != null) {
                binding.viewMore.visibility = View.VISIBLE
                binding.viewLess.visibility = View.GONE
            }
        }

        fun expand() {
            binding.amcInvoiceNo.visibility = View.VISIBLE
            binding.amcRefNoTxt.visibility = View.VISIBLE
            binding.amcDescTV.visibility = View.VISIBLE
            binding.amcStartDateTxt.visibility = View.VISIBLE
            binding.amcEndDateTxt.visibility = View.VISIBLE
            binding.materialTextView11.visibility = View.VISIBLE
            binding.materialTextView12.visibility = View.VISIBLE
            binding.materialTextView13.visibility = View.VISIBLE
            binding.materialTextView14.visibility = View.VISIBLE
            binding.materialTextView15.visibility = View.VISIBLE
            if (currentProduct?.status != null) {
                binding.viewMore.visibility = View.GONE
                binding.viewLess.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both lists are fixed at construction, so replacing products afterwards does not change what
     * the diff compares.
     */
    inner class ProductDiffCallback(
        private val oldList: List<MyProductData>,
        private val newList: List<MyProductData>
    ) : DiffUtil.Callback() {

        /**
         * Rows are identified by serialNo, so two items with equal serial numbers, including both
         * null, count as the same row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].serialNo == newList[newItemPosition].serialNo

        override fun getOldListSize(): Int = oldList.size

        /**
         * Uses MyProductData equality. A matching row whose contents differ is reported as a
         * change and rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getNewListSize(): Int = newList.size
    }
}
