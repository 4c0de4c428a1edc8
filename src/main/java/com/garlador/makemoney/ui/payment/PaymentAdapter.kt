/*
 * Shows a fixed list of payments in a RecyclerView, one row per Payment, inflating item_payment
 * for each row and filling it from the payment at that position. The list is taken once at
 * construction, so showing new data means creating a new adapter.
 */
package com.garlador.makemoney.ui.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlador.makemoney.R
import com.garlador.makemoney.core.data.model.Payment

import kotlinx.android.synthetic.main.item_payment.view.*

class PaymentAdapter(private val data: List<Payment>) : RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(payment: Payment) {
            itemView.emailTV.text = payment.email
            itemView.statusTV.text = payment.status
            // Shows coins, then dollars: a payment of 50000 coins and 50 dollars renders as "50000
            // -> 50$".
            itemView.operationTV.text = "${payment.coins} -> ${payment.dollars}$"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PaymentViewHolder(inflater.inflate(R.layout.item_payment, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
