/*
 * Serves fixed localized strings: one greeting template and a set of place names, each kept as an
 * unmodifiable map from a locale key such as "en-US" or "de" to its text. Static initializers
 * build every map in source order the first time the class is initialized, and the last
 * initializer files them all under decimal string ids in textsById. getLocalizedText is the only
 * public method: it turns an int id into its decimal string, picks the map for that id, then picks
 * the text for the locale key, and returns null when either step finds nothing. Nothing writes to
 * the maps after initialization, so every caller reads the same data.
 */
package com.sysalio.connected.twitter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field and method is static, so callers use DynTexts.getLocalizedText directly and never
 * need an instance.
 */
public class DynTexts {
	
	/**
	 * Greeting templates, stored under id "172" in textsById; each value carries the placeholder
	 * %0, which nothing in this class fills in, so the caller must replace it itself. The
	 * placeholder sits at a different position per key: "en-US" ends with it ("Hello %0") while
	 * "ko" starts with it ("%0님 안녕하세요?"), so substitution has to replace the token in place rather
	 * than append a name.
	 */
	private static final Map<String, String> greetings;
	static {
		// A mutable HashMap is filled first and then wrapped; temp is local to this block and is
		// never handed out, so once wrapped no other reference can change the entries.
		Map<String, String> temp = new HashMap<String, String>();
		// Keys are matched exactly and case-sensitively by HashMap.get, so "zh-TW" and "zh-CN" are
		// separate entries, and a caller passing "zh_TW", "zh-tw" or plain "zh" gets null.
		temp.put("zh-TW", "你好 %0");
		temp.put("da", "Zdravím %0");
		temp.put("it", "Ciao %0");
		temp.put("nl-NL", "Hallo %0");
		temp.put("tr", "Merhaba %0");
		temp.put("no", "Ahoj %0");
		temp.put("hu", "Halló %0");
		temp.put("ko", "%0님 안녕하세요?");
		temp.put("ar", "مرحبا %0");
		// The full-width comma here and the ASCII comma in the "ru" entry belong to the template
		// text and stay in the result after %0 is replaced.
		temp.put("zh-CN", "你好，%0");
		temp.put("en-US", "Hello %0");
		temp.put("de", "Hallo %0");
		temp.put("en-UK", "Hello %0");
		temp.put("el", "Γεια σου %0");
		temp.put("fr-FR", "Bonjour %0");
		temp.put("es-ES", "Hola %0");
		temp.put("fi", "Živijo %0");
		temp.put("pt", "Olá %0");
		temp.put("pl", "Witaj %0");
		temp.put("sv", "Hej %0");
		temp.put("ru", "Здравствуйте, %0");
		temp.put("ja", "こんにちは %0");
		// The unmodifiable wrapper passes reads through to temp, while put, remove and clear on
		// greetings throw UnsupportedOperationException.
		greetings = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Argentina, filed under id "250": getLocalizedText(250, "de") returns "Argentinien"
	 * and getLocalizedText(250, "ja") returns "アルゼンチン".
	 */
	private static final Map<String, String> argentina;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		// Equal values under different keys, as "zh-TW" and "zh-CN" both hold here, are stored as
		// separate entries; a lookup never falls back from one key to a similar one.
		temp.put("zh-TW", "阿根廷");
		temp.put("da", "Argentína");
		temp.put("it", "Argentina");
		temp.put("nl-NL", "Argentinië");
		temp.put("tr", "Arjantin");
		temp.put("no", "Argentina");
		temp.put("hu", "Argentína");
		temp.put("ko", "아르헨티나");
		temp.put("ar", "الأرجنتين");
		temp.put("zh-CN", "阿根廷");
		temp.put("en-US", "Argentina");
		temp.put("de", "Argentinien");
		temp.put("en-UK", "Argentina");
		temp.put("el", "Αργεντινή");
		temp.put("fr-FR", "Argentine");
		temp.put("es-ES", "Argentina");
		temp.put("fi", "Argentina");
		temp.put("pt", "Argentina");
		temp.put("pl", "Argentyna");
		temp.put("sv", "Argentina");
		temp.put("ru", "Аргентина");
		temp.put("ja", "アルゼンチン");
		argentina = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Austria under id "251": getLocalizedText(251, "sv") returns "Österrike". These
	 * non-ASCII literals depend on javac reading the source in the encoding it was saved in; a
	 * mismatched -encoding setting would garble letters such as Ö.
	 */
	private static final Map<String, String> austria;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "奧地利");
		temp.put("da", "Rakúsko");
		temp.put("it", "Austria");
		temp.put("nl-NL", "Oostenrijk");
		temp.put("tr", "Avusturya");
		temp.put("no", "Rakousko");
		temp.put("hu", "Ausztria");
		temp.put("ko", "오스트리아");
		temp.put("ar", "النمسا");
		temp.put("zh-CN", "奥地利");
		temp.put("en-US", "Austria");
		temp.put("de", "Österreich");
		temp.put("en-UK", "Austria");
		temp.put("el", "Αυστρία");
		temp.put("fr-FR", "Autriche");
		temp.put("es-ES", "Austria");
		temp.put("fi", "Avstrija");
		temp.put("pt", "Áustria");
		temp.put("pl", "Austria");
		temp.put("sv", "Österrike");
		temp.put("ru", "Австрия");
		temp.put("ja", "オーストリア");
		austria = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Australia under id "252". Some keys carry a region and some don't: (252, "de")
	 * returns "Australien", but (252, "fr") returns null because only "fr-FR" is stored.
	 */
	private static final Map<String, String> australia;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "澳大利亞");
		temp.put("da", "Austrália");
		temp.put("it", "Australia");
		temp.put("nl-NL", "Australië");
		temp.put("tr", "Avustralya");
		temp.put("no", "Austrálie");
		temp.put("hu", "Ausztrália");
		temp.put("ko", "오스트레일리아");
		temp.put("ar", "أستراليا");
		temp.put("zh-CN", "澳大利亚");
		temp.put("en-US", "Australia");
		temp.put("de", "Australien");
		temp.put("en-UK", "Australia");
		temp.put("el", "Αυστραλία");
		temp.put("fr-FR", "Australie");
		temp.put("es-ES", "Australia");
		temp.put("fi", "Avstralija");
		temp.put("pt", "Austrália");
		temp.put("pl", "Australia");
		temp.put("sv", "Australien");
		temp.put("ru", "Австралия");
		temp.put("ja", "オーストラリア");
		australia = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Belgium under id "253": (253, "nl-NL") returns "België", while (253, "nl") returns
	 * null since the key must include the region part exactly as stored.
	 */
	private static final Map<String, String> belgium;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "比利時");
		temp.put("da", "Belgicko");
		temp.put("it", "Belgio");
		temp.put("nl-NL", "België");
		temp.put("tr", "Belçika");
		temp.put("no", "Belgie");
		temp.put("hu", "Belgium");
		temp.put("ko", "벨기에");
		temp.put("ar", "بلجيكا");
		temp.put("zh-CN", "比利时");
		temp.put("en-US", "Belgium");
		temp.put("de", "Belgien");
		temp.put("en-UK", "Belgium");
		temp.put("el", "Βέλγιο");
		temp.put("fr-FR", "Belgique");
		temp.put("es-ES", "Bélgica");
		temp.put("fi", "Belgija");
		temp.put("pt", "Bélgica");
		temp.put("pl", "Belgia");
		temp.put("sv", "Belgien");
		temp.put("ru", "Бельгия");
		temp.put("ja", "ベルギー");
		belgium = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Brazil under id "254". The "pt" key has no region suffix, so (254, "pt") returns
	 * "Brasil" while (254, "pt-BR") returns null.
	 */
	private static final Map<String, String> brazil;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "巴西");
		temp.put("da", "Brazília");
		temp.put("it", "Brasile");
		temp.put("nl-NL", "Brazilië");
		temp.put("tr", "Brezilya");
		temp.put("no", "Brazílie");
		temp.put("hu", "Brazília");
		temp.put("ko", "브라질");
		temp.put("ar", "البرازيل");
		temp.put("zh-CN", "巴西");
		temp.put("en-US", "Brazil");
		temp.put("de", "Brasilien");
		temp.put("en-UK", "Brazil");
		temp.put("el", "Βραζιλία");
		temp.put("fr-FR", "Brésil");
		temp.put("es-ES", "Brasil");
		temp.put("fi", "Brazilija");
		temp.put("pt", "Brasil");
		temp.put("pl", "Brazylia");
		temp.put("sv", "Brasilien");
		temp.put("ru", "Бразилия");
		temp.put("ja", "ブラジル");
		brazil = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Canada under id "255": (255, "es-ES") returns "Canadá" and (255, "en-US") returns
	 * "Canada"; the accent makes these different strings for any caller comparing results with
	 * equals.
	 */
	private static final Map<String, String> canada;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "加拿大");
		temp.put("da", "Kanada");
		temp.put("it", "Canada");
		temp.put("nl-NL", "Canada");
		temp.put("tr", "Kanada");
		temp.put("no", "Kanada");
		temp.put("hu", "Kanada");
		temp.put("ko", "캐나다");
		temp.put("ar", "كندا");
		temp.put("zh-CN", "加拿大");
		temp.put("en-US", "Canada");
		temp.put("de", "Kanada");
		temp.put("en-UK", "Canada");
		temp.put("el", "Καναδάς");
		temp.put("fr-FR", "Canada");
		temp.put("es-ES", "Canadá");
		temp.put("fi", "Kanada");
		temp.put("pt", "Canadá");
		temp.put("pl", "Kanada");
		temp.put("sv", "Kanada");
		temp.put("ru", "Канада");
		temp.put("ja", "カナダ");
		canada = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Switzerland under id "256": (256, "tr") returns "İsviçre", whose first letter is
	 * the dotted capital İ rather than ASCII I, so callers that compare or case-convert names must
	 * not assume ASCII.
	 */
	private static final Map<String, String> switzerland;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "瑞士");
		temp.put("da", "Švajčiarsko");
		temp.put("it", "Svizzera");
		temp.put("nl-NL", "Zwitserland");
		temp.put("tr", "İsviçre");
		temp.put("no", "Švýcarsko");
		temp.put("hu", "Svájc");
		temp.put("ko", "스위스");
		temp.put("ar", "سويسرا");
		temp.put("zh-CN", "瑞士");
		temp.put("en-US", "Switzerland");
		temp.put("de", "Schweiz");
		temp.put("en-UK", "Switzerland");
		temp.put("el", "Ελβετία");
		temp.put("fr-FR", "Suisse");
		temp.put("es-ES", "Suiza");
		temp.put("fi", "Švica");
		temp.put("pt", "Suíça");
		temp.put("pl", "Szwajcaria");
		temp.put("sv", "Schweiz");
		temp.put("ru", "Швейцария");
		temp.put("ja", "スイス");
		switzerland = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Chile under id "257". The English keys are "en-US" and "en-UK";
	 * Locale.UK.toLanguageTag() yields "en-GB", so (257, Locale.UK.toLanguageTag()) returns null
	 * while (257, "en-UK") returns "Chile".
	 */
	private static final Map<String, String> chile;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "智利");
		temp.put("da", "Čile");
		temp.put("it", "Cile");
		temp.put("nl-NL", "Chili");
		temp.put("tr", "Şili");
		temp.put("no", "Chile");
		temp.put("hu", "Chile");
		temp.put("ko", "칠레");
		temp.put("ar", "تشيلي");
		temp.put("zh-CN", "智利");
		temp.put("en-US", "Chile");
		temp.put("de", "Chile");
		temp.put("en-UK", "Chile");
		temp.put("el", "Χιλή");
		temp.put("fr-FR", "Chili");
		temp.put("es-ES", "Chile");
		temp.put("fi", "Čile");
		temp.put("pt", "Chile");
		temp.put("pl", "Chile");
		temp.put("sv", "Chile");
		temp.put("ru", "Чили");
		temp.put("ja", "チリ");
		chile = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for China under id "258": (258, "zh-TW") returns "中國" and (258, "zh-CN") returns "中国",
	 * so the two Chinese keys are not interchangeable.
	 */
	private static final Map<String, String> china;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "中國");
		temp.put("da", "Čína");
		temp.put("it", "Cina");
		temp.put("nl-NL", "China");
		temp.put("tr", "Çin");
		temp.put("no", "Čína");
		temp.put("hu", "Kína");
		temp.put("ko", "중국");
		temp.put("ar", "الصين");
		temp.put("zh-CN", "中国");
		temp.put("en-US", "China");
		temp.put("de", "China");
		temp.put("en-UK", "China");
		temp.put("el", "Κίνα");
		temp.put("fr-FR", "Chine");
		temp.put("es-ES", "China");
		temp.put("fi", "Kitajska");
		temp.put("pt", "China");
		temp.put("pl", "Chiny");
		temp.put("sv", "Kina");
		temp.put("ru", "Китай");
		temp.put("ja", "中国");
		china = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Colombia under id "259": (259, "pt") returns "Colômbia" and (259, "ko") returns
	 * "콜롬비아".
	 */
	private static final Map<String, String> colombia;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "哥倫比亞");
		temp.put("da", "Kolumbia");
		temp.put("it", "Colombia");
		temp.put("nl-NL", "Colombia");
		temp.put("tr", "Kolombiya");
		temp.put("no", "Kolumbie");
		temp.put("hu", "Kolumbia");
		temp.put("ko", "콜롬비아");
		temp.put("ar", "كولومبيا");
		temp.put("zh-CN", "哥伦比亚");
		temp.put("en-US", "Colombia");
		temp.put("de", "Kolumbien");
		temp.put("en-UK", "Colombia");
		temp.put("el", "Κολομβία");
		temp.put("fr-FR", "Colombie");
		temp.put("es-ES", "Colombia");
		temp.put("fi", "Kolumbija");
		temp.put("pt", "Colômbia");
		temp.put("pl", "Kolumbia");
		temp.put("sv", "Colombia");
		temp.put("ru", "Колумбия");
		temp.put("ja", "コロンビア");
		colombia = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for the Czech Republic under id "260". Values may contain spaces, as (260, "it")
	 * returns "Repubblica Ceca", so callers must not split results on whitespace.
	 */
	private static final Map<String, String> czechRepublic;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "捷克");
		temp.put("da", "Česko");
		temp.put("it", "Repubblica Ceca");
		temp.put("nl-NL", "Tsjechië");
		temp.put("tr", "Çek Cumhuriyeti");
		temp.put("no", "Česká republika");
		temp.put("hu", "Csehország");
		temp.put("ko", "체코");
		temp.put("ar", "التشيك");
		temp.put("zh-CN", "捷克");
		temp.put("en-US", "Czech Republic");
		temp.put("de", "Tschechien");
		temp.put("en-UK", "Czech Republic");
		temp.put("el", "Τσεχία");
		temp.put("fr-FR", "République tchèque");
		temp.put("es-ES", "República Checa");
		temp.put("fi", "Češka");
		temp.put("pt", "República Checa");
		temp.put("pl", "Czechy");
		temp.put("sv", "Tjeckien");
		temp.put("ru", "Чехия");
		temp.put("ja", "チェコ共和国");
		czechRepublic = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Germany under id "261": (261, "de") returns "Deutschland", but (261, "de-DE")
	 * returns null because only the bare "de" key is stored.
	 */
	private static final Map<String, String> germany;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "德國");
		temp.put("da", "Nemecko");
		temp.put("it", "Germania");
		temp.put("nl-NL", "Duitsland");
		temp.put("tr", "Almanya");
		temp.put("no", "Německo");
		temp.put("hu", "Németország");
		temp.put("ko", "독일");
		temp.put("ar", "ألمانيا");
		temp.put("zh-CN", "德国");
		temp.put("en-US", "Germany");
		temp.put("de", "Deutschland");
		temp.put("en-UK", "Germany");
		temp.put("el", "Γερμανία");
		temp.put("fr-FR", "Allemagne");
		temp.put("es-ES", "Alemania");
		temp.put("fi", "Nemčija");
		temp.put("pt", "Alemanha");
		temp.put("pl", "Niemcy");
		temp.put("sv", "Tyskland");
		temp.put("ru", "Германия");
		temp.put("ja", "ドイツ");
		germany = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for the Dominican Republic under id "262": (262, "el") returns "Δομινικανική
	 * Δημοκρατία", one of the longer values, so callers that fit names into limited space should
	 * measure the returned text rather than the "en-US" one.
	 */
	private static final Map<String, String> dominicanRepublic;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "多明尼加共和國");
		temp.put("da", "Dominikánska republika");
		temp.put("it", "Repubblica Dominicana");
		temp.put("nl-NL", "Dominicaanse Republiek");
		temp.put("tr", "Dominik Cumhuriyeti");
		temp.put("no", "Dominikánská republika");
		temp.put("hu", "Dominikai Köztársaság");
		temp.put("ko", "도미니카 공화국");
		temp.put("ar", "جمهورية الدومينيك");
		temp.put("zh-CN", "多明尼加共和国");
		temp.put("en-US", "Dominican Republic");
		temp.put("de", "Dominikanische Republik");
		temp.put("en-UK", "Dominican Republic");
		temp.put("el", "Δομινικανική Δημοκρατία");
		temp.put("fr-FR", "République dominicaine");
		temp.put("es-ES", "República Dominicana");
		temp.put("fi", "Dominikanska republika");
		temp.put("pt", "República Dominicana");
		temp.put("pl", "Republika Dominikańska");
		temp.put("sv", "Dominikanska republiken");
		temp.put("ru", "Доминиканская Республика");
		temp.put("ja", "ドミニカ共和国");
		dominicanRepublic = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Ecuador under id "263": (263, "fr-FR") returns "Équateur", which begins with an
	 * accented capital; sorting these names with String.compareTo orders by UTF-16 code unit, not
	 * alphabetically for a given language.
	 */
	private static final Map<String, String> ecuador;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "厄瓜多");
		temp.put("da", "Ekvádor");
		temp.put("it", "Ecuador");
		temp.put("nl-NL", "Ecuador");
		temp.put("tr", "Ekvador");
		temp.put("no", "Ekvádor");
		temp.put("hu", "Ecuador");
		temp.put("ko", "에콰도르");
		temp.put("ar", "الإكوادور");
		temp.put("zh-CN", "厄瓜多尔");
		temp.put("en-US", "Ecuador");
		temp.put("de", "Ecuador");
		temp.put("en-UK", "Ecuador");
		temp.put("el", "Ισημερινός");
		temp.put("fr-FR", "Équateur");
		temp.put("es-ES", "Ecuador");
		temp.put("fi", "Ekvador");
		temp.put("pt", "Equador");
		temp.put("pl", "Ekwador");
		temp.put("sv", "Ecuador");
		temp.put("ru", "Эквадор");
		temp.put("ja", "エクアドル");
		ecuador = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Spain under id "264": (264, "es-ES") returns "España", while (264, "es") returns
	 * null because only the region form is stored.
	 */
	private static final Map<String, String> spain;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "西班牙");
		temp.put("da", "Španielsko");
		temp.put("it", "Spagna");
		temp.put("nl-NL", "Spanje");
		temp.put("tr", "İspanya");
		temp.put("no", "Španělsko");
		temp.put("hu", "Spanyolország");
		temp.put("ko", "스페인");
		temp.put("ar", "اسبانيا");
		temp.put("zh-CN", "西班牙");
		temp.put("en-US", "Spain");
		temp.put("de", "Spanien");
		temp.put("en-UK", "Spain");
		temp.put("el", "Ισπανία");
		temp.put("fr-FR", "Espagne");
		temp.put("es-ES", "España");
		temp.put("fi", "Španija");
		temp.put("pt", "Espanha");
		temp.put("pl", "Hiszpania");
		temp.put("sv", "Spanien");
		temp.put("ru", "Испания");
		temp.put("ja", "スペイン");
		spain = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for France under id "265": (265, "zh-CN") returns "法兰西" and (265, "zh-TW") returns
	 * "法國"; (265, "fr-FR") returns "France", the same text as under "en-US".
	 */
	private static final Map<String, String> france;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "法國");
		temp.put("da", "Francúzsko");
		temp.put("it", "Francia");
		temp.put("nl-NL", "Frankrijk");
		temp.put("tr", "Fransa");
		temp.put("no", "Francie");
		temp.put("hu", "Franciaország");
		temp.put("ko", "프랑스");
		temp.put("ar", "فرنسا");
		temp.put("zh-CN", "法兰西");
		temp.put("en-US", "France");
		temp.put("de", "Frankreich");
		temp.put("en-UK", "France");
		temp.put("el", "Γαλλία");
		temp.put("fr-FR", "France");
		temp.put("es-ES", "Francia");
		temp.put("fi", "Francija");
		temp.put("pt", "França");
		temp.put("pl", "Francja");
		temp.put("sv", "Frankrike");
		temp.put("ru", "Франция");
		temp.put("ja", "フランス");
		france = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for the United Kingdom under id "266": (266, "ru") returns "Великобритания" and (266,
	 * "it") returns "Regno Unito".
	 */
	private static final Map<String, String> unitedKingdom;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "英國");
		temp.put("da", "Spojené kráľovstvo");
		temp.put("it", "Regno Unito");
		temp.put("nl-NL", "Verenigd Koninkrijk");
		temp.put("tr", "Birleşik Krallık");
		temp.put("no", "Spojené království");
		temp.put("hu", "Egyesült Királyság");
		temp.put("ko", "영국");
		temp.put("ar", "المملكة المتحدة");
		temp.put("zh-CN", "英国");
		temp.put("en-US", "United Kingdom");
		temp.put("de", "Vereinigtes Königreich");
		temp.put("en-UK", "United Kingdom");
		temp.put("el", "Ηνωμένο Βασίλειο");
		temp.put("fr-FR", "Royaume-Uni");
		temp.put("es-ES", "Reino Unido");
		temp.put("fi", "Združeno kraljestvo");
		temp.put("pt", "Reino Unido");
		temp.put("pl", "Zjednoczone Królestwo");
		temp.put("sv", "Förenade kungariket");
		temp.put("ru", "Великобритания");
		temp.put("ja", "イギリス");
		unitedKingdom = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Greece under id "267": (267, "el") returns "Ελλάδα" and (267, "pl") returns
	 * "Grecja".
	 */
	private static final Map<String, String> greece;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "希臘");
		temp.put("da", "Grécko");
		temp.put("it", "Grecia");
		temp.put("nl-NL", "Griekenland");
		temp.put("tr", "Yunanistan");
		temp.put("no", "Řecko");
		temp.put("hu", "Görögország");
		temp.put("ko", "그리스");
		temp.put("ar", "اليونان");
		temp.put("zh-CN", "希腊");
		temp.put("en-US", "Greece");
		temp.put("de", "Griechenland");
		temp.put("en-UK", "Greece");
		temp.put("el", "Ελλάδα");
		temp.put("fr-FR", "Grèce");
		temp.put("es-ES", "Grecia");
		temp.put("fi", "Grčija");
		temp.put("pt", "Grécia");
		temp.put("pl", "Grecja");
		temp.put("sv", "Grekland");
		temp.put("ru", "Греция");
		temp.put("ja", "ギリシャ");
		greece = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Guatemala under id "268": most keys hold the same "Guatemala", yet each is its own
	 * entry, so removing a locale means deleting its put line in every block, not just one.
	 */
	private static final Map<String, String> guatemala;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "瓜地馬拉");
		temp.put("da", "Guatemala");
		temp.put("it", "Guatemala");
		temp.put("nl-NL", "Guatemala");
		temp.put("tr", "Guatemala");
		temp.put("no", "Guatemala");
		temp.put("hu", "Guatemala");
		temp.put("ko", "과테말라");
		temp.put("ar", "غواتيمالا");
		temp.put("zh-CN", "危地马拉");
		temp.put("en-US", "Guatemala");
		temp.put("de", "Guatemala");
		temp.put("en-UK", "Guatemala");
		temp.put("el", "Γουατεμάλα");
		temp.put("fr-FR", "Guatemala");
		temp.put("es-ES", "Guatemala");
		temp.put("fi", "Gvatemala");
		temp.put("pt", "Guatemala");
		temp.put("pl", "Gwatemala");
		temp.put("sv", "Guatemala");
		temp.put("ru", "Гватемала");
		temp.put("ja", "グアテマラ");
		guatemala = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Hong Kong under id "269": (269, "ja"), (269, "zh-TW") and (269, "zh-CN") all
	 * return "香港", each from its own entry.
	 */
	private static final Map<String, String> hongKong;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "香港");
		temp.put("da", "Hongkong");
		temp.put("it", "Hong Kong");
		temp.put("nl-NL", "Hongkong");
		temp.put("tr", "Hong Kong");
		temp.put("no", "Hongkong");
		temp.put("hu", "Hongkong");
		temp.put("ko", "홍콩");
		temp.put("ar", "هونغ كونغ");
		temp.put("zh-CN", "香港");
		temp.put("en-US", "Hong Kong");
		temp.put("de", "Hongkong");
		temp.put("en-UK", "Hong Kong");
		temp.put("el", "Χονγκ Κονγκ");
		temp.put("fr-FR", "Hong Kong");
		temp.put("es-ES", "Hong Kong");
		temp.put("fi", "Hongkong");
		temp.put("pt", "Hong Kong");
		temp.put("pl", "Hongkong");
		temp.put("sv", "Hongkong");
		temp.put("ru", "Гонконг");
		temp.put("ja", "香港");
		hongKong = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Hungary under id "270": (270, "hu") returns "Magyarország" and (270, "de") returns
	 * "Ungarn".
	 */
	private static final Map<String, String> hungary;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "匈牙利");
		temp.put("da", "Maďarsko");
		temp.put("it", "Ungheria");
		temp.put("nl-NL", "Hongarije");
		temp.put("tr", "Macaristan");
		temp.put("no", "Maďarsko");
		temp.put("hu", "Magyarország");
		temp.put("ko", "헝가리");
		temp.put("ar", "المجر");
		temp.put("zh-CN", "匈牙利");
		temp.put("en-US", "Hungary");
		temp.put("de", "Ungarn");
		temp.put("en-UK", "Hungary");
		temp.put("el", "Ουγγαρία");
		temp.put("fr-FR", "Hongrie");
		temp.put("es-ES", "Hungría");
		temp.put("fi", "Madžarska");
		temp.put("pt", "Hungria");
		temp.put("pl", "Węgry");
		temp.put("sv", "Ungern");
		temp.put("ru", "Венгрия");
		temp.put("ja", "ハンガリー");
		hungary = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Indonesia under id "271": (271, "zh-CN") returns "印度尼西亚" and (271, "tr") returns
	 * "Endonezya".
	 */
	private static final Map<String, String> indonesia;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "印尼");
		temp.put("da", "Indonézia");
		temp.put("it", "Indonesia");
		temp.put("nl-NL", "Indonesië");
		temp.put("tr", "Endonezya");
		temp.put("no", "Indonésie");
		temp.put("hu", "Indonézia");
		temp.put("ko", "인도네시아");
		temp.put("ar", "اندونيسيا");
		temp.put("zh-CN", "印度尼西亚");
		temp.put("en-US", "Indonesia");
		temp.put("de", "Indonesien");
		temp.put("en-UK", "Indonesia");
		temp.put("el", "Ινδονησία");
		temp.put("fr-FR", "Indonésie");
		temp.put("es-ES", "Indonesia");
		temp.put("fi", "Indonezija");
		temp.put("pt", "Indonésia");
		temp.put("pl", "Indonezja");
		temp.put("sv", "Indonesien");
		temp.put("ru", "Индонезия");
		temp.put("ja", "インドネシア");
		indonesia = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Ireland under id "272": (272, "tr") returns "İrlanda", which again starts with the
	 * dotted capital İ.
	 */
	private static final Map<String, String> ireland;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "愛爾蘭");
		temp.put("da", "Írsko");
		temp.put("it", "Irlanda");
		temp.put("nl-NL", "Ierland");
		temp.put("tr", "İrlanda");
		temp.put("no", "Irsko");
		temp.put("hu", "Írország");
		temp.put("ko", "아일랜드");
		temp.put("ar", "أيرلندا");
		temp.put("zh-CN", "爱尔兰");
		temp.put("en-US", "Ireland");
		temp.put("de", "Irland");
		temp.put("en-UK", "Ireland");
		temp.put("el", "Ιρλανδία");
		temp.put("fr-FR", "Irlande");
		temp.put("es-ES", "Irlanda");
		temp.put("fi", "Irska");
		temp.put("pt", "Irlanda");
		temp.put("pl", "Irlandia");
		temp.put("sv", "Irland");
		temp.put("ru", "Ирландия");
		temp.put("ja", "アイルランド");
		ireland = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for India under id "273": (273, "pl") returns "Indie" and (273, "pt") returns "Índia".
	 */
	private static final Map<String, String> india;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "印度");
		temp.put("da", "India");
		temp.put("it", "India");
		temp.put("nl-NL", "India");
		temp.put("tr", "Hindistan");
		temp.put("no", "Indie");
		temp.put("hu", "India");
		temp.put("ko", "인도");
		temp.put("ar", "الهند");
		temp.put("zh-CN", "印度");
		temp.put("en-US", "India");
		temp.put("de", "Indien");
		temp.put("en-UK", "India");
		temp.put("el", "Ινδία");
		temp.put("fr-FR", "Inde");
		temp.put("es-ES", "India");
		temp.put("fi", "Indija");
		temp.put("pt", "Índia");
		temp.put("pl", "Indie");
		temp.put("sv", "Indien");
		temp.put("ru", "Индия");
		temp.put("ja", "インド");
		india = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Italy under id "274": (274, "it") returns "Italia" and (274, "pl") returns
	 * "Włochy".
	 */
	private static final Map<String, String> italy;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "義大利");
		temp.put("da", "Taliansko");
		temp.put("it", "Italia");
		temp.put("nl-NL", "Italië");
		temp.put("tr", "İtalya");
		temp.put("no", "Itálie");
		temp.put("hu", "Olaszország");
		temp.put("ko", "이탈리아");
		temp.put("ar", "ايطاليا");
		temp.put("zh-CN", "意大利");
		temp.put("en-US", "Italy");
		temp.put("de", "Italien");
		temp.put("en-UK", "Italy");
		temp.put("el", "Ιταλία");
		temp.put("fr-FR", "Italie");
		temp.put("es-ES", "Italia");
		temp.put("fi", "Italija");
		temp.put("pt", "Itália");
		temp.put("pl", "Włochy");
		temp.put("sv", "Italien");
		temp.put("ru", "Италия");
		temp.put("ja", "イタリア");
		italy = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Japan under id "275": (275, "ja") and (275, "zh-CN") both return "日本".
	 */
	private static final Map<String, String> japan;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "日本");
		temp.put("da", "Japonsko");
		temp.put("it", "Giappone");
		temp.put("nl-NL", "Japan");
		temp.put("tr", "Japonya");
		temp.put("no", "Japonsko");
		temp.put("hu", "Japán");
		temp.put("ko", "일본");
		temp.put("ar", "اليابان");
		temp.put("zh-CN", "日本");
		temp.put("en-US", "Japan");
		temp.put("de", "Japan");
		temp.put("en-UK", "Japan");
		temp.put("el", "Ιαπωνία");
		temp.put("fr-FR", "Japon");
		temp.put("es-ES", "Japón");
		temp.put("fi", "Japonska");
		temp.put("pt", "Japão");
		temp.put("pl", "Japonia");
		temp.put("sv", "Japan");
		temp.put("ru", "Япония");
		temp.put("ja", "日本");
		japan = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for South Korea under id "276": (276, "ko") returns "대한민국" and (276, "hu") returns
	 * "Dél-Korea", which contains a hyphen.
	 */
	private static final Map<String, String> southKorea;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "韓國");
		temp.put("da", "Južná Kórea");
		temp.put("it", "Corea del Sud");
		temp.put("nl-NL", "Zuid-Korea");
		temp.put("tr", "Güney Kore");
		temp.put("no", "Jižní Korea");
		temp.put("hu", "Dél-Korea");
		temp.put("ko", "대한민국");
		temp.put("ar", "كوريا الجنوبية");
		temp.put("zh-CN", "韩国");
		temp.put("en-US", "South Korea");
		temp.put("de", "Südkorea");
		temp.put("en-UK", "South Korea");
		temp.put("el", "Νότια Κορέα");
		temp.put("fr-FR", "Corée du Sud");
		temp.put("es-ES", "Corea del Sur");
		temp.put("fi", "Južna Koreja");
		temp.put("pt", "Coreia do Sul");
		temp.put("pl", "Korea Południowa");
		temp.put("sv", "Sydkorea");
		temp.put("ru", "Южная Корея");
		temp.put("ja", "韓国");
		southKorea = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Mexico under id "277": (277, "es-ES") returns "México" and (277, "pl") returns
	 * "Meksyk".
	 */
	private static final Map<String, String> mexico;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "墨西哥");
		temp.put("da", "Mexiko");
		temp.put("it", "Messico");
		temp.put("nl-NL", "Mexico");
		temp.put("tr", "Meksika");
		temp.put("no", "Mexiko");
		temp.put("hu", "Mexikó");
		temp.put("ko", "멕시코");
		temp.put("ar", "المكسيك");
		temp.put("zh-CN", "墨西哥");
		temp.put("en-US", "Mexico");
		temp.put("de", "Mexiko");
		temp.put("en-UK", "Mexico");
		temp.put("el", "Μεξικό");
		temp.put("fr-FR", "Mexique");
		temp.put("es-ES", "México");
		temp.put("fi", "Mehika");
		temp.put("pt", "México");
		temp.put("pl", "Meksyk");
		temp.put("sv", "Mexiko");
		temp.put("ru", "Мексика");
		temp.put("ja", "メキシコ");
		mexico = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Malaysia under id "278": (278, "es-ES") returns "Malasia" and (278, "zh-TW")
	 * returns "馬來西亞".
	 */
	private static final Map<String, String> malaysia;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "馬來西亞");
		temp.put("da", "Malajzia");
		temp.put("it", "Malesia");
		temp.put("nl-NL", "Maleisië");
		temp.put("tr", "Malezya");
		temp.put("no", "Malajsie");
		temp.put("hu", "Malajzia");
		temp.put("ko", "말레이시아");
		temp.put("ar", "ماليزيا");
		temp.put("zh-CN", "马来西亚");
		temp.put("en-US", "Malaysia");
		temp.put("de", "Malaysia");
		temp.put("en-UK", "Malaysia");
		temp.put("el", "Μαλαισία");
		temp.put("fr-FR", "Malaisie");
		temp.put("es-ES", "Malasia");
		temp.put("fi", "Malezija");
		temp.put("pt", "Malásia");
		temp.put("pl", "Malezja");
		temp.put("sv", "Malaysia");
		temp.put("ru", "Малайзия");
		temp.put("ja", "マレーシア");
		malaysia = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Nigeria under id "279": (279, "fr-FR") returns "Nigéria" and (279, "ja") returns
	 * "ナイジェリア".
	 */
	private static final Map<String, String> nigeria;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "奈及利亞");
		temp.put("da", "Nigéria");
		temp.put("it", "Nigeria");
		temp.put("nl-NL", "Nigeria");
		temp.put("tr", "Nijerya");
		temp.put("no", "Nigérie");
		temp.put("hu", "Nigéria");
		temp.put("ko", "나이지리아");
		temp.put("ar", "نيجيريا");
		temp.put("zh-CN", "尼日利亚");
		temp.put("en-US", "Nigeria");
		temp.put("de", "Nigeria");
		temp.put("en-UK", "Nigeria");
		temp.put("el", "Νιγηρία");
		temp.put("fr-FR", "Nigéria");
		temp.put("es-ES", "Nigeria");
		temp.put("fi", "Nigerija");
		temp.put("pt", "Nigéria");
		temp.put("pl", "Nigeria");
		temp.put("sv", "Nigeria");
		temp.put("ru", "Нигерия");
		temp.put("ja", "ナイジェリア");
		nigeria = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for the Netherlands under id "280": (280, "nl-NL") returns "Nederland" and (280, "it")
	 * returns "Paesi Bassi".
	 */
	private static final Map<String, String> netherlands;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "荷蘭");
		temp.put("da", "Holandsko");
		temp.put("it", "Paesi Bassi");
		temp.put("nl-NL", "Nederland");
		temp.put("tr", "Hollanda");
		temp.put("no", "Nizozemí");
		temp.put("hu", "Hollandia");
		temp.put("ko", "네덜란드");
		temp.put("ar", "هولندا");
		temp.put("zh-CN", "荷兰");
		temp.put("en-US", "Netherlands");
		temp.put("de", "Niederlande");
		temp.put("en-UK", "Netherlands");
		temp.put("el", "Ολλανδία");
		temp.put("fr-FR", "Pays-Bas");
		temp.put("es-ES", "Países Bajos");
		temp.put("fi", "Nizozemska");
		temp.put("pt", "Países Baixos");
		temp.put("pl", "Niderlandy");
		temp.put("sv", "Nederländerna");
		temp.put("ru", "Нидерланды");
		temp.put("ja", "オランダ");
		netherlands = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for New Zealand under id "281": (281, "fr-FR") returns "Nouvelle-Zélande", with a
	 * hyphen, and (281, "de") returns "Neuseeland".
	 */
	private static final Map<String, String> newZealand;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "紐西蘭");
		temp.put("da", "Nový Zéland");
		temp.put("it", "Nuova Zelanda");
		temp.put("nl-NL", "Nieuw-Zeeland");
		temp.put("tr", "Yeni Zelanda");
		temp.put("no", "Nový Zéland");
		temp.put("hu", "Új-Zéland");
		temp.put("ko", "뉴질랜드");
		temp.put("ar", "نيوزيلاندا");
		temp.put("zh-CN", "新西兰");
		temp.put("en-US", "New Zealand");
		temp.put("de", "Neuseeland");
		temp.put("en-UK", "New Zealand");
		temp.put("el", "Νέα Ζηλανδία");
		temp.put("fr-FR", "Nouvelle-Zélande");
		temp.put("es-ES", "Nueva Zelanda");
		temp.put("fi", "Nova Zelandija");
		temp.put("pt", "Nova Zelândia");
		temp.put("pl", "Nowa Zelandia");
		temp.put("sv", "Nya Zeeland");
		temp.put("ru", "Новая Зеландия");
		temp.put("ja", "ニュージーランド");
		newZealand = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Peru under id "282": (282, "es-ES") returns "Perú" and (282, "it") returns "Perù",
	 * which differ only in the direction of the accent.
	 */
	private static final Map<String, String> peru;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "秘魯");
		temp.put("da", "Peru");
		temp.put("it", "Perù");
		temp.put("nl-NL", "Peru");
		temp.put("tr", "Peru");
		temp.put("no", "Peru");
		temp.put("hu", "Peru");
		temp.put("ko", "페루");
		temp.put("ar", "البيرو");
		temp.put("zh-CN", "秘鲁");
		temp.put("en-US", "Peru");
		temp.put("de", "Peru");
		temp.put("en-UK", "Peru");
		temp.put("el", "Περού");
		temp.put("fr-FR", "Pérou");
		temp.put("es-ES", "Perú");
		temp.put("fi", "Peru");
		temp.put("pt", "Peru");
		temp.put("pl", "Peru");
		temp.put("sv", "Peru");
		temp.put("ru", "Перу");
		temp.put("ja", "ペルー");
		peru = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for the Philippines under id "283": (283, "hu") returns "Fülöp-szigetek" and (283,
	 * "sv") returns "Filippinerna".
	 */
	private static final Map<String, String> philippines;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "菲律賓");
		temp.put("da", "Filipíny");
		temp.put("it", "Filippine");
		temp.put("nl-NL", "Filipijnen");
		temp.put("tr", "Filipinler");
		temp.put("no", "Filipíny");
		temp.put("hu", "Fülöp-szigetek");
		temp.put("ko", "필리핀");
		temp.put("ar", "الفلبين");
		temp.put("zh-CN", "菲律宾");
		temp.put("en-US", "Philippines");
		temp.put("de", "Philippinen");
		temp.put("en-UK", "Philippines");
		temp.put("el", "Φιλιππίνες");
		temp.put("fr-FR", "Philippines");
		temp.put("es-ES", "Filipinas");
		temp.put("fi", "Filipini");
		temp.put("pt", "Filipinas");
		temp.put("pl", "Filipiny");
		temp.put("sv", "Filippinerna");
		temp.put("ru", "Филиппины");
		temp.put("ja", "フィリピン");
		philippines = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Pakistan under id "284": (284, "pt") returns "Paquistão" and (284, "hu") returns
	 * "Pakisztán".
	 */
	private static final Map<String, String> pakistan;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "巴基斯坦");
		temp.put("da", "Pakistan");
		temp.put("it", "Pakistan");
		temp.put("nl-NL", "Pakistan");
		temp.put("tr", "Pakistan");
		temp.put("no", "Pákistán");
		temp.put("hu", "Pakisztán");
		temp.put("ko", "파키스탄");
		temp.put("ar", "باكستان");
		temp.put("zh-CN", "巴基斯坦");
		temp.put("en-US", "Pakistan");
		temp.put("de", "Pakistan");
		temp.put("en-UK", "Pakistan");
		temp.put("el", "Πακιστάν");
		temp.put("fr-FR", "Pakistan");
		temp.put("es-ES", "Pakistán");
		temp.put("fi", "Pakistan");
		temp.put("pt", "Paquistão");
		temp.put("pl", "Pakistan");
		temp.put("sv", "Pakistan");
		temp.put("ru", "Пакистан");
		temp.put("ja", "パキスタン");
		pakistan = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Poland under id "285": (285, "pl") returns "Polska" and (285, "pt") returns
	 * "Polónia".
	 */
	private static final Map<String, String> poland;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "波蘭");
		temp.put("da", "Poľsko");
		temp.put("it", "Polonia");
		temp.put("nl-NL", "Polen");
		temp.put("tr", "Polonya");
		temp.put("no", "Polsko");
		temp.put("hu", "Lengyelország");
		temp.put("ko", "폴란드");
		temp.put("ar", "بولونيا");
		temp.put("zh-CN", "波兰");
		temp.put("en-US", "Poland");
		temp.put("de", "Polen");
		temp.put("en-UK", "Poland");
		temp.put("el", "Πολωνία");
		temp.put("fr-FR", "Pologne");
		temp.put("es-ES", "Polonia");	
		temp.put("fi", "Poljska");
		temp.put("pt", "Polónia");
		temp.put("pl", "Polska");
		temp.put("sv", "Polen");
		temp.put("ru", "Польша");
		temp.put("ja", "ポーランド");
		poland = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Portugal under id "286": (286, "pt") returns "Portugal" and (286, "ko") returns
	 * "포르투갈".
	 */
	private static final Map<String, String> portugal;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "葡萄牙");
		temp.put("da", "Portugalsko");
		temp.put("it", "Portogallo");
		temp.put("nl-NL", "Portugal");
		temp.put("tr", "Portekiz");
		temp.put("no", "Portugalsko");
		temp.put("hu", "Portugália");
		temp.put("ko", "포르투갈");
		temp.put("ar", "البرتغال");
		temp.put("zh-CN", "葡萄牙");
		temp.put("en-US", "Portugal");
		temp.put("de", "Portugal");
		temp.put("en-UK", "Portugal");
		temp.put("el", "Πορτογαλία");
		temp.put("fr-FR", "Portugal");
		temp.put("es-ES", "Portugal");
		temp.put("fi", "Portugal");
		temp.put("pt", "Portugal");
		temp.put("pl", "Portugalia");
		temp.put("sv", "Portugal");
		temp.put("ru", "Португалия");
		temp.put("ja", "ポルトガル");
		portugal = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Russia under id "287": (287, "ru") returns "Россия" and (287, "sv") returns
	 * "Ryssland".
	 */
	private static final Map<String, String> russia;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "俄羅斯");
		temp.put("da", "Rusko");
		temp.put("it", "Russia");
		temp.put("nl-NL", "Rusland");
		temp.put("tr", "Rusya");
		temp.put("no", "Rusko");
		temp.put("hu", "Oroszország");
		temp.put("ko", "러시아");
		temp.put("ar", "روسيا");
		temp.put("zh-CN", "俄罗斯");
		temp.put("en-US", "Russia");
		temp.put("de", "Russland");
		temp.put("en-UK", "Russia");
		temp.put("el", "Ρωσία");
		temp.put("fr-FR", "Russie");
		temp.put("es-ES", "Rusia");
		temp.put("fi", "Rusija");
		temp.put("pt", "Rússia");
		temp.put("pl", "Rosja");
		temp.put("sv", "Ryssland");
		temp.put("ru", "Россия");
		temp.put("ja", "ロシア");
		russia = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Sweden under id "288": (288, "sv") returns "Sverige" and (288, "de") returns
	 * "Schweden".
	 */
	private static final Map<String, String> sweden;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "瑞典");
		temp.put("da", "Švédsko");
		temp.put("it", "Svezia");
		temp.put("nl-NL", "Zweden");
		temp.put("tr", "İsveç");
		temp.put("no", "Švédsko");
		temp.put("hu", "Svédország");
		temp.put("ko", "스웨덴");
		temp.put("ar", "السويد");
		temp.put("zh-CN", "瑞典");
		temp.put("en-US", "Sweden");
		temp.put("de", "Schweden");
		temp.put("en-UK", "Sweden");
		temp.put("el", "Σουηδία");
		temp.put("fr-FR", "Suède");
		temp.put("es-ES", "Suecia");
		temp.put("fi", "Švedska");
		temp.put("pt", "Suécia");
		temp.put("pl", "Szwecja");
		temp.put("sv", "Sverige");
		temp.put("ru", "Швеция");
		temp.put("ja", "スウェーデン");
		sweden = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Singapore under id "289": (289, "hu") returns "Szingapúr" and (289, "pt") returns
	 * "Singapura".
	 */
	private static final Map<String, String> singapore;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "新加坡");
		temp.put("da", "Singapur");
		temp.put("it", "Singapore");
		temp.put("nl-NL", "Singapore");
		temp.put("tr", "Singapur");
		temp.put("no", "Singapur");
		temp.put("hu", "Szingapúr");
		temp.put("ko", "싱가포르");
		temp.put("ar", "سنغافورة");
		temp.put("zh-CN", "新加坡");
		temp.put("en-US", "Singapore");
		temp.put("de", "Singapur");
		temp.put("en-UK", "Singapore");
		temp.put("el", "Σιγκαπούρη");
		temp.put("fr-FR", "Singapour");
		temp.put("es-ES", "Singapur");
		temp.put("fi", "Singapur");
		temp.put("pt", "Singapura");
		temp.put("pl", "Singapur");
		temp.put("sv", "Singapore");
		temp.put("ru", "Сингапур");
		temp.put("ja", "シンガポール");
		singapore = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Slovenia under id "290": (290, "pl") returns "Słowenia" and (290, "zh-CN") returns
	 * "斯洛文尼亚".
	 */
	private static final Map<String, String> slovenia;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "斯洛維尼亞");
		temp.put("da", "Slovinsko");
		temp.put("it", "Slovenia");
		temp.put("nl-NL", "Slovenië");
		temp.put("tr", "Slovenya");
		temp.put("no", "Slovinsko");
		temp.put("hu", "Szlovénia");
		temp.put("ko", "슬로베니아");
		temp.put("ar", "سلوفينيا");
		temp.put("zh-CN", "斯洛文尼亚");
		temp.put("en-US", "Slovenia");
		temp.put("de", "Slowenien");
		temp.put("en-UK", "Slovenia");
		temp.put("el", "Σλοβενία");
		temp.put("fr-FR", "Slovénie");
		temp.put("es-ES", "Eslovenia");
		temp.put("fi", "Slovenija");
		temp.put("pt", "Eslovénia");
		temp.put("pl", "Słowenia");
		temp.put("sv", "Slovenien");
		temp.put("ru", "Словения");
		temp.put("ja", "スロベニア");
		slovenia = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Slovakia under id "291": (291, "fr-FR") returns "Slovaquie" and (291, "pl")
	 * returns "Słowacja".
	 */
	private static final Map<String, String> slovakia;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "斯洛伐克");
		temp.put("da", "Slovensko");
		temp.put("it", "Slovacchia");
		temp.put("nl-NL", "Slowakije");
		temp.put("tr", "Slovakya");
		temp.put("no", "Slovensko");
		temp.put("hu", "Szlovákia");
		temp.put("ko", "슬로바키아");
		temp.put("ar", "سلوفاكيا");
		temp.put("zh-CN", "斯洛伐克");
		temp.put("en-US", "Slovakia");
		temp.put("de", "Slowakei");
		temp.put("en-UK", "Slovakia");
		temp.put("el", "Σλοβακία");
		temp.put("fr-FR", "Slovaquie");
		temp.put("es-ES", "Eslovaquia");
		temp.put("fi", "Slovaška");
		temp.put("pt", "Eslováquia");
		temp.put("pl", "Słowacja");
		temp.put("sv", "Slovakien");
		temp.put("ru", "Словакия");
		temp.put("ja", "スロバキア");
		slovakia = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Turkey under id "292": (292, "tr") returns "Türkiye" and (292, "de") returns
	 * "Türkei".
	 */
	private static final Map<String, String> turkey;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "土耳其");
		temp.put("da", "Turecko");
		temp.put("it", "Turchia");
		temp.put("nl-NL", "Turkije");
		temp.put("tr", "Türkiye");
		temp.put("no", "Turecko");
		temp.put("hu", "Törökország");
		temp.put("ko", "터키");
		temp.put("ar", "تركيا");
		temp.put("zh-CN", "土耳其");
		temp.put("en-US", "Turkey");
		temp.put("de", "Türkei");
		temp.put("en-UK", "Turkey");
		temp.put("el", "Τουρκία");
		temp.put("fr-FR", "Turquie");
		temp.put("es-ES", "Turquía");
		temp.put("fi", "Turčija");
		temp.put("pt", "Turquia");
		temp.put("pl", "Turcja");
		temp.put("sv", "Turkiet");
		temp.put("ru", "Турция");
		temp.put("ja", "トルコ");
		turkey = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Taiwan under id "293": (293, "zh-TW") returns "台灣" and (293, "zh-CN") returns
	 * "台湾".
	 */
	private static final Map<String, String> taiwan;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "台灣");
		temp.put("da", "Taiwan");
		temp.put("it", "Taiwan");
		temp.put("nl-NL", "Taiwan");
		temp.put("tr", "Tayvan");
		temp.put("no", "Tchaj-wan");
		temp.put("hu", "Tajvan");
		temp.put("ko", "타이완");
		temp.put("ar", "تايوان");
		temp.put("zh-CN", "台湾");
		temp.put("en-US", "Taiwan");
		temp.put("de", "Taiwan");
		temp.put("en-UK", "Taiwan");
		temp.put("el", "Ταϊβάν");
		temp.put("fr-FR", "Taïwan");
		temp.put("es-ES", "Taiwán");
		temp.put("fi", "Tajvan");
		temp.put("pt", "Taiwan");
		temp.put("pl", "Tajwan");
		temp.put("sv", "Taiwan");
		temp.put("ru", "Тайвань");
		temp.put("ja", "台湾");
		taiwan = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for the United States under id "294". Some values hold an ASCII apostrophe, as (294,
	 * "it") returns "Stati Uniti d'America"; a caller that passes such text through
	 * java.text.MessageFormat must escape it, because that class treats a single apostrophe as a
	 * quote.
	 */
	private static final Map<String, String> unitedStates;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "美國");
		temp.put("da", "Spojené štáty");
		temp.put("it", "Stati Uniti d'America");
		temp.put("nl-NL", "Verenigde Staten");
		temp.put("tr", "Amerika Birleşik Devletleri");
		temp.put("no", "Spojené státy");
		temp.put("hu", "Egyesült Államok");
		temp.put("ko", "미국");
		// One of the longest values; its characters are stored in logical order, and right-to-left
		// display is left to whatever renders it.
		temp.put("ar", "الولايات المتحدة الأمريكية");
		temp.put("zh-CN", "美国");
		temp.put("en-US", "United States of America");
		temp.put("de", "Vereinigte Staaten");
		temp.put("en-UK", "United States of America");
		temp.put("el", "Ηνωμένες Πολιτείες Αμερικής");
		temp.put("fr-FR", "États-Unis d'Amérique");
		temp.put("es-ES", "Estados Unidos");
		temp.put("fi", "Združene države Amerike");
		temp.put("pt", "Estados Unidos");
		temp.put("pl", "Stany Zjednoczone");
		temp.put("sv", "Amerikas förenta stater");
		// The "ru" value here is an abbreviation rather than a full name, so its length says
		// nothing about the length of other entries.
		temp.put("ru", "США");
		temp.put("ja", "米国");
		unitedStates = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for Venezuela under id "295": (295, "pl") returns "Wenezuela" and (295, "ru") returns
	 * "Венесуэла".
	 */
	private static final Map<String, String> venezuela;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "委內瑞拉");
		temp.put("da", "Venezuela");
		temp.put("it", "Venezuela");
		temp.put("nl-NL", "Venezuela");
		temp.put("tr", "Venezuela");
		temp.put("no", "Venezuela");
		temp.put("hu", "Venezuela");
		temp.put("ko", "베네수엘라");
		temp.put("ar", "فنزويلا");
		temp.put("zh-CN", "委内瑞拉");
		temp.put("en-US", "Venezuela");
		temp.put("de", "Venezuela");
		temp.put("en-UK", "Venezuela");
		temp.put("el", "Βενεζουέλα");
		temp.put("fr-FR", "Venezuela");
		temp.put("es-ES", "Venezuela");
		temp.put("fi", "Venezuela");
		temp.put("pt", "Venezuela");
		temp.put("pl", "Wenezuela");
		temp.put("sv", "Venezuela");
		temp.put("ru", "Венесуэла");
		temp.put("ja", "ベネズエラ");
		venezuela = Collections.unmodifiableMap(temp);
	}
	/**
	 * Texts for the whole world rather than one country, under id "296": (296, "en-US") returns
	 * "Worldwide" and (296, "de") returns "Weltweit".
	 */
	private static final Map<String, String> worldwide;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "全世界");
		temp.put("da", "Celý svet");
		temp.put("it", "In tutto il mondo");
		temp.put("nl-NL", "Wereldwijd");
		temp.put("tr", "Dünya çapında");
		temp.put("no", "Celosvětový");
		temp.put("hu", "Világszerte");
		temp.put("ko", "전세계");
		temp.put("ar", "في جميع أنحاء العالم");
		temp.put("zh-CN", "全球");
		temp.put("en-US", "Worldwide");
		temp.put("de", "Weltweit");
		temp.put("en-UK", "Worldwide");
		temp.put("el", "Παγκοσμίως");
		temp.put("fr-FR", "Dans le monde entier");
		temp.put("es-ES", "En todo el mundo");
		temp.put("fi", "Po vsem svetu");
		temp.put("pt", "Mundial");
		temp.put("pl", "Na całym świecie");
		temp.put("sv", "I hela världen");
		temp.put("ru", "В мире");
		temp.put("ja", "ワールドワイド");
		worldwide = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for South Africa under id "297": (297, "pl") returns "Republika Południowej Afryki"
	 * and (297, "de") returns "Südafrika".
	 */
	private static final Map<String, String> southAfrica;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "南非");
		temp.put("da", "Južná Afrika");
		temp.put("it", "Sud Africa");
		temp.put("nl-NL", "Zuid-Afrika");
		temp.put("tr", "Güney Afrika Cumhuriyeti");
		temp.put("no", "Jižní Afrika");
		temp.put("hu", "Dél-Afrika");
		temp.put("ko", "남아프리카 공화국");
		temp.put("ar", "جنوب أفريقيا");
		temp.put("zh-CN", "南非");
		temp.put("en-US", "South Africa");
		temp.put("de", "Südafrika");
		temp.put("en-UK", "South Africa");
		temp.put("el", "Νότια Αφρική");
		temp.put("fr-FR", "Afrique du Sud");
		temp.put("es-ES", "Sudáfrica");
		temp.put("fi", "Južna Afrika");
		temp.put("pt", "África do Sul");
		temp.put("pl", "Republika Południowej Afryki");
		temp.put("sv", "Sydafrika");
		temp.put("ru", "Южно-Африканская Республика");
		temp.put("ja", "南アフリカ");
		southAfrica = Collections.unmodifiableMap(temp);
	}
	/**
	 * Names for the United Arab Emirates under id "298": (298, "ar") returns "الإمارات العربية
	 * المتحدة" and (298, "fr-FR") returns "Émirats arabes unis".
	 */
	private static final Map<String, String> unitedArabEmirates;
	static {
		Map<String, String> temp = new HashMap<String, String>();
		temp.put("zh-TW", "阿拉伯聯合大公國");
		temp.put("da", "Spojené arabské emiráty");
		temp.put("it", "Emirati Arabi Uniti");
		temp.put("nl-NL", "Verenigde Arabische Emiraten");
		temp.put("tr", "Birleşik Arap Emirlikleri");
		temp.put("no", "Spojené arabské emiráty");
		temp.put("hu", "Egyesült Arab Emírségek");
		temp.put("ko", "아랍에미리트 연방");
		temp.put("ar", "الإمارات العربية المتحدة");
		temp.put("zh-CN", "阿拉伯联合酋长国");
		temp.put("en-US", "United Arab Emirates");
		temp.put("de", "Vereinigte Arabische Emirate");
		temp.put("en-UK", "United Arab Emirates");
		temp.put("el", "Ηνωμένα Αραβικά Εμιράτα");
		temp.put("fr-FR", "Émirats arabes unis");
		temp.put("es-ES", "Emiratos Árabes Unidos");
		temp.put("fi", "Združeni arabski emirati");
		temp.put("pt", "Emirados Árabes Unidos");
		temp.put("pl", "Zjednoczone Emiraty Arabskie");
		temp.put("sv", "Förenade Arabemiraten");
		temp.put("ru", "Объединенные Арабские Эмираты");
		temp.put("ja", "アラブ首長国連邦");
		unitedArabEmirates = Collections.unmodifiableMap(temp);
	}
	/**
	 * Outer lookup from id string to one of the maps above, with 50 entries: "172" plus every
	 * number from "250" to "298". The values are the same map objects held in the fields above, so
	 * both paths read one shared copy.
	 */
	private static final Map<String, Map<String, String>> textsById;
	static {
		// The outer map is wrapped as well, and each inner map is already unmodifiable, so nothing
		// reached through textsById can be changed.
		Map<String, Map<String, String>> temp = new HashMap<String, Map<String, String>>();
		// "172" stands apart from the consecutive run "250" to "298"; any new id must be a decimal
		// string without leading zeros, or getLocalizedText can never match it.
		temp.put("172", greetings);
		temp.put("250", argentina);
		temp.put("251", austria);
		temp.put("252", australia);
		temp.put("253", belgium);
		temp.put("254", brazil);
		temp.put("255", canada);
		temp.put("256", switzerland);
		temp.put("257", chile);
		temp.put("258", china);
		temp.put("259", colombia);
		temp.put("260", czechRepublic);
		temp.put("261", germany);
		temp.put("262", dominicanRepublic);
		temp.put("263", ecuador);
		temp.put("264", spain);
		temp.put("265", france);
		temp.put("266", unitedKingdom);
		temp.put("267", greece);
		temp.put("268", guatemala);
		temp.put("269", hongKong);
		temp.put("270", hungary);
		temp.put("271", indonesia);
		temp.put("272", ireland);
		temp.put("273", india);
		temp.put("274", italy);
		temp.put("275", japan);
		temp.put("276", southKorea);
		temp.put("277", mexico);
		temp.put("278", malaysia);
		temp.put("279", nigeria);
		temp.put("280", netherlands);
		temp.put("281", newZealand);
		temp.put("282", peru);
		temp.put("283", philippines);
		temp.put("284", pakistan);
		temp.put("285", poland);
		temp.put("286", portugal);
		temp.put("287", russia);
		temp.put("288", sweden);
		temp.put("289", singapore);
		temp.put("290", slovenia);
		temp.put("291", slovakia);
		temp.put("292", turkey);
		temp.put("293", taiwan);
		temp.put("294", unitedStates);
		temp.put("295", venezuela);
		temp.put("296", worldwide);
		temp.put("297", southAfrica);
		temp.put("298", unitedArabEmirates);
		// This block must stay last: Java runs static initializers in source order, so every map
		// read above is assigned by now, and reading one of those fields before its own block
		// would be rejected by the compiler.
		textsById = Collections.unmodifiableMap(temp);
	}
	/**
	 * Returns the text for id and locale, or null when the id has no table, its table is empty, or
	 * the locale key is absent; there is no fallback to another locale or a default. Example:
	 * (265, "fr-FR") turns 265 into "265", finds the france map and returns "France", while (265,
	 * "fr") returns null.
	 */
	public static final String getLocalizedText(int id, String locale) {
		// Starts as null so that every failed lookup reaches the single return with null and no
		// extra branch.
		String localizedText = null;
		// String.valueOf gives the plain decimal form, e.g. 7 gives "7" and -1 gives "-1", never
		// zero-padded, so only ids 172 and 250 to 298 find a table.
		Map<String, String> texts = textsById.get(String.valueOf(id));
		// The null test handles unknown ids; the size test skips an empty table, though each table
		// built in this class has entries.
		if (texts != null && texts.size() > 0) {
			// A null locale yields null instead of an exception, because HashMap accepts a null
			// key in get and none is stored; an unknown key yields null too.
			localizedText = texts.get(locale);
		}
		// Callers must handle null, and text from the "172" table still contains %0 to be
		// replaced.
		return localizedText;
	}
}
