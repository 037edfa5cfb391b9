package app.wakeupmood;

import app.maintenance.WakeUpMood;

/** The user picked this wake-up mood for the report. */
public final class WakeUpMoodEvent {
    public final WakeUpMood mood;

    public WakeUpMoodEvent(WakeUpMood mood) {
        this.mood = mood;
    }
}
