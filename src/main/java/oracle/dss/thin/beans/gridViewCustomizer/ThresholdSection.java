package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * The main controller class for the threshold section.
 *
 */
public class ThresholdSection extends BaseFormatSection
{

  /**
   * The order of the children is the order of the columns in the table: label, value, color.
   */
  public ThresholdSection()
  {
    setThinBeanName("Threshold");

    // Add the threshold columns.
    addChild(new ThresholdItem());

    _values = new ThresholdValue();
    addChild(_values);

    _colors = new ThresholdColor();
    addChild(_colors);
  }


  public String getTitle()
  {
    if ( super.getTitle() != null )
      return super.getTitle();
    else
      return getResourceString("fm_ThresholdsTitle");
  }


  public String getDescription()
  {

      if ( super.getDescription() != null )
        return super.getDescription();
      else
        return getResourceString("fm_ThresholdsDescription");
  }


  /**
   * @see oracle.dss.thin.beans.BaseThinBean#setUIFormat(UIFormat)
   **/
  public void setUIFormat(UIFormat format)
  {
      // only threshold formats are handled by this section
      if (format.getGroup() != 5)
          return;

      _values.init(getGridView(), format);
      // Reloads the colors from the grid view, replacing any edits that were not applied.
      _colors.init(getGridView());
  }


  /**
   * Returns false if the currently entered data would lead to
   * an error on the server.
   *
   * @return False if currently entered data is invalid.
   */
  public boolean isValid()
  {
    // Only the value column is checked. Colors never make the section invalid.
    return _values.isValid();
  }


  /**
   * Override to give the customizer component an opportunity to generate an error
   * message for the client.  Override to implement.
   *
   * @param arc
   * @param messageData
   */
  protected void populateComponentMessageData(RenderingContext arc,
                                              BIMessageData messageData)
  {
    super.populateComponentMessageData(arc, messageData);
    if (_values != null)
      _values.populateComponentMessageData(arc, messageData);
  }


  /**
   * Handle an apply event on this section.
   *
   * @param qp Source of http query parameters
   *
   * @return One of the EVENT_RESULT_XXX code for use by the parent
   * @see oracle.dss.thin.beans.ChildThinBeanUI#handleApplyEvent(QueryParameterProvider)
   *
   * @exception ThinException Any encountered exceptions will be wrapped in this type
   */
  public int handleApplyEvent(QueryParameterProvider qp)
    throws ThinException
  {
    UIFormat format = getFormatCustomizerContext().getUIFormat();

    _values.apply(format);
    _colors.apply(getGridView());

    return 0;
  }


  /**
   * Handle a cancel event on this section.
   *
   * @param qp Source of http query parameters
   *
   * @return One of the EVENT_RESULT_XXX code for use by the parent
   * @see oracle.dss.thin.beans.ChildThinBeanUI#handleCancelEvent(QueryParameterProvider)
   *
   * @exception ThinException Any encountered exceptions will be wrapped in this type
   */
  public int handleCancelEvent(QueryParameterProvider qp)
    throws ThinException
  {
    // Both children drop their pending edits before the parent handles the cancel.
    _values.resetComponent();
    _colors.resetComponent();

    return super.handleCancelEvent(qp);
  }


  /**
   * Returns the UI control for this section as a node to be
   * rendered.  The node returned can be any {@link oracle.cabo.ui.UINode}
   * but for some containers such as a choice bean tab, placing a
   * {@link oracle.cabo.ui.beans.layout.FormBean} changes the way navigation
   * critical components such as the navigation bar are rendered.
   */
  public UINode getContentUINode(RenderingContext arc)
  {
    if (m_UINode == null)
      m_UINode = new ThresholdSectionBean(this);
    return m_UINode;
  }


  /**
   * Builds one DictionaryData per row, three in all. Each ColumnAccess child fills it using the
   * row index and the row count. The select arguments are passed as null.
   */
  public DictionaryData[] createDictionary(RenderingContext    pArc,
                                           String parameterName)
  {
    DictionaryData dictionary[];
    int num = rows.length;
    dictionary = new DictionaryData[num];

    CaboUtils.getURLEncoder(pArc);

    for (int i = 0; i < num; i++)
    {
      dictionary[i] = new DictionaryData();

      int chmax = getChildCount();
      for (int x = 0; x < chmax; x++)
      {
        ChildThinBeanUI cb = getChild(x);
        if (cb instanceof ColumnAccess)
        {
          ColumnAccess ca = (ColumnAccess)cb;
          ca.setRowData(pArc,
                        dictionary[i],
                        parameterName,
                        null,
                        null,
                        null,
                        null,
                        i,
                        num);
        }
      }
    }


    return dictionary;
  }


  /**
   * The table and its columns are created once, one column per ColumnAccess child in child order.
   * The row data is rebuilt on every call.
   */
  public TableBean getTableBean(RenderingContext arc, String supress)
  {
    CaboUtils.getURLEncoder(arc);

    //
    // If we have already created this table then don't create it
    // again, otherwise create the shell and add in all the columns.
    // In all cases add the row data to the bean so it can be rendered.
    //
    if ( m_table == null )
    {
      m_table = new TableBean();

      m_table.setSummary(getResourceString("fm_ThresholdsSectionSummary"));
      m_table.setName(getEventOrigin());
      m_table.setNameTransformed(false);

      int chmax = getChildCount();
      for (int x = 0; x < chmax; x++)
      {

        ChildThinBeanUI cb = getChild(x);
      if (cb instanceof ColumnAccess)
        {
          ColumnAccess ca = (ColumnAccess)cb;
          ColumnBean cc = ca.getColumnBean(arc);
          m_table.addIndexedChild(cc);
        }
      }
    }

    // The column beans are cached in the ColumnAccess children, so only
    // the row data is rebuilt here.
    m_table.setTableData(new ArrayDataSet(createDictionary(arc, supress)));
    return m_table;
  }


  /**
   * Only the length of this array is used, to give the row count. Its order matches the FM_
   * constants.
   */
  private int[] rows = {FM_BAD, FM_WARNING, FM_GOOD};

  protected UINode m_UINode = null;
  protected TableBean                  m_table = null;

  /**
   * These are the row indexes used by ThresholdItem's labels and by ThresholdColor's color array.
   */
  public static final int FM_BAD = 0;
  public static final int FM_WARNING = 1;
  public static final int FM_GOOD = 2;

  private ThresholdValue _values;
  private ThresholdColor _colors;
}
