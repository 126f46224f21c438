/*
 * Base for the audit loggers: subclasses name their log4j logger through the constructor and build
 * their XML fragments with resolveUser, maskToken and formatAsXML.
 */
package uk.co.lannovik.utilities.logging;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

import uk.co.lannovik.utilities.token.RawToken;

public class AuditLogger {
    protected Logger logger;

    protected AuditLogger(String loggerName) {
        this.logger = Logger.getLogger(loggerName);
    }

    /**
     * Splits on ';' and then on '=' into result elements with escaped names and values; null input
     * throws NullPointerException at the equals call.
     */
    protected static String formatAsXML(String values) {
        //If no result values are passed in, return a standard result
        if (values.equals("")) {
            return "<result><name>None</name><value></value></result>";
        }

        //Turn each name=value entry into a name/value pair for output
        StringBuilder builder = new StringBuilder();
        String[] pairs = values.split(";");
        for (int i = 0; i < pairs.length; i++) {
            String[] pair = pairs[i].split("=");
            // An entry must split into exactly two pieces: "a=1;b=2" gives two results, but
            // "a=1=2", or "a=" (split drops the trailing empty piece), gives an Invalid/Result
            // element.
            if (pair.length == 2) {
                builder.append("<result>")
                        .append("<name>").append(StringEscapeUtils.escapeXml(pair[0])).append("</name>")
                        .append("<value>").append(StringEscapeUtils.escapeXml(pair[1])).append("</value>")
                        .append("</result>");
            } else {
                builder.append("<result>")
                        .append("<name>Invalid</name>")
                        .append("<value>Result</value>")
                        .append("</result>");
            }
        }
        return builder.toString();
    }

    /** Masks a token so that it can be logged without exposing it. */
    protected static String maskToken(String token) {
        // Tokens of four or fewer characters are fully hidden; longer ones keep only their last
        // four, e.g. "abcdef12" becomes "****ef12".
        if (token == null || token.length() <= 4) {
            return "****";
        }
        return "****" + token.substring(token.length() - 4);
    }

    public String resolveUser(String token) {
        // The username comes from decoding the full token with RawToken.
        RawToken rawToken = RawToken.decodeToken(token);
        return rawToken.getUsername();
    }
}
