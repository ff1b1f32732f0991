// Stand-in for a packed AbstractFuture listener node (obfuscated name f1.d_2).
package f1

class d_2
