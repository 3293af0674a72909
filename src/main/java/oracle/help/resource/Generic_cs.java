/*
 * Supplies the Czech values for the help interface keys defined in Generic, and
 * ResourceBundle.getBundle selects it for locales whose language is cs, with Generic as the parent
 * bundle. Every Generic key is repeated here, so none falls back to English. Accented letters are
 * written as Unicode escapes while plain letters stay literal, which keeps the source ASCII.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The simple name must stay Generic followed by _cs, or getBundle will not match this class to the
 * cs locale.
 */
public class Generic_cs extends ListResourceBundle
{

private Object [][] _contents =  {
  {"navigator.tocNavigator.default_label","Obsah"},
  {"navigator.keywordNavigator.default_label","Rejst\u0159\u00edk"},
  {"navigator.keywordNavigator.instruct","&Zadejte n\u011bkolik prvn\u00edch p\u00edsmen slova"},
  {"navigator.keywordNavigator.select","&Vyberte t\u00e9ma a klepn\u011bte na mo\u017enost Otev\u0159\u00edt"},
  {"navigator.keywordNavigator.open","&Otev\u0159\u00edt"},
  {"navigator.keywordNavigator.topictitle", "Nadpis t\u00e9matu"},
  {"navigator.keywordNavigator.source", "Zdroj"},
  // for the languages that do not separate words with spaces, this is the
  // list separator for the index navigator
  {"navigator.keywordNavigator.wordListSeparator", ","},
  // search navigator
  {"navigator.searchNavigator.default_label", "Hledat"},
  {"navigator.searchNavigator.fieldlabel","&Zadejte slova, kter\u00e1 chcete vyhledat"},
  {"navigator.searchNavigator.searchfor","Vyhledat"},
  {"navigator.searchNavigator.search","&Hledat"},
  {"navigator.searchNavigator.allwords","&V\u0161echna tato slova"},
  {"navigator.searchNavigator.anyword","&Kter\u00e9koli z t\u011bchto slov"},
  {"navigator.searchNavigator.boolean","Tento &booleovsk\u00fd v\u00fdraz"},
  {"navigator.searchNavigator.selectinfo","&V\u00fdsledky: Vyberte t\u00e9ma a klepn\u011bte na mo\u017enost Otev\u0159\u00edt"},
  {"navigator.searchNavigator.openbutton","&Otev\u0159\u00edt"},
  {"navigator.searchNavigator.casesensitive","Rozli\u0161o&vat mal\u00e1 a velk\u00e1 p\u00edsmena"},
  {"navigator.searchNavigator.untitledDocument","Nepojmenovan\u00fd dokument"},
  {"navigator.searchNavigator.rank", "Po\u0159ad\u00ed"},
  {"navigator.searchNavigator.topictitle", "Nadpis t\u00e9matu"},
  {"navigator.searchNavigator.source", "Zdroj"},
  {"navigator.searchNavigator.searchfailed", "Nebyla nalezena \u017e\u00e1dn\u00e1 t\u00e9mata"},
  {"navigator.searchNavigator.inprogress", "Prob\u00edh\u00e1 vyhled\u00e1v\u00e1n\u00ed .."},
  {"navigator.searchNavigator.searching", "Prob\u00edh\u00e1 vyhled\u00e1v\u00e1n\u00ed..."},
  {"navigator.searchNavigator.stopsearch", "Zastavit"},
  {"navigator.searchNavigator.foundtopics", "Nalezeno %d t\u00e9mat"},
  // navigator and viewer window titles
  {"defaultNavigatorWindow.title","Navig\u00e1tor n\u00e1pov\u011bdy"},
  {"defaultTopicWindow.title","Okno t\u00e9matu n\u00e1pov\u011bdy"},
  // Topic display window
  {"topicDisplay.browserTopicPrinter.title","Prob\u00edh\u00e1 tisk t\u00e9mat..."},
  {"topicDisplay.browserTopicPrinter.label","Prob\u00edh\u00e1 tisk:  "},
  {"topicDisplay.browserTopicPrinter.cancel","&Zru\u0161it"},
  {"topicDisplay.aLinkPopup.title", "Nalezen\u00e1 t\u00e9mata"},
  {"topicDisplay.aLinkPopup.prompt", "&Vyberte t\u00e9ma a pot\u00e9 klepn\u011bte na mo\u017enost Zobrazit"},
  {"topicDisplay.aLinkPopup.display","&Zobrazit"},
  {"topicDisplay.aLinkPopup.cancel", "&Zru\u0161it"},
  {"topicDisplay.aLinkPopup.notopics", "Nebyla nalezena \u017e\u00e1dn\u00e1 t\u00e9mata"},
  // about help and help on help
  {"aboutbox.title","O n\u00e1pov\u011bd\u011b"},
  {"aboutbox.namestring", "N\u00e1pov\u011bda Oracle pro aplikaci Java"},
  {"aboutbox.copyright.pattern", "Copyright (C) 1995-{0}, Oracle."},
  {"aboutbox.ok","&OK"},
  // System Version
  {"version.start","Verze"},
  {"version.development","V\u00fdvoj"},
  {"version.prealpha","Pre-Alfa"},
  {"version.alpha","Alfa"},
  {"version.beta","Beta"},
  {"version.limited","Omezen\u00e1 produk\u010dn\u00ed verze"},
  {"version.production","Produk\u010dn\u00ed verze"},
  {"helponhelp.title","N\u00e1pov\u011bda k n\u00e1pov\u011bd\u011b"},
  {"cshmanager.popuptext","N\u00e1pov\u011bda"},
  {"navigator.glossaryNavigator.default_label", "Slovn\u00edk"},
  {"navigator.favoritesNavigator.default_label", "Obl\u00edben\u00e9 polo\u017eky"},
 };


/**
 * Returns the field itself for the bundle to load, and a null key or value in it would make that
 * load throw NullPointerException.
 */
public Object [][] getContents() { return _contents; }

}
