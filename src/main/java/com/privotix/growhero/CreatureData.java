package com.privotix.growhero;

/**
 * One hero, soul or monster on the field (MainActivity's CD__hero, CD__soul and CD__mon).
 * no: kind in the DC tables (0 = empty slot); team: 0 hero, -1 soul, 1 monster;
 * action: 0 none, 1 walk, 2 attack.
 */
public class CreatureData
{
	int no, vIdx, team, tgtIdx, dir, predir, action, preaction, floor, wave, elemental;
	float knockback, dist, predist, x, y, v;
	long hp, maxHp, shield;
	int def, hit, dod, cri, crd, crr;
	int genTimer, healTimer, atkTimer, atkCurTimer;
	boolean animing;
}
