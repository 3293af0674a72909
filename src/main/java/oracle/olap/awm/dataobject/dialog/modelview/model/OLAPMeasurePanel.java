/*
 * Shows an OlapMeasure's inputs as a tree in the inherited grid model, lets the user add inputs,
 * and writes the grid back to the measure. Column 0 holds row labels, column 1 values and column 2
 * the backing object, which is how later passes find each input's header row. initialiseFieldsFast
 * lays out the measure row, an Arguments row and four rows per input. onNewButton adds the same
 * four-row shape wrapping a new input in a ModelDO. populateDataObject applies pending removals,
 * then reads each header's three value rows and resolves referenced objects from their text.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import java.awt.Component;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.AWXML.OlapMeasure;
import oracle.AWXML.OlapMeasureInput;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.modeler.ModelDO;

public class OLAPMeasurePanel extends GridObjectPanel {

    public OLAPMeasurePanel(PropertyViewer viewer) {
        super(viewer, "prop_dialog_dimension_basic_tab");
    }

    /**
     * Does nothing unless the wrapped object is an OlapMeasure. Row 0 is the measure and row 1 the
     * Arguments label; with two inputs, headers land on rows 2 and 6 with value rows 3-5 and 7-9.
     */
    public void initialiseFieldsFast(DataObject dob) {
        ModelDO m = (ModelDO)dob;
        if (!(m.getBaseObject() instanceof OlapMeasure)) {
            return;
        }
        int count = 0;
        OlapMeasure olapMeasure = (OlapMeasure)m.getBaseObject();
        m_hmodel.addRootRows(count, 1);
        m_hmodel.expandRow(0, count);
        m_hmodel.setExpandedData(0, count, olapMeasure.getName());
        m_hmodel.setExpandedData(2, count, olapMeasure);
        ++count;

        m_hmodel.addChildrenRows(count - 1, 1);
        m_hmodel.expandRow(0, count - 1);
        m_hmodel.setExpandedData(0, count, "Arguments");
        int tot = olapMeasure.getOlapMeasureInputs().size();
        m_hmodel.addChildrenRows(count, tot);
        m_hmodel.expandRow(0, count);

        ++count;
        int i = 1;
        // Each pass advances count by 4: once in the body past the header, then by three in the
        // update past the value rows.
        for (Iterator it = olapMeasure.getOlapMeasureInputs().iterator(); it.hasNext(); count += 3) {
            OlapMeasureInput o = (OlapMeasureInput)it.next();
            // Headers are numbered from 1; column 2 keeps the input itself, marking it as existing
            // for populateDataObject.
            m_hmodel.setExpandedData(0, count, "Input" + i++);
            m_hmodel.setExpandedData(2, count, o);
            m_hmodel.addChildrenRows(count, 3);
            m_hmodel.expandRow(0, count);
            ++count;
            m_hmodel.setExpandedData(0, count, "KeyWord");
            m_hmodel.setExpandedData(0, count + 1, "ScalarValue");
            m_hmodel.setExpandedData(0, count + 2, "ReferencedObject");
            m_hmodel.setExpandedData(1, count, o.getKeyWord());
            m_hmodel.setExpandedData(1, count + 1, o.getScalarValue());
            BaseObject bo = o.getReferencedObj();
            if (bo != null) {
                // The id is the fallback; dimensions show their bare name and levels, hierarchies
                // and measures show owner.name, the forms populateDataObject parses back.
                m_hmodel.setExpandedData(1, count + 2, bo.getId());
                if (bo instanceof Dimension) {
                    m_hmodel.setExpandedData(1, count + 2, bo.getName());
                }
                if ((bo instanceof Level) ||
                    (bo instanceof Hierarchy) ||
                    (bo instanceof Measure)) {
                    m_hmodel.setExpandedData(1, count + 2, bo.getOwner().getName() + "." + bo.getName());
                }
            }
        }
    }

    public ValidationError validateFields(DataObject dob) {
        ModelDO m = (ModelDO)dob;
        String errorMessage = null;
        Component c = null;
        ValidationError ve = null;
        if (errorMessage != null) ve = new ValidationError(errorMessage, null, this, c, null);
        return ve;
    }

    public void populateDataObject(DataObject dob) {
        ModelDO m = (ModelDO)dob;
        OlapMeasure olapMeasure = (OlapMeasure)m.getBaseObject();
        AW aw = m.getWorkspaceDO().getModelAW();
        // Remove objects
        for (Iterator it = m_removeObjectVector.iterator(); it.hasNext(); ) {
            // Queued removals are detached from the measure and recorded as delete actions before
            // the grid is read.
            OlapMeasureInput o = (OlapMeasureInput)it.next();
            olapMeasure.removeOlapMeasureInput(o);
            m.addDeleteAction(o);
        }
        // repopulate DO with grid data
        for (int row = 1; row < m_hmodel.getRowCount(); ++row) {
            // Row 0 is skipped; a header row is one whose column 2 holds an existing input or a
            // ModelDO from onNewButton.
            Object rowType = m_hmodel.getExpandedData(2, row);
            if (rowType instanceof ModelDO || rowType instanceof OlapMeasureInput) {
                boolean isNew = rowType instanceof ModelDO;
                OlapMeasureInput olapMeasureIn = isNew
                    ? (OlapMeasureInput)((ModelDO)rowType).getBaseObject()
                    : (OlapMeasureInput)rowType;
                // The pre-increments step through the three value rows and the loop increment then
                // moves past the last, so value rows are never read as headers.
                String key = (String)m_hmodel.getExpandedData(1, ++row);
                String val = (String)m_hmodel.getExpandedData(1, ++row);
                String ref = (String)m_hmodel.getExpandedData(1, ++row);
                // The keyword is stored before nulls are replaced, so a null keyword stays null; a
                // blank scalar value leaves the stored one unchanged.
                olapMeasureIn.setKeyWord(key);
                if (key == null) key = "";
                if (val == null) val = "";
                if (ref == null) ref = "";
                if(val.length() > 0) {
                    olapMeasureIn.setScalarValue(val);
                }

                // Keywords match ignoring case; a DIMENSION reference uses the whole text, the
                // others split it at dots.
                if (key.equalsIgnoreCase("DIMENSION")) {
                    if(ref.length() > 0) {
                        olapMeasureIn.setReferencedObj(aw.findDimension(ref));
                    }
                }
                if (key.equalsIgnoreCase("MEASURE")) {
                    if(ref.length() > 0) {
                        BaseObject baseObjectRef = null;
                        // For example SALES.AMOUNT finds cube SALES and its measure AMOUNT;
                        // without a dot the measure name is empty, and tokens past the second are
                        // ignored. If the cube is missing the reference is left as it was.
                        StringTokenizer st1 = new StringTokenizer(ref,".");
                        String owner = st1.nextToken();
                        String name = "";

                        if (st1.hasMoreTokens()) {
                            name = st1.nextToken();
                        }
                        Cube cube = aw.findCube(owner);
                        if (cube != null) {
                            baseObjectRef = cube.findMeasure(name);
                            olapMeasureIn.setReferencedObj(baseObjectRef);
                        }
                    }
                }

                if (key.equalsIgnoreCase("HIERARCHY")) {
                    if(ref.length() > 0) {
                        BaseObject baseObjectRef = null;
                        StringTokenizer st1 = new StringTokenizer(ref,".");
                        String owner = st1.nextToken();
                        String name = "";
                        if (st1.hasMoreTokens()) {
                            name = st1.nextToken();
                        }
                        // Same split as for measures, but the owner is a dimension.
                        Dimension dimension = aw.findDimension(owner);
                        if (dimension!= null) {
                            baseObjectRef = dimension.FindHierarchy(name);
                            olapMeasureIn.setReferencedObj(baseObjectRef);
                        }
                    }
                }

                if (key.equalsIgnoreCase("LEVEL")) {
                    if(ref.length() > 0) {
                        BaseObject baseObjectRef = null;
                        StringTokenizer st1 = new StringTokenizer(ref,".");
                        String owner = st1.nextToken();
                        String name = "";
                        if (st1.hasMoreTokens()) {
                            name = st1.nextToken();
                        }
                        Dimension dimension = aw.findDimension(owner);
                        if (dimension!= null) {
                            baseObjectRef = dimension.FindLevel(name);
                            olapMeasureIn.setReferencedObj(baseObjectRef);
                        }
                    }
                }

                // New inputs join the measure only after their fields are set and are recorded as
                // create actions; existing inputs were changed in place.
                if (isNew) {
                    olapMeasure.addOlapMeasureInput(olapMeasureIn);
                    m.addCreateAction(olapMeasureIn);
                }
            }
        }
    }

    public void enableFields() {
        boolean isCreate = isCreate();
    }

    public String[] getColumns() {
        String[] m_strings = {"Keyword","Referenced Object","Scalar Value"} ;
        return m_strings;
    }

    /**
     * Walks upward from r past rows whose column 2 is empty or an existing input. Rows are added
     * only when the walk stops on the OlapMeasure root; stopping on an unsaved input's ModelDO
     * adds nothing.
     */
    protected void onNewButton(BaseObject b, int r) {
        OlapMeasure olapMeasure = (OlapMeasure)b;
        Object rowType = null;
        do {
            rowType = m_hmodel.getExpandedData(2, r--);
        } while ((rowType == null) || (rowType instanceof OlapMeasureInput));

        // Undoes the post-decrement of the final pass, leaving r on the matched row.
        r++;
        if (rowType instanceof OlapMeasure) {
            // From the root at row 0 a child is added under row 1, Arguments, and the header goes
            // to row 2 with value rows 3-5.
            m_hmodel.addChildrenRows(++r, 1);
            m_hmodel.expandRow(0, r);
            m_hmodel.setExpandedData(0, ++r, "Input");
            // The ModelDO wrapper marks the input as new, so populateDataObject adds it to the
            // measure with a create action.
            ModelDO mo = new ModelDO(new OlapMeasureInput(olapMeasure));
            m_hmodel.setExpandedData(2, r, mo);
            m_hmodel.addChildrenRows(r, 3);
            m_hmodel.expandRow(0, r);
            m_hmodel.setExpandedData(0, ++r, "KeyWord");
            // Values start as empty strings, which populateDataObject treats as nothing to set.
            m_hmodel.setExpandedData(1, r, "");
            m_hmodel.setExpandedData(0, ++r, "ScalarValue");
            m_hmodel.setExpandedData(1, r, "");
            m_hmodel.setExpandedData(0, ++r, "ReferencedObject");
            m_hmodel.setExpandedData(1, r, "");
        }
    }
}
