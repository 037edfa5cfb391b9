package app.media;

import java.io.IOException;

/**
 * mode selects behaviour: 1 forwards each call to every entry of M6.c_2.b; any other value uses
 * the superclass methods, and only 0 reports anything from g.
 */
public final class LogTree extends M6.b_2 {
    public final int mode;

    public LogTree(int mode) {
        this.mode = mode;
    }

    @Override
    public void a(IOException t) {
        switch (this.mode) {
            case 1: {
                M6.b_2[] trees = M6.c_2.b;
                // Entries are called in array order; an empty array drops the call.
                for (M6.b_2 tree : trees) {
                    tree.a(t);
                }
                return;
            }
            default:
                super.a(t);
                return;
        }
    }

    @Override
    public void b(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                M6.b_2[] trees = M6.c_2.b;
                for (M6.b_2 tree : trees) {
                    tree.b(message, args);
                }
                return;
            }
            default:
                super.b(message, args);
                return;
        }
    }

    @Override
    public void d(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                M6.b_2[] trees = M6.c_2.b;
                for (M6.b_2 tree : trees) {
                    tree.d(message, args);
                }
                return;
            }
            default:
                super.d(message, args);
                return;
        }
    }

    @Override
    public final void g(int priority, String tag, String message, IOException t) {
        switch (this.mode) {
            case 0: {
                int shift = 6 >> 2;
                // Verbose (2) and debug (3) messages are not reported.
                if (priority != 2) {
                    int scaled = shift << 3;
                    if (priority != 3) {
                        // With an exception, a task holding it, the current time and the current
                        // thread is queued on controller.e; without one, the message is queued
                        // with a time relative to core.d.
                        if (t != null) {
                            u4.k_2 controller = q4.c_2.a().a.g;
                            Thread thread = Thread.currentThread();
                            long currentTimeMillis = System.currentTimeMillis();
                            u4.j_2 task = new u4.j_2(controller, currentTimeMillis, t, thread);
                            U1.w_2 worker = controller.e;
                            worker.z(new O1.s_2(3, task));
                        } else {
                            u4.n_2 core = q4.c_2.a().a;
                            long curTime = System.currentTimeMillis() - core.d;
                            u4.k_2 controller = core.g;
                            u4.i_2 breadcrumb = new u4.i_2(controller, curTime, message);
                            controller.e.z(breadcrumb);
                        }
                    }
                }
                return;
            }
            case 1:
                // Mode 1 overrides every other logging method, so reaching g in that mode means
                // one was missed.
                throw new AssertionError("Missing override for log method.");
            default:
                // Any other mode drops the message here.
                return;
        }
    }

    @Override
    public void i(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                M6.b_2[] trees = M6.c_2.b;
                for (M6.b_2 tree : trees) {
                    tree.i(message, args);
                }
                return;
            }
            default:
                super.i(message, args);
                return;
        }
    }

    @Override
    public void j(String message, Object... args) {
        switch (this.mode) {
            case 1: {
                M6.b_2[] trees = M6.c_2.b;
                for (M6.b_2 tree : trees) {
                    tree.j(message, args);
                }
                return;
            }
            default:
                super.j(message, args);
                return;
        }
    }
}
