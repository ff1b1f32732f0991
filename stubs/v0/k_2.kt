// Stand-in for a packed class passed to v0.m_2.e (obfuscated name v0.k_2).
package v0

class k_2
