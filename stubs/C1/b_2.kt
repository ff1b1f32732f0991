// Stand-in for a packed Glide BitmapPool (obfuscated name C1.b_2).
package C1

interface b_2
