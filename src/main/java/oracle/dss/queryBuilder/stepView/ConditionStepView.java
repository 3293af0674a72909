/*
 * Provides the shared base for query-builder step views whose step is a ConditionStep. It loads
 * localized captions into static fields shared by every instance, builds a hierarchy/level chooser
 * and a qualifier (QDR) member list with a Qualify button, and lays out subclass controls in the
 * order given by getConditionOrder. A change in the chooser goes through LocalHierLevelListener
 * into updateHierLevelDescriptions, which refreshes the LEVEL and HIERARCHY field texts and
 * regenerates the medium description. The Qualify button opens a QualifyDialog, whose two
 * resulting QDRs are stored on the step before the member list is rebuilt. initShortStepPanel must
 * run before placeControls, updateControls, addConditionControlsToDlg or synchCloneStep, because
 * they read m_hierLevelComp and m_vShortStepControls, which are created there.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMember;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.DimensionPanel;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.StepsPanel;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.FocusUtility;
import oracle.dss.util.Timer;

/**
 * Subclasses supply getConditionOrder and getOptionsPnl. They may override isLevelOutsideStep,
 * getMediumStepOrder, getLongStepOrder and the control-building hooks.
 */
abstract
public class ConditionStepView extends StepView
{
    /**
     * Timer key for the Qualify button action; timing starts only when Timer reports this key
     * enabled.
     */
    public static String TIMER_BIB_CONDITIONSTEPVIEW_EVENT =
        "BIB_ConditionStepView_Event";

    // field identifiers
    public static final String LEVEL = "LEVEL";
    public static final String HIERARCHY = "HIERARCHY";

    /**
     * Controls for short step panel
     */
    protected Vector m_vShortStepControls;

    /**
     * Created in initConditionControls and registered under the LEVEL field; every later method
     * assumes it is non-null.
     */
    protected HierLevelComponent m_hierLevelComp;
    /**
     * Created lazily by showQualifyMeasureDlg and rebuilt there whenever its parent no longer
     * matches the builder's container.
     */
    protected QualifyDialog m_qualifyMeasureDlg;
    protected JButton m_qualifyDlgBtn;
    protected JLabel m_qdrLabel;

    protected static final String DIMENSION_ID = "DIMENSION_ID";

    protected JPanel m_qdrEditPnl;
    protected JList m_qdrDisplayList;

    protected Vector m_qdrControls = new Vector();

    /**
     * Locale the static captions were last loaded for; it is static, so one load serves all
     * instances until the builder's locale differs.
     */
    private static Locale m_locale;
    protected static String m_titleQDR;
    protected static String m_strQualify;
    protected static String m_strQualify1;
    protected static String m_hierLevelCaption;
    protected static MessageFormat m_formatQualify;

    /**
     * getMediumStepOrder returns only the first pattern; the second and the no-level variant are
     * left for subclasses that override it.
     */
    protected static String m_mediumCondOrder1;
    protected static String m_mediumCondOrder2;
    protected static String m_mediumCondNoLevelOrder;

    protected static String m_longCondOrder1;
    protected static String m_longCondOrder2;
    protected static String m_longCondNoLevelOrder;

    /**
     * True only while the QDR list is handling a mouse event, so a focus gain caused by a click
     * does not move focus away from the clicked row.
     */
    private boolean m_blnFromMouseEvent = false;

    public
    ConditionStepView( QueryBuilder queryBuilder)
    {
        super( queryBuilder );

        // The captions are static, so they are reloaded only when the check on the last locale,
        // the builder's locale and m_titleQDR says they are out of date.
        if ( !areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_titleQDR ) )
        {
            updateResources();
            // Recording the locale after loading lets later instances with the same locale skip
            // the reload.
            m_locale = m_queryBuilder.getLocale();
        }

        // LEVEL and HIERARCHY are the names getFieldDesc resolves itself and updateFieldDesc is
        // called with in this class.
        registerField( LEVEL );
        registerField( HIERARCHY );
    }

    /**
     * Overwrites every static caption and pattern for all instances at once. The qualify text is
     * built as a MessageFormat so it can be filled with arguments.
     */
    public static void updateResources()
    {
        m_titleQDR = QueryBuilder.getIntlString( "titleQDR" );
        m_strQualify = QueryBuilder.getIntlString( "strQualify" );
        m_strQualify1 = QueryBuilder.getIntlString( "strQualify1" );
        m_hierLevelCaption= QueryBuilder.getIntlString( "hierLevelCaption" );
        m_formatQualify = new MessageFormat(QueryBuilder.getIntlString( "formatQualify" ));

        m_mediumCondOrder1 = QueryBuilder.getIntlString( "medCondOrder1" );
        m_mediumCondOrder2 = QueryBuilder.getIntlString( "medCondOrder2" );
        m_mediumCondNoLevelOrder = QueryBuilder.getIntlString( "medCondNoLevelOrder" );
        
        m_longCondOrder1 = QueryBuilder.getIntlString( "longCondOrder1" );
        m_longCondOrder2 = QueryBuilder.getIntlString( "longCondOrder2" );
        m_longCondNoLevelOrder = QueryBuilder.getIntlString( "longCondNoLevelOrder" );
    }

    /**
     * Get short description for a step.
     * @param step        the step to get description for
     * @return            short description
     */
    public
    String
    generateShortDesc( Step step )
    {
        String strOut = null;
        if ( step != null )
        {
            // The condition order pattern arranges the parts of the short text. The result is
            // stored as description 0 on the step and is also pushed into the STEP field text.
            strOut = generateStepDesc( step, getConditionOrder() );
            step.setDescription( 0, strOut );
            updateFieldDesc( "STEP", strOut );
        }
        return strOut;
    }

    public
    String
    generateMediumDesc( Step step )
    {
        // The pattern is fetched even when step is null. The medium text is stored as description
        // 1, and no field text is updated.
        String strMediumOrder = getMediumStepOrder();
        String strOut = null;
        if ( step != null )
        {
            strOut = generateStepDesc( step, strMediumOrder );
            step.setDescription( 1, strOut );
        }
        return strOut;
    }

    protected
    String
    generateQDRDesc( String strDim, OlapQDR qdr )
    {
        // The names come back in QDR dimension order; getCommaDelimitedString joins them into one
        // string.
        Vector qdrMembers = getQDRMemberNames( strDim, qdr );
        return DataUtils.getCommaDelimitedString( qdrMembers );
    }

    /**
     * @param strDim is the current dimension
     * @param qdr is the QDR that is being used
     * @return the descriptions of the QDR member associate with the current
     * step.
     */
    protected
    Vector
    getQDRMemberNames( String strDim, OlapQDR qdr )
    {
        // The vector stays empty when qdr is null or qualifiers are hidden. Otherwise it gets one
        // entry per dimension that passes the filters below. For example, a QDR over Product, Time
        // and the measure dimension, with strDim Product, yields a single entry, for Time.
        Vector vDesc = new Vector();

        if ( qdr != null && m_queryBuilder.isQualifierVisible() )
        {
            for ( Enumeration e = qdr.getDimensions();    e.hasMoreElements(); )
            {
                String strDimension = (String)e.nextElement();

                // The measure dimension and the step's own dimension never appear as qualifiers.
                if ( strDimension.equals( qdr.getMeasureDim() ) || strDimension.equals( strDim ) )
                    continue;   //  doesn't make sense for this

                OlapQDRMember objDim = (OlapQDRMember)qdr.getDimMember( strDimension );

                // Only members of type 0 are described; missing members and other types are
                // skipped.
                if ( objDim == null || objDim.getType() != 0 )
                {
                    continue;
                }

                // The level is held as a unique ID. It is swapped for the level name when metadata
                // can resolve it, and kept as the ID when the lookup finds nothing or throws.
                String level = (String)objDim.getLevel();

                if ( level != null )
                {
                    try
                    {
                        MDLevel objMDLevel = (MDLevel)m_queryBuilder.getMetadataManager().getMDObject( "Unique ID", level, "Level" );

                        if ( objMDLevel != null )
                            level = objMDLevel.getName();
                    }
                    catch ( MetadataManagerException ex )
                    {
                        // A lookup failure is reported, and the loop continues with the unresolved
                        // level value.
                        m_queryBuilder.getErrorHandler().error( ex, this.getClass().getName(), "getQDRMemberNames");
                    }
                }

               //  get qdr member display string
                DimensionMember objMem= QueryBuilderUtils.getDimMember
			(
			    m_queryBuilder.getAvailableQueryAccess(),
			    strDimension,
			    (String)objDim.getHierarchy(),
			    objDim.getData().toString(),
			    level,
			    m_queryBuilder.getDisplayMemberLabelType(),
			    m_queryBuilder.getQuery(),
			    m_queryBuilder.getMetadataManager(),
			    m_queryBuilder.getErrorHandler() );
                // An unresolved member still adds a null entry, so there is exactly one entry per
                // dimension that passes the filters.
                vDesc.addElement( (objMem == null) ? null : objMem.toString() );
            }  //  end for
        }

        return vDesc;
    }

    public
    void
    updateStepHierLevel( HierLevelEvent hierLevelEvent, ConditionStep objStep )
    {
        // The event's hierarchy and levels are written to the given step, whether or not it is the
        // one on display.
        objStep.setHierarchy( hierLevelEvent.getHierarchy() );
        objStep.setLevels( hierLevelEvent.getLevels() );

        //  if this is the currently displayed step update description
        if ( objStep.equals(m_step) )
        {
            // For the displayed step, the combo is refreshed only when the current mode shows it.
            // The field texts and medium description are refreshed in every case.
            if (isHierarchyControlVisible(m_intMode))
                m_hierLevelComp.setConditionStep( objStep );

            updateHierLevelDescriptions( hierLevelEvent );
        }
        else
        {
            // A step that is not displayed has no controls to update, so only its stored medium
            // description is regenerated.
            generateMediumDesc( objStep );
        }
    }

    protected
    void
    updateHierLevelDescriptions( HierLevelEvent hierLevelEvent )
    {
        // Level display names are joined into one comma-separated string, for example "Month,
        // Quarter".
        String strLevelDisplay = DataUtils.getCommaDelimitedString( hierLevelEvent.getLevelDisplayNames());
        String strHierarchyDisplay = hierLevelEvent.getHierarchyDisplayName();

        updateFieldDesc( LEVEL, strLevelDisplay );
        updateFieldDesc( HIERARCHY, strHierarchyDisplay );

        // The description regenerated is m_step's, not necessarily the step whose levels changed.
        generateMediumDesc( m_step );
    }

    protected
    String
    getFieldDesc( String fieldName, Step objStep )
    {
        Object objValue = null;
        // The cast runs before the field name is checked, so any step passed here must be a
        // ConditionStep, even for fields handled by the superclass.
        ConditionStep objCondStep = (ConditionStep)objStep;
        if ( fieldName.equals( LEVEL ))
        {
            // LEVEL and HIERARCHY texts are computed from the step's stored IDs, using the
            // builder's display label type.
            objValue = HierLevelComponent.getLevelsDescription( objCondStep,
								m_queryBuilder.getDisplayLabelType(),
								m_queryBuilder.getMetadataManager() );
        }
        else if ( fieldName.equals( HIERARCHY ))
        {
            objValue = HierLevelComponent.getHierarchyDisplayName( objCondStep,
								   m_queryBuilder.getDisplayLabelType(),
								   m_queryBuilder.getMetadataManager() );
        }
        else
            objValue = super.getFieldDesc( fieldName, objStep );

        return (String) objValue;
    }

    protected
    void
    placeControls()
    {
        // The medium panel is rebuilt from scratch on each call, so repeated calls do not
        // duplicate children.
        m_mediumStepPnl.removeAll();

        // Component order is: row and action controls, icon, the optional hierarchy combo with
        // separator, then the short step panel.
        addRowAndAction();

        //  add icon
        m_mediumStepPnl.add( m_lblIcon );
        m_mediumStepPnl.add( Box.createHorizontalStrut( 3 ) );

        //  add hier/level combo box
        if ( isHierarchyControlVisible(m_intMode) && isLevelOutsideStep() )
        {
            m_mediumStepPnl.add( m_hierLevelComp );
            m_mediumStepPnl.add( m_lblSeparator );
            m_mediumStepPnl.add( Box.createHorizontalStrut( 3 ));
        }

        //  add short step controls
        m_mediumStepPnl.add( m_shortStepPnl );

        // The short panel is cleared too, and each control is followed by a 3-pixel strut.
        m_shortStepPnl.removeAll();
        for ( Enumeration e = m_vShortStepControls.elements(); e.hasMoreElements(); )
        {
            JComponent objChild = (JComponent) e.nextElement();
            m_shortStepPnl.add( objChild );
            m_shortStepPnl.add( Box.createHorizontalStrut( 3 ) );
        }

        // Both panels changed their children, so both are revalidated to redo layout.
        m_shortStepPnl.revalidate();
        m_mediumStepPnl.revalidate();
    }

    protected
    void
    initShortStepPanel()
    {
        // The list overrides focus handling. When focus arrives by keyboard traversal, it moves to
        // the first selected row and scrolls the lead selection into view.
        m_qdrDisplayList = new JList()
	{
            //  set focus to first member selected
            protected void processFocusEvent( FocusEvent e )
            {
                super.processFocusEvent( e );
                // The move is skipped for clicks, so the row the user clicked keeps the focus.
                if ( !m_blnFromMouseEvent && e.getID() == FocusEvent.FOCUS_GAINED )
                {
		    FocusUtility.setFocusToFirstSelectedRow(this, e);
                    ensureIndexIsVisible( getLeadSelectionIndex() );
                }
            }

            // flag to indicate if event is from a user or focus traversal
            protected void processMouseEvent( MouseEvent e )
            {
                // The flag is set only around the superclass call, so focus events processed
                // during this mouse event see it as true.
                m_blnFromMouseEvent = true;
                super.processMouseEvent( e );
                m_blnFromMouseEvent = false;
            }
        };
        m_qdrDisplayList.setName( "QueryBuilder_ConditionStepView_QDRS_List" );

        // The caption carries a mnemonic marker: it is stripped for the button text and used
        // separately as the mnemonic key.
        m_qualifyDlgBtn = new JButton( StringUtils.stripMnemonic(m_strQualify));
        m_qualifyDlgBtn.setName( "QueryBuilder_ConditionStepView_QDR_Button" );
        m_qualifyDlgBtn.setMnemonic( StringUtils.getMnemonicKeyCode(m_strQualify));
        m_qualifyDlgBtn.addActionListener( new ActionListener()
	    {
		public void actionPerformed( ActionEvent e )
		{
		    // Timing is started only when the key is enabled, and always before the dialog opens.
		    if ( Timer.getEnable( ConditionStepView.TIMER_BIB_CONDITIONSTEPVIEW_EVENT ) )
		    {
			Timer.getTimer( ConditionStepView.TIMER_BIB_CONDITIONSTEPVIEW_EVENT, 20L, 1).start("ConditionStepView [initShortStepPanel()]: Show Dialog");
		    }

		    editQDR();
		}
	    });

        // Builds the label, three-row list and button row; as a side effect it also sets
        // m_qdrLabel.
        m_qdrEditPnl = initQDRPanel( m_titleQDR, m_qdrDisplayList, m_qualifyDlgBtn );

        // Condition controls are created before orderControls arranges them by the condition order
        // pattern.
        initConditionControls();

        //  get controls in order for this subclass
        m_vShortStepControls = orderControls( getConditionOrder() );
    }

    protected
    void
    editQDR()
    {
        // The dialog receives the step's dimension, QDR and display QDR. The step is changed only
        // when the dialog is not canceled.
        if ( showQualifyMeasureDlg( m_step.getDimension(), m_step.getQDR(),
				    m_step.getDispQDR() ))
        {
            OlapQDR[] result = m_qualifyMeasureDlg.getQDR();

            // Element 0 of the dialog result becomes the step's QDR, and element 1 its display
            // QDR.
            m_step.setQDR( result[0] );
            m_step.setDispQDR( result[1] );
            updateQDRControls();
        }
    }

    protected
    void
    initConditionControls()
    {
        //  init Hier/Level combo box
        m_hierLevelComp = new HierLevelComponent( m_queryBuilder.getMetadataManager(), m_queryBuilder.getAvailableQueryAccess().getQueryAccess(), 1 );
        // The container is used as the combo's parent window only when it is a Frame or a Dialog.
        m_hierLevelComp.setName( "QueryBuilder_ConditionStepView_Hierarchies_ComboBox" );
        if ( (m_queryBuilder.getContainer() instanceof Frame) || (m_queryBuilder.getContainer() instanceof Dialog) )
           m_hierLevelComp.setParent( (Window)m_queryBuilder.getContainer() );

        m_hierLevelComp.setDisplayLabelType( m_queryBuilder.getDisplayLabelType() );
        m_hierLevelComp.setHyperLink( true );
        // The listener routes chooser changes into the step's level flag, the field texts and the
        // enabled check box.
        m_hierLevelComp.addHierLevelListener( new LocalHierLevelListener() );
        m_hierLevelComp.setHelpProvider( m_queryBuilder.getHelpProvider() );
        // Registering under LEVEL ties the combo to the LEVEL field name.
        registerControl( LEVEL, m_hierLevelComp );
    }

    protected
    JPanel
    initQDRPanel( String strCaption, JList objList, JButton objButton )
    {
        JPanel panel = new JPanel();

        // The panel has 5 pixels of padding above and below, and its children are laid out left to
        // right.
        panel.setBorder( new EmptyBorder( 5, 0, 5, 0 ));

        panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ));

        m_qdrLabel = new JLabel(StringUtils.stripMnemonic(strCaption));
        m_qdrLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strCaption));
        // Label, list and button are all top-aligned, so the short label and button line up with
        // the first list row.
        m_qdrLabel.setAlignmentY(  JComponent.TOP_ALIGNMENT );
        m_qdrLabel.setLabelFor( objList );
        panel.add( m_qdrLabel );

        panel.add( Box.createHorizontalStrut( 3 ));

        //  add list with three rows
        objList.setVisibleRowCount( 3 );
        JScrollPane scrollPane = new JScrollPane( objList );
        scrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
        // Width is fixed at 250 pixels; height is the three-row height plus 8 pixels.
        scrollPane.setPreferredSize( new Dimension( 250, scrollPane.getPreferredSize().height + 8 ));
        scrollPane.setAlignmentY( JComponent.TOP_ALIGNMENT );
        panel.add( scrollPane );

        panel.add( Box.createHorizontalStrut( 3 ));

        //  add button
        objButton.setAlignmentY(  JComponent.TOP_ALIGNMENT );
        panel.add( objButton );

        return panel;
    }

    /**
     * Returns true when the user confirms and false when the dialog reports cancel; editQDR reads
     * the dialog's QDRs only after true.
     */
    protected
    boolean
    showQualifyMeasureDlg( String strDim, OlapQDR qdr, OlapQDR dispQDR )
    {
        //  recreate the dialog when its parent no longer matches the container
        if ( m_qualifyMeasureDlg == null || ((m_qualifyMeasureDlg.getParent() != null || m_queryBuilder.getContainer() != null) && (m_qualifyMeasureDlg.getParent() == null || !m_qualifyMeasureDlg.getParent().equals( m_queryBuilder.getContainer() ))) )
        {
            // The recreate test above is true when no dialog exists or exactly one of parent and
            // container is null. It is also true when both exist and differ. For example, a dialog
            // built with no parent is rebuilt once the builder sits in a Frame.
            if ( m_queryBuilder.getContainer() instanceof Dialog )
                m_qualifyMeasureDlg = new QualifyDialog( (Dialog) (m_queryBuilder.getContainer()), m_queryBuilder );
            else if ( m_queryBuilder.getContainer() instanceof Frame )
                m_qualifyMeasureDlg = new QualifyDialog( (Frame) (m_queryBuilder.getContainer()), m_queryBuilder );
            else
                m_qualifyMeasureDlg = new QualifyDialog( (Frame)null, m_queryBuilder );

            m_qualifyMeasureDlg.setHelpProvider( m_queryBuilder.getHelpProvider() );
        }

        m_qualifyMeasureDlg.setLocale( m_queryBuilder.getLocale() );
        // Varying restriction is switched on only when this view is a ConditionSortStepView.
        m_qualifyMeasureDlg.setRestrictVarying( (this instanceof ConditionSortStepView) );
        m_qualifyMeasureDlg.setQDRInfo( strDim, qdr, dispQDR );
        // Packing after setQDRInfo sizes the dialog to the content just loaded.
        m_qualifyMeasureDlg.pack();

        // The dialog is shown relative to the container when it is a Component, and with no anchor
        // otherwise.
        if ( m_queryBuilder.getContainer() instanceof Component )
            m_qualifyMeasureDlg.display( (Component) (m_queryBuilder.getContainer()) );
        else
            m_qualifyMeasureDlg.display( (Component)null );

        return !m_qualifyMeasureDlg.isCanceled();
    }

    protected
    String
    getMediumStepOrder()
    {
        return m_mediumCondOrder1;
    }

    protected
    String
    getLongStepOrder()
    {
        return m_longCondOrder1;
    }

    /**
     * Pattern that orders both the short description text and the short step controls.
     */
    abstract
    String
    getConditionOrder();

    protected
    boolean
    isLevelOutsideStep()
    {
        // The default keeps the combo in the medium panel and the edit dialog; subclasses
        // returning false leave it out of both.
        return true;
    }

    abstract
    JPanel
    getOptionsPnl();

    protected
    void
    updateControls()
    {
        // The combo is pointed at the current step and follows its enabled state and the builder's
        // locale.
        super.updateControls();

        //  set the hier level on the combo box
        m_hierLevelComp.setConditionStep( (ConditionStep) m_step );
        m_hierLevelComp.setEnabled( m_blnEnabled );
        m_hierLevelComp.setLocale( m_queryBuilder.getLocale() );

        String strDimension = m_step.getDimension();

        try
        {
            // The lookup result is not kept; a failure is reported to the error handler and the
            // update continues.
            m_metadataManager.getDimensionByUniqueID( strDimension );
        }
        catch ( MetadataManagerException ex )
        {
            m_queryBuilder.getErrorHandler().error( ex, this.getClass().getName(), "updateControls");
        }

        // The combo's label is the hierarchy/level caption followed by the separator string.
        associateLabel( m_hierLevelComp, m_hierLevelCaption + m_strSeparator );

        updateFieldDesc( LEVEL, getFieldDesc( LEVEL, m_step ));
        updateFieldDesc( HIERARCHY, getFieldDesc( HIERARCHY, m_step ));

        if ( m_queryBuilder.isQualifierVisible() )
        {
        }
    }

    /**
     * Update the QDR member list
     */
    protected
    void
    updateQDRControls()
    {
        // When no qualifier names exist, the list is padded with single-space rows, one per
        // visible row (3 as set in initQDRPanel), so it keeps its height.
        Vector vQDRDesc = getQDRMemberNames( m_step.getDimension(), m_step.getQDR() );
        if ( vQDRDesc.size() == 0 )
        {
            for ( int j = 0; j < m_qdrDisplayList.getVisibleRowCount(); j++ )
                vQDRDesc.addElement( " " );
        }

        m_qdrDisplayList.setListData( vQDRDesc );
    }

    protected
    void
    addControlsToDlg()
    {
        // The dialog gets the combo only when levels are kept outside the step, matching
        // placeControls.
        super.addControlsToDlg();

        if ( isLevelOutsideStep() )
            m_stepEditDlg.addControl( m_hierLevelComp, null );

        // Default levels are chosen only for a step whose levels were never modified; user-chosen
        // levels are left alone.
        if ( !((ConditionStep)m_step).isLevelModified() )
        {
            boolean blnSetLevel = false;

            // use last step that is enabled for level code
            BaseWizard objWiz = null;
            // Levels are copied from a previous step only when the container is a WizardDialog
            // whose current page shows a DimensionPanel.
            if (m_queryBuilder.getContainer() instanceof Component)
            {
                Component comp = (Component)m_queryBuilder.getContainer();
                if (comp instanceof WizardDialog)
                {
                    objWiz = ( (WizardDialog) comp).getWizard();
                }
            }
            if (objWiz != null)
            {
                WizardPage wizPage = objWiz.getPageAt(objWiz.getCurrentPageIndex());
                Component c = null;
                if (wizPage != null)
                {
                    c = wizPage.getContent();
                }
                if (c != null && c instanceof DimensionPanel)
                {
                    StepsPanel stepsPanel = ( (DimensionPanel) c).getStepsPanel();
                    if (stepsPanel != null)
                    {
                        Step lastStep = stepsPanel.getLastStep();
                        // The last step qualifies only when it is enabled, is a ConditionStep, and
                        // has modified levels.
                        if (lastStep != null && lastStep.isEnabled() && lastStep instanceof ConditionStep &&
                            ((ConditionStep) lastStep).isLevelModified())
                        {
                            Vector vLastStepLevels = ( (ConditionStep) lastStep).getLevels();

                            // A null level list is copied as null. Otherwise it is cloned, so
                            // later edits on either step do not change the other.
                            if (vLastStepLevels == null)
                                ( (ConditionStep) m_step).setLevels(vLastStepLevels);
                            else
                                ( (ConditionStep) m_step).setLevels( (Vector) vLastStepLevels.clone());

                            blnSetLevel = true;
                        }
                    }
                }
            }
            // When nothing was copied, the step falls back to one level from its hierarchy; if the
            // hierarchy is not found, the levels are left unchanged.
            if (!blnSetLevel)
            {
                try
                {
                    // default to the finest level of the step's hierarchy
                    MDHierarchy objHier = m_queryBuilder.getMetadataManager().
                        getHierarchyByUniqueID(m_step.getHierarchy());
                    if (objHier != null)
                    {
                        MDLevel[] mdLevels = objHier.getLevels();
                        if (mdLevels != null && mdLevels.length > 0)
                        {
                            // The last level in the array is taken as finest: for levels [Year,
                            // Quarter, Month] the step gets Month alone. An empty array sets the
                            // levels to null.
                            String strUID = mdLevels[mdLevels.length - 1]. //finest
                                getUniqueID();
                            Vector vNewLevels = new Vector();
                            vNewLevels.addElement(strUID);
                            ( (ConditionStep) m_step).setLevels(vNewLevels);
                        }
                        else
                            ( (ConditionStep) m_step).setLevels(null);
                    }
                }
                catch (MetadataManagerException ex )
                {
                    m_queryBuilder.getErrorHandler().error( ex, this.getClass().getName(), "addControlsToDlg");
                }
            }
        }

        ((ConditionStep)m_step).setLevelModified( true );  //  preserve levels on show dlg

        // A separator divides the hierarchy/level area from the subclass's condition controls.
        m_stepEditDlg.addStepSeparator();
        addConditionControlsToDlg();

        // The QDR list is filled only when qualifiers are visible, matching getQDRMemberNames.
        if ( m_queryBuilder.isQualifierVisible() )
        {
            updateQDRControls();
        }

    }

    /**
     *  Add all those components that belong to the subclass
     */
    protected
    void
    addConditionControlsToDlg()
    {
        // Controls are added in the order orderControls produced, the same order as in the short
        // step panel.
        for ( Enumeration e = m_vShortStepControls.elements(); e.hasMoreElements(); )
        {
            JComponent comp = (JComponent) e.nextElement();
            m_stepEditDlg.addControl( comp, null );
        }
    }

    void
    synchCloneStep()
    {
        // Repoints the combo at whatever m_step currently refers to, so it reads and writes that
        // step object.
        m_hierLevelComp.setConditionStep( (ConditionStep) m_step );
    }

    protected
    Object
    getEditorValue( Object objComp )
    {
        Object objOut = null;
        if ( objComp != null )
        {
            // NumberTextField is tested before JTextField, so it yields a number, not text, even
            // if it also passes the JTextField test.
            if ( objComp instanceof NumberTextField )
            {
                objOut = ( (NumberTextField) objComp ).getNumber();
            }
            else if ( objComp instanceof JTextField )
            {
                objOut = ( (JTextField) objComp ).getText();
            }
            else if ( objComp instanceof DateEditor )
            {
                objOut = ( (DateEditor) objComp ).getDate();
            }
            else if ( objComp instanceof HyperLinkCombo )
            {
                // A HyperLinkCombo maps to Boolean true when its first entry is selected and false
                // otherwise. Null or any other component type gives null.
                objOut = new Boolean( ((HyperLinkCombo)objComp).getSelectedIndex() == 0 );
            }
        }
        return objOut;
    }

    /**
     * Listener that updates descriptions and the enabled check box
     * when the hierarchy or levels change
     */

    private
    class
    LocalHierLevelListener
    implements HierLevelListener
    {
        /**
         * Runs for every hierarchy or level change reported by the combo.
         */
        public
        void
        hierLevelChanged( HierLevelEvent e )
        {
            //  only mark levels as modified for changes made while showing
            if (((HierLevelComponent) e.getSource()).isShowing())
                ( ( ConditionStep) m_step).setLevelModified( true );

            updateHierLevelDescriptions( e );

            // The check box mirrors the step's enabled flag, and can be toggled only while the
            // step is valid.
            m_chkEnabled.setSelected( m_step.isEnabled() );
            m_chkEnabled.setEnabled( m_step.isValid() );
        }
    }
}
