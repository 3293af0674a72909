package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JPanel;

import oracle.olap.app.calcfactory.calcview.CalcMetadata;
import oracle.olap.app.calcfactory.ui.HyperCalcManager;
import oracle.olap.app.calcfactory.ui.HyperCalcView;
import oracle.olap.app.olapmetadata.Dimension;
import oracle.olap.awm.util.jdbc.DatabaseImpl;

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
      // Every top-level component is cast to a group submenu, so anything else added to the menu
      // fails this cast.
      JMenu group = (JMenu)menu.getComponent(i);
      groups.add(group.getText());
      assertTrue(group.getItemCount() > 0);
      FunctionMenuItem item = (FunctionMenuItem)group.getItem(0);
      assertEquals(group.getText(), item.getGroup());
      // Each group's first template is written over the {BASE_DIMENSION} placeholder.
      assertTrue(item.getExpression().contains("{BASE_DIMENSION}"));
    }
    // Every group in m_timeCalcGroups must be a group the file gives.
    assertTrue(groups.containsAll(menu.m_timeCalcGroups));

    // the expression editor reads the same file through its calc manager
    HyperCalcManager manager = new HyperCalcManager(getClass().getResource(
        "/oracle/olap/awm/dataobject/dialog/olapi/calcmodel/calceq.xml"));
    // A list comparison, so the calc manager must give the same groups in the same order.
    assertEquals(groups, manager.getCalcGroups());
    // Moving Aggregates is one of the time groups.
    assertTrue(manager.isTime(manager.getCalcs("Moving Aggregates").get(0)));
  }

  /**
   * The editor's panel of a template: its Params (of the group, else of the list) become choosers,
   * a LIST one offering its Items; the expression takes the chosen items.
   */
  @Test
  public void theEditorShowsTheParamsOfATemplateAndBuildsItsExpression() throws Exception
  {
    HyperCalcManager manager = new HyperCalcManager(getClass().getResource(
        "/oracle/olap/awm/dataobject/dialog/olapi/calcmodel/calceq.xml"));
    // Group index 3, template index 1: its first dependency is of type TIME_PRIOR. Reordering
    // calceq.xml breaks this.
    assertEquals("TIME_PRIOR", manager.getCalcList().getCalcGroups().get(3).getCalcs().get(1)
                                .getCalcDependencies().get(0).getType());
    // There are no dimensions, so the panel is built from the template's Params alone.
    HyperCalcView view = new HyperCalcView(null, new DatabaseImpl(), manager, new CalcMetadata(null, new ArrayList<Dimension>()),
                                           "Cumulative Aggregates", "Cumulative Aggregate", null);
    JPanel panel = view.getPanel(null);
    // Component 0 is the method chooser and component 4 the within chooser; the indices follow the
    // panel's layout.
    JComboBox method = (JComboBox)panel.getComponent(0);
    assertEquals(4, method.getItemCount());
    method.setSelectedIndex(1);
    JComboBox within = (JComboBox)panel.getComponent(4);
    assertEquals("the parent", within.getItemAt(1).toString());
    within.setSelectedIndex(1);
    // Method index 1 gives AVG, and within index 1, "the parent", gives WITHIN PARENT.
    assertEquals("AVG() OVER HIERARCHY ( BETWEEN UNBOUNDED PRECEDING AND CURRENT MEMBER WITHIN PARENT)",
                 view.getExpression());
  }
}
