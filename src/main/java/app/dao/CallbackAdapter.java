package app.dao;

import l5.m_2;

import y5.l_2;

/**
 * Kind 0 needs a StartupFlow target and any other kind needs a ReportDao. A mismatch throws
 * ClassCastException.
 */
public final class CallbackAdapter implements l_2 {

    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                ((StartupFlow) this.target).loadReportsByIds((s.g_2) obj);
                return m_2.a;

            default:
                ((ReportDao) this.target).loadFactors((s.g_2) obj);
                return m_2.a;

        }
    }
}
