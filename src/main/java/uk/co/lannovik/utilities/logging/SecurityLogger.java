/*
 * Logs security events at INFO level to the GDC_securitylog log4j logger; the fragment has the
 * same elements as AuthorizationLogger's and differs only in the target logger. A single instance
 * is created on the first getInstance call and reused.
 */
package uk.co.lannovik.utilities.logging;

import org.apache.commons.lang.StringEscapeUtils;

public class SecurityLogger extends AuditLogger {

    private static final String LOG_NAME = "GDC_securitylog";
    private static SecurityLogger instance = null;

    private SecurityLogger() {
        super(LOG_NAME);
    }

    public static SecurityLogger getInstance() {
        if (instance == null) {
            instance = new SecurityLogger();
        }
        return instance;
    }

    /**
     * Validity is written as the text true or false; results go through formatAsXML, so an empty
     * string yields the None result.
     */
    public void log(String application, String token, boolean validity, String ipAddress, String browser, String action, String results) {        
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("<application>").append(application).append("</application>");
        oBuilder.append("<user>").append(resolveUser(token)).append("</user>");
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
     * Short form that passes empty ip, browser and results, leaving empty header elements.
     */
    public void log(String application, String token, boolean validity, String action) {
        log(application, token, validity,"","", action,"");
    }
}
