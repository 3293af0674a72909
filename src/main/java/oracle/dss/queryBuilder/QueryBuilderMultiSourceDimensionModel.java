/*
 * Builds a flat, row-indexed tree model from the steps of a Selection so a DimensionList can show
 * each step and its members. setSelection turns every step into a DataAccessHolder: a member step
 * is copied into its own one-step Selection and queried for a DataAccess, and any other step is
 * wrapped in a StepDataAccessAdapter. Holders sit in step order in one Vector, and each
 * contributes a run of rows: an optional label row, then its members when they are shown. The
 * static size method, getDataAccessHolder and the cached data offsets map a tree row to its holder
 * and local row. getElementAt builds a StepDataItem for a row, and drill either toggles a holder's
 * label row or re-queries a member step and writes the drilled members back into it.
 */
package oracle.dss.queryBuilder;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.stepView.MemberStepView;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.dimensionList.DimensionList;

/**
 * This special DataModelAccess creates a data model for the hierarchy tree out of a collection of
 * MemberStep objects and other arbitrary Step objects. By default the member step nodes are shown
 * expanded. But the user can collapse them using the expand/collapse icon displayed by the tree.
 * All other steps are displayed without any children.
 * <p>The node labels use the specified label type to display member names.
 */
public class QueryBuilderMultiSourceDimensionModel extends OLAPDimensionModel {
    private Step m_step;
    private transient QueryBuilder m_queryBuilder;
    private MetadataMap m_metaTypes;
    private boolean m_verbose;
    private Selection m_mainSelection;
    /**
     * One holder per loaded step, in step order; a holder's position is its step index, and its
     * rows follow directly after those of the holders before it.
     */
    private Vector m_dataAccessHolders;
    /**
     * The localized strings and the members icon are static, so they are shared by all instances
     * and reloaded by updateResources on every construction.
     */
    private static String m_strMembers;
    private static String m_strNoMembers;
    private static String m_strStep;
    /**
     * Display name of the selection's hierarchy, set by setSelection from the hierarchy looked up
     * by its unique ID.
     */
    private String m_strHierarchy;
    /** A reference to the DimensionList that uses this model */
    private DimensionList m_dimensionList;
    private static ImageIcon m_icoMembers;
    /**
     * Creation mode handed to each StepDataAccessAdapter when setSelection builds one; member
     * steps do not use it.
     */
    private int m_intMode;
    
    /**
     * Loads the shared label text for a member step's header row, the text used when that header
     * has no members, the word that opens step descriptions, and the header icon.
     */
    private static void updateResources() {
        m_strMembers = QueryBuilder.getIntlString("strMembers");
        m_strNoMembers = QueryBuilder.getIntlString("EmptyMemberStep");
        m_strStep = QueryBuilder.getIntlString("strStep");
        // The images don't come from an NLS directory:
        m_icoMembers = new ImageIcon(Utils.getImageResource(QueryBuilder.class, "images/members.gif"));
    }
    
    /**
     * Here index is a holder position (the step index), not a tree row. The folder icon shows only
     * for a holder without a label row whose size, cached when the holder was added, exceeds one
     * row; holders built without a Selection keep a cached size of zero.
     */
    public boolean isFolderIconVisible(int index) {
        DataAccessHolder dataAccessHolder = (DataAccessHolder)m_dataAccessHolders.elementAt(index);
        return !dataAccessHolder.getShowLabel() && dataAccessHolder.getSize() > 1;
    }
    
    /**
     * Also indexed by holder position; true when the holder's rows start with a Members or No
     * members label row.
     */
    public boolean isLabel(int index) {
        DataAccessHolder dataAccessHolder = (DataAccessHolder)m_dataAccessHolders.elementAt(index);
        return dataAccessHolder.getShowLabel();
    }
    
    /**
     * Indexed by holder position; returns the drill state that getElementAt recorded when it
     * rendered the holder's first row, or zero until that row has been rendered.
     */
    public int getDrillState(int index) {
        DataAccessHolder dataAccessHolder = (DataAccessHolder)m_dataAccessHolders.elementAt(index);
        return dataAccessHolder.getDrillState();
    }
    
    /**
     * Creates a default object of this class.
     */
    public QueryBuilderMultiSourceDimensionModel(QueryBuilder qb) {
        super();
        m_dataAccessHolders = new Vector();
        m_intMode = 3;
        m_queryBuilder = qb;
        m_metaTypes = new MetadataMap(new String[] { "value", "longName", "mediumName", "shortName", "hierLevel", "parent", "drillState", "relHierInfo", "isCalculatedMember" });
        // Reloading here refreshes the static strings and icon for every existing instance as
        // well.
        updateResources();
        // The label type is later used as the metadata key for each member row's description in
        // getElementAt.
        setLabelType(qb.getDisplayMemberLabelType());
    }
    
    /**
     * Sets the tree creation mode for members. The default value is 3.
     * The modes are defined in QueryBuilder.
     * @param intMode Specifies the mode to use for the member steps.
     */
    public void setMode(int intMode) {
        // The value is read only when setSelection wraps a non-member step, so it must be set
        // before setSelection to take effect.
        m_intMode = intMode;
    }
    
    /**
     * Not implemented.
     */
    public boolean expandAll() {
        return false;
    }
    
    /**
     *Not implemented.
     */
    public boolean collapseAll() {
        return false;
    }
    
    public boolean isHierarchical() {
        return true;
    }
    
    /**
     * Returns the Selection representing the tree.<p>
     */
    public Selection getSelection() {
        return m_mainSelection;
    }
    
    /**
     *  Sets the Selection representing the tree. Intermediate DataAccessHolder and
     *  DataAccess objects are cached and then used to populate the tree elements.
     */
    public void  setSelection(Selection s) {
        // Releases the data accesses of the previous holders before the new selection is read; s
        // must not be null, since its step count is read next.
        cleanUp();
        m_mainSelection = s;
        int selCount = m_mainSelection.getStepCount();
        // Record the current dimension
        setDimensionName(m_mainSelection.getDimension());
        // Record the name of the current hierarchy
        MDHierarchy hier = null;
        
        try {
            // On a null result or a metadata failure m_strHierarchy keeps its previous value; a
            // failure is reported to the error handler and loading carries on.
            hier = m_queryBuilder.getMetadataManager().getHierarchyByUniqueID(m_mainSelection.getHierarchy());
            if (hier != null)
                m_strHierarchy = hier.toString();
        } catch (MetadataManagerException mme) {
            m_queryBuilder.getErrorHandler().error(mme,getClass().getName(),"setSelection");
        }
        
        // Steps are processed in order, so holder positions and step numbers follow the
        // selection's step order.
        for (int i=0; i<selCount; i++) {
            Step curSel = m_mainSelection.getStep(i);
            if (curSel instanceof MemberStep) {
                MemberStep curStep = (MemberStep)curSel;
                // Each member step gets its own one-step Selection so its DataAccess lists only
                // that step's members. The copy takes the main selection's hierarchy and action 0,
                // while the holder keeps the original step, so later drills and collapse changes
                // write back into the main selection's step.
                MemberStep selectionCopy = new MemberStep();
                // Make a copy of the MemberStep & query its members
                selectionCopy.setNonHier(curStep.isNonHier());
                selectionCopy.setMembers(curStep.getMembers());
                selectionCopy.setLevels(curStep.getLevels());
                selectionCopy.setDimension(curStep.getDimension());
                selectionCopy.setHierarchy(m_mainSelection.getHierarchy());
                try {
                    selectionCopy.setAction(0);
                } catch (InvalidStepArgException isae) {
                    m_queryBuilder.getErrorHandler().error(isae,getClass().getName(),"setSelection");
                }
                Selection newSelection = new Selection(selectionCopy.getDimension());
                newSelection.addStep(selectionCopy);
                newSelection.setHierarchy(selectionCopy.getHierarchy());
                try {
                    // If the query fails, the error is reported and no holder is added, so later
                    // holders take the next position and step number.
                    setDataAccessHolder(newSelection,curSel,m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getDataAccess(newSelection));
                } catch (Exception e) {
                    m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"setSelection");
                }
            } else {
                // The adapter serves as the DataAccess for a non-member step; no Selection is
                // passed, so such a step never gets a label row.
                StepDataAccessAdapter adapter = new StepDataAccessAdapter(m_queryBuilder,curSel);
                adapter.setMode(m_intMode);
                setDataAccessHolder(curSel,adapter);
            }
        }
    }
    
    /**
     * Returns the selectable tree node at the specified row.
     * @param index
     */
    @Override
    public Object elementAt(int index) {
        return getElementAt(index);
    }
    
    /**
     * Returns the selectable tree node at the specified row.
     * @param index
     */
    @Override
    public Object getElementAt(int index) {
        
        // Stays null for row -1, for a row at or past the total size, and for a holder whose
        // initialization failed.
        StepDataItem sdi = null;
        if (index != -1) {
            DataAccessHolder dataAccessHolder = getDataAccessHolder(index);
            if (dataAccessHolder != null) {
                String strDescription = "";
                String strName = "";
                String memberTips = "";
                int intHierLevel = -1;
                int drillState = 0;
                boolean blnCalculated = false;
                
                boolean blnInitOK = dataAccessHolder.getInitOK();
                int dimDepth = dataAccessHolder.getDimDepth();
                int dimEdge = dataAccessHolder.getDimEdge();
                DataAccess dataAccess = dataAccessHolder.getDataAccess();
                Step step = dataAccessHolder.getStep();
                int stepIndex = dataAccessHolder.getStepIndex();
                // Local row within the holder, using the offset cached when it was added or by
                // updateDataOffsets; with holders of 4 and 3 rows, tree row 5 falls in the second
                // holder with offset 4, giving local row 1.
                int intRow = index - dataAccessHolder.getDataOffset();
                if (blnInitOK) {
                    // Zero-filled position of length dimDepth, used to address members on the
                    // holder's dimension layer.
                    int[] pos = new int[dimDepth];
                    // Determine if this member's label is the label root node we show for each MemberStep node
                    boolean blnCurrentIsMembers = dataAccessHolder.getShowLabel() && intRow == 0;
                    // The no-members label applies when the holder's query returned no members.
                    boolean blnNoMembers = dataAccessHolder.getShowEmptyLabel();
                    
                    // Member index inside the DataAccess: one less than the local row when a label
                    // occupies row 0, so local row 3 reads member 2.
                    int modifiedIndex = intRow;
                    
                    if (dataAccessHolder.getShowLabel() && intRow > 0)
                        modifiedIndex--;
                    
                    // Label row: its drill state follows whether the children are shown
                    if (blnCurrentIsMembers && !blnNoMembers) {
                        strDescription = m_strMembers;
                        strName = m_strMembers;
                        intHierLevel = 0;
                        if (dataAccessHolder.getShowChildren()) drillState = 2;
                        else drillState = 1;
                    } else if (blnCurrentIsMembers && blnNoMembers) {
                        // An empty label row is drawn at the top level with drill state 0.
                        strDescription = m_strNoMembers;
                        strName = m_strNoMembers;
                        intHierLevel = 0;
                        drillState = 0;
                    } else {
                        try {
                            // The description uses the current label type and the name uses the
                            // raw value; a missing description falls back to the name.
                            strDescription = DataUtils._makeString(dataAccess.getMemberMetadata(dimEdge,pos,dimDepth,modifiedIndex,getLabelType()));
                            strName = DataUtils._makeString(dataAccess.getMemberMetadata(dimEdge,pos,dimDepth,modifiedIndex,"value"));
                            if (strDescription == null) strDescription = strName;
                            
                            try {
                                // The relHierInfo text becomes the tooltip, but is blanked when it
                                // only repeats the name or the description.
                                memberTips = DataUtils._makeString(dataAccess.getMemberMetadata(dimEdge,pos,dimDepth,modifiedIndex,"relHierInfo"));
                                if (memberTips == null || memberTips.equals(strName) || memberTips.equals(strDescription))
                                    memberTips = "";
                                
                                try {
                                    // returns zero based or 0 if at top
                                    intHierLevel = ((Integer)dataAccess.getMemberMetadata(dimEdge,pos,dimDepth,modifiedIndex,"hierLevel")).intValue();
                                    // Members are indented one level under the label row when one
                                    // is shown.
                                    if (dataAccessHolder.getShowLabel())
                                        intHierLevel++;
                                    drillState = ((Integer)(dataAccess.getMemberMetadata(dimEdge,pos,dimDepth,modifiedIndex,"drillState"))).intValue();
                                } catch (Exception e) {
                                    // Without level or drill metadata the row's level and drill
                                    // state both fall back to 0.
                                    intHierLevel = 0;
                                    drillState = 0;
                                }
                                
                                // Normalizes indentation against the holder's first member: with
                                // an offset of 2, a level-3 member under a label gets 3 + 1 - 2 =
                                // 2, and the first member itself gets 1.
                                intHierLevel = intHierLevel - dataAccessHolder.getIndentLevelOffset();
                                
                                try {
                                    // A missing or unreadable flag counts as not calculated, which
                                    // selects the plain node icon below.
                                    blnCalculated = ( (Boolean) (dataAccess.getMemberMetadata(dimEdge,pos,dimDepth,modifiedIndex,"isCalculatedMember"))).booleanValue();
                                } catch (Exception e) {
                                    blnCalculated = false;
                                }
                            } catch (Exception e) {
                                // A failure while reading the tooltip leaves the level at -1 and
                                // the drill state at 0, and skips the indent offset.
                                m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"getElementAt");
                            }
                        } catch (SliceOutOfRangeException ioobe) {
                            m_queryBuilder.getErrorHandler().error(ioobe,getClass().getName(),"getElementAt");
                        } catch (LayerOutOfRangeException ioobe) {
                            m_queryBuilder.getErrorHandler().error(ioobe,getClass().getName(),"getElementAt");
                        } catch (EdgeOutOfRangeException ioobe) {
                            m_queryBuilder.getErrorHandler().error(ioobe,getClass().getName(),"getElementAt");
                        }
                    }
                    // This allows multiple dimensions to appear simultaneously in the tree
                    // with the correct icons when expanded/collapsed.
                    StepView sv = null;
                    sv = m_queryBuilder.getStepViewManager().getStepView(step);
                    if (sv instanceof MemberStepView) {
                        ((MemberStepView)sv).setModel(this);
                        MemberStepView msv = (MemberStepView)sv;
                        msv.setCollapsedIcon(getDimensionList().getCollapsedIcon());
                        msv.setExpandedIcon(getDimensionList().getExpandedIcon());
                        if (blnCalculated)
                            msv.setMemberIcon((ImageIcon)getDimensionList().getCalcMemberIcon());
                        else
                            msv.setMemberIcon((ImageIcon)getDimensionList().getNodeIcon());
                    }
                    // The tooltip always gets a trailing period, even when it was blanked.
                    sdi = new StepDataItem(step,intRow,strDescription,intHierLevel,drillState,strDescription,strName,memberTips+".",blnCalculated);
                    
                    // Steps without a step view get no icons or prefix
                    if (sv != null) {
                        
                        if (sv instanceof MemberStepView) {
                            // Each rendered row of a member step overwrites the step's first
                            // description with that row's text, so it ends up holding the last row
                            // rendered.
                            step.setDescription(0,strDescription);
                        }
                        
                        // Only the label row of a member step gets the members icon, for both its
                        // open and closed states.
                        if ((sv instanceof MemberStepView) && (blnCurrentIsMembers)) {
                            sdi.setOpenedIcon(m_icoMembers);
                            sdi.setClosedIcon(m_icoMembers);
                        }
                        
                        // Rows of non-member steps show their step view's own icon.
                        if (!(sv instanceof MemberStepView) && !blnCurrentIsMembers) {
                            sdi.setDataIcon(sv.getIcon());
                        }
                        
                        // Only a holder's first row carries the step number and action prefix;
                        // step index 2 gives "3. " followed by the action string.
                        if (intRow == 0) {
                            sdi.setPrefix(String.valueOf(stepIndex+1) + ". " + StepView.getActionString(step.getAction()));
                            sdi.setPrefixIcon(sv.getPrefixIcon(step));
                            // Keep track of whether or not we're drilled here, since it
                            // determines whether we draw the plus or minus icon.
                            if (sv instanceof MemberStepView)
                                dataAccessHolder.setDrillState(drillState);
                        }
                    }
                    
                    // The full description gives the localized step word, the step number and the
                    // action, then the step's members for a member step or the row's text
                    // otherwise, and always ends with one period.
                    String strStepDescription;
                    if (step != null && step instanceof MemberStep) {
                        strStepDescription = m_strStep + " " + String.valueOf(stepIndex+1) + ". " + StepView.getActionString(step.getAction()) + " " + MemberStepView.getMembersAsString(m_queryBuilder,(MemberStep)step);
                    } else {
                        strStepDescription = m_strStep + " " + String.valueOf(stepIndex+1) + ". " + StepView.getActionString(step.getAction()) + " " + strDescription;
                    }
                    
                    if (!strStepDescription.endsWith(".")) strStepDescription = strStepDescription + ".";
                    sdi.setDescription(strStepDescription);
                }
            }
        }//end if
        return sdi;
    }//end getElementAt
    
    /**
     * A change in one holder's row count shifts every later row, so each later holder's offset is
     * recomputed as a sum over the holders before it; the cost grows with the square of the holder
     * count.
     */
    private void updateDataOffsets(int index) {
        for (int intPos=index+1; intPos<m_dataAccessHolders.size(); intPos++) {
            DataAccessHolder dataAccessHolder = (DataAccessHolder)m_dataAccessHolders.elementAt(intPos);
            dataAccessHolder.setDataOffset(getDataOffset(dataAccessHolder));
        }
    }
    
    /**
     * index is a tree row. On a label row this toggles whether the members are shown; on a member
     * row it drills that member in a separate query and stores the resulting members and levels in
     * the step. Returns false, after reporting the error, when any step throws.
     */
    public boolean drill(int index, int drillState) {
        boolean blnAdded = false;
        DataAccessHolder dataAccessHolder = getDataAccessHolder(index);
        Selection selection = dataAccessHolder.getSelection();
        DataAccess dataAccess = dataAccessHolder.getDataAccess();
        QueryAccess qAccess = m_queryBuilder.getAvailableQueryAccess().getQueryAccess();
        int dataOffset = dataAccessHolder.getDataOffset();
        try {
            int intRow = index - dataOffset;
            
            // Is this the header node?
            if (dataAccessHolder.getShowLabel() && intRow == 0) {
                // Toggling also updates the MemberStep's display-collapsed flag through
                // setShowChildren.
                dataAccessHolder.setShowChildren(!dataAccessHolder.getShowChildren());
            } else {
                // Skip the label row when this data access has one
                if (dataAccessHolder.getShowLabel() && intRow > 0) intRow--;
                // The drill is applied to a clone of the holder's selection.
                selection = (Selection)selection.clone();
                // Member metadata is read from edge 0, layer 0 of the holder's DataAccess at the
                // label-adjusted row.
                String strValue = DataUtils._makeString(dataAccess.getMemberMetadata(0,0,intRow,"value"));
                String parent = DataUtils._makeString(dataAccess.getMemberMetadata(0,0,intRow,"parent"));
                String strBlock = DataUtils._makeString(dataAccess.getMemberMetadata(0,0,intRow,"SourceBlock"));
                int iBlock = (strBlock == null) ? -1 : Integer.parseInt(strBlock);
                String strQueryParent = DataUtils._makeString(dataAccess.getMemberMetadata(0,0,intRow,"QueryParent"));
                
                // A separate QueryAccess runs the drill and is released once its members have been
                // copied out.
                QueryAccess qa = m_queryBuilder.getQuery().createQueryAccess();
                qa.setSelection(selection);
                qa.drillList(selection.getDimension(),strValue,drillState,true);
                DataAccess newDataAccess = qa.getDataAccess(selection.getDimension());
                int dataAccessHolderIndex = m_dataAccessHolders.indexOf(dataAccessHolder);
                // The holder keeps the original step from the main selection, so the drilled
                // members replace its member list and levels; a holder whose step is not a
                // MemberStep fails this cast and drill returns false.
                MemberStep memberStep = (MemberStep)dataAccessHolder.getStep();
                // vects[0] holds member values and vects[1] their level names, in the same order.
                Vector vects[] = getMembers(newDataAccess);
                memberStep.setMembers(vects[0]);
                memberStep.setLevels(vects[1]);
                
                // The main selection, which now holds the updated step, is pushed back to the
                // selected query access.
                m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(m_mainSelection);
                // We're done with this data access
                qa.release();
                
            }
            // This holder's row count may have changed, so the offsets of all later holders are
            // refreshed.
            updateDataOffsets(m_dataAccessHolders.indexOf(dataAccessHolder));
            
            // Now refresh the state of the drill indicator
            Step step = dataAccessHolder.getStep();
            if (step != null) {
                StepView sv = null;
                sv = m_queryBuilder.getStepViewManager().getStepView(step);
                if (sv instanceof MemberStepView) {
                    // intRow holds the local row after the label adjustment, so on a labelled
                    // holder both the label row and the first member row match; a positive drill
                    // state selects the expanded icon, otherwise the collapsed one.
                    if (intRow == 0) {
                        if (drillState > 0)
                            sv.setIcon(getDimensionList().getExpandedIcon());
                        else
                            sv.setIcon(getDimensionList().getCollapsedIcon());
                    }
                }
            }
            
            // If we've drilled expanded or collapsed on the root, refresh the display
            if (dataAccessHolder.getShowLabel() && intRow == 0) {
                // Only a label toggle refreshes the whole display here.
                refresh();
            }
            blnAdded = true;
        } catch (Exception ex) {
            m_queryBuilder.getErrorHandler().error(ex,getClass().getName(),"drill");
            blnAdded = false;
        }
        return blnAdded;
    }//end drill
    
    /**
     * Return the number of leafs in the tree.
     */
    @Override
    public int getSize() {
        return size();
    }
    
    /**
     * Returns the number of rows the given holder contributes to the tree.
     */
    public static int size(DataAccessHolder dataAccessHolder) {
        // Rows are the member count when children are shown, plus one for a label row: 5 members
        // under a label give 6, and a collapsed labelled holder gives 1. A holder that is null or
        // failed initialization, or whose count throws, contributes 0.
        long intSize = 0;
        if (dataAccessHolder != null && dataAccessHolder.getInitOK()) {
            int dimDepth = dataAccessHolder.getDimDepth();
            int dimEdge = dataAccessHolder.getDimEdge();
            DataAccess dataAccess = dataAccessHolder.getDataAccess();
            int[] pos = new int[dimDepth];
            try {
                if (dataAccessHolder.getShowChildren())
                    intSize = dataAccess.getMemberSiblingCount(dimEdge,pos,dimDepth);
                if (dataAccessHolder.getShowLabel())
                    intSize++;
            } catch (SliceOutOfRangeException ioobe) {
                
            } catch (LayerOutOfRangeException ioobe) {
                
            } catch (EdgeOutOfRangeException ioobe) {
                
            }
        }
        return (int)intSize;
    }
    
    /**
     * Releases the cached data accesses and removes all holders.
     */
    public void cleanUp() {
        // Every cached DataAccess, including the adapters of non-member steps, is released before
        // the holders are dropped; null entries are skipped.
        for (Enumeration en = m_dataAccessHolders.elements();en.hasMoreElements();) {
            DataAccessHolder dataAccessHolder = (DataAccessHolder)en.nextElement();
            if (dataAccessHolder != null) {
                DataAccess dataAccess = dataAccessHolder.getDataAccess();
                if (dataAccess != null) dataAccess.release();
            }
        }
        m_dataAccessHolders.removeAllElements();
    }//end cleanUp
    
    /**
     * Sum of the live row counts of all holders before this one; for holders of 4, 3 and 2 rows
     * the third gets offset 7. A holder not in the list has indexOf -1 and gets 0.
     */
    private int getDataOffset(DataAccessHolder dataAccessHolder) {
        int intOffset = 0;
        int intIndex = m_dataAccessHolders.indexOf(dataAccessHolder);
        for (int intCurIndex=0; intCurIndex<intIndex; intCurIndex++)
            intOffset += size((DataAccessHolder)m_dataAccessHolders.elementAt(intCurIndex));
        return intOffset;
    }
    
    /**
     * Walks the holders with a running offset and returns the first whose rows cover the tree row,
     * or null when the row is at or past the total size. Unlike the cached offsets read by
     * getElementAt, this uses live sizes.
     */
    public DataAccessHolder getDataAccessHolder(int index) {
        DataAccessHolder dataAccessHolder = null;
        int offset = 0;
        for (int pos=0; pos<m_dataAccessHolders.size();pos++) {
            DataAccessHolder tempDataAccessHolder = (DataAccessHolder)m_dataAccessHolders.elementAt(pos);
            if (tempDataAccessHolder != null) {
                try {
                    int intSize = size(tempDataAccessHolder);
                    if (index < offset+intSize) {
                        dataAccessHolder = tempDataAccessHolder;
                        break;
                    } else {
                        offset += intSize;
                    }
                } catch (Exception e) {
                    m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"getDataAccessHolder");
                }
            }
        }
        return dataAccessHolder;
    }
    
    @Override
    public int size() {
        // Total row count over all holders, recomputed from live sizes on each call.
        int intSize = 0;
        for (int pos=0; pos<m_dataAccessHolders.size();pos++)
            intSize+= size((DataAccessHolder)m_dataAccessHolders.elementAt(pos));
        return intSize;
    }
    
    /**
     * Number of holders, which is one per step that loaded successfully.
     */
    public int getStepCount() {
        if (m_dataAccessHolders != null)
            return m_dataAccessHolders.size();
        else
            return -1;
    }
    
    /**
     * Builds and registers the holder for one step. Only holders with a Selection (member steps)
     * are checked for a label row: zero or several top-level paths give a label, a single path
     * gives none, and an empty result also marks it as the no-members label. The cached size is
     * taken before show-children is set, so it counts the members as shown.
     */
    protected void setDataAccessHolder(Selection selection,Step step, DataAccess dataAccess) {
        DataAccessHolder dataAccessHolder = new DataAccessHolder(selection,step,dataAccess);
        initDataAccessHolder(dataAccessHolder);
        if (selection != null) {
            int intParents = getParentCount(dataAccess);
            dataAccessHolder.setShowLabel(intParents != 1);
            dataAccessHolder.setShowEmptyLabel(intParents == 0);
            dataAccessHolder.setSize(size(dataAccessHolder));
        }
        if (step != null && (step instanceof MemberStep)) {
            // A member step saved as collapsed starts with its members hidden.
            dataAccessHolder.setShowChildren(!((MemberStep)step).isDisplayCollapsed());
        }
        addDataAccessHolder(dataAccessHolder);
    }
    
    /**
     * Walks every member in order, keeping a stack of values on the path from the top member to
     * the current one. Each later member's parent must be on the stack, which is cut back to that
     * parent before the member is pushed; a parent not on the stack means a second top-level path
     * and returns 2. For A, B (parent A), C (parent A), D (parent X) the stacks are [A], [A,B],
     * [A,C], then X is missing and 2 is returned.
     */
    private int getParentCount(DataAccess dataAccess) {
        Vector vectParents = new Vector();
        String strValue = null;
        String strLastValue = null;
        try {
            for (int intEdge=0; intEdge<dataAccess.getEdgeCount(); intEdge++) {
                int dims = dataAccess.getLayerCount(intEdge);
                for (int dimDepth=0; dimDepth<dims; dimDepth++) {
                    int[] pos = new int[dimDepth];
                    int members = dataAccess.getMemberSiblingCount(intEdge,pos,dimDepth);
                    for (int modifiedIndex=0; modifiedIndex<members; modifiedIndex++) {
                        strValue = DataUtils._makeString(dataAccess.getMemberMetadata(intEdge,pos,dimDepth,modifiedIndex,"value"));
                        strLastValue = strValue;
                        String strParent = DataUtils._makeString(dataAccess.getMemberMetadata(intEdge,pos,dimDepth,modifiedIndex,"parent"));
                        //Are we iterating through a collapsed tree?
                        if (vectParents.size() > 0) {
                            //Yes, see if this is someone else's parent.
                            int intHierPos = vectParents.indexOf(strParent);
                            //If this is not someone else's parent then we have multiple paths.
                            if (intHierPos < 0) {
                                return 2;
                            }
                            intHierPos++;
                            // Drops every entry above the parent; stack [A,B,C] with parent A at
                            // position 0 leaves [A].
                            for (int intPos=vectParents.size();intPos>intHierPos;intPos--) {
                                vectParents.removeElementAt(intPos-1);
                            }
                        }
                        vectParents.addElement(strValue);
                    }
                }
            }
        } catch (Exception e) {
            m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"getParentCount");
        }
        
        // Without a second path the result is 0 when no member value was read last and 1
        // otherwise; after a reported failure the values read so far still decide.
        int intParents;
        if (strLastValue == null)
            intParents = 0;
        else
            intParents = 1;
        
        return intParents;
    }
    
    /**
     * Holder for a step without a Selection of its own, such as a wrapped non-member step; it
     * never gets a label row.
     */
    protected void setDataAccessHolder(Step step, DataAccess dataAccess) {
        setDataAccessHolder(null,step,dataAccess);
    }
    
    /**
     * Per-step state: the step, its own Selection and DataAccess, the edge and layer holding the
     * dimension, the cached row offset and step index, and display flags for the label row and the
     * children.
     */
    public class DataAccessHolder {
        private Step m_step;
        private Selection m_selection;
        private DataAccess m_dataAccess;
        private boolean m_initOK;
        private int m_dimEdge;
        private int m_dimDepth;
        private String m_dimensionName;
        private int m_intIndentLevelOffset;
        private int m_intDataOffset;
        private int m_intStepIndex;
        private boolean m_blnShowChildren;
        private int m_intSize;
        private int m_intDrillState;
        private boolean m_blnShowLabel;
        private boolean m_blnShowEmptyLabel;
        
        /**
         * Children start shown; the step must not be null, because its dimension is read here.
         */
        public DataAccessHolder(Selection selection, Step step, DataAccess dataAccess) {
            m_blnShowChildren = true;
            setSelection(selection);
            setStep(step);
            setDataAccess(dataAccess);
            setDimensionName(step.getDimension());
        }
        
        @Override
        public String toString() {
            return "m_step: " + m_step +  " m_dataAccess: " + m_dataAccess + " m_initOK: " + m_initOK + " m_dimEdge: " + m_dimEdge + " m_dimDepth: " + m_dimDepth + " m_dimensionName: " + m_dimensionName + " m_intIndentLevelOffset: " + m_intIndentLevelOffset + " m_intDataOffset: " + m_intDataOffset + " m_intStepIndex: " + m_intStepIndex ;
        }
        
        public Step getStep() { return m_step; }
        
        public void setStep(Step newStep) { m_step = newStep; }
        
        public Selection getSelection() { return m_selection; }
        
        public void setSelection(Selection newSelection) { m_selection = newSelection; }
        
        public DataAccess getDataAccess() { return m_dataAccess; }
        
        public void setDataAccess(DataAccess newDataAccess) { m_dataAccess = newDataAccess; }
        
        public boolean getInitOK() { return m_initOK; }
        
        public void setInitOK(boolean newInitOK) { m_initOK = newInitOK; }
        
        public int getDimEdge() { return m_dimEdge; }
        
        public void setDimEdge(int newDimEdge) { m_dimEdge = newDimEdge; }
        
        public int getDimDepth() { return m_dimDepth; }
        
        public void setDimDepth(int newDimDepth) { m_dimDepth = newDimDepth; }
        
        public String getDimensionName() { return m_dimensionName; }
        
        public void setDimensionName(String newDimensionName) { m_dimensionName = newDimensionName; }
        
        public int getIndentLevelOffset() { return m_intIndentLevelOffset; }
        
        public void setIndentLevelOffset(int newIndentLevelOffset) { m_intIndentLevelOffset = newIndentLevelOffset; }
        
        public int getDataOffset() { return m_intDataOffset; }
        
        public void setDataOffset(int newDataOffset) { m_intDataOffset = newDataOffset; }
        
        public int getStepIndex() { return m_intStepIndex; }
        
        public void setStepIndex(int newStepIndex) { m_intStepIndex = newStepIndex; }
        
        public void setShowLabel(boolean newShowLabel) { m_blnShowLabel = newShowLabel; }
        
        public boolean getShowLabel() { return m_blnShowLabel; }
        
        public void setShowEmptyLabel(boolean newShowEmptyLabel) { m_blnShowEmptyLabel = newShowEmptyLabel; }
        
        public boolean getShowEmptyLabel() { return m_blnShowEmptyLabel; }
        
        /**
         * Keeps the MemberStep's collapsed flag in line with this holder, so the choice is stored
         * in the selection and restored when setSelection rebuilds the holders.
         */
        public void setShowChildren(boolean newShowChildren) {
            m_blnShowChildren = newShowChildren;
            if (m_step != null && m_step instanceof MemberStep)
                ((MemberStep)m_step).setDisplayCollapsed(!newShowChildren);
        }
        
        public boolean getShowChildren() { return m_blnShowChildren; }
        
        /**
         * Size cached when the holder was added; the live row count comes from the static size
         * method.
         */
        public int getSize() { return m_intSize; }
        
        public void setSize(int newSize) { m_intSize = newSize; }
        
        public void setDrillState(int intDrillState) { m_intDrillState = intDrillState; }
        
        public int getDrillState() { return m_intDrillState; }
    }//end DataAccessHolder
    
    /**
     * Finds the edge whose outermost layer belongs to the step's dimension and marks the holder
     * ready. If no edge matches, edge and depth stay 0 and the holder is still marked ready; a
     * null DataAccess or a thrown exception leaves it not ready, so it shows no rows.
     */
    private synchronized void initDataAccessHolder(DataAccessHolder dataAccessHolder) {
        DataAccess dataAccess = dataAccessHolder.getDataAccess();
        if (dataAccess != null) {
            String dimensionName = dataAccessHolder.getDimensionName();
            try {
                // Only the outermost layer of each edge is checked; the last matching edge wins
                for (int intEdge=0; intEdge<dataAccess.getEdgeCount(); intEdge++) {
                    int dimDepth = 0;
                    if (dimDepth < dataAccess.getLayerCount(intEdge)
                            && dimensionName.equals(dataAccess.getLayerMetadata(intEdge,dimDepth,"dimName"))) {
                        dataAccessHolder.setDimEdge(intEdge);
                        dataAccessHolder.setDimDepth(dimDepth);
                    }
                }//intEdge
                dataAccessHolder.setInitOK(true);
            } catch (Exception e) {
                m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"initDataAccessHolder");
            }
        }
    }//end initDataAccessHolder
    
    /**
     * Appends the holder and caches its row offset and step index, both of which depend on the
     * holders already added, so holders must be added in step order.
     */
    private void addDataAccessHolder(DataAccessHolder dataAccessHolder) {
        if (dataAccessHolder != null) {
            m_dataAccessHolders.addElement(dataAccessHolder);
            // Store information about the offsets in the DataAccessHolder
            // so we can tell which datasource is beneath a specific index
            // when we receive a getElementAt() call, for example.
            dataAccessHolder.setDataOffset(getDataOffset(dataAccessHolder));
            dataAccessHolder.setStepIndex(m_dataAccessHolders.indexOf(dataAccessHolder));
            // We also need to remember the offset for the hierarchy level that
            // we apply to each element in the tree model. This can vary
            // for each hierarchy.
            try {
                int[] pos = new int[dataAccessHolder.getDimDepth()];
                // The hierLevel of the holder's first member becomes the indent offset subtracted
                // from every row's level; if it is not an Integer, the offset stays 0.
                Object hierNum = dataAccessHolder.getDataAccess().getMemberMetadata(dataAccessHolder.getDimEdge(),pos,dataAccessHolder.getDimDepth(),0,"hierLevel");
                if (hierNum instanceof Integer)
                    dataAccessHolder.setIndentLevelOffset(((Integer)hierNum).intValue());
            } catch (Exception e) {
                m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"addDataAccessHolder");
            }
        }
    }//end addDataAccessHolder
    
    /**
     * Collects the value and level name of every member on every edge and layer into two parallel
     * vectors; on a failure, the members read so far are returned.
     */
    private Vector[] getMembers(DataAccess dataAccess) {
        Vector vects[] = new Vector[2];
        Vector vectNames = new Vector();
        Vector vectLevels = new Vector();
        try {
            for (int intEdge=0; intEdge<dataAccess.getEdgeCount(); intEdge++) {
                int dims = dataAccess.getLayerCount(intEdge);
                for (int dimDepth=0; dimDepth<dims; dimDepth++) {
                    int[] pos = new int[dimDepth];
                    int members = dataAccess.getMemberSiblingCount(intEdge,pos,dimDepth);
                    for (int modifiedIndex=0; modifiedIndex<members; modifiedIndex++) {
                        vectNames.addElement(DataUtils._makeString(dataAccess.getMemberMetadata(intEdge,pos,dimDepth,modifiedIndex,"value")));
                        vectLevels.addElement(dataAccess.getMemberMetadata(intEdge,pos,dimDepth,modifiedIndex,"levelName"));
                    }
                }
            }
        } catch (Exception e) {
            m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"getMembers");
        }
        vects[0] = vectNames;
        vects[1] = vectLevels;
        return vects;
    }//end getMembers
    
    /**
     * Allow this model to maintain a reference to the DimensionList
     * with which it is associated so the model has access to the correct
     * icons, based on the look and feel.
     * @param list A reference to the DimensionList with which this model is associated.
     */
    public void setDimensionList(DimensionList list) {
        // Must be set before getElementAt renders member-step rows or drill updates their icons,
        // since both read icons from this list.
        m_dimensionList = list;
    }
    
    /**
     * Return the DimensionList with which this model is associated so the model
     * has access to the correct icons, based on the look and feel.
     * @return The DimensionList with which this model is associated.
     */
    public DimensionList getDimensionList() {
        return m_dimensionList;
    }
}//end class
