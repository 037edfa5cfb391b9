package app.sleep.dao;

import app.gltexture.NewsBinding;
import app.sleep.entity.Recording;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Deletes the audio files of recordings, each in its own DeleteAudioFileAction started on the
 * repository's scope.
 */
public final class AudioFiles {
    private AudioFiles() {
    }

    public static Job deleteAudio(NewsBinding binding, Recording recording) {
        return BuildersKt.launch(binding.scope, binding.coroutineContext, CoroutineStart.DEFAULT, new DeleteAudioFileAction(recording, null));
    }

    public static void deleteAudioList(NewsBinding binding, List<Recording> recordings) {
        for (Recording recording : recordings) {
            deleteAudio(binding, recording);
        }
    }
}
