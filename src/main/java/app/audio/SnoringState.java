/*
 * Hysteresis state for the snoring decision: the current flag, the count of threshold crossings,
 * the last score, and separate on and off thresholds.
 */
package app.audio;

public final class SnoringState {
   public boolean snoring;
   public int count;
   public float lastScore;
   public final double onThreshold;
   public final double offThreshold;

   public SnoringState(double onThreshold, double offThreshold) {
      this.onThreshold = onThreshold;
      this.offThreshold = offThreshold;
   }
}
