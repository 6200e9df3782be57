/*
 * Lists the field names a log record uses and marks reserved ones with ReservedLogField. An empty
 * logTypes list reserves a name for every log type, and a non-empty list reserves it only for
 * those types. convertFieldName normalizes a caller's field name, then looks for a
 * case-insensitive match among LogField's annotated constants using reflection. On a match it adds
 * the prefix "reserved_". FREE_MEMORY and FREE_DISKSPACE have no annotation, so they are never
 * treated as reserved.
 */
package com.nhn.android.nativecode.crash;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nhn.android.nativecode.NhnLog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

public class LogField {
	
	/**
	 * RUNTIME retention is required because isReservedField reads this annotation through
	 * reflection.
	 */
	@Target(value={ElementType.FIELD})
	@Retention(value= RetentionPolicy.RUNTIME)
	@interface ReservedLogField {
		String[] logTypes() default {};
	}
	
	private final static String TAG = "LogField";
	
	@ReservedLogField
	public static final String LOG_TYPE = "logType";
	@ReservedLogField
	public static final String LOG_LEVEL = "logLevel";
	@ReservedLogField
	public static final String LOG_MESSAGE = "body";
	@ReservedLogField
	public static final String LOG_CREATE_TIME = "createTime";
	@ReservedLogField
	public static final String LOG_TRANSACTION_ID = "transactionID";
	@ReservedLogField
	public static final String SDK_VERSION = "SdkVersion";
	@ReservedLogField
	public static final String PLATFORM_NAME = "Platform";
	@ReservedLogField
	public static final String LOG_BULK_INDEX = "lncBulkIndex";
	@ReservedLogField
	public static final String PROJECT_KEY = "projectName";
	@ReservedLogField
	public static final String PROJECT_VERSION = "projectVersion";
	@ReservedLogField
	public static final String LOG_SEND_TIME = "sendTime";
	@ReservedLogField
	public static final String LOG_SOURCE = "logSource";
	@ReservedLogField
	public static final String LOG_VERSION = "logVersion";
	@ReservedLogField
	public static final String LAUNCHED_ID = "launchedID";
	@ReservedLogField
	public static final String DEVICE_MODEL = "DeviceModel";
	@ReservedLogField
	public static final String SESSION_ID = "SessionID";
	@ReservedLogField
	public static final String DEVICE_ID = "DeviceID";
	@ReservedLogField
	public static final String COUNTRY_CODE = "CountryCode";
	@ReservedLogField
	public static final String CARRIER_NAME = "Carrier";
	@ReservedLogField
	public static final String NETWORK_TYPE="NetworkType";
	@ReservedLogField
	public static final String USER_ID = "UserID";
	@ReservedLogField
	public static final String SINK_VERSION = "SinkVersion";

	// Crash meta data
	@ReservedLogField(logTypes={"CRASH"})
	public static final String CRASH_STYLE = "CrashStyle";
	/**
	 * These crash names are reserved only when the log type is CRASH, compared without case; with
	 * any other type, "CrashStyle" passes through unchanged.
	 */
	@ReservedLogField(logTypes={"CRASH"})
	public static final String CRASH_SYMBOL = "SymMethod";
	@ReservedLogField(logTypes={"CRASH"})
	public static final String ISSUE_ID = "lncIssueID";
	@ReservedLogField(logTypes={"CRASH"})
	public static final String SYMBOLICATION_RESULT = "SymResult";
	@ReservedLogField(logTypes={"CRASH"})
	public static final String ERROR_CODE = "errorCode";
	@ReservedLogField(logTypes={"CRASH"})
	public static final String EXCEPTION_TYPE = "ExceptionType";
	@ReservedLogField(logTypes={"CRASH"})
	public static final String LOCATION = "Location";
	
	@ReservedLogField(logTypes={"CRASH"})
	public static final String CARSH_META = "crashMeta";
	@ReservedLogField(logTypes={"CRASH"})
	public static final String CRASH_DUMP_DATA = "dmpData";
	
	public static final String FREE_MEMORY = "FreeMemory";
	public static final String FREE_DISKSPACE = "FreeDiskSpace";
	
	
	/**
	 * Trims, turns spaces into underscores, then prefixes reserved names. The match ignores case,
	 * so "LOGTYPE" becomes "reserved_LOGTYPE", while " log Type" becomes "log_Type".
	 */
	static String convertFieldName(@NonNull String fieldName, @Nullable String logType) {
		
		fieldName = replaceSpaceToLowLine(fieldName.trim());
		
		if (isReservedField(fieldName, logType)) {
			return "reserved_" + fieldName;
		} else {
			return fieldName; 
		}
	}
	
	/**
	 * Scans every declared field; fields without the annotation, such as TAG, are skipped before
	 * field.get, which works with a null target because annotated fields are static. For example,
	 * ("crashstyle", "crash") logs a warning and returns true, while ("crashstyle", null) returns
	 * false. A warning is logged only for type-specific matches.
	 */
	private static boolean isReservedField(@NonNull Class<?> targetClass, @NonNull String fieldName, @Nullable String logType) {

		Field[] fields = targetClass.getDeclaredFields();
		
		for (Field field : fields) {
			final ReservedLogField reserved = field.getAnnotation(ReservedLogField.class);

			if (reserved == null) {
				continue;
			}
			
			try {
				if (!fieldName.equalsIgnoreCase((String) field.get(null))) {
					continue;
				}
				
				if (reserved.logTypes().length == 0) {
					return true;
				}

				if (logType != null) {
					for (String type : reserved.logTypes()) {
						if (type.equalsIgnoreCase(logType)) {
			
							NhnLog.w(TAG, "\"" + fieldName + "\" is a reserved field.");
							return true;
						}
					}
				}
				
			} catch (IllegalAccessException e) {
				// An inaccessible field is only printed and then treated as not matching.
				e.printStackTrace();
			}
		}
		
		return false;
	}
	
	
	/**
	 * Always checks against LogField's own constants.
	 */
	static boolean isReservedField(@NonNull String fieldName, @Nullable String logType) {
		return isReservedField(LogField.class, fieldName, logType);
	}
	
	
	private static String replaceSpaceToLowLine(@NonNull String key) {
		return key.replace(' ', '_');
	}
}
