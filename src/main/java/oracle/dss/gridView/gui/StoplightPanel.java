/*
 * Builds the Swing panel of a stoplight formatting dialog. It has a format name field, a combo box
 * that picks the cells the format covers (all data, a cell selection or one measure), two signed
 * numeric threshold fields with three color swatches, and a two-row preview of the ranges. The
 * constructors all end in _initialize, which lays out the grid and fills the combo box from the
 * grid view's data. It then either loads scope and thresholds from a supplied UIFormat or creates
 * a new stoplight format that targets the first measure. Item, action and key listeners keep the
 * shared UIFormat's discriminator, the acceptable-range label and the preview in step with user
 * input. Callers validate with apply() and then write results back through getUIFormat() or
 * applyStoplightFormat(); the specify-cells action reads the panel set by setFormatsPanel, so that
 * call has to come before it.
 */
package oracle.dss.gridView.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.dss.gridView.ASFormatModel;
import oracle.dss.gridView.GridViewFormatUtils;
import oracle.dss.gridView.UIFormat;
import oracle.dss.gridView.UIGridView;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccess2;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.QDR;
import oracle.dss.util.help.HelpContext;

/**
 * <p>The main panel of the stoplight dialog-box. It lets the user name a 
 * stoplight format, choose the cells it is applied to, and set the 
 * unacceptable and desirable thresholds together with their colors.</p>
 */
public class StoplightPanel extends JPanel implements KeyListener,
    ActionListener, ItemListener {

    /**
     * Owner of the modal color and cell dialogs and of the error message boxes opened from this
     * panel.
     */
    private Dialog m_parent;

    private UIGridView m_gridView;

    /**
     * Localized strings for every caption here; replaced whenever setLocale runs.
     */
    private ResourceBundle m_bundle;

    private JTextField m_formatTextField;

    /**
     * Entry 0 is all data, entry 1 is selected cells, and each entry from index 2 is one measure
     * that sits at the same position minus two in m_measureVector.
     */
    private JComboBox m_measureBox;

    private JButton m_cellsButton;

    private NumberTextField m_unacceptTextField;

    private ColorPanel m_unacceptColor;

    /**
     * Label holding the computed acceptable range. Its visibility also switches both preview
     * panels between three bands and two, and it is hidden when the two threshold texts are equal.
     */
    private JLabel m_acceptTextField; // Read only text field

    private ColorPanel m_acceptColor;

    private NumberTextField m_desireTextField;

    private ColorPanel m_desireColor;

    private JButton m_editButton;

    private JLabel m_rangeLabel;

    private DefaultComboBoxModel m_model;

    private DescriptionTextPanel m_descTextPanel;

    private DescriptionColorPanel m_descColorPanel;

    /**
     * The format being edited or created. Its discriminator is rewritten by the combo box listener
     * and the specify-cells dialog, and its thresholds by getUIFormat.
     */
    private UIFormat m_uiFormat;

    /**
     * Measure dimension name read from the QDR of the first data cell; null when that lookup fails
     * or yields an empty name.
     */
    private String m_measureDim;

    /**
     * Measure keys (the "value" attribute), aligned with the combo entries from index 2 onward.
     */
    private Vector m_measureVector;

    private FormatsPanel m_formatsPanel;

    private HelpProvider m_helpProvider;

    /**
     * The three styled colors are null unless the six-argument constructor supplied them; they
     * seed the swatches.
     */
    private Color m_goodColor;

    private Color m_badColor;

    private Color m_warningColor;

    /**
     * Formats thresholds loaded from an existing format into the text fields; grouping is switched
     * off wherever this is created.
     */
    private NumberFormat m_numberFormat;

    /**
     * Discriminator restored when "selected cells" is chosen. It is seeded by setFormatsPanel and
     * replaced after the specify-cells dialog returns a multi-member scope.
     */
    private Discriminator m_selectionDisc;

    /**
     * True when the panel was built around an existing format, false when it created a new one.
     */
    private boolean m_editMode;

    /**
     * Loaded on first use by getStopIcon and then reused.
     */
    private ImageIcon m_stopIcon;

    /**
     * Construct an instance without a predetermined UIFormat. A new stoplight 
     * format is created from the format model of the client grid view.
     * @param parent The parent dialog of the modal stoplight formatting dialog. 
     * @param gridView The client grid view.
     */
    public StoplightPanel(Dialog parent, UIGridView gridView) {
        // A format model is installed when missing because _initialize calls createStoplightFormat
        // on it when no UIFormat is given, as here.
        m_parent = parent;
        m_gridView = gridView;
        if (gridView.getFormatModel() == null)
            gridView.setFormatModel(new ASFormatModel(gridView));
        _initialize(gridView);
    }

    /**
     * Construct an instance by specifying an existing grid view format. 
     * @param parent The parent dialog of the modal stoplight formatting dialog. 
     * @param gridView The client grid view.
     * @param uiFormat The stoplight configuration.
     */
    public StoplightPanel(Dialog parent, UIGridView gridView,
        UIFormat uiFormat) {
        m_parent = parent;
        m_gridView = gridView;
        // A non-null uiFormat sends _initialize down its edit path, which reads the scope and
        // thresholds back into the controls.
        m_uiFormat = uiFormat;
        if (gridView.getFormatModel() == null)
            gridView.setFormatModel(new ASFormatModel(gridView));
        _initialize(gridView);
    }
        
    /**
     * Construct an instance by specifying an existing grid view format and styled colors. 
     * @param parent The parent dialog of the modal stoplight formatting dialog. 
     * @param gridView The client grid view.
     * @param uiFormat The stoplight configuration.
     * @param badColor The bad color.
     * @param warningColor The warning color.
     * @param goodColor The good color.
     */
    public StoplightPanel(Dialog parent, UIGridView gridView,
        UIFormat uiFormat, Color badColor, Color warningColor, Color goodColor) {
        m_parent = parent;
        m_gridView = gridView;
        m_uiFormat = uiFormat;
        if (gridView.getFormatModel() == null)
            gridView.setFormatModel(new ASFormatModel(gridView));
        // The colors must be stored before _initialize, because the ColorPanels are created there
        // from these fields.
        m_goodColor = goodColor;
        m_badColor = badColor;
        m_warningColor = warningColor;
        _initialize(gridView);
    }        

  /*
   * Initialize the stoplight dialog.
   */
    private void _initialize(UIGridView gridView) {
        // The bundle has to be loaded before the first getString below. setLocale loads it for the
        // given locale, and the else branch loads the default one.
        if (gridView.getLocale()!=null)
            setLocale(gridView.getLocale());
        else
            updateResourceBundle(null);
        // Repeats the number format setup so that the null-locale path, where setLocale was not
        // called, also gets a format.
        if (gridView.getLocale()!=null) {
            m_numberFormat = NumberFormat.getInstance(gridView.getLocale());
        }
        else {
            m_numberFormat = NumberFormat.getInstance();
        }
	m_numberFormat.setGroupingUsed(false);
        JLabel l;
        JPanel main = new JPanel();
        main.setLayout(new GridBagLayout());
        // One constraints object is reused for every component, so each change carries over to
        // later cells; each block below resets only the fields that differ.
        GridBagConstraints con = new GridBagConstraints();
        con.insets = new Insets(2, 2, 3, 2);
        con.fill = GridBagConstraints.HORIZONTAL;
        con.ipadx = 0;
        con.ipady = 0;
        con.weightx = 0.0;
        con.weighty = 0.0;

        // Specify a name for the stoplight to be applied
        con.gridx = 0;
        con.gridy = 0;
        con.gridwidth = 6;
        con.gridheight = 1;
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.SPECIFYOPTIONS"));
        main.add(l, con);
        
        con.gridy = 1;
        con.gridwidth = 1;
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.FORMATNAME"));
        main.add(l, con);
        
        con.gridx = 1;
        con.gridwidth = 5;
        con.weightx = 10;
        // The larger bottom inset separates the name row from the cell-scope section.
        con.insets = new Insets(2, 2, 5, 2);
        m_formatTextField = new JTextField();
        m_formatTextField.setEnabled(true);
        l.setLabelFor(m_formatTextField);
        main.add(m_formatTextField, con);

        // Specify the cells to apply the stoplight to
        con.gridx = 0;
        con.gridy = 3;
        con.gridwidth = 6;
        con.weightx = 0;
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.SPECIFYCELLS"));
        main.add(l, con);
        
        con.gridx = 0;
        con.gridy = 4;
        con.gridwidth = 1;
        con.weightx = 0;
        con.insets = new Insets(0, 2, 10, 2);
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.APPLYFORMAT"));
        main.add(l, con);

        // createModel also sets m_measureDim and m_measureVector, which the edit and new-format
        // branches below depend on.
        m_model = createModel();
        m_measureBox = new JComboBox(m_model);
        con.gridx = 1;
        con.gridwidth = 3;
        con.weightx = 1;
        main.add(m_measureBox, con);

        con.gridx = 4;
        con.gridwidth = 1;
        con.weightx = 0;
        m_cellsButton = new JButton();
        m_cellsButton.setAlignmentX(JButton.LEFT_ALIGNMENT);
        m_cellsButton.setActionCommand("SPECIFYCELLS");
        m_cellsButton.addActionListener(this);
        setButtonText(m_cellsButton, m_bundle
            .getString("STOPLIGHT.SPECIFY"));
        // Starts disabled; the edit and new-format branches below decide whether to enable it.
        m_cellsButton.setEnabled(false);
        main.add(m_cellsButton, con);

        // Specify the stoplight thresholds and color palette.
        con.gridx = 0;
        con.gridy = 7;
        con.gridwidth = 7;
        con.insets = new Insets(2, 2, 3, 2);
        l = new JLabel();
        setLabelText(l, m_bundle
            .getString("STOPLIGHT.SPECIFYTHRESHOLDS"));
        main.add(l, con);

        con.gridy = 8;
        con.gridwidth = 1;
        con.weightx = 0;
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.UNACCEPTABLE"));
        main.add(l, con);

        con.gridx = 1;
        con.gridwidth = 2;
        con.weightx = 1;
        // Accepts signed decimals typed as Double; the key listener drives the live label and
        // preview updates in keyReleased.
        m_unacceptTextField = new NumberTextField();
        m_unacceptTextField.setDataType(Double.class);
        m_unacceptTextField.setSigned(true);
        m_unacceptTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        m_unacceptTextField.setDecimal(true);
        m_unacceptTextField.addKeyListener(this);
	l.setLabelFor(m_unacceptTextField);
	if (gridView.getLocale()!=null) m_unacceptTextField.setLocale(gridView.getLocale());
        main.add(m_unacceptTextField, con);

        con.gridx = 3;
        con.gridwidth = 1;
        con.weightx = 0;
        // A MessageFormat pattern that ColorPanel.getToolTipText fills with the swatch's red,
        // green and blue values.
        String tooltip = m_bundle
            .getString("STOPLIGHT.COLORPALETTETOOLTIP");
        m_unacceptColor = new ColorPanel(m_badColor, StringUtils.stripMnemonic(m_bundle
            .getString("STOPLIGHT.UNACCEPTABLE")), tooltip);
        main.add(m_unacceptColor, con);

        con.gridx = 0;
        con.gridy = 10;
        con.gridwidth = 1;
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.ACCEPTABLE"));
        main.add(l, con);

        con.gridx = 1;
        con.gridwidth = 2;
        con.weightx = 1;
        // Not editable: its text is derived from the two threshold fields by
        // updateAcceptTextField.
        m_acceptTextField = new JLabel(m_bundle
            .getString("STOPLIGHT.BETWEENINIT"));
        m_acceptTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        l.setLabelFor(m_acceptTextField);
        main.add(m_acceptTextField, con);

        con.gridx = 3;
        con.gridwidth = 1;
        con.weightx = 0;
        m_acceptColor = new ColorPanel(m_warningColor, StringUtils.stripMnemonic(m_bundle
            .getString("STOPLIGHT.ACCEPTABLE")), tooltip);
        main.add(m_acceptColor, con);

        con.gridx = 0;
        con.gridy = 11;
        con.gridwidth = 1;
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.DESIRABLE"));
        main.add(l, con);

        con.gridx = 1;
        con.gridwidth = 2;
        con.weightx = 1;
        m_desireTextField = new NumberTextField();
        m_desireTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        m_desireTextField.setSigned(true);
        m_desireTextField.setDataType(Double.class);
        m_desireTextField.setDecimal(true);
        m_desireTextField.addKeyListener(this);
	l.setLabelFor(m_desireTextField);
	if (gridView.getLocale()!=null) m_desireTextField.setLocale(gridView.getLocale());
        main.add(m_desireTextField, con);

        con.gridx = 3;
        con.gridwidth = 1;
        con.weightx = 0;
        m_desireColor = new ColorPanel(m_goodColor, StringUtils.stripMnemonic(m_bundle
            .getString("STOPLIGHT.DESIRABLE")), tooltip);
        main.add(m_desireColor, con);

        con.gridx = 4;
        con.gridwidth = 1;
        con.weightx = 0;
        m_editButton = new JButton();
        m_editButton.setActionCommand("EDITCOLORS");
        m_editButton.addActionListener(this);
        setButtonText(m_editButton, m_bundle
            .getString("STOPLIGHT.EDITCOLOR"));
        main.add(m_editButton, con);

        // Display the stoplight current rules and color in a graphic.
        con.gridx = 0;
        con.gridy = 12;
        con.gridwidth = 1;
        l = new JLabel();
        setLabelText(l, m_bundle.getString("STOPLIGHT.DESCRIPTION"));
        main.add(l, con);
        
        // Preview captions used while a threshold is empty; the third string labels the acceptable
        // band.
        m_descTextPanel = new DescriptionTextPanel(m_bundle
            .getString("STOPLIGHT.UNACCEPT"), m_bundle
            .getString("STOPLIGHT.DESIRE"), m_bundle
            .getString("STOPLIGHT.ACCEPT"));
        // Built from the swatches' current colors; actionPerformed keeps it in step after the
        // colors are edited.
        m_descColorPanel = new DescriptionColorPanel(m_unacceptColor.getColor(),
            m_acceptColor.getColor(), m_desireColor.getColor());

        con.gridx = 0;
        con.gridy = 13;
        con.gridwidth = 7;
        con.gridheight = 2;
        con.weightx = 1;
        // Three equal rows: preview text, color strip, and a one-pixel strut that pads the bottom.
        JPanel descPanel = new JPanel();
        descPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        descPanel.setLayout(new GridLayout(3, 1));
        descPanel.add(m_descTextPanel);
        descPanel.add(m_descColorPanel);
        descPanel.add(javax.swing.Box.createVerticalStrut(1));
        main.add(descPanel, con);
        con.gridy = 14;
        // Vertical glue takes the extra height so the rows above keep their preferred sizes.
        con.weighty = 1.0;
        con.fill = GridBagConstraints.BOTH;
        main.add(javax.swing.Box.createVerticalGlue(), con);

        setLayout(new BorderLayout());
        add(main, BorderLayout.CENTER);
        // Both threshold fields get the acceptable label's preferred width, so the three values
        // line up in one column.
        m_unacceptTextField.setPreferredSize(new Dimension(
            m_acceptTextField.getPreferredSize().width, m_unacceptTextField
                .getPreferredSize().height));
        m_desireTextField.setPreferredSize(new Dimension(m_acceptTextField
            .getPreferredSize().width, m_desireTextField.getPreferredSize().height));
        if (m_uiFormat != null) {
            m_editMode = true;
            if (m_uiFormat.getDiscriminator() != null) {
                Discriminator disc = m_uiFormat.getDiscriminator();
                // Unwraps the scope: a composite with operator 0 is replaced by its right side,
                // and if that is again such a composite, by its left side. For example,
                // composite(A, composite(B, C)) gives composite(B, C) and then B.
                if (disc instanceof CompositeDiscriminator
                    && (((CompositeDiscriminator) disc).getCondOperator() == 0))
                    disc = ((CompositeDiscriminator) disc).getRight();
                if (disc instanceof CompositeDiscriminator
                    && (((CompositeDiscriminator) disc).getCondOperator() == 0))
                    disc = ((CompositeDiscriminator) disc).getLeft();
                // The QDR is mapped to a combo entry. Empty means all data; one member on the
                // measure dimension selects that measure, so a key at vector index 2 selects entry
                // 4; anything else selects entry 1. A key missing from the vector gives indexOf
                // -1, which also lands on entry 1.
                if (disc != null && disc instanceof QDRDiscriminator) {
                    m_cellsButton.setEnabled(true);
                    QDR qdr = ((QDRDiscriminator) disc).getQDR();
                    if (qdr == null) {
                        // do nothing
                    }
                    else if (qdr.size() == 0)
                        m_measureBox.setSelectedIndex(0);
                    else if ((qdr.size() == 1)
                        && qdr.getDimMember(m_measureDim) != null)
                        m_measureBox.setSelectedIndex(m_measureVector
                            .indexOf(qdr.getDimMember(m_measureDim).getData()
                                .toString()) + 2);
                    else
                        m_measureBox.setSelectedIndex(1);
                }
                else
                    m_cellsButton.setEnabled(false);
            }
            else {
                // A format with no discriminator is shown as applying to all data.
                m_measureBox.setSelectedIndex(0);
                m_cellsButton.setEnabled(true);
            }

            // Thresholds are read as Double and written through m_numberFormat. The label and
            // preview are then refreshed the same way keyReleased does after typing.
            if (m_uiFormat.getValueCondition() != null) {
                Double goodVal = (Double) m_uiFormat.getValueCondition()
                    .getGoodThreshold();
                m_desireTextField.setText(m_numberFormat.format(goodVal
                    .doubleValue()));
                Double badVal = (Double) m_uiFormat.getValueCondition()
                    .getBadThreshold();
                m_unacceptTextField.setText(m_numberFormat.format(badVal
                    .doubleValue()));
                updateAcceptTextField();
                m_descTextPanel.setUnacceptable(m_unacceptTextField.getText(),
                    m_unacceptTextField.getNumber());
                m_descTextPanel.setDesirable(m_desireTextField.getText(),
                    m_desireTextField.getNumber());
            }
        }
        else {
            // New format: when at least one measure exists (more than two entries), the first
            // measure is selected and the format scoped to it.
            m_editMode = false;
            m_uiFormat = gridView.getFormatModel().createStoplightFormat();
            m_cellsButton.setEnabled(true);
            if (m_measureBox.getItemCount() > 2) {
                m_measureBox.setSelectedIndex(2);
                // setup disc to 1st measure
                Discriminator disc = new QDRDiscriminator(new QDR(m_measureDim,
                    m_measureDim, m_measureVector
                        .elementAt(m_measureBox.getSelectedIndex() - 2)
                        .toString()), 4);
                // The discriminator is set directly because the item listener is not attached yet,
                // so the setSelectedIndex above fires nothing that would set it.
                m_uiFormat.setDiscriminator(disc); // add the 1st measure to
                                                    // disc
            }
        }

        m_formatTextField.setText(m_uiFormat.getName());
        // Attached last so the programmatic selections above cannot overwrite the discriminators
        // that were just set.
        m_measureBox.addItemListener(this);
    }

    /**
     * Required by the ItemListener interface. Internal use only. Listen for changes 
     * in the drop down selection box. The choices are to choose no selection 
     * (ALL), an explicit selection (a discriminator as specified by the specify 
     * cells button), or a field measure.
     */
    public void itemStateChanged(ItemEvent e) {
        // The event is not read; the current index decides. A measure entry scopes to a QDR of
        // that measure's key. JComboBox fires both a deselect and a select event, and both calls
        // see the same index and set an equivalent discriminator.
        if (m_measureBox.getSelectedIndex() > 1) {
            Discriminator disc = new QDRDiscriminator(new QDR(m_measureDim,
                m_measureDim, m_measureVector.elementAt(
                    m_measureBox.getSelectedIndex() - 2).toString()),
                4);
            m_uiFormat.setDiscriminator(disc);
        }
        else if (m_measureBox.getSelectedIndex() == 0
            || m_uiFormat.getDiscriminator() == null) {
            // All data, or "selected" with no scope yet, gets a QDR built from the measure
            // dimension name alone.
            Discriminator disc = new QDRDiscriminator(new QDR(m_measureDim),
                4);
            m_uiFormat.setDiscriminator(disc);
        }
        else
            m_uiFormat.setDiscriminator(m_selectionDisc);
    }

    /**
     * From interface ActionListener.
     * This method receives events from the stoplight editor's 
     * buttons for editing the stoplight display color palette and for selecting 
     * data cells where the stoplight format will be applied to.
     * @param e the event information from the buttons.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JButton) {
            String cmd = e.getActionCommand();
            // Opens the color dialog seeded with the current swatch colors; nothing changes unless
            // runDialog returns true.
            if ("EDITCOLORS".equals(cmd)) {
                StoplightColorDialog d = new StoplightColorDialog(m_parent,
                    m_gridView, m_unacceptColor.getColor(), m_acceptColor
                        .getColor(), m_desireColor.getColor());
                d.setHelpProvider(m_helpProvider);
                if (d.runDialog()) {
                    m_unacceptColor.setColor(d.getUnacceptableColor());
                    m_acceptColor.setColor(d.getAcceptableColor());
                    m_desireColor.setColor(d.getDesirableColor());
                    // setDesireColor is called last and is the only strip setter that repaints, so
                    // the strip is redrawn once with all three new colors.
                    m_descColorPanel.setUnacceptColor(d.getUnacceptableColor());
                    m_descColorPanel.setAcceptColor(d.getAcceptableColor());
                    m_descColorPanel.setDesireColor(d.getDesirableColor());
                }
            }
            else if ("SPECIFYCELLS".equals(cmd)) {
                // The rules panel comes from the formats panel, seeded with the current scope; its
                // value condition is hidden because only the cells are picked here.
                RulesPanel stoplightRulesPanel = m_formatsPanel
                    .getStoplightRulesPanel(m_gridView, m_uiFormat
                        .getDiscriminator());
                stoplightRulesPanel.hideValueCondition();
                stoplightRulesPanel.setHelpProvider(m_helpProvider);

                String title = m_bundle
                    .getString("STOPLIGHT.SPECIFYCELLSTITLE");
                StoplightCellsDialog dialog = new StoplightCellsDialog(
                    m_parent,
                    title,
                    7);
                dialog.setResizable(true);
                dialog.setContent(stoplightRulesPanel);
                // The content is set first because the dialog's setHelpProvider passes
                // getContent() to HelpUtils.
                dialog.setHelpProvider(m_helpProvider);
                // On OK the discriminator is stored and then reflected in the combo box, using the
                // same cases as the edit path but also requiring member type 0 for a single
                // measure. Selecting a new index fires itemStateChanged, which rewrites the
                // discriminator from that entry. If the index is already selected, no event fires
                // and the stored value stays.
                if (dialog.runDialog()) {
                    Discriminator disc = stoplightRulesPanel.getDiscriminator();
                    m_uiFormat.setDiscriminator(disc);
                    QDR qdr = ((QDRDiscriminator) disc).getQDR();
                    if (qdr == null) {
                        // do nothing
                    }
                    else if (qdr.size() == 0)
                        m_measureBox.setSelectedIndex(0);
                    else if ((qdr.size() == 1)
                        && qdr.getDimMember(m_measureDim) != null
                        && qdr.getDimMember(m_measureDim).getType() == 0)
                        m_measureBox.setSelectedIndex(m_measureVector
                            .indexOf(qdr.getDimMember(m_measureDim).getData()
                                .toString()) + 2);
                    else {
                        // Must be assigned before selecting entry 1, because itemStateChanged
                        // restores m_selectionDisc for that entry.
                        m_selectionDisc = disc;
                        m_measureBox.setSelectedIndex(1);
                    }
                }
            }
        }
    }

    /**
     * From interface KeyListener.
     * This method receives events from the keyboard when the user has either typed 
     * or pasted a lower or upper stoplight threshold value.
     * @param e the event information from the thresholds text fields.
     */
    public void keyReleased(KeyEvent e) {
        // Each key release refreshes the acceptable label and the preview from the field's current
        // text and parsed number.
        Object source = e.getSource();
        if (source == m_unacceptTextField) {
            String str = m_unacceptTextField.getText();
            Number num = m_unacceptTextField.getNumber();
            updateAcceptTextField();
            m_descTextPanel.setUnacceptable(str, num);
            // The shared parent holds both preview rows. Revalidating and repainting it also
            // redraws the color strip, whose band count follows the label visibility that
            // updateAcceptTextField may have just changed.
            m_descTextPanel.getParent().validate();
            m_descTextPanel.getParent().repaint();
        }
        else if (source == m_desireTextField) {
            String str = m_desireTextField.getText();
            Number num = m_desireTextField.getNumber();
            updateAcceptTextField();
            m_descTextPanel.setDesirable(str, num);
            m_descTextPanel.getParent().validate();
            m_descTextPanel.getParent().repaint();
        }
    }

    /*
     * Notify the stoplight thresholds panel that either the lower or upper
     * threshold values, or both, have changed.
     */
    private void updateAcceptTextField() {
        String unacceptStr = m_unacceptTextField.getText();
        String desireStr = m_desireTextField.getText();
        // if between shows the same numers we have >=
        if (unacceptStr.equals(desireStr)) {
            m_acceptTextField.setVisible(false);
        }
        else {
            Number unacceptNum = null;
            Number desireNum = null;
            if (!m_acceptTextField.isVisible())
                m_acceptTextField.setVisible(true);
            // An empty field is shown by its caption and leaves its number null, which rules out
            // the swap below.
            if (unacceptStr.equals("")) {
                unacceptStr = m_bundle.getString("STOPLIGHT.UNACCEPT");
            }
            else
                unacceptNum = m_unacceptTextField.getNumber();
            if (desireStr.equals("")) {
                desireStr = m_bundle.getString("STOPLIGHT.DESIRE");
            }
            else
                desireNum = m_desireTextField.getNumber();
            // The lower value is always passed first: unacceptable 80 and desirable 20 are
            // swapped, so the pattern receives 20 and then 80.
            if (unacceptNum != null && desireNum != null
                && unacceptNum.doubleValue() > desireNum.doubleValue()) {
                String tmpStr = unacceptStr;
                unacceptStr = desireStr;
                desireStr = tmpStr;
            }
            String desc = MessageFormat.format(m_bundle
                .getString("STOPLIGHT.BETWEEN"), unacceptStr,
                desireStr);
            // The full description stays in the tooltip even when the label text is shortened
            // below.
            m_acceptTextField.setToolTipText(desc);

            // Before layout the width is 0, so the width of the label's current text is used
            // instead.
            int nWidth = m_acceptTextField.getWidth();
            if (nWidth == 0)
                nWidth = SwingUtilities.computeStringWidth(m_acceptTextField
                    .getFontMetrics(m_acceptTextField.getFont()), m_acceptTextField
                    .getText());
            // If the full text is too wide, "low - high" is tried. If that still overflows, it is
            // cut by average character width: at 60 px, "12.5 - 300.75" (13 chars, 78 px) averages
            // 6 px, leaving room for 10 chars, so 7 chars plus "..." gives "12.5 - ...". With 3 or
            // fewer chars of room the text is left whole.
            if (nWidth < SwingUtilities.computeStringWidth(m_acceptTextField
                .getFontMetrics(m_acceptTextField.getFont()), desc)) {
                desc = unacceptStr + " - " + desireStr;
                int nDesc = SwingUtilities.computeStringWidth(m_acceptTextField
                    .getFontMetrics(m_acceptTextField.getFont()), desc);
                if (nWidth < nDesc) {
                    int nCharsSpace = nWidth / (nDesc / desc.length()); // average character space
                    if (nCharsSpace > 3) {
                        desc = desc.substring(0, nCharsSpace - 3) + "...";
                    }
                }
            }
            m_acceptTextField.setText(desc);
        }
        m_acceptTextField.validate();
    }

    /**
     * From interface KeyListener.
     * This method receives events from the keyboard when a key has been pressed down.
     * @param e the event information from the lower or upper stoplight threshold text fields.
     */
    public void keyPressed(KeyEvent e) {
    }

    /**
     * From interface KeyListener.
     * This method receives events from the keyboard when a key has been pressed and released.
     * @param e the event information from the lower or upper stoplight threshold text fields.
     */
    public void keyTyped(KeyEvent e) {
    }

    /*
     * Sets the text and menmonic of a button. Obtain the button 
     * mnemonic by stripping out the mnemonic marker in the string.
     * @param b the button to set
     * @param s the button text in tagged mnemonic format.
     */
    private void setButtonText(AbstractButton b, String s) {
        // The visible text has the mnemonic marker removed, and the key code is derived from the
        // marked string.
        b.setText(StringUtils.stripMnemonic(s));
        b.setMnemonic(StringUtils.getMnemonicKeyCode(s));
    }

    /*
     * Sets the text and menmonic of a label. The displayed mnemonic 
     * associated with this label is the character following the 
     * mnemonic marker in the string.
     * @param l the label to set.
     * @param s the label text in tagged mnemonic format
     */
    private void setLabelText(JLabel l, String s) {
        // The displayed mnemonic is the character right after the marker in the raw string. A
        // marker at index 2 makes the character at index 3 the mnemonic; with no marker (-1), none
        // is set.
        int index = StringUtils.getMnemonicIndex(s);
        String str = StringUtils.stripMnemonic(s);
        if (index > -1) {
            l.setDisplayedMnemonic(s.charAt(index + 1));
        }
        l.setText(str);
    }

    /*
     * Create the model used by the combo box. It holds the following choices:
     * <ul>
     * <li>ALL data
     * <li>SELECTED cells
     * <li>one entry per measure
     * </ul>
     */
    private DefaultComboBoxModel createModel() {
        // The two fixed entries come first, which is why every measure lookup elsewhere subtracts
        // 2 from the combo index.
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        model.addElement(m_bundle.getString("STOPLIGHT.ALLDATA"));
        model.addElement(m_bundle.getString("STOPLIGHT.SELECTED"));
        try {
            // The measure dimension comes from the QDR of cell (0,0,0). Any exception is
            // swallowed, and an empty name becomes null, which adds no measure entries on the view
            // type 0 path.
            QDR qdr = m_gridView.getModel().getDataAccess().getValueQDR(0, 0, 0);
            if(qdr!=null)
                m_measureDim = qdr.getMeasureDim();
            if (m_measureDim != null && m_measureDim.equals(""))
                m_measureDim = null;
        }
        catch (Exception e) {
        }
        
        // View type 0 reads the measure keys and short names through getDimMembers. The two
        // vectors are paired by position, so combo entry i+2 shows the name for key i.
        if (m_gridView.getViewType() == 0) {
            if (m_measureDim != null) {
                m_measureVector = getDimMembers(m_measureDim, "value");
                Vector v = getDimMembers(m_measureDim,
                    "shortName");
                if (v != null) {
                    for (int i = 0; i < v.size(); i++) {
                        String str = v.elementAt(i).toString();
                        if (str != null) {
                            model.addElement(str);
                        }
                    }
                }
            }
        }
        else {
            // Other view types take the measures from a layout access when the data source is a
            // LayoutContext, and from GridViewFormatUtils otherwise. In both cases names go to the
            // combo box and keys to m_measureVector in matching order.
            if(m_gridView.getDataSource() instanceof LayoutContext){
              LayoutContext lc = (LayoutContext)m_gridView.getDataSource();
              LayoutAccess la = lc.createLayoutAccess(); 
              String [] keys = la.getMeasures("value");
              String [] vals = la.getMeasures("shortName");
              m_measureVector = new Vector();
              for(int i=0; i<keys.length; i++){
                model.addElement(vals[i]);
                m_measureVector.add(keys[i]);
              }
            } else {
              List arr = GridViewFormatUtils.getMeasures(m_gridView.getModel().getDataAccess(), "value");
              List arr1 = GridViewFormatUtils.getMeasures(m_gridView.getModel().getDataAccess(), "shortName");
              m_measureVector = new Vector();
              for (int i = 0; i < arr.size(); i++) {
                  model.addElement(arr1.get(i));
                  m_measureVector.add(arr.get(i));
              }
            }
        }
        return model;
    }

    /**
     * Obtain a list of distinct values for an attribute of a dimension.
     * @param dimName the name of the dimension
     * @param attrName the name of the attribute
     */
    protected Vector getDimMembers(String dimName, String attrName) {
        // A null dimension gives null, which callers treat as having no members.
        if (dimName == null)
            return null;

        try {
            Vector v = new Vector();
            DataAccess da = m_gridView.getModel().getDataAccess();

            // try and use the new getUniqueMemberMetadata() method.
            if (da instanceof DataAccess2) {
                // With DataAccess2, each returned row contributes its first value. This path
                // returns the vector even when it is empty, unlike the fallback below.
                List l = ((DataAccess2) da).getUniqueMemberMetadata(dimName,
                    new String[] { attrName }, 0, -1);
                if (l != null) {
                    for (int i = 0; i < l.size(); i++) {

                        // ensure the list size is greater than 0
                        if ((l.get(i) != null)
                            && ((Object[]) l.get(i)).length > 0)
                            v.addElement(((Object[]) l.get(i))[0]);
                    }
                    return v; // exit only after successfully retrieving data
                }
            }

            // otherwise use the method below.
            for (int edgeIndex = 0; edgeIndex < da.getEdgeCount(); edgeIndex++) {
                int nLayer = da.getLayerCount(edgeIndex);
                int nMember = da.getEdgeExtent(edgeIndex);
                for (int iLayer = 0; iLayer < nLayer; iLayer++) {
                    Object obj = da.getLayerMetadata(edgeIndex, iLayer,
                        "dimName");
                    String sDim = null;
                    if (obj != null)
                        sDim = obj.toString();
                    if (sDim != null && dimName.equals(sDim)) {
                        int iMember = 0;
                        while (iMember != nMember) {
                            if (da.getMemberStartLayer(edgeIndex, iLayer,
                                iMember) == iLayer) {
                                obj = da.getMemberMetadata(edgeIndex, iLayer,
                                    iMember, attrName);
                                String str = null;
                                if (obj != null)
                                    str = obj.toString();
                                if (str != null && v.indexOf(str) == -1)
                                    v.addElement(str);
                            }
                            // Stepping by the member's extent visits a spanning member once; a
                            // member starting at 0 with extent 3 moves the index to 3.
                            iMember += da.getMemberExtent(edgeIndex, iLayer,
                                iMember);
                        }
                    }
                }
            }
            // The fallback returns null, not an empty vector, when nothing was found; any
            // exception also yields null.
            if (v.size() <= 0)
                return null;
            return v;
        }
        catch (Exception e) {
        }
        return null;
    }

    /**
     * The selection discriminator taken here is what entry 1 restores until the specify-cells
     * dialog replaces it.
     */
    protected void setFormatsPanel(FormatsPanel formatsPanel) {
        m_formatsPanel = formatsPanel;
        m_selectionDisc = m_formatsPanel.getSelectionDisc();
    }

    /**
     *  Releases resources held by this component. This panel holds
     *  nothing that needs releasing.
     */
    public void cleanup() {
    }

    private void updateResourceBundle(java.util.Locale locale) {
        // A null locale loads the bundle for the default locale.
        if (locale != null) 
            m_bundle = ResourceBundle
              .getBundle(
                      "oracle.dss.gridView.gui.resource.GridviewGUIBundle",
                      locale);
        else
            m_bundle = ResourceBundle
              .getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
    }

    /**
     * Sets the locale of this panel. This reloads the resource bundle, 
     * recreates the number format for the locale and passes the locale 
     * on to the threshold fields.
     */
    public void setLocale(java.util.Locale locale) {
        // _initialize calls this before any component exists, so the null check below skips the
        // field updates on that first call.
        super.setLocale(locale);
        updateResourceBundle(locale);
        if (locale != null) {
            m_numberFormat = NumberFormat.getInstance(locale);
        }
        else {
            m_numberFormat = NumberFormat.getInstance();
        }
	m_numberFormat.setGroupingUsed(false);
        // After _initialize all three fields exist, so later calls also pass the locale on to
        // them.
        if (m_acceptTextField != null)  {
            m_acceptTextField.setLocale(locale);
            m_desireTextField.setLocale(locale);
            m_unacceptTextField.setLocale(locale);
        }
    }

    /**
     * Obtain the text of the unacceptable threshold field.
     */
    public String getUnacceptableThreshold() {
        return m_unacceptTextField.getText();
    }

    /**
     * Obtain the text of the desirable threshold field.
     */
    public String getDesirableThreshold() {
        return m_desireTextField.getText();
    }

    /**
     * Stored on the format; DescriptionTextPanel reads it to choose the operators when both
     * thresholds are equal.
     */
    void setDesirableGreaterThanThreshold(boolean flag) {
        m_uiFormat.setDesirableGreaterThanThreshold(flag);
    }

    /**
     * Obtain the color to be used for cells whose values lie in the 
     * 'unacceptable' range.
     */
    public Color getUnacceptableColor() {
        return m_unacceptColor.getColor();
    }

    /**
     * Obtain the color to be used for cells whose interpretation 
     * falls between the 'unacceptable' and 'desirable' threshold settings.
     */
    public Color getAcceptableColor() {
        return m_acceptColor.getColor();
    }

    /**
     * Obtain the color to be used for cells whose values lie in the 
     * 'desirable' range.
     */
    public Color getDesirableColor() {
        return m_desireColor.getColor();
    }

    /**
     * Obtain the UIFormat which represents the stoplight format being created 
     * or modified.
     */
    public UIFormat getUIFormat() {
	// A lone sign becomes "0" and a leading "+" is removed, both in the local string and in the
	// field, so later getNumber and getText calls see the same text.
	m_uiFormat.setName(m_formatTextField.getText());
        String strUnacceptText = m_unacceptTextField.getText();
        String strDesireText = m_desireTextField.getText();
        if(strUnacceptText != null && strUnacceptText.equals("+") || strUnacceptText.equals("-")) {
          strUnacceptText = "0";
          m_unacceptTextField.setText("0");
        }
        if(strDesireText != null && strDesireText.equals("+") || strDesireText.equals("-")) {
          strDesireText = "0";
          m_desireTextField.setText("0");
        }
        if (strUnacceptText != null && strUnacceptText.startsWith("+")) {
            strUnacceptText = strUnacceptText.substring(1, strUnacceptText.length());
            m_unacceptTextField.setText(strUnacceptText);
        }
        if (strDesireText != null && strDesireText.startsWith("+")) {
            strDesireText = strDesireText.substring(1, strDesireText.length());
            m_desireTextField.setText(strDesireText);
        }
        // Both values must parse as numbers, or both as dates, for the thresholds to be written;
        // mixed or invalid input leaves the format's previous thresholds in place.
        if (m_gridView.getFormatModel().isValidNumber(strUnacceptText)
            && m_gridView.getFormatModel().isValidNumber(strDesireText)) {
            m_uiFormat.getValueCondition().setBadThreshold(
                m_unacceptTextField.getNumber());
            m_uiFormat.getValueCondition().setGoodThreshold(
                m_desireTextField.getNumber());
        }
        else if (m_gridView.getFormatModel().isValidDate(strUnacceptText)
            && m_gridView.getFormatModel().isValidDate(strDesireText)) {
            m_uiFormat.getValueCondition().setBadThreshold(
                m_gridView.getFormatModel().toDate(m_unacceptTextField.getText()));
            m_uiFormat.getValueCondition().setGoodThreshold(
                m_gridView.getFormatModel().toDate(m_desireTextField.getText()));
        }
        
        return m_uiFormat;
    }

    /*
     * Validates the user input. Returns false if the format name is empty, or 
     * shows an error message and returns false if a threshold value is missing.
     */
    public boolean apply() {
        // An empty name fails silently, with no message box.
        if (m_formatTextField.getText().equals("")) {
            return false;
        }

        String strUnacceptText = m_unacceptTextField.getText();
        String strDesireText = m_desireTextField.getText();
        // A leading "+" is removed before the emptiness checks, so a lone "+" counts as a missing
        // value.
        if (strUnacceptText != null && strUnacceptText.startsWith("+")) {
            strUnacceptText = strUnacceptText.substring(1,
                strUnacceptText.length());
        }
        if (strDesireText != null && strDesireText.startsWith("+")) {
            strDesireText = strDesireText.substring(1,
                strDesireText.length());
        }
        
        // If both values are missing, one message lists both and focus goes to the unacceptable
        // field; otherwise the message and focus name the single missing field.
        if (((strUnacceptText == null || strUnacceptText.equals("")) && (strDesireText == null || strDesireText
            .equals("")))) {
            JOptionPane.showMessageDialog(m_parent, m_bundle
                .getString("STOPLIGHT.MISSINGVALUE")
                + "\n\n"
                + m_bundle.getString("STOPLIGHT.MISSINGVALUEU")
                + "\n"
                + m_bundle.getString("STOPLIGHT.MISSINGVALUED"),
             m_bundle.getString("STOPLIGHT.MISSINGTITLE"),
                JOptionPane.ERROR_MESSAGE, getStopIcon());
            m_unacceptTextField.requestFocus();
            return false;
        }
        else if (strUnacceptText == null || strUnacceptText.equals("")) {
            JOptionPane.showMessageDialog(m_parent, m_bundle
                .getString("STOPLIGHT.MISSINGVALUE")
                + "\n\n"
                + m_bundle.getString("STOPLIGHT.MISSINGVALUEU"),
                m_bundle.getString("STOPLIGHT.MISSINGTITLE"),
                JOptionPane.ERROR_MESSAGE, getStopIcon());
            m_unacceptTextField.requestFocus();
            return false;
        }
        else if (strDesireText == null || strDesireText.equals("")) {
            JOptionPane.showMessageDialog(m_parent, m_bundle
                .getString("STOPLIGHT.MISSINGVALUE")
                + "\n\n"
                + m_bundle.getString("STOPLIGHT.MISSINGVALUED"),
                m_bundle.getString("STOPLIGHT.MISSINGTITLE"),
                JOptionPane.ERROR_MESSAGE, getStopIcon());
            m_desireTextField.requestFocus();
            return false;
        }
        
        return true;
    }

    /**
     * Apply the stoplight format to the client grid view.
     * This sets the stoplight colors of the grid view and applies the format 
     * to all data, the selected cells or the chosen measure.
     */
    public void applyStoplightFormat() {
        // The colors are pushed to the grid view as color values before the format itself is
        // applied.
        m_gridView.setBadColor(GridViewFormatUtils.getColorValue(m_unacceptColor.getColor()));
        m_gridView.setWarningColor(GridViewFormatUtils.getColorValue(m_acceptColor.getColor()));
        m_gridView.setGoodColor(GridViewFormatUtils.getColorValue(m_desireColor.getColor()));
        m_uiFormat.setName(m_formatTextField.getText());
        String lowerBound = m_unacceptTextField.getText();
        String upperBound = m_desireTextField.getText();
        
        // Only a leading "+" is stripped here; unlike getUIFormat, a lone "+" becomes an empty
        // string rather than "0".
        if (lowerBound != null && lowerBound.startsWith("+")) {
            lowerBound = lowerBound.substring(1, lowerBound.length());
        }
        if (upperBound != null && upperBound.startsWith("+")) {
            upperBound = upperBound.substring(1, upperBound.length());
        }

        // The scope follows the combo box: an entry past 1 passes that measure's key, entry 0
        // passes a null measure name, and entry 1 uses the overload that takes true.
        if (m_measureBox.getSelectedIndex() > 1) {
        	String fieldMeasureDimMemberName = m_measureVector.elementAt(m_measureBox.getSelectedIndex() - 2).toString();
            GridViewFormatUtils.applyStoplightFormat(m_gridView, m_uiFormat, lowerBound, upperBound, fieldMeasureDimMemberName);
        }
        else if (m_measureBox.getSelectedIndex() == 0)
            GridViewFormatUtils.applyStoplightFormat(m_gridView, m_uiFormat, lowerBound, upperBound, 
            		(String)null);
        else if (m_measureBox.getSelectedIndex() == 1)
            GridViewFormatUtils.applyStoplightFormat(m_gridView, m_uiFormat, lowerBound, upperBound, true);
    }
           
    /**
     * Set the Help context
     * @param helpProvider the HelpProvider.
     */
    public void setHelpProvider( HelpProvider helpProvider ) {
        m_helpProvider = helpProvider;
    }

    /**
     * Get the Help context
     * @return the HelpProvider.
     */
    public HelpProvider getHelpProvider() {
        return m_helpProvider;
    }

    private ImageIcon getStopIcon() {
        // The stop icon is loaded from the class's image resources once and shared by all three
        // error messages.
        if(m_stopIcon == null)
            m_stopIcon = new ImageIcon(ImageUtils.getImageResource(StoplightPanel.class, "images/stop.gif"));
        return m_stopIcon;   
    }
    
    /**
     * Draws the text row of the preview: one caption per band, whose positions match the color
     * strip below it.
     */
    class DescriptionTextPanel extends JPanel {

        private String m_defUnacceptText;

        private String m_defDesireText;

        private String m_unacceptText;

        private String m_desireText;

        private Number m_unacceptNum;

        private Number m_desireNum;

        private String m_acceptText;

        /**
         * True while either threshold is empty; the plain captions are then drawn with no
         * operators.
         */
        private boolean m_default = true;

        public DescriptionTextPanel(String unacceptStr, String desireStr,
            String acceptStr) {
            m_defUnacceptText = unacceptStr;
            m_defDesireText = desireStr;
            m_unacceptText = unacceptStr;
            m_desireText = desireStr;
            m_acceptText = acceptStr;
            m_default = true;
        }

        /**
         * An empty value restores the default caption and default mode. A non-empty value leaves
         * default mode only if the desirable text has already left its caption, so both values
         * must be entered first.
         */
        public void setUnacceptable(String str, Number val) {
            if (str == null || str.equals("")) {
                m_unacceptText = m_defUnacceptText;
                m_default = true;
            }
            else {
                m_unacceptText = str;
                if (!m_desireText.equals(m_defDesireText))
                    m_default = false;
            }
            m_unacceptNum = val;
        }

        public void setDesirable(String str, Number val) {
            if (str == null || str.equals("")) {
                m_desireText = m_defDesireText;
                m_default = true;
            }
            else {
                m_desireText = str;
                if (!m_unacceptText.equals(m_defUnacceptText))
                    m_default = false;
            }
            m_desireNum = val;
        }
        
        /**
         * Reports a single text line's height, not the component's real height.
         */
        public int getHeight() {
            return getFontMetrics(getFont()).getHeight();
        }

        public void paintComponent(Graphics g) {
            String strUnaccept = m_unacceptText;
            String strAccept = m_acceptText;
            String strDesire = m_desireText;
            // Descending thresholds (unacceptable 80, desirable 20) give ">=80", the between text
            // for 20 and 80, and "<=20". Ascending thresholds use "<=" for unacceptable and ">="
            // for desirable.
            if (!m_default) {
                if (m_unacceptNum != null && m_desireNum != null
                    && m_unacceptNum.doubleValue() > m_desireNum.doubleValue()) {
                    strUnaccept = ">=" + m_unacceptText;
                    strAccept = MessageFormat.format(m_bundle
                        .getString("STOPLIGHT.BETWEEN"), m_desireText,
                        m_unacceptText);
                    strDesire = "<=" + m_desireText;
                }
                else {
                    strUnaccept = "<=" + m_unacceptText;
                    strAccept = MessageFormat.format(m_bundle
                        .getString("STOPLIGHT.BETWEEN"),
                        m_unacceptText, m_desireText);
                    strDesire = ">=" + m_desireText;
                }
                
                // Equal numbers blank the middle caption. The desirable-greater flag decides the
                // operators: when true, unacceptable is ">=" and desirable "<"; when false, ">"
                // and "<=".
                if (m_unacceptNum != null && m_desireNum != null && (m_unacceptNum.doubleValue() == m_desireNum.doubleValue()))
                {
                    if (m_uiFormat.isDesirableGreaterThanThreshold())
                    {
                        strUnaccept = ">=" + m_unacceptText;
                        strAccept = "";
                        strDesire = "<" + m_desireText;
                    }
                    else
                    {
                        strUnaccept = ">" + m_unacceptText;
                        strAccept = "";
                        strDesire = "<=" + m_desireText;
                    }
                }
            }
            
            // Each quarter of the width inside 10-px side margins: 420 px gives (420 - 20) / 4 =
            // 100. Unacceptable gets one quarter, acceptable two and desirable one.
            int nWidth = (int) (getSize().getWidth() - 2 * 10) / 4;

            int nTextWidth = SwingUtilities.computeStringWidth(
                getFontMetrics(getFont()), strUnaccept);
            // The same average-width truncation as updateAcceptTextField; with 3 or fewer
            // characters of room the text is kept whole.
            if(nWidth < nTextWidth) {
              int nCharsSpace = nWidth / (nTextWidth / strUnaccept.length()); // average character space
              if(nCharsSpace > 3) {
                strUnaccept = strUnaccept.substring(0, nCharsSpace - 3) + "...";
              }
            }

            int nAcceptWidth = SwingUtilities.computeStringWidth(
                getFontMetrics(getFont()), strAccept);
            // The acceptable caption gets two quarters. It first falls back to "low - high",
            // ordered by value as in the label, and is then truncated.
            if(2 * nWidth < nAcceptWidth)  {
              if (m_unacceptNum != null && m_desireNum != null
                    && m_unacceptNum.doubleValue() > m_desireNum.doubleValue()) 
                 strAccept = m_desireText + " - " + m_unacceptText;
              else 
                 strAccept = m_unacceptText + " - " + m_desireText;
              nAcceptWidth = SwingUtilities.computeStringWidth(
                  m_acceptTextField.getFontMetrics(getFont()), strAccept);
              if(2 * nWidth < nAcceptWidth) {
                    int nCharsSpace = 2 * nWidth / (nAcceptWidth / strAccept.length()); // average character space
                    if(nCharsSpace > 3) {
                        strAccept = strAccept.substring(0, nCharsSpace - 3) + "...";
                    }
              }
            }
            
            nTextWidth = SwingUtilities.computeStringWidth(
                getFontMetrics(getFont()), strDesire);
            if(nWidth < nTextWidth) {
              int nCharsSpace = nWidth / (nTextWidth / strDesire.length()); // average character space
              if(nCharsSpace > 3) {
                strDesire = strDesire.substring(0, nCharsSpace - 3) + "...";
              }
            }
            
            g.setColor(Color.black);
            int nUnacceptWidth = getFontMetrics(getFont()).stringWidth(
                    strUnaccept);
            int nDesireWidth = nAcceptWidth = getFontMetrics(getFont())
                    .stringWidth(strDesire);
            nAcceptWidth = getFontMetrics(getFont()).stringWidth(strAccept);
            // Captions are centred in their slots on baseline 10: with nWidth 100, a 25-px "<=20"
            // in the first slot starts at 10 + (100 - 25) / 2 = 47. A caption wider than its slot
            // starts at the slot's left edge.
            if (m_acceptTextField.isVisible()) {
                if (nUnacceptWidth < nWidth) {
                    g.drawString(strUnaccept, 10 + (nWidth - nUnacceptWidth) / 2,
                            10);
                }
                else
                    g.drawString(strUnaccept, 10, 10);
                if (nAcceptWidth < 2 * nWidth) {
                    g.drawString(strAccept, 10 + nWidth
                            + (2 * nWidth - nAcceptWidth) / 2, 10);
                }
                else
                    g.drawString(strAccept, 10 + nWidth, 10);
                if (nDesireWidth < nWidth + 1) {
                    g.drawString(strDesire, 10 + 3 * nWidth
                            + (nWidth + 1 - nDesireWidth) / 2, 10);
                }
                else
                    g.drawString(strDesire, 10 + 3 * nWidth, 10);
            }
            else {
                // When the label is hidden there are two halves of 2 * nWidth + 1 each, matching
                // the two-band color strip.
                if (nUnacceptWidth < 2 * nWidth + 1) {
                    g.drawString(strUnaccept, 10
                            + (2 * nWidth + 1 - nUnacceptWidth) / 2, 10);
                }
                else
                    g.drawString(strUnaccept, 10, 10);
                if (nDesireWidth < 2 * nWidth + 1) {
                    g.drawString(strDesire, 10
                            + (2 * nWidth + 1)
                            + (2 * nWidth + 1 - nDesireWidth) / 2, 10);
                }
                else
                    g.drawString(strDesire, 10 + (2 * nWidth + 1), 10);
            }
        }

    }

    /**
     * Draws the color strip under the preview text, using the same quarter width as
     * DescriptionTextPanel.
     */
    class DescriptionColorPanel extends JPanel {
        private Color m_unacceptColor;

        private Color m_acceptColor;

        private Color m_desireColor;

        public DescriptionColorPanel(Color unacceptColor, Color acceptColor,
            Color desireColor) {
            m_unacceptColor = unacceptColor;
            m_acceptColor = acceptColor;
            m_desireColor = desireColor;
        }

        /**
         * Does not repaint; actionPerformed calls setDesireColor last to trigger one repaint.
         */
        public void setUnacceptColor(Color unacceptColor) {
            m_unacceptColor = unacceptColor;
        }

        public void setAcceptColor(Color acceptColor) {
            m_acceptColor = acceptColor;
        }

        public void setDesireColor(Color desireColor) {
            m_desireColor = desireColor;
            repaint();
        }

        public void paintComponent(Graphics g) {
            // With nWidth 100, the bands cover x 10-109, 110-309 and 310-411, with ticks at 9,
            // 110, 310 and 411 inside an outline starting at x 9.
            int nWidth = (int) (getSize().getWidth() - 2 * 10) / 4;
            g.setColor(Color.black);
            g.drawRect(9, 3, nWidth * 4 + 2, 6);
            if (m_acceptTextField.isVisible()) {
                g.setColor(m_unacceptColor);
                g.fillRect(10, 4, nWidth, 5);
                g.setColor(m_acceptColor);
                g.fillRect(10 + nWidth, 4, nWidth * 2, 5);
                g.setColor(m_desireColor);
                g.fillRect(10 + nWidth * 3, 4, nWidth + 2, 5);
                g.setColor(Color.black);
                g.drawLine(9, 1, 9, 9);
                g.drawLine(10 + nWidth, 1, 10 + nWidth, 9);
                g.drawLine(10 + nWidth * 3, 1, 10 + nWidth * 3, 9);
                g.drawLine(11 + nWidth * 4, 1, 11 + nWidth * 4, 9);
            }
            else {
                // Two halves of 2 * nWidth + 1 each, with a single middle tick at 10 + 2 * nWidth.
                g.setColor(m_unacceptColor);
                g.fillRect(10, 4, nWidth * 2 + 1, 5);
                g.setColor(m_desireColor);
                g.fillRect(10 + (nWidth * 2 + 1), 4, nWidth * 2 + 1, 5);
                g.setColor(Color.black);
                g.drawLine(9, 1, 9, 9);
                g.drawLine(10 + nWidth * 2, 1, 10 + nWidth * 2, 9);
                g.drawLine(11 + nWidth * 4, 1, 11 + nWidth * 4, 9);

            }
        }
    }

    /**
     * Fixed 20 by 20 swatch showing one threshold color, with a caption for its tooltip.
     */
    class ColorPanel extends JPanel {

        private Color m_color;

        private String m_text;

        private String m_tooltiptext;

        public ColorPanel(Color color, String text, String tooltiptext) {
            m_color = color;
            m_text = text;
            m_tooltiptext = tooltiptext;
            setPreferredSize(new Dimension(20, 20));
            setMinimumSize(new Dimension(20, 20));
            setMaximumSize(new Dimension(20, 20));
            // Registration is needed because no tooltip text is ever set; the tooltip comes from
            // the overridden getToolTipText.
            ToolTipManager.sharedInstance().registerComponent(this);
        }

        public void setColor(Color color) {
            m_color = color;
            repaint();
        }

        public Color getColor() {
            return m_color;
        }

        public String getToolTipText(MouseEvent e) {
            // The caption is followed by the pattern filled with the integer RGB values, for
            // example 255, 0 and 0 for pure red.
            MessageFormat tooltip = new MessageFormat(m_tooltiptext);
            Object args[] = new Object[3];
            args[0] = IntegerUtils.getInteger(m_color.getRed());
            args[1] = IntegerUtils.getInteger(m_color.getGreen());
            args[2] = IntegerUtils.getInteger(m_color.getBlue());
            String str = tooltip.format(args);
            return m_text + " " + str;
        }

        public void paintComponent(Graphics g) {
            g.setColor(Color.black);
            // A one-pixel black border is drawn first, then the color fills the 18 by 18 inside.
            g.drawRect(0, 0, 19, 19);
            g.setColor(m_color);
            g.fillRect(1, 1, 18, 18);
        }
    }
    /**
     * Dialog that hosts the rules panel for picking cells, exposing help context and help provider
     * hooks for its content.
     */
    class StoplightCellsDialog extends JEWTDialog implements HelpContext {
        
        private String m_strHelpContextID;
        
        public StoplightCellsDialog(Dialog parent, String str, int nType) {
            super(parent, str, nType);
        }
        
        /**
         * Gets the Help context ID for this dialog 
         * @return The Help context ID
         */
        public String getHelpContextID() {
            // The help ID is the dialog's runtime class name; setHelpContextID stores its argument
            // and then applies this ID to the content.
            return this.getClass().getName();
        }

        /**
         * Sets the Help context for this dialog
         * 
         * @param strHelpContextID
         *            The Help context ID
         */
        public void setHelpContextID(String strHelpContextID) {
            m_strHelpContextID = strHelpContextID;
            HelpUtils.setHelpID((JComponent)getContent(), getHelpContextID());
        }
        
        /**
         * setHelpProvider
         * @param helpProvider - HelpProvider
         */
        public void setHelpProvider(HelpProvider helpProvider){
            // Assigns the enclosing panel's m_helpProvider, so the dialog and the panel share one
            // provider; the content must already be set because it receives the provider.
            m_helpProvider = helpProvider;
            HelpUtils.setHelpProvider((JComponent)getContent(), m_helpProvider);
        }
        
        /**
         * getHelpProvider
         * @return HelpProvider
         */
        public HelpProvider getHelpProvider(){
            return m_helpProvider;
        }
    }
}
