/*
 * Wraps one object in `target` and adapts it to many callback and factory interfaces: menu and
 * toolbar events, media encoding and renderers, window insets, crash breadcrumbs, task completion,
 * and profile-install results. Most methods cast `target` to the type they expect and forward to
 * it or read from it, so only the methods that match the object an instance was built with can be
 * called. Where one interface method serves two wrapped types (`collect`, `onApplyInsets`,
 * `runTask`), `kind` picks the branch. Two members keep their own state in `target`: a growable
 * int array and a caption-track list.
 */
package app.adapter;

import access.ViewAction;

import activity.ActivityCallback;

import analytics.AnalyticsLogger;
import analytics.AnalyticsSink;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.b0;
import androidx.profileinstaller.ProfileInstallReceiver;

import breadcrumbs.EventListener;
import breadcrumbs.EventSource;

import callbacks.ResultHandler;

import collect.CaptionTrackList;

import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import concurrent.CompletableTask;

import coroutines.SuspendContinuation;

import crash.AnalyticsBridge;
import crash.BreadcrumbEvent;
import crash.BreadcrumbSession;
import crash.CrashReporter;
import crash.ExceptionEvent;
import crash.ReportSender;

import events.EventEmitter;

import factory.InitializerFunction;

import flow.FlowSink;
import flow.FlowSource;
import flow.ForwardingCollector;

import app.settings.model.AudioAttributesApi29;
import app.settings.model.AudioAttributesApi32;
import app.settings.model.AudioConfig;
import format.ColorSpec;
import format.DebugViews;
import app.settings.model.FormatBuilder;
import app.settings.model.FormatMetadata;
import format.MimeTypeUtil;
import format.TrackFormat;

import futures.AtomicStates;
import futures.ExceptionResult;

import graph.GraphListener;

import handlers.ExceptionHandler;

import host.MenuEntry;
import host.ViewHolder;

import insets.InsetsListener;
import insets.ViewHelpers;
import insets.WindowInsets2;

import j$.util.Objects;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuItemImpl;
import menu.MenuViewCallback;

import muxer.MediaEncoder;
import muxer.MuxingException;

import observers.DelegateObserver;

import org.json.JSONException;
import org.json.JSONObject;

import owner.LifecycleSource;

import app.gltexture.CaptionBuffer;
import player.CompositorEffect;
import player.Effect;
import player.GraphFactory;
import app.gltexture.NewsBinding;
import app.gltexture.SnapshotBuilder;
import player.TaskExecutor;
import player.ViewModelFactories;

import pool.ResourcePool;

import profile.InstallCallback;

import proto.FieldKind;

import result.Empty;

import runtime.Checks;
import runtime.ClassRef;
import runtime.ClassRefs;

import sheet.EdgeCallback;
import sheet.SheetDialog;

import sources.PlaylistItem;

import suspension.SuspendState;

import tasks.Task;
import tasks.TaskCompletion;
import tasks.TaskListener;
import tasks.TaskSource;

import text.Encodings;

import transformer.DecodedBuffer;
import transformer.ImageRenderer;
import transformer.InstallerResult;
import transformer.PlayerState;
import transformer.Renderer;
import transformer.Renderer2;
import transformer.RendererCallback;
import transformer.RendererConfig;
import transformer.RendererFactory;
import transformer.RendererOptions;
import transformer.Renderers;
import transformer.SyncRenderer;
import transformer.WorkerThread;

import util.Assertions;
import util.ByteReader;
import util.DeviceInfo;
import util.MessageBuilder;
import util.MessageQueue;

import viewmodel.ExtrasBundle;
import viewmodel.Initializer;

import widget.ActionItemClickListener;
import widget.MenuItemListener;
import widget.MenuPresenter;
import widget.MenuPresenterImpl;
import widget.ToolbarHost;

/**
 * Holds no state besides the two fields, so the meaning of `target` is fixed by whichever
 * constructor or setter last assigned it.
 */
public class TypedDelegate implements MenuCallback, MenuViewCallback, MenuPresenter, MediaEncoder, RendererFactory,
        Renderer2, InsetsListener, b0, FlowSource, ViewAction, EventListener, EventEmitter, EventSource,
        ResultHandler, TaskListener, InstallCallback {
    /**
     * Chooses the branch in the methods that switch on it. Any value other than the handled cases
     * falls through to each switch's default branch.
     */
    public final int kind;
    /**
     * Not final: `setAnalyticsReceiver` replaces it and `putSparse` swaps in a larger array, so
     * readers must re-read it rather than cache it.
     */
    public Object target;

    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Consumes exactly one byte from the buffer, advancing its position. Masking with 0x1f keeps
     * the index in 0..31, so for example a byte of 0xE5 looks up entry 5.
     */
    public static TypedDelegate fromByteBuffer(ByteBuffer buffer) {
        int index = buffer.get() & 0x1f;
        FieldKind fieldKind;
        if (index < 256) {
            fieldKind = FieldKind.byIndex[index];
        } else {
            FieldKind fallback = FieldKind.unknown;
            fieldKind = null;
        }
        // Goes through the boolean constructor, which leaves `target` unset, so the looked-up
        // field kind is assigned afterwards.
        TypedDelegate delegate = new TypedDelegate(17, false);
        delegate.target = fieldKind;
        return delegate;
    }

    /**
     * Copies every bundle entry into a nested object, so a bundle {a=1} under name "x" yields an
     * object with name "x" and parameters {"a":1}. A value that `JSONObject.put` rejects throws
     * `JSONException`, which `recordBreadcrumb` catches.
     */
    public static String toJsonEvent(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public Z_2 A(ClassRef modelClass, ExtrasBundle extras) {
        return ViewModelFactories.create(this, modelClass, extras);
    }

    /**
     * `target` must be the `CaptionBuffer` created by the kind-23 constructor. A cast failure or
     * null target throws before anything is added.
     */
    public void applyFlag(int flag, boolean enabled) {
        CaptionBuffer buffer = (CaptionBuffer) this.target;
        if (enabled) {
            buffer.add(flag);
        } else {
            buffer.getClass();
        }
    }

    /**
     * Reads tag/length records until the bytes run out. After each record the reader jumps to the
     * recorded end, so bytes inside a record that were not parsed, and unknown tags, are skipped
     * without desynchronising the stream.
     */
    public List parseCaptions(SnapshotBuilder snapshot) {
        ByteReader reader = new ByteReader((byte[]) snapshot.data);
        // Defaults to the list held in `target` when no service record is present.
        List result = (CaptionTrackList) this.target;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            int nextPosition = reader.position + length;
            // Tag 134 lists the caption services
            if (tag == 134) {
                ArrayList formats = new ArrayList<>();
                // A later service record replaces the list built from an earlier one, so only the
                // last such record's formats are returned.
                result = formats;
                // The low five bits give the count, 0 to 31. Each service then consumes six bytes:
                // three for language, one for flags, one for extra flags, and one skipped.
                int serviceCount = reader.readUnsignedByte() & 0x1f;
                for (int i = 0; i < serviceCount; i++) {
                    String language = reader.readString(3, Encodings.primary);
                    int flags = reader.readUnsignedByte();
                    int digital;
                    // The top bit picks the caption standard. For example, flags 0x85 gives a 708
                    // track on channel 5 (0x85 & 0x3f), while 0x05 gives a 608 track on fixed
                    // channel 1.
                    if ((flags & 0x80) != 0) {
                        digital = 1;
                    } else {
                        digital = 0;
                    }
                    int channel;
                    String mimeType;
                    if (digital != 0) {
                        channel = flags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    byte extraFlags = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    // Only 708 tracks carry initialization data: a single byte, 1 when bit 0x40 of
                    // the extra flags is set and 0 otherwise. 608 tracks get null.
                    List initializationData = digital != 0
                            ? Collections.singletonList((extraFlags & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                            : null;
                    FormatBuilder builder = new FormatBuilder();
                    builder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initializationData;
                    formats.add(new TrackFormat(builder));
                }
            }
            // Uses the position computed before the record body was read, so this holds even when
            // the service loop read fewer or more bytes than the declared length.
            reader.setPosition(nextPosition);
        }
        return result;
    }

    public void flush() {
        ((ViewHolder) this.target).host.refresh();
    }

    /**
     * Validates the arguments and checks that the worker thread is alive before posting. Any
     * failed check throws, and no message is sent.
     */
    public void checkAndSend(long timeUs, long fileSize) {
        PlayerState state = (PlayerState) this.target;
        state.clock.getClass();
        // Accepts zero, positive times, or only that exact large negative constant; any other
        // negative value fails.
        Assertions.checkArgument(timeUs >= 0L || timeUs == -9223372036854775807L);
        boolean validSize = fileSize > 0L || fileSize == -1L;
        Assertions.checkArgumentWithMessage("Invalid file size = " + fileSize, validSize);
        WorkerThread worker = state.worker;
        worker.getClass();
        Assertions.checkState("Internal thread is dead.", worker.thread.isAlive());
        MessageQueue queue = worker.queue;
        queue.getClass();
        MessageBuilder builder = MessageQueue.obtainBuilder();
        // Posts a message with what = 4 and no payload to the worker's handler. The worker handles
        // it on its own thread, not on the caller's.
        builder.message = queue.handler.obtainMessage(4, 0, 0, null);
        builder.sendToTarget();
    }

    /**
     * Wraps the error in an installer result with code 2000 and reports it through the image
     * renderer's listener.
     */
    public void reportError(Throwable error) {
        ((ImageRenderer) this.target).listener.onError(InstallerResult.create(2000, error));
    }

    /**
     * Does not rethrow or call the original handler itself; the event object receives the handler
     * and decides what to do with it.
     */
    public void handleUncaught(ExceptionHandler handler, Thread thread, Throwable error) {
        CrashReporter reporter = (CrashReporter) this.target;
        // Locking on the reporter means concurrent uncaught exceptions from several threads are
        // processed one at a time, each blocking until its report task finishes or times out.
        synchronized (reporter) {
            String message = "Handling uncaught exception \"" + error + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            ExceptionEvent event;
            Task task = reporter.worker.submitTask(
                    event = new ExceptionEvent(reporter, currentTimeMillis, error, thread, handler));
            try {
                // Makes the TimeoutException handler below legal
                if (false) {
                    throw (TimeoutException) null;
                }
                // Blocks this thread until the submitted event task completes. A timeout and any
                // other failure are logged and swallowed, so the method always returns normally.
                ReportSender.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Treats `target` as an int array in which `Integer.MIN_VALUE` marks an empty slot, so that
     * value cannot be stored.
     */
    public void putSparse(int index, int value) {
        if (value == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("This implementation can not store -2147483648");
        }
        int[] values = (int[]) this.target;
        // Grows to index + 128 rather than doubling. For example, length 128 and index 200 gives
        // length 328, with slots 128..327 filled with the empty marker before 200 is written. A
        // negative index throws `ArrayIndexOutOfBoundsException`.
        if (values.length <= index) {
            int newLength = index + 128;
            int[] grown = new int[newLength];
            System.arraycopy(values, 0, grown, 0, values.length);
            Arrays.fill(grown, ((int[]) this.target).length, newLength, Integer.MIN_VALUE);
            this.target = grown;
        }
        int[] current = (int[]) this.target;
        int previous = current[index];
        current[index] = value;
    }

    /**
     * Only the first completion wins: the compare-and-set succeeds only while the task's state is
     * still null, so later calls leave an earlier result untouched.
     */
    public void completeExceptionally(Exception error) {
        CompletableTask task = (CompletableTask) this.target;
        task.getClass();
        ExceptionResult result = new ExceptionResult(error);
        if (AtomicStates.helper.compareAndSet(task, null, result)) {
            AtomicStates.complete(task);
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof MenuItemImpl) {
            ((MenuItemImpl) menu).parentMenu.getRootMenu().close(false);
        }
        MenuCallback callback = ((MenuPresenterImpl) this.target).callback;
        if (callback != null) {
            callback.onMenuModeChange(menu, allMenusAreClosing);
        }
    }

    @Override
    public void setAnalyticsReceiver(AnalyticsBridge bridge) {
        this.target = bridge;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public Z_2 c(Class modelClass) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public void close() throws MuxingException {
        ((MediaEncoder) this.target).close();
    }

    @Override
    public void onInstallResult(int code, Serializable data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public Object collect(FlowSink sink, SuspendContinuation continuation) {
        switch (this.kind) {
            case 15:
                {
                    ForwardingCollector collector = new ForwardingCollector(sink, 10);
                    Object outcome = ((i1_2) this.target).e(collector, continuation);
                    return outcome != SuspendState.COROUTINE_SUSPENDED ? Empty.value : outcome;
                }
            default:
                {
                    ForwardingCollector collector = new ForwardingCollector(sink, 11);
                    Object outcome = ((NewsBinding) this.target).collect(collector, continuation);
                    return outcome != SuspendState.COROUTINE_SUSPENDED ? Empty.value : outcome;
                }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        MenuPresenterImpl presenter = (MenuPresenterImpl) this.target;
        MenuBuilder ownMenu = presenter.menu;
        boolean handled = false;
        int ignored = 3 & 0;
        if (menu == ownMenu) {
            return false;
        }
        // Assumes every other menu passed here is a `MenuItemImpl`; any other type throws
        // `ClassCastException`.
        presenter.openSubMenuId = ((MenuItemImpl) menu).item.id;
        MenuCallback callback = presenter.callback;
        return callback != null ? callback.onOpenSubMenu(menu) : handled;
    }

    @Override
    public boolean perform(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = behavior.w(view);
        int rightToLeft = 0;
        if (canDismiss) {
            WeakHashMap viewMap = ViewHelpers.viewMap;
            if (view.getLayoutDirection() == 1) {
                rightToLeft = 1;
            }
            int direction = behavior.v;
            // Moves left when `v` is 0 in a right-to-left layout or 1 in a left-to-right one, and
            // right otherwise. For example, `v` = 0 in a left-to-right layout shifts by +width.
            view.offsetLeftAndRight(direction == 0 && rightToLeft != 0 || direction == 1 && rightToLeft == 0
                    ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public Renderers createRenderers(Context context, ColorSpec colorSpec, DebugViews debugViews,
            GraphListener listener, TaskExecutor executor, List effects, long timestampOffset) {
        CompositorEffect compositorEffect = null;
        for (int i = 0; i < effects.size(); i++) {
            Effect effect = (Effect) effects.get(i);
            if (effect instanceof CompositorEffect) {
                compositorEffect = (CompositorEffect) effect;
            }
        }
        SyncRenderer renderer;
        return renderer = new SyncRenderer(context, (GraphFactory) this.target, colorSpec, listener, debugViews,
                executor, compositorEffect, timestampOffset);
    }

    @Override
    public Z_2 k(Class modelClass, ExtrasBundle extras) {
        ClassRef classRef = ClassRefs.of(modelClass);
        Initializer[] initializers = (Initializer[]) this.target;
        Initializer[] copy = Arrays.copyOf(initializers, initializers.length);
        Checks.notNull(copy, "initializers");
        int length = copy.length;
        int i = 0;
        Z_2 viewModel;
        Initializer match;
        while (true) {
            viewModel = null;
            if (i >= length) {
                match = null;
                break;
            }
            match = copy[i];
            if (match.modelClass.equals(classRef)) {
                break;
            }
            i++;
        }
        if (match != null) {
            viewModel = (Z_2) InitializerFunction.instance.invoke(extras);
        }
        // Both "no matching initializer" and "initializer returned null" end here with
        // `IllegalArgumentException`.
        if (viewModel == null) {
            String message = "No initializer set for given class " + j1_2.B(classRef);
            throw new IllegalArgumentException(message.toString());
        }
        return viewModel;
    }

    @Override
    public WindowInsets2 onApplyInsets(View view, WindowInsets2 insets) {
        switch (this.kind) {
            case 13:
                {
                    AppBarLayout appBar = (AppBarLayout) this.target;
                    appBar.getClass();
                    WeakHashMap viewMap = ViewHelpers.viewMap;
                    WindowInsets2 newInsets;
                    // Stored insets become null when the app bar does not fit system windows.
                    // Toggling that flag therefore counts as a change even if the insets
                    // themselves are equal.
                    if (appBar.getFitsSystemWindows()) {
                        newInsets = insets;
                    } else {
                        newInsets = null;
                    }
                    if (!Objects.equals(appBar.y, newInsets)) {
                        appBar.y = newInsets;
                        Drawable foreground = appBar.M;
                        int ignored = 7 << 1;
                        // Drawing is enabled only when the drawable in `M` is non-null and the top
                        // inset is positive. Layout is requested because the stored insets
                        // changed.
                        appBar.setWillNotDraw(!(foreground != null && appBar.getTopInset() > 0));
                        appBar.requestLayout();
                    }
                    return insets;
                }
            default:
                {
                    SheetDialog dialog = (SheetDialog) this.target;
                    EdgeCallback previous = dialog.edgeCallback;
                    // Removes the previous edge callback before creating a new one. Together with
                    // the `contains` check below, this keeps at most one of this dialog's
                    // callbacks registered, however often insets are reapplied.
                    if (previous != null) {
                        dialog.behavior.o0.remove(previous);
                    }
                    (dialog.edgeCallback = new EdgeCallback(dialog.container, insets)).apply(dialog.getWindow());
                    BottomSheetBehavior behavior = dialog.behavior;
                    EdgeCallback current = dialog.edgeCallback;
                    ArrayList callbacks = behavior.o0;
                    if (!callbacks.contains(current)) {
                        callbacks.add(current);
                    }
                    return insets;
                }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        ActionItemClickListener listener = ((ActionMenuView) this.target).S;
        boolean handled = false;
        if (listener != null) {
            Toolbar toolbar = ((ToolbarHost) listener).toolbar;
            Iterator iterator = ((CopyOnWriteArrayList) toolbar.b0.providers).iterator();
            int consumed;
            // Stops at the first provider whose `handleSelection` returns true. Only when none
            // does is the toolbar's `d0` listener asked, and a missing listener counts as
            // unhandled.
            while (true) {
                if (!iterator.hasNext()) {
                    consumed = 0;
                    break;
                }
                if (((MenuEntry) iterator.next()).provider.handleSelection()) {
                    consumed = 1;
                    break;
                }
            }
            boolean result;
            if (consumed != 0) {
                result = true;
            } else {
                MenuItemListener clickListener = toolbar.d0;
                result = clickListener != null ? clickListener.onMenuItemClick(item) : false;
            }
            if (result) {
                handled = true;
            }
            return handled;
        }
        return handled;
    }

    @Override
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onInstallStart(int code) {}

    @Override
    public void onStatusChange(int status) {}

    @Override
    public void dispatchFormat(FormatMetadata metadata) {
        ((MediaEncoder) this.target).dispatchFormat(metadata);
    }

    @Override
    public void logAdEvent(Bundle bundle) {
        ((AnalyticsLogger) (AnalyticsSink) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public Object runTask(Task task) {
        try {
            switch (this.kind) {
                case 25:
                    return ((Callable) this.target).call();
                default:
                    {
                        // Mirrors the finished task into the completion's source task, copying
                        // either the result or the exception. Calling this before the task has
                        // finished would read an incomplete outcome.
                        boolean successful = task.isSuccessful();
                        TaskCompletion completion = (TaskCompletion) this.target;
                        if (successful) {
                            TaskSource source = (TaskSource) completion.source;
                            Object value = task.getResult();
                            source.task.setResult(value);
                        } else {
                            TaskSource source = (TaskSource) completion.source;
                            Exception error = task.getException();
                            source.task.setException(error);
                        }
                        return null;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void queueSecureBuffer(DecodedBuffer token, ByteBuffer buffer, MediaCodec.BufferInfo info)
            throws MuxingException {
        ((MediaEncoder) this.target).queueSecureBuffer(token, buffer, info);
    }

    @Override
    public void onVolumeChanged(int stream, float volume) {}

    @Override
    public void recordBreadcrumb(String name, Bundle bundle) {
        AnalyticsBridge bridge = (AnalyticsBridge) this.target;
        if (bridge != null) {
            try {
                // The breadcrumb text is a fixed prefix followed by the JSON from `toJsonEvent`.
                // Its timestamp is milliseconds elapsed since the session start, not wall-clock
                // time.
                String breadcrumb = "$A$:" + toJsonEvent(name, bundle);
                BreadcrumbSession session = bridge.session;
                session.getClass();
                long elapsed = System.currentTimeMillis() - session.startTime;
                CrashReporter reporter = session.reporter;
                reporter.getClass();
                BreadcrumbEvent event = new BreadcrumbEvent(reporter, elapsed, breadcrumb);
                // Queued on the reporter's worker and not awaited, so this returns before the
                // breadcrumb is written.
                reporter.worker.submit(event);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void onMenuClosed(MenuBuilder menu) {
        MenuViewCallback callback = ((ActionMenuView) this.target).N;
        if (callback != null) {
            callback.onMenuClosed(menu);
        }
    }

    @Override
    public Renderer createRenderer(RendererConfig config, Looper looper, RendererCallback callback,
            RendererOptions options) {
        boolean enabled = options.enabled;
        PlaylistItem item = (PlaylistItem) this.target;
        return new ImageRenderer(config, callback, item, enabled);
    }

    @Override
    public DecodedBuffer createDecoder(TrackFormat format) throws MuxingException {
        return ((MediaEncoder) this.target).createDecoder(format);
    }

    /**
     * Ignores the flag and leaves `target` null, so callers must assign it afterwards, as
     * `fromByteBuffer` does.
     */
    public TypedDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Registers an observer holding this instance, so lifecycle events can reach the stored
     * activity callback for as long as the lifecycle keeps the observer.
     */
    public TypedDelegate(LifecycleSource lifecycle, ActivityCallback callback) {
        this.kind = 1;
        this.target = callback;
        lifecycle.addObserver(new DelegateObserver(1, this));
    }

    /**
     * Rejects a null array up front. `k` later copies the array on each call, so entries are read
     * but not mutated here.
     */
    public TypedDelegate(Initializer[] initializers) {
        this.kind = 14;
        Checks.notNull(initializers, "initializers");
        this.target = initializers;
    }

    /**
     * The config is only null-checked; the attributes are built from fixed values. The API 29 and
     * API 32 additions apply only on devices at or above those SDK levels.
     */
    public TypedDelegate(AudioConfig config) {
        this.kind = 22;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        config.getClass();
        AudioAttributes.Builder configured = builder.setContentType(0).setFlags(0).setUsage(1);
        int sdkLevel = DeviceInfo.sdkLevel;
        if (sdkLevel >= 29) {
            AudioAttributesApi29.apply(configured, 1);
        }
        if (sdkLevel >= 32) {
            AudioAttributesApi32.apply(configured, 0);
        }
        this.target = configured.build();
    }

    /**
     * Kind 23 starts an empty caption buffer for `applyFlag`. Kind 29 starts the 128-slot sparse
     * array used by `putSparse`. Every other kind gets a resource pool of size 1.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                this.target = new CaptionBuffer();
                return;
            case 29:
                {
                    int[] values = new int[128];
                    this.target = values;
                    // Fills every slot with the empty marker, so `putSparse` can tell unset slots
                    // from stored values.
                    Arrays.fill(values, Integer.MIN_VALUE);
                    return;
                }
            default:
                this.target = new ResourcePool(1);
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is rethrown as is
        // rather than wrapped.
        throw (T) thrown;
    }
}
