package oracle.olapi.data.source;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.olapi.transaction.BaseTransaction;

/**
 * A model made by the client: over the dimension Sources given as its symbols, it assigns a
 * Source to members, and the formula gives the type of the values. It may extend other models
 * and read predefined Sources.
 */
public class CustomModel extends Model
{
  private final Source[] m_Symbols;
  private final Source m_Formula;
  private final Source[] m_PredefinedSources;
  private final Model[] m_ExtendedModels;
  private final BaseTransaction m_Transaction;
  /**
   * Insertion-ordered, one entry per member; assigning a member again keeps its first position.
   */
  private final Map<String, Source> m_Assignments = new LinkedHashMap<String, Source>();

  public CustomModel(DataProvider dataProvider, Source[] symbols, Source formula,
                     Source[] predefinedSources, Model[] extendedModels, BaseTransaction transaction)
  {
    super(dataProvider);
    // Only the symbols are checked against the data provider. A null symbols array throws
    // NullPointerException, while null predefined Sources or extended models become empty arrays.
    for (Source s : symbols)
      if (s.getDataProvider() != dataProvider)
        throw new DataProviderMismatchException();
    // Arrays are cloned on the way in and out, so callers cannot change the model's arrays; the
    // Sources in them are shared.
    m_Symbols = symbols.clone();
    m_Formula = formula;
    m_PredefinedSources = (null == predefinedSources) ? new Source[0] : predefinedSources.clone();
    m_ExtendedModels = (null == extendedModels) ? new Model[0] : extendedModels.clone();
    m_Transaction = transaction;
  }

  public Source[] getSymbols()
  {
    return m_Symbols.clone();
  }

  public Source getFormula()
  {
    return m_Formula;
  }

  public Source[] getPredefinedSources()
  {
    return m_PredefinedSources.clone();
  }

  public Model[] getExtendedModels()
  {
    return m_ExtendedModels.clone();
  }

  /** Assigns the value Source to the member; a later assignment to it replaces this one. */
  public void assign(String member, Source value)
  {
    if (value.getDataProvider() != getDataProvider())
      throw new DataProviderMismatchException();
    // Checked in the model's own transaction rather than the incremental one. The map is changed
    // only after both checks return.
    value.getDefinition().checkValidity(m_Transaction);
    m_Assignments.put(member, value);
  }

  /** The Source assigned to the member, or null. */
  public Source getAssignment(String member)
  {
    return m_Assignments.get(member);
  }
}
