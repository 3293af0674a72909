/*
 * Keeps the list of custom message bundle names in the MetaObjectManager singleton, so every
 * method here reads or replaces that shared list rather than state of its own. The three mutators
 * are synchronized on this instance. The iterator method is not, and returns null until
 * PropertyMetadata reports initialization or while no list has been set.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.Iterator;

import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.StringManager;

public class StringManagerImpl extends StringManager {
  public synchronized void setCustomMessageBundles(ArrayList cmbl) {
    MetaObjectManager.getSingleton().setCustomMessageBundlesList(cmbl);
  }

  public synchronized void appendCustomMessageBundles(ArrayList list) {
    ArrayList cmbl = MetaObjectManager.getSingleton().getCustomMessageBundlesList();
    if (cmbl == null) {
      // Cloning means later appends change the stored copy, not the caller's list.
      MetaObjectManager.getSingleton().setCustomMessageBundlesList((ArrayList)list.clone());
    } else {
      cmbl.addAll(list);
    }
  }

  public synchronized void removeCustomMessageBundle(String bundleName) {
    ArrayList cmbl = MetaObjectManager.getSingleton().getCustomMessageBundlesList();
    if (cmbl != null) {
      cmbl.remove(bundleName);
    }
  }

  public Iterator getCustomMessageBundlesIter() {
    if (!PropertyMetadata.initialized)
    // don't create customMessageBundlesList till our StringManager was
    // instantiated
      return null;

    ArrayList cmbl = MetaObjectManager.getSingleton().getCustomMessageBundlesList();
    return (cmbl == null) ? null : cmbl.iterator();
  }
}
