package com.nhn.android.nativecode.dump;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * @brief 스토리지 인터페이스
 */
public interface DumpStorage
{
	/**
	 * 덤프 파일을 삭제한다.
	 */
	void delete(@NonNull String fileName);

	/**
	 * 덤프 파일들을 삭제한다.
	 */
	void delete(@NonNull List<DumpFile> dumpFileList);

	/**
	 * 모든 덤프 파일을 삭제한다.
	 */
	void deleteAll();

	/**
	 * Returns an entry for every stored dump file, never null. An entry's contents may be null.
	 */
	@NonNull
	List<DumpFile> read();

	/**
	 * 저장된 파일 개수를 반환한다.
	 */
	int size();
}
