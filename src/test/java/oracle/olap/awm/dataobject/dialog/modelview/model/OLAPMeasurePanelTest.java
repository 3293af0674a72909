package oracle.olap.awm.dataobject.dialog.modelview.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import oracle.AWXML.AW;
import oracle.AWXML.Dimension;
import oracle.AWXML.OlapMeasure;
import oracle.AWXML.OlapMeasureInput;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import org.junit.Test;

/**
 * The inputs tab of an OLAP measure: an edit to an input the measure already has is written to
 * that input, and the input is not added a second time.
 */
public class OLAPMeasurePanelTest
{
  @Test
  public void editOfAnExistingInputIsSaved()
  {
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    Dimension time = aw.createDimension();
    time.setName("TIME");
    // Both dimensions live in the same AW, which the workspace is given. The typed name TIME
    // resolves to that AW's dimension object, as assertSame shows.
    OlapMeasure measure = new OlapMeasure(aw);
    measure.setName("M1");
    OlapMeasureInput input = measure.createOlapMeasureInput();
    input.setReferencedObj(product);
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setModelAW(aw);
    ModelDO measureDO = new ModelDO(measure);
    measureDO.setWorkspaceDO(workspace);

    OLAPMeasurePanel panel = new OLAPMeasurePanel(null);
    panel.initialiseFieldsFast(measureDO);
    // 0 measure, 1 Arguments, 2 the input, 3 KeyWord, 4 ScalarValue, 5 ReferencedObject
    assertEquals("PRODUCT", panel.m_hmodel.getExpandedData(1, 5));
    // Only the name is typed. Populating updates the existing input rather than adding another
    // one.
    panel.m_hmodel.setExpandedData(1, 5, "TIME");
    panel.populateDataObject(measureDO);

    assertSame(time, input.getReferencedObj());
    assertEquals(1, measure.getOlapMeasureInputs().size());
  }
}
