/*
 * Deletes the audio file at a recording's audioFilePath and logs whether that worked; invoke runs
 * the work on a fresh copy made by create.
 */
package app.sleep.dao;

import app.sleep.entity.Recording;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.File;

import app.logging.Logger;

import util.HashUtils;

import kotlin.ResultKt;

public final class DeleteAudioFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Recording $item;

    public DeleteAudioFileAction(Recording recording, Continuation continuation) {
        super(2, continuation);
        this.$item = recording;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteAudioFileAction(this.$item, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // A wrong argument type fails here with ClassCastException, before any file is touched.
        return ((DeleteAudioFileAction) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // File.delete signals failure by returning false rather than throwing, for example when
        // the path is missing or names a non-empty directory; a null path instead throws
        // NullPointerException from the File constructor.
        if (new File(this.$item.audioFilePath).delete()) {
            Logger.info(HashUtils.concat("Deleted audio file ", this.$item.audioFilePath));
        } else {
            Logger.error(HashUtils.concat("ERROR: Deleting audio file failed! ", this.$item.audioFilePath));
        }
        // Returns Unit on success and failure alike, so callers learn of a failed delete only
        // from the log.
        return Unit.INSTANCE;
    }
}
