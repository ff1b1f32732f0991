// Stand-in for the class merged under J3.y_2: kind 1 Gson constructor that reports an error message.
package J3

class y_2(@JvmField val message: String, @JvmField val kind: Int) : x4.m_2
