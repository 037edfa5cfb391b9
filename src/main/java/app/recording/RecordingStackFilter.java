/*
 * Decides whether the recording currently shown has more than one waveform saved in its stack.
 * invoke takes the map of stacks keyed by recording id and a skip flag, and copies them into a
 * fresh instance bound to the same owner. It then runs invokeSuspend right away, which reads the
 * owner's current waveform to find the key.
 */
package app.recording;

import b3.a_2;

import app.sleep.entity.Recording;

import l5.Unit;

import M5.d0_2;

import p5.Continuation;

import r5.SuspendLambda;

import y5.Function3;

import java.util.Map;
import java.util.Stack;

public final class RecordingStackFilter extends SuspendLambda implements Function3 {
    public Map recordingStacks;
    public boolean skipCheck;
    public final RecordingsViewModel owner;

    public RecordingStackFilter(RecordingsViewModel ownerVal, Continuation continuation) {
        super(3, continuation);
        this.owner = ownerVal;
    }

    @Override
    public final Object invoke(Object stacks, Object skip, Object obj) {
        Continuation continuation = (Continuation) obj;
        RecordingsViewModel ownerVal = this.owner;
        RecordingStackFilter recordingStackFilter = new RecordingStackFilter(ownerVal, continuation);
        recordingStackFilter.recordingStacks = (Map) stacks;
        recordingStackFilter.skipCheck = ((Boolean) skip).booleanValue();
        return recordingStackFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2.f0($result);
        Map recordingStacks = this.recordingStacks;
        boolean skip = this.skipCheck;
        RecordingWaveform waveform = (RecordingWaveform) ((d0_2) this.owner.uiState.waveform).k();
        Long key;
        if (waveform != null) {
            Recording recording = waveform.recording.recording;
            // The key is the shown recording's id, boxed for the map lookup; with no waveform
            // shown it is null.
            key = new Long(recording.id);
        } else {
            key = null;
        }
        Stack stack = (Stack) recordingStacks.get(key);
        // A missing stack counts as size 1, so the result is false; a stack of 2 with skip false
        // yields true, and skip true always yields false.
        int size = stack != null ? stack.size() : 1;
        return size > 1 && !skip;
    }
}
