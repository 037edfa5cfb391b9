/*
 * Forwards uncaught exceptions to the platform's uncaught-exception pre-handler, but only on
 * Android O up to, not including, P; other versions do nothing. The first call looks up Thread's
 * getUncaughtExceptionPreHandler by reflection and caches the result in _preHandler, so later
 * calls skip the lookup. The context argument is not used.
 */
package app.handlers;

import app.context.AbstractCoroutineContextElement;
import app.context.CoroutineContext;
import app.context.CoroutineExceptionHandler;
import app.coroutines.JobKey;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Passes uncaught exceptions to the platform's uncaught exception pre-handler on Android O up to,
 * but not including, Android P.
 */
public final class UncaughtDispatcher extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // Holds this until the pre-handler getter was looked up, then the looked-up method or null.
    private volatile Object _preHandler = this;

    public UncaughtDispatcher() {
        super(JobKey.KEY);
    }

    public void dispatchUncaught(final Throwable exception, final CoroutineContext context) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Thread.UncaughtExceptionHandler preHandler = null;

            Method getUncaughtExceptionPreHandler = null;
            // Any value other than this means the lookup already ran. A cached null means the
            // method was not found, and it is not looked up again.
            final Object cached = _preHandler;
            if (cached != this) {
                getUncaughtExceptionPreHandler = (Method) cached;
            } else {
                try {
                    getUncaughtExceptionPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");

                    // The method is kept only if it is public and static, because it is invoked
                    // below with a null receiver.
                    if (!Modifier.isPublic(getUncaughtExceptionPreHandler.getModifiers()) || !Modifier.isStatic(getUncaughtExceptionPreHandler.getModifiers())) {
                        getUncaughtExceptionPreHandler = null;
                    }
                } catch (final Throwable ignored) {
                    getUncaughtExceptionPreHandler = null;
                }
                _preHandler = getUncaughtExceptionPreHandler;
            }

            Object preHandlerObj = null;
            if (getUncaughtExceptionPreHandler != null) {
                // Errors thrown by this reflective call are not caught; they reach the caller as
                // the declared exceptions.
                preHandlerObj = getUncaughtExceptionPreHandler.invoke(null);
            }
            // A null result, or one that is not a handler, means no handler is called.
            if (preHandlerObj instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) preHandlerObj;
            }
            if (preHandler != null)
                preHandler.uncaughtException(Thread.currentThread(), exception);
        }

    }
}
