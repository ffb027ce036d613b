/*
 * Binds a list of Product objects to rows inflated from adapter_cart_layout and shows only each
 * product's name. The list is read on every bind and every getItemCount call, so the caller has to
 * notify the adapter before changes to the list appear.
 */
package com.dalretix.android.CartScreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Model.Product
import com.dalretix.android.R
import com.dalretix.android.databinding.AdapterCartLayoutBinding

class CartAdapter(val context: Context, val cartList: List<Product>) :
    RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CartViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.adapter_cart_layout, viewGroup, false)

        return CartViewHolder(v)
    }

    override fun getItemCount(): Int {

        return cartList.size

    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val product = cartList[position]
        holder.binding.apply {
            tvProductName.text = product.name.toString()
        }
    }

    class CartViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * Created once per holder from the inflated row, so binding a row reuses these views
         * instead of looking them up again.
         */
        val binding: AdapterCartLayoutBinding = AdapterCartLayoutBinding.bind(v)

    }

}
