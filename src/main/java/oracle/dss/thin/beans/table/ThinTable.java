/*
 * A thin, browser-side table view that builds its data body and its row and column headers, loads
 * and saves its settings as XML through a TableXML helper, and resets them to defaults. The
 * constructor wires the controller, model adapter, sizing manager and subcomponents, and then
 * records the starting state. XML read through setXML or readXML is checked against a DTD when
 * validation is on. The reset code is clamped to 0..4, defaults are applied, and the parsed node
 * is handed to the helper. Reset and persistence work through the same helper and subcomponents
 * the constructor creates.
 */
package oracle.dss.thin.beans.table;

import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.dataView.DataviewXML;
import oracle.dss.gridView.FormatModel;
import oracle.dss.table.ASTableFormatModel;
import oracle.dss.table.TableAttributes;
import oracle.dss.table.TableCommon;
import oracle.dss.table.TableDefaultValues;
import oracle.dss.table.TableSizingManager;
import oracle.dss.table.TableXML;
import oracle.dss.table.managers.TableRuleSizing;
import oracle.dss.thin.beans.dataView.Title;
import oracle.dss.thin.beans.gridView.GridViewDatabody;
import oracle.dss.thin.beans.gridView.GridViewHeader;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;

public class ThinTable extends ThinGridView implements TableCommon, TableAttributes
{
  /**
   * The three incremental-fetch settings take their starting values from TableDefaultValues when
   * the object is created, and later changes only touch these fields.
   */
  private boolean fetchEnabled = TableDefaultValues.isIncrementalFetchEnabled();
  private String fetchMessage = TableDefaultValues.getFetchMessage();
  private int fetchIncrement = TableDefaultValues.getFetchIncrement();
  /**
   * This is null when no table bundle could be found for the locale, and getIntlTableString passes
   * it on unchanged.
   */
  private ResourceBundle localStrings = null;
  protected boolean m_dataGroupsortSupported = false;
  protected TableDatabody m_databody = null;
  protected ColHeader m_colHeader = null;
  protected RowHeader m_rowHeader = null;
  private TableXML _tableXML;
  private static final boolean DEBUG = false;

  /**
   * The cast holds because the constructor always installs a TableRuleSizing, and
   * setTableSizingManager does not replace it.
   */
  public TableSizingManager getTableSizingManager()
  {
    return (TableSizingManager)this.m_gridViewSizingManager;
  }

  /**
   * A locale-specific bundle is tried when a locale is set, and the default bundle otherwise. A
   * missing bundle is printed and leaves localStrings null instead of throwing.
   */
  protected void updateResourceBundle()
  {
    try
    {
      if (getLocale() != null)
      {
        this.localStrings = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle", getLocale());
      }
      else
      {
        this.localStrings = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle");
      }
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
      this.localStrings = null;
    }
  }

  public void setTableModel(TableModel model)
  {
    setModel(model);
  }

  public TableModel getTableModel()
  {
    return (TableModel)getModel();
  }

  /**
   * The bundle is reloaded after the superclass has stored the new locale, so that getLocale
   * inside updateResourceBundle returns the new value.
   */
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    updateResourceBundle();
  }

  protected TableDatabody getTableDatabody()
  {
    return this.m_databody;
  }

  public GridViewDatabody getDatabody()
  {
    return getTableDatabody();
  }

  protected TableHeader getTableColumnHeader()
  {
    return this.m_colHeader;
  }

  protected TableHeader getTableRowHeader()
  {
    return this.m_rowHeader;
  }

  public boolean isColumnHeaderVisible()
  {
    return getTableColumnHeader().isVisible();
  }

  public void setColumnHeaderVisible(boolean visible)
  {
    getTableColumnHeader().setVisible(visible);
  }

  public boolean isRowHeaderVisible()
  {
    return getTableRowHeader().isVisible();
  }

  public void setRowHeaderVisible(boolean visible)
  {
    getTableRowHeader().setVisible(visible);
  }

  public GridViewHeader getColumnHeader()
  {
    return getTableColumnHeader();
  }

  public GridViewHeader getRowHeader()
  {
    return getTableRowHeader();
  }

  protected String getIntlTableString(String key)
  {
    return getIntlString(key, this.localStrings);
  }

  /**
   * The superclass is asked first. Only when it knows no component for the ID does ID 21 map to
   * this table, and any other ID gives null.
   */
  public Object getComponentFromID(int compID)
  {
    Object comp = super.getComponentFromID(compID);
    if (comp != null) {
      return comp;
    }
    switch (compID)
    {
    case 21:
      return this;
    }
    return null;
  }

  /**
   * This follows the same lookup order as getComponentFromID: ID 21 is named "Table" only when the
   * superclass returns no name.
   */
  public String getNameFromID(int compID)
  {
    String name = super.getNameFromID(compID);
    if (name != null) {
      return name;
    }
    switch (compID)
    {
    case 21:
      return "Table";
    }
    return null;
  }

  public int getViewType()
  {
    return 2;
  }

  /**
   * The order matters. The bundle is loaded before anything else, and the sizing manager is set
   * before any code casts it. The three subcomponents and the XML helper are created before
   * _initState, so the base state and checkpoint capture a fully built table.
   */
  public ThinTable()
  {
    updateResourceBundle();

    setController(new TableControllerAdapter(this));

    setTableModel(new TableModelAdapter(this));
    this.m_gridViewSizingManager = new TableRuleSizing(this);

    setDataSource(null);

    this.m_databody = new TableDatabody(this);

    this.m_rowHeader = new RowHeader(this);

    this.m_colHeader = new ColHeader(this);

    // The subcomponents are registered in the order data body, row header, column header.
    addSubcomponent(this.m_databody);
    addSubcomponent(this.m_rowHeader);
    addSubcomponent(this.m_colHeader);

    this._tableXML = new TableXML(this);
    _initState();
  }

  protected void setDataGroupsortSupported(boolean dataGroupsortSupported)
  {
    this.m_dataGroupsortSupported = dataGroupsortSupported;
  }

  public boolean isDataGroupsortSupported() { return this.m_dataGroupsortSupported; }

  public String getVersion()
  {
    TableXML table = this._tableXML;
    return "3.2.0.21";
  }

  /**
   * The string is parsed into a node. With validation on, it is checked against the table DTD, and
   * a broken DTD is only logged, so parsing still goes ahead. A reset outside 0..4 is logged and
   * treated as 0, for example 7 becomes 0, so no defaults are applied. Any other nonzero reset
   * restores defaults before the node is applied. The method returns true unless parsing throws.
   */
  public boolean setXML(String xmlString, int reset) throws BIIOException, BISAXException, BIParseException
  {
    XMLObjectReader bir = new XMLObjectReader(xmlString);
    if (this.m_validate)
    {
      bir.setValidationMode(true);
      try
      {
        bir.setDTD("/oracle/dss/table/Table.dtd", "Table");
      }
      catch (BIParseException exception) {
        getErrorHandler().log("Syntax error in DTD in line number " + exception.getLineNumber(), getClass().getName(), "setXML(String xmlString, int reset)");
      }

    }

    ObjectNode objectNode = bir.readObjectNode();

    int resetValue = reset;
    if ((resetValue < 0) || (resetValue > 4))
    {
      getErrorHandler().log("invalid reset argument", getClass().getName(), "setXML(String xmlString, int reset)");
      resetValue = 0;
    }
    if (resetValue != 0) {
      resetToDefault(resetValue);
    }
    setXML(objectNode, resetValue);
    return true;
  }

  /**
   * This works like setXML(String, int), but reads from a stream, and its log messages name this
   * method.
   */
  public boolean readXML(InputStream inputStream, int reset)
    throws BIIOException, BISAXException, BIParseException
  {
    XMLObjectReader bir = new XMLObjectReader(inputStream);
    if (this.m_validate)
    {
      bir.setValidationMode(true);
      try
      {
        bir.setDTD("/oracle/dss/table/Table.dtd", "Table");
      }
      catch (BIParseException exception) {
        getErrorHandler().log("Syntax error in DTD in line number " + exception.getLineNumber(), getClass().getName(), "readXML(InputStream stream, int reset)");
      }

    }

    ObjectNode objectNode = bir.readObjectNode();

    int resetValue = reset;
    if ((resetValue < 0) || (resetValue > 4))
    {
      getErrorHandler().log("invalid reset argument", getClass().getName(), "readXML(InputStream stream, int reset)");
      resetValue = 0;
    }
    if (resetValue != 0) {
      resetToDefault(resetValue);
    }
    setXML(objectNode, resetValue);
    return true;
  }

  /**
   * Values outside 0..4 and the value 0 are logged and ignored. Otherwise the superclass resets
   * first. For 2 or 4 a fresh model adapter replaces the current one and the data source is
   * cleared. Then the XML helper, data body, row header and column header are reset in that order.
   */
  public void resetToDefault(int what)
  {
    if ((what < 0) || (what > 4))
    {
      getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");
      return;
    }
    if (what == 0)
    {
      getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), "resetToDefault(int reset)");

      return;
    }

    super.resetToDefault(what);
    if ((what == 4) || (what == 2))
    {
      setTableModel(new TableModelAdapter(this));
      setDataSource(null);
    }
    this._tableXML.resetTableXML(what);
    getTableDatabody().resetToDefault(what);
    getTableRowHeader().resetToDefault(what);
    getTableColumnHeader().resetToDefault(what);
  }

  protected ObjectNode getObjectNode(boolean persistent)
  {
    return this._tableXML.getObjectNode(persistent);
  }
  protected void setXML(ObjectNode objectNode, int reset) {
    this._tableXML.setXML(objectNode, reset);
  }
  protected DataviewXML getViewXML() {
    return this._tableXML;
  }

  /**
   * Reset 0 means no defaults are applied before the XML. Any failure, checked or not, is rethrown
   * as BIPersistenceException, keeping the original message and cause.
   */
  public boolean setXMLAsString(String xml) throws BIPersistenceException
  {
    try
    {
      return setXML(xml, 0);
    }
    catch (Exception exception) {
      throw new BIPersistenceException(exception.getMessage(), exception);
    }
  }

  /**
   * The stored attributes are cloned so the caller's changes don't reach m_attrs, and the caller's
   * attributes are merged on top. The title text is cut to its first 128 characters, so a
   * 200-character title keeps characters 0 to 127. The title object is cast to Title, so it must
   * be one.
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs)
  {
    PersistableAttributes p = null;
    if (this.m_attrs == null)
      p = new PersistableAttributes();
    else
      p = (PersistableAttributes)this.m_attrs.clone();
    if (attrs != null)
    {
      p.merge(attrs);
    }
    p.setObjectType("Table");
    Object obj = getDataviewTitle();
    String title = ((Title)obj).getText();
    if (title.length() > 128)
      title = title.substring(0, 128);
    p.setTitle(title);
    p.setObjectTypeVersion(1);
    return p;
  }

  /**
   * The base state is set before the checkpoint, so the checkpoint starts from that base.
   */
  private void _initState()
  {
    setBaseState();
    checkpointState();
  }

  public void modelWaitDataAvailable(WaitDataAvailableEvent event)
  {
  }

  public boolean isIncrementalFetchEnabled()
  {
    return this.fetchEnabled;
  }
  public boolean isIncrementalFetchRowVisible() {
    return true; }

  public void setIncrementalFetchEnabled(boolean fetchEnabled) {
    this.fetchEnabled = fetchEnabled;
  }

  public String getFetchMessage()
  {
    return this.fetchMessage;
  }

  public void setFetchMessage(String fetchMessage) {
    this.fetchMessage = fetchMessage;
  }

  public int getFetchIncrement()
  {
    return this.fetchIncrement;
  }

  public void setFetchIncrement(int fetchIncrement) {
    this.fetchIncrement = fetchIncrement;
  }
  public void setTableSizingManager(TableSizingManager tableSizingManager) {
  }
  /**
   * The format model is created on first use and reused after that.
   */
  public FormatModel getFormatModel() {
    if (this.m_formatModel == null) {
      this.m_formatModel = new ASTableFormatModel(this);
    }
    return this.m_formatModel;
  }
}
