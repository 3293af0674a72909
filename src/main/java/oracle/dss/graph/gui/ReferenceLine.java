/*
 * Builds a Swing panel whose five-column, three-row table edits the three reference lines of one
 * graph axis, picked by the component ID: whether each line is shown, its color, its thickness,
 * its label and the value where it crosses. initAll reads the current settings from the axis's
 * UIReferenceLine into m_data, or from GraphDefaultValues when the ID matches no axis, then builds
 * a ReferenceJTable and gives each column its own editor and renderer. Editors set the shared
 * _flag only when the user really changes something. ReferenceJTable.tableChanged turns that flag
 * into per-row changed arrays, and apply later writes back just the flagged cells. Tab, Ctrl+Tab,
 * Space, F2, Enter and the label mnemonic are routed through _processTabKey, moveLeft, moveRight
 * and key bindings, while m_focusOut, m_rowToSelect and m_colToSelect decide which cell is
 * selected when focus comes back to the table.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.text.Document;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UIReferenceLine;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.LimitedTextDocument;

public class ReferenceLine extends JPanel
{
    /**
     * The graph and axis ID must be stored before initAll, which reads both; an ID other than
     * X1AXIS, Y1AXIS or Y2AXIS fills the table from defaults and makes apply do nothing.
     */
    public ReferenceLine(Graph graph, int componentID)
    {
        m_graph = graph;
        m_componentID = componentID;
        initAll();
    }

    /**
     * Refreshes the bundle and the number format used later for error messages, value formatting
     * and apply's parsing; the table's column names and already formatted cells are not rebuilt
     * here, only by initAll through setGraph. A null locale falls back to the default locale.
     */
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        updateResourceBundle(locale);
        if (locale != null)
            m_numberFormat = NumberFormat.getInstance(locale);
        else
            m_numberFormat = NumberFormat.getInstance();
        // Grouping is turned off so a value such as 1234.5 is written without a grouping
        // separator, the same way initAll formats it.
        m_numberFormat.setGroupingUsed(false);
    }

    public JTable getTable()
    {
        return m_table;
    }

    /**
     * Builds the whole panel, and the order matters. The number format and bundle must exist
     * before _initialize formats values and reads names. _initialize must fill m_data and m_names
     * before the table is built. The column setups come after the table because they measure its
     * font.
     */
    private void initAll()
    {
        // Clearing first keeps a rebuild from adding a second label and scroll pane under the old
        // ones.
        removeAll();
        if (m_graph.getLocale() != null)
            m_numberFormat = NumberFormat.getInstance(m_graph.getLocale());
        else
            m_numberFormat = NumberFormat.getInstance();
        m_numberFormat.setGroupingUsed(false);
        updateResourceBundle(m_graph.getLocale());
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The bundle text carries a mnemonic marker; the stripped text is shown, and the extracted
        // key code serves both as the label's mnemonic and as the Alt key binding that jumps into
        // the table.
        String s = rBundle.getString("ReferenceLinePanelLabel");
        JLabel referenceLine = new JLabel(StringUtils.stripMnemonic(s));
        referenceLine.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(s));
        tableMnemonicKey = StringUtils.getMnemonicKeyCode(s);
        referenceLine.setAlignmentX(0.0F);
        add(referenceLine);
        add(Box.createVerticalStrut(3));
        _initialize();
        m_table = new ReferenceJTable(m_data, m_names);
        referenceLine.setLabelFor(m_table);
        m_table.setAlignmentX(0.0F);
        m_table.setRowHeight(24);
        m_table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        m_table.setCellSelectionEnabled(true);
        // Selecting cell (0,0) on both axes gives the anchor indices read by the F2 action and the
        // Tab handling a valid starting cell.
        m_table.getSelectionModel().setSelectionInterval(0, 0);
        m_table.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
        // F2 starts editing the anchor cell and moves focus into its editor; when editCellAt
        // yields no editor component, the table keeps the focus instead.
        editAction = new ActionListener() {

            public void actionPerformed(ActionEvent actionevent)
            {
                int i = m_table.getSelectionModel().getAnchorSelectionIndex();
                int k = m_table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
                m_table.editCellAt(i, k);
                Component component = m_table.getEditorComponent();
                if (component != null)
                    component.requestFocus();
                else
                    m_table.requestFocus();
            }

        };
        // Registered for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so F2 also works while focus sits in
        // a cell editor inside the table.
        m_table.registerKeyboardAction(editAction, KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        Object enterKey = new Object();
        // Enter moves focus to the root pane's default button and then dispatches a synthetic
        // Enter press to the table's parent; with no default button the key does nothing here.
        // Binding it in the table's ancestor input map takes the place of the table's own Enter
        // binding in that map.
        AbstractAction enterAction = new AbstractAction() {

            public void actionPerformed(ActionEvent actionevent)
            {
                if (getRootPane().getDefaultButton() != null)
                {
                    getRootPane().getDefaultButton().requestFocus();
                    m_table.getParent().dispatchEvent(new KeyEvent(m_table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
                }
            }

        };
        m_table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), enterKey);
        m_table.getActionMap().put(enterKey, enterAction);
        Object mnemonicKey = new Object();
        // Alt plus the label's mnemonic cancels any edit in progress, puts focus on the table and
        // selects cell (0,0).
        AbstractAction mnemonicAction = new AbstractAction() {

            public void actionPerformed(ActionEvent actionevent)
            {
                // When focus is elsewhere, such as inside a cell editor, the editing cell comes
                // from getEditingRow and getEditingColumn, which are -1 when nothing is edited.
                // Otherwise the selected cell's editor is cancelled, and the bounds check guards
                // against an empty selection.
                if (!m_table.hasFocus())
                {
                    int i = m_table.getEditingRow();
                    int i1 = m_table.getEditingColumn();
                    if (i >= 0 && i1 >= 0)
                        m_table.getCellEditor(i, i1).cancelCellEditing();
                    m_table.requestFocus();
                } else
                {
                    int j = m_table.getSelectedColumn();
                    int j1 = m_table.getSelectedRow();
                    if (j >= 0 && j < m_table.getColumnCount() && j1 >= 0 && j1 < m_table.getRowCount())
                        m_table.getCellEditor(j1, j).cancelCellEditing();
                }
                m_table.setRowSelectionInterval(0, 0);
                m_table.setColumnSelectionInterval(0, 0);
                // Recording (0,0) as the target means that processFocusEvent, if m_focusOut is
                // still set when the focus gain arrives, reselects the same cell.
                m_rowToSelect = 0;
                m_colToSelect = 0;
            }

        };
        // Bound in the window-wide map so the mnemonic reaches the table from any component of the
        // window, and in the focused map so it also works while the table itself has focus.
        m_table.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(tableMnemonicKey, InputEvent.ALT_MASK), mnemonicKey);
        m_table.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(tableMnemonicKey, InputEvent.ALT_MASK), mnemonicKey);
        m_table.getActionMap().put(mnemonicKey, mnemonicAction);
        // Columns are fetched by index, so 0 to 4 must keep the order in which _initialize fills
        // m_names and each m_data row.
        m_itemColumn = m_table.getColumnModel().getColumn(0);
        _setupItemColumn();
        m_colorColumn = m_table.getColumnModel().getColumn(1);
        _setupColorColumn();
        m_lineColumn = m_table.getColumnModel().getColumn(2);
        _setupLineWidthColumn();
        m_labelColumn = m_table.getColumnModel().getColumn(3);
        _setupLabelColumn();
        m_valueColumn = m_table.getColumnModel().getColumn(4);
        _setupValueColumn();
        m_scrollPane = new JScrollPane(m_table);
        m_scrollPane.setAlignmentX(0.0F);
        // The scroll pane is sized to show the whole table, header included, plus a few spare
        // pixels, so all three rows appear without scrolling; its minimum equals this size so the
        // layout cannot shrink it.
        m_scrollPane.setPreferredSize(new Dimension(m_table.getPreferredSize().width + 5, m_table.getPreferredSize().height + m_table.getTableHeader().getPreferredSize().height + 4));
        m_scrollPane.setMinimumSize(m_scrollPane.getPreferredSize());
        add(m_scrollPane);
        // The extra 20 pixels cover the 10-pixel empty border on each side.
        setMinimumSize(new Dimension(m_scrollPane.getMinimumSize().width + 20, getPreferredSize().height));
    }

    /**
     * Rebuilds the panel for another graph. resetFocus makes the next focus gain select cell
     * (0,0), and initAll replaces the data and the changed-flag arrays, so edits not yet applied
     * to the old graph are dropped.
     */
    public void setGraph(Graph graph)
    {
        m_graph = graph;
        removeAll();
        m_table = null;
        resetFocus();
        initAll();
    }

    /**
     * Drops the table's key bindings, the F2 action and the table itself from the scroll pane;
     * afterwards m_table is null, so apply and resetFocusLast need setGraph to rebuild the table
     * before they run again.
     */
    public void cleanUp()
    {
        m_table.getInputMap().clear();
        m_table.getActionMap().clear();
        m_table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
        editAction = null;
        m_scrollPane.setViewportView(null);
        m_table = null;
    }

    /**
     * Keeps the raw array for getColorPalette and a model built from it for the color editor. A
     * null array clears both and m_bColorPaletteSet, which makes ColorEditor add unknown cell
     * colors to its palette instead of snapping them to the closest entry.
     */
    public void setColorPalette(Color colors[][])
    {
        m_colors = colors;
        if (m_colors != null)
        {
            m_colorPalette = FontButton.getArrayTwoDModel(colors);
            m_bColorPaletteSet = true;
        } else
        {
            m_bColorPaletteSet = false;
            m_colorPalette = null;
        }
        // When the color editor exists, its selected color is first set to the top-left entry of
        // its current palette, and only then is the new palette installed; a rebuild through
        // setGraph applies m_colorPalette in _setupColorColumn instead.
        if (button != null)
        {
            button.setSelectedColor((Color)button.getColorPalette().getData(0, 0));
            button.setColorPalette(m_colorPalette);
        }
    }

    /**
     * Answers in order of precedence: the array from the Color[][] overload, then the color
     * editor's current palette, then the default array. The ArrayTwoDModel overload leaves
     * m_colors as it was, so an array set earlier still wins.
     */
    public Color[][] getColorPalette()
    {
        if (m_colors != null)
            return m_colors;
        if (button != null)
            return FontButton.getColorArray(button.getColorPalette());
        else
            return FontButton.getDefaultColorArray();
    }

    /**
     * Same as the array overload but takes the model directly; m_bColorPaletteSet follows whether
     * it is null.
     */
    public void setColorPalette(ArrayTwoDModel colorPalette)
    {
        if (colorPalette == null)
            m_bColorPaletteSet = false;
        else
            m_bColorPaletteSet = true;
        m_colorPalette = colorPalette;
        if (button != null)
        {
            button.setSelectedColor((Color)button.getColorPalette().getData(0, 0));
            button.setColorPalette(m_colorPalette);
        }
    }

    /**
     * Marks focus as outside the table with (0,0) as the target, so the next FOCUS_GAINED in
     * ReferenceJTable.processFocusEvent cancels any edit and selects the first cell.
     */
    protected void resetFocus()
    {
        m_focusOut = true;
        m_colToSelect = 0;
        m_rowToSelect = 0;
    }

    /**
     * Same as resetFocus but targets the last cell, row 2 and column 4 for this three-by-five
     * table, for focus that comes back from after the table; it reads m_table and so needs the
     * table to exist.
     */
    protected void resetFocusLast()
    {
        m_focusOut = true;
        m_colToSelect = m_table.getColumnCount() - 1;
        m_rowToSelect = m_table.getRowCount() - 1;
    }

    /**
     * Loads the panel's texts; a null locale uses the default locale's bundle.
     */
    private void updateResourceBundle(Locale locale)
    {
        if (locale != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
        else
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
    }

    /**
     * The item column must fit both its header and each check box label. Label widths get 20 extra
     * pixels for the box itself, and 10 more go to the widest. For example, a 60-pixel header and
     * 90-pixel labels give max(60, 110) + 10 = 120. Minimum, maximum and preferred are made equal
     * so the width is fixed.
     */
    private void _setupItemColumn()
    {
        int i = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[0]);
        // 3 matches the three reference lines held in m_referenceNames.
        for (int j = 0; j < 3; j++)
        {
            int k = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_referenceNames[j]) + 20;
            if (k > i)
                i = k;
        }

        i += 10;
        m_itemColumn.setPreferredWidth(i);
        m_itemColumn.setMinWidth(m_itemColumn.getPreferredWidth());
        m_itemColumn.setMaxWidth(m_itemColumn.getPreferredWidth());
        m_itemColumn.setResizable(false);
        // TabCheckBox routes Tab to _processTabKey and marks clicks and keys as real edits for
        // tableChanged.
        TabCheckBox tabcheckbox = new TabCheckBox();
        m_itemColumn.setCellEditor(new CheckBoxEditor(tabcheckbox));
        itemLabelRenderer = new CheckBoxRenderer();
        m_itemColumn.setCellRenderer(itemLabelRenderer);
    }

    /**
     * The width column edits through a LightLineWidth combo box. Black is only an initial preview
     * color, since LineWidthEditor recolors the previews to each row's line color when editing
     * starts. The column is fixed at 80 pixels.
     */
    private void _setupLineWidthColumn()
    {
        lineWidth = new LightLineWidth();
        lineWidth.setCellColor(Color.black);
        m_lineColumn.setCellEditor(new LineWidthEditor(lineWidth));
        LineWidthRenderer linewidthrenderer = new LineWidthRenderer(true);
        m_lineColumn.setCellRenderer(linewidthrenderer);
        m_lineColumn.setPreferredWidth(80);
        m_lineColumn.setMinWidth(m_lineColumn.getPreferredWidth());
        m_lineColumn.setMaxWidth(m_lineColumn.getPreferredWidth());
        m_lineColumn.setResizable(false);
    }

    /**
     * One BIColorChoice serves as the editor for all three rows. A palette set before this rebuild
     * is applied; otherwise the control keeps its own. The column is fixed at the header width
     * plus 10 pixels.
     */
    private void _setupColorColumn()
    {
        button = new BIColorChoice();
        button.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
        if (m_bColorPaletteSet)
            button.setColorPalette(m_colorPalette);
        colorEditor = new ColorEditor(button);
        m_colorColumn.setCellEditor(colorEditor);
        colorRenderer = new ColorRenderer(true);
        m_colorColumn.setCellRenderer(colorRenderer);
        m_colorColumn.setPreferredWidth(getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[1]) + 10);
        m_colorColumn.setMinWidth(m_colorColumn.getPreferredWidth());
        m_colorColumn.setMaxWidth(m_colorColumn.getPreferredWidth());
        m_colorColumn.setResizable(false);
    }

    /**
     * Label texts are edited in a TabTextField over a LimitedTextDocument. The column starts at
     * the header width plus 30 pixels, and TextFieldEditor.caretUpdate raises its maximum while
     * the user types longer text.
     */
    private void _setupLabelColumn()
    {
        LimitedTextDocument limitedtextdocument = new LimitedTextDocument(1024);
        TabTextField tabtextfield = new TabTextField(limitedtextdocument, "", 0);
        m_labelColumn.setCellEditor(new TextFieldEditor(tabtextfield));
        m_labelColumn.setCellRenderer(new LabelRenderer());
        m_labelColumn.setPreferredWidth(getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[3]) + 30);
        m_labelColumn.setMinWidth(m_labelColumn.getPreferredWidth());
        m_labelColumn.setMaxWidth(m_labelColumn.getPreferredWidth());
        m_labelColumn.setResizable(false);
    }

    /**
     * The cross-at value is edited as a Double in a TabNumberTextField that uses the graph's
     * locale when it has one, while the cell itself keeps the text that TextFieldEditor formats
     * with m_numberFormat.
     */
    private void _setupValueColumn()
    {
        TabNumberTextField tabnumbertextfield = new TabNumberTextField();
        if (m_graph.getLocale() != null)
            tabnumbertextfield.setLocale(m_graph.getLocale());
        tabnumbertextfield.setDataType(Double.class);
        m_valueColumn.setCellEditor(new TextFieldEditor(tabnumbertextfield));
        m_valueColumn.setCellRenderer(new LabelRenderer());
        m_valueColumn.setPreferredWidth(getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[4]) + 20);
        m_valueColumn.setMinWidth(m_valueColumn.getPreferredWidth());
        m_valueColumn.setMaxWidth(m_valueColumn.getPreferredWidth());
        m_valueColumn.setResizable(false);
    }

    /**
     * Loads an image resource looked up relative to the Series class.
     */
    private ImageIcon _getImageIcon(String s)
    {
        return new ImageIcon(ImageUtils.getImageResource(Series.class, s));
    }

    /**
     * Builds the row names, reads the three lines' current settings and fills m_data and m_names.
     * It also allocates fresh changed-flag arrays, so every flag starts false after each build.
     */
    private void _initialize()
    {
        m_referenceNames = new String[3];
        String args[] = new String[1];
        args[0] = new String("1");
        // Each row name is the "Reference Line" pattern from the bundle, formatted with the line's
        // number from 1 to 3.
        m_referenceNames[0] = new String(MessageFormat.format(rBundle.getString("Reference Line"), args));
        args = new String[1];
        args[0] = new String("2");
        m_referenceNames[1] = new String(MessageFormat.format(rBundle.getString("Reference Line"), args));
        args = new String[1];
        args[0] = new String("3");
        m_referenceNames[2] = new String(MessageFormat.format(rBundle.getString("Reference Line"), args));
        UIReferenceLine uireferenceline = null;
        Boolean visible[] = new Boolean[3];
        Integer widths[] = new Integer[3];
        Color colors[] = new Color[3];
        String texts[] = new String[3];
        String values[] = new String[3];
        m_visibleChanged = new boolean[3];
        m_lineColorChanged = new boolean[3];
        m_lineWidthChanged = new boolean[3];
        m_textChanged = new boolean[3];
        m_valueChanged = new boolean[3];
        // Only the three axis IDs have a reference line; for any other ID uireferenceline stays
        // null and the defaults below are used.
        switch (m_componentID)
        {
        case Graph.X1AXIS:
            uireferenceline = m_graph.getUIX1ReferenceLine();
            break;

        case Graph.Y1AXIS:
            uireferenceline = m_graph.getUIY1ReferenceLine();
            break;

        case Graph.Y2AXIS:
            uireferenceline = m_graph.getUIY2ReferenceLine();
            break;
        }
        if (uireferenceline != null)
        {
            for (int i = 0; i < 3; i++)
            {
                visible[i] = new Boolean(uireferenceline.isVisible(i));
                widths[i] = new Integer(uireferenceline.getLineWidth(i));
                colors[i] = uireferenceline.getLineColor(i);
                texts[i] = uireferenceline.getText(i);
                // Values are stored as text in the number format's locale, because the value
                // column edits and shows text; apply parses them back with the same format.
                values[i] = m_numberFormat.format(uireferenceline.getValue(i));
            }

        } else
        {
            for (int j = 0; j < 3; j++)
            {
                // Visibility, width and value come from single defaults shared by all rows, while
                // color and text are looked up per line index; the color string becomes an RGB
                // integer through hexStringToInt.
                visible[j] = new Boolean(GraphDefaultValues.isReferenceLineVisible());
                widths[j] = new Integer(GraphDefaultValues.getReferenceLineWidth());
                colors[j] = new Color(hexStringToInt(GraphDefaultValues.getReferenceLineColor(j)));
                texts[j] = GraphDefaultValues.getReferenceLineText(j);
                values[j] = m_numberFormat.format(GraphDefaultValues.getReferenceLineValue());
            }

        }
        // The order of these names is the column order relied on by the setup methods, caretUpdate
        // and the editors' accessible names.
        m_names = new String[5];
        m_names[0] = rBundle.getString("ShowRefrenceLine");
        m_names[1] = rBundle.getString("Color");
        m_names[2] = rBundle.getString("Thickness");
        m_names[3] = rBundle.getString("ReferenceLineLabel");
        m_names[4] = rBundle.getString("ReferenceLineCrossAt");
        // Each row is one reference line; its columns hold a Boolean, a Color, an Integer width,
        // the label String and the formatted value String.
        m_data = new Object[3][5];
        for (int k = 0; k < 3; k++)
        {
            m_data[k][0] = visible[k];
            m_data[k][1] = colors[k];
            m_data[k][2] = widths[k];
            m_data[k][3] = texts[k];
            m_data[k][4] = values[k];
        }

    }

    /**
     * Recolors a line image for the given row by pointing the one shared Filter at that row's
     * color and producing a filtered copy of the image.
     */
    private Icon _getColorIcon(Image image, int i)
    {
        _filter.setColor(i);
        Image image1 = _createFilteredImage(image, _filter);
        return new ImageIcon(image1);
    }

    /**
     * Wraps the image's producer in a FilteredImageSource and lets the default toolkit make the
     * image from it.
     */
    private static Image _createFilteredImage(Image image, ImageFilter imagefilter)
    {
        ImageProducer imageproducer = new FilteredImageSource(image.getSource(), imagefilter);
        return Toolkit.getDefaultToolkit().createImage(imageproducer);
    }

    /**
     * Tab handling shared by the editor components. It reads the anchor cell, commits that cell's
     * edit, and then moves. Ctrl+Tab and Ctrl+Shift+Tab leave the table forward or backward and
     * call resetFocus, so a later return selects (0,0). Tab moves right and Shift+Tab moves left,
     * with wrapping done by moveRight and moveLeft. Tab at the last cell or Shift+Tab at the first
     * moves focus out only when the focus manager is enabled. For example, Tab on (1,4) goes to
     * (2,0).
     */
    private void _processTabKey(KeyEvent keyevent)
    {
        int i = m_table.getSelectionModel().getAnchorSelectionIndex();
        int j = m_table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
        if (keyevent.isControlDown())
        {
            m_table.getCellEditor(i, j).stopCellEditing();
            if (!keyevent.isShiftDown())
                FocusManager.getCurrentManager().focusNextComponent(m_table);
            else
                FocusManager.getCurrentManager().focusPreviousComponent(m_table);
            resetFocus();
        } else
        if (!keyevent.isShiftDown())
        {
            m_table.getCellEditor(i, j).stopCellEditing();
            if (i == m_table.getRowCount() - 1 && j == m_table.getColumnCount() - 1)
            {
                if (FocusManager.isFocusManagerEnabled())
                {
                    FocusManager.getCurrentManager().focusNextComponent(m_table);
                    keyevent.consume();
                }
            } else
            {
                m_table.moveRight();
            }
        } else
        {
            m_table.getCellEditor(i, j).stopCellEditing();
            if (i == 0 && j == 0)
            {
                if (FocusManager.isFocusManagerEnabled())
                {
                    FocusManager.getCurrentManager().focusPreviousComponent(m_table);
                    keyevent.consume();
                }
            } else
            {
                m_table.moveLeft();
            }
        }
    }

    /**
     * Writes the table's values back to the axis's reference line, but only the properties whose
     * changed flag tableChanged set; with an unknown component ID nothing happens. The flags are
     * not cleared here, so a second call writes the same properties again.
     */
    public void apply()
    {
        UIReferenceLine uireferenceline = null;
        switch (m_componentID)
        {
        case Graph.X1AXIS:
            uireferenceline = m_graph.getUIX1ReferenceLine();
            break;

        case Graph.Y1AXIS:
            uireferenceline = m_graph.getUIY1ReferenceLine();
            break;

        case Graph.Y2AXIS:
            uireferenceline = m_graph.getUIY2ReferenceLine();
            break;

        default:
            return;
        }
        for (int i = 0; i < 3; i++)
        {
            if (m_visibleChanged[i])
            {
                // The visibility check box drives both the line's visibility and whether it
                // appears in the legend.
                uireferenceline.setVisible(((Boolean)m_table.getValueAt(i, 0)).booleanValue(), i);
                uireferenceline.setDisplayedInLegend(((Boolean)m_table.getValueAt(i, 0)).booleanValue(), i);
            }
            if (m_lineColorChanged[i])
                uireferenceline.setLineColor((Color)m_table.getValueAt(i, 1), i);
            if (m_lineWidthChanged[i])
                uireferenceline.setLineWidth(new Integer(m_table.getValueAt(i, 2).toString()), i);
            if (m_textChanged[i])
                uireferenceline.setText((String)m_table.getValueAt(i, 3), i);
            if (m_valueChanged[i])
                try
                {
                    // The text is parsed with the same number format that produced it. With an
                    // English locale "12.5" gives 12.5, while text that cannot be parsed throws
                    // and is ignored, leaving that line's value unchanged.
                    uireferenceline.setValue(m_numberFormat.parse((String)m_table.getValueAt(i, 4)).doubleValue(), i);
                }
                catch (Exception exception)
                {
                }
        }

    }

    // Parses a color string such as "#RRGGBB", skipping its first character.
    protected static int hexStringToInt(String s)
    {
        return Integer.parseInt(s.substring(1), 16);
    }

    protected Graph m_graph;
    protected int m_componentID;
    protected int m_graphType;
    /**
     * Display names of the three lines, used as check box labels by the item editor and renderer.
     */
    protected String m_referenceNames[];
    protected TableColumn m_itemColumn;
    protected TableColumn m_colorColumn;
    protected TableColumn m_lineColumn;
    protected TableColumn m_labelColumn;
    protected TableColumn m_valueColumn;
    /**
     * Table data with one row per reference line, filled by _initialize.
     */
    protected Object m_data[][];
    protected String m_names[];
    protected ReferenceJTable m_table;
    protected LineWidth lineWidth;
    protected ArrayTwoDModel m_colorPalette = null;
    protected boolean m_bColorPaletteSet = false;
    protected CheckBoxEditor checkBoxEditor;
    protected ColorEditor colorEditor;
    protected ColorRenderer colorRenderer;
    protected CheckBoxRenderer itemLabelRenderer;
    protected LabelRenderer lineWidthRenderer;
    protected LabelRenderer labelRenderer;
    protected LabelRenderer crossRenderer;
    /**
     * The color editor's BIColorChoice; it is null until _setupColorColumn runs, which is why the
     * palette setters check it.
     */
    protected BIColorChoice button;
    /**
     * Palette array given to setColorPalette(Color[][]); getColorPalette returns it first.
     */
    protected Color m_colors[][];
    protected JScrollPane m_scrollPane;
    protected ActionListener editAction;
    /**
     * One flag per reference line for each property, set by ReferenceJTable.tableChanged and read
     * by apply.
     */
    protected boolean m_visibleChanged[];
    protected boolean m_lineColorChanged[];
    protected boolean m_lineWidthChanged[];
    protected boolean m_textChanged[];
    protected boolean m_valueChanged[];
    /**
     * True while focus is treated as outside the table; the next focus gain then cancels editing
     * and selects the target cell, and the editors' focusGained clears it.
     */
    private boolean m_focusOut = true;
    // Set when the user really edited a cell, so that tableChanged records the change.
    private boolean _flag = false;
    private NumberFormat m_numberFormat;

    private ResourceBundle rBundle = null;
    /**
     * A single filter shared by every line width icon; _getColorIcon sets its color before each
     * use.
     */
    private Filter _filter = new Filter();
    private int oldAnchorRow = 0;
    private int oldAnchorColumn = 0;
    private boolean editorFocus = false;
    /**
     * Cell that processFocusEvent selects when m_focusOut is set.
     */
    private int m_colToSelect = 0;
    private int m_rowToSelect = 0;
    /**
     * Mnemonic key code from the panel label, used for the Alt binding and let through by
     * ReferenceJTable.processKeyEvent on the text columns.
     */
    private int tableMnemonicKey;
    /**
     * Handshake between the table and the line width combo, so that the Space that opens the combo
     * from the table is not acted on a second time by the combo, and a Space the combo handled
     * does not start an edit in the table.
     */
    private boolean spacePressedInEditor = false;
    private boolean spacePressedInTable = false;

    /**
     * Text field for the label column that decides when a key counts as a real edit: ordinary
     * typing sets keyTyped, which is copied into _flag on every key, and focusGained clears both,
     * so merely entering the editor records nothing.
     */
    private class TabTextField extends JTextField
        implements FocusListener
    {

        public void focusLost(FocusEvent focusevent)
        {
        }

        public void focusGained(FocusEvent focusevent)
        {
            keyTyped = false;
            _flag = false;
            startEditing = false;
        }

        /**
         * A click starts the edit, so a following Space counts as typing instead of as the key
         * that opened the editor.
         */
        public void processMouseEvent(MouseEvent mouseevent)
        {
            startEditing = true;
            super.processMouseEvent(mouseevent);
        }

        public void processKeyEvent(KeyEvent keyevent)
        {
            if (keyevent.getKeyCode() == KeyEvent.VK_TAB)
                _processTabKey(keyevent);
            else
            if (keyevent.getKeyCode() == KeyEvent.VK_UNDEFINED)
            {
                // A KEY_TYPED event (key code VK_UNDEFINED) arriving before any real edit key is swallowed,
                // and the text is selected instead. This is how the space that opened the editor
                // is kept out of the text: that space's press only sets startEditing.
                if (!keyTyped)
                {
                    selectAll();
                    return;
                }
            } else
            if (keyevent.getKeyCode() == KeyEvent.VK_SPACE)
            {
                // The first Space without a prior click only marks the edit as started, treating
                // it as the Space that opened the editor; any later Space is typing.
                if (startEditing)
                    keyTyped = true;
                else
                    startEditing = true;
            } else
            if (!keyevent.isActionKey() && keyevent.getKeyCode() != KeyEvent.VK_CONTROL && keyevent.getKeyCode() != KeyEvent.VK_SHIFT && keyevent.getKeyCode() != KeyEvent.VK_ALT && keyevent.getKeyCode() != KeyEvent.VK_ENTER)
                keyTyped = true;
            // Action keys, modifiers and Enter are not edits, while every other pressed key is.
            // Copying on every key keeps _flag set for the rest of the edit once a real key was
            // typed, so tableChanged records the change when the edit is committed.
            _flag = keyTyped;
            super.processKeyEvent(keyevent);
        }

        private boolean keyTyped = false;
        private boolean startEditing = false;

        public TabTextField(Document document, String s, int i)
        {
            super(document, s, i);
            addFocusListener(this);
        }

        public TabTextField()
        {
            addFocusListener(this);
        }
    }


    /**
     * Number field for the cross-at column with the same keyTyped and _flag bookkeeping as
     * TabTextField, plus a check that blocks leaving the cell with a lone sign or point.
     */
    private class TabNumberTextField extends NumberTextField
        implements FocusListener
    {

        public void focusLost(FocusEvent focusevent)
        {
        }

        public void focusGained(FocusEvent focusevent)
        {
            keyTyped = false;
            _flag = false;
        }

        /**
         * Only the exact texts "-", "+" and "." are rejected, as partial numbers; empty text
         * passes, and TextFieldEditor.getCellEditorValue then keeps the cell's old value.
         */
        public boolean isValidValue()
        {
            if (getText().equals("-") || getText().equals("+") || getText().equals("."))
                return false;
            else
                return true;
        }

        public void showErrorDialog()
        {
            // The message is the WrongCrossAtValue pattern filled with the rejected text; 0 and -1
            // are JOptionPane's ERROR_MESSAGE and DEFAULT_OPTION, and the dialog shows a stop
            // icon.
            String s = MessageFormat.format(rBundle.getString("WrongCrossAtValue"), new Object[] {
                getText()
            });
            JOptionPane joptionpane = new JOptionPane(s, 0, -1, new ImageIcon(ImageUtils.getImageResource(oracle.dss.graph.gui.ReferenceLine.class, "images/stop.gif")));
            joptionpane.getAccessibleContext().setAccessibleName(s);
            // The dialog is modal, so show returns only once it is closed. Focus is then requested
            // later on the event thread, after the dialog's own focus changes, and the text is
            // selected so it can be retyped.
            joptionpane.createDialog(m_table, rBundle.getString("Graph")).show();
            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
                    requestFocus();
                }
            });
            selectAll();
        }

        public void processKeyEvent(KeyEvent keyevent)
        {
            if (keyevent.getKeyCode() == KeyEvent.VK_TAB)
            {
                // An invalid value shows the error and swallows the Tab, so the cell stays in
                // edit.
                if (!isValidValue())
                {
                    showErrorDialog();
                    return;
                }
                _processTabKey(keyevent);
            }
            if (!keyevent.isActionKey() && keyevent.getKeyCode() != KeyEvent.VK_CONTROL && keyevent.getKeyCode() != KeyEvent.VK_SHIFT && keyevent.getKeyCode() != KeyEvent.VK_ALT && keyevent.getKeyCode() != KeyEvent.VK_ENTER && keyevent.getKeyCode() != KeyEvent.VK_UNDEFINED && keyevent.getKeyCode() != KeyEvent.VK_SPACE && keyevent.getKeyCode() != KeyEvent.VK_PLUS && keyevent.getKeyCode() != KeyEvent.VK_MINUS && keyevent.getKeyCode() != KeyEvent.VK_PERIOD)
                keyTyped = true;
            // Besides action keys, modifiers and Enter, Space, plus, minus, period and KEY_TYPED
            // events with an undefined key code do not count as edits, so typing only a sign or a
            // point does not mark the value changed.
            _flag = keyTyped;
            super.processKeyEvent(keyevent);
        }

        public boolean keyTyped = false;

        public TabNumberTextField()
        {
            addFocusListener(this);
        }
    }


    /**
     * Check box editor component that treats any mouse press or non-Tab key as a real edit, so the
     * value change from that click or key is recorded by tableChanged.
     */
    private class TabCheckBox extends JCheckBox
    {

        public void processMouseEvent(MouseEvent mouseevent)
        {
            super.processMouseEvent(mouseevent);
            if (mouseevent.getID() == MouseEvent.MOUSE_PRESSED)
                _flag = true;
        }

        public void processKeyEvent(KeyEvent keyevent)
        {
            if (keyevent.getKeyCode() == KeyEvent.VK_TAB)
                _processTabKey(keyevent);
            else
                _flag = true;
            super.processKeyEvent(keyevent);
        }

        public TabCheckBox()
        {
        }
    }


    /**
     * Commits as soon as the check box toggles, so one click both starts and ends the edit; the
     * box is labeled with the row's reference line name, as in the renderer.
     */
    class CheckBoxEditor extends DefaultCellEditor
        implements ItemListener, FocusListener
    {

        public CheckBoxEditor(JCheckBox jcheckbox)
        {
            super(jcheckbox);
            // Removing first keeps this editor from being registered twice as an item listener of
            // the same box.
            jcheckbox.removeItemListener(this);
            editorComponent = jcheckbox;
            jcheckbox.addItemListener(this);
            jcheckbox.addFocusListener(this);
            setClickCountToStart(1);
        }

        public Object getCellEditorValue()
        {
            return new Boolean(((JCheckBox)editorComponent).isSelected());
        }

        public void itemStateChanged(ItemEvent itemevent)
        {
            fireEditingStopped();
        }

        public void focusGained(FocusEvent focusevent)
        {
            // Editing inside the check box counts as focus inside the table, so processFocusEvent
            // will not reset the selection.
            m_focusOut = false;
        }

        public void focusLost(FocusEvent focusevent)
        {
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column)
        {
            ((JCheckBox)editorComponent).setSelected(((Boolean)value).booleanValue());
            ((JCheckBox)editorComponent).setText(m_referenceNames[row]);
            return editorComponent;
        }
    }

    /**
     * Cell editor that uses the BIColorChoice as its component and commits when its selectedColor
     * property changes.
     */
    class ColorEditor extends DefaultCellEditor
        implements PropertyChangeListener
    {

        /**
         * A selectedColor change marks a real edit and commits at once.
         */
        public void propertyChange(PropertyChangeEvent propertychangeevent)
        {
            if (propertychangeevent.getPropertyName().equals("selectedColor"))
            {
                _flag = true;
                fireEditingStopped();
            }
        }

        public void fireEditingStopped()
        {
            // The chosen color is captured before the stop event, because the table reads
            // getCellEditorValue while handling it.
            currentColor = ((BIColorChoice)editorComponent).getSelectedColor();
            super.fireEditingStopped();
        }

        public void fireEditingCanceled()
        {
            // Cancelling clears the edit mark, so nothing is recorded.
            _flag = false;
            super.fireEditingCanceled();
        }

        public Object getCellEditorValue()
        {
            return currentColor;
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column)
        {
            BIColorChoice bicolorchoice = (BIColorChoice)editorComponent;
            // Without a custom palette, a cell color missing from the palette is added so it can
            // be selected exactly. With a custom palette the closest palette color is shown
            // instead, while currentColor keeps the exact cell color until the user picks another.
            if (!m_bColorPaletteSet)
            {
                if (!BIColorChoice.isColorInPalette(bicolorchoice.getColorPalette(), (Color)value))
                    bicolorchoice.setColorPalette(FontButton.getNewColorPalette(bicolorchoice.getColorPalette(), (Color)value, m_bColorPaletteSet));
                bicolorchoice.setSelectedColor((Color)value);
            } else
            {
                bicolorchoice.setSelectedColor(bicolorchoice.getClosestColor((Color)value));
            }
            currentColor = (Color)value;
            return editorComponent;
        }

        Color currentColor;

        public ColorEditor(BIColorChoice bicolorchoice)
        {
            // DefaultCellEditor has no constructor for BIColorChoice, so a spare check box
            // satisfies the superclass and editorComponent is then replaced.
            super(new JCheckBox());
            currentColor = null;
            editorComponent = bicolorchoice;
            setClickCountToStart(1);
            bicolorchoice.addPropertyChangeListener(this);
            // Escape cancels the edit while the color control has focus.
            bicolorchoice.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent keyevent)
                {
                    if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE)
                        fireEditingCanceled();
                }

            });
        }
    }


    // Replaces the magenta placeholder pixels of a line image with the row's line color.
    private class Filter extends RGBImageFilter
    {

        /**
         * A pure opaque white, whose getRGB is -1, is drawn as black so the line stays visible on
         * the white cell.
         */
        public void setColor(int i)
        {
            Color color = (Color)m_table.getValueAt(i, 1);
            if (color.getRGB() == -1)
                color = Color.black;
            _color = color == null ? 0 : color.getRGB();
        }

        /**
         * Only pixels exactly equal to opaque magenta are replaced; the pixel position is ignored.
         */
        public int filterRGB(int i, int j, int k)
        {
            if (k == _sCOLOR)
                return _color;
            else
                return k;
        }

        private final int _sCOLOR = (new Color(255, 0, 255)).getRGB();
        private int _color;

        public Filter()
        {
            // Because the result depends only on the pixel color, the filter can work on an
            // indexed image's color table instead of on each pixel.
            canFilterIndexColorModel = true;
        }
    }


    /**
     * Combo box editor whose replacement delegate makes any item change mark a real edit and
     * commit, while an action event commits only once stopEditing has been armed.
     */
    private class ComboBoxCellEditor extends DefaultCellEditor
        implements FocusListener
    {

        public void fireEditingCanceled()
        {
            _flag = false;
            super.fireEditingCanceled();
        }

        public void focusGained(FocusEvent focusevent)
        {
            // Focus gain starts a new round: the next action event only arms stopEditing, and
            // editing inside the combo counts as focus inside the table.
            stopEditing = false;
            m_focusOut = false;
        }

        public void focusLost(FocusEvent focusevent)
        {
            // A permanent focus loss arms stopEditing so the next action event commits; temporary
            // losses leave it alone.
            if (!focusevent.isTemporary())
                stopEditing = true;
        }

        boolean stopEditing;

        public ComboBoxCellEditor(final JComboBox comboBox)
        {
            super(comboBox);
            stopEditing = false;
            comboBox.addFocusListener(this);
            delegate = new DefaultCellEditor.EditorDelegate() {

                public void actionPerformed(ActionEvent actionevent)
                {
                    // The first action event after focus gain only arms the flag; the next one
                    // commits.
                    if (stopEditing)
                        fireEditingStopped();
                    else
                        stopEditing = true;
                }

                // Any item change marks a real edit and commits.
                public void itemStateChanged(ItemEvent itemevent)
                {
                    _flag = true;
                    fireEditingStopped();
                }

                public void setValue(Object value)
                {
                    comboBox.setSelectedItem(value);
                }

                public Object getCellEditorValue()
                {
                    return comboBox.getSelectedItem();
                }

            };
            comboBox.addItemListener(delegate);
        }
    }


    /**
     * Draws a check box labeled with the row's reference line name inside a white panel. A black
     * 2-pixel border marks the cell only when it is both selected and focused; otherwise a
     * background-colored border of the same width keeps the box from shifting.
     */
    private class CheckBoxRenderer extends JPanel
        implements TableCellRenderer
    {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column)
        {
            // A null value leaves the box as it was drawn for the previous cell.
            if (value != null)
                checkBox.setSelected(((Boolean)value).booleanValue());
            checkBox.setText(m_referenceNames[row]);
            getAccessibleContext().setAccessibleName(checkBox.getText());
            if (selected)
                setBorder(BorderFactory.createLineBorder(Color.black, 2));
            else
                setBorder(BorderFactory.createLineBorder(getBackground(), 2));
            if (!focused)
                setBorder(BorderFactory.createLineBorder(getBackground(), 2));
            return this;
        }

        JCheckBox checkBox;

        public CheckBoxRenderer()
        {
            setOpaque(true);
            setBackground(Color.white);
            setForeground(Color.black);
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            checkBox = new JCheckBox();
            checkBox.setBackground(Color.white);
            checkBox.setForeground(Color.black);
            add(checkBox);
            checkBox.setAlignmentX(0.0F);
        }
    }


    /**
     * Editor for the label and value columns, built on any JTextField. It widens its column to fit
     * the text as the user types, refuses to commit invalid numbers and turns numbers back into
     * the panel's format.
     */
    class TextFieldEditor extends DefaultCellEditor
        implements FocusListener, CaretListener
    {

        /**
         * Recomputes the editing column's maximum width from the widest of its header plus 20 and
         * each row's text, using the live field text for the row being edited, then adds 10. For
         * example, a 70-pixel header gives 90, rows of 40, 120 and 30 pixels raise that to 120,
         * and 130 becomes the limit. Only columns 3 and 4 use this editor, so anything but 3 means
         * the value column.
         */
        public void caretUpdate(CaretEvent caretevent)
        {
            textField.getText();
            int i = m_table.getEditingColumn();
            // A column of -1 means the table is not editing, so there is nothing to size.
            if (i < 0)
                return;
            int j = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_names[i]) + 20;
            for (int k = 0; k < 3; k++)
            {
                int l = 0;
                if (k == m_table.getEditingRow())
                    l = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(textField.getText());
                else
                    l = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(m_table.getValueAt(k, i).toString());
                if (l > j)
                    j = l;
            }

            j += 10;
            if (i == 3)
                m_labelColumn.setMaxWidth(j);
            else
                m_valueColumn.setMaxWidth(j);
            m_table.revalidate();
        }

        public void focusLost(FocusEvent focusevent)
        {
            // Only a permanent focus loss ends the edit; for the number field an invalid value
            // shows the error, while the field is still on screen, instead of committing.
            if (!focusevent.isTemporary())
                if (textField instanceof TabNumberTextField)
                {
                    TabNumberTextField tabnumbertextfield = (TabNumberTextField)textField;
                    if (tabnumbertextfield.isValidValue())
                        fireEditingStopped();
                    else
                    if (tabnumbertextfield.isShowing())
                        tabnumbertextfield.showErrorDialog();
                } else
                {
                    fireEditingStopped();
                }
        }

        /**
         * Refusing to stop on an invalid number keeps the table in edit mode, so moving away does
         * not write a lone sign or point into the cell.
         */
        public boolean stopCellEditing()
        {
            if (textField instanceof TabNumberTextField)
            {
                TabNumberTextField tabnumbertextfield = (TabNumberTextField)textField;
                if (!tabnumbertextfield.isValidValue())
                    return false;
            }
            return super.stopCellEditing();
        }

        public void fireEditingCanceled()
        {
            _flag = false;
            super.fireEditingCanceled();
        }

        public void focusGained(FocusEvent focusevent)
        {
            // rowEdited and columnEdited keep their initial 0, so if focus arrives with no edit in
            // progress, cell (0,0) is edited.
            if (!m_table.isEditing())
                m_table.editCellAt(rowEdited, columnEdited);
            if (m_table.getEditingColumn() != -1)
            {
                // The editor's accessible name is the editing column's header.
                String s = m_names[m_table.getEditingColumn()];
                textField.getAccessibleContext().setAccessibleName(s);
            }
            // All the text is selected so that typing replaces the old value.
            textField.selectAll();
            m_focusOut = false;
        }

        public Object getCellEditorValue()
        {
            // For the number field, empty text keeps the current cell value, and a parsed number
            // is reformatted with m_numberFormat, for example 3 becoming "3". Text that does not
            // parse is kept as typed. Other fields return their text.
            if (textField instanceof NumberTextField)
            {
                if (textField.getText().length() == 0)
                    return m_table.getValueAt(m_table.getEditingRow(), m_table.getEditingColumn());
                if (((NumberTextField)textField).getNumber() != null)
                    return m_numberFormat.format(((NumberTextField)textField).getNumber().doubleValue());
                else
                    return textField.getText();
            } else
            {
                return textField.getText();
            }
        }

        private JTextField textField;
        private int rowEdited;
        private int columnEdited;

        public TextFieldEditor(JTextField jtextfield)
        {
            super(jtextfield);
            textField = jtextfield;
            setClickCountToStart(1);
            textField.addFocusListener(this);
            textField.addCaretListener(this);
        }
    }


    /**
     * Renderer for the label and value columns: black on white in every state, with selection
     * shown only as a black 2-pixel border on the selected and focused cell.
     */
    private class LabelRenderer extends DefaultTableCellRenderer
    {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column)
        {
            Component component = super.getTableCellRendererComponent(table, value, selected, focused, row, column);
            if (value != null)
                getAccessibleContext().setAccessibleName(value.toString());
            component.setBackground(Color.white);
            component.setForeground(Color.black);
            if (selected)
                setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, Color.black));
            else
                setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, table.getBackground()));
            if (!focused)
                setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, table.getBackground()));
            return component;
        }

        public LabelRenderer()
        {
        }
    }


    private class LineWidthEditor extends ComboBoxCellEditor
    {

        /**
         * Puts the cell's width text into the combo and tints its previews with the row's line
         * color, using black when both that color and the combo's background are opaque white, so
         * the lines stay visible.
         */
        public Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column)
        {
            delegate.setValue(value.toString());
            LineWidth linewidth = (LineWidth)editorComponent;
            if (lineWidth.getBackground().getRGB() == -1 && ((Color)m_table.getValueAt(row, 1)).getRGB() == -1)
                linewidth.setCellColor(Color.black);
            else
                linewidth.setCellColor((Color)m_table.getValueAt(row, 1));
            return editorComponent;
        }

        public LineWidthEditor(JComboBox jcombobox)
        {
            super(jcombobox);
        }
    }


    /**
     * Line width combo used in the table. Tab goes to the panel's Tab handling; with the popup
     * closed, every key but Escape sends focus back to the table and is dropped, so the width
     * changes only through the popup.
     */
    private class LightLineWidth extends LineWidth
        implements ActionListener
    {

        public void processKeyEvent(KeyEvent keyevent)
        {
            if (keyevent.getKeyCode() == KeyEvent.VK_TAB)
            {
                _processTabKey(keyevent);
            } else
            {
                if (keyevent.getKeyCode() != KeyEvent.VK_ESCAPE && !isPopupVisible())
                {
                    m_table.requestFocus();
                    return;
                }
                // A Space that reaches the combo right after the table used one to open it is
                // swallowed once, and spacePressedInEditor tells the table to ignore a Space that
                // the combo already handled.
                if (keyevent.getKeyCode() == KeyEvent.VK_SPACE)
                {
                    spacePressedInEditor = true;
                    if (spacePressedInTable)
                    {
                        spacePressedInTable = false;
                        return;
                    }
                } else
                {
                    spacePressedInEditor = false;
                }
            }
            super.processKeyEvent(keyevent);
        }

        public LightLineWidth()
        {
            // Swing's combo box UI reads this client property; set to "Lightweight", it makes
            // arrow keys move the highlight in the open popup instead of selecting each item.
            putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
        }
    }


    class LineWidthRenderer extends JLabel
        implements TableCellRenderer
    {

        /**
         * Shows the width as an image named after the cell value, recolored to the row's line
         * color, so a width of 3 loads images/Line3.gif. The accessible name is the "Single pixel"
         * text for 1 and otherwise the "pixels" pattern filled with the width.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column)
        {
            int k = (new Integer(table.getValueAt(row, column).toString())).intValue();
            setIcon(_getColorIcon(ImageUtils.getImageResource(LineWidthRenderer.class, "images/Line" + k + ".gif"), row));
            if (k == 1)
                getAccessibleContext().setAccessibleName(rBundle.getString("Single pixel"));
            else
                getAccessibleContext().setAccessibleName(MessageFormat.format(rBundle.getString("pixels"), new Object[] {
                    new Integer(k)
                }));
            // Borders are created once per renderer and reused; an unfocused cell then gets a
            // background-colored border of the same width, so only the selected and focused cell
            // shows black.
            if (isBordered)
                if (selected)
                {
                    if (selectedBorder == null)
                        selectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, Color.black);
                    setBorder(selectedBorder);
                } else
                {
                    if (unselectedBorder == null)
                        unselectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, table.getBackground());
                    setBorder(unselectedBorder);
                }
            if (!focused)
                setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, table.getBackground()));
            return this;
        }

        Border unselectedBorder;
        Border selectedBorder;
        boolean isBordered;

        public LineWidthRenderer(boolean bordered)
        {
            unselectedBorder = null;
            selectedBorder = null;
            isBordered = true;
            isBordered = bordered;
            setBackground(Color.white);
            setOpaque(true);
        }
    }


    class ColorRenderer extends JLabel
        implements TableCellRenderer
    {

        /**
         * Shows the cell's color as the label's background with no text; a null value returns the
         * label as last drawn, and a non-Color value shows white.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focused, int row, int column)
        {
            if (value == null)
                return this;
            setText("");
            if (value instanceof Color)
                setBackground((Color)value);
            else
                setBackground(Color.white);
            if (isBordered)
                if (selected)
                {
                    if (selectedBorder == null)
                        selectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, Color.black);
                    setBorder(selectedBorder);
                } else
                {
                    if (unselectedBorder == null)
                        unselectedBorder = BorderFactory.createMatteBorder(2, 2, 2, 2, table.getBackground());
                    setBorder(unselectedBorder);
                }
            if (!focused)
                setBorder(BorderFactory.createMatteBorder(2, 2, 2, 2, table.getBackground()));
            return this;
        }

        /**
         * Drops the cached borders so that the next paint makes new ones, for example against a
         * changed table background.
         */
        public void cleanUp()
        {
            setBorder(null);
            unselectedBorder = null;
            selectedBorder = null;
        }

        Border unselectedBorder;
        Border selectedBorder;
        boolean isBordered;

        public ColorRenderer(boolean bordered)
        {
            unselectedBorder = null;
            selectedBorder = null;
            isBordered = true;
            isBordered = bordered;
            setOpaque(true);
        }
    }


    /**
     * Table that turns committed user edits into the panel's changed flags and adds the panel's
     * keyboard and focus behavior.
     */
    protected class ReferenceJTable extends JTable
        implements TableModelListener
    {

        /**
         * A new editor means a new edit, so a mark left from an earlier edit cannot be credited to
         * this one.
         */
        public void setCellEditor(TableCellEditor tablecelleditor)
        {
            super.setCellEditor(tablecelleditor);
            if (tablecelleditor != null)
                _flag = false;
        }

        /**
         * Records which property of which line the user changed. Events for the header row, such
         * as when the model is first installed, and changes that no editor marked through _flag
         * are ignored.
         */
        public void tableChanged(TableModelEvent tablemodelevent)
        {
            super.tableChanged(tablemodelevent);
            int i = tablemodelevent.getColumn();
            int j = tablemodelevent.getFirstRow();
            if (j < 0)
                return;
            if (!_flag)
                return;
            // Changing the check box marks only visibility.
            if (i == 0)
            {
                m_visibleChanged[j] = true;
                _flag = false;
                return;
            }
            if (i == 1)
                m_lineColorChanged[j] = true;
            else
            if (i == 2)
                m_lineWidthChanged[j] = true;
            else
            if (i == 3)
                m_textChanged[j] = true;
            else
            if (i == 4)
                m_valueChanged[j] = true;
            // Editing any other property of a hidden line makes it visible: setValueAt fires this
            // method again for column 0 while _flag is still set, which also sets
            // m_visibleChanged. For example, a new color on hidden row 1 sets
            // m_lineColorChanged[1], the nested call then sets m_visibleChanged[1], and apply
            // shows the line.
            if (!((Boolean)getValueAt(j, 0)).booleanValue())
                setValueAt(new Boolean(true), j, 0);
            _flag = false;
        }

        /**
         * Moves the selection one cell back, wrapping from the start of a row to the end of the
         * previous row, for example (2,0) to (1,4), and from (0,0) to the last cell.
         */
        public void moveLeft()
        {
            requestFocus();
            int i = getSelectionModel().getAnchorSelectionIndex();
            int j = getColumnModel().getSelectionModel().getAnchorSelectionIndex();
            if (i == 0 && j == 0)
                changeSelection(getRowCount() - 1, getColumnCount() - 1, false, false);
            else
            if (j == 0)
                changeSelection(i - 1, getColumnCount() - 1, false, false);
            else
                changeSelection(i, j - 1, false, false);
            // Moving is not an edit, so any pending mark is cleared.
            _flag = false;
        }

        /**
         * Moves one cell forward, wrapping from the end of a row to the start of the next, for
         * example (0,4) to (1,0), and from the last cell to (0,0).
         */
        public void moveRight()
        {
            requestFocus();
            int i = getSelectionModel().getAnchorSelectionIndex();
            int j = getColumnModel().getSelectionModel().getAnchorSelectionIndex();
            if (i == getRowCount() - 1 && j == getColumnCount() - 1)
                changeSelection(0, 0, false, false);
            else
            if (j == getColumnCount() - 1)
                changeSelection(i + 1, 0, false, false);
            else
                changeSelection(i, j + 1, false, false);
            _flag = false;
        }

        /**
         * Resizing columns, such as when caretUpdate widens one during typing, does not end the
         * edit here: the editor's current value is copied into the cell and the editor stays open.
         */
        public void columnMarginChanged(ChangeEvent changeevent)
        {
            if (isEditing())
            {
                TableCellEditor tablecelleditor = getCellEditor();
                if (tablecelleditor != null)
                    setValueAt(tablecelleditor.getCellEditorValue(), getEditingRow(), getEditingColumn());
            }
            resizeAndRepaint();
        }

        /**
         * Filters keys before the default table handling; returning early drops a key.
         */
        protected void processKeyEvent(KeyEvent keyevent)
        {
            int i = getSelectionModel().getAnchorSelectionIndex();
            int j = getColumnModel().getSelectionModel().getAnchorSelectionIndex();
            if (!(keyevent.getKeyCode() == KeyEvent.VK_TAB || keyevent.getKeyCode() == KeyEvent.VK_UP || keyevent.getKeyCode() == KeyEvent.VK_DOWN || keyevent.getKeyCode() == KeyEvent.VK_LEFT || keyevent.getKeyCode() == KeyEvent.VK_RIGHT))
            {
                // Space on any column but the check box starts editing and gives the editor focus,
                // opening the popup when the editor is a combo box, and spacePressedInTable lets
                // the combo ignore that same Space. A Space that the combo already handled only
                // clears spacePressedInEditor.
                if (keyevent.getKeyCode() == KeyEvent.VK_SPACE && j != 0)
                {
                    if (!spacePressedInEditor)
                    {
                        editCellAt(i, j);
                        _flag = false;
                        getEditorComponent().requestFocus();
                        if (getEditorComponent() instanceof JComboBox)
                        {
                            getEditorComponent().setVisible(true);
                            ((JComboBox)getEditorComponent()).showPopup();
                        }
                        spacePressedInTable = true;
                    } else
                    {
                        spacePressedInEditor = false;
                    }
                } else
                if (keyevent.getKeyCode() == KeyEvent.VK_H)
                {
                    // Alt+H, except on release, sets helpKey so the edit is cancelled when focus
                    // leaves; a plain H is dropped on the text columns.
                    if (keyevent.isAltDown() && keyevent.getID() != KeyEvent.KEY_RELEASED)
                        helpKey = true;
                    else
                    if (j == 3 || j == 4)
                        return;
                } else
                if ((j == 3 || j == 4) && !isEditing() && keyevent.getKeyCode() != KeyEvent.VK_ENTER && (!keyevent.isAltDown() || keyevent.getKeyCode() != tableMnemonicKey))
                {
                    // On the label and value columns, keys other than Enter and the Alt mnemonic
                    // are dropped while not editing, so typing alone cannot start an edit there.
                    return;
                }
            } else
            if (keyevent.getKeyCode() == KeyEvent.VK_DOWN)
            {
                // Alt+Down on the color or width column opens that editor, showing the popup for
                // the combo.
                if (keyevent.isAltDown() && keyevent.getID() != KeyEvent.KEY_RELEASED && (j == 1 || j == 2))
                {
                    editCellAt(i, j);
                    _flag = false;
                    getEditorComponent().requestFocus();
                    if (getEditorComponent() instanceof JComboBox)
                    {
                        getEditorComponent().setVisible(true);
                        ((JComboBox)getEditorComponent()).showPopup();
                    }
                }
            } else
            if (keyevent.getKeyCode() == KeyEvent.VK_TAB)
            {
                // Ctrl+Tab commits the anchor cell's edit and leaves the table; release events are
                // skipped so that one press moves only once.
                if (keyevent.isControlDown())
                {
                    if (keyevent.getID() != KeyEvent.KEY_RELEASED)
                    {
                        getCellEditor(i, j).stopCellEditing();
                        if (!keyevent.isShiftDown())
                            FocusManager.getCurrentManager().focusNextComponent(this);
                        else
                            FocusManager.getCurrentManager().focusPreviousComponent(this);
                        resetFocus();
                    }
                } else
                {
                    // Plain Tab at the last cell, or Shift+Tab at the first, leaves the table;
                    // other Tabs fall through to the default table navigation.
                    if (j == getColumnCount() - 1 && i == getRowCount() - 1 && !keyevent.isShiftDown())
                    {
                        if (keyevent.getID() != KeyEvent.KEY_RELEASED)
                        {
                            getCellEditor(i, j).stopCellEditing();
                            if (FocusManager.isFocusManagerEnabled())
                            {
                                FocusManager.getCurrentManager().focusNextComponent(this);
                                keyevent.consume();
                            }
                            return;
                        }
                    } else
                    if (j == 0 && i == 0 && keyevent.isShiftDown())
                    {
                        if (keyevent.getID() != KeyEvent.KEY_RELEASED)
                        {
                            if (FocusManager.isFocusManagerEnabled())
                            {
                                FocusManager.getCurrentManager().focusPreviousComponent(this);
                                keyevent.consume();
                            }
                            return;
                        }
                    }
                }
            }
            super.processKeyEvent(keyevent);
        }

        /**
         * On focus gain after focus went out, cancels the selected cell's editor and selects the
         * target cell set by resetFocus, resetFocusLast or the mnemonic; on focus loss after
         * Alt+H, cancels the edit.
         */
        protected void processFocusEvent(FocusEvent focusevent)
        {
            if (focusevent.getID() == FocusEvent.FOCUS_GAINED)
            {
                if (m_focusOut)
                {
                    int i = getSelectedColumn();
                    int j = getSelectedRow();
                    if (i >= 0 && i < getColumnCount() && j >= 0 && j < getRowCount())
                        getCellEditor(j, i).cancelCellEditing();
                    setRowSelectionInterval(m_rowToSelect, m_rowToSelect);
                    setColumnSelectionInterval(m_colToSelect, m_colToSelect);
                    m_focusOut = false;
                }
            } else
            if (focusevent.getID() == FocusEvent.FOCUS_LOST && helpKey)
            {
                int k = getSelectedColumn();
                int l = getSelectedRow();
                if (k >= 0 && k < getColumnCount() && l >= 0 && l < getRowCount())
                    getCellEditor(l, k).cancelCellEditing();
                helpKey = false;
            }
            super.processFocusEvent(focusevent);
        }

        private boolean helpKey = false;

        public ReferenceJTable(Object data[][], Object columnNames[])
        {
            super(data, columnNames);
            // Column reordering is turned off because the code identifies columns by view index,
            // such as 3 and 4 for the text columns.
            getTableHeader().setReorderingAllowed(false);
        }
    }

}
