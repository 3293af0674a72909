package oracle.olap.awm.dataobject.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JPanel;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;

/**
 * One tab of a PropertyViewer. The viewer initialises the panel from its data object (the slow
 * part, such as database look-ups, first, then the fields), and the panel validates its fields and
 * writes them back into the data object. In edit mode the panel owns the Apply, Revert and Help
 * buttons below it and handles their actions. Panels listen to the keys typed in their fields
 * with the panel itself: a typed key, or a changed text of a code editor, is a changed field.
 */
public abstract class PropertyPanel extends JPanel implements ActionListener, KeyListener, TextListener
{
  public PropertyPanel(PropertyViewer viewer)
  {
    this(viewer, null);
  }

  public PropertyPanel(PropertyViewer viewer, String helpID)
  {
    m_viewer = viewer;
    m_helpID = helpID;
    if (helpID != null)
      AwmHelp.getInstance().setHelpID(this, helpID);
  }

  /** The help topic F1 shows on the panel. */
  public void setHelpID(String helpID)
  {
    AwmHelp.getInstance().setHelpID(this, helpID);
  }

  public PropertyViewer getViewer()
  {
    return m_viewer;
  }

  public boolean isCreate()
  {
    return m_viewer != null && m_viewer.isCreate();
  }

  public boolean isEdit()
  {
    return m_viewer != null && m_viewer.isEdit();
  }

  /**
   * The Apply, Revert and Help buttons of the panel, made on first use.
   */
  public PropertyViewerButtonBar getButtonBar()
  {
    if (m_buttonBar == null)
      m_buttonBar = new PropertyViewerButtonBar(this);
    return m_buttonBar;
  }

  public boolean isInitialised()
  {
    return m_initialised;
  }

  public boolean isInitialising()
  {
    return m_initialising;
  }

  /**
   * Marks the panel as initialised, for a panel its viewer has filled itself, so the viewer does
   * not initialise it again.
   */
  public void forcePanelAsInitialized()
  {
    m_initialised = true;
  }

  /**
   * Marks the panel as not initialised, so the viewer initialises it again for a new data object.
   */
  public void reset()
  {
    m_initialised = false;
  }

  /**
   * Initialises the panel from the data object: the slow part where it is needed, then the
   * fields on the event thread. The field listeners are registered once, after the first
   * initialisation, so setting the fields does not mark the viewer dirty.
   */
  public void initialisePanel(DataObject dataObject)
  {
    m_initialising = true;
    try
    {
      if (isInitialiseFieldsSlowNecessary(dataObject))
        initialiseFieldsSlow(dataObject.getConnection(), dataObject);
      PropertyPanelHelper.initialiseFieldsFast(this, dataObject);
      if (!m_listenersRegistered)
      {
        PropertyPanelHelper.registerFieldListeners(this);
        m_listenersRegistered = true;
      }
      PropertyPanelHelper.enableFields(this);
      // a slow pass may have put new components in the panel (a report's query panel)
      revalidate();
      m_initialised = true;
    }
    catch (Exception e)
    {
      if (m_viewer != null)
        m_viewer.handleInitialiseException(e);
    }
    finally
    {
      m_initialising = false;
    }
  }

  /**
   * Whether initialiseFieldsSlow must run before the fields are set: always, unless a panel
   * knows its slow pass has nothing left to load.
   */
  public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject)
  {
    return true;
  }

  /**
   * Reads what the fields need from the database; called outside the event thread.
   */
  public void initialiseFieldsSlow(Connection connection, DataObject dataObject)
    throws SQLException
  {
  }

  /**
   * Sets the fields from the data object; called on the event thread.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
  }

  /**
   * Whether the panel is initialised again after its data object was applied; not by default.
   */
  public boolean initialiseFieldsAfterUpdate()
  {
    return false;
  }

  public void registerFieldListeners()
  {
  }

  public void enableFields()
  {
  }

  /**
   * Checks the fields; null when they are valid.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    return null;
  }

  /**
   * Writes the fields into the data object.
   */
  public void populateDataObject(DataObject dataObject)
  {
  }

  /**
   * Runs after every panel has written its fields, for values of one panel that change the data
   * of another.
   */
  public void customPopulateDataObject(DataObject dataObject)
  {
  }

  /**
   * Whether the panel asks to cancel the create or apply; it does not by default.
   */
  public boolean cancel(DataObject dataObject)
  {
    return false;
  }

  /**
   * Called by the field listeners when the user changes a field: in edit mode the viewer becomes
   * dirty and its Apply and Revert buttons are enabled.
   */
  public void fieldValueChanged()
  {
    if (m_initialising || m_viewer == null)
      return;
    if (m_viewer.isEdit())
    {
      m_viewer.setDirty(true);
      m_viewer.enableApplyAndRevertButtons(true);
    }
  }

  public void keyTyped(KeyEvent e)
  {
    fieldValueChanged();
  }

  public void keyPressed(KeyEvent e)
  {
  }

  public void textValueChanged(TextEvent e)
  {
    fieldValueChanged();
  }

  public void keyReleased(KeyEvent e)
  {
  }

  /**
   * Handles the Apply, Revert and Help buttons of the button bar.
   */
  public void actionPerformed(ActionEvent e)
  {
    String command = e.getActionCommand();
    if (PropertyViewerButtonBar.ACTION_APPLY.equals(command))
      m_viewer.doApplyActionInThread(null);
    else if (PropertyViewerButtonBar.ACTION_REVERT.equals(command))
      m_viewer.doRevertAction();
    else if (PropertyViewerButtonBar.ACTION_HELP.equals(command))
    {
      if (m_helpID != null)
        AwmHelp.getInstance().setHelpID(this, m_helpID);
      AwmHelp.getInstance().showHelp(this);
    }
  }

  private final PropertyViewer m_viewer;
  private final String m_helpID;
  private PropertyViewerButtonBar m_buttonBar;
  private volatile boolean m_initialised;
  private volatile boolean m_initialising;
  private boolean m_listenersRegistered;
}
