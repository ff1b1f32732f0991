// Stand-in for Crashlytics' user-metadata session (readable name session.SessionStore).
package session

class SessionStore(@JvmField val sessionId: Any, @JvmField val keyStore: Any)
