package oracle.dss.xmlpublish.common;

import java.util.ArrayList;

import oracle.dss.util.DataSource;

/**
 * A data source and associated pin info.
 */
public class DataSourceRef
{
  /**
   * The query id is fixed at construction and has no setter.
   */
  private int m_qid;
  private DataSource m_ds;
  private ArrayList m_links;
  private Pin m_pin;

  /**
   * Constructor
   *
   * @param qid the query id
   */
  DataSourceRef(int qid)
  {
    // The data source, pin and links stay null until their setters are called.
    m_qid = qid;
  }

  /**
   * Constructor
   *
   * @param qid the query id
   * @param ds the DataSource
   */
  DataSourceRef(int qid, DataSource ds)
  {
    m_qid = qid;
    m_ds = ds;
  }

  /**
   * Retrieve the QID
   *
   * @return the QID
   */
  public int getQueryId()
  {
    return m_qid;
  }

  /**
   * Set the DataSource
   *
   * @param ds the DataSource
   */
  void setDataSource(DataSource ds)
  {
    m_ds = ds;
  }

  /**
   * Get the DataSource
   *
   * @return the DataSource
   */
  public DataSource getDataSource()
  {
    return m_ds;
  }

  /**
   * Set the pin info
   *
   * @param pin the Pin info
   */
  void setPinInfo(Pin pin)
  {
    // Only package code can set the pin, data source or links.
    m_pin = pin;
  }

  /**
   * Get the Pin info
   *
   * @return the Pin info
   */
  Pin getPin()
  {
    return m_pin;
  }

  /**
   * Set the list of associated links.
   *
   * @param links an ArrayList of links
   */
  void setLinks(ArrayList links)
  {
    // The list is kept by reference, so later changes by the caller show through getLinks.
    m_links = links;
  }

  /**
   * Get the list of associated links.
   *
   * @return An ArrayList of links
   */
  public ArrayList getLinks()
  {
    return m_links;
  }
}
