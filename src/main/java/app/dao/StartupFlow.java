package app.dao;

import app.gltexture.NewsBinding;
import app.gltexture.SettingsStore;
import app.gltexture.SnapshotBuilder;

import app.player.PlayerImpl;
import app.player.PlayerPosition;
import app.player.UnknownStateException;

import app.media.AppUtils;
import app.media.EmitEventStep;
import app.media.PreferenceStore;

import app.source.MediaPeriodId;

import app.coroutines.CoroutineHelper;

import app.flow.MutableStateFlow;

import app.maintenance.CounterIncrementer;
import app.maintenance.DatabaseInitializer;
import app.maintenance.StartDestination;
import app.maintenance.WakeUpMood;
import app.maintenance.WorkerDispatcher;

import app.datastore.FactoryProducer;

import app.audio.Recorder;

import app.concurrent.future.ExecutorWrapper;
import app.concurrent.future.ScheduledExecutorWrapper;
import app.concurrent.future.SimpleExecutorWrapper;

import app.database.SqlQuery;

import app.sleep.entity.Report;

import app.settings.model.DownloadRequest;
import app.settings.model.MediaPlaybackConfig;
import app.settings.model.MimeTypes;
import app.settings.model.Timeline;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.collect.CaptionTrackList;
import app.collect.ImmutableListType;
import app.collect.ImmutableMap;
import app.collect.ImmutableMapFactory;
import app.collect.ImmutableSetFactory;

import com.briletix.sleepcenter.App;
import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase;
import com.briletix.sleepcenter.dataModel.database.SleepCenterDatabase_Impl;
import com.google.android.gms.internal.measurement.j1_2;

import j$.time.LocalDateTime;
import j$.util.Objects;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.render.ImageRenderer;
import app.render.Renderer;
import app.render.RendererCallback;
import app.render.RendererConfig;
import app.render.RendererFactory;
import app.render.RendererOptions;

import app.collection.LongSparseArray;

import app.metadata.KeyStoreBuilder;
import app.metadata.UniqueKeyStore;

import app.text.StringUtil;

import app.common.Assertions;
import app.common.DataSourceFactory;
import app.common.LoaderProvider;
import app.common.MediaUtil;

import app.datasource.ContentResolverSource;

import app.image.BitmapDecoder;
import app.persistence.KeyProvider;

import app.scope.CoroutineScope;

import app.holder.LockedHolder;
import app.converters.Converters;
import app.tasks.Task;
import app.periods.PeriodUtil;
import app.cursor.CursorUtil;
import app.dbutil.DBUtil;
import app.sql.ServiceLocator;
import app.factory.DefaultMediaSourceFactory;
import app.bitmap.BitmapOptionsHelper;
import app.intrinsics.Intrinsics;
import app.decoder.DecoderHolder;

/**
 * The meaning of base through fifth depends on which constructor built the instance. Each method
 * casts these fields to the types its own constructor stored. Calling a method on an instance from
 * another constructor fails the cast.
 */
public final class StartupFlow implements RendererFactory {
    public final Object base;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public StartupFlow(ConstraintLayout layout, Object base, Object first, Object second, Object third, RecordingController controller, Object fifth) {
        this.base = base;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = controller;
        this.fifth = fifth;
    }

    public StartupFlow(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.base = constraintLayout;
        this.first = constraintLayout2;
        this.second = imageView;
        this.third = textView;
        this.fourth = textView2;
        this.fifth = textView3;
    }

    /**
     * fourth and fifth refer to the same NewsBinding, which starts in INITIALIZED.
     */
    public StartupFlow(App application, CoroutineScope scope, PreferenceStore prefsRepository, SleepCenterDatabase database) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(prefsRepository, "prefsRepository");
        this.base = application;
        this.first = scope;
        this.second = prefsRepository;
        this.third = database;
        NewsBinding newsBinding = new NewsBinding(scope, StartDestination.INITIALIZED);
        this.fifth = newsBinding;
        this.fourth = newsBinding;
        CoroutineHelper.launch(scope, null, 0, new WorkerDispatcher(this, null), 3);
    }

    public StartupFlow(SleepCenterDatabase_Impl database) {
        this.second = new Converters(11);
        this.base = database;
        this.first = new RecordingReportSoundInsertAdapter(this, database, 0);
        this.third = new EntityDeletionAdapter(database, 2);
        this.fourth = new RecordingReportSoundUpdateAdapter(this, database, 0);
        this.fifth = new SoundAndRecordingStatement(database, 0);
    }

    /**
     * Preferred color space options are set only on SDK 26 and above. Older releases pass null
     * options to the decoder.
     */
    public StartupFlow(Context context, DataSourceFactory dataSourceFactory, LoaderProvider loaderProvider) {
        this.base = context.getApplicationContext();
        this.first = dataSourceFactory;
        this.second = loaderProvider;
        BitmapFactory.Options options;
        if (MediaUtil.SDK_INT >= 26) {
            options = new BitmapFactory.Options();
            BitmapOptionsHelper.setPreferredColorSpace(options, BitmapOptionsHelper.getColorSpace(BitmapOptionsHelper.createColorSpaceSpec()));
        } else {
            options = null;
        }
        // One thread is used, so bitmaps are decoded one after another.
        ExecutorService service = Executors.newSingleThreadExecutor();
        // The executor is wrapped according to its type, so the scheduled variant keeps its
        // scheduling calls.
        this.third = new BitmapDecoder(service instanceof ExecutorWrapper ? (ExecutorWrapper) service
                : service instanceof ScheduledExecutorService ? new ScheduledExecutorWrapper((ScheduledExecutorService) service)
                : new SimpleExecutorWrapper(service), new ContentResolverSource(context), options);
    }

    /**
     * The two holders differ only in their flag. fifth starts with no reference and unmarked.
     */
    public StartupFlow(String identifier, KeyProvider keyProvider, RecordingController controller) {
        this.third = new LockedHolder(this, false);
        this.fourth = new LockedHolder(this, true);
        this.fifth = new AtomicMarkableReference<>(null, false);
        this.second = identifier;
        this.base = new KeyStoreBuilder(keyProvider);
        this.first = controller;
    }

    public StartupFlow(MediaPlaybackConfig mediaPlaybackConfig) {
        this.base = mediaPlaybackConfig;
        ImmutableListType immutableListType = CaptionTrackList.EMPTY;
        this.first = ImmutableSetFactory.EMPTY_SET;
        this.second = ImmutableMapFactory.EMPTY_MAP;
    }

    public static MediaPeriodId findCurrentPeriodId(SettingsStore settingsStore, CaptionTrackList captionTrackList, MediaPeriodId mediaPeriodId, MediaPlaybackConfig mediaPlaybackConfig) {
        PlayerImpl playblackStateMachine = (PlayerImpl) settingsStore;
        Timeline currentTimeline = playblackStateMachine.getCurrentTimeline();
        // Pending work is flushed before the position is read, so the lookups below see current
        // state.
        playblackStateMachine.flushPending();
        // This defaults to period 0 when the position's timeline is empty.
        int periodIndex = 0;
        if (!playblackStateMachine.playerPosition.timeline.isEmpty()) {
            PlayerPosition playerPosition = playblackStateMachine.playerPosition;
            periodIndex = playerPosition.timeline.getIndexOfPeriod(playerPosition.periodId.periodUid);
        }
        Object obj = null;
        if (!currentTimeline.isEmpty()) {
            obj = currentTimeline.getPeriodUid(periodIndex);
        }
        // This stays -1 while an ad plays or the timeline is empty, so only content ids with no
        // next ad group can match then.
        int adGroupIndex = -1;
        if (!playblackStateMachine.isPlayingAd() && !currentTimeline.isEmpty()) {
            adGroupIndex = currentTimeline.getPeriod(periodIndex, mediaPlaybackConfig, false).getAdGroupIndexForPositionUs(MediaUtil.usToMs(playblackStateMachine.getCurrentPosition()) - mediaPlaybackConfig.positionInWindowUs);
        }
        for (int index = 0; index < captionTrackList.size(); index++) {
            MediaPeriodId mediaPeriodId2 = (MediaPeriodId) captionTrackList.get(index);
            if (matchesPeriod(mediaPeriodId2, obj, playblackStateMachine.isPlayingAd(), playblackStateMachine.getCurrentAdGroupIndex(), playblackStateMachine.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
                return mediaPeriodId2;
            }
        }
        // With a non-empty list, only a list entry can be returned. The fallback id is used only
        // when the list is empty, the id is non-null and it matches the current period.
        if (!captionTrackList.isEmpty() || mediaPeriodId == null || !matchesPeriod(mediaPeriodId, obj, playblackStateMachine.isPlayingAd(), playblackStateMachine.getCurrentAdGroupIndex(), playblackStateMachine.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
            return null;
        }
        return mediaPeriodId;
    }

    /**
     * The period uid must equal the current one, and a null uid never matches. During an ad, the
     * ad group and the index within it must both match. Otherwise the id must be a content id (ad
     * group -1) with the same next ad group.
     */
    public static boolean matchesPeriod(MediaPeriodId mediaPeriodId, Object obj, boolean isPlayingAd, int adGroupIndex, int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!mediaPeriodId.periodUid.equals(obj)) {
            return false;
        }
        int periodAdGroupIndex = mediaPeriodId.adGroupIndex;
        if (isPlayingAd && periodAdGroupIndex == adGroupIndex && mediaPeriodId.adIndexInAdGroup == adIndexInAdGroup) {
            return true;
        }
        return !isPlayingAd && periodAdGroupIndex == -1 && mediaPeriodId.nextAdGroupIndex == nextAdGroupIndex;
    }

    /**
     * This fills values for keys already in the array and adds no new keys. Requested ids with no
     * matching row keep their old value.
     */
    public void fetchReports(LongSparseArray longSparseArray) {
        if (longSparseArray.size() == 0) {
            return;
        }
        // Large key sets are fetched in chunks
        if (longSparseArray.size() > 999) {
            j1_2.Q(longSparseArray, false, new CallbackAdapter(0, this));
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`startTime`,`stopTime`,`activationDelayMillis`,`snoringTimeMillis`,`snoringEvents`,`wakeUpMood`,`notes`,`noiseRmsData`,`torreFenDurationMillis`,`trashedAt` FROM `Report` WHERE `id` IN (");
        int size = longSparseArray.size();
        // For 3 keys this appends "?,?,?", giving "... IN (?,?,?)".
        ServiceLocator.appendPlaceholders(size, builder);
        SqlQuery query = SqlQuery.acquire(builder.append(")").toString(), size);
        // SQLite bind indexes start at 1, so 3 keys bind indexes 1, 2 and 3.
        int argIndex = 1;
        for (int i = 0; i < longSparseArray.size(); i++) {
            query.bindLong(argIndex, longSparseArray.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query((SleepCenterDatabase_Impl) this.base, query, false);
        try {
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            // If there is no id column, nothing is filled in, and the finally block still closes
            // the cursor.
            if (idColumn == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                long key = cursor.getLong(idColumn);
                // Rows whose id was not requested are skipped. For a requested id, put replaces
                // that key's value.
                if (longSparseArray.indexOfKey(key) >= 0) {
                    // Column positions follow the SELECT list order, so index 0 is id and index 10
                    // is trashedAt.
                    long id = cursor.getLong(0);
                    LocalDateTime startTime = Converters.toLocalDateTime(cursor.isNull(1) ? null : cursor.getString(1));
                    LocalDateTime stopTime = Converters.toLocalDateTime(cursor.isNull(2) ? null : cursor.getString(2));
                    long activationDelayMillis = cursor.getLong(3);
                    long snoringTimeMillis = cursor.getLong(4);
                    List snoringEvents = Converters.toSnoringEvents(cursor.isNull(5) ? null : cursor.getString(5));
                    WakeUpMood wakeUpMood = Converters.toWakeUpMood(cursor.isNull(6) ? null : cursor.getString(6));
                    String notes = cursor.isNull(7) ? null : cursor.getString(7);
                    List noiseRmsData = Converters.toNoiseRmsData(cursor.isNull(8) ? null : cursor.getString(8));
                    long torreFenDurationMillis = cursor.getLong(9);
                    LocalDateTime trashedAt = Converters.toLocalDateTime(cursor.isNull(10) ? null : cursor.getString(10));
                    longSparseArray.put(key, new Report(id, startTime, stopTime, activationDelayMillis, snoringTimeMillis, snoringEvents, wakeUpMood, notes, noiseRmsData, torreFenDurationMillis, trashedAt));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * A null id is skipped. If the new timeline contains the period, it is used. Otherwise the
     * entry from the previous snapshot in second carries over. If neither has it, the id is left
     * out.
     */
    public void addTimeline(SnapshotBuilder snapshotBuilder, MediaPeriodId mediaPeriodId, Timeline timeline) {
        if (mediaPeriodId == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1) {
            snapshotBuilder.put(mediaPeriodId, timeline);
            return;
        }
        Timeline timeline2 = (Timeline) ((ImmutableMap) this.second).get(mediaPeriodId);
        if (timeline2 != null) {
            snapshotBuilder.put(mediaPeriodId, timeline2);
        }
    }

    /**
     * This maps the current state's ordinal to the next destination. Cases 8 and 9 both lead to
     * READY, and an unknown ordinal throws. State 2 goes to WELCOME only while the start counter
     * is still 0.
     */
    public void resolveStartDestination() {
        StartDestination startDestination;
        NewsBinding newsBinding = (NewsBinding) this.fourth;
        int ordinal = ((StartDestination) ((MutableStateFlow) newsBinding.stateFlow).getValue()).ordinal();
        StartDestination startDestination2 = StartDestination.CHECK_PERMISSIONS;
        StartDestination startDestination3 = StartDestination.READY;
        switch (ordinal) {
            case 0:
                startDestination = StartDestination.START_APP;
                break;
            case 1:
                startDestination = StartDestination.HISTORY_MIGRATION;
                break;
            case 2:
                if (((Number) ((MutableStateFlow) ((PreferenceStore) this.second).startCounter.value).getValue()).intValue() == 0) {
                    startDestination = StartDestination.WELCOME;
                    break;
                } else {
                    startDestination = startDestination2;
                    break;
                }
            case 3:
                startDestination = startDestination2;
                break;
            case 4:
                startDestination = StartDestination.ANIMATION;
                break;
            case 5:
                startDestination = StartDestination.SETUP_MICROPHONE;
                break;
            case 6:
                startDestination = StartDestination.CHECK_AUTO_SAVE_REPORTS;
                break;
            case 7:
                startDestination = StartDestination.NEWS;
                break;
            case 8:
            case 9:
                startDestination = startDestination3;
                break;
            default:
                throw new UnknownStateException();
        }
        // Navigation stops once the state is READY. The other destinations keep the chain moving
        // through navigateTo.
        if (((MutableStateFlow) newsBinding.stateFlow).getValue() != startDestination3) {
            navigateTo(startDestination);
        }
    }

    /**
     * A key already in the store returns early, so duplicates never schedule work. Only a
     * successful add marks the store as changed, and that happens under the holder's lock so the
     * add and the mark stay together.
     */
    public void recordUniqueEvent(String str, String str2) {
        LockedHolder lockedHolder = (LockedHolder) this.third;
        synchronized (lockedHolder) {
            if (!((UniqueKeyStore) ((AtomicMarkableReference) lockedHolder.markedStore).getReference()).tryAdd(str, str2)) {
                return;
            }
            AtomicMarkableReference markedStore = (AtomicMarkableReference) lockedHolder.markedStore;
            markedStore.set((UniqueKeyStore) markedStore.getReference(), true);
        }
        Task obtainSetLastAccessTimeTask = new Task(3, lockedHolder);
        AtomicReference atomicReference = (AtomicReference) lockedHolder.pendingTask;
        // At most one task waits at a time. If the swap from null fails and a task is already
        // pending, the loop exits and that task covers this change. If the slot was emptied
        // between the failed swap and the check, the loop retries.
        do {
            if (atomicReference.compareAndSet(null, obtainSetLastAccessTimeTask)) {
                ((RecordingController) ((StartupFlow) lockedHolder.owner).first).submitAsync(obtainSetLastAccessTimeTask);
                return;
            }
        } while (atomicReference.get() == null);
    }

    /**
     * After publishing the destination, some destinations start their next step at once. Cases 1
     * and 6 resolve immediately, 2 and 3 launch work on the scope in first, and 5 runs after 2000
     * ms. All other destinations do nothing further here.
     */
    public void navigateTo(StartDestination startDestination) {
        NewsBinding newsBinding = (NewsBinding) this.fourth;
        MutableStateFlow stateFlow = (MutableStateFlow) newsBinding.stateFlow;
        stateFlow.compareAndSet(null, startDestination);
        CoroutineHelper.launch((CoroutineScope) newsBinding.scope, null, 0, new EmitEventStep(newsBinding, startDestination, null), 3);
        // Cases are ordinals in the declaration order of StartDestination
        switch (startDestination.ordinal()) {
            case 1:
                resolveStartDestination();
                return;
            case 2:
                CoroutineHelper.launch((CoroutineScope) this.first, null, 0, new DatabaseInitializer(this, null), 3);
                return;
            case 3:
                CoroutineHelper.launch((CoroutineScope) this.first, null, 0, new CounterIncrementer(this, null), 3);
                return;
            case 5:
                AppUtils.scheduleDelayed(2000L, new FactoryProducer(3, this));
                return;
            case 6:
                // The recorder is started only when it is not running, so reaching this
                // destination again does not start it twice.
                if (!Recorder.isRunning) {
                    Recorder.start((App) this.base);
                }
                resolveStartDestination();
                return;
            default:
                return;
        }
    }

    /**
     * The snapshot in second is rebuilt from scratch. The isSameId and contains checks make sure
     * each id is added only once.
     */
    public void updateSelectedPeriods(Timeline timeline) {
        SnapshotBuilder snapshot = ImmutableMap.builder();
        CaptionTrackList captionTrackList = (CaptionTrackList) this.first;
        if (captionTrackList.isEmpty()) {
            addTimeline(snapshot, (MediaPeriodId) this.fourth, timeline);
            if (!PeriodUtil.isSameId((MediaPeriodId) this.fifth, (MediaPeriodId) this.fourth)) {
                addTimeline(snapshot, (MediaPeriodId) this.fifth, timeline);
            }
            if (!PeriodUtil.isSameId((MediaPeriodId) this.third, (MediaPeriodId) this.fourth) && !PeriodUtil.isSameId((MediaPeriodId) this.third, (MediaPeriodId) this.fifth)) {
                addTimeline(snapshot, (MediaPeriodId) this.third, timeline);
            }
        } else {
            for (int i = 0; i < captionTrackList.size(); i++) {
                addTimeline(snapshot, (MediaPeriodId) captionTrackList.get(i), timeline);
            }
            if (!captionTrackList.contains((MediaPeriodId) this.third)) {
                addTimeline(snapshot, (MediaPeriodId) this.third, timeline);
            }
        }
        this.second = snapshot.build();
    }

    @Override
    public Renderer createRenderer(RendererConfig config, Looper looper, RendererCallback callback, RendererOptions options) {
        int formatIndex = -1;
        boolean supported = false;
        DownloadRequest request = config.item.request;
        Context context = (Context) this.base;
        resolveMimeType:
        {
            if (request != null) {
                String mimeType = request.mimeType;
                // An explicit MIME type wins. A content: URI asks the ContentResolver. Otherwise
                // the type comes from the path's extension.
                if (mimeType == null) {
                    Uri uri = request.uri;
                    if (Objects.equals(uri.getScheme(), "content")) {
                        mimeType = context.getContentResolver().getType(uri);
                    } else {
                        String path = uri.getPath();
                        if (path == null) {
                            // A URI without a path goes straight to the media source factory.
                            break resolveMimeType;
                        }
                        int lastIndexOf = path.lastIndexOf(".");
                        // A path with no dot, or with a dot as its last character, gets no MIME
                        // type. For example, "/a/photo.JPG" yields "jpg", which maps to
                        // image/jpeg.
                        if (lastIndexOf >= 0 && lastIndexOf < path.length() - 1) {
                            String extension = StringUtil.toLowerInvariant(path.substring(lastIndexOf + 1));
                            switch (extension) {
                                case "arw":
                                case "cr2":
                                case "k25":
                                case "raw":
                                    mimeType = "image/raw";
                                    break;
                                case "bmp":
                                case "dib":
                                    mimeType = "image/bmp";
                                    break;
                                case "gif":
                                    mimeType = "image/gif";
                                    break;
                                case "ico":
                                    mimeType = "image/x-icon";
                                    break;
                                case "jfi":
                                case "jif":
                                case "jpe":
                                case "jpg":
                                case "jfif":
                                case "jpeg":
                                    mimeType = "image/jpeg";
                                    break;
                                case "png":
                                    mimeType = "image/png";
                                    break;
                                case "svg":
                                case "svgz":
                                    mimeType = "image/svg+xml";
                                    break;
                                case "tif":
                                case "tiff":
                                    mimeType = "image/tiff";
                                    break;
                                case "avif":
                                    mimeType = "image/avif";
                                    break;
                                case "heic":
                                    mimeType = "image/heic";
                                    break;
                                case "heif":
                                    mimeType = "image/heif";
                                    break;
                                case "webp":
                                    mimeType = "image/webp";
                                    break;
                                default:
                                    mimeType = null;
                                    break;
                            }
                        }
                    }
                }
                if (mimeType != null && MimeTypes.isImage(mimeType)) {
                    BitmapDecoder decoder = (BitmapDecoder) this.third;
                    int sdkInt = MediaUtil.SDK_INT;
                    switch (mimeType) {
                        case "image/avif":
                            formatIndex = 0;
                            break;
                        case "image/heic":
                            formatIndex = 1;
                            break;
                        case "image/heif":
                            formatIndex = 2;
                            break;
                        case "image/jpeg":
                            formatIndex = 3;
                            break;
                        case "image/webp":
                            formatIndex = 4;
                            break;
                        case "image/bmp":
                            formatIndex = 5;
                            break;
                        case "image/png":
                            formatIndex = 6;
                            break;
                        default:
                            break;
                    }
                    // JPEG, WebP, BMP and PNG are always supported. HEIC and HEIF need SDK 26, and
                    // AVIF needs SDK 34. Other image types such as gif or tiff keep index -1 and
                    // count as unsupported.
                    switch (formatIndex) {
                        case 0:
                            if (sdkInt >= 34) {
                                supported = true;
                            }
                            break;
                        case 1:
                        case 2:
                            if (sdkInt >= 26) {
                                supported = true;
                            }
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            supported = true;
                            break;
                        default:
                            break;
                    }
                    // An unsupported image type reaches this check with false instead of falling
                    // back to the media source factory.
                    Assertions.checkState("Image format not supported by given bitmapLoader", supported);
                    // The holder is created on first use and then reused, so later calls keep the
                    // decoder from the first call.
                    if ((DecoderHolder) this.fourth == null) {
                        this.fourth = new DecoderHolder(10, decoder);
                    }
                    DecoderHolder holder = (DecoderHolder) this.fourth;
                    boolean enabled = options.enabled;
                    BitmapDecoder holderDecoder = (BitmapDecoder) holder.decoder;
                    return new ImageRenderer(config, callback, holderDecoder, enabled);
                }
            }
        }
        // The factory is created on first use and then cached in fifth.
        if ((DefaultMediaSourceFactory) this.fifth == null) {
            DataSourceFactory dataSourceFactory = (DataSourceFactory) this.first;
            LoaderProvider loaderProvider = (LoaderProvider) this.second;
            this.fifth = new DefaultMediaSourceFactory(context, dataSourceFactory, loaderProvider, 10);
        }
        return ((DefaultMediaSourceFactory) this.fifth).createRenderer(config, looper, callback, options);
    }

    /**
     * id always names the view being looked up, so the exception reports the first one missing.
     * The guideline is checked for but not kept.
     */
    public static StartupFlow bind(View view) {
        int id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) DBUtil.findView(view, R.id.constraintLayout);
        if (constraintLayout != null) {
            id = R.id.guideline;
            if (((Guideline) DBUtil.findView(view, R.id.guideline)) != null) {
                id = R.id.symbol;
                ImageView imageView = (ImageView) DBUtil.findView(view, R.id.symbol);
                if (imageView != null) {
                    id = R.id.textViewError;
                    TextView textView = (TextView) DBUtil.findView(view, R.id.textViewError);
                    if (textView != null) {
                        id = R.id.textViewMissedItems;
                        TextView textView2 = (TextView) DBUtil.findView(view, R.id.textViewMissedItems);
                        if (textView2 != null) {
                            id = R.id.textViewMissedItemsLabel;
                            TextView textView3 = (TextView) DBUtil.findView(view, R.id.textViewMissedItemsLabel);
                            if (textView3 != null) {
                                return new StartupFlow((ConstraintLayout) view, constraintLayout, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
