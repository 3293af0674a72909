/*
 * Runs Create Attribute against an in-memory 10g workspace. PRODUCT is created, and a new
 * attribute is taken from a node under the dimension folder. The General panel's text fields are
 * then typed into by hand, and only afterwards is the Translations panel initialised from the
 * attribute. The test checks that the translation table shows a typed label and lets the long
 * label be changed there. It also checks that populating General and then Translations gives an
 * attribute that reads back with its name and both labels.
 */
package oracle.olap.awm.dataobject.dialog.modelview.modeler;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import oracle.AWXML.Attribute;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.modelview.attribute.AttributePropertyViewer;
import oracle.olap.awm.dataobject.modeler.AttributeDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.util.AwUtils;

import org.junit.Test;

public class LangPanelTest
{
  private static WorkspaceDO workspace(DatabaseDO db)
  {
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    return workspace;
  }

  /**
   * Create Attribute (10g): the Translations tab opened after the General tab's labels were typed
   * shows them in the default language's row and does not empty them; a long label typed in that
   * row is kept. Both are made and read back from the workspace.
   */
  @Test
  public void translationsTabShowsAndKeepsTheGeneralTabsLabels() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections, so the final
    // read sees the created objects.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:LangPanelTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    AwUtils.executeDML(connection, "aw create scott.sales10");
    DimensionDO product = (DimensionDO)new ModelerDimensionFolderNode(workspace(db)).getNewDataObject(null);
    product.setName("PRODUCT");
    product.create(connection);
    // The path is positional: child 0 of the folder is PRODUCT, the only dimension created, and
    // its child at index 2 is the node that makes the new AttributeDO.
    BaseNode attributes = (BaseNode)((BaseNode)new ModelerDimensionFolderNode(workspace(db)).getChildren().get(0)).getChildren().get(2);
    AttributeDO pname = (AttributeDO)attributes.getNewDataObject(AttributeDO.class.getName());

    AttributePropertyViewer viewer = new AttributePropertyViewer(PropertyViewer.CREATE);
    GeneralPanel general = viewer.getGeneralPanel();
    general.forcePanelAsInitialized();
    general.m_nameTextField.setText("PNAME");
    general.m_shortNameTextField.setText("Prod name");
    general.m_longNameTextField.setText("Prod name");
    LangPanel translations = viewer.getLanguagePanel();
    translations.initialiseFieldsFast(pname);
    JTable table = (JTable)((JScrollPane)translations.getComponent(0)).getViewport().getView();
    // Row 0 holds a General label here. Column 1, edited next, is what ends up as the long name
    // read back.
    assertEquals("Prod name", table.getValueAt(0, 2));
    table.setValueAt("Product name", 0, 1);
    // General is populated before Translations, so the long label typed in the translation row
    // replaces the one typed on General.
    general.populateDataObject(pname);
    translations.populateDataObject(pname);
    pname.create(connection);

    // A new descriptor rereads the model, so the names come from the workspace and not from pname.
    Dimension read = (Dimension)workspace(db).getModelAW().getDimensions().get(0);
    Attribute back = (Attribute)read.getAttributes().get(0);
    assertEquals("PNAME Prod name Product name", back.getName() + " " + back.getShortName() + " " + back.getLongName());
  }
}
