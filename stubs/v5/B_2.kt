// Stand-in for the packed kotlinx.coroutines flow that onStart continues with (obfuscated name v5.B_2).
package v5

interface B_2 : b_2
