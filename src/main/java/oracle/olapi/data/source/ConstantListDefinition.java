package oracle.olapi.data.source;

import java.util.ArrayList;
import java.util.List;

import oracle.olapi.transaction.BaseTransaction;

/**
 * The definition of a list of values given by the client: constants, or Sources whose
 * definitions are the elements. Its type is the common type of the elements; the key type is
 * the type of the positions or names by which the elements are known. A calculation model may
 * compute the values of the elements.
 */
public class ConstantListDefinition extends FunctionDefinition
{
  private final List m_Values;
  private final SourceDefinition m_KeyType;
  private CustomModel m_CalculationModel = null;

  public ConstantListDefinition(List values, SourceDefinition type, SourceDefinition keyType,
                                BaseTransaction transaction)
  {
    // The data provider comes from the type, so type must not be null; this class accepts a null
    // keyType.
    super(type.getDataProvider(), type, transaction);
    // A shallow copy: later changes to the given list do not reach the definition, but its
    // elements are shared.
    m_Values = new ArrayList(values);
    m_KeyType = keyType;
  }

  public List getValues()
  {
    return new ArrayList(m_Values);
  }

  public SourceDefinition getKeyType()
  {
    return m_KeyType;
  }

  public CustomModel getCalculationModel()
  {
    return m_CalculationModel;
  }

  public void setCalculationModel(CustomModel model)
  {
    m_CalculationModel = model;
  }
}
