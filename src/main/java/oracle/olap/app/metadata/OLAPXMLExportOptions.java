package oracle.olap.app.metadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable settings for exportXml. Fields are package-visible, so classes in this package can
 * bypass the setters.
 */
public class OLAPXMLExportOptions
{
  boolean includeOwnerString;
  String inSchemaMapping;
  String targetVersion;
  List<String> suppressList;
  
  /**
   * @param includeOwnerString when this is set true all objects
   *  are qualified.
   * @param inSchemaMapping is decided by which of the constants 
   * ALL_MAPPED_QUALIFIED, NON_OWNER_MAPPED_QUALIFIED and 
   * NONE_MAPPED_QUALIFIED is used. <br> The constants are to exhaustively identify the scenarios when 
   * exporting a single object
   * which can have child objects, which are in same schema and some in mapped schemas. <br>
   * 
   * NON_OWNER_MAPPED_QUALIFIED - schemas name are specified only for
   * objects which reside in mapped schemas i.e. other than the owner. 
   * ALL_MAPPED_QUALIFIED - schemas name are specified for all remapped objects. <br>
   * NONE_MAPPED_QUALIFIED - no schema name are specified even if remapped. 
   * Here we assume for objects belonging to schema for which the mapping seems to be self referenced,
   * then no mapping will be specified. <br>
   * One way to avoid this confusion is to maintain one mapping table of mapped schemas and map
   * on the eventual output.
   * 
   * @param targetVersion target version of export.
   */
  public OLAPXMLExportOptions(boolean includeOwnerString, String inSchemaMapping, String targetVersion)
  {
    this.includeOwnerString = includeOwnerString;
    this.inSchemaMapping = inSchemaMapping;
    this.targetVersion = targetVersion;
    // The suppress list always starts empty and this class never replaces it, so
    // addSuppressAttribute never meets a null list.
    this.suppressList = new ArrayList<String>();
  }
    
  /**
   * when this is set true all objects are qualified.
   * @param includeOwnerString
   */
  public void setIncludeOwnerString(boolean includeOwnerString)
  {
    this.includeOwnerString = includeOwnerString;
  }
  
  /**
   * @return when this is set true all objects are qualified.
   */
  public boolean isIncludeOwnerString()
  {
    return includeOwnerString;
  }

  /**
   * decides by which of the constants ALL_MAPPED_QUALIFIED, 
   * NON_OWNER_MAPPED_QUALIFIED or NONE_MAPPED_QUALIFIED is used.<br> The constants are to 
   *  exhaustively identify the scenarios when exporting a single 
   *  object which can have child objects, which are in same schema 
   *  and some in mapped schemas. <br>
   *   <br>
   *  NON_OWNER_MAPPED_QUALIFIED - schemas name are specified only for
   * objects which reside in mapped schemas i.e. other than the owner. 
   * ALL_MAPPED_QUALIFIED - schemas name are specified for all remapped objects. <br>
   * NONE_MAPPED_QUALIFIED - no schema name are specified even if remapped. 
   * Here we assume for objects belonging to schema for which the mapping seems to
   * be self referenced, then no mapping will be specified. <br>
   * One way to avoid this confusion is to maintain one mapping table of mapped schemas
   * and map on the eventual output.
   * @param inSchemaMapping
   */
  public void setInSchemaMapping(String inSchemaMapping)
  {
    // Nothing checks that the value is one of the OLAPXML constants; any string, null included, is
    // stored.
    this.inSchemaMapping = inSchemaMapping;
  }
  
  /**
   * @return schema mapping mode of export.    
   */
  public String getInSchemaMapping()
  {
    return inSchemaMapping;
  }

  /**
   * @param targetVersion
   */
  public void setTargetVersion(String targetVersion)
  {
    // Stored as given; no version format is enforced.
    this.targetVersion = targetVersion;
  }
  
  /**
   * @return target version of export.
   */
  public String getTargetVersion()
  {
    return targetVersion;
  }
  
  /**
   * @param attr adds to list of properties that will not get exported.
   */
  public void addSuppressAttribute(String attr)
  {
    // Duplicates are kept; nothing checks for them.
    suppressList.add(attr);
  }
  
  /**
   * @return returns list of attributes that are not exported.
   */
  public List<String> getSuppressList()
  {
    // Returns the live list, so a caller's edits change what is suppressed.
    return suppressList;
  }
}
