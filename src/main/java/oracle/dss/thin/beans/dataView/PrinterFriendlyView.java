package oracle.dss.thin.beans.dataView;

import java.util.Vector;

import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.InitEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * Thin bean that reads print options for the printer friendly view from request parameters whose
 * keys end with the event origin's UI name.
 */
public class PrinterFriendlyView extends PrintOptions
{

  /**
   * Creates a printer friendly view with the default thin bean name.
   */
  public PrinterFriendlyView()
  {
    setThinBeanName(m_defaultName);
  }


  /**
   * Handles bi_initPFV events, taking care of storing incoming parameter data in the PrinterFriendlyView's
   * internal state by calling {@link #handleInitEvent}. Note that in general there is no need to override this method.
   * @param p The parameter provider that contains user input values or event parameters.
   * @return An int value that reports a "pass" (0) or "fail" (1) result.
   */
  public int handleComponentEvent(QueryParameterProvider p) throws ThinException
  {
    String event = p.getQueryParameter("event");
    // Any other event, including a missing one, returns fail (1) and leaves the stored options
    // unchanged.
    return ((event == null || !event.equals("bi_initPFV")) ? 1 : handleInitEvent(p));
  }


  protected int handleInitEvent(QueryParameterProvider p) throws ThinException
  {
    String uiName = BaseThinBeanUI.getEventOrigin(p);
    // With no event origin the bean's own name is used, so with the default name the range key
    // becomes "bi_prpft".
    if (uiName == null || uiName.length() == 0)
      uiName = getThinBeanName();
    String printRange = p.getQueryParameter("bi_pr" + uiName);
    String paperSize = p.getQueryParameter("bi_pps" + uiName);
    String orientation = p.getQueryParameter("bi_ppo" + uiName);

    // These are set even when the parameter is absent, so a missing value is stored as null.
    setPrintRange(printRange);
    setPrintPaperSize(paperSize);
    setPrintPaperOrientation(orientation);

    String cbSize = p.getQueryParameter("bi_pcb" + uiName);
    String rbSize = p.getQueryParameter("bi_prb" + uiName);
    // Block sizes change only when the parameter is present; an unparsable number is logged and
    // the previous size is kept.
    if (cbSize != null)
    {
      try
      {
        setPrintColumnBlockSize(Integer.parseInt(cbSize));
      }
      catch (NumberFormatException nfe)
      {
        getErrorHandler().log("Invalid Number Format", this.getClass().getName(), "handleInitEvent");
      }
    }
    if (rbSize != null)
    {
      try
      {
        setPrintRowBlockSize(Integer.parseInt(rbSize));
      }
      catch (NumberFormatException nfe)
      {
        getErrorHandler().log("Invalid Number Format", this.getClass().getName(), "handleInitEvent");
      }
    }

    // only if the range is select page, the page hpos info is read
    Vector hpos = null;
    // Page positions are read only for the "selPage" range and only when a view with a model
    // exists; otherwise the stored hpos is not touched.
    if (printRange != null && printRange.equals("selPage") && m_view != null && m_view.getModel() != null)
    {
      DataAccess da = m_view.getModel().getDataAccess();
      if (da != null)
      {
        try
        {
          // layer count of edge 2 (the page edge)
          int nLayerCount = da.getLayerCount(2);
          // One position slot per layer of the page edge, filled by buildHPosData.
          int[] posVal = new int[nLayerCount];
          hpos = new Vector();
          buildHPosData(p, uiName, hpos, nLayerCount, 0, posVal);
          setPrintHPos(hpos);
        }
        catch (DataException de)
        {
          // A DataException from the data access is rethrown as ThinException "19452", which ends
          // the event with no init event fired.
          ThinException xe = new ThinException("19452", getResourceString("19452"), de);
          throw (xe);
        }
      }

    }
    // Fired only after every option has been stored, so listeners see the new values.
    InitEvent event = new InitEvent(this, p);
    fireInitEvent(event);
    return (0);
  }

  /**
   * Main callback that allows developers to render a view.
   * The form that wraps this printer friendly view is built in accordance to this callback.
   * @param callback The PrinterFriendlyViewCallback.
   */
  public void setPrinterFriendlyViewCallback(PrinterFriendlyViewCallback callback)
  {
    m_callback = callback;
  }
  /**
   * Retrieves the value of the PrinterFriendlyViewCallback
   * which is used to get the actual view.
   * @return The PrinterFriendlyViewCallback callback.
   */
  public PrinterFriendlyViewCallback getPrinterFriendlyViewCallback()

  {
    return m_callback;
  }

  /**
   * Set the optional hMargins for the form that wraps the rendered content of the view.
   *
   * @param hMargins The total horizontal margins
   * ( left and right ) of the page.
   */
  public void setTotalHorizonalMargins(int hMargins)
  {
    m_horizontalMargins = hMargins;
  }

  /**
   * The optional hMargins for the form that wraps the rendered content of the view.
   *
   * @return The total horizontal margins
   * ( left and right ) of the page.
   */
  public int getTotalHorizontalMargins()
  {
    return (m_horizontalMargins);
  }

  /**
   * Set the optional vMargins for the form that wraps the rendered content of the view.
   *
   * @param vMargins The total vertical margins
   * ( top and bottom ) of the page.
   */
  public void setTotalVerticalMargins(int vMargins)
  {
    m_verticalMargins = vMargins;
  }

  /**
   * The optional vMargins for the form that wraps the rendered content of the view.
   *
   * @return The total vertical margins
   * ( top and bottom ) of the page.
   */
  public int getTotalVerticalMargins()
  {
    return (m_verticalMargins);
  }

  protected String m_defaultName  = "pft";
  protected PrinterFriendlyViewCallback m_callback;
  /**
   * Both margins stay -1 until a caller sets them.
   */
  protected int m_horizontalMargins = -1;
  protected int m_verticalMargins = -1;
}
