package oracle.dss.bicontext;

/**
 * The BIFilter allows the caller to filter the results that are returned in
 * a BIContext search.  To use the filter, it must be set on the context search controls that
 * are passed into the search method. BIFilter is similare to java.io.FileFilter.  It
 * allows the caller to do a more complicated filtering algorithm when searches are invoked within 
 * the BIContext.  In some cases, to convert the string based search filter into a java BIFilter
 * can be more complicated so the user could choose to use the BIFilter.
 */
public interface BIFilter
{

  /**
   * Tests whether or not the specified object should be included in a object search
   * result.
   *
   * @param obj The object to be tested
   * @return <code>true</code> if and only if <code>obj</code>
   *	     should be included
   */
  public boolean evaluate(BISearchResult obj);
}
