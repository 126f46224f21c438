/*
 * Writes one XML fragment per authorisation decision at INFO level to the log4j logger
 * GDC_security_authorisationlog, through a single instance that the first getInstance call creates
 * and later calls reuse. The fragment records application, user, masked token, validity, request
 * header, action and results.
 */
package uk.co.lannovik.utilities.logging;

import org.apache.commons.lang.StringEscapeUtils;

public class AuthorizationLogger extends AuditLogger {

    private static final String LOG_NAME = "GDC_security_authorisationlog";
    private static AuthorizationLogger instance = null;

    private AuthorizationLogger() {
        super(LOG_NAME);
    }

    public static AuthorizationLogger getInstance() {
        if (instance == null) {
            instance = new AuthorizationLogger();
        }
        return instance;
    }

    public void log(String application, String token, boolean validity, String ipAddress, String browser, String action, String results) {
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("<application>").append(application).append("</application>");
        oBuilder.append("<user>").append(resolveUser(token)).append("</user>");
        // Only the masked form of the token reaches the log; the user element is resolved from the
        // full token.
        oBuilder.append("<token>").append(maskToken(token)).append("</token>");
        oBuilder.append("<valid>").append(validity).append("</valid>");
        oBuilder.append("<header>");
        oBuilder.append("<ip>").append(StringEscapeUtils.escapeXml(ipAddress)).append("</ip>");
        oBuilder.append("<browser>").append(StringEscapeUtils.escapeXml(browser)).append("</browser>");
        oBuilder.append("</header>");
        oBuilder.append("<action>").append(action).append("</action>");
        oBuilder.append("<results>");
        results = formatAsXML(results);
        oBuilder.append(results);
        oBuilder.append("</results>");
        logger.info(oBuilder.toString());
    }

    /**
     * Shortcut with no header or results: empty ip and browser give empty elements, and the empty
     * results string becomes the None result.
     */
    public void log(String application, String token, boolean validity, String action) {
        log(application, token, validity,"","", action,"");
    }
}
