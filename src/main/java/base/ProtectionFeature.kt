package base

/** The protections IntruderService runs, sent by the password screen as "password_protections". */
enum class ProtectionFeature {
    PASSWORD_DETECTION
}
