package app.settings.factors

import app.ui.event.DialogEvent

/** The effect that opens the add-factor dialog (EffectHandler's OpenAddFactorDialog). */
object RefreshEvent : DialogEvent()
