/*
 * Builds and drives a settings panel for a graph's plot area, with rows for fill and border color,
 * two rows of grid line options, a data label row, a data tip row and a series options panel.
 * Construction and setGraph read the graph's current settings into the controls through _init,
 * which branches on the numeric graph type into a three-dimensional floor case, a pie frame case
 * and a general plot area case. Listener callbacks fire bound property events and set change
 * flags, and apply later writes back to the graph only the settings whose flag is set. The nested
 * DataLabel and DataTip panels are opened on demand inside a modal PanelDialog that records their
 * state when it is built and restores it on cancel. Construct the panel or call setGraph before
 * apply, and treat cleanUp as the last call.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.olaf.BrowserLookAndFeel;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * The panel is its own listener for buttons, checkboxes, line width controls, color choices and
 * the format dialog, so each callback tells its controls apart by comparing the event source
 * against the fields.
 */
public class PlotArea extends BasePanel implements ActionListener,
        ItemListener, PropertyChangeListener, HelpContext {
    /**
     * Loaded for the graph's locale by updateResourceBundle. Every caption comes from it, and so
     * do the panel and dialog sizes, which are parsed as integers.
     */
    private ResourceBundle rBundle = null;
    /**
     * A 10 pixel vertical spacer between the grid line rows and the data label row. It is kept in
     * a field so _init can hide it together with the grid rows and setGraph can show it again.
     */
    private Component m_tmpPanel = null;

    /**
     * Constructs a new PlotArea panel for changing the grid lines, data
     * labels, data tips and plot area frame options of a graph.
     * 
     * @param graph
     *            the Graph object that allows access to a viewers graph
     *            component.
     * 
     */
    public PlotArea(Graph graph) {
        super(graph);
        // With no index given, the series options panel starts at series 0.
        _initialize(graph, 0);
    }

    /**
     * Constructs a new PlotArea panel for changing the grid lines, data
     * labels, data tips and plot area frame options of a graph.
     * 
     * @param graph
     *            the Graph object that allows access to a viewers graph
     *            component.
     * 
     * @param seriesIndex
     *            the series index handed to the series options panel.
     * 
     */
    public PlotArea(Graph graph, int seriesIndex) {
        super(graph);
        // All building and first reading of the graph happens in _initialize; the base constructor
        // has to run first because _initialize uses m_graph, m_mainPanel and m_label.
        _initialize(graph, seriesIndex);
    }

    /**
     * Supplies this method with the Graph component of a viewer and
     * reinitializes the panel from the settings of the graph.
     * 
     * @param graph
     *            the Graph object that allows access to a viewers graph
     *            component.
     */
    public void setGraph(Graph graph) {
        super.setGraph(graph);
        // The type code and tooltip bit mask are re-read first because the captions, the data
        // label row variant and every branch of _init depend on them.
        m_currentType = m_graph.getGraphType();
        m_tooltipType = m_graph.getMarkerTooltipType();

        // _init only ever disables or hides controls (for example for percent area graphs or
        // unchecked grid boxes), so everything is enabled and shown here before _init decides
        // again for the new graph.
        m_backgroundLabel.setEnabled(true);
        m_backgroundColor.setEnabled(true);
        m_backgroundColor.setLocale(graph.getLocale());
        m_backgroundColor
                .setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

        m_borderLabel.setEnabled(true);
        m_borderColor.setEnabled(true);
        m_borderColor.setLocale(graph.getLocale());
        m_borderColor.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

        // The grid and data label boxes are forced on here as a starting state; for non-pie,
        // non-three-dimensional graphs _init then sets them from the graph's tick and marker text
        // visibility.
        m_horzBox.setSelected(true);
        m_horzBox.setEnabled(true);
        m_horzLineWidth.setEnabled(true);
        m_horzColor.setEnabled(true);
        m_horzColor.setLocale(graph.getLocale());
        m_horzColor.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

        m_vertBox.setSelected(true);
        m_vertBox.setEnabled(true);
        m_vertLineWidth.setEnabled(true);
        m_vertColor.setEnabled(true);
        m_vertColor.setLocale(graph.getLocale());
        m_vertColor.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

        m_vertLabel.setEnabled(true);
        m_horzLabel.setEnabled(true);
        // Restores the rows and the spacer that _init hides for three-dimensional and pie graphs,
        // so switching from such a graph to another type brings them back.
        m_horzGridLinesPanel.setVisible(true);
        m_vertGridLinesPanel.setVisible(true);
        m_dataLabelsPanel.setVisible(true);
        m_vertLineWidth.setVisible(true);
        m_horzLineWidth.setVisible(true);
        m_tmpPanel.setVisible(true);

        // Kept checked as a default; the pie branch of _init replaces it from the slice label
        // position and the general branch from marker text visibility, while three-dimensional
        // graphs hide the row.
        m_dataLabelBox.setSelected(true);
        m_dataLabelBox.setEnabled(true);
        String dataLabels;
        // The caption key and the row variant built by setDataLabelOptions both follow
        // _isDataLabelInTheCenterSupported, so the two stay consistent for the new type; the
        // element noun from _getDataLabelString fills the {0} slot.
        if (_isDataLabelInTheCenterSupported() == false) {
            dataLabels = rBundle.getString("PlotArea Show uneditable labels");
            dataLabels = MessageFormat.format(dataLabels,
                    new String[] { _getDataLabelString() });
        } else {
            dataLabels = rBundle.getString("PlotArea Show labels");
            dataLabels = MessageFormat.format(dataLabels,
                    new String[] { _getDataLabelString() });
        }

        m_dataLabelBox.setText(StringUtils.stripMnemonic(dataLabels));
        m_dataLabelBox.setMnemonic(StringUtils.getMnemonicKeyCode(dataLabels));
        // Rebuilds the data label row from scratch, because the button it holds (options button or
        // format button) depends on the new graph type.
        setDataLabelOptions();
        // The data tip caption gets the same element noun, for example the bars noun for a bar
        // graph.
        String dataTipsLabels = rBundle.getString("Show tips");

        dataTipsLabels = MessageFormat.format(dataTipsLabels,
                new String[] { _getDataLabelString() });
        m_dataTipsBox.setText(StringUtils.stripMnemonic(dataTipsLabels));
        m_dataTipsBox.setMnemonic(StringUtils.getMnemonicKeyCode(dataTipsLabels));

        String str;
        // Polar and radar line graphs use the alternative caption keys for both grid rows; every
        // other type uses the horizontal and vertical keys. _initialize makes the same choice.
        if (m_currentType != Graph.POLAR
                && m_currentType != Graph.RADAR_LINE)
            str = rBundle.getString("Show Hg lines");
        else
            str = rBundle.getString("Show Cg lines");

        m_horzBox.setText(StringUtils.stripMnemonic(str));
        m_horzBox.setMnemonic(StringUtils.getMnemonicKeyCode(str));

        if (m_currentType != Graph.POLAR
                && m_currentType != Graph.RADAR_LINE)
            str = rBundle.getString("Show Vg lines");
        else
            str = rBundle.getString("Show Rg lines");

        m_vertBox.setText(StringUtils.stripMnemonic(str));
        m_vertBox.setMnemonic(StringUtils.getMnemonicKeyCode(str));

        // Sizing must follow the caption updates because sizeComponents measures the checkbox and
        // label texts; _init then loads the new graph's values into the resized controls.
        sizeComponents();
        _init();

        // add the Item and series options
        if (graph.getGraphType() != Graph.THREED_SURFACE
                && graph.getGraphType() != Graph.STOCK_OHLC_CANDLE
                && graph.getGraphType() != Graph.STOCK_OHLC_CANDLE_VOLUME && graph.getGraphType() != Graph.STOCK_CANDLE
                && graph.getGraphType() != Graph.STOCK_CANDLE_VOLUME) {
            // The series panel is hidden while it takes the new graph and then shown again; its
            // maximum size is pinned to its preferred size so the vertical BoxLayout of the main
            // panel does not stretch it.
            m_seriesLabel.setVisible(true);
            m_series.setVisible(false);
            m_series.setGraph(graph);
            m_series.setMaximumSize(m_series.getPreferredSize());
            m_series.setVisible(true);
        } else {
            // Surface and candle stock graphs get no series options, which matches the test at the
            // end of _initialize.
            m_seriesLabel.setVisible(false);
            m_series.setVisible(false);
        }

        // The nested panels are dropped so the next click on an options button builds them again
        // against the new graph, and every change flag is cleared so apply writes only edits made
        // after this call.
        m_dataLabel = null;
        m_dataTip = null;
        m_bBackgroundChanged = false;
        m_bBorderColorChanged = false;
        m_bHorzVisibleChanged = false;
        m_bHorzColorChanged = false;
        m_bHorzWidthChanged = false;
        m_bVertVisibleChanged = false;
        m_bVertColorChanged = false;
        m_bVertWidthChanged = false;
        m_bDataLabelVisibleChanged = false;
        m_bDataTipVisibleChanged = false;
        m_bDataLabelPositionChanged = false;
        m_bDataLabelTextTypeChanged = false;
        m_bDataTipTypeChanged = false;
        m_bDataLabelFontColorChanged = false;
        m_bDataLabelFontNameChanged = false;
        m_bDataLabelFontSizeChanged = false;
        m_bDataLabelFontBoldChanged = false;
        m_bDataLabelFontItalicChanged = false;
        m_bDataLabelFontUnderlineChanged = false;
        m_bDataMarkerVisibleChanged = false;
    }

    /**
     * Sets the ErrorHandler object to handle errors.
     * 
     * @param eh
     *            the ErrorHandling object
     */
    public void setErrorHandler(ErrorHandler eh) {
        m_eh = eh;
    }

    /**
     * Sets the selected series index of the component.
     * 
     * @param index
     *            the index of which series is selected
     */
    public void setSelectedSeries(int index) {
        // m_series is null after cleanUp, so the selection calls are skipped then, and
        // getSelectedSeries returns -1.
        if (m_series != null)
            m_series.setSelectedSeries(index);
    }

    /**
     * Gets the selected series of the component.
     * 
     * @return the selected series index; otherwise -1.
     */
    public int getSelectedSeries() {
        if (m_series != null)
            return m_series.getSelectedSeries();
        return -1;
    }

    /**
     * Gets the ErrorHandler object for handling errors.
     * 
     * @return the ErrorHandling object.
     */
    public ErrorHandler getErrorHandler() {
        return m_eh;
    }

    /**
     * Sets the color palette used for this object.
     * 
     * @param array
     *            the colors of the palette to use for this object, or null
     *            for the default palette
     */
    public void setColorPalette(Color[][] array) {
    	// For each of the four color choices that has a known graph color, the choice first
    	// selects cell (0,0) of its current palette and then takes the new palette. With the
    	// default palette, a color missing from it is appended through getNewColorPalette and
    	// selected exactly; with a custom palette, the nearest palette color is selected instead.
    	// For example, if the grid color is not in a custom palette, the choice ends up showing
    	// its closest entry. A null argument switches back to the default palette.
    	Color colorToUse = null;
        ArrayTwoDModel palette;
        if (array != null) {
            // The converted palette is stored so that format dialogs created later by
            // setDataLabelOptions or DataLabel can be given the same palette.
            palette = FontButton.getArrayTwoDModel(array);
            m_colorPalette = palette;
            m_bColorPaletteSet = true;
        } else {
            m_bColorPaletteSet = false;
            palette = null;
            m_colorPalette = null;
        }
        // m_bgColor is null when _init found a transparent fill (c_Transparent is null), and then
        // only the palette is swapped and nothing is reselected.
        if (m_bgColor != null) {
            m_backgroundColor
                    .setSelectedColor((Color) m_backgroundColor
                            .getColorPalette().getData(0, 0));
            m_backgroundColor.setColorPalette(palette);
            if (m_bColorPaletteSet == false) {
                if (!BIColorChoice.isColorInPalette(m_backgroundColor
                        .getColorPalette(), m_bgColor))
                    m_backgroundColor.setColorPalette(FontButton
                            .getNewColorPalette(m_backgroundColor
                                    .getColorPalette(), m_bgColor,
                                    m_bColorPaletteSet));
                m_backgroundColor.setSelectedColor(m_bgColor);
            }
            else {
            	colorToUse = m_backgroundColor.getClosestColor(m_bgColor);
            	m_backgroundColor.setSelectedColor(colorToUse);
            }
        } else
            m_backgroundColor.setColorPalette(palette);

        if (m_bdColor != null) {
            m_borderColor
                    .setSelectedColor((Color) m_borderColor.getColorPalette()
                            .getData(0, 0));
            m_borderColor.setColorPalette(palette);
            if (m_bColorPaletteSet == false) {
                if (!BIColorChoice.isColorInPalette(m_borderColor
                        .getColorPalette(), m_bdColor))
                    m_borderColor.setColorPalette(FontButton
                            .getNewColorPalette(m_borderColor
                                    .getColorPalette(), m_bdColor,
                                    m_bColorPaletteSet));
                m_borderColor.setSelectedColor(m_bdColor);
            }
            else {
            	colorToUse = m_borderColor.getClosestColor(m_bdColor);
            	m_borderColor.setSelectedColor(colorToUse);
            }
        } else
            m_borderColor.setColorPalette(palette);

        BIColorChoice horzColorChoice;
        BIColorChoice vertColorChoice;
        // On horizontal graphs the Y1 tick color lives in the vertical row's choice and the other
        // axis color in the horizontal row's choice, the same mapping _init used when it filled
        // them, so each remembered color goes back to the control that shows it.
        if (m_graph.isHorizontal()) {
            horzColorChoice = m_vertColor;
            vertColorChoice = m_horzColor;
        } else {
            horzColorChoice = m_horzColor;
            vertColorChoice = m_vertColor;
        }
        
        // m_yColor holds the Y1 major tick color read by _init.
        if (m_yColor != null) {
            horzColorChoice.setSelectedColor((Color) horzColorChoice
                    .getColorPalette().getData(0, 0));
            horzColorChoice.setColorPalette(palette);
            if (m_bColorPaletteSet == false) {
                if (!BIColorChoice.isColorInPalette(horzColorChoice
                        .getColorPalette(), m_yColor))
                    horzColorChoice.setColorPalette(FontButton
                            .getNewColorPalette(horzColorChoice
                                    .getColorPalette(), m_yColor,
                                    m_bColorPaletteSet));
                horzColorChoice.setSelectedColor(m_yColor);
            }
            else {
            	colorToUse = horzColorChoice.getClosestColor(m_yColor);
            	horzColorChoice.setSelectedColor(colorToUse);
            }
        } else
            horzColorChoice.setColorPalette(palette);

        // m_oColor holds the X1 or O1 major tick color, depending on which axis _init read for the
        // graph type.
        if (m_oColor != null) {
            vertColorChoice.setSelectedColor((Color) vertColorChoice
                    .getColorPalette().getData(0, 0));
            vertColorChoice.setColorPalette(palette);
            if (m_bColorPaletteSet == false) {
                if (!BIColorChoice.isColorInPalette(vertColorChoice
                        .getColorPalette(), m_oColor))
                    vertColorChoice.setColorPalette(FontButton
                            .getNewColorPalette(vertColorChoice
                                    .getColorPalette(), m_oColor,
                                    m_bColorPaletteSet));
                vertColorChoice.setSelectedColor(m_oColor);
            }
            else {
            	colorToUse = vertColorChoice.getClosestColor(m_oColor);
            	vertColorChoice.setSelectedColor(colorToUse);
            }
        } else
            vertColorChoice.setColorPalette(palette);

        // The series panel gets the same palette, so this method needs m_series and must not be
        // called after cleanUp.
        m_series.setColorPalette(palette);
        
        if (m_dataLabel != null) {
            FontButton b = m_dataLabel.getFontButton();
            if (b != null)
                b.setColorPalette(palette);
        }
        
        // m_formatDialog exists only when the data label row was built with the format button, so
        // the palette change is passed on only in that case.
        if (m_formatDialog != null) {
            m_formatDialog.setColorPalette(palette);
        }
    }

    /**
     * Gets the color palette used for this object.
     * 
     * @return the color palette being used for this object
     */
    public Color[][] getColorPalette() 
    {    	
    	// The background choice's palette stands for the panel's palette; because _init may have
    	// appended the graph's fill color to it, the returned array can hold one more color than
    	// the one passed to setColorPalette.
    	return FontButton.getColorArray(m_backgroundColor.getColorPalette());
    }

    /** internal cleanup method */
    public void cleanUp() {
        // After this call m_series and both line width controls are null, and methods such as
        // sizeComponents, _init, setColorPalette and apply use them without checks, so the panel
        // must not be used again.
        super.cleanUp();

        // The listener is removed before the field is cleared so the main panel keeps no reference
        // to it.
        m_mainPanel.removeComponentListener(m_componentListener);
        m_componentListener = null;

        // The series panel and line width controls are removed from their containers before their
        // own cleanUp runs, and the fields are then cleared.
        m_mainPanel.remove(m_series);
        m_series.cleanUp();
        m_series = null;

        m_dataTip = null;
        m_dataLabel = null;

        m_horzGridLinesPanel.remove(m_horzLineWidth);
        m_horzLineWidth.cleanUp();
        m_horzLineWidth = null;
        m_vertGridLinesPanel.remove(m_vertLineWidth);
        m_vertLineWidth.cleanUp();
        m_vertLineWidth = null;
    }

    /** this is where we initialize everything */
    private void _initialize(Graph graph, int seriesIndex) {
        // The bundle has to be loaded first because the title and every caption below come from
        // it.
        updateResourceBundle(graph.getLocale());

        // everything is contained in the m_mainPanel
        setTitleText(rBundle.getString("plot area options"));
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
        // Type and tooltip mask are cached in fields because the type tests (_isPie, _isThreeD,
        // _isPercentGraph and the others) read m_currentType rather than asking the graph again.
        m_currentType = m_graph.getGraphType();
        m_tooltipType = m_graph.getMarkerTooltipType();
        // Pie label positions here are 1-based: combo index 0 corresponds to position 1. The pie
        // branch of _init overwrites this start value.
        m_labelPosition = 1;

        // we need background and border color panels
        m_backgroundColorPanel = new JPanel();
        // Each color row is a horizontal box of a label and a color choice; sizeComponents later
        // gives the label the same width as the grid checkboxes so the choices line up in a
        // column.
        m_backgroundColorPanel.setLayout(new BoxLayout(m_backgroundColorPanel,
                BoxLayout.X_AXIS));
        String str = rBundle.getString("PlotArea Bg color");
        m_backgroundLabel = new JLabel(StringUtils.stripMnemonic(str));
        m_backgroundLabel.setDisplayedMnemonic(StringUtils
                .getMnemonicKeyCode(str));
        m_backgroundColor = new BIColorChoice();
        m_backgroundColor.setCustomColorsEnabled(m_graph
                .isCustomColorsEnabled());
        m_backgroundColor.setLocale(graph.getLocale());
        // Only the fill and border choices call setTransparentAllowed; the grid line color choices
        // below do not.
        m_backgroundColor.setTransparentAllowed(true);
        // setLabelFor ties the label's displayed mnemonic to the color choice, so the mnemonic key
        // moves focus to the choice.
        m_backgroundLabel.setLabelFor(m_backgroundColor);
        m_backgroundColorPanel.add(m_backgroundLabel);
        m_backgroundColorPanel.add(m_backgroundColor);

        m_borderColorPanel = new JPanel();
        m_borderColorPanel.setLayout(new BoxLayout(m_borderColorPanel,
                BoxLayout.X_AXIS));
        str = rBundle.getString("PlotArea Br color");
        m_borderLabel = new JLabel(StringUtils.stripMnemonic(str));
        m_borderLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        m_borderColor = new BIColorChoice();
        m_borderColor.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
        m_borderColor.setLocale(graph.getLocale());
        m_borderColor.setTransparentAllowed(true);
        m_borderLabel.setLabelFor(m_borderColor);
        m_borderColorPanel.add(m_borderLabel);
        m_borderColorPanel.add(m_borderColor);

        // grid line rows: show checkbox, line width, color label and color
        // choice
        m_horzGridLinesPanel = new JPanel();
        m_horzGridLinesPanel.setLayout(new BoxLayout(m_horzGridLinesPanel,
                BoxLayout.X_AXIS));
        // The same caption choice is made in setGraph; both places have to be changed together.
        if (m_currentType != Graph.POLAR
                && m_currentType != Graph.RADAR_LINE)
            str = rBundle.getString("Show Hg lines");
        else
            str = rBundle.getString("Show Cg lines");

        m_horzBox = new JCheckBox(StringUtils.stripMnemonic(str));
        m_horzBox.setMnemonic(StringUtils.getMnemonicKeyCode(str));
        // The line width control sends item events; itemStateChanged treats a SELECTED event from
        // it as a width change.
        m_horzLineWidth = new LineWidth();
        m_horzColor = new BIColorChoice();
        m_horzColor.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
        m_horzColor.setLocale(graph.getLocale());
        str = rBundle.getString("Color I");
        m_horzLabel = new JLabel(StringUtils.stripMnemonic(str));
        m_horzLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        m_horzLabel.setLabelFor(m_horzColor);
        m_horzGridLinesPanel.add(m_horzBox);
        m_horzGridLinesPanel.add(m_horzLineWidth);
        m_horzGridLinesPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        m_horzGridLinesPanel.add(m_horzLabel);
        m_horzGridLinesPanel.add(Box.createRigidArea(new Dimension(4, 0)));
        m_horzGridLinesPanel.add(m_horzColor);

        m_vertGridLinesPanel = new JPanel();
        m_vertGridLinesPanel.setLayout(new BoxLayout(m_vertGridLinesPanel,
                BoxLayout.X_AXIS));
        if (m_currentType != Graph.POLAR
                && m_currentType != Graph.RADAR_LINE)
            str = rBundle.getString("Show Vg lines");
        else
            str = rBundle.getString("Show Rg lines");

        m_vertBox = new JCheckBox(StringUtils.stripMnemonic(str));
        m_vertBox.setMnemonic(StringUtils.getMnemonicKeyCode(str));

        m_vertLineWidth = new LineWidth();
        m_vertColor = new BIColorChoice();
        m_vertColor.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());
        m_vertColor.setLocale(graph.getLocale());
        str = rBundle.getString("Color II");
        m_vertLabel = new JLabel(StringUtils.stripMnemonic(str));
        m_vertLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        m_vertLabel.setLabelFor(m_vertColor);
        m_vertGridLinesPanel.add(m_vertBox);
        m_vertGridLinesPanel.add(m_vertLineWidth);
        m_vertGridLinesPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        m_vertGridLinesPanel.add(m_vertLabel);
        m_vertGridLinesPanel.add(Box.createRigidArea(new Dimension(4, 0)));
        m_vertGridLinesPanel.add(m_vertColor);

        // setup data label options, these need appropriate creation based
        // on the graph type
        // Display data labels panel
        m_dataLabelsPanel = new JPanel();
        m_dataLabelsPanel.setLayout(new BoxLayout(m_dataLabelsPanel,
                BoxLayout.X_AXIS));
        String str2;
        // Mirrors the caption choice in setGraph so that the first build and later rebuilds give
        // the same text for the same type.
        if (_isDataLabelInTheCenterSupported() == false) {
            str2 = rBundle.getString("PlotArea Show uneditable labels");
            str2 = MessageFormat.format(str2,
                    new String[] { _getDataLabelString() });
        } else {
            str2 = rBundle.getString("PlotArea Show labels");
            str2 = MessageFormat.format(str2,
                    new String[] { _getDataLabelString() });
        }
        m_dataLabelBox = new JCheckBox(StringUtils.stripMnemonic(str2));
        m_dataLabelBox.setMnemonic(StringUtils.getMnemonicKeyCode(str2));
        // The data label checkbox must exist before this call because setDataLabelOptions places
        // it into the row next to the button it creates.
        setDataLabelOptions();

        // Display data tips panel
        m_dataTipsPanel = new JPanel();
        m_dataTipsPanel.setLayout(new BoxLayout(m_dataTipsPanel,
                BoxLayout.X_AXIS));
        // The data tip caption takes the same element noun as the data label caption.
        String str1 = rBundle.getString("Show tips");
        str1 = MessageFormat.format(str1,
                new String[] { _getDataLabelString() });
        m_dataTipsBox = new JCheckBox(StringUtils.stripMnemonic(str1));
        m_dataTipsBox.setMnemonic(StringUtils.getMnemonicKeyCode(str1));
        str1 = rBundle.getString("Options II");
        m_dataTipsOption = new JButton(StringUtils.stripMnemonic(str1));
        m_dataTipsOption.setMnemonic(StringUtils.getMnemonicKeyCode(str1));
        m_dataTipsPanel.add(m_dataTipsBox);
        m_dataTipsPanel.add(Box.createRigidArea(new Dimension(8, 0)));
        m_dataTipsPanel.add(m_dataTipsOption);

        rBundle.getString("Show data marker");

        // Items options label and Series panel
        str = rBundle.getString("items options");
        m_seriesLabel = new JLabel(StringUtils.stripMnemonic(str));
        m_seriesLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        // The series panel gets the caller's series index and the same caption text without the
        // mnemonic marker.
        m_series = new Series(graph, seriesIndex, StringUtils.stripMnemonic(str));
        m_seriesLabel.setLabelFor(m_series);

        // set foreground color to all to panels
        m_horzBox.setForeground(m_label.getForeground());
        m_vertBox.setForeground(m_label.getForeground());
        m_dataLabelBox.setForeground(m_label.getForeground());
        m_dataTipsBox.setForeground(m_label.getForeground());
        m_dataTipsOption.setForeground(m_label.getForeground());
        m_series.setForeground(m_label.getForeground());

        // add all the panels to this panels main panel for organization
        m_mainPanel.add(m_backgroundColorPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_borderColorPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_horzGridLinesPanel);
        m_mainPanel.add(m_vertGridLinesPanel);
        // The spacer is kept in m_tmpPanel so it can be hidden along with the grid rows.
        m_tmpPanel = Box.createRigidArea(new Dimension(0, 10));
        m_mainPanel.add(m_tmpPanel);
        m_mainPanel.add(m_dataLabelsPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_dataTipsPanel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 4)));
        m_mainPanel.add(m_seriesLabel);
        m_mainPanel.add(Box.createRigidArea(new Dimension(0, 3)));
        if (m_series != null)
            m_mainPanel.add(m_series);
        // Vertical glue takes the spare height, so the rows stay packed at the top of the main
        // panel.
        m_mainPanel.add(Box.createVerticalGlue());


        // Surface and candle stock types hide the series label and panel; setGraph applies the
        // same five-type test.
        if (graph.getGraphType() == Graph.THREED_SURFACE
                || graph.getGraphType() == Graph.STOCK_OHLC_CANDLE
                || graph.getGraphType() == Graph.STOCK_OHLC_CANDLE_VOLUME
                || graph.getGraphType() == Graph.STOCK_CANDLE
                || graph.getGraphType() == Graph.STOCK_CANDLE_VOLUME) {
            m_seriesLabel.setVisible(false);
            m_series.setVisible(false);
        }
        // set all panel properties to left alignment
        m_backgroundColorPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_borderColorPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_horzGridLinesPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_vertGridLinesPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_dataLabelsPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_dataTipsPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_seriesLabel.setAlignmentX(LEFT_ALIGNMENT);
        m_series.setAlignmentX(LEFT_ALIGNMENT);

        // set the components to the best size
        sizeComponents();

        // add action and property listeners
        m_dataTipsOption.addActionListener(this);
        m_backgroundColor.addPropertyChangeListener(this);
        m_borderColor.addPropertyChangeListener(this);
        m_vertColor.addPropertyChangeListener(this);
        m_horzColor.addPropertyChangeListener(this);

        // add item listeners to the show checkboxes
        m_horzBox.addItemListener(this);
        m_horzLineWidth.addItemListener(this);
        m_vertBox.addItemListener(this);
        m_vertLineWidth.addItemListener(this);
        m_dataLabelBox.addItemListener(this);
        m_dataTipsBox.addItemListener(this);

        // initialize this panel with the current graph settings
        _init();

        // _init clears only the color and grid flags itself, while its setSelected calls on the
        // data label and data tip boxes can set their visibility flags through the listener;
        // clearing every flag here means apply writes nothing until the user edits something.
        m_dataTip = null;
        m_dataLabel = null;
        m_bBackgroundChanged = false;
        m_bBorderColorChanged = false;
        m_bHorzVisibleChanged = false;
        m_bHorzColorChanged = false;
        m_bHorzWidthChanged = false;
        m_bVertVisibleChanged = false;
        m_bVertColorChanged = false;
        m_bVertWidthChanged = false;
        m_bDataLabelVisibleChanged = false;
        m_bDataTipVisibleChanged = false;
        m_bDataLabelPositionChanged = false;
        m_bDataLabelTextTypeChanged = false;
        m_bDataTipTypeChanged = false;
        m_bDataLabelFontColorChanged = false;
        m_bDataLabelFontNameChanged = false;
        m_bDataLabelFontSizeChanged = false;
        m_bDataLabelFontBoldChanged = false;
        m_bDataLabelFontItalicChanged = false;
        m_bDataLabelFontUnderlineChanged = false;
        m_bDataMarkerVisibleChanged = false;

    }

    /**
     * A null locale falls back to ResourceBundle's lookup for the default locale.
     */
    private void updateResourceBundle(Locale loc) {
        if (loc != null)
            rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", loc);
        else
            rBundle = ResourceBundle
                    .getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
    }

    /**
     * Maps the cached type code to a localized plural noun for the {0} slot of the captions and
     * dialog texts. Types that no case lists get no noun appended.
     */
    private String _getDataLabelString() {
        String dataLabelString = "";

        switch (m_currentType) {
        case Graph.THREED_BAR:
        case Graph.BAR_VERT_STACK:
        case Graph.BAR_VERT_STACK2Y:
        case Graph.BAR_VERT_CLUST_SPLIT2Y:
        case Graph.BAR_VERT_STACK_SPLIT2Y:
        case Graph.BAR_VERT_PERCENT:
        case Graph.BAR_HORIZ_CLUST:
        case Graph.BAR_HORIZ_STACK:
        case Graph.BAR_HORIZ_CLUST_2Y:
        case Graph.BAR_HORIZ_STACK_2Y:
        case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
        case Graph.BAR_HORIZ_STACK_SPLIT2Y:
        case Graph.BAR_HORIZ_PERCENT:
        case Graph.PARETO:
            dataLabelString += rBundle.getString("bars");
            break;
        case Graph.THREED_CUBE:
            dataLabelString += rBundle.getString("cubes");
            break;
        case Graph.THREED_AREA_SERIES:
        case Graph.AREA_VERT_ABS:
        case Graph.AREA_VERT_STACK:
        case Graph.AREA_VERT_ABS_SPLIT2Y:
        case Graph.AREA_VERT_STACK_SPLIT2Y:
        case Graph.AREA_VERT_PERCENT:
            dataLabelString += rBundle.getString("areas");
            break;
        case Graph.THREED_RIBBON_SERIES:
            dataLabelString += rBundle.getString("ribbons");
            break;
        case Graph.THREED_SURFACE:
            dataLabelString += rBundle.getString("surface");
            break;
        // Clustered vertical bars count as markers when any series has a nonzero marker type (see
        // _isCombinationType) and as bars otherwise.
        case Graph.BAR_VERT_CLUST:
        case Graph.BAR_VERT_CLUST2Y:
            if (_isCombinationType()) {
                dataLabelString += rBundle.getString("markers");
            } else {
                dataLabelString += rBundle.getString("bars");
            }
            break;
        // Line types say lines while the graph draws its data line and points when it does not.
        case Graph.LINE_VERT_ABS:
        case Graph.LINE_VERT_STACK:
        case Graph.LINE_VERT_ABS_2Y:
        case Graph.LINE_VERT_STACK_2Y:
        case Graph.LINE_VERT_ABS_SPLIT2Y:
        case Graph.LINE_VERT_STACK_SPLIT2Y:
        case Graph.LINE_VERT_PERCENT:
            if (m_graph.isLineDataLineDisplayed()) {
                dataLabelString += rBundle.getString("lines");
            } else {
                dataLabelString += rBundle.getString("points");
            }
            break;
        case Graph.PIE:
        case Graph.PIE_MULTI:
        case Graph.PIE_BAR:
            dataLabelString += rBundle.getString("pie slices");
            break;
        case Graph.RING:
        case Graph.RING_MULTI:
        case Graph.RING_BAR:
            dataLabelString += rBundle.getString("ring slices");
            break;
        case Graph.SCATTER:
        case Graph.SCATTER_2Y:
        case Graph.POLAR:
            dataLabelString += rBundle.getString("markers");
            break;
        case Graph.RADAR_LINE:
            dataLabelString += rBundle.getString("lines");
            break;
        case Graph.STOCK_OHLC_CANDLE:
        case Graph.STOCK_OHLC_CANDLE_VOLUME:
        case Graph.STOCK_CANDLE:
        case Graph.STOCK_HILO_CLOSE:
        case Graph.STOCK_OPEN_HILO_CLOSE:
        case Graph.STOCK_VOLUME:
        case Graph.STOCK_CANDLE_VOLUME:
        case Graph.STOCK_HILO_CLOSE_VOLUME:
            dataLabelString += rBundle.getString("stock markers");
            break;
        case Graph.BUBBLE:
        case Graph.BUBBLE_2Y:
            dataLabelString += rBundle.getString("bubbles");
            break;
        default:
            break;
        }


        return dataLabelString;
    }

    /**
     * Decides which data label row is built: true gives the options button that opens DataLabel,
     * false gives the format button with its own FormatButtonDialog and also disables the position
     * combo in DataLabel. Two codes return true only while no series has a nonzero marker type.
     */
    private boolean _isDataLabelInTheCenterSupported() {
        switch (m_currentType) {
        case 17:
        case 19:
            // combination graphs are not supported
            return !_isCombinationType();

        case 18:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 55:
        case 56:
        case 57:
        case 58:
        case 59:
        case 60:
        case 70:
        case 71:
        case 72:
        case 73:
        case 74:
        case 75:
        case 76:
        case 77:
        case 78:
        case 79:
        case 80:
        case 81:
        case 82:
        case 83:
        case 84:
        case 88:
        case 93:
        case 94:
        case 102:
            return true;

        default:
            return false;
        }
    }

    /**
     * Treats the graph as a combination when any series reports a nonzero marker type, stopping at
     * the first one found. With no series the loop does not run and the result is false, and a
     * SeriesOutOfRangeException also yields false. It asks the graph once per series on each call.
     */
    private boolean _isCombinationType() {

        boolean isCombination = false;
        try {
            int seriesCount = m_graph.getSeriesObjectCount();
            for (int i = 0; i < seriesCount; i++) {
                int dataType = m_graph.getUISeries().getMarkerType(i);
                if (dataType != 0) {
                    isCombination = true;
                    break;
                }
            }
        } catch (SeriesOutOfRangeException e) {
            return false;
        }
        return isCombination;
    }

    /**
     * Since && binds tighter than ||, the test reads (55..60) or (93..94), both inclusive; for
     * example 94 gives true and 61 gives false. These are the codes this panel handles through the
     * pie branches.
     */
    private boolean _isPie() {
        if ((m_currentType >= 55)
                && (m_currentType <= 60)
                || (m_currentType >= 93)
                && (m_currentType <= 94))
            return true;

        return false;
    }

    /**
     * Adds six listed codes to the pie codes. The result decides whether DataTip shows the percent
     * checkbox and whether its _init reads bit 4 of the tooltip mask.
     */
    private boolean _isPercentGraph() { // returns true if a graph has 100%
                                        // format
        if (_isPie() || m_currentType == 35
                || m_currentType == 23 || m_currentType == 47
                || m_currentType == 40 || m_currentType == 30
                || m_currentType == 54)
            return true;
        else
            return false;
    }

    /**
     * Codes 0 through 14 inclusive take the three-dimensional floor branches in _init and apply.
     */
    private boolean _isThreeD() {
        if (m_currentType >= 0 && m_currentType <= 14)
            return true;
        else
            return false;
    }

    /**
     * Loads the graph into the controls in one of three exclusive branches tried in order:
     * three-dimensional, pie, then everything else. Each branch records the colors it read in
     * m_bgColor, m_bColor and m_bdColor (and m_yColor, m_oColor for the last branch) for
     * setColorPalette and apply. Afterwards it snapshots the old values used in property events,
     * clears the color and grid flags, and disables the controls that belong to unchecked boxes.
     */
    private void _init() {
        if (_isThreeD()) {
            // Initialize Floor color for 3D graphs
            if (!m_graph.getUI3DFloor().isFillTransparent()) {
                m_bgColor = m_graph.getUI3DFloor().getFillColor();
                if (m_bColorPaletteSet == false) {
                    if (!BIColorChoice.isColorInPalette(m_backgroundColor
                            .getColorPalette(), m_bgColor))
                        m_backgroundColor.setColorPalette(FontButton
                                .getNewColorPalette(m_backgroundColor
                                        .getColorPalette(), m_bgColor,
                                        m_bColorPaletteSet));
                    m_backgroundColor
                            .setSelectedColor(m_bgColor);
                } else {
                    Color _c = m_backgroundColor
                            .getClosestColor(m_bgColor);
                    m_backgroundColor.setSelectedColor(_c);
                }
            } else {
                // A transparent fill is recorded as c_Transparent, which is null, so apply sets
                // the fill transparent instead of writing a color; the choice keeps whatever it
                // showed before.
                m_bgColor = c_Transparent;
            }

            // Initialize Border color for 3D graphs
            if (!m_graph.getUI3DFloor().isBorderTransparent()) {
                m_bColor = m_graph.getUI3DFloor().getBorderColor();
                if (m_bColorPaletteSet == false) {
                    if (!BIColorChoice.isColorInPalette(m_borderColor
                            .getColorPalette(), m_bColor))
                        m_borderColor.setColorPalette(FontButton
                                .getNewColorPalette(m_borderColor
                                        .getColorPalette(), m_bColor,
                                        m_bColorPaletteSet));
                    m_borderColor.setSelectedColor(m_bColor);
                }else {
                	Color _c = m_borderColor
                    .getClosestColor(m_bColor);
            		m_borderColor.setSelectedColor(_c);
                }
            } else {
                m_bColor = c_Transparent;
            }

            // m_bdColor keeps a copy of the border color that setColorPalette reselects; m_bColor
            // itself changes whenever the user picks a border color.
            m_bdColor = m_bColor;
            // Three-dimensional graphs hide both grid rows, the spacer and the data label row,
            // leaving the two colors, the data tips and the series options.
            m_horzGridLinesPanel.setVisible(false);
            m_vertGridLinesPanel.setVisible(false);
            m_tmpPanel.setVisible(false);
            m_dataLabelsPanel.setVisible(false);

        }

        else if (_isPie()) {
            // The main format dialog exists only in the format button variant of the row; it is
            // loaded from the slice label's font, underline state and color.
            if (m_formatDialog != null) {
                m_formatDialog.setComponentFont(m_graph.getUISliceLabel()
                        .getFont());

                // A graph font style of 4 or above turns the dialog's underline toggle on; a lower
                // style leaves the toggle as it was.
                if (m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle() >= 4)
                    m_formatDialog.setUnderlineStyle(true);

                m_formatDialog.setComponentForeground(m_graph.getUISliceLabel()
                        .getUIGraphFont().getGraphFontColor());
            }

            // Initialize frame fill color for pie graphs
            if (!m_graph.getUIPieFrame().isFillTransparent()) {
                m_bgColor = m_graph.getUIPieFrame().getFillColor();
                if (m_bColorPaletteSet == false) {
                    if (!BIColorChoice.isColorInPalette(m_backgroundColor
                            .getColorPalette(), m_bgColor))
                        m_backgroundColor.setColorPalette(FontButton
                                .getNewColorPalette(m_backgroundColor
                                        .getColorPalette(), m_bgColor,
                                        m_bColorPaletteSet));
                    m_backgroundColor.setSelectedColor(m_bgColor);
                }
                else{
                    Color _color = m_backgroundColor
                            .getClosestColor(m_bgColor);
                    m_backgroundColor.setSelectedColor(_color);
                }

            } else {
                // For a transparent pie fill this sets null directly; c_Transparent is also null,
                // so apply handles it the same way as in the other branches.
                m_bgColor = null;
            }

            // Initialize Border color for pie graphs
            if (!m_graph.getUIPieFrame().isBorderTransparent()) {
                m_bColor = m_graph.getUIPieFrame().getBorderColor();
                if (m_bColorPaletteSet == false) {
                    if (!BIColorChoice.isColorInPalette(m_borderColor
                            .getColorPalette(), m_bColor))
                        m_borderColor.setColorPalette(FontButton
                                .getNewColorPalette(m_borderColor
                                        .getColorPalette(), m_bColor,
                                        m_bColorPaletteSet));
                    m_borderColor.setSelectedColor(m_bColor);
                }else{
                    Color _color = m_borderColor
                            .getClosestColor(m_bColor);
                    m_borderColor.setSelectedColor(_color);
                }
            } else {
                m_bColor = c_Transparent;
            }

            m_bdColor = m_bColor;
            m_horzGridLinesPanel.setVisible(false);
            m_vertGridLinesPanel.setVisible(false);
            m_tmpPanel.setVisible(false);

            // A slice label position of 0 means no labels, so the checkbox is checked only for a
            // positive position.
            if (m_graph.getUISlice().getLabelPosition() > 0)
                m_dataLabelBox.setSelected(true);
            else
                m_dataLabelBox.setSelected(false);

            // Example: position 2 is stored as 2 and later shown at combo index 1 in DataLabel;
            // position 0 is stored as 1, with the box unchecked, and apply then writes 0 again
            // while the box stays unchecked.
            m_labelPosition = m_graph.getUISlice().getLabelPosition();

            // no label: keep a valid position for the position combo box
            if (m_labelPosition == 0)
                m_labelPosition++;
        } else {
            // Graphs that are neither pie nor three-dimensional take their data label font from
            // the marker text.
            if (m_formatDialog != null) {
                m_formatDialog.setComponentFont(m_graph.getUIMarkerText()
                        .getFont());
                if (m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle() >= 4)
                    m_formatDialog.setUnderlineStyle(true);

                m_formatDialog.setComponentForeground(m_graph.getUIMarkerText()
                        .getUIGraphFont().getGraphFontColor());
            }

            // Initialize background color for the plot area
            if (!m_graph.getUIPlotArea().isFillTransparent()) {
                m_bgColor = m_graph.getUIPlotArea().getFillColor();
                if (m_bColorPaletteSet == false) {
                    if (!BIColorChoice.isColorInPalette(m_backgroundColor
                            .getColorPalette(), m_bgColor))
                        m_backgroundColor.setColorPalette(FontButton
                                .getNewColorPalette(m_backgroundColor
                                        .getColorPalette(), m_bgColor,
                                        m_bColorPaletteSet));
                    m_backgroundColor.setSelectedColor(m_bgColor);
                }
                else {
                	Color _color = m_backgroundColor.getClosestColor(m_bgColor);
                	m_backgroundColor.setSelectedColor(_color);
                }
            } else {
                m_bgColor = c_Transparent;
            }

            // Initialize border color for the plot area
            if (!m_graph.getUIPlotArea().isBorderTransparent()) {
                m_bColor = m_graph.getUIPlotArea().getBorderColor();
                if (m_bColorPaletteSet == false) {
                    if (!BIColorChoice.isColorInPalette(m_borderColor
                            .getColorPalette(), m_bColor))
                        m_borderColor.setColorPalette(FontButton
                                .getNewColorPalette(m_borderColor
                                        .getColorPalette(), m_bColor,
                                        m_bColorPaletteSet));
                    m_borderColor.setSelectedColor(m_bColor);
                }else{
                	Color _color = m_borderColor.getClosestColor(m_bColor);
                	m_borderColor.setSelectedColor(_color);
                
                }
            } else {
                m_bColor = c_Transparent;
            }

            m_bdColor = m_bColor;

            // various initializations depending on whether the graph is
            // horizontal or vertical
            JCheckBox horzBox, vertBox;
            BIColorChoice horzColor, vertColor;
            LineWidth horzLineWidth, vertLineWidth;
            // The local names follow the axis, not the row: on horizontal graphs the Y1 settings
            // go into the vertical row's controls and the X1 or O1 settings into the horizontal
            // row's controls. apply uses the same mapping when it writes them back.
            if (m_graph.isHorizontal()) {
                horzBox = m_vertBox;
                vertBox = m_horzBox;
                horzColor = m_vertColor;
                vertColor = m_horzColor;
                horzLineWidth = m_vertLineWidth;
                vertLineWidth = m_horzLineWidth;
            } else {
                horzBox = m_horzBox;
                vertBox = m_vertBox;
                horzColor = m_horzColor;
                vertColor = m_vertColor;
                horzLineWidth = m_horzLineWidth;
                vertLineWidth = m_vertLineWidth;
            }

            // Only Y1 is read, but apply writes the same visibility, width and color to both Y1
            // and Y2.
            horzBox.setSelected(m_graph.getUIY1MajorTick().isVisible());
            m_yColor = m_graph.getUIY1MajorTick().getLineColor();
            if (m_bColorPaletteSet == false) {
                if (!BIColorChoice.isColorInPalette(horzColor.getColorPalette(),
                        m_yColor))
                    horzColor.setColorPalette(FontButton.getNewColorPalette(
                            horzColor.getColorPalette(), m_yColor,
                            m_bColorPaletteSet));
                horzColor.setSelectedColor(m_yColor);
            }else{
                Color _color = horzColor.getClosestColor(m_yColor);
                horzColor.setSelectedColor(_color);
            }
            // The line width swatch is painted in the selected grid color, and propertyChange
            // repaints it whenever that color changes.
            horzLineWidth.setCellColor(horzColor.getSelectedColor());
            horzLineWidth.setLineWidth(m_graph.getUIY1MajorTick()
                    .getLineWidth());

            // the vertical grid lines come from the X1 axis for some graph
            // types and from the O1 axis for the others
            if ((m_currentType >= 61 && m_currentType <= 64)
                    || (m_currentType >= 89 && m_currentType <= 92)
                    || (m_currentType >= 65 && m_currentType <= 66)) {
                // Codes 61 to 66 and 89 to 92 read the vertical grid from the X1 tick, and any
                // other code from the O1 tick; for example code 62 reads X1 and code 70 reads O1.
                vertBox.setSelected(m_graph.getUIX1MajorTick().isVisible());
                m_oColor = m_graph.getUIX1MajorTick().getLineColor();
                vertLineWidth.setLineWidth(m_graph.getUIX1MajorTick()
                        .getLineWidth());
            } else {
                vertBox.setSelected(m_graph.getUIO1MajorTick().isVisible());
                m_oColor = m_graph.getUIO1MajorTick().getLineColor();
                vertLineWidth.setLineWidth(m_graph.getUIO1MajorTick()
                        .getLineWidth());
            }
            if (m_bColorPaletteSet == false) {
                if (!BIColorChoice.isColorInPalette(vertColor
                        .getColorPalette(), m_oColor))
                    vertColor.setColorPalette(FontButton.getNewColorPalette(
                            vertColor.getColorPalette(), m_oColor,
                            m_bColorPaletteSet));
                vertColor.setSelectedColor(m_oColor);
            }else{
                Color _color = vertColor.getClosestColor(m_oColor);
                vertColor.setSelectedColor(_color);
            }
            vertLineWidth.setCellColor(vertColor.getSelectedColor());

            m_dataLabelBox.setSelected(m_graph.getUIMarkerText().isVisible());

            // For codes 65 to 69 the horizontal width control is hidden and only the vertical one
            // follows its checkbox; setGraph makes the control visible again before the next
            // _init.
            if ((m_currentType >= 67 && m_currentType <= 69)
                    || m_currentType == 65
                    || m_currentType == 66) {
                horzLineWidth.setVisible(false);

                if (!vertBox.isSelected()) {
                    vertLineWidth.setEnabled(false);
                } else {
                    vertLineWidth.setEnabled(true);
                }
            } else {

                if (!horzBox.isSelected()) {
                    horzLineWidth.setEnabled(false);
                } else {
                    horzLineWidth.setEnabled(true);
                }

                if (!vertBox.isSelected()) {
                    vertLineWidth.setEnabled(false);
                } else {
                    vertLineWidth.setEnabled(true);
                }
            }

            // these graph types disable the plot area and grid line options
            if (m_graph.getGraphType() == Graph.AREA_HORIZ_PERCENT
                    || m_graph.getGraphType() == Graph.AREA_VERT_PERCENT) {
                m_backgroundLabel.setEnabled(false);
                m_backgroundColor.setEnabled(false);
                m_borderLabel.setEnabled(false);
                m_borderColor.setEnabled(false);
                m_horzBox.setEnabled(false);
                m_horzLineWidth.setEnabled(false);
                m_horzColor.setEnabled(false);
                m_vertBox.setEnabled(false);
                m_vertLineWidth.setEnabled(false);
                m_vertColor.setEnabled(false);
                m_vertLabel.setEnabled(false);
                m_horzLabel.setEnabled(false);
            }

        }

        // initialize tooltip option
        if (m_tooltipType > 0) {
            m_dataTipsBox.setSelected(true);
        } else {
            m_dataTipsBox.setSelected(false);
        }
        // These snapshots become the old values of the next property events fired from
        // itemStateChanged and propertyChange; they read the row fields directly, not the
        // axis-swapped locals.
        m_oldBackgroundColor = m_backgroundColor.getSelectedColor();
        m_oldHorzColor = m_horzColor.getSelectedColor();
        m_oldHorzLineWidth = m_horzLineWidth.getLineWidth();
        m_oldVertColor = m_vertColor.getSelectedColor();
        m_oldVertLineWidth = m_vertLineWidth.getLineWidth();

        // Selections made above can reach the listeners, so the color and grid flags are cleared
        // here to keep them meaning user edits only.
        m_bBorderColorChanged = false;
        m_bBackgroundChanged = false;
        m_bHorzColorChanged = false;
        m_bVertColorChanged = false;
        m_bHorzWidthChanged = false;
        m_bVertWidthChanged = false;
        m_bHorzVisibleChanged = false;
        m_bVertVisibleChanged = false;

        // Exactly one of the two buttons exists after setDataLabelOptions, so the one that is
        // present is disabled while labels are off.
        if (!m_dataLabelBox.isSelected()) {
            if (m_dataLabelOption != null)
                m_dataLabelOption.setEnabled(false);
            else
                m_fontButton.setEnabled(false);
        }

        if (!m_dataTipsBox.isSelected())
            m_dataTipsOption.setEnabled(false);

        // Each grid row's width, label and color are disabled while its checkbox is unchecked;
        // itemStateChanged enables them again when the box is checked.
        if (!m_vertBox.isSelected()) {
            m_vertLineWidth.setEnabled(false);
            m_vertLabel.setEnabled(false);
            m_vertColor.setEnabled(false);
        }
        if (!m_horzBox.isSelected()) {
            m_horzLineWidth.setEnabled(false);
            m_horzLabel.setEnabled(false);
            m_horzColor.setEnabled(false);
        }
    }

    /**
     * Rebuilds the data label row. Both button fields are cleared first, so afterwards exactly one
     * of m_dataLabelOption and m_fontButton is non-null, which _init and itemStateChanged rely on.
     * The format variant creates a new FormatButtonDialog on each call, owned by the graph's
     * parent frame, whose property events come back to propertyChange. The checkbox is reused, so
     * its item listener from _initialize stays attached.
     */
    private void setDataLabelOptions() {
        m_dataLabelsPanel.removeAll();
        m_dataLabelOption = null;
        m_fontButton = null;
        if (_isDataLabelInTheCenterSupported() == false) {
            String str = rBundle.getString("Format Labels");
            m_fontButton = new JButton(StringUtils.stripMnemonic(str));
            m_formatDialog = new FormatButtonDialog(
                    WindowUtils.parentFrame(m_graph), m_graph,
                    21);
            m_formatDialog.setCustomColorsEnabled(m_graph
                    .isCustomColorsEnabled());

            // A custom palette set earlier through setColorPalette is carried over to the newly
            // created dialog.
            if (m_bColorPaletteSet == true) {
                m_formatDialog.setColorPalette(m_colorPalette);
            }

            m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(str));
            String formatDataLabelTitle = rBundle.getString("Format Data Labels");
            m_formatDialog.setTitle(formatDataLabelTitle);
            //Enabling only Style and Color
            int styles = 7;
            // Disabling  alignment
            int alignments = 0;
            int components = 1;
            m_formatDialog.setStyleButtonMask(styles);
            m_formatDialog.setAlignmentButtonMask(alignments);
            m_formatDialog.setColorComponentMask(components);
            m_dataLabelsPanel.add(m_dataLabelBox);
            m_dataLabelsPanel.add(Box.createRigidArea(new Dimension(8, 0)));
            m_dataLabelsPanel.add(m_fontButton);
        } else {
            String str = rBundle.getString("Options I");
            m_dataLabelOption = new JButton(StringUtils.stripMnemonic(str));
            m_dataLabelOption.setMnemonic(StringUtils.getMnemonicKeyCode(str));
            m_dataLabelsPanel.add(m_dataLabelBox);
            m_dataLabelsPanel.add(Box.createRigidArea(new Dimension(8, 0)));
            m_dataLabelsPanel.add(m_dataLabelOption);
        }

        // The listener goes to whichever button was just created; in the format variant the dialog
        // is also wired so its font events reach propertyChange.
        if (m_dataLabelOption != null) {
            m_dataLabelOption.addActionListener(this);
            m_dataLabelOption.setForeground(m_label.getForeground());
        } else {
            m_fontButton.addActionListener(this);
            m_formatDialog.addPropertyChangeListener(this);
            m_formatDialog.setForeground(m_label.getForeground());
        }
    }

    /**
     * Gives the four main rows a fixed height (35 for the color rows, 32 for the grid rows) and a
     * width equal to the screen width, with minimum, maximum and preferred sizes equal, so the
     * BoxLayout neither grows nor shrinks them. It then sizes the first column and the data label
     * and data tip checkboxes from measured text widths.
     */
    protected void sizeComponents() {
        // A blank checkbox's preferred width stands for the room taken by the check box icon,
        // which is added to every measured text width below.
        Dimension checkBoxSize = new JCheckBox().getPreferredSize();
        m_backgroundColorPanel.setPreferredSize(new Dimension(getToolkit()
                .getScreenSize().width, 35));
        m_backgroundColorPanel.setMinimumSize(m_backgroundColorPanel
                .getPreferredSize());
        m_backgroundColorPanel.setMaximumSize(m_backgroundColorPanel
                .getPreferredSize());
        m_borderColorPanel.setPreferredSize(new Dimension(getToolkit()
                .getScreenSize().width, 35));
        m_borderColorPanel.setMinimumSize(m_borderColorPanel.getPreferredSize());
        m_borderColorPanel.setMaximumSize(m_borderColorPanel.getPreferredSize());
        m_horzGridLinesPanel.setPreferredSize(new Dimension(getToolkit()
                .getScreenSize().width, 32));
        m_horzGridLinesPanel.setMinimumSize(m_horzGridLinesPanel.getPreferredSize());
        m_horzGridLinesPanel.setMaximumSize(m_horzGridLinesPanel.getPreferredSize());
        m_vertGridLinesPanel.setPreferredSize(new Dimension(getToolkit()
                .getScreenSize().width, 32));
        m_vertGridLinesPanel.setMinimumSize(m_vertGridLinesPanel.getPreferredSize());
        m_vertGridLinesPanel.setMaximumSize(m_vertGridLinesPanel.getPreferredSize());

        //make gridline checkbox widths all equal
        int horzBoxWidth = getToolkit().getFontMetrics(m_horzBox.getFont())
                .stringWidth(m_horzBox.getText());
        // The first column is as wide as the widest of the two grid captions and the fill color
        // label, plus the icon width and 4 pixels. Example: texts of 120, 100 and 90 pixels with a
        // 21 pixel icon give 145 pixels for the two grid boxes and both color labels.
        int vertBoxWidth = getToolkit().getFontMetrics(m_vertBox.getFont())
                .stringWidth(m_vertBox.getText());
        int backLabelWidth = getToolkit().getFontMetrics(
                m_backgroundLabel.getFont()).stringWidth(
                m_backgroundLabel.getText());
        // set width to widest component
        int maxWidth = horzBoxWidth;
        if (vertBoxWidth > maxWidth) {
            maxWidth = vertBoxWidth;
        }
        if (backLabelWidth > maxWidth) {
            maxWidth = backLabelWidth;
        }

        // The border label is not measured but takes the same width, so both color choices and the
        // line width controls start at the same x position.
        m_vertBox.setPreferredSize(new Dimension(maxWidth + checkBoxSize.width + 4,
                m_vertBox.getPreferredSize().height));
        m_vertBox.setMinimumSize(m_vertBox.getPreferredSize());
        m_vertBox.setMaximumSize(m_vertBox.getPreferredSize());
        m_horzBox.setPreferredSize(m_vertBox.getPreferredSize());
        m_horzBox.setMinimumSize(m_vertBox.getPreferredSize());
        m_horzBox.setMaximumSize(m_vertBox.getPreferredSize());
        m_backgroundLabel.setPreferredSize(m_vertBox.getPreferredSize());
        m_backgroundLabel.setMinimumSize(m_vertBox.getPreferredSize());
        m_backgroundLabel.setMaximumSize(m_vertBox.getPreferredSize());
        m_borderLabel.setPreferredSize(m_vertBox.getPreferredSize());
        m_borderLabel.setMinimumSize(m_vertBox.getPreferredSize());
        m_borderLabel.setMaximumSize(m_vertBox.getPreferredSize());

        // data label and data tip checkboxes: widest text, but at least as
        // wide as the grid line row
        int otherWidth = getToolkit().getFontMetrics(m_dataLabelBox.getFont())
                .stringWidth(m_dataLabelBox.getText());
        int tipWidth = getToolkit().getFontMetrics(m_dataTipsBox.getFont())
                .stringWidth(m_dataTipsBox.getText());
        int horzLabelWidth = getToolkit().getFontMetrics(m_horzLabel.getFont())
        .stringWidth(m_horzLabel.getText());

        // The grid row's first two parts span the widest first-column text plus the line width
        // control. Example: 120 + 60 = 180, so with label and tip texts of 150 and 130 the wider
        // value 180 wins and becomes 180 + 21 + 4 = 205 pixels.
        int gridWidth = m_horzLineWidth.getPreferredSize().width + maxWidth;
        //set width to widest component
        maxWidth = otherWidth;
        if (tipWidth > maxWidth) {
            maxWidth = tipWidth;
        }
        if (maxWidth < gridWidth) {
            maxWidth = gridWidth;
        }

        maxWidth = maxWidth + checkBoxSize.width + 4;
        int labelBoxWidth = maxWidth;
        // the format button is wider than the options button, so shrink the
        // data label checkbox by the difference
        if (_isDataLabelInTheCenterSupported() == false) {
            // Temporary buttons are built only to measure the two captions. Example: a 110 pixel
            // format button and an 80 pixel options button shrink the data label box from 205 to
            // 175 pixels, while the data tip box keeps 205.
            String str = rBundle.getString("Format Labels");
            JButton format = new JButton(str);
            str = rBundle.getString("Options I");
            JButton nonformat = new JButton(str);
            labelBoxWidth -= (format.getPreferredSize().width - nonformat.getPreferredSize().width);
        }
        m_dataLabelBox.setPreferredSize(new Dimension(labelBoxWidth,
                m_dataLabelBox.getPreferredSize().height));
        m_dataLabelBox.setMinimumSize(m_dataLabelBox.getPreferredSize());
        m_dataLabelBox.setMaximumSize(m_dataLabelBox.getPreferredSize());
        m_dataTipsBox.setPreferredSize(new Dimension(maxWidth, m_dataLabelBox.getPreferredSize().height));
        m_dataTipsBox.setMinimumSize(m_dataTipsBox.getPreferredSize());
        m_dataTipsBox.setMaximumSize(m_dataTipsBox.getPreferredSize());
    }

    /**
     * Sets the default locale of the graph component.
     * 
     * @param loc
     *            default locale to use for this object
     */
    public void setLocale(Locale loc) {
        // Only the bundle is reloaded; captions already on screen keep their text until setGraph
        // or a newly built dialog reads the bundle again.
        super.setLocale(loc);
        updateResourceBundle(loc);
    }

    /**
     * Applies any modifications to the graph.<br>
     * call this method when you are finished with this panel, and need to
     * modify the graphs data aspects.
     */
    public void apply() {
        // DataLabel.apply runs first, because for pies it stores the chosen position in
        // m_labelPosition, which the pie branch below then writes to the graph.
        if (m_dataLabel != null) {
            m_dataLabel.apply();
        }
        if (_isThreeD()) {
            // The floor's share-panel-properties setting is forced on for these writes and set
            // back to its previous value afterwards.
            boolean state = m_graph.getUI3DFloor().isSharePanelProperties();
            m_graph.getUI3DFloor().setSharePanelProperties(true);
            if (m_bBackgroundChanged) {
                // Comparing with c_Transparent is a null test: a non-null remembered fill writes
                // the selected color and clears transparency, null makes the fill transparent.
                if (m_bgColor != c_Transparent) {
                    m_graph.getUI3DFloor().setFillColor(m_backgroundColor.getSelectedColor());
                    m_graph.getUI3DFloor().setFillTransparent(false);
                } else {
                    m_graph.getUI3DFloor().setFillTransparent(true);
                }
            }
            if (m_bBorderColorChanged) {
                if (m_bColor != c_Transparent) {
                    // The border color is written only when it differs from the current one, but
                    // the transparency flag is cleared in either case; m_bColor holds the last
                    // color picked or read.
                    if (!m_graph.getUI3DFloor().getBorderColor().equals(m_bColor))
                        m_graph.getUI3DFloor().setBorderColor(m_bColor);
                    m_graph.getUI3DFloor().setBorderTransparent(false);
                } else
                    m_graph.getUI3DFloor().setBorderTransparent(true);
            }
            m_graph.getUI3DFloor().setSharePanelProperties(state);

        } else if (_isPie()) // Is this a pie type chart
        {
            // Each font part is written only if its flag was set when the format dialog closed
            // without cancelling, so untouched parts keep the graph's own values.
            if (m_formatDialog != null) {
                if (m_bDataLabelFontNameChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setGraphFontTypeface(
                            m_formatDialog.getComponentFont().getFontName());
                }
                if (m_bDataLabelFontSizeChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setGraphFontSize(
                            m_formatDialog.getComponentFont().getSize());
                }
                if (m_bDataLabelFontBoldChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setFontBold(
                            m_formatDialog.getComponentFont().isBold());
                }
                if (m_bDataLabelFontItalicChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setFontItalic(
                            m_formatDialog.getComponentFont().isItalic());
                }
                if (m_bDataLabelFontUnderlineChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setUnderline(
                            m_formatDialog.isUnderlineStyle());
                }

                if (m_bDataLabelFontColorChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setGraphFontColor(
                            m_formatDialog.getComponentForeground());
                }
            }

            if (m_bBackgroundChanged) {
                if (m_bgColor != c_Transparent) {
                    m_graph.getUIPieFrame().setFillColor(m_backgroundColor.getSelectedColor());
                    m_graph.getUIPieFrame().setFillTransparent(false);
                } else {
                    m_graph.getUIPieFrame().setFillTransparent(true);
                }
            }
            if (m_bBorderColorChanged) {
                if (m_bColor != c_Transparent) {
                    if (!m_graph.getUIPieFrame().getBorderColor().equals(m_bColor))
                        m_graph.getUIPieFrame().setBorderColor(m_bColor);
                    m_graph.getUIPieFrame().setBorderTransparent(false);
                } else
                    m_graph.getUIPieFrame().setBorderTransparent(true);
            }

            // An unchecked data label box writes position 0, which _init reads back as labels off.
            if (m_dataLabelBox.isSelected())
                m_graph.getUISlice().setLabelPosition(m_labelPosition);
            else
                m_graph.getUISlice().setLabelPosition(0);

        } else {
            if (m_formatDialog != null) {
                if (m_bDataLabelFontNameChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setGraphFontTypeface(
                            m_formatDialog.getComponentFont().getFontName());
                }
                if (m_bDataLabelFontSizeChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setGraphFontSize(
                            m_formatDialog.getComponentFont().getSize());
                }
                if (m_bDataLabelFontBoldChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setFontBold(
                            m_formatDialog.getComponentFont().isBold());

                }
                if (m_bDataLabelFontItalicChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setFontItalic(
                            m_formatDialog.getComponentFont().isItalic());

                }
                if (m_bDataLabelFontUnderlineChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setUnderline(
                            m_formatDialog.isUnderlineStyle());

                }
                if (m_bDataLabelFontColorChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setGraphFontColor(
                            m_formatDialog.getComponentForeground());
                }

            }

            if (m_bBackgroundChanged) {
                if (m_bgColor != c_Transparent) {
                    m_graph.getUIPlotArea().setFillColor(m_backgroundColor.getSelectedColor());
                    m_graph.getUIPlotArea().setFillTransparent(false);
                } else {
                    m_graph.getUIPlotArea().setFillTransparent(true);
                }
            }

            if (m_bBorderColorChanged) {
                if (m_bColor != c_Transparent) {
                    if (!m_graph.getUIPlotArea().getBorderColor().equals(m_bColor))
                        m_graph.getUIPlotArea().setBorderColor(m_bColor);
                    m_graph.getUIPlotArea().setBorderTransparent(false);
                } else
                    m_graph.getUIPlotArea().setBorderTransparent(true);
            }

            // on horizontal graphs the horizontal and vertical controls swap
            // their axes
            JCheckBox horzBox;
            JCheckBox vertBox;
            BIColorChoice horzColor;
            BIColorChoice vertColor;
            LineWidth horzLineWidth;
            LineWidth vertLineWidth;
            boolean oldVert;
            boolean oldHoriz;
            boolean oldVertColor;
            boolean oldHorzColor;
            boolean oldVertWidth;
            boolean oldHorzWidth;
            if (m_graph.isHorizontal()) {

                horzBox = m_vertBox;
                vertBox = m_horzBox;
                horzColor = m_vertColor;
                vertColor = m_horzColor;
                horzLineWidth = m_vertLineWidth;
                vertLineWidth = m_horzLineWidth;
                // The change flags are swapped together with the controls, so on a horizontal
                // graph an edit in the vertical row is written to the Y axes and an edit in the
                // horizontal row to the X1 and O1 axes.
                oldVert = m_bHorzVisibleChanged;
                oldHoriz = m_bVertVisibleChanged;
                oldVertColor = m_bHorzColorChanged;
                oldHorzColor = m_bVertColorChanged;
                oldVertWidth = m_bHorzWidthChanged;
                oldHorzWidth = m_bVertWidthChanged;

            } else {
                horzBox = m_horzBox;
                vertBox = m_vertBox;
                horzColor = m_horzColor;
                vertColor = m_vertColor;
                horzLineWidth = m_horzLineWidth;
                vertLineWidth = m_vertLineWidth;
                oldHoriz = m_bHorzVisibleChanged;
                oldVert = m_bVertVisibleChanged;
                oldHorzColor = m_bHorzColorChanged;
                oldVertColor = m_bVertColorChanged;
                oldHorzWidth = m_bHorzWidthChanged;
                oldVertWidth = m_bVertWidthChanged;
            }

            // Y1 and Y2 major ticks receive the same visibility, width and color from the controls
            // shown for the Y axis.
            if (oldHoriz) {
                m_graph.getUIY1MajorTick()
                        .setVisible(horzBox.isSelected());
            }

            if (oldHorzWidth) {
                m_graph.getUIY1MajorTick()
                        .setLineWidth(horzLineWidth.getLineWidth());
            }

            if (oldHorzColor) {
                m_graph.getUIY1MajorTick().setLineColor(
                        horzColor.getSelectedColor());
            }

            if (oldHoriz) {
                m_graph.getUIY2MajorTick()
                        .setVisible(horzBox.isSelected());
            }

            if (oldHorzWidth) {
                m_graph.getUIY2MajorTick()
                        .setLineWidth(horzLineWidth.getLineWidth());
            }

            if (oldHorzColor) {
                m_graph.getUIY2MajorTick().setLineColor(
                        horzColor.getSelectedColor());
            }
            // X1 and O1 are both written from the other row's controls, although _init read only
            // one of them depending on the type code.
            if (oldVert) {
                m_graph.getUIX1MajorTick().setVisible(vertBox.isSelected());
            }

            if (oldVertWidth) {
                m_graph.getUIX1MajorTick()
                        .setLineWidth(vertLineWidth.getLineWidth());

            }

            if (oldVertColor) {
                m_graph.getUIX1MajorTick().setLineColor(
                        vertColor.getSelectedColor());
            }

            if (oldVert) {
                m_graph.getUIO1MajorTick().setVisible(vertBox.isSelected());
            }

            if (oldVertWidth) {
                m_graph.getUIO1MajorTick()
                        .setLineWidth(vertLineWidth.getLineWidth());

            }

            if (oldVertColor) {

                m_graph.getUIO1MajorTick().setLineColor(
                        vertColor.getSelectedColor());
            }

            // Marker text visibility follows the data label box only when that box was toggled.
            if (m_bDataLabelVisibleChanged) {

                m_graph.getUIMarkerText()
                        .setVisible(m_dataLabelBox.isSelected());
            }
        }
        // Data tips are written only if the box was toggled or the tip options changed. With the
        // box checked and no DataTip panel ever built, an empty mask becomes value tips; for
        // example mask 0 becomes 1.
        if (m_bDataTipVisibleChanged || m_bDataTipTypeChanged) {
            if (m_dataTipsBox.isSelected() == true) {

                // DataTip.apply rebuilds m_tooltipType from its checkboxes before the mask is
                // written to the graph.
                if (m_dataTip != null)
                    (m_dataTip).apply();
                else if (m_tooltipType == 0) {
                    m_tooltipType |= 1;
                }

                m_graph.setMarkerTooltipType(m_tooltipType);

            } else {
                // An unchecked box writes mask 0, which setGraph and _init later read as tips off.
                m_graph.setMarkerTooltipType(0);
            }
        }
        // The series panel applies its own changes on every call, whatever the flags here.
        m_series.apply();

        // For the types accepted by _isDataMarkerSupported, the graph's own marker-displayed value
        // is read and written back unchanged.
        if (_isDataMarkerSupported()) {
            m_graph.setMarkerDisplayed(m_graph.isMarkerDisplayed());
        }

        // The main format dialog, when present, applies its view format last, after the font parts
        // above were written.
        if (m_formatDialog != null) {
            m_formatDialog.applyViewFormat();
        }
    }

    /**
     * Because && binds tighter than ||, the test is: a combination graph, or Pareto, or a line
     * type from LINE_VERT_ABS to LINE_HORIZ_PERCENT that is not a point type, or a radar line type
     * from RADAR_LINE to RADAR_LINE_2Y.
     */
    private boolean _isDataMarkerSupported() {
        if (_isCombinationType()
                || m_graph.getGraphType() == Graph.PARETO
                || m_graph.getGraphType() >= Graph.LINE_VERT_ABS
                && m_graph.getGraphType() <= Graph.LINE_HORIZ_PERCENT
                && !m_graph.getGraphTypeConverter().isPointType()
                || (m_graph.getGraphType() >= Graph.RADAR_LINE
                        && m_graph.getGraphType() <= Graph.RADAR_LINE_2Y))
            return true;
        else
            return false;
    }

    /**
     * Gets the width and height to use with this panel.
     * 
     * @return the width and height to use with this panel.
     */
    public Dimension getPreferredSize() {
        // Both sizes are parsed from bundle strings, so a value that is not an integer throws
        // NumberFormatException here.
        int width = Integer.parseInt(rBundle.getString("PlotAreaPanelWidth"));
        int height = Integer.parseInt(rBundle.getString("PlotAreaPanelHeight"));
        return new Dimension(width, height);
    }

    /**
     * Gets the minimum width and height to use with this panel.
     * 
     * @return the minimum width and height to use with this panel.
     */
    public Dimension getMinimumSize() {
        // Minimum equals preferred, so layouts cannot shrink the panel below the bundle size.
        return getPreferredSize();
    }
        /**
         * sets the help provider to be used when help is enabled
         *
         * @param helpProvider the provider for help
         *
         */
    
    	public void setHelpProvider(HelpProvider helpProvider){
    		// Only the main format dialog gets the provider now; DataLabel and DataTip receive it
    		// each time their dialog is opened in actionPerformed.
    		m_helpProvider = helpProvider;
    		if ( m_formatDialog != null)	{
    			m_formatDialog.setHelpProvider( helpProvider );
    		}
    	}

        /**
         * get the help provider to be used when help is requested
         *
         * @return the provider for help
         *
         */
    	public HelpProvider getHelpProvider(){
    		return m_helpProvider;
    	}
    
     /** implementation of the action listener interface.
     * @param e the event that has occurred
     */
    public void actionPerformed(ActionEvent e) {
        // The nested panels are created on first use and then kept, so their selections survive
        // between openings until setGraph drops them. The dialog is modal, so show blocks until
        // OK, Cancel or close hides it, and only then is it disposed.
        PanelDialog dialog = null;

        if (e.getSource() == m_dataLabelOption) {
            if (m_dataLabel == null) {
                m_dataLabel = new DataLabel();
            }
            m_dataLabel.setHelpProvider(getHelpProvider());
            dialog = createPanelDialog(rBundle
                    .getString("Data Label Options"), true, m_dataLabel, m_bHelpEnabled);
            dialog.show();
            dialog.dispose();
            dialog = null;
        } else if (e.getSource() == m_dataTipsOption) {
            if (m_dataTip == null)
                m_dataTip = new DataTip();
            m_dataTip.setHelpProvider( getHelpProvider());
            dialog = createPanelDialog(rBundle
                    .getString("Data Tip Options"), true, m_dataTip, m_bHelpEnabled);
            // With no tip type yet, value tips are preselected and bit 1 is set. This happens
            // after createPanelDialog has recorded the panel's state, so Cancel returns the value
            // checkbox to unchecked while m_tooltipType keeps bit 1.
            if (m_tooltipType == 0) {
                m_dataTip.value.setSelected(true);
                m_tooltipType |= 1;
            }
            dialog.show();
            dialog.dispose();
            dialog = null;
        } else if (e.getSource() == m_fontButton) {
            // The format dialog refreshes its font pane before it is shown; its edits come back as
            // property events to propertyChange rather than through a return value.
            m_formatDialog.setHelpProvider( getHelpProvider() );
            m_formatDialog.initFontPane();
            m_formatDialog.show();
        }
    }

    /** implementation of the item state listener interface.
     * @param e the event that has occurred
     */
    public void itemStateChanged(ItemEvent e) {
        // Each SELECTED or DESELECTED event fires the matching bound property, adjusts the
        // controls that depend on the checkbox and sets the change flag that apply reads.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            if (e.getSource() == m_horzBox) {
                firePropertyChange(PROPERTY_HORIZONTAL_GRID_VISIBLE, false, true);

                // The horizontal width control is enabled unless the type is 65 or 66, or is 67 to
                // 69 on a vertical graph. Example: type 68 on a vertical graph leaves it disabled,
                // and type 68 on a horizontal graph enables it.
                if (m_currentType != 65
                        && m_currentType != 66
                        && (m_graph.isHorizontal()
                                || m_currentType < 67 || m_currentType > 69))
                    m_horzLineWidth.setEnabled(true);
                else
                    m_horzLineWidth.setEnabled(false);
                m_horzLabel.setEnabled(true);
                m_horzColor.setEnabled(true);
                m_bHorzVisibleChanged = true;

            } else if (e.getSource() == m_vertBox) {
                firePropertyChange(PROPERTY_VERTICAL_GRID_VISIBLE, false, true);

                m_vertLineWidth.setEnabled(true);
                m_vertLabel.setEnabled(true);
                m_vertColor.setEnabled(true);
                m_bVertVisibleChanged = true;
            } else if (e.getSource() == m_horzLineWidth) {
                // A width change fires with the cached previous width as the old value and then
                // updates the cache; DESELECTED events from the line width controls are not
                // handled.
                int lineWidth = m_horzLineWidth.getLineWidth();
                firePropertyChange(PROPERTY_HORIZONTAL_GRID_LINE_WIDTH, m_oldHorzLineWidth,
                        lineWidth);
                m_oldHorzLineWidth = lineWidth;
                m_bHorzWidthChanged = true;
            } else if (e.getSource() == m_vertLineWidth) {
                int lineWidth = m_vertLineWidth.getLineWidth();
                firePropertyChange(PROPERTY_VERTICAL_GRID_LINE_WIDTH, m_oldVertLineWidth, lineWidth);
                m_oldVertLineWidth = lineWidth;
                m_bVertWidthChanged = true;
            } else if (e.getSource() == m_dataLabelBox) {
                firePropertyChange(PROPERTY_DATA_LABEL_VISIBLE, false, true);
                // Either variant's button follows the box, and in both cases the visibility flag
                // is set for apply.
                if (m_dataLabelOption != null) {
                    m_dataLabelOption.setEnabled(true);
                    m_bDataLabelVisibleChanged = true;
                } else {
                    m_fontButton.setEnabled(true);
                    m_bDataLabelVisibleChanged = true;
                }
            } else if (e.getSource() == m_dataTipsBox) {
                firePropertyChange(PROPERTY_DATA_TIPS_VISIBLE, false, true);
                m_dataTipsOption.setEnabled(true);
                m_bDataTipVisibleChanged = true;
            }
        } else if (e.getStateChange() == ItemEvent.DESELECTED) {
            // Unchecking a grid row disables its width, label and color so they cannot be edited
            // while the lines are off.
            if (e.getSource() == m_horzBox) {
                firePropertyChange(PROPERTY_HORIZONTAL_GRID_VISIBLE, true, false);
                m_horzLineWidth.setEnabled(false);
                m_horzLabel.setEnabled(false);
                m_horzColor.setEnabled(false);
                m_bHorzVisibleChanged = true;
            } else if (e.getSource() == m_vertBox) {
                firePropertyChange(PROPERTY_VERTICAL_GRID_VISIBLE, true, false);
                m_vertLineWidth.setEnabled(false);
                m_vertLabel.setEnabled(false);
                m_vertColor.setEnabled(false);
                m_bVertVisibleChanged = true;
            } else if (e.getSource() == m_dataLabelBox) {
                firePropertyChange(PROPERTY_DATA_LABEL_VISIBLE, true, false);
                if (m_dataLabelOption != null) {
                    m_dataLabelOption.setEnabled(false);
                    m_bDataLabelVisibleChanged = true;
                } else {
                    m_fontButton.setEnabled(false);
                    m_bDataLabelVisibleChanged = true;
                }
            } else if (e.getSource() == m_dataTipsBox) {
                firePropertyChange(PROPERTY_DATA_TIPS_VISIBLE, true, false);
                m_dataTipsOption.setEnabled(false);
                m_bDataTipVisibleChanged = true;
            }
        }
    }

    /** implementation of the property change listener interface.
     * @param evt the event that has occurred
     */
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // Color selections from the four color choices are reported with the previous color as old
        // value, remembered for apply, and flagged as changed.
        if (evt.getPropertyName().equals("selectedColor"))
        {
            if (evt.getSource() == m_backgroundColor) {

                Color color = m_backgroundColor.getSelectedColor();
                firePropertyChange(
                        PROPERTY_BACKGROUND_COLOR,
                        m_oldBackgroundColor, color);
                m_oldBackgroundColor = color;
                // m_bgColor is updated so apply writes the new fill and setColorPalette reselects
                // it after a palette change.
                m_bgColor = color;

                m_bBackgroundChanged = true;
            }
            if (evt.getSource() == m_borderColor) {
                Color aColor = m_borderColor.getSelectedColor();
                // The border event uses m_bColor as its old value, since the border has no
                // separate old-value field.
                firePropertyChange(PROPERTY_BORDER_COLOR, m_bColor, aColor);

                m_bColor = aColor;
                m_bBorderColorChanged = true;
            } else if (evt.getSource() == m_horzColor) {
                // The grid color also repaints the line width swatch of the same row.
                Color aColor = m_horzColor.getSelectedColor();
                m_horzLineWidth.setCellColor(aColor);
                firePropertyChange(PROPERTY_HORIZONTAL_GRID_COLOR, m_oldHorzColor, aColor);
                m_oldHorzColor = aColor;
                m_bHorzColorChanged = true;
            } else if (evt.getSource() == m_vertColor) {
                Color aColor = m_vertColor.getSelectedColor();
                m_vertLineWidth.setCellColor(aColor);
                firePropertyChange(PROPERTY_VERTICAL_GRID_COLOR, m_oldVertColor, aColor);
                m_oldVertColor = aColor;
                m_bVertColorChanged = true;
            }
        }
        // Font events from the format dialog are collected while it is open, keeping the first old
        // value and the latest new value of each attribute. When the dialog reports it was not
        // cancelled, one combined event per pending attribute is fired and the apply flag is set;
        // a cancel report drops the pending changes. Example: name A to B and then B to C while
        // the dialog is open give one fontName event from A to C on close.
        if (m_formatDialog != null) {
            String propName = evt.getPropertyName();
            // the font dialog was closed without cancelling
            if (propName == "fontDialogCancelled" &&
                    !((Boolean) evt.getNewValue()).booleanValue())
            {
                if (m_bMainFontNameChange) {
                    // fire the change collected while the font dialog was
                    // open
                    firePropertyChange("fontName",
                            m_mainOldFontName, m_mainNewFontName);
                    m_bMainFontNameChange = false; // turn flag to false
                    m_bDataLabelFontNameChanged = true;
                }

                if (m_bMainFontStyleChange) {
                    firePropertyChange("fontStyle",
                            m_mainOldFontStyle, m_mainNewFontStyle);
                    m_bMainFontStyleChange = false; // turn flag to false
                    // XOR keeps the style bits that differ. Example: old 1 and new 2 give 3, so
                    // both bold and italic are flagged; old 1 and new 5 give 4, so only underline
                    // is flagged.
                    int styleChange = m_mainOldFontStyle ^ m_mainNewFontStyle;
                    if ((styleChange & Font.BOLD) != 0)
                        m_bDataLabelFontBoldChanged = true;
                    if ((styleChange & Font.ITALIC) != 0)
                        m_bDataLabelFontItalicChanged = true;
                    if ((styleChange & 4) != 0) // underline
                        m_bDataLabelFontUnderlineChanged = true;
                }

                if (m_bMainFontSizeChange) {
                    firePropertyChange("fontSize",
                            m_mainOldFontSize, m_mainNewFontSize);
                    m_bMainFontSizeChange = false; // turn flag to false
                    m_bDataLabelFontSizeChanged = true;
                }

                if (m_bMainFontColorChange) {
                    firePropertyChange("fontColor",
                            m_mainOldFontColor, m_mainNewFontColor);
                    m_bMainFontColorChange = false; // turn flag to false
                    m_bDataLabelFontColorChanged = true;
                }
            }
            // the font dialog was cancelled: the collected changes are dropped
            else if (propName == "fontDialogCancelled") {
                // After a cancel the next font event starts a new pending change with its own old
                // value.
                m_bMainFontNameChange = false;
                m_bMainFontStyleChange = false;
                m_bMainFontSizeChange = false;
                m_bMainFontColorChange = false;
            }

            // store old and new font color:
            if (propName == "fontColor") {
                // The old value is taken only when no change is pending yet, so a series of edits
                // keeps the value from before the first one.
                Color oldFontColor = (Color) evt.getOldValue();
                if (!m_bMainFontColorChange) {
                    m_mainOldFontColor = oldFontColor;
                }
                m_mainNewFontColor = (Color) evt.getNewValue();
                if (oldFontColor != m_mainNewFontColor) {
                    m_bMainFontColorChange = true; // if change, set event flag
                                            // to true.
                }
            }

            // store old and new font name:
            if (propName == "fontName") {
                String oldFontName = (String) evt.getOldValue();
                if (!m_bMainFontNameChange) {
                    m_mainOldFontName = oldFontName;
                }

                m_mainNewFontName = (String) evt.getNewValue();
                if (oldFontName != m_mainNewFontName) { // if !=
                    m_bMainFontNameChange = true; // turn flag to true.
                }
            }

            // store old and new font style:
            if (propName == "fontStyle") {
                int oldFontStyle = ((Integer) evt.getOldValue()).intValue();
                if (!m_bMainFontStyleChange) {
                    m_mainOldFontStyle = oldFontStyle;
                }

                m_mainNewFontStyle = ((Integer) evt.getNewValue()).intValue();
                if (oldFontStyle != m_mainNewFontStyle) {
                    m_bMainFontStyleChange = true; // turn flag to true.
                }
            }

            // store old and new font size:
            if (propName == "fontSize") {
                int oldFontSize = ((Integer) evt.getOldValue()).intValue();
                if (!m_bMainFontSizeChange) {
                    m_mainOldFontSize = oldFontSize;
                }
                m_mainNewFontSize = ((Integer) evt.getNewValue()).intValue();
                if (oldFontSize != m_mainNewFontSize) {
                    m_bMainFontSizeChange = true; // turn flag to true.
                }
            }
        }
    }

    /**
     * getHelpContextID method comment. - inherited from HelpContext
     * 
     * @return the Context ID for context sensitive help.
     */
    public String getHelpContextID() {
        // Builds the help id as the runtime class name, an underscore and a suffix picked by type
        // code. Example: code 44 gives the class name followed by _F, and a code no case lists
        // gives _A.
        String prefix = this.getClass().getName();
        String suffix;
        switch (m_currentType) {
        case 17:
            suffix = "E"; //$NON-NLS-1$
            break;
        case 19:
        case 20:
        case 21:
        case 26:
        case 27:
        case 28:
        case 33:
        case 34:
            suffix = "G"; //$NON-NLS-1$
            break;
        case 41:
        case 42:
        case 47:
            suffix = "D"; //$NON-NLS-1$
            break;
        case 43:
        case 45:
            // Codes 43 and 45 depend on the data line: drawn gives suffix F, not drawn gives
            // suffix C.
            if (m_graph.isLineDataLineDisplayed()) {
                suffix = "F"; //$NON-NLS-1$
            } else {
                suffix = "C";
            }
            break;
        case 44:
            suffix = "F"; //$NON-NLS-1$
            break;
        case 61:
        case 65:
        case 67:
        case 89:
            suffix = "B"; //$NON-NLS-1$
            break;
        case 62:
        case 91:
            suffix = "C"; //$NON-NLS-1$
            break;
        case 102:
            suffix = "H";
        default:
            suffix = "A"; //$NON-NLS-1$
            break;
        }
        return prefix + "_" + suffix;
    }

    /** sets the help context id
     * @param helpContextID the string for the help context
     */
    public void setHelpContextID(String helpContextID) {
        m_strHelpContextID = helpContextID;
    }

    /** sets whether help is enabled
     * @param helpEnabled whether help should be enabled
     */
    public void setHelpEnabled(boolean helpEnabled) {
        // The flag is handed to each PanelDialog created later and decides whether that dialog
        // gets a Help button and the F1 key.
        m_bHelpEnabled = helpEnabled;
    }

    /** gets whether help is enabled
     * @return whether help is enabled
     */
    public boolean isHelpEnabled() {
        return m_bHelpEnabled;
    }

    // creates the dialog with the nearest Dialog or Frame ancestor as its
    // parent
    private PanelDialog createPanelDialog(String s, boolean flag, JPanel aPanel, boolean isHelpEnabled) {
        // Climbs from this panel through window ancestors until it reaches a Dialog or a Frame and
        // uses that window as the owner. Example: inside a JDialog, the first getWindowAncestor
        // call returns that dialog and the Dialog constructor is used; if the panel is not in any
        // window, the loop ends with null and the dialog gets no owner.
        PanelDialog dialog = null;
        Container parent = this;
        while (parent != null) {
            if (parent instanceof Dialog) {
                dialog = new PanelDialog((Dialog) parent, s, flag, aPanel, isHelpEnabled);
                break;
            }
            else if (parent instanceof Frame) {
                dialog = new PanelDialog((Frame) parent, s, flag, aPanel, isHelpEnabled);
                break;
            }
            parent = SwingUtilities.getWindowAncestor(parent);
        }
        if (parent == null) {
            dialog = new PanelDialog((Frame) null, s, flag, aPanel, isHelpEnabled);
        }
        return dialog;
    }

    // objects for data label dialog boxes
    class DataLabel extends JPanel implements ItemListener,
            PropertyChangeListener, ActionListener {
        /**
         * The label explains the options, and the four radio buttons choose what text a pie label
         * shows; they are grouped and added only for pie graphs.
         */
        MultiLineLabel label;
        JRadioButton value;
        JRadioButton percent;
        JRadioButton item;
        JRadioButton itemPercent;

        JComboBox position;
        JButton fontButton;
        int oldPosition;
        int textType;

        FormatButtonDialog formatDialog;

        int height;

        /**
         * The panel collects the label position, the pie label text type and the label font
         * through its own FormatButtonDialog. Edits are stored in the outer panel's m_bDataLabel
         * flags and in this panel's controls, and apply writes them to the slice label for pies or
         * to the marker text otherwise.
         */
        public DataLabel() {
            super();

            // organize the panels into a BoxLayout
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

            // set the border
            setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

            // create the information label with a text wrapper
            label = new MultiLineLabel();
            label.setTextWrapper(WordWrapper.getTextWrapper());

            // create the radio buttons for the content of the labels
            String str = rBundle.getString("Value");
            value = new JRadioButton(StringUtils.stripMnemonic(str));
            value.setMnemonic(StringUtils.getMnemonicKeyCode(str));
            str = rBundle.getString("Per_Value");
            percent = new JRadioButton(StringUtils.stripMnemonic(str));
            percent.setMnemonic(StringUtils.getMnemonicKeyCode(str));
            str = rBundle.getString("Item Label");
            item = new JRadioButton(StringUtils.stripMnemonic(str));
            item.setMnemonic(StringUtils.getMnemonicKeyCode(str));
            str = rBundle.getString("Item Label and % Value");
            itemPercent = new JRadioButton(StringUtils.stripMnemonic(str));
            itemPercent.setMnemonic(StringUtils.getMnemonicKeyCode(str));
            // create the combo box for the position, also depends on the type
            // of graph
            String[] _labels = null;

            // Pies offer three positions and the others two (above and centered), each with the
            // element noun filled in.
            if (_isPie()){
                label.setText(MessageFormat.format(rBundle
                        .getString("data labels infomation"),
                        new String[] { _getDataLabelString() }));
                _labels = new String[] {
                        rBundle.getString("Outside with line"),
                        rBundle.getString("Outside Pie Slice"),
                        rBundle.getString("Inside Pie Slice") };
            }
            else {
                label.setText(MessageFormat.format(rBundle
                        .getString("Display data values"),
                        new String[] { _getDataLabelString() }));
                String s1 = rBundle.getString("Above");
                s1 = MessageFormat.format(s1,
                        new String[] { _getDataLabelString() });
                String s2 = rBundle.getString("Centered");
                s2 = MessageFormat.format(s2,
                        new String[] { _getDataLabelString() });
                _labels = new String[] { s1, s2 };
            }

            // determine the number of rows for the message, requires getting
            // the stringWidth
            int _lheight = 0;
            int stringWidth = getToolkit().getFontMetrics(label.getFont())
                    .stringWidth(label.getText());
            str = rBundle.getString("DataLabelPanelWidth");
            int intWidth = Integer.parseInt(str); // this is dialog box width
            // The row count is the label width divided by the panel width less 20, which is the
            // left and right empty border, rounded up. Example: 700 pixels of text in a 300 pixel
            // panel give 700 / 280 = 2.5, so 3 rows.
            _lheight = (int) (Math.ceil((((double) stringWidth / (intWidth - 20)))));
            label.setPreferredRows(_lheight);
            label.setMinimumRows(_lheight);
            label.setMaximumRows(_lheight);

            position = new JComboBox(_labels);
            // in addition the panel for formating labels
            str = rBundle.getString("Format Labels");
            fontButton = new JButton(StringUtils.stripMnemonic(str));
            formatDialog = new FormatButtonDialog(WindowUtils
                    .parentFrame(m_graph), m_graph,
                    21);
            formatDialog.setCustomColorsEnabled(m_graph
                    .isCustomColorsEnabled());

            if (m_bColorPaletteSet == true) {
                formatDialog.setColorPalette(m_colorPalette);
            }

            fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(str));
            String formatDataLabelTitle = rBundle.getString("Format Data Labels");
            formatDialog.setTitle(formatDataLabelTitle);
            //Enabling only Style and Color
            int styles = 7;
            // Disabling  alignment
            int alignments = 0;
            int components = 1;
            formatDialog.setStyleButtonMask(styles);
            formatDialog.setAlignmentButtonMask(alignments);
            formatDialog.setColorComponentMask(components);
            
            JPanel fontPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
            fontPanel.add(fontButton);

            // add the components to the default panels
            add(label);
            add(Box.createVerticalStrut(15));
            // Only pies show the text type choice; the ButtonGroup keeps exactly one of the four
            // selected once one is set.
            if (_isPie()) {
                add(new JLabel(rBundle.getString("Show")));
                add(value);
                add(percent);
                add(item);
                add(itemPercent);
                add(Box.createRigidArea(new Dimension(0, 6)));
                // group the label text options
                ButtonGroup textTypeGroup = new ButtonGroup();
                textTypeGroup.add(value);
                textTypeGroup.add(percent);
                textTypeGroup.add(item);
                textTypeGroup.add(itemPercent);
            }

            // set the label for position combo box
            String str1 = rBundle.getString("labels location");
            JLabel labelForPosition = new JLabel(StringUtils.stripMnemonic(str1));
            labelForPosition.setDisplayedMnemonic(StringUtils
                    .getMnemonicKeyCode(str1));
            labelForPosition.setLabelFor(position);
            add(labelForPosition);
            add(Box.createRigidArea(new Dimension(0, 3)));
            add(position);
            add(Box.createRigidArea(new Dimension(0, 5)));
            add(fontPanel);
            add(Box.createVerticalGlue());

            // The width is fixed from the bundle, while the height keeps the laid-out preferred
            // height.
            setPreferredSize(new Dimension(Integer.parseInt(rBundle
                    .getString("DataLabelPanelWidth")), getPreferredSize().height));

            // the position can only be chosen where centered labels are
            // supported
            if (!_isDataLabelInTheCenterSupported()) {
                labelForPosition.setEnabled(false);
                position.setEnabled(false);
            }
            // make the longer components left alginment based
            this.label.setAlignmentX(LEFT_ALIGNMENT);
            value.setAlignmentX(LEFT_ALIGNMENT);
            percent.setAlignmentX(LEFT_ALIGNMENT);
            item.setAlignmentX(LEFT_ALIGNMENT);
            itemPercent.setAlignmentX(LEFT_ALIGNMENT);
            position.setAlignmentX(LEFT_ALIGNMENT);
            fontPanel.setAlignmentX(LEFT_ALIGNMENT);

            // add listeners
            position.addItemListener(this);
            formatDialog.addPropertyChangeListener(this);
            fontButton.addActionListener(this);
            value.addItemListener(this);
            percent.addItemListener(this);
            item.addItemListener(this);
            itemPercent.addItemListener(this);

            // _init fires the listeners; keep the change flags as they were
            boolean bFontColor = m_bDataLabelFontColorChanged;
            // The snapshot is taken after all listeners are attached, so whatever flags _init sets
            // through them are discarded by the restore below.
            boolean bFontName = m_bDataLabelFontNameChanged;
            boolean bFontSize = m_bDataLabelFontSizeChanged;
            boolean bFontBold = m_bDataLabelFontBoldChanged;
            boolean bFontItalic = m_bDataLabelFontItalicChanged;
            boolean bFontUnderline = m_bDataLabelFontUnderlineChanged;
            boolean bFontPosition = m_bDataLabelPositionChanged;
            boolean bTextType = m_bDataLabelTextTypeChanged;

            // Loads the current graph values into the controls; it needs the combo, the radio
            // buttons and the format dialog built above.
            _init();

            m_bDataLabelFontColorChanged = bFontColor;
            m_bDataLabelFontNameChanged = bFontName;
            m_bDataLabelFontSizeChanged = bFontSize;
            m_bDataLabelFontBoldChanged = bFontBold;
            m_bDataLabelFontItalicChanged = bFontItalic;
            m_bDataLabelFontUnderlineChanged = bFontUnderline;
            m_bDataLabelPositionChanged = bFontPosition;
            m_bDataLabelTextTypeChanged = bTextType;
        }

        /** internal _init method for this panel dialog */
        private void _init() {
            // Pies show combo index m_labelPosition - 1, so position 3 selects index 2;
            // m_labelPosition is at least 1 after the outer _init.
            if (_isPie()) {
                oldPosition = m_labelPosition;
                position.setSelectedIndex(oldPosition - 1);

                textType = m_graph.getUISliceLabel().getTextType();
                m_oldTextType = textType;
                // Text types 0 to 3 select the matching radio button; any other value leaves none
                // selected.
                switch (textType) {
                case 0:
                    value.setSelected(true);
                    break;
                case 1:
                    percent.setSelected(true);
                    break;
                case 2:
                    item.setSelected(true);
                    break;
                case 3:
                    itemPercent.setSelected(true);
                    break;
                default:
                    break;
                }

                formatDialog.setComponentFont(m_graph.getUISliceLabel().getFont());
                if (m_graph.getUISliceLabel().getUIGraphFont().getGraphFontStyle() >= 4)
                    formatDialog.setUnderlineStyle(true);
                formatDialog.setComponentForeground(m_graph.getUISliceLabel()
                        .getUIGraphFont().getGraphFontColor());
            } else {
                // oldPosition is the marker text place minus 1. If centered labels are supported,
                // place 1 selects index 0 and any other place selects index 1; otherwise index 0
                // is forced. Example: place 4 gives oldPosition 3 and index 1.
                oldPosition = m_graph.getUIMarkerText().getMarkerTextPlace() - 1;

                if (!_isDataLabelInTheCenterSupported())
                    position.setSelectedIndex(0);
                else {
                    if (oldPosition == 0)
                        position.setSelectedIndex(oldPosition);
                    else
                        position.setSelectedIndex(1);
                }

                formatDialog.setComponentFont(m_graph.getUIMarkerText().getFont());
                if (m_graph.getUIMarkerText().getUIGraphFont().getGraphFontStyle() >= 4)
                    formatDialog.setUnderlineStyle(true);

                formatDialog.setComponentForeground(m_graph.getUIMarkerText()
                        .getUIGraphFont().getGraphFontColor());
            }
        }

        /** applies the values to the graph */
        public void apply() {
            // For pies the position is only stored in the outer m_labelPosition as index + 1; the
            // outer apply writes it, and only while the data label box is checked.
            if (_isPie()) {
                m_labelPosition = position.getSelectedIndex() + 1;

                if (m_bDataLabelTextTypeChanged)
                    m_graph.getUISliceLabel().setTextType(textType);

                if (m_bDataLabelFontNameChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setGraphFontTypeface(
                            formatDialog.getComponentFont().getFontName());
                }
                if (m_bDataLabelFontSizeChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setGraphFontSize(
                            formatDialog.getComponentFont().getSize());
                }
                if (m_bDataLabelFontBoldChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setFontBold(
                            formatDialog.getComponentFont().isBold());
                }
                if (m_bDataLabelFontItalicChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setFontItalic(
                            formatDialog.getComponentFont().isItalic());
                }
                if (m_bDataLabelFontUnderlineChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setUnderline(
                            formatDialog.isUnderlineStyle());
                }

                if (m_bDataLabelFontColorChanged) {
                    m_graph.getUISliceLabel().getUIGraphFont().setGraphFontColor(
                            formatDialog.getComponentForeground());
                }
            } else {
                // The position is written only where centered labels are supported and the combo
                // was changed: index 0 writes place 1, and any other index writes place 4.
                if (_isDataLabelInTheCenterSupported()
                        && m_bDataLabelPositionChanged) {
                    if (position.getSelectedIndex() == 0)
                        m_graph.getUIMarkerText().setMarkerTextPlace(1);
                    else
                        m_graph.getUIMarkerText().setMarkerTextPlace(4);
                }
                if (m_bDataLabelFontNameChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setGraphFontTypeface(
                            formatDialog.getComponentFont().getFontName());
                }
                if (m_bDataLabelFontSizeChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setGraphFontSize(
                            formatDialog.getComponentFont().getSize());
                }
                if (m_bDataLabelFontBoldChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setFontBold(
                            formatDialog.getComponentFont().isBold());
                }
                if (m_bDataLabelFontItalicChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setFontItalic(
                            formatDialog.getComponentFont().isItalic());
                }
                if (m_bDataLabelFontUnderlineChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setUnderline(
                            formatDialog.isUnderlineStyle());
                }
                if (m_bDataLabelFontColorChanged) {
                    m_graph.getUIMarkerText().getUIGraphFont().setGraphFontColor(
                            formatDialog.getComponentForeground());
                }
            }
            // The view format is applied on every call, whether or not a font flag was set.
            formatDialog.applyViewFormat();
        }

        /** implementation of the ActionListener interface.
         * @param e the event that has occurred
         */
        public void actionPerformed(ActionEvent e) {
            // The dialog refreshes its font pane before showing; its edits arrive through
            // propertyChange below.
            if (e.getSource() == fontButton) {
                formatDialog.initFontPane();
                formatDialog.show();
            }
        }

        /** implementation of the item state listener interface.
         * @param e the event that has occurred
         */
        public void itemStateChanged(ItemEvent e) {
            // The reported position is index + 1 for pies and index + 2 otherwise. Example: pie
            // index 2 reports 3, non-pie index 1 reports 3. The value is then cached as the old
            // value for the next event.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                if (e.getSource() == position) {
                    int newPosition = position.getSelectedIndex();
                    if (_isPie())
                        newPosition++;
                    else
                        newPosition += 2;

                    firePropertyChange(PROPERTY_DATA_LABEL_POSITION, oldPosition,
                            newPosition);
                    oldPosition = newPosition;
                    m_bDataLabelPositionChanged = true;
                } else if (e.getSource() == value) {
                    // Each radio button stands for a text type from 0 to 3, reported with the
                    // previous type as old value and flagged for apply.
                    textType = 0;
                    firePropertyChange(PROPERTY_DATA_LABEL_TEXT, m_oldTextType,
                            textType);
                    m_oldTextType = textType;
                    m_bDataLabelTextTypeChanged = true;
                } else if (e.getSource() == percent) {
                    textType = 1;
                    firePropertyChange(PROPERTY_DATA_LABEL_TEXT, m_oldTextType,
                            textType);
                    m_oldTextType = textType;
                    m_bDataLabelTextTypeChanged = true;
                } else if (e.getSource() == item) {
                    textType = 2;
                    firePropertyChange(PROPERTY_DATA_LABEL_TEXT, m_oldTextType,
                            textType);
                    m_oldTextType = textType;
                    m_bDataLabelTextTypeChanged = true;
                } else if (e.getSource() == itemPercent) {
                    textType = 3;
                    firePropertyChange(PROPERTY_DATA_LABEL_TEXT, m_oldTextType,
                            textType);
                    m_oldTextType = textType;
                    m_bDataLabelTextTypeChanged = true;
                }
            }
        }

        /** implementation of the property change listener interface.
         * @param evt the event that has occurred
         */
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            // Follows the same collect-then-commit protocol as the outer propertyChange, but with
            // this panel's own pending fields; committed changes set the shared m_bDataLabel flags
            // that both apply methods read.
            String propName = evt.getPropertyName();

            // the font dialog was closed without cancelling
            if (propName == "fontDialogCancelled" &&
                    !((Boolean) evt.getNewValue()).booleanValue())
            {
                if (m_bFontNameChange) {
                    // fire the change collected while the font dialog was
                    // open
                    firePropertyChange("fontName",
                            m_oldFontName, m_newFontName);
                    m_bFontNameChange = false; // turn flag to false
                    m_bDataLabelFontNameChanged = true;
                }

                if (m_bFontStyleChange) {
                    firePropertyChange("fontStyle",
                            m_oldFontStyle, m_newFontStyle);
                    m_bFontStyleChange = false; // turn flag to false
                    // XOR marks only the style bits that differ; for example old 3 and new 1 give
                    // 2, which flags italic alone.
                    int styleChange = m_oldFontStyle ^ m_newFontStyle;
                    if ((styleChange & Font.BOLD) != 0)
                        m_bDataLabelFontBoldChanged = true;
                    if ((styleChange & Font.ITALIC) != 0)
                        m_bDataLabelFontItalicChanged = true;
                    if ((styleChange & 4) != 0) // underline
                        m_bDataLabelFontUnderlineChanged = true;
                }

                if (m_bFontSizeChange) {
                    firePropertyChange("fontSize",
                            m_oldFontSize, m_newFontSize);
                    m_bFontSizeChange = false; // turn flag to false
                    m_bDataLabelFontSizeChanged = true;
                }

                if (m_bFontColorChange) {
                    firePropertyChange("fontColor",
                            m_oldFontColor, m_newFontColor);
                    m_bFontColorChange = false; // turn flag to false
                    m_bDataLabelFontColorChanged = true;
                }
            }
            // the font dialog was cancelled: the collected changes are dropped
            else if (propName == "fontDialogCancelled") {
                m_bFontNameChange = false;
                m_bFontStyleChange = false;
                m_bFontSizeChange = false;
                m_bFontColorChange = false;
            }

            // store old and new font color:
            if (propName == "fontColor") {
                Color oldfontColor = (Color) evt.getOldValue();
                if (!m_bFontColorChange) {
                    m_oldFontColor = oldfontColor;
                }
                m_newFontColor = (Color) evt.getNewValue();
                if (oldfontColor != m_newFontColor) {
                    m_bFontColorChange = true; // if change, set event flag to
                                        // true.
                }
            }

            // store old and new font name:
            if (propName == "fontName") {

                String oldfontName = (String) evt.getOldValue();
                if (!m_bFontNameChange) {
                    m_oldFontName = oldfontName;
                }
                m_newFontName = (String) evt.getNewValue();
                if (oldfontName != m_newFontName) { // if !=
                    m_bFontNameChange = true; // turn flag to true.
                }
            }

            // store old and new font style:
            if (propName == "fontStyle") {
                int oldfontStyle = ((Integer) evt.getOldValue()).intValue();
                if (!m_bFontStyleChange) {
                    m_oldFontStyle = oldfontStyle;
                }
                m_newFontStyle = ((Integer) evt.getNewValue()).intValue();
                if (oldfontStyle != m_newFontStyle) {
                    m_bFontStyleChange = true; // turn flag to true.
                }
            }

            // store old and new font size:
            if (propName == "fontSize") {
                int oldfontSize = ((Integer) evt.getOldValue()).intValue();
                if (!m_bFontSizeChange) {
                    m_oldFontSize = oldfontSize;
                }
                m_newFontSize = ((Integer) evt.getNewValue()).intValue();
                if (oldfontSize != m_newFontSize) {
                    m_bFontSizeChange = true; // turn flag to true.
                }
            }
        }

        /** gets the minimum size to allow for the panel */
        public Dimension getMinimumSize() {
            // Minimum equals preferred, so the hosting dialog cannot shrink the panel.
            return getPreferredSize();
        }

        /**
         * A pending flag means a font edit arrived and waits for the format dialog to close; each
         * old field keeps the value from before the first pending edit, and each new field the
         * latest value.
         */
        protected boolean m_bFontNameChange = false; // is changed font
                                                // name
        protected boolean m_bFontStyleChange = false; // is changed font
                                                    // style
        protected boolean m_bFontSizeChange = false; // is changed font
                                                    // size
        protected boolean m_bFontColorChange = false; // is changed font
                                                        // color

        protected String m_oldFontName; // string is old font name
        protected String m_newFontName; // string is new font name
        protected int m_oldFontStyle; // int is old font style
        protected int m_newFontStyle; // int is new font style
        protected int m_oldFontSize; // int is old font size value
        protected int m_newFontSize; // int is new font size value
        protected Color m_oldFontColor; // Color is old font color
        protected Color m_newFontColor; // Color is new font color
        
        /**
         * The last reported text type, used as the old value of the next text event; _init sets it
         * from the graph.
         */
        protected int m_oldTextType;
        
        public FontButton getFontButton() {
            return null;
        }
        
        protected HelpProvider m_helpProvider;
        /**
         * The provider is also passed on to this panel's own format dialog.
         */
        public void setHelpProvider(HelpProvider helpProvider){
        	m_helpProvider = helpProvider;
        	formatDialog.setHelpProvider( helpProvider );
        }

        public HelpProvider getHelpProvider(){
        	return m_helpProvider;
        }

   
   }

    /* Data tip options panel */
    class DataTip extends JPanel implements ItemListener {
        /**
         * The tip checkboxes correspond to bits of m_tooltipType: value to 1, percent to 4, and
         * series and group labels both to 8.
         */
        MultiLineLabel label;

        JCheckBox value;
        JCheckBox percent;

        JCheckBox series;
        JCheckBox group;

        /**
         * Lays out an explanation, a row with the Show label and one option beside it, and an
         * indented list of the remaining options; which option sits beside Show depends on whether
         * the graph supports group or series tooltips for its current data row orientation.
         */
        public DataTip() {
            super();

            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            label = new MultiLineLabel();
            label.setTextWrapper(WordWrapper.getTextWrapper());
            label.setText(MessageFormat.format(rBundle
                    .getString("displayed information"),
                    new String[] { _getDataLabelString() }));
            int _lheight = 0;
            int stringWidth = getToolkit().getFontMetrics(label.getFont())
                    .stringWidth(label.getText());
            String str = rBundle.getString("DataTipPanelWidth");
            int intWidth = Integer.parseInt(str); // this is dialog box width
            // Same row count rule as in DataLabel, based on the tip panel width from the bundle.
            _lheight = (int) (Math.ceil((((double) stringWidth / (intWidth - 20)))));

            label.setPreferredRows(_lheight);
            label.setMinimumRows(_lheight);
            label.setMaximumRows(_lheight);
            JLabel temp = new JLabel(rBundle.getString("Show"));
            int tempWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(
                    temp.getText());
            JPanel optionsPanel = new JPanel();
            optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.Y_AXIS));
            // The list is indented by the width of the Show text plus 12, matching the 12 pixel
            // strut after Show in the first row, so the options line up under the option beside
            // it.
            optionsPanel.setBorder(BorderFactory.createEmptyBorder(0, tempWidth + 12,
                    0, 0));

            String str1 = rBundle.getString("Value");
            value = new JCheckBox(StringUtils.stripMnemonic(str1));
            value.setMnemonic(StringUtils.getMnemonicKeyCode(str1));
            str1 = rBundle.getString("Percent");
            percent = new JCheckBox(StringUtils.stripMnemonic(str1));
            percent.setMnemonic(StringUtils.getMnemonicKeyCode(str1));
            str1 = rBundle.getString("Item Label");
            series = new JCheckBox(StringUtils.stripMnemonic(str1));
            series.setMnemonic(StringUtils.getMnemonicKeyCode(str1));
            str1 = rBundle.getString("Group Label");
            group = new JCheckBox(StringUtils.stripMnemonic(str1));
            group.setMnemonic(StringUtils.getMnemonicKeyCode(str1));

            JPanel temp2 = new JPanel();
            temp2.setLayout(new BoxLayout(temp2, BoxLayout.X_AXIS));
            temp2.add(temp);
            temp2.add(Box.createHorizontalStrut(12));
            // If group tooltips are supported for this orientation, group goes beside Show;
            // otherwise if series tooltips are supported, series goes beside Show; otherwise
            // series goes beside Show and group into the list. Percent is listed only for percent
            // graphs.
            boolean bDataRowShownAsASeries = m_graph.isDataRowShownAsASeries();
            if (m_graph.isGroupSeriesTooltipSupported(bDataRowShownAsASeries ? 1
                    : 0)) {
                temp2.add(group);
                optionsPanel.add(value);
                if (_isPercentGraph())
                    optionsPanel.add(percent);
            }
            else if (m_graph.isGroupSeriesTooltipSupported(bDataRowShownAsASeries ? 0
                    : 1)) {
                temp2.add(series);
                optionsPanel.add(value);
                if (_isPercentGraph())
                    optionsPanel.add(percent);
            }
            else {
                temp2.add(series);
                optionsPanel.add(group);
                optionsPanel.add(value);
                if (_isPercentGraph())
                    optionsPanel.add(percent);
            }

            add(label);
            add(Box.createVerticalStrut(15));
            add(temp2);

            {
                add(optionsPanel);
            }
            add(Box.createVerticalGlue());

            // make longer components left aligned
            label.setAlignmentX(LEFT_ALIGNMENT);
            temp2.setAlignmentX(LEFT_ALIGNMENT);
            optionsPanel.setAlignmentX(LEFT_ALIGNMENT);

            // get notice for value checkbox
            value.addItemListener(this);
            percent.addItemListener(this);
            series.addItemListener(this);
            group.addItemListener(this);
            // _init's setSelected calls fire itemStateChanged, which sets m_bDataTipTypeChanged,
            // so the flag is saved before and restored after.
            boolean isDataTipTypeChanged = m_bDataTipTypeChanged;
            _init();
            m_bDataTipTypeChanged = isDataTipTypeChanged;
            setPreferredSize(new Dimension(Integer.parseInt(rBundle
                    .getString("DataTipPanelWidth")), getPreferredSize().height));
        }

        /** internal initialization method for this panel */
        public void _init() {
            // Only selects and never clears: each bit present in the mask checks its box. Example:
            // mask 5 on a percent graph checks value and percent; series and group need bit 8 plus
            // a nonzero label type in the graph.
            if (_isPercentGraph()
                    && (m_tooltipType & 4) == 4)
                percent.setSelected(true);
            if ((m_tooltipType & 1) == 1)
                value.setSelected(true);
            if ((m_tooltipType & 8) == 8) {
                if (m_graph.getSeriesTooltipLabelType() != 0)
                    series.setSelected(true);

                if (m_graph.getGroupTooltipLabelType() != 0)
                    group.setSelected(true);

            }
        }
        
        protected HelpProvider m_helpProvider;
        public void setHelpProvider(HelpProvider helpProvider){
        	m_helpProvider = helpProvider;
        }

        public HelpProvider getHelpProvider(){
        	return m_helpProvider;
        }

        /** applies changes to the tool tips */
        public void apply() {
            // Rebuilds the mask from the checked and enabled boxes. Example: value and group
            // checked give 1 | 8 = 9, with the series label type set to 0 and the group label type
            // to 1. These two label types are written to the graph at once, not in the outer
            // apply.
            if (m_bDataTipTypeChanged) {
                int tooltipType = 0;

                if (value.isSelected())
                    tooltipType |= 1;

                if (percent.isEnabled() && percent.isSelected())
                    tooltipType |= 4;

                if (series.isEnabled() && series.isSelected()) {
                    tooltipType |= 8;
                    m_graph.setSeriesTooltipLabelType(1);// sel
                }
                else
                    m_graph.setSeriesTooltipLabelType(0);// no

                if (group.isEnabled() && group.isSelected()) {
                    tooltipType |= 8;
                    m_graph.setGroupTooltipLabelType(1);// sel

                }
                else
                    m_graph.setGroupTooltipLabelType(0);// no

                m_tooltipType = tooltipType;

                // An empty mask unchecks the outer data tips box, which fires the outer DESELECTED
                // handling, so the outer apply then writes mask 0.
                if (m_tooltipType == 0)
                    m_dataTipsBox.setSelected(false);
            }
        }

        /** implementation of the item state listener interface.
         * @param e the event that has occurred
         */
        public void itemStateChanged(ItemEvent e) {
            // Events report a mask computed from m_tooltipType, which changes only in apply;
            // example: with mask 1, checking series reports 1 to 9.
            int tooltipType;

            if (e.getStateChange() == ItemEvent.SELECTED) {
                m_bDataTipTypeChanged = true;

                if (e.getSource() == value) {
                    tooltipType = m_tooltipType | 1;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                } else if (e.getSource() == percent) {
                    tooltipType = m_tooltipType | 4;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                } else if (e.getSource() == series) {
                    // Series and group share bit 8, so unchecking either one reports a mask
                    // without bit 8.
                    tooltipType = m_tooltipType | 8;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                } else if (e.getSource() == group) {
                    tooltipType = m_tooltipType | 8;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                }
            }
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                m_bDataTipTypeChanged = true;

                if (e.getSource() == value) {
                    tooltipType = m_tooltipType & ~1;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                } else if (e.getSource() == percent) {
                    tooltipType = m_tooltipType & ~4;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                } else if (e.getSource() == series) {
                    tooltipType = m_tooltipType & ~8;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                } else if (e.getSource() == group) {
                    tooltipType = m_tooltipType & ~8;

                    firePropertyChange(PROPERTY_DATA_TIPS_TEXT,
                            m_tooltipType, tooltipType);
                }
            }

        }

        /** gets the minimum size dimension of the panel */
        public Dimension getMinimumSize() {
            return getPreferredSize();
        }

    }

    /**
     * Dialog hosting a data label or data tip options panel.
     */
    class PanelDialog extends JDialog implements ActionListener, HelpContext {

        /**
         * Empty borders around the content pane and above the button bar.
         */
        private final Border _sBorder = new EmptyBorder(6, 6, 8, 5);
        private final Border _sBorderButtons = new EmptyBorder(8, 10, 0, 10);

        private JButton okButton, cancelButton;
        private JButton helpButton;
        protected JPanel m_panel;

        /**
         * State recorded when the dialog is built, so that Cancel and window closing can put the
         * panel and the outer flags back.
         */
        private boolean value;
        private boolean percent;
        private boolean series;
        private boolean group;

        /**
         * Data label state recorded for the same purpose, including the label font and the outer
         * panel's change flags.
         */
        private int dataLabelPosition;
        private Color dataLabelcolor;
        private boolean dataLabelUnderLine;
        private Font dataLabelFont;
        private int dataLabelTextType;
        private boolean dataLabelPositionChanged;
        private boolean dataLabelTextTypeChanged;
        private boolean dataLabelColorChanged;
        private boolean dataLabelFontNameChanged;
        private boolean dataLabelFontSizeChanged;
        private boolean dataLabelFontBoldChanged;
        private boolean dataLabelFontItalicChanged;
        private boolean dataLabelFontUnderlineChanged;

        private boolean dataTipTypeChanged;

        protected String m_strHelpContextID;

        /**
         * Starts true, but each constructor overwrites it with its argument.
         */
        private boolean m_bHelpEnabled =  true;

        /** creates a new panel dialog with the indicated parent, label and panel */
        public PanelDialog(Frame f, String s, boolean flag, JPanel aPanel, boolean isHelpEnabled) {
            // The owner is the Frame or Dialog chosen by createPanelDialog; both constructors run
            // the same set-up.
            super(f);
            _initDialog(s, flag, aPanel, isHelpEnabled);
        }

        /** creates a new panel dialog with the indicated parent, label and panel */
        public PanelDialog(Dialog d, String s, boolean flag, JPanel aPanel, boolean isHelpEnabled) {
            super(d);
            _initDialog(s, flag, aPanel,isHelpEnabled);
        }

        /** initializes this dialog */
        private void _initDialog(String s, boolean flag, JPanel aPanel, boolean isHelpEnabled) {
            // Sets title and modality, records the panel's state, builds the content, packs, keeps
            // the packed size as the smallest allowed size, positions the dialog and routes window
            // closing to resetValues. Any exception is logged through m_eh when one is set and
            // printed otherwise.
            m_bHelpEnabled = isHelpEnabled;
            setTitle(s);
            setModal(flag);
            try {
                m_panel = aPanel;

                // remember the current values so that cancel can restore them
                if (aPanel instanceof DataTip) {
                    value = ((DataTip) m_panel).value.isSelected();
                    percent = ((DataTip) m_panel).percent.isSelected();
                    series = ((DataTip) m_panel).series.isSelected();
                    group = ((DataTip) m_panel).group.isSelected();

                    dataTipTypeChanged = m_bDataTipTypeChanged;
                }
                if (aPanel instanceof DataLabel) {
                    dataLabelPosition = ((DataLabel) m_panel).position.getSelectedIndex();
                    dataLabelcolor = ((DataLabel) m_panel).formatDialog
                            .getComponentForeground();
                    dataLabelUnderLine = ((DataLabel) m_panel).formatDialog
                            .isUnderlineStyle();
                    // A new Font with the same name, style and size is kept for resetValues.
                    dataLabelFont = new Font((((DataLabel) m_panel).formatDialog
                            .getComponentFont()).getName(),
                            (((DataLabel) m_panel).formatDialog.getComponentFont())
                                    .getStyle(),
                            (((DataLabel) m_panel).formatDialog.getComponentFont())
                                    .getSize());
                    
                    dataLabelTextType = ((DataLabel) m_panel).textType;
                    dataLabelFontNameChanged = m_bDataLabelFontNameChanged;
                    dataLabelFontBoldChanged = m_bDataLabelFontBoldChanged;
                    dataLabelFontItalicChanged = m_bDataLabelFontItalicChanged;
                    dataLabelFontUnderlineChanged = m_bDataLabelFontUnderlineChanged;
                    dataLabelFontSizeChanged = m_bDataLabelFontSizeChanged;
                    dataLabelColorChanged = m_bDataLabelFontColorChanged;
                    dataLabelPositionChanged = m_bDataLabelPositionChanged;
                    dataLabelTextTypeChanged = m_bDataLabelTextTypeChanged;

                }
                init();
                pack();

                // initialize the width values
                m_initialWidth = this.getWidth();
                // init sets these to -1 so the resize listener does not clamp during pack; the
                // packed size then becomes the limit. The fields belong to the outer panel, so
                // every PanelDialog it opens shares them.
                m_initialHeight = this.getHeight();

                // Tip dialogs are placed relative to whichever data label button exists, and label
                // dialogs relative to the data tips button.
                if (aPanel instanceof DataTip) {
                    if (m_dataLabelOption != null)
                        setLocationRelativeTo(m_dataLabelOption);
                    else
                        setLocationRelativeTo(m_fontButton);
                } else
                    setLocationRelativeTo(m_dataTipsOption);

                // Add windowListener to listen for close
                addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        resetValues();
                    }
                });
            } catch (Exception ex) {
                // The error handler set through setErrorHandler receives the message; without one
                // the stack trace is printed.
                if (m_eh != null)
                    m_eh.log("Error initiating panel dialog", getClass()
                            .getName(), "PanelDialog");
                else
                    ex.printStackTrace();
            }
        }
        
        /**
         * getHelpContextID method comment. - inherited from HelpContext
         * 
         * @return the Context ID for context sensitive help.
         */
        public String getHelpContextID() {
            // Data label help has one id for pies and another for other graphs; data tips have a
            // single id.
            if (m_panel instanceof PlotArea.DataLabel) {
                if (_isPie())
                    return "oracle.dss.graph.gui.PlotArea.DataLabelOptionDialog_A"; //$NON-NLS-1$
                return "oracle.dss.graph.gui.PlotArea.DataLabelOptionDialog_B"; //$NON-NLS-1$
            } else if (m_panel instanceof PlotArea.DataTip) {
                return "oracle.dss.graph.gui.PlotArea.DataTipOptionDialog"; //$NON-NLS-1$
            } else {
                return (getClass().getName());
            }
        }

        /** sets the help context id
         * @param helpContextID the string for the help context
         */
        public void setHelpContextID(String helpContextID) {
            m_strHelpContextID = helpContextID;
        }

        /** sets whether help is enabled
         * @param helpEnabled whether help should be enabled
         */
        public void setHelpEnabled(boolean helpEnabled) {
            m_bHelpEnabled = helpEnabled;
        }

        /** gets whether help is enabled
         * @return whether help is enabled
         */
        public boolean isHelpEnabled() {
            return m_bHelpEnabled;
        }

        /** inits this dialog box */
        private void init() throws Exception {
            // make sure the widths start at -1
            m_initialWidth = -1;
            m_initialHeight = -1;

            // The content pane stacks the wrapped panel above the button bar.
            JComponent contentPane = (JComponent) getContentPane();
            contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
            contentPane.setBorder(_sBorder);

            // The background follows the installed look and feel; other look and feels keep their
            // default.
            if (UIManager.getLookAndFeel() instanceof BrowserLookAndFeel) {
                contentPane.setBackground(UIManager.getColor("MenuBar.background"));
            } else if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel) {
                contentPane.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));
            }

            // The caller's panel is shown inside a GrayPane.
            contentPane.add(new GrayPane(m_panel));

            DialogButtonBar buttonBar = new DialogButtonBar();
            buttonBar.setBorder(_sBorderButtons);
            // Help is offered only when enabled, both as a button and as F1 anywhere in the
            // focused window.
            if (m_bHelpEnabled) {
                String str = rBundle.getString("Help");
                helpButton = new JButton(StringUtils.stripMnemonic(str));
                helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(str));
                buttonBar.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
                helpButton.addActionListener(this);
                helpButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(
                        KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
            }

            JPanel space = new JPanel();
            okButton = new JButton(rBundle.getString("OK"));

            buttonBar.add(okButton, DialogButtonBar.CONSTRAINT_YES);
            okButton.addActionListener(this);
            // OK is the default button, so Enter activates it.
            getRootPane().setDefaultButton(okButton);

            cancelButton = new JButton(rBundle.getString("Cancel"));
            buttonBar.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
            cancelButton.addActionListener(this);
            // Escape anywhere in the focused window acts like Cancel.
            cancelButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(
                    KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

            getContentPane().add(buttonBar);

            setResizable(true);
            // never let the dialog shrink below its packed size
            addComponentListener(new ComponentAdapter() {
                public void componentResized(ComponentEvent ce) {
                    // Grows the dialog back whenever a resize would make it smaller than its
                    // packed size, and only calls setSize when a side had to be corrected.
                    int width = PanelDialog.this.getWidth();
                    int finalWidth = width;

                    int height = PanelDialog.this.getHeight();
                    int finalHeight = height;

                    // check the width
                    if (m_initialWidth != -1) {
                        // Example: packed at 300 by 200 and dragged to 250 by 260, the dialog is
                        // set to 300 by 260.
                        finalWidth = Math.max(m_initialWidth, finalWidth);
                    }

                    // check the height
                    if (m_initialHeight != -1) {
                        finalHeight = Math.max(m_initialHeight, finalHeight);
                    }

                    if (width != finalWidth || height != finalHeight) {
                        PanelDialog.this.setSize(finalWidth, finalHeight);
                    }
                    PanelDialog.this.validate();
                }

            });

        }

        /** implementation of the action listener interface.
         * @param ae the event that has occurred
         */
        public void actionPerformed(ActionEvent ae) {

            // Hiding the modal dialog lets actionPerformed in the outer panel continue and dispose
            // it; the panel is then put back to its recorded state.
            if (ae.getSource() == cancelButton) {
                setVisible(false);
                getParent().repaint();
                resetValues();
            } else if (ae.getSource() == okButton) {
                // OK applies DataTip at once into m_tooltipType; DataLabel edits remain in the
                // panel and flags until the outer apply runs.
                setVisible(false);

                if (m_panel instanceof DataTip)
                    ((DataTip) m_panel).apply();

            } else if (ae.getSource() == helpButton) {
                try {
                    // getHelpProvider resolves to the enclosing panel's provider. If none is set,
                    // the default provider is used, and a HelpUnavailableException is ignored.
                    if (getHelpProvider() != null) {
                        getHelpProvider().showHelp(this);
                    } else if (HelpUtils.getDefaultHelpProvider() != null) {
                        HelpUtils.getDefaultHelpProvider().showHelp(this);
                    } 
                } catch(HelpUnavailableException hue) {
                    // do nothing
                }                 
            }
        }

        /** resets the values of the panel back */
        public void resetValues() {
            // Restores the tip checkboxes; these setSelected calls fire DataTip events that set
            // m_bDataTipTypeChanged, which is why the flags are restored at the end.
            if (m_panel instanceof DataTip) {
                ((DataTip) m_panel).value.setSelected(value);
                ((DataTip) m_panel).percent.setSelected(percent);
                ((DataTip) m_panel).series.setSelected(series);
                ((DataTip) m_panel).group.setSelected(group);
            }

            if (m_panel instanceof DataLabel) {
                ((DataLabel) m_panel).position.setSelectedIndex(dataLabelPosition);
                ((DataLabel) m_panel).formatDialog.setComponentForeground(dataLabelcolor);
                ((DataLabel) m_panel).formatDialog
                        .setUnderlineStyle(dataLabelUnderLine);
                ((DataLabel) m_panel).formatDialog.setComponentFont(dataLabelFont);
                // Text types outside 0 to 3 restore no radio button.
                if (dataLabelTextType == 0) {
                    ((DataLabel) m_panel).value.setSelected(true);
                } 
                else if (dataLabelTextType == 1) {
                    ((DataLabel) m_panel).percent.setSelected(true);
                } 
                else if (dataLabelTextType == 2) {
                    ((DataLabel) m_panel).item.setSelected(true);
                } 
                else if (dataLabelTextType == 3) {
                    ((DataLabel) m_panel).itemPercent.setSelected(true);
                }            	
            }
            // Flags are restored last, after the control restores above have fired their listeners
            // and set flags again.
            if (m_panel instanceof DataLabel) {
                m_bDataLabelFontNameChanged = dataLabelFontNameChanged;
                m_bDataLabelFontBoldChanged = dataLabelFontBoldChanged;
                m_bDataLabelFontItalicChanged = dataLabelFontItalicChanged;
                m_bDataLabelFontUnderlineChanged = dataLabelFontUnderlineChanged;
                m_bDataLabelFontSizeChanged = dataLabelFontSizeChanged;
                m_bDataLabelFontColorChanged = dataLabelColorChanged;
                m_bDataLabelPositionChanged = dataLabelPositionChanged;
                m_bDataLabelTextTypeChanged = dataLabelTextTypeChanged;
            }
            if (m_panel instanceof DataTip)
                m_bDataTipTypeChanged = dataTipTypeChanged;

        }

    }

    /**
     * Provider handed to the nested panels and dialogs when they open.
     */
    protected HelpProvider m_helpProvider;
    /**
     * Type code cached by _initialize and setGraph; every type test in this class reads it.
     */
    protected int m_currentType;
    protected JLabel m_backgroundLabel;
    protected JLabel m_borderLabel;
    protected JLabel m_seriesLabel;
    protected JLabel m_horzLabel;
    protected JLabel m_vertLabel;
    protected BIColorChoice m_backgroundColor;
    protected BIColorChoice m_borderColor;
    protected JCheckBox m_horzBox;
    protected JCheckBox m_vertBox;
    protected JCheckBox m_dataLabelBox;
    protected JCheckBox m_dataTipsBox;
    protected LineWidth m_horzLineWidth;
    protected LineWidth m_vertLineWidth;
    protected BIColorChoice m_horzColor;
    protected BIColorChoice m_vertColor;

    protected JButton m_dataLabelOption;
    protected JButton m_fontButton;
    protected FormatButtonDialog m_formatDialog;
    protected JButton m_dataTipsOption;

    protected Series m_series;

    protected Color m_oldBackgroundColor;
    /**
     * Last border color read from the graph or picked by the user; null (c_Transparent) stands for
     * a transparent border.
     */
    protected Color m_bColor;
    /**
     * Last fill color read or picked; null stands for transparent, and apply and setColorPalette
     * test it.
     */
    protected Color m_bgColor;
    /**
     * Y1 major tick color read by _init, reselected by setColorPalette.
     */
    protected Color m_yColor;
    /**
     * X1 or O1 major tick color read by _init, reselected by setColorPalette.
     */
    protected Color m_oColor;

    /**
     * Copy of the border color taken at the end of each _init branch, used by setColorPalette.
     */
    protected Color m_bdColor;

    /**
     * Old values for the next grid property events; _init snapshots them and the listeners update
     * them.
     */
    protected Color m_oldHorzColor;
    protected int m_oldHorzLineWidth;
    protected Color m_oldVertColor;
    protected int m_oldVertLineWidth;

    /**
     * Tooltip bit mask: 1 value, 4 percent, 8 series or group label; 0 means tips off.
     */
    protected int m_tooltipType;

    /**
     * 1-based pie label position that the outer apply writes while the data label box is checked.
     */
    protected int m_labelPosition;

    /**
     * Built on first use by actionPerformed and dropped by setGraph and cleanUp.
     */
    protected DataTip m_dataTip;
    protected DataLabel m_dataLabel;

    protected ComponentAdapter m_componentListener;
    /**
     * Custom palette model and the flag telling whether one is set; the flag switches color
     * selection between exact colors and nearest palette colors.
     */
    protected ArrayTwoDModel m_colorPalette = null;
    protected boolean m_bColorPaletteSet = false;
    /**
     * Passed to each PanelDialog; false until setHelpEnabled is called.
     */
    protected boolean m_bHelpEnabled;

    /**
     * Receives errors from building a PanelDialog; without one the stack trace is printed.
     */
    protected ErrorHandler m_eh = null;

    protected String m_strHelpContextID;

    // used for lining up the components
    protected JPanel m_backgroundColorPanel;
    protected JPanel m_borderColorPanel;
    protected JPanel m_horzGridLinesPanel;
    protected JPanel m_vertGridLinesPanel;
    protected JPanel m_dataLabelsPanel;
    protected JPanel m_dataTipsPanel;

    // change flags, applied to the graph in apply()
    protected boolean m_bBackgroundChanged = false;
    /**
     * Each flag is set by a listener and cleared by setGraph, _initialize or _init; apply writes a
     * setting only while its flag is set.
     */
    protected boolean m_bBorderColorChanged = false;
    protected boolean m_bHorzVisibleChanged = false;
    protected boolean m_bHorzColorChanged = false;
    protected boolean m_bHorzWidthChanged = false;
    protected boolean m_bVertVisibleChanged = false;
    protected boolean m_bVertColorChanged = false;
    protected boolean m_bVertWidthChanged = false;
    protected boolean m_bDataLabelVisibleChanged = false;
    protected boolean m_bDataTipVisibleChanged = false;
    protected boolean m_bDataLabelPositionChanged = false;
    protected boolean m_bDataLabelTextTypeChanged = false;
    protected boolean m_bDataTipTypeChanged = false;
    protected boolean m_bDataLabelFontColorChanged = false;
    protected boolean m_bDataLabelFontNameChanged = false;
    protected boolean m_bDataLabelFontSizeChanged = false;
    protected boolean m_bDataLabelFontBoldChanged = false;
    protected boolean m_bDataLabelFontItalicChanged = false;
    protected boolean m_bDataLabelFontUnderlineChanged = false;
    protected boolean m_bDataMarkerVisibleChanged = false;

    /**
     * Pending font edits from the main format dialog, committed or dropped when it reports whether
     * it was cancelled.
     */
    protected boolean m_bMainFontNameChange = false; // is changed font
                                                    // name
    protected String m_mainOldFontName; // string is old font name
    protected String m_mainNewFontName; // string is new font name

    protected boolean m_bMainFontStyleChange = false; // is changed font
                                                        // style
    protected int m_mainOldFontStyle; // int is old font style
    protected int m_mainNewFontStyle; // int is new font style

    protected boolean m_bMainFontSizeChange = false; // is changed font
                                                        // size
    protected int m_mainOldFontSize; // int is old font size value
    protected int m_mainNewFontSize; // int is new font size value

    protected boolean m_bMainFontColorChange = false; // is changed font
                                                        // color
    protected Color m_mainOldFontColor; // Color is old font color

    protected Color m_mainNewFontColor; // Color is new font color


    /**
     * null marks transparency, so every test against it is a null test.
     */
    private static  Color c_Transparent = null;

    /**
     * Smallest size a PanelDialog may be resized to, or -1 while no limit is set.
     */
    private int m_initialWidth = -1;
    private int m_initialHeight = -1;

    /* Property names fired by this panel */
    public static final String PROPERTY_BACKGROUND_COLOR = "BackgroundColor"; //$NON-NLS-1$
    /**
     * Names of the bound properties fired as the user edits; the old and new values of each event
     * come from the cached old fields or the pending font values.
     */
    public static final String PROPERTY_BORDER_COLOR = "BorderColor"; //$NON-NLS-1$
    public static final String PROPERTY_HORIZONTAL_GRID_VISIBLE = "HorizontalGridVisible"; //$NON-NLS-1$
    public static final String PROPERTY_HORIZONTAL_GRID_COLOR = "HorizontalGridColor"; //$NON-NLS-1$
    public static final String PROPERTY_HORIZONTAL_GRID_LINE_WIDTH = "HorizontalGridLineWidth"; //$NON-NLS-1$
    public static final String PROPERTY_VERTICAL_GRID_VISIBLE = "VerticalGridVisible"; //$NON-NLS-1$
    public static final String PROPERTY_VERTICAL_GRID_COLOR = "VerticalGridColor"; //$NON-NLS-1$
    public static final String PROPERTY_VERTICAL_GRID_LINE_WIDTH = "VerticalGridLineWidth"; //$NON-NLS-1$
    public static final String PROPERTY_DATA_LABEL_POSITION = "DataLabelPosition"; //$NON-NLS-1$
    public static final String PROPERTY_DATA_LABEL_VISIBLE = "DataLabelVisible"; //$NON-NLS-1$
    public static final String PROPERTY_DATA_LABEL_TEXT = "DataLabelText"; //$NON-NLS-1$
    public static final String PROPERTY_DATA_TIPS_VISIBLE = "DataTipsVisible"; //$NON-NLS-1$
    public static final String PROPERTY_DATA_MARKER_VISIBLE = "DataMarkerVisible"; //$NON-NLS-1$
    public static final String PROPERTY_DATA_TIPS_TEXT = "DataTipsText"; //$NON-NLS-1$
    
    /** Flag for color column */
    public static final int COLOR_COLUMN = 1;
    /** Flag for line column */
    public static final int LINE_COLUMN = 2;
    /** Flag for data marker shape column */
    public static final int MARKER_SHAPE_COLUMN = 4;
    /** Flag for Y axis column */
    public static final int YAXIS_COLUMN = 16;
    /** Flag for data marker type column */
    public static final int MARKER_TYPE_COLUMN = 32;
    /** Flag for fit line column */ 
    public static final int FITLINE_COLUMN= 64;

}
