package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import oracle.olap.app.calcfactory.ui.HyperCalcManager;

import org.junit.Test;

/**
 * The calculation templates of calceq.xml as the model editor's function menu and the expression
 * editor read them: one submenu a group, the time groups among them, each item with its
 * expression.
 */
public class FunctionMenuTest
{
  @Test
  public void theFunctionMenuOffersTheTemplatesOfEachGroup() throws Exception
  {
    FunctionMenu menu = new FunctionMenu(null);
    List<String> groups = new ArrayList<String>();
    for (int i = 0; i < menu.getComponentCount(); i++)
    {
      JMenu group = (JMenu)menu.getComponent(i);
      groups.add(group.getText());
      assertTrue(group.getItemCount() > 0);
      FunctionMenuItem item = (FunctionMenuItem)group.getItem(0);
      assertEquals(group.getText(), item.getGroup());
      assertTrue(item.getExpression().contains("{MEASURE}"));
    }
    assertTrue(groups.containsAll(menu.m_timeCalcGroups));

    // the expression editor reads the same file through its calc manager
    HyperCalcManager manager = new HyperCalcManager(getClass().getResource(
        "/oracle/olap/awm/dataobject/dialog/olapi/calcmodel/calceq.xml"));
    assertEquals(groups, manager.getCalcGroups());
    assertTrue(manager.isTime(manager.getCalcs("Moving Aggregates").get(0)));
  }
}
