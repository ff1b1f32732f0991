/*
 * Groups standalone helpers beside a small abstract set of compare-and-set and link operations on
 * f1 types. The helpers read parcels, bridge a deferred value and a task into futures and
 * coroutines, and encode bytes as hex. They also check arguments, permissions and app ops, widen
 * arrays, pick factories, interleave strings and sum ancestor elevation into an offset. Each
 * helper works only on its arguments.
 */
package app.util

import A5.d_2
import L2.o_2
import L2.r_2
import M3.u0_2
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.View
import androidx.core.view.ViewCompat
import i3.i
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import s5.H_2
import s5.g_2
import y.h_2
import y.j
import y.k_2

/**
 * Subclasses supply these operations, and each cas method reports through its Boolean whether the
 * swap took place.
 */
abstract class AndroidUtils {

    abstract fun casValue(future: f1.i, expected: Any?, update: Any?): Boolean

    abstract fun casListeners(future: f1.i, expected: f1.d_2, update: f1.d_2): Boolean

    abstract fun casWaiters(future: f1.i, expected: f1.h_2, update: f1.h_2): Boolean

    abstract fun putNext(waiter: f1.h_2, next: f1.h_2)

    abstract fun putThread(waiter: f1.h_2, newValue: Thread)

    companion object {
        // Zero in the leading int yields null without reading further. Any nonzero value lets
        // creator read the value that follows.
        fun readNullableParcelable(parcel: android.os.Parcel, creator: android.os.Parcelable.Creator<*>): Any? = if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        // The completer is linked to the returned future before being passed to deferred.B. Its a
        // field becomes the label only if B returns normally. If registration fails, the exception
        // goes to future.u.j and the same future is still returned.
        public fun asListenableFuture(deferred: H_2): j {
            val completer = h_2()
            completer.c = k_2()
            val future = j(completer)
            completer.b = future
            completer.a = z0.a_2::class.java
            try {
                deferred.B(false, true, d_2(4, completer, deferred))
                completer.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.u.j(e)
            }
            return future
        }

        // Returns the task's result at once when it is complete, else suspends until its listener resumes.
        suspend fun await(task: r_2): Any? {
            // An exception from f() takes precedence over the d flag, which takes precedence over
            // g()'s value.
            if (task.h()) {
                val exception = task.f()
                if (exception != null) {
                    throw exception
                }
                if (task.d) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.g()
            }
            // The listener wrapping cont is added to task.b before task.q() runs. cont.r() gives
            // the lambda's result, which is either a value or the suspension marker.
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val cont = g_2(1, uCont.intercepted())
                cont.s()
                val listener = o_2(B5.a_2.c, U0.j(cont, 2))
                task.b.b(listener)
                task.q()
                cont.r()
            }
        }

        // Each byte becomes two lowercase hex digits, with negatives taken as unsigned; for
        // example, 0x0A and -1 give "0aff", and an empty array gives "".
        fun ByteArray.toHexString(): String {
            val str = StringBuilder(size * 2)
            for (i in indices) {
                str.append(String.format("%02x", this[i]))
            }
            return str.toString()
        }

        // The key is checked first, so when both are null the message names the key.
        fun checkEntryNotNull(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            } else if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        // Zero passes; only values below zero throw.
        public fun checkNonNegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
        fun checkOpPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var callerPackageName = context.packageName
            // A denied runtime permission returns at once, before any app op is checked.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            val opStr: String? = I.j.d(permission)
            if (opStr == null) {
                return 0
            }
            // A null package name falls back to the first package listed for uid. A null or empty
            // list counts as denied.
            if (callerPackageName == null) {
                val callerPackages = context.packageManager.getPackagesForUid(uid)
                if (callerPackages == null || callerPackages.size <= 0) {
                    return -1
                }
                callerPackageName = callerPackages[0]
            }
            var mode: Int
            // uid always equals Process.myUid(), so the package comparison decides. It fails when
            // callerPackageName came from getPackagesForUid.
            if (Process.myUid() == uid && context.packageName == callerPackageName) {
                // On API 29 and later, a second check using uid and the attribution tag runs only
                // when the calling-uid check gives 0.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsSystemService = I.k_2.c(context)
                    mode = I.k_2.a(appOpsSystemService, opStr, Binder.getCallingUid(), callerPackageName)
                    if (mode == 0) {
                        val attributionTag: String? = I.k_2.b(context)
                        mode = I.k_2.a(appOpsSystemService, opStr, uid, attributionTag)
                    }
                } else {
                    val appOpsSystemService = I.j.a(context, AppOpsManager::class.java)
                    mode = I.j.c(appOpsSystemService, opStr, callerPackageName)
                }
            } else {
                val appOpsSystemService = I.j.a(context, AppOpsManager::class.java)
                mode = I.j.c(appOpsSystemService, opStr, callerPackageName)
            }
            // Any nonzero mode maps to -2.
            return if (mode == 0) 0 else -2
        }

        // An IntArray is widened into a new array, a LongArray comes back as the same instance,
        // and anything else gives null.
        public fun toLongArray(primitive: Serializable): LongArray? = when (primitive) {
            is IntArray -> {
                LongArray(primitive.size) { i ->
                    primitive[i].toLong()
                }
            }
            is LongArray -> primitive
            else -> null
        }

        // Only id 1 selects i3.d_2; every other id builds i.
        fun createFactory(id: Int): u0_2 = when (id) {
            0 -> i()
            1 -> i3.d_2()
            else -> i()
        }

        // first must be the same length as second or one longer. For example, "ace" and "bd" give
        // "abcde", while a longer second throws.
        fun interleave(first: String, second: String): String {
            val difference: Int = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val output = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                output.append(first[i])
                if (second.length > i) {
                    output.append(second[i])
                }
            }
            return output.toString()
        }

        // Adds ViewCompat.getElevation of every View ancestor up to the first parent that is not a View. g.m() runs
        // only when bounds.a is set and the total differs from l.
        fun View.updateRelativeOffset(g: i3.g_2) {
            val bounds = g.c.b
            if (bounds != null && bounds.a) {
                var yOffset = 0f
                // Starting at the parent leaves out this view's own elevation. Parents at 2f and
                // 4f sum to 6f.
                var relativeView = this.parent
                while (relativeView is View) {
                    yOffset += ViewCompat.getElevation(relativeView)
                    relativeView = relativeView.parent
                }
                with(g.c) {
                    if (l != yOffset) {
                        l = yOffset
                        g.m()
                    }
                }
            }
        }
    }
}
