package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * The map of a solved level hierarchy: one whose parent of each member is given by an
 * expression over its embedded total table.
 */
public final class MtmSolvedLevelHierarchyMap extends MtmLevelHierarchyMap
{
  private static final XMLTag TAG = new XMLTag(null, "SolvedLevelHierarchyMap", 6);
  static final XMLTag PARENT_ET_EXPRESSION = new XMLTag(null, "ParentETExpression", 3);

  public MtmSolvedLevelHierarchyMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider comes from the container, so containedBy must not be null.
    super(id, name, status, containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return TAG;
  }

  /** The expression that gives the parent of each member, or null. */
  public MtmValueExpression getParentETExpression()
  {
    // Null when unset; a value of any other class throws ClassCastException.
    return (MtmValueExpression)getPropertyObjectValue(PARENT_ET_EXPRESSION);
  }
}
