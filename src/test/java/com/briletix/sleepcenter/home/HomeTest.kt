/*
 * Drives the real MainActivity under Robolectric from a stored start counter of 1 to Home, with
 * the permission request answered as all denied, and then checks Home's behaviour. The checks
 * cover Home's clock, its card slots, the tip text, the Edit cards lists and the factors
 * selection. Most steps finish on background work, so checks poll with waitUntil, which idles the
 * main looper between real sleeps. One test instead grants the microphone and feeds AudioRecord
 * from a fake source whose level the test sets. It stops the Recorder at the end so later tests
 * start without it.
 */
package com.briletix.sleepcenter.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.audio.Recorder
import app.home.screen.HomeCardId
import app.maintenance.StartDestination
import app.media.AppUtils
import app.settings.flow.SettingsKeys
import app.sleep.entity.Factor
import app.sleep.entity.Report
import cards.TabView
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment
import com.briletix.sleepcenter.main.MainActivity
import java.time.Duration
import java.time.LocalDateTime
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
import reportsync.FactorRepository

/**
 * Home as a returning user reaches it (permissions denied), its tips and cards, Edit cards and tonight's factors;
 * with the microphone allowed, its sine waves follow the live level.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each use asks ServiceLocator again instead of keeping one holder for the test
     * instance.
     */
    private val holder get() = ServiceLocator.databaseHolder()
    /**
     * Builds a new FactorRepository over the holder's database on every access.
     */
    private val factors get() = FactorRepository(holder.database)

    /** Peak of the 440 Hz tone the fake microphone gives; 0 is silence. */
    @Volatile private var micLevel = 0f

    /**
     * A microphone whose blocking reads return every 10 ms, as a device's short buffers do (the shadow's minimum buffer
     * holds 125 ms, which would never reach the 25 updates/s limit).
     */
    private val microphone = object : ShadowAudioRecord.AudioRecordSource {
        // Ignores isBlocking: every read fills exactly the requested floats and reports all of
        // them as read.
        override fun readInFloatArray(audioData: FloatArray, offsetInFloats: Int, sizeInFloats: Int, isBlocking: Boolean): Int {
            // One read per 10 ms, so the recorder sees about 100 reads a second.
            Thread.sleep(10)
            // A sine of 440 cycles per 44100 samples, scaled to micLevel; i restarts at 0 on each
            // read, so every buffer starts at phase 0.
            for (i in 0 until sizeInFloats) audioData[offsetInFloats + i] = micLevel * sin(2 * PI * 440 * i / 44100).toFloat()
            return sizeInFloats
        }
    }

    /**
     * Each try idles the main looper, checks, then sleeps 20 ms, so 250 tries give background work
     * about 5 s; the last check runs after the final sleep.
     */
    private fun waitUntil(condition: () -> Boolean): Boolean {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /** Launches the app for a returning user and walks the start steps up to Home, denying the permissions. */
    private fun launchToHome(): MainActivity {
        // A start counter of 1 makes the launch take the returning-user path; the flow is awaited
        // so MainActivity reads the new value.
        runBlocking { holder.prefsRepository.updatePreference(AppUtils.startCounterKey, 1) }
        assertTrue(waitUntil { holder.prefsRepository.startCounter.value == 1 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.CHECK_PERMISSIONS })
        // The permission request is shadowed as a started activity for result; answering it with
        // every requested name mapped to PERMISSION_DENIED is what moves the start chain on to
        // READY.
        val request = shadowOf(activity).lastRequestedPermission
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.READY })
        return activity
    }

    /**
     * Navigation only happens once the drawer has closed, so the drawer is opened, the item
     * picked, the drawer closed without animation and the looper idled for the pending navigation.
     */
    private fun MainActivity.openFromDrawer(itemId: Int) {
        binding.drawer.openDrawer(GravityCompat.START, false)
        binding.navigationView.menu.performIdentifierAction(itemId, 0)
        binding.drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Null while the NavController has no destination yet.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host).currentDestination?.id

    /**
     * The NavHost's primary navigation fragment is the screen on show; either !! fails the test if
     * nothing is shown.
     */
    private fun MainActivity.shownFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.home() = shownFragment() as HomeFragment

    private fun TabView.title() = titleView.text.toString()
    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE read as hidden.
     */
    private fun TabView.shown() = root.visibility == View.VISIBLE

    /**
     * Waits until layout has bound a view holder at position, since rows only exist after the
     * RecyclerView lays out.
     */
    private fun RecyclerView.row(position: Int): View {
        assertTrue(waitUntil { findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun homeShowsTheTimeAndTheDefaultCardsInTheirSlots() {
        val now = LocalDateTime.now()
        runBlocking {
            // A report from 23:00 yesterday to 06:00 today; the last-report card is expected to
            // show the date of its start, yesterday.
            holder.reportRepository.saveReport(Report(now.minusDays(1).withHour(23), now.withHour(6), 0L, 0L, null, null, null, null, null, 0b111111000))
            factors.insertFactor(Factor("Coffee", true, 0, null))
        }
        val activity = launchToHome()
        val home = activity.home()
        val binding = home.binding!!
        val shown = AppUtils.parseDateTime(binding.tvHomeDate.text.toString())
        // Compared at whole seconds because the parsed text carries no nanoseconds, while now
        // does.
        assertFalse(shown.isBefore(now.withNano(0)))
        // The minute tick refreshes the time.
        Thread.sleep(5)
        // Taken after a short sleep, so the tick must refresh the text to at least this second for
        // the check below to pass.
        val beforeTick = LocalDateTime.now()
        activity.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppUtils.parseDateTime(binding.tvHomeDate.text.toString()).isBefore(beforeTick.withNano(0)))

        // Three cards (last report, factors, time to sleep): one across the top row, two below.
        assertTrue(waitUntil { binding.card1.subtitleView.text.toString() == AppUtils.formatDate(now.minusDays(1)) })
        // The three default cards fill slots card1, card3 and card4, with card2 hidden.
        assertEquals(activity.getString(R.string.home_card_last_report), binding.card1.title())
        assertTrue(binding.card1.shown())
        assertFalse(binding.card2.shown())
        assertEquals(activity.getString(R.string.home_card_factors), binding.card3.title())
        // The factors card lists the factor inserted as selected.
        assertTrue(waitUntil { binding.card3.subtitleView.text.toString() == "Coffee" })
        assertTrue(binding.card3.shown())
        assertEquals(activity.getString(R.string.home_card_time_to_sleep), binding.card4.title())
        assertTrue(binding.card4.shown())
    }

    @Test
    fun tipsTextShowsTheFirstTipAndMovesToTheNextAfterItsReadingTimeAndFiveSeconds() {
        val tips = listOf(
            R.string.sleepHelp1, R.string.sleepHelp2, R.string.sleepHelp3, R.string.sleepHelp4, R.string.sleepHelp5, R.string.sleepHelp6,
            R.string.sleepHelp7, R.string.sleepHelp8, R.string.sleepHelp9, R.string.sleepHelp10, R.string.sleepHelp11,
        ).map { RuntimeEnvironment.getApplication().getString(it) }
        // Taken before launch, so the measured time also includes startup.
        val launched = System.nanoTime()
        val info = launchToHome().home().binding!!.infoView
        fun shown() = info.textView.text.toString()
        // The text fades out and in (300 ms each) on the looper's clock; the cycle runs on a real-time Timer.
        fun waitForText(text: String, millis: Int): Boolean {
            // idleFor advances the looper clock by 20 ms so the fade animations progress, and the
            // real sleep lets the Timer run; 5_000 ms gives 250 tries.
            repeat(millis / 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (shown() == text) return true
                Thread.sleep(20)
            }
            return shown() == text
        }
        assertTrue(waitForText(tips[0], 5_000))

        // The first tip stays for its reading time (20 characters a second) plus 5 s, then the second one follows.
        assertTrue(waitForText(tips[1], 15_000))
        // 50 ms per character is 20 characters a second; a 100-character tip would stay for 5_000
        // + 5_000 = 10_000 ms.
        val interval = tips[0].length * 50L + 5_000L
        assertTrue((System.nanoTime() - launched) / 1_000_000 >= interval)
    }

    @Test
    fun lastReportCardOpensTheDetailOfTheNewestReport() {
        val now = LocalDateTime.now()
        // runBlocking yields its last expression, so reportId is what the second, newer save
        // returns.
        val reportId = runBlocking {
            holder.reportRepository.saveReport(Report(now.minusDays(2).withHour(23), now.minusDays(1).withHour(6), 0L, 0L, null, null, null, null, null, 0b111111000))
            holder.reportRepository.saveReport(Report(now.minusDays(1).withHour(23), now.withHour(6), 0L, 0L, null, null, null, null, null, 0b111111000))
        }
        val activity = launchToHome()
        val binding = activity.home().binding!!
        assertTrue(waitUntil { binding.card1.subtitleView.text.toString() == AppUtils.formatDate(now.minusDays(1)) })

        binding.card1.root.performClick()
        assertTrue(waitUntil { activity.destination() == R.id.reportDetailFragment })
        val detail = activity.shownFragment() as ReportDetailFragment
        assertEquals(reportId, detail.requireArguments().getLong("reportId"))
        // The detail screen must load that same report, not only receive its id.
        assertTrue(waitUntil { detail.viewModel.currentRecording.value?.report?.id == reportId })
    }

    @Test
    fun factorsCardOpensFactorsSelectionForTheNextNight() {
        val activity = launchToHome()
        val binding = activity.home().binding!!
        assertTrue(waitUntil { binding.card3.title() == activity.getString(R.string.home_card_factors) })

        binding.card3.root.performClick()
        assertTrue(waitUntil { activity.destination() == R.id.factorsSelectionFragment })
        // A reportId of -1 is the argument for the night that has no report yet.
        assertEquals(-1L, activity.shownFragment().requireArguments().getLong("reportId"))
    }

    @Test
    fun movingACardInEditCardsSavesTheOrderAndHomeShowsIt() {
        val activity = launchToHome()
        // The Edit cards lists are on the screen that the nav_share_logs item opens.
        activity.openFromDrawer(R.id.nav_share_logs)
        assertEquals(R.id.nav_share_logs, activity.destination())
        val root = activity.shownFragment().requireView()
        val selected = root.findViewById<RecyclerView>(R.id.edit_cards_selected)
        val available = root.findViewById<RecyclerView>(R.id.edit_cards_available)

        // Take "last report" out of the selected cards, then add it back: it goes to the end.
        selected.row(0).findViewById<View>(R.id.card_item_action).performClick()
        assertTrue(waitUntil { holder.settingsRepository.selectedSoundsFlow.value == listOf(HomeCardId.FACTORS, HomeCardId.TIME_TO_SLEEP) })
        // Last report is then the first available card, and adding it appends it after the
        // selected ones.
        available.row(0).findViewById<View>(R.id.card_item_action).performClick()
        val moved = listOf(HomeCardId.FACTORS, HomeCardId.TIME_TO_SLEEP, HomeCardId.LAST_REPORT)
        assertTrue(waitUntil { holder.settingsRepository.selectedSoundsFlow.value == moved })
        val stored = runBlocking { holder.settingsRepository.dataStore.data.first()[SettingsKeys.homeScreenCardIdsKey] }
        // The order is stored as a JSON array of the card id names.
        assertEquals("""["FACTORS","TIME_TO_SLEEP","LAST_REPORT"]""", stored)

        activity.openFromDrawer(R.id.nav_home)
        val binding = activity.home().binding!!
        // The new first card takes the wide top slot, so the slots become factors, time to sleep
        // and last report.
        assertTrue(waitUntil { binding.card1.title() == activity.getString(R.string.home_card_factors) })
        assertEquals(activity.getString(R.string.home_card_time_to_sleep), binding.card3.title())
        // No report yet: the last-report card, now third, shows only its empty text.
        assertEquals(activity.getString(R.string.home_card_no_report), binding.card4.emptyTitleView.text.toString())
        assertTrue(binding.card4.shown())
    }

    @Test
    fun draggingASelectedCardReordersHomeCards() {
        val activity = launchToHome()
        activity.openFromDrawer(R.id.nav_share_logs)
        val fragment = activity.shownFragment()
        val selected = fragment.requireView().findViewById<RecyclerView>(R.id.edit_cards_selected)
        val first = selected.row(0)
        val second = selected.row(1)
        // What ItemTouchHelper calls while the first card is dragged below the second and dropped.
        val drag = fragment.javaClass.getDeclaredField("touchCallback").apply { isAccessible = true }.get(fragment) as ItemTouchHelper.Callback
        val dragged = selected.getChildViewHolder(first)
        assertTrue(drag.onMove(selected, dragged, selected.getChildViewHolder(second)))
        drag.clearView(selected, dragged)

        // Dragging the first card below the second swaps them: FACTORS, LAST_REPORT,
        // TIME_TO_SLEEP.
        assertTrue(waitUntil { holder.settingsRepository.selectedSoundsFlow.value == listOf(HomeCardId.FACTORS, HomeCardId.LAST_REPORT, HomeCardId.TIME_TO_SLEEP) })
        activity.openFromDrawer(R.id.nav_home)
        val binding = activity.home().binding!!
        assertTrue(waitUntil { binding.card1.title() == activity.getString(R.string.home_card_factors) })
        // Card3 is now the second slot, holding the last-report card, which shows its empty text
        // because no report exists.
        assertEquals(activity.getString(R.string.home_card_no_report), binding.card3.emptyTitleView.text.toString())
    }

    @Test
    fun tickingFactorsAndSavingWithTheButtonKeepsThemForTheNextNight() {
        runBlocking {
            // Both start unticked; Coffee is expected to be row 0.
            factors.insertFactor(Factor("Coffee", false, 0, null))
            factors.insertFactor(Factor("Alcohol", false, 1, null))
        }
        val activity = launchToHome()
        activity.home().binding!!.card3.root.performClick()
        assertTrue(waitUntil { activity.destination() == R.id.factorsSelectionFragment })
        val root = activity.shownFragment().requireView()
        val list = root.findViewById<RecyclerView>(R.id.factors_selection_list)
        val coffee = list.row(0) as CheckBox
        assertEquals("Coffee", coffee.text.toString())
        // Ticks Coffee only; nothing is stored until the save button is pressed.
        coffee.performClick()

        root.findViewById<View>(R.id.factors_selection_save).performClick()
        assertTrue(waitUntil { activity.destination() == R.id.nav_home })
        val stored = runBlocking { factors.factorDao.observeAll().first() }
        // Saving writes the ticks to the database and returns to Home.
        assertEquals(listOf("Coffee" to true, "Alcohol" to false), stored.map { it.title to it.isSelected })
        val binding = activity.home().binding!!
        assertTrue(waitUntil { binding.card3.subtitleView.text.toString() == "Coffee" })
    }

    @Test
    fun homeSineWavesFollowTheMicrophoneLevel() {
        val app = RuntimeEnvironment.getApplication()
        // With both permissions granted, the start chain reaches READY without a permission
        // request to answer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        // An AudioRecord reads from the source set when it is built; stop a microphone an earlier test left running so
        // the start chain's SETUP_MICROPHONE step starts it on this one.
        ShadowAudioRecord.setSourceProvider { microphone }
        // Joining the old recording job makes sure the old recorder has finished before the new
        // one is built on the fake source.
        if (Recorder.isRunning) {
            Recorder.isRunning = false
            runBlocking { Recorder.recordingJob?.join() }
        }
        runBlocking { holder.prefsRepository.updatePreference(AppUtils.startCounterKey, 1) }
        assertTrue(waitUntil { holder.prefsRepository.startCounter.value == 1 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { activity.viewModel.appLifecycleState.current.value == StartDestination.READY })
        // The start chain has started the recorder on the fake microphone.
        assertTrue(Recorder.isRunning)
        val binding = activity.home().binding!!
        val waves = listOf(binding.primaryWave, binding.secondaryWave)
        try {
            // Silence flattens the waves to their floor; a loud tone raises them to nearly full height, and silence
            // brings them back down.
            assertTrue(waitUntil { waves.all { it.amplitude < 0.05f } })
            micLevel = 0.5f
            assertTrue(waitUntil { waves.all { it.amplitude > 0.9f } })
            // Each update moves the phase by 0.15: over 400 ms of 10 ms reads, at most one update per 40 ms.
            val phase = binding.primaryWave.phase
            val from = System.nanoTime()
            Thread.sleep(400)
            // Turns the phase change into a count of updates, for example 1.5 / 0.15 = 10.
            val updates = Math.round((binding.primaryWave.phase - phase) / 0.15f)
            // 400 ms at 40 ms per update allows about 10 updates, plus 2 for timing slack, and at
            // least 1 must have happened.
            assertTrue(updates in 1..(System.nanoTime() - from) / 40_000_000 + 2)
            micLevel = 0f
            assertTrue(waitUntil { waves.all { it.amplitude < 0.05f } })
        } finally {
            // The fast fake microphone stops with this test.
            micLevel = 0f
            // Stops the recording loop and waits for it, so later tests do not find a running
            // Recorder still reading the fake source.
            Recorder.isRunning = false
            runBlocking { Recorder.recordingJob?.join() }
        }
    }
}
