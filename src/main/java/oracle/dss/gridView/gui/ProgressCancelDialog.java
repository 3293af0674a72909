/*
 * Shows a modal progress dialog for an Excel export and receives the export engine's progress
 * callbacks. Each ExportProgressEvent is turned into a progress bar value of completed pages times
 * 100 plus the current page's percent. The same event also updates a localized "x of y pages"
 * label. The Cancel button and closing the window both cancel the engine and mark the exporter
 * done. When the last page reaches 100 percent, the bar is filled, the exporter is marked done and
 * any thread waiting on this dialog is woken.
 */
package oracle.dss.gridView.gui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dss.gridView.ExportProgressEvent;
import oracle.dss.gridView.ExportProgressListener;
import oracle.dss.gridView.GridViewExcelHTMLExport;

/**
 *  This is the class for the Progres bar/Cancel dialog.
 */
public class ProgressCancelDialog
	extends JEWTDialog implements ExportProgressListener
{
	/**
	 * Holds the completed-page count and the total page count, in that order, for the
	 * MessageFormat note.
	 */
	protected String[]									formatArgs = new String[2];
	
	protected String										m_strNote = null;
	protected java.util.Locale							m_locale = null;

	/**
	 * The bar maximum is set from the first event's total only; later events with a different
	 * total leave it unchanged.
	 */
	protected boolean bMaximumProgressSet = false;

	protected int m_totalPages = 0;
	protected int m_pagesComplete = 0;
	protected int m_percentCurrPageComplete = 0;
	
    protected ResourceBundle rBundle = null;
    protected GridViewExcelHTMLExport m_exportEngine;
    protected ExportPanel m_exporter;

	/**
	 * Constructor for the dialog.
	 */
	public ProgressCancelDialog( java.awt.Frame parent,
		ExportPanel exporter, GridViewExcelHTMLExport engine,
		java.util.Locale locale)
	{
		super(parent, null, 0);

		m_frame = parent;
		m_exporter = exporter;
		m_exportEngine = engine;
		m_locale = locale;
		// Must run before constructDialog and init, since init reads rBundle for the title and
		// button text.
		setLocale();

		constructDialog();
		init();

		// Closing the window acts the same as pressing Cancel.
		addWindowListener(new java.awt.event.WindowAdapter()
			{
			public void windowClosing(java.awt.event.WindowEvent we)
			{
				if (m_exportEngine != null)
				{
					m_exportEngine.cancel();
				}

				m_exporter.setProgressDone(true);
			}
			}
		);
	}

	public synchronized void exportProgress(ExportProgressEvent event)
	{
		m_totalPages = event.getTotalPages();
		m_pagesComplete = event.getPagesComplete();		
		m_percentCurrPageComplete = event.getPercentCurrentPageComplete();
		
		if (!bMaximumProgressSet)
		{
			// Each page is worth 100 units, so a 4-page export gets a maximum of 400.
			m_progressBar.setMaximum(m_totalPages * 100);
			bMaximumProgressSet = true;
		}
		
		m_strNote = rBundle.getString("Completed x out of y pages.");
        // A page that reports 100 percent is counted as done in the label: with 1 page complete
        // and the current page at 100, the label reads 2 of the total.
        if (m_percentCurrPageComplete == 100)
            formatArgs[0] = Long.toString(m_pagesComplete + 1);
        else
            formatArgs[0] = Long.toString(m_pagesComplete);
		formatArgs[1] = Long.toString(m_totalPages);
		
		// For example, 2 pages complete with the current page at 40 percent gives 240 of 400.
		m_progressBar.setValue((m_pagesComplete * 100) + m_percentCurrPageComplete);
		m_pageLabel.setText(MessageFormat.format(m_strNote, formatArgs));
		
		// With 4 pages, this matches pagesComplete 3 and percent 100, the last page finishing.
		if (((m_pagesComplete + 1) == m_totalPages) &&
			(m_percentCurrPageComplete == 100))
		{
			m_progressBar.setValue(m_progressBar.getMaximum());			
			m_exporter.setProgressDone(true);
			
			synchronized (this)
			{
				// Wakes threads blocked in wait() on this dialog, which lets the caller carry on
				// once the export is finished.
				notifyAll();
			}
		}
	}

	/**
	 *  Get rid of links.
	 */
	public void dispose()
	{
		// Detaches the listener so the button no longer holds the dialog's listener after
		// disposal.
		m_cancelButton.removeActionListener(m_cancelListener);
		super.dispose();
	}	
	
	/**
	 * Localize the dialog using the currently set locale.
	 */
	private void setLocale()
	{
		super.setLocale(m_locale);
		updateResourceBundle(m_locale);
	}

	/**
	 * retrieves the resource bundle based on locale.
	 */
	private void updateResourceBundle(Locale locale)
	{
		// A null locale loads the bundle for the JVM default locale.
		if (locale != null)
			rBundle = ResourceBundle.getBundle(
				"oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
		else
			rBundle = ResourceBundle.getBundle(
				"oracle.dss.gridView.gui.resource.GridviewGUIBundle");
	}	
	
	private void constructDialog()
	{	
		m_cancelButton = new JButton();
		
		m_cancelListener = new CancelActionListener();
		m_cancelButton.addActionListener(m_cancelListener);
		addCustomButton(m_cancelButton);
			
		setModal(true);
		setResizable(false);
		
		setSize(350,140);
		setPreferredSize(350,140);
		
		m_pageLabel = new JLabel();
		m_progressBar = new JProgressBar(JProgressBar.HORIZONTAL);
		m_progressBar.setStringPainted(true);
		m_thePanel = new JPanel(new java.awt.BorderLayout(5,5));
		m_thePanel.add(m_progressBar, java.awt.BorderLayout.CENTER);
		m_thePanel.add(m_pageLabel, java.awt.BorderLayout.NORTH);

		setContent(m_thePanel);
	}
	
	private void init()
	{
		String title = rBundle.getString("Exporting to Excel");
		setTitle(title);
		String cancel = rBundle.getString("Cancel");
		m_cancelButton.setText(cancel);
		// The page percent is still 0 during construction, so the bar starts empty.
		m_progressBar.setValue(m_percentCurrPageComplete);
	}

	class CancelActionListener
		implements ActionListener
	{
		/**
		 * Does the same as the window-closing handler: it cancels the engine if there is one and
		 * marks the exporter done.
		 */
		public void actionPerformed(ActionEvent event)
		{
			if (m_exportEngine != null)
			{
				m_exportEngine.cancel();
			}

			m_exporter.setProgressDone(true);
		}
	}
	
	private Frame 						m_frame;
	
	private JProgressBar	 				m_progressBar;
	private JLabel							m_pageLabel;
	private JButton							m_cancelButton;
	private JPanel 							m_thePanel;	
	private CancelActionListener			m_cancelListener = null;
}
