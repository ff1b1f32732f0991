// Stand-in for a packed Glide DefaultImageHeaderParser (obfuscated name I1.m_2).
package I1

class m_2
