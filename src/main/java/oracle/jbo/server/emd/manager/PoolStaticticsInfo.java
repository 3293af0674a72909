/*
 * Carries one application pool's statistics, filtered user data, instance list and name as a
 * serializable bean. BC4JManagerBean.getPoolInfo fills it through its setters after dumping the
 * pool's statistics through a DumpPrintWriter. Fields that no setter has filled stay null.
 */
package oracle.jbo.server.emd.manager;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
  Package simple JavaBean to export the information of an oracle.jbo.common.AMPool Object
  */

public class PoolStaticticsInfo implements Serializable {


       // User Data key
         private Hashtable amUserData = null;
         // Statistic data keys
         private Vector amPoolStatisticKeys = null;
         /**
          * Parallel to amPoolStatisticKeys: index i of each holds one dump line split at its first
          * comma, with "" as the value when the line has no comma.
          */
         private Vector amPoolStatisticValue = null;

         // Session data keys
         private Vector amPoolSessionKeys = null;
         private Vector amPoolSessionValue = null;

         // Application Pool Name
         private String mpName = null;

         /**
          * One seven-entry Vector of Strings per AM instance, or null if listing any instance
          * threw.
          */
         private Vector amInstances = null;
         public PoolStaticticsInfo() {
         }

         public void setAMPoolStatisticsKeys(Vector n) {amPoolStatisticKeys = n;}
           public Vector getAMPoolStatisticsKeys() {return amPoolStatisticKeys;}

         public void setAMPoolStatisticsValue(Vector n) {
         amPoolStatisticValue=n;
       }
       public Vector getAMPoolStatisticsValue() {return amPoolStatisticValue;}

       /**
        * Credential keys such as password and user are removed before this is set.
        */
       public void setAMUserData(Hashtable n) {amUserData = n;}
       public Hashtable getAMUserData() {return amUserData;}

       public void setPoolName(String n) { mpName = n; }
       public String getPoolName() { return mpName; }

       public void setAMPoolSessionKeys(Vector n) {amPoolSessionKeys = n;}
           public Vector getAMPoolSessionKeys() {return amPoolSessionKeys;}

       public void setAMPoolSessionValue(Vector n) {amPoolSessionValue=n;}
       public Vector getAMPoolSessionValue() {return amPoolSessionValue;}

       public void setAppModuleInstances(Vector n) {amInstances=n;}
      public Vector getAppModuleInstances() {return amInstances;}
}
