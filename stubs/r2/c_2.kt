// Stand-in for a packed GMS Api.Client (obfuscated name r2.c_2).
package r2

interface c_2
