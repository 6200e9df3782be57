package com.nhn.android.nativecode.dump;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * @brief Dump 파일 역할을 하는 객체
 */
@SuppressWarnings("unused")
public class DumpFile
{
	@NonNull
	private String mFileName;

	@Nullable
	private String mContents;

	/**
	 * contents is null when the file could not be read. DumpFileStorage fills it with the file's
	 * raw bytes as Base64 text.
	 */
	public DumpFile(@NonNull String fileName, @Nullable String contents)
	{
		this.mFileName = fileName;
		this.mContents = contents;
	}

	@Nullable
	public String getContents()
	{
		return mContents;
	}

	@NonNull
	public String getFileName()
	{
		return mFileName;
	}
}
