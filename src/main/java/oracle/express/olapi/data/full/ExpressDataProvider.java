package oracle.express.olapi.data.full;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;

import oracle.express.olapi.transaction.ExpressTransactionProvider;
import oracle.jdbc.OracleConnection;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.session.UserSession;

/**
 * A data provider on one database connection: initialize opens the session of that connection
 * and makes it the default one.
 */
public class ExpressDataProvider extends DataProvider
{
  private final OracleConnection m_Connection;

  public ExpressDataProvider(OracleConnection connection, ExpressTransactionProvider transactionProvider,
                             Properties properties)
  {
    // Takes the JVM's default locale when the provider is constructed.
    this(connection, transactionProvider, Locale.getDefault(), properties);
  }

  public ExpressDataProvider(OracleConnection connection, ExpressTransactionProvider transactionProvider,
                             Locale locale, Properties properties)
  {
    // Null properties become an empty set, so the superclass is never given null.
    super(transactionProvider, locale, (null == properties) ? new Properties() : properties);
    m_Connection = connection;
  }

  /** Opens the session of the connection, unless it has one, and makes it the default session. */
  public void initialize() throws SQLException
  {
    // The session is opened with the provider's default properties and locale.
    UserSession session = initializeSession(m_Connection, getDefaultProperties(), getDefaultLocale());
    setDefaultUserSession(session);
  }
}
