/*
 * Provides the Hungarian strings for the help interface's navigators, search pane, printing and
 * link-selection dialogs, about box and release-stage names. ResourceBundle.getBundle selects this
 * class for a Hungarian locale. getString then answers from the map that ListResourceBundle builds
 * out of getContents on first use, and keys not present here are resolved through the parent
 * bundle chain instead.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Declared public with no explicit constructor, which ResourceBundle.getBundle relies on to create
 * the instance reflectively.
 */
public class Generic_hu extends ListResourceBundle {
    private Object _contents[][] = {
      {"navigator.tocNavigator.default_label","Tartalom" },
      {"navigator.keywordNavigator.default_label","Tárgymutató" },
          {"navigator.keywordNavigator.instruct","&Írja be egy szó első pár betűjét." },
          {"navigator.keywordNavigator.select","&Jelöljön ki egy témakört, és kattintson a Megnyitás gombra" },
          {"navigator.keywordNavigator.open","&Megnyitás" },
          {"navigator.keywordNavigator.topictitle","Témakör címe" },
          {"navigator.keywordNavigator.source","Forrás" },
          {"navigator.keywordNavigator.wordListSeparator",","},

      {"navigator.searchNavigator.default_label","Keresés" },
          {"navigator.searchNavigator.fieldlabel","&Írja be a keresett szavakat" },
          {"navigator.searchNavigator.searchfor","Következő keresése" },
          {"navigator.searchNavigator.search","&Keresés" },
          {"navigator.searchNavigator.allwords","&Minden szó" },
          {"navigator.searchNavigator.anyword","&Bármely szó" },
          {"navigator.searchNavigator.boolean","&Logikai kifejezés" },
          {"navigator.searchNavigator.selectinfo","&Találatok: Válasszon témakört, és kattintson a Megnyitás gombra" },
          {"navigator.searchNavigator.openbutton","&Megnyitás" },
          {"navigator.searchNavigator.casesensitive","&Kis- és nagybetű megkülönböztetése" },
          {"navigator.searchNavigator.untitledDocument","Névtelen dokumentum" },
          {"navigator.searchNavigator.rank","Rangsor" },
          {"navigator.searchNavigator.topictitle","Témakör címe" },
          {"navigator.searchNavigator.source","Forrás" },
          {"navigator.searchNavigator.searchfailed","Nincs megfelelő témakör" },
          {"navigator.searchNavigator.inprogress","Keresés folyamatban .." },
          {"navigator.searchNavigator.searching","Keresés..." },
          {"navigator.searchNavigator.stopsearch","Leállítás" },
          {"navigator.searchNavigator.foundtopics","%d témakör felelt meg a keresésnek" },

      {"defaultNavigatorWindow.title","Súgó navigátora" },
      {"defaultTopicWindow.title","Súgótémakör ablaka" },
          {"topicDisplay.browserTopicPrinter.title","Témakörök nyomtatása..." },
          {"topicDisplay.browserTopicPrinter.label","Nyomtatás:  " },
          {"topicDisplay.browserTopicPrinter.cancel","&Mégse" },
          {"topicDisplay.aLinkPopup.title","Talált témakörök" },
          {"topicDisplay.aLinkPopup.prompt","&Válasszon témakört, majd kattintson a Megjelenítés gombra" },
          {"topicDisplay.aLinkPopup.display","&Megjelenítés" },
          {"topicDisplay.aLinkPopup.cancel","&Mégse" },
          {"topicDisplay.aLinkPopup.notopics","Nincs megfelelő témakör" },

      {"aboutbox.title","Súgó névjegye" },
          {"aboutbox.namestring","Oracle Java súgó" },
          {"aboutbox.copyright.pattern","Copyright (c) 1995-{0}, Oracle." },
          {"aboutbox.ok","&OK" },
          {"version.start","Verzió" },
          {"version.development","Fejlesztés alatt" },
          {"version.prealpha","Pre-alfa" },
          {"version.alpha","Alfa" },
          {"version.beta","Béta" },
          {"version.limited","Korlátozottan használható termék" },
          {"version.production","Termék" },

      {"helponhelp.title", "Súgósegédlet"},
      {"cshmanager.popuptext", "Súgó"},
          {"navigator.glossaryNavigator.default_label","Fogalmak" },
          {"navigator.favoritesNavigator.default_label","Kedvencek" }

  };
  /**
   * ListResourceBundle calls this once per bundle instance and indexes the rows by key; a key
   * repeated in the array would keep only its last value.
   */
  public Object[][] getContents() {
      // Returns the stored array itself. In the foundtopics value the count leads the sentence, so
      // String.format with 5 would give "5 témakör felelt meg a keresésnek".
      return _contents;
  }
}
