package oracle.olapi.metadata.mdm;

/**
 * A visitor of MDM objects, handed to MdmObject.acceptVisitor, which calls back the method for
 * the class of the object. The methods here return null.
 */
public class MdmObjectVisitor
{
  public Object visitMdmObject(MdmObject obj, Object argument)
  {
    return null;
  }

  public Object visitMdmAttribute(MdmAttribute obj, Object argument)
  {
    // This falls back to visitMdmObject, so a visitor that overrides only that method handles
    // attributes too.
    return visitMdmObject(obj, argument);
  }
}
