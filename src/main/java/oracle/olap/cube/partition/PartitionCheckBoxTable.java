package oracle.olap.cube.partition;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import oracle.olap.app.Resources;
import oracle.olap.app.ui.GroupCheckBoxError;
import oracle.olap.app.ui.GroupCheckBoxModel;
import oracle.olap.app.ui.GroupCheckBoxSelection;
import oracle.olap.app.ui.GroupCheckBoxTable;

/**
 * <p>
 *
 * This class provides the graphical representation for the select partition levels pane.
 *
 * </p>
 * 
 */
public class PartitionCheckBoxTable extends GroupCheckBoxTable implements GroupCheckBoxError
{

    // <p>Constructs a new <code>PartitionCheckBoxTable</code>
    // with the specified <code>PartitionCheckBoxModel<code> and surrounding <code>Resources<code>.</p>/
    public PartitionCheckBoxTable(PartitionCheckBoxModel checkBoxModel, Resources resources)
    {
        // The parent constructor receives the same model that is kept here as the
        // partition-specific model. Both references must stay on one object, which setModel also
        // ensures.
        super(checkBoxModel);

        partitionCheckBoxModel = checkBoxModel;
        this.resources = resources;

    }


    public void initialize(List<GroupCheckBoxSelection> checkBoxSelections)
    {
        super.initialize(checkBoxSelections);
        // Counts are redrawn after the parent rebuilds its check boxes, so the labels reflect the
        // new selections.
        showQueryCountsWithCheckBox();
    }


    /**<p>Set the given model to be used by this class along with the Partition specific model.</p>*/
    public void setModel(GroupCheckBoxModel dataModel)
    {

        super.setModel(dataModel);
        // Any model given here must be a PartitionCheckBoxModel, or this cast throws
        // ClassCastException.
        partitionCheckBoxModel = (PartitionCheckBoxModel) dataModel;
    }

    /**<p>Get the selected checkboxes.</p>*/
    public List<GroupCheckBoxSelection> getCheckBoxSelections()
    {
        // This is the local list kept by actionPerformed. When the order is not auto-managed, it
        // can differ in order from the parent's list.
        return checkBoxSelections;
    }


    /**
     * <p>Get the selected checkboxes.</p>
     */

    public List<GroupCheckBoxSelection> getSuperCheckBoxSelections()
    {
        return super.getCheckBoxSelections();
    }


    /**
     * <p> Sets a flag to determine if the selection order is managed automatically.</p>
     *<p> If true, the selections are taken from the parent <code>GroupCheckBoxTable</code> and its
     * graphics are shown; otherwise selections are kept in the order they are made.</p>
     * 
     */
    public void setAutoManageSelectionOrder(boolean autoManageSelectionOrder)
    {
        this.autoManageSelectionOrder = autoManageSelectionOrder;
        // Parent graphics are shown only while the selection order is managed automatically.
        setShowGraphics(autoManageSelectionOrder);
    }

    public void fullInitialize(List<GroupCheckBoxSelection> checkBoxSelections)
    {
        // Stale counts are cleared first, because initialize redraws every column that still has
        // an entry in queryCounts.
        queryCounts.clear();
        initialize(checkBoxSelections);
    }

    /**<p> EventListener that adds the check box selections to the local list.</p>*/
    @Override
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
        if (e.getSource() instanceof GroupCheckBox)
        {
            GroupCheckBox activeCheckBox = (GroupCheckBox) e.getSource();

            // this is a deselect so remove checkbox selection from list
            if (!activeCheckBox.isSelected())
            {
                boolean match = false;
                GroupCheckBoxSelection selectionToBeRemoved = null;
                // A selection matches on both column name and check box name. Only the first match
                // is removed.
                for (GroupCheckBoxSelection checkBoxSelection : checkBoxSelections)
                {
                    if (checkBoxSelection.getColumnName().equals(activeCheckBox.getColumnName())
                            && checkBoxSelection.getCheckBoxName().equals(activeCheckBox.getCheckBoxName()))
                    {
                        match = true;
                        selectionToBeRemoved = checkBoxSelection;
                        break;
                    }
                }
                // If nothing matched, the list and labels are left unchanged, but observers are
                // still notified below.
                if (match)
                {
                    checkBoxSelections.remove(selectionToBeRemoved);
                    showQueryCountsWithCheckBox();
                }
            }

            // this is a select so add checkbox selection to list
            else
            {
                int maxSelections = partitionCheckBoxModel.getMaxGroupSelections();
                // The rejection happens only when the list size equals the limit exactly. The box
                // is unticked and the method returns before observers are told, so a rejected
                // click leaves no trace.
                if (checkBoxSelections.size() == maxSelections)
                {
                    activeCheckBox.setSelected(false);
                    reportErrorTooManySelections();
                    return;
                }
                if (autoManageSelectionOrder)
                {
                    // The list is replaced by the parent's list rather than appended to, so its
                    // order follows the parent.
                    checkBoxSelections = super.getCheckBoxSelections();
                }
                else
                {
                    GroupCheckBoxSelection checkBoxSelection = new GroupCheckBoxSelection(activeCheckBox.getColumnName(), activeCheckBox.getCheckBoxName());
                    checkBoxSelections.add(
                            checkBoxSelection);
                }
                showQueryCountsWithCheckBox();

            }
            updateObservers();
            revalidate();
            repaint();
        }
    }

    // <p> Reports an error dialog with the below message on how many selections are allowed. </p>/
    public void reportErrorTooManySelections()
    {
        JOptionPane.showMessageDialog(this, resources.getString("CUBE.PARTITION.SELECTION.PANEL.MAX_SELECTIONS_ERROR.MSG"), resources.getString("CUBE.PARTITION.SELECTION.PANEL.MAX_SELECTIONS_ERROR.TITLE"), JOptionPane.ERROR_MESSAGE);
    }

    // <p> Get a comma separated list of level names for a given column, from the given checkbox up to the next selected one. </p>
    protected String getLevelNamesForPartition(String columnName, String firstCheckBox)
    {
        List<String> names = new ArrayList<String>();
        StringBuffer buffer = new StringBuffer();

        boolean selectionStart = false;
        // The walk follows the order of groupCheckBoxes. For example, with levels A, B, C, D in
        // one column and A and C selected, calling this for "A" gives "A, B". If firstCheckBox is
        // not in the column, the result is "".
        for (GroupCheckBox checkBox : groupCheckBoxes)
        {
            if (!checkBox.getColumnName().equals(columnName))                           // skip checkboxes that are not in this column
                continue;

            if (checkBox.getCheckBoxName().equals(firstCheckBox))
            {
                selectionStart = true;                                          // ok we have found the first selected checkbox so we start
                names.add(checkBox.getCheckBoxName());                              // adding level names
                continue;
            }

            if (selectionStart != true)
                continue;

            if (checkBox.isSelected())
                break;
            else
                names.add(checkBox.getCheckBoxName());
        }

        boolean firstTime = true;
        for (String name : names)
        {
            if (firstTime == false)
                buffer.append(", ");

            firstTime = false;
            buffer.append(name);
        }
        return buffer.toString();
    }

    // <p> Display query counts for the checkboxes in the train model. </p>
    private void showQueryCountsWithCheckBox()
    {
        // Each label is reset to its name plus a space first. Selected boxes append their count to
        // the current text, so without this reset counts would pile up on every refresh.
        for (GroupCheckBox checkBox : groupCheckBoxes)
            checkBox.setText(checkBox.getCheckBoxName() + " ");

        Collection<String> columnNames = partitionCheckBoxModel.getColumnNames();

        for (String columnName : columnNames)
        {
            if (queryCounts.get(columnName) != null)
            {
                Integer[] counts = queryCounts.get(columnName);
                int index = 0;
                // The stored array itself is adjusted, so the change persists in queryCounts.
                // Repeat calls do nothing more once the first count is no longer -1.
                adjustMemberCounts(counts);
                List<String> checkBoxNames = partitionCheckBoxModel.getCheckBoxNamesForColumn(columnName);
                for (String checkBoxName : checkBoxNames)
                {
                    // Counts are matched to names by position. The index advances even when no
                    // check box is found, keeping the two aligned. Each counts array must be at
                    // least as long as the column's name list.
                    GroupCheckBox checkBox = getCheckBoxForCheckBoxStart(columnName, checkBoxName);
                    if (checkBox != null)
                        displayQueryCountForCheckBox(checkBox, checkBoxName, counts[index]);
                    index++;
                }
            }
        }
        revalidate();
        repaint();
    }


    /**
     * <p> Show the query count on the UI checkboxes. </p>
     * 
     * @param columnName column associated with query count.
     * @param counts count of results from queries on the corresponding checkboxes.
     */
    public void showQueryCounts(String columnName, Integer[] counts)
    {
        // The counts are stored so later full redraws can repeat them. Only this column's labels
        // are reset and redrawn here.
        queryCounts.put(columnName, counts);
        for (GroupCheckBox checkBox : groupCheckBoxes)
            if (checkBox.getColumnName().equals(columnName))
                checkBox.setText(checkBox.getCheckBoxName() + " ");

        int index = 0;
        adjustMemberCounts(counts);
        List<String> checkBoxNames = partitionCheckBoxModel.getCheckBoxNamesForColumn(columnName);
        for (String checkBoxName : checkBoxNames)
        {
            GroupCheckBox checkBox = getCheckBoxForCheckBoxStart(columnName, checkBoxName);
            if (checkBox != null)
                displayQueryCountForCheckBox(checkBox, checkBoxName, counts[index]);
            index++;
        }
        revalidate();
        repaint();
    }

    // <p> Displays a count on a checkbox in the UI.</p>
    private void displayQueryCountForCheckBox(GroupCheckBox checkBox, String checkBoxName, int count)
    {
        String prefix = "";
        if (count == 10000)
        {
            prefix = ">";                                                               // if count returned is 10000 we assume that the actual count is greater
        }
        String countUnavailableText = resources.getString("CUBE.PARTITION.SELECTION.PANEL.MEMBER_COUNT_UNAVAILABLE.LABEL");
        String membersText = resources.getString("CUBE.PARTITION.SELECTION.PANEL.MEMBERS.LABEL", Integer.toString(count));
        // -1 marks an unknown count. It shows the unavailable label, and no ">" prefix is added.
        if (count == -1)
        {
            if (checkBox.isSelected())
                checkBox.setText(checkBox.getText() + " : " + countUnavailableText);

            else
                checkBox.setText(checkBoxName + " : " + countUnavailableText);

        }
        else if (checkBox.isSelected())
            checkBox.setText(checkBox.getText() + " : " + prefix + membersText);

        else
            checkBox.setText(checkBoxName + " : " + prefix + membersText);
    }

    // <p> Sets the first count to 1 when only the first count is unavailable. </p>
    private void adjustMemberCounts(Integer[] counts)
    {
        // For example, {-1, 5, 12} becomes {1, 5, 12}, while {-1, -1, 3} is left as it is. An
        // empty array is not changed.
        boolean firstElement = true;
        boolean firstUnavailable = false;
        boolean otherElementsAvailable = false;

        for (int count : counts)
        {
            if (firstElement)
            {
                if (count == -1)
                    firstUnavailable = true;
            }
            else
            {
                // Despite its name, this flag is set when a later count is -1, and that blocks the
                // adjustment.
                if (count == -1)
                    otherElementsAvailable = true;
            }
            firstElement = false;
        }

        if (firstUnavailable && !otherElementsAvailable)
            counts[0] = 1;
    }

    /**
     * Maps each column name to the last counts shown for it, in the order of
     * getCheckBoxNamesForColumn.
     */
    private Map<String, Integer[]> queryCounts = new HashMap<String, Integer[]>();
    private PartitionCheckBoxModel partitionCheckBoxModel;
    private boolean autoManageSelectionOrder;
    private Resources resources;
}
