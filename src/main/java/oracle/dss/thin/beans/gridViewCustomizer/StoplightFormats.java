package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;

/**
 * 
 * Provides the user interface for the list of stoplight formats.
 * 
 */
public class StoplightFormats extends BaseFormats
{
  public StoplightFormats()
  {
    setThinBeanName("sfs");
    // HideData adds itself as a child in its constructor.
    m_hideDataObj = new HideData(this);
    stoplightDialog = new StoplightFormatPage();
    addFormatDialog(stoplightDialog);
  }
  
  
  public String getTitle()
  {
    String result = super.getTitle();
    if (result == null)
    {
      result = getResourceString("fm_StoplightFormatsTitle");
    }
    return result;
  }
  
  public UINode getContentUINode(RenderingContext context)
  {
    if (m_UINode == null)
    {
      m_UINode = new StoplightFormatsBean(this);
    }
    return m_UINode;
  }
  
  public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
  {
    String theEventType = provider.getQueryParameter("event"); 
    int nextState = 0;

    // "bi_newStopFm" opens the stoplight dialog for a new format; all other events go to the
    // superclass.
    if (theEventType.equals("bi_newStopFm"))
    {
      nextState = handleNewStoplightFormatEvent(provider);
    }
    else
    {
      nextState = super.handleComponentEvent(provider);
    }
    return nextState;
  }

  protected int handleNewStoplightFormatEvent(QueryParameterProvider parser) throws ThinException
  {
    int nextState = 0;

    UIFormat newFormat = getFormatModel().createStoplightFormat();
    // -1: no existing format is being edited
    stoplightDialog.initEdit(getFormatList(), -1);
    setChildDialog(stoplightDialog);
    updateCurrentUIFormat(newFormat);

    return nextState;
  }
  
  public int handleApplyEvent(QueryParameterProvider parser) throws ThinException
  {
    // Without a grid view, nothing is applied, not even the superclass apply, and 0 is returned.
    // The hide-data setting is applied before the superclass apply.
    ThinGridView gridView = getGridView();
    if (gridView == null)
    {
      return 0;
    }
    else
    {
      m_hideDataObj.apply(gridView);
    }

    return super.handleApplyEvent(parser);
  }
  /**
   * This is the method that allows the specific version of
   * BaseFormats to decide if they want to do anything to the Format
   * object that was selected for editing.
   *
   * @param formatList - if necessary to edit the state of the list
   * @param theIndex - optionally set the index into the list
   * @param selectedFormat - the format that was selected
   *
   */
  protected void editFormatDialog(List formatList, int theIndex, UIFormat selectedFormat)
  {
    boolean doingEdit = true;
    
    // Only formats in group 5 open the stoplight dialog; for others no dialog is opened.
    if (selectedFormat.getGroup() != 5)
    {
      doingEdit = false;
    }
    
    if (doingEdit == true)
    {
      stoplightDialog.initEdit(formatList, theIndex);
      setChildDialog(stoplightDialog);
    }
  }

  /**
   * This method is called by the superclass to pick out the correct formats for
   * stoplight.
   * 
   * @return the default filter for stoplight formats.
   */
  protected int getFormatFilter()
  {
    // The superclass uses this filter value to pick the formats listed here.
    return 16;
  }

  /**
   * This method is called by the superclass to pick up the appropriate
   * alternate text to display if no formats are present.
   * 
   * @return the resource string for no stoplight formats available.
   */
  public String getAlternateText()
  {
    return getResourceString("fm_NoStoplightFormat");
  }

  /**
   * Return the name of the property binding that will provide the currently
   * selected object.
   */
  public String getSelectedBinding()
  {
    return "selectedStoplight";
  }
  
  /**
   * This method is called by the superclass to pick up the default summary for
   * the resource bundle
   */
  protected String getSummary()
  {
    return "fm_StoplightFormatsSummary";
  }

  /**
   * This function is used to set the state of the "FormatCustomizer".
   * 
   * @param context
   *          - the current state of the format customizer
   */
  public void setFormatCustomizerContext(FormatCustomizerContext context)
  {
    super.setFormatCustomizerContext(context);
    // The checkbox is resynced from the grid view each time a context with a grid view is set.
    if (context != null && context.getGridView() != null)
    {
      m_hideDataObj.init(context.getGridView());
    }
  }
  public ThinCheckBox getHideDataObj()
  {
    return m_hideDataObj;
  }
  private static class HideData extends ThinCheckBox
  {
    HideData(StoplightFormats sransform)
    {
      super("bi_hide");
      setText("fm_HideData");
      sransform.addChild(this);
    }
    void init(ThinGridView gridView)
    {

      super.init();
      // The modified flag is cleared so the loaded state does not count as a user change.
      this.setModified(false);

      boolean hideData = gridView.isHideData();
      this.setChecked(hideData);
    }
    void apply(ThinGridView gridView)
    {
      // Does nothing without a grid view or format model. setHideData is called only when the
      // checked state differs from the grid view.
      if (gridView == null || gridView.getFormatModel() == null)
      {
        return;
      }
      boolean hide = isChecked();
      {
        boolean temp = gridView.isHideData();
        if (temp != hide)
        {
          gridView.setHideData(hide);
        }
      }
    }
  };

  /**
   * A back pointer that allows us to access quickly the bean that represents
   * this bean on the client.
   */
  protected UINode m_UINode = null;

  protected StoplightFormatPage stoplightDialog;
  protected HideData m_hideDataObj = null;
}
