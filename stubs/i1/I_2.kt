// Stand-in for a packed type (obfuscated name i1.I_2) that DispatchHolder kind 13 only holds and returns.
package i1

interface I_2
