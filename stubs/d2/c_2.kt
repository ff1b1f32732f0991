// Stand-in for the packed data-transport LogEventDropped.Reason (obfuscated name d2.c_2).
package d2

enum class c_2 {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
