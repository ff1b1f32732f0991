// Stand-in for a packed Glide GlideUrl (obfuscated name F1.j).
package F1

class j
