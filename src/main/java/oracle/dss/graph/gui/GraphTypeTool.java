/*
 * Implements a toolbar toggle button that shows the bound graph's current type as an icon with a
 * drop-down arrow, and opens a popup holding one toggle button per graph type. selectedAction
 * binds the tool to a UIGraph. It takes the graph's GraphTypeConverter, or creates one, and builds
 * the icons and buttons from that converter's type list. It then marks the graph's current type.
 * Picking a type with the mouse (actionPerformed) or with the arrow keys and Enter (doEnter) sets
 * the graph to that type's first subtype and adjusts series marker types for combination graphs.
 * The tool stays disabled, with typeButtons null, until selectedAction binds a graph whose
 * converter has at least one type.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.UIDataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.DataviewToolbarRollover;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.UIGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.gui.ShortcutIcon;

/**
 * The tool listens to its own action events as well as each type button's, but actionPerformed
 * acts only when the source is one of typeButtons, so the tool's own clicks change nothing there.
 */
public class GraphTypeTool extends JToggleButton implements DataviewToolbarRollover, DataviewTool, ActionListener {
    /**
     * Matches the literal property name passed to firePropertyChange in actionPerformed, and the
     * resource key used for the tool's tooltip.
     */
    public static final String PROPERTY_GRAPH_TYPE = "GraphType";

    /**
     * The tool starts disabled, showing the default vertical bar icon with the arrow, because it
     * has no graph types until selectedAction runs.
     */
    public GraphTypeTool() {
        typeNumber = 0;
        tooltips = (new String[] { "BarGraph", "HorizontalBarGraph", "PieGraph", "LineGraph", "AreaGraph", "CombinationGraph", "ScatterBubbleGraph", "StockGraph", "CircularGraph", "ParetoGraph", "ThreeDGraph"
         });
        setIcon(getArrowIcon(makeImage("images/es_bar_vert_clust18t.gif")));
        // The disabled icon combines a greyed copy of the current icon with a separate
        // disabled-arrow image; the cast holds because getArrowIcon returns an ImageIcon.
        setDisabledIcon(new ShortcutIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())), makeImage("images/arrow_disabled.gif")));
        addActionListener(this);
        addMouseListener(new MouseAdapter() {

            // A press toggles the popup, and the border flips with it, so one click opens the
            // popup and the next click closes it.
            public void mousePressed(MouseEvent e) {
                if(isEnabled()) {
                    setBorderPainted(!isBorderPainted());
                    setDropDownVisible(!isDropDownVisible());
                    requestFocus();
                }
            }

            // The selected state follows popup visibility, so the button stays down while the
            // popup is open and pops up once it has closed.
            public void mouseReleased(MouseEvent e) {
                if(isDropDownVisible()) {
                    setSelected(true);
                } else {
                    setSelected(false);
                }
            }

        });
        addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                internalKeyPressed(e);
            }

        });
        // Model reports the button as pressed exactly while the popup is visible, independent of
        // the mouse.
        setModel(new Model());
        updateResourceBundle(Locale.getDefault());
        setToolTipText(rBundle.getString("GraphType"));
        // mousePressed and internalKeyPressed both check isEnabled, so the popup, whose
        // constructor iterates typeButtons, cannot be built before selectedAction has created
        // those buttons.
        setEnabled(false);
        setBorderPainted(false);
        // Outside the Oracle look and feel, the buttons get a fixed 24x24 size and a hover-border
        // listener that is shared with every type button; under that look and feel m_mouseListener
        // stays null.
        if(!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
            setPreferredSize(new Dimension(24, 24));
            setMinimumSize(getPreferredSize());
            setMaximumSize(getPreferredSize());
            m_mouseListener = new MouseAdapter() {

                public void mouseEntered(MouseEvent e) {
                    // Without rollover icons, hovering is shown by painting the border instead.
                    if(!isRolloverIconEnabled()) {
                        ((JToggleButton)e.getSource()).setBorderPainted(true);
                    }
                    // A disabled button keeps its border only if it is selected.
                    if(!isEnabled()) {
                        ((JToggleButton)e.getSource()).setBorderPainted(isSelected());
                    }
                }

                public void mouseExited(MouseEvent e) {
                    // On exit, the border goes back to showing the selected state.
                    if(!isRolloverIconEnabled()) {
                        ((JToggleButton)e.getSource()).setBorderPainted(((JToggleButton)e.getSource()).isSelected());
                    }
                }

            };
            addMouseListener(m_mouseListener);
        }
    }

    public void processKeyEvent(KeyEvent e) {
        // Tab is swallowed while the popup is open so focus stays on this tool and the arrow keys
        // keep driving the popup.
        if(e.getKeyCode() == KeyEvent.VK_TAB) {
            if(isDropDownVisible()) {
                e.consume();
            } else {
                // Tab goes through normal focus traversal once the popup is closed.
                super.processKeyEvent(e);
            }
        } else {
            super.processKeyEvent(e);
        }
    }

    /**
     * Linear search returning the first index whose Type has the given id, skipping null entries,
     * or -1 if there is none; for [id 1, null, id 3] and type 3 it returns 2.
     */
    private int findGraphType(Vector vector, int type) {
        int index = -1;
        for(int i = 0; i < vector.size(); i++) {
            if(vector.elementAt(i) == null || ((Type)vector.elementAt(i)).id != type) {
                continue;
            }
            index = i;
            break;
        }

        return index;
    }

    /**
     * Only the tool's own tooltip is refreshed here; type-button tooltips are set only when
     * selectedAction rebuilds the buttons.
     */
    public void setLocale(Locale l) {
        super.setLocale(l);
        updateResourceBundle(l);
        setToolTipText(rBundle.getString("GraphType"));
    }

    /**
     * Binds the tool to dataView and rebuilds its state. e and bar may be null, as update passes
     * nulls; a null bar keeps the previously stored toolbar.
     */
    public void selectedAction(ControllerEvent e, UIDataview dataView, ToolBar bar) {
        // Ignore the refresh caused by this tool's own type change
        if(m_bTypeChangedByTool) {
            m_bTypeChangedByTool = false;
            return;
        }
        if(dataView instanceof UIGraph) {
            GraphTypeConverter graphTypeConverter = ((UIGraph)dataView).getGraphTypeConverter();
            // A graph without a converter gets an adapter, which is stored back on the graph so
            // later calls reuse it.
            if(graphTypeConverter == null) {
                graphTypeConverter = new GraphTypeConverterAdapter();
            }
            graphTypeConverter.setLocale(((UIGraph)dataView).getLocale());
            ((UIGraph)dataView).setGraphTypeConverter(graphTypeConverter);
            // Both early returns leave the tool's previous buttons, enabled state and bound view
            // unchanged.
            if(graphTypeConverter.getTypes() == null) {
                return;
            }
            m_types = graphTypeConverter.getTypes();
            typeNumber = graphTypeConverter.getTypes().size();
            if(typeNumber < 1) {
                return;
            }
            m_graphTypeConverter = graphTypeConverter;
            m_enable = false;
            // Icons and buttons are rebuilt only for a different data view; for the same view the
            // existing buttons are kept and only re-marked below.
            if(m_currentDataView != dataView) {
                // Three icon sets per type: small, rollover and rollover-mode normal icons
                graphTypeIcons = new ImageIcon[typeNumber * 3];
                for(int i = 0; i < typeNumber; i++) {
                    StringBuffer buffKey = new StringBuffer(((Type)m_types.elementAt(i)).sFileName);
                    // Inserts "18t" just before ".gif", so "bar.gif" becomes "bar18t.gif";
                    // sFileName must contain ".gif", since an index of -1 makes insert throw.
                    buffKey.insert(((Type)m_types.elementAt(i)).sFileName.indexOf(".gif"), "18t");
                    graphTypeIcons[i] = makeImage(buffKey.toString());
                    graphTypeIcons[i].setDescription(((Type)m_types.elementAt(i)).name);
                    // Blocks are laid out as [0,n) small, [n,2n) rollover and [2n,3n)
                    // rollover-mode normal; with n = 11, type 2's rollover icon is at index 13.
                    graphTypeIcons[typeNumber + i] = makeImage(((Type)m_types.elementAt(i)).fileName);
                    graphTypeIcons[typeNumber + i].setDescription(((Type)m_types.elementAt(i)).name);
                    graphTypeIcons[typeNumber * 2 + i] = makeImage(((Type)m_types.elementAt(i)).fileName);
                    graphTypeIcons[typeNumber * 2 + i].setDescription(((Type)m_types.elementAt(i)).name);
                }

                // The old buttons are detached from this tool's listeners before the array is
                // replaced.
                if(typeButtons != null) {
                    for(int i = 0; i < typeButtons.length; i++) {
                        typeButtons[i].removeActionListener(this);
                        typeButtons[i].removeMouseListener(m_mouseListener);
                    }

                }
                typeButtons = new JToggleButton[typeNumber];
                buttonGroup = new ButtonGroup();
                for(int i = 0; i < typeNumber; i++) {
                    typeButtons[i] = new JToggleButton();
                    typeButtons[i].setIcon(graphTypeIcons[i]);
                    typeButtons[i].addActionListener(this);
                    typeButtons[i].addMouseListener(m_mouseListener);
                    typeButtons[i].setBorderPainted(false);
                    typeButtons[i].setSelected(false);
                    // Tooltips are matched by position, so the converter's i-th type gets the i-th
                    // key in tooltips.
                    typeButtons[i].setToolTipText(rBundle.getString(tooltips[i]));
                    if(!(UIManager.getLookAndFeel() instanceof OracleLookAndFeel)) {
                        typeButtons[i].setPreferredSize(new Dimension(24, 24));
                        typeButtons[i].setMinimumSize(typeButtons[i].getPreferredSize());
                        typeButtons[i].setMaximumSize(typeButtons[i].getPreferredSize());
                    }
                    // The ButtonGroup keeps at most one type button selected.
                    buttonGroup.add(typeButtons[i]);
                }

            }
            // A fresh popup is built so that its toolbar holds the current buttons.
            popup = new GraphTypePopup();
            setEnabled(true);
            m_currentDataView = dataView;
            if(bar != null) {
                m_toolBar = bar;
            }
            int i_index = -1;
            // The loop does not break, so if several types share the current id, the last one
            // wins; getTypeAndSubtype is re-queried on each pass.
            for(int i = 0; i < m_graphTypeConverter.getTypes().size(); ++i) {
                if(((Type)m_graphTypeConverter.getTypes().elementAt(i)).id == m_graphTypeConverter.getTypeAndSubtype((UIGraph)m_currentDataView).type) {
                    i_index = i;
                }
            }

            // If the current type is not in the list, oldType and the tool icon keep their
            // previous values.
            if(i_index != -1) {
                typeButtons[i_index].setSelected(true);
                typeButtons[i_index].setBorderPainted(true);
                oldType = i_index;
                setIcon(getArrowIcon(typeButtons[i_index].getIcon()));
                setDisabledIcon(new ShortcutIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())), makeImage("images/arrow_disabled.gif")));
            }
            // Re-applying the current rollover mode swaps every button's icon to the matching
            // block and refreshes the tool's icons from the selected button.
            setRolloverIconEnabled(isRolloverIconEnabled());
        } else {
            m_currentDataView = null;
        }
    }

    public void actionPerformed(ActionEvent e) {
        if(m_currentDataView == null) {
            return;
        }
        if(m_graphTypeConverter == null) {
            return;
        }
        for(int i = 0; i < typeButtons.length; i++) {
            if(e.getSource() != typeButtons[i]) {
                continue;
            }
            // Within the ButtonGroup, clicking the already selected button leaves it selected.
            if(typeButtons[i].isSelected()) {
                typeButtons[i].setBorderPainted(true);
                // The flag is set only for a real change, so the next selectedAction call is
                // skipped; re-picking the same type leaves refreshes working normally.
                if(oldType != i) {
                    m_bTypeChangedByTool = true;
                }
            } else {
                typeButtons[i].setBorderPainted(false);
            }
            Type type = (Type)m_graphTypeConverter.getTypes().elementAt(i);
            // The type's first subtype is always applied, so the graph's previous subtype is not
            // kept.
            Subtype subtype = (Subtype)type.subtypes.elementAt(0);
            m_graphTypeConverter.setTypeAndSubtype((UIGraph)m_currentDataView, new GraphTypeAndSubtype(type.id, subtype.id));
            // The converter decides whether the new type is a combination graph; series marker
            // types are then set or cleared to match.
            if(m_graphTypeConverter.isCombinationType((UIGraph)m_currentDataView)) {
                _setCombinationType(true);
            } else {
                _setCombinationType(false);
            }
            setDropDownVisible(false);
            setIcon(getArrowIcon(typeButtons[i].getIcon()));
            setDisabledIcon(new ShortcutIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())), makeImage("images/arrow_disabled.gif")));
            if(isRolloverIconEnabled()) {
                // Rollover icons come from the middle block [n,2n).
                setRolloverIcon(getArrowIcon(graphTypeIcons[i + typeNumber]));
                setRolloverSelectedIcon(getArrowIcon(graphTypeIcons[i + typeNumber]));
            } else {
                setRolloverIcon(null);
                setRolloverSelectedIcon(null);
            }
            setBorderPainted(false);
            // Old and new values are indexes into the converter's type list, not type ids;
            // Component.firePropertyChange with ints fires nothing when they are equal.
            firePropertyChange("GraphType", oldType, i);
            oldType = i;
            requestFocus();
            // The tool itself is deselected, so it appears raised again once the popup has closed.
            setSelected(false);
            return;
        }

    }

    /**
     * Re-runs selectedAction against the currently bound view with no event and no toolbar, which
     * re-marks the graph's current type.
     */
    public void update() {
        if(!updateEnabled) {
            return;
        } else {
            selectedAction(null, m_currentDataView, null);
            return;
        }
    }

    /**
     * Images are loaded as resources relative to this class.
     */
    private ImageIcon makeImage(String sImageName) {
        return new ImageIcon(ImageUtils.getImageResource(oracle.dss.graph.gui.GraphTypeTool.class, sImageName));
    }

    /**
     * Overlays the arrow image on a type icon; a null icon gives null, and any non-null icon must
     * be an ImageIcon.
     */
    private ImageIcon getArrowIcon(Icon typeIcon) {
        if(typeIcon != null) {
            return new ShortcutIcon((ImageIcon)typeIcon, makeImage("images/arrow.gif"));
        } else {
            return null;
        }
    }

    /**
     * Returns true when the bound graph does not display the lines of a line graph; with no bound
     * graph it returns false.
     */
    public boolean isPointType() {
        if(m_currentDataView == null) {
            return false;
        } else {
            return !((UIGraph)m_currentDataView).isLineDataLineDisplayed();
        }
    }

    /**
     * True when any series, counted by getRowCount, has a non-zero marker type; a range exception,
     * like an unbound graph, gives false.
     */
    public boolean isCombinationType() {
        if(m_currentDataView == null) {
            return false;
        }
        try {
            for(int ii = 0; ii < ((UIGraph)m_currentDataView).getRowCount(); ii++) {
                if(((UIGraph)m_currentDataView).getUISeries().getMarkerType(ii) != 0) {
                    return true;
                }
            }

            return false;
        }
        catch(SeriesOutOfRangeException _ex) {
            return false;
        }
        catch(EdgeOutOfRangeException _ex) {
            return false;
        }
    }

    /**
     * Turning combination on does nothing if any marker is already set; otherwise it assigns
     * marker types 1, 2 and 3 cyclically across series in steps of three. With 5 rows, rows 0 to 4
     * get 1,2,3,1,2, then row 5 is attempted; any range exception is caught and ends the
     * assignments.
     */
    private void _setCombinationType(boolean flag) {
        if(flag) {
            if(isCombinationType()) {
                return;
            }
            try {
                for(int ii = 0; ii < ((UIGraph)m_currentDataView).getRowCount(); ii += 3) {
                    ((UIGraph)m_currentDataView).getUISeries().setMarkerType(1, ii);
                    ((UIGraph)m_currentDataView).getUISeries().setMarkerType(2, ii + 1);
                    ((UIGraph)m_currentDataView).getUISeries().setMarkerType(3, ii + 2);
                }

            }
            catch(SeriesOutOfRangeException _ex) { }
            catch(EdgeOutOfRangeException _ex) { }
        } else {
            // Turning combination off resets every non-zero marker type to 0.
            try {
                for(int ii = 0; ii < ((UIGraph)m_currentDataView).getRowCount(); ii++) {
                    if(((UIGraph)m_currentDataView).getUISeries().getMarkerType(ii) != 0) {
                        ((UIGraph)m_currentDataView).getUISeries().setMarkerType(0, ii);
                    }
                }

            }
            catch(SeriesOutOfRangeException _ex) { }
            catch(EdgeOutOfRangeException _ex) { }
        }
    }

    private boolean isDropDownVisible() {
        // A null popup means the drop-down is closed.
        return popup == null ? false : popup.isVisible();
    }

    /**
     * The popup is created lazily, and closing it discards it, so each opening builds a fresh
     * popup from the current buttons. Closing also hands focus back to the tool.
     */
    private void setDropDownVisible(boolean isVisible) {
        if(popup == null) {
            popup = new GraphTypePopup();
            popup.setBackground(getBackground());
        }
        if(isVisible) {
            // The popup is shown directly below the tool, aligned with its left edge.
            popup.show(this, 0, getHeight());
        } else {
            popup.setVisible(false);
            popup = null;
            requestFocus();
        }
        repaint();
    }

    /**
     * A null locale falls back to the bundle for the JVM's default locale.
     */
    private void updateResourceBundle(Locale locale) {
        if(locale != null) {
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", locale);
        } else {
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
        }
    }

    /**
     * Removes this tool's hover listener and its own action listener, and detaches the status
     * label of any open popup.
     */
    public void cleanUp() {
        removeMouseListener(m_mouseListener);
        removeActionListener(this);
        if(popup != null) {
            popup.cleanUp();
        }
    }

    /**
     * Stores the mode, then swaps every button's icons between blocks and copies the selected
     * button's icons, with the arrow added, onto the tool.
     */
    public void setRolloverIconEnabled(boolean isEnabled) {
        m_bRolloverIconEnabled = isEnabled;
        if(isEnabled) {
            if(typeButtons != null) {
                for(int i = 0; i < typeButtons.length; i++) {
                    // In rollover mode, the normal icon comes from the third block and the
                    // rollover icon from the second.
                    typeButtons[i].setIcon(graphTypeIcons[i + typeNumber * 2]);
                    typeButtons[i].setRolloverIcon(graphTypeIcons[i + typeNumber]);
                    typeButtons[i].setRolloverSelectedIcon(graphTypeIcons[i + typeNumber]);
                    if(typeButtons[i].isSelected()) {
                        setIcon(getArrowIcon(typeButtons[i].getIcon()));
                        setRolloverIcon(getArrowIcon(typeButtons[i].getRolloverIcon()));
                        setRolloverSelectedIcon(getArrowIcon(typeButtons[i].getRolloverSelectedIcon()));
                    }
                }

            }
        } else {
            setRolloverIcon(null);
            setRolloverSelectedIcon(null);
            if(typeButtons != null) {
                for(int i = 0; i < typeButtons.length; i++) {
                    // With rollover off, the buttons use the small icons and have no rollover
                    // icon, so getArrowIcon(null) clears the tool's rollover icons.
                    typeButtons[i].setIcon(graphTypeIcons[i]);
                    typeButtons[i].setRolloverIcon(null);
                    typeButtons[i].setRolloverSelectedIcon(null);
                    if(typeButtons[i].isSelected()) {
                        setIcon(getArrowIcon(typeButtons[i].getIcon()));
                        setRolloverIcon(getArrowIcon(typeButtons[i].getRolloverIcon()));
                        setRolloverSelectedIcon(getArrowIcon(typeButtons[i].getRolloverSelectedIcon()));
                    }
                }

            }
        }
        // Here the disabled icon is only a greyed copy of the current icon, without the separate
        // disabled-arrow image used elsewhere.
        setDisabledIcon(new ImageIcon(ImageUtils.createDisabledImage(((ImageIcon)getIcon()).getImage())));
    }

    public boolean isRolloverIconEnabled() {
        return m_bRolloverIconEnabled;
    }

    /**
     * Requires typeButtons to be non-null; it returns at the first selected button.
     */
    private boolean isAnySelected() {
        boolean isSelected = false;
        for(int i = 0; i < typeButtons.length; i++) {
            if(typeButtons[i].isSelected()) {
                isSelected = true;
                break;
            }
        }

        return isSelected;
    }

    /**
     * Keyboard control of the popup: Space toggles it, Enter applies the highlighted type, Escape
     * closes it, and the arrow keys move the highlight.
     */
    private void internalKeyPressed(KeyEvent e) {
        if(!isEnabled()) {
            return;
        }
        boolean isConsumed = false;
        switch(e.getKeyCode()) {
        case KeyEvent.VK_SPACE:
            if(!isDropDownVisible()) {
                setDropDownVisible(true);
                setBorderPainted(true);
            } else {
                setDropDownVisible(false);
                repaint();
            }
            break;
        // Enter is handled and consumed only while the popup is open.
        case KeyEvent.VK_ENTER:
            if(isDropDownVisible()) {
                doEnter();
                setDropDownVisible(false);
                repaint();
                isConsumed = true;
            }
            break;
        case KeyEvent.VK_ESCAPE:
            if(isDropDownVisible()) {
                setDropDownVisible(false);
                repaint();
            }
            break;
        // Moves the highlight back with wraparound: with 4 buttons and button 0 selected, button 3
        // becomes selected. The break stops the loop from seeing the newly selected button.
        case KeyEvent.VK_UP:
        case KeyEvent.VK_LEFT:
            if(isDropDownVisible()) {
                if(isAnySelected()) {
                    for(int i = 0; i < typeButtons.length; i++) {
                        if(typeButtons[i].isSelected()) {
                            typeButtons[i].setBorderPainted(false);
                            typeButtons[i].setSelected(false);
                            i--;
                            if(i < 0) {
                                i = typeButtons.length - 1;
                            }
                            typeButtons[i].setBorderPainted(true);
                            typeButtons[i].setSelected(true);
                            popup.sendAccessibleEvent(((ImageIcon)typeButtons[i].getIcon()).getDescription());
                            break;
                        }
                    }

                } else {
                    // With nothing selected, the last button is highlighted, and no accessible
                    // announcement is sent.
                    typeButtons[typeButtons.length - 1].setBorderPainted(true);
                    typeButtons[typeButtons.length - 1].setSelected(true);
                }
                isConsumed = true;
            }
            break;
        // Moves the highlight forward with wraparound: with 4 buttons and button 3 selected,
        // button 0 becomes selected.
        case KeyEvent.VK_DOWN:
        case KeyEvent.VK_RIGHT:
            if(isDropDownVisible()) {
                if(isAnySelected()) {
                    for(int i = 0; i < typeButtons.length; i++) {
                        if(typeButtons[i].isSelected()) {
                            typeButtons[i].setBorderPainted(false);
                            typeButtons[i].setSelected(false);
                            i++;
                            if(i == typeButtons.length) {
                                i = 0;
                            }
                            typeButtons[i].setBorderPainted(true);
                            typeButtons[i].setSelected(true);
                            popup.sendAccessibleEvent(((ImageIcon)typeButtons[i].getIcon()).getDescription());
                            break;
                        }
                    }

                } else {
                    typeButtons[0].setBorderPainted(true);
                    typeButtons[0].setSelected(true);
                }
                isConsumed = true;
            }
            break;
        }
        // Only Enter and the arrow keys, while the popup is open, consume the event.
        if(isConsumed) {
            e.consume();
        }
    }

    /**
     * Applies the highlighted type the same way actionPerformed does, but fires no GraphType
     * property change, leaves oldType and the change flag untouched, and uses the button's icon as
     * the tool icon.
     */
    private void doEnter() {
        if(m_currentDataView == null) {
            return;
        }
        if(m_graphTypeConverter == null) {
            return;
        }
        for(int i = 0; i < typeButtons.length; i++) {
            if(typeButtons[i].isSelected()) {
                Type type = (Type)m_graphTypeConverter.getTypes().elementAt(i);
                Subtype subtype = (Subtype)type.subtypes.elementAt(0);
                m_graphTypeConverter.setTypeAndSubtype((UIGraph)m_currentDataView, new GraphTypeAndSubtype(type.id, subtype.id));
                if(m_graphTypeConverter.isCombinationType((UIGraph)m_currentDataView)) {
                    _setCombinationType(true);
                } else {
                    _setCombinationType(false);
                }
                setIcon(typeButtons[i].getIcon());
                setDropDownVisible(false);
                setBorderPainted(false);
                requestFocus();
                return;
            }
        }

    }

    Object m_selectedObject;
    /**
     * The bound graph, or null after selectedAction receives a view that is not a UIGraph.
     */
    protected UIDataview m_currentDataView;
    protected ToolBar m_toolBar;
    protected boolean m_enable = true;
    protected boolean m_bRolloverIconEnabled;
    private Vector m_types;
    private GraphTypeConverter m_graphTypeConverter;
    private static final Insets insets0 = new Insets(0, 0, 0, 0);
    private ResourceBundle rBundle;
    private boolean updateEnabled = true;
    /**
     * Null until the first successful selectedAction; index i corresponds to the converter's i-th
     * type.
     */
    private JToggleButton typeButtons[];
    /**
     * Non-null only while the popup is open or has just been rebuilt by selectedAction.
     */
    private GraphTypePopup popup;
    private ButtonGroup buttonGroup;
    /**
     * Index, not id, of the type last applied or found by selectedAction.
     */
    private int oldType;
    /**
     * Set by actionPerformed when the type changes, and cleared by the next selectedAction, which
     * then returns early.
     */
    private boolean m_bTypeChangedByTool;
    /**
     * Null under the Oracle look and feel, where no hover listener is created.
     */
    private MouseListener m_mouseListener;
    /**
     * Holds 3 × typeNumber icons in three blocks of typeNumber each.
     */
    private ImageIcon graphTypeIcons[];
    /**
     * Size of the converter's type list, 0 until bound.
     */
    private int typeNumber;
    /**
     * Resource keys for the type buttons' tooltips, matched by position.
     */
    private String tooltips[];


    /**
     * A popup holding a hidden status bar, used for accessible announcements, above a toolbar of
     * the tool's type buttons; the buttons are shared, so the newest popup is the one that holds
     * them.
     */
    class GraphTypePopup extends JPopupMenu {

        /**
         * The label's setText override fires an AccessibleName change, so the hidden label
         * announces the highlighted type.
         */
        public void sendAccessibleEvent(String name) {
            if(_statusBarLabel != null) {
                _statusBarLabel.setText(name);
            }
        }

        /**
         * After this, sendAccessibleEvent does nothing because the label is null.
         */
        public void cleanUp() {
            _statusBar.remove(_statusBarLabel);
            _statusBarLabel = null;
        }

        protected void firePopupMenuWillBecomeInvisible() {
            // Repainting after close lets the tool redraw as unpressed, since Model.isPressed
            // follows popup visibility.
            super.firePopupMenuWillBecomeInvisible();
            GraphTypeTool.this.repaint();
        }

        protected void firePopupMenuCanceled() {
            super.firePopupMenuCanceled();
            GraphTypeTool.this.repaint();
        }

        private JToolBar toolbar;
        private JLabel _statusBarLabel;
        private StatusBar _statusBar;

        /**
        * Creates the popup holding a vertical toolbar of the graph type buttons.
        */
        public GraphTypePopup() {
            // The status bar sits above the toolbar.
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            toolbar = new JToolBar();
            // Each button's border is set to reflect whether it is the selected type.
            for(int i = 0; i < typeButtons.length; i++) {
                toolbar.add(typeButtons[i]);
                if(!typeButtons[i].isSelected()) {
                    typeButtons[i].setBorderPainted(false);
                } else {
                    typeButtons[i].setBorderPainted(true);
                }
            }

            _statusBar = new StatusBar();
            // accessibleContext stays null until something asks for the label's accessible
            // context, so no event fires before then.
            _statusBarLabel = new JLabel() {

                public void setText(String text) {
                    String oldText = getText();
                    super.setText(text);
                    if(accessibleContext != null) {
                        accessibleContext.firePropertyChange("AccessibleName", oldText, text);
                    }
                }

            };
            _statusBar.add(_statusBarLabel);
            // The status bar is hidden; its label exists only to carry accessible names.
            _statusBar.setVisible(false);
            add(_statusBar);
            // A vertical toolbar gives a single column of type buttons.
            toolbar.setOrientation(JToolBar.VERTICAL);
            toolbar.setBorderPainted(false);
            if(UIManager.getLookAndFeel() instanceof OracleLookAndFeel) {
                // The Oracle look and feel gets a toolbar with no border at all.
                toolbar.setBorder(null);
            }
            add(toolbar);
        }
    }


    /**
     * Ties the tool's pressed appearance to popup visibility instead of mouse state.
     */
    private class Model extends ToggleButtonModel {

        public boolean isPressed() {
            return isDropDownVisible();
        }

        private Model() {
        }

    }

}
