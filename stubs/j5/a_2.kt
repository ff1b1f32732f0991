// Stand-in for the packed Hilt FragmentGetContextFix entry point interface (obfuscated name j5.a_2).
package j5

interface a_2
