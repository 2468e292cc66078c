package com.belnetia.authenticator.ui.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnetia.authenticator.databinding.ItemSlideBinding
import com.belnetia.authenticator.model.OnBoardingItemModel

/**
 * Pages of the onboarding ViewPager2. The list is kept by reference, so items replaced in it by
 * the activity show the next time their page is bound.
 */
class SlidePagerAdapter(
    private val context: Context,
    private val items: List<OnBoardingItemModel>
) : RecyclerView.Adapter<SlidePagerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the pager adds the item view itself.
        val binding = ItemSlideBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.title.text = item.title
        holder.binding.txtDescription.text = item.description
        holder.binding.lottieAnimationView.setImageResource(item.imageResId)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemSlideBinding) : RecyclerView.ViewHolder(binding.root)
}
