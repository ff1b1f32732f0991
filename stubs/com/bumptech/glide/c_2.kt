// Stand-in for a packed Glide experiment key class (obfuscated name com.bumptech.glide.c_2).
package com.bumptech.glide

class c_2
