/*
 * Supplies a fixed table that pairs character encoding names with readable labels, served through
 * Java's ListResourceBundle so a caller can look a label up by encoding name. The rows fall into
 * three groups in order: Java charset names, one UTF8 entry, then upper-case generic group names
 * such as CYRILLIC that the existing comment says are mapped onto the language-specific encodings.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class CharacterSet extends ListResourceBundle {
   /**
    * Each row is one key/value pair. ListResourceBundle turns the rows into a hash lookup on first
    * use, so a row's position does not affect lookup and getKeys does not promise this order. A
    * null key or value in any row would make that load throw NullPointerException.
    */
   private Object [][] _contents =  {
// java character encodings
  {"8859_1", "Western Europe (ISO 8859-1)"},
  {"MacRoman", "Roman (Mac)"},
  {"Cp1252", "Western Europe (Windows)"},
  {"Cp850", "Western Europe (PC)"},
  {"8859_2", "Eastern Europe (ISO 8859-2)"},
  {"Cp1250", "Eastern Europe (Windows)"},
  {"Cp852", "Eastern Europe (PC)"},
  {"8859_5", "Cyrillic (ISO 8859-5)"},
  {"Cp1251", "Cyrillic (Windows)"},
  {"MacCyrillic", "Cyrillic (Mac)"},
  {"Cp855", "Cyrillic (PC 855)"},
  {"Cp866", "Cyrillic (PC 866)"},
  {"8859_7", "Greek (ISO 8859-7)"},
  {"Cp1253", "Greek (Windows)"},
  {"MacGreek", "Greek (Mac)"},
  {"Cp737", "Greek (PC)"},
  {"Cp869", "Modern Greek (PC)"},
  {"Cp874", "Thai (Windows)"},
  {"MacThai", "Thai (Mac)"},
  {"8859_9", "Turkish (ISO 8859-9)"},
  {"Cp1254", "Turkish (Windows)"},
  {"MacTurkish", "Turkish (Mac)"},
  {"Cp857", "Turkish (PC)"},
  {"JISAutoDetect", "Japanese (auto-detect)"},
  {"EUCJIS", "Japanese (EUC)"},
  {"JIS", "Japanese (JIS / ISO-2022-JP)"},
  {"SJIS", "Japanese (Shift-JIS)"},
  {"Big5", "Traditional Chinese (Big 5)"},
  {"CNS11643", "Traditional Chinese (CNS 11643)"},
  {"GB2312", "Simplified Chinese (GB 2312)"},
  {"KSC5601", "Korean (KSC 5601)"},
  {"8859_4", "Northern Europe (ISO 8859-4)"},
  {"Cp1257", "Baltic (Windows)"},
  {"Cp775", "Baltic (PC)"},
  {"MacIceland", "Iceland (Mac)"},
  {"Cp861", "Icelandic (PC)"},
  {"8859_3", "Southern Europe (ISO 8859-3)"},
  {"MacCroatian", "Croatian (Mac)"},
  {"MacRomania", "Romania (Mac)"},
  {"MacUkraine", "Ukrainian (Mac)"},
  {"Cp860", "Portuguese (PC)"},
  {"Cp865", "Nordic (PC)"},
  {"MacCentralEurope", "Central Europe (Mac)"},
 // XML character encodings
  {"UTF8", "UTF-8"},

  // These are the "generic" names, selected as the encoding, but mapped
  // onto one of the language specific encodings.
  {"WESTERN_EUROPEAN", "Western European"},
  {"EASTERN_EUROPEAN", "Eastern European"},
  {"CYRILLIC", "Cyrillic"},
  {"GREEK", "Greek"},
  {"THAI", "Thai"},
  {"TURKISH", "Turkish"},
  {"JAPANESE", "Japanese"},
  {"CHINESE", "Chinese"},
  {"KOREAN", "Korean"},
  {"BALTIC", "Baltic"},
  {"ICELAND", "Iceland"},
  {"OTHER", "Other"},
  };


  /**
   * Returns the field itself rather than a copy, and the bundle reads it when it builds its
   * lookup.
   */
  public Object [][] getContents() { return _contents; }
}
