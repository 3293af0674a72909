package oracle.dss.datautil;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.metadataManager.common.MDMeasure;

/**
 * Keeps the measures whose data type is one of the valid data types; other
 * search results pass.
 */
public class MeasureDataTypeFilter implements BIFilter
{
  private String[] m_dataTypes;

  public MeasureDataTypeFilter(String[] dataTypes)
  {
    m_dataTypes = dataTypes;
  }

  public boolean evaluate(BISearchResult obj)
  {
    if (obj == null)
      return false;
    // Results that are not measures pass, and when no data types are given every measure passes
    // too.
    if (!(obj.getObject() instanceof MDMeasure) || m_dataTypes == null)
      return true;
    String dataType = ((MDMeasure)obj.getObject()).getDataType();
    for (int i = 0; i < m_dataTypes.length; i++)
    {
      // Null entries are skipped, and the match ignores case.
      if (m_dataTypes[i] != null && m_dataTypes[i].equalsIgnoreCase(dataType))
        return true;
    }
    return false;
  }
}
