package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.mtm.MtmCube;

/**
 * The IDs that the custom object factory gives the objects it creates: the ID of the owner and
 * the name of the object, joined by a dot, as the provider's own contained objects are named.
 * The same name under the same owner always gives the same ID.
 */
public class MdmNamingConvention
{
  /**
   * Package-private, so only this package can make a convention or extend it.
   */
  MdmNamingConvention()
  {
  }

  /** The ID of the attribute of the given name on the dimension. */
  public String generateAttributeID(MdmPrimaryDimension dimension, String name)
  {
    // For example, ID "SALES.PRODUCT" and name "COLOR" give "SALES.PRODUCT.COLOR"; a null ID gives
    // "null.COLOR".
    return dimension.getID() + "." + name;
  }

  /** The ID of the measure of the given name in the cube. */
  public String generateMeasureID(MtmCube cube, String name)
  {
    return cube.getID() + "." + name;
  }
}
