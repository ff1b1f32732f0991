package di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the view models that take constructor arguments, through the component's creators. */
class ViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        (component.viewModels()[modelClass] ?: throw IllegalArgumentException("Unknown view model $modelClass"))
            .get() as T
}
