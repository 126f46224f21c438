/*
 * Checks the four audit loggers, each a singleton that writes one XML-fragment line to a fixed
 * log4j logger name. Each name gets a StringWriter appender with a bare message layout, so the
 * captured text is exactly the message plus a newline.
 */
package uk.co.lannovik.utilities.logging;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import uk.co.lannovik.utilities.token.RawToken;

public class AuditLoggerTest {
    private static StringWriter capture(String loggerName) {
        StringWriter out = new StringWriter();
        Logger.getLogger(loggerName).addAppender(new WriterAppender(new PatternLayout("%m%n"), out));
        return out;
    }

    @Test
    public void eachLoggerWritesOneXmlLineToItsNamedLogger() {
        StringWriter security = capture("GDC_securitylog");
        StringWriter authorisation = capture("GDC_security_authorisationlog");
        StringWriter gui = capture("GDC_guilog");
        StringWriter use = capture("GDC_uselog");
        String token = new RawToken("bob", 1L).getToken();
        // Tokens are logged masked: four asterisks, then the token's last four characters.
        String masked = "****" + token.substring(token.length() - 4);

        // Text values are XML-escaped, so the browser <b>& becomes &lt;b&gt;&amp;. The result
        // string a=1 becomes one name/value pair.
        SecurityLogger.getInstance().log("app", token, true, "1.2.3.4", "<b>&", "login", "a=1");
        assertEquals("<application>app</application><user>bob</user><token>" + masked + "</token>"
                + "<valid>true</valid><header><ip>1.2.3.4</ip><browser>&lt;b&gt;&amp;</browser></header>"
                + "<action>login</action><results><result><name>a</name><value>1</value></result></results>\n",
                security.toString());

        // The token abc yields user null and a bare **** mask. With no result string given, the
        // results hold one None entry with an empty value.
        AuthorizationLogger.getInstance().log("app", "abc", false, "read");
        assertEquals("<application>app</application><user>null</user><token>****</token><valid>false</valid>"
                + "<header><ip></ip><browser></browser></header><action>read</action>"
                + "<results><result><name>None</name><value></value></result></results>\n",
                authorisation.toString());

        // The result string splits on semicolons into name=value pairs. An entry with no equals
        // sign, or with more than one as in c=d=e, becomes an Invalid/Result pair.
        GuiLogger.getInstance().log("app", token, "ip\"", "br", "t1", "t2", "a=1;bad;c=d=e");
        assertEquals("<application>app</application><user>bob</user>"
                + "<header><ip>ip&quot;</ip><browser>br</browser></header>"
                + "<timemonitor><logintimestamp>t1</logintimestamp><logouttimestamp>t2</logouttimestamp></timemonitor>"
                + "<results><result><name>a</name><value>1</value></result>"
                + "<result><name>Invalid</name><value>Result</value></result>"
                + "<result><name>Invalid</name><value>Result</value></result></results>\n",
                gui.toString());

        // A null token gives user null, and an empty result string gives the same single None
        // entry.
        UseLogger.getInstance().log("app", null, "open", "map", "");
        assertEquals("<application>app</application><user>null</user><action>open</action><resource>map</resource>"
                + "<results><result><name>None</name><value></value></result></results>\n",
                use.toString());
    }
}
