package com.privotix.growhero;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {
    Database_Main DB;

    /**
     * Indexed by throwInt. A true entry gets the plain change button and no token count; a false
     * entry gets the token button and shows dunUnlockToken.
     */
    boolean[] dunOn;

    int throwInt, throw2Int;
    boolean throwBool;

    TextView menuTitle_Txtv;
    FrameLayout menuScrollLayout;
    ImageView menu_Scroll_Imgv, menuTopScrollLine_Imgv;
    ImageView[] menuTopItem_Imgv, menuScrollItemBtn_Imgv;
    TextView[] menuScrollItem_Txtv;

    TextView[] menuTopBtn_Txtv;
    ImageView[] menuTopBtn_Imgv;

    /**
     * All sizes and positions pass through Size_X/Size_Y and Coor_X/Coor_Y rather than being used
     * as raw values.
     */
    private void ForgeSet() {
        //대장간 버튼, 아이콘 설정
        SetV_WHXYV(menuTopBtn_Imgv[2], Size_X(80) , Size_Y(40), Coor_X(42), Coor_Y(142));
        // Buttons run left to right in index order 2, 0, 1, 3, spaced 84 apart (42, 126, 210,
        // 294), not in array order.
        SetV_WHXYV(menuTopBtn_Imgv[0], Size_X(80) , Size_Y(40), Coor_X(126), Coor_Y(142));
        SetV_WHXYV(menuTopBtn_Imgv[1], Size_X(80), Size_Y(40), Coor_X(210), Coor_Y(142));
        SetV_WHXYV(menuTopBtn_Imgv[3], Size_X(80), Size_Y(40), Coor_X(294), Coor_Y(142));

        SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X(240), Size_Y(50), Coor_X(65), Coor_Y(186), R.drawable.s2_ribbonframe350x50);
        SetV_WHXYV(menuTopBtn_Txtv[4], Size_X(250), Size_Y(40), Coor_X(80), Coor_Y(194.5f));
        SetT_FSCG(menuTopBtn_Txtv[4], 0, 18, RGBHex("#d0cfe5"), 11);

        // Buttons 12 and 13 are 57 apart at the same y, and item 12 sits 6 to the right of button
        // 12's left edge.
        SetV_WHXY(menuTopBtn_Imgv[12], Size_X(52), Size_Y(40), Coor_X(306), Coor_Y(191));

        SetV_WHXY(menuTopBtn_Imgv[13], Size_X(52), Size_Y(40), Coor_X(363), Coor_Y(191));

        SetV_WHXY(menuTopItem_Imgv[12], Size_X(40), Size_Y(40), Coor_X(312), Coor_Y(191));

        SetI_WHXYBmpV(menuTopBtn_Imgv[11], Size_X(30) , Size_Y(30), Coor_X(155), Coor_Y(330), R.drawable.s2_forgetalkbtn);


        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(120), Size_Y(120), Coor_X(65), Coor_Y(240), R.drawable.s2_forgeplace);
        SetV_WHXYV(menuTopItem_Imgv[1], Size_X(144), Size_Y(80), Coor_X(48), Coor_Y(260));
        SmithAni_Stand();

        SetV_WHXY(menuTopItem_Imgv[6], Size_X(120),  Size_Y(60), Coor_X(65), Coor_Y(254));

        SetI_WHXYBmpV(menuTopItem_Imgv[5], Size_X(220), Size_Y(120), Coor_X(195), Coor_Y(240),R.drawable.s2_infoframe220x120);
        SetV_WHXYV(menuTopBtn_Txtv[5], Size_X(206), Size_Y(115), Coor_X(205), Coor_Y(246));
        SetT_FSCG(menuTopBtn_Txtv[5], 0, 16, -1, 11);

        SetV_WHXY(menuTopBtn_Imgv[8], Size_X(40) , Size_Y(40), Coor_X(212), Coor_Y(295));
        SetV_WHXYV(menuTopBtn_Txtv[8], Size_X(68) , Size_Y(30), Coor_X(198), Coor_Y(335));
        SetT_FSCG(menuTopBtn_Txtv[8], 1, 20, -1, 12);
        
        SetV_WHXY(menuTopBtn_Imgv[9], Size_X(40) , Size_Y(40), Coor_X(280), Coor_Y(295));
        SetV_WHXYV(menuTopBtn_Txtv[9], Size_X(68) , Size_Y(30), Coor_X(266), Coor_Y(335));
        SetT_FSCG(menuTopBtn_Txtv[9], 1, 20, -1, 12);

        SetV_WHXY(menuTopBtn_Imgv[10], Size_X(40) , Size_Y(40), Coor_X(348), Coor_Y(295));
        SetV_WHXYV(menuTopBtn_Txtv[10], Size_X(68) , Size_Y(30), Coor_X(334), Coor_Y(335));
        SetT_FSCG(menuTopBtn_Txtv[10], 1, 20, -1, 12);

        SetI_WHXYBmpV(menuTopItem_Imgv[3], Size_X(210), Size_Y(60), Coor_X(65), Coor_Y(365), R.drawable.s2_talkframe210x60);
        SetV_WHXYV(menuTopBtn_Txtv[6], Size_X(190), Size_Y(50), Coor_X(75), Coor_Y(373));
        SetT_FSCG(menuTopBtn_Txtv[6], 0, 16, -1, 11);

            SetV_WHXYV(menuTopItem_Imgv[2], Size_X(60), Size_Y(60), Coor_X(285), Coor_Y(365));

        //제작 버튼과 그 위의 자동제작 애니메이션
        SetI_WHXYBmpV(menuTopBtn_Imgv[4], Size_X(60), Size_Y(60), Coor_X(355), Coor_Y(365), R.drawable.s2_60x60btn_craft);
        // Same size and position as the craft button, so it overlays that button exactly.
        SetV_WHXY(menuTopItem_Imgv[7], Size_X(60), Size_Y(60), Coor_X(355), Coor_Y(365));
        AutoMakeAni();

        //하단 탭
        SetI_WHXYBmpV(menuTopBtn_Imgv[5], Size_X(120), Size_Y(40), Coor_X(52), Coor_Y(435), R.drawable.s2_star1tab);
        SetI_WHXYBmpV(menuTopBtn_Imgv[6], Size_X(120), Size_Y(40), Coor_X(180), Coor_Y(435), R.drawable.s2_menuunderbar120);
        SetI_WHXYBmpV(menuTopBtn_Imgv[7], Size_X(120), Size_Y(40), Coor_X(308), Coor_Y(435), R.drawable.s2_menuunderbar120);
        // Overlays the middle tab at the same spot, 180,435, and the label below sits 10 lower at
        // 445 inside it.
        SetV_WHXY(menuTopItem_Imgv[11], Size_X(120), Size_Y(40), Coor_X(180) , Coor_Y(435));
        SetI_Bmp(menuTopItem_Imgv[11], R.drawable.s2_pageboard);
        SetV_WHXY(menuTopBtn_Txtv[11] , Size_X(120), Size_Y(30), Coor_X(180), Coor_Y(445));
        SetT_FSCG(menuTopBtn_Txtv[11], 0, 24, -1, 12);

        SetV_WHXY(menuTopBtn_Txtv[0] , Size_X(200), Size_Y(40), Coor_X(140), Coor_Y(478));
        SetT_FSCG(menuTopBtn_Txtv[0], 0, 18, -1, 12);


        SetV_WHXY(menuTopScrollLine_Imgv, Size_X(360), Size_Y(2), Coor_X(60) , Coor_Y(498));

        QuickBtnSet(0);


    }

    /**
     * Reads throwInt as the dungeon index, throw2Int as the floor step and throwBool as the
     * sun/moon choice, so all three must be set before this runs. throwInt must be a valid index
     * into dunNameTxt, dunFrmImg, dunUnlockToken and dunOn.
     */
    private void Menu12_DunChange() {
        SetT_Txt(menuTitle_Txtv, SetStr(R.string.dunchange));

        SetS_Height(menuScrollLayout, menu_Scroll_Imgv, Size_Y(550));

        //토큰더하기 버튼
        SetI_WHXYBmpV(menuTopBtn_Imgv[0], Size_X(50), Size_Y(40), Coor_X(388), Coor_Y(190), R.drawable.s2_tokenaddbtn);
        //토큰갯수 표시
        SetI_WHXYBmpV(menuTopItem_Imgv[5], Size_X(90), Size_Y(30), Coor_X(292), Coor_Y(152), R.drawable.s2_qsttoken);
        SetV_WHXYV(menuTopBtn_Txtv[5], Size_X(62), Size_Y(20), Coor_X(320), Coor_Y(160.5f));
        SetT_FSCG(menuTopBtn_Txtv[5], 0, 15, -1, 12);
        TokenTxtUpdate_Token(5);
        //토큰갯수 표시(끝)

        // 던전카드 배경, 명칭(구름 리본)
        SetI_WHXYBmpV(menuTopItem_Imgv[3], Size_X(260), Size_Y(60), Coor_X(110), Coor_Y(190), R.drawable.s2_ribbon260x60);
        // 던전카드 명칭
        SetV_WHXYV(menuTopBtn_Txtv[3], Size_X(280), Size_Y(30), Coor_X(100), Coor_Y(206));
        SetT_FSCGT(menuTopBtn_Txtv[3], 0, 22, RGBHex("#d0cfe5"), 12, SetStr( DB.dunNameTxt[ throwInt ] ) );

        //던전카드의 배경던전보드를 먼저 설치한다.
        SetI_WHXYBmpV(menuTopItem_Imgv[0], Size_X(100), Size_Y(100), Coor_X(75), Coor_Y(274), R.drawable.s2_dunboard );
        //설치된 던전카드 스프라이트
        SetI_WHXYBmpV(menuTopItem_Imgv[4], Size_X(60), Size_Y(60), Coor_X(95), Coor_Y(294), DB.dunFrmImg[ throwInt ] );

        //설명 프레임
        SetI_WHXYBmpV( menuTopItem_Imgv[2], Size_X(220), Size_Y(120), Coor_X(185), Coor_Y(265),R.drawable.s2_infoframe220x120);
        SetV_WHXYV(menuTopBtn_Txtv[2], Size_X(200), Size_Y(100), Coor_X(195), Coor_Y(275));
        SetT_FSCG(menuTopBtn_Txtv[2], 0, 15, -1, 11);
        //설명문 생성
        DunChangeTxtSet();

        //낮과 밤 선설치
        SetI_WHXYBmpV( menuScrollItemBtn_Imgv[4], Size_X(60), Size_Y(60), Coor_X(70), Coor_Y(225), R.drawable.s2_60x60sunbtn);
        // The sun and moon buttons use the same x columns, 70 and 270, as the minus and plus
        // buttons below them.
        SetI_WHXYBmpV( menuScrollItemBtn_Imgv[5], Size_X(60), Size_Y(60), Coor_X(270), Coor_Y(225), R.drawable.s2_60x60moonbtn);

        //낮/밤 아이콘
        SetI_WHXYBmpV( menuTopItem_Imgv[1], Size_X(82), Size_Y(52), Coor_X(199), Coor_Y(411), throwBool? R.drawable.s2_iconsun : R.drawable.s2_iconmoon );

        //이동 시트
        SetI_WHXYBmpV( menuTopItem_Imgv[6], Size_X(300), Size_Y(160), Coor_X(90), Coor_Y(397), R.drawable.s2_dunchangeboard);

        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[2], Size_X(60), Size_Y(60), Coor_X(70), Coor_Y(305), R.drawable.s2_60x60btn);
        //감소 버튼 세트
        SetV_WHXYV(menuScrollItem_Txtv[2], Size_X(60), Size_Y(60), Coor_X(71), Coor_Y(305));
        SetT_FSCGT(menuScrollItem_Txtv[2],1, 60, -1, 12, "-");

        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[3], Size_X(60), Size_Y(60), Coor_X(270), Coor_Y(305), R.drawable.s2_60x60btn);
        //증가 버튼 세트
        SetV_WHXYV (menuScrollItem_Txtv[3], Size_X(60), Size_Y(60), Coor_X(271), Coor_Y(305));
        SetT_FSCGT(menuScrollItem_Txtv[3],1, 60, -1, 12, "+");

        //층 표시
        SetV_WHXYV(menuTopBtn_Txtv[1], Size_X(140) , Size_Y(50), Coor_X(170), Coor_Y(495));
        // Integer addition runs before the string join, so throw2Int 2 shows "21 F" and 0 shows "1
        // F". Putting " F" earlier would join the digits as text instead.
        SetT_FSCGT(menuTopBtn_Txtv[1],1, 40, -1, 12, ( throw2Int * 10) + 1  + " F");

        //확인 문구
        SetV_WHXYV(menuScrollItem_Txtv[0], Size_X(300), Size_Y(40), Coor_X(50), Coor_Y(390) );
        SetT_FSCGT(menuScrollItem_Txtv[0], 0, 20, -1, 12, SetStr(R.string.reallygo) );

        // 아니오 버튼
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[1], Size_X(120), Size_Y(60), Coor_X(60), Coor_Y(435), R.drawable.s2_120x60nobtn);
        SetV_WHXYV(menuScrollItem_Txtv[1], Size_X(80), Size_Y(60), Coor_X(94), Coor_Y(455));
        SetT_FSCGT(menuScrollItem_Txtv[1], 0, 20, -1, 12, SetStr(R.string.no) );
        // 예 버튼, 잠긴 던전이면 해제에 필요한 토큰 수 표시
        SetI_WHXYBmpV(menuScrollItemBtn_Imgv[0], Size_X(120), Size_Y(60), Coor_X(220), Coor_Y(435), dunOn[ throwInt ]? R.drawable.s2_120x60yesdunchangebtn : R.drawable.s2_120x60yestokenbtn);
        SetV_WHXYV(menuScrollItem_Txtv[4], Size_X(60), Size_Y(25), Coor_X(276), Coor_Y(457));
        // "" + int turns the unlock cost into text. An unlocked dungeon gets an empty label, so no
        // cost appears on its yes button.
        SetT_FSCGT(menuScrollItem_Txtv[4], 0, 14, -1, 12, ( dunOn[ throwInt ]? "" : "" + DB.dunUnlockToken[ throwInt ] )  );

    }


}
