/*
 * Supplies the Japanese strings for the same help-system keys as the Hebrew and Korean bundles, as
 * a key/value table that ListResourceBundle turns into a lookup map when the bundle is first
 * queried.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Located by ResourceBundle.getBundle from its name suffix and built through the implicit public
 * no-argument constructor; keys missing here resolve through the parent bundle chain.
 */
public class Generic_ja extends ListResourceBundle
{
  private Object[][] _contents =
{
    { "navigator.tocNavigator.default_label", "目次" },
    { "navigator.keywordNavigator.default_label", "索引" },
    { "navigator.keywordNavigator.instruct",          "最初の数文字の入力(&T)" },
    { "navigator.keywordNavigator.select",            "トピックを選択して「開く」をクリック(&S)" },
    { "navigator.keywordNavigator.open",              "開く(&O)" },
    { "navigator.keywordNavigator.topictitle",        "トピック・タイトル" },
    { "navigator.keywordNavigator.source",            "ソース" },
    { "navigator.keywordNavigator.wordListSeparator", "," },
    { "navigator.searchNavigator.default_label", "検索" },
    { "navigator.searchNavigator.fieldlabel",       "検索する用語の入力(&T)" },
    { "navigator.searchNavigator.searchfor",        "検索" },
    { "navigator.searchNavigator.search",           "検索(&S)" },
    { "navigator.searchNavigator.allwords",         "すべての語を含む(&A)" },
    { "navigator.searchNavigator.anyword",          "いずれかの語を含む(&N)" },
    { "navigator.searchNavigator.boolean",          "ブール式(&B)" },
    { "navigator.searchNavigator.selectinfo",       "結果: トピックを選択して「開く」をクリック(&R)" },
    { "navigator.searchNavigator.openbutton",       "開く(&O)" },
    { "navigator.searchNavigator.casesensitive",    "大/小文字の区別(&C)" },
    { "navigator.searchNavigator.untitledDocument", "無題のドキュメント" },
    { "navigator.searchNavigator.rank",             "ランク" },
    { "navigator.searchNavigator.topictitle",       "トピック・タイトル" },
    { "navigator.searchNavigator.source",           "ソース" },
    { "navigator.searchNavigator.searchfailed",     "トピックが見つかりません" },
    { "navigator.searchNavigator.inprogress",       "検索中 .." },
    { "navigator.searchNavigator.searching",        "検索しています..." },
    { "navigator.searchNavigator.stopsearch",       "停止" },
    { "navigator.searchNavigator.foundtopics",      "%d個のトピックが見つかりました" },
    { "defaultNavigatorWindow.title", "ヘルプ・ナビゲータ" },
    { "defaultTopicWindow.title", "ヘルプ・トピック・ウィンドウ" },
    { "topicDisplay.browserTopicPrinter.title", "トピックの印刷..." },
    { "topicDisplay.browserTopicPrinter.label", "印刷:  " },
    { "topicDisplay.browserTopicPrinter.cancel", "取消(&C)" },
    { "topicDisplay.aLinkPopup.title", "トピックが見つかりました" },
    { "topicDisplay.aLinkPopup.prompt", "トピックを選択して「表示」をクリック(&S)" },
    { "topicDisplay.aLinkPopup.display", "表示(&D)" },
    { "topicDisplay.aLinkPopup.cancel", "取消(&C)" },
    { "topicDisplay.aLinkPopup.notopics", "トピックが見つかりません" },
    { "aboutbox.title", "ヘルプのバージョン情報" },
    { "aboutbox.namestring", "Oracle Help for Java" },
    { "aboutbox.copyright.pattern", "Copyright (c) 1995-{0}, Oracle." },
    { "aboutbox.ok", "&OK" },
    { "version.start",         "バージョン"},
    { "version.development",   "開発版"},
    { "version.prealpha",      "プレアルファ版"},
    { "version.alpha",         "アルファ版"},
    { "version.beta",          "ベータ版"},
    { "version.limited",       "限定版"},
    { "version.production",    "製品版"},
    { "helponhelp.title", "ヘルプに関するヘルプ" },
    { "cshmanager.popuptext", "ヘルプ" },
    { "navigator.glossaryNavigator.default_label", "用語集" },
    { "navigator.favoritesNavigator.default_label", "お気に入り" }
};

  /**
   * Hands out the live array rather than a copy; it is read once, when the bundle first builds its
   * map, and later calls are not consulted by lookups.
   */
  public java.lang.Object[][] getContents() { return _contents; }

};
