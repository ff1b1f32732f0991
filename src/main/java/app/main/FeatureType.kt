package app.main

/** The detections that AntiTheftService runs, one per feature screen. */
enum class FeatureType {
    CLAP,
    WHISTLE,
    CHARGER_UNPLUG,
    BATTERY_FULL,
    MOTION,
    ANTI_POCKET
}
