/*
 * Keeps a non-null search result unless it is a measure none of whose dimensions has the unique ID
 * given to the constructor. A null ID keeps every non-null result.
 */
package oracle.dss.datautil;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;

/**
 * Keeps the measures that are dimensioned by the dimension (its unique ID);
 * other search results pass.
 */
public class MeasureDimensionedByFilter implements BIFilter
{
  private String m_dimension;

  public MeasureDimensionedByFilter(String dimension)
  {
    m_dimension = dimension;
  }

  public boolean evaluate(BISearchResult obj)
  {
    if (obj == null)
      return false;
    if (!(obj.getObject() instanceof MDMeasure) || m_dimension == null)
      return true;
    try
    {
      MDDimension[] dims = ((MDMeasure)obj.getObject()).getDimensions();
      for (int i = 0; dims != null && i < dims.length; i++)
      {
        if (dims[i] != null && m_dimension.equals(dims[i].getUniqueID()))
          return true;
      }
    }
    catch (MetadataManagerException e)
    {
    }
    // Reached when no dimension matches, when the measure has no dimensions, or when reading them
    // throws, so a measure whose dimensions cannot be read is dropped.
    return false;
  }
}
