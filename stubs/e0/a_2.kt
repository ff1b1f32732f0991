// Stand-in for a packed DataStore ReplaceFileCorruptionHandler (obfuscated name e0.a_2): the served one.
package e0

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

typealias a_2 = ReplaceFileCorruptionHandler<Preferences>
