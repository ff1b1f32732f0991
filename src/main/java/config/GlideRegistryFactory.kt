/*
 * Builds the component registry for a Glide builder and offers small static helpers.
 * registerComponents takes the bitmap pool, array pool, application context and experiments from
 * the builder and adds one or two parser objects. It then picks the Bitmap decoder pair by API
 * level and experiment and makes a fixed sequence of registry.a, b, c, d, h and i calls keyed by
 * source and result classes, some guarded by API level or the Robolectric fingerprint. It returns
 * the registry only when feature is empty. The abstract class routes createClient into
 * buildClient, which throws unless a subclass overrides it, and leaves writeBytes to subclasses.
 */
package config

import B1.k_2

import F1.C_2
import F1.E_2

import I1.B_2
import I1.F_2
import I1.m_2
import I1.p_2
import I1.t_2

import I2.A_2

import U.X_2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.ParcelFileDescriptor

import com.bumptech.glide.load.data.l_2

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.net.URL
import java.nio.ByteBuffer

import m.Y0_2

import v0.L_2
import v0.M_2

/**
 * Concrete subclasses must implement writeBytes, and createClient works only where buildClient is
 * overridden, since the base version throws UnsupportedOperationException.
 */
abstract class GlideRegistryFactory : X_2 {

    /**
     * Both callbacks are cast to s2.k_2? before forwarding; null passes, but an argument of
     * another type throws ClassCastException before buildClient runs.
     */
    open fun createClient(
        context: Context?,
        looper: Looper?,
        clientSettings: Y0_2?,
        options: Any?,
        callbacks: r2.g_2?,
        failedListener: r2.h_2?
    ): r2.c_2 = buildClient(context, looper, clientSettings, options, callbacks as s2.k_2?, failedListener as s2.k_2?)

    open fun buildClient(
        context: Context?,
        looper: Looper?,
        clientSettings: Y0_2?,
        options: Any?,
        connectionCallbacks: s2.k_2?,
        connectionFailedListener: s2.k_2?
    ): r2.c_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    override fun c() {}

    override fun b() {}

    @Throws(IOException::class)
    abstract fun writeBytes(index: Int, bytes: ByteArray?, length: Int)

    companion object {
        const val defaultFlags = 0

        @JvmField
        var cachedClass: Class<*>? = null
        @JvmField
        var cachedClassLoaded: Boolean = false
        @JvmField
        var cachedFirstField: Field? = null
        @JvmField
        var cachedFirstFieldLoaded: Boolean = false
        @JvmField
        var cachedSecondField: Field? = null
        @JvmField
        var cachedSecondFieldLoaded: Boolean = false
        @JvmField
        var cachedThirdField: Field? = null
        @JvmField
        var cachedThirdFieldLoaded: Boolean = false

        // Returns the filled registry, or throws if feature has any element; the builder must
        // already carry the fields c, w and v read below.
        @JvmStatic
        fun registerComponents(
            builder: com.bumptech.glide.b_2,
            feature: ArrayList<*>
        ): com.bumptech.glide.h_2 {
            val bitmapPool: C1.b_2 = builder.c
            val context: Context = builder.v.getApplicationContext()
            val experiments: r1.c_2 = builder.v.h
            // A new registry is created on every call, so each call repeats all registrations from
            // scratch.
            val registry = com.bumptech.glide.h_2()
            val defaultHeaderParser = m_2()
            // Each add to registry.g.u runs under the monitor of registry.g, and m_2 goes in first
            // on every API level.
            synchronized(registry.g) {
                (registry.g.u as ArrayList<Any?>).add(defaultHeaderParser)
            }
            // On API 27 and up t_2 follows m_2, giving two entries; on API 26 and below the list
            // holds only m_2.
            if (Build.VERSION.SDK_INT >= 27) {
                val exifHeaderParser = t_2()
                synchronized(registry.g) {
                    (registry.g.u as ArrayList<Any?>).add(exifHeaderParser)
                }
            }

            val res: Resources = context.getResources()
            // registry.e() is read only after both adds, and this one value is passed to the gif
            // decoder, both API 28 Animation entries and M1.j; downsampler calls registry.e()
            // again itself.
            val headerParsers = registry.e()
            val arrayPool: C1.g_2 = builder.w
            val byteBufferGifDecoder = M1.a_2(context, headerParsers, bitmapPool, arrayPool)
            val parcelVideoDecoder = F_2(bitmapPool, F3.c_2(10))
            val downsampler = p_2(
                registry.e(), res.getDisplayMetrics(), bitmapPool, arrayPool
            )
            val byteBufferBitmapDecoder: z1.j
            val streamBitmapDecoder: z1.j
            // The I1.g_2 pair needs both API 28 and an entry keyed by com.bumptech.glide.c_2 in
            // experiments.u. Otherwise both models are built on downsampler, and the
            // InputStream one also takes arrayPool.
            if (Build.VERSION.SDK_INT >= 28 && (experiments.u as Map<Any?, *>)
                    .containsKey(com.bumptech.glide.c_2::class.java)
            ) {
                streamBitmapDecoder = I1.g_2(1)
                byteBufferBitmapDecoder = I1.g_2(0)
            } else {
                // For example, on API 33 with no c_2 key, or on API 27 with the key, this branch
                // runs and both decoders share downsampler.
                byteBufferBitmapDecoder = I1.f_2(downsampler, 0)
                streamBitmapDecoder = I1.a_2(2, downsampler, arrayPool)
            }
            // The two Drawable Animation entries differ only in the K1.a_2 flag, 1 for InputStream
            // and 0 for ByteBuffer, and each gets its own A3.c_2.
            if (Build.VERSION.SDK_INT >= 28) {
                registry.d(
                    "Animation", InputStream::class.java, Drawable::class.java,
                    K1.a_2(
                        A3.c_2(
                            headerParsers, arrayPool, 26, false
                        ), 1
                    )
                )
                registry.d(
                    "Animation", ByteBuffer::class.java, Drawable::class.java,
                    K1.a_2(
                        A3.c_2(
                            headerParsers, arrayPool, 26, false
                        ), 0
                    )
                )
            }
            val resourceDrawableDecoder = K1.c_2(context)
            val bitmapEncoder = I1.b_2(arrayPool)
            val bitmapBytesTranscoder = k_2(3)
            val gifDrawableBytesTranscoder = N1.d_2(1)
            val contentResolver = context.getContentResolver()
            val byteBufferEncoder = E_2(5)
            // These two registry.b calls, for ByteBuffer and InputStream, are the only registry.b
            // calls in this method.
            registry.b(ByteBuffer::class.java, byteBufferEncoder)
            val namePrefixLength: Int = 6
            val streamEncoder = r1.c_2(arrayPool, namePrefixLength)
            registry.b(InputStream::class.java, streamEncoder)
            // byteBufferBitmapDecoder serves ByteBuffer sources and streamBitmapDecoder serves InputStream sources.
            // The BitmapDrawable entries below wrap these same two objects.
            registry.d(
                "Bitmap", ByteBuffer::class.java, Bitmap::class.java,
                byteBufferBitmapDecoder
            )
            registry.d(
                "Bitmap", InputStream::class.java, Bitmap::class.java,
                streamBitmapDecoder
            )
            // This entry is skipped when Build.FINGERPRINT is exactly robolectric, as under
            // Robolectric tests. The parcelVideoDecoder entry for the same pair below is added either way.
            if (!"robolectric".equals(Build.FINGERPRINT)) {
                val parcelBitmapDecoder = I1.f_2(downsampler, 1)
                registry.d(
                    "Bitmap",
                    ParcelFileDescriptor::class.java,
                    Bitmap::class.java,
                    parcelBitmapDecoder
                )
            }
            val assetFileDescriptor = F3.c_2(9)
            val assetVideoDecoder = F_2(bitmapPool, assetFileDescriptor)
            registry.d(
                "Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, assetVideoDecoder
            )
            // Outside Robolectric, ParcelFileDescriptor to Bitmap therefore has two entries in
            // this order: parcelBitmapDecoder, then parcelVideoDecoder.
            registry.d(
                "Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder
            )
            // The static E_2.u is registered with registry.a for every identity pair in this
            // method: Bitmap, y1.d_2, File, Uri and Drawable.
            val unitLoaderFactory: E_2 = E_2.u
            val bitmapClass = Bitmap::class.java
            registry.a(bitmapClass, bitmapClass, unitLoaderFactory)
            registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, B_2(0))
            // registry.c is called for three result types: Bitmap here, and BitmapDrawable and
            // M1.c_2 below.
            registry.c(Bitmap::class.java, bitmapEncoder)
            registry.d(
                "BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
                I1.a_2(res, byteBufferBitmapDecoder)
            )
            registry.d(
                "BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
                I1.a_2(res, streamBitmapDecoder)
            )
            // This entry wraps parcelVideoDecoder rather than parcelBitmapDecoder, so it is
            // present under Robolectric too.
            registry.d(
                "BitmapDrawable",
                ParcelFileDescriptor::class.java,
                BitmapDrawable::class.java,
                I1.a_2(res, parcelVideoDecoder)
            )
            // bitmapEncoder is shared: it is registered for Bitmap directly, and wrapped with
            // bitmapPool for BitmapDrawable.
            registry.c(
                BitmapDrawable::class.java,
                A3.c_2(bitmapPool, bitmapEncoder, 17, false)
            )
            // byteBufferGifDecoder is used inside the InputStream entry, and on its own for ByteBuffer.
            registry.d(
                "Animation", InputStream::class.java, M1.c_2::class.java,
                M1.j(headerParsers, byteBufferGifDecoder, arrayPool)
            )
            registry.d("Animation", ByteBuffer::class.java, M1.c_2::class.java, byteBufferGifDecoder)
            registry.c(
                M1.c_2::class.java,
                A_2(24)
            )
            // y1.d_2 gets a self entry through unitLoaderFactory and one Bitmap entry built on
            // bitmapPool.
            registry.a(
                y1.d_2::class.java,
                y1.d_2::class.java,
                unitLoaderFactory
            )
            registry.d(
                "Bitmap", y1.d_2::class.java, Bitmap::class.java,
                I1.c_2(bitmapPool)
            )
            // resourceDrawableDecoder feeds both Uri entries: directly for Drawable, and through I1.a_2 with
            // bitmapPool for Bitmap.
            val uriDrawableDecoder = resourceDrawableDecoder
            registry.d(
                "legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder
            )
            val resourceBitmapDecoder = I1.a_2(1, uriDrawableDecoder, bitmapPool)
            registry.d("legacy_append", Uri::class.java, Bitmap::class.java, resourceBitmapDecoder)
            // registry.h is called three times: with J1.a_2(0) here, with l_2(arrayPool), and with
            // J1.a_2(2) only outside Robolectric.
            registry.h(
                J1.a_2(0)
            )
            // File is mapped to ByteBuffer, InputStream, File and ParcelFileDescriptor; the
            // InputStream and ParcelFileDescriptor entries each wrap a different E_2 in F1.i with
            // 1.
            registry.a(
                File::class.java,
                ByteBuffer::class.java,
                E_2(6)
            )
            registry.a(
                File::class.java,
                InputStream::class.java,
                F1.i(
                    E_2(9),
                    1
                )
            )
            // File, Bitmap and Drawable each get a registry.d self entry with a B_2 variant,
            // B_2(2), B_2(0) and B_2(1) respectively, besides their unitLoaderFactory entry.
            registry.d("legacy_append", File::class.java, File::class.java, B_2(2))
            registry.a(
                File::class.java,
                ParcelFileDescriptor::class.java,
                F1.i(
                    E_2(8),
                    1
                )
            )
            registry.a(
                File::class.java,
                File::class.java,
                unitLoaderFactory
            )
            registry.h(l_2(arrayPool))
            if (!"robolectric".equals(Build.FINGERPRINT)) {
                registry.h(J1.a_2(2))
            }
            // intClass is the primitive int class and integerClass the boxed Integer class. Each
            // loader below is registered for both, so int and Integer models reach the same
            // loader.
            val intClass: Class<Int> =
                Int::class.javaPrimitiveType!!
            val integerClass: Class<Int> = Int::class.javaObjectType
            // The three context-based loaders here serve both int and Integer, and each is
            // registered first for intClass and then for integerClass.
            val streamResourceLoader = F1.f_2(context, false)
            val fileDescriptorLoader = D1.d_2(context, 1)
            val drawableResourceLoader = F1.e_2(context)
            registry.a(
                intClass,
                InputStream::class.java,
                streamResourceLoader
            )
            // int and Integer to InputStream end up with two entries, streamResourceLoader here
            // and resourceStreamLoader later; AssetFileDescriptor likewise gets
            // fileDescriptorLoader, then resourceFileDescriptorLoader.
            registry.a(
                integerClass,
                InputStream::class.java,
                streamResourceLoader
            )
            registry.a(
                intClass,
                AssetFileDescriptor::class.java,
                fileDescriptorLoader
            )
            registry.a(
                integerClass,
                AssetFileDescriptor::class.java,
                fileDescriptorLoader
            )
            registry.a(
                intClass,
                Drawable::class.java,
                drawableResourceLoader
            )
            registry.a(
                integerClass,
                Drawable::class.java,
                drawableResourceLoader
            )
            // D1.d_2 is used with context three times in this method, with second arguments 1, 2
            // and 3.
            val deinterlaceHelper = D1.d_2(context, 2)
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                deinterlaceHelper
            )
            registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                C_2(
                    context, 0
                )
            )
            // These three resource-based entries are each registered for both primitive and boxed
            // int, in the reverse order from above: integerClass first, then intClass.
            val resourceUriLoader = U0.j(res, 8)
            val resourceFileDescriptorLoader = r1.c_2(res, 5)
            val resourceStreamLoader = F1.B_2(res)
            registry.a(
                integerClass,
                Uri::class.java,
                resourceUriLoader
            )
            registry.a(
                intClass,
                Uri::class.java,
                resourceUriLoader
            )
            registry.a(
                integerClass,
                AssetFileDescriptor::class.java,
                resourceFileDescriptorLoader
            )
            registry.a(
                intClass,
                AssetFileDescriptor::class.java,
                resourceFileDescriptorLoader
            )
            registry.a(
                integerClass,
                InputStream::class.java,
                resourceStreamLoader
            )
            registry.a(
                intClass,
                InputStream::class.java,
                resourceStreamLoader
            )
            // String and Uri each get their own e1.f_2(6) for InputStream.
            registry.a(
                String::class.java,
                InputStream::class.java, e1.f_2(6)
            )
            registry.a(
                Uri::class.java,
                InputStream::class.java, e1.f_2(6)
            )
            // String to InputStream has two entries, e1.f_2(6) then E_2(13); ParcelFileDescriptor
            // and AssetFileDescriptor get one E_2 each.
            registry.a(
                String::class.java,
                InputStream::class.java,
                E_2(13)
            )
            val stringFileDescriptorLoader = E_2(12)
            registry.a(
                String::class.java,
                ParcelFileDescriptor::class.java,
                stringFileDescriptorLoader
            )
            registry.a(
                String::class.java,
                AssetFileDescriptor::class.java,
                E_2(11)
            )
            // Uri to InputStream has the most registry.a entries of any pair. In order they are
            // deinterlaceHelper, e1.f_2(6), this assets loader, C_2(context, 1), D1.d_2(context,
            // 3), the API 29 G1.c_2, uriStreamLoader and assetUri, so there are 8 on API 29 and up
            // and 7 below.
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                U0.j(context.getAssets(), 6)
            )
            // Uri to AssetFileDescriptor has three entries: C_2(context, 0), this assets r1.d_2,
            // and the contentResolver r1.d_2.
            registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                r1.d_2(context.getAssets(), 5)
            )
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                C_2(context, 1)
            )
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                D1.d_2(context, 3)
            )
            // Each G1.c_2 is given the same class it is registered to produce, InputStream or
            // ParcelFileDescriptor.
            if (Build.VERSION.SDK_INT >= 29) {
                registry.a(
                    Uri::class.java,
                    InputStream::class.java,
                    G1.c_2(context, InputStream::class.java)
                )
                registry.a(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    G1.c_2(context, ParcelFileDescriptor::class.java)
                )
            }
            // contentResolver is the ContentResolver, and the next three entries are all built on it.
            val uriStreamLoader = e1.f_2(contentResolver, 8)
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                uriStreamLoader
            )
            registry.a(
                Uri::class.java,
                ParcelFileDescriptor::class.java,
                U0.j(contentResolver, 9)
            )
            registry.a(
                Uri::class.java,
                AssetFileDescriptor::class.java,
                r1.d_2(contentResolver, 6)
            )
            val assetUri = E_2(14)
            registry.a(
                Uri::class.java,
                InputStream::class.java,
                assetUri
            )
            val urlStreamLoader = F3.c_2(8)
            // URL and F1.j each map only to InputStream, each with its own loader.
            registry.a(
                URL::class.java,
                InputStream::class.java,
                urlStreamLoader
            )
            // Uri to File has a single entry, built on context.
            registry.a(
                Uri::class.java,
                File::class.java,
                U0.j(context, 7)
            )
            val glideUrlLoader = U0.j(11)
            registry.a(
                F1.j::class.java,
                InputStream::class.java,
                glideUrlLoader
            )
            val byteArrayBufferLoader = E_2(2)
            // ByteArray maps to ByteBuffer and InputStream through two separate E_2 values.
            registry.a(
                ByteArray::class.java,
                ByteBuffer::class.java,
                byteArrayBufferLoader
            )
            val byteArrayStreamLoader = E_2(4)
            registry.a(
                ByteArray::class.java,
                InputStream::class.java,
                byteArrayStreamLoader
            )
            // unitFactory is another name for unitLoaderFactory, and uriClass for the Uri class.
            val unitFactory = unitLoaderFactory
            val uriClass = Uri::class.java
            registry.a(
                uriClass,
                uriClass,
                unitFactory
            )
            registry.a(Drawable::class.java, Drawable::class.java, unitFactory)
            registry.d(
                "legacy_append", Drawable::class.java,
                Drawable::class.java, B_2(1)
            )
            // bitmapBytesTranscoder is used directly for Bitmap to ByteArray, and inside B2.e_2 for
            // Drawable. gifDrawableBytesTranscoder is likewise shared with the M1.c_2 entry.
            registry.i(
                Bitmap::class.java,
                BitmapDrawable::class.java, F1.B_2(res)
            )
            // registry.i is called four times, and ByteArray is the result class in three of them:
            // from Bitmap, Drawable and M1.c_2.
            registry.i(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
            registry.i(
                Drawable::class.java, ByteArray::class.java,
                B2.e_2(
                    bitmapPool, bitmapBytesTranscoder,
                    gifDrawableBytesTranscoder, 21
                )
            )
            registry.i(M1.c_2::class.java, ByteArray::class.java, gifDrawableBytesTranscoder)
            val image = b4.e_2(9)
            // byteBufferVideoDecoder pairs bitmapPool with b4.e_2(9), the same F_2 shape as the
            // asset and parcel video decoders.
            val byteBufferVideoDecoder = F_2(
                bitmapPool, image
            )
            // These two entries are the last registrations before returning. byteBufferVideoDecoder is
            // reused, wrapped with res, for BitmapDrawable.
            registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
            registry.d(
                "legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
                I1.a_2(res, byteBufferVideoDecoder)
            )
            // Only an empty feature list reaches the return. With one or more elements, the method
            // throws the Throwable that z0.a_2.e builds from the iterator, after all registrations
            // are done.
            val featureIterator = feature.iterator()
            if (featureIterator.hasNext()) {
                throw z0.a_2.e(featureIterator)
            }
            return registry
        }

        // Passes drawable and tint straight to N.a_2.g with no checks of its own.
        @JvmStatic
        fun setDrawableTint(drawable: Drawable?, tint: Int) {
            N.a_2.g(drawable, tint)
        }

        // Runs the block on a new M_2 and copies its b, c, d and e into a, b, c and e of
        // builder.a. It then sets that object's d to false whatever the block chose and builds L_2
        // from all nine of its fields, so f through i pass through as builder.a held them.
        @JvmStatic
        fun createOptions(optionsBuilder: M_2.() -> Unit): L_2 {
            val builder = M_2()
            optionsBuilder.invoke(builder)
            val base = builder.a
            base.a = builder.b
            base.b = builder.c
            base.c = builder.d
            base.d = false
            base.e = builder.e
            return L_2(
                base.a,
                base.b,
                base.c,
                base.d,
                base.e,
                base.f,
                base.g,
                base.h,
                base.i
            )
        }

        // Returns the first Application found on the context or down its baseContext chain; for
        // example, a ContextWrapper around the Application returns it after one step. A null
        // context, or a chain that ends on a context that is neither a ContextWrapper nor an
        // Application, throws IllegalStateException.
        @JvmStatic
        fun findApplication(context: Context?): Application {
            if (context is Application) {
                return context
            }
            var currentContext: Context? = context
            while (currentContext is ContextWrapper) {
                currentContext = currentContext.baseContext
                if (currentContext is Application) {
                    return currentContext
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

    }
}
