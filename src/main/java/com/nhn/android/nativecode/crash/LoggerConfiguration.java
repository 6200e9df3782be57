/*
 * Holds logger settings: app key, service zone, user id and project version, gathered by Builder
 * and copied into final fields. Builder starts with service zone REAL. build passes app key, zone
 * and project version to Validate before construction, while user id may stay null. Setters store
 * whatever they are given, including null, so a bad value shows up only at build.
 */
package com.nhn.android.nativecode.crash;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nhn.android.nativecode.logger.ServiceZone;
import com.nhn.android.nativecode.util.Validate;

class LoggerConfiguration {
	
	public static class Builder {
		
		private String mAppKey;
		private ServiceZone mServiceZone;
		private String mUserId;
		private String mProjectVersion;
		
		public Builder() {
			mServiceZone = ServiceZone.REAL;
		}
			
		public LoggerConfiguration build() {
			
			Validate.notNullOrEmpty(mAppKey, "App key cannot be null or empty.");
			Validate.notNull(mServiceZone, "Logger service zone cannot be null.");
			Validate.notNullOrEmpty(mProjectVersion, "Project Version cannot be null or empty.");
			
			return new LoggerConfiguration(this);
		}
		
		public Builder setAppKey(@NonNull String appKey) {
			
			mAppKey = appKey;
			
			return this;
		}
		
		public Builder setProjectVersion(@NonNull String projectVersion) {
			mProjectVersion = projectVersion;
			
			return this;
		}
		
		public Builder setServiceZone(@NonNull ServiceZone serviceZone) {
			
			mServiceZone = serviceZone;
			
			return this;
		}
		
		public Builder setUserId(@Nullable String userId) {
			
			mUserId = userId;
			
			return this;
		}
	}
	
	private final String mAppKey;
	private final ServiceZone mServiceZone;
	private final String mUserId;
	private final String mProjectVersion;
	
	/**
	 * Fields are copied once, so later Builder calls do not affect a configuration already built.
	 */
	private LoggerConfiguration(@NonNull Builder builder) {
		mAppKey = builder.mAppKey;
		mServiceZone = builder.mServiceZone;
		mUserId = builder.mUserId;
		mProjectVersion = builder.mProjectVersion;
	}
	
	public @NonNull String getAppKey() {
		return mAppKey;
	}
	
	public @Nullable String getProjectVersion() {
		return mProjectVersion;
	}
	
	public @NonNull ServiceZone getServiceZone() {
		return mServiceZone;
	}
	
	public @Nullable String getUserId() {
		return mUserId;
	}
}
