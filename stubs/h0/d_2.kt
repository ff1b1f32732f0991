// Stand-in for a packed DataStore<Preferences> (obfuscated name h0.d_2): the served one.
package h0

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

typealias d_2 = DataStore<Preferences>
