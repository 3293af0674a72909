package oracle.olap.awm.dataobject.dialog.modelview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.AWXML.AW;
import oracle.AWXML.CalculatedMemberRef;
import oracle.AWXML.Dimension;
import oracle.AWXML.Model;
import oracle.AWXML.PermanentCalculatedMember;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import org.junit.Test;

/**
 * The calculated members tab of a model: a row added with New and named after a calculated
 * member of the model's dimension becomes a reference of the model to that member; a name the
 * dimension does not hold is refused.
 */
public class ModelPanelTest
{
  @Test
  public void newRowBecomesReferenceToTheNamedMember()
  {
    Dimension dim = new AW().createDimension();
    PermanentCalculatedMember member = dim.createPermanentCalculatedMember();
    member.setName("TOTAL");
    // The member belongs to the model's dimension, and a typed name is looked up there.
    Model model = new Model(dim);
    model.setName("M1");
    ModelDO modelDO = new ModelDO(model);

    ModelPanel panel = new ModelPanel(null);
    panel.initialiseFieldsFast(modelDO);
    // The new row is appended, so the last expanded row is the one just added.
    panel.onNewButton(model, 0);
    int row = panel.m_hmodel.getExpandedRowCount() - 1;

    // Column 1 holds the member's name. A name the dimension does not hold makes validateFields
    // return non-null.
    panel.m_hmodel.setExpandedData(1, row, "NOSUCH");
    assertNotNull(panel.validateFields(modelDO));

    panel.m_hmodel.setExpandedData(1, row, "TOTAL");
    assertNull(panel.validateFields(modelDO));
    panel.populateDataObject(modelDO);
    assertEquals(1, model.getCalculatedMemberRefs().size());
    CalculatedMemberRef ref = (CalculatedMemberRef) model.getCalculatedMemberRefs().get(0);
    assertSame(member, ref.getCalculatedMember());

    // populating again adds no second reference
    panel.populateDataObject(modelDO);
    assertEquals(1, model.getCalculatedMemberRefs().size());
  }

  @Test
  public void removeLeavesTheCalculatedMembersRow()
  {
    Dimension dim = new AW().createDimension();
    PermanentCalculatedMember member = dim.createPermanentCalculatedMember();
    member.setName("TOTAL");
    Model model = new Model(dim);
    model.setName("M1");
    // The model starts with one reference, shown at row 2.
    model.createCalculatedMemberRef().setCalculatedMember(member);
    ModelPanel panel = new ModelPanel(null);
    panel.initialiseFieldsFast(new ModelDO(model));

    // Component 0 is the scroll pane holding the table, and component 1 of the button panel is the
    // button clicked. Row 1 is the Calculated Members heading, not the reference.
    JTable table = (JTable) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
    table.setRowSelectionInterval(1, 1);
    ((AbstractButton) ((JPanel) panel.getComponent(1)).getComponent(1)).doClick();

    // 0 model, 1 Calculated Members, 2 the reference
    assertEquals(3, panel.m_hmodel.getRowCount());
    // New still works after the click and adds one row.
    panel.onNewButton(model, 0);
    assertEquals(4, panel.m_hmodel.getRowCount());
  }
}
