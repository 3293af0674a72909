/*
 * Shows a list of SQL statements in a read-only text area and runs them one at a time on a
 * background thread when the execute button is pressed. Both constructors call init, which builds
 * the layout, sizes the progress bar from 0 to the number of statements, and joins the statements
 * for display. actionPerformed starts a thread on run. run rewrites a leading "execute " to "call
 * " and ignores errors from statements that start with "drop". It stops at any other SQLException
 * and keeps it for getSQLException, pauses two seconds after each statement, and sets the done
 * flag at the end. Cancel and window closing set a stop flag that the loop checks before each
 * statement, then dispose the dialog.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLWrapper;

/**
 * <b> UI for running SQL Scripts. </b>
 *
 */
public class RunSQLDialog extends JDialog implements Runnable, ActionListener {

	/**
	 * This file name is appended to the log directory to build the path shown in the log label
	 * text.
	 */
	private static final String ENABLE_IMMEDIATE_LOG_FILE_NAME = "AwmEnableImmediate.log";

	public RunSQLDialog(Connection conn, JFrame parent, List sql) {
		super(parent);
		// A frame parent centres the dialog relative to it, while a dialog parent only lends its
		// top-left location.
		this.setLocationRelativeTo(parent);
		init(conn, sql);
	}

	public RunSQLDialog(Connection conn, JDialog parent, List sql) {
		super(parent);
		this.setLocation(parent.getLocation());
		init(conn, sql);
	}

	public void init(Connection connection, List sql) {
		m_conn = connection;
		// The progress maximum equals the statement count. For example, four statements let the
		// bar run from 0 to 4, one step per statement.
		int maxValue = sql.size();
		m_sqlScript = sql;

		setSize(550, 350);
		setTitle(ResourceUtils.getString("DIALOG.RUN.SQL.TITLE"));
		StringBuffer sb = new StringBuffer(AwUtils.getLogFileDir());
		// The working directory is used only when the log directory string is empty, and the file
		// name is appended to whichever directory was chosen.
		if (sb.length() == 0)
			sb.append(System.getProperty("user.dir"));
		sb.append(ENABLE_IMMEDIATE_LOG_FILE_NAME);
		String sText = MessageFormat.format(ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.LOG_FILE.LOCATION"), sb.toString());
		this.m_logText.setText(sText);
		this.setModal(false);
		// The log location label stays hidden until enableOKButton makes it visible.
		m_logText.setVisible(false);

		m_progressBar = new javax.swing.JProgressBar(0, maxValue);
		m_progressBar.setValue(0);
		m_progressBar.setStringPainted(true);

		m_maxValue = maxValue;

		m_okButton.setText(ResourceUtils.getString("EXECUTE.BUTTON"));

		m_cancelButton.setText(ResourceUtils.getString("CANCEL.BUTTON"));

		m_okButton.addActionListener(this);
		m_cancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				// Setting the stop flag only matters once a worker has started. A statement
				// already running is not interrupted, and the loop sees the flag before its next
				// statement.
				if (m_thread != null) {
					setStop();

				}
				dispose();
			}

		});

		// Each element is cast to String and followed by ";\n" for display. For example, ["a","b"]
		// produces "a;\nb;\n".
		Iterator iter = sql.iterator();
		java.lang.String textString = "";
		while (iter.hasNext()) {
			String text = (String) iter.next();
			textString += text + ";\n";
		}

		sqlTextArea.setText(textString);
		sqlTextArea.setEditable(false);
		sqlTextArea.selectAll();
		
		JPanel contentPanel = new JPanel();
		this.addWindowListener(new java.awt.event.WindowAdapter() {

			public void windowClosing(java.awt.event.WindowEvent e) {
				if (m_thread != null) {

					Logger.logDebug("RunSQLDialog.windowClosing", "Setting Stop flag in DispatchADTThread");
					setStop();

				}
				dispose();

			}

		});
		
		contentPanel.setLayout(new java.awt.GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		c.gridx = 0;
		c.gridy = 0;
		c.weighty = 1.0;
		c.weightx = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.NORTH;
		c.insets = new java.awt.Insets(10, 10, 10, 10);

		eWTScrollPane1.getViewport().add(sqlTextArea);
		contentPanel.add(eWTScrollPane1, c);   

		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(10, 25, 10, 25);

		contentPanel.add(m_progressBar, c);

		ButtonBar buttonBar = new ButtonBar();
		buttonBar.add(m_okButton);
		buttonBar.add(m_cancelButton);
		c.gridx = 0;
		c.gridy = 2;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.SOUTH;

		contentPanel.add(buttonBar, c);

		this.setContentPane(contentPanel);

	}

	/**
	 * Re-enables the execute button, changes the title to the completion text, and reveals the log
	 * location label.
	 */
	public void enableOKButton() {

		m_okButton.setEnabled(true);
		setTitle(ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.TEXT_ENABLEMENT_DONE"));
		m_logText.setVisible(true);
		return;
	}

	/**
	 * Values above the maximum are ignored. run passes 1 through the statement count, so it stays
	 * within range.
	 */
	public void setVal(int x) {
		if (x > m_maxValue) {
			return;
		}
		m_progressBar.setValue(x);
		m_progressBar.updateUI();
	}

	public void setStop() {
		m_stop = true;
	}

	public SQLException getSQLException() {
		return m_sqlException;
	}

	public boolean done() {
		return m_done;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == m_okButton) {
			// The button is disabled before the thread starts, so a second click cannot launch a
			// second run.
			m_okButton.setEnabled(false);
			m_thread = new Thread(this);
			m_thread.start();

		}

	}

	public void run() {

		m_okButton.setEnabled(false);
		m_cancelButton.setEnabled(true);

		Iterator sqlIter = m_sqlScript.iterator();
		// The count starts at 1, so the bar shows 1 after the first statement finishes.
		int count = 1;

		java.sql.Connection conn = m_conn;

		try {
			String sql;
			// The stop flag is checked only here, before each statement, so a stop takes effect
			// after the current statement and its pause.
			while (!m_stop && sqlIter.hasNext()) {

				sql = (String) sqlIter.next();

				// The prefix is matched case-insensitively and the rest is kept. For example,
				// "EXECUTE pkg.proc(1)" becomes "call pkg.proc(1)".
				if (sql.toLowerCase().startsWith("execute ")) {
					String procName = sql.substring(new String("execute ").length(), sql.length());
					sql = "call " + procName;
				}

				Logger.logDebug("RunSQLDialog.run", " executing:" + sql);
				// A failing statement that starts with "drop" in any case is logged and skipped,
				// and the loop goes on to the next statement.
				if (sql.toLowerCase().startsWith("drop")) {
					try {
						SQLWrapper.execute(conn, sql).closeResultSet();
					} catch (SQLException sqlException) {
						Logger.logError("RunSQLDialog.run", sqlException);
					}

				}
				else {
					// Any other failure jumps to the outer catch, so the remaining statements are
					// not run.
					SQLWrapper.execute(conn, sql).closeResultSet();
				}

				// sql delay
				try {
					// Waits 2000 ms after each statement. An interrupt only cuts the pause short.
					Thread.sleep(2 * 1000);
				} catch (InterruptedException ie) {
				}

				setVal(count++);
			}
		} catch (SQLException ex) {
			Logger.logDebug("RunSQLDialog.run",ex);
			// The exception is kept for getSQLException, and the dialog closes without running
			// further statements.
			m_sqlException = ex;
			this.dispose();
		}

		// The done flag is set after a normal finish, a stop or a failure alike, so callers check
		// getSQLException to tell them apart.
		m_done = true;
		m_cancelButton.setText("Close");

	}

	private javax.swing.JProgressBar m_progressBar;
	private MultiLineLabel m_logText = new MultiLineLabel();
	private int m_maxValue;
	private JButton m_okButton = new JButton();
	private JButton m_cancelButton = new JButton();
	private JTextArea sqlTextArea = new JTextArea();
	private EWTScrollPane eWTScrollPane1 = new EWTScrollPane();

	/**
	 * Stays null until execute is pressed, which lets the cancel and close handlers tell whether a
	 * run has started.
	 */
	private Thread m_thread;
	private List m_sqlScript;
	private boolean m_stop = false;
	private SQLException m_sqlException;
	private boolean m_done = false;
	private java.sql.Connection m_conn;

}
