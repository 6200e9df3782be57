/*
 * Takes a one-time snapshot of the files in a directory, optionally narrowed by a FilenameFilter,
 * wraps each as a LogFile and sorts them by name; later changes to the directory are not seen.
 * With only get and size overridden from AbstractList, add, set and remove throw
 * UnsupportedOperationException.
 */
package com.nhn.android.nativecode.logger.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FilenameFilter;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class LogFileList extends AbstractList<LogFile> {

    private final List<LogFile> mFileList = new ArrayList<>();

    LogFileList(@NonNull String dir) {
        this(new File(dir));
    }

    private LogFileList(@NonNull File dir) {
        this(dir, null);
    }

    LogFileList(@NonNull String dir, @Nullable FilenameFilter filter) {
        this(new File(dir), filter);
    }

    LogFileList(@NonNull File dir, @Nullable FilenameFilter filter) {
        readFileListFrom(dir, filter);
        sortFileList();
    }

    private void readFileListFrom(@NonNull File dir, @Nullable FilenameFilter filter) {
        // A directory that is missing, is a plain file or cannot be read yields an empty list
        // rather than an error.
        if (dir.exists() && dir.isDirectory() && dir.canRead()) {
            File[] files;
            if (filter != null) {
                files = dir.listFiles(filter);
            } else {
                files = dir.listFiles();
            }

            for (File file : files) {
                mFileList.add(new LogFile(file));
            }
        }
    }

    private void sortFileList() {
        if (!isEmpty()) {
            Collections.sort(mFileList, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Compares bare names, not paths, as plain strings, so "log10" sorts before
                    // "log9".
                    return a.getName().compareTo(b.getName());
                }
            });
        }
    }


    @Override
    public LogFile get(int index) {
        return mFileList.get(index);
    }

    @Override
    public int size() {
        return mFileList.size();
    }

}
