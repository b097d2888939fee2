/*
 * Wraps a row binding, passing its root view to the `RecyclerView.ViewHolder` base class.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChooseMusicBinding
import music.MusicTrack

class PrankSoundViewHolder(val binding: ItemChooseMusicBinding, private val onItemClicked: (MusicTrack) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
