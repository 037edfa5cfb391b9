/*
 * Copies one Preferences snapshot into the owner's state flows as a two-argument suspend lambda.
 * create stores the snapshot in value on a fresh instance, and invoke runs the body at once and
 * returns Unit whatever it yields. invokeSuspend reads each key in turn and sets one
 * MutableStateFlow per key, using a fixed default for any absent key. After a full run every flow
 * except the two date flows holds a non-null value.
 */
package app.media;

import androidx.datastore.preferences.core.Preferences;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SettingsSaver extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The cast relies on create having stored a Preferences object; invoke always calls create
        // first, so this holds on that path.
        Preferences prefs = (Preferences) this.value;
        PreferenceStore owner = this.owner;

        MutableStateFlow userIdState = owner.userIdState;
        String userId = (String) prefs.get(AppUtils.userIdentifierKey);
        // An absent user id becomes the empty string, so this flow never receives null.
        String userIdValue = userId == null ? "" : userId;
        userIdState.setValue(userIdValue);

        Integer startCounter = (Integer) prefs.get(AppUtils.startCounterKey);
        // An absent counter reads as 0; a stored 3 is boxed again and set as 3.
        int startCounterValue = startCounter != null ? startCounter.intValue() : 0;
        Integer startCounterBoxed = new Integer(startCounterValue);
        MutableStateFlow startCounterState = owner.startCounterState;
        startCounterState.setValue(startCounterBoxed);

        Long lastStartTime = (Long) prefs.get(AppUtils.unfinishedReportIdKey);
        // An absent value becomes -1 rather than null.
        long lastStartTimeValue = lastStartTime != null ? lastStartTime.longValue() : -1L;
        Long lastStartTimeBoxed = new Long(lastStartTimeValue);
        MutableStateFlow lastStartTimeState = owner.lastStartTimeState;
        lastStartTimeState.setValue(lastStartTimeBoxed);

        Set readNews = (Set) prefs.get(AppUtils.readNewsKey);
        // An absent set becomes Kotlin's shared empty set.
        Set readNewsValue = readNews == null ? EmptySet.INSTANCE : readNews;
        MutableStateFlow newsState = owner.newsState;
        newsState.setValue(readNewsValue);

        Boolean limitationPopupShown = (Boolean) prefs.get(AppUtils.limitationPopupWasDisplayedKey);
        // Each of the three popup flags reads as false when absent and goes to the flow paired
        // with it here: this key feeds limitationPopupShownState, and the next two feed
        // adsEnabledState and rateDialogShownState.
        Boolean limitationPopupShownValue = limitationPopupShown != null ? limitationPopupShown.booleanValue() : false;
        MutableStateFlow limitationPopupShownState = owner.limitationPopupShownState;
        limitationPopupShownState.setValue(limitationPopupShownValue);

        Boolean freePopupShown = (Boolean) prefs.get(AppUtils.torreFenForFreePopupWasDisplayedKey);
        Boolean freePopupShownValue = freePopupShown != null ? freePopupShown.booleanValue() : false;
        MutableStateFlow adsEnabledState = owner.adsEnabledState;
        adsEnabledState.setValue(freePopupShownValue);

        Boolean offerPopupShown = (Boolean) prefs.get(AppUtils.torreFenForFreeOfferPopupWasDisplayedKey);
        Boolean offerPopupShownValue = offerPopupShown != null ? offerPopupShown.booleanValue() : false;
        MutableStateFlow rateDialogShownState = owner.rateDialogShownState;
        rateDialogShownState.setValue(offerPopupShownValue);

        Integer checkedVersion = (Integer) prefs.get(AppUtils.appUpdateCheckedForVersionKey);
        // Unlike the counter above, an absent value here defaults to 1, not 0.
        int checkedVersionValue = checkedVersion != null ? checkedVersion.intValue() : 1;
        Integer checkedVersionBoxed = new Integer(checkedVersionValue);
        MutableStateFlow pageCountState = owner.pageCountState;
        pageCountState.setValue(checkedVersionBoxed);

        Preferences.Key lastAppUpdateTimeKey = AppUtils.lastAppUpdateTimeKey;
        CharSequence lastAppUpdateTime = (CharSequence) prefs.get(lastAppUpdateTimeKey);
        String lastAppUpdateTimeText;
        LocalDateTime localDateTime;
        // The key is read twice: first as a CharSequence to reject null or empty text, then as a
        // String for AppUtils.parseDateTime; empty or absent text sets tokenState to null.
        if (lastAppUpdateTime != null && lastAppUpdateTime.length() != 0
                && (lastAppUpdateTimeText = (String) prefs.get(lastAppUpdateTimeKey)) != null) {
            localDateTime = AppUtils.parseDateTime(lastAppUpdateTimeText);
        } else {
            localDateTime = null;
        }
        owner.tokenState.setValue(localDateTime);

        Boolean migrationDone = (Boolean) prefs.get(AppUtils.historyMigrationDoneKey);
        Boolean migrationDoneValue = migrationDone != null ? migrationDone.booleanValue() : false;
        MutableStateFlow syncPendingState = owner.syncPendingState;
        syncPendingState.setValue(migrationDoneValue);

        LocalDate localDate = null;
        Preferences.Key notificationDateKey = AppUtils.lastReportNotificationDateKey;
        CharSequence notificationDate = (CharSequence) prefs.get(notificationDateKey);
        if (notificationDate != null && notificationDate.length() != 0) {
            String notificationDateText = (String) prefs.get(notificationDateKey);
            if (notificationDateText != null) {
                // The text must be a two-digit day, a two-digit month and a four-digit year
                // separated by slashes. Text of any other shape makes LocalDate.parse throw
                // DateTimeParseException, which ends the run after every earlier flow was set but
                // before sessionIdState changes.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                localDate = LocalDate.parse(notificationDateText, formatter);
            }
        }
        owner.sessionIdState.setValue(localDate);
        return Unit.INSTANCE;
    }
}
