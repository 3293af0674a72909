/*
 * Builds and runs a Swing settings panel for one numeric axis of a Graph; the component ID given
 * to the constructor picks the axis. The constructor lays out rows for minimum, maximum,
 * increment, baseline and logarithmic scale. _init then copies the chosen axis, its title and its
 * tick labels from the graph into those controls, and hides rows the graph type does not use.
 * While the user edits, the item and caret handlers only update controls, set change flags and
 * fire property change events. The graph is written only by applyAfterCheck, which runs
 * checkForBadInput first and then writes settings that carry a change flag or differ from the
 * stored value. The nested DoubleTextField and NumberLocaleDocument limit the number fields to
 * locale-formatted doubles, and ReferenceDialog shows the reference-line table in a dialog that
 * can roll its rows back.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.CaretEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.BrowserLookAndFeel;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.graph.DataEndPoints;
import oracle.dss.graph.Graph;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 * Settings panel for one value axis, picked by componentID: Graph.X1AXIS, Graph.Y1AXIS or
 * Graph.Y2AXIS. Edits stay in the controls and only fire property changes; apply or
 * applyAfterCheck writes them to the graph.
 */
public class ValueAxis extends BaseAxis implements HelpContext {
    /**
     * Builds every row before calling _init, because _init shows, hides and fills those rows. Each
     * numeric row runs label, 12-pixel gap, DoubleTextField, 5-pixel gap, Automatic check box, and
     * calculatePanelSizes adds up these same gaps when it fixes the row widths. The item listeners
     * are attached before _init, so every check box or combo box change that _init makes goes
     * through itemStateChanged. The caret and action listeners are attached only after _init.
     */
    public ValueAxis(Graph graph, int componentID) {
        super(graph);
        // Loads rBundle for the graph's locale before anything else, because every label, mnemonic
        // and accessible name built below is looked up in it.
        updateResourceBundle(graph.getLocale());

        m_optionsLabel.setText(rBundle.getString("axis scale"));

        minimum = new JPanel();
        minimum.setLayout(new BoxLayout(minimum, BoxLayout.X_AXIS));
        // One bundle string gives both the visible text, with its mnemonic marker removed, and the
        // mnemonic key code, so the two stay in step when the string is translated. Every labelled
        // control below follows the same pattern.
        minimumLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Minimum")));
        minimumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Minimum")));
        minimum.add(minimumLabel);
        minimum.add(Box.createHorizontalStrut(12));
        // The field parses and formats numbers with the graph's locale, not the JVM default
        // locale, so the decimal and minus symbols match the rest of the graph.
        m_minimumField = new DoubleTextField(graph.getLocale());
        minimumLabel.setLabelFor(m_minimumField);
        minimumLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Minimum ADA"));
        minimum.add(m_minimumField);
        minimum.add(Box.createHorizontalStrut(5));
        m_minimumBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 1")));
        m_minimumBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Automatic 1")));
        m_minimumBox.getAccessibleContext().setAccessibleName(rBundle.getString("Automatic 1 ADA"));
        // The Automatic boxes copy the foreground of m_label so their text matches the panel's
        // heading colour under any look and feel.
        m_minimumBox.setForeground(m_label.getForeground());
        minimum.add(m_minimumBox);

        maximum = new JPanel();
        maximum.setLayout(new BoxLayout(maximum, BoxLayout.X_AXIS));
        maximumLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Maximum")));
        maximumLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Maximum")));
        // The 5-pixel vertical strut adds spacing above the row. calculatePanelSizes adds the same
        // 5 pixels to this row's height, so the fixed size it sets does not clip the row.
        maximum.add(Box.createVerticalStrut(5));
        maximum.add(maximumLabel);
        maximum.add(Box.createHorizontalStrut(12));
        m_maximumField = new DoubleTextField(graph.getLocale());
        maximumLabel.setLabelFor(m_maximumField);
        maximumLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Maximum ADA"));
        maximum.add(m_maximumField);
        maximum.add(Box.createHorizontalStrut(5));
        m_maximumBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 2")));
        m_maximumBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Automatic 2")));
        m_maximumBox.getAccessibleContext().setAccessibleName(rBundle.getString("Automatic 2 ADA"));
        m_maximumBox.setForeground(m_label.getForeground());
        maximum.add(m_maximumBox);

        increment = new JPanel();
        increment.setLayout(new BoxLayout(increment, BoxLayout.X_AXIS));
        incrementLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Increment")));
        incrementLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Increment")));
        increment.add(Box.createVerticalStrut(5));
        increment.add(incrementLabel);
        increment.add(Box.createHorizontalStrut(12));
        m_incrementField = new DoubleTextField(graph.getLocale());
        incrementLabel.setLabelFor(m_incrementField);
        incrementLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Increment ADA"));
        increment.add(m_incrementField);
        increment.add(Box.createHorizontalStrut(5));
        m_incrementBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Automatic 3")));
        m_incrementBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Automatic 3")));
        m_incrementBox.getAccessibleContext().setAccessibleName(rBundle.getString("Automatic 3 ADA"));
        m_incrementBox.setForeground(m_label.getForeground());
        increment.add(m_incrementBox);

        baseline = new JPanel();
        baseline.setLayout(new BoxLayout(baseline, BoxLayout.X_AXIS));
        baselineLabel = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Baseline value")));
        baselineLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Baseline value")));
        baseline.add(Box.createVerticalStrut(5));
        baseline.add(baselineLabel);
        baseline.add(Box.createHorizontalStrut(12));
        m_baselineField = new DoubleTextField(graph.getLocale());
        baselineLabel.setLabelFor(m_baselineField);
        baselineLabel.getAccessibleContext().setAccessibleName(rBundle.getString("Baseline ADA"));
        // The baseline row has no Automatic check box, so calculatePanelSizes leaves out the
        // trailing gap and box width when it sizes this row.
        baseline.add(m_baselineField);

        m_referenceLineButton = new JButton(StringUtils.stripMnemonic(rBundle.getString("ReferenceLines")));
        m_referenceLineButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("ReferenceLines")));
        m_referenceLineButton.setAlignmentX(LEFT_ALIGNMENT);

        // The text and mnemonic of this button are set per axis in _init, so here it is created
        // empty.
        m_scaleFontButton = new JButton();

        // The label format dialog is owned by the frame that holds the graph and gets the same
        // component ID, so it edits the tick labels of this axis.
        m_formatDialog = new FormatButtonDialog(WindowUtils.parentFrame(m_graph), m_graph, componentID);
        m_formatDialog.setCustomColorsEnabled(m_graph.isCustomColorsEnabled());

        initFontButton(m_formatDialog);
        m_formatDialog.setForeground(m_label.getForeground());

        // A right-aligned flow layout with zero gaps holds the reference-line and label-format
        // buttons, and the 10-pixel strut is the only spacing between them.
        m_buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        m_buttonPanel.setAlignmentX(LEFT_ALIGNMENT);
        m_buttonPanel.add(m_referenceLineButton);
        m_buttonPanel.add(Box.createHorizontalStrut(10));
        m_buttonPanel.add(m_scaleFontButton);

        logarithmic = new JPanel();
        logarithmic.setLayout(new BoxLayout(logarithmic, BoxLayout.X_AXIS));
        m_logarithmicBox = new JCheckBox(StringUtils.stripMnemonic(rBundle.getString("Logarithmic scale")));
        m_logarithmicBox.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Logarithmic scale")));
        m_logarithmicBox.setForeground(m_label.getForeground());

        // The entries must stay in the order base 2, natural log, base 10. _setLogChoiceIndex
        // selects by indices 0, 1 and 2, and the m_logChoice branch of itemStateChanged turns
        // those same indices back into 2.0, Math.E and 10.0.
        m_logChoice = new JComboBox(new String[] {rBundle.getString("2"), rBundle.getString("NaturalLog"),rBundle.getString("10")});
        m_base = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Base")));
        m_base.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Base")));
        m_base.setLabelFor(m_logChoice);

        logarithmic.add(Box.createVerticalStrut(5));
        logarithmic.add(m_logarithmicBox);
        logarithmic.add(Box.createHorizontalStrut(24));
        logarithmic.add(m_base);
        logarithmic.add(Box.createHorizontalStrut(12));
        logarithmic.add(m_logChoice);


        // Every row uses LEFT_ALIGNMENT, like the button panel and the reference button, so all
        // sections in m_mainPanel share one alignment and line up on their left edges.
        minimum.setAlignmentX(LEFT_ALIGNMENT);
        maximum.setAlignmentX(LEFT_ALIGNMENT);
        increment.setAlignmentX(LEFT_ALIGNMENT);
        baseline.setAlignmentX(LEFT_ALIGNMENT);
        logarithmic.setAlignmentX(LEFT_ALIGNMENT);

        // Rows are added in display order. calculatePreferredSize adds up their heights in the
        // same order and subtracts the rows that _init hides.
        m_mainPanel.add(minimum);

        m_mainPanel.add(maximum);

        m_mainPanel.add(increment);

        m_mainPanel.add(baseline);

        m_mainPanel.add(logarithmic);


        m_mainPanel.add(Box.createVerticalStrut(15));

        m_mainPanel.add(m_buttonPanel);

        // The glue at the end takes any extra height, so the fixed-size rows above stay at the top
        // instead of spreading out.
        m_mainPanel.add(Box.createGlue());

        // m_componentID must be set before _init runs, because every per-axis choice in _init,
        // applyAfterCheck and itemStateChanged switches on it.
        m_componentID = componentID;
        // These listeners are registered before _init on purpose. When _init calls setSelected on
        // these boxes or sets the log combo index, the event goes through itemStateChanged, which
        // disables fields and fills auto values. _init then resets the flags those events set.
        m_minimumBox.addItemListener(this);
        m_maximumBox.addItemListener(this);
        m_incrementBox.addItemListener(this);
        m_logarithmicBox.addItemListener(this);
        m_logChoice.addItemListener(this);

        // Fills the controls from the graph and sizes the panel. It must run after all controls
        // exist and before the caret listeners are attached.
        _init();

        // The caret listeners are attached after the first _init, so the setNumber calls made
        // during construction fire no min, max or increment property changes. A later _init from
        // setGraph runs with these listeners in place.
        m_formatDialog.addPropertyChangeListener(this);
        m_referenceLineButton.addActionListener(this);
        m_scaleFontButton.addActionListener(this);
        m_minimumField.addCaretListener(this);
        m_maximumField.addCaretListener(this);
        m_incrementField.addCaretListener(this);
        m_baselineField.addCaretListener(this);
    }

    /**
     * Runs the full constructor first and only then stores errorTypes. checkForBadInput reads it
     * when deciding between dialogs, logging and silence.
     */
    public ValueAxis(Graph graph, int componentID, int errorTypes) {
        this(graph, componentID);
        m_errorTypes = errorTypes;
    }

    /**
     * After the base class switches graphs, _init copies every control value again from the new
     * graph, so any edit not yet applied is lost.
     */
    public void setGraph(Graph graph) {
        super.setGraph(graph);
        _init();
    }

    /**
     * Forwards the palette to the label format dialog as well, so the axis line colour button and
     * the tick label colour choices use the same palette.
     */
    public void setColorPalette(Color[][] palette) {
        super.setColorPalette(palette);
        m_formatDialog.setColorPalette(m_colorPalette);
    }

    /**
     * When false, checkForBadInput skips the range warnings whose flagged value equals the value
     * already stored in the graph. Example: stored minimum 5 and field minimum 5 means no warning
     * is shown again.
     */
    public void setRepeatWarnings(boolean repeatWarnings) {
        m_repeatWarnings = repeatWarnings;
    }

    public boolean isRepeatWarnings() {
        return m_repeatWarnings;
    }

    /**
     * Lets the base class handle its own buttons first, then handles the reference-line and
     * label-format buttons defined here.
     */
    public void actionPerformed(ActionEvent actionevent) {
        super.actionPerformed(actionevent);

        if (actionevent.getSource() == m_referenceLineButton) {
            // The dialog is modal, so setVisible blocks until it closes. After that it is disposed
            // and the reference line focus is reset.
            ReferenceDialog dlg = createReferenceDialog(rBundle.getString("Reference Lines"), true, m_referenceLine, m_bHelpEnabled);

            dlg.setVisible(true);
            m_referenceLine.resetFocus();
            dlg.dispose();
            dlg = null;

            // The flag is set whether the dialog was closed with OK or Cancel. Cancel has already
            // restored the saved table rows through resetValues, so a later apply re-applies the
            // restored values.
            m_bReferenceLineChanged = true;
        }

        if (actionevent.getSource() == m_scaleFontButton)
        {
            // Refreshes the font pane from the dialog's current font state before showing it. The
            // dialog reports edits back as property changes through the listener added in the
            // constructor.
            m_formatDialog.initFontPane();
            m_formatDialog.setVisible(true);
        }
    }

    /**
     * Returns the size cached by calculatePreferredSize. It is not recomputed per call, so it
     * changes only when _init runs again.
     */
    public Dimension getPreferredSize() {
        return prefSize;
    }

    /**
     * Maps a stored logarithm base to a combo index by comparing it with Math.E. For example, 2.0
     * selects index 0, exactly Math.E selects 1, 10.0 selects 2, and a base such as 3.0 also
     * selects 2. A NaN base matches no branch and leaves the selection as it was.
     */
    private void _setLogChoiceIndex(double d) {
        if (d < Math.E) {
            m_logChoice.setSelectedIndex(0);
        } else if (d == Math.E) {
            m_logChoice.setSelectedIndex(1);
        } else if (d > Math.E) {
            m_logChoice.setSelectedIndex(2);
        }

        // setSelectedIndex may fire itemStateChanged, which sets m_currentLogBase to the entry's
        // base. These two lines run after it and restore the exact base read from the graph, so a
        // stored base of 3.0 stays 3.0 instead of turning into 10.0.
        m_currentLogBase = d;
        m_oldLogBase = m_currentLogBase;
    }


    /**
     * Graph types listed here hide the minimum, maximum, increment and logarithmic rows in _init.
     * calculatePreferredSize subtracts those rows, and applyAfterCheck on the Y1 axis returns
     * before writing scale settings.
     */
    private boolean isPercentGraph() {
        switch(m_graph.getGraphType()) {
        case Graph.BAR_VERT_PERCENT:
        case Graph.BAR_HORIZ_PERCENT:
        case Graph.AREA_VERT_PERCENT:
        case Graph.LINE_VERT_PERCENT:
            return true;
        default:
            return false;
        }
    }

    /**
     * The pie and ring types listed here hide the axis line section and the min and max rows, and
     * for the X axis also the logarithmic row. calculatePreferredSize subtracts the same parts.
     */
    private boolean isPieGraph() {
        switch(m_graph.getGraphType()) {
        case Graph.PIE:
        case Graph.RING:
        case Graph.PIE_MULTI:
        case Graph.RING_MULTI:
        case Graph.PIE_BAR:
        case Graph.RING_BAR:
            return true;
        default:
            return false;
        }
    }

    // graph types that draw a baseline
    private boolean isBaselineGraph() {
        // Any type not listed falls through and returns false. That hides the baseline row, leaves
        // it out of label width and panel height, and skips the baseline checks in
        // checkForBadInput and the baseline write in applyAfterCheck.
        switch(m_graph.getGraphType()) {
        case Graph.BAR_VERT_CLUST:
        case Graph.BAR_VERT_CLUST2Y:
        case Graph.BAR_VERT_CLUST_SPLIT2Y:
        case Graph.BAR_HORIZ_CLUST:
        case Graph.BAR_HORIZ_CLUST_2Y:
        case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
        case Graph.AREA_VERT_ABS:
        case Graph.AREA_VERT_ABS_SPLIT2Y:
        case Graph.AREA_HORIZ_ABS:
        case Graph.AREA_HORIZ_ABS_SPLIT2Y:
        case Graph.LINE_VERT_ABS:
        case Graph.LINE_VERT_ABS_2Y:
        case Graph.LINE_VERT_ABS_SPLIT2Y:
        case Graph.LINE_HORIZ_ABS:
        case Graph.LINE_HORIZ_ABS_2Y:
        case Graph.LINE_HORIZ_ABS_SPLIT2Y:
            return true;
        }

        return false;
    }



    /**
     * Copies the graph's current state into the panel. setGraph calls it again, so it first
     * re-enables and re-shows everything an earlier call may have disabled or hidden, and then
     * disables and hides per axis and per graph type.
     */
    private void _init() {
        baseline.setVisible(isBaselineGraph());

        m_minimumField.setEnabled(true);
        m_maximumField.setEnabled(true);
        m_incrementField.setEnabled(true);
        m_baselineField.setEnabled(true);
        m_minimumBox.setEnabled(true);
        m_maximumBox.setEnabled(true);
        m_logarithmicBox.setEnabled(true);
        m_logChoice.setEnabled(true);
        m_incrementBox.setEnabled(true);

        minimum.setVisible(true);
        maximum.setVisible(true);
        increment.setVisible(true);
        logarithmic.setVisible(true);
        m_optionsLabelPanel.setVisible(true);

        // Each case reads only the axis, title, baseline and tick label objects of its own axis. A
        // component ID other than the three handled leaves the texts and values from the
        // constructor or an earlier call in place.
        switch (m_componentID) {
        case Graph.X1AXIS:
            setTitleText(rBundle.getString("X-Axis options"));
            m_showAxis.setText(StringUtils.stripMnemonic(rBundle.getString("Show X-Axis Title")));
            m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show X-Axis Title")));

            m_lineLabel.setText(rBundle.getString("X-Axis line options"));

            m_fontButton.setText(StringUtils.stripMnemonic(rBundle.getString("X-Title Font")));
            m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("X-Title Font")));
            m_fontButton.setDialogTitle(rBundle.getString("X-Title Font For FontButton"));
            m_fontButton.setRotationButtonMask(0);

            m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Format Axis Labels")));
            m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Format Axis Labels")));
            m_formatDialog.setTitle(rBundle.getString("Format X1Axis Labels"));

            // Snapshot of the stored axis settings before any edit. A stored line width of 0 is
            // recorded as 1.
            m_font = m_graph.getUIX1Title().getFont();
            m_oldAxisColor = m_graph.getUIX1Axis().getLineColor();
            m_oldAxisTitle = m_token.getTokenString(m_graph.getUIX1Title().getUnParseText());
            m_oldLineWidth = m_graph.getUIX1Axis().getLineWidth();
            if (m_oldLineWidth == 0)
                m_oldLineWidth = 1;
            m_oldMinimum = m_graph.getUIX1Axis().getAxisMinValue();
            m_oldMaximum = m_graph.getUIX1Axis().getAxisMaxValue();
            m_oldIncrement = m_graph.getUIX1Axis().getMajorTickStep();
            m_axisTitle.setText(m_token.getTokenString(m_graph.getUIX1Title().getUnParseText()));
            // Puts the caret at the end of the title so the user can keep typing after the
            // existing text.
            if (m_axisTitle.getText() != null) m_axisTitle.setCaretPosition(m_axisTitle.getText().length());
            m_showAxis.setSelected(m_graph.getUIX1Title().isVisible());
            m_fontButton.setComponentFont(m_graph.getUIX1Title().getFont());
            // A graph font style of 4 or higher is treated as underlined. Both the font button and
            // the title preview field are set to match.
            if (m_graph.getUIX1Title().getUIGraphFont().getGraphFontStyle() >= 4) {
                m_fontButton.setUnderlineStyle(true);
                m_axisTitle.setUnderline(true);
            }
            else {
                m_fontButton.setUnderlineStyle(false);
                m_axisTitle.setUnderline(false);
            }
            m_axisTitle.setHorizontalAlignment(m_graph.getUIX1Title().getHorizontalAlignment());
            m_fontButton.setPaneHorizontalAlignment(m_graph.getUIX1Title().getHorizontalAlignment());
            m_fontButton.setComponentForeground(m_graph.getUIX1Title().getUIGraphFont().getGraphFontColor());

            m_fontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIX1Title().getTextRotation()));

            // If no palette was supplied from outside, a line colour missing from the button's
            // palette is added to it, so the exact colour can be selected. If a palette was
            // supplied, the closest palette colour is selected instead.
            Color tcolor = m_graph.getUIX1Axis().getLineColor();
            if (m_bColorPaletteSet == false )
            {
                if (!m_colorButton.isColorInPalette(m_colorButton.getColorPalette(),tcolor))
                    m_colorButton.setColorPalette(FontButton.getNewColorPalette(m_colorButton.getColorPalette(),tcolor,m_bColorPaletteSet));
                m_colorButton.setSelectedColor(tcolor);
            }
            else
                m_colorButton.setSelectedColor(m_colorButton.getClosestColor(tcolor));

            m_lColor = tcolor;

            m_lineWidth.setLineWidth(m_graph.getUIX1Axis().getLineWidth());

            // These setSelected calls may fire itemStateChanged, which disables the matching field
            // and fills it with the axis's auto value.
            m_minimumBox.setSelected(m_graph.getUIX1Axis().isAxisMinAutoScaled());
            m_maximumBox.setSelected(m_graph.getUIX1Axis().isAxisMaxAutoScaled());
            m_incrementBox.setSelected(m_graph.getUIX1Axis().isMajorTickStepAutomatic());

            // Remembers whether increment was automatic before log scale can force it on.
            // Unchecking log scale restores this state.
            m_incrChecked = m_incrementBox.isSelected();

            // An automatic side shows the value the graph computed, and a manual side shows the
            // value stored in the axis, so the field always shows the value currently in effect.
            if (m_minimumBox.isSelected()) {
                m_minimumField.setNumber(new Double(m_graph.getUIX1Axis().getAxisMinAutoValue()));
            }
            else {
                m_minimumField.setNumber(new Double(m_graph.getUIX1Axis().getAxisMinValue()));
            }

            if (m_maximumBox.isSelected()) {
                m_maximumField.setNumber(new Double(m_graph.getUIX1Axis().getAxisMaxAutoValue()));
            }
            else {
                m_maximumField.setNumber(new Double(m_graph.getUIX1Axis().getAxisMaxValue()));
            }

            if (m_incrementBox.isSelected()) {
                m_incrementField.setNumber(new Double(m_graph.getUIX1Axis().getAutoMajorTickStep()));
            }
            else {
                m_incrementField.setNumber(new Double(m_graph.getUIX1Axis().getMajorTickStep()));
            }

            // These explicit disables are needed because _init re-enabled every field at the
            // start. A box that was already selected fires no item event, so itemStateChanged
            // would not disable its field.
            if (m_minimumBox.isSelected()) {
                m_minimumField.setEnabled(false);
            }

            if (m_maximumBox.isSelected()) {
                m_maximumField.setEnabled(false);
            }

            if (m_incrementBox.isSelected()) {
                m_incrementField.setEnabled(false);
            }

            m_logarithmicBox.setSelected(m_graph.getUIX1Axis().isScaledLogarithmic());
            m_formatDialog.setComponentFont(m_graph.getUIDataX1TickLabel().getFont());
            m_formatDialog.setTextRotation(convertToFontButtonConstants(m_graph.getUIDataX1TickLabel().getTextRotation()));
            if (m_graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_formatDialog.setUnderlineStyle(true);
            }
            else
            {
                m_formatDialog.setUnderlineStyle(false);
            }
            m_formatDialog.setComponentForeground(m_graph.getUIDataX1TickLabel().getUIGraphFont().getGraphFontColor());

            _setLogChoiceIndex(m_graph.getUIX1Axis().getLogarithmicBase());

            // The base combo and its label are usable only while logarithmic scale is on.
            // itemStateChanged keeps the same rule when the box is toggled.
            m_logChoice.setEnabled(m_logarithmicBox.isSelected());
            m_base.setEnabled(m_logarithmicBox.isSelected());

            // Polar graphs hide the axis title, line width and separator sections, and pie types
            // hide the axis line section. Every other type shows all of them, undoing what an
            // earlier _init hid.
            if (m_graph.getGraphType() == Graph.POLAR || m_graph.getGraphType() == Graph.POLAR_2Y) {
                m_axisLineSeparatorPanel.setVisible(false);
                m_axisTitlePanel.setVisible(false);
                m_lineWidthPanel.setVisible(false);
            }
            else if (isPieGraph()) {
                m_axisLinePanel.setVisible(false);
                m_axisLineSeparatorPanel.setVisible(false);
            }
            else {
                m_axisTitlePanel.setVisible(true);
                m_lineWidthPanel.setVisible(true);
                m_axisLineSeparatorPanel.setVisible(true);
                m_axisLinePanel.setVisible(true);
            }
            break;
        // Same as the X case, but for Y1 the baseline field is filled and the logarithmic row is
        // hidden for PARETO graphs.
        case Graph.Y1AXIS:
            setTitleText(rBundle.getString("Y1-Axis options"));
            m_showAxis.setText(StringUtils.stripMnemonic(rBundle.getString("Show Y1-Axis Title")));
            m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show Y1-Axis Title")));

            m_lineLabel.setText(StringUtils.stripMnemonic(rBundle.getString("Y1-Axis line options")));

            m_fontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Y1-Title Font")));
            m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Y1-Title Font")));
            m_fontButton.setDialogTitle(rBundle.getString("Y1-Title Font For FontButton"));
            m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Format Axis Labels")));
            m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Format Axis Labels")));
            m_formatDialog.setTitle(rBundle.getString("Format Y1Axis Labels"));

            m_font = m_graph.getUIY1Title().getFont();
            m_oldAxisColor = m_graph.getUIY1Axis().getLineColor();
            m_oldAxisTitle = m_token.getTokenString(m_graph.getUIY1Title().getUnParseText());
            m_oldLineWidth = m_graph.getUIY1Axis().getLineWidth();
            if (m_oldLineWidth == 0)
                m_oldLineWidth = 1;
            m_axisTitle.setText(m_token.getTokenString(m_graph.getUIY1Title().getUnParseText()));
            if (m_axisTitle.getText() != null) m_axisTitle.setCaretPosition(m_axisTitle.getText().length());
            m_showAxis.setSelected(m_graph.getUIY1Title().isVisible());
            m_fontButton.setComponentFont(m_graph.getUIY1Title().getFont());
            if (m_graph.getUIY1Title().getUIGraphFont().getGraphFontStyle() >= 4) {
                m_fontButton.setUnderlineStyle(true);
                m_axisTitle.setUnderline(true);
            }
            else {
                m_fontButton.setUnderlineStyle(false);
                m_axisTitle.setUnderline(false);
            }
            m_axisTitle.setHorizontalAlignment(m_graph.getUIY1Title().getHorizontalAlignment());
            m_fontButton.setPaneHorizontalAlignment(m_graph.getUIY1Title().getHorizontalAlignment());
            m_fontButton.setComponentForeground(m_graph.getUIY1Title().getUIGraphFont().getGraphFontColor());

            m_fontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIY1Title().getTextRotation()));
            m_lineWidth.setLineWidth(m_graph.getUIY1Axis().getLineWidth());

            Color lcolor = m_graph.getUIY1Axis().getLineColor();
            if (m_bColorPaletteSet == false)
            {
                if (!m_colorButton.isColorInPalette(m_colorButton.getColorPalette(), lcolor))
                    m_colorButton.setColorPalette(FontButton.getNewColorPalette(m_colorButton.getColorPalette(), lcolor,m_bColorPaletteSet));
                m_colorButton.setSelectedColor(lcolor);
            }
            else
                m_colorButton.setSelectedColor(m_colorButton.getClosestColor(lcolor));

            m_lColor = lcolor;
            // The field shows the Y1 baseline value whether or not the graph type draws a
            // baseline. The row itself is hidden when isBaselineGraph is false.
            m_baselineField.setNumber(new Double(m_graph.getUIY1Baseline().getValue()));

            m_minimumBox.setSelected(m_graph.getUIY1Axis().isAxisMinAutoScaled());
            m_maximumBox.setSelected(m_graph.getUIY1Axis().isAxisMaxAutoScaled());
            m_incrementBox.setSelected(m_graph.getUIY1Axis().isMajorTickStepAutomatic());

            m_incrChecked = m_incrementBox.isSelected();


            if (m_incrementBox.isSelected()) {
                m_incrementField.setNumber(new Double(m_graph.getUIY1Axis().getAutoMajorTickStep()));
            }
            else {
                m_incrementField.setNumber(new Double(m_graph.getUIY1Axis().getMajorTickStep()));
            }

            if (m_minimumBox.isSelected()) {
                m_minimumField.setNumber(new Double(m_graph.getUIY1Axis().getAxisMinAutoValue()));
            }
            else {
                m_minimumField.setNumber(new Double(m_graph.getUIY1Axis().getAxisMinValue()));
            }

            if (m_maximumBox.isSelected()) {
                m_maximumField.setNumber(new Double(m_graph.getUIY1Axis().getAxisMaxAutoValue()));
            }
            else {
                m_maximumField.setNumber(new Double(m_graph.getUIY1Axis().getAxisMaxValue()));
            }

            if (m_minimumBox.isSelected()) {
                m_minimumField.setEnabled(false);
            }

            if (m_maximumBox.isSelected()) {
                m_maximumField.setEnabled(false);
            }

            if (m_incrementBox.isSelected()) {
                m_incrementField.setEnabled(false);
            }

            // For PARETO the row is hidden and the log box keeps whatever state it had, so a value
            // left by an earlier _init can remain selected.
            if(m_graph.getGraphType() != Graph.PARETO) {
                logarithmic.setVisible(true);
                m_logarithmicBox.setSelected(m_graph.getUIY1Axis().isScaledLogarithmic());
            }
            else
                logarithmic.setVisible(false);

            m_formatDialog.setComponentFont(m_graph.getUIDataY1TickLabel().getFont());

            if (m_graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_formatDialog.setUnderlineStyle(true);
            }
            else
            {
                m_formatDialog.setUnderlineStyle(false);
            }
            m_formatDialog.setComponentForeground(m_graph.getUIDataY1TickLabel().getUIGraphFont().getGraphFontColor());
            m_formatDialog.setTextRotation(convertToFontButtonConstants(m_graph.getUIDataY1TickLabel().getTextRotation()));

            _setLogChoiceIndex(m_graph.getUIY1Axis().getLogarithmicBase());

            m_logChoice.setEnabled(m_logarithmicBox.isSelected());
            m_base.setEnabled(m_logarithmicBox.isSelected());

            // Graph types in the 3D range and pie types hide the axis line section and its
            // separator, and calculatePreferredSize subtracts that section for these types on Y1.
            if ((m_graph.getGraphType() >= Graph.THREED_START && m_graph.getGraphType() <= Graph.THREED_END) || isPieGraph()) {
                m_axisLineSeparatorPanel.setVisible(false);
                m_axisLinePanel.setVisible(false);
            }
            else
                m_axisLinePanel.setVisible(true);
            break;

        // Same steps as Y1, reading the Y2 axis, title, baseline and tick label objects. Here the
        // increment auto state is recorded after the fields have been enabled or disabled.
        case Graph.Y2AXIS:
            setTitleText(rBundle.getString("Y2-Axis options"));
            m_showAxis.setText(StringUtils.stripMnemonic(rBundle.getString("Show Y2-Axis Title")));
            m_showAxis.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Show Y2-Axis Title")));
            m_lineLabel.setText(StringUtils.stripMnemonic(rBundle.getString("Y2-Axis line options")));
            m_fontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Y2-Title Font")));
            m_fontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Y2-Title Font")));
            m_fontButton.setDialogTitle(rBundle.getString("Y2-Title Font For FontButton"));
            m_scaleFontButton.setText(StringUtils.stripMnemonic(rBundle.getString("Format Axis Labels")));
            m_scaleFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Format Axis Labels")));
            m_formatDialog.setTitle(rBundle.getString("Format Y2Axis Labels"));

            m_font = m_graph.getUIY2Title().getFont();
            m_oldAxisColor = m_graph.getUIY2Axis().getLineColor();
            m_oldAxisTitle = m_token.getTokenString(m_graph.getUIY2Title().getUnParseText());
            m_oldLineWidth = m_graph.getUIY2Axis().getLineWidth();
            if (m_oldLineWidth == 0)
                m_oldLineWidth = 1;
            m_axisTitle.setText(m_token.getTokenString(m_graph.getUIY2Title().getUnParseText()));
            if (m_axisTitle.getText() != null) m_axisTitle.setCaretPosition(m_axisTitle.getText().length());
            m_showAxis.setSelected(m_graph.getUIY2Title().isVisible());
            m_fontButton.setComponentFont(m_graph.getUIY2Title().getFont());
            if (m_graph.getUIY2Title().getUIGraphFont().getGraphFontStyle() >= 4) {
                m_fontButton.setUnderlineStyle(true);
                m_axisTitle.setUnderline(true);
            }
            else {
                m_fontButton.setUnderlineStyle(false);
                m_axisTitle.setUnderline(false);
            }
            m_axisTitle.setHorizontalAlignment(m_graph.getUIY2Title().getHorizontalAlignment());
            m_fontButton.setPaneHorizontalAlignment(m_graph.getUIY2Title().getHorizontalAlignment());
            m_fontButton.setComponentForeground(m_graph.getUIY2Title().getUIGraphFont().getGraphFontColor());
            m_fontButton.setTextRotation(convertToFontButtonConstants(m_graph.getUIY2Title().getTextRotation()));
            m_lineWidth.setLineWidth(m_graph.getUIY2Axis().getLineWidth());
            Color rcolor = m_graph.getUIY2Axis().getLineColor();
            if (m_bColorPaletteSet == false)
            {
                if (!m_colorButton.isColorInPalette(m_colorButton.getColorPalette(), rcolor))
                    m_colorButton.setColorPalette(FontButton.getNewColorPalette(m_colorButton.getColorPalette(), rcolor, m_bColorPaletteSet));
                m_colorButton.setSelectedColor(rcolor);
            }
            else
                m_colorButton.setSelectedColor(m_colorButton.getClosestColor(rcolor));

            m_lColor = rcolor;
            m_baselineField.setNumber(new Double(m_graph.getUIY2Baseline().getValue()));

            m_minimumBox.setSelected(m_graph.getUIY2Axis().isAxisMinAutoScaled());
            m_maximumBox.setSelected(m_graph.getUIY2Axis().isAxisMaxAutoScaled());
            m_incrementBox.setSelected(m_graph.getUIY2Axis().isMajorTickStepAutomatic());

            if (m_incrementBox.isSelected()) {
                m_incrementField.setNumber(new Double(m_graph.getUIY2Axis().getAutoMajorTickStep()));
            }
            else {
                m_incrementField.setNumber(new Double(m_graph.getUIY2Axis().getMajorTickStep()));
            }

            if (m_minimumBox.isSelected()) {
                m_minimumField.setNumber(new Double(m_graph.getUIY2Axis().getAxisMinAutoValue()));
            }
            else {
                m_minimumField.setNumber(new Double(m_graph.getUIY2Axis().getAxisMinValue()));
            }

            if (m_maximumBox.isSelected()) {
                m_maximumField.setNumber(new Double(m_graph.getUIY2Axis().getAxisMaxAutoValue()));
            }
            else {
                m_maximumField.setNumber(new Double(m_graph.getUIY2Axis().getAxisMaxValue()));
            }

            if (m_minimumBox.isSelected()) {
                m_minimumField.setEnabled(false);
            }

            if (m_maximumBox.isSelected()) {
                m_maximumField.setEnabled(false);
            }

            if (m_incrementBox.isSelected()) {
                m_incrementField.setEnabled(false);
            }

            m_incrChecked = m_incrementBox.isSelected();

            _setLogChoiceIndex(m_graph.getUIY2Axis().getLogarithmicBase());

            if(m_graph.getGraphType() != Graph.PARETO) {
                logarithmic.setVisible(true);
                m_logarithmicBox.setSelected(m_graph.getUIY2Axis().isScaledLogarithmic());
            }
            else
                logarithmic.setVisible(false);

            m_logChoice.setEnabled(m_logarithmicBox.isSelected());
            m_base.setEnabled(m_logarithmicBox.isSelected());

            m_formatDialog.setComponentFont(m_graph.getUIDataY2TickLabel().getFont());
            if (m_graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontStyle() >= 4)
            {
                m_formatDialog.setUnderlineStyle(true);
            }
            else
            {
                m_formatDialog.setUnderlineStyle(false);
            }
            m_formatDialog.setComponentForeground(m_graph.getUIDataY2TickLabel().getUIGraphFont().getGraphFontColor());
            m_formatDialog.setTextRotation(convertToFontButtonConstants(m_graph.getUIDataY2TickLabel().getTextRotation()));

            if ((m_graph.getGraphType() >= Graph.THREED_START && m_graph.getGraphType() <= Graph.THREED_END) || isPieGraph()) {
                m_axisLineSeparatorPanel.setVisible(false);
                m_axisLinePanel.setVisible(false);
            }
            else
                m_axisLinePanel.setVisible(true);
            break;
        }

        // The line width preview uses the selected line colour so the sample matches what the axis
        // will draw.
        m_lineWidth.setCellColor(m_colorButton.getSelectedColor());

        // This code is for initiating view:
        m_axisTitle.setForeground(m_fontButton.getComponentForeground());
        // Shows the title in the font button's family and style but keeps the text field's own
        // size. For example, a Serif bold 24 button font on a size 12 field gives Serif bold 12.
        Font oldFont = m_fontButton.getComponentFont();
        m_axisTitle.setFont(new Font(oldFont.getName(),oldFont.getStyle(),m_axisTitle.getFont().getSize()));

        // With logarithmic scale on, the increment is forced to automatic and locked, the same
        // rule itemStateChanged applies when the log box is checked.
        if (m_logarithmicBox.isSelected()) {
            m_incrementBox.setSelected(true);
            m_incrementBox.setEnabled(false);
        }

        // Percent graphs hide every scale row plus the options heading and separator.
        // calculatePreferredSize subtracts the same rows, so hiding another row here needs a
        // matching subtraction there.
        if (isPercentGraph()) {
          minimum.setVisible(false);
          maximum.setVisible(false);
          increment.setVisible(false);
          logarithmic.setVisible(false);
          m_optionsLabelPanel.setVisible(false);
          m_optionSeparatorPanel.setVisible(false);
        }

        // PARETO and pie types hide min and max. Pie types also hide the logarithmic row. For
        // PARETO the Y cases above already decided whether the log row shows.
        if (m_graph.getGraphType() == Graph.PARETO || isPieGraph()) {
            minimum.setVisible(false);
            maximum.setVisible(false);
            if(m_graph.getGraphType() != Graph.PARETO)
                logarithmic.setVisible(false);
        }

        // A fresh ReferenceLine is built on each _init, so reference line edits from before a
        // setGraph are dropped rather than applied to the new graph.
        m_referenceLine = new ReferenceLine(m_graph, m_componentID);
        // These resets must come after the control setup above, because setting the log box and
        // the base combo fires itemStateChanged, which sets the logarithmic flags. Clearing them
        // here stops apply from writing values that only mirror the graph.
        m_bLineWidthChanged = false;
        m_bLineColorChanged = false;
        m_bTitleTextChanged = false;
        m_bTitleVisibleChanged = false;
        m_bScaleLogarithmicChanged = false;
        m_bLogarithmicBaseChanged = false;
        // The reference line button is hidden for the pie and ring ranges, the 3D range, the
        // candle stock range and STOCK_HILO_CLOSE_VOLUME, and shown for every other type.
        if((m_graph.getGraphType() >= Graph.PIE && m_graph.getGraphType() <= Graph.RING_MULTI_PROP)
            || (m_graph.getGraphType() >= Graph.PIE_BAR && m_graph.getGraphType() <= Graph.RING_BAR)
            || (m_graph.getGraphType() >= Graph.THREED_START && m_graph.getGraphType() <= Graph.THREED_END)
            || (m_graph.getGraphType() >= Graph.STOCK_OHLC_CANDLE && m_graph.getGraphType() <= Graph.STOCK_CANDLE_VOLUME)
            || m_graph.getGraphType() == Graph.STOCK_HILO_CLOSE_VOLUME)
            m_referenceLineButton.setVisible(false);
        else
            m_referenceLineButton.setVisible(true);
        // Panel sizes come first because calculatePreferredSize adds up the preferred sizes that
        // calculatePanelSizes sets.
        calculatePanelSizes();
        calculatePreferredSize();

        // Caret at 0 shows the start of a long number. The listener below shows the full text as a
        // tooltip only while the text is wider than the field. For example, text 150 pixels wide
        // in a 110-pixel field gets a tooltip, and text 60 pixels wide does not.
        m_maximumField.setCaretPosition(0);
        m_maximumField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                FontMetrics fm = getToolkit().getFontMetrics(m_maximumField.getFont());
                int w = fm.stringWidth(m_maximumField.getText());
                Dimension d = m_maximumField.getSize();
                if (w > d.width) {
                    m_maximumField.setToolTipText(m_maximumField.getText());
                }
                else
                    m_maximumField.setToolTipText(null);
            }
            public void mouseExited(MouseEvent e) {
                m_maximumField.setToolTipText(null);
            }
        });
        m_minimumField.setCaretPosition(0);
        m_minimumField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                FontMetrics fm = getToolkit().getFontMetrics(m_minimumField.getFont());
                int w = fm.stringWidth(m_minimumField.getText());
                Dimension d = m_minimumField.getSize();
                if (w > d.width) {
                    m_minimumField.setToolTipText(m_minimumField.getText());
                }
                else
                    m_minimumField.setToolTipText(null);
            }
            public void mouseExited(MouseEvent e) {
                m_minimumField.setToolTipText(null);
            }
        });
        m_incrementField.setCaretPosition(0);
        m_incrementField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                FontMetrics fm = getToolkit().getFontMetrics(m_incrementField.getFont());
                int w = fm.stringWidth(m_incrementField.getText());
                Dimension d = m_incrementField.getSize();
                if (w > d.width) {
                    m_incrementField.setToolTipText(m_incrementField.getText());
                }
                else
                    m_incrementField.setToolTipText(null);
            }
            public void mouseExited(MouseEvent e) {
                m_incrementField.setToolTipText(null);
            }
        });
        m_baselineField.setCaretPosition(0);
        m_baselineField.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                FontMetrics fm = getToolkit().getFontMetrics(m_baselineField.getFont());
                int w = fm.stringWidth(m_baselineField.getText());
                Dimension d = m_baselineField.getSize();
                if (w > d.width) {
                    m_baselineField.setToolTipText(m_baselineField.getText());
                }
                else
                    m_baselineField.setToolTipText(null);
            }
            public void mouseExited(MouseEvent e) {
                m_baselineField.setToolTipText(null);
            }
        });
    }

    /**
     * Fixes preferred, minimum and maximum sizes for each section so the box layouts cannot
     * stretch or squeeze them. The rows must keep the same structure as in the constructor, since
     * each width is the sum of the widths and gaps added there.
     */
    private void calculatePanelSizes() {

        int w, h;
        Dimension d;

        // The axis line section is as wide as the wider of its heading and inner panel, and as
        // tall as both plus a 5-pixel gap.
        w = Math.max(m_lineLabel.getPreferredSize().width, axisLinePanel.getPreferredSize().width);
        h = m_lineLabel.getPreferredSize().height + 5 + axisLinePanel.getPreferredSize().height;
        d = new Dimension(w, h);
        m_axisLinePanel.setPreferredSize(d);
        m_axisLinePanel.setMinimumSize(m_axisLinePanel.getPreferredSize());
        m_axisLinePanel.setMaximumSize(m_axisLinePanel.getPreferredSize());

        w = m_optionsLabel.getPreferredSize().width;
        h = m_optionsLabel.getPreferredSize().height + 5;
        d = new Dimension(w, h);
        m_optionsLabelPanel.setPreferredSize(d);
        m_optionsLabelPanel.setMinimumSize(m_optionsLabelPanel.getPreferredSize());
        m_optionsLabelPanel.setMaximumSize(m_optionsLabelPanel.getPreferredSize());

         // set longest label equal
        int wLabel1 = getToolkit().getFontMetrics(minimumLabel.getFont()).stringWidth(minimumLabel.getText());
        int wLabel2 = getToolkit().getFontMetrics(maximumLabel.getFont()).stringWidth(maximumLabel.getText());
        int wLabel3 = getToolkit().getFontMetrics(incrementLabel.getFont()).stringWidth(incrementLabel.getText());
        int wLabel4 = getToolkit().getFontMetrics(baselineLabel.getFont()).stringWidth(baselineLabel.getText());

        // calculate the Max of the widths of the labels
        if (isBaselineGraph())
        {
            // Takes the widest label among those shown. For example, with widths 50, 55, 60 and
            // 80, a baseline graph gets 80 and any other graph gets 60, because the baseline label
            // is hidden.
            w = Math.max(Math.max(wLabel1, wLabel2), Math.max(wLabel3, wLabel4));
        }
        else
        {
            w = Math.max(wLabel1, Math.max(wLabel2, wLabel3));
        }
        // All four labels get the same size so the number fields start at the same x position in
        // every row.
        minimumLabel.setPreferredSize(new Dimension(w, minimumLabel.getPreferredSize().height));
        minimumLabel.setMinimumSize(minimumLabel.getPreferredSize());
        minimumLabel.setMaximumSize(minimumLabel.getPreferredSize());
        maximumLabel.setPreferredSize(minimumLabel.getPreferredSize());
        maximumLabel.setMinimumSize(minimumLabel.getPreferredSize());
        maximumLabel.setMaximumSize(minimumLabel.getPreferredSize());
        incrementLabel.setPreferredSize(minimumLabel.getPreferredSize());
        incrementLabel.setMinimumSize(minimumLabel.getPreferredSize());
        incrementLabel.setMaximumSize(minimumLabel.getPreferredSize());
        baselineLabel.setPreferredSize(minimumLabel.getPreferredSize());
        baselineLabel.setMinimumSize(minimumLabel.getPreferredSize());
        baselineLabel.setMaximumSize(minimumLabel.getPreferredSize());

        // set width and heigth of number fields
        m_minimumField.setPreferredSize(new Dimension(110, 20));
        m_minimumField.setMinimumSize(m_minimumField.getPreferredSize());
        m_minimumField.setMaximumSize(m_minimumField.getPreferredSize());
        // Row width is label + 12 + field + 5 + check box, the same gaps as in the constructor.
        // For example, a 60-pixel label and a 90-pixel box give 60 + 12 + 110 + 5 + 90 = 277.
        w = minimumLabel.getPreferredSize().width + 12 + m_minimumField.getPreferredSize().width + 5 + m_minimumBox.getPreferredSize().width;
        h = Math.max(minimumLabel.getPreferredSize().height, Math.max(m_minimumField.getPreferredSize().height, m_minimumBox.getPreferredSize().height));
        minimum.setPreferredSize(new Dimension(w, h));
        minimum.setMinimumSize(minimum.getPreferredSize());
        minimum.setMaximumSize(minimum.getPreferredSize());

        m_maximumField.setPreferredSize(new Dimension(110, 20));
        m_maximumField.setMinimumSize(m_maximumField.getPreferredSize());
        m_maximumField.setMaximumSize(m_maximumField.getPreferredSize());
        w = maximumLabel.getPreferredSize().width + 12 + m_maximumField.getPreferredSize().width + 5 + m_maximumBox.getPreferredSize().width;
        // The maximum, increment, baseline and log rows add 5 to their height for the vertical
        // strut added in the constructor. The minimum row has no strut and adds nothing.
        h = Math.max(maximumLabel.getPreferredSize().height, Math.max(m_maximumField.getPreferredSize().height, m_maximumBox.getPreferredSize().height)) + 5;
        maximum.setPreferredSize(new Dimension(w, h));
        maximum.setMinimumSize(maximum.getPreferredSize());
        maximum.setMaximumSize(maximum.getPreferredSize());

        m_incrementField.setPreferredSize(new Dimension(110, 20));
        m_incrementField.setMinimumSize(m_incrementField.getPreferredSize());
        m_incrementField.setMaximumSize(m_incrementField.getPreferredSize());
        w = incrementLabel.getPreferredSize().width + 12 + m_incrementField.getPreferredSize().width + 5 + m_incrementBox.getPreferredSize().width;
        h = Math.max(incrementLabel.getPreferredSize().height, Math.max(m_incrementField.getPreferredSize().height, m_incrementBox.getPreferredSize().height)) + 5;
        increment.setPreferredSize(new Dimension(w, h));
        increment.setMinimumSize(increment.getPreferredSize());
        increment.setMaximumSize(increment.getPreferredSize());

        m_baselineField.setPreferredSize(new Dimension(110, 20));
        m_baselineField.setMinimumSize(m_baselineField.getPreferredSize());
        m_baselineField.setMaximumSize(m_baselineField.getPreferredSize());
        // The baseline row has no check box, so its width is only label + 12 + field.
        w = baselineLabel.getPreferredSize().width + 12 + m_baselineField.getPreferredSize().width;
        h = Math.max(baselineLabel.getPreferredSize().height, m_baselineField.getPreferredSize().height) + 5;
        baseline.setPreferredSize(new Dimension(w,h));
        baseline.setMinimumSize(baseline.getPreferredSize());
        baseline.setMaximumSize(baseline.getPreferredSize());

        // The combo box is fixed at 50 by 25, and the log row width is box + 24 + label + 12 +
        // combo, matching the struts in the constructor.
        m_logChoice.setPreferredSize(new Dimension(50, 25));
        m_logChoice.setMinimumSize(m_logChoice.getPreferredSize());
        m_logChoice.setMaximumSize(m_logChoice.getPreferredSize());
        w = m_logarithmicBox.getPreferredSize().width + 24 + m_base.getPreferredSize().width + 12 + m_logChoice.getPreferredSize().width;
        h = Math.max(m_logarithmicBox.getPreferredSize().height, Math.max(m_base.getPreferredSize().height, m_logChoice.getPreferredSize().height)) + 5;
        logarithmic.setPreferredSize(new Dimension(w, h));
        logarithmic.setMinimumSize(logarithmic.getPreferredSize());
        logarithmic.setMaximumSize(logarithmic.getPreferredSize());

    }


    /**
     * Works out the panel's preferred size from the fixed section sizes. Width is the widest
     * visible section plus 10 on each side. Height is the full stack minus the sections _init
     * hides for this axis and graph type.
     */
    private void calculatePreferredSize() {
        int w, h;
        int maxw = 0;

        w = m_axisTitlePanel.getPreferredSize().width;
        if (maxw < w) maxw = w;

        w = m_axisLinePanel.getPreferredSize().width;
        if (maxw < w) maxw = w;

        // Scale rows are left out of the width for percent graphs because _init hides them. The
        // logarithmic row still counts in the width.
        if (isPercentGraph() == false) {
            w = m_optionsLabelPanel.getPreferredSize().width;
            if (maxw < w) maxw = w;

            w = minimum.getPreferredSize().width;
            if (maxw < w) maxw = w;

            w = maximum.getPreferredSize().width;
            if (maxw < w) maxw = w;

            w = increment.getPreferredSize().width;
            if (maxw < w) maxw = w;

        }

        if (isBaselineGraph())
        {
            w = baseline.getPreferredSize().width;
            if (maxw < w) maxw = w;
        }

        w = logarithmic.getPreferredSize().width;
        if (maxw < w) maxw = w;

        w = m_buttonPanel.getPreferredSize().width;
        if (maxw < w) maxw = w;

        w = maxw + 10 + 10;

        // Adds up the full stack from top to bottom: a 10-pixel margin, the heading, then each
        // section with 15-pixel gaps before the title, line, options and button sections, and a
        // 10-pixel bottom margin.
        h = 10 +
            m_label.getPreferredSize().height +
            15 +
            m_axisTitlePanel.getPreferredSize().height +
            15 +
            m_axisLinePanel.getPreferredSize().height +
            15 +
            m_optionsLabelPanel.getPreferredSize().height +
            minimum.getPreferredSize().height +
            maximum.getPreferredSize().height +
            increment.getPreferredSize().height +
            baseline.getPreferredSize().height +
            logarithmic.getPreferredSize().height +
            15 +
            m_buttonPanel.getPreferredSize().height +
            10;

        // Removes the baseline row for types that hide it.
        if (!isBaselineGraph()) h = h - baseline.getPreferredSize().height;

        // Removes the sections that _init hides for each axis. Polar X removes the title section
        // and its gap, pie X removes the line section and its gap, PARETO Y removes the log row,
        // and 3D or pie Y removes the line section and its gap.
        switch (m_componentID) {
        case Graph.X1AXIS:
            if (m_graph.getGraphType() == Graph.POLAR || m_graph.getGraphType() == Graph.POLAR_2Y) {
                h = h - (m_axisTitlePanel.getPreferredSize().height + 15);
            }
            else if (isPieGraph()) {
                h = h - (15 + m_axisLinePanel.getPreferredSize().height);
            }
            break;
        case Graph.Y1AXIS:
            if(m_graph.getGraphType() == Graph.PARETO)
                h = h - (logarithmic.getPreferredSize().height);
            if ((m_graph.getGraphType() >= Graph.THREED_START && m_graph.getGraphType() <= Graph.THREED_END) ||
                isPieGraph()) {
                h = h - (15 + m_axisLinePanel.getPreferredSize().height);
            }
            break;
        case Graph.Y2AXIS:
            if(m_graph.getGraphType() == Graph.PARETO)
                h = h - (logarithmic.getPreferredSize().height);
            if ((m_graph.getGraphType() >= Graph.THREED_START && m_graph.getGraphType() <= Graph.THREED_END) ||
                isPieGraph()) {
                h = h - (15 + m_axisLinePanel.getPreferredSize().height);
            }
            break;
        }

        // Percent graphs remove the options heading gap and every scale row, matching the rows
        // hidden in _init.
        if (isPercentGraph())
        {
            h = h - (15 + m_optionsLabelPanel.getPreferredSize().height +
                 minimum.getPreferredSize().height +
                 maximum.getPreferredSize().height +
                 increment.getPreferredSize().height +
                 logarithmic.getPreferredSize().height);
        }

        // PARETO and pie remove min and max. Pie also removes the log row. For pie on a Y axis
        // this comes on top of the line section removed above.
        if (m_graph.getGraphType() == Graph.PARETO || isPieGraph()) {
            h = h - (minimum.getPreferredSize().height + maximum.getPreferredSize().height);
            if(m_graph.getGraphType() != Graph.PARETO)
                h = h - (logarithmic.getPreferredSize().height);
        }

        prefSize = new Dimension(w, h);
    }

    /**
     * Runs the checked apply and drops its result. When validation fails, nothing is written and
     * the caller gets no signal.
     */
    public void apply()
    {
      applyAfterCheck();
    }

        /**
         * Validates first and returns false without touching the graph on any failure. Otherwise
         * it writes this axis's settings, applies the label format dialog's view format, and
         * returns true.
         */
        public boolean applyAfterCheck()
        {
         // First check to see if user input is correct
           
           if (!checkForBadInput()) return false;

           // The reference line table is applied only after the dialog has been opened at least
           // once since construction.
           if (m_bReferenceLineChanged) m_referenceLine.apply();

                switch(m_componentID) {
                case Graph.X1AXIS:
                        {
                                   // For polar graphs the title and line width writes are skipped,
                                   // because _init hid those sections. The line colour is still
                                   // written.
                                   if (m_graph.getGraphType() == Graph.POLAR || m_graph.getGraphType() == Graph.POLAR_2Y)
                                           {
                                          }
                                    else
                                      {
                                        if (m_bTitleTextChanged) m_graph.getUIX1Title().setText(m_token.getKeyString(m_axisTitle.getText()));
                                        if (m_bTitleVisibleChanged) m_graph.getUIX1Title().setVisible(m_showAxis.isSelected());
        
                                        if (m_bTitleFontNameChanged) m_graph.getUIX1Title().getUIGraphFont().setGraphFontTypeface(m_fontButton.getComponentFont().getName());
                                        if (m_bTitleFontSizeChanged) m_graph.getUIX1Title().getUIGraphFont().setGraphFontSize(m_fontButton.getComponentFont().getSize());
                                        if (m_bTitleFontBoldChanged) m_graph.getUIX1Title().getUIGraphFont().setFontBold(m_fontButton.getComponentFont().isBold());
                                        if (m_bTitleFontItalicChanged) m_graph.getUIX1Title().getUIGraphFont().setFontItalic(m_fontButton.getComponentFont().isItalic());
                                        if (m_bTitleFontUnderlineChanged) m_graph.getUIX1Title().getUIGraphFont().setUnderline(m_fontButton.isUnderlineStyle());
                                        if (m_bTitleRotationChanged) {
                                        int value = convertFromFontButtonConstants(m_fontButton.getTextRotation());
                                        if (value != -1) m_graph.getUIX1Title().setTextRotation(value);
                                        }
                                        if (m_bTitleAlignmentChanged) m_graph.getUIX1Title().setHorizontalAlignment(m_fontButton.getPaneHorizontalAlignment());
                                        if (m_bTitleFontColorChanged) m_graph.getUIX1Title().getUIGraphFont().setGraphFontColor(m_fontButton.getComponentForeground());
                                        if (m_bLineWidthChanged) m_graph.getUIX1Axis().setLineWidth(m_lineWidth.getLineWidth());
                                      }
                                                if (m_bLineColorChanged) m_graph.getUIX1Axis().setLineColor(m_colorButton.getSelectedColor());


                                   // The increment's automatic state is written every time, with
                                   // no change flag.
                                   m_graph.getUIX1Axis().setMajorTickStepAutomatic(m_incrementBox.isSelected());
        
                                // whichSet collects which range settings to write. Bit 1 means max
                                // auto changed, bit 2 means min auto changed, bit 4 means a manual
                                // minimum, bit 8 means a manual maximum that differs from the
                                // stored one. For example, unchecking max auto and typing 500 over
                                // a stored 400 gives 1 | 8 = 9.
                                int doUpdateMaxMin = 0;
                                int whichSet = 0;
        
                                if (m_graph.getUIX1Axis().isAxisMaxAutoScaled() != m_maximumBox.isSelected())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000001;
                                }
        
                                if (m_graph.getUIX1Axis().isAxisMinAutoScaled() != m_minimumBox.isSelected())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000002;
                                }
        
                                // A manual minimum is always written, while a manual maximum is
                                // written only when it differs from the stored value. A null field
                                // value writes neither.
                                Double thirdValue = m_minimumField.getNumber();
                                if (!m_minimumBox.isSelected() && thirdValue != null)
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000004;          
                                }
        
                                Double fourthValue = m_maximumField.getNumber();
                                if (!m_maximumBox.isSelected() && fourthValue != null && m_graph.getUIX1Axis().getAxisMaxValue() != fourthValue.doubleValue())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000008;
                                }
        
        
                                if (doUpdateMaxMin != 0)
                                {
                                  // All range writes are grouped between beginAxisChanges and
                                  // endAxisChanges, and that pair is called only when at least one
                                  // bit is set.
                                  m_graph.beginAxisChanges();
        
                                  if ((whichSet & 0x00000001) != 0) m_graph.getUIX1Axis().setAxisMaxAutoScaled(m_maximumBox.isSelected());
                                  if ((whichSet & 0x00000002) != 0) m_graph.getUIX1Axis().setAxisMinAutoScaled(m_minimumBox.isSelected());
                                  if ((whichSet & 0x00000004) != 0) m_graph.getUIX1Axis().setAxisMinValue(thirdValue);
                                  if ((whichSet & 0x00000008) != 0) m_graph.getUIX1Axis().setAxisMaxValue(fourthValue);
        
                                  m_graph.endAxisChanges();
                                }
        
                                // A manual increment is written only when the field parses. A null
                                // value keeps the stored tick step.
                                if (!m_incrementBox.isSelected())
                                {
                                    Double fifthValue = m_incrementField.getNumber();
                                    if (fifthValue != null) m_graph.getUIX1Axis().setMajorTickStep(fifthValue);
                                }
        
                                if (m_bScaleLogarithmicChanged) m_graph.getUIX1Axis().setScaledLogarithmic(m_logarithmicBox.isSelected());
        
                                // Each tick label font property is written only when its flag is
                                // set, taking the current value from the format dialog.
                                if (m_bLabelFontNameChanged) m_graph.getUIDataX1TickLabel().getUIGraphFont().setGraphFontTypeface(m_formatDialog.getComponentFont().getName());
                                if (m_bLabelFontSizeChanged) m_graph.getUIDataX1TickLabel().getUIGraphFont().setGraphFontSize(m_formatDialog.getComponentFont().getSize());
                                if (m_bLabelFontBoldChanged) m_graph.getUIDataX1TickLabel().getUIGraphFont().setFontBold(m_formatDialog.getComponentFont().isBold());
                                if (m_bLabelFontItalicChanged) m_graph.getUIDataX1TickLabel().getUIGraphFont().setFontItalic(m_formatDialog.getComponentFont().isItalic());
                                if (m_bLabelFontUnderlineChanged) m_graph.getUIDataX1TickLabel().getUIGraphFont().setUnderline(m_formatDialog.isUnderlineStyle());
                                if (m_bLabelFontColorChanged) m_graph.getUIDataX1TickLabel().getUIGraphFont().setGraphFontColor(m_formatDialog.getComponentForeground());
                                if (m_bLabelRotationChanged) m_graph.getUIDataX1TickLabel().setTextRotation(convertFromFontButtonConstants(m_formatDialog.getTextRotation()));
        
                                // The base in m_currentLogBase is the exact stored base or the
                                // base of the chosen combo entry, written only after the user
                                // changed it.
                                if (m_bLogarithmicBaseChanged) m_graph.getUIX1Axis().setLogarithmicBase(m_currentLogBase);
        
                                break;
                        }
                case Graph.Y1AXIS:
                        {
                                // Same title, line and label writes as the X axis, but for Y1
                                // nothing is skipped for polar graphs.
                                if (m_bTitleTextChanged) m_graph.getUIY1Title().setText(m_token.getKeyString(m_axisTitle.getText()));
                                if (m_bTitleVisibleChanged) m_graph.getUIY1Title().setVisible(m_showAxis.isSelected());
        
                                if (m_bTitleFontNameChanged) m_graph.getUIY1Title().getUIGraphFont().setGraphFontTypeface(m_fontButton.getComponentFont().getName());
                                if (m_bTitleFontSizeChanged) m_graph.getUIY1Title().getUIGraphFont().setGraphFontSize(m_fontButton.getComponentFont().getSize());
                                if (m_bTitleFontBoldChanged) m_graph.getUIY1Title().getUIGraphFont().setFontBold(m_fontButton.getComponentFont().isBold());
                                if (m_bTitleFontItalicChanged) m_graph.getUIY1Title().getUIGraphFont().setFontItalic(m_fontButton.getComponentFont().isItalic());
                                if (m_bTitleFontUnderlineChanged) m_graph.getUIY1Title().getUIGraphFont().setUnderline(m_fontButton.isUnderlineStyle());
                                if (m_bTitleAlignmentChanged) m_graph.getUIY1Title().setHorizontalAlignment(m_fontButton.getPaneHorizontalAlignment());
                                if (m_bTitleFontColorChanged) m_graph.getUIY1Title().getUIGraphFont().setGraphFontColor(m_fontButton.getComponentForeground());
                                if (m_bTitleRotationChanged) {
                                        int value = convertFromFontButtonConstants(m_fontButton.getTextRotation());
                                        if (value != -1) m_graph.getUIY1Title().setTextRotation(value);
                                }
                                if (m_bLineWidthChanged) m_graph.getUIY1Axis().setLineWidth(m_lineWidth.getLineWidth());
                                if (m_bLineColorChanged) m_graph.getUIY1Axis().setLineColor(m_colorButton.getSelectedColor());
        
                                if (m_bLabelFontNameChanged) m_graph.getUIDataY1TickLabel().getUIGraphFont().setGraphFontTypeface(m_formatDialog.getComponentFont().getName());
                                if (m_bLabelFontSizeChanged) m_graph.getUIDataY1TickLabel().getUIGraphFont().setGraphFontSize(m_formatDialog.getComponentFont().getSize());
                                if (m_bLabelFontBoldChanged) m_graph.getUIDataY1TickLabel().getUIGraphFont().setFontBold(m_formatDialog.getComponentFont().isBold());
                                if (m_bLabelFontItalicChanged) m_graph.getUIDataY1TickLabel().getUIGraphFont().setFontItalic(m_formatDialog.getComponentFont().isItalic());
                                if (m_bLabelFontUnderlineChanged) m_graph.getUIDataY1TickLabel().getUIGraphFont().setUnderline(m_formatDialog.isUnderlineStyle());
                                if (m_bLabelFontColorChanged) m_graph.getUIDataY1TickLabel().getUIGraphFont().setGraphFontColor(m_formatDialog.getComponentForeground());
                                if (m_bLabelRotationChanged) m_graph.getUIDataY1TickLabel().setTextRotation(convertFromFontButtonConstants(m_formatDialog.getTextRotation()));
        
                                // For percent graphs the scale rows are hidden, so the method
                                // returns true here without writing the tick step, range, baseline
                                // or log settings.
                                if (isPercentGraph()) return true;
        
                                m_graph.getUIY1Axis().setMajorTickStepAutomatic(m_incrementBox.isSelected());
        
                                 int doUpdateMaxMin = 0;
                                int whichSet = 0;
        
                                if (m_graph.getUIY1Axis().isAxisMaxAutoScaled() != m_maximumBox.isSelected())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000001;
                                }
        
                                if (m_graph.getUIY1Axis().isAxisMinAutoScaled() != m_minimumBox.isSelected())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000002;
                                }
        
                                Double thirdValue = m_minimumField.getNumber();
                                if (!m_minimumBox.isSelected() && thirdValue != null)
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000004;
                                }
        
                                Double fourthValue = m_maximumField.getNumber();
                                if (!m_maximumBox.isSelected() && fourthValue != null && m_graph.getUIY1Axis().getAxisMaxValue() != fourthValue.doubleValue())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000008;
                                }
        
        
                                if (doUpdateMaxMin != 0)
                                {
                                  m_graph.beginAxisChanges();
        
                                  if ((whichSet & 0x00000001) != 0) m_graph.getUIY1Axis().setAxisMaxAutoScaled(m_maximumBox.isSelected());
                                  if ((whichSet & 0x00000002) != 0) m_graph.getUIY1Axis().setAxisMinAutoScaled(m_minimumBox.isSelected());
                                  if ((whichSet & 0x00000004) != 0) m_graph.getUIY1Axis().setAxisMinValue(thirdValue);
                                  if ((whichSet & 0x00000008) != 0) m_graph.getUIY1Axis().setAxisMaxValue(fourthValue);
        
                                  m_graph.endAxisChanges();
                                }
        
        
        
                                if (!m_incrementBox.isSelected())
                                {
                                        Double fifthValue = m_incrementField.getNumber();
                                        if (fifthValue != null) m_graph.getUIY1Axis().setMajorTickStep(fifthValue);
                                }
        
                                // The baseline is written only for types that draw one and only
                                // when the field parses.
                                Double sixthValue = m_baselineField.getNumber();
                                if (sixthValue != null && isBaselineGraph())
                                    m_graph.getUIY1Baseline().setValue(sixthValue);
        
                                if (m_bScaleLogarithmicChanged) m_graph.getUIY1Axis().setScaledLogarithmic(m_logarithmicBox.isSelected());
                                if (m_bLogarithmicBaseChanged) m_graph.getUIY1Axis().setLogarithmicBase(m_currentLogBase);
        
        
                                break;
                        }


                // For Y2 the increment and baseline are written before the PARETO check, so PARETO
                // graphs still receive them. The range and log writes after that check are skipped
                // for PARETO.
                case Graph.Y2AXIS:
                        {
                                if (m_bTitleTextChanged) m_graph.getUIY2Title().setText(m_token.getKeyString(m_axisTitle.getText()));
                                if (m_bTitleVisibleChanged) m_graph.getUIY2Title().setVisible(m_showAxis.isSelected());
                
                                if (m_bTitleFontNameChanged) m_graph.getUIY2Title().getUIGraphFont().setGraphFontTypeface(m_fontButton.getComponentFont().getName());
                                if (m_bTitleFontSizeChanged) m_graph.getUIY2Title().getUIGraphFont().setGraphFontSize(m_fontButton.getComponentFont().getSize());
                                if (m_bTitleFontBoldChanged) m_graph.getUIY2Title().getUIGraphFont().setFontBold(m_fontButton.getComponentFont().isBold());
                                if (m_bTitleFontItalicChanged) m_graph.getUIY2Title().getUIGraphFont().setFontItalic(m_fontButton.getComponentFont().isItalic());
                                if (m_bTitleFontUnderlineChanged) m_graph.getUIY2Title().getUIGraphFont().setUnderline(m_fontButton.isUnderlineStyle());
                                if (m_bTitleAlignmentChanged) m_graph.getUIY2Title().setHorizontalAlignment(m_fontButton.getPaneHorizontalAlignment());
                                if (m_bTitleFontColorChanged) m_graph.getUIY2Title().getUIGraphFont().setGraphFontColor(m_fontButton.getComponentForeground());
                                if (m_bTitleRotationChanged) {
                                        int value = convertFromFontButtonConstants(m_fontButton.getTextRotation());
                                        if (value != -1) m_graph.getUIY2Title().setTextRotation(value);
                                }
                                if (m_bLineWidthChanged) m_graph.getUIY2Axis().setLineWidth(m_lineWidth.getLineWidth());
                                if (m_bLineColorChanged) m_graph.getUIY2Axis().setLineColor(m_colorButton.getSelectedColor());
                
                                if (m_bLabelFontNameChanged) m_graph.getUIDataY2TickLabel().getUIGraphFont().setGraphFontTypeface(m_formatDialog.getComponentFont().getName());
                                if (m_bLabelFontSizeChanged) m_graph.getUIDataY2TickLabel().getUIGraphFont().setGraphFontSize(m_formatDialog.getComponentFont().getSize());
                                if (m_bLabelFontBoldChanged) m_graph.getUIDataY2TickLabel().getUIGraphFont().setFontBold(m_formatDialog.getComponentFont().isBold());
                                if (m_bLabelFontItalicChanged) m_graph.getUIDataY2TickLabel().getUIGraphFont().setFontItalic(m_formatDialog.getComponentFont().isItalic());
                                if (m_bLabelFontUnderlineChanged) m_graph.getUIDataY2TickLabel().getUIGraphFont().setUnderline(m_formatDialog.isUnderlineStyle());
                                if (m_bLabelFontColorChanged) m_graph.getUIDataY2TickLabel().getUIGraphFont().setGraphFontColor(m_formatDialog.getComponentForeground());
                                if (m_bLabelRotationChanged) m_graph.getUIDataY2TickLabel().setTextRotation(convertFromFontButtonConstants(m_formatDialog.getTextRotation()));
                
                                m_graph.getUIY2Axis().setMajorTickStepAutomatic(m_incrementBox.isSelected());
                
                                if (!m_incrementBox.isSelected())
                                {
                                    Double fifthValue = m_incrementField.getNumber();
                                    if (fifthValue != null) m_graph.getUIY2Axis().setMajorTickStep(fifthValue);
                                }
                                Double sixthValue = m_baselineField.getNumber();
                                if (sixthValue != null && isBaselineGraph())
                                    m_graph.getUIY2Baseline().setValue(sixthValue);

                                if(m_graph.getGraphType() == Graph.PARETO)
                                   return true;

                                 int doUpdateMaxMin = 0;
                                int whichSet = 0;

                                if (m_graph.getUIY2Axis().isAxisMaxAutoScaled() != m_maximumBox.isSelected())
                               {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000001;
                               }

                                if (m_graph.getUIY2Axis().isAxisMinAutoScaled() != m_minimumBox.isSelected())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000002;
                                }

                                Double thirdValue = m_minimumField.getNumber();
                                if (!m_minimumBox.isSelected() && thirdValue != null)
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000004;
                                }

                                Double fourthValue = m_maximumField.getNumber();
                                if (!m_maximumBox.isSelected() && fourthValue != null && m_graph.getUIY2Axis().getAxisMaxValue() != fourthValue.doubleValue())
                                {
                                  doUpdateMaxMin = 1;
                                  whichSet |= 0x00000008;
                                }


                                if (doUpdateMaxMin != 0)
                                {
                                  m_graph.beginAxisChanges();

                                  if ((whichSet & 0x00000001) != 0) m_graph.getUIY2Axis().setAxisMaxAutoScaled(m_maximumBox.isSelected());
                                  if ((whichSet & 0x00000002) != 0) m_graph.getUIY2Axis().setAxisMinAutoScaled(m_minimumBox.isSelected());
                                  if ((whichSet & 0x00000004) != 0) m_graph.getUIY2Axis().setAxisMinValue(thirdValue);
                                  if ((whichSet & 0x00000008) != 0) m_graph.getUIY2Axis().setAxisMaxValue(fourthValue);

                                  m_graph.endAxisChanges();
                                }
                
                                if (m_bLogarithmicBaseChanged) m_graph.getUIY2Axis().setLogarithmicBase(m_currentLogBase);
                
                                if (m_bScaleLogarithmicChanged) m_graph.getUIY2Axis().setScaledLogarithmic(m_logarithmicBox.isSelected());
                
                                break;
                        }
                }

                // Applies the view format from the label dialog after the axis-specific writes.
                m_formatDialog.applyViewFormat();

                return true;
        }

    /**
     * Runs on every caret move in any listened field, after the base class handles its own fields.
     * A property change is fired only when the text parses as a Double. Since
     * PropertyChangeSupport ignores equal old and new values, moving the caret without changing
     * the number sends nothing.
     */
    public void caretUpdate(CaretEvent caretevent) {
        super.caretUpdate(caretevent);

        if (caretevent.getSource() == m_minimumField) {
            m_minimumField.setToolTipText(null);
            Double temp;
            try {
                // The text is parsed with Double's own syntax, not the field's locale format. Text
                // it cannot parse, such as an empty field or a lone minus sign, throws, and
                // nothing is fired.
                temp = new Double(m_minimumField.getText());
            }
            catch (NumberFormatException ne) {
                temp = null;
            }
            if (temp != null) {
                double value = temp.doubleValue();
                firePropertyChange(PROPERTY_AXIS_MIN_VALUE, m_oldMinimum, value);
                // Storing the new value makes the next event carry it as the old value. For
                // example, typing 1 then 0 fires 0→1 and then 1→10.
                m_oldMinimum = value;
            }
        }
        else if (caretevent.getSource() == m_maximumField) {
            m_maximumField.setToolTipText(null);
            Double temp;
            try {
                temp = new Double(m_maximumField.getText());
            }
            catch (NumberFormatException ne) {
                temp = null;
            }
            if (temp != null) {
                double value = temp.doubleValue();
                firePropertyChange(PROPERTY_AXIS_MAX_VALUE, m_oldMaximum, value);
                m_oldMaximum = value;
            }
        }
        else if (caretevent.getSource() == m_incrementField) {
            m_incrementField.setToolTipText(null);
            Double temp;
            try {
                temp = new Double(m_incrementField.getText());
            }
            catch (NumberFormatException ne) {
                temp = null;
            }
            if (temp != null) {
                double value = temp.doubleValue();
                firePropertyChange(PROPERTY_AXIS_MAJOR_TICK_STEP, m_oldIncrement, value);
                m_oldIncrement = value;
            }
        }
    }

    /**
     * Lets the base class handle its own boxes first. Only SELECTED and DESELECTED events from
     * this panel's boxes and combo are then handled. The DESELECTED event the combo fires for the
     * entry it leaves matches no branch.
     */
    public void itemStateChanged(ItemEvent itemevent) {
    super.itemStateChanged(itemevent);

        if (itemevent.getStateChange() == ItemEvent.SELECTED) {
            double value;
            if (itemevent.getSource() == m_minimumBox) {
                // Checking Automatic locks the field, gives it the panel background, and fills it
                // with the value the graph computed for that side, so the user sees the auto value
                // that will apply.
                m_minimumField.setEnabled(false);
                m_minimumField.setEditable(false);
                m_minimumField.setBackground(getBackground());
                switch (m_componentID) {
                    case Graph.X1AXIS:
                        value = m_graph.getUIX1Axis().getAxisMinAutoValue();
                        m_minimumField.setNumber(new Double(value));
                        break;
                    case Graph.Y1AXIS:
                        value = m_graph.getUIY1Axis().getAxisMinAutoValue();
                        m_minimumField.setNumber(new Double(value));
                        break;

                    case Graph.Y2AXIS:
                        value = m_graph.getUIY2Axis().getAxisMinAutoValue();
                        m_minimumField.setNumber(new Double(value));
                        break;
                }
                // The auto-min, auto-max and auto-tick events always report false→true here and
                // true→false on deselect, whatever the earlier state was.
                firePropertyChange(PROPERTY_AXIS_AUTO_MIN, false, true);
            }
            else if (itemevent.getSource() == m_maximumBox) {
                m_maximumField.setEnabled(false);
                m_maximumField.setEditable(false);
                m_maximumField.setBackground(getBackground());
                switch (m_componentID) {
                    case Graph.X1AXIS:
                        value = m_graph.getUIX1Axis().getAxisMaxAutoValue();
                        m_maximumField.setNumber(new Double(value));
                        break;
                    case Graph.Y1AXIS:
                        value = m_graph.getUIY1Axis().getAxisMaxAutoValue();
                        m_maximumField.setNumber(new Double(value));
                        break;

                    case Graph.Y2AXIS:
                        value = m_graph.getUIY2Axis().getAxisMaxAutoValue();
                        m_maximumField.setNumber(new Double(value));
                        break;
                }
                firePropertyChange(PROPERTY_AXIS_AUTO_MAX, false, true);
            }
            else if (itemevent.getSource() == m_incrementBox) {
                m_incrementField.setEnabled(false);
                m_incrementField.setEditable(false);
                m_incrementField.setBackground(getBackground());
                switch (m_componentID) {
                    case Graph.X1AXIS:
                        value = m_graph.getUIX1Axis().getAutoMajorTickStep();
                        m_incrementField.setNumber(new Double(value));
                        break;
                    case Graph.Y1AXIS:
                        value = m_graph.getUIY1Axis().getAutoMajorTickStep();
                        m_incrementField.setNumber(new Double(value));
                        break;

                    case Graph.Y2AXIS:
                        value = m_graph.getUIY2Axis().getAutoMajorTickStep();
                        m_incrementField.setNumber(new Double(value));
                        break;
                }
                firePropertyChange(PROPERTY_AXIS_AUTO_TICK_STEP, false, true);
            }
            else if (itemevent.getSource() == m_logarithmicBox) {

                 // Saves the increment box state before forcing it, so unchecking log scale can
                 // restore it. Forcing increment to automatic runs the increment branch too, which
                 // locks and fills its field.
                 m_incrChecked = m_incrementBox.isSelected();

                m_incrementBox.setSelected(true);
                m_incrementBox.setEnabled(false);
                firePropertyChange(PROPERTY_AXIS_LOG_SCALE, false, true);
                m_logChoice.setEnabled(true);
                m_base.setEnabled(true);
                m_bScaleLogarithmicChanged = true;
            }
            else if (itemevent.getSource() == m_logChoice) {
                // Turns the combo index into a base: 0 gives 2.0, 1 gives Math.E, 2 gives 10.0. An
                // index with no case, such as -1, keeps the 10.0 default. The old base is passed
                // as the event's old value and then replaced.
                int index = m_logChoice.getSelectedIndex();
                double logBase = 10.0;

                switch (index) {
                case 0:   // log2
                    logBase = 2.0;
                    break;
                case 1:   // naturallog
                    logBase = Math.E;
                    break;
                case 2:   // log10
                    logBase = 10.0;
                    break;
                }
                m_currentLogBase = logBase;
                firePropertyChange(PROPERTY_AXIS_LOG_BASE, m_oldLogBase, m_currentLogBase);
                m_oldLogBase = m_currentLogBase;
                m_bLogarithmicBaseChanged = true;
            }
        }
        else if (itemevent.getStateChange() == ItemEvent.DESELECTED) {
            // Unchecking Automatic makes the field editable with a white background and refills it
            // from the current axis. The user starts editing from a value the graph already holds.
            if (itemevent.getSource() == m_minimumBox) {
                m_minimumField.setEnabled(true);
                m_minimumField.setEditable(true);
                m_minimumField.setBackground(Color.white);

                switch (m_componentID) {
                    case Graph.X1AXIS:
                        m_minimumField.setNumber(new Double(m_graph.getUIX1Axis().getAxisMinValue()));
                        break;
                    case Graph.Y1AXIS:
                        m_minimumField.setNumber(new Double(m_graph.getUIY1Axis().getAxisMinAutoValue()));
                        break;
                    case Graph.Y2AXIS:
                        m_minimumField.setNumber(new Double(m_graph.getUIY2Axis().getAxisMinValue()));
                        break;
                }

                firePropertyChange(PROPERTY_AXIS_AUTO_MIN, true, false);
            }
            else if (itemevent.getSource() == m_maximumBox) {
                m_maximumField.setEnabled(true);
                m_maximumField.setEditable(true);
                m_maximumField.setBackground(Color.white);

                switch (m_componentID) {
                    case Graph.X1AXIS:
                        m_maximumField.setNumber(new Double(m_graph.getUIX1Axis().getAxisMaxValue()));
                        break;
                    case Graph.Y1AXIS:
                        m_maximumField.setNumber(new Double(m_graph.getUIY1Axis().getAxisMaxAutoValue()));
                        break;
                    case Graph.Y2AXIS:
                        m_maximumField.setNumber(new Double(m_graph.getUIY2Axis().getAxisMaxValue()));
                        break;
                }

                firePropertyChange(PROPERTY_AXIS_AUTO_MAX, true, false);
            }
            else if (itemevent.getSource() == m_incrementBox) {
                m_incrementField.setEnabled(true);
                m_incrementField.setEditable(true);
                m_incrementField.setBackground(Color.white);

                firePropertyChange(PROPERTY_AXIS_AUTO_TICK_STEP, true, false);
            }
            else if (itemevent.getSource() == m_logarithmicBox) {
                m_incrementBox.setSelected(m_incrChecked);
                m_incrementBox.setEnabled(true);
                firePropertyChange(PROPERTY_AXIS_LOG_SCALE, true, false);
                m_logChoice.setEnabled(false);
                m_base.setEnabled(false);
                m_bScaleLogarithmicChanged = true;
            }
        }
    }

    /**
     * Returns the runtime class name, so a subclass gets its own help context ID.
     */
    public String getHelpContextID() {
        return getClass().getName();
    }

    public void setHelpContextID(String strHelpContextID) {
        m_strHelpContextID = strHelpContextID;
    }

    /**
     * The help provider is also passed to the label format dialog and the title font button, so
     * their help requests use the same provider.
     */
    public void setHelpProvider(HelpProvider helpProvider)
    {
        m_helpProvider = helpProvider;
        m_formatDialog.setHelpProvider(helpProvider);
        m_fontButton.setHelpProvider(helpProvider);
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpEnabled(boolean bHelpEnabled) {
        m_bHelpEnabled = bHelpEnabled;
    }

    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }

    /**
     * Sets the factor used in the checks for a minimum much smaller or a maximum much larger than
     * the data. With the default 10 and data from 0 to 100, a minimum below -1000 or a maximum
     * above 1100 warns.
     */
    public void setMaxMultiplier(int multiplier) {
        m_multiplier = multiplier;
    }
    public int getMaxMultiplier() {
        return m_multiplier;
    }

    /**
     * Removes this panel's listeners and releases the number fields, then lets the base class
     * clean up. After this the field references are null, so apply, _init or setGraph must not be
     * called again.
     */
    public void cleanUp() {
        m_minimumBox.removeItemListener(this);
        m_maximumBox.removeItemListener(this);
        m_incrementBox.removeItemListener(this);
        m_logarithmicBox.removeItemListener(this);
        m_logChoice.removeItemListener(this);

        m_formatDialog.removePropertyChangeListener(this);
        m_minimumField.removeCaretListener(this);
        m_maximumField.removeCaretListener(this);
        m_incrementField.removeCaretListener(this);
        m_baselineField.removeCaretListener(this);

        minimum.remove(m_minimumField);
        minimumLabel.setLabelFor(null);
        m_minimumField.cleanUp();
        m_minimumField = null;

        maximum.remove(m_maximumField);
        maximumLabel.setLabelFor(null);
        m_maximumField.cleanUp();
        m_maximumField = null;

        increment.remove(m_incrementField);
        incrementLabel.setLabelFor(null);
        m_incrementField.cleanUp();
        m_incrementField = null;

        baseline.remove(m_baselineField);
        baselineLabel.setLabelFor(null);
        m_baselineField.cleanUp();
        m_baselineField = null;

        super.cleanUp();
    }

    protected boolean checkForBadInput() {
        // This function checks to see if there are any problems with what the user
        // has input.  Possible errors are:
        // 1) Max is less than min
        // 2) Min is equal to max
        // 3) Minimum is greater than the smallest data value
        // 4) Maximum is less that the greatest data value
        // 5) Increment must be greater than zero if applicable
        // 6) Increment must not be greater than max - min - must not overflow the data
        // 7) If logarithmic scale is being used, min must be greater than zero

        _initializeCurrentValues();

        // The current graph values are read first, so an automatic side is checked using the value
        // stored in the axis, and the repeat-warning tests can compare against it.
        boolean logarithmicScale = (m_logarithmicBox.isSelected());
        boolean minAutoScaled = (m_minimumBox.isSelected());
        boolean maxAutoScaled = (m_maximumBox.isSelected());
        boolean incrAutoScaled = (m_incrementBox.isSelected());
        boolean autoScaledOn = false;
        boolean errorsOn = false;
        boolean warningsOn = false;
        boolean noticesOn = false;
        // Maps m_errorTypes to message modes. 65535 turns on errors and warnings, 1 errors only, 2
        // warnings only, 4 notices only. Any other value turns everything off, so only the m_eh
        // logging paths remain.
        if (m_errorTypes == 65535)
        {
            errorsOn = true;
            warningsOn = true;
        }
        else if (m_errorTypes == 1)
        {
            errorsOn = true;
        }
        else if (m_errorTypes == 2)
        {
            warningsOn = true;
        }
        else if (m_errorTypes == 4)
        {
            noticesOn = true;
        }
        // An empty baseline always fails validation for baseline types. With errors on it shows a
        // dialog; otherwise it logs through m_eh when one is set.
        if (m_baselineField.getNumber() == null && isBaselineGraph())
        {
            if (errorsOn)
            {
                ImageIcon icon = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
                String s = rBundle.getString("Baseline value can't be empty");
                JOptionPane errorPane =
                    new JOptionPane(s, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, icon);
                errorPane.getAccessibleContext().setAccessibleName(s);
                JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                errorDialog.setVisible(true);
            }
            else if (m_eh != null)
            {
                String s = rBundle.getString("Baseline value can't be empty");
                m_eh.log(s, getClass().getName(), "checkForBadInput");
            }
            return false;
        }
        // An empty manual field fails the same way. An empty field whose box is Automatic is
        // allowed, because its value is taken from the graph below.
        if (m_minimumField.getNumber() == null && !minAutoScaled)
        {
            // This is an error
            if (errorsOn)
            {
                ImageIcon errorIcon = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
                String errorMessage = rBundle.getString("Min value can't be empty");
                JOptionPane errorPane =
                    new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, errorIcon);
                errorPane.getAccessibleContext().setAccessibleName(errorMessage);
                JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                errorDialog.setVisible(true);
            }
            else if (m_eh != null)
            {
                String s = rBundle.getString("min value can't be empty");
                m_eh.log(s, getClass().getName(), "checkForBadInput");
            }
            return false;
        }
        if (m_maximumField.getNumber() == null && !maxAutoScaled)
        {
            // This is an error
            if (errorsOn)
            {
                ImageIcon errorIcon = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
                String errorMessage = rBundle.getString("Max value can't be empty");
                JOptionPane errorPane =
                    new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, errorIcon);
                errorPane.getAccessibleContext().setAccessibleName(errorMessage);
                JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                errorDialog.setVisible(true);
            }
            else if (m_eh != null)
            {
                String s = rBundle.getString("Max value can't be empty");
                m_eh.log(s, getClass().getName(), "checkForBadInput");
            }
            return false;
        }
        if (m_incrementField.getNumber() == null && !incrAutoScaled)
        {
            // This is an error
            if (errorsOn)
            {
                ImageIcon errorIcon = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
                String errorMessage = rBundle.getString("Increment value can't be empty");
                JOptionPane errorPane =
                    new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, errorIcon);
                errorPane.getAccessibleContext().setAccessibleName(errorMessage);
                JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                errorDialog.setVisible(true);
            }
            else if (m_eh != null)
            {
                String s = rBundle.getString("Increment value can't be empty");
                m_eh.log(s, getClass().getName(), "checkForBadInput");
            }
            return false;
        }

        // Check minimum and maximum:
        double minValue = 0.0d;
        // Builds the effective range. A manual side uses the parsed field, and an automatic side
        // uses the value snapshot from the graph.
        if (minAutoScaled == false)
        {
            minValue = m_minimumField.getNumber().doubleValue();
        }
        else
        {
            // Note: if it's autoscaled, then it should be valid, since
            // there was a previously set value.
            minValue = m_currentMinValue;
        }
        double maxValue = 0.0d;
        if (maxAutoScaled == false)
        {
            maxValue = m_maximumField.getNumber().doubleValue();
        }
        else
        {
            maxValue = m_currentMaxValue;
        }
        double incValue = 0.0d;
        if (incrAutoScaled == false)
        {
            incValue = m_incrementField.getNumber().doubleValue();
        }
        else
        {
            incValue = m_currentIncrValue;
        }

        // If both min and max are automatic, an inverted range is accepted as is.
            if (maxValue <= minValue)
            {
                // When both sides are automatic an inverted or equal range passes, and
                // autoScaledOn then ends validation with success right after this block.
                autoScaledOn = (minAutoScaled == true) && (maxAutoScaled == true);
                if (!autoScaledOn)
                {
                    // This is an error.
                    ImageIcon errorIcon = new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif"));
                    // The message names the field the user typed into. Manual maximum gets
                    // priority, and when both are manual both fields are selected and the minimum
                    // ends up with focus, since its request is queued last.
                    if (maxAutoScaled == false)
                    {
                        if (errorsOn || noticesOn)
                        {
                            String errorMessage = rBundle.getString("Max must be greater than min");
                            JOptionPane errorPane =
                                new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, errorIcon);
                            errorPane.getAccessibleContext().setAccessibleName(errorMessage);
                            JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                            errorDialog.setVisible(true);
                            m_maximumField.selectAll();
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    m_maximumField.requestFocus();
                                }
                            });
                            if (minAutoScaled == false)
                            {
                                m_minimumField.selectAll();
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        m_minimumField.requestFocus();
                                    }
                                });
                            }
                            return false;
                        }
                        else if (m_eh != null)
                        {
                            m_eh.log("Maximum value must be greater than minimum value.", getClass().getName(), "checkForBadInput");
                        }
                    }
                    else if (minAutoScaled == false)
                    {
                        if (errorsOn || noticesOn)
                        {
                            String errorMessage = rBundle.getString("Min must be less than max");
                            JOptionPane errorPane =
                                new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, errorIcon);
                            errorPane.getAccessibleContext().setAccessibleName(errorMessage);
                            JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                            errorDialog.setVisible(true);
                            m_minimumField.selectAll();
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    m_minimumField.requestFocus();
                                }
                            });
                            return false;
                        }
                        else if (m_eh != null)
                        {
                            m_eh.log("Minimum value must be less than maximum value.", getClass().getName(), "checkForBadInput");
                        }
                    }
                } 
            }

        // Now check the increment value.
        // NOTE: if min and max were autoscaled, these checks are irrelevant.
        if (autoScaledOn) return true;

        // Get the smallest and largest actual values being graphed.
    // These are used for the range of data checks.
    double minDataValue = 0.0d;
    double maxDataValue = 0.0d;
    // de stays null unless errors or warnings are on. A null de turns off every check below that
    // compares with the data's range.
    DataEndPoints de = null;
    if (errorsOn || warningsOn)
    {
        switch (m_componentID) {
          case Graph.X1AXIS:
            de = m_graph.getUIX1Axis().getDataEndPoints();
            break;
          case Graph.Y1AXIS:
            de = m_graph.getUIY1Axis().getDataEndPoints();
            break;
          case Graph.Y2AXIS:
            de = m_graph.getUIY2Axis().getDataEndPoints();
            break;
        }

                if (de != null) {
          minDataValue = de.minimum;
          maxDataValue = de.maximum;
        }
    }

    if (minAutoScaled == false)
    {
            // A manual minimum at or above the largest data value is an error. For example, data
            // from 0 to 100 with minimum 100 fails.
            if (errorsOn && de != null && minValue >= maxDataValue)
            {
            String errorMessage;
            String params[] = new String[2];
            // Values in the message are cut to whole numbers by the long cast, so a minimum of 2.7
            // is shown as 2.
            params[0] = String.valueOf((long)minValue);
            params[1] = String.valueOf((long)maxDataValue);
                errorMessage = MessageFormat.format(rBundle.getString("Min greater than maxDataValue"), params);
            JOptionPane errorPane =
                new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")));
                errorPane.getAccessibleContext().setAccessibleName(errorMessage);
                JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                errorDialog.setVisible(true);
                m_minimumField.selectAll();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        m_minimumField.requestFocus();
                    }
                });
                return false;
            }

            // Warns when a manual minimum would cut off data below it. For example, data starting
            // at 10 with minimum 20 warns. When repeats are off, the warning is skipped if the
            // field still equals the stored minimum.
            if (warningsOn && de != null && minValue > minDataValue &&
                (m_repeatWarnings == true || (m_repeatWarnings == false &&
                     m_currentMinValue != (m_minimumField.getNumber()).doubleValue())))
            {
            String warningMessage;
            String params[] = new String[2];
            params[0] = String.valueOf((long)minValue);
            params[1] = String.valueOf((long)minDataValue);
                warningMessage = MessageFormat.format(rBundle.getString("Min greater than minDataValue"), params);

            JOptionPane warningPane =
                new JOptionPane(warningMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION,
                new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")));
                warningPane.getAccessibleContext().setAccessibleName(warningMessage);
                JDialog warningDialog = warningPane.createDialog(ValueAxis.this, m_applicationName);
                warningDialog.setVisible(true);
                // The yes/no dialog returns null when closed without a choice and 1 for No. Both
                // refocus the minimum and fail. Yes (0) accepts the value and validation
                // continues.
                Object option = warningPane.getValue();
                if (option == null)
                {
                    m_minimumField.selectAll();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_minimumField.requestFocus();
                        }
                    });
                    return false;
                }
                else if (((Integer)option).intValue() == 1) // no..whoops.
                {
                    m_minimumField.selectAll();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_minimumField.requestFocus();
                        }
                    });
                    return false;
                }
    	    }

            // Warns when a non-zero baseline lies below the manual minimum. A baseline of exactly
            // 0 never triggers this warning.
            if (warningsOn && de != null && isBaselineGraph() && m_baselineField.getNumber().doubleValue() != 0 &&
        m_baselineField.getNumber().doubleValue() < minValue)
            {
            String warningMessage;
            String params[] = new String[2];
            params[0] = String.valueOf((long)minValue);
            params[1] = String.valueOf((long)minDataValue);
                warningMessage = MessageFormat.format(rBundle.getString("Base line less than min"), params);

            JOptionPane warningPane =
                new JOptionPane(warningMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION,
                new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")));
                warningPane.getAccessibleContext().setAccessibleName(warningMessage);
                JDialog warningDialog = warningPane.createDialog(ValueAxis.this, m_applicationName);
                warningDialog.setVisible(true);
                Object option = warningPane.getValue();
                if (option == null)
                {
                    m_baselineField.selectAll();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_baselineField.requestFocus();
                        }
                    });
                    return false;
                }
                else if (((Integer)option).intValue() == 1) // no..whoops.
                {
                    m_baselineField.selectAll();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_baselineField.requestFocus();
                        }
                    });
                    return false;
                }
    	    }

            // Check if the min value is much smaller than min data value.
            if ((!logarithmicScale) && warningsOn && de != null && (minValue-minDataValue) < m_multiplier*(minDataValue-maxDataValue) &&
                (minDataValue != maxDataValue) &&
                (m_repeatWarnings == true || (m_repeatWarnings == false &&
                     m_currentMinValue != (m_minimumField.getNumber()).doubleValue())))
                {
            // Reached when the gap below the data exceeds m_multiplier times the data span, only
            // for linear scales with a non-zero span. For example, with data from 0 to 100 and
            // multiplier 10, a minimum of -1500 gives -1500 < -1000 and warns.
            String warningMessage;
            String params[] = new String[2];
            params[0] = String.valueOf((long)minValue);
            params[1] = String.valueOf((long)minDataValue);

                warningMessage = MessageFormat.format(rBundle.getString("Min is much smaller than minDataValue"), params);

            JOptionPane warningPane =
                new JOptionPane(warningMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION,
                new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")));
                warningPane.getAccessibleContext().setAccessibleName(warningMessage);
                JDialog warningDialog = warningPane.createDialog(ValueAxis.this, m_applicationName);
                warningDialog.setVisible(true);
                Object option = warningPane.getValue();
                if (option == null)
                {
                m_minimumField.selectAll();
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        m_minimumField.requestFocus();
                    }
                });                return false;
                }
                else if (((Integer)option).intValue() == 1) // no..whoops.
                {
                    m_minimumField.selectAll();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_minimumField.requestFocus();
                        }
                    });                return false;
                }
                }
    }

        // A logarithmic scale needs a positive manual minimum. With errors and notices off, a
        // minimum of 0 or less is only logged.
        if (logarithmicScale)
    {
          if (minAutoScaled == false && minValue <= 0.0)
      {
                if (errorsOn || noticesOn)
                {
                  String errorMessage = rBundle.getString("Min must be greater than zero for log");
                  JOptionPane errorPane =
                   new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                   new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")));
                  errorPane.getAccessibleContext().setAccessibleName(errorMessage);
                  JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                  errorDialog.setVisible(true);
          m_minimumField.selectAll();
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              m_minimumField.requestFocus();
            }
          });
          return false;
                }
                else if (m_eh != null)
              {
                m_eh.log("Minimum value must be greater than zero for logarithmic scale.", getClass().getName(), "checkForBadInput");
              }
      } // end if

            // With log scale on, a negative baseline on a baseline type raises a yes/no warning
            // handled the same way as the minimum warnings.
            if (warningsOn && de != null && isBaselineGraph() && m_baselineField.getNumber().doubleValue() < 0)
            {
        String warningMessage = rBundle.getString("Base line log warning");
            JOptionPane warningPane =
                new JOptionPane(warningMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION,
                new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")));
            warningPane.getAccessibleContext().setAccessibleName(warningMessage);
            JDialog warningDialog = warningPane.createDialog(ValueAxis.this, m_applicationName);
                warningDialog.setVisible(true);
            Object option = warningPane.getValue();
                if (option == null)
                {
                    m_baselineField.selectAll();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_baselineField.requestFocus();
                        }
                    });

                    return false;
                }
                else if (((Integer)option).intValue() == 1) // no..whoops.
                {
                    m_baselineField.selectAll();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_baselineField.requestFocus();
                        }
                    });
                    return false;
                }
        } // end if
    }
            
        
        // Checks a manual maximum against the data range. As with the minimum, the first check
        // applies only to linear scales with a non-zero data span.
        if (maxAutoScaled == false)
        {
            // Check if the max value is much greater than max data value.
            if (!logarithmicScale && warningsOn && de != null && ((maxValue-maxDataValue) > m_multiplier*(maxDataValue-minDataValue)) &&
                (maxDataValue != minDataValue) &&
                (m_repeatWarnings == true || (m_repeatWarnings == false &&
                 (m_currentMaxValue != (m_maximumField.getNumber()).doubleValue()))))
            {
          // Reached when the gap above the data exceeds m_multiplier times the data span. For
          // example, with data from 0 to 100 and multiplier 10, a maximum of 1200 gives 1100 >
          // 1000 and warns.
          String warningMessage;
          String params[] = new String[2];
          params[0] = String.valueOf((long)maxValue);
          params[1] = String.valueOf((long)maxDataValue);
          warningMessage = MessageFormat.format(rBundle.getString("Max is much greater than maxDataValue"), params);
          JOptionPane warningPane =
              new JOptionPane(warningMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION,
              new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")));
          warningPane.getAccessibleContext().setAccessibleName(warningMessage);
          JDialog warningDialog = warningPane.createDialog(ValueAxis.this, m_applicationName);
          warningDialog.setVisible(true);
          Object option = warningPane.getValue();
          if (option == null)
          {
            m_maximumField.selectAll();
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                m_maximumField.requestFocus();
              }
            });
            return false;
          }
          else if (((Integer)option).intValue() == 1) // no..whoops.
          {
            m_maximumField.selectAll();
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                m_maximumField.requestFocus();
              }
            });
            return false;
          }
        }

        // Check if max is smaller than max data value
            if (warningsOn && de != null && maxValue < maxDataValue &&
                (m_repeatWarnings == true || (m_repeatWarnings == false &&
                 (m_currentMaxValue != (m_maximumField.getNumber()).doubleValue()))))
        {
        // Warns when a manual maximum would cut off data above it. For example, data up to 100
        // with maximum 80 warns, unless repeats are off and the field still equals the stored
        // maximum.
        String warningMessage;
                String params[] = new String[2];
        params[0] = String.valueOf((long)maxValue);
        params[1] = String.valueOf((long)maxDataValue);
                warningMessage = MessageFormat.format(rBundle.getString("Max is less than maxDataValue"), params);
                JOptionPane warningPane =
                    new JOptionPane(warningMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION,
                    new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")));
                warningPane.getAccessibleContext().setAccessibleName(warningMessage);
                JDialog warningDialog = warningPane.createDialog(ValueAxis.this, m_applicationName);
                warningDialog.setVisible(true);
          Object option = warningPane.getValue();
          if (option == null)
          {
              m_maximumField.selectAll();
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                      m_maximumField.requestFocus();
                  }
              });
                return false;
              }
              else if (((Integer)option).intValue() == 1) // no..whoops.
              {
                  m_maximumField.selectAll();
                  SwingUtilities.invokeLater(new Runnable() {
                      public void run() {
                          m_maximumField.requestFocus();
                      }
                  });

                  return false;
          }
            }

            // Warns when a non-zero baseline lies above the manual maximum. A baseline of 0 is
            // never checked.
            if (warningsOn && de != null && isBaselineGraph() && m_baselineField.getNumber().doubleValue() != 0 &&
                m_baselineField.getNumber().doubleValue() > maxValue)
            {
        String warningMessage;
                String params[] = new String[2];
                params[0] = String.valueOf((long)maxValue);
                params[1] = String.valueOf((long)maxDataValue);
                warningMessage = MessageFormat.format(rBundle.getString("Base line greater than max"), params);
                JOptionPane warningPane =
                    new JOptionPane(warningMessage, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION,
                    new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/Warn.gif")));
                warningPane.getAccessibleContext().setAccessibleName(warningMessage);
                JDialog warningDialog = warningPane.createDialog(ValueAxis.this, m_applicationName);
                warningDialog.setVisible(true);
          Object option = warningPane.getValue();
          if (option == null)
          {
              m_baselineField.selectAll();
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                      m_baselineField.requestFocus();
                  }
              });
                return false;
              }
              else if (((Integer)option).intValue() == 1) // no..whoops.
              {
                  m_baselineField.selectAll();
                  SwingUtilities.invokeLater(new Runnable() {
                      public void run() {
                          m_baselineField.requestFocus();
                      }
                  });
                return false;
          }
        }
    }

          // Check if increment is less than or equal to 0
          if (incrAutoScaled == false && incValue <= 0)
      {
        // A manual increment of 0 or less is an error. With errors and notices off it is only
        // logged and the next checks still run.
        if (errorsOn || noticesOn)
            {
          String errorMessage = rBundle.getString("Increment value must be greater than zero.");
          JOptionPane errorPane =
              new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
            new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")));
          errorPane.getAccessibleContext().setAccessibleName(errorMessage);
          JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
          errorDialog.setVisible(true);
          m_incrementField.selectAll();
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              m_incrementField.requestFocus();
            }
          });
          return false;
        }
            else if (m_eh != null)
        {
            m_eh.log("Increment value must be greater than zero.", getClass().getName(), "checkForBadInput");
        }
      }

            // Check if increment value > (max-min)
            if (incValue > (maxValue-minValue) && !m_incrementBox.isSelected())
            {
        // The increment may not exceed the range. For example, a range from 0 to 50 rejects a step
        // of 60. Validation reaches this check only for a manual increment.
        if (errorsOn || noticesOn)
            {
          String errorMessage = rBundle.getString("Incr must not be greater than max-min");
          JOptionPane errorPane =
              new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
            new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")));
          errorPane.getAccessibleContext().setAccessibleName(errorMessage);
          JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
          errorDialog.setVisible(true);
          m_incrementField.selectAll();
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              m_incrementField.requestFocus();
            }
          });
          return false;
                }
                else if (m_eh != null)
          {
                    m_eh.log("Increment value must not be greater than the difference between the maximum and the minimum.", getClass().getName(), "checkForBadInput");
          }
            }


        // A manual increment must give at most 100 steps and no less than one step across the
        // range shown. The range is taken from the data where the matching side is automatic and
        // data endpoints are known. feasible = 0 skips the check when that range cannot be found.
        if (incrAutoScaled == false)
        {
          // Check that the increment neither yields more than 100 tick steps
          // nor exceeds the range being shown.

          double smallestTic = 0.0d;
          double largestTic = 0.0d;
          int feasible = 1;

          // Are both positive, both negative, or do they straddle zero?
                int graphType = m_graph.getGraphType();
                // Range wholly at or above zero. An automatic maximum uses the largest data value
                // except for PARETO, PIE_BAR and RING_BAR, which use the stored maximum. For
                // example, a manual range from 0 to 50 gives smallest step 0.5 and largest 50.
                if ((maxValue > 0 ) && (minValue >= 0 ))
          {
        if (maxAutoScaled && de != null &&
          graphType != Graph.PARETO && graphType != Graph.PIE_BAR && graphType != Graph.RING_BAR)
        {
          smallestTic = (maxDataValue - minValue)/100.0;
          largestTic = (maxDataValue - minValue);
        }
        else if (maxAutoScaled && de == null)
        {
          feasible = 0;
        }
        else if (!maxAutoScaled || graphType == Graph.PARETO || graphType == Graph.PIE_BAR || graphType == Graph.RING_BAR)
        {
          smallestTic = (maxValue - minValue)/100.0;
          largestTic = (maxValue - minValue);
        }
          }
          else if (maxValue <= 0 && minValue < 0)
          {
        // Range wholly at or below zero. An automatic minimum uses the smallest data value. For
        // example, a manual range from -200 to -100 gives smallest step -((-200 - -100) / 100) = 1
        // and largest 100.
        if (minAutoScaled && de != null)
        {
          smallestTic = -1*((minDataValue - maxValue)/100.0);
          largestTic = -1*(minDataValue - maxValue);
        }
        else if (minAutoScaled && de == null)
        {
          feasible = 0;
        }
        else if (minAutoScaled == false)
        {
          smallestTic = -1*((minValue - maxValue)/100.0);
          largestTic = (maxValue - minValue);
        }
          }
          else
          {
        // Range crossing zero, or inverted. Without data endpoints only a fully manual range can
        // be checked, which is why that branch sets feasible back to 1.
        if (de == null) {
          feasible = 0;
        }
        if (minAutoScaled && maxAutoScaled && de != null)
        {
          smallestTic = (maxDataValue - minDataValue)/100.0;
          largestTic = (maxDataValue - minDataValue);
        }
        else if (maxAutoScaled == false && minAutoScaled == false)
        {
          smallestTic = (maxValue - minValue)/100.0;
          largestTic = (maxValue - minValue);
          feasible = 1;
        }
        else if (maxAutoScaled && de != null)
        {
          smallestTic = (maxDataValue - minValue)/100.0;
          largestTic = (maxDataValue - minValue);
        }
        else if (minAutoScaled && de != null)
        {
          smallestTic = (maxValue - minDataValue)/100.0;
          largestTic = (maxValue - minDataValue);
        }
          }

          // With errors on, a step below one hundredth of the range is rejected. For example, 0.25
          // on a 0 to 50 range fails against 0.5. The limit in the message is shown with
          // Double.toString.
          if (incValue < smallestTic && errorsOn && feasible != 0)
          {
                        String params[] = new String[1];
                        String errorMessage;
                        params[0] = Double.toString(smallestTic);
                        errorMessage = MessageFormat.format(rBundle.getString("Too small increment"), params);
            JOptionPane errorPane =
                new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")));
                        errorPane.getAccessibleContext().setAccessibleName(errorMessage);
            JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                        errorDialog.setVisible(true);
            m_incrementField.selectAll();
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                m_incrementField.requestFocus();
              }
            });            return false;
          }
          // With errors on, a step larger than the whole range is rejected. The limit in the
          // message is cut to a whole number by the long cast.
          if (incValue > largestTic && errorsOn && feasible != 0)
                    {
                        String params[] = new String[1];
                        String errorMessage;
                        params[0] = String.valueOf((long)largestTic);
                        errorMessage = MessageFormat.format(rBundle.getString("Too large increment"), params);
            JOptionPane errorPane =
                new JOptionPane(errorMessage, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
                new ImageIcon(ImageUtils.getImageResource(ValueAxis.class, "images/stop.gif")));
                        errorPane.getAccessibleContext().setAccessibleName(errorMessage);
            JDialog errorDialog = errorPane.createDialog(ValueAxis.this, m_applicationName);
                        errorDialog.setVisible(true);
            m_incrementField.selectAll();
            SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                m_incrementField.requestFocus();
              }
            });            return false;
          }
        } //if

        // Every check passed, or the failing checks only logged because their message modes were
        // off.
        return true;
    }

    /**
     * Snapshot of the stored minimum, maximum and tick step for this axis, used for automatic
     * sides and repeat-warning comparisons. It reads the stored values, not the graph's
     * auto-computed ones.
     */
    private void _initializeCurrentValues()
    {
        switch (m_componentID)
    {
        case Graph.X1AXIS:
        m_currentMinValue = m_graph.getUIX1Axis().getAxisMinValue();
        m_currentMaxValue = m_graph.getUIX1Axis().getAxisMaxValue();
        m_currentIncrValue = m_graph.getUIX1Axis().getMajorTickStep();
        break;
        case Graph.Y1AXIS:
        m_currentMinValue = m_graph.getUIY1Axis().getAxisMinValue();
        m_currentMaxValue = m_graph.getUIY1Axis().getAxisMaxValue();
        m_currentIncrValue = m_graph.getUIY1Axis().getMajorTickStep();
        break;
        case Graph.Y2AXIS:
        m_currentMinValue = m_graph.getUIY2Axis().getAxisMinValue();
        m_currentMaxValue = m_graph.getUIY2Axis().getAxisMaxValue();
        m_currentIncrValue = m_graph.getUIY2Axis().getMajorTickStep();
        break;
    }
    }

    /**
     * Text field that holds one locale-formatted double, with input filtered through
     * NumberLocaleDocument.
     */
    protected class DoubleTextField extends JTextField {
        public DoubleTextField(Locale locale) {
            // The display format shows 2 to 10 fraction digits without grouping. In a locale that
            // uses a dot as the decimal mark, 12 shows as "12.00" and 1/3 as "0.3333333333".
            m_format = (DecimalFormat)NumberFormat.getInstance(locale);
            m_format.setMinimumFractionDigits(2);
            m_format.setMaximumFractionDigits(10);
            m_format.setGroupingUsed(false);
            m_document = new NumberLocaleDocument(this, locale);
            setDocument(m_document);
        }

        /**
         * Returns null for empty text, so callers can tell empty from zero. A lone minus sign or
         * decimal separator, or text the format cannot fully parse, gives 0 instead of null. For
         * example, "-" gives 0.0 and "-2.5" gives -2.5 in a locale that uses a dot.
         */
        public Double getNumber() {
            String s = getText();
            if (s == null || s.equals("")) return null;
            if (s.length() == 1) {
                char minusSymbol = m_format.getDecimalFormatSymbols().getMinusSign();
                char decSymbol = m_format.getDecimalFormatSymbols().getDecimalSeparator();
                if (s.charAt(0) == minusSymbol || s.charAt(0) == decSymbol)
                    return new Double(0);
            }
            ParsePosition p = new ParsePosition(0);
            Number n = m_format.parse(s,p);
            if (p.getIndex() != s.length()) return new Double(0);
            return new Double(n.doubleValue());
        }

        /**
         * Formats with the field's locale format and replaces the whole text. The number must not
         * be null, since its doubleValue is read directly.
         */
        public void setNumber(Double number) {
            String s = m_format.format(number.doubleValue());
            setText(s);
        }

        /**
         * Puts a plain document in the field first, so the field no longer refers to
         * NumberLocaleDocument when that document drops its references.
         */
        public void cleanUp() {
            setDocument(new DefaultStyledDocument());
            m_document.cleanUp();
            m_document = null;
            m_format = null;
        }

        DecimalFormat m_format = null;
        NumberLocaleDocument m_document = null;
    }

    /**
     * Document that lets an edit in only when the resulting text still parses fully as a locale
     * number. The only exceptions are a lone sign or decimal separator in an empty field and a
     * single trailing "." typed onto a valid number.
     */
    protected class NumberLocaleDocument extends PlainDocument {

        private DecimalFormat m_format;
        private JTextField m_text;
        private char Minus;
        private char Dec;

        public NumberLocaleDocument(JTextField tf, Locale locale) {
            m_text = tf;
            // Grouping is turned off so a grouping separator typed by the user stops the parse and
            // the edit is refused.
            m_format = (DecimalFormat)NumberFormat.getNumberInstance(locale);
            Minus = m_format.getDecimalFormatSymbols().getMinusSign();
            Dec = m_format.getDecimalFormatSymbols().getDecimalSeparator();
            m_format.setGroupingUsed(false);
        }

        /**
         * Inserts only edits whose result stays a valid number. A refused edit is dropped without
         * notice, and any exception during the check drops it the same way.
         */
        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
            try {
                // An empty field may start with just the minus sign or the decimal separator,
                // which would not parse on their own.
                if (m_text.getText().length() == 0 && offs == 0 && str.length() == 1 &&
                    (str.charAt(0) == Minus || str.charAt(0) == Dec)) {
                    super.insertString(offs, str, a);
                    return;
                }
            // Builds the text as it would be after the insert and parses that. For example, typing
            // "a" after "12" gives "12a", whose parse stops at 2 of 3 characters, so the edit is
            // refused.
            StringBuffer temporary = new StringBuffer(m_text.getText());
            temporary.insert(offs, str);
            ParsePosition p = new ParsePosition(0);
            m_format.parse(temporary.toString(), p);
            if (p.getIndex() != temporary.length()) {
            // only a single trailing '.' may be added to an otherwise valid number
            if (!(p.getIndex() == temporary.length()-1 && str.equals(".") && m_text.getText().indexOf('.')==-1)) return;
            }
            super.insertString(offs, str, a);
            }
            catch (Exception e) {
          }
        }
        /**
         * Drops the format and the field reference. After this, any insert throws inside the try
         * block and is dropped.
         */
        public void cleanUp() {
          m_format = null;
          m_text = null;
        }
    }

    /**
     * Sets the title font button's rotation mask by graph type. Horizontal, 3D, polar and
     * radar-line types get mask 0, and every other type gets mask 12.
     */
    protected void initTitleFontButton(FontButton fontButton)
        {
           super.initTitleFontButton(fontButton);

           if (isGraphHorizontal() || (m_graph.getGraphType() >= Graph.THREED_START && m_graph.getGraphType() <= Graph.THREED_END) ||
       (m_graph.getGraphType() >= Graph.POLAR && m_graph.getGraphType() <= Graph.POLAR_2Y) ||
       (m_graph.getGraphType() >= Graph.RADAR_LINE && m_graph.getGraphType() <= Graph.RADAR_LINE_2Y))
           {
              fontButton.setRotationButtonMask(0);
           }
           else
           {
              fontButton.setRotationButtonMask(12);
           }
        }

    /**
     * Walks up the window hierarchy from this panel until it reaches a Dialog or a Frame and uses
     * it as the owner. Windows that are neither are skipped through getWindowAncestor.
     */
    private ReferenceDialog createReferenceDialog(String title, boolean shouldModal, JPanel panel, boolean m_bHelpEnabled) {
        ReferenceDialog referencedialog = null;

        Container c = this;
        while (c != null)
        {
            if (c instanceof java.awt.Dialog)
            {
                referencedialog = new ReferenceDialog((java.awt.Dialog)c, title, shouldModal, panel, m_bHelpEnabled);
                break;
            }
            else if (c instanceof java.awt.Frame)
            {
                referencedialog = new ReferenceDialog((java.awt.Frame)c, title, shouldModal, panel, m_bHelpEnabled);
                break;
            }
            else
        c = SwingUtilities.getWindowAncestor(c);
        }

        // With no Dialog or Frame above the panel, the dialog is created with a null frame owner.
        if (c == null)
        {
            referencedialog = new ReferenceDialog((java.awt.Frame)null, title, shouldModal, panel, m_bHelpEnabled);
        }

        return referencedialog;
    }



    /**
     * Dialog that holds the ReferenceLine panel. It saves the table's values when built, so Cancel
     * or closing the window can put them back.
     */
    class ReferenceDialog extends javax.swing.JDialog implements ActionListener, FocusListener, HelpContext {
    public ReferenceDialog(Frame frame, String title, boolean shouldModal, JPanel panel, boolean m_bHelpEnabled)
        {

            super(frame);
            _initDialog(title, shouldModal, panel, m_bHelpEnabled);
        }

    public ReferenceDialog(Dialog dialog, String title, boolean shouldModal, JPanel panel, boolean m_bHelpEnabled)
        {

            super(dialog);
            _initDialog(title, shouldModal, panel, m_bHelpEnabled);
        }

    /**
     * The panel passed in must be a ReferenceLine, since its table is read through a cast. The
     * table is copied before the layout is built, so the copy holds the values as they were before
     * any edit in this dialog.
     */
    private void _initDialog(String title, boolean shouldModal, JPanel panel, boolean m_bHelpEnabled)
        {
            this.m_bHelpEnabled = m_bHelpEnabled;

            setTitle(title);

      // Normally set before show for modality.
            setModal(shouldModal);

      // remember panel
            m_panel = panel;

      // remember data set
      JTable table = ((ReferenceLine)m_panel).getTable();
      m_data = new Object[table.getRowCount()][table.getColumnCount()];
      for (int i = 0; i < table.getRowCount(); i++) {
      for (int j = 0; j < table.getColumnCount(); j++) {
        m_data[i][j] = table.getValueAt(i, j);
          }
      }

      // init sets the saved sizes to -1 so the resize listener does not act during pack. The
      // packed size is recorded after that and becomes the smallest size the dialog allows.
      init();
            pack();
      m_initialWidth = getWidth();
      m_initialHeight = getHeight();

      // Places the dialog next to the button that opens it.
      setLocationRelativeTo(m_referenceLineButton);

      // Closing the window acts like Cancel and restores the saved table values.
      addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            resetValues();
          }
          });

        }

    public String getHelpContextID()
    {
        return getClass().getName();
    }

    public void setHelpContextID(String strHelpContextID)
    {
        m_strHelpContextID = strHelpContextID;
    }

    public void setHelpEnabled(boolean bHelpEnabled)
    {
        m_bHelpEnabled = bHelpEnabled;
    }

    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }

        /**
         * Builds the content pane: the reference panel, then a button bar with OK, Cancel and,
         * when help is enabled, Help.
         */
        private void init() {
            m_initialWidth = -1;
            m_initialHeight = -1;

      JComponent contentPane = (JComponent) getContentPane();

      // Layout contents vertically
      contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

      // Padding for frame panel
      contentPane.setBorder(_sBorder);

      // The background comes from the look and feel in use. Only two specific look-and-feel
      // classes change it; any other keeps the default.
      if (UIManager.getLookAndFeel() instanceof BrowserLookAndFeel) {
          contentPane.setBackground(UIManager.getColor("MenuBar.background"));
      } else if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel) {
          contentPane.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));
      }

            GrayPane contentAndButtons = new GrayPane(m_panel);
            contentPane.add(contentAndButtons);

      DialogButtonBar buttons = new DialogButtonBar();
      buttons.setBorder(_sBorderButtons);

      // The Help button exists only when help was enabled at construction. The help checks in
      // actionPerformed and focusGained compare against this possibly null reference.
      if (m_bHelpEnabled)
      {
        String s = rBundle.getString("Help");
         helpButton = new JButton(StringUtils.stripMnemonic(s));
         helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(s));
         buttons.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
         helpButton.addActionListener(this);
         helpButton.addFocusListener(this);
         // F1 anywhere in the dialog sends an action event whose source is helpButton, so it takes
         // the same path as clicking Help.
         helpButton.registerKeyboardAction(this,
                           KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                   JComponent.WHEN_IN_FOCUSED_WINDOW);
      }

            JPanel nonHelpButtonsBar = new JPanel();

      okButton = new JButton(rBundle.getString("OK"));
      buttons.add(okButton, DialogButtonBar.CONSTRAINT_YES);
      okButton.addActionListener(this);
      okButton.addFocusListener(this);

      // Enter in the dialog presses OK.
      getRootPane().setDefaultButton(okButton);

      cancelButton = new JButton(rBundle.getString("Cancel"));
      buttons.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
      cancelButton.addActionListener(this);
      cancelButton.addFocusListener(this);
      // Escape anywhere in the dialog sends an action event whose source is cancelButton, so it
      // restores the saved values just like clicking Cancel.
      cancelButton.registerKeyboardAction(this,
                                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);


      getContentPane().add(buttons);

      setResizable(true);

      // Keeps the dialog at least as large as its packed size. For example, with a packed size of
      // 400 by 300, dragging it to 350 by 320 resets it to 400 by 320.
      addComponentListener(new ComponentAdapter() {
        public void componentResized(ComponentEvent componentevent)
                {
                    // do not let dialog shrink below its initial size
                    int aw = getWidth();
                    int w = aw;
                    int ah = getHeight();
                    int h = ah;

            // width set?
                    if (m_initialWidth != -1) {
                        w = Math.max(m_initialWidth, w);
                    }

            // height set?
                    if (m_initialHeight != -1) {
                        h = Math.max(m_initialHeight, h);
                    }

            // set size?
                    if (aw != w || ah != h) {
                        setSize(w, h);
                    }

            // lay that out!
                    validate();
                }
        });
        }

        /**
         * Cancel hides the dialog, repaints the parent and restores the saved rows. OK only hides
         * it, leaving the edited table for the next apply. Help tries the set provider first, then
         * the default provider, and ignores the error thrown when help is unavailable.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == cancelButton) {
                setVisible(false);
                getParent().repaint();
          resetValues();
              m_referenceLine.resetFocus();
            }
            else if (e.getSource() == okButton) {
                setVisible(false);
              m_referenceLine.resetFocus();

        }
        else if (e.getSource() == helpButton) {
          try {
                        if(getHelpProvider() != null){
                           getHelpProvider().showHelp(this);
              }
                        else if(HelpUtils.getDefaultHelpProvider() != null){
                 HelpUtils.getDefaultHelpProvider().showHelp(this);
              }
          }
          catch (HelpUnavailableException exp) {
            
          }
        }
        }

    /**
     * Passes focus on the dialog buttons to the ReferenceLine: Cancel calls resetFocus, while OK
     * and Help call resetFocusLast.
     */
    public void focusGained(FocusEvent e) {
        if (e.getSource() == cancelButton) {
        m_referenceLine.resetFocus();
        }
        else if (e.getSource() == okButton) {
        m_referenceLine.resetFocusLast();
        }
        else if (e.getSource() == helpButton) {
        m_referenceLine.resetFocusLast();
        }
    }

    public void focusLost(FocusEvent e) {
    }

    /**
     * Puts the table back to the values saved when the dialog was built.
     */
    public void resetValues() {
          // discard any pending edit, then restore the saved table values
          JTable table = ((ReferenceLine)m_panel).getTable();
          // Any open cell editor is cancelled first, so a pending edit cannot be written over the
          // restored values.
          if (table.isEditing())
          {
        int row = table.getEditingRow();
        int col = table.getEditingColumn();
        if(row >= 0 && col >= 0) {
          TableCellEditor editor = table.getCellEditor(row, col);
          editor.cancelCellEditing();
        }
          }

          // Columns from index 1 upward are restored for every row in a first pass, and column 0
          // in a second pass afterwards.
          for (int i = 0; i < table.getRowCount(); i++) {
        for (int j = 1; j < table.getColumnCount(); j++) {
            table.setValueAt(m_data[i][j], i, j);
          }
          }
          for (int i = 0; i < table.getRowCount(); i++) {
        table.setValueAt(m_data[i][0], i, 0);
          }
    }

        private JButton okButton;
        private JButton cancelButton;
        private JButton helpButton;

        protected JPanel m_panel;
        protected String m_strHelpContextID;
        private boolean m_bHelpEnabled = true;

        /**
         * Values of every table cell saved when the dialog was built, indexed by row then column.
         * resetValues relies on the row count still matching.
         */
        private Object[][] m_data;

        /**
           Initial width of frame.
         */
        private int m_initialWidth;

        /**
           Initial height of frame.
         */
        private int m_initialHeight;

        /**
         * Padding around the dialog content and above the button bar.
         */
        private final Border _sBorder = new EmptyBorder(6, 6, 8, 5);
        private final Border _sBorderButtons = new EmptyBorder(8, 10, 0, 10);
    }

        protected JPanel minimum;
        protected JLabel minimumLabel;
        protected JPanel maximum;
        protected JLabel maximumLabel;
        protected JPanel increment;
        protected JLabel incrementLabel;
        protected JPanel baseline;
        protected JLabel baselineLabel;
        /**
         * Number fields for the range, increment and baseline. cleanUp sets them to null, so no
         * handler may touch them afterwards.
         */
        protected DoubleTextField m_minimumField, m_maximumField, m_incrementField, m_baselineField;
        protected JCheckBox m_minimumBox, m_maximumBox, m_incrementBox, m_logarithmicBox;
        protected JButton m_scaleFontButton;
        protected JButton m_referenceLineButton;

        /**
         * Read by checkForBadInput. True means range warnings repeat even when the field equals
         * the stored graph value.
         */
        protected boolean m_repeatWarnings = true;
        /**
         * Axis values snapshot by _initializeCurrentValues just before validation. They stand in
         * for automatic sides and act as the reference for non-repeating warnings.
         */
        protected double m_currentMaxValue;
        protected double m_currentMinValue;
        protected double m_currentIncrValue;
        protected double m_currentBaselineValue;
        /**
         * Factor for the checks for a minimum much smaller or a maximum much larger than the data,
         * compared with the data span. It can be changed with setMaxMultiplier.
         */
        protected int m_multiplier = 10;
        /**
         * Reference line panel for this axis, rebuilt on every _init and applied when
         * m_bReferenceLineChanged is set.
         */
        protected ReferenceLine m_referenceLine;
        protected JPanel m_buttonPanel;
        protected JComboBox m_logChoice;
        protected JLabel m_base;
        protected JPanel logarithmic;

        /**
         * Axis this panel edits. _init, applyAfterCheck, itemStateChanged and the validation code
         * all switch on it.
         */
        protected int m_componentID;

        /**
         * Last values sent as old values in the min, max and tick-step property change events,
         * updated after each event.
         */
        protected double m_oldMinimum;
        protected double m_oldMaximum;
        protected double m_oldIncrement;
        protected double m_oldBaseline;
        /**
         * m_currentLogBase is the base that applyAfterCheck writes, and m_oldLogBase is the old
         * value for the next base change event.
         */
        protected double m_oldLogBase;
        protected double m_currentLogBase;

        protected boolean m_bHelpEnabled;

        protected HelpProvider m_helpProvider;

        protected String m_strHelpContextID;

    /**
     * State of the increment Automatic box saved before logarithmic scale forces it on, restored
     * when log scale is turned off.
     */
    protected boolean m_incrChecked;

    /**
     * Set by toggling log scale or picking a base, and cleared at the end of _init.
     * applyAfterCheck writes the matching setting only while its flag is set.
     */
    protected boolean m_bScaleLogarithmicChanged = false;
    protected boolean m_bLogarithmicBaseChanged = false;

    /**
     * Set whenever the reference line dialog has been shown. It is not cleared after apply, so
     * every later apply writes the reference lines again.
     */
    protected boolean m_bReferenceLineChanged = false;

    protected double autoTickStep;

    /**
     * Dialog that formats this axis's tick labels. It is built once in the constructor and given
     * the axis title and palette settings.
     */
    protected FormatButtonDialog m_formatDialog;

        /**
         * Names of the property change events this panel fires as controls are edited, before
         * anything is written to the graph.
         */
        public final static String PROPERTY_AXIS_MAX_VALUE = "AxisMaxValue";
        public final static String PROPERTY_AXIS_MIN_VALUE = "AxisMinValue";
        public final static String PROPERTY_AXIS_MAJOR_TICK_STEP = "AxisMajorTickStep";
        public final static String PROPERTY_AXIS_AUTO_MAX = "AxisAutoMax";
        public final static String PROPERTY_AXIS_AUTO_MIN = "AxisAutoMin";
        public final static String PROPERTY_AXIS_AUTO_TICK_STEP = "AxisAutoTickStep";
        public final static String PROPERTY_AXIS_LOG_SCALE = "AxisLogScale";
        public final static String PROPERTY_AXIS_LOG_BASE = "AxisLogarithmicBase";
}
