package oracle.dss.metadataManager.server.drivers.mdm._92;

import java.io.StringReader;
import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.ModificationItem;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDContentBag;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFilter;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDMemberMetadata;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDRoot;
import oracle.dss.metadataManager.common.MDSearchControls;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.common.NameNotBoundException;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;
import oracle.dss.metadataManager.server.drivers.mdm.MDObjectFactory;
import oracle.dss.metadataManager.server.drivers.mdm.resource.MDMMetadataDriverBundle;
import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.PropertyMap;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.Persistable;
import oracle.express.ObjectClosedException;
import oracle.express.olapi.data.full.ExpressDataProvider;
import oracle.express.spl.SPLExecutor;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.metadata.ClientXMLMetadataFetcher;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.deployment.AW;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.AWMeasureOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmMeasureDimension;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmSchema;
import oracle.olapi.metadata.mdm.MdmSource;
import oracle.olapi.metadata.mdm.MdmTimeDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;
import oracle.olapi.transaction.Branch;

import org.xml.sax.InputSource;

/**
 * Implementation of the MetadataDriver interface for Multi Dimensional Models (MDM)
 * <p>
 * This interface captures invariant information for all MetadataDriver implementations and encapsulates ( but does
 * not provide storage for ) shared information for all object or entry operations on behalf of a partiular
 * Multi Dimensional Model metadata object provider.
 * <p>
 * MetadataDriver (and therefore, Metadata Driver implementations) are statefull objects.
 * In particular, they contain driver-specific attach/detach status and other information which allows
 * themselves to participate in normal Metadata Manager caching and locking operations. This requires that
 * one instance of MetadataDriver (and/or Driver implementations of this interface) must be used for all
 * metadata object instances being provided from a particular metadata source.
 */

public class MDMMetadataDriverImpl_92 implements MetadataDriver {
    /**
     * All server access goes through this driver. It must be set through setConnectionDriver
     * before attach, which reads version information from it.
     */
    private ConnectionDriver m_connectionDriver = null;

    // initial property bag, it contains all attributes required to attach to a driver.
    private PropertyBag m_metadataPropertyBag = null;

    // Olapi object for managing Olap metadata
    protected MdmMetadataProvider m_mdmMetadataProvider = null;
    // root of the object tree
    private MDFolder m_root = null;
    // hash of all metadata objects.  Key<metadataId> Data<MdmObject>
    protected Hashtable m_mdmObjects = new Hashtable();
    // hash of all temporary metadata objects (Mdm Object created by setOlapObject).   Key<metadataId> Data<MdmObject>
    protected Hashtable m_newMdmObjects = new Hashtable();
    // data provider
    protected ExpressDataProvider m_dataProvider = null;

    // Spl executer
    protected SPLExecutor m_SPLExecutor = null;

    // MetadataManagerServices object
    private MetadataManagerServices m_MetadataManagerServices = null;

    // Locale object
    private Locale m_locale = Locale.getDefault();

    // ErrorHandler Object
    private transient ErrorHandler m_errorHandler = new DefaultErrorHandler();

    // Resources
    private ResourceBundle m_resourceBundle = null;

    // Load parameter
    private String m_LoadParam = "Asynchronous load";
    // Async load thread
    private LoadOlapObjectModel m_LoadOlapThread = null;
    // Stop thread
    private boolean m_StopThread = false;
    // Mutex object
    private Object m_Mutex = new Object();
    // Object load complete
    private boolean m_ObjectLoadComplete = false;
    //debug
    private boolean m_DEBUG = false; // set to true for debug output
    // total time to initialize
    private long m_initTime = 0;
    // total number of calls to server
    private int m_initOlapCallCount;

    /**
     * Dimensions found in folders other than the root during addChildren, keyed by the
     * MDDimension. fillOlapObjectModel prunes the root against this table and then clears it.
     * m_relatives below maps dimension-set keys from generateKey to shared relatives bags.
     */
    private Hashtable m_tmpDimensionHolder = new Hashtable();
    // use for sorting
    private TreeSet m_sorter;
    // store relatives for measures
    private Hashtable m_relatives = new Hashtable(17);
    // database version
    private String m_olapVersion;
    // jdbc driver version
    private String m_jdbcVersion;
    // branch to track changes for AW-MDM cubes
    private oracle.olapi.transaction.Branch m_branch = null;

    /**
     * Gets all metadata objects which are children to a given object.
     * <p>
     * These objects may be metadata objects or State objects.
     * <p>
     * This is the method used by internal Metadata Managers  operations on driver objects to locate
     * any immediate children metadata objects and therefore concrete driver implementations must
     * provide support.  Any necessary sorting or context based filtering is performed by the Metadata Manager
     * layer on objects returned from this method.
     *
     * @param obj - object for parent
     * @return a content bag of MDObject children; empty if no children are found
     * @throws MetadataManagerException
     */
    public MDContentBag getChildren(MDObject obj) throws MetadataManagerException {
        MDContentBag ret = new MDContentBag();
        MdmObject mdmObj = getMdmObject(obj);
        if (mdmObj != null) {
            String objType = obj.getObjectType();
            // A Folder object is expanded only when its cached OLAP object is a schema. A type
            // mismatch, or an ID missing from the cache, yields an empty bag rather than an error.
            if (objType.equals("Folder") && mdmObj instanceof MdmSchema) { // folder
                // set measure dimension
                if (obj.getUniqueID().equals(m_root.getUniqueID()))
                    setRootMeasureDimension(obj, (MdmSchema) mdmObj, ret);

                // set folders
                setFolderFolders(obj, (MdmSchema) mdmObj, ret);
                // set measures
                setFolderMeasures(obj, (MdmSchema) mdmObj, ret);
                // set dimensions
                setFolderDimensions(obj, (MdmSchema) mdmObj, ret);
            } else if (objType.equals("Dimension") && mdmObj instanceof MdmDimension) { // dimension
                // set description metadata
                setDimMemberMetadata(obj, (MdmDimension) mdmObj, ret);
                // set hierarchies
                setDimHierarchies(obj, (MdmDimension) mdmObj, ret);
                // set attributes
                setDimAttributes(obj, (MdmDimension) mdmObj, ret);
            } else if (objType.equals("Hierarchy") && mdmObj instanceof MdmHierarchy) { // hierarchy
                // set ancestor/parent/level/relation attributes
                setHierMemberMetadata(obj, (MdmHierarchy) mdmObj, ret);
                // set levels
                setHierLevels(obj, (MdmHierarchy) mdmObj, ret);
            }
        }

        return ret;
    }

    /**
     * Gets the ResourceBundle object for method usage.
     *
     * @return ResourceBundle object containing all messages.
     */
    public ResourceBundle getResourceBundle() {
        // Loaded once, with the locale that is current at first use; a later setLocale does not
        // reload it. When loading fails, the error goes to the handler and null is returned, so
        // the next call tries again.
        if (m_resourceBundle == null) {
            try {
                m_resourceBundle = ResourceBundle.getBundle("oracle.dss.metadataManager.server.drivers.mdm.resource.MDMMetadataDriverBundle", getLocale());
            } catch (Exception e) {
                getErrorHandler().error(e, this.getClass().getName(), "getResourceBundle");
            }
        }
        return m_resourceBundle;
    }

    /**
     * Gets all metadata objects which are related to a given object - relation type is ignored
     * <p>
     * These objects may be metadata objects or State objects.
     * <p>
     * This is the method used by internal Metadata Managers  operations on driver objects to locate
     * any immediate related metadata objects and therefore concrete driver implementations must
     * provide support.  Any necessary sorting or context based filtering is performed by the Metadata Manager
     * layer on objects returned from this method.
     *
     * @param obj - object for parent
     * @return a MDContentBag of related data objects or State objects
     *         <p><ul>
     *         <li> if an object doesn't have relations, then the return is null.
     *         </ul>
     * @throws MetadataManagerException
     */
    public MDContentBag getRelatives(MDObject obj) throws MetadataManagerException {
        // Stays null for object types without relatives here, such as folders and hierarchies, and
        // for IDs not in the cache. addRelatives stores that null as the relatives bag.
        MDContentBag relateds = null;

        // get MDM object
        MdmObject mdmObj = getMdmObject(obj);
        if (mdmObj != null) {
            String objType = obj.getObjectType();

            if (objType.equals("Measure") && mdmObj instanceof MdmMeasure) {
                // get measure dimensions
                relateds = setMeasureDimensions((MdmMeasure) mdmObj);
            } else if (objType.equals("Dimension") && mdmObj instanceof MdmDimension) {
                relateds = new MDContentBag();
                // set dimension related objects
                setDimRelatives((MdmDimension) mdmObj, relateds);
            } else if (objType.equals("Level") && mdmObj instanceof MdmLevel) {
                relateds = new MDContentBag();
                // set level related objects
                setLevelAttributes((MdmLevel) mdmObj, relateds);
            } else if (objType.equals("Attribute") && mdmObj instanceof MdmAttribute) {
                relateds = new MDContentBag();
                // set attribute related objects
                setAttributeDimensions((MdmAttribute) mdmObj, relateds);
            }
        }

        return relateds;
    }

    /**
     * Gets the immediate metadata object which is reachable from parent PropertyBag.
     * MM's clients can always use this method to access metadata objects using properties encapsulated
     * in a PropertyBag.
     * <p>
     * The given property bag must contain enough attribute information to identify a valid metadata object.
     * <p>
     * The returned metadata object may or may not be reached by parent propertyBag level navigation
     * depending upon the implementation of that driver.
     *
     * @param bag - information to identify the Child
     * @return a metadata object
     * @throws MetadataManagerException
     */
    public MDObject getMDObject(PropertyBag bag) throws MetadataManagerException {
        // the given bag is the MDObject itself
        return (MDObject) bag;
    }

    /**
     * Gets the immediate metadata objects which are reachable from a given propertyBag.
     * MM's clients can always use this method to access metadata objects using propertyBag
     * properties stored at a metadata source.
     * <p>
     * The given property bag must contain enough attribute information to identify a valid metadata object.
     * <p>
     * The returned metadata objects may or may not be reached by parent propertyBag level navigation
     * depending upon the implementation of that driver.
     *
     * @param bag - information to identify the Child
     * @return a metadata object
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public MDObject[] getMDObjects(PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Gets all metadata objects which are children to a given object and also match the given PropertyBag
     * <p>
     * These objects may be metadata objects or State objects.
     * <p>
     * This is the method used by internal Metadata Managers  operations on driver objects to locate
     * any immediate children metadata objects and therefore concrete driver implementations must
     * provide support.  Any necessary sorting or context based filtering is performed by the Metadata Manager
     * layer on objects returned from this method.
     *
     * @param obj - object for parent
     * @param bag - context information to filter the list of children
     * @return an array of MDObject Children
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public MDObject[] getChildren(MDObject obj, PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Gets all metadata objects which are related to a given object
     * <p>
     * These objects may be metadata objects or State objects.
     * <p>
     * This is the method used by internal Metadata Managers  operations on driver objects to locate
     * any immediate related metadata objects and therefore concrete driver implementations must
     * provide support.  Any necessary sorting or context based filtering is performed by the Metadata Manager
     * layer on objects returned from this method.
     *
     * @param obj          - object for parent
     * @param relationType - type of relation -- must be some programatically determined properties
     * @return an array of MDObject Relatives
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public MDObject[] getRelatives(MDObject obj, String relationType) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Gets all metadata objects which are related to a given object and match the given PropertyBag
     * <p>
     * These objects may be metadata objects or State objects.
     * <p>
     * This is the method used by internal Metadata Managers  operations on driver objects to locate
     * any immediate related metadata objects and therefore concrete driver implementations must
     * provide support.  Any necessary sorting or context based filtering is performed by the Metadata Manager
     * layer on objects returned from this method.
     *
     * @param obj - object for parent
     * @param bag - context information to filter the list of entries
     * @return an array of MDObject Relatives
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public MDObject[] getRelatives(MDObject obj, PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Non-persistently add a metadata object to the list of children of a given object.
     *
     * @param obj    - object for parent
     * @param entry - object to construct entry from
     * @return obj - a MDObject created from entry.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public MDObject setMDObject(MDObject obj, Attributes entry) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Persistently removes a metadata object.
     * <p>
     * Semantics are for this method to only be used for metadata objects which are children of
     * already persisted metadata objects.
     *
     * @param obj - object to remove
     * @return status code
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int removeMDObject(MDObject obj) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Removes all children from the tree.
     *
     * @param obj - object to remove
     * @return an int - 1 = success, 0= fail, meaning no children or database error.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int removeAllChildren(MDObject obj) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Persistently relates two MDM objects.  The relationship is defined by the 3rd parameter.
     *
     * @param obj     - object to relate
     * @param related - object to to relate to
     * @param relationship   - relationship type from <obj> to <relates>
     * @return an int - 1 = success, 0= fail.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int setRelatedMDObject(MDObject obj, MDObject related, String relationship) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Persistently removes a relationship to two MDM objects.  The relationship is defined by the 3rd parameter.
     *
     * @param obj     - object to unrelate
     * @param related - object to to unrelate from
     * @param relationship   - relationship type from <obj> to <relates>
     * @return an int - 1 = success, 0= fail, meaning no relation or database error.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int removeRelatedMDObject(MDObject obj, MDObject related, String relationship) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Invalidate an object and reload it.
     *
     * @param obj - object to refresh
     * @return refreshed object.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public MDObject refresh(MDObject obj, int depth) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Copy one object to another.
     *
     * @param source   - the source object
     * @param parent   - new parent for the copy
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     * @return the new copied MDObject or null.
     */
    public MDObject copy(MDObject source, MDObject parent, PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Move one object to another.
     *
     * @param source   - the source object
     * @param parent   - new parent for the copy
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     * @return 0 or 1 if failed or success, respectively.
     */
    public int move(MDObject source, MDObject parent, PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Compare an object with a set of Attributes using either equals or contains, matching case if necessary and
     * return true if it matched, false otherwise.
     *
     * @param obj              - the object to match
     * @param matchingAttrs    - set of attributes to match to
     * @param ignoreNameCase - whether to be case sensitive in searching
     * @return true if match, false otherwise
     */
    private boolean isMatched(MDObject obj, Attributes matchingAttrs, boolean ignoreNameCase) {
        // Every attribute ID must match, while any one of an attribute's values is enough. An
        // empty attribute set matches every object. Each value is wrapped in a Property under the
        // attribute ID, strings as string values and all others as object values, so the
        // comparison goes through MDObject.contains.
        boolean isMatch = true;
        NamingEnumeration attrIDs = matchingAttrs.getIDs();

        while (attrIDs.hasMoreElements()) {
            String id = (String) attrIDs.nextElement();
            Attribute attr = matchingAttrs.get(id);
            boolean result = false;
            try {
                for (NamingEnumeration nenum = attr.getAll(); nenum.hasMoreElements();) {
                    Object o = nenum.nextElement();
                    Property prop = new Property();
                    if (o instanceof String) {
                        prop.setStrValue(id, (String) o, 16);
                    } else {
                        prop.setObjValue(id, o, 16);
                    }
                    if (obj.contains(prop, ignoreNameCase)) {
                        result = true;
                        break;
                    }
                }
            } catch (NamingException ne) {
                // ignore and return false anyway
                result = false;
            }
            if (!result) {
                isMatch = false;
                break;
            }
        }

        return isMatch;
    }

    /**
     * Searches for MDM objects at the given search base, depending on the search scope,
     * that match the supplied attributes.
     *
     * @param filterNode      - the object to start the search at
     * @param matchingAttrs   - attributes to match, may be null
     * @param controls          - search parameters such as scope and attributes to return
     * @return a vector of matching objects, or null if there are no matches
     * @throws MetadataManagerException if there is a naming failure
     */
    public Vector search(MDObject filterNode, Attributes matchingAttrs, BISearchControls controls)
        throws MetadataManagerException {
        // object scope
        int objSearchScope = controls.getSearchScope();
        // Unlike the String and Name overloads, this method returns null rather than an empty
        // vector when nothing matches, so callers check for null.
        Vector searchResults = new Vector();

        // subtree scope
        if (objSearchScope == 2) {
            // Subtree scope collects descendants only; filterNode itself is never added to the
            // results.
            searchBySubScope(filterNode, matchingAttrs, searchResults, controls);
        } else if (objSearchScope == 100) {
            // one level scope with children as base; folders are kept when only measures are searched
            String objectTypeStr = null;
            try {
                if (matchingAttrs != null && matchingAttrs.get("object_type") != null) {
                    objectTypeStr = (String) matchingAttrs.get("object_type").get();
                }
            } catch (NamingException ne) {
                // ignore this error
            }
            // Only an object_type whose first value is exactly Measure turns this on. Folders then
            // pass without attribute matching, so the caller can still navigate down to measures
            // nested inside them.
            boolean onlyMeasures = (objectTypeStr != null && objectTypeStr.equals("Measure"));

            // Children must be loaded before the index is read. Under deferred or asynchronous
            // loading the index would otherwise be incomplete.
            fillChildren(filterNode);

            // loop through children for matching
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                filterNode);
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (MMUtilities.isMDM(children[i])) {
                        if (matchingAttrs == null) {
                            searchResults.addElement(children[i]);
                        } else if (controls instanceof MDSearchControls &&
                            (((MDSearchControls) controls).isIgnoreMatchingAttributes() == true)) {
                            searchResults.addElement(children[i]);
                        } else if (onlyMeasures && children[i].getObjectType().equals("Folder")) {
                            // for one level scope, add the folder (for navigation)
                            searchResults.addElement(children[i]);
                        } else if (searchByOneLevelScope(children[i], matchingAttrs, controls)) {
                            searchResults.addElement(children[i]);
                        }
                    }
                }
            }
        } else if (objSearchScope == 101) {
            fillChildren(filterNode);

            // loop through children for matching
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                filterNode);
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i].getDriverType().equals("MDM")) {
                        // In this scope folders are always returned, whatever the attributes say;
                        // every other MDM child must match all attributes.
                        if (children[i].getObjectType().equals("Folder")) {
                            searchResults.addElement(children[i]);
                        } else {
                            if (matchingAttrs == null) {
                                searchResults.addElement(children[i]);
                            } else if (isMatched(children[i], matchingAttrs, controls.isCaseSensitive())) {
                                searchResults.addElement(children[i]);
                            }
                        }
                    }
                }
            }
        } else if (objSearchScope == 1) {
            fillChildren(filterNode);

            // loop through children for matching
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                filterNode);
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i].getDriverType().equals("MDM")) {
                        if (matchingAttrs == null) {
                            searchResults.addElement(children[i]);
                        } else if (isMatched(children[i], matchingAttrs, controls.isCaseSensitive())) {
                            searchResults.addElement(children[i]);
                        }
                    }
                }
            }
        }

        // apply the result filter, MDFilter.
        if (searchResults.size() > 0) {
            // Only an MDFilter is applied. Any other BIFilter is ignored, and the unfiltered
            // results are returned.
            BIFilter resultFilter = controls.getResultFilter();
            if (resultFilter != null && resultFilter instanceof MDFilter) {
                Vector filtered = new Vector(searchResults.size());
                for (int i = 0; i < searchResults.size(); i++) {
                    boolean ret = ((MDFilter) resultFilter).evaluate((MDObject) searchResults.elementAt(i));
                    if (ret == true)
                        filtered.addElement(searchResults.elementAt(i));
                }

                return filtered;
            } else {
                return searchResults;
            }
        } else {
            return null;
        }
    }

    /**
     * Depth-first walk over containers only. Children of Folder, Dimension, Hierarchy and Root
     * objects are visited, so measures, levels and attributes are leaves. Children of other
     * drivers are neither returned nor descended into. Each level loads its children first, so
     * under deferred load a subtree search fills the whole subtree.
     */
    private void searchBySubScope(MDObject filterNode, Attributes matchingAttrs, Vector searchResults, BISearchControls controls)
        throws MetadataManagerException {
        String objType = filterNode.getObjectType();
        if (objType != null &&
            (objType.equals("Folder") ||
            objType.equals("Dimension") ||
            objType.equals("Hierarchy") ||
            objType.equals("Root"))) {
            fillChildren(filterNode);

            // loop through children for matching
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                filterNode);
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    if (children[i].getDriverType().equals("MDM")) {
                        if (matchingAttrs == null) {
                            searchResults.addElement(children[i]);
                        } else if (isMatched(children[i], matchingAttrs, controls.isCaseSensitive())) {
                            searchResults.addElement(children[i]);
                        }

                        //recurse
                        searchBySubScope(children[i], matchingAttrs, searchResults, controls);
                    }
                }
            }
        }
    }

    /**
     * True when the object matches or, for a container, when any descendant at any depth matches;
     * the walk stops at the first hit. A folder thus counts as a match when something below it
     * matches. A null object never matches.
     */
    private boolean searchByOneLevelScope(MDObject searchRoot, Attributes matchingAttrs, BISearchControls controls)
        throws MetadataManagerException {
        if (searchRoot != null) {
            if (matchingAttrs == null)
                return true;
            else if (isMatched(searchRoot, matchingAttrs, controls.isCaseSensitive()))
                return true;
            else {
                String objType = searchRoot.getObjectType();
                if (objType != null &&
                    (objType.equals("Folder") ||
                    objType.equals("Dimension") ||
                    objType.equals("Hierarchy") ||
                    objType.equals("Root"))) {
                    fillChildren(searchRoot);

                    // loop through children for matching
                    MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                        searchRoot);
                    if (children != null) {
                        for (int i = 0; i < children.length; i++) {
                            // check matching and carry on recursively if necessary
                            if (searchByOneLevelScope(children[i], matchingAttrs, controls))
                                return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Searches for OLAPI entries at the given search context using a unique ID,
     * that match the supplied atttributes.
     *
     * @param name           - the unique ID of a node to start at.
     * @param matchingAttrs  - attributes to match, may be null
     * @param controls       - specifies the filter, search scope and other search parameters
     * @return a vector of search results. An empty vector is returned if there are no match.
     * @throws MetadataManagerException if there is a naming failure.
     */
    public Vector search(String name, Attributes matchingAttrs, BISearchControls controls)
        throws MetadataManagerException {
        // The name is a unique ID, and the object is resolved through the metadata manager, not
        // through this driver's cache.
        Vector results = new Vector();

        PropertyBag bag = new PropertyBag();
        bag.setStrPropertyValue("Unique ID", name);
        MDObject searchObj = m_MetadataManagerServices.getMDObject(bag, true);

        Vector matches = search(searchObj, matchingAttrs, controls);

        // convert match results to SearchResult object
        for (int i = 0; matches != null && i < matches.size(); i++) {
            MDObject match = (MDObject) matches.elementAt(i);
            // set each matched object to a result object
            String[] attrList = controls.getReturningAttributes();
            Attributes returnAttrs = null;
            if (attrList == null) {
                returnAttrs = MMUtilities.propertyBagToAttributes(match.getPropertyBag());
            } else {
                returnAttrs = new BasicAttributes();
                for (int j = 0; j < attrList.length; j++) {
                    Property prop = match.getProperty(attrList[j]);
                    if (prop != null && prop.getObjValue() != null)
                        returnAttrs.put(attrList[j], prop.getObjValue());
                }
            }

            MetadataManagerSearchResultImpl result = new MetadataManagerSearchResultImpl(match.toString(), match.getClassName(),
                match, returnAttrs, match.getObjectType(), getMetadataManagerServices());
            result.setFullPathName(MMUtilities._extractID(match.getPath()));
            result.setDriverType("MDM");
            results.addElement(result);
        }

        return results;
    }

    // makes sure the children of the given object are loaded before they are read from the index

    private void fillChildren(MDObject mdObject) throws MetadataManagerException {
        // retrieve children
        if (isDeferredLoad() && mdObject.getChildrenStatus("MDM") == 2) {
            // Deferred mode loads exactly one level on demand, and only while the children status
            // is still 2, meaning not loaded.
            addChildren(mdObject, false);
        } else if (isAsynchronousLoad()) {
            // Asynchronous mode never loads anything here. It waits on the metadata manager
            // services monitor, the same one done() notifies, until either the whole load has
            // finished or this object's children are marked loaded (status 1). notifyAll before
            // each wait wakes the other waiters so they re-check their own condition. Interrupts
            // are swallowed and the wait resumes. Any other load parameter, and deferred load with
            // children already loaded, does nothing here.
            synchronized (m_MetadataManagerServices) {
                while (!isAsyncLoadComplete() && mdObject.getChildrenStatus("MDM") != 1) {
                    try {
                        m_MetadataManagerServices.notifyAll();
                        m_MetadataManagerServices.wait(); // wait until notified
                    } catch (InterruptedException ie) {
                        // ignore
                    }
                }
            }
        } // end of async load - has children check
    }

    /**
     * Gets specified driver specific object.
     * <p>
     * This method either creates a new instance or returns a previous instance. If a new instance it will
     * also do the necessary initializing.
     * <p>
     * Use of this method allows a driver to provide an applications with access to a driver specific object.
     *
     * @param bag - set attributes to create or get the appropriate object.
     * @return driver specific object<br>
     *         An unknown property value will be ignored by this method and thus a null object is returned.
     * @throws MetadataManagerException
     */
    public Object getDriverSpecificObject(PropertyBag bag, Object list) throws MetadataManagerException {
        // The object_name value selects the object. The two statistics keys are consulted only
        // when object_name is present but names none of the objects above; any other name gives
        // null.
        if (bag == null)
            return null;

        String name = bag.getStrPropertyValue("object_name");
        if (name == null)
            return null;

        if (name.equals("DataProvider")) {
            return m_dataProvider;
        } else if (name.equals("Olapi Member Source")) {
            // list must be a Source here, and an MDMeasure[] for MeasureDimensionSource. A value
            // of another type raises ClassCastException.
            return getMemberSource(bag.getStrPropertyValue("Olapi Metadata ID"), (Source) list);
        } else if (name.equals("Olapi Source")) {
            return getSource(bag.getStrPropertyValue("Olapi Metadata ID"));
        } else if (name.equals("MetadataProvider")) {
            return getMdmMetadataProvider();
        } else if (name.equals("SPLExecutor")) {
            return getSPLExecutor();
        } else if (name.equals("MeasureDimensionSource")) {
            return getMeasureDimensionSource(bag, list);
        } else if (bag.getStrPropertyValue("Time Lapsed") != null) {
            // Example: 1200 ms recorded by this driver plus 300 ms recorded by MDObjectFactory
            // returns 1500.
            return new Long(m_initTime + MDObjectFactory.getTotalTime());
        } else if (bag.getStrPropertyValue("Total Calls") != null) {
            return new Long(m_initOlapCallCount + MDObjectFactory.getOlapCallCount());
        }

        return null;
    }

    /**
     * Gets ListSource for given measures. Note this method is specific
     * to MDMMetadataDriver
     *
     * @param bag
     * @param list - array of MDMeasure
     * @return ListSource for given measures or null
     */

    public Object getMeasureDimensionSource(PropertyBag bag, Object list) {
        // list must be an MDMeasure[]; null or an empty array gives null.
        MDMeasure[] measures = (MDMeasure[]) list;
        if (measures == null || measures.length == 0) {
            return null;
        }

        Source[] sources = null;

        // create source
        int length = 0;
        if (measures != null) {
            length = measures.length;
        }

        sources = new Source[length];

        for (int i = 0; i < length; i++) {
            // A measure with neither a metadata ID that resolves to a source nor an Olapi Source
            // object leaves a null slot in the array passed to createListSource.
            if (measures[i].getOLAPIMetadataID() != null) {
                sources[i] = getSource(measures[i].getOLAPIMetadataID());
            }
            // a source set on the measure takes precedence
            if (measures[i].getObject("Olapi Source") != null) {
                sources[i] = (Source) measures[i].getObject("Olapi Source");
            }
        }

        long start = System.currentTimeMillis();

        Source source = m_dataProvider.createListSource(sources);

        long end = System.currentTimeMillis();

        // stat
        m_initTime += (end - start);
        m_initOlapCallCount++;

        if (m_DEBUG) {
            m_errorHandler.trace("Retrieve measureDimension source=" + (end - start)
                    + "ms", this.getClass().getName(), "getMeasureDimensionSource");
        }

        return source;
    }

    /**
     * Sets driver specific object.
     * <p>
     * This method sets any driver specific objects. The given propertyBag must contain enough
     * information to identify the driver specific object.
     * <p>
     * Use of this method allows an application to set any driver specific objects such as ErrorHandler.
     *
     * @param obj  - driver specific object
     * @param bag - additional propertyBag used to set the errorHandler
     * @return int - set to 1 if success.
     *         An unknown property value results in an UnsupportedOperationException.
     * @throws MetadataManagerException
     */
    public int setDriverSpecificObject(Object obj, PropertyBag bag) throws MetadataManagerException {
        // Only the error handler can be replaced. The ErrorHandler property just needs to be
        // present, since its value is not read, and obj must be an ErrorHandler.
        if (bag != null && bag.getStrPropertyValue("ErrorHandler") != null) {
            m_errorHandler = (ErrorHandler) obj;
            return 1;
        }

        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Removes driver specific object.
     * <p>
     * Use of this method allows an application to remove driver specifc objects.
     *
     * @param bag - drivers should recognize what this PropertyBag is about in general order to interpret.
     * @return int - set to 1 if success, 0 otherwise.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int removeDriverSpecificObjects(PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Non-persistently add a list of entries.
     * <p>
     * Use of this method allows an application to add entries programatically to the tree, as in
     * adding an entry that is relational based data and not naming service based entries.  The
     * entries added are set as children to a given folder()
     *
     * @param context     - root folder context to add the entries to (relative to the naming context).
     * @param name        - name of folder to add entries to (relative to the naming context).
     * @param entries     - attribute ArrayList of entries to add. Each entry must have a name.
     * @param overwrite - true if entries can overwrite existing ones, false otherwise
     * @param forceCommit - if true commits the changes to data source as it adds them to the tree
     * @return true if success, false otherwise.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public boolean addEntries(MDFolder context, Name name, Vector entries, boolean overwrite, boolean forceCommit)
        throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Persistently set a list of entries.
     * <p>
     * Use of this method allows an application to set entries programatically to the tree, as in
     * setting an entry that is relational based data and not naming service based entry.
     *
     * @param context     - root folder context to set the entries to (relative to the naming context).
     * @param name        - name of folder to add entries to (relative to the naming context).
     * @param entries     - ArrayList of entries to set.
     * @param overwrite - true if entries can overwrite existing ones, false otherwise
     * @param forceCommit - if true commits the changes to data source as it adds them to the tree
     * @return true if success, false otherwise.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public boolean setEntries(MDFolder context, Name name, Vector entries, boolean overwrite, boolean forceCommit)
        throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Removes a list of entries from the tree.
     * <p>
     * Use of this method allows an application to remove entries programatically to the tree, as in
     * uninstalling an entry that is relational based data and not naming service based entry.
     *
     * @param context     - root folder context to remove entries from (relative to the naming context).
     * @param name        - name of folder to add entries to (relative to the naming context).
     * @param entries  - ArrayList of entries to remove. Contain the entry names of the objects to remove.
     * @param removeAll - true if to remove all children recursively, false otherwise
     * @param forceCommit - if true commits the changes to data source as it adds them to the tree
     * @return true if success, false otherwise.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public boolean removeEntries(MDFolder context, Name name, Vector entries, boolean removeAll, boolean forceCommit)
        throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Gets a list of entries from the driver.
     *
     * @param context      - context to get entries from (relative to the naming context).
     * @param objfilterNode - object filterNode node tree.
     * @return entries.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public Vector entries(MDFolder context, Name objfilterNode) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Gets all the users.
     *
     * @return a set of user (Strings)
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public Vector getAllUsers() throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Gets the privilege for an children type entry (entry could be leaf or root folder).
     *
     * @param context     - context to the entry (relative to the naming context).
     * @param entry        - entry to get privilege for.
     * @return privilege object if found, null otherwise.
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public Privilege getPrivilege(MDFolder context, Name entry) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Frees a driver allocated MDObject from the metadata manager object model.
     *
     * @param obj - Object to free
     * @return status code
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int free(MDObject obj) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Frees the driver metadata object model.
     *
     * @return an int code
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int free() throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Sets the locale object.
     *
     * @param locale object
     */
    public void setLocale(Locale locale) {
        m_locale = locale;
    }

    /**
     * Returns the locale object.
     *
     * @return locale Locale object
     */
    public Locale getLocale() {
        return m_locale;
    }

    /**
     * Sets the connection driver object.
     * Typically from metadataManager.
     *
     * @param connectionDriver
     * @return int success
     * @throws MetadataManagerException
     */
    public int setConnectionDriver(ConnectionDriver connectionDriver) throws MetadataManagerException {
        m_connectionDriver = connectionDriver;
        return 1;
    }

    /**
     * Gets the connection driver object.
     *
     * @return m_connectionDriver Connection Driver object
     */
    public ConnectionDriver getConnectionDriver() throws MetadataManagerException {
        return m_connectionDriver;
    }

    /**
     * Gets the connection string object.
     * <p>
     *
     * @return string of the connection string
     */
    public String getConnectionString() {
        if (m_connectionDriver != null) {
            // Falls back from the connection string to the service property, then to the sid
            // property. A failure while reading the connection properties is logged, and the value
            // found so far, possibly null, is returned.
            String connectionString = m_connectionDriver.getConnectionString();
            // fall back to service, then sid
            if (connectionString == null)
                try {
                    connectionString = m_connectionDriver.getConnectionPropertyBag().getStrPropertyValue("service");
                    if (connectionString == null)
                        connectionString = m_connectionDriver.getConnectionPropertyBag().getStrPropertyValue("sid");
                } catch (ConnectionException e) {
                    getErrorHandler().error(e, this.getClass().getName(), "getConnectionString");
                }
            return connectionString;
        }

        return null;
    }

    /**
     * Attaches a metadata driver instance.
     *
     * @return int code
     * @throws MetadataManagerException
     */
    public int attach() throws MetadataManagerException {
        // Returns 1 only when the attach status ended up attached. If connecting leaves the driver
        // disconnected, the status stays detached and 0 is returned.
        attach(m_metadataPropertyBag);
        return (isAttached() ? 1 : 0);
    }

    /**
     * Attaches a metadata driver instance.
     *
     * @param bag
     * @return PropertyBag
     * @throws MetadataManagerException
     */
    public oracle.dss.metadataUtil.PropertyBag attach(oracle.dss.metadataUtil.PropertyBag bag)
        throws MetadataManagerException {
        // reallocate objects
        if (m_mdmObjects == null) {
            // detach sets this table to null, so attaching the same instance again relies on
            // recreating it here.
            m_mdmObjects = new Hashtable();
        }
        if (m_newMdmObjects == null) {
            m_newMdmObjects = new Hashtable();
        }
        // reload errorHandler and mutex if necessary
        if (m_errorHandler == null)
            m_errorHandler = new DefaultErrorHandler();
        // detach also nulls the mutex. addChildren and addRelatives synchronize on it, so it must
        // exist before any load starts.
        if (m_Mutex == null)
            m_Mutex = new Object();
        synchronized (m_Mutex) {
            m_StopThread = false;
        }
        if (m_relatives == null)
            m_relatives = new Hashtable(17);

        // m_metadataPropertyBag must already exist; setDatabaseString creates it. The incoming bag
        // is merged into it, and the merged bag is returned.
        m_metadataPropertyBag.setPropertyBag(bag, 8);

        // check if Attach on Demand and connect if necessary
        if (connectOnDemand()) {
            // set metadata properties
            m_metadataPropertyBag.setIntPropertyValue("Attach Status", 1, 16);
            // Creating the provider also creates the data provider and sets the attach status once
            // more.
            m_mdmMetadataProvider = getMdmMetadataProvider();
        } else {
            m_metadataPropertyBag.setIntPropertyValue("Attach Status", 2, 16);
        }

        // The versions are read even when connectOnDemand returned false.
        PropertyBag versions = m_connectionDriver.getVersionInfo();
        m_olapVersion = (String) versions.getObjPropertyValue("database_version");
        m_jdbcVersion = (String) versions.getObjPropertyValue("jdbc_driver_version");

        return m_metadataPropertyBag;
    }

    /**
     * Detaches a metadata driver instance.
     * <p>
     * Not all metadata drivers implement the detach operation , typically file based and proprietary persistance
     * drivers.  If this operation is used once an attachment has completed, complete recovery of memory resources
     * associated with all metadata objects produced from that driver instance will be freed when possible.
     * In any case, the driver attachment will be set to detached state.
     *
     * @return int code
     * @throws MetadataManagerException
     */
    public int detach() throws MetadataManagerException {
        detach(m_metadataPropertyBag);
        return (isDetached() ? 1 : 0);
    }

    /**
     * Detaches a metadata driver instance.
     * <p>
     * Not all metadata drivers implement the detach operation , typically file based and proprietary persistance
     * drivers.  If this operation is used once an attachment has completed, complete recovery of memory resources
     * associated with all metadata objects produced from that driver instance will be freed when possible.
     * In any case, the driver attachment will be set to detached state.
     *
     * @param bag
     * @return PropertyBag
     * @throws MetadataManagerException
     */
    public oracle.dss.metadataUtil.PropertyBag detach(oracle.dss.metadataUtil.PropertyBag bag)
        throws MetadataManagerException {
        // print duration
        if (m_DEBUG) {
            m_errorHandler.trace("\n\nInit time=" + (m_initTime + MDObjectFactory.getTotalTime()) + "\n\n", this.getClass().getName(), "detach");
            m_errorHandler.trace("\n\nInit olap calls=" + (m_initOlapCallCount + MDObjectFactory.getOlapCallCount()) + "\n\n", this.getClass().getName(), "detach");
        }

        // reset timers
        MDObjectFactory.resetTime();

        m_metadataPropertyBag.setPropertyBag(bag, 8);

        // stop thread if busy
        if (isAsynchronousLoad() && !isAsyncLoadComplete()) {
            synchronized (m_Mutex) {
                m_StopThread = true;
            }
            waitUntilDone();
        }
        // clear all data structure
        m_dataProvider = null;

        m_mdmObjects.clear();
        m_mdmObjects = null;

        m_newMdmObjects.clear();
        m_newMdmObjects = null;

        m_mdmMetadataProvider = null;
        m_MetadataManagerServices = null;
        m_root = null;
        // The mutex is nulled only after the loader has stopped. attach creates a new one before
        // any load can start again.
        m_Mutex = null;

        if (m_relatives != null)
            m_relatives.clear();
        m_relatives = null;
        m_sorter = null;

        // set metadata properties
        m_metadataPropertyBag.setIntPropertyValue("Attach Status", 2, 16);

        // delete branch if exists
        Branch branch = getBranch();
        if (branch != null) {
            branch.close();
            branch = null;
        }

        return m_metadataPropertyBag;
    }

    /**
     * Gets driver type string for this driver.
     *
     * @return strings representing driver type
     */
    public String getDriverType() {
        return "MDM";
    }

    /**
     * Ask the driver, is it currently attached.
     *
     * @return status code - attached or detached
     */
    public boolean isAttached() {
        // Status 1 means attached and 2 means detached. With no property bag, the driver is
        // neither.
        return (m_metadataPropertyBag != null &&
            m_metadataPropertyBag.getIntPropertyValue("Attach Status") == 1);
    }

    /**
     * Ask the driver, is it currently detached.
     *
     * @return boolean - detached or not
     */
    public boolean isDetached() {
        return (m_metadataPropertyBag != null &&
            m_metadataPropertyBag.getIntPropertyValue("Attach Status") == 2);
    }

    /**
     * Gets the database string.
     * <p>
     * Use of this method allows an application to retrieve the driver's database string.
     *
     * @return String - database string stored in the driver
     */
    public String getDatabaseString() {
        if (m_metadataPropertyBag == null) {
            return null;
        }
        return m_metadataPropertyBag.getStrPropertyValue("Database String");
    }

    /**
     * Sets a database string.
     */
    public int setDatabaseString(String name) {
        // This is where the property bag is created when none exists; attach relies on it
        // existing.
        if (m_metadataPropertyBag == null)
            m_metadataPropertyBag = new PropertyBag();

        m_metadataPropertyBag.setStrPropertyValue("Database String", name, 1);
        return 1;
    }


    /**
     * Gets drivers MDRoot object. Currently gets top object starting point.
     *
     * @return MDRoot object
     */
    public oracle.dss.metadataManager.common.MDObject getRoot() {
        // Returns null before a metadata provider exists, because the root schema is then null and
        // caching it fails. Each successful call builds a new root MDObject and replaces m_root.
        MdmSchema mdmObj = getMdmSchema();
        int status = setMdmObject(mdmObj);

        if (status == 1) {
            m_root = MDObjectFactory.makeDriverRoot(null, mdmObj, getConnectionString(), getDatabaseString());
            return m_root;
        }

        return null;
    }

    /**
     * Sets drivers MDRoot object.
     *
     * @return int
     */
    public int setRoot(oracle.dss.metadataManager.common.MDObject root) {
        return -1;
    }

    /**
     * Gets PropertyMap.
     *
     * @return PropertyMap
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public PropertyMap getPropertyMap() throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Sets PropertyMap.
     *
     * @param pmap
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int setPropertyMap(PropertyMap pmap) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Get the property metadata for the constant attributename in the PropertyMap pmap.
     *
     * @param pmap - PropertyMap
     * @return PropertyMap constant entry or null
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public PropertyMap getConstantMap(PropertyMap pmap) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Persistently rename the name of an object.  This is typically a name change operation within a name context.
     *
     * @param  obj  - object to be named.
     * @param  name - new name. A fully qualified name is expected
     * @return int status
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int renameMDObject(MDObject obj, Name name) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Persistently modifies an object attributes.
     *
     * @param  obj  - object to be modified.
     * @param  modItems - modification spec. ModificationItem is constructed out of Attribute.
     * @return int status
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int modifyMDObject(MDObject obj, ModificationItem[] modItems) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Get a persistent user object to memory.
     *
     * @param  obj    - object to load user object to.
     * @param  fullKey  - user object key
     * @param  objectContainer - container for the user object data
     * @return UserObject
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public UserObject getUserObject(MDObject obj, String fullKey, Hashtable objectContainer) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Persist user object to underline data source.
     *
     * @param  obj    - object to set the object to.
     * @param  uo - user object.
     * @return int status
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int setUserObject(MDObject obj, UserObject uo) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Remove a persisted user object from a specified object.
     *
     * @param  obj    - object to remove the object from.
     * @return int status
     * @throws MetadataManagerException Note, this method is not implemented in this driver
     */
    public int removeUserObject(MDObject obj) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Sets MetadataManagerService object.
     *
     * @return int success
     */
    public int setMetadataManagerServices(MetadataManagerServices service) {
        m_MetadataManagerServices = service;
        return 1;
    }

    /**
     * Gets MetadataManagerService object
     *
     * @return MetadataManagerServices object
     */
    public MetadataManagerServices getMetadataManagerServices() {
        return m_MetadataManagerServices;
    }

    private ErrorHandler getErrorHandler() {
        if (m_errorHandler == null)
            m_errorHandler = new DefaultErrorHandler();
        return m_errorHandler;
    }

    /**
     * Connects only when not already connected. A ConnectionException becomes a
     * MetadataManagerException. A connect that returns normally but leaves the driver disconnected
     * yields false.
     */
    private boolean connectOnDemand() throws MetadataManagerException {
        // make sure connection is connect before any calls
        if (!m_connectionDriver.isConnected()) {
            try {
                m_connectionDriver.connect();
            } catch (ConnectionException e) {
                throw new MetadataManagerException(MDMMetadataDriverBundle.class, "10701", null, getLocale(), "MDM", e);
            }
        }

        return m_connectionDriver.isConnected();
    }

    private SPLExecutor getSPLExecutor() throws MetadataManagerException {
        if (m_SPLExecutor == null) {
            PropertyBag bag = makePropertyBag("SPLExecutor");
            try {
                m_SPLExecutor = (SPLExecutor) m_connectionDriver.getDriverSpecificObject(bag);
            } catch (ConnectionException e) {
                throw new MetadataManagerException(MDMMetadataDriverBundle.class, "10701", null, getLocale(), "MDM", e);
            }
        }

        return m_SPLExecutor;
    }

    private MdmMetadataProvider getMdmMetadataProvider() throws MetadataManagerException {
        if (m_DEBUG) {
            m_errorHandler.trace("\n################################################################################", "", "");
            m_errorHandler.trace("Debug output is not thread safe and is valid for only one instance/VM of MetadataManager.", "", "");
            m_errorHandler.trace("\n################################################################################", "", "");
        }

        // Created once per attachment. detach nulls it, so the next attach fetches a new data
        // provider and a new metadata provider.
        if (m_mdmMetadataProvider != null) {
            return m_mdmMetadataProvider;
        }

        // get MdmMetadataProvider
        PropertyBag bag = null;
        try {
            bag = makePropertyBag("ExpressDataProvider");
            long start = System.currentTimeMillis();
            m_dataProvider = (ExpressDataProvider) m_connectionDriver.getDriverSpecificObject(bag);
            m_mdmMetadataProvider = (MdmMetadataProvider) m_dataProvider.getDefaultMetadataProvider();
            long end = System.currentTimeMillis();
            m_errorHandler.trace("\nDataProvider and MdmMetadataProvider are created in " + (end - start), this.getClass().getName(), "getMdmMetadataProvider");
        } catch (ConnectionException e) {
            throw new MetadataManagerException(MDMMetadataDriverBundle.class, "10701", null, getLocale(), "MDM", e);
        }

        if (m_mdmMetadataProvider == null) {
            m_errorHandler.trace("***************** MetadataManagerBean-MDMDriver: Bad MetadataProvider", this.getClass().getName(), "getMdmMetadataProvider");
        } else {
            m_errorHandler.trace("-MetadataManagerBean-MDMDriver: MetadataProvider is created", this.getClass().getName(), "getMdmMetadataProvider");
        }

        // set attach status
        m_metadataPropertyBag.setIntPropertyValue("Attach Status", 1, 1);

        return m_mdmMetadataProvider;
    }

    private DataProvider getDataProvider() throws ConnectionException {
        // Reuses the data provider created together with the metadata provider. Only when none
        // exists is one requested under the DataProvider key.
        if (m_dataProvider == null) {
            // get DataProvider
            PropertyBag bag = makePropertyBag("DataProvider");
            m_dataProvider = (ExpressDataProvider) m_connectionDriver.getDriverSpecificObject(bag);
        }

        return m_dataProvider;
    }

    /**
     * Only the property name is set, with no value; the name alone identifies the requested
     * object.
     */
    private PropertyBag makePropertyBag(String name) {
        PropertyBag bag = new PropertyBag();
        bag.createProperty(name);
        return bag;
    }

    private PropertyBag makePropertyBag(String name, String value) {
        PropertyBag bag = new PropertyBag();
        bag.setStrPropertyValue(name, value, 1);
        return bag;
    }

    private Source getSource(String id) {
        // first search for level/hierarchy/dimension (MdmSource)
        MdmObject mdmObj = getMdmObject(id);
        if (mdmObj != null && mdmObj instanceof MdmSource) {
            long start = System.currentTimeMillis();
            // get source
            Source source = ((MdmSource) mdmObj).getSource();
            long end = System.currentTimeMillis();

            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve source for " + id + "=" + (end - start)
                        + "ms", this.getClass().getName(), "getSource");
            }

            return source;
        } else
            // otherwise it is measure
        {
            // An ID missing from the cache, or cached but not an MdmSource, is fetched from the
            // provider. This round trip is timed and counted like the source call.
            long start = System.currentTimeMillis();
            // get mdmObject
            mdmObj = m_mdmMetadataProvider.getMetadataObject(id);
            long end = System.currentTimeMillis();

            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;

            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve " + id + "=" + (end - start)
                        + "ms", this.getClass().getName(), "getSource");
            }

            if (mdmObj != null && mdmObj instanceof MdmSource) {
                start = System.currentTimeMillis();
                // get source
                Source source = ((MdmSource) mdmObj).getSource();
                end = System.currentTimeMillis();

                // stat
                m_initTime += (end - start);
                m_initOlapCallCount++;
                if (m_DEBUG) {
                    m_errorHandler.trace("Retrieve source for " + id + "=" + (end - start)
                            + "ms", this.getClass().getName(), "getSource");
                }

                return source;
            }
        }
        return null;
    }

    /**
     * Only MdmAttribute objects yield a member source. The main cache is searched first, then the
     * objects registered by setOlapObject. The source argument is not read.
     */
    private Source getMemberSource(String id, Source source) {
        // get MDM object from cache
        MdmObject mdmObj = getMdmObject(id);
        // check if it is MdmAttribute
        if (mdmObj != null && mdmObj instanceof MdmAttribute) {
            long start = System.currentTimeMillis();

            Source memberSource = ((MdmAttribute) mdmObj).getSource();

            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve member source for " + id + "=" + (end - start)
                        + "ms", this.getClass().getName(), "getSource");
            }

            return memberSource;
        } else {
            // try to search m_newMdmObjects hash
            if (m_newMdmObjects.containsKey(id)) {
                mdmObj = (MdmObject) m_newMdmObjects.get(id);
                // check if it is MdmAttribute
                if (mdmObj != null && mdmObj instanceof MdmAttribute) {
                    long start = System.currentTimeMillis();

                    // get member source
                    Source memberSource = ((MdmAttribute) mdmObj).getSource();

                    long end = System.currentTimeMillis();
                    // stat
                    m_initTime += (end - start);
                    m_initOlapCallCount++;
                    if (m_DEBUG) {
                        m_errorHandler.trace("Retrieve member source for " + id + "=" + (end - start)
                                + "ms", this.getClass().getName(), "getSource");
                    }

                    return memberSource;
                }
            }
        }

        return null;
    }

    /**
     * A null ID, or a detached driver whose table has been nulled, gives null instead of failing.
     */
    private MdmObject getMdmObject(String id) {
        // look in the MdmObject cache
        if (id != null && m_mdmObjects != null)
            return (MdmObject) m_mdmObjects.get(id);

        return null;
    }

    private MdmObject getMdmObject(MDObject obj) {
        if (obj == null)
            return null;

        // look in MdmObject cache
        String id = obj.getStrPropertyValue("Olapi Metadata ID");

        return getMdmObject(id);
    }

    /**
     * This is the "already cached?" test used throughout the driver. It costs one server call for
     * getID, which is timed and counted.
     */
    private MdmObject getMdmObject(MdmObject obj) {
        if (obj == null)
            return null;

        long start = System.currentTimeMillis();
        // get id
        String id = obj.getID();
        long end = System.currentTimeMillis();
        // stat
        m_initTime += (end - start);
        m_initOlapCallCount++;
        if (m_DEBUG) {
            m_errorHandler.trace("Retrieve id of MdmObject=" + (end - start)
                    + "ms", this.getClass().getName(), "getMdmObject");
        }

        return getMdmObject(id);
    }

    /**
     * Returns 1 when stored and 0 for a null key or object. An existing entry with the same ID is
     * replaced.
     */
    private int setMdmObject(String key, MdmObject mdmObj) {
        if (key == null || mdmObj == null)
            return 0;

        m_mdmObjects.put(key, mdmObj);
        return 1;
    }

    private int setMdmObject(MdmObject mdmObj) {
        if (mdmObj != null) {
            long start = System.currentTimeMillis();
            // get ID
            String id = mdmObj.getID();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve id of MdmObject=" + (end - start)
                            + "ms", this.getClass().getName(), "setMdmObject");
            }

            return setMdmObject(id, mdmObj);
        } else
            return 0;
    }

    private MdmSchema getMdmSchema() {
        if (m_mdmMetadataProvider == null)
            return null;

        // getRootSchema
        long start = System.currentTimeMillis();
        MdmSchema mdmSchema = m_mdmMetadataProvider.getRootSchema();
        long end = System.currentTimeMillis();

        // stat
        m_initTime += (end - start);
        if (m_DEBUG) {
            m_errorHandler.trace("Retrieve root schema=" + (end - start)
                    + "ms", this.getClass().getName(), "getMdmSchema");
        }

        return mdmSchema;
    }

    /**
     * Looks the MDObject up in the metadata manager by Olapi Metadata ID and never builds one.
     * Gives null when the services are not set or obj is null.
     */
    private MDObject getMDObject(MdmObject obj) throws MetadataManagerException {
        MDObject ret = null;
        if (m_MetadataManagerServices != null && obj != null) {
            PropertyBag bag = makePropertyBag("Olapi Metadata ID", obj.getID());
            ret = m_MetadataManagerServices.getMDObject(bag, true);
        }

        return ret;
    }

    /**
     * Called only for the root folder. The measure dimension takes its labels from the MEASURE and
     * MEASURES resource strings, not from the OLAP metadata, and is added under the Measure
     * Dimension content type. A schema without a measure dimension raises inside the OLAP call,
     * and then nothing is added.
     */
    private void setRootMeasureDimension(MDObject mdObj, MdmSchema mdmObj, MDContentBag ret) throws MetadataManagerException {
        MdmMeasureDimension measureDim = null;

        try {
            long start = System.currentTimeMillis();
            measureDim = mdmObj.getMeasureDimension();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve measureDimension=" + (end - start)
                        + "ms", this.getClass().getName(), "setRootMeasureDimension");
            }
        } catch (Exception ex) {
            // swallow exception in case measureDimension doesn't exist
        }

        if (measureDim != null) {
            MDObject measure = null;

            // look in cache
            if (getMdmObject(measureDim) == null) {
                // set cache MdmObject
                int status = setMdmObject(measureDim);

                // Only a newly cached measure dimension gets labels and a path. A cached one is
                // reused from the metadata manager as it is.
                if (status == 1) {
                    // make MDDimension
                    measure = MDObjectFactory.makeMDDimension(mdObj, measureDim, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());

                    ResourceBundle resBundle = getResourceBundle();

                    // adding short and long labels to dimension
                    ((MDDimension) measure).setShortLabel(resBundle.getString("MEASURE"));
                    ((MDDimension) measure).setLongLabel(resBundle.getString("MEASURE"));

                    // adding short and long plural labels to dimension
                    ((MDDimension) measure).setShortPluralLabel(resBundle.getString("MEASURES"));
                    ((MDDimension) measure).setLongPluralLabel(resBundle.getString("MEASURES"));

                    // final
                    measure.setPath(MMUtilities.composePath(mdObj, measure.toString()));
                }
            } else {
                measure = getMDObject(measureDim);
            }

            // add to ret
            if (measure != null && measure instanceof MDDimension) {
                measure.setSubObjectType("Measure Dimension");
                ret.setContentItem((MDDimension) measure, "Measure Dimension");
            }
        }
    }

    /**
     * Returns null for a null or empty list. Callers therefore treat "no items" and "call failed"
     * alike and skip their loop. Example: a list of three schemas becomes an MdmSchema[3], which
     * the caller casts back to the typed array.
     */
    private Object[] copyListToArray(List list, Class classType) {
        Object[] array = null;
        if (list != null && list.size() != 0 && classType != null) {
            array = (Object[]) Array.newInstance(classType, list.size());
            list.toArray(array);
        }
        return array;
    }

    private void setFolderFolders(MDObject mdObj, MdmSchema mdmObj, MDContentBag _subMeasFoldObjs_) throws MetadataManagerException {
        MdmSchema[] mdmFolders = null;
        try {
            long start = System.currentTimeMillis();
            List tempList = mdmObj.getSubSchemas();
            mdmFolders = (MdmSchema[]) copyListToArray(tempList, MdmSchema.class);
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve " + mdObj.getName() + "'s sub-folder=" + (end - start)
                        + "ms", this.getClass().getName(), "setFolderFolders");
            }
        } catch (Exception ex) {
            // swallow exception in case no folders exists
        }

        if (mdmFolders != null) {
            // clear entries that have the same ID as an earlier entry
            int count = 0;

            long sum = 0;
            // This is a quadratic pass: every later entry with the same ID as an earlier one is
            // nulled and counted. Entries already nulled are skipped on both sides, so each
            // duplicate is counted once. Example: IDs A, B, A, A null positions 2 and 3, giving
            // count 2, and the compaction below keeps A, B. Each compared pair costs two getID
            // server calls, counted as one call.
            for (int i = 0; i < mdmFolders.length; i++) {
                for (int j = i + 1; j < mdmFolders.length; j++) {
                    if (mdmFolders[i] != null && mdmFolders[j] != null) {
                        long start = System.currentTimeMillis();
                        String id1 = mdmFolders[i].getID();
                        String id2 = mdmFolders[j].getID();
                        long end = System.currentTimeMillis();

                        sum += (end - start);
                        m_initOlapCallCount++;
                        // check if id are equal and clear for removal
                        if (id1 != null && id2 != null && id1.equals(id2)) {
                            mdmFolders[j] = null;
                            count++;
                        }
                    }
                }
            }

            // stat
            m_initTime += sum;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve duplicate folder info=" + sum + "ms", this.getClass().getName(), "setFolderFolders");
            }

            // filter out duplicates
            if (count > 0) {
                // count equals the number of nulled entries, so the new array fits the survivors
                // exactly. The index bound only guards the copy.
                MdmSchema[] tempFolderHolder = new MdmSchema[mdmFolders.length - count];
                int index = 0;
                for (int i = 0; i < mdmFolders.length; i++) {
                    if (mdmFolders[i] != null && index < tempFolderHolder.length) {
                        tempFolderHolder[index++] = mdmFolders[i];
                    }
                }

                mdmFolders = tempFolderHolder;
            }

            // Children already present in the index, possibly from another driver, are read once,
            // before any of this schema's sub-folders are added.
            MDObject[] currentFolders = m_MetadataManagerServices.getChildrenFromIndex(mdObj);

            for (int i = 0; i < mdmFolders.length; i++) {
                MDObject folder = null;

                // look in cache
                if (getMdmObject(mdmFolders[i]) == null) {
                    // set cache
                    int status = setMdmObject(mdmFolders[i]);

                    if (status == 1) {
                        folder = MDObjectFactory.makeMDFolder(mdObj, mdmFolders[i], getConnectionString(), getDatabaseString(), getLocale(), getErrorHandler());
                    }
                } else {
                    folder = getMDObject(mdmFolders[i]);
                }

                // A folder that can be neither built nor found ends the whole method. Later
                // sub-folders of this schema are then not added in this call.
                if (folder == null) {
                    m_errorHandler.log("An unexpected error has occured in MDM driver", null, "setFolderFolders");
                    return;
                }

                String folderName = folder.toString();

                // check for existing folder and merge
                boolean match = false;
                // An existing Folder child with the same display name absorbs this one.
                // mergeFolders moves the MDM identity onto it and marks it unloaded, and it is
                // that existing object that gets added to the bag.
                for (int j = 0; currentFolders != null && j < currentFolders.length && !match; j++) {
                    if (currentFolders[j].getObjectType().equals("Folder") &&
                        currentFolders[j].toString().equals(folderName)) {
                        // merge
                        folder = mergeFolders((MDFolder) folder, (MDFolder) currentFolders[j]);
                        match = true;
                    }
                }

                // add to ret
                if (folder != null && folder instanceof MDFolder) {
                    _subMeasFoldObjs_.setContentItem((MDFolder) folder, "Folder");
                }
            }
        }
    }

    /**
     * Copies the MDM identity onto the target. The unique ID is built from the OLAP metadata ID,
     * and the name and runtime ID are replaced. The description is used for the description, the
     * long label and the short label alike. Children status 2 makes the next load fetch the MDM
     * children into the merged folder.
     */
    private MDFolder mergeFolders(MDFolder from, MDFolder to) {
        // copy driver stuff
        to.setDriverType("MDM");
        to.setUniqueID("MDM", from.getOLAPIMetadataID());
        to.setOLAPIMetadataID(from.getOLAPIMetadataID());

        // copy name
        to.setName(from.getName());

        to.setOLAPIRuntimeID(from.getOLAPIRuntimeID());

        // set description and labels
        String desc = from.getDescription();
        to.setDescription(desc);
        to.setLongLabel(desc);
        to.setShortLabel(desc);

        // indicate that children and relatives have not been loaded
        to.setChildrenStatus("MDM", 2);
        to.setRelativeStatus(2);

        return to;
    }

    private void setFolderMeasures(MDObject mdObj, MdmSchema mdmObj, MDContentBag _subMeasFoldObjs_) throws MetadataManagerException {
        MdmMeasure[] mdmMeasures = null;
        try {
            long start = System.currentTimeMillis();
            List tempList = mdmObj.getMeasures();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve " + mdObj.getName() + " folder's measure=" + (end - start)
                        + "ms", this.getClass().getName(), "setFolderMeasures");
            }
            mdmMeasures = (MdmMeasure[]) copyListToArray(tempList, MdmMeasure.class);

        } catch (Exception ex) {
            // swallow exception in case no measures exist
        }

        if (mdmMeasures != null) {
            MDObject measure = null;

            for (int i = 0; i < mdmMeasures.length; i++) {
                // look in cache
                measure = getMDObject(mdmMeasures[i]);
                // Unlike folders and dimensions, measures are looked up in the metadata manager
                // rather than in m_mdmObjects. A measure whose OLAP object is cached but whose
                // MDObject is gone is therefore rebuilt.
                if (measure == null) {
                    int status = setMdmObject(mdmMeasures[i]);

                    if (status == 1) {
                        measure = MDObjectFactory.makeMDMeasure(mdObj, mdmMeasures[i], getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                    }
                    // a cached measure hanging at the root is moved under this folder
                } else if (!(mdObj instanceof MDRoot) && (measure.getParent() instanceof MDRoot)) {
                    // The path depends on the parent, so it is recomputed after every reparent.
                    measure.setParent(mdObj);

                    // reset path
                    measure.setPath(MDObjectFactory.getPath(measure, getConnectionString(), getDatabaseString()));
                }

                // set to ret
                if (measure != null && measure instanceof MDMeasure) {
                    // include AW and AWObject Name property for AW-MDM cubes -- server later than 11.1.0.0
                    if (m_dataProvider.isServerVersionLaterThan(new int[]{11, 1, 0, 0})) {
                        // Only measures whose cube is organized in an analytic workspace get the
                        // AW properties; all others are added without them.
                        AW aw = getAWForMeasure(mdmMeasures[i]);
                        if (aw != null) {
                            // Example: owner SALES_OWN, workspace SALESAW and physical object
                            // UNITS_STORED give the value SALES_OWN.SALESAW!UNITS_STORED.
                            String awName = aw.getName();
                            String owner = aw.getOwnerName();
                            // owner.awName!physicalName
                            measure.setStrPropertyValue("AW Object Name", owner + "." + awName + "!" + getPhysicalName(mdmMeasures[i]));
                            measure.setStrPropertyValue("Is AWObject", "true");
                        }
                    }
                    _subMeasFoldObjs_.setContentItem((MDMeasure) measure, "Measure");
                }
            }
        }
    }

    private void setFolderDimensions(MDObject mdObj, MdmSchema mdmObj, MDContentBag _subMeasFoldObjs_) throws MetadataManagerException {
        MdmDimension[] mdmDims = null;
        try {
            long start = System.currentTimeMillis();
            List tempList = mdmObj.getDimensions();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve " + mdObj.getName() + " folder dimension=" + (end - start)
                        + "ms", this.getClass().getName(), "setFolderDimensions");
            }
            mdmDims = (MdmDimension[]) copyListToArray(tempList, MdmDimension.class);

        } catch (Exception ex) {
            // swallow exception in case no dimensions exist
        }

        if (mdmDims != null) {
            // time spent on AW metadata retrieval
            long t11g = 0;

            for (int i = 0; i < mdmDims.length; i++) {
                MDObject dim = null;
                // look in cache
                if (getMdmObject(mdmDims[i]) == null) {
                    int status = setMdmObject(mdmDims[i]);

                    if (status == 1) {
                        dim = MDObjectFactory.makeMDDimension(mdObj, mdmDims[i], getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                    }
                } else {
                    dim = getMDObject(mdmDims[i]);
                    // a cached dimension hanging at the root is moved under this folder
                    if (dim != null && !(mdObj instanceof MDRoot) && (dim.getParent() instanceof MDRoot)) {
                        dim.setParent(mdObj);

                        // set path
                        dim.setPath(MDObjectFactory.getPath(dim, getConnectionString(), getDatabaseString()));
                    }
                }

                // set to ret
                if (dim != null && dim instanceof MDDimension) {
                    long start = System.currentTimeMillis();
                    // include AW and AWObject Name property for AW-MDM cubes -- server later than 11.1.0.0
                    if (m_dataProvider.isServerVersionLaterThan(new int[]{11, 1, 0, 0})) {
                        AW aw = getAWForDimension(mdmDims[i]);
                        if (aw != null) {
                            String awName = aw.getName();
                            String owner = aw.getOwnerName();
                            // The AW version comes from a separate SQL query for each dimension.
                            // It is null when that query fails or finds no row.
                            String version = getAWVersion(owner, awName);
                            // owner.awName!physicalName
                            dim.setStrPropertyValue("AW Object Name", owner + "." + awName + "!" + getPhysicalName(mdmDims[i]));
                            dim.setStrPropertyValue("Is AWObject", "true");
                            dim.setStrPropertyValue("aw_version", version);
                        }
                    }
                    t11g += (System.currentTimeMillis() - start);
                    _subMeasFoldObjs_.setContentItem((MDDimension) dim, "Dimension");
                }
            }
        }
    }

    private void setDimAttributes(MDObject mdObj, MdmDimension mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        MdmAttribute[] attrs = null;
        try {
            long start = System.currentTimeMillis();
            List tempList = mdmObj.getAttributes();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve attributes of " + mdObj.getName() + " dimension=" + (end - start)
                        + "ms", this.getClass().getName(), "setDimAttributes");
            }
            attrs = (MdmAttribute[]) copyListToArray(tempList, MdmAttribute.class);

        } catch (Exception ex) {
            // swallow exception in case no attributes exist
        }

        if (attrs != null) {
            for (int i = 0; i < attrs.length; i++) {
                MDObject attr = null;
                // look in cache
                if (getMdmObject(attrs[i]) == null) {
                    int status = setMdmObject(attrs[i]);

                    // The new attribute is tagged as end date or time span first. The hidden check
                    // after that needs only its name, compared without regard to case.
                    if (status == 1) {
                        attr = MDObjectFactory.makeMDAttribute(mdObj, attrs[i], getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                        setEndDateOrTimeSpanProperty(mdObj, attrs[i], (MDAttribute) attr);
                        // these internal attributes are always hidden
                        if ("ET KEY".equalsIgnoreCase(attr.getName()) ||
                            "PARENT ET KEY".equalsIgnoreCase(attr.getName()) ||
                            "GROUPING ID".equalsIgnoreCase(attr.getName()) ||
                            "PARENT GROUPING ID".equalsIgnoreCase(attr.getName())) {
                            attr.setStrPropertyValue("hidden", "hide always");
                        }
                    }
                } else {
                    attr = getMDObject(attrs[i]);
                }

                // set to ret (only for servers later than 11.1.0.0)
                if (attr != null && attr instanceof MDAttribute
                    && m_dataProvider.isServerVersionLaterThan(new int[]{11, 1, 0, 0})) {
                    // Reached only for servers later than 11.1. On older servers, attributes are
                    // still created and cached but are not added to the dimension's bag.
                    AW aw = getAWForAttribute(attrs[i]);
                    if (aw != null) {
                        String awName = aw.getName();
                        String owner = aw.getOwnerName();
                        // owner.awName!physicalName
                        attr.setStrPropertyValue("AW Object Name", owner + "." + awName + "!" + getPhysicalName(attrs[i]));
                        attr.setStrPropertyValue("Is AWObject", "true");
                    }
                    _objs_.setContentItem((MDAttribute) attr, "Attribute");
                }
            }
        }
    }

    /**
     * Only attributes of a time dimension are tagged. The parent must be cached as an
     * MdmDimension. Identity is compared by OLAP ID, not by reference, and the end-date check runs
     * first.
     */
    private void setEndDateOrTimeSpanProperty(MDObject parent, MdmAttribute dimAttr, MDAttribute tempDimAttr) {
        // get Dimension object
        MdmDimension mdmObj = (MdmDimension) getMdmObject(parent);

        if (mdmObj instanceof MdmTimeDimension) {
            MdmTimeDimension mdmTimeDim = (MdmTimeDimension) mdmObj;
            MdmAttribute attr = null;

            long start = System.currentTimeMillis();

            // check for end date attribute
            if ((attr = mdmTimeDim.getEndDateAttribute()) != null &&
                attr.getID().equals(dimAttr.getID())) {
                tempDimAttr.setStrPropertyValue("Time dim Attr Type", "End Date");
            } else
                // check for Timespan attribute
            if ((attr = mdmTimeDim.getTimeSpanAttribute()) != null &&
                attr.getID().equals(dimAttr.getID())) {
                tempDimAttr.setStrPropertyValue("Time dim Attr Type", "Time Span");
            }

            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve enddate/timespan attribute of " + parent.getName() + "=" + (end - start)
                        + "ms", this.getClass().getName(), "setEndDateOrTimeSpanProperty");
            }
        }
    }

    /**
     * Returns levels for a level hierarchy, and hierarchies for a primary dimension that is not a
     * 92 list dimension. Returns null for everything else and on any OLAP error.
     */
    private List getRegions(MdmDimension unionDimDefinition) {
        // levels of a level hierarchy, hierarchies of a primary dimension
        try {
            long start = System.currentTimeMillis();
            if (unionDimDefinition instanceof MdmLevelHierarchy) {
                return ((MdmLevelHierarchy) unionDimDefinition).getLevels();
            } else if (unionDimDefinition instanceof MdmPrimaryDimension &&
                !(((MdmPrimaryDimension) unionDimDefinition).is92ListDimension())) {
                return ((MdmPrimaryDimension) unionDimDefinition).getHierarchies();
            }
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve union dimension region of " + unionDimDefinition.getName() + "=" + (end - start)
                        + "ms", this.getClass().getName(), "getRegions");
            }
        } catch (Exception ex) {
            // swallow exception and return null
        }

        return null;
    }

    /**
     * Returns the first hierarchy that reports itself as default. Gives null when none does, when
     * the dimension has no hierarchies, or on error. Each check is a timed, counted server call.
     */
    private MdmHierarchy getDefaultHierarchy(MdmDimension union) {
        List hiers = null;
        try {
            hiers = getRegions(union);
            if (hiers == null)
                return null;

            Iterator iter = hiers.iterator();
            MdmHierarchy hier = null;
            boolean isDefault = false;
            while (iter.hasNext()) {
                hier = (MdmHierarchy) iter.next();
                long start = System.currentTimeMillis();
                isDefault = hier.isDefaultHierarchy();
                long end = System.currentTimeMillis();
                // stat
                m_initTime += (end - start);
                m_initOlapCallCount++;
                if (m_DEBUG) {
                    m_errorHandler.trace("Retrieve default hierarchy of " + union.getName() + " dimension=" + (end - start)
                            + "ms", this.getClass().getName(), "getDefaultHierarchy");
                }
                if (isDefault)
                    return hier;
            }
        } catch (Exception ex) {
            // swallow exception and return null
        }

        return null;
    }

    private void setDimHierarchies(MDObject mdObj, MdmDimension mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        // Dimensions for which getRegions returns null yield no hierarchies at all.
        MdmHierarchy[] hierarchies = (MdmHierarchy[]) copyListToArray(getRegions(mdmObj), MdmHierarchy.class);

        if (hierarchies != null) {
            // get MDDimension object
            MDObject dim = getMDObject(mdmObj);
            // Without the dimension's MDObject in the metadata manager, nothing is added.
            if (dim == null) {
                return;
            } else if (!(dim instanceof MDDimension)) {
                return;
            }

            MDDimension mdDim = (MDDimension) dim;

            for (int i = 0; i < hierarchies.length; i++) {
                MDObject hier = null;
                // look in cache
                if (getMdmObject(hierarchies[i]) == null) {
                    int status = setMdmObject(hierarchies[i]);

                    if (status == 1) {
                        hier = MDObjectFactory.makeMDHierarchy(mdObj, hierarchies[i], getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                    }
                } else {
                    hier = getMDObject(hierarchies[i]);
                }

                // set to ret
                if (hier != null && hier instanceof MDHierarchy) {
                    _objs_.setContentItem((MDHierarchy) hier, "Hierarchy");
                }
            }
        }
    }

    /**
     * Only primary dimensions have value description attributes. An OLAP error after the short
     * label was added leaves the long label out without notice.
     */
    private void setDimMemberMetadata(MDObject mdObj, MdmDimension mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        // retrieve short and long value description attributes
        try {
            if (mdmObj instanceof MdmPrimaryDimension) {
                long start = System.currentTimeMillis();
                MdmAttribute shortDescAttr = ((MdmPrimaryDimension) mdmObj).getShortValueDescriptionAttribute();
                long end = System.currentTimeMillis();
                // stat
                m_initTime += (end - start);
                m_initOlapCallCount++;
                if (m_DEBUG) {
                    m_errorHandler.trace("Retrieve short value desc. attribute of " + mdObj.getName() + "=" + (end - start)
                            + "ms", this.getClass().getName(), "setDimMemberMetadata");
                }

                // short_description
                setMemberMetadata(mdObj, shortDescAttr, _objs_, "Member Short Label Metadata");

                start = System.currentTimeMillis();
                MdmAttribute descAttr = ((MdmPrimaryDimension) mdmObj).getValueDescriptionAttribute();
                end = System.currentTimeMillis();
                // stat
                m_initTime += (end - start);
                m_initOlapCallCount++;
                if (m_DEBUG) {
                    m_errorHandler.trace("Retrieve short desc. attribute of " + mdObj.getName() + "=" + (end - start)
                            + "ms", this.getClass().getName(), "setDimMemberMetadata");
                }

                // description
                setMemberMetadata(mdObj, descAttr, _objs_, "Member Long Label Metadata");
            }
        } catch (Exception ex) {
            // swallow exception
        }
    }

    private void setHierLevels(MDObject mdObj, MdmHierarchy mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        MdmLevel[] levels = (MdmLevel[]) copyListToArray(getRegions(mdmObj), MdmLevel.class);

        if (levels != null) {
            // get MDHierarchy object
            MDObject hier = getMDObject(mdmObj);
            if (hier == null) {
                return;
            } else if (!(hier instanceof MDHierarchy)) {
                return;
            }

            MDHierarchy mdHier = (MDHierarchy) hier;

            for (int i = 0; i < levels.length; i++) {
                MDObject dim = null;
                // look in cache
                if (getMdmObject(levels[i]) == null) {
                    int status = setMdmObject(levels[i]);

                    if (status == 1) {
                        dim = MDObjectFactory.makeMDLevel(mdObj, levels[i], getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                    }
                } else {
                    dim = getMDObject(levels[i]);
                }

                // set to ret
                if (dim != null && dim instanceof MDLevel) {
                    _objs_.setContentItem((MDLevel) dim, "Level");
                }
            }
        }
    }

    /**
     * Value hierarchies take the level and level depth attributes from their primary dimension,
     * which is reached through the parent MDDimension. Level hierarchies carry these attributes
     * themselves. A swallowed error ends the sequence and keeps only what was added before it.
     */
    private void setHierMemberMetadata(MDObject mdObj, MdmHierarchy mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        // retrieve level and ancestor and parent attributes
        try {
            long start = System.currentTimeMillis();
            MdmAttribute ancestAttr = mdmObj.getAncestorsAttribute();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve ancestor relation of " + mdObj.getName() + " hierarchy=" + (end - start)
                        + "ms", this.getClass().getName(), "setHierMemberMetadata");
            }

            // ancestor
            setMemberMetadata(mdObj, ancestAttr, _objs_, "Ancestors Relation");

            start = System.currentTimeMillis();
            MdmAttribute parentAttr = mdmObj.getParentAttribute();
            end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve parent relation of " + mdObj.getName() + " hierarchy=" + (end - start)
                        + "ms", this.getClass().getName(), "setHierMemberMetadata");
            }

            // parent
            setMemberMetadata(mdObj, parentAttr, _objs_, "Parent Relation");

            if (mdmObj instanceof MdmValueHierarchy) {
                start = System.currentTimeMillis();
                // mdObj's parent must be an MDDimension here. Otherwise the cast fails and the
                // catch below swallows the error.
                MdmDimension dim = (MdmDimension) getMdmObject((MDDimension) mdObj.getParent());
                MdmPrimaryDimension unionDim = null;
                if (dim instanceof MdmPrimaryDimension) {
                    unionDim = (MdmPrimaryDimension) dim;
                }
                end = System.currentTimeMillis();
                // stat
                m_initTime += (end - start);
                m_initOlapCallCount++;

                if (unionDim != null) {
                    start = System.currentTimeMillis();
                    MdmAttribute levelAttr = unionDim.getLevelAttribute();
                    end = System.currentTimeMillis();
                    // stat
                    m_initTime += (end - start);
                    m_initOlapCallCount++;

                    // level
                    setMemberMetadata(mdObj, levelAttr, _objs_, "Level Relation");

                    start = System.currentTimeMillis();
                    MdmAttribute levelNumAttr = unionDim.getLevelDepthAttribute();
                    end = System.currentTimeMillis();
                    // stat
                    m_initTime += (end - start);
                    m_initOlapCallCount++;

                    // level num
                    setMemberMetadata(mdObj, levelNumAttr, _objs_, "Value level depth");
                }
            } else if (mdmObj instanceof MdmLevelHierarchy) {

                //level
                start = System.currentTimeMillis();
                MdmAttribute levelAttr = ((MdmLevelHierarchy) mdmObj).getLevelAttribute();
                end = System.currentTimeMillis();
                // stat
                m_initTime += (end - start);
                m_initOlapCallCount++;
                if (m_DEBUG) {
                    m_errorHandler.trace("Retrieve region attribute of " + mdObj.getName() + " unionDimDefinition=" + (end - start)
                            + "ms", this.getClass().getName(), "setHierMemberMetadata");
                }

                // level
                setMemberMetadata(mdObj, levelAttr, _objs_, "Level Relation");

                start = System.currentTimeMillis();
                MdmAttribute regionAttr = ((MdmLevelHierarchy) mdmObj).getLevelDepthAttribute();
                end = System.currentTimeMillis();
                // stat
                m_initTime += (end - start);
                m_initOlapCallCount++;
                if (m_DEBUG) {
                    m_errorHandler.trace("Retrieve region number attribute of " + mdObj.getName() + " unionDimDefinition=" + (end - start)
                            + "ms", this.getClass().getName(), "setHierMemberMetadata");
                }

                // level num
                setMemberMetadata(mdObj, regionAttr, _objs_, "Value level depth");
            }
        } catch (Exception ex) {
            // swallow exception
        }
    }

    /**
     * A null attribute adds nothing. An attribute that was not yet cached gets a new member
     * metadata object; otherwise the existing one is reused.
     */
    private void setMemberMetadata(MDObject mdObj, MdmAttribute mdmObj, MDContentBag _objs_, String memberMetadataType) throws MetadataManagerException {
        if (mdmObj != null) {
            MDObject memberMetadataObj = null;

            if (getMdmObject(mdmObj) == null) {
                int status = setMdmObject(mdmObj);

                if (status == 1) {
                    memberMetadataObj = MDObjectFactory.makeMDMemberMetadata(mdObj, mdmObj, getConnectionString(), getDatabaseString(), getLocale(), getErrorHandler());
                }
            } else {
                memberMetadataObj = getMDObject(mdmObj);
            }

            // set to ret
            if (memberMetadataObj != null && memberMetadataObj instanceof MDMemberMetadata) {
                _objs_.setContentItem((MDMemberMetadata) memberMetadataObj, memberMetadataType);
            }
        }
    }

    private MDContentBag setMeasureDimensions(MdmMeasure mdmObj) throws MetadataManagerException {
        MdmDimension[] dims = null;
        try {
            long start = System.currentTimeMillis();
            List tempList = mdmObj.getDimensions();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve dimensions of measure " + mdmObj.getName() + "=" + (end - start)
                        + "ms", this.getClass().getName(), "setMeasureDimensions");
            }
            dims = (MdmDimension[]) copyListToArray(tempList, MdmDimension.class);
        } catch (Exception ex) {
        }

        // assign measure dimensions to ret, shared between measures with the same dimensions
        String key = generateKey(dims);
        MDObject dimension = null;
        MDContentBag ret = null;
        // Measures with the same set of dimension IDs share one content bag instance, so a change
        // to that bag is seen by all of them. A measure with no dimensions, or whose dimension
        // call failed, gets the key "[]". Unless setOlapObject stored a bag under that key, it
        // then gets a new empty bag, which is not stored here. Dimensions that have no MDObject in
        // the metadata manager are left out of the bag.
        if (m_relatives.containsKey(key)) {
            ret = (MDContentBag) m_relatives.get(key);
        } else {
            ret = new MDContentBag();
            if (dims != null) {
                for (int i = 0; i < dims.length; i++) {
                    // look in cache
                    dimension = getMDObject(dims[i]);

                    // set to ret
                    if (dimension != null) {
                        ret.setContentItem((MDDimension) dimension, "Dimension");
                    }
                }
                m_relatives.put(key, ret);
            }
        }

        return ret;
    }

    /**
     * The range dimension is the attribute's type, when that type is a dimension. The domain
     * dimension is the first of the attribute's dimensions, and every further one is a qualifying
     * dimension.
     */
    private void setAttributeDimensions(MdmAttribute mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        // get attribute type
        MetadataObject type = null;
        try {
            long start = System.currentTimeMillis();
            type = mdmObj.getType();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve type of " + mdmObj.getName() + " attribute=" + (end - start)
                        + "ms", this.getClass().getName(), "setAttributeDimensions");
            }
        } catch (Exception ex) {
        }

        if (type != null && type instanceof MdmDimension) {
            MDObject dim = getMDObject((MdmDimension) type);

            // set to ret
            _objs_.setContentItem((MDDimension) dim, "Range Dimension");
        }

        // get attribute dimensions
        MdmDimension[] dims = null;
        try {
            long start = System.currentTimeMillis();
            List tempList = mdmObj.getDimensions();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve domain dimension of " + mdmObj.getName() + "=" + (end - start)
                        + "ms", this.getClass().getName(), "setAttributeDimensions");
            }
            dims = (MdmDimension[]) copyListToArray(tempList, MdmDimension.class);
        } catch (Exception ex) {
        }

        if (dims != null) {
            MDObject dim = null;
            for (int i = 0; i < dims.length; i++) {
                // look in cache
                dim = getMDObject(dims[i]);

                // set to ret; the first dimension is the domain dimension
                if (i == 0) {
                    _objs_.setContentItem((MDDimension) dim, "Domain Dimension");
                } else {
                    _objs_.setContentItem((MDDimension) dim, "Qualifying Dimension");
                }
            }
        }
    }

    /**
     * The only relative a dimension gets here is its default hierarchy. Without an MDObject for
     * that hierarchy, nothing is added.
     */
    private void setDimRelatives(MdmDimension mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        // get MDObject
        MDObject dimObj = getMDObject(mdmObj);

        if (dimObj == null || !(dimObj instanceof MDDimension)) {
            return;
        }

        MDDimension mdDim = (MDDimension) dimObj;
        MDObject hier = null;

        // get default hierarchy
        hier = getMDObject(getDefaultHierarchy(mdmObj));
        if (hier == null || !(hier instanceof MDHierarchy)) {
            return;
        }

        MDHierarchy mdHier = (MDHierarchy) hier;

        // set to ret
        if (mdHier != null) {
            _objs_.setContentItem(mdHier, "Default Hierarchy");
        }
    }

    /**
     * Only attributes whose MDObjects already exist in the metadata manager are added; none are
     * created here.
     */
    private void setLevelAttributes(MdmLevel mdmObj, MDContentBag _objs_) throws MetadataManagerException {
        MdmAttribute[] attrs = null;
        try {
            long start = System.currentTimeMillis();
            List tempList = mdmObj.getAttributes();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve attributes of " + mdmObj.getName() + " level=" + (end - start)
                        + "ms", this.getClass().getName(), "setLevelAttributes");
            }
            attrs = (MdmAttribute[]) copyListToArray(tempList, MdmAttribute.class);
        } catch (Exception ex) {
        }

        if (attrs != null) {
            MDObject attr = null;

            for (int i = 0; i < attrs.length; i++) {
                // look in cache
                attr = getMDObject(attrs[i]);

                // set to ret
                if (attr != null && attr instanceof MDAttribute) {
                    _objs_.setContentItem((MDAttribute) attr, "Attribute");
                }
            }
        }
    }

    /**
     * Gets the MDObject for the given unique ID.
     * <p>
     * The metadata object is fetched from the OLAP metadata provider; the MDObject is taken from the cache
     * or constructed (together with its parents) if it does not exist yet.
     *
     * @param name - MDObject unique ID
     * @return a MDObject associated with the given name
     * @throws MetadataManagerException
     */
    public MDObject getMDObject(String name) throws MetadataManagerException {
        // A name that carries a driver type other than MDM gives null. A name without a driver
        // type is treated as MDM.
        String driverType = MMUtilities._getDriverType(name);

        if (driverType != null && !driverType.equals("MDM"))
            return null;

        // get metadata id
        String id = MMUtilities._extractID(name);

        long start = System.currentTimeMillis();
        MdmObject mdmObj = m_mdmMetadataProvider.getMetadataObject(id);
        long end = System.currentTimeMillis();
        // stat
        m_initTime += (end - start);
        m_initOlapCallCount++;
        if (m_DEBUG) {
            m_errorHandler.trace("Retrieve " + id + "=" + (end - start)
                        + "ms", this.getClass().getName(), "getMDObject");
        }

        MDObject obj = null;
        // get parent object and store it in a cache
        MDObject parent = getParent(mdmObj);

        // This lookup comes after getParent on purpose. getParent builds and caches the folders on
        // the way down and, for measures and dimensions, every sibling in the containing folder.
        // The requested object is therefore usually found here and not built a second time.
        obj = getMDObject(mdmObj);
        if (obj != null) {
            return obj;
        } else {

            // The order of these checks matters. A dimension whose type is a hierarchy, and a
            // level, must not become an MDDimension; the dimension test excludes both, so they
            // reach the hierarchy and level branches.
            if (mdmObj instanceof MdmSchema) {
                // folder
                obj = MDObjectFactory.makeMDFolder(parent, (MdmSchema) mdmObj, getConnectionString(), getDatabaseString(), getLocale(), getErrorHandler());
            } else if (mdmObj instanceof MdmMeasure) {
                // measure
                obj = MDObjectFactory.makeMDMeasure(parent, (MdmMeasure) mdmObj, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
            } else if (mdmObj instanceof MdmDimension && !(((MdmDimension) mdmObj).getType() instanceof MdmHierarchy) && !(mdmObj instanceof MdmLevel)) {
                // dimension
                obj = MDObjectFactory.makeMDDimension(parent, (MdmDimension) mdmObj, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
            } else if (mdmObj instanceof MdmHierarchy) {
                // hierarchy
                obj = MDObjectFactory.makeMDHierarchy(parent, (MdmHierarchy) mdmObj, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
            } else if (mdmObj instanceof MdmLevel) {
                // level
                obj = MDObjectFactory.makeMDLevel(parent, (MdmLevel) mdmObj, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
            } else if (mdmObj instanceof MdmAttribute) {
                // attribute
                obj = MDObjectFactory.makeMDAttribute(parent, (MdmAttribute) mdmObj, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                setEndDateOrTimeSpanProperty(parent, (MdmAttribute) mdmObj, (MDAttribute) obj);
            }
        }

        // Only a newly built object reaches this point. It is cached both as an OLAP object and in
        // the metadata manager. An unsupported OLAP type returns null.
        if (obj != null) {
            // store it in a cache
            setMdmObject(mdmObj);

            // set cache object
            m_MetadataManagerServices.setMDObjectInCache(obj);

            return obj;
        }

        return null;
    }

    /**
     * Gets the MDObject which is immediate parent of the given MdmObject.
     * <p>
     * Implementation hint: this method is designed for drivers that can generate
     * back-pointer (upward navigation) on demand.
     *
     * @param mdmObj - mdm object
     * @return an associated MDObject based on Olapi model
     * @throws MetadataManagerException
     */
    public MDObject getParent(MdmObject mdmObj) throws MetadataManagerException {
        // Requires the root MDObject to be cached together with its OLAP schema, which getRoot and
        // addToObjectModel arrange. Returns null for an OLAP type not handled below.
        MdmSchema rootMdmSchema = (MdmSchema) getMdmObject(m_MetadataManagerServices.getMDRoot());

        if (mdmObj instanceof MdmSchema) {
            return getParentOfSchema(rootMdmSchema, (MdmSchema) mdmObj);
        } else if (mdmObj instanceof MdmMeasure) {
            return getParentOfMeasOrDim(mdmObj, true);
        } else if (mdmObj instanceof MdmDimension && !(((MdmDimension) mdmObj).getType() instanceof MdmHierarchy) && !(mdmObj instanceof MdmLevel)) {
            return getParentOfMeasOrDim(mdmObj, false);
        } else if (mdmObj instanceof MdmHierarchy) {
            long start = System.currentTimeMillis();
            MdmDimension mdmDim = (MdmDimension) ((MdmHierarchy) mdmObj).getType();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve dimension of " + mdmObj.getName() + " hierarchy=" + (end - start)
                        + "ms", this.getClass().getName(), "getParent");
            }
            MDObject mdDim = getMDObject(mdmDim);

            if (mdDim == null) {
                // Called only for its side effect: searching the folders builds and caches the
                // dimension's MDObject, which the next line reads.
                getParentOfMeasOrDim(mdmDim, false);
                mdDim = getMDObject(mdmDim);
            }
            return mdDim;
        } else if (mdmObj instanceof MdmLevel) {
            long start = System.currentTimeMillis();
            MdmHierarchy mdmHier = (MdmHierarchy) ((MdmLevel) mdmObj).getType();
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve hierarchy of " + mdmObj.getName() + " level=" + (end - start)
                            + "ms", this.getClass().getName(), "getParent");
            }
            MDObject mdHier = getMDObject(mdmHier);

            if (mdHier == null) {
                // The level's hierarchy has no MDObject yet. Its dimension is found or built
                // first, then the hierarchy is built under it and cached both as an OLAP object
                // and in the metadata manager.
                MdmDimension mdmDim = (MdmDimension) mdmHier.getType();
                MDObject mdDim = getMDObject(mdmDim);
                if (mdDim == null) {
                    mdDim = getParentOfMeasOrDim(mdmDim, false);
                    mdDim = getMDObject(mdmDim);
                }

                mdHier = MDObjectFactory.makeMDHierarchy(mdDim, mdmHier, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());

                // set cache mdmObj
                setMdmObject(mdmHier);

                // set cache object
                m_MetadataManagerServices.setMDObjectInCache(mdHier);
            }

            return mdHier;
        } else if (mdmObj instanceof MdmAttribute) {
            long start = System.currentTimeMillis();
            MdmDimension[] mdmDims = (MdmDimension[]) copyListToArray(((MdmAttribute) mdmObj).getDimensions(), MdmDimension.class);
            long end = System.currentTimeMillis();
            // stat
            m_initTime += (end - start);
            m_initOlapCallCount++;
            if (m_DEBUG) {
                m_errorHandler.trace("Retrieve dimensions of " + mdmObj.getName() + " attribute=" + (end - start)
                        + "ms", this.getClass().getName(), "getParent");
            }
            // only the first dimension is used
            MDObject mdDim = getMDObject(mdmDims[0]);

            if (mdDim != null)
                return mdDim;
            else {
                MDObject parent = getParentOfMeasOrDim(mdmDims[0], false);
                // check to see if dimension was created
                mdDim = getMDObject(mdmDims[0]);
                if (mdDim == null) {
                    // The dimension was not found in any folder, so it is built under the parent
                    // that getParentOfMeasOrDim returned, which is the root in that case.
                    mdDim = MDObjectFactory.makeMDDimension(parent, mdmDims[0], getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                    m_MetadataManagerServices.setMDObjectInCache(mdDim);

                    // store dimension in a cache
                    setMdmObject(mdmDims[0]);
                    return mdDim;
                }
            }
        }
        return null;
    }

    /**
     * Recursive depth-first search for the schema that directly contains mdmObj. Every sub-schema
     * visited is cached and gets a folder MDObject, even after the parent has been found. Returns
     * the containing schema's MDObject, or null when mdmObj is not below rootMdmSchema.
     * Containment is tested with List.contains, i.e. equals on the OLAP objects.
     */
    private MDObject getParentOfSchema(MdmSchema rootMdmSchema, MdmSchema mdmObj) throws MetadataManagerException {
        MDObject rootMDSchema = getMDObject(rootMdmSchema);
        long start = System.currentTimeMillis();
        List tempList = rootMdmSchema.getSubSchemas();
        long end = System.currentTimeMillis();
        // stat
        m_initTime += (end - start);
        m_initOlapCallCount++;
        if (m_DEBUG) {
            m_errorHandler.trace("Retrieve sub-schemas of " + rootMdmSchema.getName() + " schema=" + (end - start)
                        + "ms", this.getClass().getName(), "getParentOfSchema");
        }
        Iterator iter = tempList.iterator();

        if (tempList.contains(mdmObj)) {

            while (iter.hasNext()) {
                MdmSchema subSchema = (MdmSchema) iter.next();
                // save this object
                setMdmObject(subSchema);

                MDFolder folder = MDObjectFactory.makeMDFolder(rootMDSchema, subSchema, getConnectionString(), getDatabaseString(), getLocale(), getErrorHandler());
                m_MetadataManagerServices.setMDObjectInCache(folder);
            }

            return rootMDSchema;
        }

        MDObject parent = null;
        while (iter.hasNext()) {
            MdmSchema subSchema = (MdmSchema) iter.next();
            // save this object
            setMdmObject(subSchema);

            MDObject folder = MDObjectFactory.makeMDFolder(rootMDSchema, subSchema, getConnectionString(), getDatabaseString(), getLocale(), getErrorHandler());
            m_MetadataManagerServices.setMDObjectInCache(folder);

            if (parent == null) {
                parent = getParentOfSchema(subSchema, mdmObj);
            }
        }

        return parent;
    }

    /**
     * Searches every folder below the root, depth-first. Falls back to the root itself when no
     * folder contains the object, so measures and dimensions that live only at the root get the
     * root as their parent.
     */
    private MDObject getParentOfMeasOrDim(MdmObject mdmObj, boolean isMeasure) throws MetadataManagerException {
        MDRoot mdRoot = m_MetadataManagerServices.getMDRoot();
        MdmSchema rootMdmSchema = (MdmSchema) getMdmObject(mdRoot);

        long start = System.currentTimeMillis();
        List tempList = rootMdmSchema.getSubSchemas();
        long end = System.currentTimeMillis();
        // stat
        m_initTime += (end - start);
        m_initOlapCallCount++;
        if (m_DEBUG) {
            m_errorHandler.trace("Retrieve sub-schemas of " + mdmObj.getName() + " schema=" + (end - start)
                        + "ms", this.getClass().getName(), "getParentOfMeasOrDim");
        }
        for (Iterator iter = tempList.iterator(); iter.hasNext(); ) {
            MdmSchema childFolder = (MdmSchema) iter.next();
            // set cache if doesn't exist already
            if (getMDObject(childFolder) == null) {
                MDFolder folder = MDObjectFactory.makeMDFolder(mdRoot, childFolder, getConnectionString(), getDatabaseString(), getLocale(), getErrorHandler());
                m_MetadataManagerServices.setMDObjectInCache(folder);

                // save this object
                setMdmObject(childFolder);
            }
            // loop recursively into child folders
            MDObject parent = searchSchemaForMeasOrDim(childFolder, mdmObj, isMeasure);
            if (parent != null)
                return parent;
        }

        return mdRoot;
    }

    /**
     * When this folder contains the target, MDObjects are built and cached for all of the folder's
     * measures (or dimensions), not just the target. This is what lets the caller find the target
     * in the cache afterwards. Returns the folder's MDObject, or null when no folder at or below
     * mdmObj contains the target.
     */
    private MDObject searchSchemaForMeasOrDim(MdmSchema mdmObj, MdmObject target, boolean isMeasure) throws MetadataManagerException {
        MDObject mdObj = getMDObject(mdmObj);

        long start = System.currentTimeMillis();
        List measDimObjs = null;

        if (isMeasure)
            measDimObjs = mdmObj.getMeasures();
        else
            measDimObjs = mdmObj.getDimensions();
        long end = System.currentTimeMillis();
        // stat
        m_initTime += (end - start);
        m_initOlapCallCount++;
        if (m_DEBUG && isMeasure) {
            m_errorHandler.trace("Retrieve measures under " + mdmObj.getName() + " schema=" + (end - start)
                            + "ms", this.getClass().getName(), "searchSchemaForMeasOrDim");
        } else if (m_DEBUG) {
            m_errorHandler.trace("Retrieve dimensions under " + mdmObj.getName() + " schema=" + (end - start)
                            + "ms", this.getClass().getName(), "searchSchemaForMeasOrDim");
        }
        if (measDimObjs.contains(target)) {
            MDObject _measOrDimObj_ = null;
            // set measures to cache
            for (Iterator iter = measDimObjs.iterator(); iter.hasNext(); ) {
                MdmObject measDim = (MdmObject) iter.next();

                // save this object
                setMdmObject(measDim);

                if (isMeasure) {
                    _measOrDimObj_ = MDObjectFactory.makeMDMeasure(mdObj, (MdmMeasure) measDim, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                } else {
                    _measOrDimObj_ = MDObjectFactory.makeMDDimension(mdObj, (MdmDimension) measDim, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());
                }

                m_MetadataManagerServices.setMDObjectInCache(_measOrDimObj_);
            }

            return mdObj;
        }

        start = System.currentTimeMillis();
        List tempList = mdmObj.getSubSchemas();
        end = System.currentTimeMillis();
        // stat
        m_initTime += (end - start);
        m_initOlapCallCount++;
        if (m_DEBUG) {
            m_errorHandler.trace("Retrieve sub-schemas under " + mdmObj.getName() + " schema=" + (end - start)
                        + "ms", this.getClass().getName(), "searchSchemaForMeasOrDim");
        }
        MDObject parent = null;
        // loop recursively into child folders
        for (Iterator iter = tempList.iterator(); iter.hasNext(); ) {
            MdmSchema childFolder = (MdmSchema) iter.next();
            // set cache if doesn't exist already
            if (getMDObject(childFolder) == null) {
                MDFolder folder = MDObjectFactory.makeMDFolder(mdObj, childFolder, getConnectionString(), getDatabaseString(), getLocale(), getErrorHandler());
                m_MetadataManagerServices.setMDObjectInCache(folder);

                // save this object
                setMdmObject(childFolder);
            }

            // loop recursively into child folders
            if (parent == null) {
                parent = searchSchemaForMeasOrDim(childFolder, target, isMeasure);
            }
        }

        return parent;
    }

    /**
     * Sets async/deferred load parameter.
     *
     * @param loadParam - load parameter
     */
    public void setLoadParameter(String loadParam) {
        // Recognised values are Deferred load, Asynchronous load (the default) and Load All;
        // matching is exact and case-sensitive. The value must be set, and not null, before
        // addToObjectModel chooses the load strategy.
        this.m_LoadParam = loadParam;
    }

    /**
     * Checks to see if deferred load is set.
     *
     * @return loadParam status
     */
    public boolean isDeferredLoad() {
        if (m_LoadParam != null && m_LoadParam.equals("Deferred load")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks to see if async load is set.
     *
     * @return loadParam status
     */
    public boolean isAsynchronousLoad() {
        if (m_LoadParam != null && m_LoadParam.equals("Asynchronous load")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * adds to object model.
     *
     * @param root - top starting point
     * @return MDRoot root object of the object tree
     * @throws MetadataManagerException
     */
    public MDRoot addToObjectModel(MDRoot root) throws MetadataManagerException {
        // fetch first level
        MDObject metadataRoot = getRoot();

        // The root's object ID is saved before the merge and restored after it, and its driver
        // types are applied again. The root therefore keeps its own identity after taking the
        // driver root's properties.
        long oid = root.getObjectID();
        Vector driverTypes = root.getDriverTypes();
        // merge
        PropertyBag.mergePropertyBags(root, metadataRoot);
        root.setObjectID(oid);

        // set driver types
        if (driverTypes != null && driverTypes.size() > 0) {
            int size = driverTypes.size();
            for (int i = 0; i < size; i++) {
                root.setDriverType((String) driverTypes.elementAt(i));
            }
        }

        // indicate overall load status
        root.setChildrenStatus("MDM", 2);

        // Status 2 is set just above, so each mode loads the root when it needs to. The thread and
        // Load All do it right away; Deferred load does it on first access.
        if (m_LoadParam.equals("Asynchronous load")) {
            // The thread's constructor clears m_ObjectLoadComplete before start() is called, so
            // isAsyncLoadComplete reports false from this point until the thread calls done(). Any
            // code that waits in fillChildren, lookup or waitUntilDone therefore blocks until the
            // whole model is filled, or until its own object's children are marked loaded.
            m_LoadOlapThread = new LoadOlapObjectModel(root);
            // setDaemon in order to properly terminate the program when all deamon threads are done
            m_LoadOlapThread.setDaemon(true);
            m_LoadOlapThread.start();
        } else if (m_LoadParam.equals("Load All")) {
            fillOlapObjectModel(root);
        }

        // create one AW branch for this session
        if (m_dataProvider.read11gMetadata() == true &&
            m_dataProvider.isServerVersionLaterThan(new int[]{11, 1, 0, 0})) {
            // The branch is created only when 11g metadata is read and the server is later than
            // 11.1. Otherwise getBranch returns null.
            createBranchForCalculatedMembers();
        }

        return root;
    }

    /**
     * Fills the complete object model.
     * <p>
     * Helper method that fills all children and any reltives.
     *
     * @param mdObj - object to add children to
     * @throws MetadataManagerException
     */
    public void fillOlapObjectModel(MDFolder mdObj) throws MetadataManagerException {
        // The order of steps matters. All children are loaded before any relatives, because
        // relatives are resolved by looking up MDObjects that must already exist. The AW name
        // mapping, the dimension pruning and the empty-folder removal all need the complete model,
        // so they come last.
        if (mdObj == null)
            return;

        MDFolder folder = (MDFolder) addChildren(mdObj, false);

        // children of mdObj
        MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
            (MDObject) folder);
        if (children == null)
            return;

        // fill in children
        for (int i = 0; i < children.length; i++) {
            // make sure the driver type is MDM before retrieving MDM children
            Vector driverTypes = children[i].getDriverTypes();
            // Only children that carry the MDM driver type are expanded; children owned solely by
            // other drivers are left alone.
            for (int j = 0; (driverTypes != null && j < driverTypes.size()); j++) {
                String type = (String) driverTypes.elementAt(j);
                if (type != null && type.equals("MDM"))
                    children[i] = addChildren(children[i], true);
            }
        }

        // fill relatives
        for (int i = 0; i < children.length; i++) {
            Vector driverTypes = children[i].getDriverTypes();
            for (int j = 0; (driverTypes != null && j < driverTypes.size()); j++) {
                String type = (String) driverTypes.elementAt(j);
                if (type != null && type.equals("MDM"))
                    children[i] = addRelatives(children[i], true, true);
            }
        }

        // For servers up to 11.1 the AW names are read in one batch from SQL views after the model
        // is built. Later servers get them per object, while the objects are created in
        // setFolderMeasures, setFolderDimensions and setDimAttributes.
        if (!m_dataProvider.isServerVersionLaterThan(new int[]{11, 1, 0, 0})) {
            // retrieve AW name mapping and fill it for AW-MDM objects for server not later than 11.1.0.0
            PropertyBag cBag = null;
            try {
                cBag = m_connectionDriver.getConnectionPropertyBag();
            } catch (ConnectionException e) {
                m_errorHandler.log("Unable to retrieve connection properties", this.getClass().getName(), "fillOlapObjectModel");
            }
            Object b = (cBag != null) ? cBag.getObjPropertyValue("aw_enabled") : null;
            // A missing aw_enabled property counts as enabled; only Boolean.FALSE turns the
            // mapping off. A failure while reading the names is logged, with its ORA error code
            // when it is a SQLException, and the load continues without the names.
            if (b == null || !b.equals(Boolean.FALSE)) {
                Hashtable awNameMap = null;
                try {
                    awNameMap = retrieveAWName();
                } catch (Exception ne) {
                    // if unable to retrive jdbc connection for some reason, just log an error message here
                    String mesg = "";
                    if (ne instanceof SQLException) {
                        mesg = " Reason : ORA-" + ((SQLException) ne).getErrorCode();
                    }
                    m_errorHandler.log("Unable to retrieve AW metadata." + mesg, this.getClass().getName(), "fillOlapObjectModel");
                }
                if (awNameMap != null) {
                    for (Enumeration keys = awNameMap.keys(); keys.hasMoreElements();) {
                        String localName = (String) keys.nextElement();
                        PropertyBag bag = new PropertyBag();
                        // Keys arrive upper-cased from fillTable, so only objects whose MDM unique
                        // ID is built from exactly that upper-case key are found. Keys with no
                        // matching object are skipped.
                        bag.setStrPropertyValue("Unique ID", MMUtilities._makeUniqueID(getDriverType(), localName));
                        MDObject obj = m_MetadataManagerServices.getMDObject(bag, true);
                        if (obj != null) {
                            obj.setStrPropertyValue("AW Object Name", (String) awNameMap.get(localName));
                            obj.setStrPropertyValue("Is AWObject", "true");
                        }
                    }
                }
            }
        }

        // post process for dimension filtering.  Remove dimensions that don't have
        // any measures
        if (m_tmpDimensionHolder != null && m_tmpDimensionHolder.size() > 0) {
            // m_tmpDimensionHolder holds the dimensions seen in folders other than the root during
            // addChildren. Each of them that is not a dimension of some root-level measure with a
            // complete relatives bag is removed from the root. The holder is then emptied for the
            // next load.
            MDRoot root = m_MetadataManagerServices.getMDRoot();
            Hashtable validDimensions = new Hashtable();
            // reconstruct a list of valid dimensions
            children = m_MetadataManagerServices.getChildrenFromIndex((MDObject) root);
            for (int i = 0; (children != null && i < children.length); i++) {
                if ("Measure".equals(children[i].getObjectType())) {
                    MDMeasure measure = (MDMeasure) children[i];
                    if (measure.isRelativesBagComplete()) {
                        MDDimension[] dims = measure.getDimensions();
                        for (int j = 0; (dims != null && j < dims.length); j++) {
                            validDimensions.put(dims[j], "");
                        }
                    }
                }
            }

            // remove invalid dimensions
            for (Enumeration keys = m_tmpDimensionHolder.keys(); keys.hasMoreElements();) {
                MDDimension dim = (MDDimension) keys.nextElement();
                if (!validDimensions.containsKey(dim)) {
                    root.removeChild(dim);
                }
            }

            m_tmpDimensionHolder.clear();
        }

        // remove empty folders from the model
        removeEmptyFolders(folder);
    }

    /**
     * Add children to data model given a starting point.
     * <p>
     * Helper method to add children to given model object. This
     * is done recursively if necessary.
     *
     * @param metadataObject - object to add children to
     * @param recursive - whether to add children of the children too
     * @return the given object
     * @throws MetadataManagerException
     */
    public MDObject addChildren(MDObject metadataObject, boolean recursive) throws MetadataManagerException {
        if (metadataObject == null)
            return null;

        // The stop flag is checked once on entry, under m_Mutex. After a stop request this call
        // and every later call return the object unchanged, so a running load unwinds quickly
        // during detach.
        synchronized (m_Mutex) {
            if (m_StopThread) {
                return metadataObject;
            }
        }

        // Status 2 means the children were never fetched. The fetch happens at most once per
        // object, because the status is set to 1 below whatever the fetch returned, even an empty
        // bag.
        if (metadataObject.getChildrenStatus("MDM") == 2) {
            // fetch children
            MDContentBag ret = getChildren(metadataObject);

            Enumeration keys = ret.keys();
            while (keys.hasMoreElements()) {
                MDObject metadataObjRet = (MDObject) keys.nextElement();
                metadataObjRet.setMetadataManagerServices(m_MetadataManagerServices);
                // make sure the parent knows about the child
                metadataObjRet.setParent(metadataObject);
                // Each child is attached under the content type its bag entry carries, such as
                // Folder, Measure, Dimension, Hierarchy or Level.
                metadataObject.setChild(metadataObjRet, (String) ret.getContentTable().get(metadataObjRet));
                // put object into cache
                m_MetadataManagerServices.setMDObjectInCache(metadataObjRet);
            }
        }

        // hook up set children
        if (metadataObject.getObjectType().equals("Folder") || metadataObject.getObjectType().equals("Root")) {
            // Folders and the root load one more level of sub-folders right away. Those
            // sub-folders get relative status 1, since folders have no relatives in this driver.
            // Dimensions found in a folder other than the root are recorded for the pruning step
            // in fillOlapObjectModel.
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                metadataObject);
            if (children != null) {
                MDRoot mdRoot = m_MetadataManagerServices.getMDRoot();
                for (int i = 0; i < children.length; i++) {
                    if (children[i].getObjectType().equals("Folder")
                        && children[i].getChildrenStatus("MDM") == 2) {
                        children[i] = (MDFolder) addChildren(children[i], false);
                        children[i].setRelativeStatus(1);
                    } else if (!(metadataObject instanceof MDRoot) && children[i].getObjectType().equals("Dimension")) {
                        // hookup temporary dimension hash for post process elimination if dimensions do not have
                        // any measures.
                        m_tmpDimensionHolder.put(children[i], "");
                    }
                }
            }
        }

        // set children status
        metadataObject.setChildrenStatus("MDM", 1);

        if (recursive == true) {
            // children of metadata object
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                metadataObject);

            // fill in children
            for (int i = 0; children != null && i < children.length; i++) {
                // A child that is also an ancestor is skipped, so a cycle in the index cannot
                // recurse forever.
                if (metadataObject.isAncestor(children[i].getUniqueID()) == true)
                    continue;
                children[i] = addChildren(children[i], recursive);
            }
        }

        return metadataObject;
    }

    /**
     * Add relatives to data model given a starting point.
     * <p>
     * Helper method to add relatives to given model object. This
     * is done recursively if necessary.
     *
     * @param metadataObject - object to add relatives to
     * @param recursive - whether to add relatives of the children too
     * @param hasRelatives - if false and loading is deferred, the objects the relatives depend on are loaded first
     * @return the given object
     * @throws MetadataManagerException
     */
    public MDObject addRelatives(MDObject metadataObject, boolean recursive, boolean hasRelatives) throws MetadataManagerException {
        if (metadataObject == null)
            return null;

        // Same stop check as in addChildren, so relative loading also unwinds once detach asks the
        // loader to stop.
        synchronized (m_Mutex) {
            if (m_StopThread) {
                return metadataObject;
            }
        }

        // Under deferred load, the relatives of these types depend on other objects being loaded
        // first. For a dimension, the root's measures and their relatives must be loaded. For a
        // hierarchy, its dimension's whole subtree is loaded, then the dimension's relatives
        // recursively, which covers this hierarchy. For a level or an attribute, the same is done
        // for the grandparent. Passing hasRelatives as true skips this block, which is how the
        // recursive calls avoid coming back here.
        if (isDeferredLoad() && hasRelatives == false) {
            // check if it is a dimension
            if (metadataObject.getObjectType().equals("Dimension")) {
                setDimensionRelatives(metadataObject);
            } else if (metadataObject.getObjectType().equals("Hierarchy")) {
                addChildrenRecursivelyIfNeeded(metadataObject.getParent());
                addRelatives(metadataObject.getParent(), true, true);
                return metadataObject;
            } else if (metadataObject.getObjectType().equals("Level")
                || metadataObject.getObjectType().equals("Attribute")) {
                // move up 2 levels
                MDObject leveledParent = metadataObject.getParent().getParent();
                addChildrenRecursivelyIfNeeded(leveledParent);
                addRelatives(leveledParent, true, true);

                return metadataObject;
            }
        }

        MDContentBag rels = getRelatives(metadataObject);
        if (rels != null) {
            Enumeration keys = rels.keys();
            while (keys.hasMoreElements()) {
                MDObject metadataObjRet = (MDObject) keys.nextElement();
                // reset content item
                rels.resetContentItem(metadataObjRet, "Olapi Metadata ID");

                // load children of the relative if not loaded yet
                if (metadataObjRet.getChildrenStatus("MDM") == 2) {
                    addChildren(metadataObjRet, false);
                }

                // The back link is set for every pair except attribute-to-dimension and
                // hierarchy-to-dimension. A dimension is therefore not given the attributes and
                // hierarchies that point at it as relatives, but it is given the measures.
                if (!(metadataObject.getObjectType().equals("Attribute") && metadataObjRet.getObjectType().equals("Dimension"))
                    && !(metadataObject.getObjectType().equals("Hierarchy") && metadataObjRet.getObjectType().equals("Dimension"))) {
                    // set relative
                    metadataObjRet.setRelative(metadataObject, metadataObject.getObjectType());
                }

                // reset the relative in its parent
                MDObject parent = metadataObjRet.getParent();
                // After its relatives changed, the relative is re-registered with its own parent.
                if (parent != null) {
                    parent.resetChild(metadataObjRet);
                }

                // put object into cache
                m_MetadataManagerServices.setMDObjectInCache(metadataObjRet);
            }
        }

        // set relatives status
        metadataObject.setRelativeStatus(1);
        // set relatives bag
        metadataObject.setRelativesBag(rels);

        // Relative status is set before the recursion, so a child that leads back to this object
        // through the index does not reload it.
        if (recursive == true) {
            // children of metadata object
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                metadataObject);

            if (children != null) {
                // fill in children
                for (int i = 0; i < children.length; i++) {
                    if (metadataObject.isAncestor(children[i].getUniqueID()) == true)
                        continue;
                    children[i] = addRelatives(children[i], recursive, true);
                }
            }

            // set relatives status
            metadataObject.setRelativeStatus(1);
        }

        return metadataObject;
    }

    /**
     * A dimension receives its measures as relatives only through the back links that are set
     * while each measure's relatives load. So the root's children are loaded first, unless the
     * root's status is 1 or 3, and then every measure whose relative status is not 1 gets its
     * relatives filled.
     */
    private void setDimensionRelatives(MDObject object) throws MetadataManagerException {
        MDRoot root = m_MetadataManagerServices.getMDRoot();
        if (root != null) {
            int status = root.getChildrenStatus("MDM");
            // get root children
            if (status != 1 && status != 3)
                addChildren((MDObject) root, false);

            // root is populated.  set relative status
            MDMeasure[] measures = m_MetadataManagerServices.getMeasures();
            if (measures != null && measures.length > 0) {
                for (int i = 0; i < measures.length; i++) {
                    if (measures[i].getRelativeStatus() != 1) {
                        addRelatives(measures[i], false, true);
                    }
                }
            }
        }

        // mdObj is also structurally populated
        if (object.getChildrenStatus("MDM") == 2)
            addChildren(object, false);
    }

    /**
     * Walks objects whose children are already loaded down to the first unloaded ones, and loads
     * each of those with its whole subtree. Objects that are already loaded are not fetched again.
     */
    private MDObject addChildrenRecursivelyIfNeeded(MDObject object) throws MetadataManagerException {
        if (object != null) {
            if (object.getChildrenStatus("MDM") == 2) {
                addChildren(object, true);
            } else {
                // recurse to get children of dimension
                MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                    object);

                // fill in children
                for (int i = 0; children != null && i < children.length; i++) {
                    addChildrenRecursivelyIfNeeded(children[i]);
                }
            }
        }

        return object;
    }

    /**
     * notify async done.
     */
    public void done() {
        // The metadata manager services object is the monitor here. It is the same object that
        // waitUntilDone and fillChildren wait on, so this single notifyAll releases all of them.
        synchronized (m_MetadataManagerServices) {
            m_ObjectLoadComplete = true;
            m_MetadataManagerServices.notifyAll();
        }
    }

    /**
     * wait until async done.
     */
    public void waitUntilDone() {
        // Returns at once when the load is already complete. Interrupts are ignored and the wait
        // continues. m_MetadataManagerServices must be set, because it is the monitor.
        synchronized (m_MetadataManagerServices) {
            while (!m_ObjectLoadComplete) {
                try {
                    m_MetadataManagerServices.notifyAll();
                    m_MetadataManagerServices.wait();
                } catch (java.lang.InterruptedException ire) {
                }
            }
        }
    }

    /**
     * Support for asynchronous calling of async metadata driver loads.
     *
     * @return boolean status
     * @throws MetadataManagerException
     */
    public boolean isAsyncLoadComplete() throws MetadataManagerException {
        // Any load mode other than asynchronous counts as complete.
        if (isAsynchronousLoad())
            return m_ObjectLoadComplete;
        return true;
    }

    /**
     * Background loader for the Asynchronous load mode. It fills the whole model from the given
     * root and then calls done(). It works on the outer driver's caches and stops early once
     * m_StopThread is set.
     */
    class LoadOlapObjectModel extends Thread {
        // starting point
        MDFolder m_MDObj;

        public LoadOlapObjectModel(MDFolder mdObj) {
            m_MDObj = mdObj;
            // The flag is cleared here, on the caller's thread, and not at the start of run().
            // Otherwise a waiter could see a stale "complete" value in the gap between start() and
            // the first lines of run().
            m_ObjectLoadComplete = false;
        }

        public void run() {
            try {
                m_errorHandler.trace("Initiating asynchronous load.", getClass().getName(), "run");
                long start = System.currentTimeMillis();
                fillOlapObjectModel(m_MDObj);
                long end = System.currentTimeMillis();
                m_errorHandler.trace("Asynchronous load completed in " + (end - start) + "ms", getClass().getName(), "run");
            } catch (MetadataManagerException me) {
                m_errorHandler.error(me, getClass().getName(), "run");
            } finally {
                done();
            }
        }
    }

    /**
     * Gets the immediate metadata object which is reachable from the given Persistable object.
     *
     * @param ser - object information to lookup a driver specific object
     * @return always null in this driver
     * @throws MetadataManagerException
     */
    public MDObject getMDObject(Persistable ser) throws MetadataManagerException {
        return null;
    }

    /**
     * Gets the immediate metadata object which is reachable from the given full path.
     * <p>
     * If the object is not cached yet, the children of its parent are loaded and searched by name.
     *
     * @param name - full path of the object
     * @return a metadata object associated with the given name, or null
     * @throws MetadataManagerException
     */
    public MDObject getMDObjectUsingFullPath(String name) throws MetadataManagerException {
        // look up the path in the cache first
        MDObject obj = m_MetadataManagerServices.getMDObjectByPath(name);
        if (obj != null)
            return obj;

        // For an uncached path, the last component is taken as the name and matched against the
        // display names of the parent's children, after those children are loaded. The parent must
        // itself be cached and be an MDM object. A single-component path gives null.
        try {
            MDRoot root = m_MetadataManagerServices.getMDRoot();
            String badString = "";
            if (root.getNameParser(badString) == null) {
                return obj;
            }
            Name parsedFullPath = root.getNameParser(badString).parse(name);
            if (parsedFullPath.size() <= 1) {
                return null;
            } else {
                String objNameStr = parsedFullPath.remove(parsedFullPath.size() - 1).toString();
                String parentStr = parsedFullPath.toString();
                MDObject parentObj = m_MetadataManagerServices.getMDObjectByPath(parentStr);

                if (parentObj != null && oracle.dss.metadataManager.common.MMUtilities.isMDM(parentObj)) {
                    fillChildren(parentObj);
                    // loop through children for matching
                    MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(
                        parentObj);
                    if (children != null) {
                        for (int i = 0; i < children.length; i++) {
                            // match by name
                            if (objNameStr.equals(children[i].toString()))
                                return children[i];
                        }

                        return obj;
                    } else // children == null.  return the object
                        return obj;
                }
            }
        } catch (NamingException ne) {
            // ignored
        }

        return obj;
    }

    /**
     * Gets the attributes for a given metadata object.
     *
     * @param obj - object for attribute query
     * @param attrs - names of the attributes to get
     * @param flags - attribute fetch retrieval operation
     * @return always null in this driver
     * @throws MetadataManagerException
     */
    public Attributes getAttributes(MDObject obj, String[] attrs, int flags) throws MetadataManagerException {
        return null;
    }

    /**
     * Gets the actual ObjectFactory implementation instance used by this driver to
     * perform its necessary instantiations.
     *
     * @return ObjectFactory
     */
    public ObjectFactory getObjectFactory() {
        // not implemented
        return null;
    }

    /**
     * Gets if any of various driver dertermined attribtues is set.
     *
     * @return feature
     */
    public boolean getFeature(String attrName) {
        if (m_connectionDriver != null)
            return m_connectionDriver.getFeature(attrName);
        return false;
    }

    /**
     * Non-persistently rename an object.
     *
     * @param parent   - the parent of the object.
     * @param oldname - old object name.
     * @param newname - object name. A fully qualified name is expected
     * @throws MetadataManagerException    - Note, this method is
     * not implemented in this driver
     */
    public void renameMDObject(MDFolder parent, Name oldname, Name newname) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());

    }

    /**
     * Non-persistently modifies an object attributes.
     *
     * @param  parent  - parent of the object to be modified.
     * @param  name  - name of the object to be modified.
     * @param  attrs - modification spec. ModificationItem is constructed out of Attribute.
     * @throws MetadataManagerException    - Note, this method is
     * not implemented in this driver
     */
    public void modifyMDObject(MDFolder parent, Name name, ModificationItem[] attrs) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Non-persistently removes a metadata object.
     *
     * @param context - context to remove the object from (relative to the naming context).
     * @param name - name of the object to remove (relative to the naming context).
     * @param removeAll - true if to remove all children recursively, false otherwise
     * @throws MetadataManagerException    - Note, this method is
     * not implemented in this driver
     */
    public void removeMDObject(MDFolder context, Name name, boolean removeAll) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Non-persistently copy one object to another.
     *
     * @param context   - context of the source object
     * @param name   - name of the source object
     * @param destContext   - destination context
     * @param bag   - holds copy criterias
     * @throws MetadataManagerException    - Note, this method is
     * not implemented in this driver
     */
    public void copy(MDFolder context, Name name, MDFolder destContext, PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Non-persistently move one object to another.
     *
     * @param context   - context of the source object
     * @param name   - name of the source object
     * @param destContext   - destination context
     * @param bag   - holds move criterias
     * @throws MetadataManagerException  - Note, this method is
     * not implemented in this driver
     */
    public void move(MDFolder context, Name name, MDFolder destContext, PropertyBag bag) throws MetadataManagerException {
        throw new oracle.dss.metadataManager.common.UnsupportedOperationException("MDM", getLocale());
    }

    /**
     * Searches for MDM objects at the given search entry, depending on the search scope,
     * and return a list of search results.
     *
     * @param context - context for the search
     * @param name - name of the search base relative to the context; empty for the context itself
     * @param matchingAttrs - attributes to match with
     * @param controls - search controls
     * @return a vector of search results
     * @throws   MetadataManagerException    if there is a naming failure
     */
    public Vector search(MDFolder context, Name name, Attributes matchingAttrs, BISearchControls controls) throws MetadataManagerException {
        Vector results = new Vector();

        // An empty name searches the context itself. Otherwise the name is resolved relative to
        // the context by path, and an unknown path raises NameNotBoundException.
        if (!name.toString().equals("")) {
            // make full name using context
            String path = oracle.dss.metadataManager.common.MMUtilities.composePath(context, name.toString());

            PropertyBag bag = new PropertyBag();
            bag.setStrPropertyValue("Path", path);
            context = (MDFolder) getMetadataManagerServices().getMDObject(bag, true);
            if (context == null)
                throw new NameNotBoundException(name.toString(), getLocale(), getDriverType(), null);
        }

        Vector matches = null;

        matches = search(context, matchingAttrs, controls);

        // convert match results to SearchResult object
        for (int i = 0; matches != null && i < matches.size(); i++) {
            MDObject match = (MDObject) matches.elementAt(i);

            // set each matched object to a result object
            String[] attrList = controls.getReturningAttributes();
            Attributes returnAttrs = null;
            if (attrList == null) {
                returnAttrs = MMUtilities.propertyBagToAttributes(match.getPropertyBag());
            } else {
                returnAttrs = new BasicAttributes();
                for (int j = 0; j < attrList.length; j++) {
                    Property prop = match.getProperty(attrList[j]);
                    if (prop != null && prop.getObjValue() != null)
                        returnAttrs.put(attrList[j], prop.getObjValue());
                }
            }

            String olapiMetadataID = null;

            MetadataManagerSearchResultImpl result = new MetadataManagerSearchResultImpl(match.toString(), match.getClassName(), match, returnAttrs, match.getObjectType(), getMetadataManagerServices());
            result.setFullPathName(MMUtilities._extractID(match.getPath()));
            result.setDriverType("MDM");
            results.addElement(result);
        }

        return results;
    }

    /**
     * Gets the attributes for a given entry.
     *
     * @param context - context of the entry
     * @param name - name of the entry relative to the context; empty for the context itself
     * @param attrSubSet - names of the attributes to get, null for all
     * @param refresh - attribute fetch options
     * @return the attributes of the entry; empty if the entry is not found
     * @throws   MetadataManagerException
     */
    public Attributes getAttributes(MDFolder context, Name name, String[] attrSubSet, int refresh) throws MetadataManagerException {
        // A property present on the object but holding a null value is still put, with that null
        // value; missing properties are skipped.
        Attributes ret = null;
        MDObject _resultObj_ = null;

        if (name != null && name.size() > 0) {
            _resultObj_ = (MDObject) lookup(context, name, null, null);
        } else
            _resultObj_ = context;

        if (_resultObj_ != null) {
            if (attrSubSet == null) {
                ret = MMUtilities.propertyBagToAttributes(_resultObj_.getPropertyBag());
            } else {
                ret = new BasicAttributes();

                // populate return object from MDObject, use local name.
                for (int i = 0; i < attrSubSet.length; i++) {
                    Property property = _resultObj_.getProperty(attrSubSet[i]);
                    if (property != null) {
                        ret.put(attrSubSet[i], property.getObjValue());
                    }
                }
            }
        } else {
            // An unknown name gives an empty attribute set, not null.
            ret = new BasicAttributes();
        }

        return ret;
    }

    /**
     * Gets the MDFolder which is reachable from the given full path.
     *
     * @param name - MDObject full path
     * @return a MDFolder object associated with the given name, or null.
     * @throws MetadataManagerException
     */
    public MDFolder getMDFolderUsingFullPath(String name) throws MetadataManagerException {
        PropertyBag bag = new PropertyBag();
        bag.setStrPropertyValue("Path", name);
        MDObject folder = m_MetadataManagerServices.getMDObject(bag, true);

        if (folder instanceof MDFolder)
            return (MDFolder) folder;
        else
            return null;
    }

    /**
     * Non-persistently add an object to the context.
     *
     * @param context - the parent of the object to add to.
     * @param name - name of the object to add.
     * @param obj     - Object to bind
     * @param attrs   - attribute to bind
     * @param suffix  - workflow suffix
     * @param bag    - driver specific attribute other than what dictated by attrs   .
     * @return always null in this driver
     * @throws MetadataManagerException
     */
    public Attributes bind(MDFolder context, Name name, Object obj, Attributes attrs, String suffix, Hashtable bag) throws MetadataManagerException {
        return null;
    }

    /**
     * Locates a child object using naming information.
     *
     * @param context - context to search object from.
     * @param name - name to search for
     * @param bag   - properties only used by JNDI
     * @param conBag - other objects such as connection
     * @return MDObject, null if object doesn't exist
     * @throws   MetadataManagerException
     */
    public Object lookup(MDFolder context, Name name, Hashtable bag, Attributes conBag) throws MetadataManagerException {
        // wait for the asynchronous load if the context is not loaded yet
        if (context != null && context.getChildrenStatus("MDM") == 2 && this.isAsynchronousLoad() && !this.isAsyncLoadComplete()) {
            this.waitUntilDone();
        }

        if (context != null && name != null) {
            String fullpath = null;

            fullpath = MMUtilities.composePath(context, name.toString());

            PropertyBag pathBag = new PropertyBag();
            pathBag.setStrPropertyValue("Path", fullpath);
            MDObject rObj = m_MetadataManagerServices.getMDObject(pathBag, true);

            // Objects of other drivers at the same path are not returned.
            if (rObj != null && MMUtilities.isMDM(rObj)) // found an MDM object
                return rObj;
        }

        return null;
    }

    /**
     * A folder is removed only when it has no children and MDM is its sole driver type. The pass
     * runs once, so a folder that becomes empty because its last sub-folder was removed stays.
     * Folders that are not MDM are not entered.
     */
    private void removeEmptyFolders(MDFolder folder) {
        if (folder != null && MMUtilities.isMDM(folder)) {
            MDObject[] children = m_MetadataManagerServices.getChildrenFromIndex(folder);
            if (children != null && children.length > 0) {
                // recurse into sub folders
                for (int i = 0; children != null && i < children.length; i++) {
                    if ("Folder".equals(children[i].getObjectType())
                        || "Root".equals(children[i].getObjectType())) {
                        removeEmptyFolders((MDFolder) children[i]);
                    }
                }
            } else {
                // remove an empty folder that only belongs to the MDM driver
                Vector driverTypes = folder.getDriverTypes();
                if (driverTypes != null && driverTypes.size() == 1 && "MDM".equals(driverTypes.elementAt(0))) {
                    MDObject parent = null;
                    try {
                        parent = folder.getParent();
                    } catch (MetadataManagerException e) {
                    }
                    if (parent != null) {
                        parent.removeChild(folder);
                    }
                }
            }
        }
    }

    /**
     * Gets the MDM object with the given unique ID.
     *
     * @param objectName - unique ID of the object
     * @param bag - not used
     * @return the object, or null
     * @throws   MetadataManagerException
     */
    public Object getObject(String objectName, Hashtable bag) throws MetadataManagerException {
        // bag is not read. The lookup is by unique ID, restricted to the MDM driver type.
        PropertyBag bag2 = new PropertyBag();
        bag2.setStrPropertyValue("Unique ID", objectName);
        bag2.setStrPropertyValue("Driver Type", "MDM");
        MDObject obj = m_MetadataManagerServices.getMDObject(bag2);

        return obj;
    }

    /**
     * Creates an MDMeasure for the given OLAP measure and adds it to the given folder.
     *
     * @param obj    - folder to add the measure to
     * @param olapObj    - an MdmMeasure
     * @return MDObject - constructed measure, or null if olapObj is not an MdmMeasure
     */
    public MDObject setOlapObject(MDFolder obj, Object olapObj) {
        // Builds an MDMeasure for an OLAP measure created outside the loaded model and hangs it
        // under obj. Its OLAP object goes into m_newMdmObjects, not the main cache, so
        // getMdmObject does not find it. Children and relative status are set to 1, so loading
        // never fetches anything for it. Any other olapObj type gives null. On a
        // MetadataManagerException, the measure built so far is still returned.
        MDObject expressMeasure = null;

        if (olapObj instanceof oracle.olapi.metadata.mdm.MdmMeasure) {
            MdmMeasure mdmMeasure = (MdmMeasure) olapObj;

            try {
                expressMeasure = MDObjectFactory.makeMDMeasure(obj, mdmMeasure, getConnectionString(), getDatabaseString(), m_dataProvider, getLocale(), getErrorHandler());

                obj.setChild(expressMeasure, "Measure");

                // set cache object
                m_newMdmObjects.put(mdmMeasure.getID(), mdmMeasure);
                expressMeasure.setMetadataManagerServices(m_MetadataManagerServices);
                m_MetadataManagerServices.setMDObjectInCache(expressMeasure);

                List list = mdmMeasure.getDimensions();

                // reuse the relatives of a measure with the same dimensions, otherwise hook up the dimensions
                Object[] relObjs = null;
                String key = null;

                key = generateKey(list);
                MDContentBag cb;
                // Measures with the same dimension set reuse one relatives bag. Only the first
                // such measure resolves its dimensions by unique ID, and dimensions not known to
                // the metadata manager are skipped.
                if ((cb = (MDContentBag) m_relatives.get(key)) != null) {
                    expressMeasure.setRelativesBag(cb);
                } else {
                    for (Iterator iter = list.iterator(); iter.hasNext(); ) {
                        MdmDimension dimension = (MdmDimension) iter.next();

                        // get real dimension
                        PropertyBag bag = new PropertyBag();
                        bag.setStrPropertyValue("Unique ID", MMUtilities._makeUniqueID("MDM", dimension.getID()));
                        MDObject realDimension = m_MetadataManagerServices.getMDObject(bag, true);

                        // hook up relatives
                        if (realDimension != null) {
                            expressMeasure.setRelative(realDimension, "Dimension");
                        }
                    }

                    // store relatives for reuse
                    cb = expressMeasure.getRelativesBag();
                    if (cb != null)
                        m_relatives.put(key, cb);
                }


                // set flags
                expressMeasure.setChildrenStatus("MDM", 1);
                expressMeasure.setRelativeStatus(1);
            } catch (MetadataManagerException e) {
                // ignored
            }
        }
        return expressMeasure;
    }

    /**
     * Refresh a metadata driver instance.
     *
     * @param obj - object to refresh
     * @throws MetadataManagerException
     */

    public void refresh(MDObject obj) throws MetadataManagerException {
        // not implemented
    }

    /**
     * Searches for child entries at the given search context,
     * which are associated with the metadata object provided as a reference.
     *
     * @param context - root folder context (relative to the naming context).
     * @param name - name of folder (relative to the naming context).
     * @param assocNames - string array of association names
     * @param ref - reference object for the association
     * @return always null in this driver
     * @throws   MetadataManagerException
     */
    public Vector listAssociates(MDFolder context, Name name, String[] assocNames, Attribute ref) throws MetadataManagerException {
        return null;
    }

    /**
     * The key is the sorted, de-duplicated set of IDs in TreeSet string form, so order and repeats
     * do not matter. Example: IDs TIME, GEOG, TIME give "[GEOG, TIME]". A null or empty list gives
     * "[]". Entries that are not MdmObjects are ignored. m_sorter is shared between calls, so two
     * threads must not run this at the same time.
     */
    private String generateKey(List dims) {
        if (m_sorter == null) {
            m_sorter = new TreeSet();
        } else {
            m_sorter.clear();
        }

        if (dims != null) {
            for (Iterator iter = dims.iterator(); iter.hasNext(); ) {
                Object o = iter.next();
                if (o instanceof MdmObject)
                    m_sorter.add(((MdmObject) o).getID());
            }
        }

        return m_sorter.toString();
    }

    /**
     * Produces the same key form as the List overload, so setOlapObject and setMeasureDimensions
     * agree on the key for the same dimensions.
     */
    private String generateKey(MdmObject[] dims) {
        if (m_sorter == null) {
            m_sorter = new TreeSet();
        } else {
            m_sorter.clear();
        }

        for (int i = 0; dims != null && i < dims.length; i++) {
            m_sorter.add(dims[i].getID());
        }

        return m_sorter.toString();
    }

    // concatenates the first level parts of a dotted version string into a number
    private long parseVersionString(String str, int level) {
        StringTokenizer st = new StringTokenizer(str, ".");

        StringBuffer sb = new StringBuffer();
        for (int i = 0; st.hasMoreTokens() && i++ < level; ) {
            String tk = st.nextToken();
            sb.append(tk);
        }

        return Long.parseLong(sb.toString());
    }

    /**
     * Null when the measure has no cube or its cube is not organized in an analytic workspace.
     */
    private AW getAWForMeasure(MdmMeasure measure) {
        // get AW for AW-MDM cube
        MdmCube parent = measure.getCube();
        CubeOrganization co = null;
        AW aw = null;
        if (parent != null) {
            co = parent.getOrganization();
            if (null != co && co instanceof AWCubeOrganization) {
                aw = ((AWCubeOrganization) co).getAW();
            }
        }

        return aw;
    }

    /**
     * Null when the dimension's primary dimension is not organized in an analytic workspace.
     */
    private AW getAWForDimension(MdmDimension dim) {
        AW aw = null;
        if (dim != null &&
            dim.getPrimaryDimension().getOrganization() instanceof AWPrimaryDimensionOrganization)
            aw = ((AWPrimaryDimensionOrganization) dim.getPrimaryDimension().getOrganization()).getAW();

        return aw;
    }

    /**
     * Null when the attribute's primary dimension is not organized in an analytic workspace.
     */
    private AW getAWForAttribute(MdmAttribute attr) {
        AW aw = null;
        if (attr != null &&
            attr.getPrimaryDimension().getOrganization() instanceof AWPrimaryDimensionOrganization)
            aw = ((AWPrimaryDimensionOrganization) attr.getPrimaryDimension().getOrganization()).getAW();

        return aw;
    }

    /**
     * For a measure, this is the AW object name of its measure organization in the cube. For a
     * dimension, the AW dimension name of its primary dimension. For an attribute, the AW object
     * name of its attribute organization. Null for other objects and for organizations outside an
     * analytic workspace.
     */
    private String getPhysicalName(MdmObject mdmObj) {
        // get AW physical name for AW-MDM objects
        String physicalName = null;
        if (mdmObj != null) {
            if (mdmObj instanceof MdmMeasure) {
                MdmMeasure measure = (MdmMeasure) mdmObj;
                CubeOrganization co = measure.getCube().getOrganization();
                AWCubeOrganization cube = null;
                AWMeasureOrganization mo = null;
                if (null != co && co instanceof AWCubeOrganization) {
                    cube = (AWCubeOrganization) co;
                    List organizations = cube.getMeasureOrganizations();
                    if (organizations != null)
                        for (int i = 0; i < organizations.size(); i++) {
                            mo = (AWMeasureOrganization) organizations.get(i);
                            if (mo.getMeasure().equals(measure))
                                break;
                        }
                }
                if (mo != null)
                    physicalName = mo.getAWObjectName();
            } else if (mdmObj instanceof MdmDimension) {
                MdmDimension dim = (MdmDimension) mdmObj;
                if (dim.getPrimaryDimension().getOrganization() instanceof AWPrimaryDimensionOrganization)
                    physicalName = ((AWPrimaryDimensionOrganization) dim.getPrimaryDimension().getOrganization()).getAWDimensionName();
            } else if (mdmObj instanceof MdmAttribute) {
                MdmAttribute attr = (MdmAttribute) mdmObj;
                if (attr.getPrimaryDimension().getOrganization() instanceof AWPrimaryDimensionOrganization) {
                    AWPrimaryDimensionOrganization pdOrg = (AWPrimaryDimensionOrganization) attr.getPrimaryDimension().getOrganization();
                    if (pdOrg != null)
                        physicalName = pdOrg.getAttributeOrganization((MdmBaseAttribute) attr).getAWObjectName();
                }
            }
        }

        if (m_DEBUG) {
            m_errorHandler.trace("Physical name mapping for mdmObjects: " + mdmObj.getID() + " -> " + physicalName, this.getClass().getName(), "getPhysicalName");
        }

        return physicalName;
    }

    /**
     * Owner and workspace name are bound as parameters. With several rows the last one wins. With
     * no row, or on any error, the result is null, and an error is logged with its ORA code when
     * it is a SQLException.
     */
    private String getAWVersion(String owner, String aw) {
        String version = null;

        PropertyBag bag = new PropertyBag();
        Connection conn = null;

        try {
            bag.setStrPropertyValue("connection", "");
            conn = (Connection) m_connectionDriver.getDriverSpecificObject(bag);
            String sql = "SELECT AW_VERSION FROM ALL_AWS WHERE OWNER = ? AND AW_NAME = ?";
            if (conn != null) {
                PreparedStatement stmt = null;
                stmt = conn.prepareStatement(sql);
                if (stmt != null) {
                    stmt.setString(1, owner);
                    stmt.setString(2, aw);
                    ResultSet rs = null;
                    rs = stmt.executeQuery();
                    if (rs != null) {
                        while (rs.next()) {
                            // set version
                            version = rs.getString(1);
                        }
                        rs.close();
                    }

                    stmt.close();
                }
            }
        } catch (Exception e) {
            // jdbc failures are only logged; the version stays unset
            String mesg = "";
            if (e instanceof SQLException) {
                mesg = " Reason : ORA-" + ((SQLException) e).getErrorCode();
            }
            m_errorHandler.log("Unable to retrieve AW version." + mesg, this.getClass().getName(), "getAWVersion");
        }

        return version;
    }

    /**
     * A failure is only logged, and m_branch stays null.
     */
    private void createBranchForCalculatedMembers() {
        try {
            m_branch = getDataProvider().getCurrentSession().createBranch();
        } catch (Exception ne) {
            // branch creation failure is only logged
            m_errorHandler.log("Unable to create AW branch.", this.getClass().getName(), "createBranchForCalculatedMembers");
        }
    }

    /**
     * Maps a local ID built from the cube-measure, dimension and attribute views to
     * owner.aw!physical. Example: measure UNITS of cube SALES, owned by SALES_OWN in workspace
     * SALESAW and stored as UNITS_STORED, maps M_SALES_OWN.SALES.UNITS to
     * SALES_OWN.SALESAW!UNITS_STORED. Without a connection the map is empty. Exceptions go to
     * fillOlapObjectModel, which logs them.
     */
    private Hashtable retrieveAWName() throws Exception {
        Hashtable awName = new Hashtable();
        PropertyBag bag = new PropertyBag();
        Connection conn = null;

        // sqls to get AW names
        String measureSql = "SELECT 'M_' || MV.AW_OWNER || '.' || MV.AW_CUBE_NAME || '.' || MV.AW_MEASURE_NAME AS \"MEASURE ID\" , MV.AW_OWNER || '.' || MV.AW_NAME || '!' || MV.AW_PHYSICAL_OBJECT FROM MRV_OLAP2_AW_CUBE_MEASURES MV";
        String dimSql = "SELECT 'D_' || MV.AW_OWNER || '.' || MV.AW_LOGICAL_NAME , MV.AW_OWNER || '.' || MV.AW_NAME || '!' || MV.AW_PHYSICAL_OBJECT FROM MRV_OLAP2_AW_DIMENSIONS MV";
        String attrSql = "SELECT 'D_' || MV.AW_OWNER || '.' || MV.AW_DIMENSION_NAME || '.' || MV.AW_LOGICAL_NAME AS \"DIM_ATTRIBUTE ID\" , MV.AW_OWNER || '.' || MV.AW_NAME || '!' || MV.AW_PHYSICAL_OBJECT FROM MRV_OLAP2_AW_ATTRIBUTES MV";

        bag.setStrPropertyValue("connection", "");
        conn = (Connection) m_connectionDriver.getDriverSpecificObject(bag);

        if (conn != null) {
            //exec the sql and parse the results
            Statement stmt = null;
            stmt = conn.createStatement();
            if (stmt != null) {
                // One statement runs all three queries in turn, and each result set is closed
                // before the next query. Later rows overwrite earlier ones with the same key.
                fillTable(awName, stmt, measureSql);
                fillTable(awName, stmt, dimSql);
                fillTable(awName, stmt, attrSql);
                stmt.close();
            }
        }

        return awName;
    }

    /**
     * Keys are upper-cased, and rows with a null in either column are skipped.
     */
    private void fillTable(Hashtable awName, Statement stmt, String sql) throws Exception {
        ResultSet rs = stmt.executeQuery(sql);
        if (rs != null) {
            while (rs.next()) {
                String localName = rs.getString(1);
                String awObj = rs.getString(2);
                if (localName != null && awObj != null)
                    awName.put(localName.toUpperCase(), awObj);
            }
            rs.close();
        }
    }

    class NullXMLMetadataFetcher extends ClientXMLMetadataFetcher {
        public NullXMLMetadataFetcher() {
        }

        public InputSource fetchXML(String[] nodeNames) throws ObjectClosedException {
            // return an empty MDM Model
            return new InputSource(
                new StringReader("<MdmMetadata></MdmMetadata>"));
        }
    }

    /**
     * Null unless addToObjectModel created a branch.
     */
    public Branch getBranch() {
        return m_branch;
    }
}
