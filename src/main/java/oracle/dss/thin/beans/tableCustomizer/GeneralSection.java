/*
 * A customizer page for general table settings: row banding, gridlines, and the number of rows and
 * columns shown per HTML block. Setting the context loads each control from the table.
 * validateNext writes the controls back, and it applies the block sizes only when they are in
 * range. populateComponentMessageData reports a bad size as an error message that links to its
 * field.
 */
package oracle.dss.thin.beans.tableCustomizer;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

public class GeneralSection extends BaseTablePage
{
  protected RowSize m_rowSizeObj = null;
  protected ColumnSize m_columnSizeObj = null;
  protected Banding m_bandingObj = null;
  protected Gridline m_gridlineObj = null;
  /**
   * These are the upper limits for the row and column block sizes, and validateNext and the size
   * inputs' messages check against them.
   */
  public static final int MAX_ROWS_DISPLAYED = 250;
  public static final int MAX_COLUMNS_DISPLAYED = 50;

  public GeneralSection()
  {
    setThinBeanName("gs");
    setTitle(getResourceString("GeneralSectionTitle"));

    // Each control adds itself as a child of this page in its constructor.
    this.m_rowSizeObj = new RowSize(this);
    this.m_columnSizeObj = new ColumnSize(this);
    this.m_bandingObj = new Banding(this);
    this.m_gridlineObj = new Gridline(this);
  }

  /**
   * The controls are loaded only when the context holds a view, so an empty context leaves their
   * earlier values in place.
   */
  public void setDataviewPageContext(DataviewPageContext context)
  {
    super.setDataviewPageContext(context);
    if ((context == null) || (context.getView() == null)) {
      return;
    }
    ThinTable table = getTable();
    this.m_rowSizeObj.init(table);
    this.m_columnSizeObj.init(table);
    this.m_bandingObj.init(table);
    this.m_gridlineObj.init(table);
  }

  public UINode getContentUINode(RenderingContext context) {
    return new GeneralSectionBean(this);
  }

  /**
   * Banding and gridlines are written before the sizes are checked, so they change the table even
   * when validation fails. For example, rows "300" returns false after banding is applied, and
   * both sizes are left unchanged. Sizes must be 1..250 rows and 1..50 columns.
   */
  public boolean validateNext(QueryParameterProvider provider)
  {
    ThinTable table = getTable();
    if (table == null) {
      return false;
    }
    this.m_bandingObj.apply(table);
    this.m_gridlineObj.apply(table);

    // Empty or non-numeric text gives -1, which fails the range check below.
    int rows = getInputValue(this.m_rowSizeObj);
    int columns = getInputValue(this.m_columnSizeObj);

    if ((rows <= 0) || (rows > 250) || (columns <= 0) || (columns > 50))
    {
      return false;
    }
    this.m_rowSizeObj.apply(table);
    this.m_columnSizeObj.apply(table);
    return true;
  }

  /**
   * Moving back validates and applies the same way as moving forward.
   */
  public boolean validatePrevious(QueryParameterProvider provider) {
    return validateNext(provider);
  }

  public ThinCheckBox getBandingObj() {
    return this.m_bandingObj;
  }

  public ThinCheckBox getGridlineObj() {
    return this.m_gridlineObj;
  }

  public ThinTextInput getRowSizeObj() {
    return this.m_rowSizeObj;
  }

  public ThinTextInput getColumnSizeObj() {
    return this.m_columnSizeObj;
  }

  protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
  {
    this.m_rowSizeObj.populateComponentMessageData(context, messageData);
    this.m_columnSizeObj.populateComponentMessageData(context, messageData);
  }

  private int getInputValue(ThinTextInput obj)
  {
    String strValue = obj.getText();
    if ((strValue == null) || (strValue.length() == 0))
    {
      return -1;
    }
    try {
      return Integer.parseInt(strValue);
    } catch (Exception e) {
    }
    return -1;
  }

  protected void resetComponent()
  {
  }

  private static class Banding extends ThinCheckBox
  {
    Banding(GeneralSection parent)
    {
      super("ShowBanding");
      setText("gv_ShowRowBanding");
      parent.addChild(this);
    }

    /**
     * The box is checked only when the table's banding value is exactly 1.
     */
    void init(ThinTable table)
    {
      super.init();
      setModified(false);
      if (table == null)
      {
        setChecked(false);
        return;
      }
      int banding = table.getBanding();
      setChecked(banding == 1);
    }

    /**
     * The table is touched only when the value changes. Unchecking sets 0 only if banding is
     * currently 1, so any other value is kept.
     */
    void apply(ThinTable table)
    {
      if (table == null) {
        return;
      }
      int banding = table.getBanding();
      if (isChecked())
      {
        if (banding != 1)
        {
          table.setBanding(1);
        }
      }
      else if (banding == 1)
      {
        table.setBanding(0);
      }
    }
  }

  private static class Gridline extends ThinCheckBox
  {
    Gridline(GeneralSection parent)
    {
      super("ShowGridLines");
      setText("gv_ShowGridlines");
      parent.addChild(this);
    }

    /**
     * The box is checked when either the horizontal or the vertical grid is visible.
     */
    void init(ThinTable table)
    {
      super.init();
      setModified(false);
      if (table == null)
      {
        setChecked(false);
        return;
      }
      boolean isHGridVisible = table.isHGridVisible();
      boolean isVGridVisible = table.isVGridVisible();
      boolean visible = (isHGridVisible) || (isVGridVisible);
      setChecked(visible);
    }

    /**
     * Both directions follow the box. A table with only horizontal lines, applied with the box
     * still checked, also gains vertical lines.
     */
    void apply(ThinTable table)
    {
      if (table == null) {
        return;
      }
      if (isChecked())
      {
        if (!table.isHGridVisible())
          table.setHGridVisible(true);
        if (!table.isVGridVisible())
          table.setVGridVisible(true);
      }
      else
      {
        if (table.isHGridVisible())
          table.setHGridVisible(false);
        if (table.isVGridVisible())
          table.setVGridVisible(false);
      }
    }
  }

  private static class RowSize extends ThinTextInput
  {
    RowSize(GeneralSection parent)
    {
      super("rowSize");
      parent.addChild(this);
    }

    void init(ThinTable table)
    {
      super.init();
      setModified(false);
      if (table != null)
      {
        int rowSize = table.getHTMLRowBlockSize();
        setText(String.valueOf(rowSize));
      }
      else
      {
        setText("");
      }
    }

    /**
     * An error message is added unless the text is an integer from 1 to 250. Empty text gets the
     * message too, for example "0", "abc" or "".
     */
    protected void populateComponentMessageData(RenderingContext context, BIMessageData mdata)
    {
      if (getText() != null && getText().length() > 0)
      {
        try
        {
          int inputValue = Integer.parseInt(getText());
          if ((inputValue > 0) && (inputValue <= 250))
            return;
        } catch (Exception e) { }
      }
      String message = MessageFormat.format(getResourceString("gv_invalidRows"), new String[] { new Integer(250).toString() });


      BIMessage msg = new BIMessage();
      msg.setError(getEventOrigin(), message, null, getResourceString("gv_rowsLinkText"), null);



      mdata.addMessage(msg);
    }

    /**
     * Text that is not a number leaves the table's row block size unchanged.
     */
    void apply(ThinTable table)
    {
      try
      {
        if (table != null)
        {
          int rowSize = Integer.parseInt(getText());
          table.setHTMLRowBlockSize(rowSize);
        }
      }
      catch (NumberFormatException e) {
      }
    }
  }

  private static class ColumnSize extends ThinTextInput {
    ColumnSize(GeneralSection parent) {
      super("colSize");
      parent.addChild(this);
    }

    void init(ThinTable table)
    {
      super.init();
      setModified(false);
      if (table != null)
      {
        int columnSize = table.getHTMLColumnBlockSize();
        setText(String.valueOf(columnSize));
      }
      else
      {
        setText("");
      }
    }

    /**
     * An error message is added unless the text is an integer from 1 to 50, the same check as the
     * row input.
     */
    protected void populateComponentMessageData(RenderingContext context, BIMessageData mdata)
    {
      if (getText() != null && getText().length() > 0)
      {
        try
        {
          int inputValue = Integer.parseInt(getText());
          if ((inputValue > 0) && (inputValue <= 50))
            return;
        } catch (Exception e) { }
      }
      String message = MessageFormat.format(getResourceString("gv_invalidColumns"), new String[] { new Integer(50).toString() });


      BIMessage msg = new BIMessage();
      msg.setError(getEventOrigin(), message, null, getResourceString("gv_columnsLinkText"), null);



      mdata.addMessage(msg);
    }

    /**
     * Text that is not a number leaves the table's column block size unchanged.
     */
    void apply(ThinTable table)
    {
      try
      {
        if (table != null)
        {
          int columnSize = Integer.parseInt(getText());
          table.setHTMLColumnBlockSize(columnSize);
        }
      }
      catch (NumberFormatException e) {
      }
    }
  }
}
