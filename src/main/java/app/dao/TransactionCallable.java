package app.dao;

import app.sleep.entity.Recording;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Passes one Recording to the insert adapter (kind 0), the deletion adapter (kind 1) or the update
 * adapter (any other kind), each held by the StartupFlow.
 */
public final class TransactionCallable implements Callable {
    public final int kind;
    public final StartupFlow dao;
    public final Recording entity;

    public TransactionCallable(StartupFlow startupFlow, Recording recording, int kind) {
        this.kind = kind;
        this.dao = startupFlow;
        this.entity = recording;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                StartupFlow startupFlow = this.dao;
                // host must be a SleepCenterDatabase_Impl and the adapter field must hold the cast
                // type, or ClassCastException is thrown before any write.
                SleepCenterDatabase_Impl database = (SleepCenterDatabase_Impl) startupFlow.host;
                // l() is reached only when the adapter call returns normally, while i() runs in
                // finally either way, so a failing write reaches i() without l().
                database.b();
                try {
                    ((RecordingReportSoundInsertAdapter) startupFlow.scope).h(this.entity);
                    database.l();
                    return l5.m_2.a;
                } finally {
                    database.i();
                }
            }
            case 1: {
                StartupFlow startupFlow = this.dao;
                SleepCenterDatabase_Impl database = (SleepCenterDatabase_Impl) startupFlow.host;
                database.b();
                try {
                    ((EntityDeletionAdapter) startupFlow.database).f(this.entity);
                    database.l();
                    return l5.m_2.a;
                } finally {
                    database.i();
                }
            }
            default: {
                StartupFlow startupFlow = this.dao;
                SleepCenterDatabase_Impl database = (SleepCenterDatabase_Impl) startupFlow.host;
                database.b();
                try {
                    ((RecordingReportSoundUpdateAdapter) startupFlow.state).f(this.entity);
                    database.l();
                    return l5.m_2.a;
                } finally {
                    database.i();
                }
            }
        }
    }
}
