package com.nhn.android.nativecode.logger.filter;

import android.support.annotation.NonNull;

import com.nhn.android.nativecode.logger.LogData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 전달 될 로그의 전달 여부를 결정하는 클래스입니다. 전달 여부의 결정은 {@code filter} 메소드의 결과값에 의해 결정됩니다. {@code filter} 메소드가 {@code LogFilter.ACCEPT} 값을 반환할 경우
 * 전달이 가능한 로그이며, {@code LogFilter.DENY} 값을 반환 할 경우 전달되지 않습니다.
 *
 */
public abstract class LogFilter {

    /**
     * 로그를 전달해도 됨을 나타냅니다.
     */
    public static final int ACCEPT = 0;

    /**
     * 로그에 대한 전달이 거부됨을 나타냅니다.
     */
    public static final int DENY = 1;

    /**
     * LogFilter의 반환값
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Result {

    }

    public static void configure(boolean devMode) {

    }

    /**
     * Fixed at construction. Only the enabled flag can change afterwards.
     */
    @NonNull
    private final String mName;

    private boolean mEnabled;

    /**
     * 로그 전달의 허가 여부를 결정하는 LogFilter 생성자
     *
     * @param name
     *            필터명
     * @param enabled
     *            초기 필터 활성화 여부
     */
    public LogFilter(@NonNull String name, boolean enabled) {
        // The name is stored as given and is not checked for duplicates.
        mName = name;
        mEnabled = enabled;
    }

    @NonNull
    public String getName() {
        return mName;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Toggles the flag only. filter() does not consult it here, so whatever runs the filters must
     * check isEnabled() itself.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * 로그 전달의 여부를 결정합니다.
     *
     * @param logData
     *            로그 데이터
     * @return 로그 전달의 여부. ACCEPT or DENY
     */
    @Result
    public abstract int filter(@NonNull LogData logData);

}
