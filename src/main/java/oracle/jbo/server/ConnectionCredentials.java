/*
 * Mutable holder of JDBC connection settings (URL, user, password, extra properties, data source
 * and flags) that can be cloned.
 */
package oracle.jbo.server;

import java.util.Properties;

import javax.sql.DataSource;

public class ConnectionCredentials implements Cloneable
{
  static final String USER = "user";
  static final String PASSWORD = "password";

  public String mjdbcURL = null;
  public String mjdbcPassword = null;
  public String mjdbcUser = null;
  public Properties mjdbcInfo = null;
  public boolean   mCredentialsOK = false;
  public DataSource mDataSource = null;
  public boolean mIsJTABased = false;
  public boolean mDefinesInternalConnection = false;

  public Object clone ()
  {
     Object copy = null;
     // Object.clone gives a shallow copy, so the Properties and DataSource references are shared
     // with the original.
     try { copy = super.clone (); }
     catch (CloneNotSupportedException exception) {
     }
     return copy;
  }

}
