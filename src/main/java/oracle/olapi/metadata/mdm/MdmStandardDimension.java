/*
 * Adds only this dimension kind's XML tag and two constructors: one bound to a provider, one
 * taking ID, name, status and provider.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A primary dimension that is not a time or measure dimension.
 */
public final class MdmStandardDimension extends MdmPrimaryDimension
{
  MdmStandardDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmStandardDimension(String id, String name, short status, BaseMetadataProvider mdp)
  {
    // Passes no containing object to the superclass.
    super(id, name, status, mdp, null);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.STANDARD_DIMENSION_TAG;
  }
}
