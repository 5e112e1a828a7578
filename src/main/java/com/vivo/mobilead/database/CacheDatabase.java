/*
 * Stores ad request records in a SQLite database through CacheDbHelper, as one process-wide
 * instance. queryAll reads on the caller's own thread. insert, update and delete are posted to one
 * background HandlerThread, so writes run one at a time in posting order. Every access pairs
 * openDatabase with releaseReference. A shared counter opens the writable database for the first
 * holder and closes it when the last one lets go. init must run first: until then the write
 * methods return without doing anything, and openDatabase returns null.
 */
package com.vivo.mobilead.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class CacheDatabase {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a half-built instance.
     */
    private static volatile CacheDatabase instance;
    private CacheDbHelper dbHelper;
    /**
     * Shared by every current holder; it is non-null only between the first openDatabase and the
     * release that brings openCount back to zero.
     */
    private SQLiteDatabase database;
    private HandlerThread handlerThread;
    /**
     * Both the handler and its thread stay null until init runs, and the write methods check for
     * that null to drop their work.
     */
    private Handler handler;

    // Number of callers currently holding the shared database open
    private AtomicInteger openCount = new AtomicInteger();

    /**
     * Double-checked locking: the lock is taken only while instance is still null. No Context is
     * needed here, which is why setup lives in init.
     */
    public static CacheDatabase getInstance() {
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    instance = new CacheDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized together with releaseReference, so the counter and the database field always
     * change as a pair. Example: with count 0 the database is opened and count becomes 1; a second
     * caller reuses it and count becomes 2. Before init it returns null and leaves the count
     * alone.
     */
    private synchronized SQLiteDatabase openDatabase() {
        if (dbHelper == null) {
            LogUtils.info(StringCipherKt.decryptToString(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 14));
            return null;
        }
        if (openCount.get() == 0) {
            database = dbHelper.getWritableDatabase();
        }
        openCount.incrementAndGet();
        return database;
    }

    /**
     * Undoes one openDatabase. Example: count 2 goes to 1 and the database stays open; 1 goes to 0
     * and it is closed and nulled, so the next open reopens it. It returns early without
     * decrementing when nothing is open.
     */
    private synchronized void releaseReference() {
        if (dbHelper == null) {
            LogUtils.info(StringCipherKt.decryptToString(new byte[]{}, 101), StringCipherKt.decryptToString(new byte[]{}, 242));
            return;
        }
        if (database == null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 104));
            return;
        }

        // The count is decremented before close, so an exception thrown by close is swallowed with
        // the count already lowered.
        try {
            if (openCount.decrementAndGet() == 0) {
                database.close();
                database = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The application context is used so the helper does not hold on to whatever Context the
     * caller passed in. The looper of the started thread backs the handler used by every write.
     */
    public synchronized void init(Context context) {
        dbHelper = new CacheDbHelper(context.getApplicationContext());
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 175));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Runs synchronously rather than through the handler, so it can overlap a posted write; the
     * shared counter keeps the database open for both. Before init, queryEntries gets a null
     * database and throws, and the catch leaves an empty list.
     */
    public List<AdRequestInfo> queryAll() {
        List<AdRequestInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = queryEntries(openDatabase());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int retries = cursor.getInt(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 97)));
                    // A negative stored value is replaced with 5 before the increment. A stored -1
                    // therefore yields 6, and a stored 2 yields 3.
                    if (retries < 0) {
                        retries = 5;
                    }
                    retries++;

                    long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 59)));
                    String rawData = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 247)));
                    String sessionKey = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 151)));
                    long expireTime = cursor.getLong(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 39)));
                    int errorCode = cursor.getInt(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 114)));
                    String adId = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 54)));
                    String requestId = cursor.getString(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 143)));
                    String materialUrl = cursor.getString(cursor.getColumnIndexOrThrow(StringCipherKt.decryptToString(new byte[]{}, 251)));
                    int adType = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 84)));
                    int loadState = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 31)));

                    // Only six fields go through the constructor; the rest are set afterwards with
                    // setters.
                    AdRequestInfo requestInfo = new AdRequestInfo(rawData, sessionKey, timestamp, retries, errorCode, expireTime);
                    requestInfo.setAdId(adId);
                    requestInfo.setRequestId(requestId);
                    requestInfo.setMaterialUrl(materialUrl);
                    requestInfo.setAdType(adType);
                    requestInfo.setLoadState(loadState);

                    list.add(requestInfo);
                }
            } else {
                LogUtils.error(StringDecoder.decode(new byte[]{}, 19), StringCipherKt.decryptToString(new byte[]{}, 244));
            }
        } catch (Exception e) {
            LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 138),
                    StringCipherKt.decryptToString(new byte[]{}, 49), e);
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                LogUtils.error(StringCipherKt.decryptToString(new byte[]{}, 178),
                        StringDecoder.decode(new byte[]{}, 229), e);
            }
            // In finally, so the reference taken at the start is released even when the query or a
            // column lookup throws.
            releaseReference();
        }

        String info = StringCipherKt.decryptToString(new byte[]{}, 114) + list.size();
        LogUtils.debug(StringCipherKt.decryptToString(new byte[]{}, 146), info);
        return list;
    }

    /**
     * The null check on info happens inside the task, so a null is still posted and then ignored.
     * Calls made before init are dropped silently.
     */
    public void update(final AdRequestInfo info) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (info == null) {
                    return;
                }
                final String TAG = StringCipherKt.decryptToString(new byte[]{}, 207);

                try {
                    LogUtils.debug(TAG, StringCipherKt.decryptToString(new byte[]{}, 24)
                            + info.getRawData()
                            + StringCipherKt.decryptToString(new byte[]{}, 79)
                            + info.getSessionKey()
                            + StringCipherKt.decryptToString(new byte[]{}, 236)
                            + info.getExpireTime()
                            + StringCipherKt.decryptToString(new byte[]{}, 235)
                            + info.getErrorCode());

                    // 更新.数据库对象为可写状态
                    SQLiteDatabase db = openDatabase();
                    // 定义存储新值的对象
                    ContentValues updateValues = new ContentValues();
                    // Only the error code column is written; every other stored field stays as it
                    // was.
                    updateValues.put(StringDecoder.decode(new byte[]{}, 91), info.getErrorCode());

                    String expireTime = info.getExpireTime() + "";
                    // The expire time is appended to the clause as text, which is why update
                    // passes null for the where arguments.
                    String whereClause = StringDecoder.decode(new byte[]{}, 98) + expireTime;

                    // update returns the number of rows changed, and only whether it was above
                    // zero is logged.
                    int update = db
                            .update(StringCipherKt.decryptToString(new byte[]{}, 163),
                                    updateValues, whereClause, null);

                    LogUtils.debug(StringCipherKt.decryptToString(new byte[]{}, 97),
                            StringCipherKt.decryptToString(new byte[]{}, 36)
                                    + info.getExpireTime()
                                    + StringCipherKt.decryptToString(new byte[]{}, 240) + (update > 0));
                } catch (Exception e) {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 174), StringCipherKt.decryptToString(new byte[]{}, 135)
                            + e);
                } finally {
                    releaseReference();
                }
            }
        });
    }

    /**
     * The current time is logged before and after the insert, so the duration can be read from the
     * log.
     */
    public void insert(final AdRequestInfo info) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                String timeInfo = StringDecoder.decode(new byte[]{}, 103) + System.currentTimeMillis();
                LogUtils.info(StringDecoder.decode(new byte[]{}, 27),
                        timeInfo);

                if (info == null) {
                    return;
                }
                final String TAG = StringDecoder.decode(new byte[]{}, 128);

                try {
                    LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, 194)
                            + info.getRawData()
                            + StringDecoder.decode(new byte[]{}, 46)
                            + info.getSessionKey()
                            + StringDecoder.decode(new byte[]{}, 186) + info.getMaterialUrl());
                    SQLiteDatabase db = openDatabase();
                    // 插入新产生的数据
                    long rowId = db.insert(StringCipherKt.decryptToString(new byte[]{}, 189),
                            null, toContentValues(info));

                    // SQLiteDatabase.insert returns the new row id, or -1 on error. That value
                    // goes into the info's expire time field, which update and delete later append
                    // to their where clauses to find the row.
                    info.setExpireTime(rowId);
                    LogUtils.info(StringCipherKt.decryptToString(new byte[]{}, 148),
                            StringCipherKt.decryptToString(new byte[]{}, 168)
                                    + System.currentTimeMillis());
                } catch (Exception e) {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 70),
                            StringDecoder.decode(new byte[]{}, 17)
                                    + e);
                } finally {
                    // Runs after a failed insert as well, keeping the open and release calls
                    // paired.
                    releaseReference();
                }
            }
        });
    }

    /**
     * Like update, it is posted to the background thread and ignores a null info only once the
     * task runs.
     */
    public void delete(final AdRequestInfo info) {
        if (handler == null) {
            return;
        }

        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (info == null) {
                    return;
                }
                final String TAG = StringDecoder.decode(new byte[]{}, 131);

                try {
                    LogUtils.debug(TAG, StringCipherKt.decryptToString(new byte[]{}, 217)
                            + info.getRawData()
                            + StringCipherKt.decryptToString(new byte[]{}, 217)
                            + info.getSessionKey()
                            + StringDecoder.decode(new byte[]{}, 136)
                            + info.getExpireTime()
                            + StringDecoder.decode(new byte[]{}, 24) + info.getErrorCode());

                    SQLiteDatabase db = openDatabase();
                    // 定义存储新值的对象
                    ContentValues updateValues = new ContentValues();
                    updateValues.put(StringCipherKt.decryptToString(new byte[]{}, 157), 2);

                    String whereClause = StringDecoder.decode(new byte[]{}, 240) + info.getExpireTime();
                    // Removes every row whose matched column equals the info's expire time; the
                    // returned count of deleted rows is logged as a boolean.
                    int update = db
                            .delete(StringDecoder.decode(new byte[]{}, 125),
                                    whereClause, null);

                    LogUtils.debug(StringCipherKt.decryptToString(new byte[]{}, 162),
                            StringDecoder.decode(new byte[]{}, 59)
                                    + info.getExpireTime()
                                    + StringDecoder.decode(new byte[]{}, 124) + (update > 0));
                } catch (Exception e) {
                    LogUtils.error(StringDecoder.decode(new byte[]{}, 194),
                            StringCipherKt.decryptToString(new byte[]{}, 239)
                                    + e);
                } finally {
                    releaseReference();
                }
            }
        });
    }

    /**
     * Maps the record's getters onto column values for an insert. The getters return boxed Integer
     * and Long values, which ContentValues accepts directly, including null.
     */
    private ContentValues toContentValues(AdRequestInfo requestInfo) {
        ContentValues values = new ContentValues();
        String rawData = requestInfo.getRawData();
        values.put(StringCipherKt.decryptToString(new byte[]{}, 83), rawData);

        Integer showCount = requestInfo.getShowCount();
        values.put(StringCipherKt.decryptToString(new byte[]{}, 240), showCount);

        Long timestamp = requestInfo.getTimestamp();
        values.put(StringDecoder.decode(new byte[]{}, 126), timestamp);

        Integer errorCode = requestInfo.getErrorCode();
        values.put(StringDecoder.decode(new byte[]{}, 177), errorCode);

        String sessionKey = requestInfo.getSessionKey();
        values.put(StringDecoder.decode(new byte[]{}, 110), sessionKey);

        String adId = requestInfo.getAdId();
        values.put(StringCipherKt.decryptToString(new byte[]{}, 180), adId);

        String requestId = requestInfo.getRequestId();
        values.put(StringDecoder.decode(new byte[]{}, 66), requestId);

        Integer adType = requestInfo.getAdType();
        values.put(StringDecoder.decode(new byte[]{}, 240),
                adType);

        Integer loadState = requestInfo.getLoadState();
        values.put(StringDecoder.decode(new byte[]{}, 131), loadState);

        // An empty or null material URL leaves that column out of the inserted values entirely.
        if (!TextUtils.isEmpty(requestInfo.getMaterialUrl())) {
            String url = requestInfo.getMaterialUrl();
            values.put(StringDecoder.decode(new byte[]{}, 161), url);
        }
        return values;
    }

    /**
     * Builds the selection from three concatenated pieces with no arguments, asks for all columns
     * with a null projection, and sets no ordering. A null db makes the query throw, which
     * queryAll catches.
     */
    private Cursor queryEntries(SQLiteDatabase db) {
        String select = new StringBuffer(StringCipherKt.decryptToString(new byte[]{}, 230)).append(StringCipherKt.decryptToString(new byte[]{}, 232))
                .append(StringDecoder.decode(new byte[]{}, 51)).toString();
        // 执行查询
        return db.query(StringCipherKt.decryptToString(new byte[]{}, 235), null, select, null, null, null, null);
    }
}
