package oracle.jbo;

import java.io.Serializable;

/**
 * This class holds metadata for a database connection: the user name,
 * the JDBC URL and the datasource id, together with a signature taken
 * from the creation time.
 *
 */

public final class ConnectionMetadata implements Serializable
{
  private final static String EMPTY_STRING = "";
  final private String mUserName;
  final private String mDataSourceId;
  final private String mJdbcURL;
  final private long mSignature;

  /**
   * Create a ConnectionMetaData object.
   * Null values are stored as empty strings.
   * @param username       the name of the user on this database
   * @param url            the URL to access this connection
   * @param dsId           the id of the datasource
   */
  public ConnectionMetadata(String username, String url, String dsId)
  {
    // The signature is the creation time, so two objects with equal fields still differ here;
    // equals does not compare it.
    mSignature = System.currentTimeMillis();
    // Nulls are replaced here so that equals never meets a null field.
    if (username != null)
      mUserName = username;
    else
      mUserName = EMPTY_STRING;
      
    if (dsId != null)
      mDataSourceId = dsId;
    else
      mDataSourceId = EMPTY_STRING;
      
    if (url != null)
      mJdbcURL = url;
    else 
      mJdbcURL = EMPTY_STRING;
  }
  
  /**
   * Returns the user name used by the database connection.
   * @returns A String.
   */
  public String getUserName()
  {
    return mUserName;
  }

  /**
   * Returns the URL used by the connection.
   * @returns A String URL.
   */
  public String getJdbcURL()
  {
    return mJdbcURL;
  }
  
  /**
   * Returns the datasource id for the database connection.
   * @returns A String.
   */
  public String getDataSourceId()
  {
    return mDataSourceId;
  }

  /**
   * Returns the signature, the time in milliseconds when this object was created.
   * @returns A long.
   */
  public long getSignature()
  {
    return mSignature;
  }
  
  /**
   * Checks if this ConnectionMetadata object has the same information as a given object.
   * If user name, datasource id and jdbc url match, equals method will return true
   * @param conn the given ConnectionMetadata object with which the comparison is being made.
   * @return boolean
   */
  public boolean equals (ConnectionMetadata conn)
  {
    // This takes ConnectionMetadata, so it overloads Object.equals. Calls through an Object
    // reference, as in collections, compare identity instead.
    boolean result = false;
    if (conn != null)
      if (mUserName.equals(conn.getUserName()) &&
          mDataSourceId.equals(conn.getDataSourceId()) &&
          mJdbcURL.equals((conn.getJdbcURL())))
        result = true;
    return result;
  }

} // ConnectionMetadata
