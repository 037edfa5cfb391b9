package settings.sensitivity.viewmodel

/** The one-shot events SensitivityViewModel sends to its screen (EffectHandler below); UpdateWaveform is one too. */
abstract class SensitivityEvent

/** The microphone level is above the stored sensitivity: the "noise exceeds" label shows. */
object SensitivityTextShown : SensitivityEvent()

/** No level has been above the sensitivity for a while: the "noise exceeds" label fades out. */
object ScrollToWaveform : SensitivityEvent()
