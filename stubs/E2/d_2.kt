// Stand-in for the packed UMP consent-form settings (obfuscated name E2.d_2).
package E2

class d_2
