/*
 * Sets the start handle's start margin in a share-recordings fragment to a fraction of the
 * fragment view's width. invoke makes a new instance through create that holds the fraction, then
 * runs invokeSuspend directly.
 */
package app.recording

import A.LayoutParams
import android.widget.ImageView
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment
import l5.Unit
import p5.Continuation
import r5.SuspendLambda
import y5.Function2

class StartMarginUpdater(
    val fragment: ShareRecordingsFragment,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Float, Continuation<Unit>, Any?> {
    var fraction = 0f

    override fun create(`value`: Any, completion: Continuation<*>): Continuation<Unit> {
        val updater = StartMarginUpdater(fragment, completion)
        updater.fraction = (`value` as Number).toFloat()
        return updater
    }

    override fun invoke(p1: Float, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as StartMarginUpdater).invokeSuspend(Unit)
    }

    // Places the start handle at the given fraction of the view's width.
    override fun invokeSuspend(result: Any?): Any {
        val ratio = fraction
        val params = (fragment.binding!!.startHandle as ImageView).layoutParams as LayoutParams
        // toInt truncates, so a width of 1000 and a fraction of 0.3337 give 333.7 and a margin of
        // 333; a fraction of 0 gives 0.
        params.marginStart =(ratio * fragment.requireView().width).toInt()
        (fragment.binding!!.startHandle as ImageView).layoutParams = params
        return Unit
    }
}
