/*
 * Models a hierarchy as a metadata object typed "Hierarchy" that finds its dimension, levels and
 * member metadata. Each lookup goes through getContents, which reads the children listed under a
 * content type and falls back to relatives of that type. The static helpers cast whole arrays to
 * hierarchies.
 */
package oracle.dss.metadataManager.common;

import oracle.dss.metadataUtil.PropertyBag;

/**
 * A hierarchy of a dimension, with its levels.
 */
public class MDHierarchy extends MDObject
{
  public MDHierarchy()
  {
    super();
    setObjectType("Hierarchy");
  }

  public MDHierarchy(MetadataManagerServices m, String name, MDObject parent)
  {
    super(m, name, parent);
    setObjectType("Hierarchy");
  }

  public MDDimension getDimension() throws MetadataManagerException
  {
    MDObject parent = getParent();
    // A parent that is a dimension wins; otherwise the first relative under "Dimension" is used,
    // or null when there is none.
    return (parent instanceof MDDimension) ? (MDDimension)parent : (MDDimension)getFirstRelative("Dimension");
  }

  public MDLevel[] getLevels() throws MetadataManagerException
  {
    return MDLevel.getLevelArray(getContents("Level"));
  }

  /**
   * The objects of the given type: the children that the metadata driver lists under it (a
   * hierarchy's levels and member metadata), else the relatives of that type.
   */
  private MDObject[] getContents(String type) throws MetadataManagerException
  {
    java.util.Vector found = new java.util.Vector();
    for (java.util.Enumeration e = getChildrenBag().keys(); e.hasMoreElements(); )
    {
      Object child = e.nextElement();
      // Only children added with a content type are in this bag, and the match is exact: "Level"
      // finds only children listed as "Level".
      if (type.equals(getChildrenBag().getContentTable().get(child)))
        found.addElement(child);
    }
    // Relatives are read only when no child matched, so the two sources are never merged. Levels
    // added by setLevels therefore show in getLevels only if no child is listed as "Level".
    if (found.isEmpty())
      return getRelatives(type);
    MDObject[] contents = new MDObject[found.size()];
    found.copyInto(contents);
    return contents;
  }

  public int setLevels(MDLevel[] levels)
  {
    if (levels == null || levels.length == 0)
      return 0;
    // setRelative skips a level already held, so repeating an array adds nothing. The result is 1
    // even if some entries are null.
    for (int i = 0; i < levels.length; i++)
      setRelative(levels[i], "Level");
    return 1;
  }

  /** The member metadata that the metadata driver lists under the given type, or null. */
  private MDMemberMetadata getMemberMetadata(String type) throws MetadataManagerException
  {
    MDObject[] contents = getContents(type);
    return (contents.length == 0) ? null : (MDMemberMetadata)contents[0];
  }

  public MDMemberMetadata getValueLevelDepth() throws MetadataManagerException
  {
    return getMemberMetadata("Value level depth");
  }

  public MDMemberMetadata getParentRelation() throws MetadataManagerException
  {
    return getMemberMetadata("Parent Relation");
  }

  public MDMemberMetadata getAncestorsRelation() throws MetadataManagerException
  {
    return getMemberMetadata("Ancestors Relation");
  }

  public MDMemberMetadata getLevelRelation() throws MetadataManagerException
  {
    return getMemberMetadata("Level Relation");
  }

  public static MDHierarchy[] getHierarchyArray(MDObject[] oarr)
  {
    if (oarr == null)
      return null;
    MDHierarchy[] a = new MDHierarchy[oarr.length];
    // A null element stays null, since casting null succeeds.
    for (int i = 0; i < oarr.length; i++)
      a[i] = (MDHierarchy)oarr[i];
    return a;
  }

  public static MDHierarchy[] getHierarchyArray(PropertyBag[] parr)
  {
    if (parr == null)
      return null;
    MDHierarchy[] a = new MDHierarchy[parr.length];
    for (int i = 0; i < parr.length; i++)
      a[i] = (MDHierarchy)parr[i];
    return a;
  }
}
