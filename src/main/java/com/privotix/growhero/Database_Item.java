/*
 * Builds the item lookup tables once, in the constructor: weapons, armour, necklaces and rings,
 * soul collectors with their orbs and pots, materials and skins, each as parallel arrays indexed
 * by kind. Three shared level tables, rate, down and keep, are set by field initializers before
 * the constructor body runs. They are then stored by reference in many success and downgrade
 * fields, so one array serves every family that holds it. The helpers Ani, Row and Both build
 * frame grids, constant rows and the paired necklace and ring rows. Each set method writes its own
 * fields, and callers index them directly.
 */
package com.privotix.growhero;

/**
 * Item tables read by MainActivity as DI.x. Every *KindNum counts a dummy index 0, except the
 * skins, whose index 0 is the listed "no skin" entry. Level tables are indexed by level.
 * Material slots are (Type, No, Num): type 0 gold coin, 1 orb, 2 shard, 3 material; Num 0 = unused.
 */
public class Database_Item
{
	/**
	 * Counts include the dummy entry: wpnKindNum 4 covers weapons 1..3, armKindNum 6 armour 1..5
	 * and matKindNum 11 materials 1..10; skinKindNum 8 covers skins 0..7 and skinWpnKindNum 41
	 * weapon skins 0..40.
	 */
	int wpnKindNum = 4, armKindNum = 6, neckKindNum = 4, ringKindNum = 4, matKindNum = 11, soulKindNum = 11,
			skinKindNum = 8, skinWpnKindNum = 41;

	int[] wpnFrmImg, wpnNameTxt, wpnrnddmg, wpnReach, wpnDetectGap, wpnElemental, wpnTier, wpnClass, wpnParent,
			wpnDropLv, wpnMaxLv, wpnMaxExtra, wpnSkinNo, wpnDestroyPowder, wpnTierBonusRate,
			wpnMatType, wpnMatNo, wpnMatNum, wpnMat2Type, wpnMat2No, wpnMat2Num, wpnMat3Type, wpnMat3No, wpnMat3Num;
	/**
	 * wpnSucRate and wpnFailedDowngrade hold three rows, each the same shared level table.
	 */
	int[][] wpnWalkAniImg, wpnAtkAniImg, wpnSucRate, wpnFailedDowngrade;

	int[] armFrmImg, armNameTxt, armSkinFrmImg, armFixShd, armTier, armMaxLv, armSkinNo, armSucRate, armFailedDowngrade,
			armMatType, armMatNo, armMatNum, armMat2Type, armMat2No, armMat2Num, armMat3Type, armMat3No, armMat3Num;
	int[][] swmaWalkAniImg, swmaReturnAniImg, swmaAtkAniImg;

	/**
	 * Two-level arrays indexed [row][kind], with row 0 for necklaces and row 1 for rings.
	 */
	int[][] accFrmImg, accNameTxt, accTier, accMaxLv, accEffectNo, accEffectPwrInit, accEffectPwrUpRate, accSucRate,
			accFailedReward, accDestroyReward, accMatType, accMatNo, accMatNum, accMat2Type, accMat2No, accMat2Num,
			accMat3Type, accMat3No, accMat3Num;
	/**
	 * accFailedDowngrade is a single level table used by both rows.
	 */
	int[] accEffectName, accEffectEx, accFailedDowngrade;

	int[] socoFrmImg, socoMaxLv, socoClass, socoSucRate, socoFailedDowngrade, socoMatType, socoMatNo, socoMatNum,
			socoMat2Type, socoMat2No, socoMat2Num, socoMat3Type, socoMat3No, socoMat3Num;
	int[] soulOrbName, OrbFrmImg, ShardFrmImg, PowderFrmImg, EmbersFrmImg, OrbPocketFrmImg, orbToShardMaxTime,
			orbPrice, shardPrice;
	int[] PotFrmImg, potMaxLv, potClass, potSucRate, potFailedDowngrade, potMatType, potMatNo, potMatNum;

	int[] matFrmImg, matNameTxt, matSucRate, matPrice, matMatType, matMatNo, matMatNum, matMat2Type, matMat2No,
			matMat2Num, matMat3Type, matMat3No, matMat3Num, matTypeExTxt, etcFrmImg, etcNameTxt, moneyNoExTxt;

	int[] skinFrmImg, skinNameTxt, skinWpnFrmImg, skinWpnNameTxt;
	int[][] skinWalkAniImg, skinReturnAniImg, skinAtkAniImg, skinWpnWalkAniImg, skinWpnAtkAniImg;

	// Shared level tables, index = current level (0..10). Success in percent; the downgrade is
	// added to the level on failure, so -2 at level 1 destroys the item.
	private final int[] rate = {80, 80, 75, 70, 65, 60, 55, 50, 45, 40, 35};
	private final int[] down = {0, -2, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	/**
	 * All zeros, so a family given keep loses no level on a failed roll.
	 */
	private final int[] keep = new int[11];

	/**
	 * Beyond their own fields the set methods read only rate, down and keep, which are ready
	 * before the body runs, so these calls can run in any order.
	 */
	public Database_Item()
	{
		WeaponSet();
		ArmorSet();
		AccessorySet();
		SoulSet();
		MaterialSet();
		SkinSet();
	}

	// Weapons: 1 starter sword, 2 axe (made after the sword), 3 spear (tier 2).
	private void WeaponSet()
	{
		wpnFrmImg = new int[]{R.drawable.s2_frame60x60, R.drawable.di_wpn_1, R.drawable.di_wpn_2, R.drawable.di_wpn_3};
		wpnNameTxt = new int[]{R.string.none, R.string.di_wpn_1, R.string.di_wpn_2, R.string.di_wpn_3};
		// Entry 0 is s2_empty, so the empty slot draws nothing while walking or attacking.
		int[] ani = {R.drawable.s2_empty, R.drawable.di_wpn_1_ani, R.drawable.di_wpn_2_ani, R.drawable.di_wpn_3_ani};
		// Walk grids get 3 frames and attack grids 4, each frame the weapon's single image.
		wpnWalkAniImg = Ani(ani, 3);
		wpnAtkAniImg = Ani(ani, 4);
		wpnrnddmg = new int[]{0, 10, 20, 40};
		wpnReach = new int[]{0, 40, 40, 40};
		wpnDetectGap = new int[]{0, 10, 10, 10};
		wpnElemental = new int[]{0, 0, 1, 2};
		wpnTier = new int[]{0, 1, 1, 2};
		wpnClass = new int[]{0, 1, 1, 1};
		// Weapon 2 names weapon 1 as parent; 0 means none.
		wpnParent = new int[]{0, 0, 1, 0};
		// All weapons keep drop level 0.
		wpnDropLv = new int[4];
		wpnMaxLv = new int[]{0, 6, 6, 6};
		wpnMaxExtra = new int[]{0, 1, 1, 1};
		wpnSkinNo = new int[]{0, 1, 2, 3};
		wpnDestroyPowder = new int[]{0, 1, 1, 1};
		// Only three entries, one fewer than the other weapon rows.
		wpnTierBonusRate = new int[]{0, 10, 10};
		// Storing rate three times puts the same array in each row, so changing one element
		// changes every row and every other family that holds rate.
		wpnSucRate = new int[][]{rate, rate, rate};
		wpnFailedDowngrade = new int[][]{down, down, down};
		// Slot 1 is orbs of kind 1 (10, 20 or 30 of them), slot 2 is gold (type 0, no 0, 500 to
		// 2000), and slot 3 adds one of material 9 for weapon 3 only. Worked: weapon 2 costs 20
		// orbs of kind 1 and 1000 gold.
		wpnMatType = new int[]{0, 1, 1, 1};
		wpnMatNo = new int[]{0, 1, 1, 1};
		wpnMatNum = new int[]{0, 10, 20, 30};
		wpnMat2Type = new int[4];
		wpnMat2No = new int[4];
		wpnMat2Num = new int[]{0, 500, 1000, 2000};
		wpnMat3Type = new int[]{0, 0, 0, 3};
		wpnMat3No = new int[]{0, 0, 0, 9};
		wpnMat3Num = new int[]{0, 0, 0, 1};
	}

	// Armour 1 is the starter, 2..5 are sold in the gold shop; armour k unlocks body skin k.
	private void ArmorSet()
	{
		armFrmImg = new int[]{R.drawable.s2_frame60x60, R.drawable.di_arm_1, R.drawable.di_arm_2, R.drawable.di_arm_3,
				R.drawable.di_arm_4, R.drawable.di_arm_5};
		armNameTxt = new int[]{R.string.none, R.string.di_arm_1, R.string.di_arm_2, R.string.di_arm_3,
				R.string.di_arm_4, R.string.di_arm_5};
		armSkinFrmImg = new int[]{R.drawable.s2_frame60x60, R.drawable.di_arm_1_hero, R.drawable.di_arm_2_hero,
				R.drawable.di_arm_3_hero, R.drawable.di_arm_4_hero, R.drawable.di_arm_5_hero};
		int[] ani = {R.drawable.s2_empty, R.drawable.di_arm_1_ani, R.drawable.di_arm_2_ani, R.drawable.di_arm_3_ani,
				R.drawable.di_arm_4_ani, R.drawable.di_arm_5_ani};
		swmaWalkAniImg = Ani(ani, 3);
		swmaReturnAniImg = Ani(ani, 3);
		swmaAtkAniImg = Ani(ani, 4);
		// Armour adds a fixed shield of 5 per kind number, from 5 for armour 1 up to 25 for armour
		// 5.
		armFixShd = new int[]{0, 5, 10, 15, 20, 25};
		armTier = new int[]{0, 1, 1, 1, 2, 2};
		armMaxLv = new int[]{0, 6, 6, 6, 6, 6};
		armSkinNo = new int[]{0, 1, 2, 3, 4, 5};
		// Armour holds the shared tables themselves, not rows of them as weapons and accessories
		// do.
		armSucRate = rate;
		armFailedDowngrade = down;
		armMatType = new int[6];
		armMatNo = new int[6];
		// Armour 1..3 take gold only; armour 4 and 5 also take one of material 9. Worked: armour 4
		// costs 2000 gold and one material 9.
		armMatNum = new int[]{0, 500, 1000, 1500, 2000, 2500};
		armMat2Type = new int[]{0, 0, 0, 0, 3, 3};
		armMat2No = new int[]{0, 0, 0, 0, 9, 9};
		armMat2Num = new int[]{0, 0, 0, 0, 1, 1};
		armMat3Type = new int[6];
		armMat3No = new int[6];
		armMat3Num = new int[6];
	}

	// Row 0 necklaces, row 1 rings; kind k has tier k and effect k (1 hit, 2 dodge, 3 critical).
	private void AccessorySet()
	{
		accFrmImg = new int[][]{{R.drawable.s2_frame60x60, R.drawable.di_neck_1, R.drawable.di_neck_2, R.drawable.di_neck_3},
				{R.drawable.s2_frame60x60, R.drawable.di_ring_1, R.drawable.di_ring_2, R.drawable.di_ring_3}};
		accNameTxt = new int[][]{{R.string.none, R.string.di_neck_1, R.string.di_neck_2, R.string.di_neck_3},
				{R.string.none, R.string.di_ring_1, R.string.di_ring_2, R.string.di_ring_3}};
		accEffectName = new int[]{R.string.none, R.string.di_eff_1, R.string.di_eff_2, R.string.di_eff_3};
		accEffectEx = new int[]{R.string.none, R.string.di_effex_1, R.string.di_effex_2, R.string.di_effex_3};
		// Both returns the same array in both rows, so a necklace and a ring of one kind read
		// equal values.
		accTier = Both(new int[]{0, 1, 2, 3});
		accMaxLv = Both(new int[]{0, 5, 5, 5});
		accEffectNo = Both(new int[]{0, 1, 2, 3});
		accEffectPwrInit = Both(new int[]{0, 100, 200, 300});
		accEffectPwrUpRate = Both(new int[]{0, 50, 100, 150});
		// Four rows, each the shared rate table.
		accSucRate = new int[][]{rate, rate, rate, rate};
		accFailedDowngrade = down;
		accFailedReward = Both(new int[]{0, 1, 2, 3});
		// Destroy rewards double the failure rewards: kind 3 gives 3 on failure and 6 on
		// destruction.
		accDestroyReward = Both(new int[]{0, 2, 4, 6});
		accMatType = Both(new int[4]);
		accMatNo = Both(new int[4]);
		// Worked: kind 2 costs 2000 gold and one of material 6; kinds 1..3 take materials 5..7 in
		// turn.
		accMatNum = Both(new int[]{0, 1000, 2000, 3000});
		accMat2Type = Both(new int[]{0, 3, 3, 3});
		accMat2No = Both(new int[]{0, 5, 6, 7});
		accMat2Num = Both(new int[]{0, 1, 1, 1});
		accMat3Type = Both(new int[4]);
		accMat3No = Both(new int[4]);
		accMat3Num = Both(new int[4]);
	}

	// Soul kind k = dungeon k. Soul 1 starts at its collector max level, so it can be summoned at once.
	private void SoulSet()
	{
		soulOrbName = new int[]{R.string.none, R.string.di_soul_1, R.string.di_soul_2, R.string.di_soul_3, R.string.di_soul_4,
				R.string.di_soul_5, R.string.di_soul_6, R.string.di_soul_7, R.string.di_soul_8, R.string.di_soul_9, R.string.di_soul_10};
		// Entry 0 uses a different frame image from the 40 by 40 frames of the orb rows below.
		socoFrmImg = new int[]{R.drawable.s2_framenecwpn000, R.drawable.di_soco_1, R.drawable.di_soco_2, R.drawable.di_soco_3,
				R.drawable.di_soco_4, R.drawable.di_soco_5, R.drawable.di_soco_6, R.drawable.di_soco_7, R.drawable.di_soco_8,
				R.drawable.di_soco_9, R.drawable.di_soco_10};
		OrbFrmImg = new int[]{R.drawable.s2_frame40x40, R.drawable.di_orb_1, R.drawable.di_orb_2, R.drawable.di_orb_3,
				R.drawable.di_orb_4, R.drawable.di_orb_5, R.drawable.di_orb_6, R.drawable.di_orb_7, R.drawable.di_orb_8,
				R.drawable.di_orb_9, R.drawable.di_orb_10};
		ShardFrmImg = new int[]{R.drawable.s2_frame40x40, R.drawable.di_shard_1, R.drawable.di_shard_2, R.drawable.di_shard_3,
				R.drawable.di_shard_4, R.drawable.di_shard_5, R.drawable.di_shard_6, R.drawable.di_shard_7, R.drawable.di_shard_8,
				R.drawable.di_shard_9, R.drawable.di_shard_10};
		PowderFrmImg = new int[]{R.drawable.s2_frame40x40, R.drawable.di_powder_1, R.drawable.di_powder_2, R.drawable.di_powder_3,
				R.drawable.di_powder_4, R.drawable.di_powder_5, R.drawable.di_powder_6, R.drawable.di_powder_7, R.drawable.di_powder_8,
				R.drawable.di_powder_9, R.drawable.di_powder_10};
		EmbersFrmImg = new int[]{R.drawable.s2_frame40x40, R.drawable.di_embers_1, R.drawable.di_embers_2, R.drawable.di_embers_3,
				R.drawable.di_embers_4, R.drawable.di_embers_5, R.drawable.di_embers_6, R.drawable.di_embers_7, R.drawable.di_embers_8,
				R.drawable.di_embers_9, R.drawable.di_embers_10};
		OrbPocketFrmImg = new int[]{R.drawable.s2_frame40x40, R.drawable.di_orbpocket_1, R.drawable.di_orbpocket_2,
				R.drawable.di_orbpocket_3, R.drawable.di_orbpocket_4, R.drawable.di_orbpocket_5, R.drawable.di_orbpocket_6,
				R.drawable.di_orbpocket_7, R.drawable.di_orbpocket_8, R.drawable.di_orbpocket_9, R.drawable.di_orbpocket_10};
		PotFrmImg = new int[]{R.drawable.s2_frame60x60, R.drawable.di_pot_1, R.drawable.di_pot_2, R.drawable.di_pot_3,
				R.drawable.di_pot_4, R.drawable.di_pot_5, R.drawable.di_pot_6, R.drawable.di_pot_7, R.drawable.di_pot_8,
				R.drawable.di_pot_9, R.drawable.di_pot_10};
		// The identity row is shared by socoClass, socoMatNo and potClass, so entry k of each is
		// k.
		int[] kind = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		socoMaxLv = new int[]{0, 1, 10, 10, 10, 10, 10, 10, 10, 10, 10};
		socoClass = kind;
		// Collectors roll on the shared rate table but keep their level on failure.
		socoSucRate = rate;
		socoFailedDowngrade = keep;
		// Worked: collector 4 costs 10 orbs of kind 4 (type 1, no 4) and 500 gold (type 0, no 0).
		socoMatType = Row(11, 1);
		socoMatNo = kind;
		socoMatNum = Row(11, 10);
		socoMat2Type = new int[11];
		socoMat2No = new int[11];
		socoMat2Num = Row(11, 500);
		socoMat3Type = new int[11];
		socoMat3No = new int[11];
		socoMat3Num = new int[11];
		// Every real kind gets 1500 here; orbs are priced at 20 and shards at 40.
		orbToShardMaxTime = Row(11, 1500);
		orbPrice = Row(11, 20);
		shardPrice = Row(11, 40);
		// Pots go up to level 5, and each try costs 1000 gold (type 0, no 0).
		potMaxLv = Row(11, 5);
		potClass = kind;
		// Indexed by pot level in the forge roll (levels 0..4 are read).
		potSucRate = rate;
		potFailedDowngrade = keep;
		potMatType = new int[11];
		potMatNo = new int[11];
		potMatNum = Row(11, 1000);
	}

	// Materials 1..8 drop, 5..7 also come from accessories, 9 is made from material 1, 10 is the token.
	private void MaterialSet()
	{
		// Entry 10 uses a token frame rather than a di_mat image.
		matFrmImg = new int[]{R.drawable.s2_frame40x40, R.drawable.di_mat_1, R.drawable.di_mat_2, R.drawable.di_mat_3,
				R.drawable.di_mat_4, R.drawable.di_mat_5, R.drawable.di_mat_6, R.drawable.di_mat_7, R.drawable.di_mat_8,
				R.drawable.di_mat_9, R.drawable.s2_framemat010token};
		matNameTxt = new int[]{R.string.none, R.string.di_mat_1, R.string.di_mat_2, R.string.di_mat_3, R.string.di_mat_4,
				R.string.di_mat_5, R.string.di_mat_6, R.string.di_mat_7, R.string.di_mat_8, R.string.di_mat_9, R.string.di_mat_10};
		// Only material 9 has a rate, 100, matching it being the only recipe below.
		matSucRate = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 0};
		matPrice = Row(11, 200);
		// Worked: material 9 takes 5 of material 1 (type 3, no 1, num 5); every other material has
		// Num 0 and so no recipe.
		matMatType = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0};
		matMatNo = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0};
		matMatNum = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 5, 0};
		matMat2Type = new int[11];
		matMat2No = new int[11];
		matMat2Num = new int[11];
		matMat3Type = new int[11];
		matMat3No = new int[11];
		matMat3Num = new int[11];
		// Only materials 9 and 10 get explanation text; the rest stay 0.
		matTypeExTxt = new int[11];
		matTypeExTxt[9] = R.string.di_embers_ex;
		matTypeExTxt[10] = R.string.di_orbpocket_ex;
		// These three rows are indexed from 0, with entry 0 the gold coin; only entry 2 has
		// explanation text.
		etcFrmImg = new int[]{R.drawable.di_etc_0, R.drawable.di_etc_1, R.drawable.di_etc_2};
		etcNameTxt = new int[]{R.string.goldcoin, R.string.di_etc_1, R.string.di_etc_2};
		moneyNoExTxt = new int[]{0, 0, R.string.di_etcex_2};
	}

	// Body skins: 0 none, k = 1..5 from armour k, 6 and 7 from the gem shop.
	// Weapon skins: 0 none, k = 1..3 from weapon k, 40 from the gem shop.
	private void SkinSet()
	{
		// Skin rows start at a real entry 0, the no-skin image and name.
		skinFrmImg = new int[]{R.drawable.di_skin_0, R.drawable.di_skin_1, R.drawable.di_skin_2, R.drawable.di_skin_3,
				R.drawable.di_skin_4, R.drawable.di_skin_5, R.drawable.di_skin_6, R.drawable.di_skin_7};
		skinNameTxt = new int[]{R.string.di_skin_0, R.string.di_skin_1, R.string.di_skin_2, R.string.di_skin_3,
				R.string.di_skin_4, R.string.di_skin_5, R.string.di_skin_6, R.string.di_skin_7};
		// The frame source has s2_empty at entry 0, although skinFrmImg[0] is a real image, so no
		// skin draws nothing.
		int[] ani = {R.drawable.s2_empty, R.drawable.di_skin_1_ani, R.drawable.di_skin_2_ani, R.drawable.di_skin_3_ani,
				R.drawable.di_skin_4_ani, R.drawable.di_skin_5_ani, R.drawable.di_skin_6_ani, R.drawable.di_skin_7_ani};
		skinWalkAniImg = Ani(ani, 3);
		skinReturnAniImg = Ani(ani, 3);
		skinAtkAniImg = Ani(ani, 4);
		skinWpnFrmImg = new int[]{R.drawable.di_skinwpn_0, R.drawable.di_skinwpn_1, R.drawable.di_skinwpn_2,
				R.drawable.di_skinwpn_3, R.drawable.di_skinwpn_4, R.drawable.di_skinwpn_5, R.drawable.di_skinwpn_6,
				R.drawable.di_skinwpn_7, R.drawable.di_skinwpn_8, R.drawable.di_skinwpn_9, R.drawable.di_skinwpn_10,
				R.drawable.di_skinwpn_11, R.drawable.di_skinwpn_12, R.drawable.di_skinwpn_13, R.drawable.di_skinwpn_14,
				R.drawable.di_skinwpn_15, R.drawable.di_skinwpn_16, R.drawable.di_skinwpn_17, R.drawable.di_skinwpn_18,
				R.drawable.di_skinwpn_19, R.drawable.di_skinwpn_20, R.drawable.di_skinwpn_21, R.drawable.di_skinwpn_22,
				R.drawable.di_skinwpn_23, R.drawable.di_skinwpn_24, R.drawable.di_skinwpn_25, R.drawable.di_skinwpn_26,
				R.drawable.di_skinwpn_27, R.drawable.di_skinwpn_28, R.drawable.di_skinwpn_29, R.drawable.di_skinwpn_30,
				R.drawable.di_skinwpn_31, R.drawable.di_skinwpn_32, R.drawable.di_skinwpn_33, R.drawable.di_skinwpn_34,
				R.drawable.di_skinwpn_35, R.drawable.di_skinwpn_36, R.drawable.di_skinwpn_37, R.drawable.di_skinwpn_38,
				R.drawable.di_skinwpn_39, R.drawable.di_skinwpn_40};
		skinWpnNameTxt = new int[]{R.string.di_skinwpn_0, R.string.di_skinwpn_1, R.string.di_skinwpn_2,
				R.string.di_skinwpn_3, R.string.di_skinwpn_4, R.string.di_skinwpn_5, R.string.di_skinwpn_6,
				R.string.di_skinwpn_7, R.string.di_skinwpn_8, R.string.di_skinwpn_9, R.string.di_skinwpn_10,
				R.string.di_skinwpn_11, R.string.di_skinwpn_12, R.string.di_skinwpn_13, R.string.di_skinwpn_14,
				R.string.di_skinwpn_15, R.string.di_skinwpn_16, R.string.di_skinwpn_17, R.string.di_skinwpn_18,
				R.string.di_skinwpn_19, R.string.di_skinwpn_20, R.string.di_skinwpn_21, R.string.di_skinwpn_22,
				R.string.di_skinwpn_23, R.string.di_skinwpn_24, R.string.di_skinwpn_25, R.string.di_skinwpn_26,
				R.string.di_skinwpn_27, R.string.di_skinwpn_28, R.string.di_skinwpn_29, R.string.di_skinwpn_30,
				R.string.di_skinwpn_31, R.string.di_skinwpn_32, R.string.di_skinwpn_33, R.string.di_skinwpn_34,
				R.string.di_skinwpn_35, R.string.di_skinwpn_36, R.string.di_skinwpn_37, R.string.di_skinwpn_38,
				R.string.di_skinwpn_39, R.string.di_skinwpn_40};
		int[] wAni = {R.drawable.s2_empty, R.drawable.di_skinwpn_1_ani, R.drawable.di_skinwpn_2_ani,
				R.drawable.di_skinwpn_3_ani, R.drawable.di_skinwpn_4_ani, R.drawable.di_skinwpn_5_ani,
				R.drawable.di_skinwpn_6_ani, R.drawable.di_skinwpn_7_ani, R.drawable.di_skinwpn_8_ani,
				R.drawable.di_skinwpn_9_ani, R.drawable.di_skinwpn_10_ani, R.drawable.di_skinwpn_11_ani,
				R.drawable.di_skinwpn_12_ani, R.drawable.di_skinwpn_13_ani, R.drawable.di_skinwpn_14_ani,
				R.drawable.di_skinwpn_15_ani, R.drawable.di_skinwpn_16_ani, R.drawable.di_skinwpn_17_ani,
				R.drawable.di_skinwpn_18_ani, R.drawable.di_skinwpn_19_ani, R.drawable.di_skinwpn_20_ani,
				R.drawable.di_skinwpn_21_ani, R.drawable.di_skinwpn_22_ani, R.drawable.di_skinwpn_23_ani,
				R.drawable.di_skinwpn_24_ani, R.drawable.di_skinwpn_25_ani, R.drawable.di_skinwpn_26_ani,
				R.drawable.di_skinwpn_27_ani, R.drawable.di_skinwpn_28_ani, R.drawable.di_skinwpn_29_ani,
				R.drawable.di_skinwpn_30_ani, R.drawable.di_skinwpn_31_ani, R.drawable.di_skinwpn_32_ani,
				R.drawable.di_skinwpn_33_ani, R.drawable.di_skinwpn_34_ani, R.drawable.di_skinwpn_35_ani,
				R.drawable.di_skinwpn_36_ani, R.drawable.di_skinwpn_37_ani, R.drawable.di_skinwpn_38_ani,
				R.drawable.di_skinwpn_39_ani, R.drawable.di_skinwpn_40_ani};
		// Weapon skins match the weapons: 3 walk frames and 4 attack frames.
		skinWpnWalkAniImg = Ani(wAni, 3);
		skinWpnAtkAniImg = Ani(wAni, 4);
	}

	// One row per entry, every frame of the row showing that entry's single image.
	private static int[][] Ani(int[] img, int frames)
	{
		// Unlike the creature tables' Ani, entry 0 copies img[0] as given, so each caller puts
		// s2_empty there itself.
		int[][] out = new int[img.length][frames];
		for (int i = 0; i < img.length; i++)
			for (int f = 0; f < frames; f++) out[i][f] = img[i];
		return out;
	}

	// Index 0 stays 0, every other entry is v.
	private static int[] Row(int n, int v)
	{
		// Sized n, so a Row of 11 covers kinds 1..10.
		int[] out = new int[n];
		for (int i = 1; i < n; i++) out[i] = v;
		return out;
	}

	// Necklaces and rings share the same values.
	private static int[][] Both(int[] row)
	{
		// Both rows are the same array object, not copies.
		return new int[][]{row, row};
	}
}
