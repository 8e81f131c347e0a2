/*
 * Builds, in the constructor, the game's remaining lookup tables: bottom bar and power-up rows,
 * skill cards, effect animations and sounds, dungeons, guide quests, achievements, shops, menus
 * and one-frame UI animations. Each set method writes its own group of fields. Quest, Ach and
 * ShopItem are helpers that fill one row across several parallel arrays, so the allocations in
 * QuestSet, AchieveSet and ShopSet must come before their helper calls. Most tables are literal;
 * the per-card rows are derived in a loop from small per-skill rows. No set method reads another's
 * output.
 */
package com.privotix.growhero;

/**
 * Game tables read by MainActivity as DB.x. Tables keyed by an id (card, dungeon, quest, ...) keep an
 * unused entry 0; rows keyed by langNo have one entry per language (0 default, 1 ko, 2 ja). In the
 * resource tables 0 means none. Every table is set by the constructor.
 */
public class Database_Main
{
	/**
	 * Menu numbers run 1..4, while bottomBtnImg, bottomTabImg and bottomBtnTxt hold four entries
	 * at 0..3.
	 */
	final int BOTTOMMENU_POWERUP = 1, BOTTOMMENU_HERO = 2, BOTTOMMENU_SOUL = 3, BOTTOMMENU_DUNGEON = 4;
	final int HORIZONTAL_BASIC = 480, ITEMNUM_BOTTOM = 8, HEROHALL_FLOOR = 20, TIME_HEROSUMMON = 600000;
	// menuAlph is a text gravity (12 = centre horizontal).
	final int menuVy = 190, menuAlph = 12;
	/**
	 * One size per language, set in BottomSet.
	 */
	float[] subtitleTxtSize;

	int bottomBtnKindNum, bottomPowerUpItemKindNum;
	int[] bottomBtnImg, bottomTabImg, bottomBtnTxt, bottomLvUpAniImg;
	int[][] bottomBtnPad;
	float[][] bottomTxtSize;
	int[] bottomPowerUpItemImg, bottomPowerUpItemY, bottomPowerUpItemTxt, bottomPowerUpItemTxt2, bottomPowerUpAlarmTxt;
	String[] bottomPowerUpItemTxt3, bottomPowerUpItemTxt4;
	boolean[] powerUpBuff, powerUpBtnVisible;
	/**
	 * Indexed by power-up number 0..10, like every power-up row.
	 */
	long[] powerUpInitPrice, powerUpValueInit;
	int[] powerUpPriceUpRate, powerUpValueUp, powerUpMaxLv;
	int[] mpLvUp_Mp, summonLvUp_Mp, mpInc, summonInc_Shield, reviveMaxTime;

	/**
	 * Card count and parallel per-card rows, all filled by CardSet.
	 */
	int cardKindNum, cardBundleMaxNum, cardBurnAnimImgKindNum, cardSkillFuseKindNum;
	int[] cardImg, cardName, cardSkillInfo, cardSkillInfo2, cardSkillInfo3, cardSkillInfo4, cardLevel, cardType, cardMp,
			cardSkillNo, cardPower, cardPower2, cardPower3, cardPowerInfoOn, cardEffNo, cardKillOrb;
	boolean[] cardPower2InfoOn;
	int[] cardExplain, cardSkillNew, cardSkillFuse, cardTypeTxt, cardTypeRibbon, cardBundleImg, cardBurnAniImg;

	/**
	 * Effect rows indexed 0..57, filled by EffectSet.
	 */
	int[][] skillEffAniImg, skillEffAniDur, skillEffAniSize;
	float[] skillEffAlpha, skillVol, bgmVol;
	int skillSndKindNum, effSndKindNum;
	int[] skillEffSndNo, skillSnd, effSnd, bgmId;

	int dunKindNum;
	/**
	 * Dungeon rows indexed 0..10 with entry 0 unused, filled by DungeonSet.
	 */
	int[] dunNameTxt, dunFrmImg, dunBoardImg, bottomDunItemImg, dunBgImg, dunNightBgImg, dunOutBgImg, dunMapWallImg,
			dunGapBgImg, dunUnderBgImg, dunUnderNightBgImg, stageUnderBgImg, dunUnderOutOddBgImg, dunUnderOutEvenBgImg,
			dunWallBgImg, titleBgImg, titleNightBgImg;
	String[] dunBackColor, dunBackColor2;
	int[] dunMode, dunMaxFloor, dunNextNo, dunUnlockToken, dunInitHpLv, dunRemainingMons, dunDayOrbRate, dunNightOrbRate,
			dunDropLv, dunBoxOrbNo, dunBoxOrbNum, dunWallHitMatNo, dunNorSouls;
	/**
	 * Long values, one per dungeon.
	 */
	long[] merMaxTime;

	int QstGudKindNum;
	/**
	 * Quest rows indexed by quest kind, filled by QuestSet and Quest.
	 */
	int[] QstGudOrder, qstGudExImg, qstGudExAniKindNum, qstGudExTxt, qstGudTalkTxt, qstGudGoalNum, qstGudType,
			qstGud1SoulUpLvNo, qstGudRewardType, qstGudRewardNo, qstGudRewardNum, qstGudSoulNo, rptQstReqLv, rptQstOffImg;
	int[][] qstGudExAni, qstGudExAniDur;
	boolean[] qstFingerOn;

	int achKindNum;
	/**
	 * Achievement rows indexed 0..19, filled by AchieveSet and Ach.
	 */
	int[] achClearScore, achIncrement, achNameTxt, achHintTxt, achID, achFrmImg, leaderboardID;

	int shopCashItemKindNum;
	int[] shopCashId, shopItemKindNum, shopBg, shopBuyBtn, shopCheckBtnImg, shopWelcomeTxt;
	/**
	 * Shop rows indexed [shop][item], with shop 0 an empty row.
	 */
	int[][] shopTraderAniImg, shopItemType, shopItemSubNo, shopItemPrice, shopItemFrmImg, shopItemTxt, shopItemInfoTxt,
			shopItemTalkTxt;
	long[][] shopItemPeriod;

	int menu_MainBtnKindNum, libKindNum, tutorialKindNum, settingsKindNum;
	int[] menu_MainBtn_Img, menu_MainBtn_Txt, menu_MainBtn_Page, libraryName, libraryBtnImg, libraryHeight, libraryFirst,
			tutorialName, tutoPaperKindNum, settingsBtnImg, settingsTxt;
	int[][] tutoPaperImg, tutoPaperTxt, tutoPaperHintTxt;

	int[][] forgeSuccessEffAniImg, wpnTierGemBtnImg, wpnTierPowderBtnImg, select_Img, reportNew_Img, paperLightEffAniImg;
	int[] forgeAutoMakeAniImg, portal_Img, portalNecro_Img, portalGo_Img, chaosgateDie_Img, necroFire_Img, necroLowFire_Img,
			gateFire_Img, gateLowFire_Img, gemBuffBtnAni_Img, gemShopBtnAni_Img, autoCardBtnAni_Img, autoCardBtnAni_Dur,
			reportBtnAni_Img, reportBtnAni_Dur, highlightAniImg, frameBurnAniImg, stageClearStar_Img, stageClearStar_Delay;
	int highlightAnimImgKindNum, frameBurnAnimImgKindNum;
	String[] gradeColor;

	public Database_Main()
	{
		BottomSet();
		CardSet();
		EffectSet();
		DungeonSet();
		QuestSet();
		AchieveSet();
		ShopSet();
		MenuSet();
		AniSet();
	}

	// Bottom bar; power-ups 0-3 buffs, 4 hit, 5 elevator, 6 defence, 7-10 elements (one 2x2 text block under
	// row 7, so 10 has no row of its own); stage MP and summon levels 1-3
	private void BottomSet()
	{
		// Four buttons, indexed 0..3.
		bottomBtnKindNum = 4;
		bottomBtnImg = new int[] {
			R.drawable.db_bottom_powerup, R.drawable.db_bottom_hero,
			R.drawable.db_bottom_soul, R.drawable.db_bottom_dungeon};
		bottomTabImg = new int[] {
			R.drawable.db_bottom_powerup_on, R.drawable.db_bottom_hero_on,
			R.drawable.db_bottom_soul_on, R.drawable.db_bottom_dungeon_on};
		bottomBtnTxt = new int[] {
			R.string.db_bottom_powerup, R.string.hero, R.string.soul, R.string.db_bottom_dungeon};
		// Rows are languages (langNo 0..2) and columns the four buttons; every row is equal,
		// padding 18 and text size 16.
		bottomBtnPad = new int[][] {{18, 18, 18, 18}, {18, 18, 18, 18}, {18, 18, 18, 18}};
		bottomTxtSize = new float[][] {{16f, 16f, 16f, 16f}, {16f, 16f, 16f, 16f}, {16f, 16f, 16f, 16f}};
		bottomLvUpAniImg = new int[] {R.drawable.db_bottom_levelup};
		subtitleTxtSize = new float[] {16f, 16f, 16f};
		// Eleven power-ups, numbered 0..10 in every power-up row.
		bottomPowerUpItemKindNum = 11;
		// Entry 10 is s2_empty, the element that shares row 7's text block.
		bottomPowerUpItemImg = new int[] {
			R.drawable.db_powerup_attackbuff, R.drawable.db_powerup_speedbuff, R.drawable.db_powerup_runbuff,
			R.drawable.db_powerup_lifebuff, R.drawable.db_powerup_hit, R.drawable.db_powerup_elevator,
			R.drawable.db_powerup_defence, R.drawable.db_powerup_normal, R.drawable.db_powerup_fire,
			R.drawable.db_powerup_water, R.drawable.s2_empty};
		// Screen row per power-up; elevator (5) and defence (6) swap, so defence shows on row 5
		// and elevator on row 6.
		bottomPowerUpItemY = new int[] {0, 1, 2, 3, 4, 6, 5, 7, 8, 9, 10};
		bottomPowerUpItemTxt = new int[] {
			R.string.db_powerup_attackbuff, R.string.db_powerup_speedbuff, R.string.db_powerup_runbuff,
			R.string.db_powerup_lifebuff, R.string.db_powerup_hit, R.string.db_powerup_elevator,
			R.string.db_powerup_defence, R.string.db_powerup_normal, R.string.db_powerup_fire,
			R.string.db_powerup_water, R.string.db_powerup_grass};
		// Elevator has text id 0, so it has no second label.
		bottomPowerUpItemTxt2 = new int[] {
			R.string.db_powerup_damage, R.string.db_powerup_attacktime, R.string.db_powerup_walkspeed,
			R.string.db_powerup_maxhp, R.string.db_powerup_hitchance, 0,
			R.string.db_powerup_def, R.string.db_powerup_damage, R.string.db_powerup_damage,
			R.string.db_powerup_damage, R.string.db_powerup_damage};
		// Prefix and suffix around the value: most power-ups read " +" and "%", attack time reads
		// " -" and " s", elevator reads "" and " F", and hit and defence have no suffix.
		bottomPowerUpItemTxt3 = new String[] {" +", " -", " +", " +", " +", "", " +", " +", " +", " +", " +"};
		bottomPowerUpItemTxt4 = new String[] {"%", " s", "%", "%", "", " F", "", "%", "%", "%", "%"};
		// The alarm text is the same array as the item names.
		bottomPowerUpAlarmTxt = bottomPowerUpItemTxt;
		// Only power-ups 0..3 are buffs; each has max level 1, value step 0 and a starting value
		// of 20, 5, 20 or 20.
		powerUpBuff = new boolean[] {true, true, true, true, false, false, false, false, false, false, false};
		// powerUpBtnVisible is false only for 8..10; power-up 7 stays visible although its price
		// is 0.
		powerUpBtnVisible = new boolean[] {true, true, true, true, true, true, true, true, false, false, false};
		// Only 4..6 have a price-up rate, 20 each; 7..10 start at price 0.
		powerUpInitPrice = new long[] {100, 100, 100, 100, 100, 200, 100, 0, 0, 0, 0};
		powerUpPriceUpRate = new int[] {0, 0, 0, 0, 20, 20, 20, 0, 0, 0, 0};
		powerUpValueInit = new long[] {20, 5, 20, 20, 0, 0, 0, 0, 0, 0, 0};
		// Power-ups 4..10 start at value 0 and step up by 100 for hit, 1 for elevator and defence,
		// and 5 for each element power-up.
		powerUpValueUp = new int[] {0, 0, 0, 0, 100, 1, 1, 5, 5, 5, 5};
		// Max levels are 1 for the buffs, 1000 for elevator and 100 for the rest.
		powerUpMaxLv = new int[] {1, 1, 1, 1, 100, 1000, 100, 100, 100, 100, 100};
		// Indexed by level 0..2 of the MP and summon level-ups; level 0 costs 0 and each later
		// level costs 50 more.
		mpLvUp_Mp = new int[] {0, 50, 100};
		summonLvUp_Mp = new int[] {0, 50, 100};
		// Four entries, indexed 0..3: MP gain falls 25, 25, 20, 15, summon shield rises 0, 0, 10,
		// 20 and revive time falls 500, 500, 400, 300.
		mpInc = new int[] {25, 25, 20, 15};
		summonInc_Shield = new int[] {0, 0, 10, 20};
		reviveMaxTime = new int[] {500, 500, 400, 300};
	}

	// Cards 1-96 are skills 1-16 at levels 1-6 (id = (level-1)*16 + skill), 97-116 skills 17-21 at levels 1-4.
	// Type 4 skills come only from fusion (a*1000000 + b*1000 + result). Power = base + step * level.
	private void CardSet()
	{
		// Card ids 0..116, with entry 0 empty.
		cardKindNum = 117;
		// cardBundleMaxNum 7 matches the seven cardBundleImg entries, the back and levels 1..6.
		cardBundleMaxNum = 7;
		cardBurnAnimImgKindNum = 1;
		// 117 images, one per card id, with s2_empty at entry 0.
		cardImg = new int[] {
			R.drawable.s2_empty, R.drawable.db_card_001, R.drawable.db_card_002, R.drawable.db_card_003,
			R.drawable.db_card_004, R.drawable.db_card_005, R.drawable.db_card_006, R.drawable.db_card_007,
			R.drawable.db_card_008, R.drawable.db_card_009, R.drawable.db_card_010, R.drawable.db_card_011,
			R.drawable.db_card_012, R.drawable.db_card_013, R.drawable.db_card_014, R.drawable.db_card_015,
			R.drawable.db_card_016, R.drawable.db_card_017, R.drawable.db_card_018, R.drawable.db_card_019,
			R.drawable.db_card_020, R.drawable.db_card_021, R.drawable.db_card_022, R.drawable.db_card_023,
			R.drawable.db_card_024, R.drawable.db_card_025, R.drawable.db_card_026, R.drawable.db_card_027,
			R.drawable.db_card_028, R.drawable.db_card_029, R.drawable.db_card_030, R.drawable.db_card_031,
			R.drawable.db_card_032, R.drawable.db_card_033, R.drawable.db_card_034, R.drawable.db_card_035,
			R.drawable.db_card_036, R.drawable.db_card_037, R.drawable.db_card_038, R.drawable.db_card_039,
			R.drawable.db_card_040, R.drawable.db_card_041, R.drawable.db_card_042, R.drawable.db_card_043,
			R.drawable.db_card_044, R.drawable.db_card_045, R.drawable.db_card_046, R.drawable.db_card_047,
			R.drawable.db_card_048, R.drawable.db_card_049, R.drawable.db_card_050, R.drawable.db_card_051,
			R.drawable.db_card_052, R.drawable.db_card_053, R.drawable.db_card_054, R.drawable.db_card_055,
			R.drawable.db_card_056, R.drawable.db_card_057, R.drawable.db_card_058, R.drawable.db_card_059,
			R.drawable.db_card_060, R.drawable.db_card_061, R.drawable.db_card_062, R.drawable.db_card_063,
			R.drawable.db_card_064, R.drawable.db_card_065, R.drawable.db_card_066, R.drawable.db_card_067,
			R.drawable.db_card_068, R.drawable.db_card_069, R.drawable.db_card_070, R.drawable.db_card_071,
			R.drawable.db_card_072, R.drawable.db_card_073, R.drawable.db_card_074, R.drawable.db_card_075,
			R.drawable.db_card_076, R.drawable.db_card_077, R.drawable.db_card_078, R.drawable.db_card_079,
			R.drawable.db_card_080, R.drawable.db_card_081, R.drawable.db_card_082, R.drawable.db_card_083,
			R.drawable.db_card_084, R.drawable.db_card_085, R.drawable.db_card_086, R.drawable.db_card_087,
			R.drawable.db_card_088, R.drawable.db_card_089, R.drawable.db_card_090, R.drawable.db_card_091,
			R.drawable.db_card_092, R.drawable.db_card_093, R.drawable.db_card_094, R.drawable.db_card_095,
			R.drawable.db_card_096, R.drawable.db_card_097, R.drawable.db_card_098, R.drawable.db_card_099,
			R.drawable.db_card_100, R.drawable.db_card_101, R.drawable.db_card_102, R.drawable.db_card_103,
			R.drawable.db_card_104, R.drawable.db_card_105, R.drawable.db_card_106, R.drawable.db_card_107,
			R.drawable.db_card_108, R.drawable.db_card_109, R.drawable.db_card_110, R.drawable.db_card_111,
			R.drawable.db_card_112, R.drawable.db_card_113, R.drawable.db_card_114, R.drawable.db_card_115,
			R.drawable.db_card_116};
		// Per-skill rows indexed 0..21 with 0 unused; the loop below copies them into the per-card
		// arrays.
		int[] name = {
			0, R.string.db_card_heal, R.string.db_card_mana,
			R.string.db_card_guard, R.string.db_card_strike, R.string.db_card_herocall,
			R.string.db_card_soulcall, R.string.db_card_draw, R.string.db_card_blind,
			R.string.db_card_blink, R.string.db_card_manastrike, R.string.db_card_drainstrike,
			R.string.db_card_healandmana, R.string.db_card_heroguard, R.string.db_card_soulguard,
			R.string.db_card_jumpback, R.string.db_card_dashstrike, R.string.db_card_parry,
			R.string.db_card_turnback, R.string.db_card_haste, R.string.db_card_armorbreak,
			R.string.db_card_treasuresearch};
		int[] info = {
			0, R.string.db_card_hp, R.string.db_card_mp, R.string.db_card_shield,
			R.string.db_card_damage, R.string.db_card_farhero, R.string.db_card_farsoul, R.string.db_card_cards,
			R.string.db_card_enemyhit, R.string.db_card_distance, R.string.db_card_damage, R.string.db_card_damage,
			R.string.db_card_hp, R.string.db_card_shield, R.string.db_card_shield, R.string.db_card_distance,
			R.string.db_card_damage, R.string.db_card_damage, R.string.db_card_distance, R.string.db_card_speed,
			R.string.db_card_def, R.string.db_card_orbs};
		int[] info2 = {
			0, R.string.db_card_maxhp, 0, R.string.db_card_maxhp,
			R.string.db_card_pct, 0, 0, 0,
			R.string.db_card_pct, 0, R.string.db_card_pctmp, R.string.db_card_pctheal,
			R.string.db_card_maxhpmp, R.string.db_card_maxhp, R.string.db_card_maxhp, 0,
			R.string.db_card_pctrange, R.string.db_card_pct, 0, 0,
			0, 0};
		// Card types are 1 support, 2 attack, 3 utility and 4 fusion, as cardTypeTxt lists; skills
		// 10..14 and 16 are type 4.
		int[] type = {0, 1, 1, 1, 2, 3, 3, 3, 2, 3, 4, 4, 4, 4, 4, 3, 4, 2, 3, 3, 2, 3};
		// MP cost per skill: 0 for skill 2, 5 or 10 for the others.
		int[] mp = {0, 10, 0, 10, 10, 10, 10, 5, 10, 5, 10, 10, 5, 10, 10, 5, 10, 10, 5, 5, 10, 5};
		int[] pBase = {0, 10, 10, 10, 0, 0, 0, 0, 0, 50, 0, 0, 10, 10, 10, 50, 0, 0, 50, 0, 0, 1};
		// The step is multiplied by the card level; skill 8's -1000 makes its power fall by 1000 a
		// level, to -2000 at level 2.
		int[] pStep = {0, 5, 5, 5, 50, 0, 0, 1, -1000, 50, 50, 50, 5, 5, 5, 50, 50, 50, 50, 1, 10, 1};
		// p2Base and p2Step build cardPower2 the same way and are nonzero only for skills 8, 10,
		// 11, 12, 16 and 20.
		int[] p2Base = {0, 0, 0, 0, 0, 0, 0, 0, 300, 0, 0, 0, 10, 0, 0, 0, 100, 0, 0, 0, 300, 0};
		int[] p2Step = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 5, 5, 0, 0, 0, 50, 0, 0, 0, 0, 0};
		// Values 0..2: 0 for skills 5 and 6, 2 for skill 8, 1 for the rest.
		int[] infoOn = {0, 1, 1, 1, 1, 0, 0, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
		cardExplain = new int[] {
			0, R.string.db_card_explain_heal, R.string.db_card_explain_mana,
			R.string.db_card_explain_guard, R.string.db_card_explain_strike, R.string.db_card_explain_herocall,
			R.string.db_card_explain_soulcall, R.string.db_card_explain_draw, R.string.db_card_explain_blind,
			R.string.db_card_explain_blink, R.string.db_card_explain_manastrike, R.string.db_card_explain_drainstrike,
			R.string.db_card_explain_healandmana, R.string.db_card_explain_heroguard, R.string.db_card_explain_soulguard,
			R.string.db_card_explain_jumpback, R.string.db_card_explain_dashstrike, R.string.db_card_explain_parry,
			R.string.db_card_explain_turnback, R.string.db_card_explain_haste, R.string.db_card_explain_armorbreak,
			R.string.db_card_explain_treasuresearch};
		// All zero, one entry per skill 0..21.
		cardSkillNew = new int[22];
		// Worked: 1002012 splits into 1, 2 and 12, so skills 1 and 2 fuse into skill 12, and
		// 4009016 fuses 4 and 9 into 16. The six results are 10, 11, 12, 13, 14 and 16, the type-4
		// skills.
		cardSkillFuse = new int[] {1002012, 1004011, 2004010, 3005013, 3006014, 4009016};
		cardSkillFuseKindNum = cardSkillFuse.length;
		// Every per-card row is sized cardKindNum, and entry 0 stays zero because the loop starts
		// at 1.
		cardName = new int[cardKindNum]; cardSkillInfo = new int[cardKindNum]; cardSkillInfo2 = new int[cardKindNum];
		cardSkillInfo3 = new int[cardKindNum]; cardSkillInfo4 = new int[cardKindNum]; cardLevel = new int[cardKindNum];
		cardType = new int[cardKindNum]; cardMp = new int[cardKindNum]; cardSkillNo = new int[cardKindNum];
		cardPower = new int[cardKindNum]; cardPower2 = new int[cardKindNum]; cardPower3 = new int[cardKindNum];
		cardPowerInfoOn = new int[cardKindNum]; cardPower2InfoOn = new boolean[cardKindNum];
		cardEffNo = new int[cardKindNum]; cardKillOrb = new int[cardKindNum];
		for (int i = 1; i < cardKindNum; i++)
		{
			// Worked: card 37 gives s = 36 % 16 + 1 = 5 and lv = 36 / 16 + 1 = 3; card 103 gives s
			// = 6 % 5 + 17 = 18 and lv = 6 / 5 + 1 = 2.
			int s = i <= 96 ? (i - 1) % 16 + 1 : (i - 97) % 5 + 17, lv = i <= 96 ? (i - 1) / 16 + 1 : (i - 97) / 5 + 1;
			cardSkillNo[i] = s;
			cardLevel[i] = lv;
			cardName[i] = name[s];
			cardSkillInfo[i] = info[s];
			cardSkillInfo2[i] = info2[s];
			// Only skill 11 gets a third info line.
			cardSkillInfo3[i] = s == 11 ? R.string.db_card_pctdamage : 0;
			cardType[i] = type[s];
			cardMp[i] = mp[s];
			// Worked: card 20 is skill 4 at level 2, so 0 + 50 * 2 = 100; a level-3 skill-16 card,
			// id 48, gets cardPower2 100 + 50 * 3 = 250.
			cardPower[i] = pBase[s] + pStep[s] * lv;
			cardPower2[i] = p2Base[s] + p2Step[s] * lv;
			cardPowerInfoOn[i] = infoOn[s];
			// True for skills 10, 11, 12 and 16, the ones with a nonzero p2Step.
			cardPower2InfoOn[i] = s == 10 || s == 11 || s == 12 || s == 16;
			// Skills 7, 18 and 19 get effect 0, whose row has no frames; every other card uses the
			// effect row of its skill number.
			cardEffNo[i] = s == 7 || s == 18 || s == 19 ? 0 : s;
			// cardKillOrb equals the card level for skills 4, 10, 11, 16 and 17, and is 0
			// otherwise.
			cardKillOrb[i] = s == 4 || s == 10 || s == 11 || s == 16 || s == 17 ? lv : 0;
		}
		// Indexed by cardType 1..4.
		cardTypeTxt = new int[] {
			0, R.string.db_cardtype_support, R.string.db_cardtype_attack, R.string.db_cardtype_utility, R.string.db_cardtype_fusion};
		cardTypeRibbon = new int[] {
			0, R.drawable.db_cardtype_ribbon_1, R.drawable.db_cardtype_ribbon_2,
			R.drawable.db_cardtype_ribbon_3, R.drawable.db_cardtype_ribbon_4};
		// Entry 0 is the back, entries 1..6 one per card level.
		cardBundleImg = new int[] {
			R.drawable.db_card_bundle_back, R.drawable.db_card_bundle_lv1, R.drawable.db_card_bundle_lv2,
			R.drawable.db_card_bundle_lv3, R.drawable.db_card_bundle_lv4, R.drawable.db_card_bundle_lv5,
			R.drawable.db_card_bundle_lv6};
		cardBurnAniImg = new int[] {R.drawable.db_card_burn};
	}

	// Effect rows 1-21 by skill and the rows the code names (28 death .. 57 portal), one frame each.
	// Skill sound 1 = skill, 2 = game start; effect sound 0 click, 1 deny; music 0 title, 1-2 day, 3-4 night
	private void EffectSet()
	{
		// 58 rows, 0..57; rows not set here stay 0.
		int[] img = new int[58];
		img[1] = R.drawable.db_eff_heal;
		img[2] = R.drawable.db_eff_mana;
		img[3] = R.drawable.db_eff_guard;
		img[4] = R.drawable.db_eff_strike;
		img[5] = R.drawable.db_eff_herocall;
		img[6] = R.drawable.db_eff_soulcall;
		img[8] = R.drawable.db_eff_blind;
		img[9] = R.drawable.db_eff_blink;
		img[10] = R.drawable.db_eff_manastrike;
		img[11] = R.drawable.db_eff_drainstrike;
		img[12] = R.drawable.db_eff_healandmana;
		img[13] = R.drawable.db_eff_heroguard;
		img[14] = R.drawable.db_eff_soulguard;
		img[15] = R.drawable.db_eff_jumpback;
		img[16] = R.drawable.db_eff_dashstrike;
		img[17] = R.drawable.db_eff_parrystrike;
		img[20] = R.drawable.db_eff_armorbreak;
		img[28] = R.drawable.db_eff_death;
		img[29] = R.drawable.db_eff_summon;
		img[34] = R.drawable.db_eff_bookrefresh;
		img[35] = R.drawable.db_eff_dash;
		img[36] = R.drawable.db_eff_herostrike;
		img[37] = R.drawable.db_eff_parry;
		img[41] = R.drawable.db_eff_bossdeath;
		img[43] = R.drawable.db_eff_buff;
		img[55] = R.drawable.db_eff_searchnone;
		img[56] = R.drawable.db_eff_searchfound;
		img[57] = R.drawable.db_eff_portal;
		skillEffAniImg = new int[58][];
		skillEffAniDur = new int[58][];
		skillEffAniSize = new int[58][];
		skillEffAlpha = new float[58];
		skillEffSndNo = new int[58];
		for (int i = 0; i < 58; i++)
		{
			// Rows without an image get zero-length arrays rather than null, so each image and
			// duration row exists with a matching length of 0 or 1.
			skillEffAniImg[i] = img[i] == 0 ? new int[0] : new int[] {img[i]};
			skillEffAniDur[i] = img[i] == 0 ? new int[0] : new int[] {300};
			// Each row gets its own size array, though all hold the same four numbers.
			skillEffAniSize[i] = new int[] {100, 100, 22, 0};
			skillEffAlpha[i] = 1f;
			// && binds tighter than ||, so this selects rows 1..21, 30, 35, 36 and 55..57 for
			// sound 1 and gives the rest 0. Worked: row 28 gets 0, row 56 gets 1.
			skillEffSndNo[i] = i >= 1 && i <= 21 || i == 30 || i == 35 || i == 36 || i >= 55 ? 1 : 0;
		}
		skillSndKindNum = 3;
		// skillSnd and skillVol share indices; entry 0 has no sound and volume 0.
		skillSnd = new int[] {0, R.raw.db_skill, R.raw.db_gamestart};
		skillVol = new float[] {0f, 0.5f, 0.5f};
		effSndKindNum = 2;
		effSnd = new int[] {R.raw.db_click, R.raw.db_deny};
		// Five tracks, each at volume 0.5.
		bgmId = new int[] {R.raw.db_bgm_title, R.raw.db_bgm_day1, R.raw.db_bgm_day2, R.raw.db_bgm_night1, R.raw.db_bgm_night2};
		bgmVol = new float[] {0.5f, 0.5f, 0.5f, 0.5f, 0.5f};
	}

	// Dungeons 1-10; entry 0 is unused except its name (act 0 = all dungeons). Soul, orb kind and drop
	// level follow the dungeon number; wall-hit materials 3, 2 and 1 are packed as digits.
	private void DungeonSet()
	{
		// Dungeons 0..10.
		dunKindNum = 11;
		// dunNameTxt is the only dungeon name or image row with a real entry 0.
		dunNameTxt = new int[] {
			R.string.db_dun_all, R.string.db_dun_01, R.string.db_dun_02,
			R.string.db_dun_03, R.string.db_dun_04, R.string.db_dun_05,
			R.string.db_dun_06, R.string.db_dun_07, R.string.db_dun_08,
			R.string.db_dun_09, R.string.db_dun_10};
		// Image rows put 0 in entry 0, meaning no resource.
		dunFrmImg = new int[] {
			0, R.drawable.db_dun01_frame, R.drawable.db_dun02_frame, R.drawable.db_dun03_frame,
			R.drawable.db_dun04_frame, R.drawable.db_dun05_frame, R.drawable.db_dun06_frame, R.drawable.db_dun07_frame,
			R.drawable.db_dun08_frame, R.drawable.db_dun09_frame, R.drawable.db_dun10_frame};
		dunBoardImg = new int[] {
			0, R.drawable.db_dun01_board, R.drawable.db_dun02_board, R.drawable.db_dun03_board,
			R.drawable.db_dun04_board, R.drawable.db_dun05_board, R.drawable.db_dun06_board, R.drawable.db_dun07_board,
			R.drawable.db_dun08_board, R.drawable.db_dun09_board, R.drawable.db_dun10_board};
		bottomDunItemImg = new int[] {
			0, R.drawable.db_dun01_listitem, R.drawable.db_dun02_listitem, R.drawable.db_dun03_listitem,
			R.drawable.db_dun04_listitem, R.drawable.db_dun05_listitem, R.drawable.db_dun06_listitem, R.drawable.db_dun07_listitem,
			R.drawable.db_dun08_listitem, R.drawable.db_dun09_listitem, R.drawable.db_dun10_listitem};
		dunBgImg = new int[] {
			0, R.drawable.db_dun01_ground, R.drawable.db_dun02_ground, R.drawable.db_dun03_ground,
			R.drawable.db_dun04_ground, R.drawable.db_dun05_ground, R.drawable.db_dun06_ground, R.drawable.db_dun07_ground,
			R.drawable.db_dun08_ground, R.drawable.db_dun09_ground, R.drawable.db_dun10_ground};
		dunNightBgImg = new int[] {
			0, R.drawable.db_dun01_groundnight, R.drawable.db_dun02_groundnight, R.drawable.db_dun03_groundnight,
			R.drawable.db_dun04_groundnight, R.drawable.db_dun05_groundnight, R.drawable.db_dun06_groundnight, R.drawable.db_dun07_groundnight,
			R.drawable.db_dun08_groundnight, R.drawable.db_dun09_groundnight, R.drawable.db_dun10_groundnight};
		dunOutBgImg = new int[] {
			0, R.drawable.db_dun01_groundout, R.drawable.db_dun02_groundout, R.drawable.db_dun03_groundout,
			R.drawable.db_dun04_groundout, R.drawable.db_dun05_groundout, R.drawable.db_dun06_groundout, R.drawable.db_dun07_groundout,
			R.drawable.db_dun08_groundout, R.drawable.db_dun09_groundout, R.drawable.db_dun10_groundout};
		dunMapWallImg = new int[] {
			0, R.drawable.db_dun01_door, R.drawable.db_dun02_door, R.drawable.db_dun03_door,
			R.drawable.db_dun04_door, R.drawable.db_dun05_door, R.drawable.db_dun06_door, R.drawable.db_dun07_door,
			R.drawable.db_dun08_door, R.drawable.db_dun09_door, R.drawable.db_dun10_door};
		dunGapBgImg = new int[] {
			0, R.drawable.db_dun01_gap, R.drawable.db_dun02_gap, R.drawable.db_dun03_gap,
			R.drawable.db_dun04_gap, R.drawable.db_dun05_gap, R.drawable.db_dun06_gap, R.drawable.db_dun07_gap,
			R.drawable.db_dun08_gap, R.drawable.db_dun09_gap, R.drawable.db_dun10_gap};
		dunUnderBgImg = new int[] {
			0, R.drawable.db_dun01_floor, R.drawable.db_dun02_floor, R.drawable.db_dun03_floor,
			R.drawable.db_dun04_floor, R.drawable.db_dun05_floor, R.drawable.db_dun06_floor, R.drawable.db_dun07_floor,
			R.drawable.db_dun08_floor, R.drawable.db_dun09_floor, R.drawable.db_dun10_floor};
		dunUnderNightBgImg = new int[] {
			0, R.drawable.db_dun01_floornight, R.drawable.db_dun02_floornight, R.drawable.db_dun03_floornight,
			R.drawable.db_dun04_floornight, R.drawable.db_dun05_floornight, R.drawable.db_dun06_floornight, R.drawable.db_dun07_floornight,
			R.drawable.db_dun08_floornight, R.drawable.db_dun09_floornight, R.drawable.db_dun10_floornight};
		stageUnderBgImg = new int[] {
			0, R.drawable.db_dun01_floorstage, R.drawable.db_dun02_floorstage, R.drawable.db_dun03_floorstage,
			R.drawable.db_dun04_floorstage, R.drawable.db_dun05_floorstage, R.drawable.db_dun06_floorstage, R.drawable.db_dun07_floorstage,
			R.drawable.db_dun08_floorstage, R.drawable.db_dun09_floorstage, R.drawable.db_dun10_floorstage};
		dunUnderOutOddBgImg = new int[] {
			0, R.drawable.db_dun01_flooroutodd, R.drawable.db_dun02_flooroutodd, R.drawable.db_dun03_flooroutodd,
			R.drawable.db_dun04_flooroutodd, R.drawable.db_dun05_flooroutodd, R.drawable.db_dun06_flooroutodd, R.drawable.db_dun07_flooroutodd,
			R.drawable.db_dun08_flooroutodd, R.drawable.db_dun09_flooroutodd, R.drawable.db_dun10_flooroutodd};
		dunUnderOutEvenBgImg = new int[] {
			0, R.drawable.db_dun01_floorouteven, R.drawable.db_dun02_floorouteven, R.drawable.db_dun03_floorouteven,
			R.drawable.db_dun04_floorouteven, R.drawable.db_dun05_floorouteven, R.drawable.db_dun06_floorouteven, R.drawable.db_dun07_floorouteven,
			R.drawable.db_dun08_floorouteven, R.drawable.db_dun09_floorouteven, R.drawable.db_dun10_floorouteven};
		dunWallBgImg = new int[] {
			0, R.drawable.db_dun01_wall, R.drawable.db_dun02_wall, R.drawable.db_dun03_wall,
			R.drawable.db_dun04_wall, R.drawable.db_dun05_wall, R.drawable.db_dun06_wall, R.drawable.db_dun07_wall,
			R.drawable.db_dun08_wall, R.drawable.db_dun09_wall, R.drawable.db_dun10_wall};
		titleBgImg = new int[] {
			0, R.drawable.db_dun01_title, R.drawable.db_dun02_title, R.drawable.db_dun03_title,
			R.drawable.db_dun04_title, R.drawable.db_dun05_title, R.drawable.db_dun06_title, R.drawable.db_dun07_title,
			R.drawable.db_dun08_title, R.drawable.db_dun09_title, R.drawable.db_dun10_title};
		titleNightBgImg = new int[] {
			0, R.drawable.db_dun01_titlenight, R.drawable.db_dun02_titlenight, R.drawable.db_dun03_titlenight,
			R.drawable.db_dun04_titlenight, R.drawable.db_dun05_titlenight, R.drawable.db_dun06_titlenight, R.drawable.db_dun07_titlenight,
			R.drawable.db_dun08_titlenight, R.drawable.db_dun09_titlenight, R.drawable.db_dun10_titlenight};
		// Hex colour strings; entry 0 is black, and dunBackColor2 is black throughout.
		dunBackColor = new String[] {
			"#000000", "#4a3b2c", "#2c4a32", "#2c3a4a", "#4a2c44", "#4a442c",
			"#2c4a4a", "#3a2c4a", "#4a2c2c", "#34342c", "#2c2c34"};
		dunBackColor2 = new String[] {
			"#000000", "#000000", "#000000", "#000000", "#000000", "#000000",
			"#000000", "#000000", "#000000", "#000000", "#000000"};
		// Every real dungeon uses mode 1 and 100 floors.
		dunMode = new int[] {0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
		dunMaxFloor = new int[] {0, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
		// Each dungeon leads to the next, and dungeon 10 to 0, which ends the chain.
		dunNextNo = new int[] {0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0};
		// Dungeon 1 needs no token; dungeons 2..10 need one each.
		dunUnlockToken = new int[] {0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
		// Starting HP level is 10 * (d - 1), so dungeon 4 starts at 30.
		dunInitHpLv = new int[] {0, 0, 10, 20, 30, 40, 50, 60, 70, 80, 90};
		dunRemainingMons = new int[] {0, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
		// The night rate, 5000, is higher than the day rate, 3000, in every dungeon.
		dunDayOrbRate = new int[] {0, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000, 3000};
		dunNightOrbRate = new int[] {0, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000, 5000};
		dunDropLv = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		// A box in dungeon d gives 10 orbs of kind d.
		dunBoxOrbNo = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		dunBoxOrbNum = new int[] {0, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
		// Every dungeon packs the same three material numbers, 123.
		dunWallHitMatNo = new int[] {0, 123, 123, 123, 123, 123, 123, 123, 123, 123, 123};
		dunNorSouls = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		// Grows by 300000 a dungeon from 600000, so dungeon 4 gets 600000 + 3 * 300000 = 1500000.
		merMaxTime = new long[] {0, 600000, 900000, 1200000, 1500000, 1800000, 2100000, 2400000, 2700000, 3000000, 3300000};
	}

	// Guide quests (kind, picture, objective, talk, goal, reward number: 0 gold, 1 gems, 2 token pocket, amount):
	// 1-22 and 42-44 are the kinds the code scores, 23-31 make the soul collectors of souls 2-10, 45 is the last
	// (goal 0, never cleared); 32-41 only fill the range and follow 45 in the order. Requests open at these levels.
	private void QuestSet()
	{
		// Quest kinds 0..45.
		QstGudKindNum = 46;
		// Indexed by position 0..45; after kind 22 come 42..44, then 23..31, then 45, then 32..41.
		QstGudOrder = new int[] {
			0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20, 21, 22, 42, 43, 44, 23, 24, 25, 26, 27, 28,
			29, 30, 31, 45, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41};
		// Every row is sized 46 and stays zero until Quest or the loops below set it.
		qstGudExImg = new int[QstGudKindNum];
		qstGudExTxt = new int[QstGudKindNum];
		qstGudTalkTxt = new int[QstGudKindNum];
		qstGudGoalNum = new int[QstGudKindNum];
		qstGudType = new int[QstGudKindNum];
		qstGud1SoulUpLvNo = new int[QstGudKindNum];
		qstGudRewardType = new int[QstGudKindNum];
		qstGudRewardNo = new int[QstGudKindNum];
		qstGudRewardNum = new int[QstGudKindNum];
		qstGudExAniKindNum = new int[QstGudKindNum];
		qstFingerOn = new boolean[QstGudKindNum];
		// Zero-length rows, so no quest has an explanation animation.
		qstGudExAni = new int[QstGudKindNum][0];
		qstGudExAniDur = new int[QstGudKindNum][0];
		// Arguments are kind, picture, text, talk, goal, reward number and amount; kind 1 needs 10
		// and pays 200 gold.
		Quest(1, R.drawable.db_quest_01, R.string.db_quest_01, R.string.db_quest_01_talk, 10, 0, 200);
		Quest(2, R.drawable.db_quest_02, R.string.db_quest_02, R.string.db_quest_02_talk, 1, 0, 200);
		Quest(3, R.drawable.db_quest_03, R.string.db_quest_03, R.string.db_quest_03_talk, 5, 0, 200);
		Quest(4, R.drawable.db_quest_04, R.string.db_quest_04, R.string.db_quest_04_talk, 1, 0, 200);
		Quest(5, R.drawable.db_quest_05, R.string.db_quest_05, R.string.db_quest_05_talk, 1, 0, 200);
		Quest(6, R.drawable.db_quest_06, R.string.db_quest_06, R.string.db_quest_06_talk, 1, 0, 200);
		// Reward number 1 pays 2 gems here.
		Quest(7, R.drawable.db_quest_07, R.string.db_quest_07, R.string.db_quest_07_talk, 1, 1, 2);
		Quest(8, R.drawable.db_quest_08, R.string.db_quest_08, R.string.db_quest_08_talk, 1, 1, 2);
		Quest(9, R.drawable.db_quest_09, R.string.db_quest_09, R.string.db_quest_09_talk, 2, 0, 200);
		Quest(10, R.drawable.db_quest_10, R.string.db_quest_10, R.string.db_quest_10_talk, 5, 0, 200);
		Quest(11, R.drawable.db_quest_11, R.string.db_quest_11, R.string.db_quest_11_talk, 10, 0, 200);
		Quest(12, R.drawable.db_quest_12, R.string.db_quest_12, R.string.db_quest_12_talk, 2, 0, 200);
		Quest(13, R.drawable.db_quest_13, R.string.db_quest_13, R.string.db_quest_13_talk, 1, 0, 200);
		Quest(14, R.drawable.db_quest_14, R.string.db_quest_14, R.string.db_quest_14_talk, 1, 0, 200);
		Quest(15, R.drawable.db_quest_15, R.string.db_quest_15, R.string.db_quest_15_talk, 1, 0, 200);
		Quest(16, R.drawable.db_quest_16, R.string.db_quest_16, R.string.db_quest_16_talk, 1, 1, 2);
		Quest(17, R.drawable.db_quest_17, R.string.db_quest_17, R.string.db_quest_17_talk, 1, 1, 2);
		// Reward number 2 gives one token pocket.
		Quest(18, R.drawable.db_quest_18, R.string.db_quest_18, R.string.db_quest_18_talk, 1, 2, 1);
		Quest(19, R.drawable.db_quest_19, R.string.db_quest_19, R.string.db_quest_19_talk, 1, 2, 1);
		Quest(20, R.drawable.db_quest_20, R.string.db_quest_20, R.string.db_quest_20_talk, 2, 0, 500);
		Quest(21, R.drawable.db_quest_21, R.string.db_quest_21, R.string.db_quest_21_talk, 1, 1, 5);
		Quest(22, R.drawable.db_quest_22, R.string.db_quest_22, R.string.db_quest_22_talk, 1, 0, 200);
		Quest(42, R.drawable.db_quest_42, R.string.db_quest_42, R.string.db_quest_42_talk, 1, 1, 5);
		Quest(43, R.drawable.db_quest_43, R.string.db_quest_43, R.string.db_quest_43_talk, 1, 0, 200);
		Quest(44, R.drawable.db_quest_44, R.string.db_quest_44, R.string.db_quest_44_talk, 1, 0, 200);
		Quest(23, R.drawable.db_quest_23, R.string.db_quest_23, R.string.db_quest_23_talk, 1, 1, 5);
		Quest(24, R.drawable.db_quest_24, R.string.db_quest_24, R.string.db_quest_24_talk, 1, 1, 5);
		Quest(25, R.drawable.db_quest_25, R.string.db_quest_25, R.string.db_quest_25_talk, 1, 1, 5);
		Quest(26, R.drawable.db_quest_26, R.string.db_quest_26, R.string.db_quest_26_talk, 1, 1, 5);
		Quest(27, R.drawable.db_quest_27, R.string.db_quest_27, R.string.db_quest_27_talk, 1, 1, 5);
		Quest(28, R.drawable.db_quest_28, R.string.db_quest_28, R.string.db_quest_28_talk, 1, 1, 5);
		Quest(29, R.drawable.db_quest_29, R.string.db_quest_29, R.string.db_quest_29_talk, 1, 1, 5);
		Quest(30, R.drawable.db_quest_30, R.string.db_quest_30, R.string.db_quest_30_talk, 1, 1, 5);
		Quest(31, R.drawable.db_quest_31, R.string.db_quest_31, R.string.db_quest_31_talk, 1, 1, 5);
		// Goal 0 and reward amount 0.
		Quest(45, R.drawable.db_quest_45, R.string.db_quest_45, R.string.db_quest_45_talk, 0, 0, 0);
		// The finger flag is set for the scored kinds 1..22 and 42..44 and stays false elsewhere.
		for (int k = 1; k < 23; k++) qstFingerOn[k] = true;
		qstFingerOn[42] = qstFingerOn[43] = qstFingerOn[44] = true;
		// Quest 9 points at soul 1; quests 23..31 become type 1 and point at souls 23 - 21 = 2
		// through 31 - 21 = 10.
		qstGud1SoulUpLvNo[9] = 1;
		for (int k = 23; k < 32; k++)
		{
			qstGudType[k] = 1;
			qstGud1SoulUpLvNo[k] = k - 21;
		}
		// Maps soul k to its quest: soul 1 to 9, and soul k from 2 to 10 to k + 21, the reverse of
		// qstGud1SoulUpLvNo.
		qstGudSoulNo = new int[] {0, 9, 23, 24, 25, 26, 27, 28, 29, 30, 31};
		rptQstReqLv = new int[] {1, 2, 3, 4};
		rptQstOffImg = new int[] {
			R.drawable.db_request_0, R.drawable.db_request_1,
			R.drawable.db_request_2, R.drawable.db_request_3};
	}

	/**
	 * Sets only picture, texts, goal and reward number and amount; type, reward type and animation
	 * fields keep what QuestSet gives them. The arrays must be allocated first, as QuestSet does.
	 */
	private void Quest(int kind, int img, int ex, int talk, int goal, int rewardNo, int rewardNum)
	{
		qstGudExImg[kind] = img;
		qstGudExTxt[kind] = ex;
		qstGudTalkTxt[kind] = talk;
		qstGudGoalNum[kind] = goal;
		qstGudRewardNo[kind] = rewardNo;
		qstGudRewardNum[kind] = rewardNum;
	}

	// Achievements (id, icon, name, hint, Play Games id, clear score; one of several steps is incremental, 1 step per point); leaderboards
	// 0 soul collector, 1 weapon, 2 library, 3 monster level
	private void AchieveSet()
	{
		// Achievements 0..19.
		achKindNum = 20;
		achClearScore = new int[achKindNum];
		achIncrement = new int[achKindNum];
		achNameTxt = new int[achKindNum];
		achHintTxt = new int[achKindNum];
		achID = new int[achKindNum];
		achFrmImg = new int[achKindNum];
		// Arguments are id, icon, name, hint, service id and clear score.
		Ach(0, R.drawable.db_ach_00, R.string.db_ach_00, R.string.db_ach_00_hint, R.string.db_ach_00_id, 5);
		Ach(1, R.drawable.db_ach_01, R.string.db_ach_01, R.string.db_ach_01_hint, R.string.db_ach_01_id, 10);
		Ach(2, R.drawable.db_ach_02, R.string.db_ach_02, R.string.db_ach_02_hint, R.string.db_ach_02_id, 10);
		Ach(3, R.drawable.db_ach_03, R.string.db_ach_03, R.string.db_ach_03_hint, R.string.db_ach_03_id, 100);
		Ach(4, R.drawable.db_ach_04, R.string.db_ach_04, R.string.db_ach_04_hint, R.string.db_ach_04_id, 50);
		Ach(5, R.drawable.db_ach_05, R.string.db_ach_05, R.string.db_ach_05_hint, R.string.db_ach_05_id, 5);
		Ach(6, R.drawable.db_ach_06, R.string.db_ach_06, R.string.db_ach_06_hint, R.string.db_ach_06_id, 1);
		Ach(7, R.drawable.db_ach_07, R.string.db_ach_07, R.string.db_ach_07_hint, R.string.db_ach_07_id, 1);
		Ach(8, R.drawable.db_ach_08, R.string.db_ach_08, R.string.db_ach_08_hint, R.string.db_ach_08_id, 1);
		Ach(9, R.drawable.db_ach_09, R.string.db_ach_09, R.string.db_ach_09_hint, R.string.db_ach_09_id, 1);
		Ach(10, R.drawable.db_ach_10, R.string.db_ach_10, R.string.db_ach_10_hint, R.string.db_ach_10_id, 1);
		Ach(11, R.drawable.db_ach_11, R.string.db_ach_11, R.string.db_ach_11_hint, R.string.db_ach_11_id, 5);
		// Achievement 12 needs 1000 steps, the largest score.
		Ach(12, R.drawable.db_ach_12, R.string.db_ach_12, R.string.db_ach_12_hint, R.string.db_ach_12_id, 1000);
		Ach(13, R.drawable.db_ach_13, R.string.db_ach_13, R.string.db_ach_13_hint, R.string.db_ach_13_id, 10);
		Ach(14, R.drawable.db_ach_14, R.string.db_ach_14, R.string.db_ach_14_hint, R.string.db_ach_14_id, 5);
		Ach(15, R.drawable.db_ach_15, R.string.db_ach_15, R.string.db_ach_15_hint, R.string.db_ach_15_id, 5);
		Ach(16, R.drawable.db_ach_16, R.string.db_ach_16, R.string.db_ach_16_hint, R.string.db_ach_16_id, 10);
		Ach(17, R.drawable.db_ach_17, R.string.db_ach_17, R.string.db_ach_17_hint, R.string.db_ach_17_id, 10);
		Ach(18, R.drawable.db_ach_18, R.string.db_ach_18, R.string.db_ach_18_hint, R.string.db_ach_18_id, 10);
		Ach(19, R.drawable.db_ach_19, R.string.db_ach_19, R.string.db_ach_19_hint, R.string.db_ach_19_id, 3);
		// Four leaderboard ids, indexed 0..3.
		leaderboardID = new int[] {
			R.string.db_leaderboard_0_id, R.string.db_leaderboard_1_id,
			R.string.db_leaderboard_2_id, R.string.db_leaderboard_3_id};
	}

	private void Ach(int id, int img, int name, int hint, int playId, int clearScore)
	{
		achFrmImg[id] = img;
		achNameTxt[id] = name;
		achHintTxt[id] = hint;
		achID[id] = playId;
		achClearScore[id] = clearScore;
		// Scores above 1 mark an achievement as incremental; achievements 6..10 have score 1 and
		// get 0.
		achIncrement[id] = clearScore > 1 ? 1 : 0;
	}

	// Shops (shop, item, icon, name, description, talk, price): 1 gems (0 ad, 1 new hero, 2 new card,
	// 3-5 skins), 2 gold (armors 2-5), 3 cash (0 remove ads, 1-3 gem packs, sub number = gems; 4 celadon facility of soul 1); no time limits
	private void ShopSet()
	{
		// Shop 0 has no items, shop 1 six, shop 2 four and shop 3 five.
		shopItemKindNum = new int[] {0, 6, 4, 5};
		// Five cash items, matching the five shopCashId entries.
		shopCashItemKindNum = 5;
		shopCashId = new int[] {
			R.string.db_sku_noads, R.string.db_sku_gems1,
			R.string.db_sku_gems2, R.string.db_sku_gems3, R.string.db_sku_celadon1};
		// Only the cash shop has types and sub numbers; worked: cash item 2 has type 1 and sub
		// number 300.
		shopItemType = new int[][] {{}, new int[6], new int[4], {0, 1, 1, 1, 2}};
		shopItemSubNo = new int[][] {{}, new int[6], new int[4], {0, 100, 300, 1000, 1}};
		// Row 0 of each table is empty, and the other rows stay zero until ShopItem fills them.
		shopItemPeriod = new long[][] {{}, new long[6], new long[4], new long[5]};
		shopItemPrice = new int[][] {{}, new int[6], new int[4], new int[5]};
		shopItemFrmImg = new int[][] {{}, new int[6], new int[4], new int[5]};
		shopItemTxt = new int[][] {{}, new int[6], new int[4], new int[5]};
		shopItemInfoTxt = new int[][] {{}, new int[6], new int[4], new int[5]};
		shopItemTalkTxt = new int[][] {{}, new int[6], new int[4], new int[5]};
		ShopItem(1, 0, R.drawable.db_shop_freegems, R.string.db_shop_freegems, R.string.db_shop_freegems_info, R.string.db_shop_freegems_talk, 0);
		ShopItem(1, 1, R.drawable.db_shop_newhero, R.string.db_shop_newhero, R.string.db_shop_newhero_info, R.string.db_shop_newhero_talk, 0);
		ShopItem(1, 2, R.drawable.db_shop_newcard, R.string.db_shop_newcard, R.string.db_shop_newcard_info, R.string.db_shop_newcard_talk, 0);
		// Prices in shop 1 are gems: skins cost 30, and the first three items 0.
		ShopItem(1, 3, R.drawable.db_shop_skin6, R.string.db_shop_skin6, R.string.db_shop_skin6_info, R.string.db_shop_skin6_talk, 30);
		// Skin 7 reuses skin 6's description and talk.
		ShopItem(1, 4, R.drawable.db_shop_skin7, R.string.db_shop_skin7, R.string.db_shop_skin6_info, R.string.db_shop_skin6_talk, 30);
		ShopItem(1, 5, R.drawable.db_shop_weaponskin40, R.string.db_shop_weaponskin40, R.string.db_shop_weaponskin40_info, R.string.db_shop_weaponskin40_talk, 30);
		// Gold prices rise 1000, 3000, 10000, 30000; armours 3..5 reuse armour 2's description and
		// talk.
		ShopItem(2, 0, R.drawable.db_shop_armor2, R.string.db_shop_armor2, R.string.db_shop_armor2_info, R.string.db_shop_armor2_talk, 1000);
		ShopItem(2, 1, R.drawable.db_shop_armor3, R.string.db_shop_armor3, R.string.db_shop_armor2_info, R.string.db_shop_armor2_talk, 3000);
		ShopItem(2, 2, R.drawable.db_shop_armor4, R.string.db_shop_armor4, R.string.db_shop_armor2_info, R.string.db_shop_armor2_talk, 10000);
		ShopItem(2, 3, R.drawable.db_shop_armor5, R.string.db_shop_armor5, R.string.db_shop_armor2_info, R.string.db_shop_armor2_talk, 30000);
		// Cash items carry price 0 here.
		ShopItem(3, 0, R.drawable.db_shop_noads, R.string.db_shop_noads, R.string.db_shop_noads_info, R.string.db_shop_noads_talk, 0);
		ShopItem(3, 1, R.drawable.db_shop_gems1, R.string.db_shop_gems1, R.string.db_shop_gems1_info, R.string.db_shop_gems1_talk, 0);
		ShopItem(3, 2, R.drawable.db_shop_gems2, R.string.db_shop_gems2, R.string.db_shop_gems2_info, R.string.db_shop_gems2_talk, 0);
		ShopItem(3, 3, R.drawable.db_shop_gems3, R.string.db_shop_gems3, R.string.db_shop_gems3_info, R.string.db_shop_gems3_talk, 0);
		ShopItem(3, 4, R.drawable.db_shop_celadon1, R.string.db_shop_celadon1, R.string.db_shop_celadon1_info, R.string.db_shop_celadon1_talk, 0);
		shopBg = new int[] {0, R.drawable.db_shop_gem_bg, R.drawable.db_shop_gold_bg, R.drawable.db_shop_cash_bg};
		shopBuyBtn = new int[] {0, R.drawable.db_shop_gem_buy, R.drawable.db_shop_gold_buy, R.drawable.db_shop_cash_buy};
		shopCheckBtnImg = new int[] {0, R.drawable.db_shop_gem_yes, R.drawable.db_shop_gold_yes, R.drawable.db_shop_cash_yes};
		// Two frames per shop; row 0 holds zeros.
		shopTraderAniImg = new int[][] {{0, 0}, {R.drawable.db_shop_gem_trader1, R.drawable.db_shop_gem_trader2}, {R.drawable.db_shop_gold_trader1, R.drawable.db_shop_gold_trader2}, {R.drawable.db_shop_cash_trader1, R.drawable.db_shop_cash_trader2}};
		shopWelcomeTxt = new int[] {0, R.string.db_shop_gem_welcome, R.string.db_shop_gold_welcome, R.string.db_shop_cash_welcome};
	}

	/**
	 * Writes one item's icon, texts and price; type, sub number and period keep what ShopSet set.
	 */
	private void ShopItem(int shop, int item, int img, int name, int info, int talk, int price)
	{
		shopItemFrmImg[shop][item] = img;
		shopItemTxt[shop][item] = name;
		shopItemInfoTxt[shop][item] = info;
		shopItemTalkTxt[shop][item] = talk;
		shopItemPrice[shop][item] = price;
	}

	// Main menu (page per tile, 0 = the action the code has for that tile), library 1-7, tutorial books
	// 1-10 (10 is text only), settings
	private void MenuSet()
	{
		// 18 tiles, indexed 0..17.
		menu_MainBtnKindNum = 18;
		menu_MainBtn_Img = new int[] {
			R.drawable.db_menu_stats, R.drawable.db_menu_forge, R.drawable.db_menu_quest,
			R.drawable.db_menu_library, R.drawable.db_menu_carddeck, R.drawable.db_menu_shop,
			R.drawable.db_menu_stage, R.drawable.db_menu_achievements, R.drawable.db_menu_tutorial,
			R.drawable.db_menu_settings, R.drawable.db_menu_leaderboard, R.drawable.db_menu_report,
			R.drawable.db_menu_credits, R.drawable.db_menu_soulmon, R.drawable.db_menu_review,
			R.drawable.db_menu_facebook, R.drawable.db_menu_website, R.drawable.db_menu_share};
		menu_MainBtn_Txt = new int[] {
			R.string.myinfo, R.string.forge, R.string.quest, R.string.library,
			R.string.carddeck, R.string.db_menu_shop, R.string.stage, R.string.achievements,
			R.string.tutorial, R.string.settings, R.string.db_menu_leaderboard, R.string.report,
			R.string.credits, R.string.soulmon, R.string.db_menu_review, R.string.db_menu_facebook,
			R.string.db_menu_website, R.string.share};
		// Worked: tile 1, the forge, opens page 11; tiles 10 and 14..17 have page 0.
		menu_MainBtn_Page = new int[] {2, 11, 3, 4, 9, 6, 18, 7, 5, 17, 0, 16, 8, 19, 0, 0, 0, 0};
		// Library entries 0..7, entry 0 unused.
		libKindNum = 8;
		libraryName = new int[] {
			0, R.string.hero, R.string.monster, R.string.weapon,
			R.string.soulcollector, R.string.db_lib_items, R.string.card, R.string.soulmon};
		libraryBtnImg = new int[] {
			0, R.drawable.db_lib_hero, R.drawable.db_lib_monster, R.drawable.db_lib_weapon,
			R.drawable.db_lib_soulcollector, R.drawable.db_lib_items, R.drawable.db_lib_card, R.drawable.db_lib_soulmon};
		// The card entry, 6, is 130 high and the others 110.
		libraryHeight = new int[] {0, 110, 110, 110, 110, 110, 130, 110};
		// libraryFirst is 2 for heroes and 1 for the rest.
		libraryFirst = new int[] {0, 2, 1, 1, 1, 1, 1, 1};
		// Tutorial books 0..10.
		tutorialKindNum = 11;
		tutorialName = new int[] {
			0, R.string.db_tuto_battle, R.string.db_tuto_powerup, R.string.db_tuto_heroes,
			R.string.db_tuto_souls, R.string.db_tuto_dungeons, R.string.db_tuto_forge, R.string.db_tuto_cards,
			R.string.db_tuto_stages, R.string.db_tuto_library, R.string.db_tuto_atoz};
		// Books 1..9 have one page, and book 10 and entry 0 have none; the page rows below match,
		// with empty arrays at 0 and 10.
		tutoPaperKindNum = new int[] {0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0};
		tutoPaperImg = new int[][] {
			{}, {R.drawable.db_tuto_battle}, {R.drawable.db_tuto_powerup},
			{R.drawable.db_tuto_heroes}, {R.drawable.db_tuto_souls}, {R.drawable.db_tuto_dungeons},
			{R.drawable.db_tuto_forge}, {R.drawable.db_tuto_cards}, {R.drawable.db_tuto_stages},
			{R.drawable.db_tuto_library}, {}};
		// Books 8 and 9 have text id 0 on their page.
		tutoPaperTxt = new int[][] {
			{}, {R.string.db_tuto_battle_txt}, {R.string.db_tuto_powerup_txt},
			{R.string.db_tuto_heroes_txt}, {R.string.db_tuto_souls_txt}, {R.string.db_tuto_dungeons_txt},
			{R.string.db_tuto_forge_txt}, {R.string.db_tuto_cards_txt}, {0},
			{0}, {}};
		tutoPaperHintTxt = new int[][] {
			{}, {R.string.db_tuto_battle_hint},
			{R.string.db_tuto_powerup_hint}, {R.string.db_tuto_heroes_hint},
			{R.string.db_tuto_souls_hint}, {R.string.db_tuto_dungeons_hint},
			{R.string.db_tuto_forge_hint}, {R.string.db_tuto_cards_hint},
			{R.string.db_tuto_stages_hint}, {R.string.db_tuto_library_hint},
			{}};
		// Six settings, indexed 0..5.
		settingsKindNum = 6;
		settingsBtnImg = new int[] {
			R.drawable.db_set_music, R.drawable.db_set_sound, R.drawable.db_set_camfix,
			R.drawable.db_set_fullscreen, R.drawable.db_set_title, R.drawable.db_set_save};
		settingsTxt = new int[] {
			R.string.db_set_music, R.string.db_set_sound, R.string.camfix,
			R.string.db_set_fullscreen, R.string.db_set_title, R.string.db_set_save};
	}

	// Forge effects (0 soul collector, 1 weapon, 2 armor, 3 success, 4 broken), weapon tier buttons, hero
	// grade colours, one-frame UI animations
	private void AniSet()
	{
		// One frame per forge effect, rows 0..4.
		forgeSuccessEffAniImg = new int[][] {
			{R.drawable.db_forge_eff_0}, {R.drawable.db_forge_eff_1},
			{R.drawable.db_forge_eff_2}, {R.drawable.db_forge_eff_3},
			{R.drawable.db_forge_eff_4}};
		forgeAutoMakeAniImg = new int[] {R.drawable.db_forge_automake};
		// Rows by weapon tier 1 and 2, with row 0 zeros; column 0 is the off image and 1 the on
		// image.
		wpnTierGemBtnImg = new int[][] {{0, 0}, {R.drawable.db_forge_gem_tier1_off, R.drawable.db_forge_gem_tier1_on}, {R.drawable.db_forge_gem_tier2_off, R.drawable.db_forge_gem_tier2_on}};
		wpnTierPowderBtnImg = new int[][] {{0, 0}, {R.drawable.db_forge_powder_tier1_off, R.drawable.db_forge_powder_tier1_on}, {R.drawable.db_forge_powder_tier2_off, R.drawable.db_forge_powder_tier2_on}};
		// Hex colours by grade 0..4; grades 0 and 1 are both white.
		gradeColor = new String[] {"#ffffff", "#ffffff", "#6cd96c", "#82ddff", "#ffd040"};
		portal_Img = new int[] {R.drawable.db_portal};
		portalNecro_Img = new int[] {R.drawable.db_portal_necro};
		portalGo_Img = new int[] {R.drawable.db_portal_go};
		chaosgateDie_Img = new int[] {R.drawable.db_chaosgate_die};
		necroFire_Img = new int[] {R.drawable.db_necro_fire};
		necroLowFire_Img = new int[] {R.drawable.db_necro_lowfire};
		gateFire_Img = new int[] {R.drawable.db_gate_fire};
		gateLowFire_Img = new int[] {R.drawable.db_gate_lowfire};
		gemBuffBtnAni_Img = new int[] {R.drawable.db_gembuff_btn};
		gemShopBtnAni_Img = new int[] {R.drawable.db_gemshop_btn};
		autoCardBtnAni_Img = new int[] {R.drawable.db_autocard_btn};
		reportBtnAni_Img = new int[] {R.drawable.db_report_btn};
		highlightAniImg = new int[] {R.drawable.db_highlight};
		frameBurnAniImg = new int[] {R.drawable.db_frame_burn};
		// Durations for the single frames of the card and report buttons.
		autoCardBtnAni_Dur = new int[] {500};
		reportBtnAni_Dur = new int[] {500};
		// One frame each for the highlight and burn animations, matching their arrays.
		highlightAnimImgKindNum = 1;
		frameBurnAnimImgKindNum = 1;
		// One frame per row.
		select_Img = new int[][] {{R.drawable.db_select_0}, {R.drawable.db_select_1}, {R.drawable.db_select_2}};
		reportNew_Img = new int[][] {{R.drawable.db_report_new_quest}, {R.drawable.db_report_new_pass}, {R.drawable.db_report_new_hero}, {R.drawable.db_report_new_card}};
		paperLightEffAniImg = new int[][] {{R.drawable.db_paper_light_0}, {R.drawable.db_paper_light_1}};
		// Ten stars, each the same image with delay 100.
		stageClearStar_Img = new int[10];
		stageClearStar_Delay = new int[10];
		for (int i = 0; i < 10; i++)
		{
			stageClearStar_Img[i] = R.drawable.db_stage_clear_star;
			stageClearStar_Delay[i] = 100;
		}
	}
}
