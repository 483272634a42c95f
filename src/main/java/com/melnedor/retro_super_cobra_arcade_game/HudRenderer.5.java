package com.melnedor.retro_super_cobra_arcade_game;

/**
 * Holds the HUD text for each language as parallel arrays. An entry number means the same message
 * in every array, and the element sits at that number minus one, so entry 24 is element 23.
 * Adding, removing or reordering an entry in one array shifts every later entry in it and pairs it
 * with the wrong message in the other arrays, so each array keeps all 76 entries. Unused slots
 * stay as empty strings rather than being dropped. Upsell entries 4 to 7 keep the same length,
 * with the '>' moving 4 places per step.
 */
class HudRenderer {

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
     * Uses the same numbering as the Vietnamese array. Its control tips fit in entries 46 to 49,
     * so 50 to 52 are left empty to keep entry 53 onward in place. Leading and trailing spaces, as
     * in entries 3 and 58, are part of the text and change its width on screen. The four upsell
     * entries are identical here.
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


}
