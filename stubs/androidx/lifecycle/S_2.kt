// Stand-in for the packed lifecycle-viewmodel-ktx helper (g = viewModelScope).
package androidx.lifecycle

object S_2 {
    @JvmStatic
    fun g(viewModel: ViewModel) = viewModel.viewModelScope
}
