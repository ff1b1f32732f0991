// Stand-in for the packed host activity type (obfuscated name h.g_2).
package h

typealias g_2 = android.app.Activity
