package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.mapping.AttributeMap;
import oracle.olapi.metadata.mapping.HierarchyLevelMap;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Expression;

/**
 * The mapping of an attribute at a level of a hierarchy: the source of its values in the level's
 * map.
 */
public class UAttributeProjectionMapDO extends UModelMapDO
{
  public UAttributeProjectionMapDO(WorkspaceDO wdo, UHierarchyLevelMapDO levelDO, MdmAttribute attribute)
  {
    super(wdo, levelDO, attribute);
  }

  /**
   * Takes the source of the attribute from the map of the hierarchy level.
   *
   * @return whether the source is an expression other than a plain column
   */
  public boolean getMappings(HierarchyLevelMap levelMap)
  {
    if (levelMap == null)
      return false;
    for (Object map : levelMap.getAttributeMaps())
    {
      AttributeMap attributeMap = (AttributeMap) map;
      Expression expression = attributeMap.getExpression();
      // A map without an expression is passed over, so a later map for the same attribute can
      // still give the source.
      if (getMetadataObject().equals(attributeMap.getAttribute()) && expression != null)
      {
        // The source's syntax is kept whether it is a plain column or an expression. Only the
        // return value tells the two apart.
        setColumn(expression.toSyntax());
        return !(expression instanceof ColumnExpression);
      }
    }
    return false;
  }
}
