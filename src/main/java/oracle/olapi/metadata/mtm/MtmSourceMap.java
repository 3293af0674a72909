package oracle.olapi.metadata.mtm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmXMLTags;

/**
 * The map of a source of the older model to the objects of the data provider.
 */
public final class MtmSourceMap extends BaseMetadataObject
{
  MtmSourceMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MtmSourceMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MtmSourceMap(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider comes from the container, so containedBy must not be null.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    // Uses the METADATA_MAP tag of the MDM model rather than a tag of its own.
    return MdmXMLTags.METADATA_MAP;
  }
}
