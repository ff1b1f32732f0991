// Stand-in for androidx.emoji2's MetadataRepoLoader (readable name app.tasks.FontProvider).
package app.tasks

import com.google.android.gms.internal.measurement.u1_2

interface FontProvider {
    fun register(callback: u1_2)
}
