// Stand-in for the packed UMP consent form (obfuscated name E2.l_2).
package E2

class l_2
