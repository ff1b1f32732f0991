// Stand-in for a packed GMS OnConnectionFailedListener (obfuscated name r2.h_2).
package r2

interface h_2
