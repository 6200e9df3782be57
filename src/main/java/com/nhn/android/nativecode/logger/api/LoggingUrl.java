package com.nhn.android.nativecode.logger.api;

import android.support.annotation.NonNull;

import com.nhn.android.nativecode.logger.ApiVersion;
import com.nhn.android.nativecode.logger.ServiceZone;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Logging API 호출시 필요한 URL 정보를 관리하는 클래스입니다.
 *
 */
public class LoggingUrl {

    /**
     * ALPHA uses plain http, while REAL uses https.
     */
    private static final String ALPHA_URL = "http://alpha-api-logncrash.cloud.toast.com";
    private static final String REAL_URL = "https://api-logncrash.cloud.toast.com";

    /**
     * LoggingMulti 전송에 필요한 URL을 반환합니다.
     *
     * @param apiVersion
     *            logging API의 version
     * @param zone
     *            서비스 zone. ALPHA가 아니면 REAL URL을 사용합니다.
     * @return logging API를 호출하기 위한 {@link URL} 객체
     * @throws MalformedURLException
     *             URL 생성에 실패했을 때 throw됩니다.
     */
    @NonNull
    public static URL getUrl(@NonNull ApiVersion apiVersion, @NonNull ServiceZone zone) throws MalformedURLException {
        // Any zone other than ALPHA, null included, selects REAL_URL.
        return getUrl(ServiceZone.ALPHA == zone ? ALPHA_URL : REAL_URL, apiVersion);
    }

    /**
     * logging API를 호출하기 위해서 필요한 url을 반환합니다.
     *
     * @param apiUrl
     *            logging API 호출 시에 사용될 도메인. 프로토콜과 호스트만 사용됩니다.
     * @param apiVersion
     *            logging API의 version
     * @return logging API를 호출하기 위한 {@link URL} 객체
     * @throws MalformedURLException
     *             적절하지 않은 apiUrl일 때 throw됩니다.
     */
    @NonNull
    public static URL getUrl(@NonNull String apiUrl, @NonNull ApiVersion apiVersion) throws MalformedURLException {
        return getUrl(new URL(apiUrl), apiVersion);
    }

    /**
     * logging API를 호출하기 위해서 필요한 url을 반환합니다.
     *
     * @param legacyApiUrl
     *            logging API 호출 시에 사용되던 도메인. 프로토콜과 호스트만 사용되며, 반환될 URL은 {@code <프로토콜>://<호스트>/<version>/log} 형식입니다.
     * @param apiVersion
     *            logging API의 version
     * @return logging API를 호출하기 위한 {@link URL} 객체
     * @throws MalformedURLException
     *             URL 생성에 실패했을 때 throw됩니다.
     */
    @NonNull
    public static URL getUrl(@NonNull URL legacyApiUrl, @NonNull ApiVersion apiVersion) throws MalformedURLException {
        return new URL(String.format("%s://%s/%s/log",
                legacyApiUrl.getProtocol(), legacyApiUrl.getHost(), apiVersion.name()));
    }

}
