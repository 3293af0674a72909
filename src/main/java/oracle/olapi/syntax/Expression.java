package oracle.olapi.syntax;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * Expression is the base class of the syntax objects that stand for a value or a set of values.
 */
public abstract class Expression extends SyntaxObject
{
  /** The Source of the expression in the data provider, made by its expression factory. */
  public Source getSource(DataProvider dataProvider)
  {
    // A new request to the factory on each call; the Source is not kept.
    return dataProvider.getSourceExpressionFactory().createSource(this);
  }
}
