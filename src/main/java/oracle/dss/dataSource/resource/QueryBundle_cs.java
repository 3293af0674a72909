/*
 * Supplies the Czech text for the query layer's error messages through the standard ResourceBundle
 * mechanism. Each row of the static resources table pairs an English lookup key with a Czech
 * message that starts with a BIB error code. getContents hands the table to ListResourceBundle,
 * which reads it when the bundle is first used and then answers getString calls from it. Several
 * messages carry {0} or {1} placeholders in java.text.MessageFormat pattern style, so a caller
 * that formats them that way gets its arguments placed inside the Czech sentence.
 */
package oracle.dss.dataSource.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Czech locale by matching the _cs suffix after
 * the shared base name, so the class name and package must stay as they are. Keys must be spelled
 * exactly as in the other language bundles, including punctuation and trailing spaces. A key
 * absent here falls back to whatever parent bundle the loader chained in, and getString throws
 * MissingResourceException only if no bundle in the chain supplies it.
 */
public class QueryBundle_cs extends ListResourceBundle
{
  /**
   * Hands back the shared static table directly. ListResourceBundle calls this once and copies the
   * pairs into its own map, so lookups after that never touch the array again. Each row must hold
   * exactly a String key followed by a non-null value, because a null entry or a non-String key
   * makes that first load throw. For example, getString("Invalid level specified") returns the
   * Czech sentence for BIB-9533, which still contains its {0} placeholder.
   */
  protected Object[][] getContents() {  
    // Because only the reference is final, the array's rows can be changed in place. Such a change
    // is invisible to a bundle instance that has already loaded its map, but any bundle instance
    // created afterwards would pick it up.
    return resources;
  }  

  /* ****************************************************************
   * Exception strings begin here.
   */
  
  static final Object[][] resources = {
      {
        "Could not invoke evaluator", "BIB-9505 Nebylo možné vyvolat vyhodnocení: {0}."
      },
      {
        "MetadataManager not set", "BIB-9506 MetadataManager není nastaven."
      },
      {
        "No dimension source found for ", "BIB-9507 Nebyl nalezen žádný zdroj dimenze pro {0}."
      },
      {
        "OLAP service could not read cursor", "BIB-9508 Oracle OLAP nemohl načíst kurzor."
      },
      {
        "OLAP service did not create cursor", "BIB-9509 Oracle OLAP nevytvořil kurzor."
      },
      {
        "OLAP source definition is not valid", "BIB-9510 Definice zdroje OLAP není platná."
      },
      {
        "Illegal pivot operation", "BIB-9511 Nedovolená operace pivot."
      },
      {
        "Illegal swap operation", "BIB-9512 Nedovolená operace záměny."
      },
      {
        "Illegal swapEdges operation", "BIB-9513 Nedovolená operace záměny okrajů."
      },
      {
        "Invalid dimension in findSelection", "BIB-9514 Neplatná dimenze ve findSelection."
      },
      {
        "No query defined", "BIB-9515 Nebyl definován žádný dotaz."
      },
      {
        "Invalid measure specified", "BIB-9516 Byly specifikovány neplatné ukazatele: {0}."
      },
      {
        "Could not undo: can't go back to null query", "BIB-9517 Nelze vrátit zpět: nelze se vrátit k dotazu s hodnotou null."
      },
      {
        "Could not set state: can't go back to null query", "BIB-9518 Nelze nastavit stav: nelze se vrátit k dotazu s hodnotou null."
      },
      {
        "Could not redo: can't go back to null query", "BIB-9519 Nelze opakovat: nelze se vrátit k dotazu s hodnotou null."
      },
      {
        "Invalid saved DataSource state", "BIB-9520 Neplatný uložený stav DataSource."
      },
      {
        "Could not commit OLAPI transaction", "BIB-9522 Nebylo možné potvrdit transakci OLAP."
      },
      {
        "Could not find property", "BIB-9523 Nebylo možné najít vlastnost."
      },
      {
        "No measures found in database", "BIB-9524 V databázi nebyly nalezeny žádné ukazatele."
      },
      {
        "submit failed: ", "BIB-9525 Odeslání selhalo: {0}."
      },
      {
        "Invalid datatype", "BIB-9550 Neplatný datový typ."
      },
      {
        "commit failed: ", "BIB-9526 Potvrzení selhalo: {0}."
      },
      {
        "Could not prepare OLAPI transaction", "BIB-9527 Nebylo možné připravit transakci OLAP."
      },
      {
        "Could not commit OLAPI transaction", "BIB-9528 Nebylo možné potvrdit transakci OLAP."
      },
      {
        "The OLAPI transaction is inactive", "BIB-9529 Transakce OLAP je neaktivní."
      },
      {
        "The OLAPI transaction was not prepared", "BIB-9530 Transakce OLAP nebyla připravena."
      },
      {
        "Invalid hierarchy specified", "BIB-9531 Byla specifikována neplatná hierarchie: {0}."
      },
      {
        "Invalid dimension specified", "BIB-9532 Byla specifikována neplatná dimenze: {0}."
      },
      {
        "Invalid level specified", "BIB-9533 Byla specifikována neplatná úroveň: {0}."
      },
      {
        "Invalid member specified", "BIB-9534 Byl specifikován neplatný prvek: {0}."
      },
      {
        "Invalid metadata specified", "BIB-9535 Byla specifikována neplatná metadata."
      },
      {
        "Illegal layout", "BIB-9536 Bylo specifikováno nedovolené rozvržení"
      },      
      {
        "MetadataManager could not load persistable object", "BIB-9537 MetadataManager nemohl načíst trvalý objekt."
      },      
      {
        "OLAP service interrupted", "BIB-9538 Volání databáze bylo přerušeno."
      },
      {
        "Illegal asymmetric selection applied", "BIB-9539 Byl použit asymetrický výběr, který není konzistentní s rozvržením."
      },
      {
        "Cannot aggregate non-numeric measure.", "BIB-9542 Nelze agregovat nenumerický ukazatel."
      },
      {
        "Feature not supported in this version of Oracle OLAP.", "BIB-9543 Funkce není v této verzi Oracle OLAP podporována."
      },
      {
        "A time dimension is missing end date attribute information.", "BIB-9544 V časové dimenzi chybějí údaje o konečném datu."
      },
      {
        "A time dimension is missing time span attribute information.", "BIB-9545 V časové dimenzi chybějí údaje o časovém rozsahu."
      },
      {
        "Possible asymmetric selection improperly missing QDR dimension without VARIES member type.", "BIB-9546 V QDR asymetrického výběru možná chybí dimenze bez typu prvku VARIES."
      },
      {
        "A Selection step could not be processed because it may be missing level information.", "BIB-9547 Krok výběru nelze zpracovat, protože pravděpodobně chybí informace o úrovni: {0}, {1}"
      },
      {
        "The Query could not be loaded because it may be missing level information.", "BIB-9548 Dotaz nelze spustit, protože pravděpodobně chybí informace o úrovni."
      },
      {
        "The loaded query has had missing level information inserted.  You may wish to re-save this query and its associated calculations and saved selections.", "BIB-9549 Do načteného dotazu byly vloženy chybějící informace o úrovni. Doporučujeme tento dotaz znovu uložit spolu s přidruženými výpočty a uloženými výběry: {0}"
      },
  };
}
