package events

/** The screens that load and show their own full-screen ad. */
enum class ScreenEventType {
    SPLASH_SCREEN,
    HOME_SCREEN,
    BACK_CLAP_DETECTION,
    BACK_WHISTLE_DETECTION,
    BACK_MOTION_DETECTION,
    BACK_PASSWORD_DETECTION,
    BACK_ANTI_POCKET_DETECTION
}
