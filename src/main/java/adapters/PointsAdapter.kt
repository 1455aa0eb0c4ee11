package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The grid of the redeem page. It is built with no items and nothing gives it any, so it shows
 * none.
 */
class PointsAdapter : RecyclerView.Adapter<PointsAdapter.PointViewHolder>() {

    private val items = listOf<String>()

    class PointViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PointViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        holder.textView.text = items[position]
    }

    override fun getItemCount(): Int = items.size
}
