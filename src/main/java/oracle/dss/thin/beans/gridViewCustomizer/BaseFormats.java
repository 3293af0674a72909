/*
 * Base for a table of formats taken from the grid view's FormatModel, in which each column comes
 * from a child implementing ColumnAccess. Move up, move down, edit and delete events carry the row
 * in the bi_index parameter. Moves go straight to the model, delete opens the confirmation dialog,
 * and edit hands a working copy to the subclass's dialog. The format list is fetched once with the
 * subclass's filter and cached until resetComponent. The table bean is built once, while its rows
 * are rebuilt on each call in reverse list order.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.FormatModel;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.util.QueryParameterProviderDataSet;

public abstract class BaseFormats extends BaseFormatSection
{
  public BaseFormats()
  {
    m_tableBean = null;
    m_headerHidden = false;
    m_formatList = null;
    m_selectFormat = null;
    m_deleteDialog = null;
    // Child order fixes column order, since getTableBean adds a column for each ColumnAccess child
    // in this order.
    m_selectFormat = new SelectFormat();
    addChild(m_selectFormat);
    addChild(new FormatNames());
    addChild(new FormatAttribute());
    addChild(new MoveUp());
    addChild(new MoveDown());
    addChild(new EditFormat());
    addChild(new DeleteFormat());
    m_deleteDialog = new DeleteConfirmation();
    addChild(m_deleteDialog);
  }

  public int handleComponentEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    String event = queryparameterprovider.getQueryParameter("event");
    if(event.equals("bi_editFormat"))
      return handleEditEvent(queryparameterprovider);
    if(event.equals("bi_moveUp"))
      return handleMoveUpEvent(queryparameterprovider);
    if(event.equals("bi_moveDown"))
      return handleMoveDownEvent(queryparameterprovider);
    if(event.equals("bi_deleteFormat"))
      return handleDeleteEvent(queryparameterprovider);
    else
      return super.handleComponentEvent(queryparameterprovider);
  }

  protected int handleMoveUpEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    // When bi_index is missing or not a number, -1 reaches the model.
    int i = _getFormatIndex(queryparameterprovider);
    List list = getFormatList();
    getFormatModel().moveUp(list, i, true);
    return 0;
  }

  protected int handleMoveDownEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    int i = _getFormatIndex(queryparameterprovider);
    List list = getFormatList();
    getFormatModel().moveDown(list, i, true);
    return 0;
  }

  protected int handleDeleteEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    int i = _getFormatIndex(queryparameterprovider);
    List list = getFormatList();
    // The dialog receives the list and row before it is made the active child dialog.
    m_deleteDialog.init(list, i);
    setChildDialog(m_deleteDialog);
    return 0;
  }

  protected abstract void editFormatDialog(List list, int i, UIFormat uiformat);

  protected int handleEditEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    int i = _getFormatIndex(queryparameterprovider);
    List list = getFormatList();
    // The list element is read directly, so an index of -1 or one past the end makes get throw.
    UIFormat uiformat = (UIFormat)list.get(i);
    // edit a copy unless the format already holds pending changes
    if(!uiformat.isDirty())
    {
      uiformat = (UIFormat)uiformat.clone();
      uiformat.setDirty(true);
    }
    editFormatDialog(list, i, uiformat);
    // The copy becomes the context's current format and is pushed to FormatSection children. The
    // breadcrumb added belongs to whichever dialog is active after editFormatDialog returns.
    updateCurrentUIFormat(uiformat);
    return 0;
  }

  public int handleApplyEvent(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    QueryParameterProviderDataSet queryparameterproviderdataset = new QueryParameterProviderDataSet(queryparameterprovider, getEventOrigin());
    SelectionUtils.getSelectedIndices(queryparameterproviderdataset);

    List list = getFormatList();
    FormatModel formatmodel = getFormatModel();
    // Writes every format back to the model at its own position, including unchanged ones. An
    // empty list writes nothing.
    int j = 0;
    do
    {
      if(j >= list.size())
        break;
      UIFormat uiformat = (UIFormat)list.get(j);
      formatmodel.setFormat(list, j, uiformat);
      j++;
    } while(true);
    return 0;
  }

  public int getColumnCount()
  {
    // A fixed count of six, whatever the number of ColumnAccess children.
    return 6;
  }

  protected FormatModel getFormatModel()
  {
    return getGridView().getFormatModel();
  }

  protected abstract int getFormatFilter();

  public List getFormatList()
  {
    // If the model is null, the list stays null, yet m_selectFormat is still initialised with that
    // null model and list. The next call then queries again.
    if(m_formatList != null)
      return m_formatList;
    FormatModel formatmodel = getFormatModel();
    if(formatmodel != null)
      m_formatList = formatmodel.getFormatList(getFormatFilter());
    m_selectFormat.init(formatmodel, m_formatList);
    return m_formatList;
  }

  /**
   * Returns -1 when bi_index is absent or not an integer. A parse failure is logged, not thrown.
   */
  private int _getFormatIndex(QueryParameterProvider queryparameterprovider)
    throws ThinException
  {
    String index = queryparameterprovider.getQueryParameter("bi_index");
    int i = -1;
    if(index != null)
      try
      {
        i = Integer.parseInt(index);
      }
      catch(NumberFormatException numberformatexception)
      {
        getErrorHandler().log(numberformatexception.getMessage(), getClass().getName(), "getFormatIndex");
      }
    return i;
  }

  public abstract String getAlternateText();

  public abstract String getSelectedBinding();

  public DictionaryData[] createDictionary(RenderingContext renderingcontext, String s)
  {
    List list = getFormatList();
    int size = list.size();
    String eventOrigin = getEventOrigin();
    String eventSource = getEventSource();
    String imageBaseURI = FileUtils.getImageBaseURI(renderingcontext);
    DictionaryData adictionarydata[] = new DictionaryData[size];
    // rows are listed in reverse order of the format list
    for(int j = 0; j < size; j++)
    {
      // Example: with three formats, table row 0 shows list item 2 and row 2 shows item 0. The
      // column children receive k, the list index.
      int k = size - j - 1;
      UIFormat uiformat = (UIFormat)list.get(k);
      DictionaryData dictionarydata = new DictionaryData();
      for(int l = 0; l < getChildCount(); l++)
      {
        ChildThinBeanUI childthinbeanui = getChild(l);
        if(childthinbeanui instanceof ColumnAccess)
        {
          // The selection flag is put again for each column child, always with the same value.
          dictionarydata.put(getSelectedBinding(), new Boolean(uiformat.isSelected()));
          ((ColumnAccess)childthinbeanui).setRowData(renderingcontext, dictionarydata, s, eventOrigin, eventSource, imageBaseURI, list, k, size);
        }
      }

      adictionarydata[j] = dictionarydata;
    }

    return adictionarydata;
  }

  protected abstract String getSummary();

  public TableBean getTableBean(RenderingContext renderingcontext, String s)
  {
    // The table structure is built once and cached, but its data is replaced on every call so it
    // follows the current list.
    if(m_tableBean == null)
    {
      m_tableBean = new TableBean();
      m_tableBean.setSummary(getResourceString(getSummary()));
      m_tableBean.setName(getEventOrigin());
      m_tableBean.setAlternateText(getAlternateText());
      m_tableBean.setWidth("100%");
      for(int i = 0; i < getChildCount(); i++)
      {
        ChildThinBeanUI childthinbeanui = getChild(i);
        if(childthinbeanui instanceof ColumnAccess)
        {
          ColumnBean columnbean = ((ColumnAccess)childthinbeanui).getColumnBean(renderingcontext);
          m_tableBean.addIndexedChild(columnbean);
        }
      }

      m_tableBean.setNameTransformed(false);
    }
    m_tableBean.setTableData(new ArrayDataSet(createDictionary(renderingcontext, s)));
    return m_tableBean;
  }

  public void resetComponent()
  {
    super.resetComponent();
    // Clearing the cache makes the next getFormatList query the model again and re-initialise the
    // select control.
    m_formatList = null;
  }

  public boolean isHeaderHidden()
  {
    return m_headerHidden;
  }

  public void setHeaderHidden(boolean flag)
  {
    m_headerHidden = flag;
  }

  protected void updateCurrentUIFormat(UIFormat uiformat)
  {
    getFormatCustomizerContext().setUIFormat(uiformat);
    setUIFormat(uiformat);
    getFormatCustomizerContext().addBreadCrumb(getActiveChildDialog());
  }

  protected void addFormatDialog(BaseFormatPage baseformatpage)
  {
    // The flag is set before adding, so this section's processInput skips the page.
    baseformatpage.setDialogFlag(true);
    addChild(baseformatpage);
  }

  protected TableBean m_tableBean;
  protected boolean m_headerHidden;
  protected List m_formatList;
  protected SelectFormat m_selectFormat;
  protected DeleteConfirmation m_deleteDialog;
  private static final boolean DEBUG = false;
}
