/*
 * Date arithmetic on a Source: each method derives an operation Source typed as DATE through
 * Source.derive. The count of days or months is given as a boxed constant or as a NumberSource
 * argument.
 */
package oracle.olapi.data.source;

/**
 * A Source whose values are dates.
 */
public class DateSource extends Source
{
  protected DateSource(SourceDefinition definition)
  {
    super(definition);
  }

  public DateSource plusDays(int days)
  {
    return (DateSource)derive("plusDays", type(types().getDateDataType()), null, Integer.valueOf(days));
  }

  public DateSource plusDays(NumberSource days)
  {
    return (DateSource)derive("plusDays", type(types().getDateDataType()), null, days);
  }

  public DateSource plusMonths(int months)
  {
    return (DateSource)derive("plusMonths", type(types().getDateDataType()), null, Integer.valueOf(months));
  }
}
