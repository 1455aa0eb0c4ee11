/*
 * Shows one product, taken from the navigation arguments, and drives a chain of requests through
 * the view model. First the warranty statuses and extensions are loaded. Next, a price is asked
 * for each AMC plan, one plan at a time. On Proceed, a purchase request is sent, then the payment
 * screen opens, then a transaction inquiry goes out, and finally a status update is sent to the
 * server. Results return through the base class's hooks, where handleFailure picks the next step
 * by the response tag, and through the dataState and viewState observers attached in
 * onViewCreated. pricesRequested keeps the price chain idle until this screen has built its own
 * plan list.
 */
package com.telbenor.serviceindia.ui.home.extendedWarranty

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ExtendedWarrantyDetailFragmentBinding
import app.common.AppConstants
import app.common.convertPineDate
import app.common.showDialog
import app.common.toast
import app.event.AppEvent
import app.extendedwarranty.ExtendedWarrantyDetailFragmentArgs
import app.extendedwarranty.AmcOfferAdapter
import com.bumptech.glide.RequestManager
import com.pelnenix.sdk.PaymentLauncher
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.SessionManager
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.master.warrantyExtensions.WarrantyExtensionsData
import com.telbenor.serviceindia.repo.model.master.warrantyStatus.WarrantyStatusData
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceData
import com.telbenor.serviceindia.repo.model.response.amcPriceResponse.AMCPriceDataListObj
import com.telbenor.serviceindia.ui.home.BaseExtendedWarrantyDetailFragment
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import core.PaymentCallback
import search.OnSearchListener
import kotlin.math.roundToLong

/**
 * Extended warranty of one product: the warranty status and extension request, the AMC plans with
 * their prices, and the purchase of a plan through the payment screen, whose result is asked from
 * the gateway and sent to the server as the status update.
 */
@HomeScope
class ExtendedWarrantyDetailFragment(
    viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager,
    private val sessionManager: SessionManager
) : BaseExtendedWarrantyDetailFragment(viewModelFactory), AmcOfferAdapter.OnOfferClickListener,
    OnSearchListener, PaymentCallback {

    /**
     * Read lazily; every request below takes the product's id, model, purchase date and serial
     * number from here.
     */
    val productArgs: ExtendedWarrantyDetailFragmentArgs by navArgs()
    private lateinit var binding: ExtendedWarrantyDetailFragmentBinding

    // Set once this screen has its plans; a price left in the shared view model from an earlier
    // visit starts nothing before that.
    private var pricesRequested = false

    /**
     * A null or empty list still opens the dialog, just with nothing in it; the chosen item comes
     * back through onItemSelected because this fragment is set as the listener.
     */
    private fun showSearchDialog(list: List<Parcelable>?) {
        val data = Bundle()
        val searchList = arrayListOf<Parcelable>()
        if (!list.isNullOrEmpty()) searchList.addAll(list)
        data.putParcelableArrayList("SearchList", searchList)
        val smf = SmartSearchFragment()
        smf.arguments = data
        smf.setListener(this)
        smf.show(requireActivity().supportFragmentManager, "Dialog")
    }

    /** The plans' prices are asked one after another: the next plan without a price, if any. */
    private fun requestNextPrice() {
        if (!pricesRequested) return
        // Picks the first entry whose dataDownloaded is false. If every entry has its price, or
        // the list is null or empty, nothing is sent and the chain stops. Example: with three
        // plans and the first one priced, the second is requested; once its price arrives, the
        // dataState observer calls back here for the third.
        viewModel.viewState.value?.amcPriceDataList?.firstOrNull { !it.dataDownloaded }?.let { offer ->
            val product = productArgs.product
            viewModel.setStateEvent(
                AppEvent.GetAMCPriceEvent(
                    offer.amcType, product.productModel, product.id, product.purchaseDate,
                    product.serialNo, offer.warrantyExtension
                )
            )
        }
    }

    private fun submitWarrantyExtension() {
        // onItemSelected keeps the chosen items in the fields' tags; the shown text alone is not
        // enough, because the request needs each item's id.
        val warrantyStatus = binding.warrantyStatusEdt.tag as? WarrantyStatusData
        val warrantyExtension = binding.warrantyExtensionEdt.tag as? WarrantyExtensionsData
        if (warrantyStatus == null || warrantyExtension == null) {
            requireActivity().toast("Please select warranty status and extension.")
            return
        }
        val product = productArgs.product
        // With no user in the session, the user id and authority are sent as null.
        val user = sessionManager.userLiveData.value
        viewModel.setStateEvent(
            AppEvent.SubmitWarrantyExtensionEvent(
                product.id, product.productCategoryCode, product.productCategoryName, product.productModel,
                product.purchaseDate, product.serialNo, user?.userId, user?.authority,
                warrantyExtension.id, warrantyExtension.warrantyExtension,
                warrantyStatus.id, warrantyStatus.warrantyStatus
            )
        )
    }

    private fun purchase(price: AMCPriceData) {
        // Copies the shown quote into the purchase request field by field, with netPayAmt going in
        // as finalPayAmount; the answer comes back in handleFailure under amc_purchase, which
        // opens the payment screen.
        viewModel.setStateEvent(
            AppEvent.AMCPurchaseRequest(
                amcDiscount = price.amcDiscount,
                amcEndDate = price.amcEndDate,
                amcGroupId = price.amcGroupId,
                amcPrice = price.amcPrice,
                amcStartDate = price.amcStartDate,
                amcType = price.amcType,
                baseAmt = price.baseAmt,
                baseAmtWithTax = price.baseAmtWithTax,
                cessAmt = price.cessAmt,
                cessRate = price.cessRate,
                countLine = price.countLine,
                discountPercentage = price.discountPercentage,
                finalPayAmount = price.netPayAmt,
                lgTransactionId = price.lgTransactionId,
                mfgDate = price.mfgDate,
                modelCode = price.modelCode,
                productCode = price.productCode,
                productReffId = price.productReffId,
                purchaseDate = price.purchaseDate,
                requestId = price.requestId,
                serialNo = price.serialNo,
                state = price.state,
                taxAmt = price.taxAmt,
                taxRate = price.taxRate,
                technicalGrade = price.technicalGrade
            )
        )
    }

    /** The purchase is made: the payment screen takes the order (its id is the quote's requestId). */
    private fun launchPayment(price: AMCPriceData) {
        val params = hashMapOf(
            "ppc_MerchantID" to AppConstants.pineMerchantId.toString(),
            "ppc_Amount" to amountInPaise(price).toString(),
            "ppc_DIA_SECRET_TYPE" to AppConstants.pineSecretType,
            "ppc_DIA_SECRET" to AppConstants.pineSecret,
            "ppc_MerchantAccessCode" to AppConstants.pineMerchantAccessCode,
            "ppc_UniqueMerchantTxnID" to price.requestId.toString(),
            "ppc_TransactionType" to "1"
        )
        // The activity hosts the payment screen, and this fragment receives its outcome through
        // the PaymentCallback methods below.
        PaymentLauncher().launch(params, requireActivity(), 1, true, false, this)
    }

    /**
     * Converts rupees to paise, rounded to the nearest whole number: 1180.5 gives 118050, and
     * 99.999 gives 10000; a null netPayAmt gives 0. The launch and the status inquiry both call
     * this, so they send the same amount.
     */
    private fun amountInPaise(price: AMCPriceData) = ((price.netPayAmt ?: 0.0) * 100).roundToLong()

    /** After the payment screen: the gateway is asked how the order stands. */
    private fun requestTransactionStatus() {
        // Uses the price still held in viewState, and sends no inquiry if none is there. The
        // answer arrives in handleFailure under attemptGetServiceCharge.
        val price = viewModel.viewState.value?.amcPriceData ?: return
        viewModel.setStateEvent(
            AppEvent.DataEvent(
                AppConstants.pineMerchantId, amountInPaise(price), AppConstants.pineSecretType,
                AppConstants.pineSecret, AppConstants.pineMerchantAccessCode, price.requestId, 1
            )
        )
    }

    /** The gateway's answer goes to the server, which activates the plan once it is paid. */
    private fun submitPineStatus() {
        // Without the inquiry's answer in the view state, no update is sent.
        val response = viewModel.viewState.value?.transactionResponse ?: return
        viewModel.setStateEvent(
            AppEvent.PinStatusUpdateRequest(
                response.ppcAcquirerName,
                response.ppcAmount?.toDoubleOrNull(),
                response.ppcAuthCode,
                response.ppcCapturedAmount?.toDoubleOrNull(),
                sessionManager.userLiveData.value?.userId,
                response.ppcDIASECRET,
                response.ppcDIASECRETTYPE,
                response.ppcMerchantAccessCode,
                response.ppcMerchantID?.toIntOrNull(),
                response.ppcParentTxnResponseCode?.toIntOrNull(),
                response.ppcParentTxnResponseMessage,
                response.ppcParentTxnStatus?.toIntOrNull(),
                response.ppcPaymentMode?.toIntOrNull(),
                response.ppcPinePGTransactionID?.toIntOrNull(),
                response.ppcPinePGTxnStatus?.toIntOrNull(),
                response.ppcRefundedAmount?.toDoubleOrNull(),
                response.ppcRRN,
                convertPineDate(response.ppcTransactionCompletionDateTime),
                response.ppcTxnResponseCode?.toIntOrNull(),
                response.ppcTxnResponseMessage,
                response.ppcUniqueMerchantTxnID
            )
        )
    }

    private fun showPrice(price: AMCPriceData?) {
        // A null price hides the whole summary card, as happens before any plan is tapped after
        // onCreate has cleared the view model.
        if (price == null) {
            binding.cardView5.visibility = View.GONE
            return
        }
        binding.cardView5.visibility = View.VISIBLE
        binding.amcPlan.text = price.warrantyExtension
        // Only the text before T is shown; a value without T is shown whole.
        binding.amcStartDate.text = price.amcStartDate?.substringBefore("T")
        binding.amcEndDate.text = price.amcEndDate?.substringBefore("T")
        binding.amcAmount.text = price.amcPrice?.toString()
        binding.amcTax.text = price.taxAmt?.toString()
        binding.cess.text = price.cessAmt?.toString()
        binding.netPayAmount.text = price.netPayAmt?.toString()
    }

    private fun observeDataState() {
        // Each plan's price, once in, asks for the next one.
        viewModel.dataState.observe(viewLifecycleOwner, Observer { dataState ->
            dataState.data?.data?.peekContent()?.amcPriceData?.let {
                // Any data state that carries a price runs the chain again, and the chain moves on
                // only as entries are marked dataDownloaded.
                requestNextPrice()
            }
        })

        // Runs on each view state change. The cast holds because onViewCreated sets the adapter
        // before this observer is attached.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { viewState ->
            // The view model fills its entries in place: the adapter gets fresh ones, so rows whose price came are bound again.
            viewState.amcPriceDataList?.let {
                (binding.offersRv.adapter as AmcOfferAdapter).updateItems(it.map { o ->
                    AMCPriceDataListObj(o.amcPriceData, o.dataDownloaded, o.warrantyExtension, o.amcType)
                })
            }
            // The card shows whichever price viewState holds now.
            showPrice(viewState.amcPriceData)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives this screen: prices of another product are not shown here.
        viewModel.cancelActiveJobs()
        // The plan list and the price shown in the card are emptied before the view exists, so the
        // first view state this screen observes has neither.
        viewModel.clearAMCPriceDataObjList()
        viewModel.clearAMCPriceWithoutChain()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every handler below reads this binding, so none may run before onCreateView.
        binding = ExtendedWarrantyDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val product = productArgs.product
        binding.productCategory.text = product.productCategoryName
        binding.modelNumber.text = product.productModel
        binding.SerialNumber.text = product.serialNo
        // A product without an icon link shows the bundled default image instead.
        if (product.productIconLink != null) {
            requestManager.load(product.productIconLink).into(binding.imageView6)
        } else {
            requestManager.load(R.drawable.default_image).into(binding.imageView6)
        }

        binding.hamburger.setOnClickListener {
            findNavController().navigateUp()
        }
        // Set before observeDataState, so the viewState observer can cast and update it.
        binding.offersRv.adapter = AmcOfferAdapter(this)

        binding.warrantyStatusEdt.setOnClickListener {
            // While the list is null, a toast is shown instead; an empty list still opens an empty
            // dialog.
            viewModel.viewState.value?.warrantyStatusList?.let { list ->
                showSearchDialog(list)
            } ?: requireActivity().toast("No Data Found!!")
        }
        binding.warrantyExtensionEdt.setOnClickListener {
            viewModel.viewState.value?.warrantyExtensionList?.let { list ->
                showSearchDialog(list)
            } ?: requireActivity().toast("No Data Found!!")
        }
        binding.submitBtn.setOnClickListener {
            // Sends nothing unless both fields hold a selection.
            submitWarrantyExtension()
        }
        binding.proceed.setOnClickListener {
            // Does nothing when no price is shown; otherwise the shown quote is sent as a purchase
            // request.
            viewModel.viewState.value?.amcPriceData?.let { purchase(it) }
        }

        // The observers are attached before the first request goes out.
        observeDataState()
        // The warranty statuses come first, then the extensions (the plans), then their prices.
        viewModel.setStateEvent(AppEvent.RetryEvent)
    }

    override fun onWarrantyStatusLoaded() {
        viewModel.setStateEvent(AppEvent.LogoutEvent)
    }

    override fun onWarrantyExtensionsLoaded(list: List<WarrantyExtensionsData>) {
        // Each extension becomes a plan entry with no price yet, and a null name or AMC type
        // becomes an empty string. pricesRequested is set only after the list exists. An empty
        // extension list sends no price request.
        viewModel.initAMCPriceDataObjList(list.map {
            AMCPriceDataListObj(warrantyExtension = it.warrantyExtension ?: "", amcType = it.amcType ?: "")
        }.toMutableList())
        pricesRequested = true
        requestNextPrice()
    }

    override fun onOfferClick(offer: AMCPriceDataListObj) {
        val product = productArgs.product
        // Uses the same product fields as the chain, but sends the WithoutChain event for the
        // tapped plan alone.
        viewModel.setStateEvent(
            AppEvent.GetAMCPriceWithoutChainEvent(
                offer.amcType, product.productModel, product.id, product.purchaseDate,
                product.serialNo, offer.warrantyExtension
            )
        )
    }

    override fun onItemSelected(parcelable: Parcelable?) {
        // The two checks are independent, and any other type is ignored; each chosen item goes
        // into its field's tag for submitWarrantyExtension.
        if (parcelable is WarrantyStatusData) {
            binding.warrantyStatusEdt.setText(parcelable.warrantyStatus)
            binding.warrantyStatusEdt.tag = parcelable
        }
        if (parcelable is WarrantyExtensionsData) {
            binding.warrantyExtensionEdt.setText(parcelable.warrantyExtension)
            binding.warrantyExtensionEdt.tag = parcelable
        }
    }

    /** The back key leaves this screen. */
    fun handleBackPress(keyCode: Int): Boolean {
        // Only the back key is consumed; any other key returns false, so the caller handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findNavController().navigateUp()
            return true
        }
        return false
    }

    /**
     * The buttons become INVISIBLE rather than GONE, so they keep their space and can't be tapped
     * during a request.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.proceed.visibility = View.INVISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.proceed.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.VISIBLE
        }
    }

    override fun handleSuccess(event: Event<StateError>) {
        // When getContentIfNotHandled gives null, nothing happens. Toast and Dialog both show a
        // long toast, while None only logs.
        event.getContentIfNotHandled()?.let {
            when (it.response.type) {
                is ResponseType.Toast, is ResponseType.Dialog -> {
                    it.response.message?.let { message ->
                        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    Log.i(TAG, "handleStateError: ${it.response.message}")
                }
            }
        }
    }

    override fun handleFailure(event: Event<ResponseMessage>) {
        event.getContentIfNotHandled()?.let {
            // The response tag picks the next step of the purchase flow. A purchase answer opens
            // the payment screen with the shown quote, and an inquiry answer sends the status
            // update. The service request and status update answers show a dialog whose OK leaves
            // the screen. Any other tag is only logged.
            when (it.tag) {
                "attemptSubmitServiceAMCRequest", "pine_status_update" -> {
                    showDialog(requireContext(), it.message, "OK", {
                        findNavController().navigateUp()
                    }, null, {}, true, R.drawable.extended_warranty)
                }
                "amc_purchase" -> {
                    viewModel.viewState.value?.amcPriceData?.let { price -> launchPayment(price) }
                }
                // The transaction inquiry's answer.
                "attemptGetServiceCharge" -> {
                    submitPineStatus()
                }
                else -> {
                    Log.i(TAG, "handleStateResponse: ${it.message}")
                }
            }
        }
    }

    override fun onSuccess() {
        // Success from the payment screen only starts the gateway inquiry; nothing goes to the
        // server until that inquiry answers.
        requestTransactionStatus()
    }

    override fun onCancelled(code: Int, message: String?) {
        // Cancel, error and network failure only show their message, and a null message shows
        // nothing; none of them sends an inquiry.
        message?.let { requireActivity().toast(it) }
    }

    override fun onError(code: Int, message: String?) {
        message?.let { requireActivity().toast(it) }
    }

    override fun onNetworkError(code: Int, message: String?) {
        message?.let { requireActivity().toast(it) }
    }

    companion object {
        private const val TAG = "ExtendedWarrantyDetail"
    }
}
