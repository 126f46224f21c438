/*
 * Records resource use at INFO level to the GDC_uselog log4j logger through one lazily created
 * shared instance; each fragment holds application, resolved user, action, resource and formatted
 * results, with no token, validity or header.
 */
package uk.co.lannovik.utilities.logging;

public class UseLogger extends AuditLogger {

    private static final String LOG_NAME = "GDC_uselog";
    private static UseLogger instance = null;

    private UseLogger() {
        super(LOG_NAME);
    }

    public static UseLogger getInstance() {
        if (instance == null) {
            instance = new UseLogger();
        }
        return instance;
    }

    public void log(String application, String token, String action, String resource, String results) {
        StringBuilder oBuilder = new StringBuilder();
        oBuilder.append("<application>").append(application).append("</application>");
        oBuilder.append("<user>").append(resolveUser(token)).append("</user>");
        oBuilder.append("<action>").append(action).append("</action>");
        oBuilder.append("<resource>").append(resource).append("</resource>");
        oBuilder.append("<results>");
        // Results must be non-null because formatAsXML calls equals on them; an empty string logs
        // the None result.
        results = formatAsXML(results);
        oBuilder.append(results);
        oBuilder.append("</results>");
        logger.info(oBuilder.toString());
    }
}
