package oracle.dss.thin.beans.crosstabCustomizer;

import java.text.MessageFormat;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

/**
 * Customizer page for a crosstab's row and column block sizes, banding and grid lines. Each
 * setting is a child component that loads from the crosstab in init and writes back in apply.
 */
public class GeneralSection extends BaseCrosstabPage {

  public GeneralSection() {

    // navigation bean name 
    setThinBeanName("gs");

    // register title
    setTitle(getResourceString("GeneralSectionTitle") );
    // create UI objects
    m_rowSizeObj = new RowSize(this);
    m_columnSizeObj = new ColumnSize(this);
    m_bandingObj = new Banding(this);
    m_gridlineObj = new Gridline(this);
  }

  public void setDataviewPageContext(DataviewPageContext dataviewPageContext){
    super.setDataviewPageContext(dataviewPageContext);

    if(dataviewPageContext != null){
      if(dataviewPageContext.getView() != null){
        // The components are only loaded when the context has a view. Otherwise they keep the
        // state they had before.
        ThinCrosstab m_crosstab = getCrosstab();
    
        m_rowSizeObj.init(m_crosstab);
        m_columnSizeObj.init(m_crosstab);
        m_bandingObj.init(m_crosstab);
        m_gridlineObj.init(m_crosstab);
      }
    }
  }

  /**
   * Reset components
   */
  protected void resetComponent()	{
  }

  /**
   * Returns the UINode that this page displays.
   */
   public UINode getContentUINode(RenderingContext context) {
     return new GeneralSectionBean(this);
   }

  /**
   * Gets called whenever someone presses the Next button.
   *
   **/
  public boolean validateNext(QueryParameterProvider params) {
    
    ThinCrosstab crosstab = getCrosstab();
    
    // if the crosstab is not valid, return false.
    if (crosstab == null) {
      return false;
    }
    
    // apply changes to all other properties that don't require validation.
    m_bandingObj.apply(crosstab);
    m_gridlineObj.apply(crosstab);

    // A value of -1 (empty or non-numeric text) always fails the "> 0" test below.
    int nRows = getInputValue(m_rowSizeObj);
    int nCols = getInputValue(m_columnSizeObj);

    // Only let the user navigate if the info entered is within range.
    boolean bFlipPage = ( nRows > 0 && nRows <= MAX_ROWS_DISPLAYED && nCols > 0 && nCols <= MAX_COLUMNS_DISPLAYED );
    
    // Both sizes are written together or not at all, so the crosstab never gets only one of them.
    if ( bFlipPage ) {
      m_rowSizeObj.apply(crosstab);
      m_columnSizeObj.apply(crosstab);
    }

    return bFlipPage;

  }

  /**
   * Gets called whenever someone presses the Previous button.
   *
   **/
  public boolean validatePrevious(QueryParameterProvider params) {
    // allow the same validation that is applied to Next.
    return validateNext(params);
  }

  /**
   * Only the two size fields can produce error messages. The checkboxes never do.
   */
  protected void populateComponentMessageData(RenderingContext rc, BIMessageData bimd) {
    m_rowSizeObj.populateComponentMessageData(rc, bimd);
    m_columnSizeObj.populateComponentMessageData(rc, bimd);
  }

  /**
   * Returns -1 for null, empty or unparsable text, which includes numbers outside the int range.
   */
  private int getInputValue(ThinTextInput input) {
  String value = input.getText();

	  int toInt;

	  if (value == null || value.length() == 0) {
	    toInt = -1;
	  }
	  else {
	    try {
	      toInt = Integer.parseInt(value);
	    }
	    catch (Exception e) {
	      toInt = -1;
	    }
	  }
	  return toInt;
  }

  /**
   * Inner class to represent "show banding" UI logic.
   */
  private static class Banding extends ThinCheckBox {
    Banding(GeneralSection parent) {

      super("ShowBanding");

      setText("gv_ShowRowBanding");

      parent.addChild(this);
    }

    /**
     * The box is checked only when banding is exactly 1. Any other banding value shows as
     * unchecked.
     */
    void init(ThinCrosstab crosstab) {

      super.init();

      // clear the modified flag
      setModified(false);

      if (crosstab == null) {
        setChecked(false);
      }
      else {
        // 1 is row banding
        setChecked(crosstab.getBanding() == 1);
      }
    }

    /**
     * Writes only on a real change. Unchecking resets only style 1 to 0, so any other banding
     * value is left as it is.
     */
    void apply(ThinCrosstab crosstab) {

      if (crosstab == null) {
        return;
      }

      int style = crosstab.getBanding();

      // 1 is row banding, 0 is no banding
      if (isChecked()) {
        if (style != 1)
          crosstab.setBanding(1);
      }
      else {
        if (style == 1)
          crosstab.setBanding(0);
      }
    }
  }

  public ThinCheckBox getBandingObj() {
    return m_bandingObj;
  }

  public ThinCheckBox getGridlineObj() {
    return m_gridlineObj;
  }

  /**
   * Inner class to represent "show grid lines" UI behavior.
   */
  private static class Gridline extends ThinCheckBox {
    Gridline(GeneralSection parent) {

      super("ShowGridLines");
      setText("gv_ShowGridlines");
      parent.addChild(this);
    }

    void init(ThinCrosstab crosstab) {

      super.init();

      // clear the modified flag
      setModified(false);

      if (crosstab == null) {
        setChecked(false);
      }
      else {
        // Checked if either grid direction is visible. Apply then sets both directions to the box
        // state.
        setChecked(crosstab.isHGridVisible() || crosstab.isVGridVisible());
      }
    }

    void apply(ThinCrosstab crosstab) {

      if (crosstab == null) {
        return;
      }

      if (isChecked()) {
        if (crosstab.isHGridVisible() == false)
          crosstab.setHGridVisible(true);
        if (crosstab.isVGridVisible() == false)
          crosstab.setVGridVisible(true);
      }
      else {
        if (crosstab.isHGridVisible() == true)
          crosstab.setHGridVisible(false);
        if (crosstab.isVGridVisible() == true)
          crosstab.setVGridVisible(false);
      }

    }
  }

  public ThinTextInput getRowSizeObj() {
    return m_rowSizeObj;
  }

  /**
   * Inner class to represent show rows UI and behavior.
   */
  private static class RowSize extends ThinTextInput {

    RowSize(GeneralSection parent) {

      super("rowSize");
      parent.addChild(this);
    }

    void init(ThinCrosstab crosstab) {

      super.init();

      // clear the modified flag
      setModified(false);

      if (crosstab != null) {
        setText(String.valueOf(crosstab.getHTMLRowBlockSize()));
      }
      else {
        setText("");
      }
    }

		/**
		 * Reports an error for empty, non-numeric or out-of-range text. This matches the range
		 * validateNext uses.
		 */
		protected void populateComponentMessageData(RenderingContext rc, BIMessageData bimd) {
			boolean isValidInput = false;
			String value = getText();
			if (value != null && value.length() > 0) {
				try {
					Integer nInfo = new Integer(value);
					isValidInput = nInfo.intValue() > 0 && nInfo.intValue() <= MAX_ROWS_DISPLAYED;
				}
				catch (Exception e) {
					isValidInput = false;
				}
			}

			if (!isValidInput) {

			  // The limit is passed as argument 0 of the message pattern, for example "250".
			  String invalidRows = MessageFormat.format(getResourceString("gv_invalidRows"),
			                                            new String[] {new Integer(MAX_ROWS_DISPLAYED).toString()});
        
			  BIMessage msg = new BIMessage();
			  msg.setError( getEventOrigin(),
			  								invalidRows,
			  								null,
			  								getResourceString("gv_rowsLinkText"),
			  								null);
			  bimd.addMessage(msg);
			}
		}

    void apply(ThinCrosstab crosstab) {

      try {
        if (crosstab != null) {
          // There is no range check here. Only validateNext guards the value.
          crosstab.setHTMLRowBlockSize(Integer.parseInt( getText() ));
        }
      }
      catch (NumberFormatException nfe) {
        // apply is only called after the input has been validated, so
        // this catch block should never be entered.
      }
    }
  }

  public ThinTextInput getColumnSizeObj() {
    return m_columnSizeObj;
  }

  /**
   * Inner class to represent show columns UI and behavior.
   */
  private static class ColumnSize extends ThinTextInput {

    ColumnSize(GeneralSection parent) {

      super("colSize");
      parent.addChild(this);
    }

    void init(ThinCrosstab crosstab) {

      super.init();

      // clear the modified flag
      setModified(false);

      if (crosstab != null) {
        setText(String.valueOf(crosstab.getHTMLColumnBlockSize()));
      }
      else {
        setText("");
      }
    }

		protected void populateComponentMessageData(RenderingContext rc, BIMessageData bimd) {
      boolean isValidInput = false;
      String value = getText();
      if (value != null && value.length() > 0) {
        try {
          Integer nInfo = new Integer(value);
          isValidInput = nInfo.intValue() > 0 && nInfo.intValue() <= MAX_COLUMNS_DISPLAYED;
        }
        catch (Exception e) {
          isValidInput = false;
        }

      }

      if (!isValidInput) {
				String invalidColumns = MessageFormat.format(getResourceString("gv_invalidColumns"),
				                                           new String[] {new Integer(MAX_COLUMNS_DISPLAYED).toString()});
				BIMessage msg = new BIMessage();
				msg.setError( getEventOrigin(),
												invalidColumns,
											null,
											getResourceString("gv_columnsLinkText"),
											null);
				bimd.addMessage(msg);
      }
		}

    void apply(ThinCrosstab crosstab) {

      try {
        if (crosstab != null) {
          crosstab.setHTMLColumnBlockSize(Integer.parseInt( getText() ));
        }
      }
      catch (NumberFormatException nfe) {
        // apply is only called after the input has been validated, so
        // this catch block should never be entered.
      }
    }
  }

  protected RowSize m_rowSizeObj = null;
  protected ColumnSize m_columnSizeObj = null;
  protected Banding m_bandingObj = null;
  protected Gridline m_gridlineObj = null;

  /**
   * Inclusive upper bound for row block size. The same constant is used for validation and for the
   * error text.
   */
  public static final int MAX_ROWS_DISPLAYED = 250;

  public static final int MAX_COLUMNS_DISPLAYED = 50;
  
}
