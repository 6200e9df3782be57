/*
 * Keeps process-wide crash-reporting state behind one lazily created instance: the application
 * context, a user id, a per-process initialize id, a device id persisted in SecurePreferences, and
 * the CrashLogger built by initialize. initialize picks an application context, may switch on
 * debug logging from a manifest flag, merges the configured user id with any earlier one, builds a
 * LoggerConfiguration and starts a CrashLogger. getApplicationContext throws until initialize has
 * stored a context. getDeviceId, getInitializeId and setUserId work before initialize.
 */
package com.nhn.android.nativecode.crash;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.nhn.android.nativecode.NhnLog;
import com.nhn.android.nativecode.logger.LoggerLog;
import com.nhn.android.nativecode.logger.api.LoggingLog;
import com.nhn.android.nativecode.util.AndroidManifestUtil;
import com.nhn.android.nativecode.util.DeviceInfo;
import com.nhn.android.nativecode.util.SecurePreferences;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.UUID;

class CrashSenderCore {
	
	// manifest flag that turns on debug logging
	private static final String META_STRING_CRASH_REPORT_DEBUG = "com.nhn.crash.report.DEBUG"; 
	
	private static final String TAG = "CrashSenderCore";
	
	/**
	 * Holder idiom: INSTANCE is created the first time getInstance touches this class, and JVM
	 * class initialization guarantees that happens once.
	 */
	private static class Singleton {
		private static final CrashSenderCore INSTANCE = new CrashSenderCore();
	}
	
	private static final String DEVICE_ID_KEY = "com.nhn.crash.report.indicator.DEVICE_ID";
	private static final String PREFERENCES_NAME = "com.nhn.crash.report.indicator.PREFERENCES";
	
	public static CrashSenderCore getInstance() {
		return Singleton.INSTANCE;
	}

    @NonNull
    private synchronized SecurePreferences getPreferences(@NonNull Context context) {
        // Built on first call and reused after that, so the context passed to later calls is
        // ignored; synchronized so two threads cannot create two stores.
        if (mSecurePreferences == null) {
        	mSecurePreferences = new SecurePreferences(context, PREFERENCES_NAME);
        }
        
        return mSecurePreferences;
    }


	@NonNull
	public static String getSdkVersion() {
		return "0.9.0";
	}
	
	/**
	 * Returns false for every board name, including null.
	 */
	public static boolean isUnsupported(String boardname) {
		return false;
	}
	
    private static String randomUUID() {

        return UUID.randomUUID().toString();

    }
    
	
    
	@Nullable
	private SecurePreferences mSecurePreferences;
	@Nullable
	private Context mApplicationContext;
	
	private CrashSenderCore() {}
	
	@NonNull
	public Context getApplicationContext() {
		
		if (mApplicationContext == null) {
			throw new IllegalStateException("you need to initialize sdk.");
		}
		
		return this.mApplicationContext;
	}
	
	@Nullable
	private String mUserId;
	@Nullable
	private String mInitializeId;
	@Nullable
	private CrashLogger mCrashLogger;
	@Nullable
	private String mDeviceId;
	
	/**
	 * Lookup order is cached field, then stored preference, then a name-based UUID from the
	 * Android ID, then a random UUID. For example, an empty Android ID skips hashing, so a random
	 * UUID is generated and stored.
	 */
	@NonNull
	public synchronized String getDeviceId(@NonNull Context context) {
		
		if (mDeviceId == null) {
			
            SecurePreferences preferences = getPreferences(context);

            mDeviceId = preferences.getString(DEVICE_ID_KEY, null);

            if (mDeviceId == null) {

            	String androidId = DeviceInfo.getAndroidId(context);
                UUID uuid = null;

                if (!TextUtils.isEmpty(androidId)) {
                    try {
                        // nameUUIDFromBytes is deterministic, so the same Android ID always yields
                        // the same device id even if the preference is lost.
                        uuid = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                mDeviceId = uuid != null ? uuid.toString() :  randomUUID();

                // Writing the value back makes even the random fallback stable across later
                // launches that read the same preferences.
                preferences.putString(DEVICE_ID_KEY, mDeviceId);
            }
		}
		
		return mDeviceId;
	}
	
	@NonNull
	public synchronized String getInitializeId() {
		
		// Generated once and held only in memory, so each process (each instance) gets a new id;
		// it is never persisted.
		if (mInitializeId == null) {
			mInitializeId = randomUUID();
		}
		
		return mInitializeId;
	}
	
	@Nullable
	public synchronized String getUserId() {
		// Once a logger exists its user id wins; before that the locally stored id is returned.
		return mCrashLogger != null ? mCrashLogger.getUserId() : mUserId;
	}
	
	
	/**
	 * Not synchronized, unlike the other accessors. A MalformedURLException from building the
	 * logger only gets printed; the context is already stored by then, but the logger stays unset.
	 */
	public void initialize(@NonNull Context context, @NonNull CrashSenderConfiguration crashSettings) {
		
		// NOTE :  application context 가 아닌 activity context가 들어 오는 경우에 대응.
		Context applicationContext = context;
		// Keeping the application context stops this long-lived singleton from holding on to a
		// short-lived Activity.
		if (! (context instanceof Application)) {
			applicationContext = context.getApplicationContext();
		}
		
		try {

			// Read through the passed context with a default of false, so a missing manifest entry
			// leaves debug logging off.
			boolean isDebug = AndroidManifestUtil.getBoolean(context, META_STRING_CRASH_REPORT_DEBUG, false);

			if (isDebug) {

				NhnLog.setLogLevel(Log.DEBUG);
				LoggingLog.enableDebugLogging(true);
				LoggerLog.enableDebugLogging(true);

			}

			String userId = crashSettings.getUserId();
			// An empty configured id keeps any id set earlier through setUserId; a non-empty one
			// replaces it.
			if (TextUtils.isEmpty(userId)) {
				userId = this.mUserId;
			} else {
				this.mUserId = userId;
			}

			// Validation runs inside build before the context or logger is stored, so an invalid
			// configuration leaves both fields as they were.
			LoggerConfiguration loggerConfiguration = new LoggerConfiguration.Builder()
					.setUserId(userId)
					.setServiceZone(crashSettings.getServiceZone())
					.setAppKey(crashSettings.getAppKey())
					.setProjectVersion(crashSettings.getProjectVersion())
					.build();

		
			this.mApplicationContext = applicationContext;
			this.mCrashLogger = new CrashLogger(applicationContext, loggerConfiguration, crashSettings.getDumpFilePath());
			// Each call to initialize builds and starts a new CrashLogger and replaces the field.
			this.mCrashLogger.start();
		
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		
	}
	
	public synchronized void setUserId(@Nullable String userId) {
		
		// TextUtils.equals treats two nulls as equal, so setting the same id again does nothing; a
		// changed id is also pushed to the running logger.
		if (!TextUtils.equals(this.mUserId, userId)) {
			this.mUserId = userId;
			
			if (this.mCrashLogger != null) {
				this.mCrashLogger.setUserId(this.mUserId);
			}
		}
	}
	

}
