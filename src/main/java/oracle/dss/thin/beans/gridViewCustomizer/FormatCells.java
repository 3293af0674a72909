/*
 * A page for formatting a grid view's selected cells: it holds a style section and a hidden
 * information page as children. When the grid view has no data selection, init shows the
 * information page as the child dialog. Otherwise it resets the page and builds a format from the
 * selection, storing it in the shared customizer context and passing it to the style section. On
 * apply, the section's apply runs, and then the context's format is applied to the grid view.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabFormatUtils;
import oracle.dss.thin.beans.table.ThinTable;

/**
 * UI to apply formats to a gridView's selected cells.
 */
public class FormatCells extends BaseFormatPage
{
  public FormatCells()
  {
    setThinBeanName("fc");
    m_format = new DatabodyStyleSection();
    m_format.setSubHeaderVisible(false);
    addChild(m_format);
    m_infoDialog = new InformationPage();
    // Starts hidden; init shows it only when the grid view has no data selection.
    m_infoDialog.setVisible(false);
    addChild(m_infoDialog);
  }

  public String getTitle()
  {
    if (super.getTitle() == null)
      return getResourceString("fm_FormatCellsTitle");
    else
      return super.getTitle();
  }

  public String getDescription()
  {
    if (super.getDescription() == null)
      if (getGridView() instanceof ThinTable)
        return getResourceString("fm_TableFormatCellsDescription");
      else
        return getResourceString("fm_FormatCellsDescription");
    else
      return super.getDescription();
  }


  public void init(QueryParameterProvider param)
  {
    if (noSelection())
    {
      m_infoDialog.setVisible(true);
      setChildDialog(m_infoDialog);
    }
    else
    {
      resetComponent();
      // The same format object goes into the shared context, which handleApplyEvent reads back,
      // and into the style section.
      UIFormat fmt = getGridView().getFormatModel().createSelectionFormat();
      getFormatCustomizerContext().setUIFormat(fmt);
      setUIFormat(fmt);
    }
  }

  public void setUIFormat(UIFormat fmt)
  {
    m_format.setUIFormat(fmt);
  }

  public void resetComponent()
  {
    // Hiding the information page lets the format section show again after an earlier empty
    // selection.
    m_infoDialog.setVisible(false);
    super.resetComponent();
  }


  /**
   * @return boolean true if this page is in a valid state.
   */
  public boolean isValid()
  {
    return m_format.isValid();
  }

  protected void populateComponentMessageData(RenderingContext rc, BIMessageData messageData)
  {
    super.populateComponentMessageData(rc, messageData);
    if (m_format != null)
      m_format.populateComponentMessageData(rc, messageData);
  }


  public int handleApplyEvent(QueryParameterProvider param) throws ThinException
  {
    getFormatCustomizerContext().getUIFormat();
    if (m_format != null)
      m_format.apply();
    // Runs after the section's apply, so the format applied here is read from the context
    // afterwards.
    CrosstabFormatUtils.applyFormat(getGridView(), getFormatCustomizerContext().getUIFormat());
    return super.handleApplyEvent(param);
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    // Built on first use and cached, so later calls return the same bean.
    if (m_UINode == null)
      m_UINode = new FormatCellsBean(this);
    return m_UINode;
  }

  //
  // Private methods.
  //
  private boolean noSelection()
  {
    return getGridView().getDataSelection() == null;
  }

  // fields
  protected UINode m_UINode = null;
  protected DatabodyStyleSection m_format = null;
  protected InformationPage m_infoDialog = null;
}
