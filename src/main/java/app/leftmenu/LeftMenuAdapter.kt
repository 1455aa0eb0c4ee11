/*
 * Shows a list of left-menu rows, each with a text and an icon drawable, and forwards the tapped
 * item to the listener passed in. The adapter keeps the caller's ArrayList by reference, so
 * changes to it appear only after the caller notifies the adapter. Each holder remembers its last
 * bound item for its click handler.
 */
package app.leftmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeftMenuElementBinding as ElementLeftMenuBinding
import androidx.core.content.ContextCompat

class LeftMenuAdapter(
    private val leftMenuArrayList: ArrayList<LeftMenuItem>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<LeftMenuAdapter.LeftMenuViewHolder>() {
    class LeftMenuViewHolder(
        private val binding: ElementLeftMenuBinding,
        private val listener: OnItemClickListener
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Assigned in bind; a click before the first bind would throw because it is still
         * uninitialized.
         */
        lateinit var leftMenuArrayList: LeftMenuItem

        init {
            binding.container.setOnClickListener(this)

        }

        fun bind(leftMenuArrayList: LeftMenuItem) {
            this.leftMenuArrayList = leftMenuArrayList
            binding.leftMenuText.text = leftMenuArrayList.leftMenuText
            binding.leftMenuIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, leftMenuArrayList.iconRes))
        }

        override fun onClick(view: View?) {
            listener.onItemClick(leftMenuArrayList)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: LeftMenuItem)
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return leftMenuArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftMenuViewHolder {
        val binding = ElementLeftMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeftMenuViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: LeftMenuViewHolder, position: Int) {
        holder.bind(leftMenuArrayList[position])
    }
}
