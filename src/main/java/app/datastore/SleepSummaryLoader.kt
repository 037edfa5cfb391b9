/*
 * Fills the fragment's summary row with a title, the selected sound names or a "not set" text, a
 * clock icon and a click handler that opens the scheduler screen. It suspends until the settings
 * flow emits its first value.
 */
package app.datastore

import androidx.core.content.res.ResourcesCompat
import com.briletix.sleepcenter.R
import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepFragment
import com.briletix.sleepcenter.settings.timeToSleep.TimeToSleepSchedulerFragment
import kotlinx.coroutines.flow.first

/*
--- 1. Функция загрузки и привязки ---
*/
suspend fun TimeToSleepFragment.loadSleepSummary() {
    // Заголовок
    binding.content.extra.text = getString(R.string.period_of_triggers)

    // Сводка: выбранные элементы или текст по умолчанию
    val soundsList = viewModel.settingsState.first()
    val selectedSounds = soundsList.filter { it.isSelected }
    binding.content.state.text = if (selectedSounds.isEmpty()) {
        // Shown both when the list is empty and when nothing in it is selected.
        getString(R.string.str_schedule_is_not_set)
    } else {
        // For example, selected names "Rain" and "Waves" give "Rain, Waves".
        selectedSounds.joinToString(", ") { it.name }
    }

    // Иконка
    binding.content.delegate.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_access_time, null))
    // Обработчик нажатия
    binding.content.owner.setOnClickListener {
        // Each click creates a new scheduler fragment instance.
        openFragment(TimeToSleepSchedulerFragment(), "TimeToSleepSchedulerFragment")
    }
}
