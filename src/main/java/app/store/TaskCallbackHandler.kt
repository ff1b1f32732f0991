/*
 * Holds three untyped slots, owner, payload and extra, plus kind; each callback method casts those
 * slots to the types it needs, so a constructor call must fill them in that method's layout or a
 * ClassCastException follows. For events, a() logs and hands a kind-3 instance to the store's d
 * method before calling the scheduler. In apply, kind 3 writes an event with its chunks and
 * metadata, kind 4 reads rows back into a list, and other kinds build drop and storage metrics.
 * onAcknowledge records acknowledged purchases on a BillingManager, onSuccess forwards state to a
 * subscriber, and then() chains task results.
 */
package app.store

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import app.analytics.AnalyticsHolder
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.google.android.gms.internal.measurement.x1_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback shared by several tasks; [kind] selects the branch run by [apply] and [then].
 */
class TaskCallbackHandler(val owner: Any?, val payload: Any?, val extra: Any?, val kind: Int) :
    L2.b_2, i2.b_2, h2.f_2, r3.c_2, L2.g_2, AcknowledgePurchaseResponseListener {

    /**
     * Wraps the BillingResult in O3.a_2 so that onAcknowledge, which reads its b field as the
     * response code, serves both this listener and direct calls.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult) = onAcknowledge(O3.a_2(result))

    /**
     * Expects owner to be an f2.a_2 whose d is an h2.h_2, payload the transport context and extra
     * the event; it always returns null.
     */
    override fun a(): Any? {
        val scheduler = owner as f2.a_2
        val eventStore = scheduler.d as h2.h_2
        val transportContext = payload as a2.j
        val event = extra as a2.i
        val tag = E5.b_2.q("SQLiteEventStore")
        // The debug message is built only when the tag is loggable at level 3, Log.DEBUG.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                "Storing event with priority=" + transportContext.c + ", name=" + event.a +
                    " for destination " + transportContext.a
            )
        }
        // The new instance takes the event as payload and the context as extra, the reverse of
        // this instance's slots, because kind 3 of apply reads them that way; scheduler.a.a runs
        // only after d returns.
        eventStore.d(TaskCallbackHandler(eventStore, event, transportContext, 3))
        scheduler.a.a(transportContext, 1, false)
        return null
    }

    override fun apply(input: Any?): Any? {
        // Read once here because both the full-storage case in kind 3 and reason code 2 in the
        // metrics branch use it.
        val cacheFull = d2.c_2.CACHE_FULL
        return when (kind) {
            3 -> {
                // Persists one event, splitting payloads larger than the blob limit into chunks
                val database = input as SQLiteDatabase
                val store = owner as h2.h_2
                // Size in bytes is page_size times page_count, read through store.a() rather than
                // the database passed in; for example, 4096-byte pages times 2500 pages give
                // 10,240,000.
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val config = store.w
                val maxStorageSize = config.a
                val event = payload as a2.i
                val transportName = event.a
                val rowId: Long
                // At or above the limit nothing is inserted: store.i gets a count of 1, CACHE_FULL
                // and the transport name, and the branch yields -1 instead of a row ID.
                if (databaseSize >= maxStorageSize) {
                    store.i(1L, cacheFull, transportName)
                    rowId = -1L
                } else {
                    val transportContext = extra as a2.j
                    // Reuses the context row when h2.h_2.b finds one. Otherwise it inserts a new
                    // row with next_request_ms 0, adding extras Base64-encoded with flag 0
                    // (DEFAULT) only when they are not null.
                    val existingContextId = h2.h_2.b(database, transportContext)
                    val contextId: Long
                    if (existingContextId != null) {
                        contextId = existingContextId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.a)
                        values.put("priority", k2.a_2.a(transportContext.c))
                        values.put("next_request_ms", 0)
                        val extras = transportContext.b
                        if (extras != null) {
                            values.put("extras", Base64.encodeToString(extras, 0))
                        }
                        contextId = database.insert("transport_contexts", null, values)
                    }
                    val payloadData = event.c
                    val payloadBytes = payloadData.b
                    val maxBlobSize = config.e
                    // A payload no larger than config.e stays in the events row. A larger one
                    // leaves an empty blob there and is split into event_payloads rows. A
                    // zero-length payload is always inline.
                    val inlinePayload = payloadBytes.size <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", transportName)
                    values.put("timestamp_ms", event.d)
                    values.put("uptime_ms", event.e)
                    values.put("payload_encoding", payloadData.a.a)
                    values.put("code", event.b)
                    values.put("num_attempts", 0)
                    values.put("inline", inlinePayload)
                    values.put("payload", if (inlinePayload) payloadBytes else ByteArray(0))
                    values.put("product_id", event.g)
                    values.put("pseudonymous_id", event.h)
                    values.put("experiment_ids_clear_blob", event.i)
                    values.put("experiment_ids_encrypted_blob", event.j)
                    // This row ID links the chunk and metadata rows and becomes the branch's
                    // return value.
                    val eventId = database.insert("events", null, values)
                    if (!inlinePayload) {
                        // Chunks are numbered from 1, each at most maxBlobSize bytes. With a limit
                        // of 100 and a 250-byte payload, ceil(2.5) gives 3 chunks covering 0-100,
                        // 100-200 and 200-250.
                        val chunkCount = Math.ceil(payloadBytes.size.toDouble() / maxBlobSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                payloadBytes,
                                (sequence - 1) * maxBlobSize,
                                Math.min(sequence * maxBlobSize, payloadBytes.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequence)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }
                    // One event_metadata row per map entry, with key and value cast to String?.
                    for (entry in Collections.unmodifiableMap(event.f).entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        metadataValues.put("name", entry.key as String?)
                        metadataValues.put("value", entry.value as String?)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    rowId = eventId
                }
                rowId
            }
            4 -> {
                // Reads stored events, joining chunked payloads back together
                val cursor = input as Cursor
                val store = owner as h2.h_2
                while (cursor.moveToNext()) {
                    // Builder fields mirror the event fields kind 3 wrote: a from column 1, d and
                    // e from 2 and 3, c from 4 and 5 or the chunks, b from 6, and g to j from 8 to
                    // 11. The column order depends on the query that produced the cursor.
                    val eventId = cursor.getLong(0)
                    val inlinePayload = cursor.getInt(7) != 0
                    val builder = a2.h_2()
                    // f starts as an empty map and this loop never fills it, so metadata rows are
                    // not read back here.
                    builder.f = HashMap<Any?, Any?>()
                    val transportName = cursor.getString(1)
                    // A null name throws and ends the loop; events already appended to the payload
                    // list stay there.
                    if (transportName == null) {
                        throw NullPointerException("Null transportName")
                    }
                    builder.a = transportName
                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)
                    if (inlinePayload) {
                        val encodingName = cursor.getString(4)
                        // A null encoding column falls back to h2.h_2.y.
                        val encoding = if (encodingName == null) h2.h_2.y else X1.b_2(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.c = a2.l_2(encoding, blob)
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) h2.h_2.y else X1.b_2(encodingName)
                        // Chunks come back ordered by sequence_num, so joining them in cursor
                        // order restores the original byte order.
                        val payloadCursor = store.a().query(
                            "event_payloads", arrayOf("bytes"), "event_id = ?",
                            arrayOf(eventId.toString()), null, null, "sequence_num"
                        )
                        val bytes = try {
                            val chunks = ArrayList<ByteArray>()
                            // Two passes: sum the sizes, then copy each chunk at a running offset.
                            // Chunks of 100, 100 and 50 bytes land at offsets 0, 100 and 200 of a
                            // 250-byte array, and no chunk rows give an empty array.
                            var totalSize = 0
                            while (payloadCursor.moveToNext()) {
                                val chunk = payloadCursor.getBlob(0)
                                chunks.add(chunk)
                                totalSize += chunk.size
                            }
                            val joined = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0 until chunks.size) {
                                val chunk = chunks[index]
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined
                        } finally {
                            // Closes the chunk cursor even when reading a blob throws.
                            payloadCursor.close()
                        }
                        builder.c = a2.l_2(encoding, bytes)
                    }
                    // A NULL column leaves the matching builder field unset.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.g = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.h = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.i = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.j = cursor.getBlob(11)
                    }
                    // Each event is wrapped with its row ID and the context from extra and
                    // appended to the payload list; the branch returns null, so callers read
                    // results from that list.
                    val event = builder.b()
                    val transportContext = extra as a2.j
                    val persistedEvent = h2.b_2(eventId, transportContext, event)
                    (payload as ArrayList<Any?>).add(persistedEvent)
                }
                null
            }
            else -> {
                // Collects dropped-event counts per log source into a metrics snapshot
                val cursor = input as Cursor
                val store = owner as h2.h_2
                val droppedByLogSource = payload as HashMap<Any?, Any?>
                while (cursor.moveToNext()) {
                    // Column 0 is the log source, 1 the stored reason code and 2 the count.
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    // Codes 0 to 6 map to fixed reasons; any other code, such as 9, is logged
                    // through E5.b_2.n and counted as REASON_UNKNOWN.
                    val reason = when (reasonCode) {
                        0 -> d2.c_2.REASON_UNKNOWN
                        1 -> d2.c_2.MESSAGE_TOO_OLD
                        2 -> cacheFull
                        3 -> d2.c_2.PAYLOAD_TOO_BIG
                        4 -> d2.c_2.MAX_RETRIES_REACHED
                        5 -> d2.c_2.INVALID_PAYLOD
                        6 -> d2.c_2.SERVER_ERROR
                        else -> {
                            E5.b_2.n(
                                reasonCode, "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                            d2.c_2.REASON_UNKNOWN
                        }
                    }
                    val count = cursor.getLong(2)
                    // Groups rows by log source, one entry per row, so a source with two reason
                    // codes gets a two-element list in cursor order.
                    if (!droppedByLogSource.containsKey(logSource)) {
                        droppedByLogSource.put(logSource, ArrayList<Any?>())
                    }
                    (droppedByLogSource.get(logSource) as MutableList<Any?>).add(d2.d_2(count, reason))
                }
                // extra must be a b1.g_2 whose u is an ArrayList; one d2.e_2 per log source is
                // appended to it.
                val metricsBuilder = extra as b1.g_2
                for (entry in droppedByLogSource.entries) {
                    d2.e_2.c
                    ArrayList<Any?>()
                    val logSource = entry.key as String?
                    val droppedEvents = Collections.unmodifiableList(entry.value as List<Any?>)
                    val logSourceMetrics = d2.e_2(logSource, droppedEvents)
                    (metricsBuilder.u as ArrayList<Any?>).add(logSourceMetrics)
                }
                val now = store.u.b()
                val database = store.a()
                // setTransactionSuccessful runs only after the cursor is closed and the window is
                // built, so any exception ends the transaction unmarked. The query is expected to
                // return a row, since getLong reads column 0 right after moveToNext.
                database.beginTransaction()
                val timeWindow = try {
                    val stateCursor = database.rawQuery(
                        "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                        arrayOf<String>()
                    )
                    val window = try {
                        stateCursor.moveToNext()
                        val lastUpload = stateCursor.getLong(0)
                        // The window spans the stored last_metrics_upload_ms to now, taken from
                        // store.u.b().
                        d2.g_2(lastUpload, now)
                    } finally {
                        stateCursor.close()
                    }
                    database.setTransactionSuccessful()
                    window
                } finally {
                    database.endTransaction()
                }
                metricsBuilder.c = timeWindow
                // Size is computed as in kind 3, but the maximum here comes from h2.a_2.f, not
                // store.w.
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val databaseSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageSize = h2.a_2.f.a
                val storageMetrics = d2.f_2(databaseSize, maxStorageSize)
                metricsBuilder.v = d2.b_2(storageMetrics)
                // The branch's value is a d2.a_2 built from c, u, v and w. The list is an
                // unmodifiable view over metricsBuilder.u, not a copy.
                metricsBuilder.w = store.x.get() as String?
                d2.a_2(
                    metricsBuilder.c as d2.g_2,
                    Collections.unmodifiableList(metricsBuilder.u as ArrayList<Any?>),
                    metricsBuilder.v as d2.b_2,
                    metricsBuilder.w as String?
                )
            }
        }
    }

    /**
     * Nothing is recorded unless the response code is OK. owner holds the product type, payload
     * the BillingManager and extra the Purchase.
     */
    fun onAcknowledge(it: O3.a_2) {
        if (it.b == BillingClient.BillingResponseCode.OK) {
            // Only INAPP takes the lifetime branch; any other value, null included, is treated as
            // a subscription.
            when (owner as String?) {
                BillingClient.ProductType.INAPP -> {
                    val purchase = extra as Purchase
                    AnalyticsHolder.analytics.logEvent("a_user_lifetime_purchased")
                    AnalyticsHolder.analytics.log("user_purchase")
                    AnalyticsHolder.analytics.log(
                        "billing_response IN-APP item buy after acknowledge "
                    )
                    // The lifetime list stores a PurchaseHistoryRecord rebuilt from the purchase's
                    // JSON and signature, while the subscription list stores the Purchase itself.
                    val purchaseHistoryRecord = PurchaseHistoryRecord(
                        purchase.originalJson,
                        purchase.signature
                    )
                    (payload as BillingManager).lifetimeSkus.add(purchaseHistoryRecord)
                }
                else -> {
                    val purchase = extra as Purchase
                    AnalyticsHolder.analytics.logEvent("a_user_subscribed")
                    AnalyticsHolder.analytics.log("user_subscribed")
                    AnalyticsHolder.analytics.log(
                        "billing_response SUBS item buy after acknowledge"
                    )
                    (payload as BillingManager).subscriptionSkus.add(purchase)
                }
            }

            // After either branch, establishConnection is passed to s5.E_2.d as a lambda rather
            // than called here; a failed acknowledgment skips it.
            s5.E_2.d(s5.C_2.a(s5.N_2.b), null, {
                (payload as BillingManager).establishConnection()
            }, 3)
        } else {
            AnalyticsHolder.analytics.log(
                "billing_response Acknowledge error while handle purchase message"
            )
        }
    }

    /**
     * extra is the listener, owner the host and payload the status, and all three build onReady.
     * The method ends in one of three ways: onReady.a() at once when the host check passes,
     * failureListener.b with code 3 when formLoader.c holds no form, or both listeners handed to
     * the object reached through delegate.
     */
    override fun c() {
        val listener = extra as Y4.a_2
        val host = owner as h.g_2
        val status = payload as E2.U_2
        val onReady = h5.c_2(status, listener, host)
        if (((E2.b_2.b(host).z as E2.N_2).zza_3() as E2.U_2).a()) {
            onReady.a()
            return
        }
        val formLoader = (E2.b_2.b(host).x as E2.N_2).zza_3() as E2.k_2
        E2.A_2.a()
        val successListener = A3.c_2(host, onReady, 7, false)
        val failureListener = r1.d_2(onReady, 3)
        E2.A_2.a()
        val form = formLoader.c.get() as E2.l_2?
        if (form == null) {
            failureListener.b(E2.T_2(3, "No available form can be built.").a())
            return
        }
        val factory = formLoader.a.zza_3() as E2.c_2
        val component = factory.a
        val module = component.u as E2.P
        val sourceProvider = E2.N_2.a(e1.f_2(module, 4))
        val formModule = E2.P(form)
        // delegate goes into innerFactory before it has a target. It is later pointed at
        // formProvider, which is built from innerProvider and so from innerFactory, so the chain
        // refers back to itself through delegate; the final zza_3() call comes after that binding.
        val delegate = B1.q_2(2)
        val sharedModule = component.u as E2.P
        val firstDependency = component.y as E2.N_2
        val settings = component.A as E2.d_2
        val secondDependency = component.v as E2.N_2
        val innerFactory = D3.x_2(sharedModule, sourceProvider, firstDependency, settings, delegate, secondDependency, 2)
        val innerProvider = A3.c_2(sourceProvider, innerFactory, 8, false)
        val thirdDependency = component.w as E2.N_2
        val formProvider = E2.N_2.a(
            D3.x_2(sharedModule, thirdDependency, sourceProvider, secondDependency, formModule, innerProvider, 1)
        )
        // The delegate may be bound only once
        if ((delegate.u as E2.N_2?) != null) {
            throw IllegalStateException()
        }
        delegate.u = formProvider
        (delegate.zza_3() as E2.h_2).b(successListener, failureListener)
    }

    /**
     * The result argument is ignored; the value is read from the task in payload instead. A null
     * value publishes nothing, and a k4.d_2 is logged and swallowed.
     */
    override fun onSuccess(result: Any?) {
        val task = payload as L2.j
        val subscriber = extra as G3.c_2
        val holder = owner as b1.g_2
        try {
            val rolloutsState = task.g() as l4.e_2?
            if (rolloutsState != null) {
                // The converted value and the subscriber go to m4.a_2, which is executed on
                // holder.v rather than on this thread.
                val converted = (holder.u as M4.q_2).g(rolloutsState)
                (holder.v as Executor).execute(m4.a_2(subscriber, converted, 1))
                return
            }
        } catch (e: k4.d_2) {
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e
            )
        }
    }

    override fun then(task: L2.j): Any? {
        return when (kind) {
            // Checked in order: when task.i() is true its g() goes to source.c, otherwise a
            // non-null f() goes to source.b, and only then is the flag tested. getAndSet returns
            // the old value, so the first caller there flips it from false to true and a later one
            // calls o(null). Every path returns x1_2.k(null).
            1 -> {
                val source = owner as L2.k_2<*>
                if (task.i()) {
                    source.c(task.g())
                } else if (task.f() != null) {
                    source.b(task.f())
                } else if ((payload as AtomicBoolean).getAndSet(true)) {
                    ((extra as L2.a_2).a.u as L2.r_2).o(null)
                }
                x1_2.k(null)
            }
            7 -> {
                // owner, payload and extra are read as the config object, the fetched task and the
                // active task.
                val remoteConfig = owner as k4.b_2
                val fetchedTask = payload as L2.j
                val result: L2.r_2
                // Returns false without writing when the fetch has no value, or when the active
                // value has an equal c field; a failed or empty active task does not block the
                // write.
                if (fetchedTask.i() && fetchedTask.g() != null) {
                    val fetched = fetchedTask.g() as l4.e_2
                    val activeTask = extra as L2.j
                    if (activeTask.i()) {
                        val active = activeTask.g() as l4.e_2?
                        if (active != null && fetched.c.equals(active.c)) {
                            return x1_2.k(false)
                        }
                    }
                    // The put runs through i1.d_2 on cache.a and continues with D3.s_2 on the same
                    // executor; k4.a_2 is then attached with remoteConfig.b, and that chained task
                    // is the result.
                    val cache = remoteConfig.d
                    val putCall = i1.d_2(2, cache, fetched)
                    val executor = cache.a
                    val putTask = x1_2.f(putCall, executor).k(executor, D3.s_2(7, cache, fetched))
                    val onActivated = k4.a_2(remoteConfig)
                    result = putTask.d(remoteConfig.b, onActivated)
                } else {
                    result = x1_2.k(false)
                }
                result
            }
            else -> {
                // The token is checked before the ID, so when both tasks failed only the token
                // error is returned; each failure wraps that task's f() in k4.c_2 inside x1_2.j.
                val client = owner as l4.k_2
                val tokenTask = payload as L2.r_2
                val result: L2.r_2
                if (!tokenTask.i()) {
                    result = x1_2.j(
                        k4.c_2(
                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                            tokenTask.f()
                        )
                    )
                } else {
                    val idTask = extra as L2.r_2
                    if (!idTask.i()) {
                        result = x1_2.j(
                            k4.c_2(
                                "Firebase Installations failed to get installation ID for config update listener connection.",
                                idTask.f()
                            )
                        )
                    } else {
                        val connection = try {
                            var url: URL?
                            try {
                                url = URL(client.c(client.n))
                            } catch (e: MalformedURLException) {
                                Log.e("FirebaseRemoteConfig", "URL is malformed")
                                url = null
                            }
                            // openConnection only creates the connection object. client.i receives
                            // it with the ID and the token's a field, and an IOException from any
                            // of these steps returns a failed task with its own message.
                            val opened = url!!.openConnection() as HttpURLConnection
                            val token = (tokenTask.g() as d4.a_2).a
                            client.i(opened, idTask.g() as String?, token)
                            opened
                        } catch (e: IOException) {
                            return x1_2.j(k4.c_2("Failed to open HTTP stream connection", e))
                        }
                        result = x1_2.k(connection)
                    }
                }
                result
            }
        }
    }

}
