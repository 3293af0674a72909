/*
 * Saves a derived measure to a temporary XML file through DerivedMeasureDO and reads it back
 * through createFromFile, on a cube of an in-memory workspace built by newCube. One test checks
 * that the measure read back writes the same XML and is the one its cube now holds. The other
 * reads that same file as a cube and expects nothing to be added.
 */
package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

import org.junit.Test;

/**
 * A model object saved to an XML file, as the navigator's save action writes it, and read back
 * from the file into a workspace whose model is kept in a file.
 */
public class ModelXMLFileTest
{
  @Test
  public void derivedMeasureSavedToAFileIsReadBackIntoItsCube() throws Exception
  {
    CubeDO cubeDO = newCube();
    DerivedMeasure measure = cubeDO.getModelObject().createDerivedMeasure();
    measure.setName("DOUBLE_UNITS");
    measure.setExpressionText("UNITS * 2");
    // Taken before the save so the read-back object can be compared with it.
    String saved = measure.WriteToXML();
    File file = File.createTempFile("derived", ".xml");
    file.deleteOnExit();
    new DerivedMeasureDO(measure).saveToXMLFile(file.getPath());
    // Removed so the later findDerivedMeasure can only succeed if createFromFile adds the read
    // measure to the cube.
    cubeDO.getModelObject().removeDerivedMeasure(measure);

    DerivedMeasureDO read = DerivedMeasureDO.createFromFile(cubeDO, file.getPath());

    assertEquals(saved, read.getBaseObject().WriteToXML());
    assertSame(read.getBaseObject(), cubeDO.getModelObject().findDerivedMeasure("DOUBLE_UNITS"));
    assertTrue(read.exists());
  }

  @Test
  public void fileOfAnotherKindOfObjectGivesNoCube() throws Exception
  {
    CubeDO cubeDO = newCube();
    DerivedMeasure measure = cubeDO.getModelObject().createDerivedMeasure();
    measure.setName("DOUBLE_UNITS");
    File file = File.createTempFile("derived", ".xml");
    file.deleteOnExit();
    new DerivedMeasureDO(measure).saveToXMLFile(file.getPath());
    int cubes = cubeDO.getWorkspaceDO().getModelAW().getCubes().size();

    assertNull(CubeDO.createFromFile(cubeDO.getWorkspaceDO(), file.getPath()));
    assertEquals(cubes, cubeDO.getWorkspaceDO().getModelAW().getCubes().size());
  }

  /**
   * The workspace has no database object and is marked not persistent; the cube gets it through
   * setWorkspaceDO.
   */
  private static CubeDO newCube()
  {
    AW aw = new AW();
    aw.setName("SALES");
    WorkspaceDO workspaceDO = new WorkspaceDO(null, aw);
    workspaceDO.setIsPersistent(false);
    Cube cube = aw.createCube();
    cube.setName("UNITS_CUBE");
    CubeDO cubeDO = new CubeDO(cube);
    cubeDO.setWorkspaceDO(workspaceDO);
    return cubeDO;
  }
}
