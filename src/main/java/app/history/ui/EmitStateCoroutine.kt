package app.history.ui

import com.google.android.gms.internal.measurement.j1_2

suspend fun ReportsViewModel.emitState(item: j1_2) {
    // Throws ClassCastException unless item is a ReportClick.
    eventChannel.send(ReportsEvent.TimeToSleepViewModel((item as ReportClick).report))
}
