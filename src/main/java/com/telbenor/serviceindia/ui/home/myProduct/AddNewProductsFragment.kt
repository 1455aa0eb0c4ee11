/*
 * Lets the user register a product by picking a category and then a model from searchable lists,
 * scanning or typing a serial number, choosing a purchase date no later than today, and taking up
 * to two photos before submitting. The chosen category and model objects and the purchase date
 * string live in the views' tags, and the photo paths live in fields; onSaveInstanceState writes
 * them into the bundle and onViewStateRestored reads them back and redraws the photos. Choosing a
 * category clears the model and asks the view model for that category's models. Submitting reads
 * the photo files on the IO dispatcher, encodes them as Base64, and then sends a
 * SubmitProductEvent from the main thread. Results arrive in handleSuccess and handleFailure, and
 * camera and scanner results arrive in onActivityResult, where they are told apart by request
 * code.
 */
package com.telbenor.serviceindia.ui.home.myProduct

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.master.model.ModelData
import com.telbenor.serviceindia.repo.model.master.productCategory.ProductCategoryData
import com.telbenor.serviceindia.ui.home.BaseProductFragment
import com.telbenor.serviceindia.utils.ContinuousCaptureActivity
import com.telbenor.serviceindia.utils.ImageUtils
import com.telbenor.serviceindia.utils.imageutil.ImageConversion
import com.telbenor.serviceindia.utils.smartsearch.SmartSearchFragment
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import app.binding.AddNewProductFragmentBinding
import app.common.showDialog
import app.common.toast
import app.productview.ProductViewState
import app.productview.ServiceEvent
import search.OnSearchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@HomeScope
class AddNewProductsFragment(viewModelFactory: ViewModelProvider.Factory) :
    BaseProductFragment(viewModelFactory), OnSearchListener {
    /**
     * Shared by submit and both photo buttons, so a tap on any of them within 1000 ms of the last
     * accepted tap on another is ignored.
     */
    private var lastClickTime: Long = 0
    /**
     * Path the camera was told to write to, set when a capture starts and moved into filePathOne
     * or filePathTwo once the result shows the file exists; it is saved in the bundle so a capture
     * that finishes after the fragment is rebuilt can still find its file.
     */
    private var currentPhotoPath: String? = null
    /**
     * Decoded photos, filled only while a submission is being prepared.
     */
    private var imgMap1: Bitmap? = null
    private var imgMap2: Bitmap? = null
    /**
     * Paths of accepted photos; null means that slot has no photo, and its Base64 field is then
     * not set by submission.
     */
    private var filePathOne: String? = null
    private var filePathTwo: String? = null
    private lateinit var _binding: AddNewProductFragmentBinding
    private val binding get() = _binding
    /**
     * Request codes that tell the two photo slots apart in onActivityResult; any other code goes
     * to the barcode result parser.
     */
    private val requestCodeOne = 1000
    private val requestCodeTwo = 1002
    /**
     * Stays empty when a slot has no photo or its bitmap cannot be decoded, so the submit event
     * gets an empty string for that image.
     */
    private var base64Image1: String = ""
    private var base64Image2: String = ""
    /**
     * Each value is written in its own try, so one failing key does not stop the rest; the keys
     * must match those read in onViewStateRestored. Model and category fall back to empty objects
     * when the tags hold no data object, so restoring always finds a parcelable under those keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
                filePathOne?.let {
                    outState.putString("filePathOne", it)
                }
                filePathTwo?.let {
                    outState.putString("filePathTwo", it)
                }

        try {
            currentPhotoPath?.let {
                outState.putString("currentPhotoPath", it)
            }
        }catch (e:Exception){
            Log.e("AddNewProducts","SerialNumber")

        }


        try {
            outState.putString("SerialNumber",binding.serialNoEdt.text.toString().trim())

        }catch (e:Exception){
            Log.e("AddNewProducts","SerialNumber")

        }

        try {
            // The tag is set to an empty string in onViewCreated, so this normally saves either
            // that empty string or the request-format date.
            if (binding.purchaseDateEdt.tag != null) {
                outState.putString("PurchaseDate", binding.purchaseDateEdt.tag.toString().trim())
            }
        }catch (e:Exception){
            Log.e("AddNewProducts","PurchaseDate")

        }
        try {
            outState.putParcelable("ModelData", binding.modelNoEdt.tag as? ModelData ?: ModelData())
        }catch (e:Exception){
            Log.e("AddNewProducts","ModelData")
        }
        try {
            outState.putParcelable("ProductCategory", binding.productCategoryEdt.tag as? ProductCategoryData ?: ProductCategoryData())
        }catch (e:Exception){
            Log.e("AddNewProducts","ProductCategory")

        }
    }




    /**
     * Wires every control. The category and model lists come from the view model's current state,
     * where null means not loaded yet.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A null list shows a toast instead; an empty but loaded list still opens the search
        // dialog.
        binding.productCategoryEdt.setOnClickListener {
            val productCategoryList = viewState?.productCategoryList
            if (productCategoryList != null) {
                showSearchDialog(productCategoryList)
            } else {
                requireActivity().toast("No Data Found!!")
            }
        }
        binding.modelNoEdt.setOnClickListener {
            val productModelList = viewState?.productModelList
            if (productModelList != null) {
                showSearchDialog(productModelList)
            } else {
                requireActivity().toast("No Data Found!!")
            }
        }
        binding.hamburger.setOnClickListener { findNavController().navigateUp() }

        // An empty tag marks that no date has been chosen; submission sends the tag's text, so
        // without a pick the date sent is empty.
        binding.purchaseDateEdt.tag = ""

        binding.purchaseDateEdt.setOnClickListener {

            // DateValidatorPointBackward.now() disables every day after today, so a purchase date
            // cannot be in the future.
            val constraintsBuilder = CalendarConstraints.Builder().apply {
                val validators: ArrayList<CalendarConstraints.DateValidator> = arrayListOf()
                validators.add(DateValidatorPointBackward.now())
                val validator = CompositeDateValidator.allOf(validators)
                this.setValidator(validator)
            }
            val materialDateBuilder = MaterialDatePicker.Builder.datePicker()
            materialDateBuilder.setCalendarConstraints(constraintsBuilder.build())
            val picker = materialDateBuilder.build()
            picker.addOnCancelListener { }

            picker.addOnPositiveButtonClickListener {
                // Shift the UTC selection back by the local offset so the stored value matches the picked day
                val tz = TimeZone.getDefault()
                // Uses the offset in effect at the picked date. MaterialDatePicker reports the pick
                // as UTC midnight in epoch millis. At UTC+05:30 the offset is 19,800,000 ms and negating it gives
                // -19,800,000.
                var offset = tz.getOffset(it)
                offset *= -1
                // After the shift, formatting in the device zone gives local midnight of the
                // picked day: at UTC+05:30, UTC midnight minus 19,800,000 ms is 18:30 UTC of the
                // previous day, which is 00:00 locally.
                val mFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val d = Date(it + offset)
                val reqData = mFormat.format(d)
                val mFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // The tag carries the full timestamp used in the request; the field text only
                // shows the day.
                binding.purchaseDateEdt.tag = reqData
                binding.purchaseDateEdt.setText(mFormat1.format(d).uppercase(Locale.getDefault()))
            }
            picker.show(parentFragmentManager, picker.toString())
        }


        // Ignores taps within 1000 ms of the last accepted tap so a double tap does not submit
        // twice.
        binding.submitBtn.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            // Replaces the button with the progress bar so it cannot be pressed again until the
            // main-thread block below restores it.
            setLoading(true)

            // File reads and Base64 encoding run off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {

                filePathOne?.let {
                    imgMap1 = ImageUtils.getBitmap(
                        context,
                        Uri.fromFile(File(it))
                    )
                    base64Image1 = imgMap1?.let { ImageConversion.BitmapToBase64(it) } ?: ""
                }
                filePathTwo?.let {
                    imgMap2 = ImageUtils.getBitmap(
                        context,
                        Uri.fromFile(File(it))
                    )
                    base64Image2 = imgMap2?.let { ImageConversion.BitmapToBase64(it) } ?: ""


                }
                (binding.productCategoryEdt.tag as? ProductCategoryData
                    ?: ProductCategoryData()).let { productCategoryData ->
                    val data = binding.modelNoEdt.tag as? ModelData ?: ModelData()
                Log.e("AddNewProducts", "onViewCreated: " + productCategoryData.productCategoryName
                                .toString() + "," + productCategoryData.producgCategoryCode
                                .toString() +","+ data.modelCode+","+
                        data.modelCode.toString() + "," + binding.serialNoEdt.text.toString()
                                    + "," + binding.purchaseDateEdt.tag.toString()
                        )

                    // Switches back to the main thread for the view update and the event dispatch;
                    // loading is cleared before the event is sent, not when the reply comes back.
                    launch(Dispatchers.Main) {
                        setLoading(false)

                        viewModel.setStateEvent(
                            ServiceEvent.SubmitProductEvent(
                                productCategoryData.productCategoryName,
                                productCategoryData.producgCategoryCode,
                                data.modelCode,
                                binding.serialNoEdt.text.toString(),
                                binding.purchaseDateEdt.tag.toString(),
                                base64Image1,
                                base64Image2
                            )
                        )
                    }
                }

                }
            }
        // captureImage returns the path the photo will be written to; it is held until
        // onActivityResult confirms the capture for slot one.
        binding.imagePick1.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()
            currentPhotoPath = ImageUtils.captureImage(this, requestCodeOne)

        }

        binding.imagePick2.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            currentPhotoPath = ImageUtils.captureImage(this, requestCodeTwo)
        }


        // Starts a barcode scan for the serial number; the result is handled in the last branch of
        // onActivityResult.
        binding.shapeableImageView2.setOnClickListener {
            checkCameraPermissionAndScan()
        }

        // Categories are requested with the fixed type "PRODUCT" every time the view is created.
        fetchProductCategories()
    }

    /**
     * Runs after onViewCreated, so the restored values replace the empty date tag set there.
     * getString returns null for a missing key; for the photo paths, that null fails at !!, the
     * exception is caught, and the slot stays without a photo.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            try {
                val modelData = it.getParcelable<ModelData>("ModelData") ?: ModelData()
                binding.modelNoEdt.tag= modelData
            }catch (e:Exception){
                Log.e("AddNewProducts","ModelData")
            }

            try {

                val productCategory = it.getParcelable<ProductCategoryData>("ProductCategory") ?: ProductCategoryData()
                binding.productCategoryEdt.tag =  productCategory
            }catch (e:Exception){
                Log.e("AddNewProducts","ProductCategory")

            }

            try {
                binding.serialNoEdt.setText(it.getString("SerialNumber"))
               }catch (e:Exception){
                Log.e("AddNewProducts","ProductCategory")

            }

            try {
                binding.purchaseDateEdt.tag  = it.getString("PurchaseDate")
            }catch (e:Exception){
                Log.e("AddNewProducts","ProductCategory")
            }

            try {
                currentPhotoPath = it.getString("currentPhotoPath")

            }catch (e:Exception){
                Log.e("AddNewProducts","ProductCategory")

            }
            try {
                filePathOne = it.getString("filePathOne")
                // A photo is redrawn only if its file still exists on disk; NO_CACHE makes Picasso
                // read the file instead of its memory cache.
                val file = File(filePathOne!!)
                if (file.exists()){
                    Picasso.get().load(file).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(binding.imagePick1)
                }
            }catch (e:Exception){
                Log.e("AddNewProducts","filePathOne")

            }
            try {
                filePathTwo = it.getString("filePathTwo")
                val file = File(filePathTwo!!)
                if (file.exists()){
                    Picasso.get().load(file).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(binding.imagePick2)
                }

            }catch (e:Exception){
                Log.e("AddNewProducts","filePathTwo")

            }
        }
        // The base class is called after the tags and fields have been filled.
        super.onViewStateRestored(savedInstanceState)

    }

    /**
     * Callback from SmartSearchFragment; the runtime type of the chosen item decides which field
     * it fills.
     */
    override fun onItemSelected(parcelable: Parcelable?) {

        if (parcelable is ProductCategoryData) {
            // A new category makes the current model invalid, so the model text and tag are
            // cleared before the category's models are requested. Models are fetched by
            // productCategoryCodeMd, while submission sends producgCategoryCode.
            binding.productCategoryEdt.setText(parcelable.productCategoryName!!)
            binding.modelNoEdt.setText(null)
            binding.modelNoEdt.tag = null
            binding.productCategoryEdt.tag = parcelable
            fetchProductModels(parcelable.productCategoryCodeMd!!)
        }
        if (parcelable is ModelData) {
            binding.modelNoEdt.setText(parcelable.modelCode!!)
            binding.modelNoEdt.tag = parcelable

        }
    }

    /**
     * Null until the view model has published its first state.
     */
    private val viewState: ProductViewState?
        get() = viewModel.viewState.value

    /**
     * The submit button becomes INVISIBLE rather than GONE, so it keeps its place in the layout
     * while the spinner shows.
     */
    override fun setLoading(value: Boolean) {
        if (value) {
            binding.progressBar.visibility = View.VISIBLE
            binding.submitBtn.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.submitBtn.visibility = View.VISIBLE

        }
    }


    private fun fetchProductCategories() {
        viewModel.setStateEvent(ServiceEvent.ProductCategoryEvent("PRODUCT")  )
    }
    private fun fetchProductModels(productCategoryId: String) {
        viewModel.setStateEvent(ServiceEvent.ProductModelEvent(productCategoryId))
    }



    /**
     * A null or empty list still opens the dialog, just with nothing to choose. The dialog uses
     * the activity's fragment manager, and this fragment is set as its listener so the choice
     * comes back through onItemSelected.
     */
    private fun showSearchDialog(
        list: List<Parcelable>?
    ) {
        val bundle = Bundle()
        val data: ArrayList<Parcelable> = ArrayList()

        if (!list.isNullOrEmpty()) {
            data.addAll(list)
        }
        bundle.putParcelableArrayList("SearchList", data)
        val supportFragmentManager = requireActivity().supportFragmentManager
        SmartSearchFragment().apply {
            arguments = bundle
            setListener(this@AddNewProductsFragment)
        }.show(supportFragmentManager, "Dialog")


    }

    /**
     * Leaves an empty category list in the view model's state when this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.setProductCategoryList(ArrayList())
    }
    /**
     * Acts only when getContentIfNotHandled returns content. A Toast response tagged for category
     * or model loading replaces that list with an empty one before its message is shown, so the
     * picker then opens with no entries.
     */
    override fun handleSuccess(
        data: Event<StateError>,
    ) {
        data.getContentIfNotHandled()?.let { payload ->
            val response = payload.response
            when (response.type) {
                is ResponseType.Toast -> {
                    response.tag?.let {
                    when(it){

                        "attemptGetProductCategoryData" -> {
                            viewModel.setProductCategoryList(ArrayList())
                        }
                            "attemptGetProductModelData" -> {
                                viewModel.setProductModelList(ArrayList())
                            }}
                    }
                    response.message?.let {
                        Toast.makeText(requireContext(),it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    response.message?.let {
                        Toast.makeText(requireContext(),it, Toast.LENGTH_LONG).show()

                    }
                }
                is ResponseType.None -> Log.i(
                    "TAG",
                    "handleStateError: ${response.message}",
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A Toast response shows a short toast. A Dialog response is shown only when tagged
     * attemptSubmitProduct, and its OK button navigates back, leaving the form; Dialog responses
     * with other tags are dropped.
     */
    override fun handleFailure(
        data: Event<ResponseMessage>,
    ) {
        Log.e(
            "AddNewProducts",
            "handleStateResponse: " + data::class.java.toString()
        )


        data.getContentIfNotHandled()?.let { payload ->
            when (payload.type) {
                is ResponseType.Toast -> {


                    payload.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                    }
                }
                is ResponseType.Dialog -> {

                    if (payload.tag == "attemptSubmitProduct") {
                        payload.message?.let {
                            showDialog(
                                requireContext(),
                                it, "OK",{
                                    findNavController().navigateUp()
                                  }, null, { }, true          )

                        }

                    }

                }
                is ResponseType.None -> Log.i(
                    "TAG",
                    "handleStateResponse: ${payload.message}",
                )
            }
        }
    }




    private fun checkCameraPermissionAndScan() {

            if (Build.VERSION.SDK_INT >= 23) {
                startBarcodeScan()
            } else {
                startBarcodeScan()

            }

    }

    /**
     * Uses ZXing's IntentIntegrator for a support fragment so the scan result returns to this
     * fragment's onActivityResult. It accepts all code formats, uses ContinuousCaptureActivity as
     * the capture screen, uses camera id 0, turns the beep off, and leaves orientation free.
     */
    private fun startBarcodeScan() {

        IntentIntegrator.forSupportFragment(this).apply {
                setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            setPrompt("")
            setCaptureActivity(ContinuousCaptureActivity::class.java)
            setCameraId(0)
            setBeepEnabled(false)
            setOrientationLocked(false)
            setBarcodeImageEnabled(true)
            initiateScan()

        }
    }




    /**
     * Photo slots are handled only on RESULT_OK. A photo capture with any other result falls
     * through to the last branch, where it is handed to the scanner parser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==requestCodeOne && resultCode == RESULT_OK){

            try {
                // A null currentPhotoPath fails at !!, and the exception is caught and printed. On
                // success the path becomes this slot's photo and is cleared, so a later result
                // cannot reuse it.
                val imgFile = File(currentPhotoPath!!)
                if (imgFile.exists()) {
                    Picasso.get().load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(binding.imagePick1)
                    filePathOne = currentPhotoPath
                    currentPhotoPath =null
                }else{
                    Toast.makeText(
                        context,
                        requireContext().getString(R.string.fileNotFound),
                        Toast.LENGTH_LONG
                    )
                        .show()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else if(requestCode==requestCodeTwo && resultCode == RESULT_OK){

            try {
                val imgFile = File(currentPhotoPath!!)
                if (imgFile.exists()) {
                    Picasso.get().load(imgFile).memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(binding.imagePick2)
                    filePathTwo = currentPhotoPath
                    currentPhotoPath =null
                }else{
                    Toast.makeText(
                        context,
                        requireContext().getString(R.string.fileNotFound),
                        Toast.LENGTH_LONG
                    )
                        .show()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            try {
                // parseActivityResult returns null for results that are not from a scan, and those
                // go on to the base class.
                val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                if (result != null) {
                    // Null contents is what the scanner reports when a scan is cancelled.
                    if (result.contents == null) {
                        Toast.makeText(activity, "Result Not Found", Toast.LENGTH_LONG).show()
                    } else {
                        // Any scanned text containing "http", such as a scanned web address, is
                        // rejected as a serial number.
                        if (!result.contents?.contains("http")!!)
                        binding.serialNoEdt.setText(result.contents)
                        else
                            Toast.makeText( requireContext (), "Invalid serial no", Toast.LENGTH_SHORT).show()

                    }
                } else
                    super.onActivityResult(requestCode, resultCode, data)
            } catch (e: Exception) {

            }

        }

    }

    /**
     * Fills the lateinit binding that every other method reads; touching binding before this runs
     * throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = AddNewProductFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    }
