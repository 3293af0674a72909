package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A primary dimension whose members are periods of time.
 */
public final class MdmTimeDimension extends MdmPrimaryDimension
{
  MdmTimeDimension(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmTimeDimension(String id, String name, short status, BaseMetadataProvider mdp)
  {
    super(id, name, status, mdp, null);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.TIME_DIMENSION_TAG;
  }
}
