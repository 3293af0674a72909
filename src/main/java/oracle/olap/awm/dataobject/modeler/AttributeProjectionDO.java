package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.AttributeProjection;

/**
 * The projection of an attribute on a level, hierarchy or hierarchy level of its dimension, with
 * the source column the attribute is mapped to there.
 */
public class AttributeProjectionDO extends ModelDO
{
  /**
   * The projection is handed to ModelDO as the object this data object stands for.
   */
  public AttributeProjectionDO(AttributeProjection attributeProjection)
  {
    super(attributeProjection);
  }
}
