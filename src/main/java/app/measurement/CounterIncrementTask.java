/*
 * A single shared instance whose run increments a shared counter field, with no other state.
 */
package app.measurement;

public final class CounterIncrementTask implements Runnable {
  public static final CounterIncrementTask instance = new CounterIncrementTask();

  @Override
  public final void run() {
    com.google.android.gms.internal.measurement.n1_2.i.incrementAndGet();
  }
}
