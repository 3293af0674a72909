package oracle.jbo.server.emd.manager;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Remote interface of the BC4J manager session bean. Every call can throw RemoteException, and
 * results come back as Vectors of serializable beans or Strings.
 */
public interface BC4JManager extends javax.ejb.EJBObject {

    /**
     * Returns a vector of PoolInfo objects, one for each pool containing
     * information about the pool.
     *
     * @return vector of oracle.jbo.server.emd.PoolInfo
     */
    public Vector getAMPoolList()
      throws java.rmi.RemoteException;
    /**
     * Returns an PoolStaticticsInfo object containing information about the pool.
     *
     * @param signature Signature of the pool
     * @return oracle.jbo.server.emd.PoolStaticticsInfo
     */
    public PoolStaticticsInfo getPoolInfo(long signature)
      throws java.rmi.RemoteException;
    /**
     * Returns a vector of ApplicationModule (AM) instance information for a pool.
     *
     * @return vector of oracle.jbo.server.emd.AMInstanceInfo
     */
    public Vector getApplicationModuleList(long signature)
      throws java.rmi.RemoteException;
     /**
     * Returns a vector of ViewObject Definition for a ApplicationModule instance in a pool.
     *
     * @param signature Signature of the Pool
     * @param amInstanceIdx Index of the ApplicationModule instance in the Pool
     * @return vector of oracle.jbo.server.emd.ViewObjectDef
     */
    public Vector getViewObjectList(long signature, int amInstanceIdx)
      throws java.rmi.RemoteException;
      /*
      * Return ViewObject attribute information for a view object
      * of an ApplicationModule instance in a pool.
      */
      public Vector getViewObjectAttributeList(long mpId, String amInstanceName, String voName) throws java.rmi.RemoteException;

    /**
     * Returns a vector of pool parameters.
     *
     * @return vector of oracle.jbo.server.emd.PoolParameterData
     */
    public Vector getPoolParameters(long signature)
      throws java.rmi.RemoteException;
    /**
     * Returns a vector of Session Info for a pool.  * @return vector of oracle.jbo.server.emd.SessionInfo
     */
     public Vector getSessionInfo(long signature)
       throws java.rmi.RemoteException;
    /**
     * This method will set all the parameters in one shot
     * from an array of int values and an array of String values.
     * @return boolean. True if succesful, false otherwise.
     */
    public boolean setPoolParameters(long signature, int[] intArr, String[] strArr)
      throws java.rmi.RemoteException;
    /**
     * Returns a vector of BC4J property groups.
     * @return vector of oracle.jbo.server.emd.manager.GroupProperty
     **/
    public Vector getBC4JPropertyGroups()
      throws java.rmi.RemoteException;
    /**
     * This method will set all the properties.
     * the parameter properties is a Hashtable of <String, String>
     * @param ht Hashtable of property names and values
     * @return boolean. True if succesful, false otherwise.
     */
    public boolean setProperties (Hashtable ht)
      throws java.rmi.RemoteException;
    /**
     * The bean always returns true.
     */
    public boolean isEnable()
      throws java.rmi.RemoteException;
    /**
     * Returns total and free JVM memory as formatted strings, in millions of bytes.
     */
    public Vector getMemoryInfo()
      throws java.rmi.RemoteException;
    /**
     * Returns the current value of the jbo.debugoutput property.
     */
    public String getLogEnable()
      throws java.rmi.RemoteException;
    /**
     * Turns application logging on or off. Returns true only when the property reads back with the
     * expected value.
     */
    public boolean setLogEnable(boolean YesOrNo, String oracleHome, String ocaName)
      throws java.rmi.RemoteException;
    /**
     * Returns PropertyData for the named group, or null if the name is empty or unknown.
     */
    public Vector getBC4JPropertiesGroup(String groupname)
      throws java.rmi.RemoteException;
}
