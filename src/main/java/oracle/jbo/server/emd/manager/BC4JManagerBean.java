package oracle.jbo.server.emd.manager;

import java.io.CharArrayWriter;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ViewObject;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.common.AttributeDefHelper;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.DiagnosticFactory;
import oracle.jbo.common.Owner;
import oracle.jbo.common.PropertyContext;
import oracle.jbo.common.PropertyDefaultContext;
import oracle.jbo.common.PropertyGroup;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.ApplicationPoolImpl;
import oracle.jbo.common.ampool.ContextPoolManager;
import oracle.jbo.common.ampool.PoolMgr;
import oracle.jbo.pool.ResourcePoolManager;

/*
 * BC4J Manager bean.
 * This Session bean provides the logic to retrieve and modify
 * BC4J informations.
 **/
public class BC4JManagerBean implements SessionBean {

    // ------------------------------------------------------------------------
    static PropertyMetadata[] POOL_PARAMETER_METADATA =
        {
            PropertyMetadata.ENV_AMPOOL_INIT_POOL_SIZE,
            PropertyMetadata.ENV_AMPOOL_MAX_POOL_SIZE,
            PropertyMetadata.ENV_POOL_RECYCLE_THRESHOLD,
            PropertyMetadata.ENV_AMPOOL_MIN_AVAIL_SIZE,
            PropertyMetadata.ENV_AMPOOL_MAX_AVAIL_SIZE,
            PropertyMetadata.ENV_AMPOOL_MAX_INACTIVE_AGE,
            PropertyMetadata.ENV_AMPOOL_MONITOR_SLEEP_INTERVAL,
            PropertyMetadata.ENV_DO_FAILOVER,
            PropertyMetadata.ENV_DO_CONNECTION_POOLING,
            PropertyMetadata.ENV_AMPOOL_DYNAMIC_JDBC_CREDENTIALS,
            PropertyMetadata.ENV_AMPOOL_RESET_NON_TRANSACTIONAL_STATE,
            PropertyMetadata.ENV_AMPOOL_DO_AM_POOLING
        };
    private String NO_DATA;
    private String iAS_log_enable;
    private String iAS_log_disable;

    public BC4JManagerBean() {

    }


    // Lifecycle model methods that an EJBServer is obligated to call
    public void ejbActivate() {
    }

    /** The ejbRemove() method impl
    */
    public void ejbRemove() {

    }


    /** The setSessionContext() method implementation
    * @param sc It specifies the session context
    */
    public void setSessionContext(SessionContext sc) {}

    /** The ejbPassivate() method, the method does nothing interesting
    * by itself.
    */
    public void ejbPassivate() {

    }


    /** The ejbCreate() method impl*/
    public void ejbCreate() {}

    /**
     * Returns a vector of PoolInfo objects, one for each pool,
     * containing following information:
     * - Pool Name
     * - Pool signature
     * - Number of instances in pool
     * - Last Create Time
     * - TimeStamp (Time when the pool is created)
     * @return vector of oracle.jbo.server.emd.manager.PoolInfo
     **/
     public Vector getAMPoolList()
    {
          // Any exception ends the loop and keeps the pools gathered so far, so the caller may get
          // a partial list.
          Vector results = new Vector();
          try {

            Vector poolVector = getAllPools();

            //... Create date formatter
            SimpleDateFormat formatter
            = new SimpleDateFormat("MMMMMM dd,yyyy hh:mm:ss");

            for (int i=0;i< poolVector.size();i++) {
              ApplicationPool p = (ApplicationPool)poolVector.elementAt(i);
              // This is 0 when the pool has no instances or the lookup fails.
              long lastCreate = getLastApplicationModuleCreateTime(p);
              // Stays empty for pools that are not ApplicationPoolImpl, since only those expose a
              // creation time.
              String tmp = "";
              if (p instanceof ApplicationPoolImpl) {
                ApplicationPoolImpl tmpPool = (ApplicationPoolImpl)p;
                long tmpTime = tmpPool.getTimeCreated();
                tmp = formatter.format(new java.util.Date(tmpTime));
              }
              PoolInfo pdata=new PoolInfo(p.getPoolName(), p.getSignature(), p.getInstanceCount());
              pdata.setLastCreateTime(lastCreate);
              pdata.setTimestamp(tmp);
              results.add(pdata);
            }
          }
          catch (Exception e) {
          }
          return results;
        }

     /**
      * Returns the time taken to create the last AM instance in the pool.
      *
      * @param p ApplicationPool
      * @return long Last AM Instance create time (Millis seconds)
      */
      private long getLastApplicationModuleCreateTime(ApplicationPool p) {
      if (p == null) { return 0L; }

      Vector results = new Vector();
      try {
        // The newest instance is taken to be the last index. For an empty pool this asks for index
        // -1, and any exception from that returns 0.
        oracle.jbo.ApplicationModule am = p.getInstance(p.getInstanceCount()-1);
        return  p.getTimeToCreateMillis(am);
      }
      catch (Exception e) { return 0L; }
     }



    /*
      * Returns a PoolStaticticsInfo Object for an ApplicationPool
      *
      * @param poolId Signature of the ApplicationPool
      * @return PoolStaticticsInfo
      */
      public PoolStaticticsInfo getPoolInfo(long poolId) {

       // An unknown signature, or -1, gives null.
       ApplicationPool p = getPool(poolId);
       if (p==null) return null;

       // Each line the dump prints through println(String) is split into parallel key and value
       // lists. Only other output reaches the CharArrayWriter.
       DumpPrintWriter dpw = new DumpPrintWriter(new CharArrayWriter());
       p.dumpPoolStatistics(dpw);

       PoolStaticticsInfo psi = new PoolStaticticsInfo();

       // Keys and values stay paired by index.
       psi.setAMPoolStatisticsKeys(dpw.getPoolStatisticsKeys());
       psi.setAMPoolStatisticsValue(dpw.getPoolStatisticsValue());
       psi.setAMUserData(getAMPoolUserData(p));
       psi.setAppModuleInstances(getApplicationModuleList(p));
       psi.setPoolName(p.getPoolName());

       return psi;
    }

    private Hashtable getAMPoolUserData(ApplicationPool p) {
      // These entries are stripped before the user data is returned to the remote caller.
      String[] privateArr =  new String [] {"Local", "password", "DBconnection","user","java.naming.security.credentials"};
      if (p==null) return null;
      try {
        Hashtable userDataHash = null;
        userDataHash = p.getUserData();
        for (int i=0; i<privateArr.length; i++)
          userDataHash.remove(privateArr[i]);

        return userDataHash;
      }
      catch (Exception e) {
          // Any failure, including null user data, returns null instead of the hashtable.
          return null;
      }
    }

    /**
     * Returns a Vector containing Vector of following information.
     * Index   Description
     * 0       instanceIdx
     * 1       Instance Name
     * 2       Is Available
     * 3       Time created in ms (the time taken to create the AmInstance)
     * 4       Number of VO's in the AM instance
     * 5       Number of VL's in the AM instance
     * 6       Number of AMs in the AM instance
     *
     * The Index starting at 0.
     * @param poolId pool signature
     * @return the above vector, or null if the pool can't be found
     **/
    public Vector getApplicationModuleList(long poolId) {
      // Null when no pool has this signature.
      ApplicationPool p = getPool(poolId);
      if (p==null) return null;
      return getApplicationModuleList(p);
    }


    /** Returns a Vector containing Vector of following information.
    * Index   Description
    * 0       instanceIdx
    * 1       Instance Name
    * 2       Is Available
    * 3       Time created in ms (the time taken to create the AmInstance)
    * 4       Number of VO's in the AM instance
    * 5       Number of VL's in the AM instance
    * 6       Number of AMs in the AM instance
    *
    * The Index starting at 0.
    * @param p the pool
    * @return null if the pool doesn't exist
    **/
    public Vector getApplicationModuleList(ApplicationPool p) {
      // Unlike getAMPoolList, any exception here discards all rows and returns null. Every cell is
      // a String, so the remote client converts the values itself.
      if (p==null) return null;

      Vector results = new Vector();
      try {
        int total = p.getInstanceCount();
        for (int i=0; i< total; i++) {

          // The seven cells follow the column order in the comment above. Column 0 is the pool
          // position that getViewObjectList takes as amIdx.
          Vector amVal = new Vector(7);

            // get the module from thw list
            ApplicationModule am = p.getInstance(i);

            // get the information of the am
            String amName = am.getFullName();
            long timecreated = p.getTimeToCreateMillis(am);
            int voCount = am.getViewObjectNames().length;
            int vlCount = am.getViewLinkNames().length;
            int amCount = am.getApplicationModuleNames().length;

            String isAvailable = null;
            if (p.isAvailable(am)) {
              isAvailable ="Yes";
            } else {
                isAvailable = "No";
            }

               amVal.add(0, String.valueOf(i));
               amVal.add(1, amName);
               amVal.add(2, isAvailable);
               amVal.add(3, String.valueOf(timecreated));
               amVal.add(4, String.valueOf(voCount));
               amVal.add(5, String.valueOf(vlCount));
               amVal.add(6, String.valueOf(amCount));

               results.add(amVal);
           }
       }
       catch (Exception e) { return null; }

        return results;

    }


  /** Returns a Vector containing Vector of following information.
      * Index   Description
      * 0       Sequence Num (Starting from 0)
      * 1       AttributeName
      * 2       DB Column Name
      * 3       Attribute Kind
      * 4       JavaType
      * 5       ColumnSize
      * 6       scale
      *
      * @return null if the pool doesn't exist
      **/
  public Vector getViewObjectAttributeList (long mpId, String amInstanceName,
                                            String voName) {
       // The instance is matched by full name and the view object by name. A null name throws, and
       // the outer catch returns null.
       ApplicationPool p = getPool(mpId);
       if (p==null) return null;

       Vector results = new Vector();

       try {

         int amCnt = p.getInstanceCount();

         for (int i=0; i<amCnt; i++) {
          ApplicationModule am = p.getInstance(i);
          if (amInstanceName.equals(am.getFullName())) {
             // found the AM
             String voNames[] = am.getViewObjectNames();
             int VOSZ = voNames.length;
             for (int vo=0; vo<VOSZ; vo++) {
              if (!voName.equals(voNames[vo])) continue;
               ViewObject viewObject = null;
                try {
                  if (am instanceof ApplicationModuleImpl) {
                    ApplicationModuleImpl ammi = (ApplicationModuleImpl)am;
                    // Custom proxies are ignored only around the lookup. The flag is set through a
                    // static method, so it is not tied to this one module.
                    viewObject = findIgnoringCustomProxies(ammi, voNames[vo]);
                  } else {
                     viewObject = am.findViewObject(voNames[vo]);
                  }
                } catch (Exception e) { return null; }
                AttributeDef[] attArr = viewObject.getAttributeDefs();
                int len = attArr.length;
                for (int k=0; k<len;k++) {
                  Vector tmpV = new Vector(7);
                  AttributeDef tmpAttrD = attArr[k];
                  // A null definition gives a two-cell row: the index and "Custom Domain".
                  if (tmpAttrD == null) {
                     tmpV.add(0, String.valueOf(k));
                     tmpV.add(1, "Custom Domain");
                     results.add(tmpV);
                     continue;
                  }
                  String attrName = tmpAttrD.getName();
                  int attrIdx = tmpAttrD.getIndex();
                  String attrColumnName = tmpAttrD.getColumnName();
                  String attrKind = null;
                      // Only kinds 0 and 3 are named. Any other kind leaves column 3 null.
                      if (tmpAttrD.getAttributeKind()==0) {
                        attrKind = "Persistent";
                      } else if (tmpAttrD.getAttributeKind()==3)  {
                        attrKind = "Transient";
                      }
                      String javaType = null;
                      // getJavaType is tried first. Only if it throws is the helper's type name
                      // used, which needs the definition to be an AttributeDefHelper. Otherwise
                      // the class name from getJavaType is used.
                      try {
                        tmpAttrD.getJavaType();
                      } catch (Exception e1) {
                           javaType = ((AttributeDefHelper)tmpAttrD).getJavaTypeName();
                      }
                      if (javaType == null)
                        javaType = tmpAttrD.getJavaType().getName();
                      int tmpPrecision = tmpAttrD.getPrecision();
                      int tmpScale = tmpAttrD.getScale();

                      tmpV.add(0, String.valueOf(k));
                      tmpV.add(1, attrName);
                      tmpV.add(2, attrColumnName);
                      tmpV.add(3, attrKind);
                      tmpV.add(4, javaType);
                      // Column 5 holds the precision.
                      tmpV.add(5, String.valueOf(tmpPrecision));

                      // -127 marks an undefined scale
                      if (tmpScale != -127)
                        tmpV.add(6, String.valueOf(tmpScale));
                       else
                          tmpV.add(6, "");
                      results.add(tmpV);
                    } // attrs
                // Returns after the first matching view object. If nothing matches, the rows
                // vector comes back empty, not null.
                return results;
              } // vos
            } // if
        } // ams
    } catch (Exception e) { return null; }

    return results;
  }



     /**
      * Returns a Vector containing Vector of following information.
      * Index   Description
      * 0       Sequence Num (Starting from 0)
      * 1       View Object Name
      * 2       "Attributes", or "No Data Available" if the view object can't be found
      * 3       Query String
      * 4       Where Clause
      * 5       Order By Clause
      * 6       Get Is Read only
      * 7       Get range size
      * 8       Get max fetch size
      * 9       Get current fetched row count
      * 10      Get is Executed
      * 11      Get is forward only
      * @param mpId the pool signature
      * @param amIdx the AM instance index
      * @return vector with the above information
      **/
      public Vector getViewObjectList(long mpId, int amIdx) {
       ApplicationPool p = getPool(mpId);
       if (p==null) return null;

       Vector results = new Vector();

       try {
          ApplicationModule am = p.getInstance(amIdx);
          // No instance at this index gives null.
          if (am==null) return null;
          String amName = am.getFullName();

          String voNames[] = am.getViewObjectNames();
          int s = voNames.length;
          for (int i=0; i<s; i++) {
            // Twelve cells, one for each column listed above.
            Vector tmpV = new Vector(12);
            ViewObject viewObject = null;
            try {
              if (am instanceof ApplicationModuleImpl) {
                ApplicationModuleImpl ammi = (ApplicationModuleImpl)am;
                viewObject = findIgnoringCustomProxies(ammi, voNames[i]);
              } else {
                  viewObject = am.findViewObject(voNames[i]);
              }
            } catch (Exception e) {
                  // A view object that cannot be found gives a three-cell row, and the loop moves
                  // on to the remaining names.
                  tmpV.add(0, String.valueOf(i));
                  tmpV.add(1, voNames[i]);
                  tmpV.add(2, "No Data Available");
                  results.add(tmpV);
                  continue;
              }

            String objectDescription = viewObject.getQuery();
             String whereClause = viewObject.getWhereClause();
             String orderByClause = null;

            try {
              orderByClause = viewObject.getOrderByClause();
            } catch (Exception e) {
                // If reading the clause fails, this text is used in place of the clause.
                orderByClause = "No Order by Clause Available";
            }

            boolean isReadOnly = viewObject.isReadOnly();
            String tmpIsReadOnly = null;

            if (isReadOnly) {
              tmpIsReadOnly = "True";
            } else {
            tmpIsReadOnly = "False";
            }

            long rangeSize = viewObject.getRangeSize();
            long maxFetchSize = viewObject.getMaxFetchSize();

            int totalFetchedRow = 0;
            try {
              totalFetchedRow = viewObject.getFetchedRowCount();
            } catch (Exception e) { totalFetchedRow = 0; }

            boolean isExecuted = viewObject.isExecuted();
            String strExecuted = "No";
            if (isExecuted)
              strExecuted = "Yes";

            boolean isForwardOnly = viewObject.isForwardOnly();
            String strForwardOnly = "Yes";
            if (!isForwardOnly)
              strForwardOnly = "No";




            tmpV.add(0, String.valueOf(i));
            tmpV.add(1, voNames[i]);
            tmpV.add(2, "Attributes");
            // Newlines become spaces so the query shows on one line.
            tmpV.add(3, objectDescription.replace('\n',' '));
            tmpV.add(4, whereClause);
            tmpV.add(5, orderByClause);

            tmpV.add(6, tmpIsReadOnly);
            tmpV.add(7, String.valueOf(rangeSize));
            tmpV.add(8, String.valueOf(maxFetchSize));
            tmpV.add(9, String.valueOf(totalFetchedRow));

            tmpV.add(10, strExecuted);
            tmpV.add(11, strForwardOnly);


            results.add(tmpV);
          }

    } catch (Exception e) {
      return null;
    }

    return results;
  }



    /**     Sets the pool parameters in the environment of a pool.
    * The first 7 parameters are given as int values, the remaining 5
    * as String values.
    *
    * @return true if successful, false if the pool can't be found
    */
    public boolean setPoolParameters (long poolId, int[] _poolParm, String[] _sysParms) {

      // _poolParm needs at least 7 entries and _sysParms at least 5. Shorter arrays throw, since
      // nothing here catches. Values are written into the hashtable returned by getEnvironment.
      ApplicationPool p  = getPool(poolId);
      if (p==null) return false;

       Hashtable ht = p.getEnvironment();

       // First process all the int values
       for (int i=0; i<7; i++) {

         // Indices 0 to 6 of POOL_PARAMETER_METADATA are the int-valued settings and 7 to 11 the
         // String ones. Reordering that array changes which setting each array element lands in.
         String propName = POOL_PARAMETER_METADATA[i].getName();
         String propVal = (String)ht.get(propName);
         String newPropVal = String.valueOf(_poolParm[i]);
           // Ints are compared as decimal strings, e.g. 10 becomes "10". A value is written only
           // when it is missing or different.
           if (propVal==null || !propVal.equals(newPropVal)) {
             ht.put(propName, newPropVal);
           }
       }

       // Process String values
       for (int i=0; i<5; i++) {

         String propName = POOL_PARAMETER_METADATA[i+7].getName();
         String propVal = (String)ht.get(propName);
         String newPropVal = _sysParms[i];
           // A null entry in _sysParms always throws, because Hashtable.put rejects null values.
           if (propVal==null || !propVal.equals(newPropVal)) {
             ht.put(propName, newPropVal);
           }
       }

      return true;
    }


    /**     Returns the settings of all the pool parameters in a vector.
    *
     * Note: Since the only mechnaism EMDK will read data from a remote object
     * is with a java Array of Object, we have to transfer String, int, or boolean
     * as a String Object. The values can be converted to its primitive values at
     * the client side
     * @return vector of oracle.jbo.server.emd.manager.PropertyData
     */
    public Vector getPoolParameters (long poolId) {

      Vector results =  new Vector();
      ApplicationPool p  = getPool(poolId);
      if (p==null) return null;
       Hashtable ht = p.getEnvironment();

       for (int i=0; i<12;i++) {
        // Covers all 12 settings. Unset ones report the metadata default, and every entry is
        // marked "true".
        String propName = POOL_PARAMETER_METADATA[i].getName();
        String propVal = (String)ht.get(propName);

        if (propVal == null)
          propVal = POOL_PARAMETER_METADATA[i].getDefault();
        String desc = POOL_PARAMETER_METADATA[i].getDescription();
        results.add(new PropertyData(propName, propVal, desc, "true"));
       }

       return results;
    }


    /**     Sets all the properties of the BC4J. The parameter key should
    * contain the named property.
    *
    * @param ht Hashtable contains key value pairs of jbo properties
    * @return true if successful, false otherwise
    */
    public boolean setProperties (Hashtable ht) {
      // Get all the jbo properties
        Enumeration ee = ht.keys();
        // Stops at the first failing key and returns false, leaving the keys set before it in
        // place. Keys and values must be Strings.
        while (ee.hasMoreElements()) {
          String tmpKey = (String)ee.nextElement();
          String tmpVal = (String)ht.get(tmpKey);
          try {
            s_PropContext.setDirect(tmpKey, tmpVal);
          } catch (Exception e) {
             return false;
          }
        }
      return true;
    }
    //----------------------------------------------------
    // This method will return the AM pool
    private ApplicationPool getPool(long poolId) {
        // Find the pool and get the reference to the pool
        ApplicationPool p = null;
        // -1 never matches and is treated as "no pool".
        if (poolId != -1) {
         Vector poolVector = getAllPools();
         for (int i=0;i < poolVector.size();i++) {
          p = (ApplicationPool)poolVector.elementAt(i);
          // The first pool with this signature wins.
          if (poolId==p.getSignature())
            return p;
         }
       }

       return null;
    }

    //----------------------------------------------------
    // This method will return all the application pool
    private Vector getAllPools () {
        Vector results = new Vector();
        try {
          // Any failure yields an empty vector, which callers treat as "no pools".
          Object[] mgrArray = ((ContextPoolManager)PoolMgr.getInstance()).getAllPoolMgrs();
          results =convertPools(mgrArray);
        } catch (Exception e) {
        }
        return results;
    }
    //-----------------------------------------------------
     private Vector convertPools(Object[] mgr) {
      Vector pools = new Vector();
      for (int i=0; i<mgr.length;i++) {
        // Every manager is expected to be a ResourcePoolManager. Its pools are flattened into one
        // list.
        ResourcePoolManager tmp = (ResourcePoolManager)mgr[i];
        Enumeration poolsEnum = tmp.getResourcePools();
        while (poolsEnum.hasMoreElements()) {
          Object pool = poolsEnum.nextElement();
          pools.add(pool);
        }
      }
      return pools;
    }

    /** Returns a Vector of oracle.jbo.server.emd.SessionInfo.
    * @return Vector
    */
    public Vector getSessionInfo(long signature) {
      // Always returns null.
      return null;

    }

    //----------------------------------------------------
    /** Returns a Vector of oracle.jbo.server.emd.manager.GroupProperty.
    * @return Vector
    */
    public Vector getBC4JPropertyGroups() {
      // One GroupProperty for each group, holding its name, description and property count.
      Vector results = new Vector();
      Enumeration e = PropertyGroup.elements();
      PropertyGroup pg = null;
      while (e.hasMoreElements()) {
        GroupProperty tmpGP = new GroupProperty();
        pg = (PropertyGroup)e.nextElement();
        Set records = pg.getProperties();
        tmpGP.setGroupName(pg.toString());
        tmpGP.setDescription(pg.getDescription());
        tmpGP.setTotalSize(records.size());
        results.add(tmpGP);
      }

      return results;

    }

    //----------------------------------------------------
    /**
     * The parameter groupname is the groupname return from another method
     * returns PropertyData objects with the following.
     *   Property Name
     *   Value (or Default Value)
     *   Description
     *   Whether the property is owned by MOM
     * @param groupname Name of the Group
     * @return a Vector containing property data
     **/
    public Vector getBC4JPropertiesGroup(String groupname) {
      Vector results = new Vector();
      // A null or empty name gives null.
      if (groupname==null || groupname.length()==0) return null;

      Enumeration e = PropertyGroup.elements();
      PropertyGroup pg = null;

      while  (e.hasMoreElements()) {
        pg = (PropertyGroup)e.nextElement();
        if (groupname.equals(pg.toString())) break;
        // Reset so that pg is null when the loop ends without a match.
        pg = null;
      }

      if (pg == null) return null;

      Object[] recArr = pg.getProperties().toArray();

      int total = recArr.length;
      PropertyMetadata pm = null;
      for (int i=0; i<total; i++) {

        // Elements of the property set are Map.Entry objects whose values are PropertyMetadata.
        pm = (PropertyMetadata)((Map.Entry)recArr[i]).getValue();
        String tmpStr = null;
        if (pm.getOwner().equals(Owner.MOM))
            tmpStr =  "true";
        else
            tmpStr = "false";
        // The current value is preferred, and the default is used when it is unset.
        String tmpDefault = pm.getProperty();
        if (tmpDefault ==null)
          tmpDefault =  pm.getDefault();
        results.add(new PropertyData(pm.getName(), tmpDefault,
                                     pm.getDescription(),tmpStr));
      }
      return results;
    }


    //----------------------------------------------------
    /** Returns true (always)
    */
    public boolean isEnable() {
      return true;
    }

    /**
     * Get the Memory info of the system
     * @return vector with the following
     *  Total Memory
     *  Free Memory
     **/
    public Vector getMemoryInfo() {
      Vector results = new Vector(2);
      NumberFormat nf = NumberFormat.getNumberInstance();

      Runtime r = Runtime.getRuntime();
      // Divided by 1000 twice, giving decimal megabytes. For example, 268435456 bytes becomes
      // "268.435" with a default-locale NumberFormat.
      results.add(nf.format(r.totalMemory()/1000.0/1000.0)); //Total system memory
      results.add(nf.format(r.freeMemory()/1000.0/1000.0));
      return results;
    }
   /*
    * Get the Application Logging settings, returns the value of the
    * jbo.debugoutput property.
    *
    */
    public String getLogEnable() {
      return DiagnosticFactory.getProperty("jbo.debugoutput");
    }

    /*
     * Enable/Disable application logging
     */
    public boolean setLogEnable(boolean YesOrNo,String oracleHome, String oc4jName) {
      if (YesOrNo) {
        // The home and instance names are set before the output is switched to "ias".
        s_PropContext.setDirect("oracle.home",oracleHome);
        s_PropContext.setDirect("oc4j.name",oc4jName);
        s_PropContext.setDirect("jbo.debugoutput", "ias");

        // Success is judged by reading jbo.debugoutput back, not by the setDirect calls.
        String tmp = getLogEnable();
        if ("ias".equals(tmp)) {
          Diagnostic.init("Enabled the iAS log");
          return true;
        }
        return false;
      }

      // else disable iAS log
      s_PropContext.setDirect("jbo.debugoutput", "silent");
      // Reads the value back to confirm that logging is now silent.
      String tmp = getLogEnable();
      if ("silent".equals(tmp)) {
          Diagnostic.init("Disabled the iAS log");
          return true;
      }
      return false;
    }

    /**
     * Static, so every bean instance shares the same default property context.
     */
    private static PropertyContext s_PropContext = PropertyDefaultContext.getInstance();

    /**
     * Guards the process-wide ignore-custom-proxies flag around view object lookups.
     */
    private static final Object s_ProxyFlagLock = new Object();

    /**
     * Finds a view object with custom proxies ignored for this lookup only: the flag is reset
     * even when the lookup fails.
     */
    private static ViewObject findIgnoringCustomProxies(ApplicationModuleImpl ammi, String voName) {
      synchronized (s_ProxyFlagLock) {
        ApplicationModuleImpl.setIgnoreCustomProxies(true);
        try {
          return ammi.findViewObject(voName);
        } finally {
          ApplicationModuleImpl.setIgnoreCustomProxies(false);
        }
      }
    }
}
