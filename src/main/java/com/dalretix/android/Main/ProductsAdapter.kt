/*
 * Lists products in a RecyclerView and keeps a cart saved through SharedPreferencesHelper in step
 * with each row's counter buttons. Each row binds an image, name, unit price and optional grade,
 * then gives its nested counter list either the product's weights or, for a product without
 * weights, a single Weight with id -1. A counter callback first changes the in-memory count, then
 * rewrites the matching cart entry in updateCartEntry, then refreshes either the cart screen's
 * listener or the nested list, and finally recomputes the row total in updateAllPrice. Cart
 * entries are strings of the form id_grade_weight_count_cost_price, with "none" in the weight
 * field for products without weights.
 */
package com.dalretix.android.Main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalretix.android.CartScreen.OnCartGetChanged
import com.dalretix.android.Model.Product
import com.dalretix.android.Model.Weight
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.Util
import com.dalretix.android.databinding.AdapterProductLayoutBinding

/**
 * isCartActivity only matters for INIT updates, and a null cartChangeListener means the nested
 * counter list refreshes itself instead of notifying the cart screen.
 */
class ProductsAdapter(
    private val isCartActivity: Boolean,
    private val context: Context,
    private val productList: MutableList<Product>,
    private val cartChangeListener: OnCartGetChanged? = null,
) :
    RecyclerView.Adapter<ProductsAdapter.ProductViewHolder>() {

    /**
     * Each cart read and write goes through this helper, so every row sees the latest saved cart.
     */
    private val spHelper: SharedPreferencesHelper = SharedPreferencesHelper(context)
    /**
     * Shared by every row's nested counter list, so counter views scrolled out of one product can
     * be reused by another.
     */
    private val counterViewPool = RecyclerView.RecycledViewPool()

    init {
        // Stable ids come from getItemId, so RecyclerView expects each product id to appear only
        // once in productList.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_product_layout, viewGroup, false)
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun getItemId(position: Int): Long {
        return productList[position].id.toLong()
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = productList[position]

        // Images are cropped and resized to 300×300, with the launcher icon while loading and on
        // failure.
        Glide.with(context).load(item.url).placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().override(300, 300)
            .into(holder.binding.ivProduct)
        holder.binding.tvProductName.text = item.name.toString()
        holder.binding.tvPrice.text = Util.getFormattedPrice(item.cost.toString()) + " ریال"
        // The label reads "per unit" only for type "numeric"; any other type, including null, is
        // labelled per kilo.
        holder.binding.tvPriceUnit.text =
            if (item.type == "numeric") "فی هر عدد" else "فی هر کیلو"

        //optional feeds
        if (!item.gradefa.isNullOrEmpty()) {
            holder.binding.linGradeFa.visibility = View.VISIBLE
            holder.binding.tvProductQuality.text = item.gradefa
        } else {
            // INVISIBLE rather than GONE keeps the grade block's space, and recycled rows must
            // reset it because a previous product may have shown a grade.
            holder.binding.linGradeFa.visibility = View.INVISIBLE
        }

        //for init list
        if (holder.binding.rvProductCounter.layoutManager == null) {
            holder.binding.rvProductCounter.layoutManager =
                LinearLayoutManager(context)
            holder.binding.rvProductCounter.setRecycledViewPool(counterViewPool)
            holder.binding.rvProductCounter.setHasFixedSize(true)
        }

        // A new counter adapter is created on every bind, so its callbacks always capture the
        // current holder and item.
        if (!item.weighteningList.isNullOrEmpty()) {
            //va در صورتی که محصول انتخاب شده دارای وزن بندی بود
            holder.binding.rvProductCounter.adapter = ProductCounterAdapter(
                context,
                item.weighteningList.toMutableList(),
                onWeightSelected = object : OnWeightSelected {
                    override fun increaseOne(weight: Weight) {
                        // The count must change before updateCartEntry, because the cart price is
                        // computed from this updated count, e.g. cost 5000, count 2, price factor
                        // 0.5 gives 5000.
                        weight.cartCount++
                        updateCartEntry(holder, item, ChangeType.IncreaseOne, weight.id)
                        // On the cart screen the listener reloads the whole cart, so only the
                        // product screen redraws the nested list here.
                        if (cartChangeListener != null) //in cart acitvity
                            cartChangeListener.cartCountChanged()
                        else //in product activity
                            holder.binding.rvProductCounter.adapter!!.notifyDataSetChanged()
                        updateAllPrice(item, holder)
                    }

                    override fun decreaseOne(weight: Weight) {
                        // Decreasing stops at zero, so a count never goes negative and an absent
                        // cart entry is never touched.
                        if (weight.cartCount > 0) {
                            weight.cartCount--
                            updateCartEntry(
                                holder,
                                item,
                                ChangeType.DecreaseOne,
                                weight.id,
                            )
                            if (cartChangeListener != null) //in cart acitvity
                                cartChangeListener.cartCountChanged()
                            else //in product activity
                                holder.binding.rvProductCounter.adapter!!.notifyDataSetChanged()
                            updateAllPrice(item, holder)
                        }
                    }

                    // INIT never changes the saved cart, so this callback effectively just fills
                    // the row total from what is already saved.
                    override fun loadInitPrice(weight: Weight) {
                        updateCartEntry(holder, item, ChangeType.INIT)
                        updateAllPrice(item, holder)
                    }
                },
                weightList = item.weighteningList.toMutableList(),
            )

        } else {
            //va در صورتی که محصول انتخاب شده فاقد وزن بندی بود
            val counterUnit = if (item.type == "numeric") {
                "1 عدد"
            } else {
                "1 کیلو"
            }

            // Without weights the cart key is "none", and both the weight and the product count
            // are changed, since calculateFinalPrice reads item.cartCount for such products.
            holder.binding.rvProductCounter.adapter = ProductCounterAdapter(
                context,
                mutableListOf(Weight(-1, item.cartCount, counterUnit, 1.0)),
                onWeightSelected = object : OnWeightSelected {
                    override fun increaseOne(weight: Weight) {
                        // Both counts move together so the counter display and the price
                        // calculation agree.
                        weight.cartCount++
                        item.cartCount++
                        updateCartEntry(holder, item, ChangeType.IncreaseOne)
                        if (cartChangeListener != null) //in cart acitvity
                            cartChangeListener.cartCountChanged()
                        else //in product activity
                            holder.binding.rvProductCounter.adapter!!.notifyDataSetChanged()
                        updateAllPrice(item, holder)
                    }

                    override fun decreaseOne(weight: Weight) {
                        if (weight.cartCount > 0) {
                            weight.cartCount--
                            item.cartCount--
                            updateCartEntry(holder, item, ChangeType.DecreaseOne)
                            if (cartChangeListener != null) //in cart acitvity
                                cartChangeListener.cartCountChanged()
                            else //in product activity
                                holder.binding.rvProductCounter.adapter!!.notifyDataSetChanged()
                            updateAllPrice(item, holder)
                        }
                    }

                    override fun loadInitPrice(weight: Weight) {
                        updateCartEntry(holder, item, ChangeType.INIT)
                        updateAllPrice(item, holder)
                    }
                },
                weightList = mutableListOf(Weight(-1, 0, counterUnit, 1.0)),
            )
        }
    }

    /**
     * Sums field 5 of every cart entry of this product whose weight id (field 2) is one of the
     * row's own weights, or "none" for a product without weights. An empty cart gives 0. An entry
     * that is too short or not numeric throws, and the total then shows 0.
     */
    fun updateAllPrice(item: Product, holder: ProductViewHolder) {
        val weightIds = item.weighteningList.orEmpty().map { it.id.toString() }.ifEmpty { listOf("none") }
        try {
            val cartList = spHelper.getCart().productsList.map {
                it.split("_")
            }
            var allPrice = 0.0
            cartList.forEach {
                // The grade is not checked, so every grade's entry counts: for product 12 with
                // weights 3 and 4, "12_A_3_2_5000_10000" and "12_B_4_1_5000_2500" sum to 12500,
                // while a "none" entry is skipped.
                if (it[0] == item.id.toString() && it[2] in weightIds)
                    allPrice += it[5].toDouble()
            }
            holder.binding.tvAllPrice.text =
                Util.getFormattedPrice(allPrice.toString()) + " ریال"
        } catch (e: Exception) {
            // Any bad entry makes the whole total show zero, not just that entry's share.
            e.printStackTrace()
            holder.binding.tvAllPrice.text =
                "0 ریال"
        }
    }

    /**
     * Adds, increments, decrements or removes the one cart entry for this product, grade and
     * weight, then saves the cart; the caller must already have changed the in-memory counts.
     */
    private fun updateCartEntry(
        holder: ProductViewHolder,
        item: Product,
        changeType: ChangeType,
        weightId: Int = -1,
    ) {
        val selectedWeightId = weightIdKey(weightId)
        var finalPrice: String
        // Outside the cart screen INIT leaves before the cart is even read.
        if (changeType == ChangeType.INIT && !isCartActivity)
            return

        val cart = spHelper.getCart()

        // The trailing underscore in the prefix keeps weight 1 from matching an entry for weight
        // 12, and the leading id part followed by "_" does the same for ids.
        val cartIndex = cart.productsList.indexOfFirst {
            it.startsWith("${item.id}_${item.grade}_${selectedWeightId}_")
        }

        // A decrease with no existing entry falls through without saving anything.
        if (changeType == ChangeType.IncreaseOne || cartIndex != -1) {
            when (changeType) {
                ChangeType.IncreaseOne -> {
                    if (cartIndex == -1) {
                        val singleProductInfo =
                            "${item.id}_${item.grade}_${selectedWeightId}_1_${item.cost}"

                        val finalItemPrice = "0" +
                            (if (selectedWeightId != "none") ((item.weighteningList.indexOfFirst {
                                it.id == selectedWeightId.toInt()
                            }.let { index ->
                                item.cost!! * item.weighteningList[index].cartCount
                            }) * (item.weighteningList[item.weighteningList.indexOfFirst {
                                it.id == selectedWeightId.toInt()
                            }].priceFactor!!)).toString()
                            else (item.cost!! * item.cartCount).toString())
                        cart.productsList.add("${singleProductInfo}_$finalItemPrice")
                    } else {
                        // The new price comes from the in-memory counts, not from field 4 times
                        // field 3.
                        finalPrice =
                            calculateFinalPrice(cart.productsList[cartIndex], item)
                        val itemList =
                            cart.productsList[cartIndex].split("_").toMutableList()
                        itemList[3] = (itemList[3].toInt() + 1).toString()
                        itemList[3].toInt().also { itemCount ->
                            itemList[5] = finalPrice
                        }
                        cart.productsList[cartIndex] = itemList.joinToString("_")
                    }
                }
                ChangeType.DecreaseOne -> {
                    val itemList =
                        cart.productsList[cartIndex].split("_").toMutableList()
                    when {
                        // Reaching count 1 removes the entry completely rather than storing a zero
                        // count.
                        itemList[3].toInt() == 1 -> cart.productsList.removeAt(cartIndex)
                        itemList[3].toInt() > 1 -> {
                            itemList[3] = (itemList[3].toInt() - 1).toString()
                            itemList[5] = (itemList[4].toDouble() * itemList[3].toInt()).toString()
                            finalPrice = calculateFinalPrice(cart.productsList[cartIndex], item)
                            // The rebuilt entry has cost and price written as doubles, e.g.
                            // "12_A_3_2_5000_10000" with the weight's count now 1 and factor 1.0
                            // becomes "12_A_3_1_5000.0_5000.0".
                            cart.productsList[cartIndex] =
                                "${itemList[0].toInt()}" +
                                        "_${itemList[1]}" +
                                        "_${itemList[2]}" +
                                        "_${itemList[3].toInt()}" +
                                        "_${itemList[4].toDouble()}" +
                                        "_${finalPrice.toDouble()}"
                        }
                        else -> return
                    }
                }
                // INIT in the cart screen reads the cart but returns here without saving.
                ChangeType.INIT -> return
            }
            // Reached only after an entry was added, changed or removed.
            spHelper.saveCart(cart)
        }
    }

    // Price of a cart line: cost × weight count × price factor, or cost × product count without weights
    private fun calculateFinalPrice(
        cartEntry: String,
        product: Product,
    ): String {
        // Field 2 of the entry decides which formula applies, e.g. cost 5000, weight count 3,
        // factor 0.5 gives 7500.
        val itemList = cartEntry.split("_").toMutableList()
        val hasWeight = itemList[2] != "none"

        val weightIndex = product.weighteningList.indexOfFirst {
            it.id == itemList[2].toInt()
        }
        return "0" +
            (if (hasWeight) (product.cost!! * product.weighteningList[weightIndex].cartCount *
                (product.weighteningList[weightIndex].priceFactor!!)).toString()
            else (product.cost!! * product.cartCount).toString())
    }

    /**
     * Turns the -1 weight id used for products without weights into the "none" key stored in cart
     * entries.
     */
    private fun weightIdKey(weightId: Int): String {
        return if (weightId == -1) {
            "none"
        } else {
            weightId.toString()
        }
    }

    class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The binding is made once per holder and reused on every bind.
         */
        val binding = AdapterProductLayoutBinding.bind(v)
    }
}
