/*
 * Holds fixed translations of UI labels and share-message templates, looked up first by a numeric
 * text id and then by a locale tag, and returns them through a single static method. A static
 * initializer fills one HashMap per text, wraps it read-only, and registers it in TEXTS_BY_ID
 * under its id written as a decimal string. getText turns the caller's int id into that string,
 * finds the per-text table, and picks the entry for the locale. Nothing is written after class
 * initialization, so no call order is needed beyond loading the class. Templates containing %0, %1
 * and so on come back unfilled; callers must substitute the values.
 */
package com.sysalio.connected.analyser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides texts for dynamic strings in different locales and languages.
 */
public class DynTexts {

    /**
     * Texts for gear shift.
     */
    private static final Map<String, String> SHIFT_TEXTS;

    /**
     * Texts for anticipation.
     */
    private static final Map<String, String> ANTICIPATION_TEXTS;

    /**
     * Texts for acceleration.
     */
    private static final Map<String, String> ACCELERATION_TEXTS;

    /**
     * Texts for allstar timer.
     */
    private static final Map<String, String> ALLSTAR_TIMER_TEXTS;

    /**
     * Texts for current time.
     */
    private static final Map<String, String> CURRENT_TIME_TEXTS;

    /**
     * Texts for best time.
     */
    private static final Map<String, String> BEST_TIME_TEXTS;

    /**
     * Texts for score with allstars and gear.
     */
    private static final Map<String, String> SCORE_ALLSTARS_GEAR_TEXTS;

    /**
     * Texts for score with allstars but without gear.
     */
    private static final Map<String, String> SCORE_ALLSTARS_TEXTS;

    /**
     * Texts for score with gear.
     */
    private static final Map<String, String> SCORE_GEAR_TEXTS;

    /**
     * Texts for score without gear.
     */
    private static final Map<String, String> SCORE_TEXTS;

    /**
     * Texts for share status label.
     */
    private static final Map<String, String> SHARE_QUESTION_TEXTS;

    /**
     * Texts for share status in progress label.
     */
    private static final Map<String, String> SHARING_TEXTS;

    /**
     * Texts for social media account configure hint.
     */
    private static final Map<String, String> ACCOUNT_SETUP_HINT_TEXTS;

    /**
     * Texts for sharing on facebook completed label.
     */
    private static final Map<String, String> FACEBOOK_SHARED_TEXTS;

    /**
     * Texts for share on twitter completed label.
     */
    private static final Map<String, String> TWITTER_SHARED_TEXTS;

    /**
     * Texts for ok label.
     */
    private static final Map<String, String> OK_TEXTS;

    /**
     * Texts for share label.
     */
    private static final Map<String, String> SHARE_LABEL_TEXTS;

    /**
     * Texts for retry button label.
     */
    private static final Map<String, String> RETRY_TEXTS;

    /**
     * Texts for cancel button label.
     */
    private static final Map<String, String> CANCEL_TEXTS;

    /**
     * Texts for facebook current unavailability info.
     */
    private static final Map<String, String> FACEBOOK_UNAVAILABLE_TEXTS;

    /**
     * Texts for twitter current unavailability info.
     */
    private static final Map<String, String> TWITTER_UNAVAILABLE_TEXTS;

    /**
     * Texts for share button label.
     */
    private static final Map<String, String> SHARE_BUTTON_TEXTS;

    /**
     * Translations of all texts, keyed by text id.
     */
    private static final Map<String, Map<String, String>> TEXTS_BY_ID;

    static {
        // One local variable is reassigned to a fresh HashMap before each text's entries are
        // added. Each table is keyed by an exact locale tag such as "en-US", "de" or "zh-TW".
        // HashMap.get matches with String.equals, so "en_US", "EN-us" or a bare "en" find nothing.
        // getText then returns null for them rather than falling back to a related language.
        Map<String, String> texts = new HashMap<String, String>();
        // Putting the same locale tag twice into one table would silently keep only the later
        // translation, because HashMap.put replaces the value stored for an existing key and
        // reports nothing.
        texts.put("zh-TW", "換檔:");
        texts.put("da", "Preradiť:");
        texts.put("it", "Innesti:");
        texts.put("nl-NL", "Schakelen:");
        texts.put("tr", "Vites değiştir.:");
        texts.put("no", "Řazení:");
        texts.put("hu", "Váltás:");
        texts.put("ko", "변속:");
        texts.put("ar", "نقل:");
        texts.put("zh-CN", "换档:");
        texts.put("en-US", "Shift:");
        texts.put("de", "Schalten:");
        // The two English tags are separate keys and may hold different wording, as here where
        // "en-UK" reads differently from "en-US". Neither tag is used as a fallback for the other,
        // so a locale must appear exactly as stored.
        texts.put("en-UK", "Changing gear:");
        texts.put("el", "Αλλαγή ταχυτ.:");
        texts.put("fr-FR", "Passage rapport:");
        texts.put("es-ES", "Cambios:");
        texts.put("fi", "Prestavljanje:");
        texts.put("pt", "Mudança de velocidade:");
        texts.put("pl", "Zmiana biegu:");
        texts.put("sv", "Växling:");
        texts.put("ru", "Переключен.:");
        texts.put("ja", "ギアシフト:");
        // Collections.unmodifiableMap returns a read-only view over the HashMap, not a copy.
        // Calling put or remove on the published field throws UnsupportedOperationException, but
        // writes to the underlying map would still show through the view. That is why the next
        // step creates a new HashMap instead of clearing and refilling this one: clearing would
        // empty the table just published.
        SHIFT_TEXTS = Collections.unmodifiableMap(texts);
        // Starting from an empty map here means the anticipation table shares no entries with the
        // gear-shift table above. Each later table repeats this pattern of a new map, a series of
        // puts, and a read-only wrap assigned to its field.
        texts = new HashMap<String, String>();
        // The Chinese entries in this table end with a full-width colon, while most others use an
        // ASCII colon. Each string is stored verbatim, so the punctuation a caller receives is
        // exactly the one written here.
        texts.put("zh-TW", "預知前方路況：");
        texts.put("da", "Predbežný náhľad:");
        texts.put("it", "Previsione:");
        texts.put("nl-NL", "Vooruitziend:");
        texts.put("tr", "Öngörü:");
        texts.put("no", "Předvídání:");
        texts.put("hu", "Előrejelzés:");
        texts.put("ko", "예측:");
        texts.put("ar", "قيادة متحسبة للظروف:");
        texts.put("zh-CN", "前瞻性驾驶：");
        texts.put("en-US", "Anticipation:");
        texts.put("de", "Vorausschau:");
        texts.put("en-UK", "Anticipation:");
        texts.put("el", "Προνοητικότ.:");
        texts.put("fr-FR", "Anticipation:");
        texts.put("es-ES", "Previsión:");
        texts.put("fi", "Napoved:");
        texts.put("pt", "Previsão:");
        texts.put("pl", "Przewidywanie:");
        texts.put("sv", "Förutseende:");
        texts.put("ru", "Прогнозирование:");
        texts.put("ja", "予測:");
        ANTICIPATION_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "加速:");
        texts.put("da", "Zrýchlenie:");
        texts.put("it", "Accelerazione:");
        texts.put("nl-NL", "Acceleratie:");
        texts.put("tr", "Hızlanma:");
        texts.put("no", "Akcelerace:");
        texts.put("hu", "Gyorsítás:");
        texts.put("ko", "가속:");
        texts.put("ar", "تسريع:");
        texts.put("zh-CN", "加速:");
        texts.put("en-US", "Acceleration:");
        texts.put("de", "Beschleunigen:");
        texts.put("en-UK", "Acceleration:");
        texts.put("el", "Επιτάχυνση:");
        texts.put("fr-FR", "Accélération:");
        texts.put("es-ES", "Aceleración:");
        texts.put("fi", "Pospeševanje:");
        texts.put("pt", "Aceleração:");
        texts.put("pl", "Przyspieszanie:");
        texts.put("sv", "Acceleration:");
        texts.put("ru", "Ускорить:");
        texts.put("ja", "加速:");
        ACCELERATION_TEXTS = Collections.unmodifiableMap(texts);
        // Nearly every locale in this table maps to the same untranslated label; only the "da"
        // entry differs. A locale missing from this table would still yield null from getText even
        // though the text is the same everywhere, because lookup never falls back to another
        // locale or to a default entry.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "Allstar Timer");
        texts.put("da", "Allstar časovač");
        texts.put("it", "Allstar Timer");
        texts.put("nl-NL", "Allstar Timer");
        texts.put("tr", "Allstar Timer");
        texts.put("no", "Allstar Timer");
        texts.put("hu", "Allstar Timer");
        texts.put("ko", "Allstar Timer");
        texts.put("ar", "Allstar Timer");
        texts.put("zh-CN", "Allstar Timer");
        texts.put("en-US", "Allstar Timer");
        texts.put("de", "Allstar Timer");
        texts.put("en-UK", "Allstar Timer");
        texts.put("el", "Allstar Timer");
        texts.put("fr-FR", "Allstar Timer");
        texts.put("es-ES", "Allstar Timer");
        texts.put("fi", "Allstar Timer");
        texts.put("pt", "Allstar Timer");
        texts.put("pl", "Allstar Timer");
        texts.put("sv", "Allstar Timer");
        texts.put("ru", "Allstar Timer");
        texts.put("ja", "Allstar Timer");
        ALLSTAR_TIMER_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "目前時間：");
        texts.put("da", "Aktuálny čas:");
        texts.put("it", "Tempo attuale:");
        texts.put("nl-NL", "Actuele tijd:");
        texts.put("tr", "Güncel saat:");
        texts.put("no", "Aktuální čas:");
        texts.put("hu", "Aktuális időpont:");
        texts.put("ko", "현재 시각:");
        texts.put("ar", "الوقت الحالي:");
        texts.put("zh-CN", "当前时间：");
        texts.put("en-US", "Current time:");
        texts.put("de", "Aktuelle Zeit:");
        texts.put("en-UK", "Current time:");
        texts.put("el", "Τρέχουσα ώρα:");
        texts.put("fr-FR", "Temps actuel:");
        texts.put("es-ES", "Tiempo actual:");
        texts.put("fi", "Trenutni čas:");
        texts.put("pt", "Hora atual:");
        texts.put("pl", "Aktualny czas:");
        texts.put("sv", "Aktuell tid:");
        texts.put("ru", "Текущее время:");
        texts.put("ja", "現在の時間:");
        CURRENT_TIME_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "最佳時間：");
        texts.put("da", "Najlepší čas:");
        texts.put("it", "Miglior tempo:");
        texts.put("nl-NL", "Beste tijd:");
        texts.put("tr", "En iyi süre:");
        texts.put("no", "Nejlepší čas:");
        texts.put("hu", "Legjobb idő:");
        texts.put("ko", "최고 기록:");
        texts.put("ar", "أفضل وقت:");
        texts.put("zh-CN", "最佳时间：");
        texts.put("en-US", "Best time:");
        texts.put("de", "Bestzeit:");
        texts.put("en-UK", "Best time:");
        texts.put("el", "Ο καλύτερος χρόνος:");
        texts.put("fr-FR", "Meilleur temps:");
        texts.put("es-ES", "Mejor tiempo:");
        texts.put("fi", "Najboljši čas:");
        texts.put("pt", "Melhor tempo:");
        texts.put("pl", "Najlepszy czas:");
        texts.put("sv", "Bästa tid:");
        texts.put("ru", "Лучшее время:");
        texts.put("ja", "ベストタイム:");
        BEST_TIME_TEXTS = Collections.unmodifiableMap(texts);
        // getText does not fill the numbered placeholders in these templates. In the "en-US"
        // entry, %0 is the point total and %1 the Allstar count. %2, %3 and %4 follow the braking,
        // accelerating and changing-gear labels, and %5 is a trailing slot with no label.
        // Substituting 1200, 3, "good", "fair", "good" and "X" would end the text "Changing gear:
        // good X".
        texts = new HashMap<String, String>();
        // Placeholder order within the sentence is not fixed across locales. Here the "zh-TW"
        // template places the Analyser name before %0, and the "ko" one does likewise.
        // Substitution must therefore replace each %n token wherever it occurs rather than relying
        // on its position in the string.
        texts.put("zh-TW", "在 #MINIMALISM Analyser %0 積分和已得 %1 #Allstars! 煞車: %2 / 加速: %3 / 換檔: %4 %5");
        texts.put("da",
            "%0 bodov a už %1 #Allstars v #MINIMALISM Analyser! Brzdiť: %2 / Zrýchliť: %3 / Zaradiť %4 %5");
        texts.put("it", "Ricevuti %0 punti e %1 #stelle dal #MINIMALISM Analyser! Frenata: %2 / accelerazione: %3 / innesto %4 %5");
        texts.put("nl-NL", "%0 punten en al %1 #Allstars in de #MINIMALISM Analyser! Remmen: %2 / Accelereren: %3 / Schakelen: %4 %5");
        texts.put("tr", "%0 puan ve #MINIMALISM Analyser'de %1 #Allstars! Frenleme: %2 / Hızlanma: %3 / Vites değiştirme: %4 %5");
        texts.put("no", "%0 bodů a již %1 #Allstars v programu #MINIMALISM Analyser! Brzdění: %2 / Akcelerace: %3 / Řazení: %4 %5");
        texts.put("hu", "%0 pont és már %1 #csillag a #MINIMALISM Analyser-ben! Fékezés: %2 / Gyorsítás: %3 / Sebességváltás: %4 %5");
        texts.put("ko", "#MINIMALISM Analyser에서 %0 포인트 및 이미 %1 #올스타! 브레이크: %2 / 가속: %3 / 변속: %4 %5");
        // This right-to-left entry places "#" after words and the exclamation mark before the
        // Analyser name. The string is stored and returned character for character as written, and
        // getText adds no direction marks around it.
        texts.put("ar", "%0 نقطة ومعها %1 Allstars# في !MINIMALISM Analyser# فرملة: %2 / تسارع: %3 / نقل الغيارات: %4 %5");
        // The "zh-CN" entry attaches %0 and %1 directly to neighbouring characters with no spaces.
        // Code that searched for a placeholder surrounded by spaces would miss them; only the bare
        // token is reliable, as the "ja" entry below also shows.
        texts.put("zh-CN", "#节能评级器得分%0已经有%1#Allstars了！制动：%2 / 加速：%3 / 换档：%4 %5");
        texts.put("en-US", "%0 points and %1 #Allstars in #MINIMALISM Analyser! Braking: %2 / Accelerating: %3 / Changing gear: %4 %5");
        texts.put("de", "%0 Punkte und schon %1 #Allstars im #MINIMALISM Analyser! Bremsen: %2 / Beschleunigen: %3 / Schalten: %4 %5");
        texts.put("en-UK", "%0 points and %1 #Allstars in #MINIMALISM Analyser! Braking: %2 / Accelerating: %3 / Changing gear: %4 %5");
        texts.put("el",
            "%0 πόντοι και %1 #Allstars στο #MINIMALISM Analyser! Φρενάρισμα: %2 / Επιτάχυνση: %3 / Αλλαγή ταχύτ.: %4 %5");
        texts.put("fr-FR", "%0 points et %1 #Allstars dans #MINIMALISM Analyser! Freinage: %2 / Accélér.: %3 / Passage rapports: %4 %5");
        texts.put("es-ES", "¡%0 puntos y %1 #Allstars en #MINIMALISM Analyser! Frenar: %2/Acelerar: %3/Cambiar de marcha: %4 %5");
        texts.put("fi", "%0 točk in že %1 #zvezdic v #MINIMALISM Analyser! Zaviranje: %2 / pospeševanje: %3 / prestavljanje: %4 %5");
        texts.put("pt", "%0 pontos e já %1 #Allstars no #MINIMALISM Analyser! Travagem: %2/Aceleração: %3/Mudanças: %4 %5");
        texts.put("pl", "%0 punktów i %1 #Allstars w #MINIMALISM Analyser! Hamowanie: %2 / Przyspieszanie: %3 / Zmiana biegów: %4 %5");
        texts.put("sv", "%0 poäng %1 #Allstars i #MINIMALISM Analyser! Inbromsning: %2 / acceleration: %3 / växling: %4 %5");
        texts.put("ru",
            "%0 баллов и %1 # звезд Allstar в #MINIMALISM Analyser! Торможение: %2 / Ускорение: %3 / Переключение: %4 %5");
        texts.put("ja", "%0ポイント、#MINIMALISM Analyserではすでに%1の#Allstarsです! ブレーキ: %2 / 加速: %3 / ギアシフト: %4 %5");
        SCORE_ALLSTARS_GEAR_TEXTS = Collections.unmodifiableMap(texts);
        // This table drops the gear part of the previous one, so it has one placeholder fewer: in
        // "en-US", %0 to %4, with %4 as the trailing unlabeled slot. Callers choosing among ids
        // 300 to 303 must pass the argument list that matches the chosen id. The trailing slot
        // moves from %5 to %4 or %3 depending on which parts the message includes.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "在 #MINIMALISM Analyser %0 積分和已得 %1 #Allstars! 煞車: %2 / 加速: %3 %4");
        texts.put("da", "%0 bodov a už %1 #Allstars v #MINIMALISM Analyser! Brzdiť: %2 / Zrýchliť: %3 %4");
        texts.put("it", "Sono stati assegnati %0 punti e %1 #stelle dal #MINIMALISM Analyser! Frenata: %2 / accelerazione: %3 %4");
        texts.put("nl-NL", "%0 punten en al %1 #Allstars in de #MINIMALISM Analyser! Remmen: %2 / Accelereren: %3 %4");
        texts.put("tr", "%0 puan ve şimdiden #MINIMALISM Analyser'de %1 #Allstars! Frenleme: %2 / Hızlanma: %3 %4");
        texts.put("no", "%0 bodů a již %1 #Allstars v programu #MINIMALISM Analyser! Brzdění: %2 / Akcelerace: %3 %4");
        texts.put("hu", "%0 pont és már %1 #csillag a #MINIMALISM Analyser-ben! Fékezés: %2 / Gyorsítás: %3 %4");
        texts.put("ko", "#MINIMALISM Analyser에서 %0 포인트 및 이미 %1 #올스타! 브레이크: %2 / 가속: %3 %4");
        texts.put("ar", "%0 نقطة ومعها %1 Allstars# في !MINIMALISM Analyser# فرملة: %2 / تسارع: %3 %4");
        texts.put("zh-CN", "#节能评级器得分%0已经有%1#Allstars了！制动：%2 / 加速：%3 %4");
        texts.put("en-US",
            "%0 points and already %1 #Allstars in the #MINIMALISM Analyser! Braking: %2 / Accelerating: %3 %4");
        texts.put("de", "%0 Punkte und schon %1 #Allstars im #MINIMALISM Analyser! Bremsen: %2 / Beschleunigen: %3 %4");
        texts.put("en-UK",
            "%0 points and already %1 #Allstars in the #MINIMALISM Analyser! Braking: %2 / Accelerating: %3 %4");
        texts.put("el",
            "%0 πόντοι και ήδη %1 #Allstars στο #MINIMALISM Analyser! Φρενάρισμα: %2 / Επιτάχυνση: %3 %4");
        texts.put("fr-FR",
            "%0 points et déjà %1 #Allstars dans #MINIMALISM Analyser! Freinage: %2 / Accélération: %3 %4");
        texts.put("es-ES",
            "¡%0 puntos y %1 #Allstars en #MINIMALISM Analyser! Frenar: %2/Acelerar: %3 %4");
        texts.put("fi", "%0 točk in že %1 #zvezdic v #MINIMALISM Analyser! Zaviranje: %2 / pospeševanje: %3 %4");
        texts.put("pt", "%0 pontos e já %1 #Allstars no #MINIMALISM Analyser! Travagem: %2/Aceleração: %3 %4");
        texts.put("pl", "%0 punktów i aż %1 #Allstars w #MINIMALISM Analyser! Hamowanie: %2 / Przyspieszanie: %3 %4");
        texts.put("sv", "%0 poäng %1 #Allstars i #MINIMALISM Analyser! Inbromsning: %2 / acceleration: %3 %4");
        texts.put("ru",
            "%0 баллов и уже %1 # звезд Allstar в #MINIMALISM Analyser! Торможение: %2 / Ускорение: %3 %4");
        texts.put("ja", "%0ポイント、#MINIMALISM Analyserではすでに%1の#Allstarsです! ブレーキ: %2 / 加速: %3 %4");
        SCORE_ALLSTARS_TEXTS = Collections.unmodifiableMap(texts);
        // Without an Allstar count the %1 count placeholder is gone, so each later index shifts
        // down by one compared with the Allstars-and-gear table. Braking becomes %1, accelerating
        // %2, gear %3, and %4 is trailing. Some entries, such as "en-US", have no colon after the
        // gear label, unlike their Allstars counterparts.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "在 #MINIMALISM Analyser %0 積分! 煞車: %1 / 加速: %2 / 換檔 %3 %4");
        texts.put("da", "%0 bodov v #MINIMALISM Analyser! Brzdiť: %1 / Zrýchliť: %2 / Zaradiť %3 %4");
        texts.put("it", "%0 punti nel #MINIMALISM Analyser! Frenata: %1 / accelerazione: %2 / innesto %3 %4");
        texts.put("nl-NL", "%0 punten in de #MINIMALISM Analyser! Remmen: %1 / Accelereren: %2 / Schakelen %3 %4");
        texts.put("tr", "#MINIMALISM Analyser'de %0 puan! Frenleme: %1 / Hızlanma: %2 / Vites değiştirme %3 %4");
        texts.put("no", "%0 bodů v programu #MINIMALISM Analyser! Brzdění: %1 / Akcelerace: %2 / Řazení %3 %4");
        texts.put("hu", "%0 pont a #MINIMALISM Analyser-ben! Fékezés: %1 / Gyorsítás %2 / Sebességváltás %3 %4");
        texts.put("ko", "#MINIMALISM Analyser에서 %0 포인트! 브레이크: %1 / 가속: %2 / 변속 %3 %4");
        texts.put("ar", "%0 نقطة في !MINIMALISM Analyser# فرملة: %1 / تسارع: %2 / نقل الغيارات %3 %4");
        texts.put("zh-CN", "#节能评级器得分%0！制动：%1 / 加速：%2 / 换档 %3 %4");
        texts.put("en-US", "%0 points in the #MINIMALISM Analyser! Braking: %1 / Accelerating: %2 / Changing gear %3 %4");
        texts.put("de", "%0 Punkte im #MINIMALISM Analyser! Bremsen: %1 / Beschleunigen: %2 / Schalten %3 %4");
        texts.put("en-UK", "%0 points in the #MINIMALISM Analyser! Braking: %1 / Accelerating: %2 / Changing gear %3 %4");
        texts.put("el",
            "%0 πόντοι στο #MINIMALISM Analyser! Φρενάρισμα: %1 / Επιτάχυνση: %2 / Αλλαγή ταχύτητας %3 %4");
        texts.put("fr-FR", "%0 points dans #MINIMALISM Analyser! Freinage: %1 / Accélération: %2 / Passage de rapports %3 %4");
        texts.put("es-ES", "¡%0 puntos en #MINIMALISM Analyser! Frenar: %1/Acelerar: %2/Cambiar de marcha: %3 %4");
        texts.put("fi", "%0 točk v #MINIMALISM Analyser! Zaviranje: %1 / pospeševanje: %2 / prestavljanje %3 %4");
        texts.put("pt", "%0 pontos no #MINIMALISM Analyser! Travagem: %1/Aceleração: %2/Mudanças %3 %4");
        texts.put("pl", "%0 punktów w #MINIMALISM Analyser! Hamowanie: %1 / Przyspieszanie: %2 / Zmiana biegów %3 %4");
        texts.put("sv", "%0 poäng i #MINIMALISM Analyser! Inbromsning: %1 / acceleration: %2 / växling: %3 %4");
        texts.put("ru", "%0 баллов в #MINIMALISM Analyser! Торможение: %1 / Ускорение: %2 / Переключение: %3 %4");
        texts.put("ja", "#MINIMALISM Analyserでは%0ポイントです! ブレーキ: %1 / 加速: %2 / シフト %3 %4");
        SCORE_GEAR_TEXTS = Collections.unmodifiableMap(texts);
        // This is the smallest of the four score templates: in "en-US", %0 points, %1 braking, %2
        // accelerating and %3 trailing. If a caller filled it by index with the five values meant
        // for id 302, %3 would receive the gear value. The intended trailing value would then be
        // left out entirely.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "在 #MINIMALISM Analyser %0 積分! 煞車: %1 / 加速: %2 %3");
        texts.put("da", "%0 bodov v #MINIMALISM Analyser! Brzdiť: %1 / Zrýchliť: %2 %3");
        texts.put("it", "%0 punti nel #MINIMALISM Analyser! Frenata: %1 / accelerazione: %2 %3");
        texts.put("nl-NL", "%0 punten in de #MINIMALISM Analyser! Remmen: %1 / Accelereren: %2 %3");
        texts.put("tr", "#MINIMALISM Analyser'de %0 puan! Frenleme: %1 / Hızlanma: %2 %3");
        texts.put("no", "%0 bodů v programu #MINIMALISM Analyser! Brzdění: %1 / Akcelerace: %2 %3");
        texts.put("hu", "%0 pont a #MINIMALISM Analyser-ben! Fékezés: %1 / Gyorsítás: %2 %3");
        texts.put("ko", "#MINIMALISM Analyser에서 %0 포인트! 브레이크: %1 / 가속: %2 %3");
        texts.put("ar", "%0 نقطة في !MINIMALISM Analyser# فرملة: %1 / تسارع: %2 %3");
        texts.put("zh-CN", "#节能评级器得分%0！制动：%1 / 加速：%2 %3");
        texts.put("en-US", "%0 points in the #MINIMALISM Analyser! Braking: %1 / Accelerating: %2 %3");
        texts.put("de", "%0 Punkte im #MINIMALISM Analyser! Bremsen: %1 / Beschleunigen: %2 %3");
        texts.put("en-UK", "%0 points in the #MINIMALISM Analyser! Braking: %1 / Accelerating: %2 %3");
        texts.put("el", "%0 πόντοι στο #MINIMALISM Analyser! Φρενάρισμα: %1 / Επιτάχυνση: %2 %3");
        texts.put("fr-FR", "%0 points dans #MINIMALISM Analyser! Freinage: %1 / Accélération: %2 %3");
        texts.put("es-ES", "¡%0 puntos en #MINIMALISM Analyser! Frenar: %1/Acelerar: %2 %3");
        texts.put("fi", "%0 točk v #MINIMALISM Analyser! Zaviranje: %1 / pospeševanje: %2 %3");
        texts.put("pt", "%0 pontos no #MINIMALISM Analyser! Travagem: %1/Aceleração: %2 %3");
        texts.put("pl", "%0 punktów w #MINIMALISM Analyser! Hamowanie: %1 / Przyspieszanie: %2 %3");
        texts.put("sv", "%0 poäng i #MINIMALISM Analyser! Inbromsning: %1 / acceleration: %2 %3");
        texts.put("ru", "%0 баллов в #MINIMALISM Analyser! Торможение: %1 / Ускорение: %2 %3");
        texts.put("ja", "#MINIMALISM Analyserでは%0ポイントです! ブレーキ: %1 / 加速: %2 %3");
        SCORE_TEXTS = Collections.unmodifiableMap(texts);
        // This question takes a single placeholder, %0, which sits at the start, middle or end of
        // the sentence depending on the locale; in "no" it stands ahead of the whole question. A
        // caller must replace the token in place rather than prepend or append the value.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "欲透過下面哪個網路分享 %0 動態?");
        texts.put("da", "Stav %0 zdieľať prostredníctvom ktorej z nasledujúcich sietí?");
        texts.put("it", "Condividere lo stato %0 mediante quale delle seguenti reti?");
        texts.put("nl-NL", "%0 status via welk van de volgende netwerken delen?");
        texts.put("tr", "%0 durum aşağıdaki sosyal ağların hangisinde paylaşılsın?");
        texts.put("no", "%0 Pomocí které sítě z následujících možností chcete sdílet status?");
        texts.put("hu", "%0 állapotot melyik szociális hálózaton osztja meg?");
        texts.put("ko", "다음 네트워크 중 공유 네트워크의 %0 상태?");
        texts.put("ar", "نشر الحالة %0 على أي من الشبكات الإجتماعية التالية؟");
        texts.put("zh-CN", "通过以下哪个网络分享%0状态？");
        texts.put("en-US", "Share %0 status on which of the following networks?");
        texts.put("de", "%0 Status über welches der folgenden Netzwerke teilen?");
        texts.put("en-UK", "Share %0 status on which of the following networks?");
        texts.put("el", "Να κοινοποιηθεί η %0 κατάσταση μέσω ποιού από τα παρακάτω δίκτυα;");
        texts.put("fr-FR", "Partager statut %0 via lequel des réseaux suivants?");
        texts.put("es-ES", "¿Compartir el estado de %0 mediante cuál de las siguientes redes?");
        texts.put("fi", "Preko katerega izmed naslednjih omrežij želite deliti status %0?");
        texts.put("pt", "Partilhar o estado %0 através de quais das seguintes redes?");
        texts.put("pl", "Za pośrednictwem jakiego portalu udostępnić status %0?");
        texts.put("sv", "Dela %0 status med vilket av följande nätverk?");
        texts.put("ru", "В какой из следующих сетей поделиться состоянием %0?");
        texts.put("ja", "%0のステータスを次のどのネットワークを介してシェアしますか？");
        SHARE_QUESTION_TEXTS = Collections.unmodifiableMap(texts);
        // Some entries end with the single ellipsis character and others with three full stops.
        // getText returns whichever was written, without normalising it, so the displayed text
        // differs slightly between locales.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "分享中...");
        texts.put("da", "Zdieľa sa…");
        texts.put("it", "Condivisione in corso...");
        texts.put("nl-NL", "Wordt gedeeld...");
        texts.put("tr", "Paylaşılıyor...");
        texts.put("no", "Sdílím...");
        texts.put("hu", "Megosztás...");
        texts.put("ko", "공유 중입니다.");
        texts.put("ar", "جاري التحميل...");
        texts.put("zh-CN", "正在发送分享…");
        texts.put("en-US", "Sharing…");
        texts.put("de", "Wird geteilt…");
        texts.put("en-UK", "Sharing…");
        texts.put("el", "Κοινοποιείται...");
        texts.put("fr-FR", "Partage en cours…");
        texts.put("es-ES", "Compartiendo...");
        texts.put("fi", "Deljenje v teku…");
        texts.put("pt", "A partilhar...");
        texts.put("pl", "Trwa udostępnianie…");
        texts.put("sv", "Delar…");
        texts.put("ru", "Поделиться…");
        texts.put("ja", "シェアしています...");
        SHARING_TEXTS = Collections.unmodifiableMap(texts);
        // This hint contains no placeholders, so the string getText returns can be displayed as
        // is, with no substitution step.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "如欲使用此功能，請在外接裝置設立帳戶。");
        texts.put("da", "Na využívanie tejto funkcie si zriaďte účet na externom zariadení.");
        texts.put("it", "Per fare uso della funzione, predisporre account sul dipositivo esterno.");
        texts.put("nl-NL", "Om gebruik te maken van deze functie, accounts op een extern apparaat inrichten.");
        texts.put("tr", "Bu fonksiyonu kullanmak için hesapları harici cihazda düzenleyin.");
        texts.put("no", "Pro využívání této funkce si vytvořte účty na externím zařízení.");
        texts.put("hu", "A funkció használatához állítsa be a fiókokat a külső készüléken.");
        texts.put("ko", "이 기능을 사용하기 위해 외부 기기에서 계정을 설치하십시오.");
        texts.put("ar", "لاستخدام هذه الوظيفة قم بإعداد الحسابات على جهاز خارجي.");
        texts.put("zh-CN", "如要使用此功能，请在外部设备上设立帐户。");
        texts.put("en-US", "To use this function, set up your accounts on external device.");
        texts.put("de", "Um diese Funktion zu nutzen, Accounts auf externem Gerät einrichten.");
        texts.put("en-UK", "To use this function, set up your accounts on external device.");
        texts.put("el",
            "Για χρήση αυτής της λειτουργίας δημιουργήστε λογαριασμούς σε εξωτερική συσκευή.");
        texts.put("fr-FR", "Pour utiliser cette fonction, créer des comptes sur l'appareil externe.");
        texts.put("es-ES", "Para utilizar esta función, configure cuentas en el dispositivo externo.");
        texts.put("fi", "Če želite uporabljati to funkcijo, nastavite račune na zunanji napravi.");
        texts.put("pt", "Para utilizar esta função, configure as contas no dispositivo externo.");
        texts.put("pl", "Aby korzystać z tej funkcji, skonfiguruj konta na urządzeniu zewnętrznym.");
        texts.put("sv", "För att använda den här funktionen, konfigurera konton på extern enhet.");
        texts.put("ru", "Для пользования данной функцией создайте аккаунты на внешнем устройстве.");
        texts.put("ja", "この機能をご利用いただくには、外付け機器にアカウントを作成してください。");
        ACCOUNT_SETUP_HINT_TEXTS = Collections.unmodifiableMap(texts);
        // The Facebook and Twitter confirmation tables use the same wording per locale, with only
        // the service name changed. Keeping ids 307 and 308 aligned therefore means editing both
        // tables together, since nothing links them.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "已在 Facebook 分享。");
        texts.put("da", "Zdieľané na Facebooku.");
        texts.put("it", "Condiviso su Facebook.");
        texts.put("nl-NL", "Op Facebook gedeeld.");
        texts.put("tr", "Facebook'ta paylaşıldı.");
        texts.put("no", "Sdíleno na Facebooku.");
        texts.put("hu", "A Facebookon megosztva.");
        texts.put("ko", "페이스북으로 공유되었습니다.");
        texts.put("ar", "تم النشر على فيس بوك.");
        texts.put("zh-CN", "已分享到 Facebook。");
        texts.put("en-US", "Shared on Facebook.");
        texts.put("de", "Auf Facebook geteilt.");
        texts.put("en-UK", "Shared on Facebook.");
        texts.put("el", "Κοινοποιήθηκε στο Facebook.");
        texts.put("fr-FR", "Partagé sur Facebook.");
        texts.put("es-ES", "Compartido en Facebook.");
        texts.put("fi", "Deljeno na Facebooku.");
        texts.put("pt", "Partilhado no Facebook.");
        texts.put("pl", "Udostępniono na witrynie Facebook.");
        texts.put("sv", "Delad på Facebook.");
        // The backslash-escaped quotes are ordinary double-quote characters inside the stored
        // text. A caller that embeds this value in another quoted format must escape them again
        // for that format.
        texts.put("ru", "Функция \"Поделиться\" выполнена в Facebook.");
        texts.put("ja", "Facebookでシェアしました。");
        FACEBOOK_SHARED_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "已在 Twitter 分享。");
        texts.put("da", "Zdieľané na Twitteri.");
        texts.put("it", "Condiviso su Twitter.");
        texts.put("nl-NL", "Op Twitter gedeeld.");
        texts.put("tr", "Twitter'de paylaşıldı.");
        texts.put("no", "Sdíleno na Twitteru.");
        texts.put("hu", "A Twitteren megosztva.");
        texts.put("ko", "트위터로 공유되었습니다.");
        texts.put("ar", "تم النشر على تويتر.");
        texts.put("zh-CN", "已分享到 Twitter。");
        texts.put("en-US", "Shared on Twitter.");
        texts.put("de", "Auf Twitter geteilt.");
        texts.put("en-UK", "Shared on Twitter.");
        texts.put("el", "Κοινοποιήθηκε στο Twitter.");
        texts.put("fr-FR", "Partagé sur Twitter.");
        texts.put("es-ES", "Compartido en Twitter.");
        texts.put("fi", "Deljeno na Twitterju.");
        texts.put("pt", "Partilhado no Twitter.");
        texts.put("pl", "Udostępniono na witrynie Twitter.");
        texts.put("sv", "Delad på Twitter.");
        texts.put("ru", "Функция \"Поделиться\" выполнена в Twitter.");
        texts.put("ja", "Twitterでシェアしました。");
        TWITTER_SHARED_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "確定");
        texts.put("da", "OK");
        texts.put("it", "OK");
        texts.put("nl-NL", "OK");
        texts.put("tr", "Tamam");
        texts.put("no", "OK");
        texts.put("hu", "OK");
        texts.put("ko", "확인");
        texts.put("ar", "موافق");
        texts.put("zh-CN", "确定");
        texts.put("en-US", "OK");
        texts.put("de", "OK");
        texts.put("en-UK", "OK");
        texts.put("el", "OK");
        texts.put("fr-FR", "OK");
        texts.put("es-ES", "OK");
        texts.put("fi", "OK");
        texts.put("pt", "OK");
        texts.put("pl", "OK");
        texts.put("sv", "OK");
        // This value is written as Unicode escapes rather than literal characters. Java resolves
        // such escapes in source text before parsing, so the map holds an ordinary String like
        // every other entry and lookups treat it the same way.
        texts.put("ru", "\u041e\u041a");
        texts.put("ja", "OK");
        OK_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "分享");
        texts.put("da", "Zdieľať");
        texts.put("it", "Condividi");
        texts.put("nl-NL", "Delen");
        texts.put("tr", "Paylaş");
        texts.put("no", "Sdílet");
        texts.put("hu", "Megosztás");
        texts.put("ko", "공유하기");
        texts.put("ar", "المشاركة");
        texts.put("zh-CN", "分享");
        texts.put("en-US", "Share");
        texts.put("de", "Teilen");
        texts.put("en-UK", "Share");
        texts.put("el", "Κοινοποίηση");
        texts.put("fr-FR", "Partager");
        texts.put("es-ES", "Compartir");
        texts.put("fi", "Deli");
        texts.put("pt", "Partilhar");
        texts.put("pl", "Udostępnij");
        texts.put("sv", "Dela");
        texts.put("ru", "Опубликовать");
        texts.put("ja", "シェア");
        SHARE_LABEL_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "重試");
        texts.put("da", "Opakovať");
        texts.put("it", "Ripeti");
        texts.put("nl-NL", "Herhalen");
        texts.put("tr", "Tekrarla");
        texts.put("no", "Opakovat");
        texts.put("hu", "Ismétlés");
        texts.put("ko", "재시도");
        texts.put("ar", "الإعادة");
        texts.put("zh-CN", "重试");
        texts.put("en-US", "Retry");
        texts.put("de", "Wiederholen");
        texts.put("en-UK", "Retry");
        texts.put("el", "Επανάληψη");
        texts.put("fr-FR", "Répéter");
        texts.put("es-ES", "Repetir");
        texts.put("fi", "Ponovi");
        texts.put("pt", "Repetir");
        texts.put("pl", "Powtórz");
        texts.put("sv", "Försök igen");
        texts.put("ru", "Повторить");
        texts.put("ja", "再試行");
        RETRY_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "取消");
        texts.put("da", "Zrušiť");
        texts.put("it", "Annulla");
        texts.put("nl-NL", "Annuleren");
        texts.put("tr", "İptal");
        texts.put("no", "Storno");
        texts.put("hu", "Megszakítás");
        texts.put("ko", "취소");
        texts.put("ar", "إلغاء");
        texts.put("zh-CN", "取消");
        texts.put("en-US", "Cancel");
        texts.put("de", "Abbrechen");
        texts.put("en-UK", "Cancel");
        texts.put("el", "Διακοπή");
        texts.put("fr-FR", "Annuler");
        texts.put("es-ES", "Cancelar");
        texts.put("fi", "Prekliči");
        texts.put("pt", "Cancelar");
        texts.put("pl", "Anuluj");
        texts.put("sv", "Avbryt");
        texts.put("ru", "Отмена");
        texts.put("ja", "キャンセル");
        CANCEL_TEXTS = Collections.unmodifiableMap(texts);
        // The Facebook and Twitter unavailability tables mirror each other per locale with only
        // the service name swapped, the same pairing as the shared-confirmation tables for ids 307
        // and 308.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "目前無法使用 Facebook。請稍後再試。");
        texts.put("da", "Facebook momentálne nie je k dispozícii. Skúste to, prosím, neskôr znova.");
        texts.put("it", "Facebook al momento non disponibile. Riprovare più tardi.");
        texts.put("nl-NL", "Facebook actueel niet beschikbaar. Probeer het later opnieuw.");
        texts.put("tr", "Facebook şu anda mevcut değil. Lütfen daha sonra tekrar deneyin.");
        texts.put("no", "Facebook momentálně není k dispozici. Prosím, zkuste to později.");
        texts.put("hu", "A Facebook jelenleg nem elérhető. Kérem, próbálkozzon később.");
        texts.put("ko", "현재 페이스북을 사용할 수 없습니다. 나중에 다시 시도해주십시오.");
        texts.put("ar", "فيس بوك غير متاح حالياً. الرجاء المحاولة مجدداً في وقت لاحق.");
        texts.put("zh-CN", "Facebook 当前不可用。请稍后重试。");
        texts.put("en-US", "Facebook currently not available. Please try again later.");
        texts.put("de", "Facebook zurzeit nicht verfügbar. Bitte später erneut versuchen.");
        texts.put("en-UK", "Facebook currently not available. Please try again later.");
        texts.put("el", "Το Facebook δεν είναι προσωρινά διαθέσιμο. Προσπαθήστε ξανά αργότερα.");
        texts.put("fr-FR", "Facebook indisponible actuellement. Veuillez réessayer plus tard.");
        texts.put("es-ES", "Facebook no está disponible actualmente. Inténtelo de nuevo más tarde.");
        texts.put("fi", "Facebook trenutno ni na voljo. Ponovno poskusite kasneje.");
        texts.put("pt", "Facebook atualmente indisponível. Por favor, tente novamente mais tarde.");
        texts.put("pl", "Facebook chwilowo niedostępny. Spróbuj ponownie później.");
        texts.put("sv", "Facebook för tillfället inte tillgänglig. Försök igen senare.");
        texts.put("ru", "Facebook сейчас недоступен. Повторите попытку позже.");
        texts.put("ja", "現在Facebookはご利用いただけません。 後ほどお試しください。");
        FACEBOOK_UNAVAILABLE_TEXTS = Collections.unmodifiableMap(texts);
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "目前無法使用 Twitter。請稍後再試。");
        texts.put("da", "Twitter momentálne nie je k dispozícii. Skúste to, prosím, neskôr znova.");
        texts.put("it", "Twitter al momento non disponibile. Riprovare più tardi.");
        texts.put("nl-NL", "Twitter actueel niet beschikbaar. Probeer het later opnieuw.");
        texts.put("tr", "Twitter şu anda mevcut değil. Lütfen daha sonra tekrar deneyin.");
        texts.put("no", "Twitter momentálně není k dispozici. Prosím, zkuste to později.");
        texts.put("hu", "A Twitter jelenleg nem elérhető. Kérem, próbálkozzon később.");
        texts.put("ko", "현재 트위터를 사용할 수 없습니다. 나중에 다시 시도해주십시오.");
        texts.put("ar", "تويتر غير متاح حالياً. الرجاء المحاولة مجدداً في وقت لاحق.");
        texts.put("zh-CN", "Twitter 当前不可用。请稍后重试。");
        texts.put("en-US", "Twitter currently not available. Please try again later.");
        texts.put("de", "Twitter zurzeit nicht verfügbar. Bitte später erneut versuchen.");
        texts.put("en-UK", "Twitter currently not available. Please try again later.");
        texts.put("el", "Το Twitter δεν είναι προσωρινά διαθέσιμο. Προσπαθήστε ξανά αργότερα.");
        texts.put("fr-FR", "Twitter indisponible actuellement. Veuillez réessayer plus tard.");
        texts.put("es-ES", "Twitter no está disponible actualmente. Inténtelo de nuevo más tarde.");
        texts.put("fi", "Twitter trenutno ni na voljo. Ponovno poskusite kasneje.");
        texts.put("pt", "Twitter atualmente indisponível. Por favor, tente novamente mais tarde.");
        texts.put("pl", "Twitter chwilowo niedostępny. Spróbuj ponownie później.");
        texts.put("sv", "Twitter för tillfället inte tillgänglig. Försök igen senare.");
        texts.put("ru", "Twitter сейчас недоступен. Повторите попытку позже.");
        texts.put("ja", "現在Twitterはご利用いただけません。 後ほどお試しください。");
        TWITTER_UNAVAILABLE_TEXTS = Collections.unmodifiableMap(texts);
        // Ids 310 and 315 are built from separate maps that hold the same string for each locale
        // listed. Because the two HashMaps are independent objects, changing a translation in one
        // leaves the other untouched.
        texts = new HashMap<String, String>();
        texts.put("zh-TW", "分享");
        texts.put("da", "Zdieľať");
        texts.put("it", "Condividi");
        texts.put("nl-NL", "Delen");
        texts.put("tr", "Paylaş");
        texts.put("no", "Sdílet");
        texts.put("hu", "Megosztás");
        texts.put("ko", "공유하기");
        texts.put("ar", "المشاركة");
        texts.put("zh-CN", "分享");
        texts.put("en-US", "Share");
        texts.put("de", "Teilen");
        texts.put("en-UK", "Share");
        texts.put("el", "Κοινοποίηση");
        texts.put("fr-FR", "Partager");
        texts.put("es-ES", "Compartir");
        texts.put("fi", "Deli");
        texts.put("pt", "Partilhar");
        texts.put("pl", "Udostępnij");
        texts.put("sv", "Dela");
        texts.put("ru", "Опубликовать");
        texts.put("ja", "シェア");
        SHARE_BUTTON_TEXTS = Collections.unmodifiableMap(texts);
        // The id table is built last because it reads every per-text field. Java's
        // definite-assignment rules reject reading a blank static final field by simple name
        // before the initializer assigns it. Moving these puts above the per-text tables would
        // therefore fail to compile instead of storing nulls.
        Map<String, Map<String, String>> textsById = new HashMap<String, Map<String, String>>();
        // Ids are stored as decimal strings, not Integer keys, so getText must turn its int
        // argument into exactly this text. String.valueOf turns 29 into "29"; a form such as "029"
        // is never produced and could not match. The registered ids are not contiguous (29 to 31,
        // 51 to 53, 300 to 315), and any other int yields null.
        textsById.put("29", SHIFT_TEXTS);
        textsById.put("30", ANTICIPATION_TEXTS);
        textsById.put("31", ACCELERATION_TEXTS);
        textsById.put("51", ALLSTAR_TIMER_TEXTS);
        textsById.put("52", CURRENT_TIME_TEXTS);
        textsById.put("53", BEST_TIME_TEXTS);
        // Ids 300 to 303 select one of the four score templates. 300 and 301 include an Allstar
        // count, while 300 and 302 include a gear value. Each expects a different number of
        // substitution values, from six for 300 down to four for 303.
        textsById.put("300", SCORE_ALLSTARS_GEAR_TEXTS);
        textsById.put("301", SCORE_ALLSTARS_TEXTS);
        textsById.put("302", SCORE_GEAR_TEXTS);
        textsById.put("303", SCORE_TEXTS);
        textsById.put("304", SHARE_QUESTION_TEXTS);
        textsById.put("305", SHARING_TEXTS);
        textsById.put("306", ACCOUNT_SETUP_HINT_TEXTS);
        textsById.put("307", FACEBOOK_SHARED_TEXTS);
        textsById.put("308", TWITTER_SHARED_TEXTS);
        textsById.put("309", OK_TEXTS);
        textsById.put("310", SHARE_LABEL_TEXTS);
        textsById.put("311", RETRY_TEXTS);
        textsById.put("312", CANCEL_TEXTS);
        textsById.put("313", FACEBOOK_UNAVAILABLE_TEXTS);
        textsById.put("314", TWITTER_UNAVAILABLE_TEXTS);
        textsById.put("315", SHARE_BUTTON_TEXTS);
        // After this wrap, no code in this class writes to any map, so every read after class
        // initialization sees fixed contents. A second put for an existing id above would have
        // replaced that id's table without any error.
        TEXTS_BY_ID = Collections.unmodifiableMap(textsById);
    }

    /**
     * Retrieves translation of text.
     * 
     * @param id
     *            id of the text.
     * @param locale
     *            representing locale of language.
     * @return text in requested locale representing id, or null if none is known.
     */
    public static final String getText(final int id, final String locale) {
        // Converts the id to its decimal text and looks it up. For id 300 the key is "300" and the
        // score-with-Allstars-and-gear table is found. Id 0, a negative id such as -29 (key
        // "-29"), or an unregistered one like 32 gives null here.
        final Map<String, String> texts = TEXTS_BY_ID.get(String.valueOf(id));
        // The null check separates an unknown id from a known one. The size test only matters for
        // an empty table, and each table registered above has entries, so a known id always
        // reaches the locale lookup.
        if (texts != null && texts.size() > 0) {
            // Returns null when the locale tag is not a key of the chosen table, including a null
            // locale, since HashMap.get accepts null and no null key was stored. The unmodifiable
            // wrapper passes get through unchanged. For id 309 and "en-US" this yields "OK"; for
            // id 29 and "de" it yields "Schalten:".
            return texts.get(locale);
        }
        // Reached only for an unregistered id or an empty table. Callers therefore get null both
        // for an unknown id and for an unknown locale, and cannot tell the two apart from the
        // return value alone.
        return null;
    }
}
