package storage;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import database.Database;

import sqlite.SqlQuery;

public class SqliteCursorUtil {

    /**
     * Helper method to execute query and, when the cursor window cannot hold all rows, copy
     * contents from the returned cursor into a new instance of Cursor (by means of MatrixCursor).
     *
     * @param db             database query is being executed on
     * @param sqLiteQuery    query to be executed on database
     * @param supportQuery   {@code true} to allow copying the result into a new cursor or
     *                       {@code false} otherwise.
     * @param signal         cancellation signal; not passed on to the query.
     *
     * @return the query's cursor, or a copy of its content.
     */
    public static Cursor queryAndCopy(final Database db, final SqlQuery sqLiteQuery,
            final boolean supportQuery, final CancellationSignal signal) {

        Cursor cursor;
        AbstractWindowedCursor windowedCursor;
        Cursor query;
        int count;
        MatrixCursor matrixCursor;
        Object[] objArr;
        int i;

        cursor = db.query(sqLiteQuery, null);
        // Copying is considered only when allowed and the cursor is window-backed; otherwise the
        // cursor is returned as is.
        if (supportQuery && cursor instanceof AbstractWindowedCursor) {
            windowedCursor = (AbstractWindowedCursor) cursor;
            count = windowedCursor.getCount();
            // Copies only when the current window holds fewer rows than the result, e.g. 5000 rows
            // with a 1200-row window; with no window the count is compared with itself and nothing
            // is copied.
            if ((windowedCursor.hasWindow() ? windowedCursor.getWindow().getNumRows() : count) < count) {
                try {
                    // Capacity is sized to the full row count.
                    matrixCursor = new MatrixCursor(windowedCursor.getColumnNames(), windowedCursor.getCount());
                    // Expects a fresh cursor positioned before the first row, so every row is
                    // visited once as later windows fill.
                    while (windowedCursor.moveToNext()) {
                        objArr = new Object[windowedCursor.getColumnCount()];
                        i = 0;
                        while (i < windowedCursor.getColumnCount()) {
                            switch (windowedCursor.getType(i)) {
                                case Cursor.FIELD_TYPE_NULL:
                                    objArr[i] = null;
                                    break;
                                case Cursor.FIELD_TYPE_INTEGER:
                                    objArr[i] = windowedCursor.getLong(i);
                                    break;
                                case Cursor.FIELD_TYPE_FLOAT:
                                    objArr[i] = windowedCursor.getDouble(i);
                                    break;
                                case Cursor.FIELD_TYPE_STRING:
                                    objArr[i] = windowedCursor.getString(i);
                                    break;
                                case Cursor.FIELD_TYPE_BLOB:
                                    objArr[i] = windowedCursor.getBlob(i);
                                    break;
                                default:
                                    // A type outside the five SQLite storage classes aborts the
                                    // copy; the finally block still closes the source.
                                    throw new IllegalStateException();
                            }
                            i++;
                        }
                        matrixCursor.addRow(objArr);
                    }
                    query = matrixCursor;
                    return query;
                } finally {
                    // The source is closed on success and failure alike; in this branch callers
                    // only ever receive the copy.
                    windowedCursor.close();
                }
            }
        }
        query = cursor;

        return query;
    }

    /**
     * Reads the user version number out of the database header from the given file.
     *
     * @param databaseFile the database file.
     * @return the database version
     * @throws IOException if something goes wrong reading the file, such as bad database header or
     *     missing permissions.
     */
    public static int readDatabaseVersion(final File databaseFile) throws IOException {

        final int userVersion;
        FileChannel channel = null;
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        try {
            channel = new FileInputStream(databaseFile).getChannel();
            // Shared lock on the four header bytes; a read-only stream channel allows shared but
            // not exclusive locks. The result is not checked, and closing the channel releases it.
            channel.tryLock(60, 4, true);
            // SQLite stores the user version at header offset 60 as a 4-byte big-endian integer.
            channel.position(60);
            // A file shorter than 64 bytes yields fewer than 4 bytes here.
            if(channel.read(buffer) != 4) {
                throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
            }
            // Rewind to read from the start; ByteBuffer's default big-endian order matches the
            // header.
            buffer.rewind();
            userVersion = buffer.getInt();

            return userVersion;
        } finally {
            if (channel != null) {
                channel.close();
            }
        }
    }
}
