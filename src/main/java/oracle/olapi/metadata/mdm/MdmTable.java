package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.syntax.BaseQuery;
import oracle.olapi.syntax.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * A relational table or view of a database schema.
 */
public final class MdmTable extends MdmObject implements MdmQuery
{
  private static final XMLTag[] LOCAL_TAGS = { MdmXMLTags.COLUMNS };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }

  MdmTable(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmTable(String id, String name, short status, BaseMetadataProvider mdp)
  {
    super(id, name, status, mdp, null);
  }

  /** The columns of the table, in the table's order. */
  @SuppressWarnings("unchecked")
  public List<MdmColumn> getColumns()
  {
    return (List<MdmColumn>)getPropertyListValues(MdmXMLTags.COLUMNS);
  }

  /** The query of the table, made on first use; its columns are those of the table. */
  public synchronized Query getQuery()
  {
    // Guarded by the method's lock, so only one BaseQuery is made per table.
    if (null == m_Query)
      m_Query = new BaseQuery(this);
    return m_Query;
  }

  private Query m_Query = null;

  /** The query is named by the table's ID: OWNER.TABLE. */
  public String getQueryName()
  {
    return getID();
  }

  /** A table's columns are no view columns of the model: it lists none. */
  public List<MdmQueryColumn> getQueryColumns()
  {
    // A fresh empty list on each call, so adding to it changes nothing.
    return new ArrayList<MdmQueryColumn>();
  }

  public MdmQueryColumn getQueryColumn(String name)
  {
    // Always null, in keeping with the empty column list.
    return null;
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.TABLE_TAG;
  }
}
