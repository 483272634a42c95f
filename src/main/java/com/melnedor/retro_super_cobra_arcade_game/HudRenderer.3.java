package com.melnedor.retro_super_cobra_arcade_game;

/**
 * Holds two private static lookup tables of on-screen text, Italian and Japanese, where a message
 * number is the array index. Each table has 76 entries, numbered 0 to 75, so any index that is
 * valid for one table is also in range for the other. A table cannot grow without breaking that
 * match, so new messages must be added to both at the same index. Entry 0 is a single space rather
 * than an empty string. Entries 3 to 6 repeat one phrase with the ">" at four offsets, and the
 * trailing padding shrinks so that all four have the same length. Short runs of spaces, such as
 * entries 12, 14 and 57, are kept as entries in their own right, so removing one would shift every
 * later index. Neither array is final, so each field can be reassigned as a whole, and its
 * elements can be changed in place.
 */
class HudRenderer {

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
}
