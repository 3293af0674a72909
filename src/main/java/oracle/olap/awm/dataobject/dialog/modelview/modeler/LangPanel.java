package oracle.olap.awm.dataobject.dialog.modelview.modeler;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.AWXML.BaseObject;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The translations tab of a model object: its long, short and plural names in each language of
 * the workspace's model, one row a language. The names typed on the general tab are the names in
 * the default language, and are echoed into its row.
 */
public class LangPanel extends PropertyPanel
{
  public LangPanel(ModelPropertyViewer viewer)
  {
    super(viewer);
    m_model = new DefaultTableModel(new Object[] {
      ResourceUtils.getString("MODELER.LANGUAGE.COLUMN.LABEL"),
      ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.LONG_NAME"),
      ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.SHORT_NAME"),
      ResourceUtils.getString("PROPERTY_VIEWER.MODELVIEW.PLURAL_NAME") }, 0)
    {
      public boolean isCellEditable(int row, int column)
      {
        // Only the language column is read only; the long, short and plural name columns can be
        // edited.
        return column > COL_LANGUAGE;
      }
    };
    setLayout(new BorderLayout());
    add(new JScrollPane(new JTable(m_model)), BorderLayout.CENTER);
  }

  /**
   * One row a language of the model, with the object's names in it; none before 10.2, whose
   * workspaces keep one name a kind.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    ModelDO modelDO = (ModelDO) dataObject;
    BaseObject object = modelDO.getBaseObject();
    Lookup names = modelDO.getWorkspaceDO().getAllLanguagesLookup();
    m_defaultLanguage = modelDO.getWorkspaceDO().getModelAW().getDefaultLanguage();
    m_languages = new Vector<String>();
    m_shownNames = new Vector<Vector<Object>>();
    // Rows are cleared on every call, so initialising again does not add a second set of rows.
    m_model.setRowCount(0);
    // A pre-10.2 workspace gets no rows, so populateDataObject writes nothing.
    if (modelDO.getWorkspaceDO().isVersionPre10_2())
      return;
    for (Object language : modelDO.getLanguages())
    {
      String lang = (String) language;
      m_languages.add(lang);
      String shown = names.getValue(lang);
      // The language is shown by its name from the lookup, or by its code when the lookup has
      // none. Missing names are shown as "", so no value in the snapshot is null and isChanged can
      // call equals on it.
      m_model.addRow(new Object[] { shown != null ? shown : lang,
        nonNull(object.getLongName(lang)), nonNull(object.getShortName(lang)),
        nonNull(object.getPluralName(lang)) });
      // This is a copy of the row as read, so later edits to the table do not reach the snapshot.
      m_shownNames.add(new Vector<Object>((Vector<?>) m_model.getDataVector().lastElement()));
    }
    // the default language's row shows the names typed on the general tab so far
    GeneralPanel general = ((ModelPropertyViewer) getViewer()).getGeneralPanel();
    // These names are set after the snapshot is taken, so in populateDataObject they count as
    // changes to the default language's row.
    if (general != null && general.isInitialised())
    {
      setLongName(general.getLongName());
      setShortName(general.getShortName());
      setPluralName(general.getPluralName());
    }
  }

  public void registerFieldListeners()
  {
    m_model.addTableModelListener(new TableModelListener()
    {
      public void tableChanged(TableModelEvent e)
      {
        fieldValueChanged();
      }
    });
  }

  /**
   * Writes the names of each language that changed in the table into the object; an unchanged
   * one leaves the name the general tab wrote.
   */
  public void populateDataObject(DataObject dataObject)
  {
    BaseObject object = ((ModelDO) dataObject).getBaseObject();
    for (int row = 0; row < m_languages.size(); row++)
    {
      String lang = m_languages.get(row);
      if (isChanged(row, COL_LONG))
        object.setLongName(lang, (String) m_model.getValueAt(row, COL_LONG));
      if (isChanged(row, COL_SHORT))
        object.setShortName(lang, (String) m_model.getValueAt(row, COL_SHORT));
      if (isChanged(row, COL_PLURAL))
        object.setPluralName(lang, (String) m_model.getValueAt(row, COL_PLURAL));
    }
  }

  private boolean isChanged(int row, int column)
  {
    // The snapshot side is never null. A cell whose value differs from the one read, including a
    // null one, counts as changed.
    return !m_shownNames.get(row).get(column).equals(m_model.getValueAt(row, column));
  }

  /** Sets the long name in the default language. */
  public void setLongName(String name)
  {
    setDefaultLanguageName(COL_LONG, name);
  }

  public void setShortName(String name)
  {
    setDefaultLanguageName(COL_SHORT, name);
  }

  public void setPluralName(String name)
  {
    setDefaultLanguageName(COL_PLURAL, name);
  }

  private void setDefaultLanguageName(int column, String name)
  {
    // When the default language is not among the model's languages, or before 10.2 when there are
    // no rows, nothing is set.
    int row = m_languages.indexOf(m_defaultLanguage);
    if (row >= 0)
      m_model.setValueAt(name, row, column);
  }

  private static String nonNull(String name)
  {
    return name == null ? "" : name;
  }

  private static final int COL_LANGUAGE = 0;
  private static final int COL_LONG = 1;
  private static final int COL_SHORT = 2;
  private static final int COL_PLURAL = 3;

  private final DefaultTableModel m_model;
  private Vector<String> m_languages = new Vector<String>();
  /** The rows as read from the object. */
  private Vector<Vector<Object>> m_shownNames = new Vector<Vector<Object>>();
  private String m_defaultLanguage;
}
