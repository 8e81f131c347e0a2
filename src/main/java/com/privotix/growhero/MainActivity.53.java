package com.privotix.growhero;
import android.media.SoundPool;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{
    Database_Main DB;

    SoundPool effSP;
    int[] effSoundNo;
    int mountSoundNo;
    int[] selectNo;
    int[] cardNum;
    int[] cardDeckTemp;
    int throwInt, throw2Int;
    int gemCard;
    long newCardTime;

    TextView[] menuTopBtn_Txtv, menuScrollItem_Txtv;
    ImageView[] menuTopItem_Imgv, menuTopBtn_Imgv, menuScrollItemBtn_Imgv, menuScrollItem_Imgv;
    FrameLayout menuLayout, menuScrollLayout;
    TextView menuTitle_Txtv;
    ImageView menu_Scroll_Imgv;

    int[] menuItemNo;

    private void CardDeckChangeSet() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.cardchange));
        MenuNoScrollHeight(190);

        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(110), Size_Y(40), Coor_X(42), Coor_Y(142), R.drawable.s2_menucarddecktab);
        SetI_WHXYBmpV(menuTopBtn_Imgv[1], Size_X(110), Size_Y(40), Coor_X(152), Coor_Y(142), R.drawable.s2_menucardtabbtn );
        SetI_WHXYBmpV(menuTopBtn_Imgv[3], Size_X(50), Size_Y(40), Coor_X(388), Coor_Y(190), R.drawable.s2_backbtn);

        // throwInt encodes the deck slot in groups of 12, so dividing by 12 gives the card type
        // group. For example, slot 27 gives group 2, which is type 3 in DB.cardTypeTxt.
        int num = throwInt / 12;
        // The count suffix "[xN]" is only added when CardNumCom_Type returns a positive number.
        int temp = cardDeckTemp[throwInt], cType = CardNumCom_Type(num + 1);
        SetV_WHXYV(menuTopBtn_Txtv[0],  Size_X(200), Size_Y(30), Coor_X(140), Coor_Y(200));
        SetT_FSCG(menuTopBtn_Txtv[0], 0, 24, 0xFFFFFFFF, 12 );
        SetT_HTxt(menuTopBtn_Txtv[0], "- <font color=\"#ffd040\">"+SetStr(DB.cardTypeTxt[num+1])+"</font>"+(cType>0?" [x"+cType+"]":"")+" -");

        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(340), Size_Y(88), Coor_X(68), Coor_Y(236), R.drawable.s2_cardexboard);
        SetI_WHXYBmpV(menuTopItem_Imgv[1], Size_X(60), Size_Y(80), Coor_X(78), Coor_Y(240), DB.cardImg[temp]);
        SetV_WHXYV(menuTopBtn_Txtv[1],  Size_X(240), Size_Y(80), Coor_X(155), Coor_Y(245));
        SetT_FSCG(menuTopBtn_Txtv[1], 0, 15, 0xFFFFFFFF, 11);
        SetT_HTxt(menuTopBtn_Txtv[1], "<font color=\"#ffd040\">"+SetStr(DB.cardName[temp])+"</font><br>"+SetStr(R.string.effect)+" : "+CardSkillInfoOutput(temp));

        SetI_WHXYBmpV(menuTopItem_Imgv[2], Size_X(320), Size_Y(30), Coor_X(80), Coor_Y(340), R.drawable.s2_cardtyperibbon0);

        ChangeCardBundleListScrollSet();
    }

    /**
     * Lists one icon per card level that has at least one owned card matching the current type.
     * Type 4 matches every type. The list is capped at 40 entries.
     */
    private void ChangeCardBundleListScrollSet(){
        // Indexed by DB.cardLevel, so each level is marked at most once however many owned cards
        // share it.
        boolean[] item = new boolean[DB.cardBundleMaxNum];
        for( int k=0 ; k<DB.cardBundleMaxNum ; k++ ) item[k] = false;

        int n=0, num = throwInt / 12 + 1;
        for( int j=1 ; j<DB.cardKindNum ; j++ ){
            if( cardNum[j]>0 && (num==DB.cardType[j] || num==4 ) && !item[DB.cardLevel[j]] ){
                item[DB.cardLevel[j]] = true;
                n++;
            }
            if( n == 40 ) break;
        }
        if( n>0 ) {
            // The grid is 4 icons per row and 115 units per row. For example, n=5 gives (5+3)/4 =
            // 2 rows, so the height is 10+230 = 240.
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(10+(n+3)/4*115));
            n=0;
            // The scan starts at level 1, so a level 0 entry is never drawn even if it was marked.
            for( int k=1 ; k<DB.cardBundleMaxNum ; k++ ){
                if( item[k] ){
                    // menuItemNo maps each grid slot back to its card level, for ChangeCardClick.
                    menuItemNo[n] = k;
                    SetI_WHXYBmpV( menuScrollItemBtn_Imgv[n], Size_X(60), Size_Y(80),
                            Coor_X(38+88*(n%4)), Coor_Y(10+115*(n/4)), DB.cardBundleImg[k] );
                    // n is post-incremented here, so this line and the following ones use n-1 for
                    // the slot just filled. Moving the increment would shift every later slot.
                    SetV_WHXYV(menuScrollItem_Txtv[n++], Size_X(80), Size_Y(40), Coor_X(28+88*((n-1)%4)), Coor_Y(90+115*((n-1)/4)));
                    SetT_FSCG(menuScrollItem_Txtv[n-1], 1, 28, 0xFFFFFFFF, 12 );
                    SetT_Txt(menuScrollItem_Txtv[n-1], "x"+(num == 4 ? CardNumCom_Lv(k) : CardNumCom( k, num)));
                } if( n == 40 ) break;
            }
        } else {
            SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(200));
            SetI_WHXYBmpV( menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(150), Coor_Y(20), R.drawable.s2_noitembox );
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(100), Coor_Y(119));
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24, 0xFFFFFFFF, 12, SetStr( R.string.none ));
        }
    }
    /**
     * Lists owned cards of the chosen level (selectNo[0]), one per row, for the current type. The
     * list is capped at 40 entries.
     */
    private void ChangeCardListScrollSet(){
        int n=0, num = throwInt / 12 + 1, j, temp;
        for( j=1 ; j<DB.cardKindNum ; j++ ){
            if( cardNum[j] > 0 )
                if( (num==DB.cardType[j] || num==4 ) && selectNo[0] == DB.cardLevel[j]) {
                    n++;
                }
            if( n == 40 ) break;
        }
        if( n>0 ) {
            // Rows start at n=1 (y 106), which leaves the first 100 units for the back icon at y
            // 10. For example, 3 cards give a height of 10+100*4 = 410.
            SetS_Height( menuScrollLayout, menu_Scroll_Imgv, Size_Y(10+100*(n+1)) );
            for( j=1, n=0 ; j<DB.cardKindNum ; j++ ){
                if( cardNum[j] > 0 )
                    if( (num==DB.cardType[j] || num==4 ) && selectNo[0] == DB.cardLevel[j]) {
                        menuItemNo[n] = j;
                        n++;
                        SetI_WHXYBmpV(menuScrollItem_Imgv[n-1], Size_X(340), Size_Y(88), Coor_X(28), Coor_Y(6+100*n), R.drawable.s2_cardchangeboard);
                        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[n-1], Size_X(60), Size_Y(80), Coor_X(38), Coor_Y(10+100*n), DB.cardImg[temp=j]);
                        SetV_WHXYV(menuScrollItem_Txtv[n-1],  Size_X(240), Size_Y(80), Coor_X(115), Coor_Y(15+100*n));
                        SetT_FSCG(menuScrollItem_Txtv[n-1], 0, 15, 0xFFFFFFFF, 11);
                        SetT_HTxt(menuScrollItem_Txtv[n-1], "<font color=\"#ffd040\">"+SetStr(DB.cardName[temp])+"</font> [x"+cardNum[temp]+"]<br>"+SetStr(R.string.effect)+" : "+CardSkillInfoOutput(temp));
                        if( n == 40 ) { return; }
                    }
            }
            // Slot 44 leads back to the card bundle list
            SetI_WHXYBmpV(menuScrollItemBtn_Imgv[44], Size_X(60), Size_Y(80), Coor_X(38), Coor_Y(10), DB.cardBundleImg[0] );
        } else {
            SetS_Height( menuScrollLayout, menu_Scroll_Imgv, Size_Y(200) );
            SetI_WHXYBmpV(menuScrollItem_Imgv[0], Size_X(100), Size_Y(84), Coor_X(150), Coor_Y(20), R.drawable.s2_noitembox);
            SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(200), Size_Y(40), Coor_X(100), Coor_Y(119));
            SetT_FSCGT(menuScrollItem_Txtv[0], 0, 24, 0xFFFFFFFF, 12, SetStr(R.string.none));
        }
    }

    /**
     * Builds the effect text from up to four text pieces, each followed by an optional number.
     */
    private String CardSkillInfoOutput(int i) {
        return new StringBuilder().append(SetStr(DB.cardExplain[DB.cardSkillNo[i]])).append(SetStr(DB.cardSkillInfo[i]))
                .append(DB.cardPowerInfoOn[i] == 2 ? (Object) RateOutput(DB.cardPower[i])
                : DB.cardPowerInfoOn[i] == 1 ? (Object) Integer.valueOf(DB.cardPower[i]) : "")
                .append(DB.cardSkillInfo2[i] != 0 ? SetStr(DB.cardSkillInfo2[i]) : "")
                .append(DB.cardPower2InfoOn[i] ? (Object) Integer.valueOf(DB.cardPower2[i]) : "")
                .append(DB.cardSkillInfo3[i] != 0 ? SetStr(DB.cardSkillInfo3[i]) : "")
                .append(DB.cardPower3[i] > 0 ? (Object) Integer.valueOf(DB.cardPower3[i]) : "")
                .append(DB.cardSkillInfo4[i] != 0 ? SetStr(DB.cardSkillInfo4[i]) : "").toString();
    }

    private boolean ChangeCardClick(int n){
        boolean ret = true;
        // A selectNo[0] of 0 means the level list is showing, so a click selects a level. Any
        // other value means the card list for that level is showing.
        if(selectNo[0] == 0 ){
            selectNo[0] += menuItemNo[n];
            MenuClear_Scroll();
            ChangeCardListScrollSet();
        } else {
            if( n == 44 ){
                selectNo[0] = 0;
                MenuClear_Scroll();
                ChangeCardBundleListScrollSet();
            } else if( cardNum[menuItemNo[n]] > 0 ) {
                // The card currently in the slot goes back to stock before the slot is
                // overwritten. Reversing these steps would return the new card instead of the old
                // one.
                cardNum[cardDeckTemp[throwInt]]++;
                cardDeckTemp[throwInt] = menuItemNo[n];
                cardNum[menuItemNo[n]]--;
                MenuCardTabClick(0, 0);
                QstGudScoreSet(15, 1, true);
                View_PopUp(menuLayout);
                ret = SoundPlay(effSP, mountSoundNo, 0.375f);
            } else {
                ret = SoundPlay(effSP, effSoundNo[1], 0.75f);
                AlarmTxtOn_Menu( SetStr(R.string.notmat), RGBHex("#ff8080") );
            }
        }
        CaryFingerSet();
        // This is the result of the sound call on a swap or a failed swap. Navigation clicks
        // return true.
        return ret;
    }

    private void NewCardSet(int temp) {
        throw2Int = 0;
        MenuNoScrollHeight(265);

        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(110), Size_Y(40), Coor_X(42), Coor_Y(142), R.drawable.s2_menucarddecktabbtn );
        SetI_WHXYBmpV(menuTopBtn_Imgv[1], Size_X(110), Size_Y(40), Coor_X(152), Coor_Y(142), R.drawable.s2_menucardtab );

        ImageView imag = menuTopItem_Imgv[0];
        SetV_WHXYV(imag, Size_X(100), Size_Y(100), Coor_X(190), Coor_Y(190 + 13.5f));
        NewCardBoardImgSet();

        SetV_WHXY(menuTopItem_Imgv[1], Size_X(200), Size_Y(200), Coor_X(140), Coor_Y(140 + 13.5f));
        SetV_Alpha(menuTopItem_Imgv[1], 0.175f);
        NewDropHighlight_Stand(menuTopItem_Imgv[1]);
        SetV_Visible(menuTopItem_Imgv[1], false);
        SetI_WHXYBmpV( menuTopItem_Imgv[2], Size_X(60), Size_Y(80), Coor_X(210), Coor_Y(200 + 13.5f), R.drawable.s2_skillcardback );
        SetI_WHXYBmpV( menuTopItem_Imgv[3], Size_X(250), Size_Y(80), Coor_X(80), Coor_Y(315), R.drawable.s2_talkframe250x80 );
        SetV_WHXYV(menuTopBtn_Txtv[3],  Size_X(230), Size_Y(70), Coor_X(90), Coor_Y(323));
        SetT_FSCG(menuTopBtn_Txtv[3], 0, 14, 0xFFFFFFFF, 11);
        NewCardTxtSet();

        SetI_WHXYBmpV( menuTopBtn_Imgv[2], Size_X(60), Size_Y(80), Coor_X(90), Coor_Y(200 + 13.5f), R.drawable.s2_wallcardskill );
        SetI_WHXYBmpV( menuTopBtn_Imgv[3], Size_X(60), Size_Y(80), Coor_X(330), Coor_Y(200 + 13.5f), R.drawable.s2_wallcardskill );
        // The button image depends on newCardTime and gemCard. When newCardTime > 0, gemCard 0, 1
        // and any other value each pick a different pass image.
        SetI_WHXYBmpV( menuTopBtn_Imgv[4], Size_X(60), Size_Y(60), Coor_X(340), Coor_Y(315), newCardTime > 0 ? ( gemCard == 0 ? R.drawable.s2_newcardpass1btn : gemCard == 1 ? R.drawable.s2_newcardpassbtn : R.drawable.s2_newcardpass4btn ) : R.drawable.s2_newcardbtn);
        SetV_WHXYV(menuTopBtn_Txtv[4],  Size_X(80), Size_Y(30), Coor_X(330), Coor_Y(380));
        SetT_FSCGT(menuTopBtn_Txtv[4], 0, 16, 0xFFFFFFFF, 12, SetStr(R.string.draw) );

        SetV_WHXYV(menuTopBtn_Imgv[5],  Size_X(90), Size_Y(40), Coor_X(52), Coor_Y(405));
        SetV_WHXYV(menuTopBtn_Imgv[6],  Size_X(90), Size_Y(40), Coor_X(146), Coor_Y(405));
        SetV_WHXYV(menuTopBtn_Imgv[7],  Size_X(90), Size_Y(40), Coor_X(240), Coor_Y(405));
        SetV_WHXYV(menuTopBtn_Imgv[8],  Size_X(90), Size_Y(40), Coor_X(334), Coor_Y(405));
        MenuCardTypeClick(temp,false);
    }
}
