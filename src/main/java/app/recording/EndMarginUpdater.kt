/*
 * Sets the end handle's end margin in a share-recordings fragment so that the handle follows a
 * fraction of the fragment view's width. Each call to invoke builds a fresh instance through
 * create that holds the fraction. It then runs invokeSuspend at once, so the update never
 * suspends.
 */
package app.recording

import A.LayoutParams
import android.widget.ImageView
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment
import l5.Unit
import p5.Continuation
import r5.SuspendLambda
import y5.Function2

class EndMarginUpdater(
    val fragment: ShareRecordingsFragment,
    completion: Continuation<*>?
) : SuspendLambda(2,completion), Function2<Float, Continuation<Unit>, Any?> {

    var fraction = 0f

    override fun create(`value`: Any, completion: Continuation<*>): Continuation<Unit> {
        val updater = EndMarginUpdater(fragment, completion)
        updater.fraction = (`value` as Number).toFloat()
        return updater
    }

    override fun invoke(p1: Float, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2!!) as EndMarginUpdater).invokeSuspend(Unit)
    }

    // Places the end handle at the given fraction of the view's width, measured from the end.
    override fun invokeSuspend(result: Any?): Any {
        val ratio = fraction
        val params = (fragment.binding!!.endHandle as ImageView).layoutParams as LayoutParams
        // The margin is the width minus the truncated product: a width of 1000 and a fraction of
        // 0.25 give 1000 - 250 = 750, and a fraction of 1 gives 0.
        params.marginEnd = fragment.requireView().width - (ratio * fragment.requireView().width).toInt()
        (fragment.binding!!.endHandle as ImageView).layoutParams = params
        return Unit
    }
}
