package oracle.dss.dataSource;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.DimTree;
import oracle.dss.dataSource.common.DrillConstants;
import oracle.dss.dataSource.common.DrillManager;
import oracle.dss.dataSource.common.LayoutManager;
import oracle.dss.dataSource.common.MainManager;
import oracle.dss.dataSource.common.Node;
import oracle.dss.dataSource.common.PropertySupport;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryEvent;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.QueryUtil;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.SelectionManager;
import oracle.dss.dataSource.common.WritebackWorker;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.selection.Selection;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.util.Operation;
import oracle.dss.util.Parameter;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class QueryServer extends Query implements MainManager, DrillManager, LayoutManager, SelectionManager, WritebackWorker, Serializable, DrillConstants {

  protected transient QueryUtilities m_util = null;

  // Dimension state object (node names plus hierarchy names)
  protected DimTree m_dimensions;

  // Current measure selections
  protected String m_strMeasures[];

  // Selection state
  protected SelectionList m_selections = new SelectionList();

  // Query state captured before the last queued operation
  protected transient QueryState m_beforeState = null;

  // Characters used to escape reserved characters in state strings
  protected static final char [] ESCAPE_CHARS = {'x', 'y', 'z', 'w', 'j', 'k'};
  protected static final char [] REPLACE_CHARS = {'<', '>', '=', '"', '/', '?'};

  // dimension/measure prefixes for abbreviation
  protected String m_dimPrefix         = null;
  protected String m_measurePrefix     = null;
  protected String m_cubeMeasurePrefix = null;
  protected String m_persistencePrefix = null;

  // Base and checkpoint states that state strings are compared against
  private transient QueryState m_baseState = null;
  private transient QueryState m_checkpointState = null;

  // session attach string
  protected transient String    m_sessionAttachState;
  

	// queue the operation, optionally carrying its before-operation and before-state
	private Object queueOperation(String strMethod, Parameter[] params, boolean requiresRefresh,
		              QueryEvent event, String beforeMethod, Parameter[] beforeParams, QueryState queryStateBeforeOp) throws Throwable{

	// Recorded before the event is fired, so listeners see the state from before the operation.
	m_beforeState = queryStateBeforeOp;

	if (event != null) 
	  _eventHelper (event);

	Operation operation = null;
	
	if(beforeMethod != null)
	    operation = new Operation(beforeMethod, beforeParams, requiresRefresh);

	Operation actualOp = new Operation(strMethod, params, requiresRefresh);

	// The before-operation and before-state travel only as a pair. They are appended after the
	// caller's parameters: two parameters become four, with the before-operation third and the
	// before-state fourth.
	if (operation != null && queryStateBeforeOp != null) { 
		int paramsLength = (params == null ? 0 : params.length);

		Parameter[] newParams = new Parameter [paramsLength+2];
		for(int i = 0; i<paramsLength; i++)
			newParams[i] = params[i];

		// add the extra args

		// 1. beforeOp
		newParams[paramsLength] = new Parameter(operation, Operation.class);

		// 2. beforeState
		newParams[paramsLength+1] = new Parameter(queryStateBeforeOp, QueryState.class);

		actualOp = new Operation(strMethod, newParams, requiresRefresh);
	}	

	return getOpQueue().addOperation(actualOp);
  }

private OperationQueue getOpQueue(){
	return (OperationQueue)m_opQueue;
}

private String getPrivateRoutine(String name){
	return "_" + name;
}
  

  public QueryUtilities getQueryUtilities(){
	return m_util;
  }

  // set the base state
  public void setBaseState(){
	// Converts the checked exception so callers without a throws clause can use this.
	try{
		establishBaseState();
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}
  }

  /**
   * Snapshots the current query state. A failed clone surfaces as ThinException and leaves the
   * previous base state in place.
   */
  public void establishBaseState() throws ThinException{
	try{
		m_baseState = _getQueryState();
	} catch(CloneException e) {
		throw new ThinException(e.getMessage(), e);
	}
  }
  
  // set the state 
  public void setState(String sState){
	try{
		setStateString(sState);
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}
  }

  public void setStateString(String sState) throws ThinException{
	try{
		_setStateString(sState, false);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}
  }
 
  public String getState(){
	String sState = null;
	try{
		sState = getStateString(); 
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}

	return sState;
  }

  public String getStateString() throws ThinException{
	String stringState = null;
	try{
		stringState = _getStateString(false);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}

	return stringState;
  }

  protected void setSessionAttachState(String sessionAttachState){
    m_sessionAttachState = sessionAttachState;
  }

  public String getSessionAttachState(){
    return m_sessionAttachState;
  }


  // set the checkpoint state
  public void checkpointState(){
	try {
		establishCheckpointState();
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}
  }

  public void establishCheckpointState() throws ThinException{
	try{
		m_checkpointState = _getQueryState();
	} catch(CloneException e) {
		throw new ThinException(e.getMessage(), e);
	}
   
  }

  // set the checkpointed state
  public void setCheckpointState(String state) throws ThinException{
	setCheckpointStateString(state);
  }

  public void setCheckpointStateString(String state) throws ThinException{
	try {
		_setStateString(state, true);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}
  }

  public String getCheckpointState(){
	String sState = null;
	try {
		sState = getCheckpointStateString();
	} catch(ThinException e) {
		// throw a runtime exception
		throw new QueryRuntimeException(e.getMessage(), e);
	}

	return sState;
  } 

  public String getCheckpointStateString() throws ThinException{
	String sState = null;
	try{
		sState = _getStateString(true);
	} catch(Exception e) {
		throw new ThinException(e.getMessage(), e);
	}

	return sState;
  }

  private void _setStateString(String sState, boolean bCheckpoint) throws Exception{
	ObjectNode node = null;

	// A string equal to the current one is a no-op. _getStateString returns "" when nothing
	// differs, so passing "" again changes nothing.
	if (!Utility.compareObj(sState, bCheckpoint ? getCheckpointState() : getState())) {
		// A null or blank string resets to the base or checkpoint state through a null node.
		if (sState == null || sState.trim().equals("")) {
			setStateAsObjectNode(null, bCheckpoint);
		} else {
			initMetadataManagerPrefixes();
			String temp = m_measurePrefix;
			// Text before the first ESCAPE_CHARS[0] is the cube measure prefix that
			// _getStateString puts in front of the string. It is appended to the measure prefix so
			// that "-m" expands to the full qualifier. A match at position 0 has no prefix and is
			// ignored.
			int pos = sState.indexOf(ESCAPE_CHARS[0]);
			if (pos > 0){
				// append custom values to the end of the standard measure prefix
				temp += sState.substring(0, pos);
				sState = sState.substring(pos);
			}
			// Abbreviations are expanded before unescaping because _getStateString escaped first
			// and abbreviated afterwards. "-m" is expanded last, using the combined prefix built
			// above.
			sState = replace(replace(replace(replace(sState, 0, "-d", m_dimPrefix),
					0, "-p", m_persistencePrefix),
					0, "-M", getMeasureDimension()),
					0, "-m", temp);

			String unescapedStateString = Selection.unescapeStateString(sState, ESCAPE_CHARS, REPLACE_CHARS, '-');
			XMLObjectReader reader = new XMLObjectReader(unescapedStateString);
			node = reader.readObjectNode();
			setStateAsObjectNode(node, bCheckpoint);
		}
	}
  } 

  /**
   * Returns "" when getStateAsObjectNode finds no difference from the base or checkpoint state.
   */
  private String _getStateString(boolean bCheckpoint) throws Exception{
	String stateString = "";
	ObjectNode node = getStateAsObjectNode(bCheckpoint);
	
	if(node != null) {
		XMLObjectWriter xmlObjWriter = new XMLObjectWriter();
		xmlObjWriter.writeObjectNode(node);
		String temp = xmlObjWriter.toString();
		temp = Selection.escapeStateString(temp, ESCAPE_CHARS, REPLACE_CHARS, '-');
		initMetadataManagerPrefixes();
	
		temp = replace(temp, 0, m_dimPrefix, "-d");
		temp = replace(temp, 0, getMeasureDimension(), "-M");
		temp = replace(temp, 0, m_persistencePrefix, "-p");
		String orig = temp;

		String measurePrefix = m_measurePrefix;
		if (m_cubeMeasurePrefix != null){
			// append custom values to the end of the standard measure prefix
			measurePrefix += m_cubeMeasurePrefix;
		}

		stateString = replace(temp, 0, measurePrefix, "-m");

		// the cube measure prefix is kept in front of the state string when measures were abbreviated
		if (!stateString.equals(orig) && m_cubeMeasurePrefix != null){
			stateString = m_cubeMeasurePrefix + stateString;
		}

	}

	return stateString;
  }

  protected void setStateAsObjectNode(ObjectNode node, boolean bCheckpoint) throws Exception{
        // DimTree
        DimTree oldDimTree=null;
	DimTree newDimTree=null;
	String prop = null;

	// Diffs are relative to the checkpoint state when bCheckpoint is set, otherwise to the base
	// state. Either may be null if it was never established.
	QueryState qState = bCheckpoint ? m_checkpointState : m_baseState;
	if(qState!=null)
	  oldDimTree= qState.getDimTree();
	  
	if(node!=null) {
	    try{
	      prop =  node.getPropertyValueAsString("L");   
	    }catch (NoSuchPropertyException nspe){
	    }
	}	
	// A missing "L" keeps the base or checkpoint dimension tree.
	if(prop != null) {
	  newDimTree=new DimTree();
	  newDimTree.setStateAsString(prop);
	}
	else
	  newDimTree=oldDimTree;
	  
	// Measures	
	String[] strMeasures=retrieveStringArray(node, "M");
	if (strMeasures == null && qState != null){
	  strMeasures = qState.getMeasures();
	}
	// Properties(columns)
	String properties=null;
	if(node!=null) {
	  try{
	    properties=node.getPropertyValueAsString("P");
	  }catch (NoSuchPropertyException nspe){}
	}

	PropertySupport pSupport2 = null;
	if (qState != null){
		pSupport2 = qState.getPropertySupport();
	}

	boolean changed=false;
	// A property change refreshes at once. It is then flagged so _setQueryState knows a refresh
	// already happened.
	if(!Utility.compareObj(m_propSupport.getState(pSupport2), properties)) {
	  m_propSupport.setState(properties, pSupport2);
	  refresh(false);
	  changed = true;
	}

	// "Selection" list
	SelectionList oldSel = null;
	SelectionList newSel = null;

	if (qState != null){
		// get this before Selection.setStateAsObjectNode() calls occur; it serves as a lookup table
		oldSel = (SelectionList)qState.getSelections().clone();
	}

	// get the selection container
	ContainerNode selectionsC = null;
	if(node != null)
	  selectionsC=node.getContainer("S");
	if(selectionsC!=null) {
	  Enumeration selnEnum=selectionsC.getContainedObject();
	  Hashtable hTable=new Hashtable();
	  ObjectNode selnNode = null;
	  ObjectNode cNode=null;
	  String strDim=getMeasureDimension();


	  // Selection nodes are keyed by their "D" property. Nodes without one are ignored, and for a
	  // duplicate "D" the last one wins.
	  while(selnEnum.hasMoreElements()) {
	    	cNode=(ObjectNode)selnEnum.nextElement();
	    	try{
	      		hTable.put(cNode.getPropertyValueAsString("D"), cNode);
	    	}catch(NoSuchPropertyException nspe){}
	  }
	  Node [][] oDim=null;
	  if(newDimTree!=null)
	    oDim=newDimTree.getDimTree();

	  Selection sel=null;
	  newSel=new SelectionList();
	  String strKey=null;
	  if(oDim!=null) {
	    // Outer dimensions and hierarchies are collected per edge. Each selection is restored
	    // against only the dimensions before it on the same edge.
	    for(int iCount=0;iCount<oDim.length;iCount++) {
	      // outer dimensions and their hierarchies seen so far on this edge
	      Vector vDims=new Vector();
	      Vector vHiers=new Vector();
	      for(int jCount=0;jCount<oDim[iCount].length;jCount++) {
			strKey=oDim[iCount][jCount].getName();
			if(hTable != null)
			selnNode=(ObjectNode)hTable.get(strKey);
			if(oldSel != null)
			sel=oldSel.find(strKey);
			if(selnNode!=null) {
			if(sel==null)
			  sel=new Selection(strKey);
			String strD[];
			String strH[];
			strD=(String[]) vDims.toArray(new String[0]);
			strH=(String[]) vHiers.toArray(new String[0]);
			sel.setStateAsObjectNode(selnNode, strDim, strD, strH);
			}

			newSel.add(sel);
			vDims.addElement(strKey);
			vHiers.addElement(sel.getHierarchy());
	      }
	    }
	  }
	} 
	else {
	// no persisted selection state, so keep the previous selection list
	newSel=oldSel;
	}


	// apply the totals state to the dimension tree
	if(newDimTree!=null) {
		// Totals state is read from the same node, which is null when resetting.
		newDimTree.setUnassignedTotalState(node);
		newDimTree.setColEdgeTotalState(node);
		newDimTree.setRowEdgeTotalState(node);
	}

	boolean refreshDimList = false;

	// Any single difference in layout, measures or selections rebuilds the query state. A null new
	// value never counts as a difference.
	if (newDimTree != null && !newDimTree.equals(m_dimensions)){
		refreshDimList = true;
	} else if (strMeasures != null && !QueryUtil.compareStringVectors(strMeasures, m_strMeasures)){
		refreshDimList = true;
	}else if (newSel != null && !newSel.contentEqual(m_selections)){
		refreshDimList = true;
	}else{	// one of the new entities was null, or all were the same
		refreshDimList = false;
	}

	if (refreshDimList){
		// The current property support goes into the new state, so properties applied above are
		// kept.
		QueryState queryState = new QueryState(newSel, strMeasures, newDimTree, m_propSupport, this);
		_setQueryState(queryState, changed);
	}
  }
  
  
  /**
   * Writes only what differs from the base or checkpoint state, and returns null when nothing
   * differs. Absent tags are read back by setStateAsObjectNode as "keep the base value".
   */
  protected ObjectNode getStateAsObjectNode(boolean bCheckpoint) throws Exception{
	boolean changed=false;	  
	// Query object node
	ObjectNode node=new ObjectNode("Q");
	QueryState qState = bCheckpoint ? m_checkpointState : m_baseState;

	// Layout
	DimTree oldDimTree = null;
	if (qState != null)
		oldDimTree = qState.getDimTree();

	if (m_dimensions != null && !m_dimensions.equals(oldDimTree)){
		String str = m_dimensions.getStateAsString();
		node.addProperty("L", str); 
		changed=true;
	}

	// Measures
	String[] measures = qState == null ? null:qState.getMeasures();
	// Measures cleared since the base state set changed but write no "M". On reading, a missing
	// "M" falls back to the base measures.
	if (!QueryUtil.compareStringVectors(measures, m_strMeasures)) {
		if(m_strMeasures!=null)
			node.addProperty("M",convertArrayToString(m_strMeasures));
		changed=true;
	}

	PropertySupport pSupport = qState == null ? null:qState.getPropertySupport();

	String properties = m_propSupport.getState(pSupport);
	if (properties != null){
		node.addProperty("P", properties); 
		changed=true;
	}

	// All Members selections
	SelectionList oldSel = null;
	if (qState != null)
		oldSel = qState.getSelections();

	if(m_selections!=null && !m_selections.contentEqual(oldSel)) {
	  // Selection list container
	  ContainerNode selnCNode=null;
	  
	  for (Selection nextNSel : (Iterable<Selection>) m_selections) {
	    Selection nextOSel = null;
	    if (oldSel != null){
	      nextOSel = oldSel.find(nextNSel.getDimension());
	    }

	    ObjectNode cNode=nextNSel.getStateAsObjectNode(nextOSel, m_dimensions.getOuterDimensions(nextNSel.getDimension()));
	    if(cNode!=null) {
		if(selnCNode==null)
		  selnCNode=new ContainerNode("S");
		 selnCNode.addContainedObject(cNode);
		 changed=true;
	    }
	  }

	  /*
	   *  Now add selection list to the query object node, if the container is not null
	   */
	  if(selnCNode!=null) {
	      node.addContainer(selnCNode);
	      changed=true;
	  }
	}
	

	/*
	 * Totals related states
	 */ 
	if(m_dimensions!=null) {
		ContainerNode tCn =m_dimensions.getUnassignedTotalState();
		if(tCn!=null) {
			node.addContainer(tCn);
			changed=true;
		}
		// column edge totals
		tCn = m_dimensions.getColEdgeTotalState();
		if(tCn!=null) {
		  node.addContainer(tCn);
		  changed=true;
		}
		// row edge totals
		tCn = m_dimensions.getRowEdgeTotalState();
		if(tCn!=null) {
		  node.addContainer(tCn);
		  changed=true;
		}
	 }

	ObjectNode returnNode = null;
	if(changed)
		returnNode = node;

	return returnNode;
  }

  /**
   * Joins with "*" and no trailing delimiter: {"A","B"} gives "A*B", and an empty array gives "".
   */
  protected static String convertArrayToString(String []array) {
    int iCount=0;
    StringBuffer strB=new StringBuffer();
    final String strDelimiter="*";
    while(iCount<array.length) {
      strB.append(array[iCount]);
      if(iCount<(array.length-1))
        strB.append(strDelimiter);
      iCount++;
    }
    return strB.toString();
  }
  
  /**
   * Returns null when the node or tag is missing. StringTokenizer drops empty tokens, so "A**B"
   * gives {"A","B"}.
   */
  protected static String[] retrieveStringArray(ObjectNode node, String strTag) {
    StringTokenizer strTokenizer=null;
    Vector strVec=null;
    if(node!=null) {
      try {
          String str=node.getPropertyValueAsString(strTag);
          String strDelimiter="*";
          strTokenizer=new StringTokenizer(str, strDelimiter);
	  strVec=new Vector();
        
          while(strTokenizer.hasMoreTokens())
	    strVec.addElement(strTokenizer.nextToken());
	} catch (NoSuchPropertyException nspe){}
    }

    String[] strTemp=null;
    if(strVec!= null) {
      strTemp=new String[strVec.size()];
      strVec.copyInto(strTemp);
    }

    return strTemp;
  }
  

/**
 * Derives the dimension, persistence and measure prefixes used to abbreviate state strings.
 */
  private void initMetadataManagerPrefixes(){
	// Computed once per instance. break leaves only the inner loop, so a later edge holding a
	// dotted name replaces the prefix. The dot is kept: "X.Y" gives "X.".
	if (m_dimPrefix == null){
		// calculate the prefix
		String [][] dims = getLayout();
		if (dims != null && dims.length > 0){
			for (int i = 0; i < dims.length; i++) {
				if (dims[i] == null){
					continue;
				}
				
				for (int j = 0; j < dims[i].length; j++){
					String tmp = dims[i][j];
					int pos = tmp.indexOf('.');
					if (pos > -1){
					  m_dimPrefix = tmp.substring(0, pos+1);
					  break;
					}
				}
			}
		}
	}

	if (m_persistencePrefix == null){
		m_persistencePrefix = MMUtilities._makeUniqueID("PSR", "");
	}

	// This is rerun on every call while either prefix is null. When no measure has two dots, the
	// cube prefix stays null.
	if (m_measurePrefix == null || m_cubeMeasurePrefix == null){
		// the first qualifier of an escaped measure name is the measure prefix;
		// a second qualifier, if present, is the cube measure prefix
		String [] measures = getMeasures();
		if (measures != null && measures.length > 0){
			for (int i = 0; i < measures.length; i++) {
				// Measures named with the persistence prefix do not contribute a measure prefix.
				if (m_persistencePrefix != null && measures[i].startsWith(m_persistencePrefix)){
					// skip custom measures objects in this case
					continue;
				}

				// translate the object name using the state string escaping currently in place.
				// then look for column name prefixes.
				String tmp = measures[i];
				// Prefixes are taken from the escaped name because they are matched against
				// escaped state strings.
				tmp = Selection.escapeStateString(tmp, ESCAPE_CHARS, REPLACE_CHARS, '-');
				int pos = tmp.indexOf('.');

				if (pos > -1){
					m_measurePrefix = tmp.substring(0, pos + 1);
					pos = tmp.indexOf('.', pos+1);  // look for another prefix qualifier
					if (pos > -1){
						m_cubeMeasurePrefix = tmp.substring(m_measurePrefix.length(), pos + 1);
					}
					break;
				}
			}
		}
	}
  }

/**
 * Replaces every occurrence from start onward. Each search resumes at the replacement point.
 * Example: replace("a.b.a.c", 0, "a.", "-d") gives "-db.-dc". A null str or matchStr returns str
 * unchanged.
 */
private String replace(String str, int start, String matchStr, String replaceStr){
	String returnStr = str;
	if (str != null && matchStr != null){
		int startPos = str.indexOf(matchStr, start);
		if (startPos > -1){
			String newStr = str.substring(0, startPos) + replaceStr + str.substring(startPos+matchStr.length(), str.length());
			returnStr = replace(newStr, startPos, matchStr, replaceStr);
		}
	}
	return returnStr;
}

private void clear(Hashtable table){
	if (table != null){
		Enumeration elements = table.elements();
		while (elements.hasMoreElements()){
			Object elem = elements.nextElement();
			if (elem != null){
				table.remove(elem);
			}
		}
		table.clear();
	}
}
}
