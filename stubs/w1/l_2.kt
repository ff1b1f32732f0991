// Stand-in for a packed Play Billing interface (obfuscated name w1.l_2) whose members the code no longer calls.
package w1

interface l_2
