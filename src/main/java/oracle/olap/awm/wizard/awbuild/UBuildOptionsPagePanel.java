/*
 * Shows one build wizard page with two check boxes, atomic refresh and refresh after errors. Their
 * states mirror two boolean flags on the wizard's build properties. The constructor stores the
 * wizard and then runs jbInit, which creates and lays out the widgets and wires each box so a
 * click flips the matching property. setBuildOptionsPagePanelInputs brings both boxes back in line
 * with the stored properties. It also applies the wizard's rule on whether atomic refresh may be
 * changed at all.
 */
package oracle.olap.awm.wizard.awbuild;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionFolderNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionNode;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Build wizard page panel that displays the refresh options of a build
 * (atomic refresh, refresh after errors).
 */
public class UBuildOptionsPagePanel
    extends WizardPanel {

    UBuildOptionsPage m_buildOptionsPage;
    UBuildWizard m_wizard;

    public UBuildOptionsPagePanel(UBuildWizard wiz) {
        super("wizard_aw_create_select_analytic_workspace");
        // The wizard must be stored before jbInit runs, because jbInit and enableUIOptions reach
        // the build properties and the launch node through it.
        m_wizard = wiz;
        setWizardHelpPage("wizard_aw_addcube_build_options");

        jbInit();
    }

    /**
     * Set various inputs on the page.
     */
    public void setBuildOptionsPagePanelInputs() {

        boolean foundDim = false;
        boolean foundCube = false;

        // Each candidate is cast to UModelDO, so every entry must be one; dimensions set foundDim,
        // while cubes and measures set foundCube.
        Vector buildCandidates = getBuildWizard().getBuildCandidates();
        for (int i = 0; i < buildCandidates.size(); i++) {
            UModelDO model = (UModelDO)buildCandidates.elementAt(i);
            if (model instanceof UDimensionDO) {
                foundDim = true;
            } else if (model instanceof UCubeDO || model instanceof UMeasureDO) {
                foundCube = true;
            }
        }

        boolean enableDefineChecks = true;

        // Atomic refresh can only be edited when the wizard allows it, but its selected state is
        // refreshed below either way.
        if (!getBuildWizard().getEnableAtomicRefreshOption()) {
            m_atomicRefreshCheckBox.setEnabled(false);
        } else {
            m_atomicRefreshCheckBox.setEnabled(true);
        }
        boolean atomicRefresh = getBuildWizard().getBuildProperties()
            .getAtomicRefresh();
        boolean refreshAfterErrors = getBuildWizard().getBuildProperties()
            .getRefreshAfterErrors();

        // Re-syncing the boxes with the stored properties matters because the listeners flip the
        // property instead of reading the box.
        m_atomicRefreshCheckBox.setSelected(atomicRefresh);
        m_refreshAfterErrorsCheckBox.setSelected(refreshAfterErrors);
    }

    private JCheckBox m_atomicRefreshCheckBox;

    private JCheckBox m_refreshAfterErrorsCheckBox;
    private JLabel m_refreshOptionsLabel;

    private void jbInit() {

        m_atomicRefreshCheckBox = new JCheckBox();
        m_refreshAfterErrorsCheckBox = new JCheckBox();

        m_refreshOptionsLabel = new JLabel(
            ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.REFRESH_OPTIONS.LABEL"));

        // Two rows: the wrapped instruction label on top and a nested panel holding the refresh
        // option rows below it.
        this.setLayout(new GridBagLayout());

        m_atomicRefreshCheckBox = MiscUtils.NewJCheckBox("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.REFRESH_OPTIONS.ATOMIC_REFRESH");
        m_atomicRefreshCheckBox.setSelected(getBuildWizard().getBuildProperties()
            .getAtomicRefresh());
        // The stored flag is inverted rather than copied from isSelected, so box and property stay
        // equal only if they were equal before the click; a checked box over a false property
        // would set true while becoming unchecked.
        m_atomicRefreshCheckBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                boolean value = !getBuildWizard().getBuildProperties()
                    .getAtomicRefresh();
                getBuildWizard().getBuildProperties().setAtomicRefresh(value);
            }
        });

        m_refreshAfterErrorsCheckBox = MiscUtils.NewJCheckBox("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.REFRESH_OPTIONS.REFRESH_AFTER_ERRORS");
        m_refreshAfterErrorsCheckBox.setSelected(getBuildWizard().getBuildProperties()
            .getRefreshAfterErrors());
        // Uses the same flip-the-stored-flag scheme as the atomic refresh box, with the same need
        // for the box to start in step.
        m_refreshAfterErrorsCheckBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                boolean value = !getBuildWizard().getBuildProperties()
                    .getRefreshAfterErrors();
                getBuildWizard().getBuildProperties()
                    .setRefreshAfterErrors(value);
            }
        });

        final MultiLineLabel m_topLabel3 = new MultiLineLabel();
        // Word wrapping with horizontal fill lets long instruction text break across lines instead
        // of widening the page.
        m_topLabel3.setTextWrapper(WordWrapper.getTextWrapper());
        m_topLabel3.setText(ResourceUtils.getString("BUILD_WIZARD.PAGE.BUILD_WORKSPACE_OPTIONS.TOP_LABEL3"));

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.insets = new Insets(5, 0, 0, 0);
        this.add(m_topLabel3, constraints);

        JPanel checkBoxPanel = new JPanel();
        checkBoxPanel.setLayout(new GridBagLayout());

        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        // Row 1 takes all vertical weight and fills both ways, so extra height goes to the option
        // panel and the top label keeps its preferred height.
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.insets = new Insets(0, 0, 0, 0); // top, left, bottom, right insets.
        this.add(checkBoxPanel, constraints);

        ///////////////////////////////////////////////////////////////////////
        constraints.gridy = 0;
        // The same constraints object is reused for the inner panel, so gridx stays 0; each of the
        // three rows spans two columns and gets a 10-pixel bottom gap.
        constraints.weighty = 0;
        constraints.gridwidth = 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(0, 0, 10, 0); // top, left, bottom, right insets.
        checkBoxPanel.add(m_refreshOptionsLabel, constraints);

        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 10, 0); // top, left, bottom, right insets.
        checkBoxPanel.add(m_atomicRefreshCheckBox, constraints);

        constraints.gridy++;
        constraints.insets = new Insets(0, 0, 10, 0); // top, left, bottom, right insets.
        checkBoxPanel.add(m_refreshAfterErrorsCheckBox, constraints);

        // Runs last, once every widget exists, and inspects the node the wizard was launched from.
        enableUIOptions();
    }

    private void enableUIOptions() {

        // Separates a launch from a dimension folder node from a launch from a single dimension
        // node.
        BaseNode launchNode = m_wizard.getLaunchNode();

        if (launchNode instanceof UDimensionFolderNode) {

        } else if (launchNode instanceof UDimensionNode) {

        }
    }

    private UBuildWizard getBuildWizard() {
        return m_wizard;
    }
}
