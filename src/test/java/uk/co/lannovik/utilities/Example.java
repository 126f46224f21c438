/*
 * Runs the utilities once from the command line. It builds a token for the user (default alice),
 * reads the username back out of it, writes one security log line, and prints which entry of a
 * fixed locale list best matches the requested locale (default fr_CA).
 */
package uk.co.lannovik.utilities;

import java.util.Locale;

import org.apache.log4j.BasicConfigurator;

import uk.co.lannovik.utilities.i18n.LocaleSet;
import uk.co.lannovik.utilities.logging.SecurityLogger;
import uk.co.lannovik.utilities.token.RawToken;

/** Makes a token for a user, logs one security line and picks a locale. Arguments: user locale. */
public class Example {
    public static void main(String[] args) {
        String user = args.length > 0 ? args[0] : "alice";
        Locale locale = org.apache.commons.lang.LocaleUtils.toLocale(args.length > 1 ? args[1] : "fr_CA");
        // BasicConfigurator adds a console appender to the root logger, so the SecurityLogger line
        // has somewhere to go.
        BasicConfigurator.configure();

        String token = new RawToken(user, System.currentTimeMillis()).getToken();
        System.out.println("Token user: " + RawToken.decodeToken(token).getUsername());
        SecurityLogger.getInstance().log("example", token, true, "127.0.0.1", "console", "login", "status=ok");
        System.out.println("Best match for " + locale + ": " + LocaleSet.parse("en_GB,fr,de").bestMatch(locale));
    }
}
