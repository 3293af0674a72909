package oracle.dss.gridView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.gui.PageSelectionPanel;
import oracle.dss.export.TextExport;
import oracle.dss.gridView.GridViewExcelHTMLExport;
import oracle.dss.gridView.UIGridView;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataMap;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * <p>
 * The Export panel lets the user export the data in the <code>UIGridView</code>
 * container.  It offers a file format drop-down box (Excel, text and
 * comma separated values) and, when local file access is used, a location
 * field with a Browse button and a file name field.
 * <p>
 * When local file access is turned off, the location and name fields are not
 * shown and the export is written to a <code>PrintWriter</code> set on the panel.
 * <p>
 * For an Excel export the pages of the page edge can either be written one page
 * per sheet or all on the same sheet.  The sheet selection is disabled when
 * another file format is selected.
 */
 
public class ExportPanel extends PageSelectionPanel
{
	/**
     * @param parent      Frame used as the owner of the panel's dialogs.
     * @param gridView    Object representing the <code>UIGridView</code>
     *                    whose data will be exported.
     */
	 
	public ExportPanel(Frame parent, UIGridView  gridView)
	{
		super();
		
		// Until this flag is set, setLocale only updates the superclass. A call made while super()
		// runs sees it false and returns before touching m_gridView, which is not assigned yet.
		this.m_bSuperCalled = true;
		
		// Save off the frame
		m_frame = parent;
		
		// Save off gridView.
		m_gridView = gridView;
		
		// Determine if view is crosstab.
		if (m_gridView.getViewType() == 0)
		{
			// View type 0 counts as crosstab; apply uses the same value to choose the cube
			// wrapper.
			m_bViewIsCrosstab = true;
		}
		else
		{
			m_bViewIsCrosstab = false;
		}	
		// Save off the dataaccess and datadirector.
		this.m_dataAccess = this.m_gridView.getModel().getDataAccess();
		this.m_dataDirector = this.m_gridView.getModel().getDataDirector();
		
		constructPanel();
		_init();
	}
	
	/**
     * @param parent      		Frame used as the owner of the panel's dialogs.
     * @param gridView    		Object representing the <code>UIGridView</code>
     *                    		whose data will be exported.
     * @param localFileAccess	If <FONT SIZE="+1"><TT><STRONG>false</STRONG></TT></FONT>, the GUI will not access
     * 							or be showing any of the options having to do with local file System Path.  Therefore,
     * 							file access for the export will be performed remotely.  If
     * 							<FONT SIZE="+1"><TT><STRONG>true</STRONG></TT></FONT>, the gui will show file path/filename
     * 							selection.  The default &#60;boolean&#62; is <FONT SIZE="+1"><TT><STRONG>true</STRONG></TT></FONT>.
     */
	 
	public ExportPanel(Frame parent, UIGridView  gridView, boolean localFileAccess)
	{
		super();
		
		this.m_bSuperCalled = true;
		
		// Save off the frame
		m_frame = parent;
		
		// Determine what file access should be done.
		this.m_bLocalFileAccess = localFileAccess;
		
		// Save off gridView.
		m_gridView = gridView;
		
		// Determine if view is crosstab.
		if (m_gridView.getViewType() == 0)
		{
			m_bViewIsCrosstab = true;
		}
		else
		{
			m_bViewIsCrosstab = false;
		}
		// Save off the dataaccess and datadirector.
		this.m_dataAccess = this.m_gridView.getModel().getDataAccess();
		this.m_dataDirector = this.m_gridView.getModel().getDataDirector();
		
		// m_bLocalFileAccess must be assigned before this call, because constructPanel uses it to
		// decide which rows to build. In remote mode the location and name fields are never
		// created.
		constructPanel();
		_init();
	}
	
	/**
     * Builds the components of the panel.
     */
	
	private void constructPanel()
	{
		int labelMinWidth;
		
		// On the first build no locale is set yet, so the view's locale is adopted. A rebuild from
		// setLocale keeps the locale passed there.
		if (m_locale == null)
		{
			m_locale = m_gridView.getLocale();
			// This calls super.setLocale rather than this.setLocale, because the override would
			// call constructPanel again and rebuild the panel from inside its own construction.
			super.setLocale(m_locale);
			// Get locale specific strings from resource bundle.
			updateResourceBundle(m_locale);		
		}
		else
		{
			// Get locale specific strings from resource bundle.
			updateResourceBundle(m_locale);
		}
		
		// removeAll lets a rebuild after a locale change start from an empty panel rather than
		// adding a second set of rows.
		removeAll();
		m_translatedText = rBundle.getString("Browse");
		m_BrowseButton = new JButton(StringUtils.stripMnemonic(m_translatedText));
		m_BrowseButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

		// Construct the base panel with the displayed buttons.
		super.constructPanel(1);
		
		String sLocation = "";
		String sName = "";
		
    	m_applicationName = rBundle.getString("Export");
		
		// Save off the texts of the visible titles.
		if (m_gridView.getDataviewTitle().isVisible())
			m_viewTitle = m_gridView.getDataviewTitle().getText();
		if (m_gridView.getDataviewSubtitle().isVisible())
			m_viewSubtitle = m_gridView.getDataviewSubtitle().getText();
		if (m_gridView.getDataviewFootnote().isVisible())
			m_viewFootnote = m_gridView.getDataviewFootnote().getText();
		
		setBorder(new EmptyBorder(10, 10, 10, 10));
		
		m_translatedText = rBundle.getString("FileFormat");
		m_fileFormatLabel = new JLabel(StringUtils.stripMnemonic(m_translatedText));
		m_fileFormatLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
		m_fileFormatLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_fileFormatPanel = new JPanel();
		m_fileFormatPanel.setLayout(new BoxLayout(m_fileFormatPanel, BoxLayout.X_AXIS));
		m_fileFormatPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The order of this array fixes m_fileFormatComboOffset everywhere: 0 is Excel (.htm), 1
		// is tab-delimited text (.txt), 2 is CSV (.csv).
		String[] fileFormats = 
		{
			rBundle.getString("Export Format Excel"),
			rBundle.getString("Export Format Text"),
			rBundle.getString("Export Format CSV")			
		};
		m_fileFormatComboBox = new JComboBox(fileFormats);
		m_fileFormatLabel.setLabelFor(m_fileFormatComboBox);
		m_fileFormatPanel.add(m_fileFormatLabel);
		m_fileFormatPanel.add(Box.createHorizontalStrut(5));
		m_fileFormatPanel.add(m_fileFormatComboBox);
		
		m_itemListener = new ItemListener() 
		{
        	public void itemStateChanged(ItemEvent e) 
            {
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                	m_fileFormatComboOffset = m_fileFormatComboBox.getSelectedIndex();
                	// Keep the file name's extension in step with the selected format before the
                	// sheet controls are updated.
                	replaceExtension();
                	
                	// The sheet choice only applies to Excel, so it is disabled for the text
                	// formats.
                	if (m_fileFormatComboOffset == 0)
                	{
                		// Excel offset, enable the sheets selection.
                		m_sheetsLabel.setEnabled(true);
                		m_sheetsSelectionComboBox.setEnabled(true);
                	}
                	else
                	{
                		// Excel offset not selected, disable the sheets selection.
                		m_sheetsLabel.setEnabled(false);
                		m_sheetsSelectionComboBox.setEnabled(false);
                	}	
                }
            }
        };
		m_fileFormatComboBox.addItemListener(m_itemListener);
		
		m_translatedText = rBundle.getString("ExportSheets");
		m_sheetsLabel = new JLabel(StringUtils.stripMnemonic(m_translatedText));
		m_sheetsLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
		m_sheetsLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_sheetsPanel = new JPanel();
		m_sheetsPanel.setLayout(new BoxLayout(m_sheetsPanel, BoxLayout.X_AXIS));
		m_sheetsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		String[] fileSheets = 
		{
			rBundle.getString("SinglePageToSingleSheet"),
			rBundle.getString("AllPagesToSameSheet")
		};
		m_sheetsSelectionComboBox = new JComboBox(fileSheets);
		m_sheetsLabel.setLabelFor(m_sheetsSelectionComboBox);
		m_sheetsPanel.add(m_sheetsLabel);
		m_sheetsPanel.add(Box.createHorizontalStrut(5));
		m_sheetsPanel.add(m_sheetsSelectionComboBox);
		
		if (m_bLocalFileAccess)
		{
			// Build the file path/name values.
			String userHome = System.getProperty("user.home"); //$NON-NLS-1$
			String sServer = ""; //$NON-NLS-1$
			String fileSeparator = System.getProperty("file.separator"); //$NON-NLS-1$
			String sFull = userHome + fileSeparator;
			
			m_translatedText = rBundle.getString("ExportLocation");
			m_locationLabel = new JLabel(StringUtils.stripMnemonic(m_translatedText));
			m_locationLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
			m_locationLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			m_locationPanel = new JPanel();
			m_locationPanel.setLayout(new BoxLayout(m_locationPanel, BoxLayout.X_AXIS));
			m_locationPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			m_locationTextField = new JTextField();
			m_locationLabel.setLabelFor(m_locationTextField);
			m_locationTextField.setText(sFull);

			
			// Now add the Browse button event listener.
			m_BrowseButton.setMinimumSize(m_BrowseButton.getPreferredSize());
			m_BrowseButton.setMaximumSize(m_BrowseButton.getPreferredSize());
			m_BrowseButton.addActionListener(this);
			
			m_locationPanel.add(m_locationLabel);
			m_locationPanel.add(Box.createHorizontalStrut(5));
			m_locationPanel.add(m_locationTextField);
			m_locationPanel.add(Box.createHorizontalStrut(5));
			m_locationPanel.add(m_BrowseButton);
			
			m_translatedText = rBundle.getString("ExportName");
			m_nameLabel = new JLabel(StringUtils.stripMnemonic(m_translatedText));
			m_nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
			m_nameLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			m_namePanel = new JPanel();
			m_namePanel.setLayout(new BoxLayout(m_namePanel, BoxLayout.X_AXIS));
			m_namePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			m_nameTextField = new JTextField();
			
			m_namePanel.add(m_nameLabel);
			m_namePanel.add(Box.createHorizontalStrut(5));
			m_namePanel.add(m_nameTextField);
			// The default name is "export"; addExtension then makes it "export.htm" for the Excel
			// format.
			if (m_strFilename.length() == 0)
			{
				m_nameTextField.setText("export"); //$NON-NLS-1$
			}
			else
			{
				m_nameTextField.setText(m_strFilename);
			}
			if (!isExtension())
			{
				addExtension();
			}
			m_nameLabel.setLabelFor(m_nameTextField);
		}
		
		// Determine the longest label we have to work with so we can assign accordingly.
		labelMinWidth = Math.max(m_fileFormatLabel.getPreferredSize().width, m_sheetsLabel.getPreferredSize().width);
			
		if (m_bLocalFileAccess)
		{
			labelMinWidth = Math.max(labelMinWidth, Math.max(m_nameLabel.getPreferredSize().width, m_locationLabel.getPreferredSize().width));
		}
		
		m_fileFormatLabel.setPreferredSize(new Dimension(labelMinWidth, m_fileFormatLabel.getPreferredSize().height));
		m_fileFormatLabel.setMinimumSize(m_fileFormatLabel.getPreferredSize());
		m_fileFormatLabel.setMaximumSize(m_fileFormatLabel.getPreferredSize());
		
		m_sheetsLabel.setPreferredSize(new Dimension(labelMinWidth, m_sheetsLabel.getPreferredSize().height));
		m_sheetsLabel.setMinimumSize(m_sheetsLabel.getPreferredSize());
		m_sheetsLabel.setMaximumSize(m_sheetsLabel.getPreferredSize());
		
		if (m_bLocalFileAccess)
		{
			m_nameLabel.setPreferredSize(new Dimension(labelMinWidth, m_nameLabel.getPreferredSize().height));
			m_nameLabel.setMinimumSize(m_nameLabel.getPreferredSize());
			m_nameLabel.setMaximumSize(m_nameLabel.getPreferredSize());
			
			m_locationLabel.setPreferredSize(new Dimension(labelMinWidth, m_locationLabel.getPreferredSize().height));
			m_locationLabel.setMinimumSize(m_locationLabel.getPreferredSize());
			m_locationLabel.setMaximumSize(m_locationLabel.getPreferredSize());
		}
		
		// Fixing minimum, maximum and preferred sizes stops BoxLayout from stretching the rows
		// beyond the base panel's width.
		m_fileFormatPanel.setPreferredSize(new Dimension(m_mainPanel.getPreferredSize().width, m_fileFormatPanel.getPreferredSize().height));
		m_fileFormatPanel.setMinimumSize(m_fileFormatPanel.getPreferredSize());
		m_fileFormatPanel.setMaximumSize(m_fileFormatPanel.getPreferredSize());
		
		m_sheetsPanel.setPreferredSize(new Dimension(m_mainPanel.getPreferredSize().width, m_sheetsPanel.getPreferredSize().height));
		m_sheetsPanel.setMinimumSize(m_sheetsPanel.getPreferredSize());
		m_sheetsPanel.setMaximumSize(m_sheetsPanel.getPreferredSize());

		add(Box.createVerticalStrut(10));
		add(m_fileFormatPanel);
		add(Box.createVerticalStrut(5));	
		add(m_sheetsPanel);	
		
		if (m_bLocalFileAccess)
		{
			// The location and name rows take the Browse button's height minus 2.
			m_locationPanel.setPreferredSize(new Dimension(m_mainPanel.getPreferredSize().width, m_BrowseButton.getPreferredSize().height-2));
			m_locationPanel.setMinimumSize(m_locationPanel.getPreferredSize());
			m_locationPanel.setMaximumSize(m_locationPanel.getPreferredSize());
		
			m_namePanel.setPreferredSize(new Dimension(m_mainPanel.getPreferredSize().width, m_BrowseButton.getPreferredSize().height-2));
			m_namePanel.setMinimumSize(m_namePanel.getPreferredSize());
			m_namePanel.setMaximumSize(m_namePanel.getPreferredSize());
			add(Box.createVerticalStrut(5));
			add(m_locationPanel);
			
			add(Box.createVerticalStrut(5));
			add(m_namePanel);
		}

		// On resize each row is set to the base panel's current width. The name row reuses the
		// location row's height, and both were given the same height at construction.
		addComponentListener(new ComponentAdapter()
		{
			public void componentResized(ComponentEvent e)
			{
				m_fileFormatPanel.setPreferredSize(new Dimension(m_mainPanel.getSize().width, m_fileFormatPanel.getPreferredSize().height));
				m_fileFormatPanel.setMinimumSize(m_fileFormatPanel.getPreferredSize());
				m_fileFormatPanel.setMaximumSize(m_fileFormatPanel.getPreferredSize());
				
				m_sheetsPanel.setPreferredSize(new Dimension(m_mainPanel.getSize().width, m_sheetsPanel.getPreferredSize().height));
				m_sheetsPanel.setMinimumSize(m_sheetsPanel.getPreferredSize());
				m_sheetsPanel.setMaximumSize(m_sheetsPanel.getPreferredSize());
				
				// The location and name panels only exist with local file access.
				if (m_bLocalFileAccess)
				{
					m_locationPanel.setPreferredSize(new Dimension(m_mainPanel.getSize().width, m_locationPanel.getPreferredSize().height));
					m_locationPanel.setMinimumSize(m_locationPanel.getPreferredSize());
					m_locationPanel.setMaximumSize(m_locationPanel.getPreferredSize());
					
					m_namePanel.setPreferredSize(new Dimension(m_mainPanel.getSize().width, m_locationPanel.getPreferredSize().height));
					m_namePanel.setMinimumSize(m_namePanel.getPreferredSize());
					m_namePanel.setMaximumSize(m_namePanel.getPreferredSize());
				}
				
				revalidate();
			}
		});

		// ExportPanelWidth must be an integer string, or parseInt throws NumberFormatException.
		// The height keeps the computed preferred height.
		setPreferredSize(new Dimension(Integer.parseInt(rBundle.getString("ExportPanelWidth")), getPreferredSize().height));
	}

	/**
	 * Returns the help context identifier of the panel.
	 * 
	 * @return java.lang.String Identifier for accessing the help associated with the panel.
	 */
	public String getHelpContextID()
	{
		// The fully qualified class name.
		return this.getClass().getName();
	}

	/**
	 * Associates a particular widget with a specific
	 * help file identifier
	 * @param helpContextID String Identifier for accessing the help associated with the panel.
	 */
	public void setHelpContextID(String helpContextID)
	{
		m_strHelpContextID = helpContextID;
	}

	/**
	 * Associates help to be displayed when prompted for
	 * @param bEnableHelp Indicates if help is to be available.
	 */	
	public void setHelpEnabled(boolean bEnableHelp)
	{
		m_bHelpEnabled = bEnableHelp;
	}

	/**
	 * Returns if help is enabled.
	 */
	public boolean isHelpEnabled()
	{
		return m_bHelpEnabled;
	}

	/**
	 * Method to set path on export panel.
	 * @param sPath String to set path on panel with.
	 */
	public void setPath(String sPath)
	{
		// Only valid with local file access; in remote mode the location field is never created.
		m_locationTextField.setText(sPath);
	}
	
	/**
	 * Method to get path set on the export panel.
	 * @return String representing path set in panel.
	 */
	public String getPath()
	{
		return m_locationTextField.getText();
	}
	
	/**
	 * Method to set the file name on the export panel.
	 * @param sFilename String to set the file name on panel with.
	 */
	public void setFilename(String sFilename)
	{
		// Only valid with local file access. The name typed into the field is not copied back to
		// m_strFilename, so getFilename returns only what was set here.
		m_strFilename = sFilename;
		m_nameTextField.setText(m_strFilename);
	}
	
	/**
	 * Method to get the file name set on the export panel.
	 * @return String representing the file name set in panel.
	 */
	public String getFilename()
	{
		return m_strFilename;
	}
	
	/**
	 * Set the printwriter to use when the fileaccess is done remotely.
	 * 
	 * @param printWriter the printwriter.
	 */
	public void setPrintwriter (PrintWriter printWriter)
	{
		// The writer is used only when local file access is off, and apply closes it after each
		// export.
		m_printWriter = printWriter;
	}
	
	/**
	 * Get the printwriter set to use when the fileaccess is done remotely.
	 * 
	 * @return PrintWriter that is set or null if none is set yet.
	 */
	public PrintWriter getPrintwriter()
	{
		return m_printWriter;
	}
	
	/**
	 * Performs the export based on the settings provided from the interface.
	 * 
	 * If selected page combinations are to be exported, the selected pages are
	 * passed to the export engine as a Vector.
	 * 
	 * @return <FONT SIZE="+1"><TT><STRONG>false</STRONG></TT></FONT> if the settings in the panel were
	 * rejected, otherwise <FONT SIZE="+1"><TT><STRONG>true</STRONG></TT></FONT>.
	 */
	 
	public boolean apply()
	{		
		boolean succeeded = true;
		int exportType;
		PrintWriter viewPrintWriter;
		String sPageRange = "";
		String s = "";
		String sFull = "";
		String fileSeparator = "";
		String sExportFormat = "";
		TextExport textExport = null;
		GridViewExcelHTMLExport excelHtmlExport = null;
		
		// excelHtmlExport stays null for the text formats, so every later use of it is guarded by
		// offset 0.
		if (m_fileFormatComboOffset == 0)
		{
			// Get the GridViewExcelHTMLExport
			excelHtmlExport = m_gridView.getGridViewExcelHTMLExport();
		}
		
		// Excel takes numeric page ranges (1 current, 0 all, 2 selected), while TextExport takes
		// the matching "pagedim_" strings. If no button is selected, sPageRange stays empty.
		if (m_CurrentSelectionsButton.isSelected())
		{
			if (m_fileFormatComboOffset == 0)
			{
				// Excel format.
				excelHtmlExport.setExportPageRange(1);
			}	
			else
			{
				// Text-based format implies string format.
				sPageRange = "pagedim_current";
			}
		}
		else
			if (m_All28Button.isSelected())			
			{
				if (m_fileFormatComboOffset == 0)
				{
					// Excel format.
					excelHtmlExport.setExportPageRange(0);
				}	
				else
				{
					// Text-based format implies string format.
					sPageRange = "pagedim_all";
				}
			}
			else
				if (m_SelectedCombinationsButton.isSelected())
				{
					if (m_fileFormatComboOffset == 0)
					{		
						// Excel format.	
						excelHtmlExport.setExportPageRange(2);
					}	
					else
					{
						// Text-based format implies string format.
						sPageRange = "pagedim_selected";
					}
					
					// Check the selection members to make sure all are selected
					if (!isAllLayersSelected())
						return false;
				}
		
		// Initialize the export object with the user's sheets IF Excel.
		if (m_fileFormatComboOffset == 0)
		{
			int onePagePerSheet;
			
			// Index 0 ("SinglePageToSingleSheet") maps to 1, one page per sheet. Index 1 maps to
			// 0, all pages on the same sheet.
			if (m_sheetsSelectionComboBox.getSelectedIndex() == 0)
			{
				// Each page to its own sheet if set.
				onePagePerSheet = 1;
			}
			else
			{
				// All pages on one sheet.
				onePagePerSheet = 0;
			}
			
			excelHtmlExport.setPagesPerSheet(onePagePerSheet);
		}
			
		if (m_bLocalFileAccess)
		{
			// Check the output path name.
			String sPath = m_locationTextField.getText();
			
			if (sPath.length() == 0)
			{
				// Invalid path specified.
				displayErrorMessage("ValidPath");
				m_locationTextField.requestFocus();
				return false;
			}
			
			s = "";
			fileSeparator = System.getProperty("file.separator"); //$NON-NLS-1$
				
			// Make sure our path ends with "/" or "\", depending on the platform.
			if (!sPath.endsWith(fileSeparator))
				sPath += fileSeparator;
					
			// Make sure path exists, creating it if the user agrees.
			if (!exists(sPath))
			{
				// displayYesNoPrompt returns 1 (NO_OPTION) for No and for a dialog closed without
				// an answer.
				if (displayYesNoPrompt("CreatePath") == 1)
				{
					displayErrorMessage("ValidPath");
					m_locationTextField.requestFocus();
					return false;
				}
				// File.mkdir creates only the last directory, so this fails when a parent
				// directory is also missing.
				if (!makeDirectory(sPath))
				{
					displayErrorMessage("CannotCreatePath");
					m_locationTextField.requestFocus();
					return false;
				}
			}
			
			// Now check the file name and our extension
			if (!isExtension())
			{
				addExtension();
			}
			s = m_nameTextField.getText();
			
			if (s.length() == 0)
			{
				if (m_bViewIsCrosstab)
					m_translatedText = rBundle.getString("ValidFileNameCrosstab");
				else
					m_translatedText = rBundle.getString("ValidFileNameTable");

				JOptionPane oPane = new JOptionPane(m_translatedText, JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
					new ImageIcon(ImageUtils.getImageResource(ExportPanel.class, "images/stop.gif"))); //$NON-NLS-1$
				oPane.createDialog(this, m_applicationName).show();				
				m_nameTextField.requestFocus();
				return false;
			}
			else
			{
				// See if the file exists before overwriting an arbitrary file.
				if (exists(sPath + s))
				{
					if (displayYesNoPrompt("AlreadyExists") == 1)
					{
						m_nameTextField.requestFocus();
						return false;
					}
				}
			}
			
			// sFull stays empty in remote mode, where no FileWriter is opened.
			sFull = sPath + s;
			
			// Set up the Excel export engine (if necessary) with the path and filename of the workbook.
			if (m_fileFormatComboOffset == 0)
			{
				excelHtmlExport.setPath(sPath);
				excelHtmlExport.setFileName(s);
			}
		}

		// Text formats: tab delimited or comma separated.
		if (m_fileFormatComboOffset == 1)
			sExportFormat = "tabdelimited"; //$NON-NLS-1$
		else
			if (m_fileFormatComboOffset == 2)
				sExportFormat = "csv"; //$NON-NLS-1$

		// Open the file for writing or the user may have specified remote access.
		try
		{
			FileWriter p = null;
			
			// Only use the printwriter specified if derived from remote access, otherwise, create it.
			if (m_bLocalFileAccess)
				p = new FileWriter(sFull);
				
			// Determine if the viewPrinter was created or if the specified one by the user should be used
			// for remote access and export of data.
			if (m_bLocalFileAccess)
				viewPrintWriter = new PrintWriter(p);
			else
				if (m_printWriter == null)
				{
					displayErrorMessage("PrintwriterNotSpecified");
					return false;
				}
				else
					viewPrintWriter = m_printWriter;
			
			DataAccess da = null;
			DataDirector dd = null;

			// Wrap the data access/data director
			if (m_gridView.getViewType() == 2)
			{
				da = new RelationalDataAccessAdapter(m_dataAccess, m_dataDirector);
				// This cast relies on the adapter also implementing DataDirector. View type 2 gets
				// the relational wrapper, view type 0 the cube wrapper, and any other type uses
				// the raw access and director.
				dd = (DataDirector) da;
			}
			else
			{
				if (m_gridView.getViewType() == 0)
				{
					da = new CubeDataAccessAdapter(m_dataAccess, m_dataDirector);
					dd = (DataDirector) da;
				}
				else
				{
					da = m_dataAccess;
					dd = m_dataDirector;
				}
			}
			
			// Create the TextExport for Text-based export, handles both tab-delimited and CSV.
			if (m_fileFormatComboOffset > 0)
			{
				// The export engine requires a page range if performing an export as a string.
				textExport = new TextExport(da, dd, viewPrintWriter, sExportFormat, sPageRange);
			}
				
			// Use the view's label types for each of the three edges.
			try
			{
				// Edges 0, 1 and 2 are copied in order. An IllegalArgumentException part way
				// through keeps the edges already set and leaves the rest at the export's
				// defaults.
				if (m_fileFormatComboOffset > 0)
				{
					textExport.setLayerMetadataLabelType(0, m_gridView.getLayerMetadataLabelType(0));
					textExport.setMemberMetadataLabelType(0, m_gridView.getMemberMetadataLabelType(0));
	
					textExport.setLayerMetadataLabelType(1, m_gridView.getLayerMetadataLabelType(1));
					textExport.setMemberMetadataLabelType(1, m_gridView.getMemberMetadataLabelType(1));
	
					textExport.setLayerMetadataLabelType(2, m_gridView.getLayerMetadataLabelType(2));
					textExport.setMemberMetadataLabelType(2, m_gridView.getMemberMetadataLabelType(2));
				}
			}
			catch (IllegalArgumentException e)
			{
				// Keep the export's default label types.
			}
			
			// Set data view title, subtitle, footnote IF set/visible.
			if (m_fileFormatComboOffset > 0)
			{
				// A title is written only if it is visible now and was also captured in
				// constructPanel, where only visible texts are saved.
				if (m_gridView.getDataviewTitle().isVisible())
					if (m_viewTitle != null)
						textExport.setExportTitle(m_viewTitle);
				if (m_gridView.getDataviewSubtitle().isVisible())
					if (m_viewSubtitle != null)
						textExport.setExportSubtitle(m_viewSubtitle);
				if (m_gridView.getDataviewFootnote().isVisible())
					if (m_viewFootnote != null)
						textExport.setExportFootnote(m_viewFootnote);
			}
						
			// If the user selected combinations of pages, pass the list of
			// selected pages to the export engine.
			if (m_SelectedCombinationsButton.isSelected())
			{
				Vector exportPages = null;
				
				// If the page list cannot be built, no export runs, but the writer is still closed
				// below.
				succeeded = buildExportVectorArray();
				
				if (succeeded)
				{
					// Build the list so that the export engine knows which pages to export.
					exportPages = buildListExportHPos();
					
					// The export engines expect a Vector
					if (m_fileFormatComboOffset == 0)
					{
						excelHtmlExport.setExportPageList(exportPages);
					}
					else
					{
						textExport.setExportHPos(exportPages);
					}
				}
			}
			
			if (succeeded)
			{
				// Determine how to display the status of export.
				if (m_fileFormatComboOffset > 0)
				{
					// Perform synchronously for TextExport
					textExport.export();
				}
				else
				{
					// Performed Asynchronously for Excel
					// Create and show ProgressCancelDialog.
					m_viewGlassPane = null;
					m_bGlassPaneVisible = false;
					m_bDoneProgress = false;
					getViewGlassPane();
					final ProgressCancelDialog dlg = new ProgressCancelDialog(m_frame, this, excelHtmlExport, m_locale);
					final MySwingWorker swingWorker = new MySwingWorker(excelHtmlExport, dlg);
					
					if (m_viewGlassPane != null)
					{
						m_bGlassPaneVisible = m_viewGlassPane.isVisible();
						m_viewGlassPane.setVisible(true);
					}
					
					// The outer runnable queues the worker start and then shows the dialog. The
					// start therefore runs only after the current event has finished, or while the
					// dialog's show call is pumping events. If setProgressDone(true) has already
					// happened, the dialog is not shown at all.
					SwingUtilities.invokeLater(new Runnable() 
					{
						public void run()
						{
							SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									swingWorker.start();
								}
							});
							
							if (!m_bDoneProgress)
							{
								WindowUtils.centerWindow(dlg, m_frame);
								dlg.show();
							}
						}
					});
				}
				
				// Flush the writer.
				viewPrintWriter.flush();			
			}
				
			// All done so close the writer
			viewPrintWriter.close();	
		}
		catch (Exception e)		
		{
			JOptionPane.showMessageDialog(this, e.toString(), m_applicationName, JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return succeeded;
	}
	
	/**
	 * This method notifies the panel and any GUI components of the change
	 * in locale.
	 */	
	public void setLocale(Locale locale)
	{
		// Call super to set locale variables of parent classes.
		super.setLocale(locale);
		
		// Return if this panel has not been constructed yet.
		if (!m_bSuperCalled)
		{
			return;
		}
		
		m_locale = locale;
		
		// Get locale specific strings from resource bundle.
		updateResourceBundle(locale);
	
		// Construct the panel with new locale.
		constructPanel();
		
		// Reconstruct the panel.
		_init();
		
	}
	
	public void actionPerformed(ActionEvent e) 
	{
	    if (e.getSource() == m_SelectAllButton)
	    	selectAllMembers();
	    else
		    if (e.getSource() == m_DeselectAllButton)
		    	deselectAllMembers();
		    else
		    	if (e.getSource() == m_BrowseButton)
		    		browseDialog();
	}
	
	/*
	* Do clean up.
	* This method must be called before the panel is garbage collected.
	*/
	public void cleanUp()
	{
		// Only the format listener is removed here; the other listeners stay attached to their
		// components.
		m_fileFormatComboBox.removeItemListener(m_itemListener);
		m_itemListener = null;
	}	
	
	/**
	 * This method determines whether a file or directory exists.
	 */	
	private boolean exists(String strDirectory)
	{
		File file = new File(strDirectory);
		
		// True for an existing file as well as an existing directory.
		if (file.exists())
			return true;
		return false;
	}
	
	/**
	 * This method creates a path for the export.
	 */	
	private boolean makeDirectory(String strDirectory)
	{
		File file = new File(strDirectory);
		if (file.mkdir())
			return true;
		
		return false;
	}

	/**
	 * This method displays an error message.
	 */	
	private void displayErrorMessage(String messageResource)
	{
		JOptionPane oPane = new JOptionPane(rBundle.getString(messageResource), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
			new ImageIcon(ImageUtils.getImageResource(ExportPanel.class, "images/stop.gif"))); //$NON-NLS-1$
		oPane.createDialog(this, m_applicationName).show();				
	}
	
	/**
	 * This method displays a dialog prompting yes and no.
	 */	
	private int displayYesNoPrompt(String messageResource)
	{
		String msg = rBundle.getString(messageResource);
		JOptionPane oPane = new JOptionPane(msg, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION, new ImageIcon(ImageUtils.getImageResource(ExportPanel.class, "images/Warn.gif"))); //$NON-NLS-1$
		oPane.getAccessibleContext().setAccessibleName(msg);
		oPane.createDialog(this, m_applicationName).show();
		// The value is YES_OPTION (0) or NO_OPTION (1), and any other outcome is treated as No.
		Object value = oPane.getValue();
		// A dialog closed without an answer counts as No.
		if (value instanceof Integer)
			return (Integer)value;
		return JOptionPane.NO_OPTION;
	}
	
	/**
	 * This method displays a file chooser dialog box allowing for relative directory selection.
	 */	
	private void browseDialog()
	{
		JFileChooser fc = null;
		String sDir = null;
		
		// Try and set the current directory of the JFileChooser to one that may be set,
		// otherwise set to the user's home.
		sDir = m_locationTextField.getText();
		if (sDir != null && sDir.length() > 0)
		{
			fc = new JFileChooser(sDir);
		}
		else
		{
			// Fall back to the user's home directory.
			sDir = System.getProperty("user.home"); //$NON-NLS-1$
			fc = new JFileChooser(sDir);
		}
		if (m_locale != null)
			fc.setLocale(m_locale);

		m_translatedText = rBundle.getString("BrowseForFolder");
		fc.setDialogTitle(m_translatedText);
		fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		// The filter lists only directories, but the selection mode still accepts files typed in
		// by name.
		fc.setFileFilter(new DirectoryFilter());
		m_translatedText = rBundle.getString("OK");
		
		if (fc.showDialog(this, m_translatedText) == JFileChooser.APPROVE_OPTION)
		{
			// The selection is split into its parent, which goes to the location, and its name,
			// which goes to the name field without an extension; apply adds one later. For a root
			// directory the parent is null and the name is empty.
			String sSelectedFile = fc.getSelectedFile().getParent();
			String sSelectedName = fc.getSelectedFile().getName();
			
			if (sSelectedFile != null)
				m_locationTextField.setText(fc.getSelectedFile().getParent());
			if (sSelectedName != null)
				m_nameTextField.setText(fc.getSelectedFile().getName());
		}
	}
	
	/**
	 * This method searches for the glasspane up in the hierarchy of the view's ancestry.
	 */	
	private void getViewGlassPane()
	{
		Object parent = m_gridView;
		
		// The walk starts at the grid view's parent. m_viewGlassPane stays null if no ancestor is
		// a RootPaneContainer.
		while (parent != null)
		{
			// Traverse hierarchy until we get to a root pane container.
			parent = ((Component)parent).getParent();
			
			if (parent instanceof RootPaneContainer)
			{
				RootPaneContainer rpc = (RootPaneContainer) parent;
				m_viewGlassPane = rpc.getGlassPane();
				break;
			}
		}
	}

	/**
	 * Method which searches for an extension on a file.
	 * @return returns <FONT SIZE="+1"><TT><STRONG>true</STRONG></TT></FONT>
	 * if a '.' was at least found in the fileName, otherwise <FONT SIZE="+1"><TT><STRONG>false</STRONG></TT></FONT>
	 * if an extension was not found.
	 */	
	protected boolean isExtension()
	{
		boolean bExt = false;
		int len;
		String s1 = "";
		String sFile = m_nameTextField.getText();
		len = sFile.length();
	 	if (len > 0)
	    {
			// Look for any extension separator.
			if (sFile.lastIndexOf('.') >= 0)
				bExt = true;
			else
				bExt = false;
	    }
	    else
	    {
			bExt = false;
	    }
		return bExt;
	}
	
	protected void addExtension()
	{
		String sTemp = "";
		
		// An empty name is left empty, so the empty-name check in apply still applies.
		if (m_nameTextField.getText().length() > 0)
		{	
			if (m_fileFormatComboOffset == 0)
				sTemp = ".htm";
			else
				if (m_fileFormatComboOffset == 1)
					sTemp = ".txt";
				else
					sTemp = ".csv";
							
			m_nameTextField.setText(m_nameTextField.getText() + sTemp);
		}
	}
	
	protected void replaceExtension()
	{
		int len;
		int offset = 0;
		String s1 = "";
		String sFile = "";
		String sTemp = "";
		String sBase = "";
		sFile = m_nameTextField.getText();
		len = sFile.length();
	 	if (len > 0)
	    {
			// Strip the current extension, if any.
			offset = sFile.lastIndexOf('.');
			
			if (offset == -1)
				sBase = sFile;
			else
				sBase = sFile.substring(0, offset);
								
			// Determine the extension to append.
			if (m_fileFormatComboOffset == 0)
				sTemp = ".htm";
			else
				if (m_fileFormatComboOffset == 1)
					sTemp = ".txt";
				else
					sTemp = ".csv";
							
			m_nameTextField.setText(sBase + sTemp);
	    }
	}
	
	/**
	 * The following class is used for the directory filter that shows only directories in the JFileChooser.
	 */	
	class DirectoryFilter extends FileFilter
	{
		public boolean accept(File f)
		{
			if (f.isDirectory())
				// We'll look at all directories.
				return true;
			
			return false;
		}
		
	    public String getDescription()
	    {
			String s = "";
	        s = rBundle.getString("DirectoryFilter");
			return s;
	    }
	}
	
	/**
	 * Method which refreshes our ResourceBundle if Locale in use changes. 
	 */
	protected void updateResourceBundle(Locale locale)
	{
		// Let the superclass refresh its bundle first.
		super.updateResourceBundle(locale);

		// A null locale loads the bundle for the default locale.
		if (locale != null)
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale); //$NON-NLS-1$
		}
		else
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle"); //$NON-NLS-1$
		}
	}
	
	protected void setProgressDone(boolean bDone)
	{
		// When set before the deferred show runs, the progress dialog is not shown. When set
		// before the export finishes, the worker does not wait on the dialog.
		m_bDoneProgress = bDone;
	}
	
	private abstract class SwingWorker 
	{
		private Object value;  // see getValue(), setValue()
		private Thread thread;
		/**
		 * get and clear are synchronized so the worker's clear and other threads' reads agree on
		 * whether the thread is still running.
		 */
		private class ThreadVar 
		{
			private Thread thread;
			ThreadVar(Thread t) { thread = t; }
			synchronized Thread get() { return thread; }
			synchronized void clear() { thread = null; }
		}
		private ThreadVar threadVar;
		protected synchronized Object getValue() 
			{ return value; }
		private synchronized void setValue(Object x) { value = x; }
		public abstract Object construct();
		public void finished() { }
		public void interrupt() 
		{
			Thread t = threadVar.get();
			if (t != null) 
				t.interrupt();
			// After an interrupt the thread reference is cleared, so a later start does nothing
			// and get returns the current value.
			threadVar.clear();
		}
		public Object get() 
		{
			while (true) 
			{ 
				Thread t = threadVar.get();
			    // A cleared reference means construct has returned, or the worker was interrupted,
			    // so the stored value is final.
			    if (t == null) 
				{
			     	return getValue();
			    }
				try 
				{
			        t.join();
			    }
				catch (InterruptedException e) 
				{
			        // The interrupt flag is restored and null is returned instead of the value.
			        Thread.currentThread().interrupt(); // propagate
			        return null;
			    }
			}
		}
		
		public SwingWorker() 
		{
	        final Runnable doFinished = new Runnable() 
			{
			   public void run() { finished(); }
			};
		
			Runnable doConstruct = new Runnable() 
			{ 
				public void run() 
				{
					try 
					{
						setValue(construct());
			    	}
					finally 
					{
			        	// The reference is cleared even if construct throws. In that case the
			        	// exception leaves run and finished is not queued.
			        	threadVar.clear();
			   		}

					// finished always runs on the event thread, after the value has been stored.
					SwingUtilities.invokeLater(doFinished);
				}
			};
		
			Thread t = new Thread(doConstruct);
			threadVar = new ThreadVar(t);
		}
		
		public void start() 
		{
			Thread t = threadVar.get();
			if (t != null) 
			{
			    // Thread.start may only be called once, so a second start before the thread clears
			    // throws IllegalThreadStateException.
			    t.start();
			}
		}
	}
	
	private class MySwingWorker extends SwingWorker
	{
		protected GridViewExcelHTMLExport m_exportEngine;
		protected ProgressCancelDialog m_cancelDlg;
		
		public MySwingWorker(GridViewExcelHTMLExport exportEngine, ProgressCancelDialog cancelDlg)
		{
			super();
			m_exportEngine = exportEngine;
			m_cancelDlg = cancelDlg;
		}
			
		public Object construct() 
		{
			Exception retException = null;
			
			try 
			{	
				// Add the export listener.
				m_exportEngine.addExportProgressListener(m_cancelDlg);
				
				// Run the export.
				m_exportEngine.export();
				
				// Remove the export listener.
				m_exportEngine.removeExportProgressListener(m_cancelDlg);
				
				// The worker waits on the dialog's monitor until it is notified, unless progress
				// was already marked done. The value returned to the worker is the exception
				// caught, or null.
				// Wait until the dialog notifies us.
				synchronized (m_cancelDlg)
				{
					if (!m_bDoneProgress)
					{
						try 
						{
							m_cancelDlg.wait();	
						}
						catch (Exception e)
						{
							retException = e;
						}
					}
				}
			} 
			catch (Exception e) 
			{
				m_exportEngine.removeExportProgressListener(m_cancelDlg);
				retException = e;
			}
			return retException;
		}
    
		public void finished() 
		{
			if (m_viewGlassPane != null)
			{
				// Restore the glass pane to the visibility it had before the export began.
				m_viewGlassPane.setVisible(m_bGlassPaneVisible);
			}
			
			if (m_cancelDlg != null)
			{
				m_cancelDlg.setVisible(false);
				m_cancelDlg.dispose();
			}
		}
	}
	
    /**
     * Export wrapper of the data access that also implements <code>CubeDataAccess</code>.
     */
    
    private class CubeDataAccessAdapter extends ExportDataAccessAdapter implements CubeDataAccess
    {
		public CubeDataAccessAdapter(DataAccess da, DataDirector dd)
		{
			super(da, dd);
		}
	}
	
    /**
     * Export wrapper of the data access that also implements <code>RelationalDataAccess</code>.
     */
    
    private class RelationalDataAccessAdapter extends ExportDataAccessAdapter implements RelationalDataAccess
    {
		public RelationalDataAccessAdapter(DataAccess da, DataDirector dd)
		{
			super(da, dd);
		}
	}
	
    /**
     * This class wraps the DataAccess object in order to perform special processing on things like
     * getMemberMetadata and getValue  */
    
    private class ExportDataAccessAdapter extends DataAccessAdapter implements DataDirectorListener
    {
		public ExportDataAccessAdapter(DataAccess da, DataDirector dd)
		{
			m_da = da;
			m_dd = dd;
			
			// See if the version of dataaccess/datadirector that is wrapped actually supports
			// formatted data.
			DataMap supportedDataMap = dd.getSupportedDataMap();
			// With no supported data map, formatted data is treated as unsupported and getValue
			// falls back to formatting locally.
			if (supportedDataMap != null)
			{
				m_bFormattedDataSupported = supportedDataMap.contains("dataFormatted");
			}
		}
		
        public Object getValue(int row, int column, String stringMap) throws RowOutOfRangeException, ColumnOutOfRangeException
        {
        	// stringMap must not be null.
        	boolean bUnformatted = stringMap.equals("dataUnformatted");
        	Object retObject = null;
        	
			// getValue, except, if querying the "dataUnformatted" data map, return "dataFormatted" data
			// values when supported by underlying dataaccess/datadirector.
        	if (bUnformatted && m_bFormattedDataSupported)
        	{
				retObject = m_da.getValue(row, column, "dataFormatted");
			}
        	// If no formatted value came back, fetch the requested map. For unformatted data,
        	// format it through the view's format manager using the current position on edge 2.
        	// hPos stays null if that edge is out of range.
        	if (retObject == null)
        	{
				retObject = m_da.getValue(row, column, stringMap);
			  if (bUnformatted)
			  {
				  int[] hPos = null;
				  try
				  {
					  hPos = getEdgeCurrentHPos(2);
				  }
				  catch(EdgeOutOfRangeException e)
				  {
				  }
				  retObject = m_gridView.getGridViewFormatManager().formatDataValue(m_gridView, retObject, 
				  													column, row, hPos,
				  													m_gridView.getViewFormat());
			  }
		  }
        	return retObject;
        }
        
        public Object getMemberMetadata(int  edge, int  layer, int  slice, String  metadata) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
        {
			Object retObject = m_da.getMemberMetadata(edge, layer, slice, metadata);
			
			// Only the long, medium and short name metadata go through the view's formatting;
			// other metadata is returned unchanged.
			if (metadata.equals("longName") || 
				metadata.equals("mediumName") || 
				metadata.equals("shortName"))
			{
				retObject = m_gridView.getGridViewFormatManager().formatMetadataValue(m_gridView, retObject, edge, layer, slice, 
																					  m_gridView.getViewFormat());
			}
			return retObject;
        }

        // The remaining calls are forwarded unchanged.
        public int getEdgeExtent(int edge) throws EdgeOutOfRangeException { return m_da.getEdgeExtent(edge); }
        public int getEdgeCount() { return m_da.getEdgeCount(); }
        public boolean setValue(Object value, int row, int column, String stringMap) throws RowOutOfRangeException, ColumnOutOfRangeException
                                          { return m_da.setValue(value, row, column, stringMap); };
        public Object getSliceLabel(int edge, int slice, String selectMetadata) throws EdgeOutOfRangeException, SliceOutOfRangeException { return m_da.getSliceLabel(edge, slice, selectMetadata); };
        public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException { return m_da.getEdgeCurrentSlice(edge); }
        public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException { return m_da.getEdgeCurrentHPos(edge); }
        public int getLayerCount(int edge) throws EdgeOutOfRangeException { return m_da.getLayerCount(edge); }
        public int getSliceMemberCount(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException { return m_da.getSliceMemberCount(edge, slice); }
        public int getSliceOutlineLayer(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException { return m_da.getSliceOutlineLayer(edge, slice); }       
        public int getMemberDepth(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberDepth(edge, layer, slice); }
        public int getMemberStartLayer(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberStartLayer(edge, layer, slice); }
        public int getMemberLogicalLayer(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberLogicalLayer(edge ,layer ,slice); }
        public Object getLayerMetadata(int edge, int layer, String metaName) throws EdgeOutOfRangeException, LayerOutOfRangeException { return m_da.getLayerMetadata(edge, layer, metaName); }
        public int getMemberExtent(int edge, int layer, int position) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberExtent(edge, layer, position); }
        public int getMemberStartSlice(int edge, int layer, int position) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberStartSlice(edge, layer, position); }
        public QDR getValueQDR(int row, int column, int stat) throws RowOutOfRangeException, ColumnOutOfRangeException { return m_da.getValueQDR(row, column, stat); }
        public QDR getSliceQDR(int edge, int slice, int stat) throws EdgeOutOfRangeException, SliceOutOfRangeException { return m_da.getSliceQDR(edge,slice,stat); }
        public QDR getMemberQDR(int edge, int layer, int slice, int stat) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberQDR(edge, layer, slice, stat); }
        public QDR getMemberQDR(int edge, int[] hpos, int slice, int stat) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberQDR(edge, hpos, slice, stat); }
        public QDR getLayerQDR(int edge, int layer, int stat) throws EdgeOutOfRangeException, LayerOutOfRangeException { return m_da.getLayerQDR(edge, layer, stat); }
        public int getMemberSiblingCount(int edge, int[] hpos, int position) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberSiblingCount(edge, hpos, position); }
        public Object getMemberMetadata(int edge, int[] hpos, int layer, int slice, String metadata) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberMetadata(edge, hpos, layer, slice, metadata); }
        public int[] getMemberHPos(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getMemberHPos(edge ,layer ,slice); }
        public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException { return m_da.getFirstHPos(edge); }
        public int[] getLastHPos(int edge) throws EdgeOutOfRangeException { return m_da.getLastHPos(edge); }
        public int[] getPrevHPos(int edge, int[] hpos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getPrevHPos(edge, hpos); }
        public int[] getNextHPos(int edge, int[] hpos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.getNextHPos(edge, hpos); }
        public int findMember(int edge, int[] hpos, int layer, String searchAttr, String searchStrategy, int startPosition) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException { return m_da.findMember(edge, hpos, layer, searchAttr, searchStrategy, startPosition ); }
        public boolean isFetched(int[] hpos, int[] rowcol) throws SliceOutOfRangeException { return m_da.isFetched(hpos, rowcol); }
        public boolean forceFetch(int[] hpos, int[] rowcol) throws SliceOutOfRangeException { return m_da.forceFetch(hpos, rowcol); }
        public void release() { m_da.release(); }
        public void startGroupEdit() { m_da.startGroupEdit(); }
        public void endGroupEdit() { m_da.endGroupEdit(); }
        public boolean submitChanges() { return m_da.submitChanges();}
        public boolean undoEdit() { return m_da.undoEdit(); }
        public boolean redoEdit() { return m_da.redoEdit(); }
        public boolean dropChanges() { return m_da.dropChanges(); }
        public void setAutoSubmit(boolean autoSubmit) { m_da.setAutoSubmit(autoSubmit); }
        public boolean isAutoSubmit() {  return m_da.isAutoSubmit(); }
        public Vector getQDRoverrideCollection() { return m_da.getQDRoverrideCollection(); }    
  	
        public boolean changeEdgeCurrentHPos(int edge, int[] hpos, int sliceOverride) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException { return m_dd.changeEdgeCurrentHPos(edge, hpos, sliceOverride); }
        /**
         * The adapter registers itself rather than the client, so change events can be rewritten.
         * Only one client listener is kept, and a second call replaces the first.
         */
        public void addDataDirectorListener(DataDirectorListener listener) { m_listener = listener; m_dd.addDataDirectorListener(this); }
        /**
         * The argument is ignored: the adapter always unregisters itself and drops its single
         * client listener.
         */
        public void removeDataDirectorListener(DataDirectorListener listener) { m_dd.removeDataDirectorListener(this); m_listener = null; }
        
        // Implement DataDirectorListener if client asks for it.
        public void viewDataChanged(DataChangedEvent event)
        {
			// Follow the new data access carried by the event, then put this wrapper back on the
			// event so the client keeps seeing formatted values.
			m_da = event.getDataAccess();
			event.setDataAccess(this);

			if (m_listener != null)
				m_listener.viewDataChanged(event);
		}
		
		/**
		 * Data-available and wait events are not passed on to the client listener.
		 */
		public void viewDataAvailable(DataAvailableEvent event)
		{
		}

		public void waitDataAvailable(WaitDataAvailableEvent event)
		{
		}
		
		private DataDirectorListener m_listener = null;
		private DataAccess m_da = null;
		private DataDirector m_dd = null;
		private boolean m_bFormattedDataSupported = false;
	}

    	
	/**
	 * The following data members are used to store respective data associated with the Export panel
	 * used to generate and export the GV data to specified destinations.
	 */	
	private ResourceBundle rBundle = null;

	// The swing worker thread.
	protected MySwingWorker m_swingWorker;
	
	// The UI objects for the Export GUI.
    protected JLabel m_fileFormatLabel;
    protected JComboBox m_fileFormatComboBox;
    protected JPanel m_fileFormatPanel;
    protected int m_fileFormatComboOffset = 0;
    private ItemListener m_itemListener;
	protected JLabel m_sheetsLabel;
	protected JComboBox m_sheetsSelectionComboBox;
    protected JPanel m_locationPanel;
    protected JPanel m_sheetsPanel;
    protected JPanel m_namePanel;
    protected JLabel m_locationLabel;
    protected JLabel m_nameLabel;
    protected JTextField m_locationTextField;
    protected JTextField m_nameTextField;
    protected JButton m_BrowseButton;
	private boolean m_bSuperCalled = false;
    
	/**
	 * Pointer to the <code>GridView</code> to perform the export on.
	 */
	protected UIGridView m_gridView; 
	protected int m_layer;
	
	protected String m_lastDir = ""; //$NON-NLS-1$
	
	/**
	 * When <FONT SIZE="+1"><TT><STRONG>false</STRONG></TT></FONT>, this flag indicates that the export is
	 * trying to be performed remotely and the path/filename of the file to export
	 * to are not derived from this GUI, but remotely on the client.
	 */
	protected boolean m_bLocalFileAccess = true;
	
	/**
	 * Name of the file to setup.
	 */
	protected String m_strFilename = "";
	
	/**
	 * Determines if the <code>GridView</code> is a crosstab, as derived from its view type.
	 * Default is crosstab.
	 */
	protected boolean m_bViewIsCrosstab = true;
	
	/**
	 * A PrintWriter interface to use for text-based export formats.
	 */
	protected PrintWriter m_printWriter = null;
	
	/**
	* Help settings of the panel.
	*/
	protected String m_strHelpContextID;
	protected boolean m_bHelpEnabled;
	
	/**
	 * Save off the frame for dialog modality.
	 */
	protected Frame m_frame;
	
	protected String m_viewTitle = null;
	protected String m_viewSubtitle = null;
	protected String m_viewFootnote = null;
	
	private Component m_viewGlassPane = null;
	private boolean m_bGlassPaneVisible = false;
	private boolean m_bDoneProgress = false;
}
