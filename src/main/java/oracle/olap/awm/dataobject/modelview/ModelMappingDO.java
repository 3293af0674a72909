package oracle.olap.awm.dataobject.modelview;

import oracle.AWXML.BaseObject;

import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * A dimension or cube of the workspace's model, seen for its mapping to its sources: the
 * navigator's mapping folders list one for each, and its property viewer edits the mapping.
 */
public class ModelMappingDO extends ModelDO
{
  /**
   * The base object is the dimension or cube itself, not a map object.
   */
  public ModelMappingDO(BaseObject baseObject)
  {
    super(baseObject);
  }
}
