package oracle.dss.datautil;

import java.util.Vector;

import oracle.dss.calculation.client.MDDimensionCalc;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.dimensionList.DataAccessDimensionModel;
import oracle.dss.util.dimensionList.DefaultListDataItem;

/**
 * The list model of an OLAP dimension's members: the members of its DataAccess, followed by a
 * folder of the dimension's calculated members, which drills open and closed.
 */
public class OLAPDimensionModel extends DataAccessDimensionModel
{
    /** Drill state of the calculated-member folder when it is closed (it can be drilled down). */
    private static final int FOLDER_CLOSED = 1;
    /** Drill state of the calculated-member folder when it is open. */
    private static final int FOLDER_OPEN = 2;

    protected MetadataMap m_metaTypes = new MetadataMap(new String[] { "value", "longName", "mediumName",
        "shortName", "hierLevel", "drillState", "relHierInfo", "isCalculatedMember" });
    protected String m_strHierarchy = null;
    protected transient MetadataManager m_metadataManager = null;
    /**
     * Kept here so that getDataAccess returns the access last set.
     */
    private transient DataAccess m_olapDataAccess = null;
    private Vector m_calcMembers = new Vector();
    private String m_calcMemberLevel = null;
    private boolean m_calcFolderCollapsed = true;
    private String m_calcFolderText = "Calculated Members";

    public OLAPDimensionModel()
    {
        super();
    }

    public MetadataManager getMetadataManager()
    {
        return m_metadataManager;
    }

    public void setMetadataManager(MetadataManager mm)
    {
        m_metadataManager = mm;
    }

    public String getHierarchy()
    {
        return m_strHierarchy;
    }

    public void setHierarchy(String hierarchy)
    {
        m_strHierarchy = hierarchy;
    }

    public void setDataAccess(DataAccess accessObj)
    {
        m_olapDataAccess = accessObj;
        super.setDataAccess(accessObj);
    }

    public DataAccess getDataAccess()
    {
        return m_olapDataAccess;
    }

    /**
     * The text of the calculated-member folder.
     */
    public void setCalcFolderText(String text)
    {
        m_calcFolderText = text;
    }

    public boolean isCalcFolderCollapsed()
    {
        return m_calcFolderCollapsed;
    }

    /**
     * Opens or closes the calculated-member folder; the caller refreshes the list.
     */
    public void setCalcFolderCollapsed(boolean collapsed)
    {
        m_calcFolderCollapsed = collapsed;
    }

    /**
     * The items of the calculated members read by getCalculatedMembers.
     */
    public Vector getCalcMembers()
    {
        return m_calcMembers;
    }

    /**
     * The number of members read from the DataAccess, which stand before the calculated-member
     * folder.
     */
    public int getRegularMembersSize()
    {
        return super.getSize();
    }

    /**
     * The unique id of the calculated member at the index among the calculated members.
     */
    public String getCalcMemberValueAt(int index)
    {
        return ((DefaultListDataItem)m_calcMembers.elementAt(index)).getValue();
    }

    /**
     * The level the DataAccess gives the calculated members, or null when it gives none.
     */
    public String getCalcMemberLevel()
    {
        return m_calcMemberLevel;
    }

    /**
     * Reads the calculated members that the selection gives (its DataAccess from
     * getDataAccess(Selection)) into the calculated-member folder; the folder is empty when
     * there is no such access.
     */
    public void getCalculatedMembers(MetadataManager mm, Selection selection)
        throws SliceOutOfRangeException, LayerOutOfRangeException, EdgeOutOfRangeException
    {
        if (mm != null)
            m_metadataManager = mm;
        // The folder is cleared before any early return, so a selection without an access leaves
        // it empty rather than holding the old members.
        m_calcMembers = new Vector();
        m_calcMemberLevel = null;
        DataAccess da = (selection == null) ? null : getDataAccess(selection);
        if (da == null)
            return;
        String dim = selection.getDimension();
        for (int edge = 0; edge < da.getEdgeCount(); edge++)
        {
            for (int layer = 0; layer < da.getLayerCount(edge); layer++)
            {
                // Only the layer of the selection's dimension is read. With a null dimension
                // nothing matches and the folder stays empty.
                if (dim == null || !dim.equals(da.getLayerMetadata(edge, layer, "dimName")))
                    continue;
                int extent = da.getEdgeExtent(edge);
                for (int slice = 0; slice < extent; slice++)
                {
                    Object value = da.getMemberMetadata(edge, layer, slice, "value");
                    Object label = da.getMemberMetadata(edge, layer, slice, getLabelType());
                    String id = (value == null) ? null : value.toString();
                    String text = (label == null) ? id : label.toString();
                    // The item shows the label, or the id when there is no label.
                    DefaultListDataItem item = new DefaultListDataItem(text, 1, 0, text, id, "", true);
                    item.setCalcMemberFullPath(id);
                    // Members without an id are skipped. An item equal to one already held is
                    // added only once.
                    if (id != null && !m_calcMembers.contains(item))
                        m_calcMembers.addElement(item);
                    // The level comes from the first slice that gives one. A slice with no level
                    // leaves it for the next slice.
                    if (m_calcMemberLevel == null)
                    {
                        Object level = da.getMemberMetadata(edge, layer, slice, "levelName");
                        m_calcMemberLevel = (level == null) ? null : level.toString();
                    }
                }
                // Only the first layer of the dimension is read.
                return;
            }
        }
    }

    /**
     * The DataAccess of the selection, which getCalculatedMembers reads; null here, where the
     * model has no query to ask.
     */
    protected DataAccess getDataAccess(Selection selection)
    {
        return null;
    }

    public int getSize()
    {
        int size = super.getSize();
        // The folder row counts only when there are calculated members, and its members count only
        // while it is open. For example, 10 members and 3 calculated ones give 14 rows open and 11
        // rows closed.
        if (m_calcMembers.size() > 0)
            size += 1 + (m_calcFolderCollapsed ? 0 : m_calcMembers.size());
        return size;
    }

    public Object getElementAt(int index)
    {
        int members = super.getSize();
        // Indices of regular members go to the superclass, and so does every index when there are
        // no calculated members.
        if (index < members || m_calcMembers.size() == 0)
            return super.getElementAt(index);
        if (index == members)
        {
            // A new folder item is built on each call, its drill state taken from the collapsed
            // flag.
            DefaultListDataItem folder = new DefaultListDataItem(m_calcFolderText, 0,
                m_calcFolderCollapsed ? FOLDER_CLOSED : FOLDER_OPEN, m_calcFolderText, m_calcFolderText, "");
            folder.setIsCalcMemberFolder(true);
            return folder;
        }
        // For example, with 10 regular members, index 10 is the folder and index 11 is calculated
        // member 0.
        int calc = index - members - 1;
        // Rows past the folder give null while it is closed or past the last member.
        if (m_calcFolderCollapsed || calc >= m_calcMembers.size())
            return null;
        return m_calcMembers.elementAt(calc);
    }

    /**
     * The level of the calculated member in the hierarchy: the level its calculation's step
     * names (an aggregate's level in the hierarchy); null when the member is no calculation.
     */
    public static String getCalcMemberLevel(MetadataManager mm, String memberID, String hierarchy)
        throws MetadataManagerException
    {
        if (mm == null || memberID == null)
            return null;
        // The member is looked up by unique ID as a dimension calculation. Any other object gives
        // null.
        MDObject object = mm.getMDObject("Unique ID", memberID, "DimensionCalc");
        if (!(object instanceof MDDimensionCalc))
            return null;
        CalcStep step = ((MDDimensionCalc)object).getCalcStep();
        // An aggregate step names a level for each hierarchy; other steps name a single level.
        if (step instanceof AggregateCalcStep)
            return ((AggregateCalcStep)step).getLevel(hierarchy);
        return (step == null) ? null : step.getLevel();
    }
}
