/*
 * Edits the font and border of a grid header's view style by handing the work to a FontSection
 * child and a BorderSection child. The format customizer context set on this section decides
 * whether the border part is shown. Once the border is hidden, it is skipped when a format is
 * loaded, when the section is validated, when message data is filled and when changes are applied,
 * while the font part always takes part. Rendering goes through a lazily built
 * HeaderStyleSectionBean that points back to this object.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.dataView.datacache.DiscovererRelationalCachedDataSource;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.dataViewCustomizer.BorderSection;
import oracle.dss.thin.beans.dataViewCustomizer.FontSection;
import oracle.dss.util.AsyncDataSource;
import oracle.dss.util.DataSource;

public class HeaderStyleSection extends BaseFormatSection
{
  public HeaderStyleSection()
  {
    setThinBeanName("hdrFmt");
    m_font = new FontSection();
    addChild(m_font);

    m_border = new BorderSection();
    addChild(m_border);
  }
  public String getTitle()
  {
    return super.getTitle() == null ?
      getResourceString("fm_HeaderStyleTitle") :
      super.getTitle();
  }

  public String getDescription()
  {
    return super.getDescription() == null ?
      getResourceString("fm_HeaderStyleDescription") :
      super.getDescription();
  }
  public void setFormatCustomizerContext(FormatCustomizerContext context)
  {
    // With no context or no grid view, this returns without changing the border's visibility or
    // the stored context.
    if (context == null || context.getGridView() == null)
      return;

    DataSource dataSource = context.getGridView().getDataSource();
    // The border part is hidden when the grid's data source is an AsyncDataSource or a
    // DiscovererRelationalCachedDataSource, and shown otherwise.
    m_border.setVisible(
     (!(dataSource instanceof AsyncDataSource)
    && !(dataSource instanceof DiscovererRelationalCachedDataSource)));

    super.setFormatCustomizerContext(context);
  }
  public void setUIFormat(UIFormat uiFormat)
  {
    // The format must be non-null, since its view style is read first; that one ViewStyle object
    // is given to both child sections, so their edits land on the same style.
    ViewStyle viewStyle = uiFormat.getViewStyle();

    m_font.setViewStyle(viewStyle);

    if (m_border != null && m_border.isVisible())
    {
      m_border.setViewStyle(viewStyle);
      m_border.setPartialRenderEnabled(getFormatCustomizerContext().isPartialRenderEnabled());
    }

    super.setUIFormat(uiFormat);
  }

  public boolean isValid()
  {
    boolean valid = m_font.isValid();
    // An invalid font makes the whole section invalid without checking the border; a hidden border
    // is never checked.
    if (valid == true && m_border != null && m_border.isVisible())
    {
      valid = m_border.isValid();
    }
    return valid;
  }
  protected void populateComponentMessageData(RenderingContext rc,
					      BIMessageData data)
  {
    super.populateComponentMessageData(rc, data);
    if (m_font != null)
      m_font.populateComponentMessageData(rc, data);

    if (m_border != null && m_border.isVisible())
      m_border.populateComponentMessageData(rc, data);
  }
  public int apply()
  {
    // Changes are written into the format held by the context, not one passed in, and with no
    // current format nothing is changed; the result is always 0.
    UIFormat currentFormat = getFormatCustomizerContext().getUIFormat();

    if (currentFormat != null)
    {
      ViewStyle viewStyle =  currentFormat.getViewStyle();
      m_font.apply(viewStyle);

      if (m_border != null && m_border.isVisible())
        m_border.apply(viewStyle);
      
    }

    return 0;
  }  
 /**
  * Returns the content node for this bean.
  */
  public UINode getContentUINode(RenderingContext rcontext)
  {
    // Built on the first render and reused after that.
    if (m_UINode == null)
    {
      m_UINode = new HeaderStyleSectionBean(this);
    }

    return m_UINode;
  }
  /**
   * <b>isSubHeaderVisible</b> returns whether the subHeader is visible or
   * not.
   * @return boolean
   */  
  public boolean isSubHeaderVisible()
  {
    return m_subHeaderVisible;
  }
  
  /**
   * <b>setSubHeaderVisible</b> sets whether the subHeader is visible or
   * not.
   * @param subHeaderVisible whether the subHeader is visible
   */
  
  public void setSubHeaderVisible(boolean subHeaderVisible)
  {
    m_subHeaderVisible = subHeaderVisible;
  }

  protected UINode m_UINode = null;
  protected FontSection m_font = null;
  protected BorderSection m_border = null;
  /**
   * Only stored and returned by this class; it defaults to true.
   */
  protected boolean m_subHeaderVisible = true;
}
