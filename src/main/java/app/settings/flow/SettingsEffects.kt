/*
 * Turns each effect value the settings screen emits into an action on the held fragment. The value
 * is compared by equality against each effect object. Most effects navigate through
 * AppUtils.navigateToCurrentFragment, ShowAlertEvent shows an alert, and DisableSwitch unchecks
 * the recording switch in the fragment's view binding. Any other value, including null, matches no
 * branch and does nothing.
 */
package app.settings.flow

import A0.PromoBinding
import androidx.navigation.ActionOnlyNavDirections
import app.media.AppUtils
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.settings.SettingsFragment
import kotlinx.coroutines.flow.FlowCollector
import settingsflow.DisableSwitch
import settingsflow.NavToFactors
import settingsflow.NavToReminder
import settingsflow.NavToSensitivity
import settingsflow.NavToSleepRecording
import settingsflow.OpenTimeToSleep
import settingsflow.ShowAlertEvent

/** The settings overview branch of the effect handler (case 13). */
class SettingsEffects(private val settingsFragment: SettingsFragment) : FlowCollector<Any?> {
    /**
     * Runs once for each value of the flow this collector is given to.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            NavToSleepRecording -> AppUtils.navigateToCurrentFragment(settingsFragment, ActionOnlyNavDirections(R.id.action_settings_to_sound_recording))
            NavToSensitivity -> AppUtils.navigateToCurrentFragment(settingsFragment, ActionOnlyNavDirections(R.id.action_settings_to_settings_sensitivity))
            // Unlike the other rows, the time to sleep screen is reached through a
            // NavToTimeToSleep direction built with false instead of a bare action id, so this
            // navigation carries an argument.
            OpenTimeToSleep -> AppUtils.navigateToCurrentFragment(settingsFragment, NavToTimeToSleep(false))
            NavToFactors -> AppUtils.navigateToCurrentFragment(settingsFragment, ActionOnlyNavDirections(R.id.action_settings_to_factorsFragment))
            NavToReminder -> AppUtils.navigateToCurrentFragment(settingsFragment, ActionOnlyNavDirections(R.id.action_settings_to_reminder))
            // requireContext throws if the fragment is no longer attached when this effect
            // arrives; both texts of the dialog are looked up through the fragment.
            ShowAlertEvent -> AppUtils.showAlertDialog(settingsFragment.requireContext(), settingsFragment.getString(2131886602), settingsFragment.getString(2131886487))
            // The binding must still exist, or this throws.
            DisableSwitch -> (settingsFragment.binding!!.recordingSwitchBinding as PromoBinding).switchView.isChecked = false
        }
    }
}
