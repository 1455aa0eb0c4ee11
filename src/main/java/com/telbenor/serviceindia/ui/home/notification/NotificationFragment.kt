/*
 * Shows the user's notifications in a list and opens each item's attachment according to its media
 * type. Each onResume sends the Initial event to the view model, and the dataState LiveData
 * observed from onViewCreated drives two things: onDataStateChange handles the spinner, errors,
 * session expiry and response messages, and the observer either fills the adapter or shows the
 * empty layout. Clicking a DOC item opens a cached copy from the app's external "temp" files
 * directory. If there is no copy, a cold Flow of LoadState downloads it, feeds each step into the
 * item's LiveData fields and finally opens a viewer through FileProvider. Images go to the in-app
 * web view screen, and videos go to the YouTube activity or the browser.
 */
package com.telbenor.serviceindia.ui.home.notification

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.NotificationFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.RequestManager
import com.telbenor.serviceindia.R
import com.telbenor.serviceindia.base.DataState
import com.telbenor.serviceindia.base.Event
import com.telbenor.serviceindia.base.ResponseMessage
import com.telbenor.serviceindia.base.StateError
import com.telbenor.serviceindia.di.home.HomeScope
import com.telbenor.serviceindia.repo.model.notification.NotificationResponseData
import com.telbenor.serviceindia.ui.YoutubeVideoActivity
import com.telbenor.serviceindia.ui.home.viewModel.notification.NotificationViewModel
import com.telbenor.serviceindia.base.ResponseType
import com.telbenor.serviceindia.utils.MediaType
import app.common.TopEdgeSpacingDecoration
import ui.loadstate.LoadState
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import notification.NotificationAdapter
import notification.NotificationDirections
import notificationstate.NotificationEvent
import notificationstate.NotificationViewState

/**
 * Both dependencies arrive through the constructor, so the framework can only recreate this
 * fragment through a FragmentFactory that supplies them. Item clicks come back through
 * NotificationAdapter.NotificationInteraction.
 */
@HomeScope
class NotificationFragment constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
) : Fragment(), NotificationAdapter.NotificationInteraction
{
    companion object {}

    // Assigned in onCreateView; reading it through binding before then throws
    // UninitializedPropertyAccessException.
    lateinit var _binding : NotificationFragmentBinding

    private val binding get() = _binding

    // Scoped to this fragment and built lazily by the injected factory on first access.
    val viewModel: NotificationViewModel by viewModels {
        viewModelFactory
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {

        _binding = NotificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Runs on every resume, not only the first one, so coming back from a viewer, the browser or
    // the YouTube activity requests the list again.
    override fun onResume() {
        super.onResume()
        requestInitialState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigates along the back action and then pops the back stack as well.
        binding.hamburger.setOnClickListener {
            val action = NotificationDirections.actionNavNotiBack()
            findNavController().navigate(action)
            findNavController().popBackStack()
        }
        binding.productRV.apply {
            adapter =
                NotificationAdapter(
                    interaction = this@NotificationFragment,
                    requestManager = requestManager,
                    viewLifecycleOwner = viewLifecycleOwner
                )
            // Added in onViewCreated, so each newly created view gets exactly one top-edge
            // decoration.
            addItemDecoration(TopEdgeSpacingDecoration(resources.getDimensionPixelSize(R.dimen.rv_faq_trouble_margin)))
        }
        // Must run after the adapter is set, because the observer casts productRV.adapter to
        // NotificationAdapter.
        observeNotifications()
    }

    private fun requestInitialState() { viewModel.setStateEvent(NotificationEvent.Initial)   }

    fun observeNotifications() {
        // Tied to viewLifecycleOwner so delivery stops when the view is destroyed. A null at any
        // level (data, event data or the notifications list) leaves both views as they were.
        viewModel.dataState.observe(viewLifecycleOwner, object : Observer<DataState<NotificationViewState>> {
            override fun onChanged(dataState: DataState<NotificationViewState>) {
                onDataStateChange(dataState)
                dataState.data?.let { event ->
                    event.data?.let { notificationViewState ->
                        notificationViewState.peekContent().notifications?.let { notificationList ->
                            when (notificationList.isEmpty()) {
                                // An empty list hides the RecyclerView and shows the empty layout.
                                true -> {
                                    binding.emptyLayout.visibility = View.VISIBLE
                                    binding.productRV.visibility = View.GONE
                                }
                                false -> {
                                    binding.emptyLayout.visibility = View.GONE
                                    binding.productRV.visibility = View.VISIBLE
                                    // Builds new objects from only these seven fields. Any other
                                    // constructor parameter of NotificationResponseData takes its
                                    // default, so per-item state starts fresh with each delivery.
                                    val originalList = arrayListOf<NotificationResponseData>()
                                    for (element in notificationList) {
                                        originalList.add(
                                            NotificationResponseData(
                                                dateFrom = element.dateFrom,
                                                dateTo = element.dateTo,
                                                id = element.id,
                                                msg = element.msg,
                                                notificationType = element.notificationType,
                                                subject = element.subject,
                                                urlLink = element.urlLink
                                            )
                                        )
                                    }
                                    (binding.productRV.adapter as NotificationAdapter).setNotifications(originalList)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    // Dispatches on mediaType. TEXT items do nothing. The other three branches require a non-null
    // urlLink.
    override fun onItemClick(patientData: NotificationResponseData, pos: Int) {


        when (patientData.mediaType) {
            MediaType.DOC -> {
                val urlLink = patientData.urlLink!!
                // The suffix starts at the last dot of the last path segment and keeps that dot, so
                // ".../manual.pdf" gives ".pdf". A last segment with no dot gives an empty suffix.
                val lastSegment = Uri.parse(urlLink).lastPathSegment ?: ""
                val ext = if (lastSegment.contains(".")) {
                    val start = lastSegment.lastIndexOf(".")
                    lastSegment.substring(start)
                } else {
                    ""
                }

                try {
                    // The cache name is the id plus the suffix, so id 42 with ".pdf" becomes
                    // temp/42.pdf. A file already there is opened without touching the network.
                    val directory = requireContext().getExternalFilesDir("temp")
                    val path = Uri.fromFile(File(directory, "${patientData.id}$ext")).path
                    val fileWrite = File(path!!)
                    if (fileWrite.exists()) {
                        openFileWithViewer(requireContext(), fileWrite)
                    } else {

                        // Launched in the view's lifecycle scope, so destroying the view cancels
                        // an unfinished download.
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The flow is cold and does nothing until launchIn collects it in the
                            // view's scope, while flowOn runs the download on IO. Each emission is
                            // switched to Main below, because it touches views and shows Toasts.
                            downloadFile(fileWrite, urlLink)
                                .flowOn(Dispatchers.IO)
                                .onEach {
                                    withContext(Dispatchers.Main) {
                                        try {
                                            when (it) {
                                                is LoadState.Loading -> {
                                                    // postValue hands the value to the main thread
                                                    // later, so several quick Progress emissions can
                                                    // collapse into the latest value.
                                                    patientData._loading.postValue(it.loading)
                                                }
                                                is LoadState.ProgressIndeterminate -> {
                                                    patientData._indeterminate.postValue(it.isIndeterminate)
                                                }
                                                is LoadState.Progress -> {
                                                    patientData._progress.postValue(it.progress)
                                                    patientData._fileDownloadedSize.postValue(it.size)
                                                }
                                                is LoadState.Error -> {
                                                    // Rebinds the row at the position captured when it
                                                    // was clicked.
                                                    binding.productRV.adapter!!.notifyItemChanged(pos)
                                                    Toast.makeText(
                                                        requireContext(),
                                                        "Error downloading file!!",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                                is LoadState.Idle -> {
                                                    // Idle is emitted only after the whole file has been
                                                    // written and the streams closed, so the viewer gets
                                                    // the complete file.
                                                    binding.productRV.adapter!!.notifyItemChanged(pos)
                                                    openFileWithViewer(requireContext(), fileWrite)
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                                .launchIn(this)
                        }
                    }

                } catch (e: Exception) {
                    // Catches failures while preparing the file path, before any download starts.
                    e.printStackTrace()
                }
            }

            MediaType.IMAGE -> {
                // Passes the URL as a one-element array to the invoice viewer destination, with
                // "Notifications" as its second argument.
                navigateToWebView(patientData.urlLink!!)
            }

            MediaType.VIDEO -> {
                // Matches "youtube" anywhere in the URL. removePrefix strips the prefix only when
                // the URL starts with exactly that text; otherwise the whole URL is sent as the
                // VideoKey.
                if(patientData.urlLink!!.contains("youtube")) {
                    openYoutubeVideo(patientData.urlLink!!.removePrefix("//https://youtu.be/"))
                } else {
                    openInBrowser(patientData.urlLink!!)
                }
            }

            MediaType.TEXT -> {}
        }
    }

    // Only toggles visibility; called from onDataStateChange with the loading flag.
    fun showProgress(state: Boolean) {
        when (state) {
            true -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            false -> {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    // Nothing runs until the flow is collected. A success emits Loading(true),
    // ProgressIndeterminate, one Progress per chunk, Loading(false) and then Idle. A non-200 reply
    // emits Loading(false) then Error. An exception deletes the file, then emits Loading(false)
    // and Error.
    suspend fun downloadFile(file_: File, url: String): Flow<LoadState> = flow<LoadState> {
        try {
            run {
                emit(LoadState.Loading(true))
                val url = URL(url)
                val connectUrl = url.openConnection() as HttpURLConnection
                // Because gzip is requested explicitly, HttpURLConnection does not decompress on
                // its own. That is why the stream is wrapped below when the server answers with
                // gzip.
                connectUrl.setRequestProperty("Accept-Encoding", "gzip")
                try {
                if (connectUrl.responseCode == HttpURLConnection.HTTP_OK) {
                    // contentLength is -1 when the header is absent, which sets indeterminate
                    // progress and keeps percent at 0.
                    val fileLength = connectUrl.contentLength
                    emit(LoadState.ProgressIndeterminate(fileLength == -1))
                    val input = if ("gzip".equals(connectUrl.contentEncoding, ignoreCase = true)) {
                        GZIPInputStream(connectUrl.inputStream)
                    } else {
                        connectUrl.inputStream
                    }
                    input.use { FileOutputStream(file_).use { output ->
                        var i = 0
                        val BUFFER_SIZE = 1024
                        val buffer = ByteArray(BUFFER_SIZE)
                        var data = input.read(buffer)
                        // read returns -1 at end of stream and ends the loop. Each chunk is
                        // written, counted, and then reported once the next read returns.
                        while (data >= 0) {
                            output.write(buffer, 0, data)
                            i += data
                            data = input.read(buffer)
                            val _total = i
                            val size = formatBytes(_total)
                            // 100L makes the multiplication Long, so a large total cannot overflow
                            // Int before the division. With fileLength 4096, the first 1024 bytes
                            // give 1024*100/4096 = 25 percent and formatBytes gives "1 KB".
                            val percent = if (fileLength > 0) (_total * 100L / fileLength).toInt() else 0
                            emit(LoadState.Progress(percent, size))
                            Log.e("SplashFragment", "downloadFile: " + percent)
                        }
                    } }
                    emit(LoadState.Loading(false))
                    emit(LoadState.Idle)
                } else {
                    emit(LoadState.Loading(false))
                    emit(LoadState.Error("File not downloaded"))
                }
                } finally {
                // Runs on success, on a non-200 reply and on an exception, so the connection is
                // always released.
                connectUrl.disconnect()
                }
            }
        } catch (e: Exception) {
            // Removes a partly written file so the exists() check on the next click cannot open a
            // truncated copy.
            file_.delete()
            emit(LoadState.Loading(false))
            e.printStackTrace()
            emit(LoadState.Error("File not downloaded"))
        }
    }

    private fun openFileWithViewer(context: Context, fp: File) {
        try {
            // The authority must match a declared FileProvider. getUriForFile throws
            // IllegalArgumentException for a file outside the provider's paths, and that error,
            // like ActivityNotFoundException, ends in the dialog below.
            val photoURI = FileProvider.getUriForFile(context, "com.telbenor.serviceindia", fp)
            val target = Intent(Intent.ACTION_VIEW)
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // FileProvider derives the MIME type from the file extension, so a file saved with an
            // empty suffix gets a generic type.
            target.setDataAndType(photoURI, context.contentResolver.getType(photoURI))
            context.startActivity(target)
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorDialog("No application found to view attachment.")
        }
    }

    private fun showErrorDialog(message: String) {
        // Needs an attached context; requireContext throws otherwise.
        MaterialDialog(requireContext()).show {
            title(R.string.text_error)
            message(text = message)
            positiveButton(R.string.text_ok)
        }
    }

    // Integer division truncates at each step. 1,572,864 bytes give 1536 KB, then 1 MB, so the
    // result is "1 MB". Anything under 1024 bytes shows as "0 KB".
    private fun formatBytes(bytes: Int): String {
        val kilobytes = bytes / 1024
        val megabytes = kilobytes / 1024
        val gigabytes = megabytes / 1024
        if (gigabytes > 0) return "$gigabytes GB"
        return if (megabytes > 0) "$megabytes MB" else "$kilobytes KB"
    }

    fun navigateToWebView(url: String) {
        val action = NotificationDirections.actionNavNotificationToNavViewInvoice(arrayListOf(url).toTypedArray(), "Notifications")
        findNavController().navigate(action)
    }

    // If no app can handle the URL, the click silently does nothing.
    private fun openInBrowser(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) { } // ignore
    }

    // Sends the id to YoutubeVideoActivity under the "VideoKey" extra.
    private fun openYoutubeVideo(id: String) {
        val intent = Intent(requireActivity(), YoutubeVideoActivity::class.java)
        intent.putExtra("VideoKey", id)
        requireActivity().startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // getContentIfNotHandled consumes the event, so a redelivered DataState does not show the same
    // error twice. Toast and Dialog both show a long Toast; None only logs.
    fun handleStateError(event: Event<StateError>) {
        event.getContentIfNotHandled()?.let {
            when (val type = it.response.type) {
                is ResponseType.Toast -> {
                    it.response.message?.let { message ->
                        Toast.makeText(
                            requireContext(),
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                is ResponseType.Dialog -> {
                    it.response.message?.let { message ->
                        Toast.makeText(
                            requireContext(),
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                is ResponseType.None -> {
                    Log.i("TAG", "handleStateError: ${it.response.message}")
                }
            }
        }
    }

    // The type is read with peekContent so the event is not consumed. The Toast and Dialog
    // branches consume it. The None branch only peeks, so a None response is never marked handled.
    fun handleStateResponse(event: Event<ResponseMessage>) {
        Log.e("SplashFragment", "handleStateResponse: "+event::class.java )
        event.let {
            when (val razResp = it.peekContent().type) {
                is ResponseType.Toast -> {
                    it.getContentIfNotHandled()?.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.Dialog -> {
                    it.getContentIfNotHandled()?.message?.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    }
                }
                is ResponseType.None -> {
                    // A None response tagged "attemptGetNotification" swaps the list for the empty
                    // layout.
                    if(it.peekContent().tag == "attemptGetNotification") {
                        binding.productRV.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                    Log.i("TAG", "handleStateResponse: ${it.peekContent().message}")
                }
            }
        }
    }

    // Dispatchers.Main posts the block instead of running it inline, so the list update in the
    // observer finishes before these steps run. The order is spinner, error, session expiry (which
    // sends SessionExpired and shows a toast), then the response message.
    fun onDataStateChange(dataState: DataState<*>?) {
        dataState?.let {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                showProgress(it.loading.isLoading)

                dataState.error?.let { event ->
                    handleStateError(event)
                }

                it.unAuthorised?.let {
                    viewModel.setStateEvent(NotificationEvent.SessionExpired)
                    Toast.makeText(
                        requireContext(),
                        "Session Expired!!",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                it.data?.let { event ->
                    event.response?.let { event ->
                        handleStateResponse(event)
                    }
                }
            }
        }
    }
}
