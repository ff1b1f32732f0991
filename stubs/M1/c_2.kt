// Stand-in for a packed Glide GifDrawable (obfuscated name M1.c_2).
package M1

abstract class c_2
