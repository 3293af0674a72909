/*
 * Reports every grammar as supported. Each token gets new metadata with its own type and image,
 * while every function receives the one shared SUPPORTED instance.
 */
package oracle.dss.calculation.expression.resolver.impl;

import oracle.dss.calculation.expression.resolver.GrammarMetadata;
import oracle.dss.calculation.expression.resolver.GrammarMetadataProvider;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;

public class CmItemGrammarMetadataProvider extends GrammarMetadataProvider
{
  /**
   * Built with no image and no type, so getTokenType on it returns -1, and any change made to it
   * is seen by every caller.
   */
  protected static GrammarMetadata SUPPORTED = new GrammarMetadata(null, true);

  public GrammarMetadata getGrammarMetadata(ExpressionToken token)
  {
    return new GrammarMetadata(token.getTokenType(), token.getImage(), true);
  }

  public GrammarMetadata getFunctionMetadata(Object oFunction)
  {
    return SUPPORTED;
  }
}
