package oracle.dss.util.dimensionList;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * This class is a simply JTextField implementation for the DimensionList.  This 
 * class has a concept of listeners which is exercised for edits happening.
 */
public class DefaultListCellEditor extends JTextField implements DimListCellEditor, Serializable
{
	/**
	 * Default constructor for DefaultListCellEditor.
	 */
	public DefaultListCellEditor()
	{
		// The editor stays hidden until startEdit places and shows it.
		setVisible(false);
		setText("");
	}

	/**
	 * Adds a DimListCellEditorListener to receive events from the object.
	 *
	 * @param el The listener object to add.
	 */
	public synchronized void addEditListener(DimListCellEditorListener el)
	{
		// The list is transient, and JTextField is serializable, so after deserialization it is
		// null rather than the initialized Vector.
		if (m_listeners == null)
			m_listeners = new Vector();

		if (!m_listeners.contains(el))
			m_listeners.addElement(el);
	}

	/**
	 * Removes the DimListCellEditorListener from the object.
	 *
	 * @param el The listener to remove.
	 */
	public synchronized void removeEditListener(DimListCellEditorListener el)
	{
		if (m_listeners != null)
		{
			if (m_listeners.contains(el))
				m_listeners.removeElement(el);
		}
	}

	/**
	 * Returns the current index for the cell editor.  The index is the index associated with the last startEdit method call.
	 *
	 * @return The current position of this control.
	 */
	public int getIndex()
	{
		return m_index;
	}

	/**
	 * Sets the index attached to this editor.  The index is the index associated with the startEdit method.
	 *
	 * @param index The index of the cellEditor.
	 */
	public void setIndex(int index)
	{
		m_index = index;
	}

	/**
	 * Starts the editor.  
	 *
	 * @param c The component which holds the editor.
	 * @param text The initial text for the cell.
	 * @param index The index of the cell.
	 * @param customBounds The bounds for the cell.
	 */
	public synchronized void startEdit(Component c, String text, int index, Rectangle customBounds)
	{
		// The index is stored before notifying, so getIndex is already correct for START listeners
		// and for a later ACCEPT.
		m_index = index;
		m_editing = true;
		setText(text);
		setBounds(customBounds);
		setVisible(true);
		// Taking focus matters, because the later FOCUS_LOST is what commits an edit left by
		// clicking elsewhere.
		requestFocus();
		notifyListeners(new DimListCellEditorEvent(this, DimListCellEditorEvent.START));
	}

	/**	
	 * Stops editing and accepts the new text.
	 */
	public synchronized void acceptEdit()
	{
		// ACCEPT carries the text and index. CANCEL carries neither.
		m_editing = false;
		notifyListeners(new DimListCellEditorEvent(this, DimListCellEditorEvent.ACCEPT, getText(), getIndex()));
	}

	/** 
	 * Stops editing and throws the new text away.
	 */
	public synchronized void stopEdit()
	{
		m_editing = false;
		notifyListeners(new DimListCellEditorEvent(this, DimListCellEditorEvent.CANCEL));
	}

	/** 
	 * Accepts the edit when the editor loses focus.
	 *
	 * @param event The focus event to capture.
	 */
	protected void processFocusEvent(FocusEvent event)
	{
		// Losing focus during an edit commits the text, and the superclass then handles the event.
		if (event.getID() == FocusEvent.FOCUS_LOST && m_editing)
			acceptEdit();
		super.processFocusEvent(event);
	}

	/**
	 * Captures the Key event from the cell editor.
	 *
	 * @param event The event to capture.
	 */
	protected void processKeyEvent(KeyEvent event)
	{
		// The field processes the key first, so Enter and Escape act on the text as already
		// edited.
		super.processKeyEvent(event);
		if (event.getID() != KeyEvent.KEY_PRESSED)
			return;
		int index = event.getKeyCode();
		if (index == KeyEvent.VK_ENTER)
			acceptEdit();
		else if (index == KeyEvent.VK_ESCAPE)
			stopEdit();
	}

	/**
	 * Sends the event to all the listeners.
	 *
	 * @param event The event to be sent.
	 */
	private void notifyListeners(DimListCellEditorEvent event)
	{

		if ((m_listeners != null) && (m_listeners.size() > 0))
		{
			// avoid synchronization and concurrency problems if a listener is registering or removing
			Vector cloned = null;
			synchronized (this) 
			{ 
				// Copied under the same monitor the synchronized methods use, so listeners may
				// register or remove themselves during dispatch.
				cloned = (Vector)m_listeners.clone(); 
			}

			int max = cloned.size();
			int index = 0;

			DimListCellEditorListener listener = null;
			while (index < max)
			{ 
				listener = (DimListCellEditorListener)cloned.elementAt(index); 
				if (listener != null)
					listener.DimListCellEditorAction(event);

				index++; 
			}
		} 
	}

	//Local members.
	private transient Vector m_listeners = new Vector();
	/**
	 * Stays -1 until the first startEdit or setIndex.
	 */
	private transient int m_index = -1;
	/**
	 * True between startEdit and the following acceptEdit or stopEdit.
	 */
	private transient boolean m_editing = false;
}
