package oracle.bali.dbUI.queryBuilder;

import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.TableAlias;

/**
 * Names the further uses of a table in one query: the first alias of table
 * EMP is EMP_1, the next EMP_2, and so on.  An alias removed frees its
 * number, which the next alias of the table takes again.
 */
class AliasManager
{
  public AliasManager()
  {
  }

  /** A new alias name for the table, which counts as used until removed. */
  public String getAliasName(Table table)
  {
    String name = table.getName();
    // Aliases are counted by table name, so two tables of the same name share one set of numbers.
    Vector used = (Vector) _used.get(name);
    if (used == null)
    {
      used = new Vector();
      _used.put(name, used);
    }
    int n = 1;
    // This takes the lowest free number: with EMP_1 and EMP_3 in use, the next alias is EMP_2.
    while (used.contains(Integer.valueOf(n)))
      n++;
    used.addElement(Integer.valueOf(n));
    String alias = name + _SEPARATOR + n;
    // The alias is kept with its table name so that removeAlias can find the number again.
    _aliases.put(alias, name);
    return alias;
  }

  /** Frees the name of the alias for the next alias of its table. */
  public void removeAlias(TableAlias alias)
  {
    String aliasName = alias.getName();
    String name = (String) _aliases.remove(aliasName);
    // An alias this manager did not name, or one already removed, is ignored.
    if (name == null)
      return;
    Vector used = (Vector) _used.get(name);
    // For example, "EMP_2" without "EMP" and "_" leaves "2".
    String number = aliasName.substring(name.length() + _SEPARATOR.length());
    used.removeElement(Integer.valueOf(number));
  }

  private static final String _SEPARATOR = "_";

  // table name -> the numbers of its aliases in use
  private final Hashtable _used = new Hashtable();
  // alias name -> table name
  private final Hashtable _aliases = new Hashtable();
}
