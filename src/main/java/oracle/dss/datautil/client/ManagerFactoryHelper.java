package oracle.dss.datautil.client;

import java.util.Locale;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.util.ErrorHandler;

/**
 * Helper for metadata manager factory.
 */
public interface ManagerFactoryHelper
{
	/**
	 * Returns the owning session.
	 *
	 * @return BISession
	 */
	public BISession getSession();


	/**
	 * Sets the active locale.
	 * @param locale
	 */
	public void setLocale (Locale locale);

	/**
	 * Returns the active locale.
	 *
	 * @return Locale
	 */
	public Locale getLocale();

	/**
	 * Sets the error hander object.
	 * @param eh
	 */
	public void setErrorHandler( ErrorHandler eh);

	/**
	 * Returns the active error handler.
	 *
	 * @return ErrorHandler
	 */
	public ErrorHandler getErrorHandler();

	/**
	 * Set a path to the folder where MetadataManagers are registered.
	 * @param path
	 */

	public void setManagerFolderPath(String path);

	/**
	 * Set the creation of a PersistenceConnection flag. The ManagerFactory should
	 * create a persistence connection if a PersistenceConnection is not set up at
	 * the connector module.
	 * @param create
	 */
	public void setCreatePersistenceConnection(boolean create);

	/**
	 * Set a path to a PersistenceManager with a persistence connection. The
	 * persistence connection is used as the remote connection of a created connection.
	 * @param path
	 */
	public void setPersistenceConnection(String path);

	/**
	 * Create a QueryManager registered under the given name.
	 * @param name of the QueryManager
	 * @return QueryManager
	 */
	public QueryManager createQueryManager(String name) throws ManagerFactoryException;

	/**
	 * Returns the initial persistence manager.
	 *
	 * @return InitialPersistenceManager
	 */
	public InitialPersistenceManager getInitialPersistenceManager(boolean create) throws ManagerFactoryException;

	/**
	 * Returns a MetadataManager based on its name.
	 *
	 * @param objName           Name of the MetadataManager.
	 * @return MetadataManager  The MetadataManager corresponding to the object name.
	 * @exception ManagerFactoryException
	 */
    public MetadataManager getMetadataManager(String objName, boolean attach) throws ManagerFactoryException;

	/**
	 * Releases all references, opened sessions etc..
	 * The correct sequence is QueryManager/MetadataManager/InitialPersistenceManager.
	 *
	 */
    public void cleanup() throws ManagerFactoryException;
}
