/*
 * A RecyclerView adapter that shows ContentItem rows, each with an optional icon, a name and an
 * optional status image, and passes a tapped row's item to the onItemClick callback. Lists handed
 * to ListAdapter are diffed with ContentItemDiffCallback. onCreateViewHolder inflates one row
 * layout and wraps it in a binding. onBindViewHolder fills that binding from currentList at the
 * given position.
 */
package minofen

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import ru.solritia.findphonebywhistle.R
import ru.solritia.findphonebywhistle.databinding.MinoFenItemBinding

class MinoFenAdapter(
    val onItemClick: (ContentItem) -> Unit,
) : ListAdapter<ContentItem, MinoFenAdapter.ContentItemViewHolder>(
    MinoFenAdapter.ContentItemDiffCallback()) {

    class ContentItemViewHolder(val binding: MinoFenItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion
        object {

            const val VIEW_TYPE = 0
        }
    }
    class ContentItemDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
        override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            // Items match by full equality, so any changed field counts as removal plus insertion
            // rather than an in-place update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame already matched, and both
            // use equality, so here it returns true.
            return oldItem == newItem
        }
    }
    override fun onBindViewHolder(
        holder: ContentItemViewHolder,
        position: Int,
    ) {
        val contentData = currentList[position]
        with(holder.binding) {
            // Visibility is set in both branches because recycled rows keep their earlier state. A
            // row that once had an icon would otherwise still show it for an item whose iconRes is
            // null.
            contentData.iconRes?.let {
                iconImageView.visibility = ImageView.VISIBLE
                iconImageView.setImageResource(it)
            } ?: run {
                iconImageView.visibility = ImageView.GONE
            }

            itemNameTextView.text = contentData.name

            // A null statusRes hides the status image with GONE, so it takes no space in the row.
            contentData.statusRes?.let {
                statusImageView.visibility = ImageView.VISIBLE
                statusImageView.setImageResource(it)
            } ?: run {
                statusImageView.visibility = ImageView.GONE
            }

            // The listener is reset on every bind, so it always carries this position's current
            // item.
            root.setOnClickListener { onItemClick(contentData) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MinoFenAdapter.ContentItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = inflater.inflate(R.layout.item_choose_music, parent, false)
        val binding = MinoFenItemBinding.bind(view)
        return ContentItemViewHolder(binding)
    }
}
