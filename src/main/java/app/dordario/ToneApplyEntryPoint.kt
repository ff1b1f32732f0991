package app.dordario

/** The component role ToneApplyScreen's attach step checks for; nothing is injected through it. */
interface ToneApplyEntryPoint
