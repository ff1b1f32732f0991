/*
 * Bundles unrelated helpers in one class whose integer kind decides what the two untyped slots,
 * primary and secondary, hold and which branch the overridden methods take. Constructors fix kind
 * and fill the slots. Each method casts the slots to the types it needs, so calling it on an
 * instance built for another kind can fail at the cast. The billing log methods wrap a payload
 * with the stored billing info and pass it to a transport. f chains flow collection by kind.
 * notifyCompletion and onComplete read and trim maps of pending tasks, and the mark methods tell a
 * parent manager's dispatcher before visiting this level's list.
 */
package app.dispatch

import I2.f0_2
import M3.u0_2

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.cardview.widget.CardView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.internal.play_billing.B0_2
import com.google.android.gms.internal.play_billing.I0_2
import com.google.android.gms.internal.play_billing.M0_2
import com.google.android.gms.internal.play_billing.y0_2

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

import app.dispatch.K_2

/**
 * f and onComplete are the overrides shown, and both branch on kind; the other methods assume a
 * matching kind without checking it.
 */
class DispatchHolder : L2.e_2, v5.b_2, w1.l_2 {
    /**
     * Fixed at construction. It selects the branches in f, onComplete and toString, for example 20
     * for the billing logger, 0 for the K_2-backed instance and 13 for the metrics holder.
     */
    @JvmField
    val kind: Int

    // What the two slots hold depends on kind.
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = null
        this.secondary = null
    }

    /**
     * Argument order matters: the value lands in secondary and primary stays null.
     */
    constructor(secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = null
        this.secondary = secondary
    }

    /**
     * Takes secondary first and then primary, the reverse of the three-argument constructor.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Picks default slot contents from kind alone. Kind 13 gets a fresh i3.u_2 in primary with a
     * null target, kind 22 gets the shared empty map and list, and every other kind gets two
     * synchronized weak maps.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.primary = null
        this.secondary = null
        when (kind) {
            13 -> {
                this.primary = i3.u_2(0)
                this.secondary = null
            }
            22 -> {
                // These are the shared immutable empties, so nothing can be added, and toString
                // for kind 22 prints {}.
                val map = Collections.EMPTY_MAP
                val list = Collections.EMPTY_LIST
                this.primary = map
                this.secondary = list
            }
            else -> {
                // Weak keys let an entry disappear once nothing else references its key. The
                // synchronized wrapper is the lock notifyCompletion takes while copying each map.
                this.primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
        }
    }

    /**
     * Sets up the kind-20 logger: primary is the billing info attached to every record, and
     * secondary is the transport. If building the transport throws, the error is swallowed and
     * transport.a is set to true, so construction itself never fails.
     */
    constructor(context: Context, billingInfo: I0_2) {
        this.kind = 20
        this.primary = null
        this.secondary = null
        val transport = B1.H_2()
        try {
            a2.q_2.b(context)
            transport.b = a2.q_2.a().c(Y1.a_2.e).a(
                "PLAY_BILLING_LIBRARY", X1.b_2("proto"),
                androidx.lifecycle.P(13)
            )
        } catch (e: Throwable) {
            transport.a = true
        }
        // Both slots are assigned after the try, so they are set whether or not transport setup
        // failed.
        this.secondary = transport
        this.primary = billingInfo
    }

    /**
     * Kind 6 stores the string in secondary and the source in primary.
     */
    constructor(value: String, source: g0.a_2, extra: androidx.lifecycle.P) {
        this.kind = 6
        this.secondary = value
        this.primary = source
    }

    /**
     * Kind 2 keeps the review object together with a Handler bound to the main looper.
     */
    constructor(review: o3.g_2) {
        this.kind = 2
        this.primary = review
        this.secondary = Handler(Looper.getMainLooper())
    }

    /**
     * Kind 13 with a target: fillMetrics overwrites the i3.u_2 in primary, and unwrapHolder
     * returns the target in secondary.
     */
    constructor(target: i1.I_2) {
        this.kind = 13
        this.primary = i3.u_2(0)
        this.secondary = target
    }

    /**
     * Kind 0 holds the callback list that the mark methods iterate and the manager whose x field
     * they use to reach a parent.
     */
    constructor(manager: K_2) {
        this.kind = 0
        this.primary = CopyOnWriteArrayList<Any?>()
        this.secondary = manager
    }

    /**
     * Builds one M0_2 record that carries the stored billing info and this event, then hands it to
     * the transport. A null event is dropped without logging. Any Throwable from building or
     * sending is logged under the BillingLogger tag and not propagated.
     */
    fun logBillingEvent(event: B0_2?) {
        if (event == null) {
            return
        }
        try {
            val builder = M0_2.p()
            val info = this.primary as I0_2?
            builder.c()
            M0_2.m(builder.u as M0_2, info)
            builder.c()
            M0_2.o(builder.u as M0_2, event)
            (this.secondary as B1.H_2).e(builder.a() as M0_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Validates the product list in primary and builds an f0_2. The list must be non-empty and
     * contain no nulls. Later entries must share the first entry's product type unless their own
     * type is play_pass_subs. Package names from zza() must match unless either side is
     * play_pass_subs.
     */
    fun buildPurchaseParams(): f0_2 {
        val products = this.primary as ArrayList<*>?
        val hasProducts = products != null && !products.isEmpty()
        // A null list and an empty list both fail here, before any element is read.
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        // The first entry is the reference for both checks. Index 0 is skipped in the type loop
        // because it matches itself.
        val first = (this.primary as ArrayList<*>)[0] as w1.c_2?
        var i = 0
        while (i < (this.primary as ArrayList<*>).size) {
            val params = (this.primary as ArrayList<*>)[i] as w1.c_2?
            if (params == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (i != 0) {
                val details: w1.g_2 = params.a
                // Example: types [subs, inapp] throw, [subs, play_pass_subs] pass, and
                // [play_pass_subs, inapp] throw, because only the later entry's own type is
                // exempted.
                if (details.productType != first!!.a.productType && details.productType != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
            i++
        }
        // Every entry is compared with this package, including the first entry, which always
        // matches itself.
        val packageName = first!!.a.zza()
        for (params in this.primary as ArrayList<w1.c_2>) {
            if (first.a.productType != "play_pass_subs" && params.a.productType != "play_pass_subs" && packageName != params.a.zza()) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val result = f0_2(0)
        // b is true only when the first product's zza() value is non-empty; hasProducts is already
        // known to be true at this point.
        result.b = hasProducts && !((this.primary as ArrayList<*>)[0] as w1.c_2).a.zza().isEmpty()
        (this.secondary as androidx.lifecycle.P).javaClass
        val hasOldPurchaseInfo = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchaseInfo && !noExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        result.a = W1.a_2(13)
        result.d = ArrayList<Any?>()
        val productList = this.primary as ArrayList<*>?
        var list: com.google.android.gms.internal.play_billing.e_2? = null
        if (productList != null) {
            list = com.google.android.gms.internal.play_billing.e_2.h(productList)
        } else {
            val empty = com.google.android.gms.internal.play_billing.e_2.u
            list = com.google.android.gms.internal.play_billing.h_2.x
        }
        result.c = list
        return result
    }

    /**
     * Returns a task in one of two ways. If review.a is null, it logs an error and returns an
     * already-failed result built from Status(-1, message). Otherwise it posts a request runnable
     * to service.a() and returns completion.a, which the request is given to finish.
     */
    fun requestInAppReview(): L2.r_2 {
        val args = arrayOfNulls<Any?>(1)
        val review = this.primary as o3.g_2
        args[0] = review.b
        val logger = o3.g_2.c
        logger.f("requestInAppReview (%s)", *args)
        val service = review.a
        if (service == null) {
            val noArgs = arrayOfNulls<Any?>(0)
            // The error line is written only when the PlayCore tag is loggable at ERROR level; the
            // failed result is returned either way.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore", L0.a_2.h(
                        logger.c,
                        "Play Store app is either not installed or not the official version", *noArgs
                    )
                )
            }
            // The code is fixed at -1. The message appends the text that q3.a_2.a holds for -1,
            // plus a reference suffix taken from q3.a_2.b, or an empty string when there is no
            // such entry. Example: with no entry the message is "Review Error(-1): ".
            val locale = Locale.getDefault()
            val errorCode: Int = -1
            val messages = q3.a_2.a
            val errorKey: Int = -1
            val s = String.format(
                locale, "Review Error(%d): %s", errorCode,
                if (!messages.containsKey(errorKey)) "" else (messages[errorKey] as String) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + (q3.a_2.b[errorKey] as String) + ")"
            )
            return x1_2.j(o3.a_2(Status(-1, s, null)))
        } else {
            val completion = L2.k_2<Any>()
            val request = o3.e_2(review, completion, completion)
            val runnable = p3.g_2(service, completion, completion, request)
            // The runnable is handed to post, so the result is read later through completion and
            // not from this call.
            service.a().post(runnable)
            return completion.a
        }
    }

    /**
     * Adds each requested value to the card's current content padding on that side and applies the
     * sums as view padding. Example: left 8 with contentPaddingLeft 4 gives a left padding of 12.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val card = this.secondary as CardView
        Rect().set(left, top, right, bottom)
        val insets: Rect = Rect(card.contentPaddingLeft, card.contentPaddingTop, card.contentPaddingRight, card.contentPaddingBottom)
        card.setPadding(left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom)
    }

    /**
     * Collects into collector, with kind choosing the route. Kind 5 maps through the secondary
     * transform and then collects the upstream in primary. Kind 14 runs the primary block on a
     * wrapper and only then collects secondary. Kind 15 passes a non-null Throwable from
     * collecting primary to the secondary handler. Kind 16 wraps with a fresh flag. Any other kind
     * wraps with secondary and treats its own abort as a normal stop.
     */
    override suspend fun f(collector: v5.c_2) {
        when (this.kind) {
            5 -> {
                val mapped = p4.J_2(collector, this.secondary as p4.M_2)
                (this.primary as DispatchHolder).f(mapped)
            }
            14 -> {
                // The wrapper carries the caller's coroutine context into the primary block.
                val wrapped = w5.o_2(collector, coroutineContext)
                try {
                    (this.primary as d0.p_2).invoke(wrapped)
                } finally {
                    // Runs even if the block throws; the secondary flow starts only after the
                    // block returns normally.
                    wrapped.releaseIntercepted()
                }
                (this.secondary as v5.B_2).f(collector)
            }
            15 -> {
                val error = v5.y_2.c(this.primary as v5.b_2, collector) as Throwable?
                if (error != null) {
                    (this.secondary as p4.H_2).invoke(collector, error)
                }
            }
            16 -> {
                // The flag starts false and is shared by the wrapper across all values of one
                // collection, but each call to f gets a new one.
                val ref = Ref.BooleanRef()
                val wrapped = v5.o_2(ref, collector, this.secondary as d0.r_2)
                (this.primary as DispatchHolder).f(wrapped)
            }
            else -> {
                val wrapped = p4.J_2(this.secondary as d0.q_2, collector)
                try {
                    (this.primary as DispatchHolder).f(wrapped)
                } catch (e: w5.a_2) {
                    // Only the abort raised for this collector is swallowed.
                    if (e.c !== wrapped) {
                        // An abort tied to another collector is rethrown, so an enclosing
                        // collection that owns it can handle it.
                        throw e
                    }
                }
            }
        }
    }

    /**
     * With force set, every entry is handled; otherwise only entries whose value is true. Each
     * matching task is completed with ApiException(status).
     */
    fun notifyCompletion(force: Boolean, status: Status) {
        // Each map is copied under its own lock, so the loops below run on snapshots and entries
        // removed from the live maps meanwhile do not disturb iteration.
        val results = synchronized(this.primary as Map<*, *>) {
            HashMap<Any?, Any?>(this.primary as Map<*, *>)
        }
        val tasks = synchronized(this.secondary as Map<*, *>) {
            HashMap<Any?, Any?>(this.secondary as Map<*, *>)
        }
        for (entry in results.entries) {
            if (force || entry.value as Boolean) {
                entry.key!!.javaClass
                throw ClassCastException()
            }
        }
        for (entry in tasks.entries) {
            // With force set, values are never read, so any value passes; without force, each
            // value must be a non-null Boolean or the cast fails.
            if (force || entry.value as Boolean) {
                val completion = entry.key as L2.k_2<*>
                completion.b(ApiException(status))
            }
        }
    }

    /**
     * Tells the parent manager's dispatcher about the pause first, passing true, and then visits
     * this level's callback list.
     */
    fun markPaused(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markPaused(true)
        }
        // A CopyOnWriteArrayList iterator works on a snapshot, so callbacks added or removed
        // concurrently do not affect this pass.
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Same sequence as markPaused: the parent dispatcher's markReleased comes first, and then this
     * level's snapshot is checked.
     */
    fun markReleased(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markReleased(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Reaches the parent through manager.x and forwards markStopped with true before visiting the
     * callback list.
     */
    fun markStopped(recursive: Boolean) {
        val manager = this.secondary as K_2
        val host = manager.v.w
        val parent = manager.x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markStopped(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * The parent dispatcher is told of the save before this level's callbacks are visited; with no
     * parent, only the local list is checked.
     */
    fun markSaved(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markSaved(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Forwards markCreated upward with true, then checks this level's callback list.
     */
    fun markCreated(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markCreated(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Same pattern for start: notify the parent dispatcher first, then visit the local callback
     * snapshot.
     */
    fun markStarted(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markStarted(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Chooses how to construct values of the token's type, trying in order: an EnumSet or EnumMap
     * creator, the declared no-argument constructor, a default collection or map creator chosen by
     * interface, and a last fallback.
     */
    fun createTypeAdapter(token: C4.a_2): x4.m_2 {
        val map = Collections.EMPTY_MAP
        val type: Type = token.b
        if (map[type] != null) {
            throw ClassCastException()
        }
        val rawType: Class<*> = token.a
        if (map[rawType] != null) {
            throw ClassCastException()
        }
        val enumAdapter: x4.m_2?
        if (EnumSet::class.java.isAssignableFrom(rawType)) {
            enumAdapter = B1.q_2(type, 25)
        } else if (rawType == EnumMap::class.java) {
            enumAdapter = r.b_2(type)
        } else {
            enumAdapter = null
        }
        if (enumAdapter != null) {
            return enumAdapter
        }
        val list = Collections.EMPTY_LIST
        x4.d_2.e()
        val constructorAdapter: x4.m_2?
        if (!Modifier.isAbstract(rawType.modifiers)) {
            var declaredConstructor: Constructor<*>?
            try {
                declaredConstructor = rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                declaredConstructor = null
            }
            if (declaredConstructor != null) {
                val accessor: u0_2 = A4.c_2.a
                var error: String?
                try {
                    // If making the constructor accessible fails, nothing is thrown here; the
                    // message is wrapped in an r3.d_2 and returned in place of the
                    // constructor-based creator.
                    declaredConstructor.setAccessible(true)
                    error = null
                } catch (e: Exception) {
                    error = "Failed making constructor '" + A4.c_2.b(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message
                }
                constructorAdapter = if (error != null) r3.d_2(error) else m.T_2(declaredConstructor, 5)
            } else {
                constructorAdapter = null
            }
        } else {
            constructorAdapter = null
        }
        if (constructorAdapter != null) {
            return constructorAdapter
        }
        val collectionAdapter: x4.m_2?
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionAdapter = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                androidx.lifecycle.O_2(14)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                androidx.lifecycle.P(14)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                W1.a_2(15)
            } else {
                androidx.lifecycle.O_2(15)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            collectionAdapter = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                androidx.lifecycle.P(15)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                W1.a_2(16)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                androidx.lifecycle.O_2(16)
            } else {
                // For any other Map, the key type decides. A raw Map or String-assignable keys
                // give W1.a_2(17), and any other key class gives androidx.lifecycle.P(16).
                // Example: a Map with Integer keys takes the P(16) branch.
                var stringKeys = true
                if (type is ParameterizedType) {
                    // Index 0 of a Map's type arguments is its key type, resolved to a raw class
                    // before the String test.
                    val keyType = type.actualTypeArguments[0]
                    Objects.requireNonNull(keyType)
                    val resolvedKey = x4.d_2.a(keyType)
                    val keyClass: Class<*> = x4.d_2.g(resolvedKey)
                    resolvedKey.hashCode()
                    stringKeys = String::class.java.isAssignableFrom(keyClass)
                }
                if (!stringKeys) {
                    androidx.lifecycle.P(16)
                } else {
                    W1.a_2(17)
                }
            }
        } else {
            collectionAdapter = null
        }
        if (collectionAdapter != null) {
            return collectionAdapter
        }
        // Reached only when no earlier strategy applied. Interfaces and abstract classes get a
        // creator carrying the error text, and any other class goes to m.T_2(rawType, 4).
        val s = instantiationError(rawType)
        return if (s != null) J3.y_2(s, 1) else m.T_2(rawType, 4)
    }

    /**
     * Removes a finished task from a pending registry. Kind 4 removes secondary from service.e
     * while holding service.f. Other kinds remove primary from the secondary holder's own
     * secondary map, the tasks map that notifyCompletion copies.
     */
    override fun onComplete(task: L2.j) {
        when (this.kind) {
            4 -> {
                val service = this.primary as p3.j
                val completion = this.secondary as L2.k_2<*>?
                synchronized(service.f) {
                    service.e.remove(completion)
                }
            }
            else -> {
                val holder = this.secondary as DispatchHolder
                val pending = holder.secondary as MutableMap<Any?, Any?>
                pending.remove(this.primary as L2.k_2<*>?)
            }
        }
    }

    /**
     * Forwards markResumed to the parent dispatcher with true before checking this level's
     * callback list.
     */
    fun markResumed(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markResumed(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Hides upward first through the parent manager's dispatcher, then visits the local snapshot.
     */
    fun markHidden(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markHidden(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Same order as the other mark methods: the parent dispatcher first, then this level's
     * callbacks.
     */
    fun markDetached(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markDetached(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * The parent dispatcher's markFocused runs before the local list is read; a null parent skips
     * only that step.
     */
    fun markFocused(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markFocused(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Forwards visibility to the parent dispatcher with true, then iterates this level's callback
     * snapshot.
     */
    fun markVisible(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markVisible(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Reads the parent through manager.x and forwards markAttached before visiting the local list.
     */
    fun markAttached(recursive: Boolean) {
        val manager = this.secondary as K_2
        val host = manager.v.w
        val parent = manager.x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markAttached(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Parent first, then local callbacks, as in markPaused.
     */
    fun markBlurred(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markBlurred(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Mirrors logBillingEvent for a result payload, with the same silent drop on null and the same
     * logged, swallowed Throwable, but the payload goes through M0_2.n instead of M0_2.o.
     */
    fun logBillingResult(result: y0_2?) {
        if (result == null) {
            return
        }
        try {
            val builder = M0_2.p()
            val info = this.primary as I0_2?
            builder.c()
            M0_2.m(builder.u as M0_2, info)
            builder.c()
            M0_2.n(builder.u as M0_2, result)
            (this.secondary as B1.H_2).e(builder.a() as M0_2)
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.p_2.f("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Overwrites every field of the single i3.u_2 in primary in place, so the object is reused
     * across calls and any earlier reference to it sees the new values. It then returns the
     * secondary target.
     */
    fun fillMetrics(a: Float, b: Float, f: Any?, g: Any?, c: Float, d: Float, e: Float): Any? {
        val metrics = this.primary as i3.u_2
        metrics.a = a
        metrics.b = b
        metrics.f = f
        metrics.g = g
        metrics.c = c
        metrics.d = d
        metrics.e = e
        return unwrapHolder(metrics)
    }

    /**
     * Returns whatever secondary holds, which is null for an instance built only from kind 13.
     */
    fun unwrapHolder(metrics: i3.u_2): Any? {
        return this.secondary as i1.I_2?
    }

    /**
     * Forwards markFlagged to the parent dispatcher with true, then visits this level's callback
     * snapshot.
     */
    fun markFlagged(recursive: Boolean) {
        val parent = (this.secondary as K_2).x
        if (parent != null) {
            val dispatcher = parent.l().n
            dispatcher.markFlagged(true)
        }
        val iterator = (this.primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback != null) {
                throw ClassCastException()
            }
            if (recursive) {
                val callee = NullPointerException()
                callee.stackTrace = callee.stackTrace
                throw callee
            }
            val callee2 = NullPointerException()
            callee2.stackTrace = callee2.stackTrace
            throw callee2
        }
    }

    /**
     * Kind 22 prints its map. Kind 23 prints the first nine entries of the z.f_2 array A followed
     * by the object itself. Every other kind uses the default Object form. Example: a null primary
     * yields "[ ] null".
     */
    override fun toString(): String {
        if (this.kind == 22) {
            return (this.primary as Map<*, *>).toString()
        }
        if (this.kind != 23) {
            return super.toString()
        }
        val matrix = this.primary as z.f_2?
        var str = "[ "
        if (matrix != null) {
            // Exactly nine entries are read, so A must have at least nine elements when primary is
            // non-null.
            for (i in 0 until 9) {
                val sb = z.e_2.b(str)
                sb.append((this.primary as z.f_2).A[i])
                sb.append(" ")
                str = sb.toString()
            }
        }
        return str + "] " + matrix
    }

    companion object {
        @JvmStatic
        fun instantiationError(type: Class<*>): String? {
            // Returns a message for interfaces and abstract classes and null otherwise. The
            // interface test comes first because interfaces also carry the abstract modifier.
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".plus(
                    type.name
                )
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".plus(
                    type.name
                )
            }
            return null
        }

        @JvmStatic
        fun toJsonLiteral(vararg values: String): DispatchHolder {
            try {
                val encoded = arrayOfNulls<C5.c_2>(values.size)
                val buffer = C5.a_2()
                for (i in values.indices) {
                    val s = values[i]
                    val replacements = t1.a_2.x
                    buffer.w(34)
                    val length = s.length
                    var last = 0
                    for (index in 0 until length) {
                        val ch = s[index]
                        val replacement: String
                        // Characters below 0x80 are replaced only where the table entry is
                        // non-null. Above that range, only U+2028 and U+2029 are replaced, and
                        // every other character is copied unchanged.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        // last marks the first character not yet written, so unchanged runs are
                        // copied in one y call. Example: for "ab", U+2028, "c", y copies "ab", z
                        // writes the escape, last becomes 3, and the tail call copies "c".
                        if (last < index) {
                            buffer.y(last, index, s)
                        }
                        buffer.z(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.y(last, length, s)
                    }
                    buffer.w(34)
                    buffer.k()
                    // The encoded form for index i is taken from buffer.u after k(), and it fills
                    // the slot at the same index as its source string.
                    encoded[i] = buffer.m(buffer.u)
                }
                return DispatchHolder(
                    11,
                    values.clone(),
                    C5.m_2.b(encoded)
                )
            } catch (e: IOException) {
                // Any IOException raised while encoding escapes wrapped in an AssertionError.
                throw AssertionError(e)
            }
        }
    }
}
