// Stand-in for a packed Glide ArrayPool (obfuscated name C1.g_2).
package C1

interface g_2
