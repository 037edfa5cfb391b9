/*
 * Finds the Unsafe instance by reflection, for use as a privileged action when Unsafe.getUnsafe
 * refuses.
 */
package app.concurrent.future;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLoader implements PrivilegedExceptionAction {
        @Override
        public final Object run() throws IllegalAccessException {
            return getUnsafeReflectively();
        }

        public static Unsafe getUnsafeReflectively() throws IllegalAccessException {
            Unsafe unsafe = null;

            // Reads each declared field of Unsafe as a static field and keeps the first value that
            // is an Unsafe. If none is found, NoSuchFieldError is thrown.
            for(Field field : Unsafe.class.getDeclaredFields()) {
                field.setAccessible(true);
                Object o = field.get(null);
                if (Unsafe.class.isInstance(o)) {
                    unsafe = (Unsafe)Unsafe.class.cast(o);
                    break;
                }
            }

            if (unsafe == null) {
                throw new NoSuchFieldError("the Unsafe");
            } else {
                return unsafe;
            }
        }
    }
