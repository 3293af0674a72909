/*
 * Builds a Swing page-setup panel that edits paper size and orientation for an array of
 * UIViewPrinter objects, plus title repetition, text repetition and page-item range for worksheet
 * printers. A constructor clones the first printer's PageFormat into m_pageFormat, loads the
 * resource bundle for that printer's locale and calls _init. _init lays out the components and
 * then calls _initiate, which copies the current settings into them. actionPerformed rewrites
 * m_pageFormat when the user changes paper size or orientation, but nothing reaches the printers
 * until apply copies the edited format and button states into every printer. setUIComponentMask,
 * setViewPrinter and setLocale each rebuild the layout through _init, and cleanUp releases
 * everything at the end.
 */
package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.ErrorHandler;

/**
 * This class provides page setup general panel
 * 
 */
public class PageSetupGeneralPanel extends JPanel implements ActionListener
{
	/**
	 * Constructor
	 * @param viewPrinters The ViewPrinters which the UI configures
	 */
	public PageSetupGeneralPanel(ViewPrinter[] viewPrinters)
	{
		// The D4O flags stay at their field defaults (false). The cast needs an array whose
		// runtime type is UIViewPrinter[], or it throws ClassCastException; a null array passes
		// the cast.
		this((UIViewPrinter[]) viewPrinters);
	}

	/**
	 * Constructor
	 * @param viewPrinters The View Printer
	 * @param inD4O The flag to indicate running in D4O
	 * @param D4OWksheetTitleVisible The flag to indicate whether worksheet title visible in D4O
	 * @param D4OWksheetTextVisible The flag to indicate whether worksheet text visible in D4O
	 */
	public PageSetupGeneralPanel(UIViewPrinter[] viewPrinters, boolean inD4O, boolean D4OWksheetTitleVisible, boolean D4OWksheetTextVisible)
	{
		// The D4O flags are stored first because _init reads them to decide whether to build the
		// page-items rows and which title and text buttons to enable.
		m_inD4O = inD4O;
		m_D4OWksheetTitleVisible = D4OWksheetTitleVisible;
		m_D4OWksheetTextVisible = D4OWksheetTextVisible;
		
		// From here on, setLocale reloads the bundle and rebuilds the UI; before this flag is set
		// it only forwards to JPanel.
		m_bSuperCalled = true;
		// With a null array the constructor stops here, so no page format, bundle or components
		// are created.
		if(viewPrinters==null) return;
		// Only element 0 supplies initial values, so the array must hold at least one printer; its
		// locale also decides how sizes are formatted in the paper-size list.
		m_numberFormat = NumberFormat.getInstance(viewPrinters[0].getLocale());
		// Clone the page format
		if (viewPrinters[0].getPageFormat() != null)
		{
			// Working on a clone keeps the printer's own PageFormat unchanged until apply passes
			// this copy back.
			m_pageFormat = (PageFormat) (viewPrinters[0].getPageFormat()).clone();
		}
		else
		{
			// Without a printer page format, a default PageFormat supplies the starting paper and
			// orientation.
			m_pageFormat = new PageFormat();
		}
		// Get the view printer
		m_viewPrinter = viewPrinters;
		// Check the Printer view type
		if (m_viewPrinter[0].getViewPrinterType() == 4
				|| m_viewPrinter[0].getViewPrinterType() == 3
				|| m_viewPrinter[0].getViewPrinterType() == 5
				|| m_viewPrinter[0].getViewPrinterType() == 6
				|| m_viewPrinter[0].getViewPrinterType() == 7)
		{
			// Any printer type from 3 through 7 turns on the worksheet rows in _init, _initiate,
			// apply and cleanUp: title, text and, outside D4O, page items.
			m_isWorkSheet = true;
		}
		// The bundle must be loaded before _init runs, because _init reads every caption from it.
		updateResourceBundle(m_viewPrinter[0].getLocale());

		// Initialize the Swing Components
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// All visible rows go into m_mainPanel, which has a 10-pixel empty border. _init clears
		// and refills this panel on every rebuild, while the outer panel only stacks it
		// vertically.
		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(m_mainPanel);

		_init();		
	}
	
	/**
	 * Constructor
	 * @param viewPrinters The View Printer
	 */
	public PageSetupGeneralPanel(UIViewPrinter[] viewPrinters)
	{
		// Runs the same sequence as the four-argument constructor with the D4O flags left false.
		// For worksheet printers this means the page-items rows are built and the title and text
		// buttons stay enabled.
		m_bSuperCalled = true;
		if(viewPrinters==null) return;
		m_numberFormat = NumberFormat.getInstance(viewPrinters[0].getLocale());
		// Clone the page format
		if (viewPrinters[0].getPageFormat() != null)
		{
			m_pageFormat = (PageFormat) (viewPrinters[0].getPageFormat()).clone();
		}
		else
		{
			m_pageFormat = new PageFormat();
		}
		// Get the view printer
		m_viewPrinter = viewPrinters;
		// Check the Printer view type
		if (m_viewPrinter[0].getViewPrinterType() == 4
				|| m_viewPrinter[0].getViewPrinterType() == 3
				|| m_viewPrinter[0].getViewPrinterType() == 5
				|| m_viewPrinter[0].getViewPrinterType() == 6
				|| m_viewPrinter[0].getViewPrinterType() == 7)
		{
			m_isWorkSheet = true;
		}
		updateResourceBundle(m_viewPrinter[0].getLocale());

		// Initialize the Swing Components
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(m_mainPanel);

		_init();		
	}

	/**
	 * Cleanup
	 */
	public void cleanUp()
	{
		
		// Detaches all children and drops references and listeners. Afterwards m_mainPanel,
		// m_viewPrinter and m_pageFormat are null, so the panel can't be rebuilt or applied again.
		super.removeAll();
		removeAll();
		
		m_viewPrinter = null;
		m_pageFormat = null;
		m_numberFormat = null;
		m_currentPaperSize = null;
		m_paperSizeCellRenderer = null;
		// These three components are the only ones _init registers this panel on; the worksheet
		// radio buttons have no listener.
		m_paperSizeComboBox.removeActionListener(this);
		m_potraitRadioButton.removeActionListener(this);
		m_landscapeRadioButton.removeActionListener(this);

		m_orientationPanel.removeAll();
		m_orientationPanel = null;
		m_orientationLabel = null;
		m_titleLabel = null;
		m_textLabel = null;
		m_paperSizePanel.removeAll();
		m_paperSizePanel = null;
		m_mainPanel.removeAll();
		m_mainPanel = null;
		m_potraitRadioButton = null;
		m_potraitLabel = null;
		m_landscapeRadioButton = null;
		m_landscapeLabel = null;
		m_pageSizeLabel = null;
		m_pageItemLabel = null;
		m_papeSize = null;
		
		// The title and text panels exist only for worksheet printers, and the page-items panel
		// only outside D4O, so each removeAll is guarded by the same conditions _init used to
		// create it.
		if (m_isWorkSheet)
		{
			m_titlePanel.removeAll();
			m_titlePanel = null;
			m_textPanel.removeAll();
			m_textPanel = null;
			if(!m_inD4O)
			{
				m_pageItemsPanel.removeAll();
			}
			m_pageItemsPanel = null;
		}
		
		m_titleEveryPageButton = null;
		m_titleFirstPageButton = null;
		m_textEveryPageButton = null;
		m_textLastPageButton = null;
		m_pageCurrentButton = null;
		m_pageAllButton = null;

		m_eh = null;
		m_strHelpContextID = null;
		rBundle = null;
	}
	
	/**
	 * The initial method
	 */
	private void _init()
	{
		
		// Clearing first lets _init run again after a mask, printer or locale change. Each run
		// discards the previous components and builds new ones, including a new combo box and new
		// radio buttons with fresh listeners.
		m_mainPanel.removeAll();
		
		String caption;

		// Paper size label & combo box
		caption = rBundle.getString("Paper Size");
		// The caption carries a mnemonic marker: stripMnemonic yields the visible text and
		// getMnemonicKeyCode the key, so one bundle string drives both.
		m_pageSizeLabel = new JLabel(StringUtils.stripMnemonic(caption));
		m_pageSizeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(caption));
		m_pageSizeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_paperSizeComboBox = new JComboBox();
		// The model is installed before this panel starts listening, so filling the list doesn't
		// reach actionPerformed.
		setPaperSizeList();
		m_paperSizeComboBox.addActionListener(this);
		m_paperSizeCellRenderer = new CellRenderer();
		m_paperSizeComboBox.setRenderer(m_paperSizeCellRenderer);
		// The renderer is set first because the preferred size is measured through it. Fixing
		// minimum and maximum to that size stops BoxLayout from stretching the combo box across
		// the row.
		m_paperSizeComboBox.setMinimumSize(m_paperSizeComboBox.getPreferredSize());
		m_paperSizeComboBox.setMaximumSize(m_paperSizeComboBox.getPreferredSize());
		m_paperSizeComboBox.setToolTipText(rBundle.getString("Paper Size"));
		m_paperSizeComboBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_pageSizeLabel.setLabelFor(m_paperSizeComboBox);
		// Get the width of longest item label
		int nPrefixLabelWidth = 0;
		// The paper-size caption counts only when its row is shown. nPrefixLabelWidth ends as the
		// widest measured caption: captions of 62, 70 and 41 pixels give 70, and every label
		// column and indent below is then 75 pixels wide, so all buttons start at the same x.
		if ((m_mask & SHOW_PAPER_SIZE) != 0)
		{
			nPrefixLabelWidth = getToolkit().getFontMetrics(m_pageSizeLabel.getFont()).stringWidth(
					m_pageSizeLabel.getText());
		}

		// Orientation label
		caption = rBundle.getString("Orientation");
		m_orientationLabel = new JLabel(caption);
		m_orientationLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The orientation caption is measured even when the mask hides the orientation rows.
		nPrefixLabelWidth = Math.max(nPrefixLabelWidth, getToolkit().getFontMetrics(m_orientationLabel.getFont())
				.stringWidth(m_orientationLabel.getText()));

		if (m_isWorkSheet)
		{
			// Title label
			caption = rBundle.getString("Title:");
			m_titleLabel = new JLabel(caption);
			m_titleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			nPrefixLabelWidth = Math.max(nPrefixLabelWidth, getToolkit().getFontMetrics(m_titleLabel.getFont())
					.stringWidth(m_titleLabel.getText()));

			// Text label
			caption = rBundle.getString("Text:");
			m_textLabel = new JLabel(caption);
			m_textLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			nPrefixLabelWidth = Math.max(nPrefixLabelWidth, getToolkit().getFontMetrics(m_textLabel.getFont())
					.stringWidth(m_textLabel.getText()));
		}
		
		// The page-items caption is measured whenever the panel is not in D4O, even for
		// non-worksheet printers whose page-items row is never added.
		if(!m_inD4O)
		{
			// page item label
			caption = rBundle.getString("Page Items:");
			m_pageItemLabel = new JLabel(caption);
			m_pageItemLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			nPrefixLabelWidth = Math.max(nPrefixLabelWidth, getToolkit().getFontMetrics(m_pageItemLabel.getFont())
					.stringWidth(m_pageItemLabel.getText()));
		}

		// Layout paper size panel
		m_paperSizePanel = new JPanel();
		m_paperSizePanel.setLayout(new BoxLayout(m_paperSizePanel, BoxLayout.X_AXIS));
		m_paperSizePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		// The label takes the shared column width plus a 5-pixel gap, which keeps the combo box
		// aligned with the radio buttons below.
		m_pageSizeLabel.setPreferredSize(new Dimension(nPrefixLabelWidth + 5, m_pageSizeLabel.getPreferredSize().height));
		m_pageSizeLabel.setMinimumSize(m_pageSizeLabel.getPreferredSize());
		m_pageSizeLabel.setMaximumSize(m_pageSizeLabel.getPreferredSize());

		m_paperSizePanel.add(m_pageSizeLabel);
		m_paperSizePanel.add(m_paperSizeComboBox);
		m_paperSizePanel.setMinimumSize(m_paperSizePanel.getPreferredSize());
		m_paperSizePanel.setMaximumSize(m_paperSizePanel.getPreferredSize());

		// Mask bit SHOW_PAPER_SIZE (8) only decides whether the row is added. The combo box exists
		// either way, so _initiate and actionPerformed can still use it. With the default mask -1
		// every bit is set and the row shows.
		if ((m_mask & SHOW_PAPER_SIZE) != 0)
		{
			m_mainPanel.add(m_paperSizePanel);
			// Gap between the paper size combo and the orientation panel
			m_mainPanel.add(Box.createVerticalStrut(5));
		}

		// Layout orientation panel
		m_orientationPanel = new JPanel();

		m_orientationPanel.setLayout(new BoxLayout(m_orientationPanel, BoxLayout.Y_AXIS));
		m_orientationPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		// panel containing the orientation label
		JPanel orientationLabelPanel = new JPanel();
		orientationLabelPanel.setLayout(new BoxLayout(orientationLabelPanel, BoxLayout.Y_AXIS));
		orientationLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		orientationLabelPanel.add(m_orientationLabel);
		// The orientation caption sits in its own fixed-width sub-panel, so the Portrait button
		// starts at nPrefixLabelWidth + 5.
		orientationLabelPanel.setPreferredSize(new Dimension(nPrefixLabelWidth + 5, orientationLabelPanel
				.getPreferredSize().height));
		orientationLabelPanel.setMinimumSize(orientationLabelPanel.getPreferredSize());
		orientationLabelPanel.setMaximumSize(orientationLabelPanel.getPreferredSize());

		JPanel potraitPanel = new JPanel();
		potraitPanel.setLayout(new BoxLayout(potraitPanel, BoxLayout.X_AXIS));
		potraitPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		caption = rBundle.getString("Portrait");
		m_potraitRadioButton = new JRadioButton(StringUtils.stripMnemonic(caption));
		m_potraitRadioButton.addActionListener(this);
		m_potraitLabel = new JLabel();
		m_potraitRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
		m_potraitRadioButton.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_potraitLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The icon image is loaded as a resource relative to this class's package.
		m_potraitLabel.setIcon(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(
				PageSetupGeneralPanel.class, "images/portrait.gif")));

		// Screen readers get the text stored under PortraitADA rather than the visible caption.
		m_potraitRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("PortraitADA"));

		potraitPanel.add(orientationLabelPanel);
		potraitPanel.add(m_potraitRadioButton);
		potraitPanel.add(m_potraitLabel);
		potraitPanel.setMinimumSize(potraitPanel.getPreferredSize());
		potraitPanel.setMaximumSize(potraitPanel.getPreferredSize());

		// panel contain landscape button
		JPanel landscapePanel = new JPanel();
		landscapePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		landscapePanel.setLayout(new BoxLayout(landscapePanel, BoxLayout.X_AXIS));

		caption = rBundle.getString("Landscape");
		m_landscapeRadioButton = new JRadioButton(StringUtils.stripMnemonic(caption));
		m_landscapeRadioButton.addActionListener(this);
		m_landscapeLabel = new JLabel();
		m_landscapeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
		m_landscapeLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_landscapeLabel.setIcon(new ImageIcon(oracle.bali.ewt.graphics.ImageUtils.getImageResource(oracle.dss.dataView.gui.PageSetupGeneralPanel.class, "images/landscape.gif")));

		m_landscapeRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("LandscapeADA"));

		// The landscape row has no caption, so a strut of the same column width indents its button
		// under Portrait. The second title, text and page-items rows use the same pattern.
		landscapePanel.add(Box.createHorizontalStrut(nPrefixLabelWidth + 5));
		landscapePanel.add(m_landscapeRadioButton);
		landscapePanel.add(m_landscapeLabel);
		landscapePanel.setMinimumSize(landscapePanel.getPreferredSize());
		landscapePanel.setMaximumSize(landscapePanel.getPreferredSize());

		// Grouping makes the two orientation buttons mutually exclusive; _initiate decides which
		// one starts selected, based on m_pageFormat.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(m_potraitRadioButton);
		buttonGroup.add(m_landscapeRadioButton);

		m_orientationPanel.add(potraitPanel);
		m_orientationPanel.add(landscapePanel);
		m_orientationPanel.add(Box.createVerticalStrut(5));

		// SHOW_ORITATION (1) gates the orientation rows: mask 8 shows only paper size, and mask 1
		// only orientation. The worksheet rows below ignore the mask.
		if ((m_mask & SHOW_ORITATION) != 0)
		{
			m_mainPanel.add(m_orientationPanel);
		}
		
		if (m_isWorkSheet)
		{
			// Layout the Title panel
			m_titlePanel = new JPanel();
			m_titlePanel.setLayout(new BoxLayout(m_titlePanel, BoxLayout.Y_AXIS));
			m_titlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

			// Title button first page
			JPanel titleLabelPanel = new JPanel();
			titleLabelPanel.setLayout(new BoxLayout(titleLabelPanel, BoxLayout.Y_AXIS));
			titleLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			titleLabelPanel.add(m_titleLabel);

			titleLabelPanel.setPreferredSize(new Dimension(nPrefixLabelWidth + 5, titleLabelPanel.getPreferredSize().height));
			titleLabelPanel.setMinimumSize(titleLabelPanel.getPreferredSize());
			titleLabelPanel.setMaximumSize(titleLabelPanel.getPreferredSize());

			JPanel titleFirstPagePanel = new JPanel();
			titleFirstPagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			titleFirstPagePanel.setLayout(new BoxLayout(titleFirstPagePanel, BoxLayout.X_AXIS));

			caption = rBundle.getString("TitleFirstPage");
			m_titleFirstPageButton = new JRadioButton(StringUtils.stripMnemonic(caption));
			m_titleFirstPageButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));

			m_titleFirstPageButton.getAccessibleContext().setAccessibleName(rBundle.getString("TitleFirstPage"));

			titleFirstPagePanel.add(titleLabelPanel);
			titleFirstPagePanel.add(m_titleFirstPageButton);
			titleFirstPagePanel.setMinimumSize(titleFirstPagePanel.getPreferredSize());
			titleFirstPagePanel.setMaximumSize(titleFirstPagePanel.getPreferredSize());
			m_titlePanel.add(titleFirstPagePanel);

			// Title button every page
			JPanel titleEveryPagePanel = new JPanel();
			titleEveryPagePanel.setLayout(new BoxLayout(titleEveryPagePanel, BoxLayout.X_AXIS));
			titleEveryPagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

			caption = rBundle.getString("TitleEveryPage");
			m_titleEveryPageButton = new JRadioButton(StringUtils.stripMnemonic(caption));
			m_titleEveryPageButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
			m_titleEveryPageButton.setAlignmentX(Component.LEFT_ALIGNMENT);

			m_titleEveryPageButton.getAccessibleContext().setAccessibleName(rBundle.getString("TitleEveryPage"));

			titleEveryPagePanel.add(Box.createHorizontalStrut(nPrefixLabelWidth + 5));
			titleEveryPagePanel.add(m_titleEveryPageButton);
			titleEveryPagePanel.setMinimumSize(titleEveryPagePanel.getPreferredSize());
			titleEveryPagePanel.setMaximumSize(titleEveryPagePanel.getPreferredSize());

			m_titlePanel.add(titleEveryPagePanel);

			// Gap
			m_titlePanel.add(Box.createVerticalStrut(5));

			ButtonGroup titleButtonGroup = new ButtonGroup();
			titleButtonGroup.add(m_titleEveryPageButton);
			titleButtonGroup.add(m_titleFirstPageButton);

			m_mainPanel.add(m_titlePanel);

			// Layout the Text panel
			m_textPanel = new JPanel();
			// Mirrors the title panel. The every-page text button maps to repeat component 128,
			// and the last-page button is always its complement.
			m_textPanel.setLayout(new BoxLayout(m_textPanel, BoxLayout.Y_AXIS));
			m_textPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

			// Text button last page
			JPanel textLabelPanel = new JPanel();
			textLabelPanel.setLayout(new BoxLayout(textLabelPanel, BoxLayout.Y_AXIS));
			textLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			textLabelPanel.add(m_textLabel);
			textLabelPanel.setPreferredSize(new Dimension(nPrefixLabelWidth + 5, textLabelPanel.getPreferredSize().height));
			textLabelPanel.setMinimumSize(textLabelPanel.getPreferredSize());
			textLabelPanel.setMaximumSize(textLabelPanel.getPreferredSize());

			JPanel textLastPagePanel = new JPanel();
			textLastPagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			textLastPagePanel.setLayout(new BoxLayout(textLastPagePanel, BoxLayout.X_AXIS));

			caption = rBundle.getString("TextLastPage");
			m_textLastPageButton = new JRadioButton(StringUtils.stripMnemonic(caption));
			m_textLastPageButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));

			m_textLastPageButton.getAccessibleContext().setAccessibleName(rBundle.getString("TextLastPage"));

			textLastPagePanel.add(textLabelPanel);
			textLastPagePanel.add(m_textLastPageButton);
			textLastPagePanel.setMinimumSize(textLastPagePanel.getPreferredSize());
			textLastPagePanel.setMaximumSize(textLastPagePanel.getPreferredSize());

			m_textPanel.add(textLastPagePanel);

			// Text button every page
			JPanel textEveryPagePanel = new JPanel();
			textEveryPagePanel.setLayout(new BoxLayout(textEveryPagePanel, BoxLayout.X_AXIS));
			textEveryPagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

			caption = rBundle.getString("TextEveryPage");
			m_textEveryPageButton = new JRadioButton(StringUtils.stripMnemonic(caption));
			m_textEveryPageButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
			m_textEveryPageButton.setAlignmentX(Component.LEFT_ALIGNMENT);

			m_textEveryPageButton.getAccessibleContext().setAccessibleName(rBundle.getString("TextEveryPage"));

			textEveryPagePanel.add(Box.createHorizontalStrut(nPrefixLabelWidth + 5));
			textEveryPagePanel.add(m_textEveryPageButton);
			textEveryPagePanel.setMinimumSize(textEveryPagePanel.getPreferredSize());
			textEveryPagePanel.setMaximumSize(textEveryPagePanel.getPreferredSize());

			m_textPanel.add(textEveryPagePanel);

			ButtonGroup textButtonGroup = new ButtonGroup();
			textButtonGroup.add(m_textEveryPageButton);
			textButtonGroup.add(m_textLastPageButton);

			// Gap
			m_textPanel.add(Box.createVerticalStrut(5));

			m_mainPanel.add(m_textPanel);

			// For page items not in D4O
			if(!m_inD4O)
			{
				// Layout the page items panel
				m_pageItemsPanel = new JPanel();
				// Page-items rows exist only outside D4O; their two buttons map to the printer's
				// range type in _initiate and apply.
				m_pageItemsPanel.setLayout(new BoxLayout(m_pageItemsPanel, BoxLayout.Y_AXIS));
				m_pageItemsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	
				// page item button current page
				JPanel pageItemsLabelPanel = new JPanel();
				pageItemsLabelPanel.setLayout(new BoxLayout(pageItemsLabelPanel, BoxLayout.Y_AXIS));
				pageItemsLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
				pageItemsLabelPanel.add(m_pageItemLabel);
	
				pageItemsLabelPanel.setPreferredSize(new Dimension(nPrefixLabelWidth + 5, pageItemsLabelPanel.getPreferredSize().height));
				pageItemsLabelPanel.setMinimumSize(pageItemsLabelPanel.getPreferredSize());
				pageItemsLabelPanel.setMaximumSize(pageItemsLabelPanel.getPreferredSize());
	
				JPanel pageItemsCurrentPagePanel = new JPanel();
				pageItemsCurrentPagePanel.setLayout(new BoxLayout(pageItemsCurrentPagePanel, BoxLayout.X_AXIS));
				pageItemsCurrentPagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	
				caption = rBundle.getString("PageItemsCurrent");
				m_pageCurrentButton = new JRadioButton(StringUtils.stripMnemonic(caption));
				m_pageCurrentButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
				m_pageCurrentButton.setAlignmentX(Component.LEFT_ALIGNMENT);
	
				m_pageCurrentButton.getAccessibleContext().setAccessibleName(rBundle.getString("PageItemsCurrent"));
	
				pageItemsCurrentPagePanel.add(pageItemsLabelPanel);
				pageItemsCurrentPagePanel.add(m_pageCurrentButton);
				pageItemsCurrentPagePanel.setMinimumSize(pageItemsCurrentPagePanel.getPreferredSize());
				pageItemsCurrentPagePanel.setMaximumSize(pageItemsCurrentPagePanel.getPreferredSize());
				m_pageItemsPanel.add(pageItemsCurrentPagePanel);
	
				// page item button all page
				JPanel pageItemsAllPagePanel = new JPanel();
				pageItemsAllPagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
				pageItemsAllPagePanel.setLayout(new BoxLayout(pageItemsAllPagePanel, BoxLayout.X_AXIS));
	
				caption = rBundle.getString("PageItemsAll");
				m_pageAllButton = new JRadioButton(StringUtils.stripMnemonic(caption));
				m_pageAllButton.setMnemonic(StringUtils.getMnemonicKeyCode(caption));
	
				m_pageAllButton.getAccessibleContext().setAccessibleName(rBundle.getString("PageItemsAll"));
	
				pageItemsAllPagePanel.add(Box.createHorizontalStrut(nPrefixLabelWidth + 5));
				pageItemsAllPagePanel.add(m_pageAllButton);
				pageItemsAllPagePanel.setMinimumSize(pageItemsAllPagePanel.getPreferredSize());
				pageItemsAllPagePanel.setMaximumSize(pageItemsAllPagePanel.getPreferredSize());
	
				ButtonGroup pageItemsButtonGroup = new ButtonGroup();
				pageItemsButtonGroup.add(m_pageCurrentButton);
				pageItemsButtonGroup.add(m_pageAllButton);
	
				m_pageItemsPanel.add(pageItemsAllPagePanel);
	
				// Gap
				m_pageItemsPanel.add(Box.createVerticalStrut(5));
	
				m_mainPanel.add(m_pageItemsPanel);
			}
		}

		// Inside D4O, the title and text buttons are enabled only when the matching constructor
		// flag is true. Their selected state is still loaded by _initiate and saved by apply.
		if(m_inD4O && m_isWorkSheet)
		{
			if(m_D4OWksheetTitleVisible)
			{
				m_titleEveryPageButton.setEnabled(true);
				m_titleFirstPageButton.setEnabled(true);
			}
			else
			{
				m_titleEveryPageButton.setEnabled(false);
				m_titleFirstPageButton.setEnabled(false);
			}
			if(m_D4OWksheetTextVisible)
			{
				m_textEveryPageButton.setEnabled(true);
				m_textLastPageButton.setEnabled(true);
			}
			else
			{
				m_textEveryPageButton.setEnabled(false);
				m_textLastPageButton.setEnabled(false);			
			}
		}

		// Assure the UI is aligned left
		setAlignmentX(Component.LEFT_ALIGNMENT);
		m_mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		// Assure the UI doesn't grow
		m_mainPanel.setMaximumSize(m_mainPanel.getPreferredSize());
		m_mainPanel.setMinimumSize(m_mainPanel.getPreferredSize());

		// This must run last, after every button and the combo box exist, because it selects them
		// from the current settings.
		_initiate();
		
	}

	/**
	 * Update the UI components from the page format and the view printer
	 */
	private void _initiate()
	{
		// Any orientation other than PORTRAIT, including REVERSE_LANDSCAPE, selects Landscape.
		// setSelected fires no ActionEvent, so m_pageFormat is not touched here.
		if (m_pageFormat.getOrientation() == PageFormat.PORTRAIT)
		{
			m_potraitRadioButton.setSelected(true);
		}
		else
		{
			m_landscapeRadioButton.setSelected(true);
		}

		// The combo box follows the paper in m_pageFormat. Because this panel already listens to
		// the combo box, the selection can reach actionPerformed and rebuild the page format's
		// paper with the printer's margins.
		setSelectedPaperSize();

		if (m_isWorkSheet && m_viewPrinter!=null)
		{
			// Only the first printer is read. Each every-page button follows its repeat component,
			// and the other button in the pair gets the complement, so neither group starts with
			// nothing selected.
			m_titleEveryPageButton.setSelected(m_viewPrinter[0].isRepeatComponent(64));
			m_titleFirstPageButton.setSelected(!m_titleEveryPageButton.isSelected());

			m_textEveryPageButton.setSelected(m_viewPrinter[0].isRepeatComponent(128));
			m_textLastPageButton.setSelected(!m_textEveryPageButton.isSelected());

			if(!m_inD4O)
			{
				// Range type 1 selects All; any other value selects Current.
				if (m_viewPrinter[0].getRangeType() == 1)
				{
					m_pageAllButton.setSelected(true);
				}
				else
				{
					m_pageCurrentButton.setSelected(true);
				}
			}

		}
	}
	
	/**
	 * Sets the mask that indicates which components to show on the UI.
	 * @param mask One of the integer mask constants in this class such as
	 *                PageSetupGeneralPanel.SHOW_ORITATION.
	 * <br>Mask is defaulted to -1 (show all components). To show all you
	 * could specify
	 * PageSetupGeneralPanel.SHOW_ORITATION | PageSetupGeneralPanel.SHOW_PAPER_SIZE
	 * @see #getUIComponentMask
	 */
	public void setUIComponentMask(int mask)
	{
		// Rebuilds the whole layout. Worksheet button choices not yet applied are lost, because
		// _initiate reloads them from the first printer; paper size and orientation survive in
		// m_pageFormat.
		this.m_mask = mask;
		_init();
	}

	/**
	 * Gets the mask that defines which components to show.
	 * @return The mask.
	 * @see #setUIComponentMask
	 */
	public int getUIComponentMask()
	{
		return m_mask;
	}

	/**
	 * Saves the values of this page to the print pages.
	 */
	public void apply()
	{
		// Save the setting into the view printers
		for (int i = 0; i < m_viewPrinter.length; i++)
		{
			// Every printer receives the same m_pageFormat reference and the same button states,
			// although only the first printer supplied the starting values.
			m_viewPrinter[i].setPageFormat(m_pageFormat);
			if (m_isWorkSheet)
			{
				m_viewPrinter[i].setRepeatComponent(64, m_titleEveryPageButton.isSelected());
				m_viewPrinter[i].setRepeatComponent(128, m_textEveryPageButton.isSelected());
				if(!m_inD4O)
				{
					// All maps to range type 1 and Current to 0.
					if (m_pageAllButton.isSelected())
					{
						m_viewPrinter[i].setRangeType(1);
					}
					else
					{
						m_viewPrinter[i].setRangeType(0);
					}
				}
			}
		}
	}

	/**
	 * Returns the size BoxLayout derives from m_mainPanel, whose minimum and maximum are pinned to
	 * its preferred size.
	 */
	public Dimension getPreferredSize()
	{
		return super.getPreferredSize();
	}

	/**
	 * Set ViewPrinter
	 * @param viewPrinters The view printer
	 */
	public void setViewPrinter(ViewPrinter[] viewPrinters)
	{
		// A null array keeps the current printers but still rebuilds the UI. A non-null array must
		// be a UIViewPrinter[] at runtime for the cast. The page format, number format and
		// worksheet flag stay as the constructor set them.
		if(viewPrinters!=null)
		{
			m_viewPrinter = (UIViewPrinter[]) viewPrinters;
		}
		_init();
	}
	
	/**
	* Sets the locale, reloads the resource bundle for it and rebuilds the UI.
	*
	* @param locale
	*/
	public void setLocale(Locale locale)
	{
		super.setLocale(locale);
		// Until a constructor sets the flag, only JPanel's locale changes. After that, the bundle
		// is reloaded before _init because _init reads every caption from it.
		if(!m_bSuperCalled) return;
		updateResourceBundle(locale);
		_init(); 
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == m_paperSizeComboBox)
		{
			// Events with no selection, as can happen while the list is emptied during an
			// orientation change, are ignored. Otherwise the chosen size is remembered and written
			// into m_pageFormat.
			if (m_paperSizeComboBox.getSelectedItem() != null)
			{
				m_currentPaperSize = (PaperSize) m_paperSizeComboBox.getSelectedItem();
				setPaperSize();
			}
		}
		else if (e.getSource() == m_landscapeRadioButton)
		{
			// Only the button that became selected acts. The list is rebuilt from PaperSizes so
			// the renderer draws each entry with the new width and height order, and the
			// remembered m_currentPaperSize is reselected. When FocusUtils reports that the new
			// focus APIs are unavailable, the old index is also restored; this works because every
			// rebuild uses the same PaperSizes order.
			if (m_landscapeRadioButton.isSelected())
			{
				int index = m_paperSizeComboBox.getSelectedIndex();
				m_paperSizeComboBox.removeAllItems();
				setPaperSizeList();
				m_pageFormat.setOrientation(PageFormat.LANDSCAPE);
				m_paperSizeComboBox.setSelectedItem(m_currentPaperSize);
				// Restore the previous selection; when index is -1, don't need to change the selected paper size
				if (!FocusUtils.areNewFocusAPIsAvailable() 
					&& index != -1 
					&& m_paperSizeComboBox.getItemCount() > index 
					&& m_paperSizeComboBox.getSelectedIndex() != index) 
					m_paperSizeComboBox.setSelectedIndex(index);
			}
		}
		else if (e.getSource() == m_potraitRadioButton)
		{
			// Same steps as the landscape branch with PORTRAIT, so entries show width before
			// height again.
			if (m_potraitRadioButton.isSelected())
			{
				int index = m_paperSizeComboBox.getSelectedIndex();
				m_paperSizeComboBox.removeAllItems();
				setPaperSizeList();
				m_pageFormat.setOrientation(PageFormat.PORTRAIT);
				m_paperSizeComboBox.setSelectedItem(m_currentPaperSize);
				// Restore the previous selection; when index is -1, don't need to change the selected paper size
				if (!FocusUtils.areNewFocusAPIsAvailable() 
					&& index != -1 
					&& m_paperSizeComboBox.getItemCount() > index 
					&& m_paperSizeComboBox.getSelectedIndex() != index) 
					m_paperSizeComboBox.setSelectedIndex(index);
			}
		}
	}

	private void setPaperSizeList()
	{
		// Each call makes a new model from the shared PaperSizes array, whose order fixes the
		// indices: index 0 is LETTER and index 8 is A4.
		DefaultComboBoxModel model = new DefaultComboBoxModel(PaperSizes);
		m_paperSizeComboBox.setModel(model);
	}

	private void setPaperSize()
	{
		float leftMargin = 0;
		float rightMargin = 0;
		float topMargin = 0;
		float bottomMargin = 0;

		// Margins come only from the first printer. Orientation is left to m_pageFormat, so the
		// Paper is built from the size's own width and height.
		topMargin = m_viewPrinter[0].getTopMargin();
		leftMargin = m_viewPrinter[0].getLeftMargin();
		bottomMargin = m_viewPrinter[0].getBottomMargin();
		rightMargin = m_viewPrinter[0].getRightMargin();
		if (m_paperSizeComboBox.getSelectedItem() != null)
		{
			PaperSize paper = (PaperSize) m_paperSizeComboBox.getSelectedItem();
			float width = paper.getWidth(2);
			float height = paper.getHeight(2);

			Paper newPaper = new Paper();
			newPaper.setSize(width, height);
			// The imageable area is the paper minus its margins. For a width of 600 with left 50
			// and right 40, the area starts at x 50 and is 510 wide; height works the same way
			// with top and bottom.
			newPaper.setImageableArea(leftMargin,
					topMargin,
					width - (leftMargin + rightMargin),
					height - (topMargin + bottomMargin));
			m_pageFormat.setPaper(newPaper);
		}
	}

	/**
	 * Select paper size to match the current page
	 */
	private void setSelectedPaperSize()
	{
		// Looks up the PaperSize for the current paper's width and height so the combo box shows
		// the matching entry.
		PaperSize paper = PaperSize.parse((float) m_pageFormat.getPaper().getWidth(), (float) m_pageFormat.getPaper().getHeight());
		m_paperSizeComboBox.setSelectedItem(paper);
	}

	private String getSizeString(int paperSize, String paperName)
	{
		// The list text is the name plus both dimensions, rounded to one decimal, from the sizes
		// selected by argument 1. Width and height swap in landscape, so 8.27 by 11.69 shows as
		// "(8.3 x 11.7)" in portrait and "(11.7 x 8.3)" in landscape.
		String size = paperName;

		PaperSize paper = PaperSize.parse(paperSize);
		// Example: 8.27 times 10 is 82.7, Math.round gives 83, and the float 83 divided by 10
		// gives 8.3.
		float fWidth = (float) Math.round(paper.getWidth(1) * 10) / 10;
		float fHeight = (float) Math.round(paper.getHeight(1) * 10) / 10;
		// Formatting uses the first printer's locale, so a locale with a decimal comma shows 8,3.
		String width = m_numberFormat.format(fWidth);
		String height = m_numberFormat.format(fHeight);

		if (m_pageFormat.getOrientation() == PageFormat.LANDSCAPE)
		{
			size = size + " (" + height + " x " + width + ")";
		}
		else
		{
			size = size + " (" + width + " x " + height + ")";
		}
		return size;
	}

	private void updateResourceBundle(Locale locale)
	{
		// A null locale falls back to the bundle for the default locale.
		if (locale != null)
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
		}
		else
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
		}
	}

	/**
	 * Sets which sizes the combo box offers and in what order. CellRenderer needs a matching
	 * branch for each entry, or that entry renders with null text.
	 */
	private static final Object[] PaperSizes = { PaperSize.LETTER, PaperSize.LEGAL, PaperSize.TABLOID, PaperSize.EXECUTIVE, PaperSize.BROADSHEET, PaperSize.A1, PaperSize.A2, PaperSize.A3, PaperSize.A4, PaperSize.A5, PaperSize.A6, PaperSize.B3, PaperSize.B4, PaperSize.B5, PaperSize.B6, PaperSize.C1, PaperSize.C2, PaperSize.C3, PaperSize.C4, PaperSize.C5, PaperSize.C6 };

	/**
	 * Cell renderer for Paper Size Panel.
	 */
	class CellRenderer extends JLabel implements ListCellRenderer
	{

		/**
		 * Opaque is required because JLabel is transparent by default, and the selection
		 * backgrounds set below would not paint.
		 */
		public CellRenderer()
		{
			super();
			setOpaque(true);
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{

			String sizeString = null;
			String paperName = null;

			if (value != null)
			{
				// Each constant maps to a fixed display name and to the integer code that
				// getSizeString passes to PaperSize.parse. A null or unmatched value leaves the
				// text null and the cell blank.
				if (value.equals(PaperSize.LETTER))
				{
					paperName = "Letter";
					sizeString = getSizeString(10, paperName);
				}
				else if (value.equals(PaperSize.LEGAL))
				{
					paperName = "Legal";
					sizeString = getSizeString(11, paperName);
				}
				else if (value.equals(PaperSize.TABLOID))
				{
					paperName = "Tabloid";
					sizeString = getSizeString(12, paperName);
				}
				else if (value.equals(PaperSize.EXECUTIVE))
				{
					paperName = "Executive";
					sizeString = getSizeString(13, paperName);
				}
				else if (value.equals(PaperSize.BROADSHEET))
				{
					paperName = "Broadsheet";
					sizeString = getSizeString(14, paperName);
				}
				else if (value.equals(PaperSize.A1))
				{
					paperName = "A1";
					sizeString = getSizeString(15, paperName);
				}
				else if (value.equals(PaperSize.A2))
				{
					paperName = "A2";
					sizeString = getSizeString(16, paperName);
				}
				else if (value.equals(PaperSize.A3))
				{
					paperName = "A3";
					sizeString = getSizeString(17, paperName);
				}
				else if (value.equals(PaperSize.A4))
				{
					paperName = "A4";
					sizeString = getSizeString(18, paperName);
				}
				else if (value.equals(PaperSize.A5))
				{
					paperName = "A5";
					sizeString = getSizeString(19, paperName);
				}
				else if (value.equals(PaperSize.A6))
				{
					paperName = "A6";
					sizeString = getSizeString(20, paperName);
				}
				else if (value.equals(PaperSize.B3))
				{
					paperName = "B3";
					sizeString = getSizeString(21, paperName);
				}
				else if (value.equals(PaperSize.B4))
				{
					paperName = "B4";
					sizeString = getSizeString(22, paperName);
				}
				else if (value.equals(PaperSize.B5))
				{
					paperName = "B5";
					sizeString = getSizeString(23, paperName);
				}
				else if (value.equals(PaperSize.B6))
				{
					paperName = "B6";
					sizeString = getSizeString(24, paperName);
				}
				else if (value.equals(PaperSize.C1))
				{
					paperName = "C1";
					sizeString = getSizeString(25, paperName);
				}
				else if (value.equals(PaperSize.C2))
				{
					paperName = "C2";
					sizeString = getSizeString(26, paperName);
				}
				else if (value.equals(PaperSize.C3))
				{
					paperName = "C3";
					sizeString = getSizeString(27, paperName);
				}
				else if (value.equals(PaperSize.C4))
				{
					paperName = "C4";
					sizeString = getSizeString(28, paperName);
				}
				else if (value.equals(PaperSize.C5))
				{
					paperName = "C5";
					sizeString = getSizeString(29, paperName);
				}
				else if (value.equals(PaperSize.C6))
				{
					paperName = "C6";
					sizeString = getSizeString(30, paperName);
				}
			}

			setText(sizeString);

			// Colors come from the list, so the highlighted entry matches the look and feel's
			// selection colors.
			if (isSelected)
			{
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			}
			else
			{
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}

			
			// The accessible name repeats the displayed size text, so screen readers announce the
			// same string.
			this.getAccessibleContext().setAccessibleName(sizeString);

			return this;
		}

	}

	// swing components
	protected JPanel m_orientationPanel;
	protected JLabel m_orientationLabel;
	protected JLabel m_titleLabel;
	protected JLabel m_textLabel;

	protected JLabel m_pageItemLabel;
	protected String m_papeSize = "";
	// swing components
	protected JPanel m_paperSizePanel;
	protected JPanel m_mainPanel;
	protected JRadioButton m_potraitRadioButton;
	protected JLabel m_potraitLabel;
	protected JRadioButton m_landscapeRadioButton;
	protected JLabel m_landscapeLabel;
	protected JLabel m_pageSizeLabel;

	protected JPanel m_titlePanel;
	protected JPanel m_textPanel;
	protected JPanel m_pageItemsPanel;

	protected JRadioButton m_titleEveryPageButton;
	protected JRadioButton m_titleFirstPageButton;
	protected JRadioButton m_textEveryPageButton;
	protected JRadioButton m_textLastPageButton;
	protected JRadioButton m_pageCurrentButton;
	protected JRadioButton m_pageAllButton;

	/**
	 * Element 0 supplies every starting value; apply writes to all elements.
	 */
	protected UIViewPrinter[] m_viewPrinter;
	/**
	 * Working copy edited by the UI and handed to the printers only by apply.
	 */
	protected PageFormat m_pageFormat;

	/**
	 * -1 has every bit set, so each SHOW_ flag test passes until setUIComponentMask narrows it.
	 */
	protected int m_mask = -1;
	protected boolean m_bHelpEnabled;
	protected ErrorHandler m_eh = null;
	protected String m_strHelpContextID;
	/**
	 * Set by a constructor for printer types 3 through 7; it decides whether the title, text and
	 * page-items components exist.
	 */
	protected boolean m_isWorkSheet = false;
	private boolean m_inD4O = false;
	private boolean m_D4OWksheetTitleVisible = false;
	private boolean m_D4OWksheetTextVisible = false;
	private boolean isVersionSupportOrientation = false;
	private ResourceBundle rBundle = null;
	/**
	 * Guards setLocale so it rebuilds only once a constructor has begun filling the panel.
	 */
	private boolean m_bSuperCalled = false;
	/**
	 * Bit values for setUIComponentMask, combined with |: 1 | 8 gives 9, which shows both rows.
	 */
	public static final int SHOW_ORITATION = 1;
	public static final int SHOW_PAPER_SIZE = 8;

	private JComboBox m_paperSizeComboBox;
	private CellRenderer m_paperSizeCellRenderer;
	/**
	 * The last non-null combo selection, reselected after each orientation change; null until the
	 * first such selection.
	 */
	private PaperSize m_currentPaperSize;
	private NumberFormat m_numberFormat;

}
