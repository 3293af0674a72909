package oracle.olapi.syntax;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmStandardDimension;

/**
 * Conditions joined as the status panels join the member selections of a dimension, on the
 * query of the dimension's embedded total view.
 */
public class ConditionTest
{
  @Test
  public void conditionsOnTheDimensionViewJoinWithAndAndOr()
  {
    MdmStandardDimension product = new MdmStandardDimension("PRODUCT", "PRODUCT", (short)0,
                                     new DataProvider().getMdmMetadataProvider());
    // The key column is taken from the dimension's own query by the ET key column's name, so
    // conditions print qualified as PRODUCT.DIM_KEY.
    ColumnExpression key = product.getQuery().getColumnExpression(product.getETKeyColumn().getName());
    Condition tv = new ValueComparisonCondition(key, ValueComparisonCondition.EQ, new StringExpression("TV"));
    Condition radio = new ValueComparisonCondition(key, ValueComparisonCondition.EQ, new StringExpression("RADIO"));
    // or and and make a new condition from the two. Their operands print without parentheses.
    assertEquals("PRODUCT.DIM_KEY = 'TV' OR PRODUCT.DIM_KEY = 'RADIO'", tv.or(radio).toSyntax());
    assertEquals("PRODUCT.DIM_KEY = 'TV' AND PRODUCT.DIM_KEY = 'RADIO'", tv.and(radio).toSyntax());
  }
}
