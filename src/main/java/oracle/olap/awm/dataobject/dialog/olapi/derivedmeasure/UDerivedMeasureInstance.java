/*
 * Keeps one CalcManager per string key in a static table, creating it lazily on the first request,
 * and runs cleanup over the calc plugins of a key's manager. Lookups check the table outside the
 * class lock and again inside it, so concurrent first requests for one key create a single
 * manager. Cleanup leaves the manager in the table, so later requests for that key get the same
 * manager back. A static flag lets callers ask for cleanup to run before the next lookup through
 * the private path.
 */
package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.util.Hashtable;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.plugin.CalcPlugin;
import oracle.olap.awm.plugin.derivedmeasure.CalcManager;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;

public class UDerivedMeasureInstance {
    private UDerivedMeasureInstance() {
    }

    public static CalcManager getInstance(String cube) {
        if(!m_calcUIPanels.containsKey(cube))
            synchronized(UDerivedMeasureInstance.class)
                {
                if(!m_calcUIPanels.containsKey(cube))
                    {
                    // The shared m_calcUIPanel field is overwritten here and in cleanup, so it
                    // holds whichever manager was touched last.
                    m_calcUIPanel = new CalcManager();
                      m_calcUIPanels.put(cube,m_calcUIPanel);
                    Logger.logDebug("UDerivedMeasureInstance.getInstance",
                                    "With cube and sc");
                }
                }
        return m_calcUIPanels.get(cube);
    }


    private static CalcManager getInstanceOld(String cube, DataObject dataobj, java.util.List<CalcPlugin> calcs) {
        // The request is cleared before cleanup runs, and cleanup catches its own exceptions, so
        // each request is consumed exactly once.
        if (requestCleanup) {
            requestCleanup = false;
            CleanupCalcUI(cube, dataobj, calcs);
        }
        if(!m_calcUIPanels.containsKey(cube))
            synchronized(UDerivedMeasureInstance.class)
                {
                if(!m_calcUIPanels.containsKey(cube))
                    {
                    m_calcUIPanel = new CalcManager();
                      m_calcUIPanels.put(cube,m_calcUIPanel);
                    Logger.logDebug("UDerivedMeasureInstance.getInstance",
                                    "With cube and sc");
                }
            }
        return m_calcUIPanels.get(cube);
    }
    /**
     * Cleans up every calc plugin of the calc UI registered under the given key.
     * @param cube String key of the calc UI
     * @param dataobj DataObject providing the connection
     * @param calcs List<CalcPlugin> calc type objects 
     */
    public static void CleanupCalcUI(String cube, 
                                     final DataObject dataobj, 
                                     final java.util.List<CalcPlugin> calcs) {        
        try {
            if(  m_calcUIPanels.containsKey(cube) ) {
                synchronized(UDerivedMeasureInstance.class)
                    {
                    if(  m_calcUIPanels.containsKey(cube) ) {
                        m_calcUIPanel = m_calcUIPanels.get(cube) ;
                        if (m_calcUIPanel != null)
                        {
                           // The lookup's values are calc keys; each is mapped back to its name,
                           // which both selects the plugin from the name map and is passed as the
                           // calc type to cleanup.
                           Lookup l =
                                m_calcUIPanel.getCalcLookup(dataobj.getConnection(), calcs);
                            String[] calckeys =
                                l.getValues();
                            for (int i = 0; i < calckeys.length;
                                 i++) {
                                String name =
                                    l.getKey(calckeys[i]);
                                CalcPlugin plugin =
                                    CalcManager.GetNames(dataobj.getConnection(), calcs).get(name);
                            // unload the plugin
                                plugin.cleanup(name);
                            }
                        }
                    Logger.logDebug("UDerivedMeasureInstance.getInstance", 
                                    "BI Beans cleanup just completed");
                }
                    }                        
            }
       } catch (Exception e) {
                // Any failure, including getting the connection, is logged and shown to the user
                // instead of being thrown to the caller.
                Logger.logError("UderivedMeasureInstance.CleanupCalcUI",e);
                MiscUtils.showError(e);            
            } 
    }

    public static void setRequestCleanup() {
        // Read only by getInstanceOld, which resets it on its next call.
        requestCleanup = true;
    }

    private static CalcManager m_calcUIPanel = null;
    private static Hashtable<String, CalcManager> m_calcUIPanels = new Hashtable<String, CalcManager>();
    private static boolean requestCleanup = false;
}
