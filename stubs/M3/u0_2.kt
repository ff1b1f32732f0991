// Stand-in for a packed merged class: Material CornerTreatment base and ContextCompat helpers (obfuscated name M3.u0_2).
package M3

open class u0_2
