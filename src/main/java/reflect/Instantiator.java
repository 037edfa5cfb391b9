/*
 * Chooses once, during class initialization, how newInstance will create objects, and publishes
 * that choice as INSTANCE. Strategies are tried in a fixed order: Unsafe.allocateInstance, then
 * ObjectStreamClass.newInstance with a constructor id, then ObjectInputStream.newInstance, then
 * FallbackInstantiator. Any Exception during a lookup moves on to the next strategy.
 */
package reflect;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Instantiator {

	public static final Instantiator INSTANCE;

	static {
		Instantiator newInstantiator;
		try {
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field f = unsafeClass.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			Object unsafe = f.get(null);
			Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
			newInstantiator = new UnsafeInstantiator(allocateInstance, unsafe);
		} catch (Exception e) {
			try {
				Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
				getConstructorId.setAccessible(true);
				// The id is taken for Object.class and handed to ObjectStreamInstantiator together
				// with the newInstance method.
				int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
				Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
				newInstance.setAccessible(true);
				newInstantiator = new ObjectStreamInstantiator(constructorId, newInstance);
			} catch (Exception e1) {
				try {
					Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
					newInstance.setAccessible(true);
					newInstantiator = new ObjectInputStreamInstantiator(newInstance);
				} catch (Exception e2) {
					newInstantiator = new FallbackInstantiator();
				}
			}
		}
		// Every branch assigns newInstantiator, so INSTANCE is never null after initialization; an
		// Error, unlike an Exception, is not caught and would fail class initialization.
		INSTANCE = newInstantiator;
	}

	public abstract Object newInstance(Class type)
			throws IllegalAccessException, InvocationTargetException;
}
