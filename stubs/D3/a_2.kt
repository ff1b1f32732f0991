// Stand-in for the class merged under D3.a_2: kind 16 is the splash's UMP consent-info failure listener.
package D3

class a_2(@JvmField val a: Any?, @JvmField val kind: Int)
