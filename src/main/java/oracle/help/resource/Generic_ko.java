/*
 * Supplies the Korean strings for the help-system keys shared with the Hebrew and Japanese
 * bundles. ResourceBundle.getBundle selects this class by its locale suffix, and
 * ListResourceBundle copies the table below into a map on first use. It answers getString from
 * that map and defers to the parent bundle for keys it lacks. A string changed here affects only
 * lookups resolved to this locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Needs the implicit public no-argument constructor, since the bundle loader creates instances
 * reflectively; declaring only constructors with parameters would stop it loading.
 */
public class Generic_ko extends ListResourceBundle
{
  private Object[][] _contents =
{
    { "navigator.tocNavigator.default_label",            "목차" },
    { "navigator.keywordNavigator.default_label",        "색인" },
    { "navigator.keywordNavigator.instruct",             "단어의 처음 몇 글자 입력(&T)" },
    { "navigator.keywordNavigator.select",               "항목 선택 후 열기 누르기(&S)" },
    { "navigator.keywordNavigator.open",                 "열기(&O)" },
    { "navigator.keywordNavigator.topictitle",           "항목 제목" },
    { "navigator.keywordNavigator.source",               "소스" },
    { "navigator.keywordNavigator.wordListSeparator",     "," },
    { "navigator.searchNavigator.default_label",         "검색" },
    { "navigator.searchNavigator.fieldlabel",            "검색할 단어 입력(&T)" },
    { "navigator.searchNavigator.searchfor",             "검색 대상" },
    { "navigator.searchNavigator.search",                "검색(&S)" },
    { "navigator.searchNavigator.allwords",              "모든 단어 포함(&A)" },
    { "navigator.searchNavigator.anyword",               "아무 단어나 포함(&N)" },
    { "navigator.searchNavigator.boolean",               "이 부울 표현식(&B)" },
    { "navigator.searchNavigator.selectinfo",   "결과: 항목 선택 후 열기 누르기(&R)" },
    { "navigator.searchNavigator.openbutton",    "열기(&O)" },
    { "navigator.searchNavigator.casesensitive",                             "대소문자 구분(&C)" },
    { "navigator.searchNavigator.untitledDocument",                                     "제목 없는 문서" },
    { "navigator.searchNavigator.rank",                                                "순위" },
    { "navigator.searchNavigator.topictitle",                                  "항목 제목" },
    { "navigator.searchNavigator.source",                                              "소스" },
    { "navigator.searchNavigator.searchfailed",                    "항목을 찾을 수 없음" },
    { "navigator.searchNavigator.inprogress",                             "검색 진행 중.." },
    { "navigator.searchNavigator.searching",                   "검색 중..." },
    { "navigator.searchNavigator.stopsearch",    "정지" },
    { "navigator.searchNavigator.foundtopics",   "%d개 항목이 발견됨" },
    { "defaultNavigatorWindow.title",               "도움말 네비게이터" },
    { "defaultTopicWindow.title",                   "도움말 항목 창" },
    { "topicDisplay.browserTopicPrinter.title",     "항목 인쇄 중..." },
    { "topicDisplay.browserTopicPrinter.label",     "인쇄 중:  " },
    { "topicDisplay.browserTopicPrinter.cancel",    "취소(&C)" },
    { "topicDisplay.aLinkPopup.title",              "항목 발견" },
    { "topicDisplay.aLinkPopup.prompt",             "항목 선택 후 표시 누르기(&S)" },
    { "topicDisplay.aLinkPopup.display",            "표시(&D)" },
    { "topicDisplay.aLinkPopup.cancel",             "취소(&C)" },
    { "topicDisplay.aLinkPopup.notopics",           "항목을 찾을 수 없음" },
    { "aboutbox.title",                             "도움말 정보" },
    { "aboutbox.namestring",                        "Oracle Help for Java" },
    { "aboutbox.copyright.pattern",                 "Copyright (c) 1995-{0}, Oracle." },
    { "aboutbox.ok",                                "확인(&O)" },
    { "version.start",                              "버전"},
    { "version.development",                        "개발"},
    { "version.prealpha",                           "알파 이전"},
    { "version.alpha",                              "Alpha"},
    { "version.beta",                               "베타"},
    { "version.limited",                            "Limited Production"},
    { "version.production",                         "Production"},
    { "helponhelp.title",                           "도움말 정보" },
    { "cshmanager.popuptext",                       "도움말" },
    { "navigator.glossaryNavigator.default_label", "용어" },
    { "navigator.favoritesNavigator.default_label", "즐겨찾기" }
};

  /**
   * Returns the same array on each call rather than a copy; the map cached from the first call is
   * what lookups use, so later changes to the array are not seen.
   */
  public java.lang.Object[][] getContents() { return _contents; }

};
