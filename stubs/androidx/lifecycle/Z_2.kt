// Stand-in for the packed androidx ViewModel base class.
package androidx.lifecycle

abstract class Z_2 : ViewModel()
