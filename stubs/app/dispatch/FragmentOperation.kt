// Stand-in for androidx.fragment's SpecialEffectsController.Operation (readable name app.dispatch.FragmentOperation).
package app.dispatch

import androidx.fragment.app.Fragment

class FragmentOperation(@JvmField val fragment: Fragment, @JvmField val listener: FragmentStateManager)
