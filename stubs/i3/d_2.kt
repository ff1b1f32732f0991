// Stand-in for a packed Material CutCornerTreatment (obfuscated name i3.d_2).
package i3

class d_2 : M3.u0_2()
