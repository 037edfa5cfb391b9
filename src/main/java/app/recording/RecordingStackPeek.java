/*
 * Finds the waveform on top of the stack kept for a given recording. invoke copies the stack map
 * and the recording into a fresh instance and runs invokeSuspend at once. That looks the stack up
 * by the recording's id and peeks it without removing anything.
 */
package app.recording;

import b3.a_2;

import app.sleep.entity.Recording;

import app.sleep.relation.RecordingWithReport;

import l5.Unit;

import p5.Continuation;

import r5.SuspendLambda;

import y5.Function3;

import java.util.Map;
import java.util.Stack;

public final class RecordingStackPeek extends SuspendLambda implements Function3 {
    public Map recordingStacks;
    public RecordingWithReport recording;

    public RecordingStackPeek(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object stacks, Object rec, Object obj) {
        Continuation continuation = (Continuation) obj;
        RecordingStackPeek peek = new RecordingStackPeek(3, continuation);
        peek.recordingStacks = (Map) stacks;
        peek.recording = (RecordingWithReport) rec;
        Unit unit = Unit.INSTANCE;
        return peek.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2.f0($result);
        Map recordingStacks = this.recordingStacks;
        RecordingWithReport recordingWithReport = this.recording;
        Long key;
        if (recordingWithReport != null) {
            Recording recording = recordingWithReport.recording;
            key = new Long(recording.id);
        } else {
            key = null;
        }
        Stack stack = (Stack) recordingStacks.get(key);
        // A missing stack yields null; a stack that is present must be non-empty, since Stack.peek
        // throws EmptyStackException otherwise.
        if (stack != null) {
            return (RecordingWaveform) stack.peek();
        }
        return null;
    }
}
