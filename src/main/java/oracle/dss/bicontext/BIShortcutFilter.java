package oracle.dss.bicontext;

import javax.naming.directory.Attributes;

public class BIShortcutFilter implements BIFilter {

  private String[] m_types;

  public BIShortcutFilter(String[] types) {
    m_types = types;
  }

  /**
   * Non-shortcut objects always pass; a shortcut passes only when its comp_subtype1 attribute
   * equals one of the given types.
   */
  public boolean evaluate(BISearchResult sr) {

    Attributes attr = sr.getAttributes();
    try {
      if ("Shortcut".equals(sr.getObjectType())) {
        // get the type of the object being pointed to.
        if (attr.get("comp_subtype1") != null) {
          String type =
            (String)attr.get("comp_subtype1").get();
          for(int i=0; i < m_types.length; i++) {
            if (m_types[i].equals(type)) return true;
          }
          return false; // doesn't have any of the types desired.
        } else {
          return false;
        }
      } else {
        return true;
      }
    } catch (Exception e) {
      // Any exception here, such as from a null types array or entry, rejects the object.
      return false; // couldn't find type of object being pointed to.
    }
  }
}
