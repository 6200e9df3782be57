/*
 * Checks the log URLs that LoggingUrl builds: ALPHA gives plain HTTP on the alpha host and REAL
 * gives HTTPS. The legacy form keeps only the scheme and host of the given URL, dropping its port
 * and path, and then adds /V2/log.
 */
package com.nhn.android.nativecode.logger.api;

import com.nhn.android.nativecode.logger.ApiVersion;
import com.nhn.android.nativecode.logger.ServiceZone;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoggingUrlTest {
    @Test
    public void zonesAndLegacyUrlsGiveTheLogUrl() throws Exception {
        assertEquals("http://alpha-api-logncrash.cloud.toast.com/V2/log",
                LoggingUrl.getUrl(ApiVersion.V2, ServiceZone.ALPHA).toString());
        assertEquals("https://api-logncrash.cloud.toast.com/V2/log",
                LoggingUrl.getUrl(ApiVersion.V2, ServiceZone.REAL).toString());
        assertEquals("http://collector.example/V2/log",
                LoggingUrl.getUrl("http://collector.example:8080/old/path", ApiVersion.V2).toString());
    }
}
