/*
 * Adapts a QueryParameterProvider to FlattenedDataSet. Parameter lookups go to the provider's
 * getQueryParameter, and child data sets reuse the same provider with the separator they are
 * given.
 */
package oracle.dss.thin.beans.util;

import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.dss.thin.beans.QueryParameterProvider;

public class QueryParameterProviderDataSet
  extends FlattenedDataSet
{
  public QueryParameterProviderDataSet(QueryParameterProvider provider,
                                       String separator)
  {
    super(separator);

    // A null provider is rejected immediately instead of failing on the first lookup.
    if (provider == null)
    {
      throw new NullPointerException();
    }

    _provider = provider;
  }

  protected String getParameter(String name)
  {
    return _provider.getQueryParameter(name);
  }

  protected DataSet createChildren(String separator)
  {
    return new QueryParameterProviderDataSet(_provider, separator);
  }

  private QueryParameterProvider _provider;
  private String _encoding;
}
