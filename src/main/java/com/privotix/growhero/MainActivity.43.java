package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    CreatureData[] CD__hero;
    Database_Main DB;
    Database_Item DI;
    int armCurNo;
    int categoryNo;
    ImageView[] creatureFrame_Imgv;
    SoundPool effSP;
    int effSoundNo[];
    int menuItemNo[];
    ImageView[] menuScrollItem_Imgv;
    ImageView[] menuTopBtn_Imgv;
    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopItem_Imgv;
    int mountSoundNo;
    int neckCurInvenNo;
    int ringCurInvenNo[];
    int selectNo[];
    int skinCurNo;
    int skinWpnCurNo;
    int switchingTimer;

    /**
     * Handles a tap on skin slot arg. selectNo[1] picks the tab: 0 changes the body skin, 1 the
     * weapon skin. Tapping the skin already worn does nothing and returns true. Otherwise the
     * result of SoundPlay is returned.
     */
    private boolean StatsSkinClick(int arg) {
        boolean alarmOn = true;
        if (selectNo[1] == 0) { //현재 선택메뉴
            if (skinCurNo != menuItemNo[arg]) { //아이템 번호와 다를시
                // A new skin can be set only while switchingTimer is 0. Each change sets it to 50,
                // so taps before it runs out get the "not yet" sound and message.
                if (switchingTimer == 0) {
                    skinCurNo = menuItemNo[arg];
                    StatsHeroAni_Walk(); StatsWpnAni_Walk();
                    // Skin 0 means no body skin, so the frame shows the arm skin for armCurNo
                    // instead.
                    SetI_Bmp(creatureFrame_Imgv[0], (skinCurNo == 0) ? DI.armSkinFrmImg[armCurNo] : DI.skinFrmImg[skinCurNo]);
                    // One overlay icon shows both skin states. It is hidden when both numbers are
                    // 0, which assumes neither is negative.
                    SetI_BmpVisible(menuTopItem_Imgv[4], (skinCurNo > 0) ? ((skinWpnCurNo > 0) ? R.drawable.s2_skinbodywpnused : R.drawable.s2_skinbodyused) : ((skinWpnCurNo > 0) ? R.drawable.s2_skinwpnused : R.drawable.s2_empty), (skinCurNo + skinWpnCurNo) > 0);
                    // Clears the hero's attack timers and action state so the change starts from
                    // action 0.
                    CD__hero[0].atkTimer = 0;
                    CD__hero[0].atkCurTimer = 0;
                    CD__hero[0].action = 0;
                    CD__hero[0].preaction = 0;
                    switchingTimer = 50;
                    // Slots sit in rows of 4, 88 apart across and 110 apart down. For example, arg
                    // 5 gives X 28+88=116 and Y 10+110=120.
                    SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + (arg % 4) * 88), Coor_Y(10 + (arg / 4) * 110));
                    SetV_Visible(menuScrollItem_Imgv[44], true);
                    alarmOn = SoundPlay(effSP, mountSoundNo, 0.375f);
                } else {
                    alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f); //실패했을경우 뜨는 소리
                    AlarmTxtOn_Menu(SetStr(R.string.notyet), RGBHex("#ff8080"));
                }
            }
        } else if (selectNo[1] == 1) { // 두번쨰 탭 클릭시
            if (skinWpnCurNo != menuItemNo[arg]) {
                if (switchingTimer == 0) {
                    skinWpnCurNo = menuItemNo[arg];
                    StatsHeroAni_Walk(); StatsWpnAni_Walk();
                    SetI_BmpVisible(menuTopItem_Imgv[4], (skinCurNo > 0) ? ((skinWpnCurNo > 0) ? R.drawable.s2_skinbodywpnused : R.drawable.s2_skinbodyused) : ((skinWpnCurNo > 0) ? R.drawable.s2_skinwpnused : R.drawable.s2_empty), (skinCurNo + skinWpnCurNo) > 0);
                    CD__hero[0].atkTimer = 0;
                    CD__hero[0].atkCurTimer = 0;
                    CD__hero[0].action = 0;
                    CD__hero[0].preaction = 0;
                    switchingTimer = 50;
                    SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + (arg % 4) * 88), Coor_Y(10 + (arg / 4) * 110));
                    SetV_Visible(menuScrollItem_Imgv[44], true);
                    alarmOn = SoundPlay(effSP, mountSoundNo, 0.375f);
                } else {
                    alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                    AlarmTxtOn_Menu(SetStr(R.string.notyet), RGBHex("#ff8080"));
                }
            }
        }
        return alarmOn;
    }

    /**
     * The inventory number encodes the material kind in blocks of 10000. Up to 10000 is kind 1, up
     * to 20000 kind 2, up to 30000 kind 8, and up to 40000 kind 9. Each block is shifted back to
     * start at 1, so 15003 shows kind 2, number 5003. Numbers above 40000 show nothing.
     */
    private void StatsMatClick(int arg) {
        if (selectNo[0] == 1) {
            AlarmTxtOn_MenuMatEx(3, menuItemNo[arg], CurMatCom(3, menuItemNo[arg]), false);
        } else if (selectNo[0] == 2) {
            if (menuItemNo[arg] <= 10000) {
                AlarmTxtOn_MenuMatEx(1, menuItemNo[arg], CurMatCom(1, menuItemNo[arg]), false);
            } else if (menuItemNo[arg] <= 20000) {
                AlarmTxtOn_MenuMatEx(2, menuItemNo[arg] - 10000, CurMatCom(2, menuItemNo[arg] - 10000), false);
            }
            else if (menuItemNo[arg] <= 30000) {
                AlarmTxtOn_MenuMatEx(8, menuItemNo[arg] - 20000, CurMatCom(8, menuItemNo[arg] - 20000), false);
            }
            else if (menuItemNo[arg] <= 40000) {
                AlarmTxtOn_MenuMatEx(9, menuItemNo[arg] - 30000, CurMatCom(9, menuItemNo[arg] - 30000), false);
            }
        }
    }

    /**
     * Tab 0 equips a necklace and tabs 1 and 2 equip the two ring slots. An item whose type does
     * not match the tab is refused. Tapping the item already in the slot does nothing and returns
     * true.
     */
    private boolean StatsAccClick(int arg) {
        boolean alarmOn = true, equipOn = false;
        if (selectNo[0] == 0 && AccTypeCom(menuItemNo[arg]) == 0) { // 목걸이와 같을때
            if (neckCurInvenNo != menuItemNo[arg]) {
                neckCurInvenNo = menuItemNo[arg]; //아이템 번호에 넣기
                equipOn = true;
            }
            if (equipOn) {
                EquipTierAch();
                SetI_Bmp(menuTopBtn_Imgv[6], DI.accFrmImg[0][AccNoCom(neckCurInvenNo)]);
                SetT_Txt(menuTopBtn_Txtv[6], (AccLvCom(neckCurInvenNo) > 1) ? ("+" + AccLvCom(neckCurInvenNo)) : "");
                SetV_XY(menuScrollItem_Imgv[44], Coor_X(28 + (arg % 4) * 88), Coor_Y(10 + (arg / 4) * 110));
                SetV_Visible(menuScrollItem_Imgv[44], true);
                alarmOn = SoundPlay(effSP, mountSoundNo, 0.375f);
            }
        } else if (selectNo[0] == 1 && AccTypeCom(menuItemNo[arg]) == 1) {// 반지와 같을때
            // The two ring slots may not hold the same inventory item, so it is refused if already
            // in the other slot.
            if (menuItemNo[arg] != ringCurInvenNo[1]) {
                if (ringCurInvenNo[0] != menuItemNo[arg]) {
                    ringCurInvenNo[0] = menuItemNo[arg];//아이템 번호에 넣기
                    equipOn = true;
                }
                if (equipOn) {
                    EquipTierAch();
                    SetI_Bmp(menuTopBtn_Imgv[7], DI.accFrmImg[1][AccNoCom(ringCurInvenNo[0])]);
                    SetT_Txt(menuTopBtn_Txtv[7], (AccLvCom(ringCurInvenNo[0]) > 1) ? ("+" + AccLvCom(ringCurInvenNo[0])) : "");
                    // Each slot has its own marker: 44 for the necklace, 43 for ring slot 0 and 42
                    // for ring slot 1.
                    SetV_XY(menuScrollItem_Imgv[43], Coor_X(28 + (arg % 4) * 88), Coor_Y(10 + (arg / 4) * 110));
                    SetV_Visible(menuScrollItem_Imgv[43], true);
                    alarmOn = SoundPlay(effSP, mountSoundNo, 0.375f);
                }
            } else {
                alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.impossible), RGBHex("#ff8080"));
            }
        } else if (selectNo[0] == 2 && AccTypeCom(menuItemNo[arg]) == 1) {
            if (menuItemNo[arg] != ringCurInvenNo[0]) {
                if (ringCurInvenNo[1] != menuItemNo[arg]) {
                    ringCurInvenNo[1] = menuItemNo[arg];//아이템 번호에 넣기
                    equipOn = true;
                }
                if (equipOn) {
                    EquipTierAch();
                    SetI_Bmp(menuTopBtn_Imgv[11], DI.accFrmImg[1][AccNoCom(ringCurInvenNo[1])]);
                    SetT_Txt(menuTopBtn_Txtv[11], (AccLvCom(ringCurInvenNo[1]) > 1) ? ("+" + AccLvCom(ringCurInvenNo[1])) : "");
                    SetV_XY(menuScrollItem_Imgv[42], Coor_X(28 + (arg % 4) * 88), Coor_Y(10 + (arg / 4) * 110));
                    SetV_Visible(menuScrollItem_Imgv[42], true);
                    alarmOn = SoundPlay(effSP, mountSoundNo, 0.375f);
                }
            } else {
                alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmTxtOn_Menu(SetStr(R.string.impossible), RGBHex("#ff8080"));
            }
        } else {
            alarmOn = SoundPlay(effSP, effSoundNo[1], 0.75f);
            AlarmTxtOn_Menu(SetStr(R.string.impossible), RGBHex("#ff8080"));
        }
        return alarmOn;
    }

    //----------------------------------------------          >   퀘스트메뉴   <      -----------------------------------------------------------
    //Quest 부분
    private void Menu03_Quest() {
        CaryQstSet();
    }

    private void MenuQstTabClick(int arg) { // category Setting
        // Nothing is rebuilt when the open tab is tapped again. Both lists are cleared and the
        // four selections reset before the new category is drawn. Tabs other than 0 and 1 leave
        // the lists empty.
        if (categoryNo != arg) {
            MenuClear_Scroll();
            MenuClear_NoScroll();
            categoryNo = arg;
            for (int i = 0; i < 4; i++) selectNo[i] = 0;
            if (arg == 0) {
                CaryQstSet();
            } else if (arg == 1) {
                RequestRefillOn(false);
                RptQstSet();
            }
            CaryFingerSet();
        }
    }

}
