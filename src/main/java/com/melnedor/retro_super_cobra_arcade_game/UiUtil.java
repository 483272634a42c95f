/*
 * Lays out and draws the heads-up display, supplies localized text, turns touch and gamepad input
 * into per-frame steering and fire flags, and stores scores, options and a saved game. The
 * constructor derives every rectangle from GameState.pixelScale and unitSize, and loadBitmaps must
 * run before drawing. drawHudForControlMode picks drawHud or drawHudRight; both reuse one srcRect
 * and dstRect pair and the same digit, lives, frame and sight helpers. getLocalizedText maps
 * GameScreen.languageIndex to one of the parallel tables. The 32-word saveData block is checked
 * and decoded by loadGameState, read back by restoreState and rewritten by the save methods.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

// Localized dialog strings, one table per language.
/**
 * Holds one UI text table per language. Each table has the same 76 entries, indices 0 to 75, and a
 * given index means the same message in every language. Adding, removing or reordering an entry in
 * one table shifts every later message for that language only. The same edit must therefore be
 * made at the same position in all three tables.
 */
// Part of the UiUtil class: draws the heads-up display and its digits, picks the localized texts,
// restores the saved state, reads the touch controls and loads the bitmaps. The string tables and
// the other drawing and state helpers used here are declared in the other parts of this class.
// Static table of the French display message strings.
// Static table of localized (Greek) message strings.
/**
 * Holds two private static lookup tables of on-screen text, Italian and Japanese, where a message
 * number is the array index. Each table has 76 entries, numbered 0 to 75, so any index that is
 * valid for one table is also in range for the other. A table cannot grow without breaking that
 * match, so new frenchStrings must be added to both at the same index. Entry 0 is a single space rather
 * than an empty string. Entries 3 to 6 repeat one phrase with the ">" at four offsets, and the
 * trailing padding shrinks so that all four have the same length. Short runs of spaces, such as
 * entries 12, 14 and 57, are kept as entries in their own right, so removing one would shift every
 * later index. Neither array is final, so each field can be reassigned as a whole, and its
 * elements can be changed in place.
 */
// Static string tables, one for Thai and one for Indonesian text.
/**
 * Lays out HUD pixel sizes from GameState.pixelScale and unitSize, and loads and saves the score,
 * option and save-game blocks in SharedPreferences.
 */
class UiUtil {


    /**
     * Bounds of the padded bubble around the label most recently drawn by drawFittedLabelCentered
     * or drawFittedLabelBelow, in screen pixels. Each such call overwrites all four values, so
     * they describe only the latest label.
     */
    static float bubbleLeft;
    static float bubbleTop;
    static float bubbleWidth;
    static float bubbleHeight;

    /**
     * Main sprite sheet, copied into an RGB_565 bitmap by loadBitmaps. recycleBitmaps frees it but
     * leaves the field pointing at the freed bitmap, which is why drawHud and drawHudRight test
     * isRecycled before drawing.
     */
    private static Bitmap   hudSheet;
    /**
     * The menu image, scaled to 481 by 640 times pixelScale. The label rectangle set in the
     * constructor has the same size and starts at 0, 0, so the label panel and drawSprite copy the
     * whole image.
     */
    private static Bitmap   menuImageBitmap;
    /**
     * Joystick base, knob and on-screen button art. Only drawHud, the control mode 1 layout, draws
     * from it.
     */
    private static Bitmap controlsSheet;
    /**
     * Panel shown when no real game is in play. It is copied at its full bitmap size, so its size
     * on screen comes from the 512 by 384 scaling in loadBitmaps.
     */
    private static Bitmap infoPanelBitmap;
    /**
     * A strip 120 units wide and 1600 tall, times pixelScale. drawHudRight copies its columns 56
     * to 120 and drawHud its columns 0 to 64, each a 64-unit counterWidth, from top to bottom.
     */
    private static Bitmap   backgroundBitmap;

    static int[] frameCodes = {12075,12126,12075,12076,12078,12121,12076,12127,12080,12124,12135,12127,12080,12136,12078,12122};

    /**
     * The default table. getLocalizedText starts from it and also returns it for languageIndex 3,
     * 12 and any value outside 0 to 17. Entries 59 and 63 are the two labels drawMenuItems puts on
     * its buttons, and entries 1 and 2 are the texts drawn on the HUD panel. Entries 74 and 75 are
     * empty, and getLocalizedText never returns them.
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
     * Used for languageIndex 0. Where the English table splits a message over two entries, this
     * one leaves one of them empty (entries 8 and 18). Entries 49 to 51 are empty as well, so
     * every later entry keeps the same index as in English.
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
     * Used for languageIndex 1. Entries 11 to 16 all hold words here. Some other tables fill some
     * of these positions with runs of spaces.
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
     * Used for languageIndex 2. Entries 12 and 16 are runs of spaces. In entries 3 to 6 the spaces
     * around the > always total ten, so all four strings have the same length while the mark
     * moves.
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
     * Used for languageIndex 4. Entries 12 and 14 are runs of spaces. Entry 15 ends in a hyphen
     * and continues in entry 16, so the two must stay next to each other.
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
    /**
     * Used for languageIndex 9. Entries 12, 14 and 16 are runs of spaces that keep the later
     * indices in line with the other tables.
     */
    private static String[] koreanStrings = {
        " ",
        "무료!",
        "  탭하세요!",
        "여기에 몇 가지 무료 동전이 있습니다! >            ",
        "여기에 몇 가지 무료 동전이 있습니다!     >        ",
        "여기에 몇 가지 무료 동전이 있습니다!         >    ",
        "여기에 몇 가지 무료 동전이 있습니다!             >",
        "Super Cobra를 즐깁니까?",
        "Super Cobra를 평가하도록",
        "상기시켜달라고 요청했습니다.",
        "지금은 좋은 시간 입니까?",
        "절대로",
        "     ",
        "후에",
        "    ",
        "평가해요!",
        "        ",
        "그렇다면 Google Play에",
        "평가하는데 어떡하죠?",
        "그 얘길 듣고 미안합니다.",
        "연습으로 더 쉬워졌습니다!",
        "버그 / 문제를 다음 주소로 보내주십시오:",
        "support@game-studio.example",
        "게임으로 돌아 가기",
        "감사합니다!!!",
        "많지 않음",
        "어 그래!",
        "주의점!",
        "Super Cobra가 다시 시작될 경우를 대비하여 비디오",
        "광고 전에 게임이 저장됩니다.",
        "재개하기: 옵션->SAVED GAME！",
        "높은 점수를 얻었습니다!",
        "점수를 공유하고 싶습니까?",
        "(트위터가 가장 좋습니다!)",
        "네!",
        "아니요",
        "게임을 끝냅니까?",
        "게임이 저장됩니다",
        "소리 켜기 / 끄기:",
        "켜기",
        "끄기",
        "네",
        "명령",
        "게임을 시작하려면 탭합니다: ",
        "플레이어 컨트롤 팁:",
        "1) 엄지 및 우주선 사이의 거리를 변경하려면 왼쪽 엄지",
        "손가락을 위아래로 빠르게 들어 올립니다.",
        "  예 : 우주선을 앞으로 밀고 우주선 뒤에서 엄지",
        "손가락을 들어 올리고 다시 손질 할 수 있습니다.",
        "2) 레이저와 폭탄을 자동으로 발사합니다: 오른쪽 엄지",
        "손가락을 위 또는 아래로 밀어 단추 위에 놓습니다.",
        "  엄지를 들어 올릴 필요가 없습니다 (두 버튼 모두 자동으로 실행됩니다).",
        "연료 조심합니다!",
        "공격으로 연료 가득 채웁니다:           연료 게이지 조심합니다!",
        "일시 중지 / 종료 (게임을 저장합니다):",
        "기기의 뒤로 버튼을 사용합니다.",
        "-두 번째 페이지-",
        "              ",
        "어려움 모드:",
        "Normal: Android Mode (쉬움)",
        "- 지형 회피 시스템은 당신이지면에 충돌하는 것을 막아줍니다.",
        "- 더 쉬운 스테이지 10 (동굴) 지도",
        "- 최종적인 적 기지 단계에서 생명력을 잃지 않습니다.",
        "Brutal: Suits GamePads (여려움)",
        "- 위의 어느 것도!",
        "- 팁: 블루투스 게임 패드를 사용합니다.",
        "out",
        "남은 인생 3 명을 계속합니까?",
        "1 개의 무료 게임 동전입니까?",
        "2 개의 무료 게임 동전입니까?",
        "3 개의 무료 게임 동전입니까?",
        "4 개의 무료 게임 동전입니까?",
        "5 개의 무료 게임 동전입니까?",
        "당신은 동전이 없습니다",
        "",
        ""
    };

    /**
     * Used for languageIndex 10. Every position from 11 to 16 holds a word, and the rest follow
     * the English layout index for index.
     */
    private static String[] polishStrings = {
            " ",
            "DARMO!",
            "  Dotknij!",
            "Oto kilka darmowych kredytów! >            ",
            "Oto kilka darmowych kredytów!     >        ",
            "Oto kilka darmowych kredytów!         >    ",
            "Oto kilka darmowych kredytów!             >",
            "Czy lubisz Super Cobra?",
            "Poprosiłeś o przypomnienie",
            "o ocenie Super Cobra.",
            "Czy teraz jest dobry czas?",
            "NIGDY",
            "ZAPYTAĆ",
            "ŻĄDANIE",
            "PÓŹNIEJ",
            "OCENIAĆ",
            "TO!!",
            "Czy możesz podać",
            "ocenę w Google Play?",
            "Przykro mi to słyszeć.",
            "Dzięki praktyce łatwiej jest grać!",
            "Wyślij błędy / problemy do:",
            "support@game-studio.example",
            "WRACAĆ DO GRY",
            "DZIĘKI!!!",
            "NIE CAŁKIEM",
            "O TAK!",
            "UWAGA!",
            "Twoja gra jest zapisywana przed reklamami wideo",
            "w przypadku ponownego uruchomienia Super Cobra.",
            "Aby wznowić: Opcje->SAVED GAME!",
            "MASZ WYSOKI WYNIK!",
            "Udostępnij to?",
            "(Tweeting jest najlepszy!)",
            "TAK!",
            "NIE",
            "Zakończyć grę?",
            "Twoja gra zostanie zapisana",
            "Dźwięk wł/wył:",
            "wł",
            "wył",
            "TAK",
            "INSTRUKCJE",
            "Aby rozpocząć grę, dotknij:",
            "Pomysły kontroli gracza:",
            "1) Szybko unieś lewy kciuk w górę iw dół, aby zmienić",
            "odległość między kciukiem a statkiem kosmicznym",
            "  Na przykład. Możesz popchnąć swój statek kosmiczny do przodu,",
            "a następnie podnieść + retuszować kciuk za statkiem kosmicznym",
            "2) Automatyczne strzelanie zarówno laserem, jak i bombą: przesuń",
            "prawy kciuk w górę / w dół nad przyciskami",
            "  Nie musisz podnosić kciuka (oba przyciski są automatyczne)",
            "Obserwuj paliwo!",
            "Doładuj paliwo, atakując           Obserwuj swój wskaźnik paliwa!",
            "Pauza / Wyjście (która zapisuje grę):",
            "Użyj przycisku Wstecz na urządzeniu",
            "-STRONA 2-",
            "          ",
            "TRUDNE TRYBY:",
            "Normal: Android Mode (Łatwy)",
            "- System unikania terenu pomaga powstrzymać cię przed upadkiem na ziemię",
            "- Łatwiejszy etap 10 (jaskinie)",
            "- Nie tracisz życia na końcowym etapie bazy wroga",
            "Brutal: Suits GamePads (Ciężko)",
            "- Żadne z powyższych!",
            "- Wskazówka: użyj GamePad Bluetooth",
            "out",
            "Kontynuuj z 3 żyć?",
            "1 darmowy kredyt na grę?",
            "2 darmowe kredyty do gry?",
            "3 darmowe kredyty do gry?",
            "4 darmowe kredyty do gry?",
            "5 darmowe kredyty do gry?",
            "Brakuje Ci kredytów do gry",
            "",
            ""
    };
    /**
     * Used for languageIndex 11. Entries 12 and 14 are runs of spaces. Entry 15 ends in a hyphen
     * that entry 16, padded on both sides, continues.
     */
    private static String[] portugueseStrings = {
            " ",
            "GRÁTIS!",
            "   Tocar!",
            "Aqui tens alguns créditos grátis! >            ",
            "Aqui tens alguns créditos grátis!     >        ",
            "Aqui tens alguns créditos grátis!         >    ",
            "Aqui tens alguns créditos grátis!             >",
            "Estás a gostar do Super Cobra?",
            "Pedes-te para te lembrar",
            "de avaliar o Super Cobra.",
            "Agora é um bom momento?",
            "NUNCA",
            "     ",
            "DEPOIS",
            "      ",
            "AVALIAR-",
            "  LHO!  ",
            "Que tal, então, uma avaliação",
            "no Google Play?",
            "Lamento ouvir isso.",
            "Isto fica mais fácil com a prática!",
            "Por favor, envia-nos os problemas para:",
            "support@game-studio.example",
            "DE VOLTA AO JOGO",
            "OBRIGADO!!!",
            "NA VERDADE, NÃO",
            "AH SIM!",
            "ATENÇÃO!",
            "O seu jogo é salvo antes dos anúncios em vídeo,",
            "caso o Super Cobra seja reiniciado.",
            "Para retomar: Opções->SAVED GAME!",
            "TENS UMA ALTA PONTOAÇÃO!",
            "Desejas compartilhar?",
            "(O Tweetar é melhor!)",
            "SIM!",
            "NÃO",
            "Desejas terminar o teu jogo?",
            "O teu jogo será salvo",
            "Som On/Off:",
            "On",
            "Off",
            "SIM",
            "INSTRUÇÕES",
            "Para iniciar um jogo, toque em:",
            "Dicas de controle do jogador:",
            "1) Levante rapidamente o seu polegar esquerdo para cima e para",
            "baixo para alterar a distância entre o polegar e a nave espacial.",
            "  Por exemplo, você pode empurrar sua nave espacial para a frente",
            "e então, levantar e colocar o polegar atrás da sua nave espacial.",
            "2) Use o Auto-fogo para os seus Lasers e Bombas: Deslize",
            "o seu polegar direito para cima/para baixo sobre os botões.",
            "  Você não precisa levantar o polegar (os dois botões são de auto-fogo).",
            "Cuide o seu combustível!",
            "Encha seu combustível atacando           Assista seu medidor de combustível!",
            "Pausar/Sair (para salvar o jogo):",
            "Use o Botão Voltar do seu dispositivo",
            "-PÁGINA 2-",
            "          ",
            "MODOS DE DIFICULDADE:",
            "Normal: Android Mode (Fácil)",
            "- Um Sistema de Prevenção que impede que você colida no solo",
            "- Mapa mais fácil do estágio 10 (Cavernas)",
            "- Sem perda de vidas no estágio final da Base Inimiga",
            "Brutal: Suits GamePads (Difícil)",
            "- Nenhuma das opções acima!",
            "- Dica: use um GamePad Bluetooth",
            "out",
            "Continuar com 3 vidas restantes?",
            "1 crédito de jogo grátis?",
            "2 créditos de jogo grátis?",
            "3 créditos de jogo grátis?",
            "4 créditos de jogo grátis?",
            "5 créditos de jogo grátis?",
            "Já não tens créditos",
            "",
            ""
    };
    /**
     * One pair of rectangles is shared by every draw method, and each call overwrites only the
     * edges it sets. A method must therefore set every edge it relies on before drawing.
     * drawShipFrame's marker depends on dstRect.top still holding the frame's top.
     */
    private Rect srcRect = new Rect(0, 0, 0, 0);
    private RectF dstRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    /**
     * Both tables are indexed by GameScreen.languageIndex and have 20 entries, so the index must stay
     * below 20 whenever the label text is drawn.
     */
    private int[] textScales = {104, 89, 76, 110, 97, 88, 91, 97, 106, 106, 104, 104, 66, 106, 103, 95, 108, 104, 104, 104};
    /**
     * The x offset of HUD text entry 1, in tiles from the panel's left edge, per language.
     * drawHudRight and drawStageTitle multiply it by tileSize. It pairs with textScales, the
     * unscaled text size. For languageIndex 3 that is 1.6 tiles, 57.6 pixels at a tileSize of 36,
     * and size 110, 165 pixels at a pixelScale of 1.5.
     */
    private float[] scaleTable = {1.7f, 0.7f, 0.7f, 1.6f, 0.75f, 0.7f, 0.7f, 0.77f, 1.5f, 1.95f, 0.75f, 0.75f, 0.69f, 2.8f, 0.8f, 0.7f, 2.2f, 1.7f, 0.7f, 0.7f};
    /**
     * Holds the decoded save words. loadGameState writes slots 0 to 7, 9 to 12 and 14 to 31
     * through its loadedData alias, and restoreState reads them back here. Slots 8 and 13 are
     * checksums and are never decoded, and slots 32 to 35 are never written, so they stay 0.
     */
    private int[] decodedBuffer = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Both touch fire buttons are 8 units wide and 5 units high. updateControls tests touches
     * against them with inclusive edges on all four sides.
     */
    private int fireButtonWidth;
    private int fireButtonHeight;
    /**
     * The bomb and laser buttons share this x. The laser button sits exactly five units, its own
     * height, above the bomb button, so the two rectangles share one edge.
     */
    private int bombButtonX;

    private int laserButtonX = 0;
    private int bombButtonY = 0;
    private int laserButtonY;
    /**
     * Source rectangles on hudSheet, in scaled pixels. The constructor computes them once by
     * multiplying unscaled sheet coordinates by pixelScale and rounding.
     */
    private int laserX;
    private int laserY;
    private int laserWidth;
    private int laserHeight;
    private int sightX;
    private int sightY;
    private int sightWidth;
    private int sightHeight;
    /**
     * Sight meter background. drawSightMeter and drawPlayerSprites copy it without stretching, so
     * its size on screen equals its source size.
     */
    private int meterWidth;
    private int meterHeight;
    /**
     * The fire-button panel on hudSheet. drawHudRight draws it at row 15 for control modes other
     * than 1.
     */
    private int hudButtonsX;
    private int hudButtonsY;
    private int hudButtonsWidth;
    private int hudButtonsHeight;
    /**
     * Gauge strip on hudSheet. drawHud and drawHudRight cut its width into eighths, one eighth per
     * loop step.
     */
    private int gaugeX;
    private int gaugeY;
    private int gaugeFullWidth;
    private int gaugeBarHeight;
    /**
     * Source column in backgroundBitmap used by drawHudRight. drawHud uses counterX instead.
     */
    private int rightHudCounterX;
    private int counterY;
    private int counterWidth;
    private int counterHeight;
    /**
     * Covers the whole menu image, so the label panel copies the image at its loaded size.
     */
    private int labelLeft;
    private int labelTop;
    private int labelWidth;
    private int labelHeight;

    /**
     * Scratch block for the S2 scores. Ten normal scores, ten brutal scores and a checksum use
     * entries 0 to 20 of the 22.
     */
    private int[] highScores = new int[0x16];
    /**
     * The stored save block. Only 32 of its 36 words are loaded and written. checksumWords refers
     * to this same array, so saveGame fills it too.
     */
    private int[] saveData = new int[36];
    // The slots that loadGameState decodes are the ones restoreState reads back.
    private int[] loadedData = decodedBuffer;
    private int meterX;
    private int meterY;
    /**
     * Size of the moving sight strip. Unlike the other sizes, these are truncated, not rounded.
     */
    private int glyphWidth;
    private int glyphHeight;
    /**
     * Width of the knob's source image. The knob on screen is drawn at this size, not at
     * GameState.joystickKnobSize.
     */
    private int stickKnobWidth;
    /**
     * Source of the button art that drawMenuItems stretches to 24 by 2 tiles for each difficulty
     * button.
     */
    private int menuLeft;
    private int menuTop;
    private int menuWidth;
    private int menuHeight;
    /**
     * Used for languageIndex 5. In entries 3 to 6 the spaces around the > always total seven.
     * Entries 12 and 14 are runs of spaces.
     */
    private static String[] frenchStrings = new String[]{
            " ",
            "GRATUIT!",
            "  Tapotez",
            "Voici certains des cr\u00e9dits gratuits ! >      ",
            "Voici certains des cr\u00e9dits gratuits !   >    ",
            "Voici certains des cr\u00e9dits gratuits !     >  ",
            "Voici certains des cr\u00e9dits gratuits !       >",
            "Vous vous amusez bien avec Super Cobra ?",
            "Vous avez demand\u00e9 qu'on vous",
            "rappelle d'\u00e9valuer Super Cobra.",
            "Est-ce maintenant le bon moment ?",
            "JAMAIS",
            "      ",
            "APR\u00c8S",
            "     ",
            "\u00c9VALUER",
            " IL!!",
            "Que diriez-vous de donner votre",
            "avis sur Google Play ?",
            "D\u00e9sol\u00e9 d'entendre \u00e7a.",
            "Cela devient plus facile avec la pratique !",
            "Veuillez envoyer vos questions \u00e0 :",
            "support@gamestudio.example",
            "RETOUR AU JEU",
            "MERCI!!!",
            "PAS VRAIMENT",
            "OH OUI!",
            "ATTENTION !",
            "Votre jeu est enregistr\u00e9 avant les annonces",
            "vid\u00e9o au cas o\u00f9 Super Cobra red\u00e9marre.",
            "Pour reprendre : Options->SAVED GAME!",
            "VOUS AVEZ LE MEILLEUR SCORE !",
            "Partagez-le ?",
            "(Twittez-le, c\u2019est mieux !)",
            "OUI !",
            "NON",
            "Terminer votre partie ?",
            "Votre partie sera sauvegard\u00e9e",
            "Son On/Off:",
            "On",
            "Off",
            "OUI",
            "INSTRUCTIONS",
            "Pour commencer une partie, tapez :",
            "Conseils de contr\u00f4le du joueur :",
            "1) Soulevez rapidement votre pouce gauche de haut en bas pour",
            "modifier la distance entre le pouce et le vaisseau spatial.",
            "  Par exemple : Vous pouvez pousser votre vaisseau spatial en avant puis",
            "soulever et retoucher le pouce derri\u00e8re votre vaisseau spatial.",
            "2) Auto-fire de vos lasers et bombes : Faites glisser",
            "votre pouce droit vers le haut / bas sur les boutons.",
            "  Vous n\u2019avez pas besoin de lever votre pouce (les deux boutons sont en mode tir automatique).",
            "Pensez \u00e0 votre carburant !",
            "Faites-le plein en attaquant :           Surveillez votre jauge de carburant !",
            "Pause / Quitter (qui enregistre le jeu) :",
            "Utiliser le bouton Pr\u00e9c\u00e9dent de votre appareil",
            "-PAGE 2-",
            "        ",
            "MODES DE DIFFICULT\u00c9 :",
            "Normal: Android Mode (Facile)",
            "- Un syst\u00e8me d'\u00e9vitement du terrain aide \u00e0 emp\u00eacher de vous \u00e9craser au sol",
            "- Carte de l'\u00e9tape 10 (Caves) plus facile",
            "- Pas de vies perdues sur la phase finale de la Base de l\u2019ennemi",
            "Brutal: Suits GamePads (Difficile)",
            "- Aucune aides !",
            "- Conseil : Utiliser un GamePad Bluetooth",
            "out",
            "Continuer avec 3 vies restantes ?",
            "1 cr\u00e9dit de jeu gratuit ?",
            "2 cr\u00e9dits de jeu gratuits ?",
            "3 cr\u00e9dits de jeu gratuits ?",
            "4 cr\u00e9dits de jeu gratuits ?",
            "5 cr\u00e9dits de jeu gratuits ?",
            "Vous \u00eates \u00e0 court de cr\u00e9dits",
            "",
            ""
    };
    /**
     * Used for languageIndex 6. Entries 11 to 16 all hold words, where some tables use runs of
     * spaces. Entry 57 is a run of spaces, as in the other tables.
     */
    private static String[] greekStrings = {
          " "
        , "ΔΩΡΕΆΝ!"
        , "  Πατήστε"
        , "Εδώ είναι μερικές δωρεάν πιστώσεις! >            "
        , "Εδώ είναι μερικές δωρεάν πιστώσεις!     >        "
        , "Εδώ είναι μερικές δωρεάν πιστώσεις!         >    "
        , "Εδώ είναι μερικές δωρεάν πιστώσεις!             >"
        , "Απολαμβάνοντας τον Super Cobra;"
        , "Με ρωτήσατε να σας υπενθυμίσω να"
        , "αξιολογήσετε αργότερα τον Super Cobra."
        , "Τώρα είναι μια καλή στιγμή;"
        , "ΜΗΝ"
        , "ΡΩΤΗΣΕΤΕ"
        , "ΘΥΜΊΖΩ"
        , "ΎΣΤΕΡΑ"
        , "ΑΞΙΟΛΟΓΩ"
        , "ΤΟ!!"
        , "Μπορείτε να δώσετε μια βαθμολογία"
        , "στο Google Play παρακαλώ;"
        , "Λυπάμαι που το ακούω αυτό."
        , "Με πρακτική, γίνεται ευκολότερο να παίξετε!"
        , "Αποστολή προβλημάτων σε:"
        , "support@arcade-studio.example"
        , "ΠΙΣΩ ΣΤΟ ΠΑΙΧΝΙΔΙ"
        , "ΕΥΧΑΡΙΣΤΩ!!!"
        , "ΌΧΙ ΠΡΑΓΜΑΤΙΚΆ"
        , "Ω ΝΑΙ!"
        , "ΑΝΑΚΟΊΝΩΣΗ!"
        , "Το παιχνίδι σας αποθηκεύεται πριν από τις διαφημίσεις"
        , "βίντεο σε περίπτωση επανεκκίνησης του Super Cobra."
        , "Για να συνεχίσετε: Επιλογές->SAVED GAME!"
        , "ΈΧΕΤΕ ΤΟ ΥΨΗΛΌΤΕΡΟ ΑΠΟΤΈΛΕΣΜΑ!"
        , "Μοιράσου το;"
        , "(Το Tweeting είναι το καλύτερο!)"
        , "ΝΑΙ!"
        , "ΟΧΙ"
        , "Τερματε το παιχνιδι σας;"
        , "Το παιχνίδι θα αποθηκευτεί"
        , "Ήχος On/Off:"
        , "On"
        , "Off"
        , "ΝΑΙ"
        , "ΟΔΗΓΙΕΣ"
        , "Για να ξεκινήσετε ένα παιχνίδι, πατήστε:"
        , "Συμβουλές ελέγχου παικτών:"
        , "1) Γρήγορα σηκώστε τον αριστερό αντίχειρα πάνω και κάτω για να"
        , "αλλάξετε την απόσταση μεταξύ του αντίχειρα και του διαστημοπλοίου."
        , "  E.g. Μπορείτε να σπρώξετε το διαστημόπλοιο σας προς τα εμπρός, στη συνέχεια"
        , "να σηκώσετε και να αγγίξετε τον αντίχειρα πίσω από το διαστημόπλοιο."
        , "2) Αυτόματη πυρκαγιά τόσο των λέιζερ & βόμβες σας: Σύρετε"
        , "τον δεξί σας αντίχειρα πάνω / κάτω πάνω από τα κουμπιά."
        , "  Δεν χρειάζεται να σηκώσετε τον αντίχειρά σας (και τα δύο κουμπιά είναι αυτόματα)"
        , "Παρακολουθήστε το καύσιμο!"
        , "Για να προσθέσετε καύσιμο, επίθεση:           Δείτε το μετρητή καυσίμων!"
        , "Παύση / τερματισμός:"
        , "Χρησιμοποιήστε το κουμπί Πίσω της συσκευής σας"
        , "-ΣΕΛΙΔΑ 2-"
        , "          "
        , "ΕΠΙΠΕΔΑ ΔΥΣΚΟΛΙΑΣ:"
        , "Normal: Android Mode (Εύκολος)"
        , "- Ένα σύστημα αποφυγής εδάφους βοηθά να σταματήσετε να συντρίβετε στο έδαφος"
        , "- Ευκολότερο Στάδιο 10 (Σπήλαια)"
        , "- Δεν χάνεις ζωές στην τελευταία σκηνή στη βάση του εχθρού"
        , "Brutal: Suits GamePads (Σκληρά)"
        , "- Κανένα από τα παραπάνω!"
        , "- Συμβουλή: Χρησιμοποιήστε ένα Bluetooth GamePad"
        , "out"
        , "Συνεχίστε με 3 ζωές;"
        , "1 δωρεάν πίστωση παιχνιδιών;"
        , "2 δωρεάν πιστώσεις παιχνιδιών;"
        , "3 δωρεάν πιστώσεις παιχνιδιών;"
        , "4 δωρεάν πιστώσεις παιχνιδιών;"
        , "5 δωρεάν πιστώσεις παιχνιδιών;"
        , "Δεν έχετε πιστώσεις παιχνιδιών"
        , ""
        , ""
        };

    // Italian on-screen text, indexed by message number.
    private static String[] italianText = {
            " ",  //0
            "GRATIS!",
            "   Tocca!",
            "Ecco monete gratuite! >            ",
            "Ecco monete gratuite!     >        ",
            "Ecco monete gratuite!         >    ",  //5
            "Ecco monete gratuite!             >",
            "Ti sta piacendo Super Cobra?",
            "Hai chiesto di ricordarti",
            "di valutare Super Cobra.",
            "Ti va di farlo adesso?",     //10
            "MAI",
            "   ",  //12
            "DOPO",
            "    ", //14
            "VALUTARLO",  //15
            "!!",
            "Cosa ne pensi di lasciare una",
            "recensione su Google Play?",
            "Ci dispiace.",
            "Con la pratica diventa sempre più facile!",  //20
            "Si prega di segnalare problemi a:",
            "support@studio.example",
            "RITORNA AL GIOCO",
            "GRAZIE!!!",
            "NON PROPRIO",  //25
            "OH SI!",
            "ATTENZIONE!",
            "Il gioco viene salvato prima della pubblicità,",
            "nel caso in cui Super Cobra si riavvii.",
            "Per riprendere: Opzioni->SAVED GAME!",  //30
            "HAI FATTO UN PUNTEGGIO ALTO!",
            "Vuoi condividerlo?",
            "(Su Twitter è meglio!)",
            "SÌ!",
            "NO",   //35
            "Uscire dal gioco?",
            "La partita verrà salvata",
            "Suono On/Off:",
            "On",
            "Off", //40
            "SI",
            "ISTRUZIONI",
            "              Per avviare una partita, fai tap:",
            "Istruzioni di controllo del giocatore:",
            "1) Muovi rapidamente il pollice sinistro su e giù per",  //45
            "variare la distanza tra pollice e astronave.",
            "  Ad esempio. Puoi spingere la tua astronave in avanti,",
            "quindi sollevare e ritoccare dietro l’astronave.",
            "2) Attiva automaticamente sia i tuoi laser che le tue bombe: fai",
            "scivolare il pollice destro su/giù sui pulsanti.", //50
            "  Non serve sollevare il pollice (i pulsanti sono entrambi automatici).",
            "Attento al carburante!",
            "Ricarica carburante attaccando        Occhio all’indicatore di livello carburante!",
            "Pausa / Esci (salva il gioco):",
            "Usa il pulsante Indietro del tuo dispositivo", //55
            "-PAGINA 2-",
            "          ",
            "LIVELLI DI DIFFICOLTÀ:",
            "Normal: Android Mode (Facile)",
            "- Il sistema per evitare del terreno ti aiuta a impedirti di schiantarti al suolo",  //60
            "- Mappa della fase 10 (grotte) più semplice",
            "- Nessuna perdita di vite nel livello del nemico finale",
            "Brutal: Suits GamePads (Difficile)",
            "- Nessuno dei precedenti vantaggi!",
            "- Consiglio: utilizza un GamePad Bluetooth",//65
            "out", //66
            "Continua con 3 vite rimanenti?",
            "1 moneta gratis?",
            "2 monete gratuite?",
            "3 monete gratuite?",  //70
            "4 monete gratuite?",
            "5 monete gratuite?",
            "Hai finito le monete",
            "",  //74
            ""  //75
    };

    // Japanese on-screen text, same indices as the Italian table.
    private static String[] japaneseText = {
            " ",   //0
            "無料！",
            "  タップ!",
            "ここでは、いくつかの無料クレジット! >            ",
            "ここでは、いくつかの無料クレジット!     >        ",
            "ここでは、いくつかの無料クレジット!         >    ",  //5
            "ここでは、いくつかの無料クレジット!             >",
            "Super Cobraを楽しんでいますか?",
            "あなたは、Super Cobra を評価するように催促され",
            "ように頼まれます。",
            "今は良い時間ですか?",   //10
            "決して",
            "尋ねる", //12
            "後で通知",
            "する", //14
            "評価",    //15
            "する!",
            "Google Play での",
            "レーティングについてはどうですか?",
            "それを聞いて申し訳ありません。",
            "それは練習で簡単に取得します!",
            "バグ/問題を送信してください:",
            "support@studio.example",
            "ゲームに戻る",
            "感謝！！！",
            "あんまり", //25
            "ああ、そうです！",
            "注意！",
            "あなたのゲームは、Super Cobra再起動しても念のため",
            "動画広告の前に保存されます。",
            "再開するには: オプション->SAVED GAME！",  //30
            "あなたはハイスコアを得ました!",
            "それを共有?",
            "(つぶやきは最高です!)",
            "うん！",
            "違います",
            "ゲームを終了しますか?",
            "ゲームが保存されます",
            "サウンドのオン/オフ:",
            "オン",
            "オフ",
            "うん",
            "指示",
            "ゲームを開始するには、次をタップします。",
            "プレイヤーコントロールのヒント:",
            "1) すぐに親指と宇宙船の間の距離を変更するには、",
            "上下にあなたの左の親指を持ち上げます。",
            "  例えば、宇宙船を前方に持ち上げるそれで宇宙船の後ろに親指を再タッチ。",
            "2) レーザー と爆弾の両方を自動火災: ",
            "        ボタンの上/下に右の親指をスライドさせます。",
            "  親指を持ち上げる必要はありません (両方のボタンが自動起動されます)。",
            "",
            "あなたの燃料を見て!",
            "射撃によって燃料を追加する           あなたの燃料計を見てください!",
            "一時停止/終了 (ゲームを保存):",
            "デバイスの [戻る] ボタンを使用する",
            "-ページ 2-",
            "         ",
            "難易度モード:",
            "Normal: Android Mode (イージー)",
            "- 地形回避システムは、あなたが地面にクラッシュを停止するのに役立ちます", //60
            "- より簡単なステージ 10 (洞窟) マップ",
            "- 最後の敵のベースステージで失われた命はありません",
            "Brutal: Suits GamePads (ハード)",
            "- 上記のどれも!",
            "- ヒント: ブルートゥースを使用してくださいゲームパッド", //65
            "out",  //66
            "3生命が残ってる続きを進む?",
            "1無料ゲームクレジット?",
            "2無料ゲームクレジット?",
            "3無料ゲームクレジット?", //70
            "4無料ゲームクレジット?",
            "5無料ゲームクレジット?",
            "クレジットが不足しています",
            "",  //74
            ""  //75
    };
	/**
	 * Used for languageIndex 13. Entries 12 and 13 hold the same text. Entries 64 and 65 are
	 * English.
	 */
	private static String [] thaiStrings = {" ", "ฟรี!", "    กดที่!", "นี่คือเครดิตฟรีบางส่วน! >            "
		, "นี่คือเครดิตฟรีบางส่วน!     >        ", "นี่คือเครดิตฟรีบางส่วน!         >    "
		, "นี่คือเครดิตฟรีบางส่วน!             >", "เพลิดเพลินกับ Super Cobra หรือไม่", "คุณขอให้ฉันเตือนให้คุณ","ให้คะแนน Super Cobra"
		, "ตอนนี้เป็นช่วงเวลาที่ดีหรือไม่?", "ไม่เคย", "ถาม", "ถาม", "ตอนหลัง", "าค่า", "มัน!!"
		, "คุณช่วยให้คะแนนบน", "Google Play ได้ไหม", "เสียใจเป็นอย่างยิ่ง.", "มันง่ายขึ้นด้วยการฝึกฝน!"
		, "กรุณาส่งข้อบกพร่อง / ปัญหาไปที่:", "support@studio.example", "กลับสู่เกมส์", "ขอบคุณ !!!", "ไม่ได้จริงๆ"
		, "โอ้ใช่!", "ดอกเบี้ย!","เกมของคุณได้รับการบันทึกก่อนโฆษณาวิดีโอ","ในกรณีที่ Super Cobra รีสตาร์ท","หากต้องการเล่นเกมต่อ: ตัวเลือก -> SAVED GAME!"
		, "คุณได้คะแนนสูง!", "แบ่งปัน?", "(ทวีตดีที่สุด!)", "ใช่!", "ไม่", "จบเกมของคุณ?", "เกมของคุณจะถูกบันทึก"
		, "เสียง เปิด/ปิด:", "เปิด", "ปิด", "ใช่", "ข้อมูล", "ในการเริ่มเกมให้แตะ:", "แนวคิดการควบคุมผู้เล่น:"
		, "1) ยกนิ้วซ้ายขึ้นและลงอย่างรวดเร็วเพื่อเปลี่ยน", "ยกนิ้วซ้ายขึ้นและลงอย่างรวดเร็วเพื่อเปลี่ยน.","  เช่น. คุณสามารถผลักยานอวกาศของคุณไปข้างหน้าจากนั้นยก"
		, "และแตะนิ้วหัวแม่มืออีกครั้งด้านหลังยานอวกาศของคุณ", "2) ยิงทั้งเลเซอร์และระเบิดของคุณโดยอัตโนมัติ: เลื่อนนิ้ว"
		, "โป้งขวาขึ้น / ลงบนปุ่มต่างๆ", "  คุณไม่จำเป็นต้องยกนิ้วโป้ง (ทั้งสองปุ่มเป็นแบบอัตโนมัติ)", "ระวังเชื้อเพลิงของคุณ!", "เพิ่มเชื้อเพลิงของคุณโดยการโจมตี:           คอยดูมาตรวัดน้ำมันเชื้อเพลิงของคุณ!"
		, "Pause / Quit (ซึ่งบันทึกเกม):", "ใช้ปุ่มย้อนกลับของอุปกรณ์","-หน้า 2-", "        ", "โหมดความยากลำบาก:"
		, "Normal: Android Mode (ง่าย)", "- ระบบหลีกเลี่ยงภูมิประเทศช่วยให้คุณหยุดกระแทกกับพื้น", "- ขั้นที่ 10 ง่ายกว่า (ถ้ำ)"
		, "- คุณจะไม่สูญเสียชีวิตในเวทีศัตรูขั้นสุดท้าย", "Brutal: Suits GamePads (ยาก)", "- None of the above!", "- Tip: Use a Bluetooth GamePad"
		, "out", "ดำเนินการต่อด้วย 3 ชีวิต?", "1 เครดิตเกมฟรี?", "2 เครดิตเกมฟรี?", "3 เครดิตเกมฟรี?", "4 เครดิตเกมฟรี?"
		, "5 เครดิตเกมฟรี?", "คุณไม่มีเครดิตเกม", "", ""
	};
	/**
	 * Used for languageIndex 14. Entries 12 and 13 hold the same text, and the rest follow the
	 * English layout index for index.
	 */
	private static String [] indonesianStrings = { " ", "GRATIS!", "   Tekan!", "Inilah beberapa kredit gratis! >            "
		, "Inilah beberapa kredit gratis!     >        ", "Inilah beberapa kredit gratis!         >    "
		, "Inilah beberapa kredit gratis!             >", "Menikmati Super Cobra?", "Anda meminta saya untuk mengingatkan","Anda untuk menilai Super Cobra."
		,"Apakah sekarang waktu yang tepat?", "TAK PERNAH", "MEMINTA", "MEMINTA", "KEMUDIAN", "MENILAI", "INI!!"
		, "Bisakah Anda memberi peringkat", "Super Cobra di Google Play?", "Turut sedih.", "Semakin mudah dengan latihan!"
		, "Silakan kirim bug / masalah ke:", "support@studio.example", "KEMBALI KE PERMAINAN", "TERIMA KASIH!!!", "TIDAK JUGA"
		, "OH YA!", "PERHATIAN!", "Game Anda disimpan sebelum iklan video", "jika Super Cobra memulai kembali."
		, "Untuk melanjutkan: Opsi->SAVED GAME!", "ANDA MENCAPAI SKOR TINGGI!", "Bagikan ini?", "(Tweeting adalah yang terbaik!)"
		, "IYA NIH!", "TIDAK", "Akhiri permainan Anda?", "Game Anda akan disimpan"
		,"Suara Nyala/Mati:", "Nyala", "Mati", "IYA NIH", "PETUNJUK", "Untuk Memulai Game, Ketuk:", "Kiat Kontrol Pemain:"
		,"1) Dengan cepat angkat ibu jari kiri Anda ke atas & bawah untuk", "mengubah jarak antara ibu jari & pesawat ruang angkasa"
		,"  Misalnya. Anda dapat mendorong pesawat ruang angkasa Anda ke depan","lalu angkat + ibu jari retouch di belakang pesawat ruang angkasa Anda"
		,"2) Tembak Otomatis kedua Laser & Bom Anda: Geser", "ibu jari kanan Anda ke atas / bawah di atas tombol","  Anda tidak perlu mengangkat ibu jari Anda (kedua tombol otomatis)", "Terus awasi bahan bakar Anda!"
		,"Tambahkan bahan bakar, tembak           Awasi meteran bahan bakar Anda!","Jeda / Keluar (yang menyimpan game):", "Gunakan Tombol Kembali perangkat Anda", "-HALAMAN 2-", "          "
		,"MODE KESULITAN:", "Normal: Android Mode (Mudah)", "- Sistem Penghindaran Gunung membantu menghentikan Anda menabrak tanah", "- Tahap 10 (Gua) yang Lebih Mudah"
		,"- Anda tidak akan kehilangan nyawa di panggung Pangkalan Musuh terakhir", "Brutal: Suits GamePads (Keras)", "- Bukan dari salah satu di atas!", "- Tip: Gunakan Bluetooth GamePad"
		,"out", "Lanjutkan dengan 3 nyawa?", "1 kredit game gratis?", "2 kredit game gratis?", "3 kredit game gratis?", "4 kredit game gratis?"
		,"5 kredit game gratis?", "Anda tidak memiliki kredit", "", ""
	};

    // Arrays for localised game language.
    // Entries are numbered from 1 in the comments below.
    private static String[] vietnameseStrings = {
/* 1 */" ",
/* 2 */"miễn phí!",
/* 3 */"   CHẠM!",  // Added extra width on screen.
/* 4 */"Đây là một ít tiền miễn phí! >            ", // Upsell 1
/* 5 */"Đây là một ít tiền miễn phí!     >        ", // Upsell 2
/* 6 */"Đây là một ít tiền miễn phí!         >    ", // Upsell 3
/* 7 */"Đây là một ít tiền miễn phí!             >",// Upsell 4
/* 8 */"Bạn thích Super Cobra không?",
/* 9 */"Bạn yêu cầu được nhắc nhở",
/*10 */"đánh giá Super Cobra.",
/*11 */"Bây giờ có phải là thời điểm tốt không?",
/*12 */"KHÔNG",
/*13 */"BAO GIỜ",
/*14 */"NHẮC",
/*15 */"LẠI SAU",
/*16 */"ĐÁNH",
/*17 */"GIÁ!!",
/*18 */"Thế còn đánh giá trên",
/*19 */"Google Play thì sao?",
/*20 */"Rất tiếc khi nghe điều đó.",
/*21 */"Nó trở nên dễ dàng hơn khi thực hành!",
/*22 */"Vui lòng gửi lỗi/vấn đề đến:",
/*23 */"support@game-studio.example",
/*24 */"TRỞ LẠI TRÒ CHƠI",
/*25 */"CÁM ƠN!!!",
/*26 */"KHÔNG HẲN",  // No
/*27 */"Ồ VÂNG!",    // Yes
/*28 */"CHÚ Ý!",
/*29 */"Trò chơi của bạn được lưu trước quảng cáo video", // Line 1
/*30 */"trong trường hợp Super Cobra khởi động lại.",     // Line 2
/*31 */"Để tiếp tục: Tùy chọn->SAVED GAME!",              // Line 3
/*32 */"BẠN ĐÃ ĐẠT ĐIỂM CAO!",
/*33 */"Chia sẻ nhé?",
/*34 */"(Tweet là tốt nhất!)",
/*35 */"CÓ!",       // Yes
/*36 */"KHÔNG",     // No
/*37 */"Bạn muốn kết thúc trò chơi?",
/*38 */"Trò chơi của bạn sẽ được lưu lại",
/*39 */"Bật/Tắt âm thanh:",
/*40 */"BẬT",
/*41 */"TẮT",
/*42 */"CÓ",
/*43 */"HƯỚNG DẪN",
/*44 */"                         Để bắt đầu trò chơi, nhấn:",
/*45 */"Lời khuyên điều khiển cho người chơi:",
/*46 */"1) Nhanh chóng nhấc ngón cái tay trái lên & xuống",  // Page 1
/*47 */"để thay đổi khoảng cách giữa ngón cái & tàu vũ trụ.",
/*48 */"  Ví dụ. Bạn có thể đẩy tàu vũ trụ của mình về phía trước",
/*49 */"sau đó nhấc & điều chỉnh lại ngón cái ra sau tàu vũ trụ.",
/*50 */"2) Tự động bắn Laser và Bom: Trượt ngón cái lên/xuống qua các nút.",
/*51 */"  Bạn không cần phải nhấc ngón cái lên (cả hai nút đều tự động bắn)",
/*52 */"",
/*53 */"Xem chừng nhiên liệu của bạn!",
/*54 */"Thêm nhiên liệu bằng cách bắn           Xem máy đo nhiên liệu của bạn!",
/*55 */"Tạm dừng/Thoát (Lưu trò chơi):",
/*56 */"Sử dụng nút Quay lại trong thiết bị của bạn",
/*57 */"-TRANG 2-",
/*58 */"         ",
/*59 */"CÁC CHẾ ĐỘ KHÁC NHAU:",
/*60 */"Normal: Android Mode (Dễ)",
/*61 */"- Hệ thống tránh địa hình giúp ngăn bạn rơi xuống đất", // Page 2
/*62 */"- Bản đồ Màn 10 (Hang động) dễ hơn",
/*63 */"- Không mất mạng ở màn Căn cứ kẻ thù cuối cùng",
/*64 */"Brutal: Suits GamePads (Khó)",
/*65 */"- Không có điều nào như trên!",
/*66 */"- Mẹo: Sử dụng GamePad Bluetooth",
/*67 */"out",
/*68 */"Tiếp tục với 3 mạng còn lại?",
/*69 */"1 xu trò chơi miễn phí?",
/*70 */"2 xu trò chơi miễn phí?",
/*71 */"3 xu trò chơi miễn phí?",
/*72 */"4 xu trò chơi miễn phí?",
/*73 */"5 xu trò chơi miễn phí?",
/*74 */"Bạn đã hết xu",
/*75 */"",
/*76 */""
    };


    /**
     * Used for languageIndex 16. Its comments count from 1, one above the index that
     * getLocalizedText uses. Entries 3 to 6 are identical and have no > mark. Entries 8 to 10 and
     * 53 are English. Entries 45 to 48 each hold a whole message, and 49 to 51 are empty.
     */
    private static String[] arabicStrings = {
/* 1 */" ",
/* 2 */"مجانا!",
/* 3 */" اضغط!   ",  // Added extra width on screen.
/* 4 */"إليك بعض الاعتمادات المجانية!", // Upsell 1
/* 5 */"إليك بعض الاعتمادات المجانية!", // Upsell 2
/* 6 */"إليك بعض الاعتمادات المجانية!", // Upsell 3
/* 7 */"إليك بعض الاعتمادات المجانية!", // Upsell 4
/* 8 */"تتمتع Super Cobra؟",
/* 9 */"You asked to be",
/*10 */"reminded to rate Super Cobra.",
/*11 */"Is now a good time?",
/*12 */"أبدا",
/*13 */"يطلب",
/*14 */"يطلب",
/*15 */"لاحقا",
/*16 */"تقييم",
/*17 */"هذا!",
/*18 */"هل يمكنك إعطاء تقييم ",
/*19 */"على Google Play؟",
/*20 */"آسف لسماع ذلك.",
/*21 */"ستكون أسهل بالممارسة!",
/*22 */"يرجى إرسال المشاكل إلى:",
/*23 */"support@game-studio.example",
/*24 */"العودة الى اللعبة",
/*25 */"شكر!!!",
/*26 */"ليس كثيرا",  // No
/*27 */"نعم بالتأكيد!",    // Yes
/*28 */"انتباه!",
/*29 */"يتم حفظ لعبتك قبل إعلانات الفيديو في ",
/*30 */"حالة إعادة تشغيل Super Cobra.",
/*31 */"لاستئناف: خيارات-> SAVED GAME!", // Line 3
/*32 */"حصلت على درجة عالية!",
/*33 */"أنشرها؟",
/*34 */"(تويتر هو الأفضل!)",
/*35 */"نعم فعلا!",       // Yes
/*36 */"لا",     // No
/*37 */"إنهاء لعبتك؟",
/*38 */"سيتم حفظ اللعبة الخاصة بك",
/*39 */"الصوت تشغيل/إيقاف:",
/*40 */"تشغيل",
/*41 */"إيقاف",
/*42 */"نعم فعلا",
/*43 */"تعليمات",
/*44 */"اضغط على فتحة العملة لبدء لعبة:",
/*45 */"نصائح التحكم في المشغل:",
/*46 */"1) ارفع الإبهام الأيسر لأعلى ولأسفل بسرعة لتغيير المسافة بين الإبهام وسفينة الفضاء", // Page 1
/*47 */"  مثلا يمكنك دفع سفينة الفضاء الخاصة بك إلى الأمام ثم رفع + تنميق الإبهام وراء سفينة الفضاء الخاصة بك",
/*48 */"2) لصناعة السيارات في اطلاق النار على حد سواء الليزر والقنابل الخاصة بك: حرك الإبهام الأيمن أعلى / أسفل على الأزرار",
/*49 */"  لا تحتاج إلى رفع إبهامك (كلا الأزرار أوتوماتيكي)",
/*50 */"",
/*51 */"",
/*52 */"",
/*53 */"مشاهدة الوقود الخاص بك!",
/*54 */"Top up your fuel by attacking           Watch your fuel gauge!",
/*55 */"وقفة / استقال (الذي يحفظ اللعبة):",
/*56 */"استخدم زر الرجوع في جهازك",
/*57 */"- الصفحة 2 -",
/*58 */"            ",
/*59 */"أوضاع الصعوبة:",
/*60 */"Normal: Android Mode (سهل)",
/*61 */"- يساعد نظام تجنب التضاريس على إيقاف تصطدمك بالأرض",   // Page 2
/*62 */"- أسهل المرحلة 10 (الكهوف)",
/*63 */"- لن تفقد الأرواح في المرحلة النهائية من قاعدة العدو",
/*64 */"Brutal: Suits GamePads (الصعب)",
/*65 */"- لا شيء من القائمة السهلة أعلاه!",
/*66 */"- نصيحة: استخدم Bluetooth GamePad",
/*67 */"out",
/*68 */"تواصل مع 3 SpaceShips؟",
/*69 */"1 رصيد لعبة مجاني؟",
/*70 */"2 أرصدة لعبة مجانية؟",
/*71 */"3 أرصدة لعبة مجانية؟",
/*72 */"4 أرصدة لعبة مجانية؟",
/*73 */"5 أرصدة لعبة مجانية؟",
/*74 */"ليس لديك رصيد",
/*75 */"",
/*76 */""
    };
	/**
	 * Used for languageIndex 17. The trailing comma in the initializer adds no element. Like the
	 * table for index 0, it leaves entries 8, 18 and 49 to 51 empty.
	 */
	private static String[] traditionalChineseStrings = {
			" ", "免費！", "    點按!",
			"這裡有一些免費的積分！ >            ", "這裡有一些免費的積分！     >        ",
			"這裡有一些免費的積分！         >    ", "這裡有一些免費的積分！             >",
			"享受Super Cobra？", "", "你讓我提醒你評價Super Cobra。",
			"現在是個好時機嗎？", "決不", "問", "提醒", "後來", "評估", "其!!",
			"你能否在Google Play上給出評分？", "", "很抱歉聽到這個消息。",
			"通過練習，它更容易玩！", "請將錯誤/問題發送至：", "support@mail.example",
			"返回游戲", "謝謝！！！", "並不是的", "哦，是的！", "注意！",
			"在Super Cobra重新啟動的情況下，", "您的遊戲會在視頻廣告之前保存。",
			"要恢復：選項 -> SAVED GAME！", "你達到了高分！", "分享它？",
			"（推特最好！）", "是！", "沒有", "結束你的遊戲？", "您的遊戲將被保存",
			"聲音開/關：", "開", "關", "是", "信息", "要開始遊戲，請點按：",
			"播放器控件提示：",
			"1) 快速向上和向下抬起左手拇指以改變拇指和太空船之間的距離",
			"  例如。你可以向前推動宇宙飛船，然後抬起並修飾你的飛船後面的拇指",
			"2) 自動射擊你的激光和炸彈：在按鈕上向上/向下滑動你的右手拇指",
			"  你不需要抬起拇指（兩個按鈕都是自動的）", "", "", "",
			"繼續關注你的燃料！", "通過射擊增加燃料           看你的燃油表！",
			"暫停/退出（並保存遊戲）：", "使用設備的後退按鈕", "-第2頁-", "        ",
			"難度模式：", "Normal: Android Mode (簡單)",
			"- 地形避讓系統有助於阻止你撞到地面",
			"- 更容易的第10階段（洞穴）", "- 在最後的Enemy Base階段不會失去生命",
			"Brutal: Suits GamePads (硬)", "- 以上都不是！", "- 提示：使用藍牙遊戲手柄", "out",
			"用3艘宇宙飛船繼續遊戲？", "1個免費遊戲積分？", "2個免費遊戲幣？", "3個免費遊戲幣？",
			"4個免費遊戲幣？", "5個免費遊戲幣？", "你沒有遊戲幣", "", "",};
	/**
	 * Unscaled x, y source origins of the HUD markers on hudSheet. markerIndex n reads entries 2n
	 * and 2n + 1, so valid indices run from 0 to 11, and index 11 points at 0, 0. Index 0 gives
	 * 544, 300, which is 816, 450 at a pixelScale of 1.5 after rounding.
	 */
	private int[] positionTable = {544,300,680,300,816,300,952,300,544,364,680,364,816
			,364,952,364,544,428,680,428,816,428,0,0,};
	/**
	 * Marker positions on screen, paired by markerIndex with the same layout as positionTable,
	 * measured from the frame's left edge and top. For indices 0 to 10 each x is 512 less than the
	 * matching source x, and 512 is frameX unscaled. Each y is 296 less than its source y.
	 */
	private float[] offsetTable = {32f,4f,168f,4f,304f,4f,440f,4f,32f,68f,168f,68f,
			304f,68f,440f,68f,32f,132f,168f,132f,304f,132f,0f,0f,};
	/**
	 * saveGame fills and writes only the first 32 words. They are the save block that
	 * loadGameState reads into, so the block that a first load writes is the one held in memory.
	 */
	private int[] checksumWords = saveData;
	int[] dataTable = {3762,3758,3758,3751,3758,3791,3750,3763,3751,3788,
			3792,3798,3789,3792,3790,3756,3742,3804,3733,3751,3750,3766,
			3754,3755,3750,3750,3764,3752,3750,3766,3741,3750,3765,3758,
			3758,3751,3752,3788,3760,3752,3750,3766,3754,3750,3800,3758,
			3750,3736,3765,3756,3789,3741,3751,3750,3740,3789,3753,3742,
			3784,3791,3739,3790,3760,3790,3807,3802,3751,3763,3801,3788,
			3782,3739,3801,3773,3739,3783,3739,3750,3804,3742,3750,3753,
			3756,3796,3762,3775,3783,3755,3740,3769,3802,3806,3738,3771,
			3795,3757,3775,3735,3770,3736,3728,3796,3790,3765,3758,3790,
			3790,3786,3735,3756,3737,3794,3766,3733,3759,3762,3785,3786,
			3787,3771,3800,3767,3732,3801,3768,3762,3738,3791,};
	/**
	 * Background strip column for drawHud. drawHudRight uses rightHudCounterX instead.
	 */
	private int counterX;
	/**
	 * Source of the on-screen button panel in controlsSheet. drawHud draws it at column hudColumn
	 * + 4, row 15.
	 */
	private int controlButtonsX;
	private int controlButtonsY;
	private int controlButtonsWidth;
	private int controlButtonsHeight;
	/**
	 * Joystick base source, 492 units square. That is the same unscaled size used for
	 * joystickSize, so the base ends up centred on the joystick centre.
	 */
	private int stickBaseX;
	private int stickBaseY;
	private int stickBaseWidth;
	private int stickBaseHeight;
	/**
	 * Knob source, 232 units square, the same as the joystickKnobSize scaling.
	 */
	private int stickKnobX;
	private int stickKnobY;
	private int stickKnobHeight;
    /**
     * Size of the ship frame on hudSheet. drawShipFrame copies it without stretching.
     */
    private int frameWidth;
    private int frameHeight;
    private int markerWidth;
    private int markerHeight;
    private int frameX;
    private int frameY;
    /**
     * Lives strip on hudSheet. drawStockBars shows a quarter of its width per life, up to four per
     * row.
     */
    private int stockX;
    private int stockY;
    private int stockFullWidth;
    private int stockHeight;


	/**
	 * Computes every size once from the GameState values present at construction. The fields are
	 * never recomputed, so a later change of pixelScale or unitSize needs a new instance.
	 */
	UiUtil(Context context) {
		int unit = GameState.unitSize;
		// With a unitSize of 24, each button is 192 by 120 pixels.
		fireButtonWidth = unit * 8;
		fireButtonHeight = unit * 5;
		int width = GameState.screenWidth;
		int cellWidth = GameState.unitSize;
		// Screen width rounded down to whole units, less 8 units. A 1920-pixel width with a
		// unitSize of 24 gives (80 - 8) * 24 = 1728, so the buttons end on the last whole unit.
		bombButtonX = (width / cellWidth - 8) * cellWidth;
		laserButtonX = bombButtonX;
		int height = GameState.screenHeight;
		int cellHeight = GameState.unitSize;
		// Height rounded down to whole cells, less 5 cells; laserButtonY sits a further 5 cells above.
		bombButtonY = (height / cellHeight - 5) * cellHeight;
		// Continuing that example, a 1080-pixel height gives bombButtonY = (45 - 5) * 24 = 960 and
		// laserButtonY = 840.
		laserButtonY = bombButtonY - cellHeight * 5;
		// The centre starts at the base's top-left corner, one unit from the left and 16 units
		// down. The lines below add half of joystickSize to it.
		GameState.joystickCenterX = cellHeight;
		GameState.joystickCenterY = GameState.unitSize * 16;
		// 492 and 232 are the unscaled base and knob sizes. At a pixelScale of 1.5 they become 738
		// and 348 pixels, so the centre moves 369 pixels right and 369 down.
		GameState.joystickSize = (int)( GameState.pixelScale * 492f );
		GameState.joystickCenterX += GameState.joystickSize / 2;
		GameState.joystickCenterY += GameState.joystickSize / 2;
		// The knob starts at rest over the centre.
		GameState.joystickKnobX = GameState.joystickCenterX;
		GameState.joystickKnobY = GameState.joystickCenterY;
		GameState.joystickKnobSize = (int)( GameState.pixelScale * 232f );
		// The minimum distance is half a unit, truncated, so a unitSize of 25 gives 12.
		GameView.setJsOffset( GameState.unitSize );
		GameView.setJsMinDist((int)( GameState.unitSize * 0.5f ) );
		float scale = GameState.pixelScale;
		// Each sheet coordinate is an unscaled value times pixelScale, with + 0.5 rounding to the
		// nearest pixel. For example, 64 at a pixelScale of 1.5 gives 96, and 35 would give 53.
		laserX = (int)( scale * 64f + 0.5 );
		laserY = (int)( scale * 0f + 0.5 );
		laserWidth = (int)( scale * 192f + 0.5 );
		laserHeight = (int)( scale * 64f + 0.5 );
		sightX = (int)( 320f * scale + 0.5 );
		sightY = (int)( scale * 0f + 0.5 );
		sightWidth = (int)( scale * 512f + 0.5 );
		sightHeight = (int)( scale * 64f + 0.5 );
		frameWidth = (int)( 576f * scale + 0.5 );
		frameHeight = (int)( 192f * scale + 0.5 );
		markerWidth = (int)( 128f * scale + 0.5 );
		markerHeight = (int)( scale * 56f + 0.5 );
		frameX = (int)( scale * 512f + 0.5 );
		frameY = (int)( scale * 80f + 0.5 );
		meterX = (int)( 896f * scale + 0.5 );
		meterY = (int)( scale * 0f + 0.5 );
		meterWidth = (int)( scale * 256f + 0.5 );
		meterHeight = (int)( scale * 64f + 0.5 );
		hudButtonsX = (int)( 42f * scale + 0.5 );
		hudButtonsY = (int)( 70f * scale + 0.5 );
		hudButtonsWidth = (int)( scale * 318f + 0.5 );
		hudButtonsHeight = (int)( scale * 640f + 0.5 );
		// These two add 0.0, so they truncate. At a pixelScale of 1.3, 512 gives 665 (from 665.6),
		// where the rounded fields would get 666.
		glyphWidth = (int)( scale * 512f + 0.0 );
		glyphHeight = (int)( scale * 64f + 0.0 );
		stockX = (int)( scale * 402f + 0.5 );
		stockY = (int)( 590f * scale + 0.5 );
		stockFullWidth = (int)( scale * 512f + 0.5 );
		stockHeight = (int)( scale * 64f + 0.5 );
		gaugeX = (int)( scale * 402f + 0.5 );
		gaugeY = (int)( 662f * scale + 0.5 );
		gaugeFullWidth = (int)( 512f * scale + 0.5 );
		gaugeBarHeight = (int)( scale * 64f + 0.5 );
		// 56 plus the 64-unit counterWidth reaches 120, the full unscaled width of
		// backgroundBitmap. drawHudRight therefore takes the strip's right-hand columns, and
		// drawHud takes columns 0 to 64 from counterX.
		rightHudCounterX = (int)( 56f * scale + 0.5 );
		counterY = (int)( scale * 0f + 0.5 );
		counterWidth = (int)( 64f * scale + 0.5 );
		// 1600 matches the unscaled height that loadBitmaps gives backgroundBitmap, so the strip
		// is copied whole, top to bottom.
		counterHeight = (int)( 1600f * scale + 0.5 );
		counterX = (int)( scale * 0f + 0.5 );
		labelLeft = (int)( scale * 0f + 0.5 );
		labelTop = (int)( scale * 0f + 0.5 );
		// 481 by 640 is the size loadMenuImage scales the menu image to, so this rectangle covers
		// the whole image.
		labelWidth = (int)( 481f * scale + 0.5 );
		labelHeight = (int)( 640f * scale + 0.5 );
		controlButtonsX = (int)( scale * 0f + 0.5 );
		controlButtonsY = (int)( scale * 0f + 0.5 );
		controlButtonsWidth = (int)( 318f * scale + 0.5 );
		controlButtonsHeight = (int)( 638f * scale + 0.5 );
		// Both pieces lie inside the unscaled 860 by 750 controls sheet: the base reaches x 851,
		// and the knob reaches x 714 and y 739.
		stickBaseX = (int)( 359f * scale + 0.5 );
		stickBaseY = (int)( 0f * scale + 0.5 );
		stickBaseWidth = (int)( scale * 492f + 0.5 );
		stickBaseHeight = (int)( scale * 492f + 0.5 );
		stickKnobX = (int)( 482f * scale + 0.5 );
		stickKnobY = (int)( 507f * scale + 0.5 );
		stickKnobWidth = (int)( scale * 232f + 0.5 );
		stickKnobHeight = (int)( scale * 232f + 0.5 );
		// The difficulty-button art is 256 by 80 units, starting at 402, 496 on hudSheet.
		menuLeft = (int)( 402f * scale + 0.5 );
		menuTop = (int)( 496f * scale + 0.5 );
		menuWidth = (int)( scale * 256f + 0.5 );
		menuHeight = (int)( scale * 80f + 0.5 );
		// The HUD timers and flags restart at zero and false for each new instance.
		GameState.hudTimer = 0;
		GameState.hudFrame = 0;
		GameState.hudStep = 0;
		GameState.hudTicks = 0;
		GameState.hudShown = false;
		GameState.hudHighlighted = false;
	}

    /**
     * Right-column layout, used for control modes other than 1. Every x is counted in tiles from
     * GameState.hudColumn, so changing that column moves the whole display.
     */
    private void drawHudRight(Canvas canvas, Paint paint) {


        // Drawing a recycled bitmap throws, so the whole display is skipped once hudSheet has been
        // released.
        if (hudSheet.isRecycled()) {
            return;
        }
        // A screenState of 15 replaces the whole display with the stage title.
        if (GameState.screenState == 15) {
            drawStageTitle(canvas);
            return;
        }

        // The right-hand 64 columns of the background strip go at hudColumn, at full height from
        // the top of the screen.
        this.srcRect.top = this.counterY;
        this.srcRect.bottom = this.counterY + this.counterHeight;
        this.srcRect.left = this.rightHudCounterX;
        this.srcRect.right = this.rightHudCounterX + this.counterWidth;
        this.dstRect.top = 0.0f;
        this.dstRect.bottom = this.counterHeight;
        this.dstRect.left = (float) (GameState.hudColumn * GameState.tileSize);
        this.dstRect.right = (float) ((GameState.hudColumn * GameState.tileSize) + this.counterWidth);
        canvas.drawBitmap(backgroundBitmap, this.srcRect, this.dstRect, null);

        // The laser row goes at the top of the screen, three tiles right of hudColumn, at its
        // source size.
        this.srcRect.top = this.laserY;
        this.srcRect.bottom = this.laserY + this.laserHeight;
        this.srcRect.left = this.laserX;
        this.srcRect.right = this.laserX + this.laserWidth;
        this.dstRect.top = 0.0f;
        this.dstRect.bottom = this.laserHeight;
        this.dstRect.left = (GameState.hudColumn + 3) * GameState.tileSize;
        this.dstRect.right = ((GameState.hudColumn + 3) * GameState.tileSize) + this.laserWidth;
        canvas.drawBitmap(hudSheet, this.srcRect, this.dstRect, null);

        // The sight row goes 2.5 tiles down, one tile right of hudColumn.
        this.srcRect.top = this.sightY;
        this.srcRect.bottom = this.sightY + this.sightHeight;
        this.srcRect.left = this.sightX;
        this.srcRect.right = this.sightX + this.sightWidth;
        this.dstRect.top = GameState.tileSize * 2.5f;
        this.dstRect.bottom = (GameState.tileSize * 2.5f) + this.sightHeight;
        this.dstRect.left = (GameState.hudColumn + 1) * GameState.tileSize;
        this.dstRect.right = ((GameState.hudColumn + 1) * GameState.tileSize) + this.sightWidth;
        canvas.drawBitmap(hudSheet, this.srcRect, this.dstRect, null);

        // Both helpers get animate false, so they place their images relative to hudColumn.
        drawShipFrame(canvas, false);

        drawSightMeter(canvas, false);

        // The score goes on row 1 and the high score on row 3.5, each ending at column hudColumn +
        // 7 and growing leftward. 159 is the spriteOffset, so digit d is read from column 159 + d,
        // in units.
        drawDigits(GameState.currentScore, GameState.hudColumn + 7, 1.0f, 159, canvas);
        drawDigits(GameState.highScore, GameState.hudColumn + 7, 3.5f, 159, canvas);

        // Lives rows start at row 12, one column right of hudColumn.
        drawStockBars(GameState.hudColumn + 1, canvas);

        // The gauge is drawn in rows of up to eight steps each.
        int sum = GameState.loopCount + 1;
        // Rows hold eight steps each plus one partial row. A loopCount of 10 gives a sum of 11, so
        // two rows: the first full width, the second three eighths wide. A sum that is an exact
        // multiple of eight ends with a row of width zero.
        int rowCount = (sum / 8) + 1;
        for (int i = 0; i < rowCount; i++) {
            // Steps past eight wait for the next row. The cases turn 1 to 8 steps into eighths of
            // gaugeFullWidth, dividing each term separately. With gaugeFullWidth 768, three steps
            // give 192 + 96 = 288 pixels.
            int barWidth = sum > 8 ? 8 : sum;
            if (barWidth == 1) {
                barWidth = this.gaugeFullWidth / 8;
            } else if (barWidth == 2) {
                barWidth = this.gaugeFullWidth / 4;
            } else if (barWidth == 3) {
                barWidth = (this.gaugeFullWidth / 4) + (this.gaugeFullWidth / 8);
            } else if (barWidth == 4) {
                barWidth = this.gaugeFullWidth / 2;
            } else if (barWidth == 5) {
                barWidth = (this.gaugeFullWidth / 2) + (this.gaugeFullWidth / 8);
            } else if (barWidth == 6) {
                barWidth = (this.gaugeFullWidth / 2) + (this.gaugeFullWidth / 4);
            } else if (barWidth == 7) {
                barWidth = this.gaugeFullWidth - (this.gaugeFullWidth / 8);
            } else if (barWidth == 8) {
                barWidth = this.gaugeFullWidth;
            }
            this.srcRect.left = this.gaugeX;
            this.srcRect.top = this.gaugeY;
            this.srcRect.right = this.gaugeX + barWidth;
            this.srcRect.bottom = this.gaugeY + this.gaugeBarHeight;
            // Each further row is placed one GameState.tileSize lower, starting at row 14.
            this.dstRect.top = ((i + 14) * GameState.tileSize) - 1;
            this.dstRect.bottom = (((i + 14) * GameState.tileSize) - 1) + this.gaugeBarHeight;
            this.dstRect.left = (GameState.hudColumn + 1) * GameState.tileSize;
            this.dstRect.right = ((GameState.hudColumn + 1) * GameState.tileSize) + barWidth;
            canvas.drawBitmap(hudSheet, this.srcRect, this.dstRect, null);
            sum -= 8;
        }

        // hideControlPanel suppresses both the buttons and the alternating prompt, but not the
        // info panel further down.
        if (!GameState.hideControlPanel) {
            // The buttons show during play outside the demo, or whenever showControls is set.
            if ((GameState.gameInPlay && !GameState.demoRunning) || GameState.showControls) {
                this.srcRect.top = this.hudButtonsY;
                this.srcRect.bottom = this.hudButtonsY + this.hudButtonsHeight;
                this.srcRect.left = this.hudButtonsX;
                this.srcRect.right = this.hudButtonsX + this.hudButtonsWidth;
                this.dstRect.top = GameState.tileSize * 15;
                this.dstRect.bottom = (GameState.tileSize * 15) + this.hudButtonsHeight;
                // The panel is moved right by 97 unscaled pixels within the HUD column.
                this.dstRect.left = ((GameState.hudColumn + 1) * GameState.tileSize) + (GameState.pixelScale * 97.0f);
                this.dstRect.right = this.dstRect.left + this.hudButtonsWidth;
                canvas.drawBitmap(hudSheet, this.srcRect, this.dstRect, null);
                drawControlLabels();
            } else if (!GameState.flagt3) {
                // Bit 64 of tickCounter chooses between the label panel and the banner.
                if ((GameState.tickCounter & 64) != 64) {
                    this.srcRect.top = this.labelTop;
                    this.srcRect.bottom = this.labelTop + this.labelHeight;
                    this.srcRect.left = this.labelLeft;
                    this.srcRect.right = this.labelLeft + this.labelWidth;
                    this.dstRect.top = GameState.tileSize * 15;
                    this.dstRect.bottom = (GameState.tileSize * 15) + this.labelHeight;
                    this.dstRect.left = (GameState.hudColumn + 1) * GameState.tileSize;
                    this.dstRect.right = ((GameState.hudColumn + 1) * GameState.tileSize) + this.labelWidth;
                    canvas.drawBitmap(menuImageBitmap, this.srcRect, this.dstRect, null);
                    // Text entry 1 is drawn in bold black, sized by textScales and offset by
                    // scaleTable for the current language, at a fixed baseline of 17.6 tiles. It
                    // goes to GameState.canvas, not to the canvas argument.
                    GameState.paint.setTextSize(this.textScales[GameScreen.languageIndex] * GameState.pixelScale);
                    GameState.paint.setColor(Color.BLACK);
                    GameState.paint.setTypeface(Typeface.DEFAULT_BOLD);
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                    String localizedText = getLocalizedText(1);
                    GameState.canvas.drawText(localizedText, (int) (((GameState.hudColumn + 1) * GameState.tileSize) + (this.scaleTable[GameScreen.languageIndex] * GameState.tileSize)), (int) (GameState.tileSize * 17.6f), GameState.paint);
                } else if (GameState.gamesPlayed <= 4) {
                    GameView.renderer.drawScaledSprite(GameState.hudColumn + 1, 16, 13.5f, canvas);
                    // languageIndex 12 gets a smaller size, 100 instead of 110.
                    if (GameScreen.languageIndex == 12) {
                        GameState.paint.setTextSize(GameState.pixelScale * 100.0f);
                    } else {
                        GameState.paint.setTextSize(GameState.pixelScale * 110.0f);
                    }
                    GameState.paint.setColor(Color.DKGRAY);
                    GameState.paint.setTypeface(Typeface.DEFAULT_BOLD);
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                    String localizedText2 = getLocalizedText(2);
                    // The text is skipped only when bits 4 and 8 of tickCounter are both set.
                    if ((GameState.tickCounter & 12) != 12) {
                        GameState.canvas.drawText(localizedText2, (int) ((GameState.hudColumn * GameState.tileSize) + (GameState.tileSize * 0.1f)), (int) (GameState.tileSize * 20.1f), GameState.paint);
                    }
                }
            }
        }

        // The info panel and the coin count appear outside play, during the demo, or when
        // forceInfoPanel is set.
        if (!GameState.gameInPlay || GameState.demoRunning || GameState.forceInfoPanel) {
            this.srcRect.top = 0;
            this.srcRect.bottom = infoPanelBitmap.getHeight();
            this.srcRect.left = 0;
            this.srcRect.right = infoPanelBitmap.getWidth();
            this.dstRect.top = GameState.tileSize * 9;
            this.dstRect.bottom = (GameState.tileSize * 9) + infoPanelBitmap.getHeight();
            this.dstRect.left = (GameState.hudColumn + 1) * GameState.tileSize;
            this.dstRect.right = ((GameState.hudColumn + 1) * GameState.tileSize) + infoPanelBitmap.getWidth();
            canvas.drawBitmap(infoPanelBitmap, this.srcRect, this.dstRect, null);
            // With flagt3 clear the coin count stays steady. With flagt3 set, the count is hidden
            // on the 4 of every 8 frames where the 4 bit of tickCounter is set.
            if (!GameState.flagt3) {
                drawDigits(GameView.progress.getCoins(), GameState.hudColumn + 5, 12.0f, 159, canvas);
            } else if ((GameState.tickCounter & 4) == 0) {
                drawDigits(GameView.progress.getCoins(), GameState.hudColumn + 5, 12.0f, 159, canvas);
            }
        }
    }

    // Draws the number right to left, one cell per digit, ending at column x.
    private void drawDigits(int value, int x, float y, int spriteOffset, Canvas canvas) {
        int digitOffset;
        // Digits come from the top tile row of the current sprite frame. The first digit lands at
        // column x and row y, both in tiles.
        this.srcRect.top = 0;
        this.srcRect.bottom = GameState.tileSize;
        this.dstRect.top = y * GameState.tileSize;
        this.dstRect.bottom = (y * GameState.tileSize) + GameState.tileSize;
        this.dstRect.left = x * GameState.tileSize;
        this.dstRect.right = (x * GameState.tileSize) + GameState.tileSize;
        // Zero draws two zero glyphs, at x and at x - 1, so a zero score shows as 00. The zero
        // glyph sits at spriteOffset itself.
        if (value == 0) {
            this.srcRect.left = (int) ((spriteOffset * GameState.unitSizeFloat) + 0.5d);
            this.srcRect.right = this.srcRect.left + GameState.tileSize;
            canvas.drawBitmap(GameRenderer.spriteFrames[GameRenderer.frame], this.srcRect, this.dstRect, null);
            this.dstRect.left -= GameState.tileSize;
            this.dstRect.right -= GameState.tileSize;
            canvas.drawBitmap(GameRenderer.spriteFrames[GameRenderer.frame], this.srcRect, this.dstRect, null);
            return;
        }

        // A negative value skips the loop and draws nothing. For 1230, the loop draws 0 at x, 3 at
        // x - 1, 2 at x - 2 and 1 at x - 3, with no padding beyond the number's own digits.
        int adjusted = value;
        while (adjusted > 0) {
            // Source x is (digit + spriteOffset) * unitSizeFloat, rounded half up. Digit 3 with offset
            // 159 and unitSizeFloat 2.0 gives 324.5, which becomes 324.
            digitOffset = (int) (((adjusted % 10) + spriteOffset) * GameState.unitSizeFloat + 0.5d);
            this.srcRect.left = digitOffset;
            this.srcRect.right = this.srcRect.left + GameState.tileSize;
            canvas.drawBitmap(GameRenderer.spriteFrames[GameRenderer.frame], this.srcRect, this.dstRect, null);
            this.dstRect.left -= GameState.tileSize;
            this.dstRect.right -= GameState.tileSize;
            adjusted /= 10;
        }
    }

    /**
     * Returns entry i of the table chosen by GameScreen.languageIndex. Any i above 73 becomes 0, a
     * single space. A negative i is not clamped, so callers must pass 0 or more.
     */
    static String getLocalizedText(int i) {
        // English is preset, so any languageIndex without a case also gets English text. This
        // includes 18 and 19, which the size tables still cover.
        String[] strArr = englishStrings;
        switch (GameScreen.languageIndex) {
            case 0:
                strArr = chineseStrings;
                break;
            case 1:
                strArr = czechStrings;
                break;
            case 2:
                strArr = germanStrings;
                break;
            case 3:
                strArr = englishStrings;
                break;
            case 4:
                strArr = spanishStrings;
                break;
            case 5:
                strArr = frenchStrings;
                break;
            case 6:
                strArr = greekStrings;
                break;
            case 7:
                strArr = italianText;
                break;
            case 8:
                strArr = japaneseText;
                break;
            case 9:
                strArr = koreanStrings;
                break;
            case 10:
                strArr = polishStrings;
                break;
            case 11:
                strArr = portugueseStrings;
                break;
            case 12:
                // The files hold no Russian table: Russian shows the English texts.
                strArr = englishStrings;
                break;
            case 13:
                strArr = thaiStrings;
                break;
            case 14:
                strArr = indonesianStrings;
                break;
            case 15:
                strArr = vietnameseStrings;
                break;
            case 16:
                strArr = arabicStrings;
                break;
            case 17:
                strArr = traditionalChineseStrings;
                break;
        }
        // Indices 74 and up give entry 0, so the last two entries of each table are never
        // returned.
        if (i > 73) {
            i = 0;
        }
        return strArr[i];
    }

    /**
     * Fills both ten-entry tables with 10000. These are the scores used when no valid stored block
     * exists.
     */
    private void resetHighScores() {
        for (int i = 0; i < 10; i++) {
            GameState.scoreSlots[i] = 10000;
        }
        for (int i2 = 0; i2 < 10; i2++) {
            GameState.brutalScoreSlots[i2] = 10000;
        }
    }

    /**
     * Copies the decoded words into GameState. It reads decodedBuffer as it stands, so the values
     * come from the last load that passed both checksums, or are zeros if none did.
     */
    void restoreState() {
        GameState.lives = this.decodedBuffer[0];
        GameState.loopCount = this.decodedBuffer[1];
        GameState.stage = this.decodedBuffer[2];
        // restoredStage starts as a copy of the restored stage.
        GameState.restoredStage = GameState.stage;
        GameState.gameType = this.decodedBuffer[3];
        GameState.currentScore = this.decodedBuffer[4];
        // Slot 5 is written from GameState.fuel and comes back as restoredFuel. Likewise, slots 7
        // and 9, written from progressFlag and bonusFlag, come back as flagE and flagF.
        GameState.restoredFuel = this.decodedBuffer[5];
        GameState.stageReached = this.decodedBuffer[6];
        // loadGameState already turned each flag slot into 1 or 0 by comparing it with its key
        // multiple, so any value other than 1 gives false.
        if (this.decodedBuffer[7] == 1) {
            GameState.flagE = true;
        } else {
            GameState.flagE = false;
        }
        if (this.decodedBuffer[9] == 1) {
            GameState.flagF = true;
        } else {
            GameState.flagF = false;
        }
        if (this.decodedBuffer[10] == 1) {
            GameState.continueTaken = true;
        } else {
            GameState.continueTaken = false;
        }
        if (this.decodedBuffer[11] == 1) {
            GameState.nearHighContinueTaken = true;
        } else {
            GameState.nearHighContinueTaken = false;
        }
        // loadGameState itself reads slots 14, 15 and 21 to 24, so they are not copied here.
        GameState.restoredSector = this.decodedBuffer[12];
        GameState.restoredShotsFired = this.decodedBuffer[16];
        GameState.restoredShotsHit = this.decodedBuffer[17];
        GameState.restoredEnemiesDestroyed = this.decodedBuffer[18];
        GameState.restoredBombsDropped = this.decodedBuffer[19];
        GameState.restoredFuelCollected = this.decodedBuffer[20];
        GameState.restoredBonusPoints = this.decodedBuffer[25];
        GameState.restoredBonusLevel = this.decodedBuffer[26];
        GameState.restoredShotsFired = this.decodedBuffer[27];
        GameState.restoredStageRecord = this.decodedBuffer[28];
        GameState.restoredLastCheckpoint = this.decodedBuffer[29];
    }

    /**
     * On the default path, loadOptions has already set optionO1 to 10. resetOptionsToDefaults then
     * overwrites that and every other option.
     */
    void loadOptionsOrDefaults(Context context) {
        if (!loadOptions(context)) {
            resetOptionsToDefaults();
        }
    }

    // Returns true only the first time it is called, marking the consent prompt as shown.
    boolean checkGdprConsent(Context context) {
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences("ScGDPR", 0);
        // A missing GDPR1 reads as 10, the first-run sign, and 777 is written so later calls see
        // another value. apply updates the in-memory preferences at once, so the next call sees
        // 777 even before the disk write ends.
        boolean isFirstRun = defaultSharedPreferences.getInt("GDPR1", 10) == 10;
        if (isFirstRun) {
            SharedPreferences.Editor edit = defaultSharedPreferences.edit();
            edit.putInt("GDPR1", 777);
            edit.apply();
        }
        return isFirstRun;
    }

    /**
     * Rebuilds the steering and fire flags for this frame. Every flag starts false and is only
     * ever set to true below, so touch, joystick and gamepad inputs combine as a logical OR.
     */
    void updateControls() {
        // Dead zone in pixels, scaled with pixelScale. A pixelScale of 1.5 gives 10.
        int deadZone = (int) (GameState.pixelScale * 7.0f);
        boolean oldLaserButton = GameState.laserHeld;
        boolean oldBombButton = GameState.bombHeld;
        // The previous button states are captured before clearTouchControlFlags runs, so the press edges
        // below can compare against them.
        clearTouchControlFlags();
        // Mode 0 steers toward the touch, comparing it with the player's last position plus the
        // touch offset. With the player at x 200, touchOffsetX 0 and a dead zone of 10, a touch at
        // 185 sets steerLeft, 195 sets nothing and 211 sets steerRight. The same rule applies on
        // y.
        if (GameState.controlMode == 0) {
            // The demo moves the ship itself, so touches do not steer while it runs.
            if (!GameState.demoRunning && GameState.steerTouchDown) {
                int x = GameState.lastPlayerX + GameState.touchOffsetX;
                int y = GameState.lastPlayerY + GameState.touchOffsetY;
                if (GameState.steerTouchX < x - deadZone) {
                    GameState.steerLeft = true;
                } else if (GameState.steerTouchX > x + deadZone) {
                    GameState.steerRight = true;
                }
                if (GameState.steerTouchY < y - deadZone) {
                    GameState.steerUp = true;
                } else if (GameState.steerTouchY > y + deadZone) {
                    GameState.steerDown = true;
                }
            }
        } else if (GameState.controlMode == 1) {
            // Mode 1 reads the virtual joystick through GameView.get8Direction instead of
            // comparing with the player's position.
            if (!GameState.demoRunning && GameState.steerTouchDown) {
                // Results run from 1 to 8 and match the mode 0 flags: 1 sets steerUp, 3 sets
                // steerRight, 5 sets steerDown, 7 sets steerLeft, and even numbers combine their neighbours.
                // Any other result sets nothing.
                switch (GameView.get8Direction()) {
                    case 1:
                        GameState.steerUp = true;
                        break;
                    case 2:
                        GameState.steerRight = true;
                        GameState.steerUp = true;
                        break;
                    case 3:
                        GameState.steerRight = true;
                        break;
                    case 4:
                        GameState.steerRight = true;
                        GameState.steerDown = true;
                        break;
                    case 5:
                        GameState.steerDown = true;
                        break;
                    case 6:
                        GameState.steerLeft = true;
                        GameState.steerDown = true;
                        break;
                    case 7:
                        GameState.steerLeft = true;
                        break;
                    case 8:
                        GameState.steerLeft = true;
                        GameState.steerUp = true;
                        break;
                }
            }
        }
        // Key flags are added to the touch flags, and nothing here clears them. Each of buttonAHeld to
        // buttonR1Held sets laserHeld when its matching setting is 0, otherwise bombHeld.
        if (GameState.gamepadConnected && GameState.gameInPlay) {
            if (GameState.dpadUpHeld) {
                GameState.steerUp = true;
            }
            if (GameState.dpadDownHeld) {
                GameState.steerDown = true;
            }
            if (GameState.dpadLeftHeld) {
                GameState.steerLeft = true;
            }
            if (GameState.dpadRightHeld) {
                GameState.steerRight = true;
            }
            if (GameState.buttonAHeld) {
                if (GameState.buttonAMapping == 0) {
                    GameState.laserHeld = true;
                } else {
                    GameState.bombHeld = true;
                }
            }
            if (GameState.buttonBHeld) {
                if (GameState.buttonBMapping == 0) {
                    GameState.laserHeld = true;
                } else {
                    GameState.bombHeld = true;
                }
            }
            if (GameState.buttonXHeld) {
                if (GameState.buttonXMapping == 0) {
                    GameState.laserHeld = true;
                } else {
                    GameState.bombHeld = true;
                }
            }
            if (GameState.buttonYHeld) {
                if (GameState.buttonYMapping == 0) {
                    GameState.laserHeld = true;
                } else {
                    GameState.bombHeld = true;
                }
            }
            if (GameState.buttonR1Held) {
                if (GameState.buttonR1Mapping == 0) {
                    GameState.laserHeld = true;
                } else {
                    GameState.bombHeld = true;
                }
            }
        }
        // Right-side touches fire. A touch inside the laser or bomb rectangle, edges included,
        // sets that button's held flag.
        if (GameState.rightTouchDown) {
            if (GameState.buttonTouchX >= this.laserButtonX && GameState.buttonTouchX <= this.laserButtonX + this.fireButtonWidth && GameState.buttonTouchY >= this.laserButtonY && GameState.buttonTouchY <= this.laserButtonY + this.fireButtonHeight) {
                // oldLaserButton also holds last frame's gamepad presses. A touch that starts
                // while a mapped gamepad button is held therefore raises no tap. Gamepad presses
                // on their own never raise laserButtonTapped or bombButtonTapped.
                GameState.laserHeld = true;
                // laserButtonTapped is raised only when the button was not already held, so holding it does
                // not repeat the edge.
                if (!oldLaserButton) {
                    GameState.laserButtonTapped = true;
                }
            }
            // laserButtonY + fireButtonHeight equals bombButtonY, so a touch exactly on that
            // shared line falls in both rectangles and sets both flags.
            if (GameState.buttonTouchX >= this.bombButtonX && GameState.buttonTouchX <= this.bombButtonX + this.fireButtonWidth && GameState.buttonTouchY >= this.bombButtonY && GameState.buttonTouchY <= this.bombButtonY + this.fireButtonHeight) {
                GameState.bombHeld = true;
                // Same edge rule as above, for bombHeld and bombButtonTapped.
                if (!oldBombButton) {
                    GameState.bombButtonTapped = true;
                }
            }
        }
    }

    /**
     * Loads and scales the HUD bitmaps and the menu image, recycling each decoded original once
     * its scaled copy exists. Only the first decode is guarded. On running out of memory there, it
     * reports the failure and returns before any field is assigned.
     */
    void loadBitmaps(Context context) {
        Bitmap original;
        try {
            original = BitmapFactory.decodeResource(context.getResources(), R.drawable.bitmapa);
        } catch (OutOfMemoryError e) {
            GameView.progress.showOutOfMemory(0);
            MainActivity.instance.onOutOfMemory();
            return;
        }

        // filter false keeps hard pixel edges when scaling. A pixelScale of 1.5 gives 1740 by 1245
        // pixels.
        Bitmap scaled = Bitmap.createScaledBitmap(original, (int) (GameState.pixelScale * 1160.0f), (int) (GameState.pixelScale * 830.0f), false);
        original.recycle();
        // The scaled sheet is redrawn into a new RGB_565 bitmap. That format uses two bytes per
        // pixel and has no alpha channel, so the sheet is drawn fully opaque.
        hudSheet = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), Bitmap.Config.RGB_565);
        Canvas a0Canvas = new Canvas();
        a0Canvas.setBitmap(hudSheet);
        a0Canvas.drawBitmap(scaled, 0.0f, 0.0f, null);
        scaled.recycle();
        // The menu image loads here, through the same method that can reload it on its own.
        loadMenuImage(context);

        // The remaining images are scaled straight to their final sizes: controls 860 by 750, info
        // panel 512 by 384 and background strip 120 by 1600, each times pixelScale.
        original = BitmapFactory.decodeResource(context.getResources(), R.drawable.bitmapc);
        controlsSheet = Bitmap.createScaledBitmap(original, (int) (GameState.pixelScale * 860.0f), (int) (GameState.pixelScale * 750.0f), false);
        original.recycle();

        original = BitmapFactory.decodeResource(context.getResources(), R.drawable.mission_5);
        infoPanelBitmap = Bitmap.createScaledBitmap(original, (int) (GameState.pixelScale * 512.0f), (int) (GameState.pixelScale * 384.0f), false);
        original.recycle();

        original = BitmapFactory.decodeResource(context.getResources(), R.drawable.bitmapd);
        backgroundBitmap = Bitmap.createScaledBitmap(original, (int) (GameState.pixelScale * 120.0f), (int) (GameState.pixelScale * 1600.0f), false);
        original.recycle();
    }

    /**
     * Loads both score tables, falling back to 10000 everywhere when the stored block is missing
     * or fails its checksum. It then shows the top normal score as the high score.
     */
    void load(Context context) {
        if (!loadSavedScores(context)) {
            resetHighScores();
        }
        setHighScoreFromNormalTable();
    }

    void loadMenuImage(Context context) {
        Bitmap preTransformedMenuImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.menuimage);
        // The menu image is scaled to 481×640 times pixelScale without filtering, and the
        // unscaled source is then recycled.
        menuImageBitmap = Bitmap.createScaledBitmap(preTransformedMenuImage, (int) (481 * GameState.pixelScale), (int) (640 * GameState.pixelScale), false);
        preTransformedMenuImage.recycle();
    }

    /**
     * Draws the whole menu image with its top-left corner at tile x, y, scaled by f in both
     * directions. An f of 0.5 halves it.
     */
    void drawSprite(int x, int y, float f, Canvas canvas) {
        srcRect.top = labelTop;
        srcRect.bottom = labelTop + labelHeight;
        srcRect.left = labelLeft;
        srcRect.right = labelLeft + labelWidth;
        dstRect.top = GameState.tileSize * y;
        dstRect.bottom = dstRect.top + (labelHeight * f);
        dstRect.left = GameState.tileSize * x;
        float k = ((float) labelWidth) * f;
        dstRect.right = dstRect.left + k;
        canvas.drawBitmap(menuImageBitmap, srcRect, dstRect, null);
    }

    /**
     * Draws the meter background at column x + 2, row y. Below it, at row y + 1, it draws the
     * strip whose source window follows tickCounter alone, so it scrolls with the frame count.
     */
    void drawPlayerSprites(int x, int y, Canvas canvas) {
        srcRect.top = meterY;
        srcRect.bottom = meterY + meterHeight;
        srcRect.left = meterX;
        srcRect.right = meterX + meterWidth;
        dstRect.top = GameState.tileSize * y;
        dstRect.bottom = dstRect.top + meterHeight;
        dstRect.left = GameState.tileSize * (x + 2);
        dstRect.right = dstRect.left + meterWidth;
        canvas.drawBitmap(hudSheet, srcRect, dstRect, null);

        // `tickCounter & 127` is 0..127, so the source column moves 2 scaled pixels left per
        // frame and wraps every 128 frames. At scale 1 it runs from 542 at frame 0 down to 288 at
        // frame 127. The + 0.5 rounds instead of truncating.
        srcRect.left = (int) (GameState.pixelScale * 32.0F + 0.5 + (255 - (GameState.tickCounter & 127)) * 2 * GameState.pixelScale);
        srcRect.top = (int) (GameState.pixelScale * 760.0F + 0.5);
        srcRect.right = srcRect.left + glyphWidth;
        srcRect.bottom = srcRect.top + glyphHeight;
        dstRect.top = GameState.tileSize * (y + 1);
        dstRect.bottom = dstRect.top + glyphHeight;
        dstRect.left = GameState.tileSize * x;
        dstRect.right = dstRect.left + glyphWidth;
        canvas.drawBitmap(hudSheet, srcRect, dstRect, null);
    }

    /**
     * Draws the two difficulty buttons as stretched copies of one piece of art, three rows apart,
     * with labels 59 and 63 fitted inside them. The column is 6 in control mode 0 and 16
     * otherwise.
     */
    void drawMenuItems(Canvas canvas) {
        srcRect.top = menuTop;
        srcRect.bottom = menuTop + menuHeight;
        srcRect.left = menuLeft;
        srcRect.right = menuLeft + menuWidth;

        float buttonWidth = (GameState.tileSize * 24);

        int buttonColumn;
        if (GameState.controlMode == 0) {
            buttonColumn = 6;
        }
        else {
            buttonColumn = 16;
        }

        // Each button's top is half a tile above its row, and its label baseline is 1.5 tiles
        // below that top, inside the 2-tile button. With menuRow 10, the buttons span rows 9.5 to
        // 11.5 and 12.5 to 14.5.
        float normalButtonRow = GameState.menuRow - 0.5f;
        float brutalButtonRow = GameState.menuRow + 3 - 0.5f;
        float normalButtonTop = GameState.tileSize * normalButtonRow;
        float brutalButtonTop = GameState.tileSize * brutalButtonRow;
        // A label may fill the button width less one tile on each side before
        // drawFittedLabelCentered shrinks it.
        float labelMaxWidth = buttonWidth - GameState.tileSize * 2;

        Paint paint = GameState.paint;
        paint.setTextAlign(Paint.Align.CENTER);

        // This is the centre of the 24-unit box: buttonColumn + 1 + 11 grid units from the left edge.
        float centerX = buttonColumn * GameState.tileSize + (GameState.tileSize * 1) + (labelMaxWidth / 2.0f);

        dstRect.top = normalButtonTop;
        dstRect.bottom = normalButtonTop + (GameState.tileSize * 2);
        dstRect.left = buttonColumn * GameState.tileSize;
        dstRect.right = dstRect.left + buttonWidth;
        canvas.drawBitmap(hudSheet, srcRect, dstRect, null);

        drawFittedLabelCentered(59, centerX, (normalButtonRow + 1.5f) * GameState.tileSize, 96.0F, labelMaxWidth, Color.WHITE);

        dstRect.top = brutalButtonTop;
        dstRect.bottom = brutalButtonTop + (GameState.tileSize * 2);
        dstRect.left = buttonColumn * GameState.tileSize;
        dstRect.right = dstRect.left + buttonWidth;
        canvas.drawBitmap(hudSheet, srcRect, dstRect, null);

        // When adsForced is set, the Brutal label is struck through and drawn in black. The strike
        // flag is cleared right after, so later text on the shared paint is not struck.
        if (!GameState.adsForced) {
            drawFittedLabelCentered(63, centerX, (brutalButtonRow + 1.5f) * GameState.tileSize, 96.0F, labelMaxWidth, Color.WHITE);
        }
        else {
            paint.setStrikeThruText(true);
            drawFittedLabelCentered(63, centerX, (brutalButtonRow + 1.5f) * GameState.tileSize, 96.0F, labelMaxWidth, Color.BLACK);
            paint.setStrikeThruText(false);
        }

        // The shared paint is set back to left alignment. Its color and text size stay as the last
        // label left them.
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Returns the saved stage from slot 14 when the block is present, passes both checksums and
     * decodes to values in range; otherwise it returns 0. A block that fails a checksum returns
     * before decoding, leaving decodedBuffer and the saved fields unchanged.
     */
    int loadGameState(Context context) {
        // The 32 stored words are read straight into saveData, so every later save method works
        // from what was loaded.
        GameRenderer.loadIntArray(context, saveData, 32);

        // both marker slots at -1 means nothing has been saved yet
        if (saveData[0] == -1 && saveData[7] == -1) {
            // A first run writes a fresh block at once, so the next load finds valid checksums.
            saveGame(context);
            GameState.savedProgress = 0;
            return 0;
        }

        // All three keys are products of GameLoop.missionText characters, so saving and loading
        // must use the same text. Any change to it makes every stored block fail its checksums.
        int checkKey = GameLoop.missionText[4] * GameLoop.missionText[5];

        // slot 13 holds the checksum of all other slots
        int sum = 0;
        for (int i = 0; i < 32; i++) {
            if (i != 13) {
                sum += saveData[i];
            }
        }
        // Both sides sum with int arithmetic that wraps in the same way, so overflow still yields
        // matching checksums.
        if ((sum ^ checkKey) != saveData[13]) {
            return 0;
        }

        // slot 8 holds the checksum of all slots except 8 and 13
        sum = 0;
        for (int i = 0; i < 32; i++) {
            if (i != 13 && i != 8) {
                sum += saveData[i];
            }
        }
        // The save side filled slot 8 while slots 8 and 13 were both zero, so this sum leaves both
        // out. The earlier check includes slot 8 because slot 13's sum was taken after slot 8 was
        // set.
        if ((sum ^ checkKey) != saveData[8]) {
            return 0;
        }

        // Decoding reverses the save encoding (v ^ xorKey) + offset: it subtracts offset, then
        // applies XOR. With a key of 5 and an offset of 100, a value of 3 is stored as 106 and
        // decodes back to 3.
        int xorKey = GameLoop.missionText[7] * GameLoop.missionText[9];
        int offset = GameLoop.missionText[3] * GameLoop.missionText[1];

        for (int i = 0; i < 7; i++) {
            loadedData[i] = (saveData[i] - offset) ^ xorKey;
        }

        // Flags are matched, not decoded. A slot becomes 1 only when it equals its key multiple
        // for true (8620, 8640, 8660 or 8680 times xorKey), and any other value gives 0.
        loadedData[7] = saveData[7] == xorKey * 8620 ? 1 : 0;
        loadedData[9] = saveData[9] == xorKey * 8640 ? 1 : 0;
        loadedData[10] = saveData[10] == xorKey * 8660 ? 1 : 0;
        loadedData[11] = saveData[11] == xorKey * 8680 ? 1 : 0;

        // Slot 13, a checksum, is skipped here.
        loadedData[12] = (saveData[12] - offset) ^ xorKey;

        for (int i = 14; i < 32; i++) {
            loadedData[i] = (saveData[i] - offset) ^ xorKey;
        }

        // These six fields are set as soon as the checksums pass, even when a range check below
        // then returns 0.
        GameState.savedStage = loadedData[14];
        GameState.savedPosition = loadedData[15];
        GameState.savedProgress = loadedData[21];
        GameState.savedCount = loadedData[22];
        // Slot 23 holds whole seconds, so the restored due time is a multiple of 1000 ms. A saved
        // 12345 ms comes back as 12000.
        GameState.bonusDueTime = loadedData[23] * 1000L;
        GameState.bonusIntervalIndex = loadedData[24];

        // A stage of 0 means there is no saved game, which is what clearGameState and saveGame
        // leave behind.
        if (loadedData[14] == 0) {
            return 0;
        }
        // Range checks limit lives to 18, the stage to 11 and the score to 2000000.
        if (loadedData[0] > 18) {
            return 0;
        }
        if (loadedData[2] > 11) {
            return 0;
        }
        if (loadedData[4] > 2000000) {
            return 0;
        }
        return loadedData[14];
    }

    /**
     * Rewrites only the bonus timer words 23 and 24 and redoes both checksums. Every other word is
     * summed as it stands, so saveData must still hold the last loaded or saved block.
     */
    void saveTimerState(Context context) {
        int xorKey = GameLoop.missionText[7] * GameLoop.missionText[9];
        int offset = GameLoop.missionText[3] * GameLoop.missionText[1];
        int checkKey = GameLoop.missionText[4] * GameLoop.missionText[5];

        // Both checksum slots are zeroed first, so the first sum matches the one loadGameState
        // computes for slot 8, which leaves out slots 8 and 13.
        saveData[8] = 0;
        saveData[13] = 0;
        saveData[23] = ((int) (GameState.bonusDueTime / 1000L) ^ xorKey) + offset;
        saveData[24] = (GameState.bonusIntervalIndex ^ xorKey) + offset;

        int sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        // The second sum now includes the new slot 8, matching loadGameState's check of slot 13.
        saveData[8] = sum ^ checkKey;

        sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[13] = sum ^ checkKey;

        GameRenderer.saveIntArray(context, saveData, 32);
    }

    /**
     * Stores 10 normal and 10 brutal scores, each XORed with a key, plus their sum XORed with a
     * second key, under keys s0 to s20 in the S2 store. That is the layout loadSavedScores checks
     * and reads.
     */
    void saveHighScores(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("S2", 0).edit();
        // These keys use different missionText characters from the save block keys.
        int xorKey = GameLoop.missionText[0] * GameLoop.missionText[14];
        int checkKey = GameLoop.missionText[1] * GameLoop.missionText[3];

        int index = 0;
        for (int i = 0; i < 10; i++) {
            highScores[index] = GameState.scoreSlots[i] ^ xorKey;
            index++;
        }
        for (int i = 0; i < 10; i++) {
            highScores[index] = GameState.brutalScoreSlots[i] ^ xorKey;
            index++;
        }

        int sum = 0;
        for (int i = 0; i < 20; i++) {
            sum += highScores[i];
        }
        // index is 20 after the two loops, so the checksum goes into entry 20.
        highScores[index] = sum ^ checkKey;

        for (int i = 0; i < 21; i++) {
            editor.putInt("s" + i, highScores[i]);
        }
        editor.apply();
    }

    /**
     * Encodes the running game into all 32 words, taking stage, position and count from the
     * arguments for slots 14, 15 and 22, and stores the block. With a key of 5 and an offset of
     * 100, 12 lives are stored as (12 ^ 5) + 100 = 109.
     */
    void saveGameState(Context context, int stage, int position, int count) {
        int xorKey = GameLoop.missionText[7] * GameLoop.missionText[9];
        int offset = GameLoop.missionText[3] * GameLoop.missionText[1];
        int checkKey = GameLoop.missionText[4] * GameLoop.missionText[5];

        saveData[0] = (GameState.lives ^ xorKey) + offset;
        saveData[1] = (GameState.loopCount ^ xorKey) + offset;
        saveData[2] = (GameState.stage ^ xorKey) + offset;
        saveData[3] = (GameState.gameType ^ xorKey) + offset;
        saveData[4] = (GameState.currentScore ^ xorKey) + offset;
        saveData[5] = (GameState.fuel ^ xorKey) + offset;
        saveData[6] = (GameState.bombCount ^ xorKey) + offset;

        // flags are stored as distinct multiples of the key
        if (GameState.progressFlag) {
            saveData[7] = xorKey * 8620;
        } else {
            saveData[7] = xorKey * 8630;
        }
        // Slot 8 must be zero before the first sum. An old checksum left there would make the
        // stored slot 8 disagree with what loadGameState recomputes.
        saveData[8] = 0;
        if (GameState.bonusFlag) {
            saveData[9] = xorKey * 8640;
        } else {
            saveData[9] = xorKey * 8650;
        }
        if (GameState.continueTaken) {
            saveData[10] = xorKey * 8660;
        } else {
            saveData[10] = xorKey * 8670;
        }
        if (GameState.nearHighContinueTaken) {
            saveData[11] = xorKey * 8680;
        } else {
            saveData[11] = xorKey * 8690;
        }

        saveData[12] = (GameState.currentSector ^ xorKey) + offset;
        saveData[13] = 0;
        saveData[14] = (stage ^ xorKey) + offset;
        saveData[15] = (position ^ xorKey) + offset;
        saveData[16] = (GameState.shotsFired ^ xorKey) + offset;
        saveData[17] = (GameState.shotsHit ^ xorKey) + offset;
        saveData[18] = (GameState.enemiesDestroyed ^ xorKey) + offset;
        saveData[19] = (GameState.bombsDropped ^ xorKey) + offset;
        saveData[20] = (GameState.fuelCollected ^ xorKey) + offset;
        saveData[21] = (GameState.savedProgress ^ xorKey) + offset;
        saveData[22] = (count ^ xorKey) + offset;
        // The timer words are encoded here the same way as in saveTimerState, with the seconds
        // truncated.
        saveData[23] = ((int) (GameState.bonusDueTime / 1000L) ^ xorKey) + offset;
        saveData[24] = (GameState.bonusIntervalIndex ^ xorKey) + offset;
        saveData[25] = (GameState.bonusPoints ^ xorKey) + offset;
        saveData[26] = (GameState.bonusLevel ^ xorKey) + offset;
        saveData[27] = (GameState.shotsFired ^ xorKey) + offset;
        saveData[28] = (GameState.stageRecord ^ xorKey) + offset;
        saveData[29] = (GameState.lastCheckpoint ^ xorKey) + offset;
        // Slots 30 and 31 hold an encoded zero, xorKey + offset.
        saveData[30] = xorKey + offset;
        saveData[31] = saveData[30];

        int sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        // Slot 8 is the sum of all words while slots 8 and 13 are zero, XORed with checkKey.
        saveData[8] = sum ^ checkKey;

        sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        // Slot 13 then covers every word, including the new slot 8.
        saveData[13] = sum ^ checkKey;

        // The count of 32 is the same number that loadGameState reads back.
        GameRenderer.saveIntArray(context, saveData, 32);
    }

    /**
     * Writes every option to the SuperCobraOpts store that loadOptions reads. If optionO1 itself
     * is 10, the next loadOptions takes that as no stored options, and every option returns to its
     * default.
     */
    void saveOptions(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("SuperCobraOpts", 0).edit();
        editor.putInt("O1", GameState.optionO1);
        editor.putInt("O2", GameState.optionO2);
        editor.putInt("O3", GameState.optionO3);
        editor.putInt("O4", GameState.optionO4);
        editor.putInt("O5", GameState.optionO5);
        editor.putInt("O6", GameState.optionO6);
        editor.putInt("O7", GameState.optionO7);
        editor.putInt("O8", GameState.optionO8);
        // O9 stores the bonus that progress keeps, not a GameState option field.
        editor.putInt("O9", GameView.progress.getBonus());
        editor.putInt("Oa", GameState.optionOa);
        editor.putInt("Ob", GameState.optionOb);
        editor.putInt("Oc", GameState.optionOc);
        editor.putInt("Od", GameState.optionOd);
        editor.putInt("Oe", GameState.optionOe);
        editor.putInt("Of", GameState.optionOf);
        // Og and Ok are stored as booleans and all the others as ints, matching the getters in
        // loadOptions.
        editor.putBoolean("Og", GameState.optionOg);
        editor.putInt("Oh", GameState.optionOh);
        editor.putInt("Oi", GameState.optionOi);
        editor.putInt("Oj", GameState.optionOj);
        editor.putBoolean("Ok", GameState.optionOk);
        editor.putInt("Ol", GameState.optionOl);
        editor.putInt("Om", GameState.optionOm);
        editor.putInt("On", GameState.optionOn);
        // The starts and the games that the rating rules count, kept from one start to the next.
        editor.putInt("Sessions", GameState.launchCount);
        editor.putInt("Games", GameState.gamesPlayed);
        editor.apply();
    }

    /**
     * True while the save block, as last loaded or written, holds a saved game: its stage slot
     * decodes to a stage. Both markers at -1 mean that nothing was ever saved.
     */
    boolean hasSavedGame() {
        if (saveData[0] == -1 && saveData[7] == -1) {
            return false;
        }
        // Only slot 14 is decoded, and the checksums are not checked. A block that fails its
        // checksums can therefore still count as saved here while loadGameState returns 0 for it.
        int xorKey = GameLoop.missionText[7] * GameLoop.missionText[9];
        int offset = GameLoop.missionText[3] * GameLoop.missionText[1];
        return ((saveData[14] - offset) ^ xorKey) != 0;
    }

    /**
     * The player goes to rate the game from the exit screen, which then opens the store page: the
     * rate prompt counts the game as rated (rate mode 7, as when its own offer is accepted) and
     * does not ask again.
     */
    void markGameRated(Activity activity) {
        GameState.rateResponse = 7;
    }

    int getLaunchCount() {
        return GameState.launchCount;
    }

    /**
     * Whole days since the app was first installed on this device.
     */
    int getDaysInstalled() {
        // firstInstallTime is in milliseconds, and integer division by 86400000 truncates, so 36
        // hours gives 1 day. A package that cannot be found gives 0.
        Context context = MainActivity.getContext();
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) ((System.currentTimeMillis() - installed) / 86400000L);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True only for screen states 1, 2, 3, 7 and 9. Any other state counts as not playing,
     * including 15, for which drawHudRight shows the stage title.
     */
    boolean isPlayingState() {
        int state = GameState.screenState;
        return state == 1 || state == 2 || state == 3 || state == 7 || state == 9;
    }

    /**
     * Wipes the saved game but keeps slots 21, 23 and 24, so savedProgress and the bonus timer
     * survive. Slot 14 then decodes to stage 0, so hasSavedGame and loadGameState both report no
     * game.
     */
    void clearGameState(Context context) {
        int xorKey = GameLoop.missionText[7] * GameLoop.missionText[9];
        int offset = GameLoop.missionText[3] * GameLoop.missionText[1];
        int checkKey = GameLoop.missionText[4] * GameLoop.missionText[5];

        // every slot holds an encoded zero; 21, 23 and 24 keep their stored values
        for (int i = 0; i < 32; i++) {
            if (i == 8 || i == 13) {
                saveData[i] = 0;
            } else if (i != 21 && i != 23 && i != 24) {
                saveData[i] = xorKey + offset;
            }
        }

        // The checksums are rebuilt in the same two steps as in saveGameState, so the wiped block
        // still passes loadGameState's checks.
        int sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[8] = sum ^ checkKey;

        sum = 0;
        for (int i = 0; i < 32; i++) {
            sum += saveData[i];
        }
        saveData[13] = sum ^ checkKey;

        GameRenderer.saveIntArray(context, saveData, 32);
    }

    /**
     * Only control mode 1 uses the left layout with the on-screen joystick. Mode 0 and every other
     * value use the right column.
     */
    void drawHudForControlMode(Canvas canvas, Paint paint) {
        if (GameState.controlMode == 1) {
            drawHud(canvas, paint);
        } else {
            drawHudRight(canvas, paint);
        }
    }

    /**
     * Inserts score into the table for the current game type (0 for normal, anything else for
     * brutal), which stays in descending order. It returns the 1-based rank, or 0 when the score
     * ranks below all ten entries.
     */
    int insertScore(int score) {
        int[] array;

        if (GameState.gameType == 0) {
            array = GameState.scoreSlots;
        }
        else {
            array = GameState.brutalScoreSlots;
        }

        for (int i = 0; i < 10; i++) {
            // A tie goes above the existing equal score. In [50, 40, 30, ...], a 40 lands at index
            // 1 and pushes the old 40 to index 2, and the method returns 2. The entry at index 9
            // drops off.
            if (score >= array[i]) {

                if (i != 9) {
                    // The shift runs from the bottom up, so each entry is copied before it is
                    // overwritten.
                    for (int j = 9; j != i; j--) {
                        array[j] = array[j - 1];
                    }
                }

                array[i] = score;

                return i + 1;
            }
        }

        return 0;
    }

    /**
     * Frees the five static bitmaps without clearing the fields. drawHud and drawHudRight check
     * hudSheet.isRecycled, and loadBitmaps must run again before drawing resumes.
     */
    void recycleBitmaps() {
        if (hudSheet != null) {
            hudSheet.recycle();
        }

        if (menuImageBitmap != null) {
            menuImageBitmap.recycle();
        }

        if (controlsSheet != null) {
            controlsSheet.recycle();
        }

        if (infoPanelBitmap != null) {
            infoPanelBitmap.recycle();
        }

        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
        }
    }

    /**
     * Returns how far counterValue has moved past optionOj. With optionOj 40 and counterValue 55
     * it returns 15, and it goes negative when counterValue is lower.
     */
    int getBonusPoints() {
        // A zero optionOj means no bonus, whatever counterValue holds.
        return GameState.optionOj == 0 ? 0 : GameState.counterValue - GameState.optionOj;
    }

    /**
     * Seeds the displayed highScore from the top of a table. During play, addScore raises it as
     * the score grows.
     */
    void setHighScoreFromNormalTable() {
        GameState.highScore = GameState.scoreSlots[0];
    }

    void setHighScoreFromBrutalTable() {
        GameState.highScore = GameState.brutalScoreSlots[0];
    }

    void idle() {}


	/**
	 * First-run defaults. They differ from the fallbacks loadOptions uses for single missing keys:
	 * Ob and Oc are 0 here but read as 3 and 4 there, and Og is true here but false there.
	 */
	private void resetOptionsToDefaults() {
		GameState.optionO1 = 1;
		GameState.optionO2 = 1;
		GameState.optionO3 = 0;
		GameState.optionO4 = 0;
		GameState.optionO5 = 0;
		GameState.optionO6 = 0;
		GameState.optionO7 = 0;
		GameState.optionO8 = -1;
		// The O9 value lives in progress, not in GameState, so it is reset through progress. The
		// bonus cooldown is reset at the end.
		GameView.progress.setBonusLevel( 0 );
		GameState.optionOa = 0;
		GameState.optionOb = 0;
		GameState.optionOc = 0;
		GameState.optionOd = 0;
		GameState.optionOe = 0;
		GameState.optionOf = 0;
		GameState.optionOg = true;
		GameState.optionOh = 0;
		GameState.optionOi = 0;
		GameState.optionOj = GameState.defaultOptionOj;
		GameState.optionOk = false;
		GameState.optionOl = 0;
		GameState.optionOm = 0;
		GameState.optionOn = 0;
		GameView.timedBonus.resetCooldown();
	}

	/**
	 * True only while a tap is pending and it falls in a block of cellCount by rowCount units
	 * starting at unit gridX, gridY. The left and top edges count; the right and bottom edges do
	 * not. With unitSize 24, gridX 2 and cellCount 3, x from 48 to 119 matches.
	 */
	static boolean isTouchInGrid(int gridX, int gridY, int cellCount, int rowCount) {
		return GameState.tapPending && GameState.touchX >= GameState.unitSize * gridX && GameState.touchX < ( gridX + cellCount ) * GameState.unitSize && GameState.touchY >= GameState.unitSize * gridY && GameState.touchY < ( gridY + rowCount ) * GameState.unitSize;
	}

	/**
	 * The same test in pixels, with the same half-open edges.
	 */
	static boolean isTouchInRect(float rectLeft, float rectTop, float rectWidth, float rectHeight) {
		if( GameState.tapPending ) {
			int touchX = GameState.touchX;
			if( touchX >= rectLeft && touchX < rectLeft + rectWidth ) {
				int touchY = GameState.touchY;
				if( touchY >= rectTop && touchY < rectTop + rectHeight ) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The argument is used as a text index. The method returns true for entries that are empty in
	 * the current table, such as entry 8 for languageIndex 0. Indices above 73 become entry 0, a
	 * space, and give false.
	 */
	static boolean isTextEmpty(int maxWidth) {
		return getLocalizedText(maxWidth).length() == 0;
	}

	/**
	 * Reads 33 values (10*3+3) from the CSF store into the caller's array, using -1 for any
	 * missing key. The array must hold at least 33 entries. The static saveHighScores writes the
	 * same keys.
	 */
	static void loadHighScores(Context context, int[] highScoreSlots) {
		SharedPreferences prefs = context.getSharedPreferences("CSF", 0);
		for( int i = 0; i < 10*3+3; i++ ) {
			highScoreSlots[i] = prefs.getInt("CSF" + i, -1);
		}
	}

	// Reads the stored score block; entry 20 holds the checksum of entries 0..19.
	private boolean loadSavedScores(Context context) {
		int index = 0;
		SharedPreferences prefs = context.getSharedPreferences("S2", 0);
		char[] chars = GameLoop.missionText;
		int scoreKey = chars[0] * chars[14];
		int checksumKey = chars[1] * chars[3];
		for( int n = 0; n < 21; n++ ) {
			highScores[n] = prefs.getInt("s" + n, -1);
		}
		// Entries 0 and 4 both reading -1 means no block was ever stored.
		if( highScores[0] == -1 && highScores[4] == -1 ) {
			return false;
		}
		int sum = 0;
		for( int n = 0; n < 20; n++ ) {
			sum += highScores[n];
		}
		// A checksum mismatch also leaves both tables untouched, and load then resets them.
		if( (sum ^ checksumKey) != highScores[20] ) {
			return false;
		}
		int slot = 0;
		int source = 0;
		// Entries 0..9 go to scoreSlots and 10..19 to brutalScoreSlots, each XORed with scoreKey.
		// source carries on from 10 into the second loop.
		while( slot < 10 ) {
			GameState.scoreSlots[slot] = highScores[source] ^ scoreKey;
			slot++;
			source++;
		}
		while( index < 10 ) {
			GameState.brutalScoreSlots[index] = highScores[source] ^ scoreKey;
			index++;
			source++;
		}
		return true;
	}

	// Returns false when no options have been stored yet.
	private boolean loadOptions(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("SuperCobraOpts", 0);
		// The assignment happens before the test, so on the false path optionO1 holds 10 until the
		// caller resets it.
		if( (GameState.optionO1 = prefs.getInt("O1", 10)) == 10 ) {
			return false;
		}
		GameState.optionO2 = prefs.getInt("O2", 0);
		GameState.optionO3 = prefs.getInt("O3", 0);
		GameState.optionO4 = prefs.getInt("O4", 0);
		GameState.optionO5 = prefs.getInt("O5", 0);
		GameState.optionO6 = prefs.getInt("O6", 0);
		GameState.optionO7 = prefs.getInt("O7", 0);
		GameState.optionO8 = prefs.getInt("O8", -1);
		GameView.progress.setBonusLevel( prefs.getInt("O9", 0) );
		GameState.optionOa = prefs.getInt("Oa", 0);
		// These fallbacks apply to keys missing from an existing store, and they need not match
		// resetOptionsToDefaults.
		GameState.optionOb = prefs.getInt("Ob", 3);
		GameState.optionOc = prefs.getInt("Oc", 4);
		GameState.optionOd = prefs.getInt("Od", 0);
		GameState.optionOe = prefs.getInt("Oe", 0);
		GameState.optionOf = prefs.getInt("Of", 0);
		GameState.optionOg = prefs.getBoolean("Og", false);
		GameState.optionOh = prefs.getInt("Oh", 0);
		GameState.optionOi = prefs.getInt("Oi", 0);
		GameState.optionOj = prefs.getInt("Oj", GameState.defaultOptionOj);
		GameState.optionOk = prefs.getBoolean("Ok", false);
		GameState.optionOl = prefs.getInt("Ol", 0);
		GameState.optionOm = prefs.getInt("Om", 0);
		GameState.optionOn = prefs.getInt("On", 0);
		// The launch and game counts share this store, so they are read back only once options
		// have been saved.
		GameState.launchCount = prefs.getInt("Sessions", 0);
		GameState.gamesPlayed = prefs.getInt("Games", 0);
		return true;
	}

	// Entries 8 and 13 hold checksums over the 32 stored words.
	private void saveGame(Context context) {
		// Writes a fresh block in which every slot except the checksums and the bonus timer holds
		// an encoded zero, so it loads as stage 0, with no saved game. checksumWords is the same
		// array as saveData.
		char[] chars = GameLoop.missionText;
		int xorKey = chars[7] * chars[9];
		int offset = chars[3] * chars[1];
		int checksumKey = chars[4] * chars[5];
		int[] words = checksumWords;
		// The filler equals an encoded zero: (0 ^ xorKey) + offset = xorKey + offset.
		int value = xorKey + offset;
		int count = 0;
		words[0] = value;
		words[1] = value;
		words[2] = value;
		words[3] = value;
		words[4] = value;
		words[5] = value;
		words[6] = value;
		words[7] = value;
		words[8] = 0;
		words[9] = value;
		words[10] = value;
		words[11] = value;
		words[12] = value;
		words[13] = 0;
		words[14] = value;
		words[15] = value;
		words[16] = value;
		words[17] = value;
		words[18] = value;
		words[19] = value;
		words[20] = value;
		words[21] = value;
		words[22] = value;
		// restartTimer runs before bonusDueTime is read, so the stored seconds are whatever that
		// call leaves in bonusDueTime.
		GameView.timedBonus.restartTimer();
		int seconds = (int)( GameState.bonusDueTime / 1000L );
		int[] timerWords = checksumWords;
		// Encoded as (x ^ xorKey) + offset; seconds are truncated from milliseconds.
		timerWords[23] = (seconds ^ xorKey) + offset;
		timerWords[24] = (GameState.bonusIntervalIndex ^ xorKey) + offset;
		timerWords[25] = value;
		timerWords[26] = value;
		timerWords[27] = value;
		timerWords[28] = value;
		timerWords[29] = value;
		timerWords[30] = value;
		timerWords[31] = value;
		int checksum = 0;
		for( int n = 0; n < 32; ++n ) {
			checksum += checksumWords[n];
		}
		// Uses the same two-step checksum as saveGameState: slot 8 over the words with 8 and 13
		// set to zero, then slot 13 over everything including slot 8.
		checksumWords[8] = checksum ^ checksumKey;
		int total = 0;
		while( count < 32 ) {
			total += checksumWords[count++];
		}
		int[] wordsToSave = checksumWords;
		wordsToSave[13] = total ^ checksumKey;
		GameRenderer.saveIntArray( context, wordsToSave, 32 );
	}

    /**
     * Draws a localized label centered on centerX with its baseline at baselineY.
     * Font shrinks if the text is wider than maxWidth.
     * The bubble around the label is stored in bubbleLeft, bubbleTop, bubbleWidth and bubbleHeight.
     * @param labelIndex - Index of the localized text to draw
     * @param centerX - Center of the label
     * @param baselineY - Baseline of the Y
     * @param fontSize - Font size to start at
     * @param maxWidth - Maximum pixel width to fit into
     * @param color - integer color to use
     * @return - the requested font size scaled to the screen
     */
    static float drawFittedLabelCentered(int labelIndex, float centerX, float baselineY, float fontSize, float maxWidth, int color)
    {
        float origFontSize, labelWidth;
        String label;

        label = getLocalizedText(labelIndex);
        origFontSize = fontSize * GameState.pixelScale; // Remember the goal font size
        fontSize *= GameState.pixelScale;
        GameState.paint.setTextSize(fontSize); // Set font size
        labelWidth = GameState.paint.measureText(label);
        // Shrinking is proportional. A 96-pixel font whose text measures 300 against a maxWidth of
        // 240 drops to 96 * 240 / 300 = 76.8. Text that already fits keeps its size, and nothing
        // enlarges it.
        if (labelWidth > maxWidth)
        {
            fontSize = fontSize * maxWidth / labelWidth; // Shrink font to fit side to side
            GameState.paint.setTextSize(fontSize);
        }
        // The text is measured again at the final size so the bubble matches what is drawn.
        labelWidth = GameState.paint.measureText(label);
        GameState.paint.setColor(color);
        // The text is drawn on GameState.canvas with the paint's current alignment. The bubble
        // maths assume the text is centred, which holds when the caller has set
        // Paint.Align.CENTER, as drawMenuItems does.
        GameState.canvas.drawText(label, centerX, baselineY, GameState.paint); // Draw the label
        // The bubble pads the text by 0.4 of the font size on each side. Its top sits one font
        // size plus that padding above the baseline.
        bubbleLeft = centerX - labelWidth / 2 - 0.4f * fontSize;
        bubbleTop = baselineY - fontSize - 0.4f * fontSize;
        bubbleWidth = labelWidth + 0.4f * fontSize * 2;
        bubbleHeight = fontSize + 0.4f * fontSize * 2;
        // A bubble narrower than two font sizes grows by twice the shortfall and moves left by it,
        // which keeps its centre. A font of 50 and text 40 wide give a width of 80 and a shortfall
        // of 20, so the width becomes 120 and the left edge moves 20 further left.
        if (bubbleWidth < fontSize * 2) // Is bubble too narrow?
        {
            float diff;
            diff = (fontSize * 2) - bubbleWidth; // Stretch it
            bubbleWidth += diff * 2;
            bubbleLeft -= diff;
        }
        // Returns the scaled requested size, not the shrunk size.
        return origFontSize;
    }

    /**
     * Draws a text at the given position without fitting it or storing a bubble.
     * @param label - String text to be drawn
     * @param leftX - X location of the text
     * @param baselineY - Baseline Y location of the text
     * @param fontSize - Font size to use
     * @param color - Color of the text
     */
    static void drawPlainText(String label, float leftX, float baselineY, float fontSize, int color)
    {
        // Set font size
        GameState.paint.setTextSize(fontSize * GameState.pixelScale);
        // Set the color of the text
        GameState.paint.setColor(color);
        // Draw the actual text
        GameState.canvas.drawText(label, leftX, baselineY, GameState.paint);
    }

    /**
     * Draws a localized label centered on centerX, placed one font size below baselineY.
     * Font shrinks if the text is wider than maxWidth.
     * The bubble around the label is stored in bubbleLeft, bubbleTop, bubbleWidth and bubbleHeight.
     * @param labelIndex - Index of the localized text to draw
     * @param centerX - Center X location of the label
     * @param baselineY - Top Y location of the label
     * @param fontSize - Regular font size to use
     * @param maxWidth - Maximum pixel width to fit the label into
     * @param color - Color to show the text in
     * @return - the requested font size scaled to the screen
     */
    static float drawFittedLabelBelow(int labelIndex, float centerX, float baselineY, float fontSize, float maxWidth, int color)
    {
        float origFontSize, labelWidth;
        String label;

        label = getLocalizedText(labelIndex);
        origFontSize = fontSize * GameState.pixelScale; // Remember the goal font size
        fontSize *= GameState.pixelScale;
        GameState.paint.setTextSize(fontSize); // Set font size
        labelWidth = GameState.paint.measureText(label);
        if (labelWidth > maxWidth)
        {
            fontSize = fontSize * maxWidth / labelWidth; // Shrink font to fit side to side
            GameState.paint.setTextSize(fontSize);
        }
        labelWidth = GameState.paint.measureText(label);
        GameState.paint.setColor(color);
        // The baseline is baselineY plus the unshrunk font size, so a label places its baseline
        // there whether or not it shrank. The bubble's top is 0.4 of the shrunk size above
        // baselineY.
        GameState.canvas.drawText(label, centerX, baselineY + origFontSize, GameState.paint); // Draw the label
        bubbleLeft = centerX - labelWidth / 2 - 0.4f * fontSize;
        bubbleTop = baselineY - 0.4f * fontSize;
        bubbleWidth = labelWidth + 0.4f * fontSize * 2;
        bubbleHeight = fontSize + 0.4f * fontSize * 2;
        if (bubbleWidth < fontSize * 2) // Is bubble too narrow?
        {
            float diff;
            diff = (fontSize * 2) - bubbleWidth; // Stretch it
            bubbleWidth += diff * 2;
            bubbleLeft -= diff;
        }
        return origFontSize;
    }

    /**
     * Writes 33 values under keys CSF0 to CSF32, the layout loadHighScores reads, so the array
     * must hold at least 33 entries. Unlike the instance saveHighScores, it stores the values as
     * given, with no key or checksum.
     */
    static void saveHighScores(Context context, int highScores[])
    {
        // Get a reference to the SharedPreferences file CSF
        SharedPreferences prefs = context.getSharedPreferences("CSF", Context.MODE_PRIVATE);
        // Need to use an editor to change the preferences
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < 33; i++) // For every stored value
        {
            editor.putInt("CSF" + i, highScores[i]); // Save the value as a preference
        }
        // Apply the changes
        editor.apply();
    }

    /**
     * Draws the frame from hudSheet at row 5.5, and while a game is in play, draws the marker
     * chosen by markerIndex inside it. With animate false the frame sits at hudColumn. With
     * animate true it sits at x 0 and both rectangles lose their first quarter tile.
     */
    private void drawShipFrame(Canvas canvas, boolean animate)
    {
        float baseLeft;

        // Draw the frame
        srcRect.left = frameX;
        srcRect.right = srcRect.left + frameWidth;
        srcRect.top = frameY;
        srcRect.bottom = srcRect.top + frameHeight;

        dstRect.top = GameState.tileSize * 5.5f;
        dstRect.bottom = dstRect.top + frameHeight;
        if (!animate)
        {
            baseLeft = GameState.hudColumn * GameState.tileSize;
            dstRect.left = baseLeft;
            dstRect.right = dstRect.left + frameWidth;
        }
        else
        {
            baseLeft = 0;
            dstRect.left = baseLeft;
            dstRect.right = dstRect.left + frameWidth;
            // Only the left edges move, so the source and destination both narrow by a quarter
            // tile. The frame's left sliver is cut off, not shifted.
            srcRect.left = frameX + GameState.tileSize / 4;
            dstRect.left = dstRect.left + GameState.tileSize / 4;
        }
        canvas.drawBitmap(hudSheet, srcRect, dstRect, null);
        if (GameState.gameInPlay)
        {
            if (GameState.blinkCountdown >= 0) // Marker blinks while the countdown runs
            {
                GameState.blinkCountdown--;
                GameState.blinkCounter++;
                // While blinkCountdown runs, the marker is hidden on frames where the 32 bit of
                // blinkCounter is clear, so it shows and hides in 32-frame spans. Once the
                // countdown falls below 0, the marker shows steadily.
                if ((GameState.blinkCounter & 0x20) == 0) return;
            }

            int markerDrawWidth = markerWidth;

            // Marker 10 is wider, 264 units instead of 128.
            if (GameState.markerIndex == 10) markerDrawWidth = (int)(264 * GameState.pixelScale + 0.5);
            // markerIndex picks an x, y pair in both tables. For example, index 3 reads source
            // 952, 300 and offset 440, 4.
            int row = 2 * GameState.markerIndex;
            srcRect.left = (int)(positionTable[row] * GameState.pixelScale + 0.5);
            srcRect.top = (int)(positionTable[row + 1] * GameState.pixelScale + 0.5);
            srcRect.right = srcRect.left + markerDrawWidth;
            srcRect.bottom = srcRect.top + markerHeight;
            dstRect.left = baseLeft + (offsetTable[row] * GameState.pixelScale + 0.5f);
            // The marker's top adds its offset to the frame's top, which dstRect still holds from
            // the frame drawn above.
            dstRect.top = dstRect.top + (offsetTable[row + 1] * GameState.pixelScale + 0.5f);
            dstRect.right = dstRect.left + markerDrawWidth;
            dstRect.bottom = dstRect.top + markerHeight;
            canvas.drawBitmap(hudSheet, srcRect, dstRect, null);
        }
    }

    /**
     * Adds to both the score and scoreTally, except during the demo, and raises the displayed high
     * score along with it. The score tables are not touched here.
     */
    static void addScore(int addedScore)
    {
        if (!GameState.demoRunning)
        {
            GameState.currentScore += addedScore;
            GameState.scoreTally += addedScore;
            if (GameState.currentScore > GameState.highScore) // Is current score higher than high score
            {
                GameState.highScore = GameState.currentScore; // Set a new high score
            }
        }
    }

    /**
     * Sets all flags of the first group to false: with them the pending BACK press (backPressed),
     * which the screens that act on it clear themselves.
     */
    static void clearBackPress()
    {
        GameState.backPressed = false;
        GameState.groupOneFlag9 = false;
        GameState.groupOneFlag8 = false;
        GameState.groupOneFlag7 = false;
        GameState.groupOneFlag6 = false;
        GameState.groupOneFlag5 = false;
        GameState.groupOneFlag4 = false;
        GameState.groupOneFlag3 = false;
        GameState.groupOneFlag2 = false;
        GameState.groupOneFlag1 = false;
        GameState.groupOneFlag0 = false;
    }

    /**
     * Sets all flags of the second group to false: the key presses that MainActivity sets when a
     * key goes down, each under the names that the screens read it by, so that a press is read
     * once.
     */
    static void clearKeyPresses()
    {
        // The chained assignments clear every name of a key together, so no alias keeps a stale
        // press.
        GameState.upPressed = GameState.dpadUpPressed = false;
        GameState.downPressed = GameState.dpadDownPressed = false;
        GameState.leftPressed = GameState.keyLeft = GameState.dpadLeftPressed = false;
        GameState.rightPressed = GameState.keyRight = GameState.dpadRightPressed = false;
        GameState.firePressed = GameState.keyConfirm = GameState.buttonAPressed = GameState.enterPressed = GameState.spacePressed = false;
        GameState.bombPressed = GameState.buttonBPressed = false;
        GameState.buttonXPressed = GameState.buttonYPressed = GameState.buttonR1Pressed = false;
        GameState.startPressed = GameState.keyStart = GameState.pauseRequested = false;
        GameState.keySelect = false;
        GameState.backRequested = GameState.keyBack = GameState.escapePressed = GameState.keyCancel = false;
        GameState.menuPressed = GameState.optionsRequested = false;
    }
    /**
     * Clears the steering, fire and bomb flags that updateControls sets each frame.
     */
    static void clearTouchControlFlags()
    {
        GameState.bombButtonTapped = false;
        GameState.laserButtonTapped = false;
        GameState.bombHeld = false;
        GameState.laserHeld = false;
        GameState.steerDown = false;
        GameState.steerUp = false;
        GameState.steerRight = false;
        GameState.steerLeft = false;
    }

    /**
     * Draws the sight meter and the sight that moves along it
     * @param canvas - To draw on
     * @param animate - Used for the left placement
     */
    private void drawSightMeter(Canvas canvas, boolean animate)
    {
        // At 80 or above the meter is always drawn. Below 80 it blinks off for 16 of every 64
        // frames, whenever bits 4 and 5 of tickCounter are both set.
        if (GameState.sightPosition >= 80 || (GameState.tickCounter & 0x30) != 48)
        {
            srcRect.top = meterY;
            srcRect.bottom = srcRect.top + meterHeight;
            srcRect.left = meterX;
            srcRect.right = srcRect.left + meterWidth;
            // Draw the sight meter background
            dstRect.top = GameState.tileSize * 9.5f;
            dstRect.bottom = dstRect.top + meterHeight;
            // With animate true the background sits at the fixed column 3 used by the left layout.
            // With animate false it follows hudColumn.
            if (!animate)
            {
                dstRect.left = (GameState.hudColumn + 3) * GameState.tileSize;
                dstRect.right = dstRect.left + meterWidth;
            }
            else
            {
                dstRect.left = GameState.tileSize * 3;
                dstRect.right = dstRect.left + meterWidth;
            }
            canvas.drawBitmap(hudSheet, srcRect, dstRect, null); // Draw the sight meter background

            // The source of the sight image shifts with the low byte of the sight position
            srcRect.left = (int)(32 * GameState.pixelScale + 0.5 + 2 * (255 - (GameState.sightPosition & 0xff)) * GameState.pixelScale);
            // At scale 1, a sightPosition of 0 starts the window at 542 and a sightPosition of 255
            // starts it at 32. Only the low byte counts, so 256 looks the same as 0.
            srcRect.top = (int)(760 * GameState.pixelScale + 0.5);
            srcRect.right = srcRect.left + glyphWidth;
            srcRect.bottom = srcRect.top + glyphHeight;
            dstRect.top = GameState.tileSize * 10.5f;
            dstRect.bottom = dstRect.top + glyphHeight;
            if (!animate)
            {
                dstRect.left = (GameState.hudColumn + 1) * GameState.tileSize;
                dstRect.right = dstRect.left + glyphWidth;
            }
            else dstRect.left = GameState.tileSize;
            dstRect.right = dstRect.left + glyphWidth;
            canvas.drawBitmap(hudSheet, srcRect, dstRect, null); // Draw the sight icon
        }
    }

    /**
     * Draws the stage title.
     * @param canvas - To draw on
     */
    private void drawStageTitle(Canvas canvas)
    {
        // Bit 6 of tickCounter switches between the stage title and the banner every 64 frames.
        if ((GameState.tickCounter & 0x40) != 64)
        {
            // This draws the same panel and text entry 1 that drawHudRight draws outside play. The
            // two copies stay identical only if both are edited together.
            srcRect.top = labelTop;
            srcRect.bottom = srcRect.top + labelHeight;
            srcRect.left = labelLeft;
            srcRect.right = srcRect.left + labelWidth;
            dstRect.top = GameState.tileSize * 15;
            dstRect.bottom = dstRect.top + labelHeight;
            dstRect.left = (GameState.hudColumn + 1) * GameState.tileSize;
            dstRect.right = dstRect.left + labelWidth;
            canvas.drawBitmap(menuImageBitmap, srcRect, dstRect, null);
            // Draw the stage name in text
            GameState.paint.setTextSize(textScales[GameScreen.languageIndex]  * GameState.pixelScale);
            GameState.paint.setColor(Color.BLACK);
            GameState.paint.setTypeface(Typeface.DEFAULT_BOLD);
            GameState.paint.setTextAlign(Paint.Align.LEFT);
            // Draw the stage name
            GameState.canvas.drawText(getLocalizedText(1), (int)((GameState.hudColumn + 1) * GameState.tileSize + scaleTable[GameScreen.languageIndex] * GameState.tileSize),
                    (int)(17.6f * GameState.tileSize), GameState.paint);
        }
        else
        {
            if (GameState.gamesPlayed <= 4)
            {
                GameView.renderer.drawScaledSprite(GameState.hudColumn + 1, 16, 13.5f, canvas);
                if (GameScreen.languageIndex == 12)
                {
                    GameState.paint.setTextSize(100 * GameState.pixelScale);
                }
                else
                {
                    GameState.paint.setTextSize(110 * GameState.pixelScale);
                }
                // 0xFF444444 is the same opaque dark grey as the Color.DKGRAY used in
                // drawHudRight.
                GameState.paint.setColor(0xFF444444);
                GameState.paint.setTypeface(Typeface.DEFAULT_BOLD);
                GameState.paint.setTextAlign(Paint.Align.LEFT);
                // Get the stage label needed
                String stageText = getLocalizedText(2);
                if ((GameState.tickCounter & 0xc) != 12)
                {
                    GameState.canvas.drawText(stageText, (int)(GameState.hudColumn * GameState.tileSize
                                    + (GameState.tileSize * 0.1f)),
                            (int)(GameState.tileSize * 20.1f), GameState.paint);
                }
            }
        }
    }

    /**
     * Draws the LASER and BOMBS labels when they are switched on
     */
    private void drawControlLabels()
    {
        if (GameState.showButtonLabels)
        {
            // Draw control text labels
            GameState.paint.setTextAlign(Paint.Align.LEFT);
            GameState.paint.setTextSize(80 * GameState.pixelScale);
            GameState.paint.setColor(0xFFFFFFFF);
            // When buttonSide is 0, the labels start one column right of hudColumn. Any other
            // value puts them two columns further right, with smaller pixel nudges.
            if (GameState.buttonSide == 0)
            {
                // The labels are fixed English words, not localized text. They vanish on the 8 of
                // every 64 frames where the 8, 16 and 32 bits of tickCounter are all set.
                if ((GameState.tickCounter & 0x38) != 0x38)
                {
                    GameState.canvas.drawText("LASER", (GameState.hudColumn + 1) * GameState.tileSize + 137 * GameState.pixelScale,
                            (GameState.tileSize) * 18, GameState.paint);
                    GameState.canvas.drawText("BOMBS", (GameState.hudColumn + 1) * GameState.tileSize + 122 * GameState.pixelScale,
                            (GameState.tileSize) * 23, GameState.paint);
                }
            }
            else
            {
                if ((GameState.tickCounter & 0x38) != 0x38)
                {
                    GameState.canvas.drawText("LASER", (GameState.hudColumn + 3) * GameState.tileSize + 107 * GameState.pixelScale,
                            (GameState.tileSize) * 18, GameState.paint);
                    GameState.canvas.drawText("BOMBS", (GameState.hudColumn + 3) * GameState.tileSize + 92 * GameState.pixelScale,
                            (GameState.tileSize) * 23, GameState.paint);
                }
            }
        }
    }

    /**
     * Draws numbers of lives of player.
     * @param xPosition - Screen column to draw at
     * @param canvas - To draw on
     */
    private void drawStockBars(int xPosition, Canvas canvas)
    {
        float magnify = 1.0f;

        // With no lives, nothing is drawn. More than four lives spill into further rows, each one
        // tile lower.
        if (GameState.lives == 0) return;

        // Each call made while livesFlashTimer is non-zero counts it down. The icons double in
        // size whenever the new value has its 8 bit clear, so they pulse in 8-frame spans until
        // the timer reaches 0.
        if (GameState.livesFlashTimer != 0 && (--GameState.livesFlashTimer & 8) == 0) // Enlarge while the flash timer blinks
        {
            magnify = 2.0f;
        }
        int players = GameState.lives;
        // Six lives give (6 - 1) / 4 + 1 = 2 rows: four icons, then two at half width.
        int rows = (GameState.lives - 1) / 4 + 1;

        for (int i = 0; i < rows; i++)
        {
            int width = players;
            if (width > 4) width = 4; // Only draw 4 at a time
            switch(width)
            {
                case 1:
                    width = stockFullWidth / 4;
                    break;
                case 2:
                    width = stockFullWidth / 2;
                    break;
                case 3:
                    width = stockFullWidth / 4 + stockFullWidth / 2;
                    break;
                case 4:
                    width = stockFullWidth;
                    break;
            }
            srcRect.left = stockX;
            srcRect.top = stockY;
            srcRect.right = srcRect.left + width;
            srcRect.bottom = srcRect.top + stockHeight;

            // Magnification grows the image about its centre. At 2.0 it extends half its normal
            // size past each edge.
            dstRect.top = (i + 12) * GameState.tileSize + stockHeight / 2 - (stockHeight * magnify )/ 2;
            dstRect.bottom = dstRect.top + stockHeight * magnify;
            dstRect.left = xPosition * GameState.tileSize + width / 2 - (width * magnify) / 2;
            dstRect.right = dstRect.left + width * magnify;

            canvas.drawBitmap(hudSheet, srcRect, dstRect, null);
            players -= 4;
        }
    }

    /**
     * Draw the heads up display (HUD) in full view.
     * @param canvas To draw on
     * @param paint To use
     */
    private void drawHud(Canvas canvas, Paint paint)
    {
        // The left layout for control mode 1 draws the same parts as drawHudRight at fixed
        // columns, plus the joystick and buttons from controlsSheet.
        if (hudSheet.isRecycled()) return;

        srcRect.top = counterY;
        srcRect.bottom = srcRect.top + counterHeight;
        srcRect.left = counterX;
        srcRect.right = srcRect.left + counterWidth;

        dstRect.top = 0;
        dstRect.bottom = dstRect.top + counterHeight;
        // Here the strip sits at column 9 and is taken from column counterX of the background.
        dstRect.left = GameState.tileSize * 9;
        dstRect.right = dstRect.left + counterWidth;

        canvas.drawBitmap(backgroundBitmap, srcRect, dstRect, null);

        srcRect.top = laserY;
        srcRect.bottom = srcRect.top + laserHeight;
        srcRect.left = laserX;
        srcRect.right = srcRect.left + laserWidth;
        dstRect.top = 0;
        dstRect.bottom = dstRect.top + laserHeight;
        dstRect.left = GameState.tileSize * 3;
        dstRect.right = dstRect.left + laserWidth;
        canvas.drawBitmap(hudSheet, srcRect, dstRect, null);

        srcRect.top = sightY;
        srcRect.bottom = srcRect.top + sightHeight;
        srcRect.left = sightX;
        srcRect.right = srcRect.left + sightWidth;
        dstRect.top = GameState.tileSize * 2.5f;
        dstRect.bottom = dstRect.top + sightHeight;
        dstRect.left = GameState.tileSize;
        dstRect.right = dstRect.left + sightWidth;
        canvas.drawBitmap(hudSheet, srcRect, dstRect, null);

        drawShipFrame(canvas, true);

        // Draw the sight and its meter
        drawSightMeter(canvas, true);

        // Draw the score and the high score
        drawDigits(GameState.currentScore, 7, 1, 0x9f, canvas);
        drawDigits(GameState.highScore, 7, 3.5f, 0x9f, canvas);

        drawStockBars(1, canvas);

        // The gauge always shows at least one step, because loopCount 0 still draws one eighth.
        // For example, loopCount 9 gives 10 steps: a full row of 8, then a row of 2.
        int levelsRemaining = GameState.loopCount + 1;

        // One row of up to eight bar steps per loop
        int vBars = (levelsRemaining / 8) + 1;

        for (int i = 0; i < vBars; i++)
        {
            int width = levelsRemaining;
            if (width > 8) width = 8; // Don't draw more than 8 bars per row
            switch(width)
            {
                case 1:
                    width = (gaugeFullWidth) / 8;
                    break;
                case 2:
                    width = (gaugeFullWidth) / 4;
                    break;
                case 3:
                    width = (gaugeFullWidth) / 4 + (gaugeFullWidth) / 8;
                    break;
                case 4:
                    width = gaugeFullWidth / 2;
                    break;
                case 5:
                    width = gaugeFullWidth / 2 + (gaugeFullWidth) / 8;
                    break;
                case 6:
                    width = gaugeFullWidth / 2 + (gaugeFullWidth) / 4;
                    break;
                case 7:
                    width = (gaugeFullWidth) - ((gaugeFullWidth) / 8);
                    break;
                case 8:
                    width = gaugeFullWidth;
                    break;
            }

            srcRect.left = gaugeX;
            srcRect.top = gaugeY;
            srcRect.right = srcRect.left + width;
            srcRect.bottom = srcRect.top + gaugeBarHeight;
            dstRect.top = (i + 14) * GameState.tileSize - 1;
            dstRect.bottom = dstRect.top + gaugeBarHeight;
            dstRect.left = GameState.tileSize;
            dstRect.right = dstRect.left + width;

            // Draw the horizontal bar
            canvas.drawBitmap(hudSheet, srcRect, dstRect, null);

            levelsRemaining -= 8; // Eight bars per row
        }
        if ((GameState.gameInPlay && !GameState.demoRunning) || GameState.showControls)
        {
            // Draw the stick base
            srcRect.top = stickBaseY;
            srcRect.bottom = srcRect.top + stickBaseHeight;
            srcRect.left = stickBaseX;
            srcRect.right = srcRect.left + stickBaseWidth;
            // The base is offset by half of joystickSize rather than by half of its own size.
            dstRect.top = GameState.joystickCenterY - GameState.joystickSize / 2;
            dstRect.bottom = dstRect.top + stickBaseHeight;
            dstRect.left = GameState.joystickCenterX - GameState.joystickSize / 2;
            dstRect.right = dstRect.left + stickBaseWidth;
            canvas.drawBitmap(controlsSheet, srcRect, dstRect, null);
            // Draw the stick knob
            srcRect.top = stickKnobY;
            srcRect.bottom = srcRect.top + stickKnobHeight;
            srcRect.left = stickKnobX;
            srcRect.right = srcRect.left + stickKnobWidth;
            // The knob is centred on joystickKnobX and joystickKnobY using its own size.
            dstRect.top = GameState.joystickKnobY - stickKnobHeight / 2;
            dstRect.bottom = dstRect.top + stickKnobHeight;
            dstRect.left = GameState.joystickKnobX - stickKnobWidth / 2;
            dstRect.right = dstRect.left + stickKnobWidth;
            // The knob is drawn on top of the base
            canvas.drawBitmap(controlsSheet, srcRect, dstRect, null);

            srcRect.top = controlButtonsY;
            srcRect.bottom = srcRect.top + controlButtonsHeight;
            srcRect.left = controlButtonsX;
            srcRect.right = srcRect.left + controlButtonsWidth;
            dstRect.top = GameState.tileSize * 15;
            dstRect.bottom = dstRect.top + controlButtonsHeight;
            // The button panel is the one element of this layout placed by hudColumn.
            dstRect.left = GameState.tileSize * (GameState.hudColumn + 4);
            dstRect.right = dstRect.left + controlButtonsWidth;
            canvas.drawBitmap(controlsSheet, srcRect, dstRect, null);
            // Draw labels over buttons
            drawControlLabels();
        }
        else if ((GameState.tickCounter & 0x30) != 48)
        {
            // Outside play, the label panel shows on 48 of every 64 frames and blanks when the 16
            // and 32 bits of tickCounter are both set. Unlike drawHudRight, this layout draws no
            // text over it and does not check hideControlPanel.
            srcRect.top = labelTop;
            srcRect.bottom = srcRect.top + labelHeight;
            srcRect.left = labelLeft;
            srcRect.right = srcRect.left + labelWidth;
            // dstRect is positioned at top left of HUD
            dstRect.top = GameState.tileSize * 15;
            dstRect.bottom = dstRect.top + labelHeight;
            dstRect.left = GameState.tileSize;
            dstRect.right = dstRect.left + labelWidth;

            canvas.drawBitmap(menuImageBitmap, srcRect, dstRect, null);
        }
        if (!GameState.gameInPlay || GameState.demoRunning || GameState.forceInfoPanel)
        {
            srcRect.top = 0;
            srcRect.bottom = srcRect.top + infoPanelBitmap.getHeight();
            srcRect.left = 0;
            srcRect.right = srcRect.left + infoPanelBitmap.getWidth();
            dstRect.top = GameState.tileSize * 9;
            dstRect.bottom = dstRect.top + infoPanelBitmap.getHeight();
            dstRect.left = GameState.tileSize;
            dstRect.right = dstRect.left + infoPanelBitmap.getWidth();
            canvas.drawBitmap(infoPanelBitmap, srcRect, dstRect, null);
            // Here the coin count never blinks, whatever flagt3 holds.
            drawDigits(GameView.progress.getCoins(), 5, 12, 0x9f, canvas);
        }
    }
}
