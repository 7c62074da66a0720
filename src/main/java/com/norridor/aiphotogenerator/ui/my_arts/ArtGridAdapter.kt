package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norridor.aiphotogenerator.model.ResultData
import databinding.ItemArtBinding
import java.io.File

/**
 * The My Arts grid: each item shows its picture from the private "history" folder, its position as
 * the shared-element name. A tap reports (data, image, position, false); a long press reports true.
 */
class ArtGridAdapter(val items: ArrayList<ResultData>) : RecyclerView.Adapter<ArtGridAdapter.ArtViewHolder>() {

    var onItemClick: ((ResultData, View, Int, Boolean) -> Unit)? = null

    class ArtViewHolder(val binding: ItemArtBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtViewHolder =
        ArtViewHolder(ItemArtBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ArtViewHolder, position: Int) {
        val data = items[position]
        val image = holder.binding.imgArt
        val historyDir = image.context.getDir("history", Context.MODE_PRIVATE)
        // imagePath is resolved inside the app's private "history" directory.
        Glide.with(image).load(File(historyDir, data.imagePath)).into(image)
        // Named by the bind-time position, so the name matches the position reported on click only
        // while the list is unchanged.
        ViewCompat.setTransitionName(image, position.toString())
        holder.itemView.setOnClickListener {
            // Reports the holder's current adapter position rather than the one at bind time.
            onItemClick?.invoke(data, image, holder.bindingAdapterPosition, false)
        }
        holder.itemView.setOnLongClickListener {
            onItemClick?.invoke(data, image, holder.bindingAdapterPosition, true)
            // Returning true consumes the long press, so no plain click follows it.
            true
        }
    }
}
