/*
 * Shows a fixed list of three reward menu cards and reports taps back through the selected
 * callback as the card's id (VIDEO, BONUS or SPIN). Each card is inflated from item_reward and
 * filled by RewardVH with its title, message, button text and icon.
 */
package com.garlador.makemoney.ui.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garlador.makemoney.R
import kotlinx.android.synthetic.main.item_reward.view.*

const val VIDEO = 0
const val BONUS = 1
const val SPIN = 2

class MenuAdapter(private val selected: (Int) -> Unit) : RecyclerView.Adapter<MenuAdapter.RewardVH>() {

    /**
     * List order sets the display order; the ids are the constants above and not positions, though
     * each happens to equal its index (VIDEO 0, BONUS 1, SPIN 2).
     */
    private val data = listOf(
        MenuItem(
            id = VIDEO,
            title ="Raining Rewards",
            message = "More offers.\nMore Earning.",
            buttonText ="VIEW OFFERS",
            icon = R.drawable.ic_media
        ),
        MenuItem(
            id = BONUS,
            title ="Daily Reward",
            message = "More Earning. Daily Reward",
            buttonText ="VISIT BONUS",
            icon = R.drawable.ic_bonus
        ),
        MenuItem(
            id = SPIN,
            title ="Lucky Wheel",
            message = "More Earning. Spin Reward",
            buttonText ="VISIT SPIN",
            icon = R.drawable.ic_spin_menu
        )

    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardVH {
        return RewardVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_reward, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RewardVH, position: Int) {
        // The whole card and its button both send the same id, so the caller does not need to know
        // which of them was touched.
        holder.itemView.setOnClickListener {
            selected(data[position].id)
        }

        holder.itemView.button.setOnClickListener {
            selected(data[position].id)
        }

        holder.bind(data[position])
    }

    class RewardVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(menuItem: MenuItem) {
            itemView.rewardTitleTV.text = menuItem.title
            itemView.rewardMessageTV.text = menuItem.message
            itemView.button.text = menuItem.buttonText
            // Every card's icon goes into the view named spinB, not only the spin card's.
            itemView.spinB.setImageResource(menuItem.icon)
        }
    }
}
