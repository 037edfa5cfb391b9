/*
 * Kotlin-callable wrappers around the AppUtils lifecycle-collection and view-model-factory
 * helpers, each forwarding its arguments unchanged.
 */
package app.media

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

/** Kotlin spellings of the AppUtils helpers the fragments call as extensions. */
@Suppress("UNCHECKED_CAST")
fun Fragment.collectFlowInLifecycle(flow: Flow<*>, action: Function2<*, *, *>) =
    AppUtils.collectFlowInLifecycle(this, flow, action as Function2<Any?, Any?, Any?>)

/**
 * The casts only widen star-projected types to the Any? forms the helpers take; no value is
 * converted.
 */
@Suppress("UNCHECKED_CAST")
fun Fragment.collectStateFlowInLifecycle(flow: Flow<*>, collector: FlowCollector<*>) =
    AppUtils.collectStateFlowInLifecycle(this, flow, collector as FlowCollector<Any?>)

/**
 * Both factory functions call the same helper with the same argument.
 */
fun viewModelFactory(initializer: Function0<*>): ViewModelProvider.Factory = AppUtils.createLazy(initializer)

fun createViewModelFactory(initializer: Function0<*>): ViewModelProvider.Factory = AppUtils.createLazy(initializer)

/**
 * Lets callers pass a KClass where the provider takes a Java Class.
 */
operator fun <T : ViewModel> ViewModelProvider.get(modelClass: KClass<T>): T = get(modelClass.java)
