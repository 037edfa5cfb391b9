/*
 * Receives one mood value at a time and checks the radio button that matches it. The whole step is
 * skipped when the mood is null (no report loaded) or the binding is gone.
 */
package mood

import android.widget.RadioGroup
import app.maintenance.WakeUpMood
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.wakeUpMood.WakeUpMoodFragment
import kotlin.coroutines.Continuation

/** Checks the radio button of the report's stored wake-up mood. */
class WakeUpMoodObserver(
    private val fragment: WakeUpMoodFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * A null mood returns before any view is touched; a non-null value that is not a WakeUpMood
     * fails the cast.
     */
    override suspend fun invoke(mood: Any?) {
        val id = when (mood as WakeUpMood? ?: return) {
            WakeUpMood.UNKNOWN -> R.id.wakeUpMoodUnknown
            WakeUpMood.GOOD -> R.id.wakeUpMoodGood
            WakeUpMood.NORMAL -> R.id.wakeUpMoodNormal
            WakeUpMood.BAD -> R.id.wakeUpMoodBad
        }
        (fragment.binding?.child as RadioGroup?)?.check(id)
    }
}
