/*
 * Keeps card messages in an SQLite table of auto-numbered rows, each holding a text and a time
 * stamp. One shared helper is created lazily against the application context. saveCardMsg appends
 * a row, and clearCardMsgs empties the table.
 */
package com.qualerix.mobile.lib.xbase.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualerix.mobile.lib.xbase.XBaseManager;

/**
 * Stores the card messages the devices send (text and time stamp) in "xbase_card.db".
 */
public final class CardMsgDbHelper extends SQLiteOpenHelper {
    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built helper
     * to other threads.
     */
    private static volatile CardMsgDbHelper instance;

    private CardMsgDbHelper() {
        super(XBaseManager.getInstance().getApplication(), "xbase_card.db", null, 1);
    }

    public static CardMsgDbHelper getInstance() {
        if (instance == null) {
            synchronized (CardMsgDbHelper.class) {
                if (instance == null) {
                    instance = new CardMsgDbHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE card_msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_txt TEXT, msg_stamp INTEGER)");
    }

    /**
     * Version 1 is the only schema; onUpgrade changes nothing, so raising the version leaves the
     * existing table exactly as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveCardMsg(String msgTxt, Long msgStamp) {
        ContentValues values = new ContentValues();
        values.put("msg_txt", msgTxt);
        values.put("msg_stamp", msgStamp);
        getWritableDatabase().insert("card_msg", null, values);
    }

    public void clearCardMsgs() {
        getWritableDatabase().delete("card_msg", null, null);
    }
}
