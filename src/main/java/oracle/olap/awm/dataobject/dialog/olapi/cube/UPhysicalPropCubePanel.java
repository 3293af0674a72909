/*
 * Shows and edits a cube's physical storage settings in a property dialog tab: the Compressed box,
 * the default data type with size and scale, the global composite index box, a storage advisor
 * button and a grid of dimension order and sparsity. initialiseFieldsFast copies the cube into the
 * widgets, validateFields checks the cube's sparsity, ordering and global-index rules, and
 * populateDataObject writes the widgets back into the cube. The Compressed box drives the other
 * widgets through setCompressionUI: while it is selected, the data type fields are enabled and the
 * global index box is disabled and cleared. The widgets are the only shared state, and jbInit
 * builds them in the constructor, so every other method may assume they are non-null.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UDataTypeUI;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.ui.MultiLineTextArea;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.syntax.DataType;

public class UPhysicalPropCubePanel extends PropertyPanel
{


    /**
     * The Compressed box; its selection is what populateDataObject stores as the cube's sparse
     * flag.
     */
    private JCheckBox m_sparseCheckBox;
    /**
     * Enabled only while the Compressed box is cleared; populateDataObject stores its selection as
     * the cube's global index flag.
     */
    private JCheckBox m_useGlobalIndexCheckBox;
    /**
     * Opens the storage advisor on the viewer's data object, or shows a message instead when
     * editing with unsaved changes.
     */
    private JButton m_storageAdvisorButton;
    /**
     * Supplies the data type label, combo box and size and scale fields placed in the compression
     * panel; enabled only while the cube is compressed.
     */
    private UDataTypeUI m_dataTypeUI;
    /**
     * Grid of the cube's dimensions; it has its own init, populate and stateChanged steps, which
     * this panel calls in turn.
     */
    private UDimensionOrderSparsityGridPanel m_dimensionOrderAndSparsityPanel;


    /**
     * Builds every widget through jbInit before the viewer can call any other method on this
     * panel.
     */
    public UPhysicalPropCubePanel( PropertyViewer propertyViewer )
    {
        super(propertyViewer, "prop_dialog_dimension_basic_tab");
        jbInit();
    }

    /**
     * The steps run in a fixed order: grid first, then the data type list, then create-mode
     * defaults, then the Compressed box from the cube, and only then the enabling that depends on
     * that box.
     */
    public void initialiseFieldsFast( DataObject dataObject )
    {
        UCubeDO cube = (UCubeDO)dataObject;

        //Initialize the dimension order and sparsity panel.
        m_dimensionOrderAndSparsityPanel.initialiseFieldsFast( cube );

        //Initialize the Compression panel.
        if ( cube.isCubeBinaryIntervalDataTypeSupported() )
        {
            // The four binary and interval types are added when the cube supports them and removed
            // otherwise, so repeated calls leave the list matching the cube.
            m_dataTypeUI.addDataType( "BINARY_DOUBLE" );
            m_dataTypeUI.addDataType( "BINARY_FLOAT" );
            m_dataTypeUI.addDataType( "INTERVAL DAY TO SECOND" );
            m_dataTypeUI.addDataType( "INTERVAL YEAR TO MONTH" );
        }
        else
        {
            m_dataTypeUI.removeDataTypel( "BINARY_FLOAT" );
            m_dataTypeUI.removeDataTypel( "BINARY_DOUBLE" );
            m_dataTypeUI.removeDataTypel( "INTERVAL DAY TO SECOND" );
            m_dataTypeUI.removeDataTypel( "INTERVAL YEAR TO MONTH" );
        }
        // Disabled here and enabled again below only when the cube is compressed and editing is
        // allowed.
        m_dataTypeUI.setEnabled( false );

        // True in create mode or when the cube reports that editing is supported; it gates both
        // the data type fields and the grid's order buttons.
        boolean enableFields = false;
        if ( isCreate() )
        {
            enableFields = true;
            // Create mode defaults the cube to compressed with type NUMBER; because
            // setSparse(true) runs first, the box is still selected after it is reloaded from
            // getSparse below. setCompressionUI then clears the global index box and selects value
            // presummarization on value-based dimensions.
            cube.setSparse( true );
            m_dataTypeUI.setDataType( DataType.NUMBER.getName() );
            m_sparseCheckBox.getModel().setSelected( true );
            setCompressionUI();
        }
        if ( cube.isEditSupported() )
            enableFields = true;

        // Calling setSelected fires no ActionEvent, so the listener and setCompressionUI() do not
        // run here. The global index box is enabled only when the Compressed box is cleared.
        m_sparseCheckBox.setSelected( cube.getSparse() );
        m_useGlobalIndexCheckBox.setEnabled( !m_sparseCheckBox.isSelected() );

        // This reads the box after it is set from the cube above.
        if ( m_sparseCheckBox.getModel().isSelected() )
            m_dataTypeUI.setEnabled( enableFields );
        // Order buttons follow enableFields alone, whether or not the cube is compressed.
        m_dimensionOrderAndSparsityPanel.setOrderButtons( enableFields );

        // Edit mode shows the cube's stored type; size and scale are applied only when a size
        // exists, so a type without size keeps whatever the fields held.
        if ( isEdit() )
        {
            String defaultDataType = cube.getDefaultDataType();
            String dataTypeSize = cube.getDataTypeSize();
            String dataTypeScale = cube.getDataTypeScale();

            m_dataTypeUI.setDataType( defaultDataType );

            if ( dataTypeSize != null )
            {
                m_dataTypeUI.setDataTypeSize( dataTypeSize );
                m_dataTypeUI.setDataTypeScale( dataTypeScale );
            }
        }
        //Initialize the "Use Global Composite Index" check box.
        if ( isEdit() )
        {
            // Cleared first, then set only when the cube's flag is true, so a panel reused for
            // another cube shows no stale selection.
            m_useGlobalIndexCheckBox.getModel().setSelected( false );
            Boolean useGlobalCompositeIndex = Boolean.valueOf( cube.getUseGlobalIndex() );
            if ( useGlobalCompositeIndex.booleanValue() )
                m_useGlobalIndexCheckBox.getModel().setSelected( true );
        }
    }


    /**
     * Passes changed dimensions on to the dimension order and sparsity grid.
     * 
     * @param presumdos The presummarizationDOs that have changed.
     */
    public void stateChanged( java.util.List<UDimensionPreSummarizationDO> presumdos )
    {
        m_dimensionOrderAndSparsityPanel.stateChanged( presumdos );
    }


    /**
     * Reads the widget, not the cube; populateDataObject copies this value into the cube's sparse
     * flag.
     */
    boolean isCompressed()
    {
        return m_sparseCheckBox.isSelected();
    }

    /**
     * Because no ActionEvent fires, the global index box and data type enabling stay as they were,
     * unlike a user click.
     */
    void setCompressed( boolean flag )
    {
        m_sparseCheckBox.setSelected( flag );
    }

    /**
     * Returns the combo value as is, which may be null or empty; only populateDataObject replaces
     * those with NUMBER.
     */
    public String getDefaultDataType()
    {
        return m_dataTypeUI.getDataType();
    }


    /**
     * Reads the cube, not the widgets, so it checks the values last written to the cube. Keyed
     * rules stop the later checks; the global index checks gather their messages together. Returns
     * null when no rule fails.
     */
    public ValidationError validateFields( DataObject dataObject )
    {
        UCubeDO cube = (UCubeDO)dataObject;

        // errorKey names a resource for the single-rule errors, while errorMsg collects ready
        // text; an empty errorMsg means no text error so far.
        String errorKey = null;
        String errorMsg = "";
        JComponent errorComp = null;
        boolean foundSparseDim = false;

        //Check if there is at least one sparse dimension.
        for ( UDimensionPreSummarizationDO presumDO : cube.getDimensionDOs() )
            if ( presumDO.getSparse() )
            {
                foundSparseDim = true;
                break;
            }

        // A compressed cube with no sparse dimension fails here; an uncompressed cube skips this
        // rule.
        if ( cube.getSparse() )
        {
            if ( !foundSparseDim )
            {
                // At least one dimension is required to be sparse.
                errorKey = "PROPERTY_VIEWER.UCUBE.ONE.DIM.MUST.BE.SPARSE";
                errorComp = m_dimensionOrderAndSparsityPanel;
            }
        }
        // Walks the ordered dimensions and fails at the first dense one after any sparse one.
        // Example: dense, sparse, dense fails at the third; dense, dense, sparse passes.
        if ( errorKey == null )
        {
            // Check for dense dimensions coming after sparse dimensions
            UDimensionPreSummarizationDO[] dimensionDOs = cube.getOrderedDimensions();
            boolean prevSparse = false;
            for ( UDimensionPreSummarizationDO dim : dimensionDOs )
            {
                if ( dim.getSparse() == true )
                    prevSparse = true;
                if ( dim.getSparse() == false && prevSparse == true )
                {
                    errorKey = "PROPERTY_VIEWER.UCUBE.DENSE.DIM.CANNOT.FOLLOW.SPARSE";
                    errorComp = m_dimensionOrderAndSparsityPanel;
                    break;
                }
            }
        }

        // If the global index property of the cube is set, make sure the cube is partitioned
        // on a dense dimension, has at least two dimensions, has a sparse dimension
        // and is not compressed.
        if ( errorKey == null )
        {
            // Runs only when the global index flag is set; each unmet condition adds its own line,
            // so a cube that is not partitioned and has one dimension gets two lines in one error.
            java.util.List dims = cube.getDimensionDOs();
            UDimensionDO partDim = cube.getPartitionDimension();
            if ( cube.getUseGlobalIndex() )
            {
                boolean isPartitioned = cube.isPartitioned();
                boolean hasNTwoDims = dims.size() >= 2;
                boolean foundPartDim = false;
                boolean isSparse = cube.getSparse();

                // The partition dimension must match a dense dimension of this cube by name; a
                // null partition dimension never matches, which counts as not partitioned.
                for ( UDimensionPreSummarizationDO dim : (java.util.List<UDimensionPreSummarizationDO>)dims )
                    if ( !dim.getSparse() && partDim != null && partDim.getName().equals( dim.getName() ) )
                    {
                        foundPartDim = true;
                        break;
                    }
                // Set before any message is added; if no condition fails, errorMsg stays empty and
                // no error is built from this block.
                errorComp = m_useGlobalIndexCheckBox;
                if ( !isPartitioned || !foundPartDim )
                    errorMsg = ResourceUtils.getString( "PROPERTY_VIEWER.UCUBE.COMPOSITEINDEX.NOT.PARTITIONED" ) + "\n";
                if ( !hasNTwoDims )
                    errorMsg += ResourceUtils.getString( "PROPERTY_VIEWER.UCUBE.COMPOSITEINDEX.HAS2DIMS" ) + "\n";
                // Reuses the sparse-dimension result from the first loop instead of scanning the
                // dimensions again.
                if ( !foundSparseDim )
                    errorMsg += ResourceUtils.getString( "PROPERTY_VIEWER.UCUBE.ONE.DIM.MUST.BE.COMPOSITEINDEX" )
                        + "\n";
                if ( isSparse )
                    errorMsg += ResourceUtils.getString( "PROPERTY_VIEWER.UCUBE.COMPOSITEINDEX.NOT.COMPRESSED" )
                        + "\n";
            }
        }


        // UCube is compressed, but has one or more measures which have not been defined to be compressible.
        // Only checked in edit mode, when the source cube was not compressed.
        if ( errorKey == null && errorMsg.length() == 0 )
            if ( isEdit() && cube.getSparse() == true && cube.isSourceCubeSparse() == false )
            {
                java.util.List<String> uMsrs_NotCompr = cube.getMeasuresNotCompressible();
                StringBuffer tMsrsSB = new StringBuffer( 100 );
                int sizeN = 0;
                // Joins measure names with ", " and no leading separator; for measures A and B the
                // argument passed to the message is "A, B".
                for ( String strLS : uMsrs_NotCompr )
                {
                    if ( sizeN == 0 )
                        tMsrsSB.append( strLS );
                    else
                        tMsrsSB.append( ", " + strLS );
                    sizeN++;
                }
                // With no non-compressible measures sizeN stays 0 and no message is set.
                if ( sizeN > 0 )
                {
                    String errStr = ResourceUtils.getString( "PROPERTY_VIEWER.UCUBE.NOCOMPRESS_AGGMEASURE_ERRMSG",
                            tMsrsSB.toString() );
                    errorMsg = errStr;
                    errorComp = this;
                }
            }

        ValidationError error = null;
        // An empty message becomes null, so an error is built only when a key or real text exists.
        if ( errorMsg.length() == 0 )
            errorMsg = null;
        if ( errorKey != null || errorMsg != null )
            error = new ValidationError( errorKey, errorMsg, this, errorComp, null );
        return error;
    }


    /**
     * First has the viewer refresh the cube's dimension list, which requires the viewer to be a
     * UCubePropertyViewer; then writes the compression, global index and data type fields, and
     * finally lets the grid write its own part.
     */
    public void populateDataObject( DataObject dataObject )
    {
        ( (UCubePropertyViewer)getViewer() ).updateCubeDODimensionList();

        UCubeDO cube = (UCubeDO)dataObject;
        cube.setSparse( isCompressed() );
        cube.setUseGlobalIndex( m_useGlobalIndexCheckBox.isSelected() );

        String defaultDT = m_dataTypeUI.getDataType();

        // The null check comes first so the length() call below cannot fail; a null or empty type
        // both become NUMBER.
        if ( defaultDT == null )
            defaultDT = DataType.NUMBER.getName();
        if ( defaultDT.length() == 0 )
            defaultDT = DataType.NUMBER.getName();

        cube.setDefaultDataType( defaultDT );
        cube.setDataTypeSize( m_dataTypeUI.getDataTypeSize() );
        cube.setDataTypeScale( m_dataTypeUI.getDataTypeScale() );

        //populate the dimension order and sparsity panel.
        m_dimensionOrderAndSparsityPanel.populateDataObject( dataObject );

    }



    public void populateSparsity( UCubeDO cube )
    {
    }



    public void enableFields()
    {
        if ( isCreate() )
            ;
    }


    public void registerFieldListeners()
    {
    }




    /**
     * Runs on a click of the Compressed box and in create-mode init. Selected: global index box
     * disabled and cleared, data type enabled. Cleared: global index box enabled, data type
     * disabled.
     */
    private void setCompressionUI()
    {

        boolean buttonState = m_sparseCheckBox.isSelected();
        m_useGlobalIndexCheckBox.setEnabled( !buttonState );

        compressionUIEnable( buttonState );

        if ( buttonState )
        {
            m_useGlobalIndexCheckBox.getModel().setSelected( false );
            // Each value-based dimension in the grid gets its value presummarization selected;
            // other dimensions are untouched, and clearing compression later does not undo this.
            for ( int i = 0; i < m_dimensionOrderAndSparsityPanel.m_tableModel.getRowCount(); ++i )
            {
                UDimensionPreSummarizationDO dim = m_dimensionOrderAndSparsityPanel.getDimensionDOForRow( i );
                if ( dim.isValueBased() )
                    dim.getValuePreSumDO().setSelected( true );
            }
        }
    }



    /**
     * Removes DATETIME once here, while the binary and interval types are handled on each
     * initialiseFieldsFast call.
     */
    private void jbInit()
    {
        m_dataTypeUI = new UDataTypeUI( this );
        m_dataTypeUI.removeDataTypel( "DATETIME" );

        //The "Use Global Composite Index" Check Box.

        String tempStr = ResourceUtils.getString( "MODELER.CUBE.USE.GLOBAL.COMPOSITE" );
        // The label text comes with its mnemonic marker removed, and the displayed index and key
        // code come from the same resource string.
        m_useGlobalIndexCheckBox = new JCheckBox( StringUtils.stripMnemonic( tempStr ) );
        int mnemIndex = StringUtils.getMnemonicIndex( tempStr );
        m_useGlobalIndexCheckBox.setDisplayedMnemonicIndex( mnemIndex );
        m_useGlobalIndexCheckBox.setMnemonic( StringUtils.getMnemonicKeyCode( tempStr ) );

        m_storageAdvisorButton = MiscUtils.NewJButton( "MODELER.CUBE.STORAGE.ADVISOR2" );

        //The Compressed check box.
        tempStr = ResourceUtils.getString( "MODELER.CUBE.SPARSITYADVISE.CHECK_BOX.SPARSITY.LABEL" );
        m_sparseCheckBox = new JCheckBox( StringUtils.stripMnemonic( tempStr ) );
        mnemIndex = StringUtils.getMnemonicIndex( tempStr );
        m_sparseCheckBox.setDisplayedMnemonicIndex( mnemIndex );
        m_sparseCheckBox.setMnemonic( StringUtils.getMnemonicKeyCode( tempStr ) );

        // A click first applies setCompressionUI, then resets the type to NUMBER when compression
        // was turned off, then reports the change to the dialog.
        m_sparseCheckBox.addActionListener( new ActionListener()
        {

            public void actionPerformed( ActionEvent evt )
            {
                UPhysicalPropCubePanel.this.setCompressionUI();
                if ( !UPhysicalPropCubePanel.this.m_sparseCheckBox.isSelected() )
                    m_dataTypeUI.setDataType( DataType.NUMBER.getName() );
                fieldValueChanged();
            }
        } );
        // A click only reports a change; validateFields checks this flag against partitioning and
        // compression.
        m_useGlobalIndexCheckBox.addActionListener( new ActionListener()
        {

            public void actionPerformed( ActionEvent evt )
            {
                fieldValueChanged();
            }
        } );

        // The main panel stacks, top to bottom: description, compression panel, sparsity label,
        // grid. One constraints object is reused, so each add resets the fields it needs.
        setLayout( new GridBagLayout() );
        GridBagConstraints gbc = new GridBagConstraints();

        //Top Panel.
        new JLabel( ResourceUtils.getString( "MODELER.CUBE.TOP.LABEL" ) );
        JPanel pane = new JPanel();
        pane.setLayout( new FlowLayout( FlowLayout.LEFT ) );
        String tStr = ResourceUtils.getString( "MODELER.CUBE.TOP.DESC" );
        MultiLineTextArea mTA = new MultiLineTextArea( tStr, 3, 60 );
        pane.add( mTA );

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = UGeneralPanel.getLabelInsets();
        gbc.insets = new Insets( 5, 10, 0, 2 );
        this.add( pane, gbc );

        //Dimension sparsity and order panel.
        tempStr = ResourceUtils.getString( "MODELER.CUBE.SPARSITY.LABEL" );
        JLabel dimOderSparitylabel = new JLabel( StringUtils.stripMnemonic( tempStr ) );
        mnemIndex = StringUtils.getMnemonicIndex( tempStr );
        dimOderSparitylabel.setDisplayedMnemonicIndex( mnemIndex );
        dimOderSparitylabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( tempStr ) );

        // Order, dimension and sparse columns, plus a fourth column with an empty heading.
        final String[] gridColumns =
            { ResourceUtils.getString( "MODELER.CUBE.GRID.COLUMN.ORDER.LABEL" ),
                    ResourceUtils.getString( "MODELER.CUBE.GRID.COLUMN.DIMENSION.LABEL" ),
                    ResourceUtils.getString( "MODELER.CUBE.GRID.COLUMN.SPARSE.LABEL" ), "" };

        final Image image = MiscUtils.getImage( "dimension.gif" );
        m_dimensionOrderAndSparsityPanel = new UDimensionOrderSparsityGridPanel( this, gridColumns, image );
        m_dimensionOrderAndSparsityPanel.setMinimumSize( new Dimension( 200, 200 ) );
        // gridy goes from 0 to 3 here, then 4 for the compression panel, 5 for the label and 6 for
        // the grid; only the order of rows matters in GridBagLayout.
        gbc.gridy += 3;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = (Insets)UGeneralPanel.getLabelInsets().clone();
        gbc.insets.left = 10;
        // Ties the label's mnemonic to the grid, so the key moves focus there.
        dimOderSparitylabel.setLabelFor( m_dimensionOrderAndSparsityPanel );

        //Placing the compression Panel at the appropriate layout.
        JPanel compressionPanel = new JPanel();
        compressionPanel.setLayout( new GridBagLayout() );
        final String compressionLabelKey = "MODELER.CUBE.COMPRESSION.LABEL";
        MiscUtils.NewJLabel( compressionLabelKey );
        new JLabel( StringUtils.stripMnemonic( compressionLabelKey ) );

        // add compression panel below top label
        gbc.gridx = 0;
        gbc.weighty = 0;
        gbc.gridwidth = 2;
        gbc.insets = UGeneralPanel.getPanelInsets();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy++;
        this.add( compressionPanel, gbc );

        // add sparsity label below compression panel
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.insets = (Insets)UGeneralPanel.getLabelInsets().clone();
        gbc.insets.left = 10;
        gbc.insets.bottom = 0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        this.add( dimOderSparitylabel, gbc );

        // add dimension order and sparsity grid below sparsity label
        gbc.gridy++;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridwidth = 2;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = (Insets)UGeneralPanel.getLabelInsets().clone();
        gbc.insets.left = 10;
        this.add( m_dimensionOrderAndSparsityPanel, gbc );

        // now add fields to compression panel
        gbc.gridx = 0;
        gbc.weighty = 0;
        gbc.gridwidth = 2;
        gbc.insets = UGeneralPanel.getLabelInsets();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        compressionPanel.add( MiscUtils.NewJLabel( "MODELER.CUBE.STORAGE.ADVISOR.DESC2" ), gbc );
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridy++;
        compressionPanel.add( m_storageAdvisorButton, gbc );
        gbc.gridy++;
        gbc.gridwidth = 2;
        gbc.insets = UGeneralPanel.getLabelInsets();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        compressionPanel.add( m_sparseCheckBox, gbc );

        //data type label and combo box
        gbc.gridy++;
        // Each data type row puts its label in column 0 with label weight and its field in column
        // 1 with field weight; gridx is reset to 0 for the next row.
        gbc.gridwidth = 1;
        gbc.insets = UGeneralPanel.getLabelInsets();
        gbc.weightx = UGeneralPanel.getLabelWeightX();
        compressionPanel.add( m_dataTypeUI.getDataTypeLabel(), gbc );

        gbc.gridx = 1;
        gbc.insets = UGeneralPanel.getTextFieldInsets();
        gbc.weightx = UGeneralPanel.getTextFieldWeightX();
        compressionPanel.add( m_dataTypeUI.getDataTypeComboBox(), gbc );

        gbc.gridx = 0;
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.insets = UGeneralPanel.getLabelInsets();
        gbc.weightx = UGeneralPanel.getLabelWeightX();
        compressionPanel.add( m_dataTypeUI.getDataTypeSizeLabel(), gbc );

        gbc.gridx = 1;
        gbc.insets = UGeneralPanel.getTextFieldInsets();
        gbc.weightx = UGeneralPanel.getTextFieldWeightX();
        compressionPanel.add( m_dataTypeUI.getDataTypeSizeTextField(), gbc );

        gbc.gridx = 0;
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.insets = UGeneralPanel.getLabelInsets();
        gbc.weightx = UGeneralPanel.getLabelWeightX();
        compressionPanel.add( m_dataTypeUI.getDataTypeScaleLabel(), gbc );

        gbc.gridx = 1;
        gbc.insets = UGeneralPanel.getTextFieldInsets();
        gbc.weightx = UGeneralPanel.getTextFieldWeightX();
        compressionPanel.add( m_dataTypeUI.getDataTypeScaleTextField(), gbc );


        //Placing the "Use Global Composite Index" Check Box.
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.insets = UGeneralPanel.getLabelInsets();
        gbc.anchor = GridBagConstraints.WEST;
        compressionPanel.add( m_useGlobalIndexCheckBox, gbc );

        // Data type fields start disabled until initialiseFieldsFast or a Compressed click enables
        // them.
        compressionUIEnable( false );

        // In edit mode with unsaved changes only a message is shown; otherwise an advisor is built
        // on the viewer's current cube and run.
        m_storageAdvisorButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                // Pending edits must be saved before running the storage advisor.
                if ( isEdit() && getViewer().isDirty() )
                {
                    String tStr = ResourceUtils.getString( "CUBE_ADVISOR_STORAGE_SAVE_PENDING_MSG" );
                    String tStr2 = ResourceUtils.getString( "CUBE_ADVISOR_DIALOG_STORAGE_TITLE" );
                    MiscUtils.showMessage( tStr, tStr2 );
                }
                else
                {
                    UCubeAdvisor cubeAdvisor = new UCubeAdvisor( (UCubeDO)getViewer().getDataObject() );
                    cubeAdvisor.doStorageAdvisor();
                }

            }
        } );


    }


    /**
     * Toggles only the data type fields; the global index box is enabled or disabled by the
     * caller.
     */
    private void compressionUIEnable( boolean flag )
    {
        m_dataTypeUI.setEnabled( flag );
    }


}
