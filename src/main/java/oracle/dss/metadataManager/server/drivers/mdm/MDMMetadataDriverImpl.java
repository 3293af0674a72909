/*
 * Implements MetadataDriver by loading a concrete driver class by name through reflection when
 * setConnectionDriver is first called, then forwarding calls to that instance. The single field
 * m_mdmDriver is the only state. While it is still null, each method returns a fixed default
 * instead of failing: 0 for int results, null for objects, false for booleans, the JVM default
 * locale for getLocale, and an empty Vector for two of the search overloads. Calls that set values
 * or request changes before then are silently dropped. Callers must therefore call
 * setConnectionDriver before any other method can give real results.
 */
package oracle.dss.metadataManager.server.drivers.mdm;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;

import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.metadataManager.common.MDContentBag;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDRoot;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;
import oracle.dss.metadataManager.server.resource.MetadataManagerServerBundle;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.util.persistence.Persistable;

public class MDMMetadataDriverImpl implements MetadataDriver {
   /**
    * The delegate created by setConnectionDriver. It is null until that call succeeds, and no
    * method here ever sets it back to null, so once created it lasts for the life of this object.
    */
   private MetadataDriver m_mdmDriver;

   /**
    * Creates the delegate only when none exists. Repeated calls reuse the same instance and just
    * pass the new connection driver on. If creation fails, the field stays null and the next call
    * tries again.
    */
   public int setConnectionDriver(ConnectionDriver driver) throws MetadataManagerException {
      if (m_mdmDriver == null) {
         try {
            // Class.forName loads the named class and newInstance runs its accessible no-argument
            // constructor. If the class does not implement MetadataDriver, the cast throws an
            // unchecked ClassCastException, which is not caught here.
            m_mdmDriver = (MetadataDriver) Class.forName("oracle.dss.metadataManager.server.drivers.mdm._92.MDMMetadataDriverImpl_92").newInstance();
         } catch (ClassNotFoundException e) {
            // Each of the three reflection failures is wrapped in a MetadataManagerException with
            // its own bundle key and the string "MDM". The original exception is kept as the
            // cause.
            throw new MetadataManagerException(MetadataManagerServerBundle.class, "10502", null, null, "MDM", e);

         } catch (InstantiationException e) {
            throw new MetadataManagerException(MetadataManagerServerBundle.class, "10500", null, null, "MDM", e);

         } catch (IllegalAccessException e) {
            throw new MetadataManagerException(MetadataManagerServerBundle.class, "10501", null, null, "MDM", e);
         }
      }
      // Reached only once the delegate exists, so the delegate's result code is returned and any
      // exception it throws propagates unchanged.
      return m_mdmDriver.setConnectionDriver(driver);
   }

   /**
    * Returns null instead of throwing before setConnectionDriver has created the delegate. The
    * same null check with a default result repeats in the forwarding methods below.
    */
   public ConnectionDriver getConnectionDriver() throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getConnectionDriver();
      } else {
         return null;
      }
   }

   public String getConnectionString() throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getConnectionString();
      } else {
         return null;
      }
   }

   /**
    * Null before setConnectionDriver, so the driver type is only known once the delegate has been
    * loaded.
    */
   public String getDriverType() throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getDriverType();
      } else {
         return null;
      }
   }

   /**
    * Without a delegate nothing is attached and 0 is returned, so the result alone does not show
    * whether the delegate ran.
    */
   public int attach() throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.attach();
      } else {
         return 0;
      }
   }

   /**
    * Returns null without a delegate, and the connection parameters are not stored for a later
    * attempt.
    */
   public PropertyBag attach(PropertyBag connectionParms) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.attach(connectionParms);
      } else {
         return null;
      }
   }

   /**
    * With no delegate, detach does nothing and returns 0, so it can be called before any
    * connection was set up without raising an exception.
    */
   public int detach() throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.detach();
      } else {
         return 0;
      }

   }

   public PropertyBag detach(PropertyBag connectionParms) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.detach(connectionParms);
      } else {
         return null;
      }
   }

   /**
    * Returns false both when no delegate exists and when the delegate reports that it is not
    * attached.
    */
   public boolean isAttached() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.isAttached();
      } else {
         return false;
      }
   }

   public String getDatabaseString() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getDatabaseString();
      } else {
         return null;
      }
   }

   /**
    * The string is not kept when there is no delegate. A value set before setConnectionDriver is
    * lost, and getDatabaseString later reads the delegate's own value.
    */
   public int setDatabaseString(String databaseString) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setDatabaseString(databaseString);
      } else {
         return 0;
      }
   }

   public MDObject getRoot() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getRoot();
      } else {
         return null;
      }
   }

   /**
    * Like setDatabaseString, a root set before the delegate exists is discarded and 0 is returned.
    */
   public int setRoot(MDObject objId) {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setRoot(objId);
      } else {
         return 0;
      }
   }

   /**
    * Null here means either that there is no delegate or that the delegate itself returned null.
    */
   public UserObject getUserObject(MDObject objId, String type, Hashtable param) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getUserObject(objId, type, param);
      } else {
         return null;
      }
   }

   /**
    * The user object is not stored when there is no delegate; the 0 result matches the other
    * int-returning methods.
    */
   public int setUserObject(MDObject objId, UserObject obj) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setUserObject(objId, obj);
      } else {
         return 0;
      }
   }

   public int removeUserObject(MDObject objId) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.removeUserObject(objId);
      } else {
         return 0;
      }
   }

   /**
    * Services passed before the delegate exists are not remembered. Call this after
    * setConnectionDriver for the services to reach the delegate.
    */
   public int setMetadataManagerServices(MetadataManagerServices mds) {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setMetadataManagerServices(mds);
      } else {
         return 0;
      }
   }

   public MetadataManagerServices getMetadataManagerServices() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getMetadataManagerServices();
      } else {
         return null;
      }
   }

   /**
    * The load parameter is silently ignored until the delegate exists.
    */
   public void setLoadParameter(String loadParm) {
      if (m_mdmDriver != null) {
         m_mdmDriver.setLoadParameter(loadParm);
      }
   }

   public boolean isDeferredLoad() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.isDeferredLoad();
      } else {
         return false;
      }
   }

   public boolean isAsynchronousLoad() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.isAsynchronousLoad();
      } else {
         return false;
      }
   }

   /**
    * Returns null, not the mdRoot passed in, when there is no delegate, so callers that chain on
    * the result must handle null.
    */
   public MDRoot addToObjectModel(MDRoot mdRoot) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.addToObjectModel(mdRoot);
      } else {
         return null;
      }
   }

   /**
    * Returns false without a delegate, so a caller polling for completion keeps waiting until
    * setConnectionDriver has run.
    */
   public boolean isAsyncLoadComplete() throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.isAsyncLoadComplete();
      } else {
         return false;
      }
   }

   /**
    * Returns null rather than parent when there is no delegate, and leaves the parent object
    * untouched.
    */
   public MDObject addChildren(MDObject parent, boolean reRootable) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.addChildren(parent, reRootable);
      } else {
         return null;
      }
   }

   public MDObject addRelatives(MDObject related, boolean isOldObjId, boolean reLoad) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.addRelatives(related, isOldObjId, reLoad);
      } else {
         return null;
      }
   }

   /**
    * The three getMDObject overloads differ only in the lookup key they pass through. Each returns
    * null without a delegate.
    */
   public MDObject getMDObject(String objectId) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getMDObject(objectId);
      } else {
         return null;
      }
   }

   public MDObject getMDObject(Persistable persistable) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getMDObject(persistable);
      } else {
         return null;
      }
   }

   public ObjectFactory getObjectFactory() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getObjectFactory();
      } else {
         return null;
      }
   }

   public MDContentBag getChildren(MDObject mdObject) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getChildren(mdObject);
      } else {
         return null;
      }
   }

   public MDContentBag getRelatives(MDObject mdObject) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getRelatives(mdObject);
      } else {
         return null;
      }
   }

   public MDObject getMDObject(PropertyBag nameValues) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getMDObject(nameValues);
      } else {
         return null;
      }
   }

   /**
    * Nothing is created without a delegate: null is returned and attrs are not read.
    */
   public MDObject setMDObject(MDObject parent, Attributes attrs) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setMDObject(parent, attrs);
      } else {
         return null;
      }
   }

   public int renameMDObject(MDObject mdObject, Name newName) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.renameMDObject(mdObject, newName);
      } else {
         return 0;
      }
   }

   public int modifyMDObject(MDObject mdObject, ModificationItem[] mods) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.modifyMDObject(mdObject, mods);
      } else {
         return 0;
      }
   }

   public int removeMDObject(MDObject mdObject) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.removeMDObject(mdObject);
      } else {
         return 0;
      }
   }

   public int removeAllChildren(MDObject mdObject) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.removeAllChildren(mdObject);
      } else {
         return 0;
      }
   }

   public int setRelatedMDObject(MDObject mdObject, MDObject relatedMDObject, String relationship) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setRelatedMDObject(mdObject, relatedMDObject, relationship);
      } else {
         return 0;
      }
   }

   public int removeRelatedMDObject(MDObject mdObject, MDObject relatedMDObj, String relationship) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.removeRelatedMDObject(mdObject, relatedMDObj, relationship);
      } else {
         return 0;
      }
   }

   /**
    * Unlike the one-argument refresh further down, this overload is forwarded to the delegate
    * together with the depth.
    */
   public MDObject refresh(MDObject mdObject, int depth) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.refresh(mdObject, depth);
      } else {
         return null;
      }
   }

   /**
    * Returns null without a delegate, and no copy of src is made.
    */
   public MDObject copy(MDObject src, MDObject target, PropertyBag param) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.copy(src, target, param);
      } else {
         return null;
      }
   }

   public int move(MDObject src, MDObject target, PropertyBag param) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.move(src, target, param);
      } else {
         return 0;
      }
   }

   /**
    * Without a delegate this search returns null, while the MDFolder and String-path search
    * overloads return an empty Vector. Callers of this overload must check for null.
    */
   public Vector search(MDObject folderId, Attributes laSpec, BISearchControls filter) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.search(folderId, laSpec, filter);
      } else {
         return null;
      }
   }

   public Object getDriverSpecificObject(PropertyBag descriptor, Object parentObject) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getDriverSpecificObject(descriptor, parentObject);
      } else {
         return null;
      }
   }

   public int setDriverSpecificObject(Object driverSpecificObject, PropertyBag descriptor) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setDriverSpecificObject(driverSpecificObject, descriptor);
      } else {
         return 0;
      }
   }

   public int removeDriverSpecificObjects(PropertyBag resourceNames) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.removeDriverSpecificObjects(resourceNames);
      } else {
         return 0;
      }
   }

   /**
    * Without a delegate, this and the following entry methods change nothing and report false.
    */
   public boolean addEntries(MDFolder objFldrId, Name entry, Vector privileges, boolean allowPrivileges, boolean propagate) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.addEntries(objFldrId, entry, privileges, allowPrivileges, propagate);
      } else {
         return false;
      }
   }

   public boolean setEntries(MDFolder objFldrId, Name entry, Vector privileges, boolean allowPrivileges, boolean propagate) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.setEntries(objFldrId, entry, privileges, allowPrivileges, propagate);
      } else {
         return false;
      }
   }

   public boolean removeEntries(MDFolder objFldrId, Name entry, Vector actions, boolean allowActions, boolean propagate) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.removeEntries(objFldrId, entry, actions, allowActions, propagate);
      } else {
         return false;
      }
   }

   public Vector entries(MDFolder objFldrId, Name entry) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.entries(objFldrId, entry);
      } else {
         return null;
      }
   }

   /**
    * Null without a delegate rather than an empty Vector.
    */
   public Vector getAllUsers() throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getAllUsers();
      } else {
         return null;
      }
   }

   public Privilege getPrivilege(MDFolder objFldrId, Name entry) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getPrivilege(objFldrId, entry);
      } else {
         return null;
      }
   }

   public int free(MDObject mdObject) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.free(mdObject);
      } else {
         return 0;
      }
   }

   /**
    * A locale set before the delegate exists is dropped. Until the delegate provides its own,
    * getLocale reports the JVM default.
    */
   public void setLocale(Locale locale) {
      if (m_mdmDriver != null) {
         m_mdmDriver.setLocale(locale);
      }
   }

   /**
    * Falls back to Locale.getDefault() instead of null, so callers get a usable locale even before
    * setConnectionDriver.
    */
   public Locale getLocale() {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getLocale();
      } else {
         return Locale.getDefault();
      }
   }

   public MDObject getMDObjectUsingFullPath(String mdObjectFullPath) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getMDObjectUsingFullPath(mdObjectFullPath);
      } else {
         return null;
      }
   }

   public Attributes getAttributes(MDObject mdObject, String[] filter, int options) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getAttributes(mdObject, filter, options);
      } else {
         return null;
      }
   }

   /**
    * Every feature is reported as unsupported while no delegate exists.
    */
   public boolean getFeature(String featureId) {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getFeature(featureId);
      } else {
         return false;
      }
   }

   // Does nothing; not forwarded to the wrapped driver
   public void refresh(MDObject objId) throws MetadataManagerException {}

   /**
    * This method and the void MDFolder-and-Name overloads that follow do nothing without a
    * delegate. A rename, modify, remove, copy or move requested then is lost, and no exception is
    * raised.
    */
   public void renameMDObject(MDFolder objFldrId, Name oldName, Name newName) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         m_mdmDriver.renameMDObject(objFldrId, oldName, newName);
      }
   }

   public void modifyMDObject(MDFolder objFldrId, Name name, ModificationItem[] mods) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         m_mdmDriver.modifyMDObject(objFldrId, name, mods);
      }
   }

   public void removeMDObject(MDFolder objFldrId, Name name, boolean allEntries) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         m_mdmDriver.removeMDObject(objFldrId, name, allEntries);
      }
   }

   public void copy(MDFolder srcFldr, Name name, MDFolder targetFldr, PropertyBag attrs) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         m_mdmDriver.copy(srcFldr, name, targetFldr, attrs);
      }
   }

   public void move(MDFolder srcFldr, Name name, MDFolder destFldr, PropertyBag attrs) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         m_mdmDriver.move(srcFldr, name, destFldr, attrs);
      }
   }

   /**
    * Returns an empty Vector with zero initial capacity when there is no delegate, so callers can
    * iterate the result without a null check.
    */
   public Vector search(MDFolder objFldrId, Name filter, Attributes laSpec, BISearchControls searchControls) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.search(objFldrId, filter, laSpec, searchControls);
      } else {
         return new Vector(0);
      }
   }

   /**
    * Returns null without a delegate, unlike the neighbouring search overloads that return an
    * empty Vector.
    */
   public Attributes getAttributes(MDFolder objFldrId, Name filter, String[] additionalSchema, int options) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getAttributes(objFldrId, filter, additionalSchema, options);
      } else {
         return null;
      }
   }

   public MDFolder getMDFolderUsingFullPath(String fullPathWithResource) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getMDFolderUsingFullPath(fullPathWithResource);
      } else {
         return null;
      }
   }

   /**
    * Null without a delegate; the object is not bound and attrs, dn and env are not read.
    */
   public Attributes bind(MDFolder objFldrId, Name entry, Object nameObject, Attributes attrs, String dn, Hashtable env) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.bind(objFldrId, entry, nameObject, attrs, dn, env);
      } else {
         return null;
      }
   }

   public Object lookup(MDFolder objFldrId, Name entry, Hashtable authEnv, Attributes laSpec) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.lookup(objFldrId, entry, authEnv, laSpec);
      } else {
         return null;
      }
   }

   /**
    * Same empty-Vector default as the MDFolder search overload above.
    */
   public Vector search(String folderPath, Attributes laSpec, BISearchControls searchControls) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.search(folderPath, laSpec, searchControls);
      } else {
         return new Vector(0);
      }
   }

   public Object getObject(String objId, Hashtable param) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         return m_mdmDriver.getObject(objId, param);
      } else {
         return null;
      }
   }

   /**
    * Calls the delegate's setOlapObject by reflection instead of through the MetadataDriver type.
    * Any outcome that is not an MDObject becomes null, including a missing method, a failure
    * inside the call and a result of another type.
    */
   public MDObject setOlapObject(MDFolder parent, Object object) throws MetadataManagerException {
      if (m_mdmDriver != null) {
         try {
            // getMethod matches public methods by exact parameter types, using the runtime class
            // of parent rather than MDFolder. For example, if parent's class is a subclass of
            // MDFolder and the delegate declares setOlapObject(MDFolder, Object), the lookup
            // throws NoSuchMethodException and null is returned. A null parent throws
            // NullPointerException here, which is also caught.
            Method method = m_mdmDriver.getClass().getMethod("setOlapObject", new Class[] { parent.getClass(), Object.class });
            if (method != null) {
               // The array is the argument list itself, so parent and object
               // are passed as the two parameters.
               Object obj = method.invoke(m_mdmDriver, new Object[] { parent, object });
               // instanceof is false for null, so a null result and a result of any other type
               // both become null.
               if (!(obj instanceof MDObject)) {
                  return null;
               } else {
                  return (MDObject) obj;
               }
            } else {
               return null;
            }
         } catch (Exception e) {
            // Reached for any exception from the lookup or the call, including an
            // InvocationTargetException wrapping one thrown by the delegate. The cause is
            // discarded and the caller sees only null.
            return null;
         }
      } else {
         // With no delegate, no reflection is attempted at all.
         return null;
      }
   }
}
