package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectAdapter;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.sdo.sdox.SdoxRuntimeException;
import oracle.sysman.sdo.sdox.SdoxUtil;
import oracle.sysman.vbo.vbos.VbosSdoRectangle;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtos.VtosTableColumnDataDescriptor;
import oracle.sysman.vtx.VtxConstraintContainer;

/**
 * A class that represents the Select Geometry section of the SelectDlg dialog.
 **/
public class SdoaSelectGeometryContainer extends LWContainer implements ItemListener, TextListener, PropertyChangeListener
{
    private LWChoice m_attributeChoice;
    private LWChoice m_valueChoice;
    private ArrayTwoDDataSource m_ds;
    private SdoaDisplay m_display;
    private SdoaGeometryChangedListener m_listener;
    private Hashtable m_columns;
    private LWComponent m_valueComponent;
    private CardLayout m_valueLayout;
    private LWCheckbox m_gselect;
    private LWCheckbox m_freesql;

    // Layer section
    private LWButton m_addLayerButton;
    private LWChoice m_layerChoice = null;
    private SdoaLayerInfo m_layerInfo = null;
    private String m_selectedAlias = null;
    private SpreadTable m_columnTable = null;
    private LWComponent m_layerSection = null;
    private VtxConstraintContainer m_constraintContainer = null;
    private LWTextArea m_freeFormTextArea = null;
    private String m_graphicAttribute = "";
    private String m_freeSQLAttribute = "";
    private boolean m_bGraphicMode = true;
    private int m_transformSrid = -1;
    
    // Select Geometry
    private LWComponent m_selector = null;
    private CardLayout m_selectorLayout = null;
    private VtosTableColumnDataDescriptor m_tableColumnDataDescriptor = null;

    private static final String TEXT_PAGE = "text";
    private static final String NUMBERIC_PAGE = "numeric";

    private static final String GSEL_LABEL    = SdoaMessage.getMessage("0122");
    private static final String FREESQL_LABEL = SdoaMessage.getMessage("0123");

    private static final int COLHDR_COL = 0;
    private static final int DATATYPE_COL = 1;




    /**
     * Creates the container and adds its main component.
     *
     * @param display a SdoaDisplay to connect the select criteria with
     * @param listener the listener to notify when criteria change
     */
    public SdoaSelectGeometryContainer(SdoaDisplay display, SdoaGeometryChangedListener listener)
    {
        super();

        m_display = display;
        m_listener = listener;
        add(getMainComponent());
    }


    /**
     * Specifies whether it is valid to enable the OK push button of the parent dialog.
     *
     * @return true if the parent OK button can be enabled; false otherwise
     */
    public boolean canEnableOK()
    {
        // An empty select condition is not accepted.

        return getWhereCondition().length() != 0;
    }


    /**
     * enables/disables the WHERE clause selection area
     * 
     * @param enabled the enabled setting
     */
    private void enableWHEREclauseInput(boolean enabled)
    {
        SdoxUtil.recursiveSetEnabled(m_selector, enabled);
    }


    /**
     * Gets the Add Layer button.
     *
     * @return the Add Layer button
     */
    public LWButton getAddLayerButton()
    {
        return m_addLayerButton;
    }


    /**
     * Gets the bounding rectangle for the current selection.
     *
     * @return the bounding rectangle for the current selection
     */
    public VbosSdoRectangle getBoundingRectangle()
    {
        return getBoundingRectangle(getSelectedLayerInfo());
    }


    /**
     * gets the bounding rectangle for the specified layer & current where clause
     * 
     * @param layerInfo the layer to compute the rectangle for
     * 
     * @return the bounding rectangle
     */
    private VbosSdoRectangle getBoundingRectangle(SdoaLayerInfo layerInfo)
    {
        VbosSdoRectangle rect = layerInfo.getBoundingRectangle(getWhereCondition());
        // A null rectangle for the condition is turned into an exception rather than returned.
        if (rect == null)
        {
            throw new SdoxRuntimeException(SdoaMessage.getMessage("2010"));
        }

        return rect;
    }


    /**
     * gets the SpreadTable control.
     * 
     * @return SpreadTable
     */
    private SpreadTable getColumnTable()
    {
        SpreadTable table = new SpreadTable();
        VtoPropertyPage.setGenericSpreadTableProperties(table);

        Grid grid = table.getGrid();
        grid.setDrawFocusCellHighlite(true);
        grid.setPreferredColumnsOnScreen(2);
        grid.setPreferredRowsOnScreen(2);
        grid.setGridSelection(new SingleRowSelection());
        // Doubles the default width so the column name and data type columns are wider than the
        // generic setting.
        table.setDefaultColumnWidth(2 * table.getDefaultColumnWidth());

        return table;
    }


    /**
     * gets the free sql form of the select
     * 
     * @return EwtComponent
     */
    private EwtComponent getFreeSQLMode()
    {
        EwtComponent freeSQLMode = new EwtComponent();
        freeSQLMode.setLayout(new BorderLayout(5,5));

        // Assigned before updateColumnTable, which fills the table only when it is non-null.
        m_columnTable = getColumnTable();
        updateColumnTable();

        TableScrollBox columnSBox = new TableScrollBox((Component) m_columnTable,
                                                       0, 
                                                       0);
        freeSQLMode.add(columnSBox, BorderLayout.NORTH);
        freeSQLMode.add(new LWLabel(SdoaMessage.getMessage("0127")), BorderLayout.CENTER);

        ScrollBox textAreaSBox = new ScrollBox();
        m_freeFormTextArea = new LWTextArea();
        m_freeFormTextArea.setRows(3);
        m_freeFormTextArea.addTextListener(this);
        // Lets a Tab key press move focus out of the multi-line area.
        m_freeFormTextArea.addKeyListener(new TabKeyAdapter(this));
        textAreaSBox.setContent(m_freeFormTextArea);
        freeSQLMode.add(textAreaSBox, BorderLayout.SOUTH);

        return freeSQLMode;
    }


    /**
     * gets the graphic mode for the select
     * 
     * @return VtxConstraintContainer
     */
    private VtxConstraintContainer getGraphicMode()
    {
        VtosTableColumnDataDescriptor dataDescriptor = getTableColumnDataDescriptor();
        
        // The same descriptor serves as both the column data provider and the constraint component
        // factory, as in updateConstraintContainer.
        VtxConstraintContainer container = new VtxConstraintContainer(dataDescriptor,
                                                              dataDescriptor);
        container.addPropertyChangeListener(this);
        return container;
    }


    /**
     * gets the component which should receive the initial focus
     * 
     * @return LWComponent
     */
    public LWComponent getInitialFocusComponent()
    {
        return m_layerChoice;
    }


    /**
     * returns the layer section control
     * 
     * @return LWComponent
     */
    private LWComponent getLayerSection()
    {
        LWComponent layerSection = new LWComponent();
        layerSection.setLayout(new BorderLayout(5, 0));

        MultiLineLabel message = new MultiLineLabel(WordWrapper.getTextWrapper(), SdoaMessage.getMessage("0117"));
        layerSection.add(message, BorderLayout.NORTH);

        Container layerChoiceSection = new EwtContainer();
        LWLabel label = new LWLabel(SdoaMessage.getMessage("0126"));
        layerChoiceSection.add(label);
        // Runs before the select container exists, so the first updateWHEREClauseSelector call
        // finds the constraint container, text area and column table still null. Their update
        // methods skip that case, and m_layerInfo is already set when getFreeSQLMode builds the
        // column table.
        updateLayerChoice(true);
        layerChoiceSection.add(m_layerChoice);
        m_layerChoice.addItemListener(this);
        label.setLabelFor(m_layerChoice);

        m_addLayerButton = new LWButton(SdoaMessage.getMessage("0118"));
        MnemonicUtils.processMnemonic(m_addLayerButton);
        m_addLayerButton.addActionListener(m_listener);

        Container rowControl = new EwtComponent();
        rowControl.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        rowControl.add(layerChoiceSection);
        rowControl.add(m_addLayerButton);
        layerSection.add(rowControl, BorderLayout.SOUTH);

        return layerSection;
    }


    /**
     * gets the primary layout container
     * 
     * @return LWComponent
     */
    private LWComponent getMainComponent()
    {
        LWComponent mc = new LWComponent();
        mc.setLayout(new BorderLayout(5, 10));

        // The layer section must be built before the select container, because getGraphicMode
        // reads the layer selected in m_layerChoice, which getLayerSection creates and fills.
        m_layerSection = getLayerSection();
        mc.add(m_layerSection, BorderLayout.NORTH);
        mc.add(getSelectContainer(), BorderLayout.CENTER);

        return mc;
    }


    /**
     * Returns the container holding the select mode controls.
     *
     * @return the container holding the select mode controls
     */
    private LWContainer getSelectContainer()
    {
        LWContainer selectContainer = new LWContainer();
        GridBagLayout gbLayout = new GridBagLayout();
        GridBagConstraints gbConstraints = new GridBagConstraints();
        // REMAINDER puts each added component on its own row, so the legend sits above the group
        // box.
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;


        selectContainer.setLayout(gbLayout);

        MultiLineLabel legend = new MultiLineLabel(WordWrapper.getTextWrapper(), SdoaMessage.getMessage("0119"));
        legend.setPreferredAspectRatio(24);
        gbLayout.setConstraints(legend, gbConstraints);
        selectContainer.add(legend);

        LWComponent whereClauseSelector = getWHEREClauseSelector();
        EwtContainer selectionModeButtons = getSelectionModeButtons();

        GroupBoxContainer groupBoxContainer = new GroupBoxContainer(selectionModeButtons, whereClauseSelector);
        AccessibleUtils.setLabeledBy(groupBoxContainer, legend);
        gbLayout.setConstraints(groupBoxContainer, gbConstraints);
        selectContainer.add(groupBoxContainer);

        return selectContainer;
    }


    /**
     * returns the currently selected layerinfo
     * 
     * @return SdoaLayerinfo
     */
    public SdoaLayerInfo getSelectedLayerInfo()
    {
        // Stays null until the layer choice has been created.
        SdoaLayerInfo layerInfo = null;

        if(m_layerChoice != null)
        {
            String alias = m_layerChoice.getSelectedItem();
            layerInfo = m_display.getLayerInfo(alias);
        }
        return layerInfo;
    }


    /**
     * gets the button control for setting the mode of use
     *   (graphic/free sql)
     * 
     * @return EwtContainer
     */
    private EwtContainer getSelectionModeButtons()
    {
        EwtContainer cntnr = new EwtContainer();
        LWCheckboxGroup group = new LWCheckboxGroup();

        m_gselect = new LWCheckbox(GSEL_LABEL, true, group);
        cntnr.add(m_gselect, BorderLayout.WEST);
        m_gselect.addItemListener(this);

        
        m_freesql = new LWCheckbox(FREESQL_LABEL, false, group);
        cntnr.add(m_freesql, BorderLayout.EAST);
        m_freesql.addItemListener(this);

        return cntnr;
    }


    /**
     * gets the table column information for the select
     * 
     * @return VtosTableColumnDataDescriptor
     */
    private VtosTableColumnDataDescriptor getTableColumnDataDescriptor()
    {
        SdoaLayerInfo layerInfo = getSelectedLayerInfo();
        String tableOwner = layerInfo.getSchema();
        String tableName = layerInfo.getTable();

        // Builds an owner-qualified name. Schema S and table T give "S.T". It requires a selected
        // layer.
        String table = tableOwner + "." + tableName;
        return new VtosTableColumnDataDescriptor(layerInfo.getSession(), table);
    }


    /**
     * fetches the current layer's columns & column types
     * and places it in the two-d data source
     * 
     * @return ArrayTwoDDataSource
     */
    private ArrayTwoDDataSource getTableColumnsDataSource()
    {
        ArrayTwoDDataSource ds = null;

        String schema = m_layerInfo.getSchema();
        String table  = m_layerInfo.getTable();

        try
        {
            VdbStringResultSet rs = null;

            // The owner and table names are escaped literals. The result columns are in the order
            // name, type, matching COLHDR_COL 0 and DATATYPE_COL 1, and rows are sorted by column
            // name.
            rs = new VdbStringResultSet(
                      m_layerInfo.getSession().executeQuery(
                              "select column_name, data_type " +
                              "from all_tab_columns " +
                              "where owner = '" + escapeLiteral(schema) + "' " +
                              "and table_name = '" + escapeLiteral(table) + "'" +
                              " ORDER by column_name"));
            int rowCount = rs.getNumRows();

            // Two columns by rowCount rows. A table with no visible columns gives an empty source.
            ds = new ArrayTwoDDataSource(2, rowCount);
            for (int i = 0; i < rowCount; i++)
            {
                ds.setData(COLHDR_COL, i, rs.getItem(i,COLHDR_COL));
                ds.setData(DATATYPE_COL, i, rs.getItem(i,DATATYPE_COL));
            }
        }
        catch (Throwable e)
        {
            SdoxUtil.displayExceptionBox(e);
        }

        return ds;
    }


    /**
     * doubles single quotes so the value can be placed in a SQL string literal
     * 
     * @param value the value to escape, may be null
     * 
     * @return the escaped value
     */
    private static String escapeLiteral(String value)
    {
        // Doubling quotes keeps the value inside its literal: A'B becomes A''B. Null stays null.
        return value == null ? null : value.replace("'", "''");
    }



    /**
     * returns the one-d data source of the table column header data
     * 
     * @return ArrayOneDDataSource
     */
    private ArrayOneDDataSource getTableHeadersDS()
    {

        String columnLabel = SdoaMessage.getMessage("0120");
        String typeLabel = SdoaMessage.getMessage("0121");

        ArrayOneDDataSource ds = new ArrayOneDDataSource(2);
        ds.setData(0, columnLabel);
        ds.setData(1, typeLabel);

        return ds;
    }


    /**
     * gets the control for specifying Select Geometry
     *   dependent on the mode of use selected.
     * 
     * @return LWComponent
     */
    private LWComponent getWHEREClauseSelector()
    {
        m_selector = new LWComponent();

        m_selectorLayout = new CardLayout();
        m_selector.setLayout(m_selectorLayout);

        // Graphic selection mode
        m_constraintContainer = getGraphicMode();
        m_selector.add(m_constraintContainer, GSEL_LABEL);

        // Free SQL selection mode
        EwtComponent freeSQLMode = getFreeSQLMode();
        m_selector.add(freeSQLMode, FREESQL_LABEL);

        // Shows the graphic card, matching m_gselect starting checked and m_bGraphicMode starting
        // true.
        m_selectorLayout.first(m_selector);

        return m_selector;
    }


    /**
     * Returns the select condition of the current selection mode.
     *
     * @return the select condition of the current selection mode
     */
    public String getWhereCondition()
    {
        String condition = "";

        // Only the active mode counts. The text from the other mode is kept but ignored until the
        // user switches back.
        condition = m_bGraphicMode ? m_graphicAttribute : m_freeSQLAttribute;

        return condition;
    }



    /**
     * returns whether the selected layer is the current layer
     * 
     * @return boolean
     */
    public boolean isSelectedLayerCurrent()
    {
        // Compares String references, not contents.
        return m_display.getCurrentLayerAlias() == m_layerChoice.getSelectedItem();
    }


    /**
     * performs the correct actions when an item state changes
     * 
     * @param event
     */
    public void itemStateChanged(ItemEvent event)
    {
        try
        {
            if(event.getStateChange() == ItemEvent.SELECTED)
            {
                if(m_layerChoice == event.getSource())
                {
                    updateWHEREClauseSelector();
                }
                else
                {
                    // The selector holds exactly two cards, graphic and free SQL. next() toggles
                    // between them, and the checkbox group reports SELECTED only for the newly
                    // chosen box. Adding a third card would break this.
                    m_selectorLayout.next(m_selector);
                    // The mode flag comes from which checkbox fired, so getWhereCondition returns
                    // the text of the visible card.
                    m_bGraphicMode = m_gselect == event.getSource();

                    // Now let the listener know that the select criteria has been modified.
                    m_listener.attributeChanged();
                }
            }
        }
        catch (Throwable e)
        {
            SdoxUtil.displayExceptionBox(e);
        }
    }


    /**
     * performs the correct actions when there is a property change
     * 
     * @param event
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        try
        {
            // Every property change from the constraint container re-reads the full generated SQL
            // instead of tracking single edits.
            m_graphicAttribute = m_constraintContainer.getConstraintBuilderSQL();

            // Now let the listener know that the select criteria has been modified.
            m_listener.attributeChanged();
        }
        catch (Throwable e)
        {
            SdoxUtil.displayExceptionBox(e);
        }
    }


    /**
     * sets the srid to be used in transform on the current
     * and the selected layer.
     * 
     */
    public void setTransformSrid()
    {
        SdoaLayerInfo layerInfo = m_display.getCurrentLayer();
        SdoaLayerInfo addedLayerInfo = getSelectedLayerInfo();
        
        // Applies m_transformSrid to both layers. It stays -1 until setTransformSrid(int) is
        // called.
        layerInfo.setTransformSrid(m_transformSrid);
        addedLayerInfo.setTransformSrid(m_transformSrid);
    }
    
    /**
     * sets the transform srid and applies it to the layers
     * 
     * @param srid
     */
    public void setTransformSrid(int srid)
    {
        m_transformSrid = srid;
        
        setTransformSrid();
    }


    /**
     * performs the correct actions when there is a text listener event
     * 
     * @param event
     */
    public void textValueChanged(TextEvent event)
    {
        try
        {
            // The cached text is updated only for the free SQL area, but the listener is told
            // about any text event.
            if(event.getSource() == m_freeFormTextArea)
            {
                m_freeSQLAttribute = m_freeFormTextArea.getText();
            }

            // Now let the listener know that the select criteria has been modified.
            m_listener.attributeChanged();
        }
        catch (Throwable e)
        {
            SdoxUtil.displayExceptionBox(e);
        }
    }


    /**
     * updates the column table
     *
     */
    private void updateColumnTable()
    {
        if(m_columnTable != null)
        {
            m_ds = getTableColumnsDataSource();
            ArrayOneDDataSource headerDS = getTableHeadersDS();
            m_columnTable.setDataSources(m_ds, headerDS, null);
        }
    }


    /**
     * updates the constraint container based on table selected
     */
    private void updateConstraintContainer()
    {        
        if(m_constraintContainer != null)
        {
            // Update the constraintbuilder for the given table 
            ConstraintBuilder cb = m_constraintContainer.getConstraintBuilder();
            // Removes the selected constraint components built for the previous table before the
            // builder is pointed at the new one.
            cb.deleteSelectedComponents();

            VtosTableColumnDataDescriptor dd = getTableColumnDataDescriptor();
            cb.setDataDescriptorProvider(dd);
            cb.setConstraintCompFactory(dd);

            // Sets the same builder back, so the container picks up the new descriptor.
            m_constraintContainer.setConstraintBuilder(cb);
        }
    }


    /**
     * updates the free sql text area to blank
     */
    private void updateFreeSQLText()
    {            
        if(m_freeFormTextArea != null)
        {
            m_freeFormTextArea.selectAll();
            m_freeFormTextArea.clear();
        }
    }


    /**
     * updates the available layers, ensuring that the selected
     * layer is the active layer
     * 
     * @param initialize true to select the display's selected layer,
     *   false to select the last layer
     */
    public void updateLayerChoice(boolean initialize)
    {
        boolean validate = false;

        if(m_layerChoice == null)
        {
            m_layerChoice = new LWChoice();
        }
        else
        {
            // On a rebuild, the old items are dropped and the list is copied again from the
            // display's choice, so both lists keep the same order.
            validate = true;
            m_layerChoice.removeAll();
        }

        LWChoice curChoice = m_display.getLayerChoice();

        for( int i = 0; i < curChoice.getItemCount(); i++ )
        {
            m_layerChoice.add(curChoice.getItem(i));
        }

        if(validate)
        {
            // to get the new layer added
            m_layerChoice.invalidate();
            m_layerSection.validate();
        }

        if(initialize)
        {
            m_layerChoice.select(curChoice.getSelectedIndex());
        }
        else
        {
            // Selects the last item, where the display's choice holds the newly added layer.
            m_layerChoice.select( m_layerChoice.getItemCount() - 1 );
        }

        // Always refreshes the WHERE inputs for the new selection. It can throw when the layers
        // cannot be combined.
        updateWHEREClauseSelector();
    }


    /**
     * updates the cached layer info for the selected layer alias
     */
    private void updateSelectedLayerInfo()
    {
        if(m_layerChoice != null)
        {
            int index = m_layerChoice.getSelectedIndex();
            String layerAlias = m_layerChoice.getItem(index);

            // Compares references, not contents. A new layer info is looked up only when the
            // choice returns a different String object.
            if(layerAlias != m_selectedAlias)
            {
                m_selectedAlias = layerAlias;
                m_layerInfo = m_display.getLayerInfo(m_selectedAlias);
            }
        }
    }


    /**
     * update the select where clause fields, then check that
     * the selected layer can be combined with the current layer
     */
    private void updateWHEREClauseSelector()
    {
        // Enables the inputs first, so a selector disabled for an earlier layer pair comes back
        // when the new pair is acceptable.
        updateSelectedLayerInfo(); // fills m_layerInfo

        updateConstraintContainer();
        updateFreeSQLText();
        updateColumnTable();

        enableWHEREclauseInput(true);

        // disable input if the current and selected layers cannot be combined

        if(!validatedLayers())
        {
            // Disables before throwing, so the inputs stay off while the exception is shown. The
            // throw reaches callers of updateLayerChoice as well as itemStateChanged.
            enableWHEREclauseInput(false);
            throw new SdoxRuntimeException(SdoaMessage.getMessage("2013"));
        }
    }


    /**
     * performs validation between two layers ensuring that they have
     * equal srid's or equal dimensioninfo's. If the srid's are not equal,
     * then sets the transform srid in the various layerinfos.
     * 
     * @return boolean
     */
    private boolean validatedLayers()
    {
        SdoaLayerInfo layerInfo = m_display.getCurrentLayer();
        SdoaLayerInfo addedLayerInfo = getSelectedLayerInfo();

        boolean validated = true;

        int layerSrid = layerInfo.getSrid();
        int addedLayerSrid = addedLayerInfo.getSrid();

        int newtransformSrid = -1;

        // A layer paired with itself is always accepted, with no SRID check.
        if(!isSelectedLayerCurrent())
        {
            // An SRID of -1 on either layer means it cannot be transformed, so the pair is
            // accepted only when the dimension info matches.
            if((layerSrid == -1) || addedLayerSrid == -1)
            {
                // Now, there is a chance to compare their M-Components.
                // If they have the same dimensionInfo, they are acceptable pair
                if (!SdoaTransformation.isEqualDimInfo(layerInfo.getDimensionInfo(),
                                                       addedLayerInfo.getDimensionInfo()))
                {
                    // If they have different dimensionInfo, we will not allow them to make a layer pair.
                    validated = false;
                }
            }
            else if(layerSrid != addedLayerSrid)
            {
                // Selected layer's srid is different from current layer's srid. We need to transform!
                setTransformSrid(layerSrid);
            }
        }

        return validated;
    }



    /**
     * This is a key listener used to allow tabbing out of the
     * freeform text area
     */
    static class TabKeyAdapter extends KeyAdapter
    {
        private final SdoaSelectGeometryContainer container;

        TabKeyAdapter(SdoaSelectGeometryContainer container)
        {
            this.container = container;
        }

        public void keyPressed(KeyEvent keyEvent)
        {
            char c = keyEvent.getKeyChar();

            if(c == '\t')
            {
                // Focus moves to the next component, so keyboard users can leave the text area.
                container.m_freeFormTextArea.transferFocus();
            }
        }
    }


    /**
     * RowSelectionHandler - private class
     */
    private class RowSelectionHandler extends TableRowSelectAdapter
    {
        /**
         * constructor
         */
        RowSelectionHandler()
        {
            super();
        }


        /**
         * set the row selected value in the sqlfree form
         *   text area
         * 
         * @param event
         */
        public void rowSelected(TableEvent event)
        {
            // Appends at the end of the text, not at the caret. Anything other than exactly one
            // selected row appends an empty string.
            int[] selectedRows = m_columnTable.getGrid().getGridSelection().getSelectedRows();
            String column = "";

            if(selectedRows != null && selectedRows.length == 1)
            {
                // Column 0 of m_ds holds the column name.
                column = (String)m_ds.getData(0, selectedRows[0]);
            }

            m_freeFormTextArea.append(column);
            // The attribute is synced by hand here, not left to the text listener.
            m_freeSQLAttribute = m_freeFormTextArea.getText();

            m_listener.attributeChanged();
            m_freeFormTextArea.requestFocus();
        }
    }
}
