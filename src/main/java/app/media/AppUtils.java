/*
 * Static helpers shared by the app's screens and background code. They cover DataStore preference
 * keys, string and path splitting, fixed-pattern date and time formatting and parsing, and
 * durations turned into ResourceString values that UiString.resolve later renders. Other helpers
 * read audio length, build a per-sample marker list from a report's noise samples, collect flows
 * tied to a fragment's view lifecycle, and navigate only from the current destination. The helpers
 * keep no state of their own beyond the static keys, and several methods only forward to another
 * helper under a second name.
 */
package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.settings.flow.PlayNextMode;
import app.settings.flow.RecordingType;
import app.sleep.entity.NoiseSample;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;

import app.util.StringUtil;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import time.DurationUtils;

/**
 * Abstract only so that it is never instantiated; every member is static.
 */
public abstract class AppUtils {
    /**
     * The string names are the identifiers stored on disk, so renaming one leaves values already
     * saved under the old name unread.
     */
    public static final Preferences.Key<String> userIdentifierKey = PreferencesKeys.stringKey("userIdentifier");
    public static final Preferences.Key<Integer> startCounterKey = PreferencesKeys.intKey("startCounter");
    public static final Preferences.Key<Long> unfinishedReportIdKey = PreferencesKeys.longKey("unfinishedReportId");
    public static final Preferences.Key<Set<String>> readNewsKey = PreferencesKeys.stringSetKey("readNews");
    public static final Preferences.Key<Boolean> limitationPopupWasDisplayedKey = PreferencesKeys.booleanKey("limitationPopupWasDisplayed");
    public static final Preferences.Key<Boolean> torreFenForFreePopupWasDisplayedKey = PreferencesKeys.booleanKey("torreFenForFreePopupWasDisplayed");
    public static final Preferences.Key<Boolean> torreFenForFreeOfferPopupWasDisplayedKey = PreferencesKeys.booleanKey("torreFenForFreeOfferPopupWasDisplayed");
    public static final Preferences.Key<Integer> appUpdateCheckedForVersionKey = PreferencesKeys.intKey("appUpdateCheckedForVersion");
    public static final Preferences.Key<String> lastAppUpdateTimeKey = PreferencesKeys.stringKey("lastAppUpdateTime");
    public static final Preferences.Key<Boolean> historyMigrationDoneKey = PreferencesKeys.booleanKey("historyMigrationDone");
    public static final Preferences.Key<String> lastReportNotificationDateKey = PreferencesKeys.stringKey("lastReportNotificationDate");

    /**
     * The factory ignores modelClass and always returns what initializer produces, cast unchecked
     * to T. A type mismatch therefore surfaces as a ClassCastException where the caller uses the
     * result, not here.
     */
    public static ViewModelProvider.Factory createLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) initializer.invoke();
            }
        };
    }

    /**
     * Joins with exactly one dot and checks nothing, so withExtension("a.", "wav") gives "a..wav".
     */
    public static String withExtension(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return str + '.' + str2;
    }

    /** Escapes backslashes, quotes and line breaks, so the text fits into a JavaScript string literal. */
    public static String escapeForScript(String text) {
        // Backslashes must be replaced first. Doing it later would double the backslashes just
        // inserted, so a quote would come out as \\\" instead of \".
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Always inserts a slash, so a base already ending in one gives a double slash: "dir/" plus
     * "x" gives "dir//x".
     */
    public static String appendPathComponent(String str, String pathComponent) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(pathComponent, "pathComponent");
        return new StringBuilder().append(str).append("/").append(pathComponent).toString();
    }

    /** Same as appendPathComponent. */
    public static String joinPath(String str, String pathComponent) {
        return appendPathComponent(str, pathComponent);
    }

    /** Same as withExtension. */
    public static String joinWithDot(String str, String extension) {
        return withExtension(str, extension);
    }

    /**
     * Cuts at the last dot only, so "a.b.wav" gives "a.b", and input with no dot comes back
     * unchanged. A dot in a directory name also counts: "dir.v2/file" gives "dir".
     */
    public static String substringBeforeLastDot(String str) {
        int index = str.lastIndexOf(".");
        if (index != -1) {
            String substring = str.substring(0, index);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * Returns the part before the last slash, so "a/b/c" gives "a/b". A string with no slash is
     * returned whole.
     */
    public static String substringBeforeLastSlash(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        int index = str.lastIndexOf("/");
        if (index != -1) {
            String substring = str.substring(0, index);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * The single OK button uses listener action 0, which dismisses the dialog. Nothing is
     * returned, so callers cannot react to the click.
     */
    public static void showAlertDialog(Context context, String str, String str2) {
        AlertDialog.Builder message = new AlertDialog.Builder(context, 2131951619).setTitle(str).setMessage(str2);
        DialogClickListener dialogClickListener = new DialogClickListener(0);
        message.setPositiveButton(android.R.string.ok, dialogClickListener).show();
    }

    /**
     * Launches in the view lifecycle owner's scope rather than the fragment's own, so the work
     * ends when the view is destroyed. getViewLifecycleOwner throws IllegalStateException if the
     * fragment has no view, so call this only after the view exists. The collection itself is
     * delegated to CollectWhenStartedStep.
     */
    public static void collectFlowInLifecycle(Fragment fragment, Flow flow, Function2 action) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(flow, "flow");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CollectWhenStartedStep(fragment, flow, action).run(continuation));
    }

    /**
     * Same as collectFlowInLifecycle, but the flow is collected into a collector instead of an
     * action.
     */
    public static void collectStateFlowInLifecycle(Fragment fragment, Flow flow, FlowCollector collector) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(flow, "flow");
        // repeatOnLifecycle cancels collection whenever the view falls below STARTED and starts a
        // fresh collect when it returns. A flow is therefore collected again after the screen
        // comes back, and the collector may see repeated values.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RepeatOnLifecycleKt.repeatOnLifecycle(fragment.getViewLifecycleOwner(), Lifecycle.State.STARTED, (startedScope, startedContinuation) -> flow.collect(collector, startedContinuation), continuation));
    }

    /**
     * The day/month/four-digit-year pattern ignores locale. A temporal without date fields, such
     * as a LocalTime, makes format throw a DateTimeException.
     */
    public static String formatDate(TemporalAccessor temporalAccessor) {
        Intrinsics.checkNotNullParameter(temporalAccessor, "<this>");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        String format = ofPattern.format(temporalAccessor);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Uses the same millisecond pattern that parseDateTime reads, so a LocalDateTime formatted
     * here parses back to the same value.
     */
    public static String formatDateTime(TemporalAccessor temporalAccessor) {
        Intrinsics.checkNotNullParameter(temporalAccessor, "<this>");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss.SSS");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        String format = ofPattern.format(temporalAccessor);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Both hours and minutes are truncated, and seconds are dropped. For example, 2 h 59 min 59 s
     * gives hours 2, then the 59 min 59 s remainder gives minutes 59.
     */
    public static ResourceString formatDurationHoursMinutes(long duration) {
        DurationUnit hoursUnit = DurationUnit.HOURS;
        long hours = (long) DurationUtils.toDouble(duration, hoursUnit);
        long remainder = DurationUtils.minus(duration, DurationKt.toDuration(hours, hoursUnit));
        DurationUnit minutesUnit = DurationUnit.MINUTES;
        long minutes = (long) DurationUtils.toDouble(remainder, minutesUnit);
        return new ResourceString(2131886204, Long.valueOf(hours), new ResourceString(2131886255), Long.valueOf(minutes), minutesLabel());
    }

    public static ResourceString formatDurationMinutesSeconds(long duration) {
        // Seconds are rounded up before splitting, so any fraction counts as a whole second. For
        // example, 59.2 s becomes 60 s, which is 1 minute 0 seconds; 3725 s splits into 1 h 2 min
        // 5 s.
        long totalSeconds = (long) Math.ceil(DurationUtils.toDouble(duration, DurationUnit.SECONDS));
        long sixty = 60;
        long totalMinutes = totalSeconds / sixty;
        long seconds = totalSeconds % sixty;
        long hours = totalMinutes / sixty;
        long minutes = totalMinutes % sixty;

        // The largest nonzero unit picks the branch, and smaller units are still passed when zero.
        // A zero duration falls through to the seconds-only text.
        if (hours > 0) {
            return new ResourceString(2131886205, Long.valueOf(hours), new ResourceString(2131886255), Long.valueOf(minutes), minutesLabel(), Long.valueOf(seconds), secondsLabel());
        } else if (minutes > 0) {
            return new ResourceString(2131886204, Long.valueOf(minutes), minutesLabel(), Long.valueOf(seconds), secondsLabel());
        } else {
            return new ResourceString(2131886203, Long.valueOf(seconds), secondsLabel());
        }
    }

    public static String formatTime(TemporalAccessor temporalAccessor) {
        Intrinsics.checkNotNullParameter(temporalAccessor, "<this>");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("HH:mm");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        String format = ofPattern.format(temporalAccessor);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * Sets the retriever's data source, so a shared retriever is left pointing at this file. The
     * metadata value is parsed as milliseconds; a missing value gives a zero duration, and
     * non-numeric text throws NumberFormatException.
     */
    public static long getAudioDuration(MediaMetadataRetriever mediaMetadataRetriever, String audioFilePath) {
        Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
        mediaMetadataRetriever.setDataSource(audioFilePath);
        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
        if (extractMetadata == null) {
            return DurationKt.toDuration(0, DurationUnit.SECONDS);
        }
        DurationUnit durationUnit = DurationUnit.MILLISECONDS;
        return DurationKt.toDuration(Long.parseLong(extractMetadata), durationUnit);
    }

    /**
     * Returns one 0/1 flag per waveform sample, set to 1 where the report's noise samples fall.
     * Times are offsets from the report start, shifted so they are measured from the recording
     * start, then scaled to indices by size divided by the recording length.
     */
    public static ArrayList buildSleepStageMask(Recording recording, Report report) {
        int size = recording.waveformData.size();
        ArrayList arrayList = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            arrayList.add(0);
        }

        // Without a report the list is all zeros at the waveform size, so callers index it the
        // same way in both cases.
        if (report == null) {
            return arrayList;
        }

        LocalDateTime localDateTime = report.startTime;
        LocalDateTime recordingStart = recording.startTime;
        // Samples are fetched for the recording's start-to-stop window, expressed as offsets from
        // the report start. A null result is treated as no samples.
        Iterable events = StringUtil.findSamples(report, durationBetween(localDateTime, recordingStart), durationBetween(localDateTime, recording.stopTime));
        long recordingOffset = durationBetween(localDateTime, recordingStart); // Start of the recording relative to the report start
        long segmentStart = DurationKt.toDuration(0, DurationUnit.SECONDS); // Start time of the current marked segment
        if (events != null) {
            for (NoiseSample noiseSample : (Iterable<NoiseSample>) events) {
                // Each sample's id is used as its start and its timeMillis as its end, both as
                // offsets from the report start. Subtracting recordingOffset moves them onto the
                // recording's timeline, where a negative value lies before the recording began.
                long eventStart = DurationUtils.minus(noiseSample.id, recordingOffset);
                long eventEnd = DurationUtils.minus(noiseSample.timeMillis, recordingOffset);
                DurationUnit seconds = DurationUnit.SECONDS;

                // Events closer than 20 seconds to the previous one extend the same segment
                if (DurationUtils.compare(segmentStart, DurationKt.toDuration(0, seconds)) <= 0 || DurationUtils.compare(DurationUtils.minus(eventStart, segmentStart), DurationKt.toDuration(20, seconds)) > 0) {
                    segmentStart = eventStart;
                }

                double start = size * DurationUtils.toDouble(segmentStart, DurationUnit.NANOSECONDS) / DurationUtils.toDouble(durationBetween(recording.startTime, recording.stopTime), DurationUnit.NANOSECONDS);
                // The added second makes even a zero-length event cover one second's worth of
                // indices.
                double duration = size * DurationUtils.toDouble(DurationUtils.plus(DurationUtils.minus(eventEnd, segmentStart), DurationKt.toDuration(1, seconds)), DurationUnit.NANOSECONDS) / DurationUtils.toDouble(durationBetween(recording.startTime, recording.stopTime), DurationUnit.NANOSECONDS);

                // Clamping keeps the start at or below the last index and the run inside the list,
                // so an event past the stop time marks at most the final index.
                start = Math.min(start, size - 1.0);
                duration = Math.min(duration, size - start);

                for (int i = (int) start; i < (int) start + (int) duration; i++) {
                    // Negative indices come from time before the recording and are skipped, so
                    // only the overlap with the recording is marked.
                    if (i >= 0) {
                        arrayList.set(i, 1);
                    }
                }
                // The next event's gap test measures from this event's end.
                segmentStart = eventEnd;
            }
        }
        return arrayList;
    }

    /**
     * Returns the display scale factor from the context's current resources; multiplying a dp size
     * by it gives pixels.
     */
    public static float getScreenDensity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Reads the local date-time in the device's default zone, so the same value can produce
     * different names in different zones. For example, epoch second 4096 becomes "1000".
     * isSessionDirectory parses this hex form back.
     */
    public static final String toHexEpochSecond(LocalDateTime date) {
        Intrinsics.checkNotNullParameter(date, "date");
        ZonedDateTime zonedDateTime = date.atZone(ZoneId.systemDefault());
        return Long.toHexString(zonedDateTime.toEpochSecond());
    }

    /**
     * Returns the last path segment, so "a/b/c" gives "c". A string with no slash is returned
     * whole.
     */
    public static String substringAfterSlash(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        int index = str.lastIndexOf("/");
        if (index != -1) {
            String substring = str.substring(index + 1, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    public static ResourceString minutesLabel() {
        return new ResourceString(2131886286);
    }

    public static ResourceString secondsLabel() {
        return new ResourceString(2131886501);
    }

    /**
     * Chooses by ordinal, so reordering RecordingType changes the text shown, and ordinals above 1
     * throw. The relative flag matters only for the first constant. The disabled text is the same
     * resource timeToSleepText uses when disabled.
     */
    public static ResourceString recordingTypeText(boolean enabled, RecordingType recordingType, boolean relative) {
        Intrinsics.checkNotNullParameter(recordingType, "recordingType");
        if (enabled) {
            switch (recordingType.ordinal()) {
                case 0:
                    return relative
                            ? new ResourceString(2131886550)
                            : new ResourceString(2131886122);
                case 1:
                    return new ResourceString(2131886305);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            return new ResourceString(2131886446);
        }
    }

    /**
     * A null on either side gives zero instead of throwing, so buildSleepStageMask gets zero
     * offsets when a time is missing. The result is truncated to whole milliseconds and is
     * negative when the second time is earlier.
     */
    public static long durationBetween(LocalDateTime localDateTime, LocalDateTime localDateTime2) {
        if (localDateTime == null || localDateTime2 == null) {
            return DurationKt.toDuration(0, DurationUnit.SECONDS);
        }
        return DurationKt.toDuration(Duration.between(localDateTime, localDateTime2).toMillis(), DurationUnit.MILLISECONDS);
    }

    /**
     * In the first mode only exact preset durations get a label; 25 minutes or 61 minutes match
     * none and use the DynamicString fallback. Ordinals above 1 throw
     * NoWhenBranchMatchedException.
     */
    public static ResourceString timeToSleepText(boolean enabled, PlayNextMode playNextMode, long duration) {
        Intrinsics.checkNotNullParameter(playNextMode, "timeToSleepType");
        if (enabled) {
            switch (playNextMode.ordinal()) {
                case 0:
                    DurationUnit durationUnit = DurationUnit.MINUTES;
                    UiString durationText;
                    // A zero duration gets the same text as the disabled case.
                    if (DurationUtils.isEqual(duration, DurationKt.toDuration(0, durationUnit))) {
                        durationText = new ResourceString(2131886446);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(5, durationUnit))) {
                        durationText = new ResourceString(2131886338);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(10, durationUnit))) {
                        durationText = new ResourceString(2131886333);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(15, durationUnit))) {
                        durationText = new ResourceString(2131886334);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(20, durationUnit))) {
                        durationText = new ResourceString(2131886335);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(30, durationUnit))) {
                        durationText = new ResourceString(2131886336);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(45, durationUnit))) {
                        durationText = new ResourceString(2131886337);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(60, durationUnit))) {
                        durationText = new ResourceString(2131886339);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(2, DurationUnit.HOURS))) {
                        durationText = new ResourceString(2131886264);
                    } else if (DurationUtils.isEqual(duration, DurationKt.toDuration(3, DurationUnit.HOURS))) {
                        durationText = new ResourceString(2131886265);
                    } else {
                        durationText = new DynamicString("");
                    }
                    return new ResourceString(2131886189, durationText);
                case 1:
                    return new ResourceString(2131886533);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            return new ResourceString(2131886446);
        }
    }

    /**
     * A directory counts only if its last path segment parses as a hexadecimal epoch second, the
     * form toHexEpochSecond writes, so a folder named "beef" also qualifies. Any parse or range
     * failure returns false.
     */
    public static boolean isSessionDirectory(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");

        try {
            String substringAfterSlash = AppUtils.substringAfterSlash(absolutePath);
            long epochSecond = Long.parseLong(substringAfterSlash, 16);
            // The result is discarded. The call serves only to throw for epoch seconds beyond the
            // range Instant accepts, which makes the method return false.
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault()).toLocalDateTime();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Navigates only when the current destination is this exact fragment class. A repeated tap, or
     * a call from a fragment no longer on top, then does nothing instead of running the action
     * from another destination.
     */
    public static void navigateToCurrentFragment(Fragment fragment, NavDirections navDirections) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        String str = null;

        if (destination instanceof FragmentNavigator.Destination) {
            FragmentNavigator.Destination fragmentDestination = (FragmentNavigator.Destination) destination;
            // A fragment destination without a class name is a setup error, so this throws instead
            // of skipping the navigation.
            if (fragmentDestination.getClassName() == null) {
                throw new IllegalStateException("Fragment class was not set");
            }
            str = fragmentDestination.getClassName();
        }

        // Dialog destinations are checked when no fragment class was found, so a dialog fragment
        // on top can navigate too.
        if (str == null) {
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination instanceof DialogFragmentNavigator.Destination) {
                DialogFragmentNavigator.Destination dialogDestination = (DialogFragmentNavigator.Destination) currentDestination;
                str = dialogDestination.getClassName();
            }
        }

        if (!Intrinsics.areEqual(str, fragment.getClass().getName())) {
            return;
        }

        navController.navigate(navDirections.getActionId(), navDirections.getArguments(), null);
    }

    /**
     * Accepts exactly the pattern formatDateTime writes; any other text throws
     * DateTimeParseException.
     */
    public static LocalDateTime parseDateTime(String str) {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss.SSS");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        LocalDateTime parse = LocalDateTime.parse(str, ofPattern);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    /**
     * The inverse of formatTime: it expects a two-digit 24-hour time such as "07:30" and throws
     * DateTimeParseException otherwise.
     */
    public static LocalTime parseTime(String str) {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("HH:mm");
        Intrinsics.checkNotNullExpressionValue(ofPattern, "ofPattern(...)");
        LocalTime parse = LocalTime.parse(str, ofPattern);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    /**
     * Each call starts a new Timer with its own thread and runs action once after delay
     * milliseconds. The caller owns the returned Timer and cancels it to stop the run or end the
     * thread.
     */
    public static Timer scheduleDelayed(long delay, Function0 action) {
        Timer timer = new Timer();
        timer.schedule(new java.util.TimerTask() { @Override public void run() { action.invoke(); } }, delay);
        return timer;
    }

    /**
     * GONE takes no layout space, unlike makeInvisible, which keeps it.
     */
    // The names the report detail screen calls these by.
    public static String formatClockTime(TemporalAccessor temporalAccessor) {
        return formatTime(temporalAccessor);
    }

    public static ResourceString formatDuration(long duration) {
        return formatDurationHoursMinutes(duration);
    }

    public static ResourceString formatShortDuration(long duration) {
        return formatDurationMinutesSeconds(duration);
    }

    public static float screenDensity(Context context) {
        return getScreenDensity(context);
    }

    public static void show2(View view) {
        show(view);
    }

    /** show, as the report detail screen names it. */
    public static void makeVisible(View view) {
        show(view);
    }

    public static void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(8);
    }

    public static void makeInvisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(4);
    }

    public static void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(0);
    }

    /** collectFlowInLifecycle, as the settings fragment names it. */
    public static void observeFlow(Fragment fragment, Flow flow, Function2 action) {
        collectFlowInLifecycle(fragment, flow, action);
    }

    /** collectStateFlowInLifecycle, as the settings fragment names it. */
    public static void observeEvents(Fragment fragment, Flow flow, FlowCollector collector) {
        collectStateFlowInLifecycle(fragment, flow, collector);
    }

    /** The factors row of the settings shows no value: its value view is hidden. */
    public static void prepareSubtitle(android.widget.TextView textView) {
        hide(textView);
    }
}
