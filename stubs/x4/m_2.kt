// Stand-in for the packed Gson ObjectConstructor (obfuscated name x4.m_2); the code only returns it.
package x4

interface m_2
