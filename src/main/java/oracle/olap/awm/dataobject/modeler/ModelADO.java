package oracle.olap.awm.dataobject.modeler;

import oracle.AWXML.BaseObject;
import oracle.AWXML.CalculatedMember;
import oracle.AWXML.CalculatedMemberRef;
import oracle.AWXML.Dimension;
import oracle.AWXML.Model;

/**
 * A model of a dimension: the calculated members it computes, in order.
 */
public class ModelADO extends ModelDO
{
  public ModelADO()
  {
  }

  public ModelADO(BaseObject model)
  {
    super(model);
  }

  /**
   * Models are offered as AllocateDO.Supported offers allocations.
   */
  public static boolean Supported()
  {
    // The flag is not stored here; it follows AllocateDO.Supported on every call.
    return AllocateDO.Supported();
  }

  public Model getModelObject()
  {
    return (Model) getBaseObject();
  }

  public Dimension getOwnerDimension()
  {
    return (Dimension) getBaseObject().getOwner();
  }

  /**
   * Makes a new model of the dimension; it is created in the workspace when the object is.
   */
  public void createModel(Dimension dimension)
  {
    setBaseObject(dimension.createModel());
    setExists(false);
  }

  /**
   * Adds the calculated member to the end of the model, in the workspace too when the model
   * exists there.
   */
  public void addCalculatedMember(CalculatedMember member)
  {
    // The reference goes at the end, so members are computed in the order they are added.
    CalculatedMemberRef ref = getModelObject().createCalculatedMemberRef();
    ref.setCalculatedMember(member);
    // A model not yet in the workspace holds the reference in the model only. For an existing
    // model, the create is queued and runs on update.
    if (exists())
      addCreateAction(ref);
  }
}
