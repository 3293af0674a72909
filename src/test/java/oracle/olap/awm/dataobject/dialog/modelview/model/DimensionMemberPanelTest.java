/*
 * Builds an aggregation solve in memory with two dimension member selections: the first holds one
 * TOTAL expression and the second is bound to TIME. The test then checks the rows of the panel's
 * hierarchical table model.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import oracle.AWXML.AW;
import oracle.AWXML.AggregationSolve;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionMemberExpression;
import oracle.AWXML.DimensionMemberSelection;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import org.junit.Test;

/**
 * The dimension member tab of a solve: each selection's expressions are shown under its
 * DimensionMemberExpression row, ahead of the next selection.
 */
public class DimensionMemberPanelTest
{
  @Test
  public void expressionsAreShownUnderTheirSelection()
  {
    Dimension time = new AW().createDimension();
    time.setName("TIME");
    AggregationSolve solve = new AggregationSolve();
    solve.setName("S1");
    DimensionMemberSelection first = solve.createDimensionMemberSelection();
    DimensionMemberExpression expression = new DimensionMemberExpression(first);
    expression.setExpression("TOTAL");
    first.addDimensionMemberExpression(expression);
    DimensionMemberSelection second = solve.createDimensionMemberSelection();
    second.setDimension(time);

    DimensionMemberPanel panel = new DimensionMemberPanel(null);
    panel.initialiseFieldsFast(new ModelDO(solve));

    // 0 solve, 1 selections, 2-4 first selection, 5-8 its expression, 9-11 second selection
    assertEquals(12, panel.m_hmodel.getRowCount());
    // getExpandedData takes the column and then the row. Column 2 holds a row's object and column
    // 1 its shown text: row 5 is the expression, row 6 shows TOTAL, row 9 is the second selection
    // and row 10 shows TIME.
    assertSame(expression, panel.m_hmodel.getExpandedData(2, 5));
    assertEquals("TOTAL", panel.m_hmodel.getExpandedData(1, 6));
    assertSame(second, panel.m_hmodel.getExpandedData(2, 9));
    assertEquals("TIME", panel.m_hmodel.getExpandedData(1, 10));
  }
}
