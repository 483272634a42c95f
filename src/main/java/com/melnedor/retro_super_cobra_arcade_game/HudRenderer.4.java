package com.melnedor.retro_super_cobra_arcade_game;

// Static string tables, one for Thai and one for Indonesian text.
class HudRenderer {
	/**
	 * Both tables hold 76 entries and share one index order, so any index chosen for one language
	 * picks the same message in the other. Adding, removing or reordering an entry in one table
	 * without doing the same in the other shifts every later message out of step. Entries 3 to 6
	 * repeat one sentence as frames of a marker moving right: the ">" sits after 1, 5, 9 and 13
	 * spaces, and the trailing padding shrinks to match, so every frame keeps the same length.
	 * Entries 68 to 72 are the 1 to 5 free credit prompts, so the prompt for n credits sits at
	 * index 67 + n. The last two entries are empty strings.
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
	 * Indonesian text in the same index order and count as the Thai table, including the four
	 * fixed-width marker frames at 3 to 6.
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
}
