/*
 * Shows content items as a clickable list, each row with a title plus an optional icon and status
 * image. ListAdapter computes updates with ContentItemDiffCallback, and each bound row hands its
 * item to the onItemClick function given by the caller.
 */
package app.ui.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import model.ContentItem
import app.ui.binding.ItemChooseMusicBinding

class MinoFenAdapter(private val onItemClick: (ContentItem) -> Unit) :
    ListAdapter<ContentItem, MinoFenAdapter.ContentViewHolder>(ContentItemDiffCallback()) {

    inner class ContentViewHolder(val binding: ItemChooseMusicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val binding = ItemChooseMusicBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val binding = holder.binding
        val contentData = getItem(position)

        // The icon is shown only when an icon resource exists and is hidden otherwise.
        contentData.icon?.let {
            binding.iconImageView.visibility = View.VISIBLE
            binding.iconImageView.setImageResource(it)
        } ?: run {
            binding.iconImageView.visibility = View.GONE
        }

        binding.itemNameTextView.text = contentData.title

        // Same rule as the icon: the image is visible with the status resource and gone when
        // status is null.
        contentData.status?.let {
            binding.statusImageView.visibility = View.VISIBLE
            binding.statusImageView.setImageResource(it)
        } ?: run {
            binding.statusImageView.visibility = View.GONE
        }

        // Set again on every bind so a reused holder reports its current item, not the one it
        // showed before.
        binding.root.setOnClickListener {
            onItemClick(contentData)
        }
    }

    /**
     * Both checks use equality, so an item whose fields change counts as a different item, and the
     * list shows a removal plus an insertion rather than an in-place change.
     */
    class ContentItemDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
        override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
            return oldItem == newItem
        }
    }
}
