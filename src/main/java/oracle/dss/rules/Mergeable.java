package oracle.dss.rules;

/**
 * A set of settings (a format, a style ...) that a rule applies by merging it into the settings
 * of a view: the settings that the merged object has set replace those of this one.
 */
public interface Mergeable extends Cloneable
{
  public void merge(Mergeable mergeable);

  /**
   * Public here so a copy can be taken through the interface; ResolutionService merges into a
   * clone.
   */
  public Object clone();

  /**
   * Whether any of the settings is set.
   */
  public boolean isAnythingOverridden();
}
