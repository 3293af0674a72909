package oracle.olap.awm.dataobject.modeler;

import java.util.Iterator;

import oracle.AWXML.AttributeProjection;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Dimension;
import oracle.AWXML.Level;

/**
 * A level of a dimension in the model.
 */
public class LevelDO extends ModelDO
{
  public LevelDO()
  {
  }

  public LevelDO(BaseObject level)
  {
    super(level);
  }

  public Level getModelObject()
  {
    return (Level) getBaseObject();
  }

  /**
   * Makes a new level in the dimension; it is created in the workspace when the object is.
   */
  public void createLevel(Dimension dimension)
  {
    setBaseObject(dimension.createLevel());
    // The new level exists only in the model until create writes it to the workspace.
    setExists(false);
  }

  /**
   * Selects the level when it projects the attribute.
   */
  public void selectAttributeProjection(AttributeDO attributeDO)
  {
    setSelected(false);
    for (Iterator it = getModelObject().getAttributes().iterator(); it.hasNext();)
    {
      Object attr = it.next();
      if (attr instanceof AttributeProjection && attributeDO.equals(((AttributeProjection) attr).getAttribute()))
      {
        setSelected(true);
        break;
      }
    }
  }

  /**
   * Projects the attribute on the level, in the workspace too unless the model is kept in a file.
   */
  public void createAttributeProjection(oracle.AWXML.Attribute attribute)
  {
    AttributeProjection ap = getModelObject().createAttributeProjection();
    ap.setAttribute(attribute);
    createModelObject(ap, getAWConnection(), isModelFromFile());
  }

  /**
   * Equal to another LevelDO or a Level of the same dimension by the same name.
   */
  public boolean equals(Object obj)
  {
    BaseObject other = obj instanceof LevelDO ? ((LevelDO) obj).getBaseObject()
                     : obj instanceof BaseObject ? (BaseObject) obj : null;
    BaseObject self = getBaseObject();
    // Without a model object on either side, only the object itself is equal.
    if (other == null || self == null)
      return obj == this;
    // Owners are compared by identity. A model object with a null name is never equal.
    return self.getOwner() == other.getOwner() && self.getName() != null
        && self.getName().equals(other.getName());
  }

  public int hashCode()
  {
    // The name is set on the model object too by ModelDO.setName, so equal levels normally share
    // it.
    return getName() == null ? 0 : getName().hashCode();
  }
}
