package search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.telbenor.serviceindia.R
import java.util.Locale

/**
 * Lists the items by their toString() text; each row's product_name view is tagged with its item.
 * filter keeps the items whose text contains the query, ignoring case.
 */
class SearchAdapter(context: Context?, private val items: ArrayList<SearchItem>) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    private var shown: List<SearchItem> = items

    fun filter(query: String) {
        shown = items.filter { it.item.toString().lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) }
    }

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): SearchItem = shown[position]

    override fun getItemId(position: Int): Long = shown[position].index.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(R.layout.element_search_item, parent, false)
        val name = view.findViewById<TextView>(R.id.product_name)
        name.text = shown[position].item.toString()
        name.tag = shown[position].item
        return view
    }
}
