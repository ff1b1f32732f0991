/*
 * Zero-argument function object whose invoke branch is fixed by the constructor used. The Context
 * and DataStoreDelegate constructor sets mode 0, and the m_2 and k_2 constructor sets mode 1,
 * where invoke calls m_2.e with the k_2 and returns Unit. Both values are held as Any and cast
 * back in invoke, so each branch reads only what its own constructor stored.
 */
package config

import android.content.Context

import androidx.datastore.preferences.preferencesDataStoreFile

import v0.k_2
import v0.m_2

class DataStoreFileLambda : () -> Any? {
    val targetObject: Any
    val functionParameter: Any
    val originalType: Int

    /**
     * In mode 0, invoke passes the context and the delegate's name to Context.preferencesDataStoreFile.
     */
    constructor(param: Context, action: DataStoreDelegate) {
        targetObject = param
        functionParameter = action
        originalType = 0
    }

    constructor(
        param: m_2,
        action: k_2,
        originalType: Boolean
    ) {
        targetObject = param
        functionParameter = action

        this.originalType = 1
    }

    override fun invoke(): Any? {
        when (originalType) {
            0 -> {
                val context = targetObject as Context
                val delegate = functionParameter as DataStoreDelegate
                val fileName = delegate.name
                return context.preferencesDataStoreFile(fileName)
            }

            else -> {
                val constructor = targetObject as m_2
                val param = functionParameter as k_2
                constructor.e(param)
                return Unit
            }
        }
    }
}
