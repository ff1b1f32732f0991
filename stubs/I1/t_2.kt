// Stand-in for a packed Glide ExifInterfaceImageHeaderParser (obfuscated name I1.t_2).
package I1

class t_2
