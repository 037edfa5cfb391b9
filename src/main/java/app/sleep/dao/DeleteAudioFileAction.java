package app.sleep.dao;

import app.sleep.entity.Recording;

import J5.z_2;

import l5.m_2;

import p5.d_2;

import r5.g_2;

import y5.p_2;

import java.io.File;

import app.logging.Logger;

import util.HashUtils;

import b3.a_2;

/**
 * Removes the audio file of one recording from disk.
 */
public final class DeleteAudioFileAction extends g_2 implements p_2 {
    public final Recording $item;

    public DeleteAudioFileAction(Recording recording, d_2 continuation) {
        super(2, continuation);
        this.$item = recording;
    }

    @Override
    public final d_2 b(Object value, d_2 continuation) {
        return new DeleteAudioFileAction(this.$item, continuation);
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        return ((DeleteAudioFileAction) b((z_2) coroutineScope, (d_2) continuation)).p(m_2.a);
    }

    @Override
    public final Object p(Object obj) {
        a_2.f0(obj);
        // File.delete returns false instead of throwing when the file is missing or locked. A null
        // path throws NullPointerException.
        if (new File(this.$item.audioFilePath).delete()) {
            Logger.info(HashUtils.concat("Deleted audio file ", this.$item.audioFilePath));
        } else {
            Logger.error(HashUtils.concat("ERROR: Deleting audio file failed! ", this.$item.audioFilePath));
        }
        // Returns m_2.a on success and failure alike, so callers learn of a failed delete only
        // from the log.
        return m_2.a;
    }
}
