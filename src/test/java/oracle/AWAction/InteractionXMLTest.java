package oracle.AWAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.AWHandlerBase;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.xml.parser.v2.SAXParser;

import org.junit.Test;

/**
 * The XML that an interaction carries: an action on a workspace is written as XML and read back
 * into the same actions, as Interaction.Execute reads it before running them on the connection.
 */
public class InteractionXMLTest
{
  @Test
  public void actionXMLIsReadBackIntoTheSameActions() throws Exception
  {
    AW aw = new AW();
    aw.setName("SALES");
    aw.setId("SALES.AW");
    Dimension time = aw.createDimension();
    time.setName("TIME");
    time.setId("SALES.TIME.DIMENSION");
    Create create = (Create)new Interaction().createAction("Create");
    create.setActiveObject(aw);
    String xml = create.WriteToXML();
    assertTrue(xml, xml.contains("<Dimension  Name=\"TIME\""));

    AWHandlerBase handler = new AWHandlerBase();
    SAXParser parser = new SAXParser();
    parser.setValidationMode(0);
    parser.setContentHandler(handler);
    parser.setEntityResolver(handler);
    parser.setDTDHandler(handler);
    parser.setErrorHandler(handler);
    parser.parse(new StringReader(xml));
    handler.ProcessUnResolvedRefs();
    Vector actions = handler.getParsedActions();

    assertEquals(1, actions.size());
    assertEquals(xml, ((Create)actions.get(0)).WriteToXML());
  }

  /** A double quote in a description is escaped, so the XML reads back with the same text. */
  @Test
  public void quoteInADescriptionReadsBack() throws Exception
  {
    AW aw = new AW();
    aw.setName("SALES");
    aw.setId("SALES.AW");
    Dimension time = aw.createDimension();
    time.setName("TIME");
    time.setId("SALES.TIME.DIMENSION");
    time.setLongName("Time \"fiscal\"");
    Create create = (Create)new Interaction().createAction("Create");
    create.setActiveObject(aw);

    Create read = (Create)parse(create.WriteToXML()).get(0);
    assertEquals("Time \"fiscal\"", ((AW)read.getActiveObject()).findDimension("TIME").getLongName());
  }

  /** The buffered XML, as the workspace read on the server writes it, is the same as the string XML. */
  @Test
  public void bufferedXMLIsTheStringXML()
  {
    AW aw = new AW();
    aw.setName("SALES");
    Dimension time = aw.createDimension();
    time.setName("TIME");
    time.createLevel().setName("MONTH");
    Cube units = aw.createCube();
    units.setName("UNITS");
    units.createCubeDimRef().setDimension(time);
    Create create = (Create)new Interaction().createAction("Create");
    create.setActiveObject(aw);

    StringBuffer buffer = new StringBuffer();
    create.WriteToXML(buffer);
    assertEquals(create.WriteToXML(), buffer.toString());
  }

  private static Vector parse(String xml) throws Exception
  {
    AWHandlerBase handler = new AWHandlerBase();
    SAXParser parser = new SAXParser();
    parser.setValidationMode(0);
    parser.setContentHandler(handler);
    parser.setEntityResolver(handler);
    parser.setDTDHandler(handler);
    parser.setErrorHandler(handler);
    parser.parse(new StringReader(xml));
    handler.ProcessUnResolvedRefs();
    return handler.getParsedActions();
  }

  @Test
  public void malformedInteractionFails()
  {
    assertEquals("Fail", Interaction.ExecuteTest("<Create Id=\"Action1\"><ActiveObject>", null));
  }
}
