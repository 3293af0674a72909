package oracle.dss.thin.beans.tableCustomizer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBeanDialog;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.ColumnSortInfo;
import oracle.dss.util.DataDirector2;
import oracle.dss.util.SortInfo;

// Sort Dialog page to define how the table columns are sorted.
// The page will use a table bean to display the various column sort
// definitions.  This was done since you can have multiple sorts defined
// against the table.
public class SortPage extends ThinBeanDialog {
	protected String m_title;
	protected String m_description;

	/**
	 * Child order matters. createTable adds the sort columns to the table in this order.
	 * createDictionary hands the type found by one child only to the children added after it.
	 */
	public SortPage() {
		setThinBeanName("sort");

		m_sortColumn = new SortColumn();
		addChild(m_sortColumn);
		m_sortOrder = new SortOrder();
		addChild(m_sortOrder);
		addChild(new SortType());
		addChild(new HideColumn());
	}

	public void setView(ThinGridView gridView) {
		m_gridView = gridView;

		// Only tables are handled. For any other view, m_sortData keeps its previous value, which
		// is null if no table was ever set.
		if (!(m_gridView instanceof ThinTable))
			return;
		ThinTable table = (ThinTable) gridView;

		List views = getSortList(table);
		ColumnSortInfo[] cSorts = getColumnSorts(table);

		// Every slot is filled: first up to MAX_ROWS (10) non-null existing column sorts in order,
		// then empty SortData. Later loops can therefore use m_sortData[i] without a null check.
		// Sorts past the tenth are dropped.
		m_sortData = new SortData[MAX_ROWS];
		int index = 0;
		if (cSorts != null && cSorts.length > 0) {
			for (int i = 0; i < cSorts.length && index < MAX_ROWS; i++) {
				if (cSorts[i] != null)
					m_sortData[index++] = new SortData(cSorts[i]);
			}
		}
		for (; index < MAX_ROWS; index++)
			m_sortData[index] = new SortData();
		// Each sort column gets the same array and reads its initial selections from it.
		for (int i = 0; i < getChildCount(); i++) {
			ChildThinBeanUI child = getChild(i);
			if (child instanceof BaseSortColumn)
				((BaseSortColumn) child).init(m_sortData, views);
		}

	}
	
	public ThinGridView getView() {
		return m_gridView;
	}

	/**
	 * Sets the short Page title.
	 * 
	 * @param title
	 *            The short name or title of the Page
	 * @see #getTitle
	 */
	public void setTitle(String title) {
		m_title = title;
	}

	/**
	 * Get the short Page title.
	 * 
	 * @return String - The text associated with the Page title.
	 * @see #setTitle
	 */
	public String getTitle() {
		if (m_title == null)
			return getResourceString("tb_SortTitle");
		return m_title;
	}

	/**
	 * Sets the long description of the Page.
	 * 
	 * @param desc
	 *            The description of the dialog
	 * @see #getDescription
	 */
	public void setDescription(String desc) {
		m_description = desc;
	}

	/**
	 * Get the Description of the Dialog
	 * 
	 * @return String - The text associated with the Page description.
	 * @see #setDescription
	 */
	public String getDescription() {
		if (m_description == null)
			return getResourceString("tb_SortDescription");
		return m_description;
	}

	/**
	 * Called to dispatch a user event. This function handles events and
	 * optionally processes this input.
	 * 
	 * @param node
	 *            The QueryParameterProvider instance containing the input.
	 * @return int Unsupported events will call super.handleComponentEvent and
	 *         return the result. Recognized events will handle the event and
	 *         return the appropriate result. From handleComponentEvent these
	 *         constants have the following meanings. HANDLE_ERROR = 1. An error
	 *         occurred with the processing Return HANDLE_ERROR OTHERWISE return
	 *         HANDLE_COMPLETE indicating that the manipulation was successful.
	 * @see oracle.dss.thin.beans.QueryParameterProvider
	 */
	public int handleComponentEvent(QueryParameterProvider node)
			throws ThinException {
		// The "event" parameter must be present, since equals is called on it directly.
		String event = node.getQueryParameter("event");
		if (event.equals("bi_applyDlg")) {
			// Verify that we have valid sort input
			if (validateInput(node) == true)
				return handleApplyEvent(node);
			// 1 is HANDLE_ERROR. m_sortData keeps the values that validateInput already applied.
			return 1;
		} else if (event.equals("bi_cancel")) {
			return handleCancelEvent(node);
		}
		return super.handleComponentEvent(node);
	}

	protected boolean validateInput(QueryParameterProvider node) {
		// All columns write their submitted values into m_sortData before SortColumn validates, so
		// validation sees the new state of every row.
		for (int i = 0; i < getChildCount(); i++) {
			ChildThinBeanUI child = getChild(i);
			if (child instanceof BaseSortColumn) {
				((BaseSortColumn) child).apply(node, m_sortData);
			}
		}
		if (m_sortColumn != null)
			return m_sortColumn.validateInput(m_sortData);
		return true;
	}

	protected void populateComponentMessageData(RenderingContext rContext,
			BIMessageData mData) {
		super.populateComponentMessageData(rContext, mData);
		if (m_sortColumn != null)
			m_sortColumn.populateComponentMessageData(rContext, mData);

	}

	public int handleApplyEvent(QueryParameterProvider node)
			throws ThinException {
		// With no DataDirector2 nothing is applied, yet the apply dialog event (id 0) still fires.
		DataDirector2 dd = getDataDirector2(getView());
		if (dd != null) {
			ArrayList list = new ArrayList();
			for (int i = 0; i < m_sortData.length; i++) {
				// Rows whose toColumnSortInfo returns null are left out, so empty slots never
				// become sorts.
				ColumnSortInfo info = m_sortData[i].toColumnSortInfo();
				if (info != null)
					list.add(info);
			}
			ColumnSortInfo[] sortArray = (ColumnSortInfo[]) list
					.toArray(new ColumnSortInfo[0]);
			try {
				// A failure goes to the error handler and is not rethrown, so the apply event
				// below still fires.
				dd.setColumnSorts(sortArray);
			} catch (Exception ex) {
				getErrorHandler().error(ex, getClass().getName(),
						"handleApplyEvent()");
			}
		}
		fireDialogEvent(new DialogEvent(this, 0, node));
		return 0;
	}

	public int handleCancelEvent(QueryParameterProvider node)
			throws ThinException {
		// Id 1 marks cancel, as id 0 marks apply in handleApplyEvent.
		fireDialogEvent(new DialogEvent(this, 1, node));
		return 0;
	}

	/**
	 * Main Content Generator.
	 * 
	 * This function generates the content for the body portion of the Dialog.
	 * 
	 * @param rContext
	 *            The RenderingContext for this interaction.
	 * @return UINode The UINode that is to be rendered.
	 * @see oracle.cabo.ui.RenderingContext
	 */
	public UINode getContentUINode(RenderingContext rContext) {
		// Built once and reused across renders.
		if (m_UINode == null)
			m_UINode = new SortPageBean(this);
		return m_UINode;
	}

	public TableBean createTable(RenderingContext rContext, String event) {

		String parName = getEventOrigin();
		URLEncoder encoder = CaboUtils.getURLEncoder(rContext);

		// The bean and its columns are built only once. The row headers and table data below are
		// rebuilt on every call so they follow the current view.
		if (m_tableBean == null) {
			m_tableBean = new TableBean();
			m_tableBean.setSummary(getResourceString("sort_Summary"));
			// The name is encoded here. Marking it untransformed stops it being encoded a second
			// time, and the ID reuses the encoded name.
			m_tableBean.setName(encoder.encodeParameter(parName));
			m_tableBean
					.setNameTransformed(false); // make sure name is not
												// transformed again!
			m_tableBean.setID(m_tableBean.getName());

			m_tableBean.setAlternateText(getResourceString("sort_NoView"));
			for (int i = 0; i < getChildCount(); i++) {
				ChildThinBeanUI child = getChild(i);
				if (child instanceof BaseSortColumn) {
					BaseSortColumn column = (BaseSortColumn) child;
					m_tableBean.addIndexedChild(column
							.getContentUINode(rContext));
				}
			}
			DataTextNode rowHeaderStamp = new DataTextNode(new DataBoundValue(
					ROW_KEY));
			m_tableBean.setRowHeaderStamp(rowHeaderStamp);
		}
		m_tableBean.setRowHeaderData(new ArrayDataSet(createRowHeaderData(),
				ROW_KEY));
		// Without a view the table gets no data rows.
		if (getView() != null)
			m_tableBean.setTableData(new ArrayDataSet(
					createDictionary(rContext, event)));
		return m_tableBean;
	}

	private DictionaryData[] createDictionary(RenderingContext rContext,
			String event) {
		// dummyFirst is true, so index 0 stands for the choice-list entry above the layers, and
		// layer i sits at i+1.
		int[] dTypes = getLayerDatatypes(getView(), true);
		String function = getFunctionName(this);
		String[] partialTargets = getPartialTargets(rContext);
		DictionaryData dictData[] = new DictionaryData[MAX_ROWS];
		// type stays -1 until a child returns a layer index inside dTypes. It is not reset between
		// rows, so a row keeps the previous row's type when no child reports one.
		int type = -1;
		for (int i = 0; i < MAX_ROWS; i++) {
			DictionaryData dictionaryData = new DictionaryData();
			dictData[i] = dictionaryData;
			for (int j = 0; j < getChildCount(); j++) {
				ChildThinBeanUI child = getChild(j);
				if (child instanceof BaseSortColumn) {
					int layerIndex = ((BaseSortColumn) child).setRowData(
							rContext, dictionaryData, function, i, type,
							partialTargets);
					if (layerIndex >= 0 && layerIndex < dTypes.length)
						type = dTypes[layerIndex];

				}
			}
		}
		return dictData;
	}

	private String[] createRowHeaderData() {

		String[] rows = new String[rowHeaders.length];
		for (int i = 0; i < rowHeaders.length; i++)
			rows[i] = getResourceString(rowHeaders[i]);
		return rows;
	}

	/**
	 * Only tables ask for "pageSortsSupported". Any other view, a non-Boolean value or an
	 * exception gives false.
	 */
	private static boolean isSortOnPageSupported(ThinGridView gridView) {
		DataDirector2 dd = getDataDirector2(gridView);
		if (dd != null) {
			try {
				Object obj = null;
				if (gridView instanceof ThinTable)
					obj = dd.getProperty("pageSortsSupported");
				if (obj instanceof Boolean)
					return ((Boolean) obj).booleanValue();
			} catch (Exception ex) {
			}
		}
		return false;
	}

	public static List getSortList(ThinGridView gridView) {
		if (gridView == null || gridView.getFormatModel() == null)
			return null;
		// Page-edge dimensions are offered only when the data director supports sorting on the
		// page edge.
		boolean sortOnPage = isSortOnPageSupported(gridView);
		List dimList = gridView.getFormatModel().getDimensionList();
		List sortList = new ArrayList();
		for (int i = 0; i < dimList.size(); i++) {
			Object md = dimList.get(i);
			if (md instanceof DimensionMetadata) {
				// edge 2 is the page edge
				if (sortOnPage == true
						|| ((DimensionMetadata) md).getEdge() != 2)
					sortList.add(md);
			}
		}
		return sortList;
	}

	public static DataDirector2 getDataDirector2(ThinGridView gridView) {
		if (gridView == null || gridView.getModel() == null
				|| !(gridView.getModel().getDataDirector() instanceof DataDirector2))
			return null;
		return (DataDirector2) gridView.getModel().getDataDirector();
	}

	/**
	 * Returns null when column sorts are unsupported, when the property is not a Boolean, or when
	 * reading it throws.
	 */
	public static ColumnSortInfo[] getColumnSorts(ThinTable table) {
		ColumnSortInfo[] colSorts = null;
		DataDirector2 dd = getDataDirector2(table);
		if (dd != null) {
			try {
				Object obj = null;
				obj = dd.getProperty("columnSortsSupported");
				if (obj instanceof Boolean) {
					if (((Boolean) obj).booleanValue() == true)
						colSorts = dd.getColumnSorts();
				}
				return colSorts;

			} catch (Exception ex) {
			}
		}
		return null;
	}

	/**
	 * Same contract as getColumnSorts, for crosstab sorts.
	 */
	public static SortInfo[] getSorts(ThinCrosstab xtab) {
		SortInfo[] sortInfo = null;
		DataDirector2 dd = getDataDirector2(xtab);
		if (dd != null) {
			try {
				Object obj = null;
				obj = dd.getProperty("sortsSupported");
				if (obj instanceof Boolean) {
					if (((Boolean) obj).booleanValue() == true)
						sortInfo = dd.getSorts();
				}
				return sortInfo;

			} catch (Exception ex) {
			}
		}
		return null;

	}

	/**
	 * Creates an array of integer types describing how to sort each index. The
	 * integer follows the column data types: String members are assigned
	 * SORT_STRING_COLUMN, Date members SORT_DATE_COLUMN and all others
	 * SORT_NUMERIC_COLUMN.
	 * 
	 * @param gridView
	 *            The {@link oracle.dss.thin.beans.gridView.ThinGridView} of the
	 *            data sort
	 * @param dummyFirst
	 *            Should the first value be treated as a dummy value for the
	 *            layer above the data. This is used by both the column and row
	 *            sort information which has an extra descriptive value in the
	 *            choicelist
	 * @return Array ot intergers describing how to sort each layer ie <code>
	 *      int[] layerTypes = SortPage.getLayerDatatypes(gridView, true);
	 *      int sortString = SortPage.SORT_STRING_COLUMN;
	 *      if (layerTypes != null && colIndex >= 0 && colIndex < layerTypes.length)
	 *      sortString = layerTypes[colIndex];      
	 * </code>
	 * @see #SORT_STRING_COLUMN
	 */

	public static int[] getLayerDatatypes(ThinGridView gridView,
			boolean dummyFirst) {
		int offset = dummyFirst ? 1 : 0;
		// getSortList returns null without a format model, so gridView must have one. Example:
		// with dimensions of String and Date members and dummyFirst set, the result is [2, 0, 1].
		List dimList = getSortList(gridView);
		int[] intTypes = new int[dimList.size() + offset];
		if (dummyFirst)
			intTypes[0] = SortPage.SORT_NUMERIC_COLUMN;
		for (int i = offset; i < intTypes.length; i++) {
			// The type comes from the datatype of member 0 only.
			if (dimList.get(i - offset) instanceof DimensionMetadata) {
				String memType = ((DimensionMetadata) dimList.get(i - offset))
						.getMemberDatatype(0);
				if ("String".equals(memType)) {
					intTypes[i] = SortPage.SORT_STRING_COLUMN;
				} else if ("Date".equals(memType)) {
					intTypes[i] = SortPage.SORT_DATE_COLUMN;
				} else {
					intTypes[i] = SortPage.SORT_NUMERIC_COLUMN;
				}
			}
		}
		return intTypes;
	}

	/**
	 * Joins the types for a JavaScript array literal, so [2, 0, 1] becomes "2,0,1".
	 */
	private static String getLayerDatatypes(int[] dTypes) {
		StringBuffer buff = new StringBuffer();
		int size = dTypes.length;
		for (int i = 0; i < size; i++) {
			if (i > 0)
				buff.append(',');
			buff.append(dTypes[i]);
		}
		return buff.toString();
	}

	protected String getOrderColumnID(RenderingContext rContext) {
		return m_sortOrder.getColumnID(rContext);
	}

	protected String getSortColumnID(RenderingContext rContext) {
		return m_sortColumn.getColumnID(rContext);
	}

	public static String[][] getOrderList() {
		return orderChoiceList;
	}

	public static String getFunctionName(BaseThinBeanUI bean) {
		return bean.getEventOrigin() + "_change";
	}

	/**
	 * Emits <origin>_change(inx, ordObj), which relabels the order choice to suit the data type of
	 * layer inx. The option rows are indexed by the SORT_* constants, so the row order of
	 * orderChoiceList must match them.
	 */
	public static String getJavaScriptFunction(RenderingContext rContext,
			BaseWebBean parent, BaseThinBeanUI bean, int[] layerTypes) {
		ScriptBean bean1, coreScript;
		coreScript = CaboUtils.getBICoreScriptBean(rContext);
		if (coreScript != null)
			parent.addIndexedChild(coreScript);
		String layerIndex = getFunctionName(bean);
		String optionName = bean.getEventOrigin() + "_options";
		String indexName = bean.getEventOrigin() + "_dts";
		String[][] orderList = getOrderList();

		StringBuffer buff = new StringBuffer(512);
		buff.append("function " + layerIndex + "(inx, ordObj) {\n");
		buff.append("var " + optionName + "=new Array(" + orderList.length
				+ ");");
		for (int i = 0; i < orderList.length; i++) {
			buff.append(optionName + "[" + i + "]=new Array(\"");
			for (int j = 0; j < orderList[i].length; j++) {
				if (j > 0)
					buff.append(",\"");
				// Translated labels are escaped as string literals before being quoted.
				buff.append(CaboUtils.createStringLiteral(bean
						.getResourceString(orderList[i][j]))); // we need to
																// translate
																// the order
																// names
				buff.append('\"');
			}
			buff.append(");");
		}
		// With the example types this gives "var <origin>_dts = [2,0,1];".
		Object[] obj = new Object[] { indexName, getLayerDatatypes(layerTypes) };
		buff.append(MessageFormat.format(SortPage.varDeclaration, obj));
		buff.append("\nvar i;");
		// A layer index past the end is clamped to the last entry.
		buff.append("if (inx >= " + indexName + ".length)");
		buff.append(" inx=" + indexName + ".length-1;");
		buff.append("var index = " + indexName + "[inx];");
		// The script uses the row count of orderChoiceList both as the option count and as the row
		// length. This holds because both are 3.
		buff.append("if (ordObj.length >=" + orderList.length + "){");
		buff.append("for (i=0;i<" + orderList.length + ";i++){");
		buff.append("ordObj.options[i].text=" + optionName + "[index][i];}}}\n");
		bean1 = new ScriptBean();
		bean1.setText(buff.toString());
		parent.addIndexedChild(bean1);
		return layerIndex;
	}

	public String getResetJavaScript(RenderingContext rContext, String function) {

		String ordName = getOrderColumnID(rContext);
		String sorName = getSortColumnID(rContext);

		StringBuffer buff = new StringBuffer(256);
		// Every one of the MAX_ROWS rows is reset. Element ids are the column id plus the row index.
		buff.append("for (i=0;i<" + MAX_ROWS + ";i++){\n");
		buff.append("var sObj=document.getElementById('" + sorName + "'+ i);");
		buff.append("var oObj=document.getElementById('" + ordName + "'+ i);");
		buff.append(function + "(sObj.selectedIndex, oObj);}");
		return buff.toString();
	}

	public boolean isPartialRenderEnabled() {
		return m_partialRenderedEnabled;
	}

	public void setPartialRenderEnabled(boolean enable) {
		m_partialRenderedEnabled = enable;
	}

	public String[] getPartialTargets(RenderingContext rContext) {
		URLEncoder encoder = CaboUtils.getURLEncoder(rContext);
		String[] pTargets = null;
		// Null unless the client supports partial page rendering and it is enabled on this page.
		if (CaboUtils.supportsPartialPage(rContext)
				&& isPartialRenderEnabled()) {
			pTargets = new String[] { encoder.encodeParameter(this
					.getEventOrigin()) };
		}
		return pTargets;
	}

	/**
	 * This field marks that the page rendered. notRendered looks for the same "bi_pi" name, so
	 * both must change together.
	 */
	public UINode getProcessInputField() {
		return new FormValueBean("bi_pi" + this.getEventOrigin(), "y");
	}

	public void processInput(QueryParameterProvider node) throws ThinException {
		// Input from a request in which this page was not rendered is ignored.
		if (notRendered(node))
			return;
		super.processInput(node);
	}

	/** notRendered indicates that the Page didn't render. It determines this by
	 * checking for the existence of the 'isRendered' field for this page. If
	 * this value doesn't exist this indicates that nothing has been initialized
	 * so, we can just return.
	 * 
	 * @param node
	 *            The QueryParameterProvider use to extract data
	 * @return true if it didn't render, otherwise it will return false */
	protected boolean notRendered(QueryParameterProvider node) {
		String originPar = getEventOrigin();
		String renderStr = node.getQueryParameter("bi_pi" + originPar); // data
																		// rendered
		if (renderStr == null)
			return true;
		return false;
	}

	public String[] getPageButtonEvents() {
		return new String[] { "bi_cancel",
				"bi_applyDlg" };
	}

	public String getPageButtonEventLabel(String event) {
		if (event == null)
			return null;
		else if (event.equals("bi_cancel"))
			return getResourceString("cancel");
		else if (event.equals("bi_applyDlg"))
			return getResourceString("apply");
		else
			return null;

	}

	public String getPageButtonEventShortDesc(String event) {
		if (event != null) {
			if (event.equals("bi_cancel"))
				return getResourceString("cancelDesc");
			else if (event.equals("bi_applyDlg"))
				return getResourceString("applyDesc");
		}
		return super.getPageButtonEventShortDesc(event);
	}

	public String getSubmitFormFunction(RenderingContext rContext,
			String formName) {
		// Apply validates the form before submitting and cancel does not. The two scripts are
		// concatenated.
		return CaboUtils.getSubmitValidateFormScript(rContext, true, formName,
				getEventSource(), getEventOrigin(), null,
				"bi_applyDlg", (String[][]) null,
				getEventTarget("bi_applyDlg"))
				+ CaboUtils.getSubmitValidateFormScript(rContext, false,
						formName, getEventSource(), getEventOrigin(), null,
						"bi_cancel", (String[][]) null,
						getEventTarget("bi_cancel"));
	}

	public String getComponentPageTitle(RenderingContext rContext) {
		return getTitle();
	}

	protected String getPageStatusText() {
		return getDescription();
	}

	protected UINode m_UINode = null;
	protected TableBean m_tableBean = null;
	protected ThinGridView m_gridView = null;
	private SortColumn m_sortColumn = null;
	private SortOrder m_sortOrder = null;
	private SortData[] m_sortData = null;
	protected boolean m_partialRenderedEnabled = false;
    public static final int MAX_ROWS = 10;
	private static final String ROW_KEY = "srowHd";
	/**
	 * Only three header labels exist, while the table data has MAX_ROWS rows.
	 */
	protected static final String[] rowHeaders = new String[] { "first_sort",
			"second_sort", "third_sort" };
	private static final String varDeclaration = "var {0} = [{1}];";
	/**
	 * These values index orderChoiceList rows and are emitted into the client script, so they must
	 * stay 0, 1, 2 in row order.
	 */
	protected static final int SORT_STRING_COLUMN = 0;
	protected static final int SORT_DATE_COLUMN = 1;
	protected static final int SORT_NUMERIC_COLUMN = 2;
    public static final int NO_SORT_ORDER = 0;
    public static final int ASCENDING_ORDER = 1;
    /**
     * Rows follow SORT_STRING_COLUMN, SORT_DATE_COLUMN and SORT_NUMERIC_COLUMN. Each row lists the
     * option labels for no order, ascending and descending.
     */
    private static String[][] orderChoiceList = { { "noSortOrder", "AtoZ",
			"ZtoA" }, { "noSortOrder", "timeAsc", "timeDesc" },
			{ "noSortOrder", "ascending", "descending" }, };
}
