package com.nhn.android.nativecode.logger.storage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nhn.android.nativecode.logger.LogData;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Keeps on disk the logs of one app key that could not be sent, under the app's files dir. The
 * logs saved by this storage go to one file of its own; the files that were there when it was made
 * are the ones to send again, oldest first.
 */
public class LogStorage {
    private static final String LOGS_DIR = "logs";

    @NonNull
    private final File mDir;

    @NonNull
    private final LogFileSortedDeque mKeptFiles;

    @Nullable
    private LogFile mSaveFile;

    /**
     * Files go in files/logs/<app key>. The list of kept files is taken only once, here.
     */
    public LogStorage(@NonNull Context context, @NonNull String appKey) {
        mDir = new File(new File(context.getFilesDir(), LOGS_DIR), appKey);
        mDir.mkdirs();
        mKeptFiles = new LogFileSortedDeque(new LogFileList(mDir, null));
    }

    /**
     * save and pollKeptFile share this object's state, and saves come from send failure callbacks,
     * so both are synchronized.
     */
    public synchronized void save(@NonNull LogData logData) throws IOException {
        if (mSaveFile == null) {
            // The first save makes the file, named by the current time in milliseconds. Every
            // later save of this storage goes to that same file.
            mSaveFile = new LogFile(new File(mDir, String.valueOf(System.currentTimeMillis())));
        }

        mSaveFile.writeLogs(Collections.singletonList(logData), true);
    }

    /**
     * Takes the oldest of the files kept before this storage was made; null when none is left.
     */
    @Nullable
    public synchronized File pollKeptFile() {
        return mKeptFiles.poll();
    }

    @NonNull
    public static List<LogData> readLogs(@NonNull File keptFile) throws IOException, ClassNotFoundException {
        // A File that is not a LogFile throws ClassCastException.
        return ((LogFile) keptFile).readLogs();
    }
}
