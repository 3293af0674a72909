/*
 * Builds a navigator tree from the calcmodelcube.xml plugin over an in-memory H2 database that
 * holds two catalog tables. It then walks down to a model's leaf and checks which editor class and
 * parameters that leaf carries.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.PluginNode;

import org.junit.Test;

public class AWMEmbeddedModelEditorTest
{
  /**
   * A model under a cube's Calculation Models opens in the model editor, which is handed the model's name; the
   * question to commit its changes names its type.
   */
  @Test
  public void aModelNodeOpensTheModelEditorOnItsModel() throws Exception
  {
    // An unnamed in-memory H2 database exists only while a connection to it is open, and this
    // connection stays open for the whole test.
    Connection conn = DriverManager.getConnection("jdbc:h2:mem:calcmodeltest");
    // One row puts PRODUCT on SALES_CUBE and one row puts M1 on PRODUCT, so the tree is expected
    // to hold a single dimension with a single model, and the get(0) calls below pick those.
    conn.createStatement().execute(
      "CREATE TABLE all_cube_dimensionality (owner VARCHAR(30), cube_name VARCHAR(30), dimension_name VARCHAR(30), order_num INT);" +
      "INSERT INTO all_cube_dimensionality VALUES ('SCOTT', 'SALES_CUBE', 'PRODUCT', 0);" +
      "CREATE TABLE all_cube_dim_models (owner VARCHAR(30), dimension_name VARCHAR(30), model_name VARCHAR(30));" +
      "INSERT INTO all_cube_dim_models VALUES ('SCOTT', 'PRODUCT', 'M1')");
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    database.setConnection(conn);
    // owner and cube_name carry the same values as the rows inserted above.
    Map params = new HashMap();
    params.put("owner", "SCOTT");
    params.put("schema", "SCOTT");
    params.put("cube_name", "SALES_CUBE");
    // The path goes from the plugin root's first child (the Calculation Models folder), to
    // PRODUCT, to M1's leaf data object.
    BaseNode models = (BaseNode)new PluginNode(database, "calcmodelcube.xml", params).getChildren().get(0);
    BaseNode product = (BaseNode)models.getChildren().get(0);
    LeafDO model = (LeafDO)((BaseNode)product.getChildren().get(0)).getDataObject();
    assertEquals(AWMEmbeddedModelEditor.class.getName(), model.getViewClass());
    assertEquals("M1", model.getParamMap().get("calculation_model_folder"));
    assertEquals("PRODUCT", model.getParamMap().get("dimension_name"));
    assertEquals("Model", DataObjectUtils.getObjectTypeDisplayName(model));
  }
}
