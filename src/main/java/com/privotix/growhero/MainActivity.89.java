package com.privotix.growhero;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    int langNo, liveSoundNo, floorNo, dunLv[], getSoundNo, categoryNo, throwInt, throw2Int;
    boolean throwBool;
    float ratio_X, ratio_Y;
    long merTime[], merGapTime[];
    Typeface jaFont, neoproFont, nesFont;
    Database_Creature DC;
    ImageView hero_Imgv[], weapon_Imgv, bottomItem_Imgv[], bottomTopItem_Imgv[], bottomBtnMark_Imgv, bottomTopItemBtn_Imgv[];
    TextView bottomStageBtn_Txtv[];
    int soulMp, soulmonSlot[], soulmonCoolTime[];
    FrameLayout soulLayout[];
    ImageView soul_Imgv[], mon_Imgv[], necroEff_Imgv;
    Database_Main DB;
    ProgressBar bottomStage_Bar[];
    CreatureData CD__mon[], CD__soul[];
    int effSoundNo[], heroWpnPlusRate[], heroHpPlusRate[], fullscreenOn;
    BitmapFactory.Options options = new BitmapFactory.Options();
    int achScore[], bottomItemNo[];
    AnimationDrawable ani_NecroEff;
    SoundPool jingleSP, effSP, battleSP;

    private void SoulSummon_Stage(int stageNo) {
        if (CurSoulsNumCom() < 20) {
            for (int s = 0; s < 20; ++s) {
                // Only the first empty soul slot is considered, and the loop stops there whether
                // or not the summon succeeds. If the stage has no soul assigned (slot 0), nothing
                // happens at all.
                if (CD__soul[s].no == 0 && soulmonSlot[stageNo] > 0) {
                    // The summon is ready only when the cooldown equals the maximum exactly. The
                    // MP cost is then taken before the soul is generated.
                    if (DC.soulMaxTime[soulmonSlot[stageNo]] == soulmonCoolTime[stageNo]) {
                        if (soulMp >= DC.soulMpCost[soulmonSlot[stageNo]]) {
                            MpAdd(-DC.soulMpCost[soulmonSlot[stageNo]]);
                            SoulGen(CD__soul[s], soulmonSlot[stageNo]);
                            SoulNumSet();
                            NecroAni_Revive();
                            SummonEffAni();
                            // The cooldown restarts at 0 and the bar is shown empty in place of
                            // the stage button text.
                            soulmonCoolTime[stageNo] = 0;
                            SetBarCur(bottomStage_Bar[stageNo], BarCurCom(DC.soulMaxTime[soulmonSlot[stageNo]], soulmonCoolTime[stageNo]));
                            SetV_Visible(bottomStage_Bar[stageNo], true);
                            SetV_Visible(bottomStageBtn_Txtv[stageNo], false);
                        } else {
                            SoundPlay(effSP, effSoundNo[1], 0.75f);
                            AlarmTxtOn_Right(SetStr(R.string.notmp), RGBHex("#ff8080"));
                        }
                    } else {
                        SoundPlay(effSP, effSoundNo[1], 0.75f);
                        AlarmTxtOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
                    }
                    break;
                }
            }
        }
    }

    private void SoulGen(CreatureData cd, int no) {
        cd.animing = false;
        // no must be set first, because every DC lookup below is indexed by it.
        cd.no = no;
        cd.floor = floorNo;
        cd.genTimer = 0;
        cd.atkTimer = 0;
        cd.atkCurTimer = 0;
        cd.healTimer = 0;
        cd.knockback = 0;
        cd.action = 0;
        cd.preaction = cd.action;
        cd.dir = 1;
        // predir starts opposite to dir.
        cd.predir = -1;
        cd.dist = 160.0f;
        cd.predist = cd.dist;
        cd.elemental = DC.soulElemental[cd.no];
        cd.v = DC.soulVelocity[cd.no];
        cd.def = DC.soulDefInit[cd.no];
        cd.hit = DC.soulHitInit[cd.no];
        cd.dod = DC.soulDodInit[cd.no];
        cd.cri = DC.soulCriInit[cd.no];
        cd.crd = DC.soulCrdInit[cd.no];
        cd.crr = DC.soulCrrInit[cd.no];
        cd.tgtIdx = -1;

        // The position must be computed before the layout is placed at Coor_X/Coor_Y of x and y.
        CreatureXY(cd);
        CreatureFullHp(cd);
        CreatureShd(cd);
        SetV_Alpha(soul_Imgv[cd.vIdx], 0.625f);
        SetV_XY(soulLayout[cd.vIdx], Coor_X(cd.x), Coor_Y(cd.y));
        // Visibility is read from CD__soul[cd.vIdx], so cd is expected to be that same entry.
        SetV_Visible(soulLayout[cd.vIdx], (CD__soul[cd.vIdx].no > 0));
        SoundPlay(battleSP, liveSoundNo, 0.5f);
        // Runs last, after the soul is placed, so nearby monsters are pushed as the soul appears.
        GenKnockBack();
    }

    // Pushes back living monsters that are close to the summon point.
    private void GenKnockBack() {
        for (int m = 0; m < 20; ++m) {
            if (CD__mon[m].no > 0 && CD__mon[m].hp > 0) {
                if (CD__mon[m].dist <= 200) {
                    // -8 is the clamp limit, so a monster at rest receives the full push.
                    KnockBackCom(CD__mon[m], -8);
                }
            }
        }
    }

    /**
     * Merges a new push into the current one. From rest the push is clamped to -8..8. A push in
     * the same direction keeps only the stronger of the two. A push in the opposite direction
     * subtracts, and if it would cross zero the value stops at 0. For example, -6 then +4 gives
     * -2; -6 then +8 gives 0.
     */
    private void KnockBackCom(CreatureData cd, float knockback) {
        if (cd.knockback == 0) {
            cd.knockback += knockback;
            if (cd.knockback < -8) {
                cd.knockback = -8;
            } else if (cd.knockback > 8.0f) {
                cd.knockback = 8.0f;
            }
        } else if (cd.knockback < 0) {
            if (knockback < 0 && cd.knockback > knockback) {
                cd.knockback = knockback;
            } else if (knockback > 0) {
                cd.knockback += knockback;
                if (cd.knockback > 0) {
                    // Once the push ends, the sprite's facing is reapplied: dir is flipped when
                    // FloorCom(dist) is odd. Team 0 uses hero views, team -1 uses soul views, and
                    // any other team uses monster views.
                    cd.knockback = 0;
                    SetI_Scale((cd.team == 0) ? hero_Imgv[cd.vIdx] : ((cd.team == -1) ? soul_Imgv[cd.vIdx] : mon_Imgv[cd.vIdx]), cd.dir * ((FloorCom(cd.dist) % 2 == 0) ? 1 : -1));
                    // The weapon view is a separate image, so it is turned to match hero number 1.
                    if (cd.team == 0 && cd.no == 1) {
                        SetI_Scale(weapon_Imgv, cd.dir * ((FloorCom(cd.dist) % 2 == 0) ? 1 : -1));
                    }
                }
            }
        } else if (cd.knockback > 0) {
            if (knockback > 0 && cd.knockback < knockback) {
                cd.knockback = knockback;
            } else if (knockback < 0) {
                cd.knockback += knockback;
                if (cd.knockback < 0) {
                    cd.knockback = 0;
                    SetI_Scale((cd.team == 0) ? hero_Imgv[cd.vIdx] : ((cd.team == -1) ? soul_Imgv[cd.vIdx] : mon_Imgv[cd.vIdx]), cd.dir * ((FloorCom(cd.dist) % 2 == 0) ? 1 : -1));
                    if (cd.team == 0 && cd.no == 1) {
                        SetI_Scale(weapon_Imgv, cd.dir * ((FloorCom(cd.dist) % 2 == 0) ? 1 : -1));
                    }
                }
            }
        }
    }

    private void SummonEffAni() {
        SetV_Visible(necroEff_Imgv, true);
        // A fresh drawable is built on every summon from effect table 29, using its frames and
        // durations.
        ani_NecroEff = new AnimationDrawable();
        int fileNo = 29;
        for (int i = 0; i < DB.skillEffAniImg[fileNo].length; ++i) {
            ani_NecroEff.addFrame(SetImg(DB.skillEffAniImg[fileNo][i]), DB.skillEffAniDur[fileNo][i]);
        }
        // A one-shot animation stays on its final frame. This zero-length frame therefore decides
        // what remains on screen after the effect ends.
        ani_NecroEff.addFrame(SetImg(R.drawable.s2_empty), 0);
        AniRepeatCount(ani_NecroEff, 1);
        AniStart(ani_NecroEff, necroEff_Imgv);
    }

    private void DunChangeClick(int i) {
        // Arguments reach the menu through throwInt, throw2Int and throwBool, so they must be set
        // before MenuBtnClick.
        throwInt = i;
        throw2Int = 0;
        throwBool = true;
        MenuBtnClick(12);
    }

    private void DunHeroSetClick(int i) {
        // Hero setup opens only for dungeons at level 2 or above.
        if (dunLv[i] >= 2) {
            throwInt = i;
            MenuBtnClick(13);
        }
    }

    private boolean DunAllRewardClick() {
        boolean claimed = false;
        // Dungeon index 0 is skipped. A reward is collected only at level 2 or above, and only
        // when merTime has reached merMaxTime exactly.
        for (int i = 1; i < DB.dunKindNum; ++i) {
            // Read before MercenaryClearOut runs for this dungeon. A gap time of 20 applies only
            // when no mercenaries were counted.
            int merNo = DunMercenaryNumCom(i);
            if (dunLv[i] >= 2) {
                if (merTime[i] == DB.merMaxTime[i]) {
                    merTime[i] = 0;
                    merGapTime[i] = (merNo > 0) ? 0 : 20;

                    // The orb count is computed before the dungeon's mercenaries are cleared.
                    OrbAdd(DB.dunBoxOrbNo[i], DunBoxOrbNumCom(i), false);
                    AchScoreSet(5, achScore[5] + 1);
                    QstGudScoreSet(21, 1, true);

                    MercenaryClearOut(i);
                    BottomDunTxtUpdate(i);
                    MerSendBtnSet(i);
                    MerSendRateSet(i);

                    claimed = true;
                }
            }
        }
        if (claimed) {
            SetV_Visible(bottomBtnMark_Imgv, false);
            AlarmOn_Right(SetStr(R.string.rewardclaimed), -1);
            // The return value is whatever the sound call reports, in both the claimed and the
            // not-ready cases.
            return SoundPlay(jingleSP, getSoundNo, 0.375f);
        }
        boolean played = SoundPlay(effSP, effSoundNo[1], 0.75f);
        AlarmOn_Right(SetStr(R.string.notyet), RGBHex("#ff8080"));
        return played;
    }

    private int DunBoxOrbNumCom(int dunNo) {
        int orbNumCom = 0;
        int sum = 0;
        int heroNo = DisposeHeroNoCom(dunNo, 0);
        int heroNo2 = DisposeHeroNoCom(dunNo, 1);
        int heroNo3 = DisposeHeroNoCom(dunNo, 2);

        // Per hero slot: a positive number adds heroDisposeOrb plus one fifth of each plus-rate,
        // using integer division. A negative number adds 6, and 0 adds nothing. For example, orb 3
        // with rates 12 and 9 gives 3+2+1=6.
        orbNumCom += heroNo > 0 ? (DC.heroDisposeOrb[heroNo] + (heroWpnPlusRate[heroNo] / 5) + (heroHpPlusRate[heroNo] / 5)) : (heroNo < 0 ? 6 : 0);
        orbNumCom += heroNo2 > 0 ? (DC.heroDisposeOrb[heroNo2] + (heroWpnPlusRate[heroNo2] / 5) + (heroHpPlusRate[heroNo2] / 5)) : (heroNo2 < 0 ? 6 : 0);
        sum += heroNo3 > 0 ? (DC.heroDisposeOrb[heroNo3] + (heroWpnPlusRate[heroNo3] / 5) + (heroHpPlusRate[heroNo3] / 5)) : (heroNo3 < 0 ? 6 : 0);
        // The base count gains 2 for each level above 2, so level 4 adds 4.
        sum += DB.dunBoxOrbNum[dunNo] + (Math.max(dunLv[dunNo] - 2, 0) * 2);
        orbNumCom += sum;

        return orbNumCom;
    }

    private boolean DunRewardCheck() {
        boolean claimed = false;
        int i = 1;
        while (i < DB.dunKindNum) {
            // Uses the same condition as DunAllRewardClick; keep the two in step.
            if (dunLv[i] >= 2 && merTime[i] == DB.merMaxTime[i]) {
                claimed = true;
                break;
            }
            ++i;
        }
        return claimed;
    }

    private void OtherDunClick(int i) {
        // Selecting the current category again does nothing.
        if (categoryNo != bottomItemNo[i]) {
            categoryNo = bottomItemNo[i];
            SetI_Bmp(bottomTopItem_Imgv[0], DB.dunFrmImg[categoryNo]);
            SetI_Bmp(bottomTopItemBtn_Imgv[0], MerSendBtnImgCom(categoryNo));
            BottomDunInfoTxtSet();
            BottomDunTopBtnSet();
            // The marker sits 90 units per row with a 12 offset, so row 2 lands at 192.
            SetV_Y(bottomItem_Imgv[23], Coor_Y((i * 90) + 12));
            CaryFingerSet();
        }
    }

    private void SetV_WHXYV(View v, int width, int height, float x, float y) {
        SetV_WHXY(v, width, height, x, y);
        SetV_Visible(v, true);
    }

    private void SetV_WHXY(View v, int width, int height, float x, float y) {
        SetV_WH(v, width, height);
        SetV_XY(v, x, y);
    }

    private void SetV_WH(View v, int width, int height) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        p.width = width;
        p.height = height;
        v.setLayoutParams(p);
    }

    private void SetV_H(View v, int height) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        p.height = height;
        v.setLayoutParams(p);
    }

    private void SetV_XY(View v, float x, float y) {
        v.setX(x);
        v.setY(y);
    }

    private void SetV_XYV(View v, float x, float y) {
        v.setX(x);
        v.setY(y);
        SetV_Visible(v, true);
    }

    private void SetV_X(View v, float x) {
        v.setX(x);
    }

    private void SetV_Y(View v, float y) {
        v.setY(y);
    }

    private void SetV_BackgroundColor(View v, int color) {
        v.setBackgroundColor(color);
    }

    private void SetV_Alpha(View v, float alpha) {
        v.setAlpha(alpha);
    }

    private void SetV_Rotation(View v, float rotation) {
        v.setRotation(rotation);
    }

    private void SetV_Visible(View v, boolean visible) {
        // INVISIBLE, not GONE, so the view keeps its place in the layout.
        v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private boolean GetV_Visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    private void SetV_Invisible(View v) {
        v.setVisibility(View.INVISIBLE);
        // Besides hiding the view, this also shrinks it to zero size at the origin.
        SetV_WHXY(v, 0, 0, 0, 0);
    }

    private void ViewAdd(FrameLayout frameLayout, View v) {
        frameLayout.addView(v);
    }

    private void TextViewAdd(FrameLayout frameLayout, TextView t) {
        frameLayout.addView(t);
    }

    private void ImageViewAdd(FrameLayout frameLayout, ImageView i, boolean touch) {
        if (touch) {
            i.setOnTouchListener(MainActivity.this);
            i.setClickable(true);
        }
        // FIT_XY stretches the bitmap to the view's exact width and height.
        i.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayout.addView(i);
    }

    private void ScrollViewAdd(FrameLayout frameLayout, ScrollView s, boolean touch) {
        if (touch) {
            s.setOnTouchListener(MainActivity.this);
            s.setClickable(true);
        }
        frameLayout.addView(s);
    }

    private void BarAdd(FrameLayout frameLayout, ProgressBar bar, int colorNo) {
        SetB_Color(bar, colorNo);
        frameLayout.addView(bar);
    }

    private void SetB_WHXYV(View b, int width, int height, float x, float y) {
        SetV_WHXYV(b, width, height, x, y);
    }

    private void SetB_WHXY(View b, int width, int height, float x, float y) {
        SetV_WHXY(b, width, height, x, y);
    }

    private void SetB_Color(ProgressBar b, int colorNo) {
        if (colorNo == 0) {
            b.setProgressDrawable(SetImg(R.drawable.progbargreen));
        } else if (colorNo == 1) {
            b.setProgressDrawable(SetImg(R.drawable.progbarred));
        } else if (colorNo == 2) {
            b.setProgressDrawable(SetImg(R.drawable.progbarsky));
        } else if (colorNo == 3) {
            b.setProgressDrawable(SetImg(R.drawable.progbarblue));
        } else if (colorNo == 4) {
            b.setProgressDrawable(SetImg(R.drawable.progbarpurple));
        } else if (colorNo == 5) {
            b.setProgressDrawable(SetImg(R.drawable.progbargreenshd));
        } else if (colorNo == 6) {
            b.setProgressDrawable(SetImg(R.drawable.progbarredshd));
        } else {
            b.setProgressDrawable(SetImg(R.drawable.progbargray));
        }
    }

    private void SetB_Reverse(View b) {
        SetV_Rotation(b, 180);
    }

    // Scales values beyond the int range down so they fit a progress bar.
    private int BarMaxCom(long max) {
        // Values above the int range are divided so the cast cannot overflow. Up to
        // 2147483647000000 the divisor is 1,000,000, so 5,000,000,000 becomes 5000. Larger values
        // are divided by 10^12. Values in range, including negatives, pass through unchanged.
        if (max > 2147483647) {
            if (max <= 2147483647000000L) {
                max /= 1000000;
            } else if (max <= 9223372036854775807L) {
                max /= 1000000000000L;
            } else {
                max = 0;
            }
        }
        return (int) max;
    }

    // Scales the current value with the same divisor that BarMaxCom uses for the maximum.
    private int BarCurCom(long max, long cur) {
        // The divisor is chosen from max, not cur. Pass the same max given to BarMaxCom so both
        // ends of the bar are scaled alike. For example, max 5,000,000,000 and cur 2,500,000,000
        // give 5000 and 2500, half full.
        if (max > 2147483647) {
            if (max <= 2147483647000000L) {
                cur /= 1000000;
            } else if (max <= 9223372036854775807L) {
                cur /= 1000000000000L;
            } else {
                cur = 0;
            }
        }
        return (int) cur;
    }

    private void SetBarMax(ProgressBar b, int max) {
        b.setMax(max);
    }

    private void SetBarCur(ProgressBar b, int cur) {
        b.setProgress(cur);
    }

    private void SetHpBarCur(ProgressBar b, int cur, boolean devide1000) {
        b.setProgress(cur);
    }

    private void SetI_WHXYBmpV(ImageView i, int width, int height, float x, float y, int imgNo) {
        SetV_WHXYV(i, width, height, x, y);
        SetI_Bmp(i, imgNo);
    }

    private void SetI_Bmp(ImageView i, int imgNo) {
        i.setImageBitmap(BitmapFactory.decodeResource(getResources(), imgNo, options));
    }

    private void SetI_BmpV(ImageView i, int imgNo) {
        i.setImageBitmap(BitmapFactory.decodeResource(getResources(), imgNo, options));
        SetV_Visible(i, true);
    }

    private void SetI_BmpVisible(ImageView i, int imgNo, boolean visible) {
        i.setImageBitmap(BitmapFactory.decodeResource(getResources(), imgNo, options));
        SetV_Visible(i, visible);
    }

    private void SetI_BmpNull(ImageView i) {
        i.setImageBitmap(null);
    }

    private void SetI_Scale(ImageView i, float scale) {
        i.setScaleX(scale);
    }

    /**
     * The bitmap is recycled while the view still holds it. The image must be replaced or cleared
     * before the view draws again.
     */
    private static void RecycleBmp(ImageView i) {
        if (i.getDrawable() != null) {
            Drawable d = i.getDrawable();
            if (d instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) d).getBitmap();
                b.recycle();
            }
            d.setCallback(null);
        }
    }

    private void AnimStop(View v) {
        v.clearAnimation();
    }

    private void AniRepeatCount(AnimationDrawable a, int count) {
        // Only a count of 1 is honoured; any other count loops without end.
        a.setOneShot(count == 1);
    }

    private void AniStart(AnimationDrawable a, ImageView i) {
        // start() does nothing while the animation is already running, so stopping first makes a
        // repeated call play again from the first frame.
        a.stop();
        i.setImageDrawable(a);
        a.start();
    }

    private void SetT_FSCGT(TextView t, int fontNo, float textSize, int fontColor, int fontGravity, String txt) {
        SetT_FSCG(t, fontNo, textSize, fontColor, fontGravity);
        SetT_Txt(t, txt);
    }

    private void SetT_FSCGHT(TextView t, int fontNo, float textSize, int fontColor, int fontGravity, String txt) {
        SetT_FSCG(t, fontNo, textSize, fontColor, fontGravity);
        SetT_HTxt(t, txt);
    }

    private void SetT_FSCG(TextView t, int fontNo, float textSize, int fontColor, int fontGravity) {
        SetT_FS(t, fontNo, textSize);
        SetT_Color(t, fontColor);
        // Only the codes 11, 12 and 1 change the gravity; any other value leaves it as it was.
        if (fontGravity == 11) {
            t.setGravity(Gravity.START);
        } else if (fontGravity == 12) {
            t.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (fontGravity == 1) {
            t.setGravity(Gravity.END);
        }
    }

    private void SetT_FSG(TextView t, int fontNo, float textSize, int fontGravity) {
        SetT_FS(t, fontNo, textSize);
        if (fontGravity == 11) {
            t.setGravity(Gravity.START);
        } else if (fontGravity == 12) {
            t.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (fontGravity == 1) {
            t.setGravity(Gravity.END);
        }
    }

    private void SetT_FS(TextView t, int fontNo, float textSize) {
        // The typeface is set before the size because SetT_Size checks it for jaFont. An unknown
        // fontNo changes neither the typeface nor the size.
        if (fontNo == 0) {
            t.setTypeface((langNo == 2) ? jaFont : neoproFont);
            SetT_Size(t, textSize);
        } else if (fontNo == 1) {
            t.setTypeface(nesFont);
            SetT_Size(t, textSize);
        } else if (fontNo == 2) {
            t.setTypeface(neoproFont);
            SetT_Size(t, textSize);
        } else if (fontNo == 3) {
            t.setTypeface(null);
            SetT_Size(t, textSize);
        }
    }

    private void SetT_SC(TextView t, float textSize, int fontColor) {
        SetT_Size(t, textSize);
        SetT_Color(t, fontColor);
    }

    private void SetT_Size(TextView t, float textSize) {
        // Without fullscreen the size is reduced by 1. The result in pixels is size times the
        // smaller ratio, and 0.9 times that for jaFont. For example, size 20 with ratios 1.5 and
        // 2.0, not fullscreen, gives 28.5 px.
        textSize -= (fullscreenOn == 1) ? 0 : 1;
        if (t.getTypeface() == jaFont) {
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * Math.min(ratio_X, ratio_Y) * 0.9f);
        } else {
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * Math.min(ratio_X, ratio_Y));
        }
    }

    private void SetT_Color(TextView t, int fontColor) {
        t.setTextColor(fontColor);
    }

    private void SetT_Txt(TextView t, String txt) {
        t.setText(txt);
    }

    private void SetT_HTxt(TextView t, String txt) {
        t.setText(Html.fromHtml(txt));
    }

    private void SetT_Shadow(TextView t, float radius, float dx, float dy, int color) {
        t.setShadowLayer(radius, dx, dy, color);
    }

    private void SetT_LineSpacing(TextView t, float lineSpacingRate) {
        t.setLineSpacing(0, lineSpacingRate);
    }

    private Drawable SetImg(int imgNo) {
        return getResources().getDrawable(imgNo);
    }

    private String SetStr(int strNo) {
        return getString(strNo);
    }

    private void SetS_Init(ScrollView s) {
        s.setVerticalScrollBarEnabled(false);
        s.setVerticalFadingEdgeEnabled(false);
        s.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

}
