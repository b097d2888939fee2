package unnamed

import androidx.recyclerview.widget.RecyclerView
import binding.ItemChoosePrankSoundBinding
import prank.MusicTrack

/**
 * Keeps the binding so binds reach child views directly; binding.root is the recycled item view.
 */
class PrankSoundViewHolder(val binding: ItemChoosePrankSoundBinding, private val onItemClicked: (MusicTrack) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
