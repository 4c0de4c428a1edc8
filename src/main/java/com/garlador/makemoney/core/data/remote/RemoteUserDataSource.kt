/*
 * Loads one user document from the Firestore users collection and caches it, so later reads and
 * the balance, bonus and spin setters work on that in-memory copy. The setters change only the
 * cached object, and updateUser then writes balance and both timestamps back. setUser replaces the
 * cache and overwrites the whole document. A load must succeed, or setUser must run, before the
 * setters have a user to change.
 */
package com.garlador.makemoney.core.data.remote

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import com.garlador.makemoney.core.data.listeners.OnDataLoadListener
import com.garlador.makemoney.core.data.model.User
import com.garlador.makemoney.core.data.source.UserDataSource

class RemoteUserDataSource : UserDataSource {
    /**
     * Cached user; stays null until a load parses every field or setUser runs.
     */
    private var user: User? = null
    private val db: CollectionReference = FirebaseFirestore.getInstance().collection("users")
    override fun getUser(id: String, onDataLoadListener: OnDataLoadListener<User?>) {
        // Only a call made while nothing is cached reads Firestore; later calls return the cached
        // user directly.
        if (user == null) {
            db.document(id).get(Source.DEFAULT)
                .addOnSuccessListener { snapshot: DocumentSnapshot ->
                    var user: User? = null
                    try {
                        // Fields pass through toString before parsing, so a missing number becomes
                        // the string "null" and throws, while a missing isCheater reads as false.
                        user = User(
                            id,
                            snapshot["balance"].toString().toInt(),
                            snapshot["lastBonus"].toString().toLong(),
                            snapshot["lastSpin"].toString().toLong(),
                            snapshot["inviteCode"].toString(),
                            snapshot["isCheater"].toString().toBoolean()
                        )
                    } catch (_: Exception) {}
                    // A missing or malformed field leaves the user null
                    this.user = user
                    // Success is reported even when parsing failed, passing null.
                    onDataLoadListener.onSuccess(this.user)
                }
                .addOnFailureListener { exception: Exception -> onDataLoadListener.onFailure(exception) }
        } else {
            onDataLoadListener.onSuccess(user!!)
        }
    }

    override fun updateBalance(reward: Int) {
        user?.balance = user?.balance!! + reward
    }

    override fun updateUser() {
        if (user != null) {
            updateUser(user!!)
        }
    }

    override fun updateLastBonus(time: Long) {
        user?.lastBonus = time
    }

    override fun updateLastSpin(time: Long) {
        user?.lastSpin = time

    }

    private fun updateUser(user: User) {
        val userData: MutableMap<String, Any> = HashMap()
        userData["balance"] = user.balance
        userData["lastBonus"] = user.lastBonus
        userData["lastSpin"] = user.lastSpin
        // update writes only these three fields and fails if the document does not exist.
        db.document(user.id).update(userData)
    }

    override fun setUser(user: User) {
        this.user = user
        val userData: MutableMap<String, Any> = HashMap()
        userData["balance"] = user.balance
        userData["lastBonus"] = user.lastBonus
        userData["lastSpin"] = user.lastSpin
        userData["inviteCode"] = user.inviteCode
        userData["isCheater"] = user.isCheater
        // set replaces the whole document, so any stored field not listed here is dropped.
        db.document(user.id).set(userData)
    }

}
