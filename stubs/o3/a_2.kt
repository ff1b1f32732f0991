// Stand-in for the packed Play In-App Review ReviewException (obfuscated name o3.a_2).
package o3

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class a_2(status: Status) : ApiException(status)
