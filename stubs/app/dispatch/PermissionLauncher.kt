// Stand-in for the packed ActivityResultLauncher the screens launch their requests with.
package app.dispatch

import androidx.activity.result.ActivityResultLauncher

typealias PermissionLauncher = ActivityResultLauncher<Any>
