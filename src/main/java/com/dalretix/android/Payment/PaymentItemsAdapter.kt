/*
 * Shows one row per cart entry on a payment screen, looking each entry up in the product list to
 * show its quantity, name, unit price and line total. onBindViewHolder splits the entry string and
 * finds the product whose id and grade match. A weight option of that product, or else the
 * product's own cart count, supplies the quantity and the total. Both prices go through
 * Util.getFormattedPrice and get a currency suffix before display.
 */
package com.dalretix.android.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalretix.android.Model.Product
import com.dalretix.android.R
import com.dalretix.android.Util
import com.dalretix.android.databinding.AdapterPaidProductBinding

class PaymentItemsAdapter(
    private val context: Context,
    private val cartList: List<String>,
    private val productsList: List<Product>,
) : RecyclerView.Adapter<PaymentItemsAdapter.PaidItemViewHolder>() {

    class PaidItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = AdapterPaidProductBinding.bind(v)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PaidItemViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_paid_product, viewGroup, false)
        return PaidItemViewHolder(v)
    }

    override fun getItemCount() = cartList.size

    override fun onBindViewHolder(holder: PaidItemViewHolder, position: Int) {
        // Cart entries are "productId_grade_weightId", with "none" when no weight option applies
        val cartEntryFields = cartList[position].split("_").toMutableList()
        // These defaults stay when no product, or none of its weight options, matches: quantity 0,
        // empty name and zero prices.
        var cost = 0.0
        var totalPrice = 0.0
        var name = ""
        var quantity = 0

        // The entry needs at least three underscore-separated fields; a shorter one throws here,
        // and a non-numeric id throws in toInt.
        if (cartEntryFields[2] != "none") {
            productsList.find { it.id == cartEntryFields[0].toInt() && it.grade == cartEntryFields[1] }?.let { product ->

                var index = product.weighteningList.indexOfFirst { it.id == cartEntryFields[2].toInt() }
                // If no weight option has this id, the row keeps its defaults: quantity 0 and an
                // empty name.
                if (index == -1) return@let

                quantity = product.weighteningList[index].cartCount
                cost = product.cost!!
                // The line total is cartCount × cost × priceFactor, so 2 × 1000.0 × 0.5 gives
                // 1000.0, while the unit price shown stays the unscaled cost.
                totalPrice =
                        product.weighteningList[index].cartCount * cost * product.weighteningList[index].priceFactor!!
                name = product.name + " " + product.gradefa + " " + product.weighteningList[index].period

            }

        } else {
            productsList.find { it.id == cartEntryFields[0].toInt() && it.grade == cartEntryFields[1] }?.let { product ->

                cost = product.cost!!
                // With no weight option the total is cost × cartCount, so 1500.0 × 3 gives 4500.0.
                totalPrice = product.cost!! * product.cartCount


                // The unit suffix depends only on whether type equals "numeric"; any other type,
                // including null, gets the second suffix.
                name =
                        "${product.name + " " + product.gradefa} ${if (product.type == "numeric") "1 \u0639\u062f\u062f" else "1 \u06a9\u06cc\u0644\u0648"}"


                quantity = product.cartCount
            }
        }


        holder.binding.tvProductsTotalCount.text = quantity.toString()
        holder.binding.tvProductsUnitName.text = name
        holder.binding.tvProductsUnitPrice.text = "${
            Util.getFormattedPrice(
                cost.toString()
            )
        } \u0631\u06cc\u0627\u0644"
        holder.binding.tvProductsTotalPrice.text = "${
            Util.getFormattedPrice(
                totalPrice.toString()
            )
        } \u0631\u06cc\u0627\u0644"
        // Adapter positions start at 0, so the displayed row number starts at 1.
        holder.binding.tvNumber.text = position.plus(1).toString()


    }
}
