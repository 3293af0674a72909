/*
 * Shows the format's conditions as a row-banded table and opens a member-selection dialog when a
 * row is edited. The constructor registers four children, and setUIFormat passes the format's
 * selection-editable flag to the first three. getTableBean builds the table and its columns once,
 * from the children that implement ColumnAccess. On each call it refills the rows from
 * createDictionary, which gives every ColumnAccess child a chance to write its cells into each
 * condition's row. The "bi_editSelect" event goes to handleEditEvent and other events go to the
 * superclass; on apply, SelectMembers runs first when selections are editable.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * Provides the user interface for the Selections Section of a format page.
 * 
 */
public class SelectionsSection extends BaseFormatSection
{
  public SelectionsSection()
  {
    setThinBeanName("sels");
    
    // created named elements
    m_dimension  = new DimensionName();
    addChild(m_dimension);
    
    m_members = new SelectMembers();
    addChild(m_members);

    m_edit = new EditSelections();
    addChild(m_edit);

    m_selectMembers = new SelectMembersPage();
    // Only this child is flagged as a dialog; handleEditEvent opens it through setChildDialog.
    m_selectMembers.setDialogFlag(true);
    addChild(m_selectMembers);
  }
  
  /**
   * Falls back to the localized default only when the superclass has no title set; getDescription
   * follows the same pattern.
   */
  public String getTitle()
  {
    String result = super.getTitle();

    if (result == null)
    {
      result = getResourceString("fm_SelectionsTitle");
    }
    
    return result;
  }

  public String getDescription()
  {
    String result = super.getDescription();

    if (result == null)
    {
      result = getResourceString("fm_SelectionsDescription");
    }
    
    return result;
  }
  
  /**
   * Measure parameter names come entirely from the SelectMembers child.
   */
  protected String getMeasureParameterName(int index)
  {
    return m_members.getMeasureParameterName(index);
  }
  
  /**
   * This function will return a tip for the header.
   *
   * @return - Tip String
   */
  public String getTip()
  {
    return getResourceString("fm_SelectionsTip");
  }

  public void setUIFormat(UIFormat format)
  {
	super.setUIFormat(format);
	
	// The format must not be null, since it is read before any check; the child null checks only
	// guard the fields.
	boolean isEditable = format.isSelectionEditable();
	if (m_dimension != null)
	{
	  m_dimension.setEditable(isEditable);
	}
	if (m_members != null)
	{
	  m_members.setEditable(isEditable);
	}
	if (m_edit != null)
	{
	  m_edit.setEditable(isEditable);
	}
  }
    
  public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
  {
    // The "event" parameter must be present, because equals is called on it directly.
    String theEventType = provider.getQueryParameter("event"); 

    int nextState = 0;

    if (theEventType.equals("bi_editSelect"))
    {
      nextState = handleEditEvent(provider);
    }  
    else
    {
      nextState = super.handleComponentEvent(provider);
    }
    return nextState;
  }

  /**
   * Reads "bi_index". If it is missing, nothing happens; if it is not a number, the error is
   * logged and no dialog opens. The method returns 0 in every case. For example, "2" calls
   * initEdit(null, 2), passing no format list, and then shows the dialog.
   */
  protected int handleEditEvent(QueryParameterProvider provider) throws ThinException
  {
    int nextState = 0;
    String theIndexString = provider.getQueryParameter("bi_index");
    if (theIndexString != null)
    {
      try
      {
        int theIndex = Integer.parseInt(theIndexString); 
        m_selectMembers.initEdit(null, theIndex);
        setChildDialog(m_selectMembers);
      }
      catch (NumberFormatException e)
      {
        this.getErrorHandler().log(e.getMessage(), this.getClass().getName(), "handleEditEvent");
      }
    }
    
    return nextState;
  }

  public int handleApplyEvent(QueryParameterProvider provider) throws ThinException
  {
  	// When selections are not editable, SelectMembers is skipped and only the superclass apply
  	// runs.
  	if (isSelectionEditable())
  	{
  	  // apply SelectMembers before the remaining children
  	  m_members.handleApplyEvent(provider);
  	}
    return super.handleApplyEvent(provider);
  }

  public UINode getContentUINode(RenderingContext context)
  {
    // Created once and reused; the bean holds this section as its attribute so rendering can reach
    // it.
    if (m_UINode == null)
    {
      m_UINode = new SelectionsSectionBean(this);
    }
    return m_UINode;
  }
  
  public void resetComponent()
  {
    super.resetComponent();
  }
  
  public UINode getConditionNode(RenderingContext context)
  {
  	// this section has no condition node
  	return null;
  }

  /**
   * Reads the format held in the shared customizer context, not one cached here; it is false when
   * the context has no format.
   */
  public boolean isSelectionEditable()
  {
  	boolean isSelectionEditable = false;
  	UIFormat format = getFormatCustomizerContext().getUIFormat();
  	if (format != null)
  	{
  	  isSelectionEditable = format.isSelectionEditable();
  	}
  	return isSelectionEditable;
  }
  
  /**
   * Returns the TablesBean for the associated table data. 
   * Each section must implement this method to allow the content to be rendered in
   * a Table.
   */
  public TableBean getTableBean(RenderingContext context, String customizerName)
  {
    // Columns are added only on the first call, so the column set is fixed by the children present
    // at that time. Child order gives column order.
    if (m_table == null)
    {
      URLEncoder encoder = CaboUtils.getURLEncoder(context);
      
      m_table = new TableBean();   
      m_table.setSummary(getResourceString("fm_SelectionsSectionSummary"));
      m_table.setWidth("50%");
      // The table name is the URL-encoded event origin; setNameTransformed(false) keeps that name
      // unchanged when rendered.
      m_table.setName(encoder.encodeParameter(getEventOrigin()));
      m_table.setNameTransformed(false);
      m_table.setTableFormat(TableStyle.getRowBandingFormat());
      m_table.setAlternateText(getResourceString("fm_NoEditSelections"));
      for (int n = 0; n < getChildCount(); n++)
      {
      	ChildThinBeanUI child = getChild(n);
      	if (child instanceof ColumnAccess)
      	{
          ColumnAccess columnAccess = (ColumnAccess)child;
          ColumnBean columnBean = columnAccess.getColumnBean(context);
          
          // Every column gets the same middle vertical alignment, matching the swatch style.
          CSSStyle style = new CSSStyle();
          style.setProperty("vertical-align", "middle");
          
          columnBean.setInlineStyle(style);
  
          m_table.addIndexedChild(columnBean);
      	}
      }
    }
    // Rows are rebuilt on every call, so they follow the current condition list. A non-editable
    // format gets no data, leaving the table empty with its alternate text.
    if (isSelectionEditable() == true)
    {
      m_table.setTableData(new ArrayDataSet(createDictionary(context, customizerName)));   
    }
    else
    {
      m_table.setTableData((ArrayDataSet)null);
    }      
      
    return m_table;  
  }
  
  /**
   * Builds one row per entry in the context's condition list, which must not be null; an empty
   * list yields an empty array. Origin, source and image URI are computed once and passed to each
   * setRowData call. The call also gets rowNumber and rowCount, so a column knows the row's
   * position. Example: 3 conditions and 2 ColumnAccess children give 3 rows and 6 setRowData
   * calls.
   */
  public DictionaryData[] createDictionary(RenderingContext context, String customizerName)
  {
    List conditionNames = getFormatCustomizerContext().getConditionList();
    int rowCount = conditionNames.size();
    String eventOrigin = getEventOrigin();
    String eventSource = getEventSource();
    String imageUri = FileUtils.getImageBaseURI(context);
    DictionaryData[] data = new DictionaryData[rowCount];
    
    for (int rowNumber = 0; rowNumber < rowCount; rowNumber++)
    {
      DictionaryData rowData = new DictionaryData();

      // All ColumnAccess children write into the same rowData, so each row combines every column's
      // cells.
      for (int n = 0; n < this.getChildCount(); n++)
      {
      	ChildThinBeanUI child = getChild(n);
      	if (child instanceof ColumnAccess)
      	{
          ColumnAccess columnAccess = (ColumnAccess)child;

          columnAccess.setRowData(context, 
                                  rowData,
                                  customizerName,
                                  eventOrigin,
                                  eventSource,
                                  imageUri,
                                  conditionNames,
                                  rowNumber,
                                  rowCount);
      	}
      }   
      data[rowNumber] = rowData;
    }
    
    return data;
  }

  /** 
   * A back pointer that allows us to access quickly the bean that 
   * represents this bean on the client.
   */
  protected UINode m_UINode = null;
  /**
   * Cached by getTableBean; only its row data changes after the first build.
   */
  protected TableBean m_table = null;

  protected DimensionName m_dimension = null;
  protected SelectMembers m_members = null;
  protected EditSelections m_edit = null;
  protected SelectMembersPage m_selectMembers = null;

}
