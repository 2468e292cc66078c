/*
 * Feeds a RecyclerView one row per RevenueCat Package from a fixed list: onCreateViewHolder
 * inflates an ItemPackageBinding row, getItemCount reports the list size, and onBindViewHolder
 * reads the package at the row's position.
 */
package com.belnetia.authenticator.ui.paywall

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belnetia.authenticator.databinding.ItemPackageBinding
import com.revenuecat.purchases.Package

class PackagesAdapter(
    private val context: Context,
    private val packages: List<Package>
) : RecyclerView.Adapter<PackagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the inflated row to RecyclerView, which adds it itself.
        val binding = ItemPackageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentPackage = packages[position]
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    class ViewHolder(val binding: ItemPackageBinding) : RecyclerView.ViewHolder(binding.root)
}
