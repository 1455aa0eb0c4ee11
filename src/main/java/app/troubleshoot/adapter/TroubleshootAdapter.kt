/*
 * Shows troubleshooting entries in a RecyclerView, each with a heading, a description and an image
 * or a YouTube thumbnail loaded through Glide. New lists go through submitList into an
 * AsyncListDiffer, which compares items by id and by equality and reports the changes to
 * AdapterUpdateCallback, then calls onListCommitted on the interaction. Each view holder binds one
 * item and passes clicks on its root view to onItemClick. Binding and item count both read the
 * differ's current list, so they match what the last notification reported.
 */
package app.troubleshoot.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.binding.TroubleshootItemBinding as ElementTroubleshootBinding
import com.bumptech.glide.RequestManager
import com.telbenor.serviceindia.repo.model.master.activeTroubleshoot.ActiveTroubleshootData
import com.telbenor.serviceindia.ui.home.troubleshootGuide.TroubleshootMediaType

class TroubleshootAdapter(
    private val requestManager: RequestManager,
    private val interaction : TroubleshootInteraction
) : RecyclerView.Adapter<TroubleshootAdapter.TroubleshootViewHolder>(){

    private val diffCallback = TroubleshootDiffCallback()
    /**
     * The differ owns the list shown; the adapter keeps no copy of its own.
     */
    private val differ = AsyncListDiffer(AdapterUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    override fun onBindViewHolder(holder: TroubleshootViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TroubleshootViewHolder {
        return TroubleshootViewHolder(
            ElementTroubleshootBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    /**
     * toList takes a snapshot, so later edits to the caller's list cannot change the differ's
     * data. Passing null clears the list. The Runnable runs after the new list has become
     * currentList.
     */
    fun submitList(list : List<ActiveTroubleshootData?>?){
        differ.submitList(list?.toList(),object :Runnable{
            override fun run() {
                interaction.onListCommitted()
            }
        })
    }

    override fun getItemCount()=
        differ.currentList.size

    inner class TroubleshootViewHolder(private val binding : ElementTroubleshootBinding) :
        RecyclerView.ViewHolder(binding.root) , View.OnClickListener{

        init{
            binding.root.setOnClickListener(this)
        }
        /**
         * Set by bind and read by onClick, so a click must come after a bind because onClick
         * unwraps it with !!.
         */
        private var item: ActiveTroubleshootData?= null
        fun bind(activeTroubleshootData: ActiveTroubleshootData){
            item = activeTroubleshootData
            binding.headingTxt.text =  activeTroubleshootData.heading
            binding.descriptionTxt.text = activeTroubleshootData.description
            // Types other than IMAGE and VIDEO change neither image view.
            when (activeTroubleshootData.type) {
                TroubleshootMediaType.IMAGE -> {
                    binding.imageView7.visibility = View.GONE
                    requestManager.load(activeTroubleshootData.linkUrl).into(binding.imageView6)
                }
                // Needs a non-null linkUrl; otherwise bind throws.
                TroubleshootMediaType.VIDEO ->{
                    // Thumbnail of the YouTube video whose id follows "v=" (or the last "/") in the link
                    val videoId = youtubeVideoId(activeTroubleshootData.linkUrl!!)
                    val link = if (videoId.isEmpty()) null else "http://img.youtube.com/vi/"+videoId+"/0.jpg"
                    requestManager.load(link).into(binding.imageView6)
                    // imageView7 is visible only for VIDEO items.
                    binding.imageView7.visibility = View.VISIBLE
                }
                else ->{}
            }
        }

        override fun onClick(view: View?) {
            interaction.onItemClick(item!!)
        }
    }

    /**
     * Inserts and removals redraw the whole list and ignore position and count. Moves and changes
     * are passed on with their exact positions and payload.
     */
    class AdapterUpdateCallback(private val adapter: TroubleshootAdapter) : ListUpdateCallback{
        override fun onInserted(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition,toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position,count,payload)
        }
    }

    class TroubleshootDiffCallback :
        DiffUtil.ItemCallback<ActiveTroubleshootData>(){
        /**
         * Contents are compared with ActiveTroubleshootData's own equals.
         */
        override fun areContentsTheSame(oldItem: ActiveTroubleshootData, newItem: ActiveTroubleshootData)=
            oldItem==newItem

        /**
         * An entry whose id is kept but whose fields changed is reported as a change, not as a
         * removal and an insert.
         */
        override fun areItemsTheSame(oldItem: ActiveTroubleshootData, newItem: ActiveTroubleshootData)=
            oldItem.id==newItem.id
    }

    /**
     * Implemented by the host to receive item clicks and the end of each list commit.
     */
    interface TroubleshootInteraction{
        fun onItemClick(item : ActiveTroubleshootData)
        fun onListCommitted()
    }

}

/**
 * The video key of a YouTube link: the text after "v=" (or after the last "/" when there is no
 * "v="), up to any "&" or "?". For "...?v=abc12&t=5" it is "abc12".
 */
fun youtubeVideoId(link: String): String =
    link.substringAfter("v=", link.substringAfterLast("/")).substringBefore('&').substringBefore('?')
