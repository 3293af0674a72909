package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * <P/>
   HeaderFormats allows the user to modify the format of the header
 * of the GridViewBean at run-time
 * <p/>
 */

public class HeaderFormats extends BaseFormats
{
  /**
   * The single header format dialog built here is reused for both new and existing entries.
   */
  public HeaderFormats()
  {
    setThinBeanName("hfs");

    /* create the format dialog */
    headerDialog = new HeaderFormatPage();
    addFormatDialog(headerDialog);

    /* do not show this in the context of it's own. it will confuse the user
       to see the UI element only to reenter to the same page. */
    setHeaderHidden(true);
  }

  /**
     Get the title to be displayed.
  */
  public String getTitle()
  {
    // A title set on the base class wins; the resource string is only the fallback.
    return super.getTitle() == null
      ? getResourceString("fm_HeaderFormatsTitle")
      : super.getTitle();
  }

  /**
   * ************************* Content Node Methods *******************************
   **/

  public UINode getContentUINode(RenderingContext rcontext)
  {
    // Built once and cached; later calls return the same bean whatever rcontext is passed.
    if (m_UINode == null)
    {
      m_UINode = new HeaderFormatsBean(this);
    }

    return m_UINode;
  }

  /**
   * Handles component events posted from the client
   */

  public int handleComponentEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    String eventName = qpp.getQueryParameter("event");

    // The event parameter must be present, since a null name throws NullPointerException here.
    if (eventName.equals("bi_newHeaderFm"))
    {
      return handleNewHeaderFormatEvent(qpp);
    }

    else if (eventName.equals("bi_editHeaderFm"))
    {
      // do nothing
    }

    else if (eventName.equals("bi_showHeader"))
    {
      // toggle the hidden state.
      setHeaderHidden(!isHeaderHidden());
      // Returns without calling the base class, so the base never sees this event.
      return 0;
    }

    // bi_editHeaderFm also reaches this call, because its branch does nothing.
    return super.handleComponentEvent(qpp);
  }

  protected int handleNewHeaderFormatEvent(QueryParameterProvider qpp)
    throws ThinException
  {
    UIFormat newFormat = getFormatModel().createHeaderExceptionFormat();

    // start editing a new entry (index -1) and show the header format dialog
    headerDialog.initEdit(getFormatList(),-1);
    setChildDialog(headerDialog);
    // The current UI format is set only after the dialog is initialised and made the child dialog.
    updateCurrentUIFormat(newFormat);
    
    return 0;
  }

  protected int getFormatFilter()
  {
    return 2;
  }

  protected void editFormatDialog(List formatList,
				  int index,
				  UIFormat formatObject)
  {
    // Positions the shared header dialog on the given entry of the list.
    headerDialog.initEdit(formatList,index);
    setChildDialog(headerDialog);
  }

  public String getSelectedBinding()
  {
    return "selectedHeader";
  }

  public String getAlternateText()
  {
    return getResourceString("fm_NoHeaderFormat");
  }

  protected String getSummary()
  {
    // Returns the resource key itself, unlike getAlternateText, which resolves its key.
    return "fm_HeaderFormatsSummary";
  }

  protected UINode m_UINode = null;
  protected HeaderFormatPage headerDialog;
}
