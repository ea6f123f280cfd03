/*
 * Keeps one integer alarm id per work id in the work database and uses it as the request code of
 * an exact wake-up alarm. scheduleAlarm reuses a stored id when one exists, cancelling and
 * re-arming under it. Otherwise it takes the next value from a counter in the preference table,
 * saves the mapping and arms the alarm. cancelAlarm and setExactAlarm build the PendingIntent from
 * the same request code and intent call, which is what lets a cancel find the alarm a set created.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import model.Preference;
import model.PreferenceDao;
import model.PreferenceDaoImpl;
import model.SystemIdInfo;
import model.SystemIdInfoDaoImpl;

import utils.IdGenerator;

import worklog.WorkLogger;

import workimpl.Picture;

public class AlarmScheduler {

    public static final String TAG = WorkLogger.tagWithPrefix("Alarms");

    /**
     * triggerAt is wall-clock time in milliseconds since the epoch, because the alarm is set with
     * RTC_WAKEUP.
     */
    public static void scheduleAlarm(Context context, Picture picture, String id, long triggerAt) {
        WorkDatabase workDatabase = picture.workDatabase;
        SystemIdInfoDaoImpl systemIdInfoDao = (SystemIdInfoDaoImpl) workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(id);
        // A known mapping keeps its id, so the new alarm replaces the old one under the same
        // request code instead of adding a second.
        if (systemIdInfo != null) {
            cancelAlarm(context, id, systemIdInfo.systemId);
            setExactAlarm(context, id, systemIdInfo.systemId, triggerAt);
            return;
        }
        int id1;
        // Allocate the next alarm id, wrapping back to 0 after Integer.MAX_VALUE
        synchronized (IdGenerator.class) {
            // The class lock serializes this read-increment-write with other code locking the same
            // class object. The transaction commits both steps together: if anything throws,
            // endTransaction runs without setTransactionSuccessful and the counter change is
            // rolled back.
            workDatabase.beginTransaction();
            try {
                PreferenceDao preferenceDao = workDatabase.preferenceDao();
                Long nextAlarmManagerId = ((PreferenceDaoImpl) preferenceDao).getLongValue("next_alarm_manager_id");
                int nextId = (nextAlarmManagerId != null) ? nextAlarmManagerId.intValue() : 0;
                // The stored value is the last id handed out, so the new id is one more. Nothing
                // stored gives 1, and a stored 6 gives 7.
                id1 = (nextId != Integer.MAX_VALUE) ? nextId + 1 : 0;
                PreferenceDao preferenceDao2 = workDatabase.preferenceDao();
                ((PreferenceDaoImpl) preferenceDao2).insertPreference(new Preference("next_alarm_manager_id", id1));
                workDatabase.setTransactionSuccessful();

            } finally {
                workDatabase.endTransaction();
            }
        }
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(id, id1));
        setExactAlarm(context, id, id1, triggerAt);
    }

    public static void cancelAlarm(
            Context context,
            String workSpecId,
            int alarmId) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId),
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_NO_CREATE);
        // FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
        // with no earlier alarm nothing is logged or cancelled.
        if (pendingIntent != null && alarmManager != null) {
            WorkLogger.get().debug(
                    TAG,
                    String.format(
                            "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAt) {
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                androidx.work.impl.background.systemalarm.a_2.c(context, workSpecId),
                flags);
        if (alarmManager != null) {
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    triggerAt,
                    pendingIntent);
        }
    }
}
