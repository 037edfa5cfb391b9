package app.dao;

import android.os.Bundle;

import E1.i_2;

import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;

import java.util.concurrent.Callable;

import l5.m_2;

import u4.k_2;

import app.database.p_2;
import app.database.u_2;

/**
 * Kind 0 runs a timestamp-bound statement inside a transaction; any other kind hands a bundle to
 * the target.
 */
public final class DeleteOrReportCallable implements Callable {

    public final int kind;
    public final Object target;
    public final long timestamp;

    public DeleteOrReportCallable(int kind, long timestamp, Object obj) {
        this.kind = kind;
        this.target = obj;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                StartupFlow startupFlow = (StartupFlow) this.target;
                u_2 soundAndRecordingStatement = (SoundAndRecordingStatement) startupFlow.cache;
                p_2 sleepCenterDatabase_Impl = (SleepCenterDatabase_Impl) startupFlow.host;
                i_2 acquire = soundAndRecordingStatement.a();
                // The timestamp is bound to placeholder 1 before the transaction starts.
                acquire.f(1, this.timestamp);
                try {
                    // The finally blocks are nested: i() ends the transaction first, then
                    // soundAndRecordingStatement.d(acquire) runs, even when execution throws.
                    sleepCenterDatabase_Impl.b();
                    try {
                        acquire.b();
                        sleepCenterDatabase_Impl.l();
                        return m_2.a;
                    } finally {
                        sleepCenterDatabase_Impl.i();
                    }
                } finally {
                    soundAndRecordingStatement.d(acquire);
                }
            default:
                // The bundle carries fatal set to 1 and the timestamp. This kind returns null
                // rather than m_2.a.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((k_2) this.target).k.s(bundle);
                return null;

        }
    }
}
