// Stand-in for a packed GMS ClientSettings (obfuscated name m.Y0_2).
package m

class Y0_2
