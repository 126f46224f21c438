/*
 * Logs one XML fragment per GUI session at INFO level to the GDC_guilog log4j logger, through a
 * single lazily created instance. Each entry carries application, the user resolved from the
 * token, the request header, login and logout timestamps and the formatted results; unlike the
 * security loggers it records no token or validity.
 */
package uk.co.lannovik.utilities.logging;

import org.apache.commons.lang.StringEscapeUtils;

public class GuiLogger extends AuditLogger {

    private static final String LOG_NAME = "GDC_guilog";
    private static GuiLogger instance = null;

    private GuiLogger() {
        super(LOG_NAME);
    }

    public static GuiLogger getInstance() {
        if (instance == null) {
            instance = new GuiLogger();
        }
        return instance;
    }

    public void log(String application, String token, String ipAddress, String browser, String loginTimestamp, String logoutTimestamp, String results) {
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("<application>").append(application).append("</application>");
        oBuilder.append("<user>").append(resolveUser(token)).append("</user>");
        oBuilder.append("<header>");
        oBuilder.append("<ip>").append(StringEscapeUtils.escapeXml(ipAddress)).append("</ip>");
        oBuilder.append("<browser>").append(StringEscapeUtils.escapeXml(browser)).append("</browser>");
        oBuilder.append("</header>");
        oBuilder.append("<timemonitor>");
        // Timestamps are written as the caller supplied them, so their format is set by the
        // caller.
        oBuilder.append("<logintimestamp>").append(loginTimestamp).append("</logintimestamp>");
        oBuilder.append("<logouttimestamp>").append(logoutTimestamp).append("</logouttimestamp>");
        oBuilder.append("</timemonitor>");
        oBuilder.append("<results>");
        results = formatAsXML(results);
        oBuilder.append(results);
        oBuilder.append("</results>");
        logger.info(oBuilder.toString());
    }
}
