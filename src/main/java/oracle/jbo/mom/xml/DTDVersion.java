package oracle.jbo.mom.xml;

import oracle.jbo.mom.DefinitionManager;

/**
 * Class that provides information on current DTD versions.
 */
public class DTDVersion {

  /**
   * Name of all versions known to this release; the last one is the latest.
   */
  static String[] XML_VERSIONS;
  static final String DTD_PACKAGE_NAME = "/oracle/jbo/dtd/";

  static void init(DefinitionManager defMgr) {
    XML_VERSIONS = defMgr.getXMLVersionArray();
  }

  /**
   * @return the name of the latest DTD version
   */
  public static String getLatestXMLVersion(DefinitionManager defMgr) {
    // The versions load once, from the first manager passed in. Managers passed later are ignored.
    if (XML_VERSIONS == null) {
      init(defMgr);
    }
    // The last entry is the latest. An empty array throws ArrayIndexOutOfBoundsException.
    return XML_VERSIONS[XML_VERSIONS.length - 1];
  }

  /**
   * @return a copy of the array of all versions.
   */
  static String[] getAllXMLVersions(DefinitionManager defMgr) {
    if (XML_VERSIONS == null)  init(defMgr); 
    String[] copy = new String[XML_VERSIONS.length];
    // Returning a copy keeps callers from altering the cached array.
    System.arraycopy(XML_VERSIONS, 0, copy, 0, XML_VERSIONS.length);
    return copy;
  }

  /**
   * @return the full name (package + filename) of the current dtd file.
   */
  static String getLatestDTDFullName(DefinitionManager defMgr) {
    return DTD_PACKAGE_NAME + getLatestXMLVersion(defMgr);
  }

}
