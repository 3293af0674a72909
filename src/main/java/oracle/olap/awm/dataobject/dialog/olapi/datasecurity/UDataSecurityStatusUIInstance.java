/*
 * Keeps one status UI panel per string key in a shared static table, built lazily for a dimension
 * or a cube and reused by later calls with the same key. Creation checks the table, takes the
 * class lock, then checks again, so two callers asking for the same key at once get a single
 * panel. A caller can flag a pending cleanup with setRequestCleanup. The next creating getInstance
 * call then runs cleanupStatusUI on its key, which calls the panel's own cleanup and removes it
 * before a new panel is built.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.util.Hashtable;

import oracle.olap.awm.dataobject.dialog.olapi.statusui.UStatusUIPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.syntax.SymmetricCondition;

public class UDataSecurityStatusUIInstance
{
  
  private UDataSecurityStatusUIInstance()
  {
    
  }
  
  /**
   * Only looks up: returns null when no panel has been built for the key and never creates one.
   */
  public static UStatusUIPanel getInstance(String key)
  {
    if (m_statusUIPanels.containsKey(key))
    {
      return (UStatusUIPanel)m_statusUIPanels.get(key);
    }
    return null;
  }
  
  public static UStatusUIPanel getInstance(String key,UDimensionDO dim,SymmetricCondition sc)
  {
    // The flag is cleared before cleanup, so one request discards the panel for this key only once
    // and later calls reuse the rebuilt panel.
    if (requestCleanup){
 	  requestCleanup = false;
 	  cleanupStatusUI(key);
  }

    
    if(!m_statusUIPanels.containsKey(key))
    {
      synchronized(UDataSecurityStatusUIInstance.class)
      {
        // Checked again under the lock because another thread may have stored a panel between the
        // first check and taking the lock.
        if(!m_statusUIPanels.containsKey(key))
        {
          if (sc != null)
            m_statusUIPanel = new UStatusUIPanel(dim,sc);
          else
            m_statusUIPanel = new UStatusUIPanel(dim);
          m_statusUIPanels.put(key,m_statusUIPanel);
          Logger.logDebug("UDataSecurityStatusUIInstance.getInstance","With dimension and sc");
        }
      }
    }
    return (UStatusUIPanel)m_statusUIPanels.get(key);
  }

  public static UStatusUIPanel getInstance(String key,UCubeDO cube,SymmetricCondition sc)
  {
    if (requestCleanup){
 	  requestCleanup = false;
 	  cleanupStatusUI(key);
  }

    
    if(!m_statusUIPanels.containsKey(key))
    {
      synchronized(UDataSecurityStatusUIInstance.class)
      {
        if(!m_statusUIPanels.containsKey(key))
        {
          if (sc != null)
            m_statusUIPanel = new UStatusUIPanel(cube,sc);
          else
            m_statusUIPanel = new UStatusUIPanel(cube,sc);
          m_statusUIPanels.put(key,m_statusUIPanel);
          Logger.logDebug("UDataSecurityStatusUIInstance.getInstance","With cube and sc");
        }
      }
    }
    return (UStatusUIPanel)m_statusUIPanels.get(key);
  }
  public static void cleanupStatusUI(String key)
  {
	// doingcleanup marks a cleanup in progress; a second caller polls every 500 ms until it clears
	// instead of touching the table itself.
	if (!doingcleanup)
	{
		doingcleanup = true;
		if(m_statusUIPanels.containsKey(key))
	    {
	      synchronized(UDataSecurityStatusUIInstance.class)
	      {
	        if(m_statusUIPanels.containsKey(key))
	        {
	          m_statusUIPanel = (UStatusUIPanel)m_statusUIPanels.get(key);
	          if(m_statusUIPanel != null)
	          {
	              m_statusUIPanel.cleanup();
	          }
	          // Removing the entry after the panel's cleanup makes the next getInstance for this
	          // key build a fresh panel.
	          m_statusUIPanels.remove(key);
	          Logger.logDebug("UDataSecurityStatusUIInstance.getInstance","BI Beans cleanup just completed");
	        }
	      }
	    }
	    doingcleanup = false;
	}else
	{
		// Another cleanup is running; wait until it has finished
		while (doingcleanup) {
			try{
			Thread.sleep(500);
			}catch (InterruptedException ex) {
			ex.fillInStackTrace();MiscUtils.showError(ex);
			}
		}
	}
  }
  public static void setRequestCleanup()
  {
	  requestCleanup=true;
  }
  private static UStatusUIPanel m_statusUIPanel = null;
  /**
   * Maps each caller key to its panel; every creation and cleanup in this class goes through it.
   */
  private static Hashtable m_statusUIPanels = new Hashtable();
  private static boolean requestCleanup = false;
  private static boolean doingcleanup = false;
}
