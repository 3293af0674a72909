package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.XMLTag;

import oracle.olapi.transaction.BaseTransaction;
import oracle.olapi.data.source.SourceDefinition;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.FundamentalMetadataObject;
import oracle.olapi.data.source.FundamentalMetadataProvider;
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

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.DATA_TYPE };

  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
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

  /**
   * The type of the values of the object, as kept in its DATA_TYPE property; without one, the
   * fundamental number type for a measure and the string type for other objects (the members of
   * dimensions, hierarchies and levels are strings).
   */
  public MetadataObject getType()
  {
    // An explicit DATA_TYPE always wins; the default below applies only when it is unset.
    MetadataObject type = (MetadataObject)getPropertyObjectValue(MdmXMLTags.DATA_TYPE);
    // Without a metadata provider or data provider there is no default, and the result is null.
    if (null == type && null != getMetadataProvider() && null != getMetadataProvider().getDataProvider())
    {
      FundamentalMetadataProvider fundamentals =
        getMetadataProvider().getDataProvider().getFundamentalMetadataProvider();
      // Measures default to numbers; every other kind of source defaults to strings.
      type = (this instanceof MdmMeasure) ? fundamentals.getNumberDataType() : fundamentals.getStringDataType();
    }
    return type;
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
    // A null type or ID gives null rather than throwing.
    if (null == oldDataType || null == oldDataType.getID())
      return null;
    String id = oldDataType.getID();
    // lastIndexOf gives -1 when there is no dot, so the whole ID is the name. "X.NUMBER" gives
    // "NUMBER", and "NUMBER" stays "NUMBER".
    String name = id.substring(id.lastIndexOf('.') + 1);
    // STRING becomes VARCHAR2 and the old numeric names become NUMBER, ignoring case. Any other
    // name is passed on unchanged, in its own case.
    if ("STRING".equalsIgnoreCase(name))
      name = "VARCHAR2";
    else if ("INTEGER".equalsIgnoreCase(name) || "SHORT".equalsIgnoreCase(name)
             || "FLOAT".equalsIgnoreCase(name) || "DOUBLE".equalsIgnoreCase(name))
      name = "NUMBER";
    // A name that SQLDataType rejects with a RuntimeException yields null instead of failing the
    // caller.
    try
    {
      return new SQLDataType(name);
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /**
   * Transient, so it is left out of serialized form and rebuilt by getSource on first use.
   */
  private transient Source m_Source;

  /** The Source of the values of the object, made on first use, of the object's data type. */
  public synchronized Source getSource()
  {
    // The method is synchronized, so concurrent first calls build only one Source per object.
    if (null == m_Source)
    {
      MetadataObject type = getType();
      // A null or non-fundamental type leaves the definition as its own type; see
      // MdmSourceDefinition.getType.
      SourceDefinition typeDefinition = (type instanceof FundamentalMetadataObject)
        ? ((FundamentalMetadataObject)type)._getSourceDefinition() : null;
      // Requires a metadata provider; without one this throws NullPointerException.
      m_Source = new MdmSourceDefinition(getMetadataProvider().getDataProvider(), typeDefinition, this).getSource();
    }
    return m_Source;
  }

  /** The MDM object whose values the Source is, or null when it is the Source of none. */
  public static MdmSource getMdmSource(Source source)
  {
    SourceDefinition definition = (null == source) ? null : source.getDefinition();
    // MdmSourceDefinition is private and made only by getSource, so any other Source gives null.
    return (definition instanceof MdmSourceDefinition) ? ((MdmSourceDefinition)definition).m_Object : null;
  }

  /** The definition of the Source of an MDM object: its type is the object's data type. */
  private static final class MdmSourceDefinition extends SourceDefinition
  {
    private final SourceDefinition m_Type;
    private final MdmSource m_Object;

    MdmSourceDefinition(DataProvider dataProvider, SourceDefinition type, MdmSource object)
    {
      super(dataProvider, null);
      m_Type = type;
      m_Object = object;
    }

    public SourceDefinition getType(BaseTransaction transaction)
    {
      // With no fundamental type, the definition serves as its own type.
      return (null == m_Type) ? this : m_Type;
    }
  }
}
