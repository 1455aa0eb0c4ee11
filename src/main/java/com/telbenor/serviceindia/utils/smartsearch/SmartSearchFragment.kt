/*
 * Dialog that lists the parcelables passed under the "SearchList" argument, wrapping each one with
 * its index as a SearchItem for a SearchAdapter. An empty list shows a message instead. Lists of
 * five or fewer items hide the search field. Typing in the field lowercases the text and filters
 * the adapter. Tapping a row reads the tag on that row's product_name view and passes it to the
 * listener set through setListener, then dismisses the dialog.
 */
package com.telbenor.serviceindia.utils.smartsearch

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.binding.SmartSearchBinding as SearchBinding
import com.telbenor.serviceindia.R
import search.OnSearchListener
import search.SearchAdapter
import search.SearchItem
import java.lang.ref.WeakReference
import java.util.Locale

class SmartSearchFragment : DialogFragment(), AdapterView.OnItemClickListener {
    /**
     * Held through a WeakReference so the dialog does not keep the listener reachable.
     */
    private var listener: WeakReference<OnSearchListener>? = null
    private var searchItems: ArrayList<SearchItem>? = null
    /**
     * Only a temporary while searchItems is being built; it ends up holding the last item.
     */
    private var currentItem: SearchItem? = null
    private var adapter: SearchAdapter? = null
    private var binding: SearchBinding? = null

    fun setListener(listener: OnSearchListener) {
        this.listener = WeakReference(listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchBinding.inflate(inflater, container, false)
        val view = binding!!.root
        binding!!.list.onItemClickListener = this
        getDialog()!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val context = getContext()
        // requireArguments throws if no arguments were set, and the !! on the next line throws if
        // the "SearchList" key is absent.
        val parcels: ArrayList<Parcelable>? = requireArguments().getParcelableArrayList<Parcelable>("SearchList")
        if (parcels!!.size == 0) {
            showEmptyMessage()
        } else {
            binding!!.lay.visibility = View.GONE
            // Made visible here, but setupList hides it again for lists of five or fewer.
            binding!!.inputSearch.visibility = View.VISIBLE
            searchItems = ArrayList<SearchItem>()
            var i = 0
            val size = parcels.size
            while (i < size) {
                // Each item keeps its original position, so the third parcel gets index 2.
                currentItem = SearchItem(parcels[i], i)
                searchItems!!.add(currentItem!!)
                i++
            }
            setupList(searchItems!!)
        }
        binding!!.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

            override fun afterTextChanged(arg0: Editable) {
                val text = binding!!.inputSearch.text.toString() // get the text in the EditText
                // The text is read from the EditText itself and lowercased with the default locale
                // before filtering. For an empty list no adapter exists, but the field is hidden
                // in that case.
                adapter!!.filter(text.lowercase(Locale.getDefault()))
                adapter!!.notifyDataSetChanged()
            }
        })



        return view
    }

    private fun setupList(items: ArrayList<SearchItem>) {
        // Short lists are shown without the search field
        if (items.size <= 5) {
            binding!!.inputSearch.visibility = View.GONE
        } else {
            binding!!.inputSearch.visibility = View.VISIBLE
        }
        adapter = SearchAdapter(context, items)
        binding!!.list.setAdapter(adapter)
    }

    private fun showEmptyMessage() {
        binding!!.lay.visibility = View.VISIBLE
        binding!!.inputSearch.visibility = View.GONE
        // The message view is created in code and added to the lay container, which only this path
        // makes visible.
        val textView = TextView(context)
        textView.setBackgroundColor(resources.getColor(R.color.white))
        textView.setTextColor(Color.BLACK)
        textView.textSize = 18f
        textView.text = "No Records Found.!!"
        binding!!.lay.addView(textView)
    }

    override fun onItemClick(adapter: AdapterView<*>?, view: View, position: Int, id: Long) {
        val tView = view.findViewById<TextView>(R.id.product_name)
        // The selected value is the tag on the row's product_name view, not a lookup in
        // searchItems by position; the cast needs that tag to be a Parcelable or null.
        val selectedItem = tView.tag
        if (listener != null) {
            listener!!.get()!!.onItemSelected(selectedItem as Parcelable?)
        }
        // The dialog dismisses after every tap, whether or not a listener was set.
        dismiss()
    }
}
