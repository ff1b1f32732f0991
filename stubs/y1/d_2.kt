// Stand-in for a packed Glide GifDecoder (obfuscated name y1.d_2).
package y1

interface d_2
