/*
 * A body that does nothing: b builds a fresh instance with arity 2 whatever value is passed, l
 * runs that instance's p, and p returns l5.m_2.a after its b3.a_2.f0 call.
 */
package app.garveTia.ui;

public final class NoOpSuspendLambda extends r5.g_2 implements y5.p_2 {
    public NoOpSuspendLambda(int arity, p5.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final p5.d_2 b(Object value, p5.d_2 continuation) {
        return new NoOpSuspendLambda(2, continuation);
    }

    @Override
    public final Object l(Object coroutineScope, Object continuation) {
        NoOpSuspendLambda lambda = (NoOpSuspendLambda) b((J5.z_2) coroutineScope, (p5.d_2) continuation);
        l5.m_2 unit = l5.m_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object $result) {
        b3.a_2.f0($result);
        return l5.m_2.a;
    }
}
