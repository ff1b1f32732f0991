// Stand-in for the packed GMS ApiException (obfuscated name r2.d_2): the real one.
package r2

typealias d_2 = com.google.android.gms.common.api.ApiException
