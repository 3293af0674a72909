/*
 * Abstract source of GrammarMetadata, queried either per parsed token or per function object.
 */
package oracle.dss.calculation.expression.resolver;

import oracle.dss.calculation.expression.resolver.token.ExpressionToken;

public abstract class GrammarMetadataProvider
{
  protected GrammarMetadataProvider()
  {
  }  

  public abstract GrammarMetadata getGrammarMetadata(ExpressionToken token);
  public abstract GrammarMetadata getFunctionMetadata(Object oFunction);
}
