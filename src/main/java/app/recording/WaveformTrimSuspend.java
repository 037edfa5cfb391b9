/*
 * Gives the length of a selected part of a waveform. invoke copies the start and end fractions and
 * the waveform into a fresh instance and runs invokeSuspend at once. That returns a Duration: the
 * waveform's time span scaled by end minus start, or a zero-seconds value when there is no
 * waveform.
 */
package app.recording;

import b3.a_2;

import com.google.android.gms.internal.measurement.j1_2;

import I5.Duration;

import I5.DurationUnit;

import l5.Unit;

import p5.Continuation;

import r5.SuspendLambda;

import y5.Function4;

public final class WaveformTrimSuspend extends SuspendLambda implements Function4 {
    public float startFraction;
    public float endFraction;
    public RecordingWaveform waveform;

    public WaveformTrimSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object startFrac, Object endFrac, Object wave, Object obj) {
        Continuation continuation = (Continuation) obj;
        WaveformTrimSuspend trim = new WaveformTrimSuspend(4, continuation);
        // Any Number is accepted and narrowed to float.
        trim.startFraction = ((Number) startFrac).floatValue();
        trim.endFraction = ((Number) endFrac).floatValue();
        trim.waveform = (RecordingWaveform) wave;
        Unit unit = Unit.INSTANCE;
        return trim.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long trimmed;
        a_2.f0($result);
        float start = this.startFraction;
        float end = this.endFraction;
        RecordingWaveform waveform = this.waveform;
        if (waveform != null) {
            // length of the selected fraction of the waveform's time span
            long timeDuration = Duration.j(waveform.endOffset, waveform.startOffset);
            DurationUnit unit = DurationUnit.NANOSECONDS;
            // The span is taken in nanoseconds and multiplied by end minus start: fractions 0.25
            // and 0.75 give a factor of 0.5, and an end below the start gives a negative factor.
            trimmed = j1_2.W(Duration.m(timeDuration, unit) * (end - start), unit);
        } else {
            int v = Duration.v;
            trimmed = j1_2.X(0, DurationUnit.SECONDS);
        }
        return new Duration(trimmed);
    }
}
