package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.dataView.datacache.DiscovererRelationalCachedDataSource;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.dataViewCustomizer.DateSection;
import oracle.dss.thin.beans.dataViewCustomizer.NumberSection;
import oracle.dss.util.AsyncDataSource;
import oracle.dss.util.DataSource;

/**
 * Class that displays a section to view/update the data body format of a view
 */
public class DatabodyStyleSection extends HeaderStyleSection
{
  /**
   * Constructor
   */
  public DatabodyStyleSection()
  {
    // Both child sections are created here, so within this class m_number and m_date are non-null
    // from construction on.
    setThinBeanName("bodyFmt");
    m_number = new NumberSection();
    addChild(m_number);
    m_date = new DateSection();
    addChild(m_date);
  }

  public void setFormatCustomizerContext(FormatCustomizerContext context)
  {
    // With a null context or one without a grid view nothing changes, not even the superclass
    // context.
    if (context != null && context.getGridView() != null)
    {
      DataSource ds = context.getGridView().getDataSource();
      // Number and date sections are hidden for asynchronous and Discoverer relational cached data
      // sources; this visibility then gates setUIFormat and apply.
      boolean isVisible = !(ds instanceof AsyncDataSource) &&
                          !(ds instanceof DiscovererRelationalCachedDataSource);
      m_number.setVisible(isVisible);
      m_date.setVisible(isVisible);

      super.setFormatCustomizerContext(context);
    }
  }

  /**
   * The format must be non-null, because getGroup is called on it directly.
   */
  public void setUIFormat(UIFormat format)
  {
    // Only formats of group 4 or 2 are handled here
    if (format.getGroup() != 4 && format.getGroup() 
        != 2)
      return;

      // Formats of any other group return before this line, so the superclass part is not updated
      // for them either.
      super.setUIFormat(format);
      if (m_number.isVisible())
        m_number.setUIFormat(format);
      
      if (m_date.isVisible())
        m_date.setUIFormat(format);
      
  }

  /**
   * Returns true if the current state of the number and date sections is valid.
   *
   * @return boolean - true if both sections are valid, otherwise false.
   */
  public boolean isValid()
  {
    // Both sections are checked whether or not they are visible.
    return(m_number.isValid() && m_date.isValid());
  }

  /**
   * Fills in the component message data of this section and of its number
   * and date sections.
   * @param context the rendering context.
   * @param desc the message data to fill in.
   */
  public void populateComponentMessageData(RenderingContext context,
                                           BIMessageData desc)
  {
    super.populateComponentMessageData(context, desc);
    if (m_number != null)
    {
      m_number.populateComponentMessageData(context, desc);
    }

    if (m_date != null)
    {
      m_date.populateComponentMessageData(context, desc);
    }
  }

  /**
   * Method that is called when the Apply button is clicked in BaseFormatSection.
   * This method applies the changes made by the user to the current UIFormat on
   * the BaseFormatSection.
   *
   * @return int - the result of the superclass apply.
   */
  public int apply()
  {
    // Child changes are written into the context's current format before the superclass apply
    // runs. With no current format, only the superclass apply runs.
    UIFormat uiformat = getFormatCustomizerContext().getUIFormat();
    if (uiformat != null)
    {
      if (m_number.isVisible())
        m_number.apply(uiformat);

      if (m_date.isVisible())
        m_date.apply(uiformat);
    }

    return super.apply();
  }

  protected NumberSection m_number = null;
  protected DateSection m_date = null;
}
