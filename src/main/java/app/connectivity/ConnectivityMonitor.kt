/*
 * One class serving four unrelated roles, chosen by type: 0 watches the default network through a
 * ConnectivityManager callback, 1 attaches, restores and saves a saved-state registry for a
 * lifecycle owner, 2 tracks requests in a weak and a strong set, and 3 forwards an error or a list
 * of URIs to a zzbtn target. Each public constructor fills delegate, registry and registered with
 * the objects its role needs. Each method casts those fields back, so calling a method that
 * belongs to another role fails with ClassCastException. getInstance keeps a single shared type 0
 * instance.
 */
package app.connectivity

import F1.C_2
import I2.f0_2
import O1.n_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.nonagon.signalgeneration.zzau
import com.google.android.gms.internal.ads.zzbbz
import com.google.android.gms.internal.ads.zzbci
import com.google.android.gms.internal.ads.zzbtn
import com.google.android.gms.internal.ads.zzgbo
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap

public class ConnectivityMonitor : zzgbo {
    private constructor(
        type: Int
    ) : super() {
        this.type = type
    }

    // Selects which of the roles below this instance serves; fixed by the constructor used.
    public val type: Int

    /**
     * Role object: the f0_2 network state (0), the lifecycle owner (1), the weak request set (2)
     * or the zzbtn target (3).
     */
    public var delegate: Any? = null

    /**
     * Companion store: an empty HashSet (0), the K0.f_2 registry (1), the strong request set (2)
     * or the zzau helper (3).
     */
    public var registry: Any? = null

    /**
     * Role flag: callback registered (0), registry attached (1), reported as isPaused (2), or the
     * constructor flag that zzb checks (3).
     */
    public var registered: Boolean = false

    public constructor(registry: zzau, delegate: zzbtn, registered: Boolean) : this(3) {
        this.registry = registry
        this.delegate = delegate
        this.registered = registered
    }

    public constructor() : this(2) {
        // Backed by a WeakHashMap, so entries drop out once nothing else references them; release
        // checks this set and the strong one.
        val weakRequests = Collections.newSetFromMap(WeakHashMap<Any?, Boolean?>())
        this.delegate = weakRequests
        val strongRequests = HashSet<Any>()
        this.registry = strongRequests
    }

    public constructor(owner: K0.g_2) : this(1) {
        val bundlableSavedStateRegistry = K0.f_2()
        this.delegate = owner
        this.registry = bundlableSavedStateRegistry
    }

    /**
     * register reads the state's c provider and d callback, so both must be set here; registry
     * starts empty, which keeps register a no-op until something is added.
     */
    public constructor(context: Context) : this(0) {
        this.registry = HashSet<Any>()
        val managerSupplier = C_2(context, 2)
        val memoizedManager = q2.i(managerSupplier)
        val listener = n_2(this)
        val state = f0_2(0)
        val callback = H4.i(state, 1)
        state.d = callback
        state.c = memoizedManager
        state.a = listener
        this.delegate = state
    }

    /**
     * Both removals run before they are ORed, so the object leaves both sets, and it is cleared
     * only if either set held it. For example, an object held only in the strong set gives false
     * and true, so clear runs and the method returns true.
     */
    public fun release(tracking: R1.c_2?): Boolean {
        if (tracking == null) return true
        val weakRequests = delegate as MutableSet<Any>
        val removedWeak = weakRequests.remove(tracking)
        val removedStrong = (registry as HashSet<Any>).remove(tracking)
        val wasHeld = (removedWeak || removedStrong)
        if (wasHeld) tracking.clear()
        return wasHeld
    }

    /**
     * Returns early when already registered or when registry is empty. The active-network flag b
     * is recorded even if registration then fails; a RuntimeException leaves registered false, so
     * a later call tries again.
     */
    public fun register() {
        if (registered) return
        val registry = registry as HashSet<Any>
        if (registry.isEmpty()) return
        val delegate = delegate as f0_2
        val provider = delegate.c as q2.i
        val manager = provider.get() as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        var callbackRegistered = false
        delegate.b = (activeNetwork != null)
        try {
            val manager2 = provider.get() as ConnectivityManager
            manager2.registerDefaultNetworkCallback(delegate.d as H4.i)
            callbackRegistered = true
        } catch (e: RuntimeException) {
            if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e)
            }
        }
        registered = callbackRegistered
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED; registry.a marks the attachment,
     * so a second attach throws.
     */
    public fun performAttach2() {
        val owner = delegate as K0.g_2
        val lifecycle = owner.f()
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        } else {
            lifecycle.addObserver(K0.b_2(owner))
            val registry = registry as K0.f_2
            if (registry.a.not()) {
                lifecycle.addObserver(K0.c_2(registry, 0))
                registry.a = true
                registered = true
            } else {
                throw IllegalStateException("SavedStateRegistry was already attached.")
            }
        }
    }

    /**
     * Attaches first when registered is false, which itself needs INITIALIZED. Restore is refused
     * once the owner is STARTED or later, before attach, or a second time; registry.e gets null
     * when state is null or lacks the key.
     */
    public fun performRestore2(state: Bundle?) {
        if (registered.not()) {
            performAttach2()
        }
        val lifecycle = (delegate as K0.g_2).f()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val internal = "performRestore cannot be called when owner is "
            val message = internal + lifecycle.currentState
            throw IllegalStateException(message.toString())
        }
        val registry = registry as K0.f_2
        if (registry.a.not()) {
            throw IllegalStateException("You must call performAttach() before calling performRestore(Bundle).")
        }
        if (registry.b) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        registry.e = state?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
        registry.b = true
    }

    /**
     * Copies the restored bundle e first, then each provider's bundle from map d under its key, so
     * a provider overrides a restored entry with the same key; an empty result leaves outBundle
     * untouched.
     */
    public fun performSave(outBundle: Bundle) {
        val registry = registry as K0.f_2
        val bundle = Bundle()
        val oldBundle = registry.e as Bundle?
        if (oldBundle != null) {
            bundle.putAll(oldBundle)
        }
        val map = registry.d as o.f_2
        val entries = o.d_2(map)
        val iterators = map.v
        iterators[entries] = false
        while (entries.hasNext()) {
            val next = entries.next() as Map.Entry<*, *>
            val key = next.key as String
            val value = next.value as K0.e_2
            val bundle2 = value.a()
            bundle.putBundle(key, bundle2)
        }
        if (bundle.isEmpty.not()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    /**
     * Only type 2 adds details, for example ...{numRequests=2, isPaused=false}, counting the weak
     * set alone.
     */
    public override fun toString(): String {
        when (type) {
            2 -> {
                val internal = super.toString()
                val delegate = delegate as MutableSet<Any>
                val size = delegate.size
                val description = internal + "{numRequests=" + size + ", isPaused=" + registered + "}"
                return description
            }
            else -> return super.toString()
        }
    }

    /**
     * A RemoteException from the delegate is logged, not rethrown; a null message gives the text
     * Internal error: null.
     */
    public override fun zza(error: Throwable) {
        try {
            val delegate = delegate as zzbtn
            val message = error.message
            val text = "Internal error: ".plus(message)
            delegate.zze(text)
        } catch (exc: RemoteException) {
            val logger = zze.zza
            zzo.zzh("", exc)
        }
    }

    /**
     * The delegate gets the list first. Sending continues only when zzau.zzO or registered is
     * true; each URI that zzQ accepts is rewritten by zzo before the zzt client sends it, and any
     * other URI is sent unchanged only when the zzhv flag reads true.
     */
    public override fun zzb(arguments: Any) {
        val list = arguments as ArrayList<Uri?>
        try {
            val delegate = delegate as zzbtn
            delegate.zzf(list)
            val registry = registry as zzau
            if (zzau.zzO(registry).not()) {
                if (registered.not()) return
            }
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (registry.zzQ(next)) {
                    val uri = zzau.zzo(registry, next, zzau.zzy(registry), "1")
                    val client = zzau.zzt(registry)
                    val uri2 = uri.toString()
                    client.zzd(uri2, null, null, null)
                } else {
                    val flag: zzbbz = zzbci.zzhv
                    val get = zzbd.zzc()
                    val b = get.zzb(flag) as Boolean
                    if (b) {
                        val client = zzau.zzt(registry)
                        val uri = next.toString()
                        client.zzd(uri, null, null, null)
                    }
                }
            }
        } catch (exc: RemoteException) {
            val logger = zze.zza
            zzo.zzh("", exc)
        }
    }

    public companion object {
        @Volatile
        public var instance: ConnectivityMonitor? = null

        /**
         * Double-checked locking on the class object: the volatile field lets later callers skip
         * the lock, and the application context keeps the singleton from holding an Activity.
         */
        @JvmStatic
        public fun getInstance(context: Context): ConnectivityMonitor {
            if (instance == null) {
                val lock = ConnectivityMonitor::class.java
                synchronized(lock) {
                    if (instance == null) {
                        val monitor = ConnectivityMonitor(context.applicationContext)
                        instance = monitor
                    }
                }
            }
            val instance = instance as ConnectivityMonitor
            return instance
        }
    }
}
