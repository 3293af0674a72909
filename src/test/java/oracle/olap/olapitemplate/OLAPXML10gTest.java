package oracle.olap.olapitemplate;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Dimension;
import oracle.AWXML.Measure;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.cubetemplate.CubeTemplateManager;
import oracle.olap.cubetemplate.TemplatePreprocessor;

import org.junit.Test;

/**
 * 10g measure templates: a measure and a calculated measure saved to template files are made from
 * them again, listed in their cube at once and read back after a restart with their labels.
 */
public class OLAPXML10gTest
{
  /** The 10g workspace TPL10 in a new session, as after a restart, made first when asked. */
  private static WorkspaceDO session(boolean make) throws Exception
  {
    // Each call opens a new connection, so objects already loaded do not carry over from one
    // session to the next.
    Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    if (make)
      AwUtils.executeDML(c, "aw create scott.tpl10");
    DatabaseDO db = new DatabaseDO(c);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("TPL10");
    ws.setOwner("SCOTT");
    // Marked not attached, as in a session that has just started.
    AwAttachmentManager.getInstance().setAttachmentMode(ws, ws.getQualifiedName(), AwAttachmentManager.NOT_ATTACHED);
    return ws;
  }

  /** The navigator's node of the cube's folder (0: Measures, 1: Calculated Measures). */
  private static BaseNode folder(WorkspaceDO ws, int index)
  {
    // Child 2 of the workspace node is taken as its Cubes folder, and the first cube in it as
    // SALES.
    BaseNode cubes = (BaseNode)new WorkspaceNode(ws, null, 0).getChildren().get(2);
    return (BaseNode)((BaseNode)cubes.getChildren().get(0)).getChildren().get(index);
  }

  private static String names(Cube cube)
  {
    // The Lists print as "[BUDGET, AMOUNT]": the measures first, then the calculated ones.
    return cube.getMeasures() + " " + cube.getDerivedMeasures();
  }

  @Test
  public void tenGMeasureTemplatesAreMadeAgain() throws Exception
  {
    // Must be set before the first session opens its connection.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:OLAPXML10gTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    WorkspaceDO ws = session(true);
    Dimension product = ws.getModelAW().createDimension();
    product.setName("PRODUCT");
    product.Create(ws.getAWConnection());
    Cube cube = ws.getModelAW().createCube();
    cube.setName("SALES");
    cube.createCubeDimRef().setDimension(product);
    for (String name : new String[] { "AMOUNT", "BUDGET" })
    {
      Measure measure = cube.createMeasure();
      measure.setName(name);
      measure.setDataType("DECIMAL");
    }
    DerivedMeasure ac = cube.createDerivedMeasure();
    ac.setName("AC");
    ac.setDataType("DECIMAL");
    ac.setExpressionText("SALES.AMOUNT.MEASURE * SALES.BUDGET.MEASURE");
    ac.setLongName("AMERICAN::Amount times budget");
    cube.Create(ws.getAWConnection());
    // The transaction is ended and the connection closed, so the next session starts from what was
    // saved.
    ws.endTransaction();
    ws.getConnection().close();

    // Save to Template of AMOUNT and AC, AMOUNT deleted, then made from its file
    ws = session(false);
    OLAPXML10g xml = new OLAPXML10g(ws.getDatabaseDO(), ws);
    MeasureDO amount = (MeasureDO)((BaseNode)folder(ws, 0).getChildren().get(0)).getDataObject();
    StringWriter amountFile = new StringWriter();
    StringWriter acFile = new StringWriter();
    xml.exportXml(amountFile, Collections.singletonList(amount), null, null);
    xml.exportXml(acFile, Collections.singletonList(((BaseNode)folder(ws, 1).getChildren().get(0)).getDataObject()), null, null);
    // AMOUNT is deleted before the import, so the import makes it again instead of meeting an
    // existing name.
    amount.delete(ws.getConnection());
    // The template's CUBE_NAME is bound to SALES.
    Map<String, String> bind = Collections.singletonMap("CUBE_NAME", "SALES");
    xml.importXml(new StringReader(amountFile.toString()), "SCOTT", false, bind, null);
    // The cube lists the new AMOUNT after BUDGET right away, without reloading.
    assertEquals("[BUDGET, AMOUNT] [AC]", names(amount.getOwnerCube()));
    ws.getConnection().close();

    // after a restart, from the cube's Calculated Measures, AC's file with AC renamed AD, as the
    // template manager reads it (its preprocessor writes the document again)
    ws = session(false);
    // The Calculated Measures folder is loaded before the import, so the cube is already read when
    // AD is made.
    folder(ws, 1);
    TemplatePreprocessor template = new TemplatePreprocessor(bind, null);
    // String.replace changes every "AC" in the exported text, not only the name.
    template.preprocessDocument(new StringReader(acFile.toString().replace("AC", "AD")));
    new CubeTemplateManager(null, null, null, null, null, new OLAPXML10g(ws.getDatabaseDO(), ws), null, ws.getConnection())
      .createTemplateOjects("SCOTT", false, template);
    assertEquals("[BUDGET, AMOUNT] [AC, AD]", names((Cube)ws.getModelAW().getCubes().get(0)));
    ws.getConnection().close();
    // A fresh session reads the cube again. Both calculated measures must be there, and AD's long
    // name comes back without its "AMERICAN::" prefix.
    Cube read = (Cube)session(false).getModelAW().getCubes().get(0);
    assertEquals("[BUDGET, AMOUNT] [AC, AD]", names(read));
    assertEquals("Amount times budget", ((DerivedMeasure)read.getDerivedMeasures().get(1)).getLongName());
  }
}
