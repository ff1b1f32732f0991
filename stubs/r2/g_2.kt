// Stand-in for a packed GMS ConnectionCallbacks (obfuscated name r2.g_2).
package r2

interface g_2
