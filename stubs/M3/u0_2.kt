// Stand-in for the packed class merged under M3.u0_2 (a base class its callers only use as a type).
package M3

open class u0_2
