/*
 * Rejects a search result only when it is null or when it is a dimension whose unique ID equals
 * that of the metadata manager's measure dimension. Every other result is kept, including when no
 * manager or measure dimension is found.
 */
package oracle.dss.datautil;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;

/**
 * Drops the measure dimension from the search results (its measures are
 * listed themselves); other results pass.
 */
public class MeasureDimensionFilter implements BIFilter
{
  public boolean evaluate(BISearchResult obj)
  {
    if (obj == null)
      return false;
    if (!(obj.getObject() instanceof MDDimension))
      return true;
    MDDimension dim = (MDDimension)obj.getObject();
    MetadataManagerServices mm = dim.getMetadataManagerServices();
    if (mm == null)
      return true;
    try
    {
      MDDimension measureDim = mm.getMeasureDimension(null);
      // A dimension with no unique ID is always kept, so a null ID never counts as a match.
      return measureDim == null || dim.getUniqueID() == null
          || !dim.getUniqueID().equals(measureDim.getUniqueID());
    }
    catch (MetadataManagerException e)
    {
      return true;
    }
  }
}
