package oracle.bali.dbUI.constraintComponent;

import java.util.Date;

import oracle.bali.dbUI.constraint.DCCollectionExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DCExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraint.FreeFormDataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.util.Collection;

/**
 * Creates the ConstraintComponent that edits a constraint: a free form one
 * for text constraints, a collection one for tests against a list of
 * values, a date one for dates, a comparison one for the rest, and a
 * MultiDescriptorComponent (to pick the data first) when no descriptor is
 * known.
 */
public class ConstraintCompFactory
{
  public static ConstraintCompFactory getConstraintCompFactory()
  {
    if (_sFactory == null)
      _sFactory = new ConstraintCompFactory();
    return _sFactory;
  }

  /**
   * Creates and sets up the component.  When descriptor is null, it is taken
   * from the constraint's variable and the provider.
   */
  public ConstraintComponent createConstraintComponent(
    DataDescriptorProvider provider, DataDescriptor descriptor,
    DataConstraint constraint)
  {
    ConstraintComponent comp;
    // Free form text is checked first, so it gets a FreeFormComponent even when a descriptor is
    // given.
    if (constraint instanceof FreeFormDataConstraint)
    {
      comp = new FreeFormComponent();
    }
    else
    {
      if (descriptor == null)
        descriptor = _findDescriptor(provider, constraint);

      // The order matters. With a provider and no descriptor, the user picks the data first;
      // without a provider a null descriptor falls through. List tests come before dates, so a
      // list of dates gets the collection component.
      if (descriptor == null && provider != null)
        comp = new MultiDescriptorComponent(provider);
      else if (_isInList(constraint))
        comp = new CollectionConstraintComp();
      else if (descriptor != null && descriptor.getDataType() != null &&
               Date.class.isAssignableFrom(descriptor.getDataType()))
        comp = new DateConstraintComp();
      else
        comp = new ComparisonConstraintComp()
        {
        };
    }

    // Every kind, free form included, gets the descriptor and constraint before it is returned.
    comp.initState(descriptor, constraint);
    return comp;
  }

  /**
   * Whether the constraint tests membership of a list: a collection
   * expression with a Collection constant, maybe under a NOT.
   */
  private static boolean _isInList(DataConstraint constraint)
  {
    // Only one NOT is looked through.
    if (constraint instanceof DCUnaryExpression)
      constraint = ((DCUnaryExpression) constraint).getConstraint(0);
    if (!(constraint instanceof DCCollectionExpression))
      return false;

    DCCollectionExpression e = (DCCollectionExpression) constraint;
    for (int i = 0; i < e.getConstraintCount(); i++)
    {
      DataConstraint c = e.getConstraint(i);
      // A Collection constant on any operand makes it a list test.
      if (c instanceof DCConstant &&
          ((DCConstant) c).getValue() instanceof Collection)
        return true;
    }
    return false;
  }

  /**
   * The descriptor of the first variable of the constraint: the provider's
   * descriptor of that name, else the variable itself when it is a
   * descriptor; or null.
   */
  private static DataDescriptor _findDescriptor(DataDescriptorProvider provider,
                                                DataConstraint constraint)
  {
    if (constraint == null)
      return null;

    if (constraint instanceof DCVariable)
    {
      Object v = ((DCVariable) constraint).getVariable();
      int count = (provider == null) ? 0 : provider.getDescriptorCount();
      // A provider descriptor equal to the variable, or named like a descriptor variable, wins
      // over the variable itself.
      for (int i = 0; i < count; i++)
      {
        DataDescriptor d = provider.getDescriptor(i);
        if (d != null && (d.equals(v) ||
                          ((v instanceof DataDescriptor) &&
                           d.getName().equals(((DataDescriptor) v).getName()))))
          return d;
      }
      // A variable that is not a descriptor and matched nothing gives null.
      return (v instanceof DataDescriptor) ? (DataDescriptor) v : null;
    }

    if (constraint instanceof DCExpression)
    {
      DCExpression e = (DCExpression) constraint;
      // Operands are searched depth first, left to right; the first variable found decides.
      for (int i = 0; i < e.getConstraintCount(); i++)
      {
        DataDescriptor d = _findDescriptor(provider, e.getConstraint(i));
        if (d != null)
          return d;
      }
    }
    return null;
  }

  protected ConstraintCompFactory()
  {
  }

  private static ConstraintCompFactory _sFactory;
}
