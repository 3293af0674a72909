/*
 * Builds a tabbed property dialog for a modeler object, with tabs chosen by the concrete type of
 * the wrapped AWXML object. The constructor installs a general tab and registers the viewer as its
 * own change listener, so each tab switch sets a help topic from the tab index. Each call to
 * initialise strips the tabs added for the previous object and clears the general tab's custom
 * controls. It then adds type-specific controls and tabs and repacks the host dialog. Creating
 * marks the owning workspace dirty before handing off to the inherited create action.
 */
package oracle.olap.awm.dataobject.dialog.modelview.model;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.AWXML.AW;
import oracle.AWXML.AggregationDefinition;
import oracle.AWXML.AggregationSolve;
import oracle.AWXML.AllocationDefinition;
import oracle.AWXML.AllocationSolve;
import oracle.AWXML.Attribute;
import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;
import oracle.AWXML.Dimension;
import oracle.AWXML.ForecastDefinition;
import oracle.AWXML.ForecastSolve;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.HierarchyLevelAssociation;
import oracle.AWXML.Level;
import oracle.AWXML.Measure;
import oracle.AWXML.Model;
import oracle.AWXML.OlapMeasure;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.util.ResourceUtils;

public class ModelPropertyViewer extends AwPropertyViewer implements
        ChangeListener {

    /**
     * The general tab is added first, so it sits at index 0 and is the tab initialise leaves in
     * place.
     */
    public ModelPropertyViewer(int action) {
        super(action, "prop_dialog_dimension_basic_tab");
        m_generalPanel = new GeneralPanel(this);
        this.addPanel(
                ResourceUtils.getString(
                        "PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
                m_generalPanel);
        this.addChangeListener(this);
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Indices above 3 match no constant, so those tabs keep whatever help topic was last set.
        int index = this.getSelectedIndex();
        if (index == GENERAL_PAGE) this.setHelpID("prop_dialog_dimension_basic_tab");
        if (index == LEVEL_PAGE) this.setHelpID("prop_dialog_dimension_dimensions_tab");
        if (index == ATTRIBUTE_PAGE) this.setHelpID("prop_dialog_dimension_advanced_tab");
        if (index == HIERARCHY_PAGE) this.setHelpID("prop_dialog_dimension_properties_tab");
    }

    /**
     * Returns the SelectObjectPanel created most recently by initialise; for a Hierarchy that is
     * the Attributes panel, because the Levels panel reference is overwritten. Null until
     * initialise has built one.
     */
    public SelectObjectPanel getSelectObjectPanel() {
        return m_selectObjectPanel;
    }

    @Override
    public void initialise(DataObject dob) {
        super.initialise(dob);
        // Removes up to two tabs from index 1, the slot after the general tab, dropping tabs added
        // for the previous object; the index stays 1 because each removal shifts later tabs left.
        if (this.getTabCount() > 1) this.removeTabAt(1);
        if (this.getTabCount() > 1) this.removeTabAt(1);

        // The general panel is reused across objects, so its type-specific controls are cleared
        // before the checks below add new ones.
        m_generalPanel.removeCustomUI();
        ModelDO odo = (ModelDO)dob;
        BaseObject base = odo.getBaseObject();

        // The checks are independent rather than else-if, so an object that is an instance of
        // several of these types gets the controls and tabs of each match, in the order written.
        if (base instanceof AggregationSolve) {
            m_generalPanel.addAggregationSolveUI(true);
            DimensionMemberPanel p = new DimensionMemberPanel(this);
            this.addPanel("Dimension Member Selection", p);
        }

        if (base instanceof AllocationSolve) {
            m_generalPanel.addAllocationSolveUI(true);
            DimensionMemberPanel p = new DimensionMemberPanel(this);
            this.addPanel("Dimension Member Selection", p);
        }

        if (base instanceof ForecastSolve) {
            m_generalPanel.addForecastSolveUI(true);
            DimensionMemberPanel p = new DimensionMemberPanel(this);
            this.addPanel("Dimension Member Selection", p);
        }

        if (base instanceof AggregationDefinition) {
            m_generalPanel.addAggregationDefnUI(true);
            m_selectObjectPanel = new SelectObjectPanel(this);
            this.addPanel("Dimensions Calc Member Solve Order", m_selectObjectPanel);
            AggregationDefnPanel p = new AggregationDefnPanel(this);
            this.addPanel("Aggregation Hierarchy", p);
        }

        if (base instanceof AllocationDefinition) {
            AllocationDefnPanel p = new AllocationDefnPanel(this);
            this.addPanel("Allocation Definition", p);
        }

        if (base instanceof ForecastDefinition) {
            m_generalPanel.addForecastDefnUI(true);
            ForecastDefnPanel p = new ForecastDefnPanel(this);
            this.addPanel("Forecast Arguments", p);
        }

        if (base instanceof Attribute) {
            m_generalPanel.addAttributeUI(true);
        }

        if (base instanceof Hierarchy) {
            m_selectObjectPanel = new SelectObjectPanel(this);
            this.addPanel("Levels", m_selectObjectPanel);
            m_selectObjectPanel = new SelectObjectPanel(this, "Attributes");
            this.addPanel("Attributes", m_selectObjectPanel);
        }

        if (base instanceof Hierarchy) m_generalPanel.addHierarchyUI(true);

        if (base instanceof HierarchyLevelAssociation ||
            base instanceof Level) {
            m_selectObjectPanel = new SelectObjectPanel(this);
            this.addPanel("Attributes", m_selectObjectPanel);
        }

        if (base instanceof Cube) {
            m_selectObjectPanel = new SelectObjectPanel(this);
            this.addPanel("Dimensions", m_selectObjectPanel);
            m_generalPanel.addCubeUI(true);
            m_generalPanel.addMeasureAndCubeUI(true);
        }

        if (base instanceof Dimension) m_generalPanel.addDimensionUI(true);

        // Within measures the subtypes are exclusive: an OlapMeasure gets an extra argument tab, a
        // DerivedMeasure its own controls, and any other Measure the plain measure controls.
        if (base instanceof Measure) {
            if (base instanceof OlapMeasure) {
                m_generalPanel.addOlapMeasureUI(true);
                OLAPMeasurePanel p = new OLAPMeasurePanel(this);
                this.addPanel("OlapMeasure", p);
            } else if (base instanceof DerivedMeasure) {
                m_generalPanel.addDerivedMeasureUI(true);
            } else if (base instanceof Measure) {
                m_generalPanel.addMeasureUI(true);
            }
        }

        // A Model gets measure controls passed false, then model controls, plus a tab for
        // calculated members.
        if (base instanceof Model) {
            m_generalPanel.addMeasureUI(false);
            m_generalPanel.addModelUI(true);
            ModelPanel mp = new ModelPanel(this);
            this.addPanel("Calculated Members", mp);
        }

        // Packing resizes the dialog to fit the tabs just added or removed; with no host dialog
        // this is skipped.
        JEWTDialog d = this.getHostDialog();
        if (d != null) d.pack();
    }

    @Override
    public ValidationError doCreateAction() {
        ValidationError ve = null;
        AW aw = null;
        ModelDO mdo = (ModelDO)this.getDataObject();
        WorkspaceDO ado = mdo.getWorkspaceDO();

        // The workspace is marked dirty before the inherited create runs, so it is flagged even
        // when that action returns a validation error.
        AwmFrame.getInstance().markWorkspaceAsDirty(ado);

        ve = super.doCreateAction();

        if (ve != null) return ve;

        return ve;
    }

    private GeneralPanel m_generalPanel = null;
    private SelectObjectPanel m_selectObjectPanel = null;
    /**
     * Tab indices read only by stateChanged to pick a help topic.
     */
    private static final int GENERAL_PAGE = 0;
    private static final int LEVEL_PAGE = 1;
    private static final int ATTRIBUTE_PAGE = 2;
    private static final int HIERARCHY_PAGE = 3;
}
