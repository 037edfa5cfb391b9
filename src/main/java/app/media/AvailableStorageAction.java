/*
 * A coroutine body that returns the free space on the data partition as a Long byte count. b
 * builds a fresh copy bound to the given continuation, and l runs that copy's p with the unit
 * value.
 */
package app.media;

import android.os.Environment;
import android.os.StatFs;

public final class AvailableStorageAction extends r5.g_2 implements y5.p_2 {
    public AvailableStorageAction(int arity, p5.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final p5.d_2 b(Object obj, p5.d_2 continuation) {
        return new AvailableStorageAction(2, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        AvailableStorageAction availableStorageAction = (AvailableStorageAction) b((J5.z_2) obj, (p5.d_2) obj2);

        l5.m_2 unit = l5.m_2.a;

        return availableStorageAction.p(unit);
    }

    @Override
    public final Object p(Object obj) {
        b3.a_2.f0(obj);
        // StatFs is built on every run, so the figure reflects the filesystem at call time; the
        // product of block size and available blocks is computed in long arithmetic.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());

        return new Long(statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong());
    }
}
