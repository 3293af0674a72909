package oracle.olapi.metadata;

import oracle.olapi.version.Version;

/**
 * Holds a storage mode and a metadata XML version, and maps each known XML version to the database
 * version it belongs to.
 */
public final class MetadataXMLFormat {
  public static final int    MODE_10G                                     = 0;
  public static final int    MODE_11G_FULL_XML                            = 1;
  public static final int    MODE_11G_PARTIAL_XML                         = 2;

  /**
   * NOTE: Always update this version string and
   *    set the database version string to match the database.
   *
   * Also add a series of equals check. (i.e., VERSION_*.equals(...)
   *    and also add a series of isSameOrLaterThan constants.
   */
  public static final String VERSION_2_1		  = "2.1";
  public static final String DB_VERSION_12_2_0_0  = "12.2.0.0";

  // Always keep the VERSION_LATEST in sync with the database version
  public static final String VERSION_LATEST    						  = VERSION_2_1;

  public static final String VERSION_2_0                                    = "2.0";
  public static final String DB_VERSION_12_1_0_0                              = "12.1.0.0";

  public static final String VERSION_1_3                              	  = "1.3";
  public static final String DB_VERSION_11_2_0_2                              = "11.2.0.2";

  // 11gR2
  public static final String VERSION_1_2                              = "1.2";
  public static final String DB_VERSION_11_2_0_1                              = "11.2.0.1";

  // 11gR1
  public static final String VERSION_1_1                              = "1.1";
  public static final String DB_VERSION_11_1_0_7                              = "11.1.0.7";

  // 11gR1
  public static final String VERSION_1_0                              = "1.0";
  public static final String DB_VERSION_11_1_0_6                              = "11.1.0.6";

  public static final String VERSION_0_1                              = "0.1";
  private int                m_Mode;
  private String             m_VersionStr                                 = null;
  private String             m_DatabaseVersionStr                         = null;
  private Version            m_Version                                    = null;

  /**
   * Constructor
   *
   * @param versionStr
   */
  public MetadataXMLFormat(String versionStr) {
    // Defaults to full XML mode.
    this(MODE_11G_FULL_XML, versionStr);
  }

  /**
   * Constructor
   *
   * @param mode
   * @param versionStr
   */
  public MetadataXMLFormat(int mode, String versionStr) {
    setMode(mode);
    setVersionStr(versionStr);
  }

  /**
   * Getter for property mode.
   *
   * @return Value of property mode.
   */
  public int getMode() {
    return m_Mode;
  }

  /**
   * Setter for property mode.
   *
   * @param mode New value of property mode.
   */
  public void setMode(int mode) {
    // The mode is not checked; a value outside 0 to 2 makes all three is...Mode checks false.
    m_Mode = mode;
  }

  /**
   * Getter for property metadataxmlVer.
   *
   * @return Value of property metadataxmlVer.
   */
  public String getVersion() {
    return m_VersionStr;
  }

  /**
   * Getter for the database version matching the metadata XML version.
   *
   * @return the database version, empty if unknown.
   */
  public String getDatabaseVersion() {
    return m_DatabaseVersionStr;
  }

  public void setVersionStr(String version) {
    if (VERSION_2_1.equals(version)) {
        m_VersionStr = VERSION_2_1;
        m_DatabaseVersionStr = DB_VERSION_12_2_0_0;
    } else if (VERSION_2_0.equals(version)) {
        m_VersionStr = VERSION_2_0;
        m_DatabaseVersionStr = DB_VERSION_12_1_0_0;
    } else if (VERSION_1_3.equals(version)) {
        m_VersionStr = VERSION_1_3;
        m_DatabaseVersionStr = DB_VERSION_11_2_0_2;
    } else if (VERSION_1_2.equals(version)) {
      m_VersionStr = VERSION_1_2;
      m_DatabaseVersionStr = DB_VERSION_11_2_0_1;
    } else if (VERSION_1_1.equals(version)) {
      m_VersionStr = VERSION_1_1;
      m_DatabaseVersionStr = DB_VERSION_11_1_0_7;
    } else if (VERSION_1_0.equals(version)) {
        m_VersionStr = VERSION_1_0;
        m_DatabaseVersionStr = DB_VERSION_11_1_0_6;
      } else {
      m_VersionStr = VERSION_0_1;
      m_DatabaseVersionStr = "";
    }

    // Built from the argument rather than the resolved string. Input "3.0" reports getVersion
    // "0.1" but is still compared as "3.0".
    m_Version = new Version(version);
  }

  /**
   * Define if the contents will be stored in 10g format
   * @return boolean true if 10g, false otherwise
   */
  public boolean is10gMode() {
    return getMode() == MODE_10G;
  }

  public boolean is11gFullXMLMode() {
    return getMode() == MODE_11G_FULL_XML;
  }

  public boolean is11gPartialXMLMode() {
    return getMode() == MODE_11G_PARTIAL_XML;
  }

  /**
   * Compares against the version string last passed to setVersionStr, not the value getVersion
   * returns.
   */
  public boolean isSameOrLaterThan(String version) {
    Version otherVersion = new Version(version);
    return m_Version.isSameOrLaterThan(otherVersion);
  }
}
