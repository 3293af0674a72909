package oracle.dss.metadataManager.common;

import oracle.dss.metadataUtil.PropertyBag;

/**
 * The services of the Metadata Manager that metadata objects and drivers use: finding objects
 * by id, path or property, the root and its children, and the cache of objects read.
 */
public interface MetadataManagerServices
{
  /**
   * The implementation here creates the root on first call and gives the same root until detach
   * drops it.
   */
  public MDRoot getMDRoot();

  /**
   * The object of type objectType whose property propertyName has the value value.
   */
  public MDObject getMDObject(String propertyName, String value, String objectType)
    throws MetadataManagerException;

  /**
   * The object whose properties match those of bag; when load, one that is not read yet is read
   * from its driver.
   */
  public MDObject getMDObject(PropertyBag bag, boolean load) throws MetadataManagerException;

  public MDObject getMDObjectByPath(String path) throws MetadataManagerException;

  /**
   * Never null in the implementation here: a null parent gives an empty array.
   */
  public MDObject[] getChildrenFromIndex(MDObject parent);

  /**
   * Objects without a unique id are not cached; a later object with the same id replaces the
   * earlier one.
   */
  public void setMDObjectInCache(MDObject object) throws MetadataManagerException;

  public MDDimension getMeasureDimension(String measureDimension) throws MetadataManagerException;

  public MDMeasure[] getMeasures() throws MetadataManagerException;

  public MDDimension[] getDimensions() throws MetadataManagerException;

  /**
   * operation "Union" gives the dimensions of any of the measures; any other value, null included,
   * gives those shared by all.
   */
  public MDDimension[] dimensionalityOfMeasures(MDMeasure[] measures, String operation) throws MetadataManagerException;

  /**
   * Each of these by-id lookups gives null when no object of that kind has the id.
   */
  public MDMeasure getMeasureByUniqueID(String uniqueID) throws MetadataManagerException;

  public MDDimension getDimensionByUniqueID(String uniqueID) throws MetadataManagerException;

  public MDHierarchy getHierarchyByUniqueID(String uniqueID) throws MetadataManagerException;

  /**
   * The object of the driver's own model that the properties describe.
   */
  public Object getDriverSpecificObject(PropertyBag properties, String driverType)
    throws MetadataManagerException;

  /**
   * Records object under its catalog id and full path, for later lookups.
   */
  public void addToLookupScopeCache(String id, String path, Object object);

  /**
   * A new id for an object created in the metadata.
   */
  public String generateMDObjectID();

  /**
   * How the objects of the given type keep what their driver loaded (3: the loaded object stays
   * attached to its MDObject).
   */
  public int getCachingSemanticsByObjType(String objectType);

  /**
   * Attaches userObject to object under key; _getUserObject gives it back by the same key. Both do
   * nothing for a null object.
   */
  public void _addUserObject(MDObject object, oracle.dss.metadataUtil.UserObject userObject, String key);

  public oracle.dss.metadataUtil.UserObject _getUserObject(MDObject object, String key);

  /**
   * The JDBC connection that the OLAP metadata is read through, or null.
   */
  public java.sql.Connection getConnection() throws MetadataManagerException;

  /**
   * The error handler the services report to.
   */
  public oracle.dss.util.ErrorHandler getErrorHandler();

  /**
   * The attached metadata driver of the given type ("MDM", "PSR" ...), or null.
   */
  public oracle.dss.metadataManager.server.drivers.MetadataDriver getMetadataDriver(String driverType);

  /**
   * The object of the given type whose property, a list (such as "Olapi Runtime IDs"), holds
   * every value of values.
   */
  public MDObject getMDObject(String propertyName, java.util.Vector values, String objectType)
      throws MetadataManagerException;

  /**
   * The object whose properties hold every value of bag, loading it when needed.
   */
  public MDObject getMDObject(PropertyBag bag) throws MetadataManagerException;

  /**
   * The search results of every attached driver for the objects under name, relative to folder,
   * that have the matching attributes.
   */
  public java.util.Vector search(MDFolder folder, javax.naming.Name name, javax.naming.directory.Attributes matching,
                                 oracle.dss.bicontext.BISearchControls controls) throws MetadataManagerException;
}
