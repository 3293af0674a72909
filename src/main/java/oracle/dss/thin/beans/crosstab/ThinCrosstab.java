/*
 * Crosstab view for thin clients, layered on the grid view: the constructor wires a controller, a
 * crosstab model, a rule-based sizing manager, a databody and row and column pivot headers, then
 * records the built state. Edge number 1 selects row state and any other edge selects column
 * state; refreshNavigator uses 0 for columns and rebuilds each edge's per-layer navigation arrays
 * when data arrives or changes. XML loading parses the text or stream, can validate it against a
 * DTD, limits the reset level to 0..4, resets defaults and hands the parsed node to the
 * CrosstabXML helper. While setXMLAsString runs, setTotal only buffers totals, and
 * setPersistableComponents applies them afterwards. The outline flag lives on the model and is
 * mirrored to the data director on change and on each new data.
 */
package oracle.dss.thin.beans.crosstab;

import java.io.InputStream;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.crosstab.Crosstab;
import oracle.dss.crosstab.CrosstabAttributes;
import oracle.dss.crosstab.CrosstabCommon;
import oracle.dss.crosstab.CrosstabDefaultValues;
import oracle.dss.crosstab.CrosstabSizingManager;
import oracle.dss.crosstab.CrosstabXML;
import oracle.dss.crosstab.Total;
import oracle.dss.crosstab.managers.CrosstabRuleSizing;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.thin.beans.dataView.Title;
import oracle.dss.thin.beans.gridView.GridViewDatabody;
import oracle.dss.thin.beans.gridView.GridViewHeader;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

/**
 * Grid view subclass that fulfils the crosstab interfaces; most crosstab attributes are plain
 * fields here, while header visibility, outline and indent settings are passed on to the
 * subcomponents or the model.
 */
public class ThinCrosstab extends ThinGridView implements CrosstabCommon, CrosstabAttributes {

		/**
		 * Each attribute starts from CrosstabDefaultValues when the object is built and is changed
		 * only through its own setter; nothing in this class passes these values to the databody
		 * or headers.
		 */
		private boolean manualRowHeaderColumnSizingEnabled = CrosstabDefaultValues.isManualRowHeaderColumnSizingEnabled() ;
		private boolean manualColumnHeaderRowSizingEnabled = CrosstabDefaultValues.isManualColumnHeaderRowSizingEnabled() ;
		private boolean columnHighlighterVisible = CrosstabDefaultValues.isColumnHighlighterVisible() ;
		private boolean bodyHighlighterVisible = CrosstabDefaultValues.isBodyHighlighterVisible() ;
		private int highlighterSize = CrosstabDefaultValues.getHighlighterSize() ;
		private boolean pivotLabelVisible = CrosstabDefaultValues.isPivotLabelVisible() ;
		private boolean measurePivotLabelDisplayed = CrosstabDefaultValues.isMeasurePivotLabelTextDisplayed() ;
		private int reorderType = CrosstabDefaultValues.getReorderType() ;
		private boolean rowHighlighterVisible = CrosstabDefaultValues.isRowHighlighterVisible() ;
		private boolean swapMembers = CrosstabDefaultValues.isSwapMembersAllowed() ;
		
	public void setCrosstabSizingManager(CrosstabSizingManager c) {
	}
	/**
	 * Returns the inherited sizing manager cast to the crosstab type; the constructor installs a
	 * CrosstabRuleSizing, and if the field holds any other type the cast throws
	 * ClassCastException.
	 */
	public CrosstabSizingManager getCrosstabSizingManager() {
		 return (CrosstabSizingManager) m_gridViewSizingManager;
	}
	/**
	 * Whether the view is currently being loaded via setXML/readXML/setXMLAsString
	 */
	private boolean m_bLoadingViewFromPersistence = false;
	/**
	 * An instance of a ResourceBundle to hold resources 
	 */
	private ResourceBundle localStrings = null;

	/**
	 * Uses the view's locale when one is set and the default locale otherwise; if the bundle is
	 * missing the stack trace is printed and localStrings becomes null, which
	 * getIntlCrosstabString then passes on to getIntlString.
	 */
	protected void updateResourceBundle() {
		try {
			if (getLocale() != null)
				localStrings =
					ResourceBundle.getBundle("oracle.dss.crosstab.resource.CrosstabBundle", getLocale());
			else
				localStrings =
					ResourceBundle.getBundle("oracle.dss.crosstab.resource.CrosstabBundle");
		} catch (MissingResourceException ex) {
			ex.printStackTrace();
			localStrings = null;
		}
	}

	public void modelDataAvailable(DataAvailableEvent e) {
		super.modelDataAvailable(e);
		
		
		// After the superclass has handled the new data, the model's outline flag is compared with
		// the data director's, and the director is updated only when they differ.
		boolean beansOutline = isOutline();
		boolean dataDirectorOutline = getDataDirector().isOutline();
		
		if ( beansOutline != dataDirectorOutline ) {
			try {				
				getDataDirector().setOutline( isOutline() );
			} catch ( DataDirectorException e1 ) {
				// A failure is only logged; the two flags stay out of step until the next
				// data-available event tries again.
				getErrorHandler().log( "Failed to set outline mode on the current datasource.", getClass().getName(), "modelDataAvailable()");
			}			
		}
		
	}
	

	/**
	 * Wait-for-data events are ignored by this view.
	 */
	public void modelWaitDataAvailable(WaitDataAvailableEvent e) {
		
		
	}

	/**
	 * Default constructor that sets up a crosstab model, sizing manager,
	 * databody and pivot headers without a data source.
	 */
	public ThinCrosstab() {
		super();

		// set the resource bundles
		updateResourceBundle();

		setController(new CrosstabControllerAdapter(this));
		
		CrosstabModel model = new CrosstabModelAdapter(this);
		
		setCrosstabModel(model);
		
		// Sizing rules are bound to this view; getCrosstabSizingManager reads this inherited field
		// back.
		m_gridViewSizingManager = new CrosstabRuleSizing(this);			
		
		// The view starts with no data source; resetToDefault at level 2 or 4 installs a
		// LocalDataSource instead.
		setDataSource(null);

		m_databody = new CrosstabDatabody(this);
		m_rowHeader = new RowPivotHeader(this);
		m_colHeader = new ColPivotHeader(this);

		// Registered with the view so the inherited component lookup can find them;
		// getComponentFromID asks the superclass first.
		addSubcomponent(m_databody);
		addSubcomponent(m_rowHeader);
		addSubcomponent(m_colHeader);

		// this._crosstabXML keeps state info, and should not be replaced
		_crosstabXML = new CrosstabXML(this);
		
		// Runs last, after the model, the sizing manager, the subcomponents and the XML helper
		// exist, so the base state and checkpoint are taken of the fully built view.
		_initState();
	}

	/**
	 * Stored through the inherited setModel; getCrosstabModel and the outline and indent accessors
	 * cast getModel() back, so a model of another type set through setModel would make them throw
	 * ClassCastException.
	 */
	public void setCrosstabModel(CrosstabModel crosstabModel) {
		setModel(crosstabModel);
	}

	public CrosstabModel getCrosstabModel() {
		return (CrosstabModel) getModel();
	}

	/**
	 * The bundle is reloaded after the superclass stores the locale, so crosstab strings follow
	 * the new locale.
	 */
	public void setLocale(Locale l) {
		super.setLocale(l);
		updateResourceBundle();
	}

	protected CrosstabDatabody getCrosstabDatabody() {
		return m_databody;
	}

	/** fn to specifically get a pointer to the databody of a PivotView */
	public GridViewDatabody getDatabody() {
		return getCrosstabDatabody();
	}

	protected CrosstabPivotHeader getCrosstabColumnHeader() {
		return m_colHeader;
	}

	protected CrosstabPivotHeader getCrosstabRowHeader() {
		return m_rowHeader;
	}

	public GridViewHeader getColumnHeader() {
		return getCrosstabColumnHeader();
	}

	public GridViewHeader getRowHeader() {
		return getCrosstabRowHeader();
	}
	
	public void setIndentEnabled(boolean trueFalse){
		((CrosstabModel)getModel()).setIndentEnabled(trueFalse);
	}

    public boolean isIndentEnabled(){
		return((CrosstabModel)getModel()).isIndentEnabled();
	}
	
	private static final String m_method_setautoindent = "setAutoIndent (int i)";
	
	/**
	 * A negative count is logged as invalid but is still forwarded unchanged to the model; for
	 * example -2 is logged and then stored.
	 */
	public void setAutoIndent(int i){
		
	    if (i < 0)
	    	getErrorHandler().log("invalid number of spaces",getClass().getName(),m_method_setautoindent);	    	
		
	((CrosstabModel)getModel()).setAutoIndent(i);
	}
	
	public int getAutoIndent(){
		return((CrosstabModel)getModel()).getAutoIndent();
	}
	
	
	
	/**
	 * Looks the key up in the crosstab bundle loaded by updateResourceBundle, which is null if
	 * that bundle could not be found.
	 */
	protected String getIntlCrosstabString(String key) {
		return getIntlString(key, localStrings);
	}

	/**
	 * Does nothing when the value is unchanged. Otherwise the model is updated before the data
	 * director; if the director call fails the model keeps the new value, and the next
	 * modelDataAvailable finds the mismatch and retries.
	 */
	public void setOutline(boolean outline) {
		
		boolean beansOutline = isOutline();
				if ( beansOutline != outline ) {			// Only enter here if the set status is different to the current
			((CrosstabModel) getModel()).setOutline(outline);
			
			try {				
				getDataDirector().setOutline( outline );
			} catch ( DataDirectorException e ) {
				getErrorHandler().log( "Failed to set outline mode on the current datasource", getClass().getName(), "setOutline()");
			}
		}
	}

	public boolean isOutline() {
		return ((CrosstabModel) getModel()).isOutline();
	}

	public Object getComponentFromID(int compID) {

		// Superclass components win; only when it returns null is the crosstab's own ID checked,
		// so ID 21 yields this view and any other unknown ID yields null.
		Object obj = super.getComponentFromID(compID);
		
		if ( obj != null )
			return obj;

		// 21 identifies the crosstab itself
		switch (compID) {
			case 21:
				return this;
			default:
				return null;
		}
	}

	public String getNameFromID(int id) {

		// Same lookup order as getComponentFromID: a superclass name wins, then 21 maps to
		// "Crosstab", and anything else gives null.
		String returnName = super.getNameFromID(id);
		
		if ( returnName != null )
			return returnName;

		switch (id) {
			case 21:
				return "Crosstab";
			default:
				return null;
		}

	}

	//
	// read/write XML
	//
	protected ObjectNode getObjectNode(boolean dots) {
		// Serialising is delegated to the single CrosstabXML helper made in the constructor, with
		// the dots flag passed through unchanged.
		return _crosstabXML.getObjectNode(dots);
	}

	public String getVersion() {
		return "3.2.0.21";
	}

	protected void setXML(ObjectNode node, int reset) {
		_crosstabXML.setXML(node, reset);
	}

	protected DataviewXML getViewXML() {
		return _crosstabXML;
	}

	public void setRowNavigationScanExtent(int scanExtent) {
		m_rowNavigationScanExtent = scanExtent;
	}

	public int getRowNavigationScanExtent() {
		return m_rowNavigationScanExtent;
	}

	public void setColumnNavigationScanExtent(int scanExtent) {
		m_columnNavigationScanExtent = scanExtent;
	}

	public int getColumnNavigationScanExtent() {
		return m_columnNavigationScanExtent;
	}

	// edge 1 is the row edge, any other edge is treated as the column edge
	public void setNavigationScanExtent(int edge, int scanExtent) {
		if (edge == 1)
			m_rowNavigationScanExtent = scanExtent;
		else
			m_columnNavigationScanExtent = scanExtent;
	}

	public int getNavigationScanExtent(int edge) {
		if (edge == 1)
			return m_rowNavigationScanExtent;
		else
			return m_columnNavigationScanExtent;
	}

	/**
	 * The arrays come from refreshNavigator and hold one element per layer of the edge; they are
	 * null until the first refresh.
	 */
	public Hashtable[] getNavigationLevelInfo(int edge) {
		if (edge == 1)
			return m_rowNavigationLevelInfo;
		else
			return m_columnNavigationLevelInfo;
	}

	public void setNavigationLevelInfo(int edge, Hashtable[] table) {
		if (edge == 1)
			m_rowNavigationLevelInfo = table;
		else
			m_columnNavigationLevelInfo = table;
	}

	public BitSet[] getNavigationLevelInfoBitSet(int edge) {
		if (edge == 1)
			return m_rowNavigationLevelInfoBitSet;
		else
			return m_columnNavigationLevelInfoBitSet;
	}

	public void setNavigationLevelInfoBitSet(int edge, BitSet[] bitset) {
		if (edge == 1)
			m_rowNavigationLevelInfoBitSet = bitset;
		else
			m_columnNavigationLevelInfoBitSet = bitset;
	}

	public int[] getNavigationScanCount(int edge) {
		if (edge == 1)
			return m_rowNavigationScanCount;
		else
			return m_columnNavigationScanCount;
	}

	public void setNavigationScanCount(int edge, int[] count) {
		if (edge == 1)
			m_rowNavigationScanCount = count;
		else
			m_columnNavigationScanCount = count;
	}

	// called whenever new data is available!
	protected void refreshData(DataAvailableEvent e) {
		// New data rebuilds the navigation state of both edges, column edge first.
		super.refreshData(e);
		refreshColumnNavigator();
		refreshRowNavigator();
	}

	// called whenever changed data is available!
	protected void refreshData(DataChangedEvent e) {
		super.refreshData(e);
		// Only the dirty edges are rebuilt; for example a change that marks rows dirty but not
		// columns keeps the column scan counts and level tables as they were.
		if (e.isRowDirty()) {
			refreshRowNavigator();
		}
		if (e.isColumnDirty()) {
			refreshColumnNavigator();
		}
	}

	protected void refreshColumnNavigator() {
		refreshNavigator(0);
	}

	protected void refreshRowNavigator() {
		refreshNavigator(1);
	}

	/**
	 * Clears the edge's disabled next and previous selections and its navigation error, then
	 * installs fresh per-layer arrays. Example: an edge with 3 layers and an extent of 40 gets
	 * three empty hashtables, three bitsets sized for 40 positions and scan counts {0, 0, 0}.
	 */
	protected void refreshNavigator(int edgeNum) {
		setDisabledNextNavigationSelection(edgeNum, null);
		setDisabledPrevNavigationSelection(edgeNum, null);
		setNavigationError(edgeNum, null);

		int layerCount = 0;
		try {
			layerCount = getModel().getDataAccess().getLayerCount(edgeNum);
		}catch(EdgeOutOfRangeException e) {
			// The error is reported and layerCount stays 0, so empty arrays are installed for this
			// edge.
			getErrorHandler().error(e, getClass().getName(), "refreshNavigator");
		}

		Hashtable[] table = new Hashtable[layerCount];
		BitSet[] bitset = new BitSet[layerCount];
		int[] scanCount = new int[layerCount];

		for (int i = 0; i < layerCount; i++) {

			table[i] = new Hashtable();

			// build up bitset to map edge position to a depth value in the
			// hierarchy.
			try {
				bitset[i] =
					new BitSet(
						getModel().getDataAccess().getEdgeExtent(edgeNum));
			}catch(EdgeOutOfRangeException e) {
				// If the extent cannot be read, this layer's bitset is left null while the other
				// layers are still filled.
				getErrorHandler().error(e, getClass().getName(), "refreshNavigator");
			}

			scanCount[i] = 0;

		}
		setNavigationLevelInfo(edgeNum, table);
		setNavigationLevelInfoBitSet(edgeNum, bitset);
		setNavigationScanCount(edgeNum, scanCount);

	}

	/**
	 * Raises the loading flag so setTotal buffers totals instead of applying them, and lowers it
	 * on both success and failure. Reset level 0 keeps current settings, and any exception is
	 * wrapped in a BIPersistenceException that keeps the original as its cause.
	 */
	public boolean setXMLAsString(String str)
		throws BIPersistenceException {
		try {
			setLoadingViewFromPersistence(true);
			boolean bReturn = setXML(str, 0);
			setLoadingViewFromPersistence(false);
			return bReturn;
		} catch (Exception e) {
			setLoadingViewFromPersistence(false);
			throw new BIPersistenceException(e.getMessage(), e);
		}
	}

	/**
	 * Row total set while loading from persistence, applied in setPersistableComponents
	 */
	protected Total m_tmpRowTotal = null;

	/**
	 * Column total set while loading from persistence, applied in setPersistableComponents
	 */
	protected Total m_tmpColumnTotal = null;

	/**
	 * Runs the superclass restore first, then applies the buffered row total (edge 1) and the
	 * buffered column total (edge 0). Each is kept only if Crosstab.setTotal accepts it, and both
	 * buffers are cleared whatever the outcome.
	 */
	public void setPersistableComponents(AggregateInfo[] infos) {
		super.setPersistableComponents(infos);

		if (m_tmpRowTotal != null) {
			if (Crosstab.setTotal(getClass().getName(), getDataDirector(), getErrorHandler(), 1,
										m_tmpRowTotal, m_rowTotal, m_columnTotal))
				m_rowTotal = m_tmpRowTotal;
		}
		if (m_tmpColumnTotal != null) {
			if (Crosstab.setTotal(getClass().getName(), getDataDirector(), getErrorHandler(), 0,
										m_tmpColumnTotal, m_rowTotal, m_columnTotal))
				m_columnTotal = m_tmpColumnTotal;
		}
		m_tmpRowTotal = null;
		m_tmpColumnTotal = null;
	}

	public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs) {
		PersistableAttributes pattrRet = null;
		// A clone is made so that merging the caller's attributes below does not change the stored
		// m_attrs.
		if (m_attrs == null)
			pattrRet = new PersistableAttributes();
		else {
			// necessary to clone here because of how later we may overwrite
			// non-null members
			pattrRet = (PersistableAttributes) m_attrs.clone();
		}
		if (attrs != null)
			pattrRet.merge(attrs);

		pattrRet.setObjectType("Crosstab");
		String title = ((Title) getDataviewTitle()).getText();

		// Titles are capped at 128 characters; a 200-character title keeps only its first 128.
		if (title.length() > 128)
			title = title.substring(0, 128);

		pattrRet.setTitle(title);

		//version
		pattrRet.setObjectTypeVersion(1);

		return pattrRet;
	}
	private static final boolean DEBUG = false;

	public int getViewType() {
		return 0;
	}

	// reset arguments range from 0 (none) to 4 (all)
	public boolean setXML(String xmlStr, int nReset)
		throws BIIOException, BISAXException, BIParseException {
		XMLObjectReader xmlObjRead = new XMLObjectReader(xmlStr);
		if (m_validate) {
			//		do validation
			xmlObjRead.setValidationMode(true);
			try {
			   xmlObjRead.setDTD("/oracle/dss/crosstab/Crosstab.dtd",
					"Crosstab");
			} catch ( BIParseException ex ) {
				   getErrorHandler().log("Syntax error in DTD in line number " + ex.getLineNumber(), getClass().getName(), "setXML(String xmlString, int reset)");
			}
		}

		ObjectNode obj = xmlObjRead.readObjectNode();
		int reset = nReset;
		if (reset < 0 || reset > 4) {
			getErrorHandler().log("invalid reset argument", getClass().getName(), "setXML(String xmlString, int reset)");
			reset = 0;
		}
		if (reset != 0)
			resetToDefault(reset);

		setXML(obj, reset);

		return true;
	}

	/**
	 * Same steps as setXML(String, int), but the XML is read from a stream and the log entries
	 * name this method.
	 */
	public boolean readXML(InputStream in, int reset)
		throws BIIOException, BISAXException, BIParseException {
		XMLObjectReader xmlObjRead = new XMLObjectReader(in);
		if (m_validate) {
			//			do validation
			xmlObjRead.setValidationMode(true);
			try {
			   xmlObjRead.setDTD("/oracle/dss/crosstab/Crosstab.dtd",
					"Crosstab");
			} catch ( BIParseException ex ) {
				   getErrorHandler().log("Syntax error in DTD in line number " + ex.getLineNumber(), getClass().getName(), "readXML(InputStream stream, int reset)");
			}
		}

		ObjectNode obj = xmlObjRead.readObjectNode();

		int nReset = reset;
		if (nReset < 0
			|| nReset > 4) {
	   		getErrorHandler().log("invalid reset argument", getClass().getName(), "readXML(InputStream stream, int reset)");
			nReset = 0;
		}
		if (nReset != 0)
			resetToDefault(nReset);



		setXML(obj, nReset);


		return true;
	}
	/**
	 * Level 0 is logged and ignored, and levels outside 0..4 are logged as invalid. For a valid
	 * level the superclass resets first; levels 2 and 4 also replace the model with a fresh
	 * adapter and install a LocalDataSource. Then the XML helper, the databody, the row header and
	 * the column header are reset in that order.
	 */
	public void resetToDefault(int nReset) {

		if ( nReset >= 0 && nReset <= 4 ) {
			if (nReset == 0) {
				getErrorHandler().log( "attempt to reset to default with argument of RESET_NONE", getClass().getName(), "resetToDefault(int reset)");
				return;
			}

			super.resetToDefault(nReset);

			if ( nReset == 4 || nReset == 2 ) {
				setCrosstabModel(new CrosstabModelAdapter(this));
				setDataSource(new LocalDataSource());
			}

			_crosstabXML.resetCrosstabXML(nReset);
			getCrosstabDatabody().resetToDefault(nReset);
			getCrosstabRowHeader().resetToDefault(nReset);
			getCrosstabColumnHeader().resetToDefault(nReset);
		} else {
			getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");
		}


	}

	/**
	 * Header visibility is read from and written to the header subcomponents, while the header
	 * grid flags below are only fields of this view.
	 */
	public boolean isColumnHeaderVisible() {
		return ( getCrosstabColumnHeader().isVisible() );
	}

	public void setColumnHeaderVisible(boolean f) {
		getCrosstabColumnHeader().setVisible(f);
	}

	public boolean isRowHeaderVisible() {
		return ( getCrosstabRowHeader().isVisible() );
	}

	public void setRowHeaderVisible(boolean f) {
		getCrosstabRowHeader().setVisible(f);
	}

	public void setColumnHeaderGridVisible(boolean f) {
		m_bColHeaderGridVisible = f;
	}

	public boolean isColumnHeaderGridVisible() {
		return m_bColHeaderGridVisible;
	}

	public void setRowHeaderGridVisible(boolean f) {
		m_bRowHeaderGridVisible = f;
	}

	public boolean isRowHeaderGridVisible() {
		return m_bRowHeaderGridVisible;
	}

	/**
	 * Metadata support flags can be set only by this class, its subclasses or its package, and can
	 * be read publicly.
	 */
	protected void setMetadataValueSupported( boolean bMetaData){

	m_metaValueSupported = bMetaData;

	}

	public boolean isMetadataValueSupported(){
		return m_metaValueSupported;
	}

	protected void setMetadataIndentSupported(boolean bMetaData ){
		m_metaIndentSupported = bMetaData;
	}

	public boolean isMetadataIndentSupported(){
		return m_metaIndentSupported;
	}

    protected void setMetadataRelIndentSupported(boolean bMetaData ){
		m_metaRelIndentSupported = bMetaData;			
	}
	
	public boolean isMetadataRelIndentSupported(){
		return m_metaRelIndentSupported;
	}

	protected void setLayerMetaMeasureSupported( boolean bMetaData){
	    this.m_layerMetaMeasureSupported = bMetaData;
	    
	}
	
	public boolean isLayerMetaMeasureSupported(){
		
		return this.m_layerMetaMeasureSupported;
	}

	/**
	 * Selecting the row or column total by edge, and reporting a bad edge, is left to
	 * Crosstab.getTotal, which receives both stored totals.
	 */
	public Total getTotal(int edge) {
		return Crosstab.getTotal(getClass().getName(), getErrorHandler(), edge, m_rowTotal, m_columnTotal);
	}
	private static final String m_method_setTotal = "public void setTotal(int edge, Total total)";
	private static final String m_method_getTotal = "public Total getTotal(int edge)";

	
	public void setTotal(int edge, Total total) {
		// While loading from persistence no data director is consulted; the total is buffered by
		// edge, 1 for rows and any other for columns, until setPersistableComponents applies it.
		if (isLoadingViewFromPersistence()) { // no datadirector
			if (edge == 1)
				m_tmpRowTotal = total;
			else
				m_tmpColumnTotal = total;
			return;
		}
		// Outside loading, a total is stored only when Crosstab.setTotal reports success against
		// the data director, given both current totals.
		if (Crosstab.setTotal(getClass().getName(), getDataDirector(), getErrorHandler(), edge, total, m_rowTotal, m_columnTotal)){
		    if (edge == 1)
				m_rowTotal = total;
			else 
				m_columnTotal = total;
		}
	}
	
	protected void setLoadingViewFromPersistence(boolean f) {
		m_bLoadingViewFromPersistence = f;
	}
	
	protected boolean isLoadingViewFromPersistence() {
		return m_bLoadingViewFromPersistence;
	}

	public boolean isManualRowHeaderColumnSizingEnabled() {
		return manualRowHeaderColumnSizingEnabled;
	}

	public void setManualRowHeaderColumnSizingEnabled(boolean f) {
		manualRowHeaderColumnSizingEnabled = f;
	}

	public boolean isManualColumnHeaderRowSizingEnabled() {
		return manualColumnHeaderRowSizingEnabled;
	}

	public void setManualColumnHeaderRowSizingEnabled(boolean f) {
		manualColumnHeaderRowSizingEnabled = f;
	}

	public boolean isBodyHighlighterVisible() {
		return bodyHighlighterVisible;
	}

	public void setBodyHighlighterVisible(boolean f) {
		bodyHighlighterVisible = f;
	}

	public boolean isColumnHighlighterVisible() {
		return columnHighlighterVisible;
	}

	public void setColumnHighlighterVisible(boolean f) {
		columnHighlighterVisible = f;
	}

	public int getHighlighterSize() {
		return highlighterSize;
	}

	public void setHighlighterSize(int size) {
		highlighterSize = size;
	}

	public boolean isPivotLabelVisible() {
		return pivotLabelVisible;
	}

	public void setPivotLabelVisible(boolean f) {
		pivotLabelVisible = f;
	}

	public boolean isMeasurePivotLabelTextDisplayed() {
		return measurePivotLabelDisplayed;
	}

	public void setMeasurePivotLabelTextDisplayed(boolean f) {
		measurePivotLabelDisplayed = f;
	}

	public int getReorderType() {
		return reorderType;
	}

	public void setReorderType(int type) {
		reorderType = type;
	}

	public boolean isRowHighlighterVisible() {
		return rowHighlighterVisible;
	}

	public void setRowHighlighterVisible(boolean f) {
		rowHighlighterVisible = f;
	}

	public boolean isSwapMembersAllowed() {
		return swapMembers;
	}

	public void setSwapMembersAllowed(boolean f) {
		swapMembers = f;
	}
	
	// thinCrosstab member	
	protected CrosstabDatabody m_databody = null;
	protected ColPivotHeader m_colHeader = null;
	protected RowPivotHeader m_rowHeader = null;
	protected Hashtable[] m_columnNavigationLevelInfo = null;
	protected Hashtable[] m_rowNavigationLevelInfo = null;
	protected BitSet[] m_columnNavigationLevelInfoBitSet = null;
	protected BitSet[] m_rowNavigationLevelInfoBitSet = null;

	/**
	 * Default scan extents are 50 for the row edge and 20 for the column edge, used until their
	 * setters change them.
	 */
	protected int m_rowNavigationScanExtent = 50;
	protected int m_columnNavigationScanExtent = 20;

	protected int[] m_rowNavigationScanCount = null;
	protected int[] m_columnNavigationScanCount = null;

	/**
	 * Both totals stay null until a setTotal call or a persistence restore is accepted.
	 */
	protected Total m_rowTotal = null;
	protected Total m_columnTotal = null;

	protected boolean m_bColHeaderGridVisible = CrosstabDefaultValues.isColumnHeaderGridVisible();
	protected boolean m_bRowHeaderGridVisible = CrosstabDefaultValues.isRowHeaderGridVisible();

	protected boolean m_metaValueSupported = false;
	protected boolean m_metaIndentSupported = false;
    protected boolean m_metaRelIndentSupported= false;
    protected boolean m_layerMetaMeasureSupported = false;

	private CrosstabXML _crosstabXML;
	
	
	
	/**
	 * Records the current state as the base state and then takes a checkpoint of it, in that
	 * order.
	 */
	private void _initState() {
		setBaseState();
		checkpointState();
	}
}
