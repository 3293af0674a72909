package oracle.olap.awm.dataobject.dialog.modelview;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides utilities to extract a username and password from a query string,
 * if specified. We need to easily identify the structure of the string.
 * 
 * The connection string could be fore JDBC or any other connection service.
 */

public class ConnectionStringHandler
{
    /** we identify a connection string that doesn't include user expressed like that
     * with a slash prior to the service name, and we add forward slashes when
     * we can */
    private static final Pattern addSlashes = Pattern.compile("[^\\s/]+:[^\\s/]+/[^\\s/]+");
    
    /** identify one or the other (thin or oci) options for JDBC and extracts
     * the credentials */
    private static final Pattern credentials = Pattern.compile("jdbc:oracle:(oci|thin):([\\w#$]+)/([\\w#$]+)[@/].*");
    
    /**
     * Creates a default instance of the ConnectionStringHandler utility.
     */
    public ConnectionStringHandler() {
        user = null;
        password = null;
    }
    
    /**
     * Creates an instance of the ConnectionStringHandler utility for the given string.
     *
     * @param srcString the initial connection string 
     */
    public ConnectionStringHandler(String srcString) {
        this();
        
        setConnectionString(srcString);
    }
    
    /**
     * @param string the connection string to set
     */
    public void setConnectionString(String string) {
        // Cleared first so that credentials from a previous string don't survive a string that has
        // none.
        user = null;
        password = null;
        // Whole-string match only. Example: "host:1521/orcl" becomes "//host:1521/orcl". A string
        // already starting with "//" never matches, because no segment may hold a slash, so the
        // prefix is added at most once.
        if (!credentials.matcher(string).matches() && addSlashes.matcher(string).matches()) {
            connectionString = "//" + string;
        } else {
            this.connectionString = string;
            // Example: "jdbc:oracle:thin:u1/p1@host:1521/orcl" gives user "u1" and password "p1".
            // The string is kept unchanged, and characters other than word characters, '#' and '$'
            // leave both null.
            Matcher matcher = credentials.matcher(string);
            if (matcher.matches()) {
                user = matcher.group(2);
                password = matcher.group(3);
            }
        }
    }
    
    /**
     * @return the connection string
     */
    public String getConnectionString() {
        return connectionString;
    }

    /**
     * @return true if the handler has found credentials embedded in the
     * query string.
     */
    public boolean hasCredentials() {
        // Only user is tested, since user and password are always set together.
        return user != null;

    }
    
    /**
     * @return the user
     */
    public String getUser() {
        return user;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    String user;
    
    String password;
    
    String connectionString;
}
