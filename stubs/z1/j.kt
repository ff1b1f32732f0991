// Stand-in for a packed Glide ResourceDecoder (obfuscated name z1.j).
package z1

interface j
