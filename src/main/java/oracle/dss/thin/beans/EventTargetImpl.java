package oracle.dss.thin.beans;

import java.util.Dictionary;
import java.util.Enumeration;

import oracle.cabo.share.url.URLEncoder;

/**
 * Implementation class for the EventTarget
 * Members can be individually null to be specified in context if needed
 * through the other constructor and setters
 * 
 */
public class EventTargetImpl implements ChildEventTarget
{
  
  /**
   * lead Constructor
   */   
  public EventTargetImpl()
  {
    super();
    // Every member starts null and is filled in later through the setters.
    init();
  }
  
  
  /**
   * Initializes the internal members
   */   
  protected void init()
  {
    m_target = null;
    m_childPath = null;
    m_destination = null;
    m_targetFrame = null;
    m_extraEventParams = null;
  }  
  
  /**
   * Copy Constructor
   * 
   * @param src  the source of the members for this object
   */    
  public EventTargetImpl( EventTarget src)
  {
    // References are copied, so the extra parameter dictionary is shared with the source.
    init();
    setDestination(src.getDestination());
    setExtraEventParameters(src.getExtraEventParameters());
    setTargetFrame(src.getTargetFrame());
    setThinBeanTarget(src.getThinBeanTarget());
    // A plain EventTarget has no child path, so the path stays null from init.
    if ( src instanceof ChildEventTarget)
    {
      setTargetChildPath(((ChildEventTarget)src).getTargetChildPath());      
    }    
  }  
  
  /**
   * Constructor using some object memebers
   *
   * @param theBeanTarget the view to fire to
   * @param params    extra ThinBeans name value pairs for a page to connect up to
   */    
  public EventTargetImpl( String theBeanTarget, Dictionary params)
  {
    init();
    setThinBeanTarget(theBeanTarget);
    setExtraEventParameters(params);
  }
  
  /**
   * Constructor using all object members
   *
   * @param theDestination where to fire to to the page
   * @param theFrameTarget optional frame target location for frame page setups
   * @param theBeanTarget the view to fire to
   * @param params  extra ThinBeans name value pairs for a page to connect up to
   */    
  public EventTargetImpl( String theDestination, String theFrameTarget, String theBeanTarget, Dictionary params)
  {
    init();
    setDestination(theDestination);
    setTargetFrame(theFrameTarget);
    setThinBeanTarget(theBeanTarget);
    setExtraEventParameters(params);
  }  
  
  /**
   * Sets the destination of the event
   *  
   * @param theDest  the destination to fire to
   */
  public void setDestination(String theDest)
  {
    m_destination = theDest;
  }
  
  /**
   * Get the destination of the event
   *  
   * @return the destination to fire to
   */
  public String getDestination()
  {
    return m_destination;
  }
  
  /**
   * Sets the target frame where the destination can resolve
   *
   * @param theFrame  the preferred target frame, or <code>null</code> if not needed
   */
  public void setTargetFrame(String theFrame)
  {
    m_targetFrame = theFrame;
  }  
  
  /**
   * Gets the target frame where the destination can resolve
   *
   * @return the prefered frame target, or <code>null</code> if not needed
   */
  public String getTargetFrame()
  {
    return m_targetFrame;
  }
  
  /**
   * Sets the view of destination the passed parameters can be used for
   *  
   * @param theTarget  the view to fire to
   */
  public void setThinBeanTarget(String theTarget)
  {
    m_target = theTarget;
  }
    
  /**
   * get the view of the destination
   *  
   * @return the view to fire to
   */  
  public String getThinBeanTarget()
  {
    return m_target;
  }  

  /**
   * Set the sub target of the view to be dispatched to (composites).
   * 
   * @param theTarget child to target a firing to
   */
  public void setTargetChildPath(String theTarget)
  {
    m_childPath = theTarget;
  }
  
  /**
   * get the sub target of the view to be dispatched to (composites).
   *  
   * @return the view to fire to
   */   public String getTargetChildPath()
  {
    return m_childPath;
  }
   
  /**
   * Set all of the controlling ThinBeans parameters to associate to the entire package
   *
   * @param theExtras  extra ThinBeans name value pairs for a page to connect up to
   */
  public void setExtraEventParameters(Dictionary theExtras)
  {
    m_extraEventParams = theExtras;
  }
  
  /**
   * Get all of the controlling ThinBeans parameters to associate to the entire package
   *
   * @return the extra event parameters, or <code>null</code>
   */
  public Dictionary getExtraEventParameters() 
  {
    return m_extraEventParams;
  } 
  
  /**
   * Static helper method to generate the URI of the destination of an event
   * target with the extra event parameters and the given arguments appended
   * as query parameters
   * 
   * @param encoder encoder used for the names of the additional arguments
   * @param param the <code>EventTarget</code> param
   * @param args additional arguments that may need to be used by the call.
   */
  public static String getHyperlinkURI(URLEncoder encoder,  EventTarget param, Dictionary args) 
  {
    // Destination "page.jsp" with extras {a=1} and args {b=2} gives "page.jsp?a=1&b=2"; the order
    // within each dictionary follows its key enumeration.
    String strArgs = new String("?");    
    boolean encoded = false;
    Dictionary extras = param.getExtraEventParameters();
    if ( extras != null )
    {
      Enumeration arg = extras.keys();
      while ( arg.hasMoreElements() )
      {
        // The first pair gets no separator, and every later pair, across both dictionaries, is
        // preceded by '&'.
        if ( encoded )
        {
          strArgs = strArgs+'&';
        }
        else
        {
          encoded = true;
        }
        // Keys and values must be Strings, or the casts throw ClassCastException; extra parameters
        // are appended without encoding.
        String key = (String)arg.nextElement();
        String val = (String)extras.get(key);        
        strArgs = strArgs+key+'='+ val;
      }
    } 
    
    if ( args != null )
    {
      Enumeration arg = args.keys();
      while ( arg.hasMoreElements() )
      {
        if ( encoded )
        {
          strArgs = strArgs+'&';
        }
        else
        {
          encoded = true;
        }
        
        String key = (String)arg.nextElement();
        String val = (String)args.get(key);
        // Only the argument names pass through the encoder; their values are appended as they are.
        strArgs = strArgs+encoder.encodeParameter(key)+'='+ val;
      }
    }
    // With no parameters at all, the destination is returned without a trailing "?".
    return strArgs.equals("?") ? param.getDestination() : param.getDestination()+strArgs;
  }
  
  protected String m_target;
  protected String m_childPath;
  protected String m_destination;
  protected String m_targetFrame;
  protected Dictionary m_extraEventParams;
  
}
