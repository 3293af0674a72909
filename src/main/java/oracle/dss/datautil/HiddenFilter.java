package oracle.dss.datautil;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.metadataManager.common.MDObject;

/**
 * Keeps the search results that are not hidden: a metadata object whose
 * "hidden" property is "hide always" is dropped.
 */
public class HiddenFilter implements BIFilter
{
  public boolean evaluate(BISearchResult obj)
  {
    // Null results are always dropped.
    if (obj == null)
      return false;
    Object object = obj.getObject();
    if (object instanceof MDObject)
      return !"hide always".equals(((MDObject)object).getStrPropertyValue("hidden"));
    // Results that are not metadata objects are always kept.
    return true;
  }
}
