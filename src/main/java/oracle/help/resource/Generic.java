/*
 * Provides the base English interface strings for the help navigators, topic display, about box
 * and version labels as a ListResourceBundle. ResourceBundle.getBundle uses it as the parent of
 * the language variants named Generic plus a locale suffix. A key missing from a variant therefore
 * resolves to the value here.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class Generic extends ListResourceBundle
{

/**
 * Keys are dotted paths grouped by screen area, and the language variants repeat the same keys in
 * the same order. An '&' inside a value comes before one letter, and the translations put an '&'
 * in the values of those same keys. Values containing %d or {0} hold a slot that the translated
 * values keep too, so whatever fills in the count or year works in every language.
 */
private Object [][] _contents =  {
  {"navigator.tocNavigator.default_label","Contents"},
  {"navigator.keywordNavigator.default_label","Index"},
  {"navigator.keywordNavigator.instruct","&Type the first few letters of a word"},
  {"navigator.keywordNavigator.select","&Select a topic and click Open"},
  {"navigator.keywordNavigator.open","&Open"},
  {"navigator.keywordNavigator.topictitle","Topic Title"},
  {"navigator.keywordNavigator.source","Source"},
  {"navigator.keywordNavigator.wordListSeparator",","},
  {"navigator.searchNavigator.default_label","Search"},
  {"navigator.searchNavigator.fieldlabel","&Type the words for which you want to search"},
  {"navigator.searchNavigator.searchfor","Search for"},
  {"navigator.searchNavigator.search","&Search"},
  {"navigator.searchNavigator.allwords","&All of these words"},
  {"navigator.searchNavigator.anyword","A&ny of these words"},
  {"navigator.searchNavigator.boolean","This &Boolean expression"},
  {"navigator.searchNavigator.selectinfo","&Results: Select a topic and click Open"},
  {"navigator.searchNavigator.openbutton","&Open"},
  {"navigator.searchNavigator.casesensitive","&Case-sensitive"},
  {"navigator.searchNavigator.untitledDocument","Untitled Document"},
  {"navigator.searchNavigator.rank", "Rank"},
  {"navigator.searchNavigator.topictitle","Topic Title"},
  {"navigator.searchNavigator.source", "Source"},
  {"navigator.searchNavigator.searchfailed", "No Topics Found"},
  {"navigator.searchNavigator.inprogress", "Search in progress .."},
  {"navigator.searchNavigator.searching", "Searching..."},
  {"navigator.searchNavigator.stopsearch", "Stop"},
  {"navigator.searchNavigator.foundtopics", "Found %d topics"},
  {"defaultNavigatorWindow.title","Help Navigator"},
  {"defaultTopicWindow.title","Help Topic Window"},
  {"topicDisplay.browserTopicPrinter.title","Printing Topics..."},
  {"topicDisplay.browserTopicPrinter.label","Printing:  "},
  {"topicDisplay.browserTopicPrinter.cancel","&Cancel"},
  {"topicDisplay.aLinkPopup.title", "Topics Found"},
  {"topicDisplay.aLinkPopup.prompt", "&Select a topic then click Display"},
  {"topicDisplay.aLinkPopup.display","&Display"},
  {"topicDisplay.aLinkPopup.cancel", "&Cancel"},
  {"topicDisplay.aLinkPopup.notopics", "No Topics Found"},
  {"aboutbox.title","About Help"},
  {"aboutbox.namestring", "Oracle Help for Java"},
  {"aboutbox.copyright.pattern", "Copyright \u00a9 1995-{0}, Oracle."},
  {"aboutbox.ok","&OK"},
  {"version.start","Version"},
  {"version.development","Development"},
  {"version.prealpha","Pre-Alpha"},
  {"version.alpha","Alpha"},
  {"version.beta","Beta"},
  {"version.limited","Limited Production"},
  {"version.production","Production"},
  {"helponhelp.title","Help on Help"},
  {"cshmanager.popuptext","Help"},
  {"navigator.glossaryNavigator.default_label","Glossary"},
  {"navigator.favoritesNavigator.default_label","Favorites"},
  };


/**
 * Hands the shared array to the bundle, which reads it when it builds its lookup.
 */
public Object [][] getContents() { return _contents; }

}
