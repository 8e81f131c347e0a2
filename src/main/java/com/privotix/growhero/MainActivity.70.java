package com.privotix.growhero;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    int[] cardSlot;
    long[] rptQstCode;

    CreatureData[] CD__hero;

    int[] bottomItemNo;
    int[] cardNum;
    int[] selectNo;

    long[] merGapTime;
    int makeTimer;

    int[] dunLv;
    long[] powerupEndTime;

    int[] menuItemNo;
    int[] wpnLv;

    int throwInt;

    boolean throwBool;

    boolean autoCardOn;
    boolean autoSoulSelectOn;
    boolean dunDayMode;
    int autoSoulNo;

    int[] heroState;

    int categoryNo;

    int qstFingerNo;

    ImageView fingerBottomPart_Imgv;

    ImageView fingerTopPart_Imgv;
    ImageView fingerBottomMenu_Imgv;
    ImageView fingerMenu_Imgv;
    ImageView fingerMenuScroll_Imgv;
    ImageView[] bottomItemBtn_Imgv;
    ImageView[] menuScrollItemBtn_Imgv;

    Database_Main DB;

    int[] scene;

    // Places the tutorial finger for the current quest on the screen element to touch next
    private void CaryFingerSet() {

        // All five fingers are hidden first. Every branch then places at most one, so a quest or
        // screen that matches no case leaves no finger from an earlier call on screen.
        SetV_Visible(fingerTopPart_Imgv, false);
        SetV_Visible(fingerBottomPart_Imgv, false);
        SetV_Visible(fingerBottomMenu_Imgv, false);
        SetV_Visible(fingerMenu_Imgv, false);
        SetV_Visible(fingerMenuScroll_Imgv, false);

        // During a stage the fingers stay hidden whatever the quest.
        if (StageOn()) return;

        // scene[1] and scene[2] together select the screen. Each quest handles only the screens
        // listed. Quest numbers not handled here show no finger.
        if (qstFingerNo==0) {
            if (scene[1]==0) {
                SetV_XYV(fingerTopPart_Imgv, Coor_X(330), Coor_Y(160));
            }
            else if (scene[1]==1 && scene[2]==16) {
                SetV_XYV(fingerMenuScroll_Imgv, Coor_X(89+6), Coor_Y(182+5));
            }

        } else if (qstFingerNo==1) {
            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(225),
                        Coor_Y(100));
            }
        }
        else if (qstFingerNo==2) {

            if (scene[1] == 0 && scene[2] == 0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(165),
                        Coor_Y(BottomHeightCom()
                                + 16));
            }

            else if (scene[1] == 0 && scene[2] == 2) {
                // categoryNo is used one-based here, so it must be at least 1 on this screen.
                if (CD__hero[categoryNo-1].no>0) {
                    // Only hero entries 1 to 3 are checked. Their buttons sit at x=135+70*k, which
                    // gives 275, 345 and 415. If all are filled, no finger is shown.
                    for (int k=2; k<5; k++) {

                        if (CD__hero[k-1].no<=0) {

                            SetV_XYV(fingerBottomPart_Imgv, Coor_X(135+70*k),
                                    Coor_Y(36));
                            break;
                        }
                    }
                } else {
                    SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(26));
                }
            }
        }

        else if (qstFingerNo==3) {

            if (scene[1] == 0 && scene[2] == 0) {

                if (autoCardOn) {

                    for (int k=0; k<5; k++) {

                        if (cardSlot[k]>0) {

                            // Points at the first filled card slot, with x stepping 76 per slot:
                            // slot 0 gives 73 and slot 4 gives 377.
                            SetV_XYV(fingerBottomPart_Imgv, Coor_X(73+76*k), Coor_Y(BottomHeightCom()
                                    -50));
                            break;
                        }
                    }

                } else {

                    SetV_XYV(fingerTopPart_Imgv, Coor_X(50),
                            Coor_Y(160));
                }
            }
        }

        else if (qstFingerNo==4) {

            if (scene[1]==0 && scene[2]==0) {
                // The loop only checks that some slot holds a card. The finger position is the
                // same whichever slot matched.
                for (int k=0; k<5; k++) {

                    if (cardSlot[k]>0) {

                        SetV_XYV(fingerBottomPart_Imgv, Coor_X(5), Coor_Y(BottomHeightCom()
                                -50));
                        break;
                    }
                }
            }
        }

        else if (qstFingerNo==5) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(45), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (scene[1]==0 && scene[2]==1) {
                for (int k=0; k<4; k++) {

                    // Points at the first power-up whose end time is 0. Each row is 90 units
                    // apart, so row 2 gives y=206.
                    if (powerupEndTime[k]==0) {

                        SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(26+DB.bottomPowerUpItemY[k]*90));
                        break;
                    }
                }
            }
        }

        else if (qstFingerNo==6) {

            // The finger is shown only while ElevatorUpReady() holds. Until then this quest shows
            // nothing.
            if (ElevatorUpReady()) {

                if (scene[1]==0 && scene[2]==0) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(45), Coor_Y(BottomHeightCom()
                            +16));
                }
                else if (scene[1]==0 && scene[2]==1) {
                    SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(566));
                }
            }
        }

        else if (qstFingerNo==7) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(165), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (scene[1]==0 && scene[2]==2) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(183), Coor_Y(36));
            }
            else if (scene[1]==1 && scene[2]==14) {
                SetV_XYV(fingerMenu_Imgv, Coor_X(355), Coor_Y(350));
            }
        }

        else if (qstFingerNo==8) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(445), Coor_Y(BottomHeightCom()
                        -70));
            }
            else if (scene[1]==1 && scene[2]==9) {

                if (categoryNo==0) {
                    SetV_XYV(fingerMenu_Imgv, Coor_X(192), Coor_Y(152));
                }
                else if (categoryNo==2) {
                    SetV_XYV(fingerMenu_Imgv, Coor_X(355), Coor_Y(350));
                }
            }
        }

        else if (qstFingerNo==9) {

            if (SoCoMatReady(1)) {

                if (scene[1]==0 && scene[2]==0) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(45), Coor_Y(BottomHeightCom()
                            +16));
                }
                else if (scene[1]==0 && scene[2]==1) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(415), Coor_Y(36));
                }
                else if (scene[1]==1 && scene[2]==11 && makeTimer<=0) {

                    if (categoryNo==2) {

                        // With nothing selected, the finger points at the first list entry. Once
                        // selectNo[0] is set, it points at the action button.
                        if (selectNo[0]==0) {
                            SetV_XYV(fingerMenuScroll_Imgv, Coor_X(53), Coor_Y(35));
                        } else {
                            SetV_XYV(fingerMenu_Imgv, Coor_X(370), Coor_Y(390));
                        }
                    } else {
                        SetV_XYV(fingerMenu_Imgv, Coor_X(67), Coor_Y(152));
                    }
                }
            }
        }

        else if (qstFingerNo==10) {

            // Quest 10 applies only before an auto soul is set. Quest 44 covers the case where
            // autoSoulNo is above 0.
            if (autoSoulNo==0 && scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(285), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (autoSoulNo==0 && scene[1]==0 && scene[2]==3) {

                if (selectNo[0]==1) {
                    // With a hero selected, the finger goes to the menu button if auto select is
                    // on, and to the toggle if it is off.
                    if (autoSoulSelectOn) {
                        SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(26));
                    } else {

                        SetV_XYV(fingerBottomPart_Imgv, Coor_X(185), Coor_Y(36));
                    }
                } else {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(275), Coor_Y(95));
                }
            }
        }

        else if (qstFingerNo==11) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(285), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (scene[1]==0 && scene[2]==3) {

                if (categoryNo==0) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(415), Coor_Y(36));
                } else if (categoryNo==1) {
                    SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(26));
                }
            }
        }

        else if (qstFingerNo==12) {

            if (WpnMatReady(1)) {

                if (scene[1]==0 && scene[2]==0) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(45), Coor_Y(BottomHeightCom()
                            +16));
                }
                else if (scene[1]==0 && scene[2]==1) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(415), Coor_Y(36));
                }
                else if (scene[1]==1 && scene[2]==11 && makeTimer<=0) {

                    if (categoryNo==0) {

                        if (selectNo[0]==0) {
                            SetV_XYV(fingerMenuScroll_Imgv, Coor_X(53), Coor_Y(35));
                        } else {
                            SetV_XYV(fingerMenu_Imgv, Coor_X(370), Coor_Y(390));
                        }
                    } else {
                        SetV_XYV(fingerMenu_Imgv, Coor_X(151), Coor_Y(152));
                    }
                }
            }
        }

        else if (qstFingerNo==13) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(165), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (scene[1]==0 && scene[2]==2) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(113), Coor_Y(36));
            }
            else if (scene[1]==1 && scene[2]==15) {

                // If the selected hero is already in the wanted state, the finger goes to the
                // confirm button. Otherwise it goes to the first listed hero in that state.
                if (selectNo[0]!=0 && heroState[selectNo[0]]==1)
                    SetV_XYV(fingerMenu_Imgv, Coor_X(365), Coor_Y(305));
                else {
                    // The fixed 40 assumes menuItemNo and menuScrollItemBtn_Imgv hold at least 40
                    // entries. Each menuItemNo value must also be a valid index into heroState.
                    for (int k=0; k<40; k++) {
                        if (heroState[menuItemNo[k]]==1) {
                            // The position follows the scroll button's current view position plus
                            // a converted offset, so the finger tracks the list as it scrolls.
                            SetV_XYV(fingerMenuScroll_Imgv, menuScrollItemBtn_Imgv[k].getX()
                                            +Coor_X(15),
                                    menuScrollItemBtn_Imgv[k].getY()+Coor_Y(25));
                            break;
                        }
                    }
                }
            }
        }

        else if (qstFingerNo==14) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(165), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (scene[1]==0 && scene[2]==2) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(113), Coor_Y(36));
            }
            else if (scene[1]==1 && scene[2]==15) {

                // Same as quest 13, but looks for heroes in state 4.
                if (selectNo[0]!=0 && heroState[selectNo[0]]==4)
                    SetV_XYV(fingerMenu_Imgv, Coor_X(365), Coor_Y(305));
                else {
                    for (int k=0; k<40; k++) {
                        if (heroState[menuItemNo[k]]==4){
                            SetV_XYV(fingerMenuScroll_Imgv, menuScrollItemBtn_Imgv[k].getX()+Coor_X(15),
                                    menuScrollItemBtn_Imgv[k].getY()+Coor_Y(25));
                            break;
                        }
                    }
                }
            }
        }

        else if (qstFingerNo==15) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(445), Coor_Y(BottomHeightCom()
                        -70));
            }
            else if (scene[1]==1 && scene[2]==9 && categoryNo==0) {

                for (int k=1; k<=4; k++) {
                    if (CardNumCom_Type(k)>0) {
                        // Each type block is 355 units tall, so types 1 to 4 land at y 90, 445,
                        // 800 and 1155.
                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(53), Coor_Y((k-1)*355+90));
                        break;
                    }
                }
            }
            else if (scene[1]==1 && scene[2]==9 && categoryNo==1 &&
                    CardNumCom_Type(throwInt/12+1)>0) {

                if (selectNo[0]==0) {
                    SetV_XYV(fingerMenuScroll_Imgv, Coor_X(53), Coor_Y(40));
                } else {
                    SetV_XYV(fingerMenuScroll_Imgv, Coor_X(53), Coor_Y(140));
                }
            }
        }

        else if (qstFingerNo==16) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(165), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (scene[1]==0 && scene[2]==2) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(183), Coor_Y(36));
            }
            else if (scene[1]==1 && scene[2]==14) {

                if (selectNo[1]==0 || selectNo[2]==0) {
                    // Heroes already chosen as selectNo[1] or selectNo[2] are skipped so the same
                    // one is not suggested twice. Once both are chosen, the finger moves to the
                    // confirm button.
                    for (int k=0; k<40; k++) {
                        if (heroState[menuItemNo[k]]==1
                                && menuItemNo[k]!=selectNo[1]
                                && menuItemNo[k]!=selectNo[2]) {
                            SetV_XYV(fingerMenuScroll_Imgv, menuScrollItemBtn_Imgv[k].getX()
                                            +Coor_X(15),
                                    menuScrollItemBtn_Imgv[k].getY()+Coor_Y(25));
                            break;
                        }
                    }
                } else {
                    SetV_XYV(fingerMenu_Imgv, Coor_X(355), Coor_Y(350));
                }
            }
        }

        else if (qstFingerNo==17) {

            // Guided only once CardNumCom_Lv(1) exceeds 1.
            if (CardNumCom_Lv(1)>1) {

                if (scene[1]==0 && scene[2]==0) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(445), Coor_Y(BottomHeightCom()
                            -70));
                }
                else if (scene[1]==1 && scene[2]==9) {

                    if (categoryNo==0) {
                        SetV_XYV(fingerMenu_Imgv, Coor_X(192), Coor_Y(152));
                    } else if (categoryNo==2) {
                        if (selectNo[2]!=0 && selectNo[3]!=0)
                            SetV_XYV(fingerMenu_Imgv, Coor_X(355), Coor_Y(350));
                        else {
                            // The tens digit of selectNo[0] picks the branch and the units digit
                            // is the slot. For example, 13 gives tens 1 and slot 3.
                            if (selectNo[0]/10==1) {
                                if (CardNumCom_WithSlot(1, selectNo[0]%10)>0) {
                                    // The finger moves to the second column at x=229 only when the
                                    // first listed card is already picked as selectNo[2] or
                                    // selectNo[3] and no spare copy is left (cardNum of 1 or
                                    // less). Otherwise the first card at x=141 is still free to
                                    // pick.
                                    if ((selectNo[2]!=0 || selectNo[3]!=0)
                                            && (menuItemNo[0]==selectNo[2]
                                                || menuItemNo[0]==selectNo[3])
                                            &&!(menuItemNo[0]==selectNo[2]
                                                && cardNum[menuItemNo[0]]>1)
                                            &&!(menuItemNo[0]==selectNo[3]
                                                && cardNum[menuItemNo[0]]>1) )
                                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(229), Coor_Y(50));
                                    else
                                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(141), Coor_Y(50));
                                } else {
                                    for (int k=1; k<=4; k++) {
                                        if (CardNumCom_WithSlot(1, k)>0) {
                                            // The x position steps 94 per slot: slots 1 to 4 give
                                            // 82, 176, 270 and 364.
                                            SetV_XYV(fingerMenu_Imgv, Coor_X(k*94-12), Coor_Y(420));
                                            break;
                                        }
                                    }
                                }
                            } else if (CardNumCom_WithSlot(1, selectNo[0]%10)>0) {
                                SetV_XYV(fingerMenuScroll_Imgv, Coor_X(53), Coor_Y(50));
                            } else if (selectNo[0]<=4) {
                                for (int k=1; k<=4; k++) {
                                    if (CardNumCom_WithSlot(1, k)>0) {
                                        SetV_XYV(fingerMenu_Imgv, Coor_X(k*94-12), Coor_Y(420));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        else if (qstFingerNo==18) {

            // Shown only once dunLv[2] is above 0.
            if (dunLv[2]>0) {

                if (scene[1]==0 && scene[2]==0) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(405), Coor_Y(BottomHeightCom()
                            +16));
                }
                else if (scene[1]==0 && scene[2]==4) {
                    if (categoryNo==2) SetV_XYV(fingerBottomPart_Imgv, Coor_X(415),
                            Coor_Y(36));
                    else SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(126));
                }
                else if (scene[1]==1 && scene[2]==12) {

                    SetV_XYV(fingerMenuScroll_Imgv, Coor_X(265), Coor_Y(460));
                }
            }
        }

        else if (qstFingerNo==19) {

            // Shown only when repeat quest 0 has a code and its current material count has reached
            // the required number.
            if (CurMatCom(RptQstTypeCom(0), RptQstNoCom(0))>=RptQstNumCom(0) && rptQstCode[0]>0) {

                if (scene[1]==0) {
                    SetV_XYV(fingerTopPart_Imgv, Coor_X(400), Coor_Y(160));
                } else if (scene[1]==1 && scene[2]==0) {
                    SetV_XYV(fingerMenu_Imgv, Coor_X(345), Coor_Y(240));
                }
                else if (scene[1]==1 && scene[2]==3) {

                    if (categoryNo==0) {
                        SetV_XYV(fingerMenu_Imgv, Coor_X(149), Coor_Y(152));
                    } else if (categoryNo==1) {
                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(125), Coor_Y(240));
                    }
                }
            }
        }

        else if (qstFingerNo==20) {

            if (dunDayMode) {

                if (scene[1]==0 && scene[2]==0) {
                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(405), Coor_Y(BottomHeightCom()
                            +16));
                }
                else if (scene[1]==0 && scene[2]==4) {
                    if (categoryNo==1) SetV_XYV(fingerBottomPart_Imgv, Coor_X(415),
                            Coor_Y(36));
                    else SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(26));
                }
                else if (scene[1]==1 && scene[2]==12) {

                    // throwBool chooses between the two targets on this screen.
                    if (throwBool)
                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(285), Coor_Y(240));
                    else
                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(265), Coor_Y(460));
                }
            }
        }

        else if (qstFingerNo==21) {

            // Shown only while merGapTime[1] is 0 or less.
            if (merGapTime[1]<=0) {

                if (scene[1]==0 && scene[2]==0) {

                    SetV_XYV(fingerBottomPart_Imgv, Coor_X(405), Coor_Y(BottomHeightCom()
                            +16));
                }
                else if (scene[1]==0 && scene[2]==4) {
                    if (categoryNo==1) SetV_XYV(fingerBottomPart_Imgv, Coor_X(345),
                            Coor_Y(36));
                    else SetV_XYV(fingerBottomMenu_Imgv, Coor_X(370), Coor_Y(26));
                }
                else if (scene[1]==1 && scene[2]==13) {

                    // When everything is ready to dispose, the finger goes straight to the confirm
                    // button instead of the list.
                    if (!DisposeAllReady(1)) {

                        // set when no listed item is in state 1
                        boolean noneFound=true;
                        for (int k=0; k<40; k++) {
                            if (heroState[menuItemNo[k]]==1) {
                                SetV_XYV(fingerMenuScroll_Imgv, menuScrollItemBtn_Imgv[k].getX()
                                                +Coor_X(15),
                                        menuScrollItemBtn_Imgv[k].getY()+Coor_Y(25));
                               noneFound=false;
                                break;
                            }
                        }
                        // Falls back to the list top only for categoryNo 1. Any other category
                        // with no state-1 hero leaves the finger hidden.
                        if (noneFound && categoryNo==1) SetV_XYV(fingerMenuScroll_Imgv,
                                Coor_X(53), Coor_Y(40));
                    }
                    else SetV_XYV(fingerMenu_Imgv, Coor_X(357),
                            Coor_Y(351));
                }
            }
        }

        else if (qstFingerNo==22) {

            if (scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(165), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (scene[1]==0 && scene[2]==2) {
                // Scans the 20 bottom list entries for the first hero in state 3. The offset is
                // taken from that button's own position.
                for (int k=0; k<20; k++) {
                    if (heroState[bottomItemNo[k]]==3) {
                        SetV_XYV(fingerBottomMenu_Imgv, bottomItemBtn_Imgv[k].getX()+Coor_X(60),
                                bottomItemBtn_Imgv[k].getY()+Coor_Y(25));
                        break;
                    }
                }
            }
        }

        else if (qstFingerNo==42) {

            if (scene[1]==0) {
                SetV_XYV(fingerTopPart_Imgv, Coor_X(400), Coor_Y(160));
            } else if (scene[1]==1 && scene[2]==0) {
                SetV_XYV(fingerMenuScroll_Imgv, Coor_X(65), Coor_Y(155));
            } else if (scene[1]==1 && scene[2]==4) {
                if (categoryNo==0) {
                    SetV_XYV(fingerMenuScroll_Imgv, Coor_X(275), Coor_Y(255));
                } else if (categoryNo==4) {
                    if (selectNo[1]!=1) {
                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(53), Coor_Y(35));
                    } else {
                        SetV_XYV(fingerMenu_Imgv, Coor_X(385), Coor_Y(360));
                    }
                }
            }
        }

        else if (qstFingerNo==43) {
            // Either weapon level 2 or level 3 above 0 enables this quest.
            if (wpnLv[2] > 0 || wpnLv[3] > 0) {
                if (scene[1] == 0) {
                    SetV_XYV(fingerTopPart_Imgv, Coor_X(400), Coor_Y(160));
                } else if (scene[1] == 1 && scene[2] == 0) {
                    SetV_XYV(fingerMenu_Imgv, Coor_X(105), Coor_Y(240));
                } else if (scene[1] == 1 && scene[2] == 2) {
                    if (categoryNo == 1) {
                        SetV_XYV(fingerMenuScroll_Imgv, Coor_X(55), Coor_Y(115));
                    } else {
                        SetV_XYV(fingerMenu_Imgv, Coor_X(85), Coor_Y(215));
                    }
                }
            }
        }

        else if (qstFingerNo==44) {
            // Quest 44 runs only after an auto soul is set, and it points at the same button as
            // quest 10 does with a hero selected.
            if (autoSoulNo>0 && scene[1]==0 && scene[2]==0) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(285), Coor_Y(BottomHeightCom()
                        +16));
            }
            else if (autoSoulNo>0 && scene[1]==0 && scene[2]==3) {
                SetV_XYV(fingerBottomPart_Imgv, Coor_X(185), Coor_Y(36));
            }
        }
    }

}
