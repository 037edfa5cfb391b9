package app.sleeprecording

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import app.media.AppUtils
import com.briletix.sleepcenter.R
import kotlinx.coroutines.flow.FlowCollector
import recordingstatus.SleepRecordingStatus

/** The sleep recording branch of the effect handler (case 17): opens the sound profile screen. */
class SleepRecordingEffects(private val fragment: Fragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == SleepRecordingStatus) {
            AppUtils.navigateToCurrentFragment(fragment, ActionOnlyNavDirections(R.id.action_recording_to_sound_profile))
        }
    }
}
