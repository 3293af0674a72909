package oracle.dss.thin.beans.crosstab;

import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Hashtable;

import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.GridViewControllerAdapter;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 * The Crosstab Adapter.
 * This class will handle Events posted from the View that are generated the server, back to the
 * client. The event actions will be controlled through this.
 *
 */

public class CrosstabControllerAdapter extends GridViewControllerAdapter
{
	/**
	 * Compile-time constant; it is not read anywhere in this class.
	 */
	public static final boolean DEBUG = false;

  /**
   * Create a new CrosstabControllerAdapter listening to the specified view.
   * @param view The viewbean instance that is listening to this controller.
   */

  public CrosstabControllerAdapter(ThinCrosstab view)
  {
    super(view);
  }

  /**
	 * Call when an event is fired from the client to the server.
	 * <p>
	 * The action depends on the event.
	 */
	  
	  public int handleEvent(QueryParameterProvider request) throws ThinException { 

    // Edge 0 is the column edge and edge 1 the row edge. Events not listed here go to the
    // superclass. Returns 0 when this class handled the event.
    String event = request.getQueryParameter("event");
    if (event.equals("bi_prevcols"))
      handleNavigateEvent(0,false,request);
    else if (event.equals("bi_nextcols"))
      handleNavigateEvent(0,true,request);
    else if (event.equals("bi_prevrows"))
      handleNavigateEvent(1,false,request);
    else if (event.equals("bi_nextrows"))
      handleNavigateEvent(1,true,request);
    else
      return super.handleEvent(request);
    
    return 0;
  }
  
  /**
   * Handles crosstab navigation events.
	 * @param edge The edge for which navigation is to be done.
	 * @param isNext navigate to the next or the previous slice.
	 * @param request The provider of the request's query parameters.
   * @exception ThinException if a problem occurs.
	 */
	  
	  protected void handleNavigateEvent(int edge,boolean isNext, QueryParameterProvider request) throws ThinException
  {
    String str;
    int prevStartPos = 0;
    int extHTMLBlockSize = 0;
		ThinCrosstab crosstab = (ThinCrosstab) m_view;

    if (edge == 0)
    {
      // The parameter name carries the bean name, so each crosstab on a page reads only its own
      // navigation list.
      str = "bi_colnav" + crosstab.getThinBeanName();
      prevStartPos = crosstab.getStartColumn();
      extHTMLBlockSize = crosstab.getHTMLColumnBlockSize();
    }
    else
    {
      str = "bi_rownav" + crosstab.getThinBeanName();
      prevStartPos = crosstab.getStartRow();
      extHTMLBlockSize = crosstab.getHTMLRowBlockSize();
    }
    // Only the first value of the list is used, both as the stored selection and to compute the
    // move.
    String[] paramValues = request.getQueryParameterValues(str);
		// Set the current selected values for this navigation selection list:
		crosstab.setNavigationSelection (edge,paramValues[0]);
    int startPos = getNewStartSlice(crosstab,edge,prevStartPos,extHTMLBlockSize,isNext,paramValues[0]);
    // Start row or column is written only on an actual move.
    if(startPos != prevStartPos){
      if(edge == 0)
      {
        crosstab.setStartColumn(startPos);
      }
      else
      {
        crosstab.setStartRow(startPos);
      }
      // After a move forward, going back is possible again, so any disabled "previous" choice is
      // cleared. A move back likewise clears the disabled "next" choice.
      if(isNext){
          // Clear the disabled selection of the opposite direction.
          crosstab.setDisabledPrevNavigationSelection(edge,null);
      }else{
          crosstab.setDisabledNextNavigationSelection(edge,null);
      }
    }
  }

	/**
	 * Returns the new slice number for an edge, on the next or previous slice navigation.
	 * @param crosstab Crosstab object.
	 * @param edge edge for which navigation is to be done.
	 * @param prevStartPos the previous start slice value.
	 * @param extHTMLBlocksize Block size of slices to display.
	 * @param isNext next or the previous slice is required.
	 * @param navigationStr String which determines how the next or the previous
	 * slice is to be calculated.
   * @exception ThinException if a problem occurs.
	 */

	  protected int getNewStartSlice(ThinCrosstab crosstab,int edge,int prevStartPos,int extHTMLBlockSize,boolean isNext,String navigationStr) throws ThinException
  {
    int startPos = 0;
    try
    {
      // The navigation string starts with NAVSlice plus a count, NAVLayer plus a layer number, or
      // NAVLevel plus "levelNum-levelName". Any other prefix leaves startPos at prevStartPos, so
      // nothing moves. A non-numeric count or layer throws NumberFormatException, which is not
      // wrapped in ThinException.
      int maxEdgeExtent = crosstab.getModel().getDataAccess().getEdgeExtent(edge);
      startPos = prevStartPos;
      if(navigationStr.startsWith(NAVSlice))
      {
        // A slice value could be given for the navigation
        int slices = Integer.valueOf(navigationStr.substring(NAVSlice.length())).intValue();
        if(isNext){
            // For example, with start 10, count 5 and extent 30, the new start is 15.
            if(prevStartPos + slices < maxEdgeExtent){
                startPos = prevStartPos + slices;
            }else{
                // Past the end, the last full block is shown instead. With extent 30 and block 10
                // the start is 20, which can be lower than prevStartPos. The start is clamped to 0
                // when the block is larger than the extent. The choice is then disabled and an
                // error is set.
                startPos = maxEdgeExtent - extHTMLBlockSize;
                if(startPos < 0){
                    startPos = 0;
                }
                if(edge == 1){
                    crosstab.setNavigationError(edge, crosstab.getResourceString("NAVBAR_ROW_LAST"));
                }else{
                    crosstab.setNavigationError(edge, crosstab.getResourceString("NAVBAR_COLUMN_LAST"));
                }
                crosstab.setDisabledNextNavigationSelection(edge,navigationStr);
            }
        }else{
            // For example, with start 3 and count 5 the result is below 0, so the start becomes 0
            // and the "previous" choice is disabled.
            if(prevStartPos - slices >= 0){
                startPos = prevStartPos - slices;
            }else{
                startPos = 0;
                if(edge == 1){
                    crosstab.setNavigationError(edge, crosstab.getResourceString("NAVBAR_ROW_FIRST"));
                }else{
                    crosstab.setNavigationError(edge, crosstab.getResourceString("NAVBAR_COLUMN_FIRST"));
                }
                crosstab.setDisabledPrevNavigationSelection(edge,navigationStr);
            }
        }
      }else if (navigationStr.startsWith(NAVLayer)){
        // A layer number is being passed
        int layer = Integer.valueOf(navigationStr.substring(NAVLayer.length())).intValue();
        // Outline layers are only used on the row edge. The column edge and non-outline row edges
        // use member start layers.
        if(crosstab.isOutline() && (edge == 1)){
            startPos = getOutlineLayerPosition(isNext,prevStartPos,layer,maxEdgeExtent,navigationStr);
        }else{
            startPos = getLayerPosition(edge,isNext,prevStartPos,layer,maxEdgeExtent,navigationStr);
        }
      }else if (navigationStr.startsWith(NAVLevel)){
        // A level over the current or previous value is being passed
        startPos = getLevelPosition(edge,isNext,prevStartPos,maxEdgeExtent,extHTMLBlockSize,navigationStr.substring(NAVLevel.length()));
      }
    }
    catch (EdgeOutOfRangeException e1)
    {
      // An edge that is out of range becomes ThinException "19008".
      throw new ThinException("19008", m_view.getResourceString("19008"), e1);
    }
    return startPos;
  }

  /**
   * Returns the new slice number for an edge, on getting the names of
   * outline layers for the next or previous slice navigation.
	 * @param isNext next or the previous slice is required.
   * @param sliceNum Slice number
   * @param layerNum Layer number
   * @param maxEdgeExtent edge extent
	 * @param navigationStr String which determines how the next or the previous
	 * slice is to be calculated.
   * @exception ThinException if a problem occurs.
   */

  protected int getOutlineLayerPosition(boolean isNext, int sliceNum, int layerNum, int maxEdgeExtent, String navigationStr) throws ThinException {
    // The edge is fixed at 1 (rows). The search is linear, starting one slice away from sliceNum.
    // So startPos == sliceNum after the loop means no slice with that outline layer was found in
    // that direction.
    try{
        ThinCrosstab crosstab = (ThinCrosstab)m_view;
        DataAccess data = m_view.getModel().getDataAccess();
        int startPos = sliceNum;
        if(isNext){
            for(int i = sliceNum + 1; i <maxEdgeExtent;i++){
                int layer = data.getSliceOutlineLayer(1,i);
                if(layer == layerNum){
                    startPos = i;
                    break;
                }
            }
            if(startPos == sliceNum){
                // No slice has been found and hence this layer is already the next of the last
                String layerName = crosstab.getLayerLabel(data,1,layerNum);
                String memberName = crosstab.getMemberLabel(data,1,layerNum,sliceNum);
                // The pattern gets {0} = member label and {1} = layer label.
                crosstab.setNavigationError(1,MessageFormat.format(crosstab.getResourceString("NAVBAR_LEVEL_LAST"), new String[]{memberName,layerName}));
                crosstab.setDisabledNextNavigationSelection(1,navigationStr);
            }
        }else{
            for(int i = sliceNum - 1; i >=0;i--){
                int layer = data.getSliceOutlineLayer(1,i);
                if(layer == layerNum){
                    startPos = i;
                    break;
                }
            }
            if(startPos == sliceNum){
                // No slice has been found and hence this layer is already the first
                String layerName = crosstab.getLayerLabel(data,1,layerNum);
                String memberName = crosstab.getMemberLabel(data,1,layerNum,sliceNum);
                crosstab.setNavigationError(1,MessageFormat.format(crosstab.getResourceString("NAVBAR_LEVEL_FIRST"), new String[]{memberName,layerName}));
                crosstab.setDisabledPrevNavigationSelection(1,navigationStr);
            }
        }
        return startPos;
    }catch(DataException e){
      throw new ThinException("19008", m_view.getResourceString("19008"), e);
    }
  }

  /**
   * Returns the new slice number for an edge, on getting the names of
   * layers for the next or previous slice navigation.
   * @param edge edge for which layer based navigation is done
   * @param isNext next or the previous slice is required.
   * @param sliceNum Slice number
   * @param layerNum Layer number
   * @param maxEdgeExtent edge extent
	 * @param navigationStr String which determines how the next or the previous
	 * slice is to be calculated.
   * @exception ThinException if a problem occurs.
   */


  protected int getLayerPosition(int edge,boolean isNext, int sliceNum, int layerNum, int maxEdgeExtent, String navigationStr) throws ThinException{
    try{
        ThinCrosstab crosstab = (ThinCrosstab)m_view;
        DataAccess data = m_view.getModel().getDataAccess();
        int startPos = sliceNum;
        if(isNext){
            // The member at layerNum that covers sliceNum spans startSlice to startSlice + extent
            // - 1. The next group therefore begins at startSlice + extent. For example, start 4
            // and extent 3 give candidate slice 7.
            int startSlice = data.getMemberStartSlice(edge,layerNum,sliceNum);
            int extent = data.getMemberExtent(edge,layerNum,sliceNum);
            if((startSlice + extent) < maxEdgeExtent){
                // Check if any other than current layers exists before moving
                // to the next group
                if(layerNum != data.getMemberStartLayer(edge,layerNum,startSlice + extent)){
                    // Multiple layer members exist. Get the layer multi-merge slice which
                    // has the next layer, next to the given level
                    for(int i = (startSlice + extent); i <maxEdgeExtent;i++){
                        // Slices whose member starts at a different layer are skipped until one
                        // starts at layerNum.
                        int layer = data.getMemberStartLayer(edge,layerNum,i);
                        if(layerNum == layer){
                            startPos = i;
                            break;
                        }
                    }
                }else{
                    startPos = startSlice + extent;
                }
            }
            // startPos is unchanged when the candidate is at or past the edge end, or when the
            // scan found no match.
            if(startPos == sliceNum){
                // No slice has been found and hence this layer is already the next of the last
                int startLayer = data.getMemberStartLayer(edge,layerNum,sliceNum);
                String layerName = crosstab.getLayerLabel(data,edge,layerNum);
                String memberName;
                if(startLayer == layerNum)
                {
                    // Only of the levels of the current layer exists and hence it can
                    // be said that this is the only member of this layer
                    memberName = crosstab.getMemberLabel(data,edge,layerNum,maxEdgeExtent-1);

                    String resKey;
                    // The message says "only" when that member spans the whole edge.
                    if(data.getMemberExtent(edge, layerNum, maxEdgeExtent-1)==data.getEdgeExtent(edge)) {
                        resKey = "NAVBAR_LEVEL_ONLY";
                    }
                    else{
                        resKey = "NAVBAR_LEVEL_LAST";
                    }
                    crosstab.setNavigationError(edge,MessageFormat.format(crosstab.getResourceString(resKey), new String[]{memberName,layerName}));
                    crosstab.setDisabledNextNavigationSelection(edge,navigationStr);
                }else{
                    // Multiple layers exist between the current level and the specified data item and
                    // the particular layer is not shown as the next level
                    crosstab.setNavigationError(edge,MessageFormat.format(crosstab.getResourceString("NAVBAR_LEVEL_LAST_GENERIC"), new String[]{layerName}));
                    crosstab.setDisabledNextNavigationSelection(edge,navigationStr);
                }
            }
        }else{
           // check if the current level slice number is different from the current passed one or the layer number match
            int startSlice = data.getMemberStartSlice(edge,layerNum,sliceNum);
            int layerNumber = data.getMemberStartLayer(edge, layerNum,sliceNum);
            // When the member starts at sliceNum, or does not start at layerNum, the scan goes
            // back from the slice before the member. It jumps to the start of the first earlier
            // member that begins at layerNum.
            if((startSlice == sliceNum) || (layerNumber != layerNum) ){
                // Get the start slice value for the immediate previous group slice
                for(int i = (startSlice - 1); i >= 0;i--){
                    int layer = data.getMemberStartLayer(edge,layerNum,i);
                    if(layerNum == layer){
                        startPos = data.getMemberStartSlice(edge,layerNum,i);
                        break;
                    }
                }
            }else{
                startPos = startSlice;
            }
            if(startPos == sliceNum){
                // No slice has been found and hence this layer is already the first
                if(data.getMemberStartLayer(edge,layerNum,sliceNum) == layerNum){
                    String memberName = crosstab.getMemberLabel(data,edge,layerNum,sliceNum);
                    String layerName = crosstab.getLayerLabel(data,edge,layerNum);
                    String resKey;
                    if(data.getMemberExtent(edge, layerNum, sliceNum)==data.getEdgeExtent(edge)) {
                        resKey = "NAVBAR_LEVEL_ONLY";
                    }
                    else{
                        resKey = "NAVBAR_LEVEL_FIRST";
                    }
                    crosstab.setNavigationError(edge,MessageFormat.format(crosstab.getResourceString(resKey), new String[]{memberName,layerName}));
                    crosstab.setDisabledPrevNavigationSelection(edge,navigationStr);
                }else{
                    String layerName = crosstab.getLayerLabel(data,edge,layerNum);
                    crosstab.setNavigationError(edge,MessageFormat.format(crosstab.getResourceString("NAVBAR_LEVEL_FIRST_GENERIC"), new String[]{layerName}));
                    crosstab.setDisabledPrevNavigationSelection(edge,navigationStr);
                }
            }
        }
        return startPos;
    }catch(DataException e){
      throw new ThinException("19008", m_view.getResourceString("19008"), e);
    }
  }

  /**
   * Returns the new slice number for an edge, on getting the names of
   * levels for the next or previous slice navigation.
   * @param edge edge for which level based navigation is done
   * @param isNext next or the previous slice is required.
   * @param sliceNum Slice number
   * @param maxEdgeExtent edge extent
   * @param extHTMLBlockSize Slices shown per block
	 * @param navigationStr String which determines how the next or the previous
	 * slice is to be calculated.
   * @exception ThinException if a problem occurs.
   */

  protected int getLevelPosition(int edge,boolean isNext, int sliceNum, int maxEdgeExtent,int extHTMLBlockSize, String navigationStr) throws ThinException{
	  
    try{
        // The text after the prefix must contain '-'. Everything before the first '-' is the level
        // number, and the rest is the level name, which may itself contain '-'.
        int levelNum = Integer.valueOf(navigationStr.substring(0,navigationStr.indexOf('-'))).intValue();
        String levelName = navigationStr.substring(navigationStr.indexOf('-')+1);
        ThinCrosstab crosstab = (ThinCrosstab)m_view;
        DataAccess data = m_view.getModel().getDataAccess();
        int startPos = sliceNum;
        String memberName = null;
        String levelLabel = null;
        String resKey = null;
        // These are per-edge caches kept on the crosstab and indexed by levelNum. Level's search
        // methods receive them, and they are read again below.
        Hashtable [] averageHashtable = crosstab.getNavigationLevelInfo(edge);
        BitSet []averageBitSet = crosstab.getNavigationLevelInfoBitSet(edge);
        int []scanCount = crosstab.getNavigationScanCount(edge);

        if(isNext){
            startPos = Level.findNextLevel(crosstab,data,edge,levelNum,sliceNum,maxEdgeExtent,levelName,averageHashtable,averageBitSet,scanCount, false);
            // A result of -1 means no next member of that level was found.
            if (startPos == -1){
            	  crosstab.setDisabledNextNavigationSelection(edge,navigationStr);
                Object levelMetadata = data.getMemberMetadata(edge,levelNum,sliceNum,"level");
                String levelMemberVal = null;
                if(levelMetadata != null)
                    levelMemberVal = levelMetadata.toString();
                // When the current slice is itself of the requested level, the message names its
                // member. Otherwise only the level label is known.
                if(levelName.equals(levelMemberVal)){
                    resKey = crosstab.getResourceString("NAVBAR_LEVEL_LAST");
                    boolean dataEnd = false;
                    // When the scan count for this level equals the edge extent, the whole edge
                    // has been scanned. A level with a count of 1 is then reported as the only
                    // one.
                    if (maxEdgeExtent == crosstab.getNavigationScanCount(edge)[levelNum])
                        dataEnd = true;
                    if (dataEnd){
                    	Level level = (Level)averageHashtable[levelNum].get(levelName);
                      if (null != level && level.getCount() == 1)
                    	  resKey = crosstab.getResourceString("NAVBAR_LEVEL_ONLY");
                    }
                    setKnownLevelNavigationError(crosstab,data,edge,levelNum,sliceNum,resKey);
                }else{
                    setUnknownLevelNavigationError(edge,levelName,averageHashtable,levelNum,crosstab.getResourceString("NAVBAR_LEVEL_LAST_GENERIC"));
                }
            }
        }else{
            startPos = Level.findPreviousLevel(crosstab,data,edge,levelNum,sliceNum,levelName,averageHashtable,averageBitSet,scanCount);
            if(startPos == -1){
                crosstab.setDisabledPrevNavigationSelection(edge,navigationStr);
                // Get the next slice to be shown with the level mentioned if any (without merge)
                int endpoint = sliceNum + extHTMLBlockSize;
                if(endpoint > maxEdgeExtent)
                    endpoint = maxEdgeExtent;
                int firstPos = Level.findNextLevel(crosstab,data,edge,levelNum,sliceNum,endpoint,levelName,averageHashtable,averageBitSet,scanCount, true);
                if (firstPos != -1){
                    resKey = crosstab.getResourceString("NAVBAR_LEVEL_FIRST");
                    boolean dataEnd = false;
                    if (maxEdgeExtent == crosstab.getNavigationScanCount(edge)[levelNum])
                        dataEnd = true;
                    if (dataEnd){
                        Level level = (Level)averageHashtable[levelNum].get(levelName);
                        if (null != level && level.getCount() == 1)
                    	      resKey = crosstab.getResourceString("NAVBAR_LEVEL_ONLY");
                    }
                    setKnownLevelNavigationError(crosstab,data,edge,levelNum,firstPos,resKey);
                }else{
                    setUnknownLevelNavigationError(edge,levelName,averageHashtable,levelNum,crosstab.getResourceString("NAVBAR_LEVEL_FIRST_GENERIC"));
                }
            }
        }
        // With no target found, the start stays where it was.
        if (startPos == -1) {
          startPos = sliceNum;
        }
        return startPos;
    }catch(DataException e){
      throw new ThinException("19008", m_view.getResourceString("19008"), e);
    }
  }

    /**
     * Set an appropriate error message for the navigation
	 * @param crosstab
	 * @param data
	 * @param edge
	 * @param levelNum level number to be navigated
	 * @param startPos start slice position. (If this is less than 0, a no further
		navigation can be done error is set.
	 * @param Key message pattern for the error.
	 * @exception DataException if a problem occurs.
     */

	  protected void setKnownLevelNavigationError(ThinCrosstab crosstab,DataAccess data,int edge,int levelNum,int startPos, String Key) throws DataException
  {
    // levelLabel stays null when the member has no "levelLabel" metadata, and MessageFormat then
    // prints "null" for {1}.
    String memberName = crosstab.getMemberLabel(data,edge,levelNum,startPos);
    Object levelElement = data.getMemberMetadata(edge, levelNum, startPos, "levelLabel");
    String levelLabel = null;
    if(levelElement != null)
        levelLabel = levelElement.toString();
    ((ThinCrosstab)m_view).setNavigationError(edge,MessageFormat.format(Key, new String[]{memberName,levelLabel}));
  }

    /**
     * Set an appropriate error message for the navigation
	 * @param edge edge number for which navigation is being done.
	 * @param levelName String for level
	 * @param averageHash HashTable with average values
	 * @param levelNum level number to be navigated
	 * @param str String for getting locale specific key value.
	 * @exception DataException if a problem occurs.
     */

  protected void setUnknownLevelNavigationError(int edge,String levelName, Hashtable []averageHash,int levelNum,String str) throws DataException{

   // The level must already be in averageHash[levelNum]. Its label is read without a null check.
   Level level = (Level)averageHash[levelNum].get(levelName);
   String levelLabel  = level.getLabel();
   ThinCrosstab crosstab = (ThinCrosstab)this.m_view;
   crosstab.setNavigationError(edge,MessageFormat.format(str, new String[]{levelLabel}));

  }

 /**
    * This method takes a slice that is about to be drilled and adjusts the start slice if
	 * the entire drill can not be shown.
	 * @param iAxis The edge: 1 for rows, otherwise columns
	 * @param oldSlice The layer of the member being drilled
	 * @param newSlice The slice being drilled
	 * @exception DataException if a problem occurs.
    */ 

  protected void drillAdjustStartSlice(int iAxis, int oldSlice, int newSlice) throws DataException	
  {
    // Despite its name, oldSlice is passed as the layer argument to every DataAccess call.
    // newSlice is the slice being drilled.
    ThinCrosstab crosstab = (ThinCrosstab)m_view;
    int curBlockSize;
    if (iAxis == 1)
      curBlockSize = crosstab.getHTMLRowBlockSize();
    else
      curBlockSize = crosstab.getHTMLColumnBlockSize();

    // if entire view is visible just return.
    if (curBlockSize <= 0)
      return;

    DataAccess data = crosstab.getModel().getDataAccess();
    Integer drillState = (Integer)data.getMemberMetadata(iAxis, oldSlice, newSlice, "drillState");
    if(drillState == null)
      return;

    // Only drill state 2 can change the start. Every other value, including missing metadata,
    // leaves it alone.
    if(drillState.intValue() != 2) 
      return;
    int startPos;
    if (iAxis == 1)
      startPos = crosstab.getStartRow();
    else
      startPos = crosstab.getStartColumn();

    int edgeExtent = data.getEdgeExtent(iAxis);
    String levelKey = null;
    Integer level = null;
    // "hierLevel" is preferred over "relIndent". When neither is supported, every member counts as
    // level 0.
    if(crosstab.isMetadataIndentSupported())
    {
      levelKey = "hierLevel";
    }
    else
    {
      if(crosstab.isMetadataRelIndentSupported())
      {
        levelKey = "relIndent";
      }
    }
    if(levelKey != null)
    {
      level = (Integer)data.getMemberMetadata(iAxis, oldSlice, newSlice, levelKey);
    }
    // set to default.
    if(level == null)
      level = new Integer(0);

    int endPoint = edgeExtent;
    // Do not check more than the current block. 
			if( (edgeExtent > (newSlice + curBlockSize)) )
      endPoint = newSlice + curBlockSize; 

    // Starting after the drilled member, the loop skips the following slices that are deeper than
    // it. It stops at the first slice at the same or a shallower level, so nextLevelPos ends just
    // past the drilled member's group.
    int nextLevelPos = newSlice + data.getMemberExtent(iAxis, oldSlice, newSlice);
    while (nextLevelPos < endPoint)
    {
      Integer level1 = (Integer)data.getMemberMetadata(iAxis, oldSlice, nextLevelPos,levelKey);
      if(level1 == null)
        level1 = new Integer(0);
      // belongs to same group, continue.
      if(level1.intValue() <= level.intValue())
        break; 
      nextLevelPos ++;
    }

    int newStartPos = startPos;
    // When the group fills the whole examined range without reaching the edge end, it cannot be
    // shown in full, so the view starts at the drilled slice.
    if((nextLevelPos >= endPoint) && (nextLevelPos != edgeExtent))
      newStartPos = newSlice; // set to clicked slice.
    else  if(nextLevelPos > startPos + curBlockSize) // actually test for nextLevelPos >= startPos + curBlockSize + 1 
    {
      // The view scrolls forward by the overflow, but never past the drilled slice. For example,
      // with start 0, block 10, drilled slice 6 and group end 12, the overflow is 2, so the start
      // becomes 2 and the view shows slices 2 to 11.
      int slidesMoved = nextLevelPos - (startPos + curBlockSize);
			if((newSlice - startPos) > slidesMoved)
        newStartPos = startPos + slidesMoved;
			else // don't move back. just show the region specified in input.
				newStartPos = newSlice;
  	}
    if (iAxis == 1)
      crosstab.setStartRow(newStartPos);
    else
      crosstab.setStartColumn(newStartPos);

  }


  /**
   * These are the prefixes of navigation list values, parsed in getNewStartSlice.
   */
  static final String NAVSlice     = "s";
  static final String NAVLayer     = "l";
  static final String NAVLevel     = "v";
}
