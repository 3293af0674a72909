package oracle.olapi.metadata.mdm;

import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.FundamentalMetadataObject;
import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.syntax.SQLDataType;

/**
 * An MDM object that stands for data: a dimension, a cube, a measure, an attribute. Its type is
 * a fundamental metadata object of the data provider.
 */
public abstract class MdmSource extends MdmObject
{
  protected MdmSource(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmSource(String id, String name, short status, BaseMetadataProvider mdp,
                      BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  protected MdmSource(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** The type of the values of the object, as kept in its DATA_TYPE property. */
  public MetadataObject getType()
  {
    return (MetadataObject)getPropertyObjectValue(MdmXMLTags.DATA_TYPE);
  }

  /** The type of the values of the object as a fundamental metadata object. */
  public FundamentalMetadataObject getDataType()
  {
    return (FundamentalMetadataObject)getType();
  }

  /**
   * The SQL data type that an old style data type stands for: the last component of its ID
   * names the type, as in NUMBER or VARCHAR2. Null when there is none or it names no SQL type.
   */
  protected static SQLDataType convertOldDataTypeToSQLDataType(MetadataObject oldDataType)
  {
    if (null == oldDataType || null == oldDataType.getID())
      return null;
    String id = oldDataType.getID();
    String name = id.substring(id.lastIndexOf('.') + 1);
    if ("STRING".equalsIgnoreCase(name))
      name = "VARCHAR2";
    else if ("INTEGER".equalsIgnoreCase(name) || "SHORT".equalsIgnoreCase(name)
             || "FLOAT".equalsIgnoreCase(name) || "DOUBLE".equalsIgnoreCase(name))
      name = "NUMBER";
    try
    {
      return new SQLDataType(name);
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  private transient Source m_Source;

  /** The Source of the values of the object, made on first use, of the object's data type. */
  public synchronized Source getSource()
  {
    if (null == m_Source)
    {
      MetadataObject type = getType();
      SourceDefinition typeDefinition = (type instanceof FundamentalMetadataObject)
        ? ((FundamentalMetadataObject)type)._getSourceDefinition() : null;
      m_Source = new MdmSourceDefinition(getMetadataProvider().getDataProvider(), typeDefinition).getSource();
    }
    return m_Source;
  }

  /** The definition of the Source of an MDM object: its type is the object's data type. */
  private static final class MdmSourceDefinition extends SourceDefinition
  {
    private final SourceDefinition m_Type;

    MdmSourceDefinition(DataProvider dataProvider, SourceDefinition type)
    {
      super(dataProvider, null);
      m_Type = type;
    }

    public SourceDefinition getType(BaseTransaction transaction)
    {
      return (null == m_Type) ? this : m_Type;
    }
  }
}
