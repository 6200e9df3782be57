/*
 * Drives DumpFileStorage over a directory in the app cache. Constructing the storage creates the
 * directory. read returns only files ending in .dmp, in any letter case, with their bytes as
 * unwrapped Base64, and size counts the same files. delete removes the named files, and deleteAll
 * empties the store.
 */
package com.nhn.android.nativecode.dump;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DumpFileStorageTest {
    @Test
    public void readsDeletesAndCountsDumpFiles() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dumps");
        DumpFileStorage storage = new DumpFileStorage(dir.getPath());
        assertTrue(dir.isDirectory());
        Files.write(new File(dir, "one.dmp").toPath(), new byte[] {1, 2, 3});
        // The upper-case extension shows that the match ignores case; notes.txt shows that other
        // files are skipped.
        Files.write(new File(dir, "TWO.DMP").toPath(), new byte[] {4});
        Files.write(new File(dir, "notes.txt").toPath(), new byte[] {5});

        List<DumpFile> dumps = storage.read();
        Map<String, String> contents = new HashMap<>();
        for (DumpFile dump : dumps) {
            contents.put(dump.getFileName(), dump.getContents());
        }
        // Keys are file names, so two entries means exactly the two .dmp files were read, with
        // notes.txt left out.
        assertEquals(2, contents.size());
        assertEquals(Base64.encodeToString(new byte[] {1, 2, 3}, Base64.NO_WRAP), contents.get("one.dmp"));
        assertEquals(Base64.encodeToString(new byte[] {4}, Base64.NO_WRAP), contents.get("TWO.DMP"));
        assertEquals(2, storage.size());

        // Only the file name picks the file to delete, so the contents can be null.
        storage.delete(Collections.singletonList(new DumpFile("one.dmp", null)));
        assertEquals(1, storage.read().size());
        storage.deleteAll();
        assertEquals(0, storage.read().size());
        assertEquals(0, storage.size());
    }
}
