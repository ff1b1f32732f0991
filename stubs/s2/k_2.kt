// Stand-in for a packed GMS internal connection listener (obfuscated name s2.k_2).
package s2

interface k_2
