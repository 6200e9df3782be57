/*
 * Represents one log record. Builder collects a type, level, message, transaction id and optional
 * user fields, with defaults of type CRASH, level FATAL, an empty message and a random transaction
 * id. build hands these values to the private constructor. The core values are stored in a map
 * keyed by LogField names, and the creation time is stamped when the entry is constructed. User
 * fields live in a separate map that is created on first use. toString renders both as indented
 * JSON, with the user fields nested under "userFields".
 */
package com.nhn.android.nativecode.crash;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nhn.android.nativecode.logger.LogLevel;
import com.nhn.android.nativecode.util.Json;
import com.nhn.android.nativecode.util.Validate;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry {
	
	public static final class Builder {
		
		private String mLogType;
		private LogLevel mLogLevel;
		private String mLogMessage;
		private String mTransactionId;
		
		private Map<String, Object> mUserField;
		
		/**
		 * Setters ignore null input, and for type and transaction id also empty input, so these
		 * defaults cannot be cleared through them and build's checks pass.
		 */
		private Builder() {
			mLogType = "CRASH";
			mLogLevel = LogLevel.FATAL;
			mLogMessage = "";
			mUserField = null;
			mTransactionId = UUID.randomUUID().toString();
		}
		
		public LogEntry build() {
			 
			Validate.notNullOrEmpty(mLogType, "Log type cannot be null or empty.");
			Validate.notNull(mLogLevel, "Log level cannot be null.");
			Validate.notNull(mLogMessage, "Log message cannot be null.");
			Validate.notNullOrEmpty(mTransactionId, "Log transaction id cannot be null or empty.");
			
			return new LogEntry(this);
		}
	
		public Builder setLogLevel(LogLevel logLevel) {
			if (logLevel != null) {
				mLogLevel = logLevel;
			}
	
			return this;
		}
		
		public Builder setLogMessage(String logMessage) {
			if (logMessage != null) {
				mLogMessage = logMessage;
			}
			return this;
		}
		
		public Builder setLogType(String logType) {
			if (logType != null && !logType.isEmpty()) {
				mLogType = logType;
			}
	
			return this;
		}
		
		public Builder setTransactionId(String transactionId) {
			if (transactionId != null && !transactionId.isEmpty()) {
				mTransactionId = transactionId;
			}
	
			return this;
		}

		/**
		 * A null key or value is skipped; the map is created only on the first real entry, so an
		 * entry with no user fields keeps null.
		 */
		public Builder setUserField(String key, Object value) {
	
			if (key != null && value != null) {

				if (mUserField == null) {
					mUserField = new HashMap<String, Object>();
				}

				mUserField.put(key, value);
			}
	
			return this;
		}
		
		public Builder setUserFields(Map<String, Object> userFields) {
	
			if (userFields != null && !userFields.isEmpty()) {

				if (mUserField == null) {
					mUserField = new HashMap<String, Object>();
				}
				
				// putAll overwrites keys that already exist, so later values win.
				mUserField.putAll(userFields);
			}
	
			return this;
		}
	}
	
	private final @NonNull Map<String, Object> mData;
	private @Nullable Map<String, Object> mUserField;
	
	private LogEntry(@NonNull Builder builder) {
		super();
		
		mData = new HashMap<String, Object>();
		
		mData.put(LogField.LOG_TYPE, builder.mLogType);
		// The level is stored as its enum name; getLogLevel turns it back with valueOf.
		mData.put(LogField.LOG_LEVEL, builder.mLogLevel.name());
		mData.put(LogField.LOG_MESSAGE, builder.mLogMessage);
		// Stored as a boxed Long taken from the wall clock when the entry is constructed;
		// getCreateTime depends on this type.
		mData.put(LogField.LOG_CREATE_TIME, System.currentTimeMillis());
		mData.put(LogField.LOG_TRANSACTION_ID, builder.mTransactionId);
		
		// This is the builder's map object itself, not a copy.
		mUserField = builder.mUserField;
	}
	
	protected LogEntry(@NonNull LogEntry entry) {
		super();
		
		// Both maps are copied shallowly: the copy can add or remove keys on its own, but the
		// value objects are shared.
		mData = new HashMap<String, Object>(entry.mData);
		
		if (entry.mUserField != null) {
			mUserField = new HashMap<String, Object>(entry.mUserField);
		}
	}
	
	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * Returns the live map, so changes made by callers show up in this entry.
	 */
	Map<String, Object> getAllData() {
		return mData;
	}
	
	public long getCreateTime() {
		// The cast assumes the value is still a Long; a setData call that puts another type under
		// this key breaks it.
		return (Long) mData.get(LogField.LOG_CREATE_TIME);
	}
	
	Object getData(@NonNull String key) {
		return mData.get(key);
	}
	
	public @NonNull LogLevel getLogLevel() {
		return LogLevel.valueOf((String)mData.get(LogField.LOG_LEVEL));
	} 

	public @Nullable String getLogMessage() {
		return (String) mData.get(LogField.LOG_MESSAGE);
	}
	
	public @Nullable String getLogType() {
		return (String) mData.get(LogField.LOG_TYPE);
	}
	
	public @Nullable String getTransactionId() {
		return (String) mData.get(LogField.LOG_TRANSACTION_ID);
	}

	public @Nullable Object getUserField(String key) {
		// A null key returns null without querying the map.
		return (mUserField != null && key != null) ? mUserField.get(key) : null;
	}
	
	public @Nullable Map<String, Object> getUserFields() {
		return mUserField;
	}
	
	protected void setData(@NonNull String key, @Nullable Object value) {
		mData.put(key, value);
	}
	
	public void setUserField(String key, Object value) {
		
		if (key != null && value != null) {
			
			if (mUserField == null) {
				mUserField = new HashMap<String, Object>();
			}
			
			mUserField.put(key, value);
		}
	}

	public void setUserFields(Map<String, Object> userFields) {
		
		if (userFields != null && !userFields.isEmpty()) {
			
			if (mUserField == null) {
				mUserField = new HashMap<String, Object>();
			}
			
			mUserField.putAll(userFields);
		}
	}
	
	@Override
	public String toString() {

		JSONObject jUserFields = null;
		String sLog = null;
		
		try {

			// putOpt skips a null value, so an entry with no user fields has no "userFields" key
			// at all.
			jUserFields = (mUserField != null) ? new Json(mUserField).toJsonObject() : null;

			sLog = new JSONObject(mData)
					.putOpt("userFields", jUserFields)
					.toString(2);

		} catch (JSONException e) {
			e.printStackTrace();

			// If conversion fails, the default Object.toString output is returned instead of JSON.
			sLog = super.toString();
		}
		
		return sLog;
	}
}
