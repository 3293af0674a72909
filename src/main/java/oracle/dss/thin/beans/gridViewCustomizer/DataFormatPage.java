/*
 * Dialog page that creates or edits one conditional data format from a name, a selection section
 * and a data-body style section. Two selection sections are built: ExceptionSection for crosstabs
 * and TableConditionSection for tables. setFormatCustomizerContext shows the one matching the grid
 * and stores it in m_selections before the context reaches the base class. The title and
 * description use edit or new resource keys when the base class supplies none, and the description
 * also varies for tables. Apply either defers to the base class or applies the format and returns
 * to the parent, depending on the dialog flag.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.table.ThinTable;

public class DataFormatPage extends MoreFormatPage
{
  /**
   * Children are added in the order name, crosstab selections, table selections, style.
   */
  public DataFormatPage()
  {
    setThinBeanName("condFm");

    m_name = new FormatName();
    addChild(m_name);
    m_crosstabSelections = new ExceptionSection();
    addChild(m_crosstabSelections);
    m_tableSelections = new TableConditionSection();
    addChild(m_tableSelections);
    m_format = new DatabodyStyleSection();
    addChild(m_format);
  }

  public String getTitle()
  {
    String strTitle = null;
    if (isEditMode())
    {
      strTitle = super.getEditTitle();
      if (strTitle == null)
      {
        strTitle = getResourceString("fm_EditDataFormatTitle");
      }
    }
    else
    {
      strTitle = super.getTitle();
      if (strTitle == null)
      {
        strTitle = getResourceString("fm_NewDataFormatTitle");
      }
    }
    return strTitle;
  }

  public String getDescription()
  {
    String desc = null;
    if (isEditMode())
    {
      desc = super.getEditDescription();
      if (desc == null)
      {
        if ((getGridView() instanceof ThinTable))
          desc = getResourceString("fm_EditTableDataFormatDescription");
        else
          desc = getResourceString("fm_EditDataFormatDescription");
      }
    }
    else {
      desc = super.getDescription();
      if (desc == null)
      {
        if ((getGridView() instanceof ThinTable))
          desc = getResourceString("fm_NewTableDataFormatDescription");
        else
          desc = getResourceString("fm_NewDataFormatDescription");
      }
    }
    return desc;
  }

  /**
   * A null context, or one without a grid, returns before super is called, so the base class never
   * receives it.
   */
  public void setFormatCustomizerContext(FormatCustomizerContext fcc)
  {
    if ((fcc == null) || (fcc.getGridView() == null))
    {
      return;
    }

    if (fcc.getGridView() instanceof ThinTable)
    {
      m_crosstabSelections.setVisible(false);
      m_tableSelections.setVisible(true);
      m_selections = m_tableSelections;
    }
    else
    {
      m_crosstabSelections.setVisible(true);
      m_tableSelections.setVisible(false);
      m_selections = m_crosstabSelections;
    }

    super.setFormatCustomizerContext(fcc);
  }

  /**
   * The page is valid only if the base checks and the style section both pass.
   */
  public boolean isValid()
  {
    return (super.isValid()) && (this.m_format.isValid());
  }

  /**
   * Messages are gathered only when m_displayError is set. Otherwise nothing is reported.
   */
  protected void populateComponentMessageData(RenderingContext context, BIMessageData messageData)
  {
    if (this.m_displayError)
    {
      super.populateComponentMessageData(context, messageData);

      if (this.m_format != null)
        this.m_format.populateComponentMessageData(context, messageData);
    }
  }

  /**
   * Applies only the style section and always returns 0.
   */
  public int apply()
  {
    this.m_format.apply();

    return 0;
  }

  public UINode getContentUINode(RenderingContext arc)
  {
    if (m_UINode == null)
    {
      m_UINode = new DataFormatPageBean(this);
    }

    return m_UINode;
  }

  public void init(QueryParameterProvider pProvider)
  {
    init();
  }

  /**
   * Needs a customizer context already set, since fcc is used without a check. A new conditional
   * format is created, the page is reset to new mode and the format is shared with the context.
   * The dialog flag is cleared, so the next apply takes the applyFormat path.
   */
  public void init()
  {
    FormatCustomizerContext fcc = getFormatCustomizerContext();

    UIFormat uiFm = getGridView().getFormatModel().createConditionalFormat();

    initEdit(null, -1);

    fcc.setUIFormat(uiFm);
    setUIFormat(uiFm);

    setDialogFlag(false);
  }

  /**
   * When the dialog flag is clear, the format is applied and control returns to the parent with 0.
   */
  public int handleApplyEvent(QueryParameterProvider aProvider) throws ThinException
  {
    if (isDialogFlag()) {
      return super.handleApplyEvent(aProvider);
    }
    applyFormat(aProvider, true);

    return backtoParent(aProvider, 0);
  }

  protected UINode m_UINode = null;
  protected ExceptionSection m_crosstabSelections = null;
  protected DatabodyStyleSection m_format = null;
  protected TableConditionSection m_tableSelections = null;
}
