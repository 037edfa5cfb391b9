package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.lifecycle.U_2;

import app.settings.flow.PlayNextMode;
import app.settings.flow.RecordingType;
import app.sleep.entity.NoiseSample;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;

import com.google.android.gms.internal.measurement.j1_2;

import j$.time.Duration;
import j$.time.Instant;
import j$.time.LocalDateTime;
import j$.time.LocalTime;
import j$.time.ZoneId;
import j$.time.ZonedDateTime;
import j$.time.format.DateTimeFormatter;
import j$.time.temporal.TemporalAccessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import w4.StringUtil;

/**
 * Shared helpers for the media screens: preference keys, path and string helpers, date formatting,
 * duration labels and view visibility.
 */
public abstract class AppUtils {
    /**
     * These names are the keys stored values are looked up by, so renaming one leaves data saved
     * under the old name unreachable.
     */
    public static final e0.d_2 userIdentifierKey = new e0.d_2("userIdentifier");
    public static final e0.d_2 startCounterKey = new e0.d_2("startCounter");
    public static final e0.d_2 unfinishedReportIdKey = new e0.d_2("unfinishedReportId");
    public static final e0.d_2 readNewsKey = new e0.d_2("readNews");
    public static final e0.d_2 limitationPopupWasDisplayedKey = new e0.d_2("limitationPopupWasDisplayed");
    public static final e0.d_2 torreFenForFreePopupWasDisplayedKey = new e0.d_2("torreFenForFreePopupWasDisplayed");
    public static final e0.d_2 torreFenForFreeOfferPopupWasDisplayedKey = new e0.d_2("torreFenForFreeOfferPopupWasDisplayed");
    public static final e0.d_2 appUpdateCheckedForVersionKey = new e0.d_2("appUpdateCheckedForVersion");
    public static final e0.d_2 lastAppUpdateTimeKey = new e0.d_2("lastAppUpdateTime");
    public static final e0.d_2 historyMigrationDoneKey = new e0.d_2("historyMigrationDone");
    public static final e0.d_2 lastReportNotificationDateKey = new e0.d_2("lastReportNotificationDate");

    public static R4.c_2 createLazy(y5.a_2 initializer) {
        z5.h.e(initializer, "initializer");
        return new R4.c_2(6, initializer);
    }

    /**
     * Always adds one dot with no check for an existing one, e.g. "night" and "m4a" give
     * "night.m4a".
     */
    public static String withExtension(String str, String str2) {
        z5.h.e(str, "<this>");
        return str + '.' + str2;
    }

    /**
     * Always inserts one "/", so "a/" and "b" yield "a//b".
     */
    public static String appendPathComponent(String str, String pathComponent) {
        z5.h.e(str, "<this>");
        z5.h.e(pathComponent, "pathComponent");
        return g.g_2.m(new StringBuilder().append(str), "/", pathComponent);
    }

    /**
     * Cuts at the last dot only, so "a.b.c" gives "a.b". A string with no dot is returned whole.
     */
    public static String substringBeforeLastDot(String str) {
        int index = H5.l_2.W(str, ".", 6);
        if (index != -1) {
            String substring = str.substring(0, index);
            z5.h.d(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * Cuts at the last slash, so "/data/x/y" gives "/data/x". With no slash the input comes back
     * unchanged.
     */
    public static String substringBeforeLastSlash(String str) {
        z5.h.e(str, "<this>");
        int index = H5.l_2.W(str, "/", 6);
        if (index != -1) {
            String substring = str.substring(0, index);
            z5.h.d(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * Has a single OK button. DialogClickListener action 0 dismisses the dialog rather than
     * cancelling it.
     */
    public static void showAlertDialog(Context context, String str, String str2) {
        AlertDialog.Builder message = new AlertDialog.Builder(context, 2131951619).setTitle(str).setMessage(str2);
        DialogClickListener dialogClickListener = new DialogClickListener(0);
        message.setPositiveButton(android.R.string.ok, dialogClickListener).show();
    }

    public static void collectFlowInLifecycle(n0.q_2 fragment, M5.g_2 flow, y5.p_2 action) {
        z5.h.e(fragment, "<this>");
        z5.h.e(flow, "flow");
        J5.B_2.n(U_2.f(fragment.o()), null, 0, new CollectWhenStartedStep(fragment, flow, action, null), 3);
    }

    /**
     * Same as collectFlowInLifecycle, but OnSelectModeToggled is launched with a collector instead
     * of an action.
     */
    public static void collectStateFlowInLifecycle(n0.q_2 fragment, M5.g_2 flow, M5.h collector) {
        z5.h.e(fragment, "<this>");
        z5.h.e(flow, "flow");
        J5.B_2.n(U_2.f(fragment.o()), null, 0, new OnSelectModeToggled(fragment, flow, collector, null), 3);
    }

    /**
     * Day first; day and month are zero-padded to two digits.
     */
    public static String formatDate(TemporalAccessor temporalAccessor) {
        z5.h.e(temporalAccessor, "<this>");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        z5.h.d(ofPattern, "ofPattern(...)");
        String format = ofPattern.format(temporalAccessor);
        z5.h.d(format, "format(...)");
        return format;
    }

    /**
     * Must stay identical to the pattern in parseDateTime, or stored timestamps no longer read
     * back. The accessor needs time fields, so a date alone makes format throw.
     */
    public static String formatDateTime(TemporalAccessor temporalAccessor) {
        z5.h.e(temporalAccessor, "<this>");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss.SSS");
        z5.h.d(ofPattern, "ofPattern(...)");
        String format = ofPattern.format(temporalAccessor);
        z5.h.d(format, "format(...)");
        return format;
    }

    /**
     * hours and minutes are whole units, so leftover seconds never appear in this label.
     */
    public static ResourceString formatDurationHoursMinutes(long duration) {
        I5.c_2 hoursUnit = I5.c_2.HOURS;
        long hours = I5.a_2.n(duration, hoursUnit);
        long remainder = I5.a_2.j(duration, j1_2.Y(hours, hoursUnit));
        I5.c_2 minutesUnit = I5.c_2.MINUTES;
        long minutes = I5.a_2.n(remainder, minutesUnit);
        return new ResourceString(2131886204, Long.valueOf(hours), new ResourceString(2131886255), Long.valueOf(minutes), minutesLabel());
    }

    public static ResourceString formatDurationMinutesSeconds(long duration) {
        // Rounds up, so 59.2 s becomes 60 and then shows as 1 minute 0 seconds.
        long totalSeconds = (long) Math.ceil(I5.a_2.m(duration, I5.c_2.SECONDS));
        long sixty = 60;
        long totalMinutes = totalSeconds / sixty;
        long seconds = totalSeconds % sixty;
        long hours = totalMinutes / sixty;
        long minutes = totalMinutes % sixty;

        // Larger units appear only when non-zero: 3725 s gives 1 h 2 min 5 s, 65 s gives 1 min 5
        // s, and 0 gives 0 s.
        if (hours > 0) {
            return new ResourceString(2131886205, Long.valueOf(hours), new ResourceString(2131886255), Long.valueOf(minutes), minutesLabel(), Long.valueOf(seconds), secondsLabel());
        } else if (minutes > 0) {
            return new ResourceString(2131886204, Long.valueOf(minutes), minutesLabel(), Long.valueOf(seconds), secondsLabel());
        } else {
            return new ResourceString(2131886203, Long.valueOf(seconds), secondsLabel());
        }
    }

    /**
     * 24-hour clock, the same pattern parseTime reads.
     */
    public static String formatTime(TemporalAccessor temporalAccessor) {
        z5.h.e(temporalAccessor, "<this>");
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("HH:mm");
        z5.h.d(ofPattern, "ofPattern(...)");
        String format = ofPattern.format(temporalAccessor);
        z5.h.d(format, "format(...)");
        return format;
    }

    /**
     * The metadata value is parsed as milliseconds. A null value gives zero seconds, but a
     * non-numeric one makes parseLong throw.
     */
    public static long getAudioDuration(MediaMetadataRetriever mediaMetadataRetriever, String audioFilePath) {
        z5.h.e(audioFilePath, "audioFilePath");
        mediaMetadataRetriever.setDataSource(audioFilePath);
        String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
        if (extractMetadata == null) {
            return j1_2.X(0, I5.c_2.SECONDS);
        }
        I5.c_2 durationUnit = I5.c_2.MILLISECONDS;
        return j1_2.Y(Long.parseLong(extractMetadata), durationUnit);
    }

    /**
     * Holds one 0/1 flag per waveform sample. Without a report the list is all zeros, one per
     * sample.
     */
    public static ArrayList buildSleepStageMask(Recording recording, Report report) {
        int size = recording.waveformData.size();
        ArrayList arrayList = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            arrayList.add(0);
        }

        if (report == null) {
            return arrayList;
        }

        LocalDateTime localDateTime = report.startTime;
        LocalDateTime recordingStart = recording.startTime;
        // Only events between the recording's start and stop are used, both measured from the
        // report start.
        Iterable events = StringUtil.eventsBetween(report, durationBetween(localDateTime, recordingStart), durationBetween(localDateTime, recording.stopTime));
        long recordingOffset = durationBetween(localDateTime, recordingStart); // Start of the recording relative to the report start
        long segmentStart = j1_2.X(0, I5.c_2.SECONDS); // Start time of the current marked segment
        if (events != null) {
            for (NoiseSample noiseSample : (Iterable<NoiseSample>) events) {
                long eventStart = I5.a_2.j(noiseSample.id, recordingOffset);
                long eventEnd = I5.a_2.j(noiseSample.timeMillis, recordingOffset);
                I5.c_2 seconds = I5.c_2.SECONDS;

                // Events closer than 20 seconds to the previous one extend the same segment
                if (I5.a_2.c(segmentStart, j1_2.X(0, seconds)) <= 0 || I5.a_2.c(I5.a_2.j(eventStart, segmentStart), j1_2.X(20, seconds)) > 0) {
                    segmentStart = eventStart;
                }

                double start = I5.a_2.d(I5.a_2.l(size, segmentStart), h4.b_2.y(recording));
                double duration = I5.a_2.d(I5.a_2.l(size, I5.a_2.k(I5.a_2.j(eventEnd, segmentStart), j1_2.X(1, seconds))), h4.b_2.y(recording));

                // Keeps the first index below size and start plus duration within size, so set()
                // cannot run past the end. A negative start survives this clamp, hence the i >= 0
                // check below.
                start = Math.min(start, size - 1.0);
                duration = Math.min(duration, size - start);

                // start and duration are truncated separately, so a partial sample at either edge
                // may stay unmarked.
                for (int i = (int) start; i < (int) start + (int) duration; i++) {
                    if (i >= 0) {
                        arrayList.set(i, 1);
                    }
                }
                // The next event measures its gap from this end. A gap within the threshold keeps
                // the marking continuous across it.
                segmentStart = eventEnd;
            }
        }
        return arrayList;
    }

    public static float getScreenDensity(Context context) {
        z5.h.e(context, "context");
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Hex epoch seconds in the system zone. isSessionDirectory reads names back with the same base
     * and zone; a changed default zone shifts the result.
     */
    public static final String toHexEpochSecond(LocalDateTime date) {
        z5.h.e(date, "date");
        ZonedDateTime zonedDateTime = date.p(ZoneId.systemDefault());
        return Long.toHexString(zonedDateTime.toEpochSecond());
    }

    /**
     * Keeps the text after the last slash: "/data/ff" gives "ff", and a trailing slash gives "".
     */
    public static String substringAfterSlash(String str) {
        z5.h.e(str, "<this>");
        int index = H5.l_2.W(str, "/", 6);
        if (index != -1) {
            String substring = str.substring(index + 1, str.length());
            z5.h.d(substring, "substring(...)");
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
     * Switches on ordinal, so reordering RecordingType changes the text shown, and an added
     * constant reaches default and throws.
     */
    public static ResourceString recordingTypeText(boolean enabled, RecordingType recordingType, boolean relative) {
        z5.h.e(recordingType, "recordingType");
        if (enabled) {
            switch (recordingType.ordinal()) {
                case 0:
                    return relative
                            ? new ResourceString(2131886550)
                            : new ResourceString(2131886122);
                case 1:
                    return new ResourceString(2131886305);
                default:
                    throw new C0.E_2();
            }
        } else {
            return new ResourceString(2131886446);
        }
    }

    /**
     * A null on either side yields zero instead of throwing. The result is negative when the
     * second time is earlier, and sub-millisecond parts are dropped.
     */
    public static long durationBetween(LocalDateTime localDateTime, LocalDateTime localDateTime2) {
        if (localDateTime == null || localDateTime2 == null) {
            return j1_2.X(0, I5.c_2.SECONDS);
        }
        return j1_2.Y(Duration.between(localDateTime, localDateTime2).toMillis(), I5.c_2.MILLISECONDS);
    }

    /**
     * Also switches on ordinal, so the same reordering rule applies as in recordingTypeText.
     */
    public static ResourceString timeToSleepText(boolean enabled, PlayNextMode playNextMode, long duration) {
        z5.h.e(playNextMode, "timeToSleepType");
        if (enabled) {
            switch (playNextMode.ordinal()) {
                case 0:
                    I5.c_2 durationUnit = I5.c_2.MINUTES;
                    UiString durationText;
                    // Only these exact durations have labels. For example, 25 minutes falls
                    // through to an empty inner text, which is still wrapped in the outer
                    // resource.
                    if (I5.a_2.e(duration, j1_2.X(0, durationUnit))) {
                        durationText = new ResourceString(2131886446);
                    } else if (I5.a_2.e(duration, j1_2.X(5, durationUnit))) {
                        durationText = new ResourceString(2131886338);
                    } else if (I5.a_2.e(duration, j1_2.X(10, durationUnit))) {
                        durationText = new ResourceString(2131886333);
                    } else if (I5.a_2.e(duration, j1_2.X(15, durationUnit))) {
                        durationText = new ResourceString(2131886334);
                    } else if (I5.a_2.e(duration, j1_2.X(20, durationUnit))) {
                        durationText = new ResourceString(2131886335);
                    } else if (I5.a_2.e(duration, j1_2.X(30, durationUnit))) {
                        durationText = new ResourceString(2131886336);
                    } else if (I5.a_2.e(duration, j1_2.X(45, durationUnit))) {
                        durationText = new ResourceString(2131886337);
                    } else if (I5.a_2.e(duration, j1_2.X(60, durationUnit))) {
                        durationText = new ResourceString(2131886339);
                    } else if (I5.a_2.e(duration, j1_2.X(2, I5.c_2.HOURS))) {
                        durationText = new ResourceString(2131886264);
                    } else if (I5.a_2.e(duration, j1_2.X(3, I5.c_2.HOURS))) {
                        durationText = new ResourceString(2131886265);
                    } else {
                        durationText = new DynamicString("");
                    }
                    return new ResourceString(2131886189, durationText);
                case 1:
                    return new ResourceString(2131886533);
                default:
                    throw new C0.E_2();
            }
        } else {
            return new ResourceString(2131886446);
        }
    }

    /**
     * A session directory is one whose last path part parses as hex epoch seconds, e.g. "ff" is
     * second 255. Any exception yields false.
     */
    public static boolean isSessionDirectory(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        String absolutePath = file.getAbsolutePath();
        z5.h.d(absolutePath, "getAbsolutePath(...)");

        try {
            String substringAfterSlash = AppUtils.substringAfterSlash(absolutePath);
            long epochSecond = Long.parseLong(substringAfterSlash, 16);
            // The result is discarded. The call is there so that seconds outside the Instant range
            // throw and reach the catch.
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault()).G();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Navigates only while the current destination belongs to this fragment's class, so a call
     * from a fragment no longer on top does nothing.
     */
    public static void navigateToCurrentFragment(n0.q_2 fragment, app.nav.C_2 navDirections) {
        z5.h.e(fragment, "<this>");
        app.nav.G_2 navController = h4.b_2.s(fragment);
        app.nav.B_2 destination = navController.g();
        String str = null;

        if (destination instanceof t1.g_2) {
            t1.g_2 fragmentDestination = (t1.g_2) destination;
            // A fragment destination without a class name throws IllegalStateException instead of
            // skipping navigation.
            if (fragmentDestination.C == null) {
                throw new IllegalStateException("Fragment class was not set");
            }
            str = fragmentDestination.C;
        }

        if (str == null) {
            app.nav.B_2 currentDestination = navController.g();
            if (currentDestination instanceof t1.b_2) {
                t1.b_2 dialogDestination = (t1.b_2) currentDestination;
                str = dialogDestination.o();
            }
        }

        // Any other destination type leaves str null, which never matches a class name.
        if (!z5.h.a(str, fragment.getClass().getName())) {
            return;
        }

        navController.m(navDirections.a(), navDirections.b(), null);
    }

    /**
     * Throws DateTimeParseException unless the input matches the formatDateTime pattern exactly.
     */
    public static LocalDateTime parseDateTime(String str) {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss.SSS");
        z5.h.d(ofPattern, "ofPattern(...)");
        LocalDateTime parse = LocalDateTime.parse(str, ofPattern);
        z5.h.d(parse, "parse(...)");
        return parse;
    }

    public static LocalTime parseTime(String str) {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("HH:mm");
        z5.h.d(ofPattern, "ofPattern(...)");
        LocalTime parse = LocalTime.parse(str, ofPattern);
        z5.h.d(parse, "parse(...)");
        return parse;
    }

    /**
     * Each call starts a new Timer thread, and the action runs on it rather than the UI thread.
     * The caller must cancel the returned Timer; until then its thread stays alive after the task
     * runs.
     */
    public static Timer scheduleDelayed(long delay, y5.a_2 action) {
        Timer timer = new Timer();
        timer.schedule(new ActionTimerTask(action), delay);
        return timer;
    }

    /**
     * GONE takes no layout space, unlike makeInvisible, which keeps it.
     */
    public static void hide(View view) {
        z5.h.e(view, "<this>");
        view.setVisibility(8);
    }

    public static void makeInvisible(View view) {
        z5.h.e(view, "<this>");
        view.setVisibility(4);
    }

    public static void show(View view) {
        z5.h.e(view, "<this>");
        view.setVisibility(0);
    }
}
