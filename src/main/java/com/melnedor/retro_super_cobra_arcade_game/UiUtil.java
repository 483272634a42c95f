package com.melnedor.retro_super_cobra_arcade_game;

import android.graphics.Bitmap;

// Localized dialog strings, one table per language.
class UiUtil {

    /**
     * These bounds are static, package-visible and mutable, so one set of values is shared by all
     * callers. This class does no locking, so writes from different threads are not coordinated
     * here.
     */
    static float bubbleLeft;
    static float bubbleTop;
    static float bubbleWidth;
    static float bubbleHeight;

    private static Bitmap   bitmapA;
    private static Bitmap   bitmapB;
    private static Bitmap bitmapC;
    private static Bitmap bitmapD;
    private static Bitmap   backgroundBitmap;

    /**
     * There are sixteen codes, and several values appear twice (12075 at 0 and 2, 12080 at 8 and
     * 12, 12127 at 7 and 11). A code therefore does not identify a single position, and a reverse
     * lookup returns only the first match. The array is package-visible and not final, so a change
     * made through this field, by element or by reassignment, is seen by every user.
     */
    static int[] frameCodes = {12075,12126,12075,12076,12078,12121,12076,12127,12080,12124,12135,12127,12080,12136,12078,12122};

    /**
     * Every language table is indexed in parallel and holds 76 entries, so an index means the same
     * message in each one. Adding, removing or reordering an entry has to be done in all five
     * tables at the same position, or every later index in the changed table will point at the
     * wrong text. Layout: 0 is a single space, 1 and 2 are short labels, and 3 to 6 are the
     * credits banner. 11 to 16 are three buttons with two lines each (11/12, 13/14, 15/16). 42 to
     * 58 are the instructions pages and 59 to 65 the difficulty notes. 67 is the continue prompt,
     * and 68 to 72 are the credit offers, where n credits is at index 67 + n (3 credits is index
     * 70). 73 is the out-of-credits line, and 74 and 75 are empty in every table.
     */
    private static String[] englishStrings = {
        " ", "FREE!", "    TAP!", "Here's some free credits! >            ",
        "Here's some free credits!     >        ", "Here's some free credits!         >    ",
        "Here's some free credits!             >", "Enjoying Super Cobra?", "You asked to be",
        "reminded to rate Super Cobra.", "Is now a good time?", "NEVER", "ASK", "REMIND", "LATER", "RATE", "IT!!",
        "How about a rating", "on Google Play, then?", "Sorry to hear that.", "It gets easier with practice!",
        "Please send bugs/issues to:", "support@studio.example", "BACK TO GAME", "THANKS!!!", "NOT REALLY",
        "OH YES!", "NOTE!", "Your game is saved before video ads", "in case Super Cobra restarts.",
        "To resume: Options->SAVED GAME!", "YOU GOT THE HIGH SCORE!", "Share it?", "(Tweeting is best!)", "YES!",
        "NO", "End your game?", "Your game will be saved", "Sound On/Off:", "ON", "OFF", "YES", "INSTRUCTIONS",
        "          To Start a Game, Tap:", "Player Control Tips:",
        "1) Quickly lift your left thumb up & down to change", "the distance between thumb & helicopter",
        "  E.g. You can push your chopper forward then lift and", " retouch thumb behind your chopper",
        "2) Auto-Fire both your Lasers & Bombs: Slide your", "right thumb up/down over the buttons",
        "  You don\u2019t need to lift your thumb (both buttons are auto-fire)", "Watch your Fuel!",
        "Top up your fuel by attacking           Watch your fuel gauge!", "Pause/Quit (which saves game):",
        "Use your device\u2019s Back Button", "-PAGE 2-", "        ", "DIFFICULTY MODES:",
        "Normal: Android Mode (Easy)", "- A Terrain Avoidance System helps to stop you crashing into the ground",
        "- Easier Stage 10 (Caves) map", "- No losing lives on the final Booty stage",
        "Brutal: Suits GamePads (Hard)", "- None of the above!", "- Tip: Use a Bluetooth GamePad!", "out",
        "Continue with 3 lives left?", "1 free game credit?", "2 free game credits?", "3 free game credits?",
        "4 free game credits?", "5 free game credits?", "You are out of credits", "", ""
    };

    /**
     * Where a message fits on fewer lines than the English, this table keeps "" in the spare slots
     * (8, 18, and 49 to 51) rather than dropping them. Removing one would shift every later
     * message by one, so 67 to 75 would no longer match the credit and continue prompts.
     */
    private static String[] chineseStrings = {
            " ", "\u514d\u8d39\uff01", "     \u70b9\u6309!",
            "\u8fd9\u662f\u4e00\u4e9b\u514d\u8d39\u7684\u786c\u5e01\uff01 >            ",
            "\u8fd9\u662f\u4e00\u4e9b\u514d\u8d39\u7684\u786c\u5e01\uff01     >        ",
            "\u8fd9\u662f\u4e00\u4e9b\u514d\u8d39\u7684\u786c\u5e01\uff01         >    ",
            "\u8fd9\u662f\u4e00\u4e9b\u514d\u8d39\u7684\u786c\u5e01\uff01             >",
            "\u4eab\u53d7Super Cobra\uff1f", "", "\u4f60\u8ba9\u6211\u63d0\u9192\u4f60\u8bc4\u4ef7Super Cobra\u3002",
            "\u73b0\u5728\u662f\u4e2a\u597d\u65f6\u673a\u5417\uff1f", "\u51b3\u4e0d", "\u8be2\u95ee", "\u63d0\u9192",
            "\u4ee5\u540e", "\u7b49\u7ea7", "\u6e38\u620f!",
            "\u4f60\u80fd\u5728Google Play\u4e0a\u7ed9\u51fa\u8bc4\u5206\u5417\uff1f", "",
            "\u5f88\u62b1\u6b49\u542c\u5230\u8fd9\u4e2a\u6d88\u606f\u3002",
            "\u901a\u8fc7\u7ec3\u4e60\uff0c\u5b83\u66f4\u5bb9\u6613\u73a9\uff01",
            "\u8bf7\u5c06\u9519\u8bef/\u95ee\u9898\u53d1\u9001\u81f3\uff1a", "support@studio.example",
            "\u8fd4\u56de\u6e38\u620f", "\u8c22\u8c22\uff01\uff01\uff01", "\u5e76\u4e0d\u662f\u7684",
            "\u54e6\uff0c\u662f\u7684\uff01", "\u6ce8\u610f\uff01",
            "\u60a8\u7684\u6e38\u620f\u4f1a\u5728\u89c6\u9891\u5e7f\u544a\u4e4b\u524d\u4fdd\u5b58",
            "\u5982\u679cSuper Cobra\u91cd\u65b0\u542f\u52a8\u3002",
            "\u8981\u6062\u590d\uff1a\u9009\u9879 -> SAVED GAME\uff01", "\u4f60\u8fbe\u5230\u4e86\u9ad8\u5206\uff01",
            "\u5206\u4eab\u5b83\uff1f", "\uff08\u63a8\u7279\u6700\u597d\uff01\uff09", "\u662f\uff01", "\u6ca1\u6709",
            "\u7ed3\u675f\u4f60\u7684\u6e38\u620f\uff1f", "\u60a8\u7684\u6e38\u620f\u5c06\u88ab\u4fdd\u5b58",
            "\u58f0\u97f3\u5f00/\u5173\uff1a", "\u5f00", "\u5173", "\u662f", "\u4fe1\u606f",
            "\u8981\u5f00\u59cb\u6e38\u620f\uff0c\u8bf7\u70b9\u6309\uff1a",
            "\u73a9\u5bb6\u63a7\u5236\uff0c\u60f3\u6cd5\uff1a",
            "1\uff09\u5feb\u901f\u5411\u4e0a\u548c\u5411\u4e0b\u62ac\u8d77\u5de6\u624b\u62c7\u6307\u4ee5\u6539\u53d8\u62c7\u6307\u548c\u98de\u8239\u4e4b\u95f4\u7684\u8ddd\u79bb",
            "  \u4f60\u53ef\u4ee5\u5411\u524d\u63a8\u52a8\u4f60\u7684\u98de\u8239\uff0c\u7136\u540e\u62ac\u8d77\u5e76\u4fee\u9970\u4f60\u7684\u5b87\u5b99\u98de\u8239\u540e\u9762\u7684\u62c7\u6307",
            "2\uff09\u81ea\u52a8\u5c04\u51fb\u4f60\u7684\u6fc0\u5149\u548c\u70b8\u5f39\uff1a\u5728\u6309\u94ae\u4e0a\u5411\u4e0a/\u5411\u4e0b\u6ed1\u52a8\u4f60\u7684\u53f3\u624b\u62c7\u6307",
            "  \u4f60\u4e0d\u9700\u8981\u62ac\u8d77\u62c7\u6307\uff08\u4e24\u4e2a\u6309\u94ae\u90fd\u662f\u81ea\u52a8\u7684)",
            "", "", "", "\u7ee7\u7eed\u770b\u4f60\u7684\u71c3\u6599\uff01",
            "\u901a\u8fc7\u62cd\u6444\u6dfb\u52a0\u5230\u60a8\u7684\u71c3\u6599            \u770b\u4f60\u7684\u71c3\u6cb9\u8868\uff01",
            "\u6682\u505c/\u9000\u51fa\uff1a", "\u4f7f\u7528\u8bbe\u5907\u7684\u540e\u9000\u6309\u94ae",
            "-\u7b2c2\u9875-", "        ", "\u96be\u5ea6\u6a21\u5f0f\uff1a", "Normal: Android Mode (\u7b80\u5355)",
            "- \u5730\u5f62\u907f\u8ba9\u7cfb\u7edf\u6709\u52a9\u4e8e\u963b\u6b62\u4f60\u649e\u5230\u5730\u9762",
            "- \u66f4\u5bb9\u6613\u7684\u7b2c10\u9636\u6bb5\uff08\u6d1e\u7a74\uff09",
            "- \u5728\u6700\u7ec8\u7684Enemy Base\u9636\u6bb5\u4e0d\u4f1a\u5931\u53bb\u751f\u547d",
            "Brutal: Suits GamePads (\u786c)", "- \u4ee5\u4e0a\u90fd\u4e0d\u662f\uff01",
            "- \u63d0\u793a\uff1a\u4f7f\u7528\u84dd\u7259\u6e38\u620f\u624b\u67c4", "out",
            "\u75283\u8258\u5b87\u5b99\u98de\u8239\u7ee7\u7eed\u6e38\u620f\uff1f",
            "1\u4e2a\u514d\u8d39\u6e38\u620f\u79ef\u5206\uff1f", "2\u4e2a\u514d\u8d39\u6e38\u620f\u5e01\uff1f",
            "3\u4e2a\u514d\u8d39\u6e38\u620f\u5e01\uff1f", "4\u4e2a\u514d\u8d39\u6e38\u620f\u5e01\uff1f",
            "5\u4e2a\u514d\u8d39\u6e38\u620f\u5e01\uff1f", "\u4f60\u6ca1\u6709\u6e38\u620f\u5e01", "", ""
    };

    /**
     * This table follows the English layout line for line, including the seven instruction lines
     * at 45 to 51. A shorter translation can fill spare slots with "" as the Chinese table does.
     */
    private static String[] czechStrings = {
            " ", "ZDARMA!", "  Klikn\u011bte",
            "Zde je n\u011bkolik kredit\u016f zdarma! >            ",
            "Zde je n\u011bkolik kredit\u016f zdarma!     >        ",
            "Zde je n\u011bkolik kredit\u016f zdarma!         >    ",
            "Zde je n\u011bkolik kredit\u016f zdarma!             >", "U\u017e\u00edv\u00e1te si Super Cobra?",
            "Po\u017e\u00e1dali jste m\u011b, abych v\u00e1m p\u0159ipomn\u011bl,", "abyste ohodnotili Super Cobra.",
            "Je te\u010f dobr\u00fd \u010das?", "NIKDY", "\u017d\u00c1DOST", "P\u0158IPOMENOUT", "POZD\u011aJI",
            "HODNOTIT", "TO!!", "M\u016f\u017eete pros\u00edm d\u00e1t", "hodnocen\u00ed na Google Play?",
            "Je mi l\u00edto, \u017ee to sly\u0161\u00edm.", "Je to jednodu\u0161\u0161\u00ed s prax\u00ed!",
            "Odeslat probl\u00e9my na adresu:", "support@studio.example", "ZP\u011aT DO HRY", "D\u00cdK!!!",
            "SP\u00cd\u0160 NE", "OH ANO!", "POZOR!", "Va\u0161e hra je ulo\u017eena p\u0159ed videoreklamy",
            "v p\u0159\u00edpad\u011b restartu Super Cobra.", "Chcete-li pokra\u010dovat: Mo\u017enosti->SAVED GAME!",
            "M\u00c1\u0160 VYSOK\u00c9 SK\u00d3RE!", "Sd\u00edlej to?", "(Tweeting je nejlep\u0161\u00ed!)", "ANO!",
            "NE", "Ukon\u010dete hru?", "Va\u0161e hra bude ulo\u017eena", "Zvuk Zapnuto/Vypnuto:", "Zapnuto",
            "Vypnuto", "ANO", "INSTRUKCE", "Chcete-li spustit hru, klepn\u011bte na:",
            "Ovl\u00e1d\u00e1n\u00ed p\u0159ehr\u00e1va\u010de tipy:",
            "1) Rychle zvedn\u011bte lev\u00fd palec nahoru a dol\u016f a zm\u011b\u0148te vzd\u00e1lenost",
            "mezi palcem a kosmickou lod\u00ed",
            "  Nap\u0159. M\u016f\u017eete posunout svou kosmickou lo\u010f dop\u0159edu",
            "a pot\u00e9 zvednout + retu\u0161 palce za vesm\u00edrnou lo\u010f",
            "2) Auto-Fire jak va\u0161e lasery a bomby: Posu\u0148te prav\u00fd palec",
            "nahoru / dol\u016f p\u0159es tla\u010d\u00edtka",
            "  Nemus\u00edte zvedat palec (ob\u011b tla\u010d\u00edtka jsou automatick\u00e1)",
            "Sledujte sv\u00e9 palivo!",
            "Zvy\u0161te sv\u00e9 palivo nat\u00e1\u010den\u00edm:           Sledujte palivom\u011br!",
            "Pozastaven\u00ed / ukon\u010den\u00ed (co\u017e \u0161et\u0159\u00ed hru):",
            "Pou\u017eijte tla\u010d\u00edtko Zp\u011bt na sv\u00e9m za\u0159\u00edzen\u00ed", "-PAGE 2-", "        ",
            "OBT\u00cd\u017dN\u00c9 RE\u017dIMY:", "Normal: Android Mode (Snadn\u00fd)",
            "- Syst\u00e9m vyh\u00fdb\u00e1n\u00ed ter\u00e9nu v\u00e1m pom\u016f\u017ee zastavit p\u00e1d do zem\u011b",
            "- Snadn\u011bj\u0161\u00ed etapa 10 (Jeskyn\u011b)",
            "- \u017d\u00e1dn\u00e1 ztr\u00e1ta \u017eivot\u016f v kone\u010dn\u00e9 f\u00e1zi nep\u0159\u00e1telsk\u00e9 z\u00e1kladny",
            "Brutal: Suits GamePads (Tvrd\u00fd)", "- \u017d\u00e1dn\u00e9 z v\u00fd\u0161e uveden\u00e9ho!",
            "- Tip: Pou\u017eijte Bluetooth GamePad", "out", "Pokra\u010dujte s 3 \u017eivoty?", "1 kredit zdarma?",
            "2 kredity zdarma?", "3 kredity zdarma?", "4 kredity zdarma?", "5 kredity zdarma?", "Jste mimo kredity", "",
            ""
    };

    /**
     * In the 13/14 button pair the German words come in the reverse order of the English ones,
     * because the pair is read top to bottom as one label. An index therefore gives the button's
     * line position, not a fixed English word. Slots 12 and 16 are space-only second lines. The
     * banner at 3 to 6 steps by 3 columns rather than 4, but its width still stays constant.
     */
    private static String[] germanStrings = {
            " ", "Kostenlos!", "   Tippe!", "Hier sind ein paar kostenlose Credits! >         ",
            "Hier sind ein paar kostenlose Credits!    >      ", "Hier sind ein paar kostenlose Credits!       >   ",
            "Hier sind ein paar kostenlose Credits!          >", "Gef\u00e4llt dir Super Cobra?",
            "Du wurdest darum gebeten", "Super Cobra zu bewerten.", "Ist jetzt ein guter Zeitpunkt?", "NIE", "   ",
            "SP\u00c4TER", "ERINNERN", "BEWERTEN!", "         ", "Wie w\u00e4re es dann mit einer",
            "Bewertung bei Google Play?", "Es tut uns leid, das zu h\u00f6ren.",
            "Es wird einfacher mit etwas \u00dcbung!", "Bei Problemen melde dich bitte:", "support@studio.example",
            "ZUR\u00dcCK ZUM SPIEL", "DANKE!!!", "NICHT WIRKLICH", "OH JA!", "ACHTUNG!",
            "Dein Spielstand wird vor der Videoanzeige gespeichert,", "falls Super Cobra danach neustartet.",
            "Um fortzusetzen: Optionen->SAVED GAME!", "DU HAST EINEN NEUEN HIGHSCORE ERREICHT!", "Teilen?",
            "(Twittern ist am besten!)", "JA!", "NEIN", "Spiel beenden?", "Dein Spiel wird gespeichert", "Ton An/Aus:",
            "AN", "AUS", "JA", "ANLEITUNG", "            Um ein Spiel zu starten, Tippe:",
            "Tipps zur Spielersteuerung:", "1) Hebe deinen linken Daumen schnell nach oben & unten,",
            "um den Abstand zwischen Daumen und Raumschiff zu \u00e4ndern.",
            "  Z.B. kannst du dein Raumschiff nach vorne schieben und dann den",
            "Daumen hochheben & wieder hinter deinem Raumschiff nach unten halten.",
            "2) Laser als auch Bomben Auto-Feuern: Schiebe deinen",
            "rechten Daumen nach oben/unten \u00fcber die Kn\u00f6pfe.",
            "  Du musst deinen Daumen nicht anheben (beide Tasten sind auf Auto-Feuer).",
            "Achte auf deinen Treibstoff!",
            "F\u00fclle Treibstoff durch Angriffe auf           Achte auf deine Tankanzeige!",
            "Pausieren/Beenden (Spiel wird gespeichert):", "Benutze die Zur\u00fcck-Taste deines Ger\u00e4ts",
            "-SEITE 2-", "         ", "SCHWIERIGKEITSSTUFEN:", "Normal: Android Mode (Einfach)",
            "- Ein Gel\u00e4ndeumgehungssystem hilft dir, dass du nicht in den Boden st\u00fcrzt",
            "- Einfachere Etappe 10 (H\u00f6hlen) Karte", "- Kein Verlust von Leben auf der letzten Feindbasisstufe",
            "Brutal: Suits GamePads (Schwierig)", "- Keine der oben genannten Vorteile!",
            "- Tipp: Verwende ein Bluetooth-GamePad", "out", "Fortsetzen mit 3 Leben \u00fcbrig?",
            "1 kostenlose Spiel-Credit?", "2 kostenlose Spiel-Credits?", "3 kostenlose Spiel-Credits?",
            "4 kostenlose Spiel-Credits?", "5 kostenlose Spiel-Credits?", "Du hast keine Credits mehr", "", ""
    };

    /**
     * Slots 12 and 14 hold only spaces: the button's text sits on its first line and the second
     * line is blank. Slots 15 and 16 split one word across the two lines with a hyphen. The two
     * lines of a button are a pair, and a translation may use them this way as long as both slots
     * stay filled.
     */
    private static String[] spanishStrings = {
            " ", "\u00a1GRATIS!", "   \u00a1Pulsa!",
            "\u00a1Aqu\u00ed hay algunos cr\u00e9ditos gratis! >            ",
            "\u00a1Aqu\u00ed hay algunos cr\u00e9ditos gratis!     >        ",
            "\u00a1Aqu\u00ed hay algunos cr\u00e9ditos gratis!         >    ",
            "\u00a1Aqu\u00ed hay algunos cr\u00e9ditos gratis!             >",
            "\u00bfEst\u00e1s disfrutando Super Cobra?", "Pediste ser recordado de", "calificar Super Cobra.",
            "\u00bfAhora es un buen momento?", "NUNCA", "     ", "DESPU\u00c9S", "       ", "\u00a1CALIF-",
            " \u00cdCALO!", "\u00bfQu\u00e9 tal una calificaci\u00f3n", "en Google Play?", "Sentimos escuchar eso.",
            "\u00a1Se hace m\u00e1s f\u00e1cil con la pr\u00e1ctica!", "Por favor env\u00eda problemas a:",
            "support@studio.example", "REGRESO AL JUEGO", "\u00a1\u00a1\u00a1GRACIAS!!!", "NO REALMENTE",
            "\u00a1OH S\u00cd!", "\u00a1ATENCI\u00d3N!", "Su juego es guardado antes de video anuncios",
            "en caso de que reinicie el Super Cobra.", "Para reanudar: Opciones->SAVED GAME!",
            "\u00a1OBTUVISTE LA PUNTUACI\u00d3N ALTA!", "\u00bfCompartir?", "(\u00a1Mandar un tweet es lo mejor!)",
            "\u00a1S\u00cd!", "NO", "\u00bfFinalizar tu juego?", "Tu juego ser\u00e1 guardado", "Sonido On/Off:", "On",
            "Off", "S\u00cd", "INSTRUCCIONES", "      Para Comenzar un Juego, Pulsa:",
            "Consejos de Control de Jugador:", "1) Levanta r\u00e1pidamente tu pulgar izquierdo arriba y",
            "abajo para cambiar la distancia entre pulgar y nave.",
            "  E.g. Puedes empujar a tu nave hacia adelante y luego",
            "levantar y retocar pulgar detr\u00e1s de tu nave.",
            "2) Detona autom\u00e1ticamente tanto L\u00e1ser como Bombas: Desliza",
            "tu pulgar derecho arriba/abajo sobre los botones.",
            "  No necesitas levantar tu pulgar (ambos botones son auto-detonantes).", "\u00a1Revisa tu Combustible!",
            "Llena tu combustible al atacar:           \u00a1Revisa tu medidor!",
            "Pausa/Abandonar (que guarda el juego):", "Usa el Bot\u00f3n de Regreso de tu dispositivo",
            "-P\u00c1GINA 2-", "          ", "MODOS DE DIFICULTAD", "Normal: Android Mode (F\u00e1cil)",
            "- Un Sistema de Evasi\u00f3n de Terreno ayuda a no estrellarse contra el piso",
            "- Mapa de Etapa 10 (Cuevas) M\u00e1s F\u00e1cil", "- Sin perder vidas en la etapa final de Base Enemiga",
            "Brutal: Suits GamePads (Dif\u00edcil)", "- \u00a1Ninguno de los anteriores!",
            "- Consejo: Use un GamePad de Bluetooth", "out", "\u00bfContinuar con 3 vidas restantes?",
            "1 cr\u00e9dito de juego gratis?", "2 cr\u00e9ditos de juego gratis?", "3 cr\u00e9ditos de juego gratis?",
            "4 cr\u00e9ditos de juego gratis?", "5 cr\u00e9ditos de juego gratis?", "Ya no tienes cr\u00e9ditos", "",
            ""
    };

}
