/*
 * Contract for a sink that accepts LogEntry records and lets the user id be set and read.
 */
package com.nhn.android.nativecode.crash;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface Logger {
	
	public void log(@NonNull LogEntry logEntry);
	
	public void setUserId(@NonNull String userId);
	@Nullable
	public String getUserId();
}
