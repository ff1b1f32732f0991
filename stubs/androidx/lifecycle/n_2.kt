// Stand-in for a packed Lifecycle.State (obfuscated name androidx.lifecycle.n_2): the served one.
package androidx.lifecycle

typealias n_2 = Lifecycle.State
