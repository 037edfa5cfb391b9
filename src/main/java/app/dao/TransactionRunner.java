package app.dao;

import app.sleep.entity.Factor;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.concurrent.Callable;

import l5.m_2;

import app.database.p_2;

/**
 * Runs one Factor write inside a transaction. Kind 0 inserts, kind 1 uses factorDeletionAdapter,
 * and any other kind uses factorUpdateAdapter.
 */
public final class TransactionRunner implements Callable {

    public final int kind;
    public final FactorDao database;
    public final Factor entity;

    public TransactionRunner(FactorDao database, Factor entity, int kind) {
        this.kind = kind;
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                FactorDao factorDao = this.database;
                p_2 sleepCenterDatabase_Impl = (SleepCenterDatabase_Impl) factorDao.roomDatabase;
                // b() is called before the try, so i() runs only after b() has succeeded.
                sleepCenterDatabase_Impl.b();
                try {
                    ((FactorInsertionAdapter) factorDao.factorInsertionAdapter).h(this.entity);
                    // l() runs only after the write returns. If the adapter throws, l() is skipped
                    // while i() in finally still runs.
                    sleepCenterDatabase_Impl.l();
                    return m_2.a;
                } finally {
                    sleepCenterDatabase_Impl.i();
                }
            case 1:
                FactorDao factorDao2 = this.database;
                p_2 sleepCenterDatabase_Impl2 = (SleepCenterDatabase_Impl) factorDao2.roomDatabase;
                sleepCenterDatabase_Impl2.b();
                try {
                    ((EntityDeletionAdapter) factorDao2.factorDeletionAdapter).f(this.entity);
                    sleepCenterDatabase_Impl2.l();
                    return m_2.a;
                } finally {
                    sleepCenterDatabase_Impl2.i();
                }
            default:
                FactorDao factorDao3 = this.database;
                p_2 sleepCenterDatabase_Impl3 = (SleepCenterDatabase_Impl) factorDao3.roomDatabase;
                sleepCenterDatabase_Impl3.b();
                try {
                    ((EntityDeletionAdapter) factorDao3.factorUpdateAdapter).f(this.entity);
                    sleepCenterDatabase_Impl3.l();
                    return m_2.a;
                } finally {
                    sleepCenterDatabase_Impl3.i();
                }

        }
    }
}
