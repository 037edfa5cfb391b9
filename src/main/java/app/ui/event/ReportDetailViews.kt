package app.ui.event

import android.view.View
import app.media.AppUtils
import app.sleep.model.SessionWithEvents
import com.briletix.sleepcenter.history.reportDetail.ReportDetailFragment

// The view helpers ReportDetailUpdater calls, on the Java helpers of AppUtils and the fragment.

fun View.show() = AppUtils.show(this)

fun View.hide() = AppUtils.hide(this)

fun ReportDetailFragment.bindReport(session: SessionWithEvents) = ReportDetailFragment.bindReport(this, session)
