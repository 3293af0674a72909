package oracle.dss.persistence.util;

import java.io.Reader;
import java.io.Writer;
import java.util.Vector;

import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.User;

/**
 * This interface provides functionality for administrating the Catalog part
 * of the BI server.
 * <p>This class allows you to connect, disconnect, export and import the
 * Catalog, install and deinstall the BI Server, authorize, revoke and
 * import and export the Catalog.
 *
 */

public interface Administrator {

  /**
   * This operation Installs the BI Catalog and Pool. It creates the catalog,
   * pool and grant nessecerry access on the target schema.
   * <p>The following things happens:
   * <br>* connect to oracle
   * <br>* check Catalog: if not existing: create
   * <br>* check Version: if old: upgrade
   * <br>Note: during instalaltion of Catalog, Pool and Grants the following
   * things happen:
   * <br>- install schema
   * <br>- grant connect to schema (for further connects)
   * <br>- grant select,insert,update,delete on schema tables to schema
   * @param dbHost the host network name where ORACLE is located
   * @param dbPortNumber the port number where the Listener for ORACLE can be reached
   * @param dbServiceName the name of the ORACLE service instance where the BI Server will be installed
   * @param dbInternalUser the name of the ORACLE user with at least the DBA role, to perform the installation
   * with
   * @param dbInternalUserPassword the password of the user with the DBA role
   * @param dbSchemaName the name of the schema to install the BI Server into. If nessecarry, this schema
   * will be created.
   * @param dbSchemaPassword the password for the schema the BI Server will be installed into. If the
   * schema is created, it will get this password.
   * @throws Exception in case of un-anticipated errors occur during installation.
   */
  public void install(String dbHost, int dbPortNumber, String dbServiceName, String dbInternalUser, String dbInternalUserPassword ,String dbSchemaName, String dbSchemaPassword) throws Exception;

  /**
   * This operation De-Installs the BI Catalog and Pool. It drops the Catalog,
   * Pool and related objects from the target schema.
   * <p>The following things happens:
   * <br>* connect to oracle
   * <br>* drop Catalog objects
   * <br>* drop Pool tables
   * <br>Note: during de-instalaltion of Catalog, the following
   * things happen:
   * - optionally drop schema and/or database
   * @param dbHost the host network name where ORACLE is located
   * @param dbPortNumber the port number where the Listener for ORACLE can be reached
   * @param dbServiceName the name of the ORACLE service instance where the BI Server is installed
   * @param dbInternalUser the name of the ORACLE user with at least the DBA role, to perform the de-installation
   * with
   * @param dbInternalUserPassword the password of the user with the DBA role
   * @param dbSchemaName the name of the schema into which the BI Server has been installed. .
   * @throws Exception in case of un-anticipated errors occur during de-installation.
   */
  public void deinstall(String dbHost, int dbPortNumber, String dbServiceName, String dbInternalUser, String dbInternalUserPassword ,String dbSchemaName) throws Exception;

  /**
   * This operation exports the complete BI Server Catalog.
   * <p>The operation exports the Catalog to a writer, in a default format. This
   * format will be identical to the Export below, except that QualifiedIds in the
   * Export are replaced by RowIds. Also argumentvalues of Catalog methods are
   * available.
   * @param out this is the writer into which the BI Catalog will be exported.
   * @throws Exception in case of un-anticipated errors occur during export.
   */
  public void exportCatalog(Writer out) throws Exception;

  /**
   * This operation imports a previously exported Catalog from a writer.
   * <p>See Export for more information.
   * @param in this is the reader from which the BI Catalog will be imported
   * @throws Exception in case of un-anticipated errors occur during import.
   */
  public void importCatalog(Reader in) throws Exception;

  /**
   * This operation connects to the BI Service specified. If a BI Service has been installed
   * in Oracle.jvm a ServiceInstance with the name of the dbServiceName parameter will be
   * looked up. If no BI Service has been installed, the Administrator establishes a
   * direct JDBC connection to the Oracle database.
   * <p>Connects this class to the specified host, connects with
   * a pool in this Storagemanager and connects the Catalog.
   *
   * @param dbHost the host network name where ORACLE is located
   * @param dbPortNumber the port number where the Listener for ORACLE can be reached
   * @param dbServiceName the name of the ORACLE service instance where the BI Server will be implemented
   * @param dbUser the username of the user. A user is neeced to connect, allthough further authorization checks are performed.
   * @throws Exception in case of un-anticipated errors occur during connect.
   * @see #disconnect
   */
  public void connect(String dbHost, int dbPortNumber, String dbServiceName, String dbUser) throws Exception;


  /**
   * This operation disconnects the connection to the BI Service.
   * <p>This method disconnects this class from the current host and
   * subsequent calls will fail.
   * @throws Exception in case of un-anticipated errors occur during disconnect.
   * @see #connect
   */
  public void disconnect() throws Exception;

  /**
   * The method authorize a User and a Group: when the user belongs to the group, then he has the right to perform actions to objects.
   * @throws Exception in case of un-anticipated errors occur during authorization.
   * @see #connect
   */
  public void authorize(User Authorizer) throws Exception; 

  /**
   * The method revoke a User and a Group: when the user belongs to the group, then he has the right to perform actions to objects.
   * @throws Exception in case of un-anticipated errors occur during authorization.
   * @see #connect
   */
  public void revoke(User Authorizer) throws Exception; 

  /**
   * The method Adds Users to a Group.
   * @param g the group to which the Users will be added to.
   * @param users a Vector with Users that will be added to the group.
   * @throws Exception in case of un-anticipated errors.
   * @see #removeUsers
   */
  public void addUsers(Group g, Vector users) throws Exception;

  /**
   * The method Removes Users from a Group.
   * @param g the group from which the Users will be removed from.
   * @param users a Vector with Users to be removed from the group.
   * @throws Exception in case of un-anticipated errors.
   * @see #addUsers
   */
  public void removeUsers(Group g, Vector users) throws Exception;

  /** This method returns a vector of all Users in the Catalog.
   * @return vector containing all Users in the Catalog
   * @throws Exception in case of un-anticipated errors.
   * @see #getGroupsForUser
   * @see #getUsersInGroup
   */
  public Vector getUsers() throws Exception;

  /**
   * This method returns a vector of all Users in the given Group g.
   * @param g the group for which all Users will be returned.
   * @return vector of Users in the Group g.
   * @throws Exception in case of un-anticipated errors.
   * @see #getUsers
   * @see #getGroupsForUser
   */
  public Vector getUsersInGroup(Group g) throws Exception;

  /**
   * This method returns a vector of all Groups for which User u is a member.
   * @param u the User for which the Groups must be returned.
   * @return vector of Groups for User u.
   * @throws Exception in case of un-anticipated errors.
   * @see #getUsers
   * @see #getUsersInGroup
   */
  public Vector getGroupsForUser(User u) throws Exception;

  /** Get the version number of the BI Catalog that is installed in the specified user schema
   * @param dbHost the host network name where ORACLE is located
   * @param dbPortNumber the port number where the Listener for ORACLE can be reached
   * @param dbServiceName the name of the ORACLE service instance where the BI Server will be implemented
   * @param dbUser the username of the user. A user is neeced to connect, allthough further authorization checks are performed.
   * @return String with catalog version info.
   * @throws Exception in case of un-anticipated errors.
   */
  public String getBICatalogVersionNumber(String dbHost, int dbPortNumber, String dbServiceName, String dbUser) throws Exception;

}
