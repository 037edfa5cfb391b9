package app.database;

import app.audio.UShortBoxing;
import app.maintenance.WakeUpMood;
import app.sleep.entity.NoiseSample;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The type converters of SleepCenterDatabase: how the entity fields that SQLite cannot hold are
 * stored as text. Times are ISO-8601 strings, the waveform and the snoring events are JSON arrays,
 * the noise RMS values a comma-separated list and the wake-up mood the enum constant name.
 */
public final class Converters {

    public static String timeToString(LocalDateTime value) {
        return value == null ? null : value.toString();
    }

    public static LocalDateTime stringToDateTime(String value) {
        return value == null ? null : LocalDateTime.parse(value);
    }

    public static List<NoiseSample> toEventList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<ArrayList<NoiseSample>>() { }.getType());
    }

    public static List<Float> stringToList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<ArrayList<Float>>() { }.getType());
    }

    public static WakeUpMood toWakeUpMood(String value) {
        return value == null ? null : WakeUpMood.valueOf(value);
    }

    /** The values are UShort (0..65535), stored as plain numbers. */
    public static String noiseDataToString(List<?> value) {
        StringBuilder builder = new StringBuilder();
        for (Object item : value) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(UShortBoxing.unbox(item) & 0xffff);
        }
        return builder.toString();
    }

    public static List<Object> toRmsList(String value) {
        if (value == null) {
            return null;
        }
        ArrayList<Object> list = new ArrayList<>();
        if (!value.isEmpty()) {
            for (String item : value.split(",")) {
                list.add(UShortBoxing.box((short) Integer.parseInt(item)));
            }
        }
        return list;
    }
}
