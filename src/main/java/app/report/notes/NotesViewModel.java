package app.report.notes;

import app.dao.FactorDao;

import app.sleep.entity.Report;

import J5.B_2;

import M5.K_2;
import M5.P_2;
import M5.d0_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.Z_2;

import z5.Intrinsics;

public final class NotesViewModel extends Z_2 {

    public final FactorDao reportRepository;
    public final d0_2 mutableNotes;
    public final K_2 notes;
    public Report currentReport;

    public NotesViewModel(long reportId, FactorDao factorDao) {
        super();
        Intrinsics.e(factorDao, "reportRepository");
        this.reportRepository = factorDao;
        // Starts empty, so notes reads an empty string until the load finishes.
        this.mutableNotes = P_2.c("");
        this.notes = new K_2(this.mutableNotes);
        // Loading starts at construction; currentReport stays null until it ends.
        B_2.n(U_2.h(this), null, 0, new LoadReportCoroutine(this, reportId, null), 3);
    }
}
