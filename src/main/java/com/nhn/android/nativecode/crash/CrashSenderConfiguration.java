/*
 * Holds immutable crash sender settings that only the Builder can create. build checks with
 * Validate that the app key, dump file path and project version are non-empty and that the service
 * zone is non-null before copying the builder's values. The user ID is optional and may stay null.
 */
package com.nhn.android.nativecode.crash;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.nhn.android.nativecode.logger.ServiceZone;
import com.nhn.android.nativecode.util.Validate;

public class CrashSenderConfiguration {
    private final String mAppKey;
    private final String mDumpFilePath;
    private final String mProjectVersion;
    private final ServiceZone mServiceZone;
    private final String mUserId;

    /**
     * Values are copied when build runs, so changing the builder afterwards leaves an already
     * built configuration unchanged.
     */
    private CrashSenderConfiguration(@NonNull Builder builder) {
        mAppKey = builder.mAppKey;
        mServiceZone = builder.mServiceZone;
        mUserId = builder.mUserId;
        mDumpFilePath = builder.mDumpFilePath;
        mProjectVersion = builder.mProjectVersion;
    }

    @NonNull
    public String getAppKey() {
        return mAppKey;
    }

    @NonNull
    public String getDumpFilePath() {
        return mDumpFilePath;
    }

    @NonNull
    public String getProjectVersion() {
        return mProjectVersion;
    }

    @NonNull
    public ServiceZone getServiceZone() {
        return mServiceZone;
    }

    @Nullable
    public String getUserId() {
        return mUserId;
    }

    static void doNothing() {
    }

    /**
     * Setters return the builder so calls can be chained; nothing is checked until build.
     */
    public static class Builder {
        private String mAppKey;
        private String mDumpFilePath;
        private String mProjectVersion;
        /**
         * The service zone defaults to REAL, so only the app key, dump path and project version
         * must be set before build.
         */
        private ServiceZone mServiceZone = ServiceZone.REAL;
        private String mUserId;

        public CrashSenderConfiguration build() {
            Validate.notNullOrEmpty(mAppKey, "App key cannot be null or empty.");
            // setServiceZone(null) is accepted by the setter; this check is where a null zone is
            // caught.
            Validate.notNull(mServiceZone, "Logger service zone cannot be null.");
            Validate.notNullOrEmpty(mDumpFilePath, "Dump file path cannot be null or empty.");
            Validate.notNullOrEmpty(mProjectVersion, "Project Version cannot be null or empty.");

            return new CrashSenderConfiguration(this);
        }

        public Builder setAppKey(@NonNull String appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder setDumpFilePath(@NonNull String dumpFilePath) {
            mDumpFilePath = dumpFilePath;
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

        /**
         * A null user ID is allowed and is kept as null in the built configuration.
         */
        public Builder setUserId(@Nullable String userId) {
            mUserId = userId;
            return this;
        }
    }
}
