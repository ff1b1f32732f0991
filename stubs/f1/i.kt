// Stand-in for a packed AbstractFuture (obfuscated name f1.i).
package f1

abstract class i
