// Stand-in for a packed class whose e(k_2) a DataStore-file lambda calls (obfuscated name v0.m_2).
package v0

interface m_2 {
    fun e(param: k_2)
}
