package oracle.dss.datautil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.dss.datautil.gui.Utils;
import oracle.dss.selection.Selection;
import oracle.dss.util.DataAccess;
import oracle.dss.util.dimensionList.DataAccessDimensionModel;
import oracle.dss.util.dimensionList.DimListDataItem;
import oracle.dss.util.dimensionList.DimensionUtil;

/**
 * The AggregateDimensionModel supports the Aggregation components with its AggregationModel
 * and Member and Measure components with its DimensionModel.
 *
 * <p>The CalculationList and MemberList components of the Aggregation panel are managed by
 * the AggregationModel.  The Member and Measure components of the same panel are managed
 * by the AggregateDimensionModel.</p>
 *
 */
public class AggregateDimensionModel extends DataAccessDimensionModel
{
    /**
     * AGGREGATE_ADD flag for adding an item.
     */
    public static final int AGGREGATE_ADD = 0;

    /**
     * AGGREGATE_SUBTRACT flag for subtracting an item.
     */
    public static final int AGGREGATE_SUBTRACT = 1;

    /** Selection DataAccess for the current selections made by the user.
     */
    protected DataAccess m_selectionDataAccess = null;

    /** Hashtable of Integers indexed by Integer objects.  The data flag indicates
     * whether an item is added or subtracted.
     * @see #AGGREGATE_ADD
     * @see #AGGREGATE_SUBTRACT
     */
    protected Hashtable m_tableAggregateOperator = new Hashtable();

    /** Icon for plus flag.
     */
    protected Icon m_iconAddOperator = null;

    /** Icon for minus flag.
     */
    protected Icon m_iconSubtractOperator = null;

    /**
     * Query access for the current selection.
     */
    protected QueryAccess m_selectionQueryAccess = null;


    /**
     * Holds the values of calculated members in the order elementAt first reaches them, each value
     * only once. setSelection empties it, so it never spans two selections.
     */
    private Vector m_calcMemberIDs = new Vector();
    private boolean m_displayPrefixIcon = true;

    /** Create an AggregateDimensionModel.
     */
    public AggregateDimensionModel()
    {
        // Runs from the constructor, so the plus and minus icons exist before any item is fetched.
        // A subclass override of initDimensionModel runs before that subclass's own field
        // initializers.
        initDimensionModel();
    }

    /** Free up internally stored resources.
     */
    public void cleanup()
    {
        // Either access may be null if setSelection was never called or stopped early.
        if (m_selectionDataAccess != null)
            m_selectionDataAccess.release();

        if (m_selectionQueryAccess != null)
            m_selectionQueryAccess.release();
    }

    /**
     * <code>getElementAt</code> returns the requested object in the model.
     *
     * @param index int
     * @return Object
     */
    @Override
    public Object getElementAt(int index)
    {
        // Delegating keeps both accessors on one path, so items fetched either way get the
        // operator icon and are recorded as calculated members.
        return elementAt(index);
    }

    /** Retrieves the DimListDataItem stored at the requested index.
     * @param index the index requested.
     * @return the DimListDataItem.
     */
    @Override
    public Object elementAt(int index)
    {
        Object item = null;
        Object oOperation = null;
        int operation = -1;

        // Must call super here, because this class's getElementAt calls elementAt and would
        // recurse.
        item = super.getElementAt(index);
        if (null == item)
            return null;
        DimListDataItem dimItem = (DimListDataItem) item;
        boolean isCalcMember = dimItem.getIsCalcMember();
        String value = dimItem.getValue();

        // Calculated members are only recorded as items are fetched, so getCalcMemberIDs lists
        // only members already displayed since the last setSelection.
        if (isCalcMember && (null != m_calcMemberIDs) &&
            (!m_calcMemberIDs.contains(value)))
            m_calcMemberIDs.add(value);

        if (getDisplayPrefixIcon())
        {
            // An index with no table entry reads as AGGREGATE_ADD (0), so new items start as
            // added.
            int opAt = this.operatorAt(index);
            if (0 == opAt)
                dimItem.setPrefixIcon(m_iconAddOperator);
            else if (1 == opAt)
                dimItem.setPrefixIcon(m_iconSubtractOperator);
            // Writing the operator back gives every index shown with icons an explicit table
            // entry. isOperatorAllowed counts entries through the table size, so only fetched
            // items take part in its check.
            this.setOperatorAt(opAt, index);
        }
        else
        {
            // With icons off, the operator table is neither read nor filled.
            dimItem.setPrefixIcon(null);
        }
        return item;
    }

    /** Returns true if this model displays prefix icons. False indicates it
     * will not display prefix icons.
     *
     * @return true if the model displays prefix Icons, otherwise false.
     */
    public boolean getDisplayPrefixIcon()
    {
        return m_displayPrefixIcon;
    }

    /** Sets the value that determines whether prefix icons are displayed, true
     * for prefix icons, or false to indicate prefix icons are not to be
     * displayed.
     *
     * @param bDisplayPrefixIcon true displays prefix icons, false does not.
     */
    public void setDisplayPrefixIcon(boolean bDisplayPrefixIcon)
    {
        m_displayPrefixIcon = bDisplayPrefixIcon;
    }


    /** Retrieve the Icon used as the AGGREGATE_ADD operator.
     * @return Icon for the AGGREGATE_ADD operator
     */
    public Icon getIconAddOperator()
    {
        return m_iconAddOperator;
    }

    /** Retrieve the Icon used as the AGGREGATE_SUBTRACT operator.
     * @return Icon for the AGGREGATE_SUBTRACT operator
     */
    public Icon getIconSubtractOperator()
    {
        return m_iconSubtractOperator;
    }

    /** Return a Vector of Integers for the given operation.  This Vector
     * contains the indicies for the items with the matching type.
     * @param operator flag to match an entry
     * @see #AGGREGATE_ADD
     * @see #AGGREGATE_SUBTRACT
     * @return a Vector of indicies for the given type
     */
    public Vector getItemIndicies(int operator)
    {
        Object oOperationRetval = null;
        Object oOperator = null, oKeys = null;

        Vector vIndexes = new Vector();
        // Hashtable key order is unspecified, so the returned indices are not sorted.
        for(Enumeration keys = m_tableAggregateOperator.keys(); keys.hasMoreElements();)
        {
            oKeys = keys.nextElement();
            int index = ((Integer) oKeys).intValue();
            int i = operatorAt(index);
            if (operator == i)
            {
                vIndexes.addElement(new Integer(index));
            }
        }
        return vIndexes;
    }

    /** Return the operator type ( AGGREGATE_ADD, AGGREGATE_SUBTRACT) for the
     * item at the given index.
     * @param listIndex used to identify an entry.
     * @see #AGGREGATE_ADD
     * @see #AGGREGATE_SUBTRACT
     * @return an integer indicating the operation
     */
    public int operatorAt(int listIndex)
    {
        int retVal = 0;
        Object oKey = null;
        Object oValue = null;
        // An empty table or a missing key yields 0, that is AGGREGATE_ADD.
        if (!m_tableAggregateOperator.isEmpty())
        {
            oKey = new Integer(listIndex);
            if (m_tableAggregateOperator.containsKey(oKey))
            {
                oValue = m_tableAggregateOperator.get(oKey);
                retVal = ((Integer) oValue).intValue();
            }

        }
        return retVal;
    }

    /** Sets the Icon used as the AGGREGATE_ADD operator.
     * @param icon Icon used as the flag for an added item.
     */
    public void setIconAddOperator(Icon icon)
    {
        m_iconAddOperator = icon;
    }

    /** Sets the Icon used as the AGGREGATE_SUBTRACT operator.
     * @param icon Icon used as the flag for subtracting an item.
     */
    public void setIconSubtractOperator(Icon icon)
    {
        m_iconSubtractOperator = icon;
    }

    /** Sets the operator type ( AGGREGATE_ADD, AGGREGATE_SUBTRACT) for the
     * item at the given index.
     * @param listIndex used to identify the entry.
     * @param operation used to identify the type that will be used.  It must be
     * either AGGREGATE_ADD or AGGREGATE_SUBTRACT, other values will
     * return false.
     * @see #AGGREGATE_ADD
     * @see #AGGREGATE_SUBTRACT
     * @return true if it was successfully set, otherwise false
     */
    public boolean setOperatorAt(int operation, int listIndex)
    {
        Object oKey = null;
        // Other values leave the table unchanged. listIndex is not range-checked.
        if ((operation != AGGREGATE_ADD) && (operation != AGGREGATE_SUBTRACT))
        {
            return false;
        }
        oKey = new Integer(listIndex);
        m_tableAggregateOperator.put(oKey,new Integer(operation));
        return true;
    }

    /** Returns whether the given operation is allowed on the item at the given index.
     * The given operation must be either AGGREGATE_ADD or AGGREGATE_SUBTRACT.
     * Items using the AGGREGATE_ADD operation don't have restrictions, but
     * there must be at least one AGGREGATE_ADD operation in the model.
     * @param operation used to identify the type that will be used.  It must be
     * either AGGREGATE_ADD or AGGREGATE_SUBTRACT, other values will
     * return false.
     * @param listIndex used to identify the entry.
     * @see #AGGREGATE_ADD
     * @see #AGGREGATE_SUBTRACT
     * @return true if the operation is allowed, otherwise false.
     */
    public boolean isOperatorAllowed(int operation, int listIndex)
    {
        if ((operation != AGGREGATE_ADD) && (operation != AGGREGATE_SUBTRACT))
            return false;

        // Setting AGGREGATE_ADD operation.
        if (AGGREGATE_ADD == operation)
            return true;

        // SUBTRACT is refused when all other entries are already SUBTRACT, so at least one entry
        // stays ADD. With 4 entries and 3 SUBTRACT it returns false; with 2 SUBTRACT it returns
        // true. A table of 1 ADD entry gives 0 == 1 - 1, so that entry cannot become SUBTRACT.
        if (!m_tableAggregateOperator.isEmpty())
        {
            int size = m_tableAggregateOperator.size();
            Vector v = getItemIndicies(operation);
            // Do not allow all items to be set to AGGREGATE_SUBTRACT.
            if (v.size() == (size - 1))
            {
                return false;
            }
        }
        else
        {
            // Nothing has been recorded yet, so there is no ADD entry to protect.
            return true;
        }

        return true;
    }


    /**
     * <code>setSelection</code> sets the <code>selection</code> whose data this
     * DimensionModel displays, through a DataAccess created from the given
     * query context.
     *
     * @param queryContext QueryContext
     * @param selection Selection
     * @return boolean
     */
    public boolean setSelection(QueryContext queryContext, Selection selection)
    {
        // A null selection succeeds without touching the current data access.
        if (null == queryContext)
            return false;

        if (null == selection)
            return true;


        // The query and data access stored here are the ones cleanup releases. A failure at either
        // step returns false with the fields already overwritten.
        QueryAccess oldQueryAccess = m_selectionQueryAccess;
        DataAccess oldDataAccess = m_selectionDataAccess;
        m_selectionQueryAccess = queryContext.createQueryAccess();
        if (null == m_selectionQueryAccess)
            return false;

        m_selectionDataAccess = m_selectionQueryAccess.getDataAccess(selection);
        if (null == m_selectionDataAccess)
            return false;

        setDataAccess(m_selectionDataAccess);

        // The previous accesses are no longer in use once the new data access is set.
        if (oldDataAccess != null && oldDataAccess != m_selectionDataAccess)
            oldDataAccess.release();
        if (oldQueryAccess != null && oldQueryAccess != m_selectionQueryAccess)
            oldQueryAccess.release();

        // Items of the new data access will be collected afresh by elementAt.
        m_calcMemberIDs.clear();
        return true;
    }

    /**
     * Returns a vector of calculated values' IDs corresponding
     * to all user-defined calculations.
     * @return Vector
     */
    public Vector getCalcMemberIDs()
    {
        // The internal Vector itself is returned, so a caller's changes alter the model's list.
        return m_calcMemberIDs;
    }

    /**
     * Initializes the DimensionModel's icons.
     */
    protected void initDimensionModel()
    {
        final String IMG_PLUS = "images/plus.gif";
        final String IMG_MINUS = "images/minus.gif";


        // Create the Add Operator Icon.
        m_iconAddOperator = new ImageIcon(Utils.getImageResource(new DimensionUtil(), IMG_PLUS));

        // Create the SubtractOperator Icon.
        m_iconSubtractOperator = new ImageIcon(Utils.getImageResource(new DimensionUtil(), IMG_MINUS));
    }
}
