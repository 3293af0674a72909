package oracle.dss.thin.beans.dataView;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.ThinBeanDialog;

/**
 * A PrintOptions bean that encapsulates the functionality for 
 * getting/setting the printing options
 */
public class PrintOptions extends ThinBeanDialog
{
  /**
   * Constructor.
   *
   * Create an instance of a PrintOptions object with a default name.
   * The default name: "<bf>pt</bf>" can be changed by setting the
   * thinBeanName property on this object to the name used in the JSP page.
   */
  public PrintOptions()
  {
    // The field initializer has already run here, so the options start under the name "pt".
    setThinBeanName(m_defaultName);
  }
  
  
  /**
   * Set the BaseDataviewBean this Print Options bean
   * is associated with
   * @param view the base dataview bean
   */
  public void setView(ThinDataviewCommon view)
  {
    m_view = view;
    // The view's error handler is adopted only when none is set yet, so a handler already in
    // place, or one taken from an earlier view, is kept.
    if (m_view != null && m_errorHandler == null)
    {
      addErrorHandler(m_view.getErrorHandler());
    }
  }
  
  /**
   * Get the BaseDataviewBean this print options bean
   * is associated with
   * @return the base dataview bean
   */
  public ThinDataviewCommon getView()
  {
    return m_view;
  }


  /*
  ** The range to be printed
  ** @returns the print option selected as a String. The values can be 
  ** curPage or fullView or curBlock
  */
  public String getPrintRange()
  {
    return m_pageRange;
  }
  /*
  ** The range to be printed
  ** @param range the print range
  ** Acceptable values are the keys specified in the jsp file for
  ** the list needed to be rendered in the property editor 
  */
  public void setPrintRange(String range)
  {
     // Accepted values are the keys of the range list in the JSP; "curPage" is the default.
     m_pageRange = range;
  }


  /*
  ** The hPos of the block to be printed. 
  **  @returns a Vector that contains the hPos for the selected
  ** block to be printed
  */
  public Vector getPrintHPos()
  {
    return m_printHPos;
  }
  /*
  ** The hPos of the block to be printed
  ** @param hPos the hPos valued to be set/input to the block
  ** The hPos is a vector containing index value for the block to be printed
  */
  public void setPrintHPos(Vector hPos)
  {
    // Null until set. The Vector itself is kept, so later changes made by the caller show here.
    m_printHPos = hPos;
  }

  /*
  ** The paper size that is selected
  **  @returns the print paper size
  ** Can have values like 0 for Letter,1 for Legal, 2 for A4, etc
  */
  public String getPrintPaperSize()
  {
    return m_paperSize;
  }
  /*
  ** The paper size to be selected
  ** @param size the paper size
  **
  */
  public void setPrintPaperSize(String size)
  {
     // Expected to be one of the PRINT_PAPER_SIZE_* strings; "0" (letter) is the default.
     m_paperSize = size;
  }

  /*
  ** The orientation of the print
  ** @returns the print orientation
  */
  public String getPrintPaperOrientation()
  {
    return m_orientation;
  }
  /*
  ** The Orientation of the paper to be selected
  ** @param orientation the print paper orientation
  **
  */
  public void setPrintPaperOrientation(String orientation)
  {
     // Expected to be one of the PRINT_PAPER_ORIENTATION_* strings; "0" (portrait) is the default.
     m_orientation = orientation;
  }

  /*
  ** The rows of data that will be printed per block
  ** @param rows rows of data that will be printed per block
  **  */
  public void setPrintRowBlockSize(int rows)
  {
     m_rowBlockSize = rows;
    // Setting any value, even 0, marks the row block size as used; only
    // setPrintRowBlockSizeUsed(false) clears the mark.
    setPrintRowBlockSizeUsed(true);
  }
  /*
  ** The Row block size for the print
  ** @returns the print row block size selected
  **/
  public int getPrintRowBlockSize()
  {
    return m_rowBlockSize;
  }

  /*
  ** The columns of data that will be printed per block
  ** @param columns columns of data that will be printed per block
  **  */
  public void setPrintColumnBlockSize(int columns)
  {
    m_colBlockSize = columns;
    // Setting any value, even 0, marks the column block size as used; only
    // setPrintColumnBlockSizeUsed(false) clears the mark.
    setPrintColumnBlockSizeUsed(true);
  }
  /*
  ** The Column block size for the print
  ** @returns the print column block size selected
  **/
  public int getPrintColumnBlockSize()
  {
    return m_colBlockSize;
  }

  /**
   * Lets the used mark be cleared without changing the stored size.
   */
  public void setPrintRowBlockSizeUsed(boolean value)
  {
    m_bRowSizeUsed = value;
  }
  public boolean isPrintRowBlockSizeUsed()
  {
    return m_bRowSizeUsed;
  }
  public void setPrintColumnBlockSizeUsed(boolean value)
  {
    m_bColSizeUsed = value;
  }
  public boolean isPrintColumnBlockSizeUsed()
  {
    return m_bColSizeUsed;
  }


  public String[] getPageButtonEvents()
  {
     // The label and description methods below must cover both events; any other name, or null,
     // gives null.
     return new String[] {"bi_cancel", "bi_initPFV"};
  }
  
  public String getPageButtonEventLabel(String event)
  {
    if (event == null)
      return null;

    if (event.equals("bi_cancel"))
      return getResourceString("cancel");
    else if (event.equals("bi_initPFV"))
      return getResourceString("apply");
    else
      return null;
  }
 
  public String getPageButtonEventShortDesc(String event)
  {
    if (event == null)
      return null;

    if (event.equals("bi_cancel"))
      return getResourceString("cancelDesc");
    else if (event.equals("bi_initPFV"))
      return getResourceString("applyDesc");
    else
      return null;
  }
   
  /**
  * boolean to track if the PageLayout is already rendered
  * @param value boolean value
  */
  public void setPageLayoutRendered(boolean value)
  {
    // Defaults to true until a caller clears it.
    m_pageLayoutRendered = value;
  }

  /**
  * @return boolean value
  */
  public boolean isPageLayoutRendered()
  {
    return m_pageLayoutRendered;
  }
  /**
   * Get the title for the component, if required.
   * @param context - web application rendering context
  */
  public String getComponentPageTitle(RenderingContext context)
  {
    return getResourceString("printOptions");
  }

  /**
  * Used by JSP to write the associated message
  * @return the intro message read from the resource bundle
  */
  protected String getPageStatusText()
  {
    return getResourceString("printIntro");
  }

  /*
   ** Data fields for bean
   */
  protected String m_defaultName  = "pt";

  /**
   * A back link to the parent dataview bean
   */
  protected ThinDataviewCommon m_view = null;


  /*
   ** The range that needs to be printed
   ** can have values like curPage or fullView or curBlock ...
   ** this value is retrieved/used from the JSP page
   */
  protected String m_pageRange = "curPage";

  /*
   ** The hPos[] of the block to be printed
   **
   */
  protected Vector m_printHPos = null;

  /*
   ** The paper size of the print
   ** Can have values like 0 for Letter,1 for Legal, 2 for A4, etc
   */
  protected String m_paperSize = PRINT_PAPER_SIZE_LETTER;

  /*
   ** The Orientation of the paper to be selected
   **
   */
  protected String m_orientation = PRINT_PAPER_ORIENTATION_PORTRAIT;

  /*
  ** The rows of data that will be printed per block
  */
  protected int m_rowBlockSize = 0;


   /*
   ** The columns of data that will be printed per block
   */
  protected int m_colBlockSize = 0;

  /*
   ** this is tracking that the rowBlockSize has been set/modified
   */
  protected boolean m_bRowSizeUsed = false;

  /*
   ** this is tracking that the columnBlockSize has been set/modified
   */
  protected boolean m_bColSizeUsed = false;

  // whether to render the page layout
  protected boolean m_pageLayoutRendered = true;

  // these are the values used to set the paper size
   public final static String PRINT_PAPER_SIZE_LETTER = "0";
   /**
    * Sizes are carried as strings, so callers pass these constants rather than ints.
    */
   public final static String PRINT_PAPER_SIZE_LEGAL = "1";
   public final static String PRINT_PAPER_SIZE_A4 = "2";
   public final static String PRINT_PAPER_SIZE_FOLIO = "3";

  // these are used to set the paper orientation
   public final static String PRINT_PAPER_ORIENTATION_PORTRAIT = "0";
   /**
    * Orientations are carried as strings, like the paper sizes.
    */
   public final static String PRINT_PAPER_ORIENTATION_LANDSCAPE = "1";
}
