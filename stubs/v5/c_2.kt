// Stand-in for the packed kotlinx.coroutines FlowCollector (obfuscated name v5.c_2).
package v5

interface c_2
