/*
 * Callback type with one method that receives a float amplitude per call.
 */
package app.audio;

public interface AmplitudeListener {
    void onAmplitude(float amplitude);
}
