package oracle.olap.awm.dataobject.modeler;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;

/**
 * A calculated (derived) measure of a cube in the model.
 */
public class DerivedMeasureDO extends MeasureDO
{
  public DerivedMeasureDO()
  {
  }

  public DerivedMeasureDO(BaseObject derivedMeasure)
  {
    super(derivedMeasure);
  }

  /**
   * Adds to the cube the derived measure a model XML file defines, as saveToXMLFile writes it, and
   * creates it in the workspace unless the model is kept in a file; null when the file defines no
   * derived measure.
   */
  public static DerivedMeasureDO createFromFile(CubeDO cubeDO, String fileName) throws Exception
  {
    DerivedMeasure measure =
      (DerivedMeasure) readObjectFromFile(cubeDO.getWorkspaceDO(), fileName, DerivedMeasure.class);
    if (measure == null)
      return null;
    // The measure joins the cube's model before its data object is made, so createModelObject
    // finds it there.
    cubeDO.getModelObject().addDerivedMeasure(measure);
    DerivedMeasureDO measureDO = new DerivedMeasureDO(measure);
    measureDO.setWorkspaceDO(cubeDO.getWorkspaceDO());
    measureDO.createModelObject();
    measureDO.setExists(true);
    return measureDO;
  }

  /**
   * Makes a new derived measure of the cube, not yet in it: the calculation builder adds the one
   * it makes.
   */
  public void createDerivedMeasure(Cube cube)
  {
    setBaseObject(new DerivedMeasure(cube));
    setExists(false);
  }

  /**
   * Writes the definition of the derived measure, as model XML, to the file.
   */
  public void saveToXMLFile(String fileName) throws IOException
  {
    // FileWriter truncates an existing file and writes in the platform's default charset.
    Writer writer = new FileWriter(fileName);
    try
    {
      writer.write(((DerivedMeasure) getBaseObject()).WriteToXML());
    }
    finally
    {
      // Closed in finally so the file is released even when the write throws.
      writer.close();
    }
  }
}
