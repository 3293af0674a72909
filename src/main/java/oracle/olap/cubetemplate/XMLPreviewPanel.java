package oracle.olap.cubetemplate;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.olap.app.Resources;

/**
 * This panel provides a preview of a template file, with a field to search its text.
 */
public class XMLPreviewPanel extends JPanel {
	private final JTextArea textArea;
	private final JScrollPane scrollPane;
	private final JButton findButton;
	private final JTextField searchField;

	private final JPanel searchPanel;

	/**
	 * Creates a new XMLPreviewPanel with the given Resources object.
	 * 
	 * @param res the resources object to use for this particular panel.
	 */
	public XMLPreviewPanel(Resources res) {
		findButton = new JButton(res.getString("DIALOG_FIND"));
		textArea = new JTextArea("");
		scrollPane = new JScrollPane(textArea);
		searchField = new JTextField();
		searchPanel = new JPanel();
		jbInit();
	}

	/**
	 * Displays the contents of a template file.
	 * 
	 * @param file the template file.
	 */
	public void configure(File file) {
		configure(contentsOfFile(file));
	}

	/**
	 * Displays the contents of a file in this window.
	 * 
	 * @param text the contents of the file.
	 */
	public void configure(String text) {
		textArea.setText(text);
		// The reset is deferred so it runs after the updates triggered by setText. Otherwise the
		// view may not end up at the top.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				scrollPane.getViewport().setViewPosition(new Point(0, 0));
			}
		});
	}

	/**
	 * Transforms a file into a long String.
	 * 
	 * @param file the file in question.
	 * @return the String.
	 */
	public static String contentsOfFile(File file) {
		long length = file.length();
		String text = new String();
		// The buffer holds the byte length plus 100 chars. For example, a 1,000-byte file gives
		// 1,100 chars. Any further reads keep appending.
		char[] buffer = new char[(int) (length + 100)];
		// FileReader decodes with the platform default charset.
		try (InputStreamReader reader = new FileReader(file)) {
			int charsread = 0;
			while ((charsread = reader.read(buffer, 0, buffer.length)) != -1) {
				text += new String(buffer, 0, charsread);
			}
		}
		catch (IOException e) {
			// Any text read before the failure is replaced by this message.
			text = "Could not load file";
		}
		return text;
	}

	/** Clears the contents of the preview window. */
	public void clear() {
		textArea.setText("");
	}

	private void jbInit() {
		Dimension dim = searchField.getPreferredSize();
		// The search field is fixed at 200 pixels wide and keeps its natural height.
		dim.setSize(200, dim.getHeight());
		searchField.setPreferredSize(dim);
		searchPanel.setLayout(new FlowLayout());
		searchPanel.add(searchField);
		searchPanel.add(findButton);
		textArea.setEditable(false);
		setBorder(BorderFactory.createEtchedBorder());
		setLayout(new BorderLayout());
		add(searchPanel, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);

		findButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String text = textArea.getText();
				String searchText = searchField.getText();
				if (searchText.length() == 0)
					return;
				// The search resumes past the current selection. For example, with "cube" selected
				// from offset 40 it continues at 44.
				int offset = textArea.getSelectionStart();
				if (textArea.getSelectionEnd() > offset)
					offset += searchText.length();
				// Matching ignores case. If nothing is found after the offset, the search wraps
				// around to the start.
				int index = text.toLowerCase().indexOf(searchText.toLowerCase(), offset);
				if (index == -1)
					index = text.toLowerCase().indexOf(searchText.toLowerCase(), 0);

				if (index < 0)
					return; // not found

				textArea.setSelectionStart(index);
				textArea.setSelectionEnd(index + searchText.length());
				textArea.requestFocus();
			}
		});
	}
}
