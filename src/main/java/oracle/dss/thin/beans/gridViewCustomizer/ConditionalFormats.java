/*
 * Lists a grid's conditional data formats and sends both creating and editing to a single
 * DataFormatPage child dialog. The "bi_newDataFm" event creates a new conditional format, opens
 * the page in new mode and makes that format current. Other events go to the base class. Editing
 * opens the page only for formats in group 4.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

public class ConditionalFormats extends BaseFormats
{
  public ConditionalFormats()
  {
    setThinBeanName("cfs");

    dataDialog = new DataFormatPage();

    addFormatDialog(dataDialog);
  }

  public String getTitle()
  {
    String strTitle = super.getTitle();
    if (strTitle == null)
    {
      strTitle = getResourceString("fm_DataFormatsTitle");
    }
    return strTitle;
  }

  public UINode getContentUINode(RenderingContext arc)
  {
    if (m_UINode == null)
    {
      m_UINode = new ConditionalFormatsBean(this);
    }

    return m_UINode;
  }

  public int handleComponentEvent(QueryParameterProvider aProvider) throws ThinException
  {
    // The request must carry an "event" parameter, because equals is called on it.
    String param = aProvider.getQueryParameter("event");
    if (param.equals("bi_newDataFm"))
    {
      return handleNewDataFormatEvent(aProvider);
    }
    return super.handleComponentEvent(aProvider);
  }

  /**
   * Index -1 puts the page into new mode. The created format is made current after the dialog is
   * set, and the method reports 0.
   */
  protected int handleNewDataFormatEvent(QueryParameterProvider aProvider) throws ThinException
  {
    UIFormat uiFm = getFormatModel().createConditionalFormat();

    dataDialog.initEdit(getFormatList(), -1);

    setChildDialog(dataDialog);
    updateCurrentUIFormat(uiFm);

    return 0;
  }

  /**
   * Formats in any group other than 4 open no dialog.
   */
  protected void editFormatDialog(List pList, int pIndex, UIFormat pUIFm)
  {
    int group = pUIFm.getGroup();
    if (group == 4)
    {
      dataDialog.initEdit(pList, pIndex);
      setChildDialog(dataDialog);
    }
  }

  protected int getFormatFilter()
  {
    return 8;
  }

  public String getAlternateText()
  {
    return getResourceString("fm_NoDataFormat");
  }

  public String getSelectedBinding()
  {
    return "selectedData";
  }

  /**
   * Returns a resource key rather than the resolved text, unlike getAlternateText.
   */
  protected String getSummary()
  {
    return "fm_CellFormatsSummary";
  }

  protected UINode m_UINode = null;
  protected DataFormatPage dataDialog;
}
