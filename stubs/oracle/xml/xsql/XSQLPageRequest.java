// Stand-in for the XML page-serving framework of the database vendor (a host that runs action
// handlers), which no registry serves: only the members the project's action handler calls.
package oracle.xml.xsql;

/** The request of the page that an action handler is run for. */
public interface XSQLPageRequest
{
  /** A request parameter, or null. */
  String getParameter(String name);

  /** An object kept with the request under a name, or null. */
  Object getRequestObject(String name);

  void setRequestObject(String name, Object value);

  /** The JDBC connection of the given name that the host's configuration defines, or null where it defines none. */
  java.sql.Connection getConnection(String connName) throws java.sql.SQLException;
}
