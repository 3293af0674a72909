/*
 * Fixed set of owner tags, each with a name, a one-letter abbreviation and an id; the private
 * constructor limits instances to the constants below, and equals compares ids.
 */
package oracle.jbo.common;

public final class Owner
{
  private static int idSequence = 0;
  public int id;
  public String pName;
  public String pAbbreviation;

  private Owner(String pName, String pAbbreviation)
  {
    this.pName = pName;
    this.pAbbreviation = pAbbreviation;

    this.id = idSequence++;
  }
  
  public String toString()
  {
    return this.pName;
  }

  public boolean equals(Owner object)
  {
    return object.id == this.id;
  }

  /**
   * Ids follow declaration order: MOM gets 0, SESSION 1, and so on up to CONFIGURATION 4.
   */
  public static final Owner MOM  = new Owner("MetaObjectManager","M");
  public static final Owner SESSION = new Owner("SessionImpl","S");
  public static final Owner DIAGNOSTIC = new Owner("Diagnostic","D");
  public static final Owner ROOTAM = new Owner("RootApplicationModule","R");
  public static final Owner CONFIGURATION = new Owner("Configuration","C");
  
}
