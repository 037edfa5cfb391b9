package app.dao;

import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 needs a RecordingDao_Impl target and any other kind needs a ReportDao. A mismatch throws
 * ClassCastException.
 */
public final class CallbackAdapter implements Function1 {

    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((RecordingDao_Impl) this.target).loadReportsByIds((LongSparseArray) obj);
                return Unit.INSTANCE;

            default:
                ((ReportDao) this.target).loadFactors((LongSparseArray) obj);
                return Unit.INSTANCE;

        }
    }
}
