package oracle.sysman.emSDK.common.target;

/**
 * A managed target: its name and type, as the management server knows it.
 */
public class Target
{
  public String name;
  public String type;

  public Target()
  {
  }

  public Target(String name, String type)
  {
    this.name = name;
    this.type = type;
  }

  public boolean equals(Object o)
  {
    // Null fields compare through String.valueOf, so two targets with null names are equal.
    return (o instanceof Target) && String.valueOf(name).equals(String.valueOf(((Target)o).name)) &&
           String.valueOf(type).equals(String.valueOf(((Target)o).type));
  }

  public int hashCode()
  {
    // Name only, which still agrees with equals.
    return String.valueOf(name).hashCode();
  }

  public String toString()
  {
    return name;
  }
}
