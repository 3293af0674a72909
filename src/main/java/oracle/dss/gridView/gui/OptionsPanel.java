/*
 * Builds an options panel for a grid view: header and 3D check boxes, horizontal and vertical grid
 * line boxes with colour choices, crosstab inline/outline radio buttons with a sample picture, and
 * a four-row table of default formats for column header, row header, page control and data cell.
 * _initialize assembles the controls and loads the view's settings, and user edits are relayed as
 * property changes. Table rows hold cloned styles and formats, edited through a modal PanelDialog
 * that reports OK through the shared m_ok flag. Nothing reaches the grid view until apply copies
 * the controls and edited entries back.
 */
package oracle.dss.gridView.gui;

import com.sun.java.swing.plaf.motif.MotifLookAndFeel;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.BorderPainter;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CrosstabAttribute;
import oracle.dss.gridView.UIFormat;
import oracle.dss.gridView.UIGridView;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.ViewLabel;
import oracle.dss.util.help.HelpContext;

/**
 * This class contains options that can be set for the Gridview.
 */
public class OptionsPanel extends BasePanel
        implements ItemListener, PropertyChangeListener, ChangeListener, ActionListener, FocusListener, HelpContext
{

    /**
     * Creates an instance of a Options Panel.
     * @param view The GridView.
     */
    public OptionsPanel (UIGridView view)
    {
        super (view);

        // _initialize reads m_gridView and m_mainPanel, neither of which it creates, so it must
        // run after the base constructor.
        _initialize (view);
    }

    /**
     * Rebuilds the whole panel for a different view while keeping the caller's inline/outline
     * choice and the visibility of the default formatting area.
     */
    public void setGridView (UIGridView view)
    {
        super.setGridView (view);

        // All old controls are dropped, together with the listeners this panel registered on them,
        // because _initialize creates a fresh set.
        m_mainPanel.removeAll ();

        // Both layout choices are saved before the rebuild. inlineOutlineVisible is forced to
        // false because _initialize lays out the headers column in the non-inline arrangement,
        // with the 3D panel under the row header box. setInlineOutlineVisible acts only when the
        // flag changes, so this reset lets the call below move the panels again when the saved
        // value was true.
        boolean defaultFormattingVisible = this.isDefaultFormattingVisible ();
        boolean inlineOutline = this.inlineOutlineVisible;
        this.inlineOutlineVisible = false;

        _initialize (view);

        // The inline/outline move runs first and recalculates sizes; the formats visibility is
        // then restored on the newly built m_formatsPanel.
        this.setInlineOutlineVisible (inlineOutline);
        this.setDefaultFormattingVisible (defaultFormattingVisible);

        // re-layout the rebuilt main panel
        m_mainPanel.revalidate ();
    }
    /**
     * Returns the Gridview.
     * @return The Gridview.
     */
    public UIGridView getGridView ()
    {
        return m_gridView;
    }

    /**
     * Sets ErrorHandler.
     * @param eh The ErrorHandler.
     */
    public void setErrorHandler (ErrorHandler eh)
    {
        m_eh = eh;
    }

    /**
     * get the ErrorHandler object
     * @return ErrorHandler
     * @see ErrorHandler
     */
    public ErrorHandler getErrorHandler ()
    {
        return m_eh;
    }

    /**
     * Cleans up the Options Panel.
     */
    public void cleanUp ()
    {
        super.cleanUp ();
    }

    /**
     * FocusListener.focusGained()
     * @param event The event.
     */
    public void focusGained (FocusEvent event)
    {
        // The Edit button starts disabled and is enabled the first time the formats table gains
        // focus. It is not disabled again here, so actionPerformed still checks for a missing
        // selection.
        m_editButton.setEnabled (true);
    }

    /**
     * FocusListener.focusLost()
     * @param event The event.
     */
    public void focusLost (FocusEvent event)
    {

    }


    /**
     * Initialize the Options Panel.
     */
    private void _initialize (UIGridView gridView)
    {
        // Setting the locale also reloads rBundle; with no view the default-locale bundle is
        // loaded, so rBundle is ready before any getString below.
        if (gridView != null)
            setLocale (gridView.getLocale ());
        else
            updateResourceBundle (null);

        String title;
        // View type 2 selects the bundle key ending in table for the title; the same test picks
        // the row-numbers label below and the _Table help ID.
        if (m_gridView.getViewType () == 2)
            title = rBundle.getString ("Select options table");
        else
            title = rBundle.getString ("Select options");
        setTitleText (title);

        // The main panel stacks the upper option area, a 15-pixel strut and the formats area from
        // top to bottom.
        m_mainPanel.setLayout (new BoxLayout (m_mainPanel, BoxLayout.Y_AXIS));

        // The headers column holds the column header box, the row header box and the 3D panel,
        // separated by 5-pixel struts; calculatePanelSizes assumes exactly those gaps.
        m_headersPanel = new JPanel ();
        m_headersPanel.setLayout (new BoxLayout (m_headersPanel, BoxLayout.Y_AXIS));
        m_headersPanel.setAlignmentY (Component.TOP_ALIGNMENT);

        String columnHeaderString = rBundle.getString ("Show column");

        // Create the Checkbox for ColumnHeader
        m_columnHeaderBox = new JCheckBox (StringUtils.stripMnemonic (columnHeaderString));
        // Each bundle string carries a mnemonic marker: stripMnemonic gives the visible text and
        // getMnemonicKeyCode the key. Every control below follows the same pattern.
        m_columnHeaderBox.setMnemonic (StringUtils.getMnemonicKeyCode (columnHeaderString));
        m_columnHeaderBox.setAlignmentX (Component.LEFT_ALIGNMENT);

        // create the RowHeader checkBox and add it to headerPanel
        String rowHeaderString;
        if (m_gridView != null && m_gridView.getViewType () == 2)
            rowHeaderString = rBundle.getString ("Show row numbers");
        else
            rowHeaderString = rBundle.getString ("Show row");

        m_rowHeaderBox = new JCheckBox (StringUtils.stripMnemonic (rowHeaderString));
        m_rowHeaderBox.setMnemonic (StringUtils.getMnemonicKeyCode (rowHeaderString));
        m_rowHeaderBox.setAlignmentX (Component.LEFT_ALIGNMENT);


        // create the 3D grid lines panel and add it to headerPanel
        ThreeDPanel = new JPanel ();
        // The 3D box sits in its own panel so setInlineOutlineVisible can move it as one unit
        // between the headers column and the grid lines column.
        ThreeDPanel.setLayout (new BoxLayout (ThreeDPanel, BoxLayout.X_AXIS));
        ThreeDPanel.setAlignmentX (Component.LEFT_ALIGNMENT);

        String threeDString = rBundle.getString ("3D Gridlines");

        m_3DBox = new JCheckBox (StringUtils.stripMnemonic (threeDString));
        m_3DBox.setMnemonic (StringUtils.getMnemonicKeyCode (threeDString));
        m_3DBox.setAlignmentX (Component.LEFT_ALIGNMENT);
        ThreeDPanel.add (m_3DBox);

        // assemble headerPanel
        m_headersPanel.add (m_columnHeaderBox);
        m_headersPanel.add (Box.createVerticalStrut (5));
        m_headersPanel.add (m_rowHeaderBox);
        m_headersPanel.add (Box.createVerticalStrut (5));
        m_headersPanel.add (ThreeDPanel);

        ButtonGroup group;
        JPanel tmpPanel;
        JPanel sampleDummyPanel = null;

        // The inline/outline controls are built only for view type 0, the type that other code
        // casts to CrosstabAttribute. For other types m_inlineRadioButton, m_outlineRadioButton,
        // m_imageButton and rowHeaderstylePanel stay null, which is why later code tests the radio
        // buttons for null.
        if (m_gridView != null && m_gridView.getViewType () == 0)
        {
            tmpPanel = new JPanel ();
            tmpPanel.setLayout (new BoxLayout (tmpPanel, BoxLayout.Y_AXIS));
            tmpPanel.setAlignmentX (Component.LEFT_ALIGNMENT);

            // inline and outline radio buttons
            String inlineString = rBundle.getString ("inline");

            m_inlineRadioButton = new JRadioButton (StringUtils.stripMnemonic (inlineString));
            m_inlineRadioButton.setMnemonic (StringUtils.getMnemonicKeyCode (inlineString));
            // Pinning the minimum and maximum to the preferred size stops BoxLayout from
            // stretching the buttons.
            m_inlineRadioButton.setMinimumSize (m_inlineRadioButton.getPreferredSize ());
            m_inlineRadioButton.setMaximumSize (m_inlineRadioButton.getPreferredSize ());
            m_inlineRadioButton.setAlignmentX (Component.LEFT_ALIGNMENT);

            String outlineString = rBundle.getString ("outline");
            m_outlineRadioButton = new JRadioButton (StringUtils.stripMnemonic (outlineString));
            m_outlineRadioButton.setMnemonic (StringUtils.getMnemonicKeyCode (outlineString));
            m_outlineRadioButton.setMinimumSize (m_outlineRadioButton.getPreferredSize ());
            m_outlineRadioButton.setMaximumSize (m_outlineRadioButton.getPreferredSize ());
            m_outlineRadioButton.setAlignmentX (Component.LEFT_ALIGNMENT);

            // The group makes the two buttons mutually exclusive, so the change listener on the
            // outline button alone sees every switch.
            group = new ButtonGroup ();
            group.add (m_inlineRadioButton);
            group.add (m_outlineRadioButton);

            tmpPanel.add (m_inlineRadioButton);
            tmpPanel.add (Box.createVerticalStrut (5));
            tmpPanel.add (m_outlineRadioButton);
            tmpPanel.add (Box.createVerticalGlue ());

            String sampleGblRs = rBundle.getString ("Samples");
            sampleGblRs = StringUtils.stripMnemonic (sampleGblRs);
            m_samplesLabel = new JLabel (sampleGblRs);
            m_samplesLabel.setMinimumSize (m_samplesLabel.getPreferredSize ());
            m_samplesLabel.setMaximumSize (m_samplesLabel.getPreferredSize ());

            // The sample picture starts with the inline image, and stateChanged swaps it when the
            // outline selection changes. The anonymous subclass and setRequestFocusEnabled(false)
            // keep the picture out of keyboard focus traversal.
            m_imageButton = new JLabel (new ImageIcon (ImageUtils.getImageResource (oracle.dss.gridView.gui.OptionsPanel.class, "images/Inline.gif")))
            {
                public boolean isFocusTraversable ()
                {
                    return false;
                }
            };

            m_imageButton.setBackground (getBackground ());
            m_imageButton.setBorder (null);
            m_imageButton.setRequestFocusEnabled (false);

            sampleDummyPanel = new JPanel ();
            sampleDummyPanel.setLayout (new BoxLayout (sampleDummyPanel, BoxLayout.Y_AXIS));
            sampleDummyPanel.setAlignmentX (Component.LEFT_ALIGNMENT);

            sampleDummyPanel.add (m_samplesLabel);
            sampleDummyPanel.add (Box.createVerticalStrut (3));
            sampleDummyPanel.add (m_imageButton);
            sampleDummyPanel.add (Box.createVerticalGlue ());


            // Both columns get the taller of the two preferred heights so they line up side by
            // side. For example, a 60-pixel button column and an 80-pixel sample column both
            // become 80 pixels high and are then pinned.
            int hh = Math.max (tmpPanel.getPreferredSize ().height, sampleDummyPanel.getPreferredSize ().height);

            tmpPanel.setPreferredSize (new Dimension (tmpPanel.getPreferredSize ().width, hh));
            tmpPanel.setMinimumSize (tmpPanel.getPreferredSize ());
            tmpPanel.setMaximumSize (tmpPanel.getPreferredSize ());

            sampleDummyPanel.setPreferredSize (new Dimension (sampleDummyPanel.getPreferredSize ().width, hh));
            sampleDummyPanel.setMinimumSize (sampleDummyPanel.getPreferredSize ());
            sampleDummyPanel.setMaximumSize (sampleDummyPanel.getPreferredSize ());

            rowHeaderstylePanel = new JPanel ();
            rowHeaderstylePanel.setLayout (new BoxLayout (rowHeaderstylePanel, BoxLayout.X_AXIS));
            rowHeaderstylePanel.setAlignmentX (Component.LEFT_ALIGNMENT);

            // The 24-pixel strut indents the radio buttons under the row header box.
            rowHeaderstylePanel.add (Box.createHorizontalStrut (24));
            rowHeaderstylePanel.add (tmpPanel);
            rowHeaderstylePanel.add (Box.createHorizontalStrut (3));
            rowHeaderstylePanel.add (sampleDummyPanel);
            rowHeaderstylePanel.add (Box.createHorizontalGlue ());
        }

        // create the main grid line panel
        m_gridLinesPanel = new JPanel ();
        m_gridLinesPanel.setLayout (new BoxLayout (m_gridLinesPanel, BoxLayout.Y_AXIS));
        m_gridLinesPanel.setAlignmentY (Component.TOP_ALIGNMENT);

        // create the horizontal grid lines checkbox

        String horzString = rBundle.getString ("Show Hg lines");

        m_horzBox = new JCheckBox (StringUtils.stripMnemonic (horzString));
        m_horzBox.setMnemonic (StringUtils.getMnemonicKeyCode (horzString));
        m_horzBox.setAlignmentX (Component.LEFT_ALIGNMENT);

        // create the vertical grid lines checkbox
        String vertString = rBundle.getString ("Show Vg lines");

        m_vertBox = new JCheckBox (StringUtils.stripMnemonic (vertString));
        m_vertBox.setMnemonic (StringUtils.getMnemonicKeyCode (vertString));
        m_vertBox.setAlignmentX (Component.LEFT_ALIGNMENT);

        // Both grid line boxes take the wider preferred width so their colour choices start at the
        // same x. With widths 130 and 115, both boxes become 130 wide.
        int maxWidth = Math.max (m_horzBox.getPreferredSize ().width, m_vertBox.getPreferredSize ().width);

        m_horzBox.setPreferredSize (new Dimension (maxWidth, m_horzBox.getPreferredSize ().height));
        m_horzBox.setMaximumSize (m_horzBox.getPreferredSize ());
        m_horzBox.setMinimumSize (m_horzBox.getPreferredSize ());

        m_vertBox.setPreferredSize (new Dimension (maxWidth, m_vertBox.getPreferredSize ().height));
        m_vertBox.setMaximumSize (m_vertBox.getPreferredSize ());
        m_vertBox.setMinimumSize (m_vertBox.getPreferredSize ());

        horzGridLinesPanel = new JPanel ();
        horzGridLinesPanel.setLayout (new BoxLayout (horzGridLinesPanel, BoxLayout.X_AXIS));
        horzGridLinesPanel.setAlignmentX (Component.LEFT_ALIGNMENT);
        m_horzColor = new BIColorChoice ();

        // Each colour choice follows the view's custom-colour setting and allows transparent.
        // Transparent maps to a null selection in _init and to an alpha-0 colour in apply.
        m_horzColor.setCustomColorsEnabled (m_gridView.isCustomColorsEnabled ());

        m_horzColor.setLocale (m_gridView.getLocale ());
        m_horzColor.setTransparentAllowed (true);
        m_horzColor.setAlignmentX (Component.LEFT_ALIGNMENT);

        horzGridLinesPanel.add (m_horzBox);
        horzGridLinesPanel.add (Box.createHorizontalStrut (12));
        horzGridLinesPanel.add (m_horzColor);

        // create the panel for vertical lines

        vertGridLinesPanel = new JPanel ();
        vertGridLinesPanel.setLayout (new BoxLayout (vertGridLinesPanel, BoxLayout.X_AXIS));
        vertGridLinesPanel.setAlignmentX (Component.LEFT_ALIGNMENT);

        m_vertColor = new BIColorChoice ();
        m_vertColor.setCustomColorsEnabled (m_gridView.isCustomColorsEnabled ());
        m_vertColor.setLocale (m_gridView.getLocale ());
        m_vertColor.setTransparentAllowed (true);
        m_vertColor.setAlignmentX (Component.LEFT_ALIGNMENT);

        vertGridLinesPanel.add (m_vertBox);
        vertGridLinesPanel.add (Box.createHorizontalStrut (12));
        vertGridLinesPanel.add (m_vertColor);

        // assemble the grid lines panel

        m_gridLinesPanel.add (horzGridLinesPanel);

        m_gridLinesPanel.add (Box.createVerticalStrut (5));
        m_gridLinesPanel.add (vertGridLinesPanel);
        m_gridLinesPanel.add (Box.createVerticalGlue ());

        // assemble the upper panel

        m_upperPanel = new JPanel ();
        // The upper row holds the headers column, a 24-pixel gap and the grid lines column;
        // calculatePanelSizes uses the same 24.
        m_upperPanel.setLayout (new BoxLayout (m_upperPanel, BoxLayout.X_AXIS));

        m_upperPanel.add (m_headersPanel);
        m_upperPanel.add (Box.createHorizontalStrut (24));
        m_upperPanel.add (m_gridLinesPanel);
        m_upperPanel.add (Box.createHorizontalGlue ());
        m_upperPanel.setAlignmentX (Component.LEFT_ALIGNMENT);

        // create the default formats panel

        m_formatsPanel = new JPanel ();
        m_formatsPanel.setLayout (new BoxLayout (m_formatsPanel, BoxLayout.Y_AXIS));
        m_formatsPanel.setAlignmentX (Component.LEFT_ALIGNMENT);

        String editDefaultString = rBundle.getString ("EditDefault");

        JLabel label = new JLabel (StringUtils.stripMnemonic (editDefaultString));
        label.setDisplayedMnemonic (StringUtils.getMnemonicKeyCode (editDefaultString));
        label.setAlignmentX (Component.LEFT_ALIGNMENT);

        m_formatsPanel.add (label);
        m_formatsPanel.add (Box.createVerticalStrut (5));

        m_formatsTable = new FormatsTable ();
        // This is only a starting height of 19; AttributeCellRenderer later resizes each row to
        // fit its sample.
        m_formatsTable.setRowHeight (19);

        m_formatsTable.setAlignmentX (Component.LEFT_ALIGNMENT);

        m_formatsTableModel = new FormatsTableModel ();
        m_formatsTable.setModel (m_formatsTableModel);

        // Column 1 shows a styled sample per row rather than plain text, drawn by
        // AttributeCellRenderer from the row's TableCell.
        m_formatsTable.getColumnModel ().getColumn (1).setCellRenderer (new AttributeCellRenderer ());

        // Focus on the table enables the Edit button through focusGained.
        m_formatsTable.addFocusListener (this);
        JScrollPane formatsScroller = new JScrollPane (m_formatsTable);
        formatsScroller.setVerticalScrollBarPolicy (JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        formatsScroller.setHorizontalScrollBarPolicy (JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        formatsScroller.setAlignmentX (Component.LEFT_ALIGNMENT);

        // The label's mnemonic moves focus to the scroll pane that holds the table.
        label.setLabelFor (formatsScroller);

        JPanel formatsPanel = new JPanel ();
        formatsPanel.setAlignmentX (Component.LEFT_ALIGNMENT);
        formatsPanel.setLayout (new BoxLayout (formatsPanel, BoxLayout.X_AXIS));

        m_editPanel = new JPanel ();
        m_editPanel.setAlignmentX (Component.LEFT_ALIGNMENT);
        m_editPanel.setLayout (new BoxLayout (m_editPanel, BoxLayout.Y_AXIS));

        String s = rBundle.getString ("Edit");
        s = StringUtils.stripMnemonic (s);
        m_editButton = new JButton (s);

        m_editButton.setMnemonic (StringUtils.getMnemonicKeyCode (rBundle.getString ("Edit")));

        // The Edit button is made 10 pixels wider than its natural width and pinned there.
        m_editButton.setPreferredSize (new Dimension (m_editButton.getPreferredSize ().width + 10, m_editButton.getPreferredSize ().height));
        m_editButton.setMinimumSize (m_editButton.getPreferredSize ());
        m_editButton.setMaximumSize (m_editButton.getPreferredSize ());

        m_editButton.addActionListener (this);

        m_editButton.setAlignmentX (Component.LEFT_ALIGNMENT);
        m_editButton.setEnabled (false);

        m_editPanel.add (m_editButton);
        m_editPanel.add (Box.createVerticalGlue ());

        formatsPanel.add (formatsScroller);
        formatsPanel.add (Box.createHorizontalStrut (12));
        formatsPanel.add (m_editPanel);

        // The formats area's height is the table height plus the label height plus a slack that
        // depends on the installed look and feel: 12, 11 and 7 pixels for the WindowsLookAndFeel,
        // MotifLookAndFeel and MetalLookAndFeel classes tested here, and 6 otherwise. Its width is
        // the scroll pane plus the Edit button.
        if (UIManager.getLookAndFeel () instanceof WindowsLookAndFeel)
        {
            formatsPanel.setPreferredSize (new Dimension (formatsScroller.getPreferredSize ().width + m_editButton.getPreferredSize ().width, m_formatsTable.getPreferredSize ().height + label.getPreferredSize ().height + 12));
        }
        else if (UIManager.getLookAndFeel () instanceof MotifLookAndFeel)
        {
            formatsPanel.setPreferredSize (new Dimension (formatsScroller.getPreferredSize ().width + m_editButton.getPreferredSize ().width, m_formatsTable.getPreferredSize ().height + label.getPreferredSize ().height + 11));
        }
        else if (UIManager.getLookAndFeel () instanceof MetalLookAndFeel)
        {
            formatsPanel.setPreferredSize (new Dimension (formatsScroller.getPreferredSize ().width + m_editButton.getPreferredSize ().width, m_formatsTable.getPreferredSize ().height + label.getPreferredSize ().height + 7));
        }
        else
        {
             formatsPanel.setPreferredSize (new Dimension (formatsScroller.getPreferredSize ().width + m_editButton.getPreferredSize ().width, m_formatsTable.getPreferredSize ().height + label.getPreferredSize ().height + 6));
        }

        formatsPanel.setMinimumSize (formatsPanel.getPreferredSize ());
        formatsPanel.setMaximumSize (formatsPanel.getPreferredSize ());

        m_formatsPanel.add (formatsPanel);

        // assemble the main panel
        m_mainPanel.add (m_upperPanel);
        m_mainPanel.add (Box.createVerticalStrut (15));
        m_mainPanel.add (m_formatsPanel);

        // Sizes are computed only after every child exists, since both methods read preferred
        // sizes of the assembled panels. calculatePreferredSize also depends on the upper panel
        // size that calculatePanelSizes sets.
        calculatePanelSizes ();
        calculatePreferredSize ();
        // add the property change listener to Color choice
        m_vertColor.addPropertyChangeListener (this);
        m_horzColor.addPropertyChangeListener (this);
        m_horzBox.addItemListener (this);
        m_vertBox.addItemListener (this);
        m_3DBox.addItemListener (this);
        m_columnHeaderBox.addItemListener (this);
        m_rowHeaderBox.addItemListener (this);

        // for inline,out line radio button
        if (m_gridView != null && m_gridView.getViewType () == 0)
        {
            // Only the outline button is observed, because the button group makes any switch
            // between inline and outline change its state.
            m_outlineRadioButton.addChangeListener (this);

        }

        // _init loads the values from the view, and setFocusComponent then runs on the finished
        // controls.
        _init ();
        setFocusComponent ();
    }

    /**
     * Computes and pins the sizes of the headers column, both grid line rows, the grid lines
     * column and the upper row, following the current inline/outline arrangement. With
     * inline/outline shown, the row-header style panel sits in the headers column and the 3D panel
     * sits below the vertical line row.
     */
    private void calculatePanelSizes ()
    {
        //Panel headersPanel
        int width1 = Math.max (m_columnHeaderBox.getPreferredSize ().width, m_rowHeaderBox.getPreferredSize ().width);
        // Example with the 3D panel in the headers column: a 120x23 column box, a 100x23 row box
        // and a 110x23 3D panel give a width of max(120, 100, 110) = 120 and a height of
        // 23+5+23+5+23 = 79.
        if (inlineOutlineVisible)
            width1 = Math.max (rowHeaderstylePanel.getPreferredSize ().width, width1);
        else
            width1 = Math.max (ThreeDPanel.getPreferredSize ().width, width1);

        int height1 = m_columnHeaderBox.getPreferredSize ().height + 5 + m_rowHeaderBox.getPreferredSize ().height;
        if (inlineOutlineVisible)
            height1 += 5 + rowHeaderstylePanel.getPreferredSize ().height;
        else
            height1 += 5 + ThreeDPanel.getPreferredSize ().height;

        m_headersPanel.setPreferredSize (new Dimension (width1, height1));
        m_headersPanel.setMinimumSize (m_headersPanel.getPreferredSize ());
        m_headersPanel.setMaximumSize (m_headersPanel.getPreferredSize ());

        //Panel for horzGridlinesPanel
        width1 = m_horzBox.getPreferredSize ().width + 12 + m_horzColor.getPreferredSize ().width;
        height1 = Math.max (m_horzBox.getPreferredSize ().height, m_horzColor.getPreferredSize ().height);

        horzGridLinesPanel.setPreferredSize (new Dimension (width1, height1));
        horzGridLinesPanel.setMinimumSize (horzGridLinesPanel.getPreferredSize ());
        horzGridLinesPanel.setMaximumSize (horzGridLinesPanel.getPreferredSize ());

        //Panel for vertGridlinesPanel
        width1 = m_vertBox.getPreferredSize ().width + 12 + m_vertColor.getPreferredSize ().width;
        height1 = Math.max (m_vertBox.getPreferredSize ().height, m_vertColor.getPreferredSize ().height);

        vertGridLinesPanel.setPreferredSize (new Dimension (width1, height1));
        vertGridLinesPanel.setMinimumSize (vertGridLinesPanel.getPreferredSize ());
        vertGridLinesPanel.setMaximumSize (vertGridLinesPanel.getPreferredSize ());

        width1 = Math.max (horzGridLinesPanel.getPreferredSize ().width, vertGridLinesPanel.getPreferredSize ().width);
        // The 3D panel counts toward this column only after setInlineOutlineVisible has moved it
        // here, together with its extra 5-pixel strut.
        if (inlineOutlineVisible)
            width1 = Math.max (ThreeDPanel.getPreferredSize ().width, width1);

        height1 = horzGridLinesPanel.getPreferredSize ().height + 5 + vertGridLinesPanel.getPreferredSize ().height;
        if (inlineOutlineVisible)
            height1 += 5 + ThreeDPanel.getPreferredSize ().height;

        //Panel for gridlinePanel
        m_gridLinesPanel.setPreferredSize (new Dimension (width1, height1));
        m_gridLinesPanel.setMaximumSize (m_gridLinesPanel.getPreferredSize ());
        m_gridLinesPanel.setMinimumSize (m_gridLinesPanel.getPreferredSize ());

        //Panel upperpanel
        width1 = m_headersPanel.getPreferredSize ().width + 24 + m_gridLinesPanel.getPreferredSize ().width;
        height1 = Math.max (m_headersPanel.getPreferredSize ().height, m_gridLinesPanel.getPreferredSize ().height);

        m_upperPanel.setPreferredSize (new Dimension (width1, height1));
        m_upperPanel.setMaximumSize (m_upperPanel.getPreferredSize ());
        m_upperPanel.setMinimumSize (m_upperPanel.getPreferredSize ());
    }

    /**
     * Derives prefSize, the value that getPreferredSize and getMinimumSize return. The width adds
     * a 10-pixel gap on each side to the wider of the upper and formats panels, so 394 and 420
     * give 440. The height adds the upper panel, the 15-pixel gap, the formats panel, m_label's
     * height and 35 more pixels for label spacing and buttons.
     */
    private void calculatePreferredSize ()
    {
        //Keep the border of panel
        int width = Math.max (m_upperPanel.getPreferredSize ().width, m_formatsPanel.getPreferredSize ().width) + 10 + 10;//keep the border gap size
        int height = m_upperPanel.getPreferredSize ().height + 15 /*keep upperpanel label gap size*/ +
                m_formatsPanel.getPreferredSize ().height + m_label.getPreferredSize ().height + 10/* keep the label justify height*/ + 15/*keep the button height*/ + 10/*keep the more button small down*/;

        prefSize = new Dimension (width, height);
    }

    /**
     * Updates the ResourceBundle.
     * @param locale The locale to update the ResourceBundle to.
     */
    private void updateResourceBundle (Locale locale)
    {
        // Loads GridviewGUIBundle for the given locale, or for the default locale when it is null.
        // Every label, tab name and format summary in this panel is read from it.
        if (locale != null)
            rBundle = ResourceBundle.getBundle ("oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
        else
            rBundle = ResourceBundle.getBundle ("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
    }

    /**
     * Initialize the Options Panel.
     */
    private void _init ()
    {

        // Without a view there is nothing to load, and the controls keep their constructed
        // defaults.
        if (m_gridView == null) return;
        // Set the grid line boxes from the grid view.
        m_horzBox.setSelected (m_gridView.isHGridVisible ());
        m_vertBox.setSelected (m_gridView.isVGridVisible ());

        // Set up the vertColor and horzColor
        if (m_gridView.getHGridColor () == null || m_gridView.getHGridColor ().getAlpha () == 0)
            m_horzColor.setSelectedColor (null);
        else
        {
            Color hGridColor = m_gridView.getHGridColor ();
            // A colour missing from the choice's palette is first added through
            // FontButton.getNewColorPalette, and only then selected.
            if (!BIColorChoice.isColorInPalette (m_horzColor.getColorPalette (), hGridColor))
            {
                m_horzColor.setColorPalette (FontButton.getNewColorPalette (m_horzColor.getColorPalette (), hGridColor, false));
            }
            m_horzColor.setSelectedColor (hGridColor);
        }

        if (m_gridView.getVGridColor () == null || m_gridView.getVGridColor ().getAlpha () == 0)
            m_vertColor.setSelectedColor (null);
        else
        {
            Color vGridColor = m_gridView.getVGridColor ();
            if (!BIColorChoice.isColorInPalette (m_vertColor.getColorPalette (), vGridColor))
            {
                m_vertColor.setColorPalette (FontButton.getNewColorPalette (m_vertColor.getColorPalette (), vGridColor, false));
            }
            m_vertColor.setSelectedColor (vGridColor);
        }

        m_3DBox.setSelected (m_gridView.isGrid3D ());

        // Set the column header box from the grid view.
        m_columnHeaderBox.setSelected (m_gridView.isColumnHeaderVisible ());
        // Set the row header box from the grid view.
        m_rowHeaderBox.setSelected (m_gridView.isRowHeaderVisible ());

        // set for Crosstab: States of radio button Inline and Outline
        if (m_gridView.getViewType () == 0)
        {
            // The cast is reached only for view type 0. Inline is set to the opposite of outline,
            // so exactly one of the two buttons is selected.
            m_outlineRadioButton.setSelected (((CrosstabAttribute) m_gridView).isOutline ());
            m_inlineRadioButton.setSelected (!m_outlineRadioButton.isSelected ());
        }
    }

    /**
     * Resets the locale for this panel.
     * @param locale The component's locale.
     */
    public void setLocale (Locale locale)
    {
        super.setLocale (locale);

        // Update resourceBundle
        updateResourceBundle (locale);

        // setLocale first runs from _initialize before the colour choices exist, hence the null
        // checks; later calls pass the new locale to both.
        if (m_horzColor != null) m_horzColor.setLocale (locale);
        if (m_vertColor != null) m_vertColor.setLocale (locale);

    }

    /**
     * Sets default formatting visible.
     * @param visible <code>true</code> if default formatting visible, otherwise <code>false</code>.
     */
    public void setDefaultFormattingVisible (boolean visible)
    {
        // Hides or shows the whole default-formats area; apply checks this visibility to decide
        // whether the table's entries are written back.
        m_formatsPanel.setVisible (visible);
    }

    /**
     * Returns whether default formatting visible.
     * @return <code>true</code> if default formatting visible, <code>false</code> if not.
     */
    public boolean isDefaultFormattingVisible ()
    {
        return m_formatsPanel.isVisible ();
    }

    /**
     * Applies the properties to the Gridview.
     * @return <code>true</code> if the properties was applied successfully, otherwise<code>false</code>
     */
    public boolean apply ()
    {
        // Copies each control to the view in turn. The visibility and 3D flags are always written,
        // but a line colour is written only while its box is selected, so unchecking a box leaves
        // the stored colour as it was.
        m_gridView.setHGridVisible (m_horzBox.isSelected ());
        m_gridView.setVGridVisible (m_vertBox.isSelected ());
        m_gridView.setGrid3D (m_3DBox.isSelected ());

        if (m_horzBox.isSelected ())
        {
            // No selection means transparent, stored as white with alpha 0, which _init reads back
            // as no selection.
            if (m_horzColor.getSelectedColor () == null)
                m_gridView.setHGridColor (new Color (255, 255, 255, 0));
            else
                m_gridView.setHGridColor (m_horzColor.getSelectedColor ());
        }

        if (m_vertBox.isSelected ())
        {
            if (m_vertColor.getSelectedColor () == null)
                m_gridView.setVGridColor (new Color (255, 255, 255, 0));
            else
                m_gridView.setVGridColor (m_vertColor.getSelectedColor ());
        }

        m_gridView.setColumnHeaderVisible (m_columnHeaderBox.isSelected ());
        m_gridView.setRowHeaderVisible (m_rowHeaderBox.isSelected ());
        // Outline is written only for view type 0, the only type the CrosstabAttribute cast is
        // made for.
        if (m_gridView.getViewType () == 0)
            ((CrosstabAttribute) m_gridView).setOutline (m_outlineRadioButton.isSelected ());
        // The formats table is written back only while its area is visible. Rows 0 to 3 go to the
        // column header, row header, paging control and databody in that order, matching the row
        // order FormatsTableModel creates.
        if (this.isDefaultFormattingVisible ())
        {
            int scope = m_gridView.getAutoFitScope ();
            // stop autofit while the default styles are applied
            m_gridView.setAutoFitScope (0);
            TableCell tableCell;
            tableCell = m_formatsTableModel.getTableCell (0);
            m_gridView.getColumnHeader ().setViewStyle (tableCell.a_viewStyle);
            tableCell = m_formatsTableModel.getTableCell (1);
            m_gridView.getRowHeader ().setViewStyle (tableCell.a_viewStyle);
            tableCell = m_formatsTableModel.getTableCell (2);
            m_gridView.getPagingControl ().setViewStyle (tableCell.a_viewStyle);
            tableCell = m_formatsTableModel.getTableCell (3);
            m_gridView.getDatabody ().setViewStyle (tableCell.a_viewStyle);

            // Only the data cell row carries a ViewFormat; it is passed to merge on the view's
            // existing format.
            m_gridView.getViewFormat ().merge (tableCell.a_viewFormat);
            // With the data cell's negative-red flag set, a rule pairing
            // NumberValueDiscriminator(0.0, 1) with a red-foreground style is added to the
            // databody style manager's UI bundle. An empty bundle is created when there is none,
            // and the bundle is then set back on the manager.
            if (tableCell.a_negativeRed)
            {
                NumberValueDiscriminator discriminator = new NumberValueDiscriminator (0.0, 1);
                ViewStyle viewStyle = new ViewStyle ();
                viewStyle.setForeground (Color.red);
                DiscriminatorRule tmpRule = new DiscriminatorRule (discriminator, viewStyle);

                RuleBundle tmpBundle = m_gridView.getGridViewDatabodyStyleManager ().getUIBundle ();
                if (tmpBundle == null)
                {
                    tmpBundle = new RuleBundle ();
                }
                tmpBundle.addRule (tmpRule);
                m_gridView.getGridViewDatabodyStyleManager ().setUIBundle (m_gridView, tmpBundle);
            }

            // A UIFormat is built from the data cell row's name in table column 0 and from its
            // negative-red flag, packed number/date value and pattern. It is then added to the
            // view's UIFormats vector, which is created when absent. FormatsTableModel reads these
            // entries back when the panel is built.
            UIFormat uiFormat = new UIFormat ((String) m_formatsTable.getValueAt (3, 0), 3, 1, 2, null, null, null, tableCell.a_negativeRed, tableCell.a_numberOrDate, tableCell.a_patternString);
            if (m_gridView.getUIFormats () == null)
                m_gridView.setUIFormats (new Vector<> ());
            m_gridView.getUIFormats ().addElement (uiFormat);

            // restore the autofit scope
            m_gridView.setAutoFitScope (scope);
            // Once autofit is restored, the view is told that style, format and metadata styling
            // changed.
            m_gridView.dataStyleAndFormatAndMetadataStyleChanged ();
        }
        // There is no failing path, so apply reports true whenever it returns.
        return true;
    }

    /**
     * Returns the preferred size for the Options Panel.
     * @return The dimension for the Options Panel.
     */

    public Dimension getPreferredSize ()
    {
        // Returns the cached size from calculatePreferredSize instead of asking the layout, so the
        // reported size changes only when that method runs again.
        return prefSize;
    }

    /**
     * Sets the option panel to depict INLINE or OUTLINE.
     * @param inlineOutlineVisible Toggle of whether to show Inline or Outline options panel.
     */
    public void setInlineOutlineVisible (boolean inlineOutlineVisible)
    {
        // Only a real change moves panels, so repeated calls with the same value do nothing;
        // setGridView relies on this test after it resets the flag.
        if (inlineOutlineVisible != this.inlineOutlineVisible)
        {
            this.inlineOutlineVisible = inlineOutlineVisible;
            if (inlineOutlineVisible)
            {
                // When inline/outline is shown, the 3D panel leaves the headers column and goes to
                // the bottom of the grid lines column after a 5-pixel strut, and the row-header
                // style panel takes its place.
                m_headersPanel.remove (ThreeDPanel);
                m_headersPanel.add (rowHeaderstylePanel);
                m_gridLinesPanel.add (Box.createVerticalStrut (5));
                m_gridLinesPanel.add (ThreeDPanel);
            }
            else
            {
                m_headersPanel.remove (rowHeaderstylePanel);

                // remove the strut that was added in front of the 3D panel
                int threeDIndex = m_gridLinesPanel.getComponentZOrder (ThreeDPanel);
                if (threeDIndex > 0)
                    m_gridLinesPanel.remove (threeDIndex - 1);
                m_gridLinesPanel.remove (ThreeDPanel);

                m_headersPanel.add (ThreeDPanel);
            }
            // Sizes are recomputed for the new arrangement, and prefSize follows from them.
            calculatePanelSizes ();
            calculatePreferredSize ();
        }
    }

    /**
     * Returns whether showing Inline/Outline radio buttons.
     * @return <code>true</code> if showing Inline/Outline radio buttons, otherwise<code>false</code>.
     */
    public boolean isInlineOutlineVisible ()
    {
        return inlineOutlineVisible;
    }

    /**
     * Returns the help context ID.
     * @return the help context ID
     */
    public String getHelpContextID ()
    {
        // The help ID is built from the class name: the _Table suffix for view type 2, and
        // _Crosstab for every other type, including when there is no view.
        if (m_gridView != null && m_gridView.getViewType () == 2)
            return getClass ().getName () + "_Table";
        else
            return getClass ().getName () + "_Crosstab";
    }

    /**
     * Sets the help context ID.
     * @param s the help context ID
     */
    public void setHelpContextID (String s)
    {
        // The value is only stored; getHelpContextID above computes its ID from the view type.
        m_strHelpContextID = s;
    }
    /**
     * Sets an application name.
     * @param name The application name.
     */
    public void setApplicationName (String name)
    {
        m_applicationName = name;
    }

    /**
     * Returns the application name.
     * @return The application name.
     */
    public String getApplicationName ()
    {
        return m_applicationName;
    }

    /**
     * Returns the minimum size for the panel.
     * @return The minimum size for the panel.
     */
    public Dimension getMinimumSize ()
    {
        // Minimum equals preferred, so layouts cannot shrink the panel below prefSize.
        return getPreferredSize ();
    }





    // indicate the CROSSTAB Inline/Outline radio button combo is changed
    public void stateChanged (ChangeEvent e)
    {

        // Fires PROPERTY_ROW_HEADERS_STYLE with INLINE and OUTLINE as the old and new values,
        // following the outline button's current selection, and loads the matching sample picture.
        if (e.getSource () == m_outlineRadioButton)
        {
            if (m_outlineRadioButton.isSelected ())
            {
                firePropertyChange (PROPERTY_ROW_HEADERS_STYLE, INLINE, OUTLINE);
                m_imageButton.setIcon (new ImageIcon (ImageUtils.getImageResource (oracle.dss.gridView.gui.OptionsPanel.class, "images/Outline.gif")));
            }
            else
            {
                firePropertyChange (PROPERTY_ROW_HEADERS_STYLE, OUTLINE, INLINE);
                m_imageButton.setIcon (new ImageIcon (ImageUtils.getImageResource (oracle.dss.gridView.gui.OptionsPanel.class, "images/Inline.gif")));
            }
        }

    }

    public void actionPerformed (ActionEvent ae)
    {
        // Only the Edit button is handled. It opens a modal dialog for the selected row and, on
        // OK, writes the dialog's values into that row's TableCell. After either dialog closes,
        // whether by OK or Cancel, DEFAULT_FORMAT_CHANGED is fired with 0 and 1.
        if (ae.getSource () == m_editButton)
        {
            int formatIndex = m_formatsTable.getSelectedRow ();
            // With no row selected there is nothing to edit.
            if (formatIndex < 0) return;
            TableCell cell = m_formatsTableModel.getTableCell (formatIndex);
            // These locals copy the cell's fields. a_viewStyle is the cell's own object, so the
            // general panel's apply writes straight into the cell's style.
            ViewStyle a_viewStyle = cell.a_viewStyle;
            ViewFormat a_viewFormat = cell.a_viewFormat;
            boolean a_negativeRed = cell.a_negativeRed;
            int a_numberOrDate = cell.a_numberOrDate;
            String a_patternString = cell.a_patternString;
            JPanel panel = null;
            // Row 3, the data cell, gets general, font, number and date tabs; rows 0 to 2 get a
            // header general tab and a font tab.
            if (formatIndex == 3)
            {
                FormatGeneralPanel f = new FormatGeneralPanel (a_viewStyle);
                f.setLocale (super.getLocale ());
                FontPanel f1 = new FontPanel (a_viewStyle, 1);

                oracle.dss.dataView.gui.NumberFormatPanel nfp = null;
                DatePanel dfp = null;
                SamplePanel sp = null;

                // high nibble: number format type, low nibble: date category
                int a_formatType = a_numberOrDate >> 4;
                // Example: 0x53 gives format type 5 and category 3. Header rows hold -1, which
                // shifts to -1 and has a low nibble of 15. The data cell starts at 0, giving 0 and
                // 0, so both panels are built.
                int a_categoryType = a_numberOrDate & 0x000f;
                ViewFormat viewFormat = a_viewFormat;

                // The data cell's format may be null; in that case a fresh format with this
                // panel's locale is used. A format without a locale also gets this panel's locale.
                if (viewFormat == null)
                {
                    viewFormat = new ViewFormat ();
                    viewFormat.setLocale (getLocale ());
                }

                if (viewFormat.getLocale () == null)
                    viewFormat.setLocale (getLocale ());

                f.setFormatName (m_formatsTable.getValueAt (formatIndex, 0).toString (), false);

                // The data bar option is shown only when the view's data director lists dataRatio
                // among its supported data; a missing model, director or map hides it.
                boolean isDataRatioAllowed = false;

                if ((m_gridView.getModel () != null) &&
                        (m_gridView.getModel ().getDataDirector () != null) &&
                        (m_gridView.getModel ().getDataDirector ().getSupportedDataMap () != null))
                {
                    isDataRatioAllowed = m_gridView.getModel ().getDataDirector ().getSupportedDataMap ().contains ("dataRatio");
                }
                f.setDataBarOptionVisible (isDataRatioAllowed);

                // A nibble of 15 means the tab is not offered: category 15 gets no date panel and
                // format type 15 gets no number panel.
                if (a_categoryType != 15)
                {
                    dfp = new DatePanel (viewFormat);
                    dfp.setLocale (super.getLocale ());
                    dfp.setCategoryType (a_categoryType);
                    dfp.setErrorHandler (getErrorHandler ());
                }

                if (a_formatType != 15)
                {
                    nfp = new oracle.dss.dataView.gui.NumberFormatPanel (viewFormat);
                    nfp.setLocale (super.getLocale ());
                    nfp.setNegativeRed (a_negativeRed);
                    nfp.setFormatType (a_formatType);
                    // Format type 5 is the only type that receives, and later gives back, a custom
                    // pattern string.
                    if (a_formatType == 5)
                        nfp.setCurrentCustomPatternString (a_patternString);
                }

                // The general and font panels listen to each other while the dialog is open; these
                // listeners are removed after it closes.
                f1.addPropertyChangeListener (f);
                f.addPropertyChangeListener (f1);

                JTabbedPane dialogTab = new JTabbedPane ();
                dialogTab.add (rBundle.getString ("TabGeneral"), f);
                dialogTab.add (rBundle.getString ("TabFont"), f1);
                // The tabs and the sample panel depend on which of the number and date panels
                // exist. The sample panel takes the general and font panels plus whichever of the
                // two were built.
                if (nfp != null && dfp != null)
                {
                    dialogTab.add (rBundle.getString ("TabNumber"), nfp);
                    dialogTab.add (rBundle.getString ("TabDate"), dfp);
                    sp = new SamplePanel (f, f1, nfp, dfp, null);
                }
                else if (nfp != null)
                {
                    dialogTab.add (rBundle.getString ("TabNumber"), nfp);
                    sp = new SamplePanel (f, f1, nfp);
                }
                else if (dfp != null)
                {
                    dialogTab.add (rBundle.getString ("TabDate"), dfp);
                    sp = new SamplePanel (f, f1, dfp);
                }
                dialogTab.setLocale (super.getLocale ());
                f1.setLocale (super.getLocale ());
                sp.setLocale (super.getLocale ());

                panel = new JPanel ();
                // Under OracleLookAndFeel the content uses the scheme's dark colour, as
                // PanelDialog.init does for its content pane.
                if (UIManager.getLookAndFeel () instanceof OracleLookAndFeel)
                    panel.setBackground (UIManager.getColor (ColorScheme.DARK_LOOK));
                panel.setLayout (new BoxLayout (panel, BoxLayout.X_AXIS));
                panel.add (dialogTab);
                panel.add (Box.createHorizontalStrut (10));
                panel.add (sp);
                // The sample panel keeps its preferred width as its maximum, so extra dialog width
                // goes to the tabbed pane.
                sp.setMaximumSize (new Dimension (sp.getPreferredSize ().width, sp.getMaximumSize ().height));

                PanelDialog dlg = createPanelDialog (rBundle.getString ("EditDefaultCellFormat"),
                        true, panel, m_bHelpEnabled, 1, dialogTab, getHelpProvider ());

                // m_ok is reset before the dialog opens, and PanelDialog sets it to true only from
                // its OK button. Because the dialog is modal, show returns only after the dialog
                // is hidden, when m_ok holds the user's choice.
                m_ok = false;

                dlg.show ();

                if (m_ok)
                {
                    // The packed value is rebuilt the way it was split: the number panel's type in
                    // the high nibble, or 15 when that panel is absent, and the date category in
                    // the low nibble, or 15 when absent. Example: type 2 and category 3 give (2 <<
                    // 4) | 3 = 0x23; no number panel and category 3 give 0xf3.
                    int newFormatType;
                    if (nfp != null)
                    {
                        a_formatType = nfp.getFormatType ();
                        newFormatType = a_formatType << 4;
                    }
                    else
                    {
                        newFormatType = 0xf << 4;
                    }
                    if (dfp != null)
                    {
                        newFormatType |= dfp.getCategoryType ();
                    }
                    else
                    {
                        newFormatType |= 0xf;
                    }

                    // a_formatType holds the dialog's new type only when the number panel exists;
                    // for type 5 the edited custom pattern is read back.
                    if (a_formatType == 5)
                    {
                        a_patternString = nfp.getCurrentCustomPatternString ();
                    }


                    // The date panel applies first and its format becomes the base. The number
                    // panel's result is then merged on top of it, and its negative-red choice is
                    // stored in the cell.
                    f.apply (a_viewStyle);
                    f1.apply ();
                    if (dfp != null)
                    {
                        dfp.apply ();
                        viewFormat = dfp.getViewFormat ();
                    }
                    if (nfp != null)
                    {
                        viewFormat.merge (nfp.apply ());
                        cell.a_negativeRed = nfp.isNegativeRed ();
                    }
                    cell.a_viewFormat = viewFormat;
                    cell.a_patternString = a_patternString;
                    cell.a_numberOrDate = newFormatType;

                    // The attribute sample is rebuilt from the new values, and the table is
                    // repainted to show it.
                    cell.setAttributeLabel ();
                    m_formatsTable.repaint ();
                }

                // Teardown runs whether OK or Cancel was pressed. The tabs and dialog are emptied
                // and disposed, the cross listeners are removed and each sub-panel is cleaned up.
                dialogTab.removeAll ();
                dlg.cleanUp ();
                dlg.dispose ();
                panel.remove (sp);
                f1.removePropertyChangeListener (f);
                f.removePropertyChangeListener (f1);
                f1.cleanUp ();
                f1 = null;
                f.cleanUp ();
                f = null;
                if (dfp != null)
                {
                    dfp.cleanUp ();
                    dfp = null;
                }
                if (nfp != null)
                {
                    nfp.cleanUp ();
                    nfp = null;
                }
                sp.cleanUp ();
                sp = null;
            }
            else
            {
                // Header rows edit only the style: the header general panel and the font panel
                // work on the cell's style, and no format fields are touched.
                HeaderFormatGeneralPanel hf = new HeaderFormatGeneralPanel (a_viewStyle, m_gridView, false);
                FontPanel f1 = new FontPanel (a_viewStyle, 1);

                hf.setFormatName ((String) m_formatsTable.getValueAt (formatIndex, 0), false);

                JTabbedPane dialogTab = new JTabbedPane ();
                dialogTab.add (rBundle.getString ("TabGeneral"), hf);
                dialogTab.add (rBundle.getString ("TabFont"), f1);

                SamplePanel sp = new SamplePanel (hf, f1, null);
                dialogTab.setLocale (super.getLocale ());
                hf.setLocale (super.getLocale ());
                f1.setLocale (super.getLocale ());
                sp.setLocale (super.getLocale ());

                // As in the data cell branch, the two panels listen to each other only while the
                // dialog is open.
                f1.addPropertyChangeListener (hf);
                hf.addPropertyChangeListener (f1);

                panel = new JPanel ();
                if (UIManager.getLookAndFeel () instanceof OracleLookAndFeel)
                    panel.setBackground (UIManager.getColor (ColorScheme.DARK_LOOK));
                panel.setLayout (new BoxLayout (panel, BoxLayout.X_AXIS));
                panel.add (dialogTab);
                panel.add (Box.createHorizontalStrut (10));
                panel.add (sp);
                sp.setMaximumSize (new Dimension (sp.getPreferredSize ().width, sp.getMaximumSize ().height));

                PanelDialog dlg = createPanelDialog (rBundle.getString ("EditDefaultHeader"),
                        true, panel, m_bHelpEnabled, 1, dialogTab, getHelpProvider ());

                m_ok = false;

                dlg.show ();
                // On OK only the style changes; the cell's format, flag and packed value stay as
                // they were.
                if (m_ok)
                {
                    hf.apply (a_viewStyle);
                    f1.apply ();

                    cell.setAttributeLabel ();
                    m_formatsTable.repaint ();
                }

                dialogTab.removeAll ();
                dlg.cleanUp ();
                dlg.dispose ();
                panel.remove (sp);
                f1.removePropertyChangeListener (hf);
                hf.removePropertyChangeListener (f1);
                f1.cleanUp ();
                f1 = null;
                hf.cleanUp ();
                hf = null;
                sp.cleanUp ();
                sp = null;
            }

            // fire format changed event
            firePropertyChange (DEFAULT_FORMAT_CHANGED, 0, 1);
        }
    }
    /**
     * Relays each check box change as a property change with the old and new booleans, and keeps
     * dependent controls in step. A line box enables or disables its colour choice, the 3D box
     * stays enabled while either line box is selected, and the row header box enables or disables
     * the inline/outline buttons when they exist.
     */
    public void itemStateChanged (ItemEvent e)
    {
        if (e.getItem () == m_horzBox)
        {
            if (e.getStateChange () == ItemEvent.SELECTED)
            {
                firePropertyChange (PROPERTY_HORIZONTAL_GRID_VISIBLE, false, true);
                m_horzColor.setEnabled (true);
                m_3DBox.setEnabled (true);
            }
            else
            {
                firePropertyChange (PROPERTY_HORIZONTAL_GRID_VISIBLE, true, false);
                m_horzColor.setEnabled (false);
                // The 3D box is disabled only when both line boxes are off. For example,
                // unchecking horizontal while vertical is still checked leaves 3D enabled.
                if (!m_vertBox.isSelected ())
                    m_3DBox.setEnabled (false);
            }
        }
        else if (e.getItem () == m_vertBox)
        {
            if (e.getStateChange () == ItemEvent.SELECTED)
            {
                firePropertyChange (PROPERTY_VERTICAL_GRID_VISIBLE, false, true);
                m_vertColor.setEnabled (true);
                m_3DBox.setEnabled (true);
            }
            else
            {
                firePropertyChange (PROPERTY_VERTICAL_GRID_VISIBLE, true, false);
                m_vertColor.setEnabled (false);
                if (!m_horzBox.isSelected ())
                    m_3DBox.setEnabled (false);
            }
        }
        else if (e.getItem () == m_3DBox)
        {
            if (e.getStateChange () == ItemEvent.SELECTED)
            {
                firePropertyChange (PROPERTY_3D_GRID_VISIBLE, false, true);
            }
            else
            {
                firePropertyChange (PROPERTY_3D_GRID_VISIBLE, true, false);
            }
        }
        else if (e.getItem () == m_columnHeaderBox)
        {
            if (e.getStateChange () == ItemEvent.SELECTED)
            {
                firePropertyChange (PROPERTY_COLUMN_HEADERS_VISIBLE, false, true);
            }
            else
            {
                firePropertyChange (PROPERTY_COLUMN_HEADERS_VISIBLE, true, false);
            }
        }
        else if (e.getItem () == m_rowHeaderBox)
        {
            if (e.getStateChange () == ItemEvent.SELECTED)
            {
                firePropertyChange (PROPERTY_ROW_HEADERS_VISIBLE, false, true);
                // These buttons are null for view types other than 0, where they are never built.
                if (m_inlineRadioButton != null)
                    m_inlineRadioButton.setEnabled (true);
                if (m_outlineRadioButton != null)
                    m_outlineRadioButton.setEnabled (true);

            }
            else
            {
                firePropertyChange (PROPERTY_ROW_HEADERS_VISIBLE, true, false);
                if (m_inlineRadioButton != null)
                    m_inlineRadioButton.setEnabled (false);
                if (m_outlineRadioButton != null)
                    m_outlineRadioButton.setEnabled (false);
            }
        }

    }

    /**
     * Handles the property changes
     * @param event The PropertyChangeEvent.
     */

    public void propertyChange (PropertyChangeEvent event)
    {
        // Only the selectedColor property of the two colour choices is relayed, under this panel's
        // colour property names and with the choice's own old and new values.
        if (event.getSource () == m_horzColor && event.getPropertyName ().equals ("selectedColor"))
        {
            firePropertyChange (PROPERTY_HORIZONTAL_GRID_COLOR, event.getOldValue (), event.getNewValue ());
        }
        else if (event.getSource () == m_vertColor && event.getPropertyName ().equals ("selectedColor"))
        {
            firePropertyChange (PROPERTY_VERTICAL_GRID_COLOR, event.getOldValue (), event.getNewValue ());
        }
    }

    /**
     * Sets a HelpProvider.
     * @param p The HelpProvider.
     */
    public void setHelpProvider (HelpProvider p)
    {
        m_helpProvider = p;
    }

    /**
     * Returns the HelpProvider.
     * @return The HelpProvider.
     */
    public HelpProvider getHelpProvider ()
    {
        return m_helpProvider;
    }

    /**
     * Sets help enabled.
     * @param enabled <code>true</code> if help enabled, otherwise <code>false</code>.
     */
    public void setHelpEnabled (boolean enabled)
    {
        m_bHelpEnabled = enabled;
    }

    /**
     * Returns whether help is enabled.
     * @return <code>true</code> if help enabled, otherwise <code>false</code>.
     */
    public boolean isHelpEnabled ()
    {
        return m_bHelpEnabled;
    }

    /**
     * Make Horizontal Grid Line Show.
     * @param show true for show horizontal grid line,otherwise false.
     */
    public void setHorizontalGridLineShow (boolean show)
    {
        // Changing the selection here goes through itemStateChanged, which also updates the colour
        // choice and the 3D box.
        m_horzBox.setSelected (show);
    }

    /**
     * Get if the horizontal grid line is show.
     * @return true if the horizontal grid line is show,otherwise false.
     */
    public boolean isHorizontalGridLineShow ()
    {
        return m_horzBox.isSelected ();
    }

    /**
     * Make Vertical Grid Line Show.
     * @param show true for show vertical grid line,otherwise false.
     */
    public void setVerticalGridLineShow (boolean show)
    {
        m_vertBox.setSelected (show);
    }

    /**
     * Get if the vertical grid line is show.
     * @return true if the vertical grid line is show,otherwise false.
     */
    public boolean isVerticalGridLineShow ()
    {
        return m_vertBox.isSelected ();
    }

    /**
     * These getters return the working copies held by the formats table, including edits that have
     * not been applied yet. Rows 2, 1, 0 and 3 hold the page control, row header, column header
     * and data cell.
     */
    protected ViewStyle getDefaultPageControlViewStyle ()
    {
        return m_formatsTableModel.getTableCell (2).a_viewStyle;
    }

    protected ViewStyle getDefaultRowHeaderViewStyle ()
    {
        return m_formatsTableModel.getTableCell (1).a_viewStyle;
    }

    protected ViewStyle getDefaultColumnHeaderViewStyle ()
    {
        return m_formatsTableModel.getTableCell (0).a_viewStyle;
    }

    protected ViewStyle getDefaultDatabodyViewStyle ()
    {
        return m_formatsTableModel.getTableCell (3).a_viewStyle;
    }

    /**
     * Rebuilds the sample for all four rows from their current styles, so the samples show any
     * change made to the styles returned by the getters above, and then repaints.
     */
    protected void updateViewStyle ()
    {
        for (int i = 0; i < 4; i++)
        {
            m_formatsTableModel.getTableCell (i).setAttributeLabel ();
        }
        this.repaint ();
    }

    /**
     * Reloaded by setLocale. It must be set before any control or the table model is built, since
     * both read strings from it.
     */
    private ResourceBundle rBundle = null;

    //Horizontal jpanel
    private JPanel horzGridLinesPanel;
    private int oldHorzLineWidth, oldVertLineWidth;
    /**
     * Set by PanelDialog's OK and Cancel handlers and read by actionPerformed once the modal
     * dialog returns.
     */
    private boolean m_ok;
    protected int m_currentType;

    protected JCheckBox m_horzBox;
    protected JCheckBox m_vertBox;
    protected JCheckBox m_3DBox;
    protected BIColorChoice m_horzColor, m_vertColor;
    protected JLabel m_horzLabel, m_vertLabel;

    protected JCheckBox m_columnHeaderBox;
    protected JCheckBox m_rowHeaderBox;

    protected JLabel m_rowHeaderStyleLabel;
    protected JLabel m_samplesLabel;
    protected JLabel m_inlineLabel;
    protected JLabel m_outlineLabel;
    protected JRadioButton m_inlineRadioButton;
    protected JRadioButton m_outlineRadioButton;
    protected JLabel m_imageButton;

    protected String m_applicationName;
    protected boolean m_bHelpEnabled;
    protected ErrorHandler m_eh = null;

    protected int m_adjustHeight = 0;

    protected String m_strHelpContextID;

    protected FormatsTable m_formatsTable;
    protected JPanel m_formatsPanel;
    /**
     * Computed by calculatePreferredSize; it stays null until _initialize has run that method.
     */
    protected Dimension prefSize;

    protected JPanel rowHeaderstylePanel;
    protected JPanel vertGridLinesPanel;
    protected JPanel ThreeDPanel;
    protected JPanel m_gridLinesPanel;
    protected JPanel m_headersPanel;
    /**
     * True while the row-header style panel sits in the headers column and the 3D panel sits in
     * the grid lines column. It changes only through setInlineOutlineVisible, except when
     * setGridView resets it before a rebuild.
     */
    protected boolean inlineOutlineVisible = false;
    protected JPanel m_upperPanel;
    protected JButton m_editButton;
    protected FormatsTableModel m_formatsTableModel;
    protected JPanel m_editPanel;
    protected HelpProvider m_helpProvider;


    /**
     * Property Horizontal Grid Visible.
     */
    public final static String PROPERTY_HORIZONTAL_GRID_VISIBLE = "HorizontalGridVisible";

    /**
     * Property Horizontal Grid Color.
     */
    public final static String PROPERTY_HORIZONTAL_GRID_COLOR = "HorizontalGridColor";

    /**
     * Property Horizontal Grid Line Width.
     */
    public final static String PROPERTY_HORIZONTAL_GRID_LINE_WIDTH = "HorizontalGridLineWidth";

    /**
     * Property Vertical Grid Visible.
     */
    public final static String PROPERTY_VERTICAL_GRID_VISIBLE = "VerticalGridVisible";

    /**
     * Property Vertical Grid Color.
     */
    public final static String PROPERTY_VERTICAL_GRID_COLOR = "VerticalGridColor";

    /**
     * Property Vertical Grid Line Width.
     */
    public final static String PROPERTY_VERTICAL_GRID_LINE_WIDTH = "VerticalGridLineWidth";

    /**
     * Property 3D Grid Visible.
     */
    public final static String PROPERTY_3D_GRID_VISIBLE = "3DGridLineVisible";

    /**
     * Property Background Visible.
     */
    public final static String PROPERTY_BACKGROUND_VISIBLE = "BackgroundPictureVisible";

    /**
     * Property Background Picture Name.
     */
    public final static String PROPERTY_BACKGROUND_PICTURE_NAME = "BackgroundPictureName";

    /**
     * Property Column Headers Visible.
     */
    public final static String PROPERTY_COLUMN_HEADERS_VISIBLE = "ColumnHeadersVisible";

    /**
     * Property Row Headers Visible.
     */
    public final static String PROPERTY_ROW_HEADERS_VISIBLE = "RowHeadersVisible";

    /**
     * Property Row Number Visible.
     */
    public final static String PROPERTY_ROW_NUMBERS_VISIBLE = "RowNumbersVisible";

    /**
     * Property Row Header Style.
     */
    public final static String PROPERTY_ROW_HEADERS_STYLE = "RowHeadersStyle";

    /**
     * Fired from actionPerformed after each edit dialog closes, with 0 and 1 as the old and new
     * values.
     */
    public static String DEFAULT_FORMAT_CHANGED = "DefaultFormatChanged";

    /**
     * These are the old and new values carried by PROPERTY_ROW_HEADERS_STYLE events.
     */
    public final static String OUTLINE = "outline";
    public final static String INLINE = "inline";

    /**
     * Read-only, single-selection table whose Tab handling lets focus leave at its first and last
     * cells.
     */
    private class FormatsTable extends JTable
    {
        public FormatsTable()
        {
            setBackground (Color.white);
            getTableHeader ().setReorderingAllowed (false);
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        /**
         * Cells are never edited in place; all changes go through the Edit dialog.
         */
        public boolean isCellEditable (int row, int col)
        {
            return false;
        }

        protected void processKeyEvent(KeyEvent e)
        {
            // Tab on the last cell moves focus to the next component, and Shift+Tab on the first
            // cell moves it to the previous one, instead of the table wrapping around. Ctrl+Tab
            // and all other keys take the normal table path. The anchor indices give the current
            // cell; with 4 rows and 2 columns, Tab at row 3, column 1 leaves the table.
            if (e.getKeyCode() == KeyEvent.VK_TAB &&
                e.getID() == KeyEvent.KEY_PRESSED &&
               !e.isControlDown())
            {
                int row = getSelectionModel().getAnchorSelectionIndex();
                int col = getColumnModel().getSelectionModel().getAnchorSelectionIndex();
                if (col == this.getColumnCount() - 1 &&
                    row == this.getRowCount() - 1 &&
                   !e.isShiftDown())
                {
                    // allow focus traversal policy to handle this
                    if (FocusManager.isFocusManagerEnabled())
                    {
                        FocusManager.getCurrentManager().focusNextComponent(FormatsTable.this);
                        e.consume();
                    }
                    // This return also skips the table's own handling when no focus manager is
                    // enabled, so the key is neither consumed nor processed by the table.
                    return;
                }
                if (col == 0 && row ==0 &&
                    e.isShiftDown())
                {
                    // allow focus traversal policy to handle this
                    if (FocusManager.isFocusManagerEnabled())
                    {
                        FocusManager.getCurrentManager().focusPreviousComponent(FormatsTable.this);
                        e.consume();
                    }
                    return;
                }
            }
            super.processKeyEvent(e);
        }
    }

    /**
     * Four fixed rows: column 0 holds localized names and column 1 is served from a parallel
     * TableCell array.
     */
    private class FormatsTableModel extends DefaultTableModel
    {
        public FormatsTableModel ()
        {
            // addRow copies the array into a new row vector, so one array is reused for all four
            // names.
            Object[] row = new Object[2];
            row[0] = rBundle.getString ("Default column header");
            this.addRow (row);
            row[0] = rBundle.getString ("Default row header");
            this.addRow (row);
            row[0] = rBundle.getString ("Default page control");
            this.addRow (row);
            row[0] = rBundle.getString ("Default data cell");
            this.addRow (row);
            _init ();
        }

        /**
         * Indices 0 to 3 are the column header, row header, page control and data cell; any other
         * index throws ArrayIndexOutOfBoundsException.
         */
        public TableCell getTableCell (int index)
        {
            return data[index];
        }

        private void _init ()
        {
            // Each row holds a clone of the view's current style, so edits stay local until apply.
            // Only the data cell gets a cloned ViewFormat and a packed number/date value of 0; the
            // header rows use null and -1.
            data = new TableCell[4];
            data[0] = new TableCell ((ViewStyle) m_gridView.getColumnHeader ().getViewStyle ().clone (), null, false, -1, null);
            data[1] = new TableCell ((ViewStyle) m_gridView.getRowHeader ().getViewStyle ().clone (), null, false, -1, null);
            data[2] = new TableCell ((ViewStyle) m_gridView.getPagingControl ().getViewStyle ().clone (), null, false, -1, null);
            data[3] = new TableCell ((ViewStyle) m_gridView.getDatabody ().getViewStyle ().clone (), (ViewFormat) m_gridView.getViewFormat ().clone (), false, 0, null);
            // Saved UIFormats of format type 1 override the data cell's flag, packed value and
            // pattern; when there are several such entries, the last one wins.
            if (m_gridView.getUIFormats () != null)
            {
                for (int i = 0; i < m_gridView.getUIFormats ().size (); i++)
                {
                    UIFormat format = (UIFormat) m_gridView.getUIFormats ().elementAt (i);
                    if (format.getFormatType () == 1)
                    {
                        data[3].a_negativeRed = format.isNegativeRed ();
                        data[3].a_numberOrDate = format.getNumberOrDateCategory ();
                        data[3].a_patternString = format.getNumberOrDateFormatString ();
                    }
                }
            }
        }

        public String getColumnName (int column)
        {
            if (column == 0)
                return rBundle.getString ("FormatsColumn");
            else
                return rBundle.getString ("AttributesColumn");
        }

        public Object getValueAt (int row, int column)
        {
            // Column 1 returns the row's AttributeLabel, the same object the renderer reads
            // through getTableCell; column 0 comes from the stored row.
            if (column == 1)
                return data[row].a_attribute;
            else
                return super.getValueAt (row, column);
        }

        public int getColumnCount ()
        {
            // Fixed at 2 regardless of the column identifiers, and getColumnName supplies both
            // headings.
            return 2;
        }

        /**
         * Parallel to the four model rows; the constructor builds it through _init after the rows
         * are added.
         */
        TableCell data[];
    }

    /**
     * Working copy of one default format row: style, optional format, negative-red flag, packed
     * number/date value, pattern string and the AttributeLabel sample built from them.
     */
    class TableCell
    {
        public TableCell (ViewStyle viewStyle, ViewFormat viewFormat, boolean negativeRed, int numberOrDate, String patternString)
        {
            a_viewStyle = viewStyle;
            a_viewFormat = viewFormat;
            a_negativeRed = negativeRed;
            a_numberOrDate = numberOrDate;
            a_patternString = patternString;
            // The sample is built at construction, so a_attribute is set from the start.
            this.setAttributeLabel ();
        }

        public void setAttributeLabel ()
        {
            // Builds the summary text from the font name, the size with the bundle's pt suffix,
            // and Bold and Italic when set, each followed by Sep. Example: a bold 10-point Dialog
            // font yields the name, then 10 with the suffix, then Bold, with the final Sep trimmed
            // below. The label also takes the style's font effects, colours, alignment and the
            // four border sides.
            String text = "";
            // Each call replaces the label with a new one, and the renderer shows whichever label
            // the cell holds when it paints.
            a_attribute = new AttributeLabel (text);
            if (a_viewStyle != null)
            {
                text += a_viewStyle.getFontName () + Sep;
                text += a_viewStyle.getFontSize () + rBundle.getString ("pt") + Sep;
                if (a_viewStyle.isFontBold ())
                {
                    text += rBundle.getString ("Bold") + Sep;
                }
                if (a_viewStyle.isFontItalic ())
                {
                    text += rBundle.getString ("Italic") + Sep;
                }



                a_attribute.label.setUnderline (a_viewStyle.isUnderline ());
                a_attribute.label.setStrikeThrough (a_viewStyle.isStrikeThrough());
                a_attribute.label.setFont(a_viewStyle.getFont());

                a_attribute.setBackground (a_viewStyle.getBackground ());
                a_attribute.label.setForeground (a_viewStyle.getForeground ());
                a_attribute.label.setHorizontalAlignment (a_viewStyle.getHorizontalAlignment ());
                // border sides: 1 top, 4 bottom, 2 left, 8 right
                a_attribute.setOutlineStyle (a_viewStyle.getBorderStyle (1),
                        a_viewStyle.getBorderStyle (4),
                        a_viewStyle.getBorderStyle (2),
                        a_viewStyle.getBorderStyle (8));
                a_attribute.setOutlineColor (a_viewStyle.getBorderColor (1),
                        a_viewStyle.getBorderColor (4),
                        a_viewStyle.getBorderColor (2),
                        a_viewStyle.getBorderColor (8));
                // A side whose width is not in use counts as 0, which also keeps it out of the
                // label's preferred height.
                a_attribute.setOutlineWidth (a_viewStyle.isBorderWidthUsed (1) ? a_viewStyle.getBorderWidth (1) : 0,
                        a_viewStyle.isBorderWidthUsed (4) ? a_viewStyle.getBorderWidth (4) : 0,
                        a_viewStyle.isBorderWidthUsed (2) ? a_viewStyle.getBorderWidth (2) : 0,
                        a_viewStyle.isBorderWidthUsed (8) ? a_viewStyle.getBorderWidth (8) : 0);
            }

            if (a_viewFormat != null)
            {
                // The format is shown by formatting 1234567.0 with it and placing the result in
                // the bundle's Number: pattern, added after the style text.
                String prec = a_viewFormat.DoubleToString (1234567.0);
                String num = MessageFormat.format (rBundle.getString ("Number:"), new String[]
                        {
                            prec
                        });
                text += num;
            }

            // The last two characters are compared with Sep and removed when they match. When a
            // format is present the text ends with the formatted sample instead, so there is
            // usually nothing to trim.
            if (text.indexOf (Sep) != -1)
            {
                String lastfour = text.substring (text.length () - 2, text.length ());
                if (lastfour != "" && lastfour.equals (Sep))
                {
                    a_attribute.label.setText (text.substring (0, text.length () - 2));
                }
                else
                {
                    a_attribute.label.setText (text);
                }
            }
            else
            {
                a_attribute.label.setText (text);
            }
        }

        public ViewStyle a_viewStyle;
        public ViewFormat a_viewFormat;
        public boolean a_negativeRed;
        /**
         * The high nibble is the number format type and the low nibble the date category, with 15
         * in a nibble meaning that panel is not offered; header rows hold -1.
         */
        public int a_numberOrDate;
        public String a_patternString;
        public AttributeLabel a_attribute;

        // Providing the separator for the attribute.
        private final static String Sep = ", ";
    }

    /**
     * Row sample: a ViewLabel after a 2-pixel strut, with the four borders painted around it from
     * the style's side settings.
     */
    class AttributeLabel extends JPanel
    {
        public AttributeLabel ()
        {
            this ("");
        }

        public AttributeLabel (String s)
        {
            label = new ViewLabel (s);
            setLayout (new BoxLayout (this, BoxLayout.X_AXIS));
            add (Box.createHorizontalStrut (2));
            add (label);
            setBackground (null);
            label.setForeground (Color.black);
            setOpaque (true);
        }

        public void setOutlineStyle (int top, int bottom, int left, int right)
        {
            // A value of -1 for a side keeps that side's previous style, which starts at 0.
            if (top != -1) topLineStyle = top;
            if (bottom != -1) bottomLineStyle = bottom;
            if (right != -1) rightLineStyle = right;
            if (left != -1) leftLineStyle = left;
        }

        public void setOutlineColor (Color top, Color bottom, Color left, Color right)
        {
            topLineColor = top;
            bottomLineColor = bottom;
            rightLineColor = right;
            leftLineColor = left;
        }

        public void setOutlineWidth (int top, int bottom, int left, int right)
        {
            topLineWidth = top;
            bottomLineWidth = bottom;
            rightLineWidth = right;
            leftLineWidth = left;
        }

        public Dimension getPreferredSize ()
        {
            // The width is the attribute column's width less 4, matching the renderer's 2-pixel
            // left and right border. The height is the label plus the top and bottom border widths
            // plus 1. Example: a 200-wide column, a 15-high label and 1-pixel top and bottom
            // borders give 196 by 18.
            return new Dimension (m_formatsTable.getColumnModel ().getColumn (1).getWidth () - 4,
                    label.getPreferredSize ().height + topLineWidth + bottomLineWidth + 1);
        }

        public void paintComponent (Graphics g)
        {
            super.paintComponent (g);
            Border border = getBorder ();
            Insets insets;
            if (border != null)
                insets = border.getBorderInsets (this);
            else
                insets = new Insets (0, 0, 0, 0);
            // Borders are drawn over the preferred size, offset by any border insets, with a
            // height one less than preferred.
            BorderPainter.paintBorder (g, insets.left, insets.top, getPreferredSize ().width, getPreferredSize ().height - 1, 0, Color.black,
                    topLineStyle, bottomLineStyle, leftLineStyle, rightLineStyle,
                    topLineWidth, bottomLineWidth, leftLineWidth, rightLineWidth,
                    topLineColor, bottomLineColor, leftLineColor, rightLineColor);
        }

        private int _sizeLimit = 30;

        private int topLineStyle, bottomLineStyle, rightLineStyle, leftLineStyle;
        private Color topLineColor, bottomLineColor, rightLineColor, leftLineColor;
        private int topLineWidth, bottomLineWidth, rightLineWidth, leftLineWidth;

        ViewLabel label;
    }

    /**
     * One renderer panel is shared by all of column 1. Each call swaps in the row's own
     * AttributeLabel and sizes the row to fit it.
     */
    private class AttributeCellRenderer extends JPanel implements TableCellRenderer
    {
        public AttributeCellRenderer()
        {
            setBackground (Color.white);
            setOpaque (true);
            setLayout (new BoxLayout (this, BoxLayout.X_AXIS));
            setBorder(new EmptyBorder(1,2,1,2));
        }

        public Component getTableCellRendererComponent(JTable table,
                                                    Object value,
                                                    boolean isSelected,
                                                    boolean hasFocus,
                                                    int row,
                                                    int column)
        {
            // The previous row's label is removed before the current one is added, since the same
            // panel renders every row.
            this.removeAll ();
            tmpLabel = m_formatsTableModel.getTableCell (row).a_attribute;
            this.add (tmpLabel);
            tmpLabel.setPreferredSize (new Dimension (this.getPreferredSize ().width - 4, tmpLabel.getPreferredSize ().height));
            tmpLabel.setMinimumSize (tmpLabel.getPreferredSize ());
            tmpLabel.setMaximumSize (tmpLabel.getPreferredSize ());
            // The row height becomes the label height plus 2, with a minimum of 18: a 20-pixel
            // label gives 22 and a 14-pixel label gives 18. setRowHeight is called only when the
            // height differs, so repaints that change nothing do not resize the row again.
            this.setPreferredSize (new Dimension (m_formatsTable.getColumnModel ().getColumn (1).getWidth (),
                    Math.max (18, tmpLabel.getPreferredSize ().height + 2)));
            if (table.getRowHeight (row) != this.getPreferredSize ().height)
                table.setRowHeight (row, this.getPreferredSize ().height);

            // Selection shows through the panel background, since the label sample keeps the
            // style's own colours.
            if (isSelected)
            {
                setBackground (table.getSelectionBackground ());
            }
            else
            {
                setBackground (table.getBackground ());
            }
            // The row's summary text becomes the renderer's accessible name.
            this.getAccessibleContext ().setAccessibleName (tmpLabel.label.getText ());


            return this;
        }

        AttributeLabel tmpLabel;
    }

    /**
     * Walks up from this panel through its window ancestors until it reaches a Dialog or a Frame,
     * or runs out. The loop stops only in those three cases and each has a constructor branch, so
     * a dialog is always returned; with no owner it is created with a null Frame.
     */
    private PanelDialog createPanelDialog (String title, boolean modal,
            JPanel panel, boolean helpEnabled, int action,
            JTabbedPane tabbedPane, HelpProvider helpProvider)
    {
        // Find the owning dialog or frame.
        Container parent = this;
        while ((parent != null) &&
                !(parent instanceof Dialog) &&
                !(parent instanceof Frame))
        {
            parent = SwingUtilities.getWindowAncestor (parent);
        }

        PanelDialog dialog = null;
        if (parent instanceof Dialog)
        {
            dialog = new PanelDialog ((Dialog) parent, title,
                    modal, panel, helpEnabled, action, tabbedPane, helpProvider);
        }
        else if (parent instanceof Frame)
        {
            dialog = new PanelDialog ((Frame) parent, title,
                    modal, panel, helpEnabled, action, tabbedPane, helpProvider);
        }
        else if (parent == null)
        {
            dialog = new PanelDialog (
                    (Frame) null, title,
                    modal, panel, helpEnabled, action, tabbedPane, helpProvider);
        }

        return dialog;
    }

    /**
     * Modal OK/Cancel/Help dialog around one edit panel. It writes the enclosing panel's m_ok, and
     * because it declares no help provider field of its own, m_helpProvider here is the enclosing
     * panel's field.
     */
    private class PanelDialog extends JDialog implements ActionListener, HelpContext
    {
        public PanelDialog (Frame parent, String title,
                boolean modal, JPanel panel, boolean helpEnabled, int action, JTabbedPane tabbedPane, HelpProvider helpProvider)
        {
            super (parent);
            _initDialog (title, modal, panel, helpEnabled, action, tabbedPane, helpProvider);
        }

        public PanelDialog (Dialog parent, String title,
                boolean modal, JPanel panel, boolean helpEnabled, int action, JTabbedPane tabbedPane, HelpProvider helpProvider)
        {
            super (parent);
            _initDialog (title, modal, panel, helpEnabled, action, tabbedPane, helpProvider);
        }

        private void _initDialog (String title,
                boolean modal, JPanel panel, boolean helpEnabled, int action, JTabbedPane tabbedPane, HelpProvider helpProvider)
        {
            // Fields are set first because init reads m_panel and m_bHelpEnabled. The dialog is
            // then packed to fit its content and centred.
            m_bHelpEnabled = helpEnabled;
            m_tabbedPane = tabbedPane;
            setHelpProvider (helpProvider);

            setTitle (title);
            setModal (modal);
            m_panel = panel;
            m_action = action;
            setHelpEnabled (true);
            this.init ();
            this.pack ();
            // The screen clamp affects only the centring arithmetic, not the dialog's size.
            // Example: a 600x500 dialog on a 1280x1024 screen lands at (340, 262), and a 1400-wide
            // dialog is treated as 1280 wide and placed at x 0.
            Dimension screen = Toolkit.getDefaultToolkit ().getScreenSize ();
            Dimension my = this.getSize ();
            if (my.height > screen.height)
                my.height = screen.height;
            if (my.width > screen.width)
                my.width = screen.width;
            this.setLocation ((screen.width - my.width) / 2, (screen.height - my.height) / 2);

            // The packed size becomes the minimum that the resize listener enforces. Until this
            // point both values stay -1, so resizes during pack are not clamped.
            m_initialWidth = this.getWidth ();
            m_initialHeight = this.getHeight ();
        }

        public String getHelpContextID ()
        {
            // The selected tab supplies the help ID when it implements HelpContext; otherwise the
            // ID is an empty string.
            String topic = "";
            Component component = m_tabbedPane.getSelectedComponent ();

            if (component instanceof HelpContext)
                topic = ((HelpContext) component).getHelpContextID ();
            component = null;

            return topic;
        }

        public void cleanUp ()
        {
            // Detaches the edit panel from the content pane and empties it, so the caller can
            // clean up each sub-panel afterwards.
            this.getContentPane ().remove (m_panel);
            m_tabbedPane = null;
            m_panel.removeAll ();
            m_panel = null;
        }


        /**
         * Sets the help context ID.
         * @param s the help context ID
         */
        public void setHelpContextID (String s)
        {
            m_strHelpContextID = s;
        }
        /**
         * Sets a HelpProvider.
         * @param p The HelpProvider.
         */
        public void setHelpProvider (HelpProvider p)
        {
            // This assigns the enclosing OptionsPanel's m_helpProvider, which getHelpProvider
            // below also returns.
            m_helpProvider = p;
        }

        /**
         * Returns the HelpProvider.
         * @return The HelpProvider.
         */
        public HelpProvider getHelpProvider ()
        {
            return m_helpProvider;
        }

        /**
         * Sets help enabled.
         * @param enabled <code>true</code> if help enabled, otherwise <code>false</code>.
         */
        public void setHelpEnabled (boolean enabled)
        {
            m_bHelpEnabled = enabled;
        }

        /**
         * Returns whether help is enabled.
         * @return <code>true</code> if help enabled, otherwise <code>false</code>.
         */
        public boolean isHelpEnabled ()
        {
            return m_bHelpEnabled;
        }

        private void init ()
        {
            // Reset to -1 so the resize listener leaves sizes alone until _initDialog records the
            // packed size.
            m_initialWidth = -1;
            m_initialHeight = -1;

            // The content pane stacks the edit panel above the button bar inside a 6/6/8/5 empty
            // border.
            JComponent panel = (JComponent) this.getContentPane ();
            panel.setLayout (new BoxLayout (panel, BoxLayout.Y_AXIS));
            panel.setBorder (_sBorder);
            if (UIManager.getLookAndFeel () instanceof OracleLookAndFeel)
                panel.setBackground (UIManager.getColor (ColorScheme.DARK_LOOK));
            panel.add (m_panel);
            DialogButtonBar buttonBar = new DialogButtonBar ();
            buttonBar.setBorder (_sBorderButtons);

            String s;

            // The help button is created only when the dialog's own help flag is set at this
            // point.
            if (m_bHelpEnabled)
            {
                s = rBundle.getString ("Help");
                helpButton = new JButton (StringUtils.stripMnemonic (s));
                helpButton.setMnemonic (StringUtils.getMnemonicKeyCode (s));
                buttonBar.add (helpButton, DialogButtonBar.CONSTRAINT_HELP);
                helpButton.addActionListener (this);
            }

            // Add OK button.
            JPanel okPanel = new JPanel ();
            s = rBundle.getString ("OK");
            okButton = new JButton (StringUtils.stripMnemonic (s));
            okButton.setMnemonic (StringUtils.getMnemonicKeyCode (s));
            buttonBar.add (okButton, DialogButtonBar.CONSTRAINT_YES);
            okButton.addActionListener (this);

            // Enter triggers OK through the root pane's default button.
            getRootPane ().setDefaultButton (okButton);

            // Add Cancel button.
            String cancelString = rBundle.getString ("Cancel");
            cancelButton = new JButton (StringUtils.stripMnemonic (cancelString));
            cancelButton.setMnemonic (StringUtils.getMnemonicKeyCode (cancelString));
            buttonBar.add (cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
            cancelButton.addActionListener (this);
            // Escape anywhere in the dialog is bound to the cancel button. The event reaches
            // actionPerformed with cancelButton as its source and takes the cancel path.
            cancelButton.registerKeyboardAction (this, KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

            this.getContentPane ().add (buttonBar);
            setResizable (true);
            // do not let the dialog shrink below its initial size
            addComponentListener (new ComponentAdapter ()
                    {
                        // Enforces the initial packed size as a minimum: with an initial 600x500,
                        // a drag to 500x550 sets the size back to 600x550. Growing is not
                        // restricted.
                        public void componentResized (ComponentEvent event)
                        {
                            int width = PanelDialog.this.getWidth ();
                            int height = PanelDialog.this.getHeight ();
                            int newWidth = width;
                            int newHeight = height;
                            if (m_initialWidth != -1)
                            {
                                newWidth = Math.max (m_initialWidth, newWidth);
                            }
                            if (m_initialHeight != -1)
                            {
                                newHeight = Math.max (m_initialHeight, newHeight);
                            }

                            if (width != newWidth || height != newHeight)
                                PanelDialog.this.setSize (newWidth, newHeight);

                            PanelDialog.this.validate ();
                        }
                    });

        }

        /**
         * OK and Cancel both hide and dispose the dialog, which releases the modal show in
         * OptionsPanel.actionPerformed; only OK leaves m_ok true.
         */
        public void actionPerformed (ActionEvent ae)
        {
            if (ae.getSource () == cancelButton)
            {
                m_ok = false;
                this.setVisible (false);
                this.dispose ();
                this.getParent ().repaint ();
            }
            else if (ae.getSource () == okButton)
            {
                m_ok = true;
                this.setVisible (false);
                this.dispose ();
            }
            else if (ae.getSource () == helpButton)
            {
                // The dialog's provider is tried first, then the default provider. With neither
                // present nothing happens, and a HelpUnavailableException is dropped.
                try
                {
                    if (getHelpProvider () != null)
                        getHelpProvider ().showHelp (this);
                    else if (HelpUtils.getDefaultHelpProvider () != null)
                        HelpUtils.getDefaultHelpProvider ().showHelp (this);
                }
                catch (HelpUnavailableException e)
                {
                }
            }
        }

        /**
         * -1 means the size has not been recorded yet.
         */
        private int m_initialWidth = -1;
        private int m_initialHeight = -1;
        private boolean m_bHelpEnabled = true;
        private JTabbedPane m_tabbedPane;
        private String m_strHelpContextID;
        private JButton okButton;
        private JButton cancelButton;
        private JButton helpButton;

        protected JPanel m_panel;
        protected int m_action;
        private final Border _sBorder = new EmptyBorder (6, 6, 8, 5);
        private final Border _sBorderButtons = new EmptyBorder (8, 10, 0, 10);
    }
}
