package oracle.olapi.metadata.mdm;

/**
 * A visitor that knows the MDM classes of the 11g model, such as cubes and base attributes.
 */
public class Mdm11_ObjectVisitor extends MdmObjectVisitor
{
  public Object visitMdmCube(MdmCube obj, Object argument)
  {
    // Cubes fall back to the generic object visit unless a subclass overrides this.
    return visitMdmObject(obj, argument);
  }

  public Object visitMdmBaseAttribute(MdmBaseAttribute obj, Object argument)
  {
    // Base attributes are visited as attributes by default.
    return visitMdmAttribute(obj, argument);
  }
}
