// Stand-in for a packed AbstractFuture waiter node (obfuscated name f1.h_2).
package f1

class h_2
