/*
 * Checks that CalcGroupHyperView.getPanel turns a group's ui text into label components, and that
 * a brace with no closing brace is shown as plain text. The timeout fails the test if getPanel
 * doesn't return within five seconds on such input.
 */
package oracle.olap.app.calcfactory.calcview;

import static org.junit.Assert.assertEquals;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

import oracle.olap.app.calcfactory.calclist.CalcGroup;
import oracle.olap.app.calcfactory.calclist.CalcList;

/** The panel of a calculation group, laid out from its ui text. */
public class CalcGroupHyperViewTest
{
  @Test(timeout = 5000)
  public void unclosedBraceIsShownAsTextAndEndsTheLayout() throws Exception
  {
    CalcGroupHyperView view = new CalcGroupHyperView(null, new CalcList(), null, new CalcGroup(), null);
    JPanel panel = view.getPanel("Sum of {number", null);
    // "Sum of " comes before the brace, and "{number" runs from the brace to the end, giving two
    // labels.
    assertEquals(2, panel.getComponentCount());
    assertEquals("Sum of ", ((JLabel) panel.getComponent(0)).getText());
    assertEquals("{number", ((JLabel) panel.getComponent(1)).getText());
  }
}
