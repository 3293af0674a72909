package oracle.dss.gantt;

import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.laf.LookAndFeel;

/**
 * A GanttImage bean displays static image for a gantt chart
 * image file URI and generation and parameters are specified by attributes
 * of this bean.
 */
public class GanttImageBean extends BaseGanttBean
{
  
  /**
   * Constructor.
   */
  public GanttImageBean() 
  {
    // GANTTIMAGE_NAME is mapped to GanttImageRenderer by both UI extensions.
    super(GANTT_NAMESPACE, GANTTIMAGE_NAME);
  }
  
  /**
   * Get the UIExtension for gantt image
   */
  public static UIExtension getUIExtension() 
  {
    return new GanttImageUIExtension();
  }

  /**
   * Sets the list of lines objects for which Gantt Chart image will be
   * generated.
   * @param data The data list.
   */
  public void setData(DataObjectList data) 
  {
    setAttributeValue(LINES_ATTR, data);
  }

  /**
   * Returns the list of lines objects for which Gantt Chart image will be
   * generated.
   */
  public DataObjectList getData() 
  {
    // Casts the value stored under LINES_ATTR back to DataObjectList.
    return (DataObjectList)getAttributeValue(LINES_ATTR);
  }
  
    /**
   * A UI extension to register renderers.
   */
  private static class GanttImageUIExtension implements UIExtension 
  {
    private static final String GANTTIMAGE_RENDERER =
      "oracle.dss.gantt.laf.GanttImageRenderer";

    public void registerSelf(ParserManager pm) 
    {
    }

    /**
     * Registers only on the default renderer manager. The email and printable managers get the
     * image renderer only through GanttUIExtension.
     */
    public void registerSelf(LookAndFeel laf) 
    {
      // Create a gantt image renderer factory and register it
      RendererManager rm = laf.getRendererManager();
      // An existing factory for the namespace is kept as is. If this runs first, the factory holds
      // only ganttimage, and GanttUIExtension then skips the default manager.
      if (rm.getFactory(GANTT_NAMESPACE) == null) 
      {
        RendererFactoryImpl gifact = new RendererFactoryImpl();
        gifact.registerRenderer(GANTTIMAGE_NAME, GANTTIMAGE_RENDERER);
        rm.registerFactory(GANTT_NAMESPACE, gifact);
      }
    }
  }
}
