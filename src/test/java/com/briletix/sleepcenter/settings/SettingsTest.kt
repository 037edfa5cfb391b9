/*
 * Checks the settings screens as a user reaches them: Drawer, Settings overview, then each row's
 * sub-screen. openSettings builds a fresh MainActivity each time, and opensOnTap taps a row, waits
 * for the nav controller to reach the expected destination and returns the fragment now shown.
 * After each change made through the UI, the values are read straight from the settings store with
 * stored or the factors DAO and polled with waitUntil, because writes happen off the main thread.
 * Several tests then open the screen again to check that it shows what was stored. The sensitivity
 * test runs the real Recorder on a fake microphone source and stops it in a finally block.
 */
package com.briletix.sleepcenter.settings

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.audio.Recorder
import app.cards.CardDragCallback
import app.settings.flow.SettingsKeys
import app.sleep.entity.Factor
import app.view.EditTextDialog
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.customViews.WaveformView
import com.briletix.sleepcenter.main.MainActivity
import com.briletix.sleepcenter.settings.factors.FactorsFragment
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

/** The settings screens as the drawer's Settings item and their rows open them. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val holder get() = ServiceLocator.databaseHolder()

    /** Idles the main looper until [condition] holds, for at most about 5 s. */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * One snapshot of the settings store; the result is null for a key never written, which lets a
     * test tell a default from a stored value.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { holder.settingsRepository.dataStore.data.first()[key] }

    /**
     * The nav host's primary navigation fragment is the destination currently shown. The call
     * throws if the host or that fragment is missing.
     */
    private fun MainActivity.currentFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Waits for the destination, then idles once more so the new fragment's view exists before it
     * is returned.
     */
    private fun MainActivity.opensOnTap(view: View, destination: Int): Fragment {
        view.performClick()
        assertTrue(waitUntil { findNavController(R.id.nav_host).currentDestination?.id == destination })
        shadowOf(Looper.getMainLooper()).idle()
        return currentFragment()
    }

    private fun openSettings(): MainActivity {
        // Each call builds a new activity, so a second call shows the screens as freshly loaded
        // from the store.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.nav_settings, 0)
        activity.binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.openSleepRecording(): Fragment =
        opensOnTap(currentFragment().requireView().findViewById(R.id.settings_sleep_recording_item), R.id.sleepRecordingFragment)

    @Test
    fun overviewShowsItsSixRowsAndTheSleepRecordingRowOpensItsScreen() {
        val activity = openSettings()
        val view = activity.currentFragment().requireView()
        // A linked map keeps its insertion order, so the expected titles and the row ids line up
        // from top to bottom.
        val rows = linkedMapOf(
            R.id.settings_sleep_recording_item to R.string.settings_sleep_recording,
            R.id.settings_sensitivity_item to R.string.settings_sensitivity,
            R.id.settings_factors_item to R.string.settings_factors,
            R.id.settings_time_to_sleep_item to R.string.settings_time_to_sleep,
            R.id.settings_wake_up_mood_item to R.string.settings_wake_up_mood,
            R.id.settings_reminder_item to R.string.settings_reminder,
        )
        assertEquals(
            rows.values.map { activity.getString(it) },
            rows.keys.map { view.findViewById<View>(it).findViewById<TextView>(R.id.settings_row_title).text.toString() },
        )

        activity.openSleepRecording()
    }

    @Test
    fun sleepRecordingSwitchesAndRecordingTypeAreStoredAndShownAgain() {
        // Opens the overview, then the sleep recording screen, and keeps its root view.
        val screen = openSettings().openSleepRecording().requireView()
        val useRecording = screen.findViewById<View>(R.id.sleep_recording_use_item).findViewById<SwitchCompat>(R.id.settings_row_switch)
        val onlySnoring = screen.findViewById<View>(R.id.sleep_recording_snoring_item).findViewById<SwitchCompat>(R.id.settings_row_switch)
        // The defaults: recording on, all sounds, automatic.
        assertTrue(useRecording.isChecked)
        assertFalse(onlySnoring.isChecked)
        assertTrue(screen.findViewById<RadioButton>(R.id.sleep_recording_automatic).isChecked)

        // All three changes are made before any wait; each stored value is then polled on its own.
        useRecording.performClick()
        onlySnoring.performClick()
        screen.findViewById<RadioButton>(R.id.sleep_recording_manual).performClick()
        assertTrue(waitUntil { stored(SettingsKeys.useRecordingKey) == false })
        assertTrue(waitUntil { stored(SettingsKeys.recordOnlySnoringKey) == true })
        // The recording type is stored as the enum-like name "MANUAL".
        assertTrue(waitUntil { stored(SettingsKeys.recordingTypeKey) == "MANUAL" })

        // Opened again, the screen shows the stored values.
        val again = openSettings().openSleepRecording().requireView()
        // This view belongs to a newly built activity, so these states are loaded from the store
        // and are not leftovers of the earlier taps.
        assertFalse(again.findViewById<View>(R.id.sleep_recording_use_item).findViewById<SwitchCompat>(R.id.settings_row_switch).isChecked)
        assertTrue(again.findViewById<View>(R.id.sleep_recording_snoring_item).findViewById<SwitchCompat>(R.id.settings_row_switch).isChecked)
        assertTrue(again.findViewById<RadioButton>(R.id.sleep_recording_manual).isChecked)
    }

    // The rows' switches share one id; coming back from a sub-screen each shows its own setting.
    @Test
    fun overviewSwitchesKeepTheirOwnSettingsAfterASubScreen() {
        val activity = openSettings()
        // Looked up again on each call, because the overview's view is recreated after going back
        // from the sub-screen.
        fun switchOf(row: Int) = activity.currentFragment().requireView().findViewById<View>(row).findViewById<SwitchCompat>(R.id.settings_row_switch)
        assertTrue(waitUntil { switchOf(R.id.settings_sleep_recording_item).isChecked })
        activity.opensOnTap(activity.currentFragment().requireView().findViewById(R.id.settings_factors_item), R.id.factorsFragment)
        // Back from the factors screen to the overview, without using the drawer.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { activity.findNavController(R.id.nav_host).currentDestination?.id == R.id.nav_settings })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(switchOf(R.id.settings_sleep_recording_item).isChecked)
        // Time to sleep is off by default, so its switch must not pick up the sleep recording
        // switch's checked state.
        assertFalse(switchOf(R.id.settings_time_to_sleep_item).isChecked)
        // Nothing was written: the checked switch comes from the default, not from a stored value.
        assertEquals(null, stored(SettingsKeys.useRecordingKey))
    }

    // The subtitles name the recording type and the time to sleep.
    @Test
    fun overviewSubtitlesNameTheRecordingTypeAndTheActivationDelay() {
        // All three keys are written in one edit before any screen exists.
        runBlocking {
            holder.settingsRepository.dataStore.edit {
                it[SettingsKeys.recordOnlySnoringKey] = true
                it[SettingsKeys.useTimeToSleepKey] = true
                it[SettingsKeys.activationDelayKey] = 600
            }
        }
        // Waits until the repository's state values reflect the write, so the overview is built
        // with them and not with defaults.
        assertTrue(waitUntil { holder.settingsRepository.recordOnlySnoringState.value && holder.settingsRepository.useWakeUpMoodState.value })
        val view = openSettings().currentFragment().requireView()
        fun subtitle(row: Int) = view.findViewById<View>(row).findViewById<TextView>(R.id.settings_row_subtitle).text.toString()
        // The recording type keeps its automatic default and the snoring flag is true, so the
        // subtitle joins both.
        assertTrue(waitUntil { subtitle(R.id.settings_sleep_recording_item) == "Automatic, only snoring" })
        // The stored delay of 600 is shown as 10 minutes, i.e. 600 / 60.
        assertEquals("Activation delay: 10 minutes", subtitle(R.id.settings_time_to_sleep_item))
    }

    @Test
    fun factorIsAddedWithTheButtonAndDeletedAfterConfirmation() {
        val activity = openSettings()
        val screen = activity.opensOnTap(activity.currentFragment().requireView().findViewById(R.id.settings_factors_item), R.id.factorsFragment).requireView()
        val list = screen.findViewById<RecyclerView>(R.id.factors_list)
        // Stored factor titles in the DAO's order; this is the list the additions and deletions
        // are checked against.
        fun titles() = runBlocking { holder.settingsRepository.factorsDao.getAllFactors().first().map { it.title } }
        val before = titles()

        screen.findViewById<View>(R.id.factors_add_button).performClick()
        // The add button shows an EditTextDialog whose input and positive button are used
        // directly.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is EditTextDialog })
        val add = ShadowDialog.getLatestDialog() as EditTextDialog
        add.input.setText("Late dinner")
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new factor goes to the end of the list and shows there.
        assertTrue(waitUntil { titles() == before + "Late dinner" && list.adapter!!.itemCount == before.size + 1 })
        // The new row may not be laid out yet, so the test waits for its view holder at the last
        // position.
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(before.size) != null })
        val row = list.findViewHolderForAdapterPosition(before.size)!!.itemView
        assertEquals("Late dinner", row.findViewById<TextView>(R.id.factor_row_title).text.toString())

        row.findViewById<View>(R.id.factor_row_delete).performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        // While the confirmation is open, nothing has been deleted yet.
        assertEquals(before + "Late dinner", titles())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the store and the adapter must drop back to the count from before the addition.
        assertTrue(waitUntil { titles() == before && list.adapter!!.itemCount == before.size })
    }

    @Test
    fun draggingAFactorBelowTheNextStoresTheNewOrder() {
        runBlocking {
            // Two factors in a known order and selection, so the move can be recognised in the
            // stored list.
            holder.settingsRepository.insertFactor(Factor("Coffee", true, 0, null))
            holder.settingsRepository.insertFactor(Factor("Alcohol", false, 1, null))
        }
        val activity = openSettings()
        val fragment = activity.opensOnTap(activity.currentFragment().requireView().findViewById(R.id.settings_factors_item), R.id.factorsFragment) as FactorsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.factors_list)
        // Waits until both rows have view holders, because onMove needs the dragged row and its
        // target.
        assertTrue(waitUntil { list.findViewHolderForAdapterPosition(1) != null })

        // What ItemTouchHelper calls while the first row is dragged below the second and dropped.
        val drag = CardDragCallback(fragment, 1)
        val dragged = list.findViewHolderForAdapterPosition(0)!!
        // onMove must accept the move of row 0 onto row 1.
        assertTrue(drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(1)!!))
        // clearView is the drop; the new order is expected to be stored after it.
        drag.clearView(list, dragged)

        fun stored() = runBlocking { holder.settingsRepository.factorsDao.getAllFactors().first().map { it.title to it.isSelected } }
        // The order changes; tonight's selection stays.
        assertTrue(waitUntil { stored() == listOf("Alcohol" to false, "Coffee" to true) })
    }

    @Test
    fun snoringThresholdSeekBarStoresTheThresholdAndShowsItsPercent() {
        val activity = openSettings()
        val recording = activity.openSleepRecording().requireView()
        // The snoring threshold screen is reached through the sound profile row of the sleep
        // recording screen.
        val screen = activity.opensOnTap(recording.findViewById(R.id.sleep_recording_sound_profile_item), R.id.snoringDetectionFragment).requireView()
        val seekBar = screen.findViewById<SeekBar>(R.id.seek_bar)
        val percent = screen.findViewById<TextView>(R.id.textView2)
        // The default threshold shows as 80 on the seek bar and as "80%".
        assertTrue(waitUntil { seekBar.progress == 80 && percent.text.toString() == "80%" })

        // Set from code, not dragged; the screen still stores the value and updates the label.
        seekBar.progress = 65
        // The progress is stored as a fraction, so 65 becomes 0.65f.
        assertTrue(waitUntil { stored(SettingsKeys.snoringThresholdKey) == 0.65f })
        assertTrue(waitUntil { percent.text.toString() == "65%" })
    }

    @Test
    fun sensitivityScreenShowsTheMicrophoneLevelAndStoresTheSeekBarAsLinearGain() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A loud 440 Hz tone (RMS about 0.35, above the default sensitivity), paced like a real microphone.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInFloatArray(audioData: FloatArray, offsetInFloats: Int, sizeInFloats: Int, isBlocking: Boolean): Int {
                    // Sleeps as long as the samples would take at 44100 Hz, e.g. 4410 floats take
                    // 100 ms, so reads come no faster than from a real microphone.
                    Thread.sleep(sizeInFloats * 1000L / 44100)
                    // A sine of amplitude 0.5 has an RMS of 0.5 / √2, about 0.35.
                    for (i in 0 until sizeInFloats) audioData[offsetInFloats + i] = 0.5f * sin(2 * PI * 440 * i / 44100).toFloat()
                    return sizeInFloats
                }
            }
        }
        // A Recorder left running by an earlier test is stopped and its job joined, so start
        // begins with this source.
        if (Recorder.isRunning) {
            Recorder.isRunning = false
            runBlocking { Recorder.recordingJob?.join() }
        }
        Recorder.start(app)
        try {
            val activity = openSettings()
            val screen = activity.opensOnTap(activity.currentFragment().requireView().findViewById(R.id.settings_sensitivity_item), R.id.sensitivityFragment).requireView()
            val waveform = screen.findViewById<WaveformView>(R.id.sensitivity_waveform)
            // The waveform must have received samples before the level notice can be judged.
            assertTrue(waitUntil { !waveform.rollingSamples.isNullOrEmpty() })
            // The loud tone is above the default sensitivity, so the notice that noise exceeds it
            // shows.
            assertTrue(waitUntil { screen.findViewById<View>(R.id.sensitivity_noise_exceeds).visibility == View.VISIBLE })

            // The seek bar runs from -50 dB (0) to -20 dB (30); -20 dB is stored as the gain 0.1.
            val seekBar = screen.findViewById<SeekBar>(R.id.sensitivity_seek_bar)
            assertEquals(30, seekBar.max)
            seekBar.progress = 30
            // -20 dB as linear gain is 10^(-20 / 20) = 0.1.
            assertTrue(waitUntil { stored(SettingsKeys.recordingSensitivityKey) == 0.1f })
            assertTrue(waitUntil { screen.findViewById<TextView>(R.id.sensitivity_noise_level).text.toString() == "-20 dB" })
        } finally {
            // Stops the Recorder and waits for its job even when an assertion fails, so no
            // recording outlives this test.
            Recorder.isRunning = false
            runBlocking { Recorder.recordingJob?.join() }
        }
    }
}
