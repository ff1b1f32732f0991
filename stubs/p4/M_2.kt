// Stand-in for the packed kotlinx.coroutines map transform (obfuscated name p4.M_2).
package p4

interface M_2
