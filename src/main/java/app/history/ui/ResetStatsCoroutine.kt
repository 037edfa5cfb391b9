package app.history.ui

import `j$`.time.LocalDateTime

suspend fun ReportsViewModel.resetStats() {
    loading.value = true

    // every selected report gets the same trash timestamp
    val now = LocalDateTime.now()
    val resetReports = selectedReports.value.map { it.copy(trashedAt = now) }
    reportRepository.replaceList(resetReports)

    deleting.value = false
    selectedReports.value = listOf()
}
