/*
 * Owns one SQLite database holding contacts keyed by chat account, groups keyed by chat group id,
 * per-conversation pin and mute flags, the latest push and unread count per push type, and a city
 * hierarchy imported from a CSV resource. Every public instance method is synchronized on the
 * singleton. Each save method uses replace, so a second save with the same key overwrites the
 * earlier row instead of failing. Lookups return a fallback object, null, 0 or an empty list when
 * nothing matches, depending on the method.
 */
package com.fenbevan.app.core.easemob.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.core.easemob.DemoHelper;
import com.fenbevan.app.core.jpush.msg.MessageBody;
import com.fenbevan.app.entity.bean.CityBean;
import com.fenbevan.app.entity.bean.ConversationStatus;
import com.fenbevan.app.entity.bean.GroupBean;
import com.fenbevan.app.entity.bean.InterestBean;
import com.fenbevan.app.entity.type.ChatType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库：联系人、群组、会话置顶/免打扰、推送未读数、城市
 */
public class DemoDBManager {

    private static final String TAG = "DemoDBManager";

    private static final String DATABASE_NAME = "fenbevan.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_CONTACT = "contact";
    private static final String TABLE_GROUP = "chat_group";
    private static final String TABLE_CONVERSATION = "conversation_status";
    private static final String TABLE_PUSH_MESSAGE = "push_message";
    private static final String TABLE_CITY = "city";

    private static DemoDBManager instance;

    private final Context context;
    private final DbOpenHelper dbHelper;

    /**
     * Keeps the given context for raw resource access in initCity. getInstance passes in
     * DemoHelper's application context.
     */
    private DemoDBManager(Context context) {
        this.context = context;
        dbHelper = new DbOpenHelper(context);
    }

    /**
     * DemoHelper.init 之后才能使用
     */
    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager(DemoHelper.getInstance().getAppContext());
        }
        return instance;
    }

    // ---------------- 联系人 ----------------

    /**
     * 按环信账号保存（覆盖）联系人，没有环信账号的不保存
     */
    public synchronized void saveContact(EaseUser user) {
        // imaccount is the primary key, so a user without one is skipped rather than stored under
        // an empty key.
        if (TextUtils.isEmpty(user.getImaccount())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("imaccount", user.getImaccount());
        values.put("id", user.getId());
        values.put("name", user.getName());
        values.put("username", user.getUsername());
        values.put("compressimg", user.getCompressimg());
        values.put("headimg", user.getHeadimg());
        values.put("role", user.getRole());
        values.put("type", user.getType());
        // replace deletes any row with the same imaccount and inserts this one, so a later save
        // for that account overwrites every column.
        dbHelper.getWritableDatabase().replace(TABLE_CONTACT, null, values);
    }

    /**
     * 没有时返回以环信账号为名字的联系人
     */
    public synchronized EaseUser getUserByIMId(String imId) {
        // String.valueOf turns a null imId into the text null, so the query never gets a null bind
        // argument.
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_CONTACT, null, "imaccount = ?",
                new String[]{String.valueOf(imId)}, null, null, null);
        try {
            EaseUser user = new EaseUser();
            // The stub carries only imaccount and name; id, role and type stay unset.
            if (!cursor.moveToFirst()) {
                user.setImaccount(imId);
                user.setName(imId);
                return user;
            }
            user.setImaccount(getString(cursor, "imaccount"));
            user.setId(getInteger(cursor, "id"));
            user.setName(getString(cursor, "name"));
            user.setUsername(getString(cursor, "username"));
            user.setCompressimg(getString(cursor, "compressimg"));
            user.setHeadimg(getString(cursor, "headimg"));
            user.setRole(getInteger(cursor, "role"));
            user.setType(getInteger(cursor, "type"));
            return user;
        } finally {
            // The finally block closes the cursor on every path, including both returns.
            cursor.close();
        }
    }

    // ---------------- 群组 ----------------

    /**
     * 按群环信 id 保存（覆盖）群组
     */
    public synchronized void saveGroup(GroupBean group) {
        // Same rule as for contacts: extra_rid is the primary key, so a group without it is
        // skipped.
        if (TextUtils.isEmpty(group.getExtraRid())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("extra_rid", group.getExtraRid());
        values.put("crid", group.getCrid());
        values.put("type", group.getType());
        values.put("name", group.getName());
        dbHelper.getWritableDatabase().replace(TABLE_GROUP, null, values);
    }

    /**
     * 兴趣群列表
     */
    public synchronized void saveGroup(List<InterestBean.BodyBean.GroupsBean> groups) {
        List<GroupBean> list = new ArrayList<>();
        // Maps interest-group fields: extragid becomes the chat key and gid becomes crid, and
        // every group is typed INTEREST.
        for (InterestBean.BodyBean.GroupsBean bean : groups) {
            GroupBean group = new GroupBean();
            group.setExtraRid(bean.getExtragid());
            group.setCrid(bean.getGid());
            group.setName(bean.getGname());
            group.setType(ChatType.INTEREST.getValue());
            list.add(group);
        }
        saveGroupList(list);
    }

    public synchronized void saveGroupList(List<GroupBean> groups) {
        // The nested synchronized saveGroup calls re-enter this monitor and use the same writable
        // database, so all rows commit in one transaction. Any exception skips
        // setTransactionSuccessful, and endTransaction then rolls everything back.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (GroupBean group : groups) {
                saveGroup(group);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 没有时返回 null
     */
    public synchronized GroupBean getGroupByIMId(String imId) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_GROUP, null, "extra_rid = ?",
                new String[]{String.valueOf(imId)}, null, null, null);
        try {
            // Unlike contacts, an unknown group id yields null rather than a stub.
            if (!cursor.moveToFirst()) {
                return null;
            }
            GroupBean group = new GroupBean();
            group.setExtraRid(getString(cursor, "extra_rid"));
            group.setCrid(getInteger(cursor, "crid"));
            group.setType(getInteger(cursor, "type"));
            group.setName(getString(cursor, "name"));
            return group;
        } finally {
            cursor.close();
        }
    }

    // ---------------- 会话置顶/免打扰 ----------------

    /**
     * 没有保存过时返回默认状态（不置顶、不免打扰），不会返回 null
     */
    public synchronized ConversationStatus getConversationStatus(String account) {
        ConversationStatus status = new ConversationStatus();
        status.setAccount(account);
        // The status is built before the query, so an unknown account still returns it with the
        // account set.
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_CONVERSATION, null, "account = ?",
                new String[]{String.valueOf(account)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                status.setStick(getInteger(cursor, "stick"));
                status.setMask(getInteger(cursor, "mask"));
            }
        } finally {
            cursor.close();
        }
        return status;
    }

    public synchronized void saveConversationStatus(ConversationStatus status) {
        ContentValues values = new ContentValues();
        values.put("account", status.getAccount());
        values.put("stick", status.getStick());
        values.put("mask", status.getMask());
        // replace keys on account, so saving again updates the pin and mute flags in place.
        dbHelper.getWritableDatabase().replace(TABLE_CONVERSATION, null, values);
    }

    // ---------------- 推送消息未读数 ----------------

    /**
     * 每种类型保存最后一条推送及其未读数
     */
    public synchronized void savePushMessage(MessageBody body) {
        // type is the primary key, so each type keeps one row. A new push of that type overwrites
        // push_type and count with the body's values rather than adding to the count.
        ContentValues values = new ContentValues();
        values.put("type", body.getType());
        values.put("push_type", body.getPushType());
        values.put("count", body.getCount());
        dbHelper.getWritableDatabase().replace(TABLE_PUSH_MESSAGE, null, values);
    }

    public synchronized int getPushMsgUnreadCountByType(int type) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_PUSH_MESSAGE, new String[]{"count"}, "type = ?",
                new String[]{String.valueOf(type)}, null, null, null);
        try {
            // A type that was never pushed reads as 0 unread.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized void clearPushMsgUnreadCountByType(int type) {
        ContentValues values = new ContentValues();
        values.put("count", 0);
        // update only touches an existing row. For a type with no row, nothing is written and the
        // count still reads 0.
        dbHelper.getWritableDatabase().update(TABLE_PUSH_MESSAGE, values, "type = ?", new String[]{String.valueOf(type)});
    }

    // ---------------- 城市 ----------------

    /**
     * 城市表为空时从 res/raw/city.csv 导入，每行：id,父id,名称,全称（省的父id为1）
     */
    public synchronized void initCity() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A non-empty table means the import already happened. A failed import is rolled back and
        // leaves the table empty, so the next call tries again.
        if (DatabaseUtils.queryNumEntries(db, TABLE_CITY) > 0) {
            return;
        }
        BufferedReader reader = null;
        db.beginTransaction();
        try {
            reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.city), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line needs at least four comma-separated fields; "2,1,Name,Full name"
                // stores id 2 under pid 1, as a province. A malformed line throws an unchecked
                // exception that is not caught here. The finally block still ends the transaction
                // without success, so nothing is kept.
                if (line.trim().isEmpty()) {
                    continue;
                }
                String[] fields = line.split(",");
                ContentValues values = new ContentValues();
                values.put("id", Integer.parseInt(fields[0].trim()));
                values.put("pid", Integer.parseInt(fields[1].trim()));
                values.put("name", fields[2].trim());
                values.put("allname", fields[3].trim());
                // This uses insert, not replace. A duplicate id makes insert return -1 and drops
                // that line, keeping the first one.
                db.insert(TABLE_CITY, null, values);
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            // An I/O error is only logged. setTransactionSuccessful was skipped, so the partial
            // import is rolled back.
            Log.e(TAG, "initCity", e);
        } finally {
            db.endTransaction();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, "initCity", e);
                }
            }
        }
    }

    /**
     * 父id为1时是省份列表
     */
    public synchronized List<CityBean> getCityByParentId(int parentId) {
        List<CityBean> list = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_CITY, null, "pid = ?",
                new String[]{String.valueOf(parentId)}, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                CityBean city = new CityBean();
                city.setId(getInteger(cursor, "id"));
                city.setName(getString(cursor, "name"));
                city.setAllname(getString(cursor, "allname"));
                list.add(city);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static String getString(Cursor cursor, String column) {
        // getColumnIndex returns -1 for an absent column. Every caller passes a column defined in
        // the schema below.
        return cursor.getString(cursor.getColumnIndex(column));
    }

    private static Integer getInteger(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Returns null for SQL NULL rather than 0, so an unset role, type or flag stays
        // distinguishable from zero.
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs once, when the database file is first created. Each table's primary key is the
         * column its matching replace call overwrites on.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_CONTACT + " (imaccount TEXT PRIMARY KEY, id INTEGER, name TEXT, "
                    + "username TEXT, compressimg TEXT, headimg TEXT, role INTEGER, type INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_GROUP + " (extra_rid TEXT PRIMARY KEY, crid INTEGER, type INTEGER, "
                    + "name TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_CONVERSATION + " (account TEXT PRIMARY KEY, stick INTEGER, "
                    + "mask INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_PUSH_MESSAGE + " (type INTEGER PRIMARY KEY, push_type INTEGER, "
                    + "count INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_CITY + " (id INTEGER PRIMARY KEY, pid INTEGER, name TEXT, "
                    + "allname TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
