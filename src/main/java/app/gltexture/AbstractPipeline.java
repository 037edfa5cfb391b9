/*
 * Base class for the pipeline stages in this package. Subclasses must supply doWork,
 * getPendingCount, finish, setOutput and start. The optional operations (input surface, queueing
 * bitmaps or frames, listener, format) throw UnsupportedOperationException unless a subclass
 * overrides them. The single owner field keeps whatever the chosen constructor received: a
 * MeasurementService, the counters of a LifecycleOwner, an EmptyState or any object. Later methods
 * cast owner to the type they need, so runWith needs a StreamCounters owner and release needs a
 * MeasurementService owner.
 */
package app.gltexture;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import java.io.IOException;

import app.measurement.EventStore;
import app.measurement.MeasurementService;
import app.measurement.Monitor;
import app.measurement.ServiceScope;
import app.measurement.WorkerThread;
import app.settings.model.EmptyState;
import app.settings.model.FrameInfo;
import app.settings.model.TextureInfo;
import common.Checks;
import common.LifecycleOwner;
import env.Environment;
import exception.StreamException;
import stream.StreamCounters;
import util.TimestampIterator;

public abstract class AbstractPipeline implements HomeEvent, ServiceScope {
    public final Object owner;

    public AbstractPipeline(Object owner) {
        this.owner = owner;
    }

    @Override
    public Environment getEnvironment() {
        throw null;
    }

    @Override
    public EventStore getEventStore() {
        throw null;
    }

    @Override
    public WorkerThread getWorker() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public Monitor getMonitor() {
        throw null;
    }

    public abstract void doWork(AbstractPipeline other, StreamCounters state) throws IOException;

    /**
     * Zeroes both byte counters before delegating to doWork. A StreamException from doWork is
     * rethrown unchanged, and every other Exception is wrapped in a new StreamException, so
     * callers see only StreamException.
     */
    public void runWith(AbstractPipeline other) throws StreamException {
        StreamCounters counters = (StreamCounters) this.owner;
        counters.bytesRead = 0L;
        counters.bytesWritten = 0L;
        try {
            doWork(other, counters);
            counters.getClass();
        } catch (StreamException e) {
            counters.getClass();
            throw e;
        } catch (Exception e2) {
            counters.getClass();
            throw new StreamException(e2);
        }
    }

    public Surface getInputSurface() {
        throw new UnsupportedOperationException();
    }

    public abstract int getPendingCount();

    public void queueBitmap(Bitmap bitmap, FrameInfo frameInfo, TimestampIterator timestamps) {
        throw new UnsupportedOperationException();
    }

    public void queueFrame(int textureId, long timestamp) {
        throw new UnsupportedOperationException();
    }

    public abstract void finish();

    public void release() {
        // Throws ClassCastException unless owner is a MeasurementService. Its worker goes through
        // checkInitialized before verify is called on it.
        WorkerThread worker = ((MeasurementService) owner).worker;
        MeasurementService.checkInitialized(worker);
        worker.verify();
    }

    public void configure(FrameInfo frameInfo) {
    }

    @Override
    public void onInputFrameProcessed(TextureInfo frame) {
    }

    public void setListener(ReleaseListener listener) {
        throw new UnsupportedOperationException();
    }

    public abstract void setOutput(DefaultGlProgram program);

    public void setFormat(FrameInfo frameInfo) {
        throw new UnsupportedOperationException();
    }

    public abstract void start();

    public AbstractPipeline(MeasurementService service) {
        Checks.checkNotNull(service);
        this.owner = service;
    }

    public AbstractPipeline(LifecycleOwner holder) {
        // Stores the holder's counters rather than the holder itself, which lets runWith cast
        // owner to StreamCounters.
        this.owner = (StreamCounters) holder.counters;
    }

    public AbstractPipeline() {
        this.owner = new EmptyState();
    }
}
