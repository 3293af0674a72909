package oracle.sysman.vdv;

/**
 * The locale of a management server user.
 */
public class VdvLocale
{
  public String language;
  public String country;
  public String variant;

  /**
   * The parts are kept as given; none is checked or normalized.
   */
  public VdvLocale(String language, String country, String variant)
  {
    this.language = language;
    this.country = country;
    this.variant = variant;
  }
}
