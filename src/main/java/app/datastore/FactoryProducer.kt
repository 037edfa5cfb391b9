/*
 * Runs one zero-argument callback chosen by an integer kind, casting the stored source to the type
 * that branch expects and returning a built value or Unit. Most branches are short: they read
 * fragment arguments, create view models or navigation helpers, or fire one view model event. Kind
 * 5 produces the preferences file, and kind 8 checks another producer's File result and turns it
 * into an okio path, so a kind 8 instance must wrap a producer whose invoke returns a File. Kind
 * 13 builds okio resource roots from a class loader by parsing jar central directories, and kind
 * 20 creates and restores a NavController for a host fragment.
 */
package app.datastore

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.Q_2
import androidx.lifecycle.U_2
import androidx.lifecycle.X_2
import androidx.lifecycle.d0_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDeepLink
import androidx.navigation.NavInflater
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.briletix.sleepcenter.App
import com.briletix.sleepcenter.garveTia.GarveTiaFragment
import com.briletix.sleepcenter.history.notes.NotesFragment
import com.briletix.sleepcenter.history.shareRecordings.ShareRecordingsFragment
import com.briletix.sleepcenter.history.wakeUpMood.WakeUpMoodFragment
import com.briletix.sleepcenter.home.factorsSelection.FactorsSelectionFragment
import com.briletix.sleepcenter.purchases.PurchasesFragment
import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment
import data.StartDestinationResolver
import app.garveTia.ui.BuyFullVersionClicked
import holder.RefHolder
import injection.Injector
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readEntry
import app.billing.OnRestore
import app.recording.RecordingsViewModel
import settings.sensitivity.viewmodel.SensitivityViewModel
import torrefen.TorreFenViewModel
import sqlite.FrameworkOpenHelper
import sqlite.OpenHelper
import app.database.u_2

/**
 * Each instance holds a fixed kind and source, and the kind alone picks the branch, so a source of
 * the wrong type fails with a ClassCastException at that branch's cast.
 */
class FactoryProducer(
    val kind: Int,
    val source: Any?
) : Function0<Any?> {

    /**
     * Nothing is cached, so branches such as 10, 13, 16 and 20 build new objects on every call.
     */
    override fun invoke(): Any? {
        when (kind) {
            // The fragment argument branches (0, 9, 11, 12, 14) return the fragment's Bundle and
            // throw IllegalStateException instead of returning null when it has none.
            0 -> {
                val fragment = source as TimeToSleepFragment
                return fragment.arguments
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
            }
            // Builds a framework SQLiteOpenHelper from the builder's context, name and callback,
            // and applies the builder's write-ahead-logging flag before returning it, so the
            // setting is in place before any caller opens a database through it.
            1 -> {
                val builder = source as FrameworkOpenHelper
                val callback = RefHolder(9, false)
                callback.value = null
                val openHelper: SQLiteOpenHelper =
                    OpenHelper(builder.context, builder.name, callback, builder.callback)
                openHelper.setWriteAheadLoggingEnabled(builder.writeAheadLoggingEnabled)
                return openHelper
            }
            // Returns the stored source unchanged, which may be null.
            2 -> return source
            // The side-effect branches (3, 4, 7, 18, 21) return Unit so that every branch yields a
            // value of the Any? result type.
            3 -> {
                (source as StartDestinationResolver).resolveStartDestination()
                return Unit
            }
            4 -> {
                (source as TorreFenViewModel).stopTorreFen()
                return Unit
            }
            5 -> {
                val context = source as App
                // This gives
                // <filesDir>/datastore/com.briletix.sleeprecorder.preferences.preferences_pb,
                // matching the extension kind 8 requires.
                val name = "com.briletix.sleeprecorder.preferences" + ".preferences_pb"
                // Taking filesDir from the application context makes the path independent of which
                // App reference was passed in.
                val file = context.applicationContext.filesDir
                return java.io.File(file, "datastore/$name")
            }
            6 -> return U_2.g(source as d0_2)
            7 -> {
                val fragment = source as GarveTiaFragment
                fragment.viewModel.handleEvent(BuyFullVersionClicked)
                return Unit
            }
            8 -> {
                // Invokes the wrapped producer and checks the extension. For example,
                // settings.preferences_pb passes, while settings.pb throws before any path is
                // built.
                val file = (source as FactoryProducer).invoke() as File
                if (file.extension != "preferences_pb") {
                    throw java.lang.IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    )
                }
                // Converting the absolute form keeps the okio path independent of the process
                // working directory.
                return file.absoluteFile.toOkioPath()
            }
            9 -> {
                val fragment = source as NotesFragment
                return fragment.arguments
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
            }
            // Passes the cast list and five dependencies to RecordingsViewModel, looking up the
            // injector container separately for each dependency.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val recordings = source as List<Nothing>
                return RecordingsViewModel(
                    recordings,
                    Injector.container().database,
                    Injector.container().settings,
                    Injector.container().storage,
                    Injector.container().recordingRepository,
                    Injector.container().historyRepository
                )
            }
            11 -> {
                val fragment = source as ShareRecordingsFragment
                return fragment.arguments
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
            }
            12 -> {
                val fragment = source as WakeUpMoodFragment
                return fragment.arguments
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
            }
            // Collects pairs of a file system and a root path for each resource location the class
            // loader reports. Class path directories map onto the system file system, and jars
            // become zip file systems.
            13 -> {
                val classLoader = source as ClassLoader
                // Class path directories become roots of the system file system.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        FileSystem.SYSTEM to File(url.toURI()).toOkioPath()
                    } else {
                        null
                    }
                }
                // Class path jars are opened as zip file systems.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    // Only jar:file: URLs are handled, and a URL with no ! separator is skipped.
                    if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                    val suffixStart = urlString.lastIndexOf("!")
                    if (suffixStart == -1) return@mapNotNull null
                    // Cuts off the four-character jar: prefix and everything from the last !. For
                    // example, jar:file:/a/b.jar!/META-INF/MANIFEST.MF yields file:/a/b.jar.
                    val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                    val fileSystem = FileSystem.SYSTEM
                    // The handle is only needed while the index is built, and use closes it
                    // afterwards, also when an IOException is thrown.
                    val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                        // Scan backwards for the end of central directory record.
                        var scanOffset = fileHandle.size() - 22
                        // A file shorter than the fixed 22-byte record gives a negative offset and
                        // is rejected.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=${fileHandle.size()}")
                        }
                        // The record can be followed by a comment of at most 65535 bytes, so the
                        // backward scan goes at most 65536 bytes before the last possible start,
                        // clamped at zero. For example, a 100-byte file scans offsets 78 down to
                        // 0.
                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                        val eocdOffset: Long
                        var record: EocdRecord
                        while (true) {
                            // A new buffered source is opened at each candidate offset, and
                            // finally closes it before the scan moves back one byte.
                            val eocdSource = fileHandle.source(scanOffset).buffer()
                            try {
                                if (eocdSource.readIntLe() == 101010256) {
                                    eocdOffset = scanOffset
                                    // These fields are unsigned little-endian shorts, and masking
                                    // with 0xffff keeps values above 32767 from turning negative.
                                    val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = eocdSource.readShortLe().toInt() and 0xffff
                                    val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                    // Multi-disk archives are rejected. Both disk numbers must be
                                    // 0, and the entry count on this disk must equal the total.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the four-byte central directory size, which the record
                                    // does not store.
                                    eocdSource.skip(4L)
                                    // The offset is an unsigned 32-bit value, masked into a Long
                                    // so that offsets of 2 GiB or more stay positive.
                                    val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                    val commentByteCount = eocdSource.readShortLe().toInt() and 0xffff
                                    record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // Consumes the comment bytes; the text itself is discarded.
                                    eocdSource.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                eocdSource.close()
                            }
                            // Stepping back one byte at a time finds the record after a trailing
                            // comment of any length up to the stop offset.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }

                        // A zip64 locator just before the record points to the zip64 record.
                        val zip64LocatorOffset = eocdOffset - 20
                        // The 20-byte zip64 locator can only sit directly before the record, so
                        // when the record starts at offset 20 or earlier the locator check is
                        // skipped.
                        if (zip64LocatorOffset > 0L) {
                            fileHandle.source(zip64LocatorOffset).buffer().use { zip64LocatorSource ->
                                if (zip64LocatorSource.readIntLe() == 117853008) {
                                    // When the locator signature matches, its fields must describe
                                    // a single-disk archive, and its 64-bit offset points at the
                                    // zip64 record.
                                    val diskWithCentralDir = zip64LocatorSource.readIntLe()
                                    val zip64EocdRecordOffset = zip64LocatorSource.readLongLe()
                                    val numDisks = zip64LocatorSource.readIntLe()
                                    if (numDisks != 1 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Any signature other than the zip64 record's own at that
                                    // offset makes the archive invalid, and the error message
                                    // reports both values in hex.
                                    fileHandle.source(zip64EocdRecordOffset).buffer().use { zip64EocdSource ->
                                        val zip64EocdSignature = zip64EocdSource.readIntLe()
                                        if (zip64EocdSignature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected ${101075792.hex()} but was ${zip64EocdSignature.hex()}"
                                            )
                                        }
                                        // Skips the record size and the two version fields, 12
                                        // bytes in all, to reach the disk numbers.
                                        zip64EocdSource.skip(12L)
                                        val diskNumber = zip64EocdSource.readIntLe()
                                        val diskWithCentralDirStart = zip64EocdSource.readIntLe()
                                        val entryCount = zip64EocdSource.readLongLe()
                                        // The entry count on this disk and the total count, both
                                        // 64-bit, must match, with both disk numbers 0, or the
                                        // archive is treated as spanned.
                                        if (entryCount != zip64EocdSource.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 8-byte central directory size.
                                        zip64EocdSource.skip(8L)
                                        val centralDirectoryOffset = zip64EocdSource.readLongLe()
                                        // The zip64 values replace the count and the offset, but
                                        // the comment length is kept from the standard record.
                                        record = EocdRecord(entryCount, centralDirectoryOffset, record.commentByteCount)
                                    }
                                }
                            }
                        }

                        val entries = mutableListOf<ZipEntry>()
                        // Reads exactly entryCount headers one after another from the central
                        // directory. Any entry whose local header offset is not before the
                        // directory makes the whole jar fail.
                        fileHandle.source(record.centralDirectoryOffset).buffer().use { centralSource ->
                            for (index in 0L until record.entryCount) {
                                val entry = centralSource.readEntry()
                                if (entry.offset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries whose canonical path ResourceFileSystem.keepPath rejects
                                // are left out of the index.
                                if (ResourceFileSystem.keepPath(entry.canonicalPath)) {
                                    entries += entry
                                }
                            }
                        }
                        ZipFileSystem(zipPath, fileSystem, buildIndex(entries))
                    }
                    // Each jar's file system is paired with ResourceFileSystem.ROOT, while
                    // directory roots are paired with their own class path directory.
                    zipFileSystem to ResourceFileSystem.ROOT
                }
                // Directory roots come first, then jar roots, each group in the order the class
                // loader returned its URLs.
                return fileRoots + jarRoots
            }
            14 -> {
                val fragment = source as FactorsSelectionFragment
                return fragment.arguments
                    ?: throw java.lang.IllegalStateException("Fragment $fragment has null arguments")
            }
            15 -> {
                val owner = source as NavBackStackEntry
                // The application stays null unless the entry's application context is an
                // Application instance.
                var application: android.app.Application? = null
                val context = owner.context.applicationContext
                if (context is android.app.Application) {
                    application = context
                }
                val savedState = owner.arguments
                return X_2(application, owner, savedState)
            }
            16 -> {
                // Creates a new NavInflater from the controller's context and navigator provider
                // on every call.
                val factory = source as NavController
                val navigatorProvider = factory.navigatorProvider
                val context = factory.context
                return NavInflater(context, navigatorProvider)
            }
            // The source string becomes the URI pattern, with no action and no MIME type.
            17 -> return NavDeepLink(source as String, null, null)
            18 -> {
                val fragment = source as PurchasesFragment
                fragment.viewModel.onEvent(OnRestore)
                return Unit
            }
            // Returns a new array of the same length that holds only nulls; the source elements
            // are not copied.
            19 -> return arrayOfNulls<Any>((source as Array<*>).size)
            20 -> {
                // The order of steps matters here. The lifecycle and the view model store are
                // attached first, the navigators are added next, then saved state is restored and
                // its providers are registered, and the graph is set last.
                val navHostFragment = source as NavHostFragment
                // The context is null before the fragment is attached, so this branch throws in
                // that case.
                val context = navHostFragment.context
                    ?: throw java.lang.IllegalStateException(
                        "NavController cannot be created before the fragment is attached"
                    )
                val controller = NavController(context)
                // Moves the controller's lifecycle observer from any previous owner to this
                // fragment's lifecycle, so the controller follows the host fragment.
                if (!navHostFragment.equals(controller.lifecycleOwner)) {
                    val previousOwner = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previousOwner?.e()?.f(observer)
                    controller.lifecycleOwner = navHostFragment
                    navHostFragment.lifecycle.a(observer)
                }
                val viewModelStore = navHostFragment.viewModelStore
                // The view model can only be replaced while the back stack is empty; a controller
                // that already holds entries throws here.
                if (controller.viewModel != NavControllerViewModel.getInstance(viewModelStore)) {
                    if (!controller.backQueue.isEmpty()) {
                        throw java.lang.IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.viewModel = NavControllerViewModel.getInstance(viewModelStore)
                }
                val navigatorProvider = controller.navigatorProvider
                // Dialog and fragment navigators both use the host's child fragment manager, so
                // their transactions stay inside this host.
                navigatorProvider.addNavigator(
                    DialogFragmentNavigator(navHostFragment.requireContext(), navHostFragment.childFragmentManager)
                )
                // Without an own id the fragment falls back to the default container id.
                val containerId = navHostFragment.id
                navigatorProvider.addNavigator(
                    FragmentNavigator(
                        navHostFragment.requireContext(),
                        navHostFragment.childFragmentManager,
                        if (containerId == 0 || containerId == -1) 2131231301 else containerId
                    )
                )
                // consumeRestoredStateForKey returns null when nothing was saved under the key,
                // and the whole restore block is then skipped.
                val registry = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (registry != null) {
                    // The registry's class loader is set from the context before the parcelable
                    // arrays are read, so they can be unparceled into NavBackStackEntryState.
                    registry.classLoader = context.classLoader
                    controller.navigatorStateToRestore = registry.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore = registry.getParcelableArray("android-support-nav:controller:backStack")
                    controller.backStackStates.clear()
                    val backStackDestIds = registry.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = registry.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The destination ids and back stack ids are parallel lists matched by index.
                    // For example, ids [5, 7] with names [a, b] map 5 to a and 7 to b.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            controller.backStackMap[destId] = backStackIds[index]
                            index++
                        }
                    }
                    val backStackStates = registry.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (id in backStackStates) {
                            // Each saved back stack sits under a key ending in its id and is
                            // rebuilt as a deque in saved order; ids that have no stored array are
                            // skipped.
                            val backStack = registry.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (backStack != null) {
                                controller.backStackStates[id] = ArrayDeque<NavBackStackEntryState>(backStack.size).apply {
                                    for (parcelable in backStack) {
                                        add(parcelable as NavBackStackEntryState)
                                    }
                                }
                            }
                        }
                    }
                    controller.deepLinkHandled = registry.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registers a provider under the same key the state was just restored from, so the
                // next save writes where the next recreation reads.
                navHostFragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:navControllerState", Q_2(4, controller))
                val graphIdState = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A restored graph id overrides the fragment's current one, so recreation inflates
                // the same graph.
                if (graphIdState != null) {
                    navHostFragment.graphId = graphIdState.getInt("android-support-nav:fragment:graphId")
                }
                navHostFragment.savedStateRegistry
                    .registerSavedStateProvider("android-support-nav:fragment:graphId", Q_2(5, navHostFragment))
                val graphId = navHostFragment.graphId
                // A nonzero stored graph id wins. Otherwise the graph id and start arguments come
                // from the fragment arguments, and if neither gives an id, no graph is set.
                if (graphId != 0) {
                    controller.setGraph(controller.navInflater.inflate(graphId), null)
                } else {
                    val args = navHostFragment.arguments
                    val fabId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val fabArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (fabId != 0) {
                        controller.setGraph(controller.navInflater.inflate(fabId), fabArgs)
                    }
                }
                return controller
            }
            21 -> {
                val model = source as SensitivityViewModel
                // Cancels any existing timer and clears the field before gainLoop is launched, so
                // the old timer is neither kept nor reused.
                val timer = model.timer
                if (timer != null) {
                    timer.cancel()
                }
                model.timer = null
                U_2.h(model).launch { model.gainLoop() }
                return Unit
            }
            else -> return (source as u_2).b()
        }
    }
}
