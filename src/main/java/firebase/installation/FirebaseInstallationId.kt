package firebase.installation

/** Firebase installation id together with its auth token. */
public data class FirebaseInstallationId(
  /** Firebase installation id. */
  public val fid: String?,
  public val authToken: String?
)
