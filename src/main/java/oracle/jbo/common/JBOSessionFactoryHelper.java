/*
 * Makes instance names for connection strings that do not clash with the keys the caller keeps in
 * mJBOSessions.
 */
package oracle.jbo.common;

import java.util.Hashtable;

public class JBOSessionFactoryHelper {
    private  static  int sessionId = 0;
    public  Hashtable mJBOSessions = new Hashtable();
    
    /**
     * A name that is not already flattened is flattened first. If the table already holds it, "|"
     * and the static counter are appended, so a taken name "a" with counter 3 becomes "a|3", and
     * the counter goes to 4.
     */
    protected  String makeInstanceName(String connectionString) {
                   String instanceName;
                   if (JboNameUtil.isFlattenedName(connectionString)) {
                       instanceName = connectionString;
                   } else {
                       instanceName = JboNameUtil.flattenName(connectionString);
                   }
                   if (mJBOSessions.containsKey(instanceName)) {
                       instanceName =
                               instanceName.concat("|" + String.valueOf(sessionId++));
                   }
                   return instanceName;
                }
    
}
