/*
 * Starts one looping player for each selected sound. It reads the sound list flow once, registers
 * each player in the owner's recorders list, then plays it from an asset or a uri, depending on
 * the sound type.
 */
package app.maintenance

import android.net.Uri
import app.audio.SoundPlayer
import app.sleep.entity.SoundType
import kotlinx.coroutines.flow.first

class SoundFileExporter(private val owner: SleepMonitor) {
    suspend fun invokeSuspend() {
        val selectedSounds = owner.settings.soundDao.soundsFlow().first().filter { it.isSelected }
        selectedSounds.forEach { sound ->
            val player = SoundPlayer().also {
                // The player is registered before playback starts, so the owner still holds it if
                // a play call throws.
                owner.recorders.add(it)
            }
            player.setVolume(sound.volume)
            when (sound.type) {
                SoundType.SLEEPY_SOUNDS -> {
                    // Bundled sounds sit under a fixed asset folder, with the category as a
                    // subfolder when it is present. For example, category forest and title rain
                    // give the folder, then /forest/rain.m4a.
                    val soundDir = when (sound.type) {
                        SoundType.SLEEPY_SOUNDS -> {
                            "torreFenSounds" + (sound.category?.let { "/$it" } ?: "")
                        }
                        else -> ""
                    }
                    player.playLoopFromAsset(
                        owner.app,
                        "$soundDir/${sound.title}.m4a"
                    )
                }
                SoundType.MUSIC_LIBRARY -> {
                    // Library sounds play from their stored uri string; other sound types get a
                    // player but start no playback.
                    player.playLoopFromUri(owner.app, Uri.parse(sound.uri))
                }
                else -> Unit
            }
        }
    }
}
