/*
 * Declares the two values that a Sound's type field can hold.
 */
package app.sleep.entity;

public enum SoundType {
    SLEEPY_SOUNDS,
    MUSIC_LIBRARY;

    SoundType() {
    }
}
