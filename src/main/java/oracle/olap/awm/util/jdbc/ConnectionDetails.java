package oracle.olap.awm.util.jdbc;

/**
 * The details of a database connection: the user, the password, the service
 * (host:port/service or host:port:sid, as the thin driver takes it), the role (such as SYSDBA,
 * or null for a normal connection) and the OLAP mode the workspaces are worked in
 * ({@link #OLAP11G} or {@link #OLAP10G}).
 */
public class ConnectionDetails {

    /** The prefix of the thin driver's URL, to which the service is added. */
    public static final String URL_PREFIX = "jdbc:oracle:thin:@";

    /**
     * The values getMode gives; the four-argument constructor takes OLAP11G.
     */
    public static final String OLAP11G = "OLAP11G";
    public static final String OLAP10G = "OLAP10G";

    /** Details in the OLAP 11g mode. */
    public ConnectionDetails(String username, String password, String service, String role) {
        this(username, password, service, role, OLAP11G);
    }

    public ConnectionDetails(String username, String password, String service, String role, String mode) {
        m_username = username;
        m_password = password;
        m_service = service;
        m_role = role;
        // The mode is not checked, so any string, null included, is kept as given.
        m_mode = mode;
    }

    public String getUsername() {
        return m_username;
    }

    public String getPassword() {
        return m_password;
    }

    public String getService() {
        return m_service;
    }

    /** @return the OLAP mode, OLAP11G or OLAP10G */
    public String getMode() {
        return m_mode;
    }

    public String getUrl() {
        // For example, the service "host:1521/svc" gives "jdbc:oracle:thin:@host:1521/svc".
        return URL_PREFIX + m_service;
    }

    /** The user and the URL; the password is left out, as this is what the log shows. */
    public String toString() {
        // For example "user@jdbc:oracle:thin:@host:1521/svc as SYSDBA"; a null role adds nothing
        // after the URL.
        return m_username + "@" + getUrl() + (m_role != null ? " as " + m_role : "");
    }

    private final String m_username;
    private final String m_password;
    private final String m_service;
    private final String m_role;
    private final String m_mode;
}
