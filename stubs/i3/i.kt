// Stand-in for a packed Material RoundedCornerTreatment (obfuscated name i3.i).
package i3

class i : M3.u0_2()
