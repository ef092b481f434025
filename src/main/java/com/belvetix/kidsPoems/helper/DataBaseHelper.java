/*
 * Manages a prebuilt SQLite file shipped in the app's assets. createDatabase copies it into the
 * app's database folder when no file exists there, and the remaining methods read and update the
 * valentine table's id, title, description and isfavourite columns. Most methods open a connection
 * by file path, store it in the static db field, and close it when finished; the next and previous
 * lookups use SQLiteOpenHelper's own readable database instead. Call createDatabase before any
 * query, because OPEN_READWRITE without a create flag fails when the file is missing. Favourites
 * are stored as the text "1" or "0".
 */
package com.belvetix.kidsPoems.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvetix.kidsPoems.interfaces.Extras;
import com.belvetix.kidsPoems.models.ItemDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataBaseHelper extends SQLiteOpenHelper {
    // The Android's default system path of your application database.
    public static final String DATABASE_NAME = "recipe.db";
    /**
     * This fixed path is used only by getCount and db_delete; the other methods ask the Context
     * for the path with getDatabasePath.
     */
    public static final String DATABASE_PATH = "/data/data/com.belvetix.kidsPoems/databases/";


    /**
     * SQLiteOpenHelper compares this number with the version stored in the file, and a higher
     * number here runs onUpgrade on the next getReadableDatabase call.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String _ID = "valentineid";
    public static final String TITLE = "valentinetitle";
    public static final String DESCRIPTION = "valentinedesc";
    public static final String ISFAVOURITE = "isfavourite";
    public static final String TABLE_NAME = "valentine";
    /**
     * Because the field is static, every helper instance shares it, including the one each adapter
     * row creates. It holds whichever connection was opened most recently.
     */
    private static SQLiteDatabase db;
    private Context mContext;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * The schema and rows come from the copied asset file, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


    }


    /**
     * If no file exists yet, getReadableDatabase makes the framework create the databases folder
     * and an empty file. close then releases that file, and copyDataBase overwrites it with the
     * asset. A copy failure is rethrown as an Error, which stops the app unless the caller catches
     * it.
     */
    public void createDatabase() {
        if (checkDataBase()) {
            //do nothing - database already exist
        } else {
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }

        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     *
     * @return true if it exists, false if it doesn't.
     */
    private boolean checkDataBase() {

        boolean dbExist = false;
        try {
            String myPath = mContext.getDatabasePath(DATABASE_NAME).getPath();

            File f = new File(myPath);
            // Only the file's presence is checked; its size and tables are not examined.
            if (f.exists()) {
                // check in folder
                dbExist = true;
            } else {
                dbExist = false;
            }

        } catch (SQLiteException e) {

        }
        return dbExist;
    }


    /**
     * This method copies your database from the local assets-folder to the just created empty database in the
     * system folder.
     */
    public void copyDataBase() throws IOException {

        // Path to the just created empty database
        String outFileName = mContext.getDatabasePath(DATABASE_NAME).getPath();
        // FileOutputStream truncates the empty file that createDatabase just made before the asset
        // bytes are written.
        OutputStream myOutput = new FileOutputStream(outFileName);
        // Open your local db as the input stream
        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];


        int length;
        // read returns -1 at end of stream, which also ends the loop. A 2500-byte asset, for
        // example, is written as 1024, 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + "beer_recipes");
        onCreate(db);
    }

    /**
     * Counts rows by reading the size of a full-table cursor. If the open or the query throws, the
     * error is printed and 0 is returned.
     */
    public int getCount() {
        int count = 0;

        try {

            String myPath = DATABASE_PATH + DATABASE_NAME;
            db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            String countQuery = "SELECT * FROM " + TABLE_NAME;

            Cursor cursor = db.rawQuery(countQuery, null);
            count = cursor.getCount();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return count;
    }


    /**
     * Prints the message only when a file existed at the fixed path.
     */
    public void db_delete() {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public void openDatabase() throws SQLException {
        String dbPath = mContext.getDatabasePath(DATABASE_NAME).getPath();
        db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    /**
     * Closes the shared static connection, then the helper's own connection through super.close.
     */
    public synchronized void closeDataBase() throws SQLException {
        if (db != null)
            db.close();
        super.close();

    }


    // retriving all records
    public ArrayList<ItemDetails> getAllRecords() {
        ArrayList<ItemDetails> arrModel = null;

        String myPath = mContext.getDatabasePath(DATABASE_NAME).getPath();
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);


        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);

        ItemDetails model;
        // An empty table gives an empty list, never null.
        arrModel = new ArrayList<ItemDetails>();

        if (c.getCount() != 0) {

            if (c.moveToFirst()) {
                // The do-while reads the row moveToFirst landed on before moveToNext advances.
                do {
                    model = new ItemDetails();
                    model.setId(c.getString(c.getColumnIndex(_ID)));
                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
                    // Any stored value other than the text "0" reads as a favourite. A NULL column
                    // would make equals throw a NullPointerException.
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));

                    arrModel.add(model);
                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();

        return arrModel;
    }


    /**
     * favourite is a boxed Boolean, so a null argument throws when it is unboxed. An id that
     * matches no row updates nothing, and no error is raised.
     */
    public void updateFavourite(String id, Boolean favourite) {
        System.out.println("update id:" + id + "\t Val:" + favourite);

        String myPath = mContext.getDatabasePath(DATABASE_NAME).getPath();
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues cv = new ContentValues();
        if (favourite) {
            cv.put(DataBaseHelper.ISFAVOURITE, "1");
        } else {
            cv.put(DataBaseHelper.ISFAVOURITE, "0");
        }
        // The id is bound as a ? parameter rather than joined into the SQL text.
        db.update(TABLE_NAME, cv, _ID + " = ?", new String[]{id});
        db.close();
    }


    // retriving records using id
    public ItemDetails getRecordUsingid(String id) {


        String myPath = mContext.getDatabasePath(DATABASE_NAME).getPath();
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        // Always returns a new ItemDetails: if no row matches, its fields stay unset rather than
        // the result being null, and if several match, the last one read wins.
        Cursor c = db.query(TABLE_NAME, null, _ID + " = ?", new String[]{id}, null, null, null);
        ItemDetails model;
        model = new ItemDetails();

        if (c.getCount() != 0) {

            if (c.moveToFirst()) {
                do {
                    model.setId(c.getString(c.getColumnIndex(_ID)));
                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));
                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();

        return model;
    }

    // retriving favourite records
    public ArrayList<ItemDetails> getAllFavouritesRecords() {
        ArrayList<ItemDetails> arrModel = null;
        String myPath = mContext.getDatabasePath(DATABASE_NAME).getPath();
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        // Only rows whose isfavourite equals the text "1" are selected here.
        Cursor c = db.query(TABLE_NAME, null, ISFAVOURITE + " =? ", new String[]{"1"}, null, null, null);

        ItemDetails model;
        arrModel = new ArrayList<ItemDetails>();

        if (c.getCount() != 0) {

            if (c.moveToFirst()) {
                do {
                    model = new ItemDetails();
                    model.setId(c.getString(c.getColumnIndex(_ID)));
                    model.setTitle(c.getString(c.getColumnIndex(TITLE)));
                    model.setDescription(c.getString(c.getColumnIndex(DESCRIPTION)));
                    model.setFavorite(!c.getString(c.getColumnIndex(ISFAVOURITE)).equals("0"));

                    arrModel.add(model);
                } while (c.moveToNext());
            }
        }
        c.close();
        db.close();

        return arrModel;
    }


    public int getNextItemId(int selectionType, int currentItemId) {
        // currentItemId is an int joined into the SQL. Only the first row of the result is used,
        // and 0 is returned when no id follows.
        String selectNextId = "SELECT valentineid FROM valentine WHERE valentineid > " + currentItemId;
        if (selectionType == Extras.FAVOURITE_LIST) {
            selectNextId = "SELECT valentineid FROM valentine where isfavourite = 1 and valentineid > " + currentItemId;
        }
        System.out.println("cId:" + currentItemId + "\t Sid:" + selectNextId);
        // Only the cursor is closed here; the readable database stays owned by the helper until
        // close or closeDataBase is called.
        Cursor cursor = getReadableDatabase().rawQuery(selectNextId, null);

        int itemId = 0;
        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();
            // The id column is read as text and parsed, so a non-numeric id throws
            // NumberFormatException.
            itemId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
        }
        cursor.close();

        return itemId;
    }


    public int getPrevItemId(int selectionType, int currentItemId) {

        // Sorting descending makes the first row the nearest smaller id. For example, with ids 3,
        // 5 and 8, current 5 gives 3, and current 3 gives no row, so 0 is returned.
        String selectPrevId = "SELECT valentineid FROM valentine where valentineid < " + currentItemId + " order by valentineid desc";

        if (selectionType == Extras.FAVOURITE_LIST) {
            selectPrevId = "SELECT valentineid FROM valentine where isfavourite = 1 and valentineid < " + currentItemId + " order by valentineid desc";
        }

        Cursor  cursor = getReadableDatabase().rawQuery(selectPrevId, null);
        int itemId = 0;
        if (cursor != null && cursor.getCount()>0) {
            cursor.moveToFirst();
            itemId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
        }
        cursor.close();

        return itemId;
    }

}
