package base

/** The protections IntruderService runs. */
enum class ProtectionFeature {
    PASSWORD_DETECTION
}
