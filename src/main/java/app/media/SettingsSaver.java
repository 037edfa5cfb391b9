package app.media;

import M5.d0_2;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.format.DateTimeFormatter;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Copies a preferences snapshot into the owner's state holders, using a fixed default whenever a
 * key is absent.
 */
public final class SettingsSaver extends SuspendLambda implements Function2 {
    public Object value;
    public final PreferenceStore owner;

    public SettingsSaver(PreferenceStore owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SettingsSaver settingsSaver = new SettingsSaver(this.owner, continuation);
        settingsSaver.value = value;
        return settingsSaver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SettingsSaver settingsSaver = (SettingsSaver) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        settingsSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // value is the snapshot passed as this lambda's first argument.
        e0.b_2 prefs = (e0.b_2) this.value;
        PreferenceStore owner = this.owner;

        d0_2 userIdState = owner.userIdState;
        String userId = (String) prefs.c(AppUtils.userIdentifierKey);
        // A missing user id is stored as the empty string, never null.
        String userIdValue = userId == null ? "" : userId;
        userIdState.m(null, userIdValue);

        Integer startCounter = (Integer) prefs.c(AppUtils.startCounterKey);
        // A missing start counter becomes 0.
        int startCounterValue = startCounter != null ? startCounter.intValue() : 0;
        Integer startCounterBoxed = new Integer(startCounterValue);
        d0_2 startCounterState = owner.startCounterState;
        startCounterState.m(null, startCounterBoxed);

        Long lastStartTime = (Long) prefs.c(AppUtils.unfinishedReportIdKey);
        // A missing last start time becomes -1.
        long lastStartTimeValue = lastStartTime != null ? lastStartTime.longValue() : -1L;
        Long lastStartTimeBoxed = new Long(lastStartTimeValue);
        d0_2 lastStartTimeState = owner.lastStartTimeState;
        lastStartTimeState.m(null, lastStartTimeBoxed);

        Set readNews = (Set) prefs.c(AppUtils.readNewsKey);
        // A missing read-news set becomes an empty set.
        Set readNewsValue = readNews == null ? EmptySet.INSTANCE : readNews;
        d0_2 newsState = owner.newsState;
        newsState.m(null, readNewsValue);

        Boolean limitationPopupShown = (Boolean) prefs.c(AppUtils.limitationPopupWasDisplayedKey);
        // The popup flags default to false when absent; the two sleepy-sounds flags are stored in
        // adsEnabledState and rateDialogShownState.
        Boolean limitationPopupShownValue = limitationPopupShown != null ? limitationPopupShown.booleanValue() : false;
        d0_2 limitationPopupShownState = owner.limitationPopupShownState;
        limitationPopupShownState.m(null, limitationPopupShownValue);

        Boolean freePopupShown = (Boolean) prefs.c(AppUtils.torreFenForFreePopupWasDisplayedKey);
        Boolean freePopupShownValue = freePopupShown != null ? freePopupShown.booleanValue() : false;
        d0_2 adsEnabledState = owner.adsEnabledState;
        adsEnabledState.m(null, freePopupShownValue);

        Boolean offerPopupShown = (Boolean) prefs.c(AppUtils.torreFenForFreeOfferPopupWasDisplayedKey);
        Boolean offerPopupShownValue = offerPopupShown != null ? offerPopupShown.booleanValue() : false;
        d0_2 rateDialogShownState = owner.rateDialogShownState;
        rateDialogShownState.m(null, offerPopupShownValue);

        Integer checkedVersion = (Integer) prefs.c(AppUtils.appUpdateCheckedForVersionKey);
        // A missing checked version defaults to 1, not 0.
        int checkedVersionValue = checkedVersion != null ? checkedVersion.intValue() : 1;
        Integer checkedVersionBoxed = new Integer(checkedVersionValue);
        d0_2 pageCountState = owner.pageCountState;
        pageCountState.m(null, checkedVersionBoxed);

        e0.d_2 lastAppUpdateTimeKey = AppUtils.lastAppUpdateTimeKey;
        CharSequence lastAppUpdateTime = (CharSequence) prefs.c(lastAppUpdateTimeKey);
        String lastAppUpdateTimeText;
        LocalDateTime localDateTime;
        // An empty string counts as absent and gives null; the key is read a second time for the
        // text.
        if (lastAppUpdateTime != null && lastAppUpdateTime.length() != 0
                && (lastAppUpdateTimeText = (String) prefs.c(lastAppUpdateTimeKey)) != null) {
            localDateTime = AppUtils.parseDateTime(lastAppUpdateTimeText);
        } else {
            localDateTime = null;
        }
        owner.tokenState.l(localDateTime);

        Boolean migrationDone = (Boolean) prefs.c(AppUtils.historyMigrationDoneKey);
        Boolean migrationDoneValue = migrationDone != null ? migrationDone.booleanValue() : false;
        d0_2 syncPendingState = owner.syncPendingState;
        syncPendingState.m(null, migrationDoneValue);

        LocalDate localDate = null;
        e0.d_2 notificationDateKey = AppUtils.lastReportNotificationDateKey;
        CharSequence notificationDate = (CharSequence) prefs.c(notificationDateKey);
        if (notificationDate != null && notificationDate.length() != 0) {
            String notificationDateText = (String) prefs.c(notificationDateKey);
            if (notificationDateText != null) {
                // Expects a two-digit day, two-digit month and four-digit year separated by
                // slashes; other text throws DateTimeParseException out of this lambda.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                localDate = LocalDate.parse(notificationDateText, formatter);
            }
        }
        // Stays null when the date is absent or empty.
        owner.sessionIdState.l(localDate);
        return Unit.INSTANCE;
    }
}
