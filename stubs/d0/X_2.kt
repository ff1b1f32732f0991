// Stand-in for a packed library lambda (obfuscated name d0.X_2) that LiveDataFunctionObserver kind 3 can wrap.
package d0

abstract class X_2 : (Any?) -> Any?
