/*
 * Exposes where the 3D viewer stands as three doubles held in the engine given to the constructor,
 * and carries them to and from XML. Each setter writes the engine and then marks its override
 * flag; no range check is made here. getStyleXML writes a coordinate under its NAMES entry when
 * forceAll is true or that flag is set, and setStyleXML reads whichever names are present back
 * through the setters.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Where the viewer of a 3D graph stands (the cube viewer X, Y and Z, 0 to 100 each), which the
 * engine's 3D charts read.
 */
public class ThreeDViewMatrix extends BaseGraphComponent
{
  protected static final int ATTR_VIEWERX = 0;
  protected static final int ATTR_VIEWERY = 1;
  protected static final int ATTR_VIEWERZ = 2;
  protected static final int ATTR_STYLE_MAXID = ATTR_VIEWERZ + 1;

  /**
   * NAMES is indexed by the ATTR_VIEWER constants, so its order must match them: index 1 is
   * viewerY.
   */
  private static final String[] NAMES = {"viewerX", "viewerY", "viewerZ"};

  public ThreeDViewMatrix(Graph graph, PFJ pfj)
  {
    super(graph);
    // Overwrites m_pfj after super, so every accessor here works on the engine passed in.
    m_pfj = pfj;
  }

  public double getViewerX()
  {
    return m_pfj.getCubeViewerX();
  }

  public void setViewerX(double viewer)
  {
    m_pfj.setCubeViewerX(viewer);
    setPropertyOverrideFlags(ATTR_VIEWERX);
  }

  public double getViewerY()
  {
    return m_pfj.getCubeViewerY();
  }

  public void setViewerY(double viewer)
  {
    m_pfj.setCubeViewerY(viewer);
    setPropertyOverrideFlags(ATTR_VIEWERY);
  }

  public double getViewerZ()
  {
    return m_pfj.getCubeViewerZ();
  }

  public void setViewerZ(double viewer)
  {
    m_pfj.setCubeViewerZ(viewer);
    setPropertyOverrideFlags(ATTR_VIEWERZ);
  }

  protected int getStylePropertyCount()
  {
    return ATTR_STYLE_MAXID;
  }

  protected boolean getStyleXML(boolean forceAll, ObjectNode node)
  {
    // The values are read in ATTR order, so values[i] pairs with NAMES[i] and with flag i.
    double[] values = {getViewerX(), getViewerY(), getViewerZ()};
    boolean written = false;
    for (int i = 0; i < NAMES.length; i++)
    {
      // The loop index serves as the attribute index, which holds because ATTR_VIEWERX to
      // ATTR_VIEWERZ are 0, 1 and 2.
      if (forceAll || isUserOverrideFlag(i))
      {
        node.addProperty(NAMES[i], values[i]);
        written = true;
      }
    }
    return written;
  }

  protected void setStyleXML(ObjectNode node)
  {
    PropertyNode property = node.getProperty(NAMES[ATTR_VIEWERX]);
    if (property != null)
      setViewerX(property.getValueAsDouble());
    property = node.getProperty(NAMES[ATTR_VIEWERY]);
    if (property != null)
      setViewerY(property.getValueAsDouble());
    property = node.getProperty(NAMES[ATTR_VIEWERZ]);
    if (property != null)
      setViewerZ(property.getValueAsDouble());
  }

  protected String getComponentName()
  {
    return Graph.NAME_THREEDVIEWMATRIX;
  }
}
