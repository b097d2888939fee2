/*
 * Shows a fixed list of music tracks in a `RecyclerView`, binding each row's icon, name and status
 * marker, and passing row taps to a callback. `onCreateViewHolder` inflates the row layout and
 * builds the binding by hand, checking each required child view in turn. `onBindViewHolder` then
 * fills a recycled holder from the track at its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChooseMusicBinding
import music.MusicTrack
import ru.solritia.findphonebywhistle.R

class PrankSoundAdapter(
    private val items: List<MusicTrack>,
    private val onItemClicked: (MusicTrack) -> Unit
) : RecyclerView.Adapter<PrankSoundViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrankSoundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_choose_prank_sound,
            parent,
            false
        )
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.divider
        // Each lookup runs only after the previous one succeeded, and `missingId` is moved forward
        // just before each lookup, so on failure it names the first absent view.
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.icon_image_view
            val iconImageView = ViewBindings.findChildViewById<View>(view, R.id.icon_image_view) as ImageView?
            if (iconImageView != null) {
                missingId = R.id.item_name_text_view
                val itemNameTextView = ViewBindings.findChildViewById<View>(view, R.id.item_name_text_view) as AppCompatTextView?
                if (itemNameTextView != null) {
                    missingId = R.id.status_image_view
                    val statusImageView = ViewBindings.findChildViewById<View>(view, R.id.status_image_view) as ImageView?
                    if (statusImageView != null) {
                        val binding = ItemChooseMusicBinding(
                            view as ConstraintLayout,
                            iconImageView,
                            itemNameTextView,
                            statusImageView,
                        )
                        return PrankSoundViewHolder(binding, onItemClicked)
                    }
                }
            }
        }
        // Reached only when some lookup returned null; `getResourceName` turns the numeric id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PrankSoundViewHolder, position: Int) {
        val music = items[position]

        with(holder.binding) {
            // Set on every bind because recycled holders keep view state from earlier rows.
            this.iconImageView.visibility = View.VISIBLE
            this.iconImageView.setImageResource(music.icon)

            this.itemNameTextView.text = music.name

            // Each bind replaces the previous listener, so a tap reports the track at this
            // position, not a stale one.
            root.setOnClickListener{
                onItemClicked(music)
            }

            // Both branches are needed: a recycled row that showed the marker must hide it again
            // when `target` is false.
            if (music.target) {
                this.statusImageView.visibility = View.VISIBLE
            }
            else{
                this.statusImageView.visibility = View.GONE
            }
        }
    }
}
