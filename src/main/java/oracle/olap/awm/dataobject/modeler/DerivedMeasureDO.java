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
   * Makes a new derived measure in the cube; it is created in the workspace when the object is.
   */
  public void createDerivedMeasure(Cube cube)
  {
    setBaseObject(cube.createDerivedMeasure());
    setExists(false);
  }

  /**
   * Writes the definition of the derived measure, as model XML, to the file.
   */
  public void saveToXMLFile(String fileName) throws IOException
  {
    Writer writer = new FileWriter(fileName);
    try
    {
      writer.write(((DerivedMeasure) getBaseObject()).WriteToXML());
    }
    finally
    {
      writer.close();
    }
  }
}
