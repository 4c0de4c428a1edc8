/*
 * Reads and writes payment records in the Firestore payments collection and reports results
 * through listener callbacks. Both methods return at once, and the listener fires later when the
 * Firestore task completes, either with the result or with the exception.
 */
package com.garlador.makemoney.core.data.remote

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.listeners.OnOperationListener
import com.garlador.makemoney.core.data.model.Payment
import com.garlador.makemoney.core.data.source.PaymentDataSource

class RemotePaymentDataSource : PaymentDataSource {
    private val db: CollectionReference = FirebaseFirestore.getInstance().collection("payments")
    override fun getPayments(
        userId: String,
        onDataLoadListener: OnDataLoadListener<List<Payment>>
    ) {
        // Only payments whose userId matches are returned, ordered by date ascending; date is a
        // string, so Firestore orders it by string value, not by time.
        db.whereEqualTo("userId", userId)
            .orderBy("date", Query.Direction.ASCENDING)
            .get(Source.DEFAULT)
            .addOnSuccessListener { snapshot: QuerySnapshot ->
                val payments = ArrayList<Payment>()
                for (document in snapshot.documents) {
                    // Each matching document is turned into a Payment and appended in query order.
                    payments.add(document.toObject(Payment::class.java))
                }
                onDataLoadListener.onSuccess(payments)
            }
            .addOnFailureListener { exception: Exception -> onDataLoadListener.onFailure(exception) }
    }

    override fun addPayment(payment: Payment, onOperationListener: OnOperationListener) {
        // add lets Firestore generate the new document's id, so adding the same payment twice
        // creates two documents.
        db.add(payment)
            .addOnSuccessListener { onOperationListener.onSuccess() }
            .addOnFailureListener { exception: Exception -> onOperationListener.onFailure(exception) }
    }
}
