package app.history.ui

import android.content.Context
import app.media.UiString

/** The names the list adapters use for the history rows, their holders and their texts. */
typealias HistoryViewHolder = BaseViewHolder

typealias HistoryItem = ListItem

val ReportItem.reportWithCount: app.dao.ReportItem get() = report

val app.trash.ReportItem.reportWithCount: app.dao.ReportItem get() = report

val app.dao.ReportItem.recordingCount: Int get() = numRecordings

fun UiString.asString(context: Context): String = resolve(context)
