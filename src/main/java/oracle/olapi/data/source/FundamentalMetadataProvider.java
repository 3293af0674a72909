/*
 * Builds, once in its constructor, the fixed set of data types of a data provider, each a
 * FundamentalMetadataObject holding a TypeDefinition whose type is its broader type or itself. The
 * types are kept by name in insertion order. The named getters look them up by that name, while
 * fetchMetadataObject searches by the ID the id provider gave, so the two keys differ wherever
 * that provider maps a name to something else.
 */
package oracle.olapi.data.source;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.MetadataProvider;
import oracle.olapi.transaction.BaseTransaction;

/**
 * The data types of a data provider. Each type is of a broader type: SHORT of INTEGER,
 * INTEGER, FLOAT and DOUBLE of NUMBER, and NUMBER, STRING, BOOLEAN and DATE of VALUE, which is
 * its own type. EMPTY and VOID are their own types too.
 */
public class FundamentalMetadataProvider implements MetadataProvider
{
  private final DataProvider m_DataProvider;
  private final ExpressFundamentalIdProvider m_IdProvider;
  private final Map<String, FundamentalMetadataObject> m_Types =
    new LinkedHashMap<String, FundamentalMetadataObject>();

  public FundamentalMetadataProvider(DataProvider dataProvider, ExpressFundamentalIdProvider idProvider)
  {
    m_DataProvider = dataProvider;
    m_IdProvider = idProvider;
    // Order matters: define looks up the parent by name, so a broader type must be defined before
    // any type under it; defining INTEGER before NUMBER would throw a NullPointerException on the
    // missing entry.
    define("VALUE", null, Source.class);
    define("EMPTY", null, Source.class);
    define("VOID", null, Source.class);
    define("NUMBER", "VALUE", NumberSource.class);
    define("STRING", "VALUE", StringSource.class);
    define("BOOLEAN", "VALUE", BooleanSource.class);
    define("DATE", "VALUE", DateSource.class);
    define("INTEGER", "NUMBER", NumberSource.class);
    define("FLOAT", "NUMBER", NumberSource.class);
    define("DOUBLE", "NUMBER", NumberSource.class);
    define("SHORT", "INTEGER", NumberSource.class);
  }

  private void define(String name, String parentName, Class<? extends Source> sourceClass)
  {
    // A null parent name gives a null parent, which makes the type its own type; SHORT, for
    // example, gets the definition of INTEGER as its parent.
    SourceDefinition parent = (null == parentName) ? null : m_Types.get(parentName)._getSourceDefinition();
    m_Types.put(name, new FundamentalMetadataObject(m_IdProvider.getID(name),
                                                    new TypeDefinition(parent, sourceClass)));
  }

  /** The definition of a data type: of its broader type, or of itself when it has none. */
  private final class TypeDefinition extends SourceDefinition
  {
    private final SourceDefinition m_Parent;
    private final Class<? extends Source> m_SourceClass;

    TypeDefinition(SourceDefinition parent, Class<? extends Source> sourceClass)
    {
      // Reads the outer provider's data provider, which the constructor sets before its first call
      // to define.
      super(m_DataProvider, null);
      m_Parent = parent;
      m_SourceClass = sourceClass;
    }

    public SourceDefinition getType(BaseTransaction transaction)
    {
      // VALUE, EMPTY and VOID give themselves; getType of SHORT gives INTEGER, one step up, not
      // NUMBER.
      return (null == m_Parent) ? this : m_Parent;
    }

    @Override
    protected Class<? extends Source> getSourceClass()
    {
      // Source.derive compares this class with the class of a Source to decide whether to keep its
      // type.
      return m_SourceClass;
    }
  }

  public String getID()
  {
    return "FUNDAMENTAL";
  }

  public MetadataObject fetchMetadataObject(String id)
  {
    // A linear search over the eleven types by ID; an unknown ID gives null.
    for (FundamentalMetadataObject obj : m_Types.values())
      if (obj.getID().equals(id))
        return obj;
    return null;
  }

  /**
   * Each getter looks up by the name used in the constructor, not by ID.
   */
  public FundamentalMetadataObject getValueDataType() { return m_Types.get("VALUE"); }
  public FundamentalMetadataObject getEmptyDataType() { return m_Types.get("EMPTY"); }
  public FundamentalMetadataObject getVoidDataType() { return m_Types.get("VOID"); }
  public FundamentalMetadataObject getNumberDataType() { return m_Types.get("NUMBER"); }
  public FundamentalMetadataObject getStringDataType() { return m_Types.get("STRING"); }
  public FundamentalMetadataObject getBooleanDataType() { return m_Types.get("BOOLEAN"); }
  public FundamentalMetadataObject getDateDataType() { return m_Types.get("DATE"); }
  public FundamentalMetadataObject getIntegerDataType() { return m_Types.get("INTEGER"); }
  public FundamentalMetadataObject getFloatDataType() { return m_Types.get("FLOAT"); }
  public FundamentalMetadataObject getDoubleDataType() { return m_Types.get("DOUBLE"); }
  public FundamentalMetadataObject getShortDataType() { return m_Types.get("SHORT"); }
}
