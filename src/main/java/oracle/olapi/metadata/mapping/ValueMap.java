package oracle.olapi.metadata.mapping;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * A map that says where the values of a metadata object come from.
 */
public abstract class ValueMap extends BaseMetadataObject
{
  protected ValueMap(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected ValueMap(String id, String name, short status, BaseMetadataProvider mdp,
                    BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected ValueMap(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }
}
