package app.home.screen

import app.maintenance.WakeUpMood
import com.briletix.sleepcenter.home.HomeFragment

/** Hands the mood picked in the wake-up mood popup to the Home view model. */
class WakeUpMoodAction(private val fragment: HomeFragment) : (WakeUpMood) -> Unit {
    override fun invoke(mood: WakeUpMood) {
        fragment.viewModel.onEvent(mood)
    }
}
