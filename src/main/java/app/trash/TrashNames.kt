package app.trash

import app.sleep.entity.Recording
import app.sleep.entity.Report
import java.time.LocalDateTime

/** The names TrashViewModel uses for the trash rows and events. */
typealias ListItem = TrashItem

val RestoreToFavoriteAnswer.answer: Boolean get() = shouldRestoreToFavorite

/** A copy of the report with another trash timestamp. */
fun Report.copy(trashedAt: LocalDateTime? = this.trashedAt): Report = Report.copy(this, 0, null, 0, null, null, null, 0, trashedAt, 749)

/** A copy of the recording with another favorite flag and trash timestamp. */
fun Recording.copy(isFavorite: Boolean = this.isFavorite, trashedAt: LocalDateTime? = this.trashedAt): Recording =
    Recording.copy(this, null, isFavorite, false, trashedAt, 16 or 512)
