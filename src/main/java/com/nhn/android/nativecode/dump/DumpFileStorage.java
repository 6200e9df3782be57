package com.nhn.android.nativecode.dump;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.nhn.android.nativecode.NhnLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @brief 파일(Dump 파일) 스토리지
 */
public class DumpFileStorage implements DumpStorage
{
	private static final String TAG = "DumpFileStorage";

	private static final String DUMP_FILE_EXTENSION = ".dmp";

	/**
	 * The match ignores case, so a file ending in ".DMP" is also treated as a dump file.
	 */
	private static final FilenameFilter DUMP_FILE_FILTER = new FilenameFilter()
	{
		@Override
		public boolean accept(File dir, String filename)
		{
			return filename.toLowerCase().endsWith(DUMP_FILE_EXTENSION);
		}
	};

	@NonNull
	private File mDir;

	/**
	 * If mkdirs fails, the failure is only logged. Later listings then return null, and the
	 * storage behaves as empty.
	 */
	public DumpFileStorage(@NonNull String path)
	{
		this.mDir = new File(path);
		if (!this.mDir.exists())
		{
			// 폴더 생성
			boolean result = mDir.mkdirs();
			if (!result)
			{
				NhnLog.e(TAG, "Failed to create log storage directory.");
			}
			else
			{
				NhnLog.i(TAG, "Success to create log storage directory.");
				this.mDir = new File(path);    // 다시 할당
			}
		}
	}

	@Nullable
	private byte[] readByteFromFile(@NonNull File file) throws IOException
	{
		byte[] bytes = null;

		if (file.exists() || file.canRead())
		{
			bytes = new byte[(int)file.length()];
			FileInputStream fis = null;
			try
			{
				fis = new FileInputStream(file);
				fis.read(bytes);
			}
			finally
			{
				if (fis != null)
				{
					try
					{
						fis.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}

		return bytes;
	}

	/**
	 * Returns the whole file as Base64 without line breaks. For example, 3 bytes become 4
	 * characters.
	 */
	@Nullable
	private String readFile(@NonNull File file) throws IOException
	{
		String contents = null;

		if (file.exists() || file.canRead())
		{
			byte[] contentsBytes = readByteFromFile(file);
			if (contentsBytes != null)
			{
				contents = Base64.encodeToString(contentsBytes, Base64.NO_WRAP);
			}
		}

		return contents;
	}

	/**
	 * Returns null when dir is not a directory or cannot be listed. Every caller treats null as no
	 * files.
	 */
	@Nullable
	private File[] searchByFilenameFilter(@NonNull File dir, @Nullable FilenameFilter filter)
	{
		File[] result = null;

		if (filter != null)
		{
			result = dir.listFiles(filter);
		}
		else
		{
			result = dir.listFiles();
		}

		return result;
	}

	/**
	 * fileName is resolved inside the storage directory. A file that is missing is skipped without
	 * a log entry.
	 */
	@Override
	public synchronized void delete(@NonNull String fileName)
	{
		File file = new File(mDir.getAbsoluteFile() + File.separator + fileName);
		if (file.exists() || file.canRead())
		{
			if (file.delete())
			{
				NhnLog.i(TAG, "Success to delete dump file : " + fileName);
			}
			else
			{
				NhnLog.i(TAG, "Failed to delete dump file : " + fileName);
			}
		}
	}

	/**
	 * This method is not synchronized. Each single delete takes the lock separately, so other
	 * calls can run between two files.
	 */
	@Override
	public void delete(@NonNull List<DumpFile> dumpFiles)
	{
		for (DumpFile dumpFile : dumpFiles)
		{
			delete(dumpFile.getFileName());
		}
	}

	@Override
	public synchronized void deleteAll()
	{
		File[] dumpFiles = searchByFilenameFilter(mDir, DUMP_FILE_FILTER);

		if (dumpFiles != null)
		{
			for (File dumpFile : dumpFiles)
			{
				if (!dumpFile.exists() && !dumpFile.canRead())
				{
					continue;
				}

				String fileName = dumpFile.getName();
				if (dumpFile.delete())
				{
					NhnLog.i(TAG, "Success to delete dump file : " + fileName);
				}
				else
				{
					NhnLog.i(TAG, "Failed to delete dump file : " + fileName);
				}
			}
		}
	}

	/**
	 * Every matching file produces an entry, even when reading it failed; such entries carry null
	 * contents. The result is an empty list, never null.
	 */
	@Override
	@NonNull
	public List<DumpFile> read()
	{
		List<DumpFile> dumpFileList = new ArrayList<>();

		File[] dumpFiles = searchByFilenameFilter(mDir, DUMP_FILE_FILTER);

		if (dumpFiles != null)
		{
			for (File dumpFile : dumpFiles)
			{
				String dumpContents = null;
				try
				{
					dumpContents = readFile(dumpFile);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				dumpFileList.add(new DumpFile(dumpFile.getName(), dumpContents));
			}
		}

		return dumpFileList;
	}

	/**
	 * Counts only files ending in .dmp, ignoring case. Returns 0 when the directory cannot be
	 * listed.
	 */
	@Override
	public int size()
	{
		File[] dumpFiles = searchByFilenameFilter(mDir, DUMP_FILE_FILTER);
		if (dumpFiles == null)
		{
			return 0;
		}

		return dumpFiles.length;
	}
}
