/*
 * Supplies the Arabic values for the help interface keys defined in Generic, and
 * ResourceBundle.getBundle picks it when the requested locale's language is ar. For a locale such
 * as ar_EG, getBundle finds no Generic_ar_EG class and falls back to this one, with Generic as its
 * parent. Every key in Generic also appears here, so a lookup of those keys never reaches the
 * English text. The values are written as Unicode escapes, which keeps the source file plain ASCII
 * whatever encoding the compiler reads it with.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The simple name must stay Generic followed by _ar, or getBundle will not match this class to the
 * ar locale.
 */
public class Generic_ar extends ListResourceBundle {

private Object [][] _contents =  {
   {"navigator.tocNavigator.default_label","\u0627\u0644\u0645\u062D\u062A\u0648\u064A\u0627\u062A"},
   {"navigator.keywordNavigator.default_label","\u0627\u0644\u0641\u0647\u0631\u0633"},
   {"navigator.keywordNavigator.instruct","\u0627&\u0643\u062A\u0628 \u0627\u0644\u0623\u062D\u0631\u0641 \u0627\u0644\u0623\u0648\u0644\u0649 \u0645\u0646 \u0627\u0644\u0643\u0644\u0645\u0629"},
   {"navigator.keywordNavigator.select","\u062D&\u062F\u062F \u0645\u0648\u0636\u0648\u0639\u064B\u0627 \u0648\u0627\u0646\u0642\u0631 \u0639\u0644\u0649 \u0641\u062A\u062D"},
   {"navigator.keywordNavigator.open","\u0641&\u062A\u062D"},
   {"navigator.keywordNavigator.topictitle", "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0645\u0648\u0636\u0648\u0639"},
   {"navigator.keywordNavigator.source", "\u0627\u0644\u0645\u0635\u062F\u0631"},
  // for the languages that do not separate words with spaces, this is the
  // list separator for the index navigator
   {"navigator.keywordNavigator.wordListSeparator", ","},
  // search navigator
   {"navigator.searchNavigator.default_label","\u0628\u062D\u062B"},
   {"navigator.searchNavigator.fieldlabel","\u0627\u0643\u062A&\u0628 \u0627\u0644\u0643\u0644\u0645\u0627\u062A \u0627\u0644\u062A\u064A \u062A\u0631\u064A\u062F \u0627\u0644\u0628\u062D\u062B \u0639\u0646\u0647\u0627"},
   {"navigator.searchNavigator.searchfor","\u0628\u062D\u062B \u0639\u0646"},
   {"navigator.searchNavigator.search","\u0628&\u062D\u062B"},
   {"navigator.searchNavigator.allwords","\u0643&\u0644 \u0647\u0630\u0647 \u0627\u0644\u0643\u0644\u0645\u0627\u062A"},
   {"navigator.searchNavigator.anyword","\u0623\u064A &\u0645\u0646 \u0647\u0630\u0647 \u0627\u0644\u0643\u0644\u0645\u0627\u062A"},
   {"navigator.searchNavigator.boolean","\u0647\u0630\u0627 \u0627\u0644\u062A&\u0639\u0628\u064A\u0631 \u0627\u0644\u0628\u0648\u0644\u064A\u0627\u0646\u064A"},
   {"navigator.searchNavigator.selectinfo","\u0627\u0644\u0646\u062A\u0627\u0626&\u062C: \u062D\u062F\u062F \u0645\u0648\u0636\u0648\u0639\u064B\u0627 \u0648\u0627\u0646\u0642\u0631 \u0639\u0644\u0649 \u0641\u062A\u062D"},
   {"navigator.searchNavigator.openbutton","\u0641&\u062A\u062D"},
   {"navigator.searchNavigator.casesensitive","\u062D&\u0633\u0627\u0633 \u0644\u062D\u0627\u0644\u0629 \u0627\u0644\u0623\u062D\u0631\u0641"},
   {"navigator.searchNavigator.untitledDocument","\u0645\u0633\u062A\u0646\u062F \u0628\u062F\u0648\u0646 \u0639\u0646\u0648\u0627\u0646"},
   {"navigator.searchNavigator.rank", "\u062A\u0635\u0646\u064A\u0641"},
   {"navigator.searchNavigator.topictitle", "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0645\u0648\u0636\u0648\u0639"},
   {"navigator.searchNavigator.source", "\u0627\u0644\u0645\u0635\u062F\u0631"},
   {"navigator.searchNavigator.searchfailed", "\u0644\u0645 \u064A\u062A\u0645 \u0627\u0644\u0639\u062B\u0648\u0631 \u0639\u0644\u0649 \u0645\u0648\u0636\u0648\u0639\u0627\u062A"},
   {"navigator.searchNavigator.inprogress", "\u0627\u0644\u0628\u062D\u062B \u0645\u0633\u062A\u0645\u0631 .."},
   {"navigator.searchNavigator.searching", "\u062C\u0627\u0631\u064D \u0627\u0644\u0628\u062D\u062B..."},
   {"navigator.searchNavigator.stopsearch", "\u0625\u064A\u0642\u0627\u0641"},
   {"navigator.searchNavigator.foundtopics", "\u062A\u0645 \u0627\u0644\u0639\u062B\u0648\u0631 \u0639\u0644\u0649 %d \u0645\u0648\u0636\u0648\u0639(\u0627\u062A)"},
  // navigator and viewer window titles
   {"defaultNavigatorWindow.title","\u0645\u0633\u062A\u0643\u0634\u0641 \u0627\u0644\u062A\u0639\u0644\u064A\u0645\u0627\u062A"},
   {"defaultTopicWindow.title","\u0646\u0627\u0641\u0630\u0629 \u0645\u0648\u0636\u0648\u0639 \u0627\u0644\u062A\u0639\u0644\u064A\u0645\u0627\u062A"},
  // Topic display window
   {"topicDisplay.browserTopicPrinter.title","\u062C\u0627\u0631\u064D \u0637\u0628\u0627\u0639\u0629 \u0627\u0644\u0645\u0648\u0636\u0648\u0639\u0627\u062A..."},
   {"topicDisplay.browserTopicPrinter.label","\u0637\u0628\u0627\u0639\u0629:  "},
   {"topicDisplay.browserTopicPrinter.cancel","\u0625\u0644&\u063A\u0627\u0621"},
   {"topicDisplay.aLinkPopup.title", "\u0627\u0644\u0645\u0648\u0636\u0648\u0639\u0627\u062A \u0627\u0644\u062A\u064A \u062A\u0645 \u0627\u0644\u0639\u062B\u0648\u0631 \u0639\u0644\u064A\u0647\u0627"},
   {"topicDisplay.aLinkPopup.prompt", "&\u062D\u062F\u062F \u0645\u0648\u0636\u0648\u0639\u064B\u0627 \u062B\u0645 \u0627\u0646\u0642\u0631 \u0639\u0644\u0649 \u0639\u0631\u0636"},
   {"topicDisplay.aLinkPopup.display","\u0639\u0631&\u0636"},
   {"topicDisplay.aLinkPopup.cancel", "\u0625\u0644&\u063A\u0627\u0621"},
   {"topicDisplay.aLinkPopup.notopics", "\u0644\u0645 \u064A\u062A\u0645 \u0627\u0644\u0639\u062B\u0648\u0631 \u0639\u0644\u0649 \u0645\u0648\u0636\u0648\u0639\u0627\u062A"},
  // about help and help on help
   {"aboutbox.title","\u062D\u0648\u0644 \u0627\u0644\u062A\u0639\u0644\u064A\u0645\u0627\u062A"},
   {"aboutbox.namestring", "\u062A\u0639\u0644\u064A\u0645\u0627\u062A \u0623\u0648\u0631\u0627\u0643\u0644 \u0644\u062C\u0627\u0641\u0627"},
   {"aboutbox.copyright.pattern", "\u062D\u0642\u0648\u0642 \u0627\u0644\u0646\u0634\u0631 (c) 1995 - {0} \u0645\u062D\u0641\u0648\u0638\u0629 \u0644\u0634\u0631\u0643\u0629 \u0623\u0648\u0631\u0627\u0643\u0644."},
   {"aboutbox.ok","\u0645\u0648\u0627&\u0641\u0642"},
  // System Version
   {"version.start","\u0627\u0644\u0625\u0635\u062F\u0627\u0631"},
   {"version.development","\u062A\u0637\u0648\u064A\u0631"},
   {"version.prealpha","\u0625\u0635\u062F\u0627\u0631 \u0645\u0627 \u0642\u0628\u0644 \u0623\u0644\u0641\u0627"},
   {"version.alpha","\u0625\u0635\u062F\u0627\u0631 \u0623\u0644\u0641\u0627"},
   {"version.beta","\u0625\u0635\u062F\u0627\u0631 \u0628\u064A\u062A\u0627 (\u0646\u0633\u062E\u0629 \u062A\u062C\u0631\u064A\u0628\u064A\u0629)"},
   {"version.limited","\u0625\u0646\u062A\u0627\u062C \u0645\u062D\u062F\u0648\u062F"},
   {"version.production","\u0625\u0646\u062A\u0627\u062C"},
   {"helponhelp.title","\u062A\u0639\u0644\u064A\u0645\u0627\u062A \u062D\u0648\u0644 \u0627\u0644\u062A\u0639\u0644\u064A\u0645\u0627\u062A"},
   {"cshmanager.popuptext","\u062A\u0639\u0644\u064A\u0645\u0627\u062A"},
   {"navigator.glossaryNavigator.default_label", "\u0627\u0644\u0642\u0627\u0645\u0648\u0633"},
   {"navigator.favoritesNavigator.default_label", "\u0645\u0641\u0636\u0644\u0627\u062A"},
 };


/**
 * Returns the field itself. ListResourceBundle reads it when it builds the lookup for this locale,
 * and a null key or value in it would make that load fail with NullPointerException.
 */
public Object [][] getContents() { return _contents; }

}
