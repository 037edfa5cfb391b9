package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.media.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A ViewModelProvider.Factory that makes the view model with [create]. */
fun <VM : ViewModel> factoryOf(create: () -> VM): ViewModelProvider.Factory = AppUtils.createLazy(create)

/** Collects [flow] while the view is started, handing every value to [action]. */
fun <T> Fragment.collectInLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/** Same as [collectInLifecycle], for flows of states such as a loading flag. */
fun <T> Fragment.observeInLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) = collectInLifecycle(flow, action)
