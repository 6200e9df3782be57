/*
 * Stores LogData records in the named file as one Java serialization stream and keeps an in-memory
 * copy of them. readLogs deserializes the file once and then serves the cached list; writeLogs
 * either replaces both file and cache or appends to both. Appends go through
 * AppendableObjectOutputStream, so a file written in several appends still reads back as one
 * stream in write order.
 */
package com.nhn.android.nativecode.logger.storage;

import android.support.annotation.NonNull;

import com.nhn.android.nativecode.logger.LogData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends File, so equality and ordering come from the path alone; the cache plays no part, and
 * two LogFile objects for one path keep separate caches.
 */
class LogFile extends File {

    private static final long serialVersionUID = -1033177139928554816L;

    /**
     * Null until the first read or truncating write. Once it is set, readLogs never rereads the file.
     */
    private List<LogData> mCachedLogs;

    LogFile(@NonNull String path) {
        super(path);
    }

    LogFile(@NonNull File file) {
        // Uses the absolute path, so a relative File becomes absolute here.
        super(file.getAbsolutePath());
    }

    @NonNull
    private List<LogData> readLogsFromFile() throws IOException, ClassNotFoundException {
        BufferedInputStream bufferedInputStream = null;
        ObjectInputStream objectInputStream = null;
        FileInputStream fileInputStream = null;

        List<LogData> logs = new ArrayList<>();

        try {
            fileInputStream = new FileInputStream(this);
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            // The stream header is read here, outside the EOF catch, so an empty file fails with
            // EOFException; a missing file fails earlier with FileNotFoundException.
            objectInputStream = new ObjectInputStream(bufferedInputStream);

            try {
                // The stream holds no count, so reading stops only when EOFException is thrown; an
                // object of another type stops it with ClassCastException.
                while (true) {
                    Object object = objectInputStream.readObject();
                    logs.add((LogData) object);
                }
            } catch (EOFException e) {
                // end of the stored objects
            }

        } finally {
            // Close failures are printed rather than thrown, so they never replace the read result
            // or an exception already in flight.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return logs;
    }

    private void writeLogsToFile(@NonNull List<LogData> logs, boolean append) throws IOException {
        ObjectOutputStream objectOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            // Appending needs an existing header to follow; for a missing file the truncating
            // branch runs instead and writes a full header, even when append is true.
            if (exists() && append) {
                fileOutputStream = new FileOutputStream(this, true);
                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                objectOutputStream = new AppendableObjectOutputStream(bufferedOutputStream);

            } else {
                fileOutputStream = new FileOutputStream(this, false);
                bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                objectOutputStream = new ObjectOutputStream(bufferedOutputStream);
            }

            for (LogData logData : logs) {
                objectOutputStream.writeObject(logData);
            }

        } finally {
            // Closing flushes the buffered bytes to the file.
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @NonNull
    List<LogData> readLogs() throws IOException, ClassNotFoundException {
        // After the first call the same list object is returned each time, so changes a caller
        // makes to it alter the cache.
        return mCachedLogs != null ?
                mCachedLogs : (mCachedLogs = readLogsFromFile());
    }

    void writeLogs(@NonNull List<LogData> logs, boolean append) throws IOException {
        writeLogsToFile(logs, append);

        // Runs only after the file write succeeds. If writeLogsToFile throws, the cache is
        // unchanged. A truncating write replaces the cache; an append before any read leaves it
        // unset, so that readLogs loads the logs already in the file too.
        if (!append) {
            // Copies the list so that later changes to the caller's list do not reach the cache.
            mCachedLogs = new ArrayList<>(logs);
        } else if (mCachedLogs != null) {
            mCachedLogs.addAll(logs);
        }
    }

}
