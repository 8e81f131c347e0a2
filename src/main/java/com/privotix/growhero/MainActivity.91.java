package com.privotix.growhero;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

    ImageView menuTopBtn_Imgv[];

    boolean lock_Touch, lock_TouchDown;
    int touchandholdTimer;
    float touchX, touchY;
    View touch_V;

    private void touchesBegan(View view, MotionEvent event) {
        if (lock_Touch) return;
        // Only one press is tracked at a time; a second touch is ignored until the first is moved
        // off or cancelled.
        if (lock_TouchDown) return;

        if (scene[0] == 2) {
            if (view == dungeon_Scroll) {
                // Remember where the scroll touch started to detect dragging
                touch_V = view;
                lock_TouchDown = true;
                touchX = event.getX();
                touchY = event.getY();
            } else {
                // Dims the pressed view as feedback. touchesCancelled restores alpha 1, so every
                // press here must end there.
                SetV_Alpha(view, 0.5F);

                if (scene[1] == 0) {
                    if (scene[2] == 1) {
                        for (int i = 0; i < DB.bottomPowerUpItemKindNum; i++) {
                            if (view == bottomItemBtn_Imgv[i]) {
                                PowerUpClick_Began(i);
                                break;
                            }
                        }
                    }
                } else if (scene[1] == 1) {
                    // The hero rate refresh fires on press, and touchesCancelled has no matching
                    // call for it.
                    if (scene[2] == 15 && view == menuTopBtn_Imgv[3]) {
                        HeroRateRefreshClickDown();
                    }
                }

                touch_V = view;
                lock_TouchDown = true;
                // Only set for button presses, not for the dungeon scroll. Cancel resets it to -1.
                touchandholdTimer = 60;
            }
        }
    }

    private void touchesMoved(View view, MotionEvent event) {
        if (lock_Touch) return;
        if (!lock_TouchDown) return;
        // Only events on the view that started the press are handled.
        if (view != touch_V) return;

        if (scene[0] == 2 && view == dungeon_Scroll) {
            // Dragging beyond the threshold turns the touch into a scroll
            if (AbsValueCom(event.getX() - touchX) > Coor_X(20F) || AbsValueCom(event.getY() - touchY) > Coor_Y(20F)) {
                // Releasing the tracked touch here means the later cancel or release of this
                // gesture is ignored, so the drag scrolls without acting as a tap.
                touch_V = null;
                lock_TouchDown = false;
            }
        }
    }

    private void touchesCancelled(View view) {
        if (lock_Touch) return;
        if (!lock_TouchDown) return;
        if (view != touch_V) return;

        if (scene[0] == 2) {
            // A scroll touch changed no alpha and set no timer, so only the tracking state is
            // cleared.
            if (view == dungeon_Scroll) {
                touch_V = null;
                lock_TouchDown = false;
            } else {
                SetV_Alpha(view, 1F);

                if (scene[1] == 0 && scene[2] == 1) {
                    for (int i = 0; i < DB.bottomPowerUpItemKindNum; i++) {
                        if (view == bottomItemBtn_Imgv[i]) {
                            PowerUpClick_Cancelled(i);
                            break;
                        }
                    }
                }

                touch_V = null;
                lock_TouchDown = false;
                touchandholdTimer = -1;
            }
        }
    }

    // Formats a number with comma separators every three digits
    private String ValueCommaOutput(long Output) {
        String Text = "";

        if (Output >= 1000000000000000000L) {
            Text = Text + (Output / 1000000000000000000L) + ",";
        }
        if (Output >= 1000000000000000L) {
            if ((Output % 1000000000000000000L) / 1000000000000000L >= 100L) {
                Text = Text + ((Output % 1000000000000000000L) / 1000000000000000L) + ",";
            } else if ((Output % 1000000000000000000L) / 1000000000000000L >= 10L) {
                if (Output >= 1000000000000000000L) {
                    Text = Text + "0";
                }
                Text = Text + ((Output % 1000000000000000000L) / 1000000000000000L) + ",";
            } else if ((Output % 1000000000000000000L) / 1000000000000000L >= 1L) {
                if (Output >= 1000000000000000000L) {
                    Text = Text + "00";
                }
                Text = Text + ((Output % 1000000000000000000L) / 1000000000000000L) + ",";
            } else {
                Text = Text + "000,";
            }
        }
        if (Output >= 1000000000000L) {
            if ((Output % 1000000000000000L) / 1000000000000L >= 100L) {
                Text = Text + ((Output % 1000000000000000L) / 1000000000000L) + ",";
            } else if ((Output % 1000000000000000L) / 1000000000000L >= 10L) {
                if (Output >= 1000000000000000L) {
                    Text = Text + "0";
                }
                Text = Text + ((Output % 1000000000000000L) / 1000000000000L) + ",";
            } else if ((Output % 1000000000000000L) / 1000000000000L >= 1L) {
                if (Output >= 1000000000000000L) {
                    Text = Text + "00";
                }
                Text = Text + ((Output % 1000000000000000L) / 1000000000000L) + ",";
            } else {
                Text = Text + "000,";
            }
        }
        if (Output >= 1000000000L) {
            if ((Output % 1000000000000L) / 1000000000L >= 100L) {
                Text = Text + ((Output % 1000000000000L) / 1000000000L) + ",";
            } else if ((Output % 1000000000000L) / 1000000000L >= 10L) {
                if (Output >= 1000000000000L) {
                    Text = Text + "0";
                }
                Text = Text + ((Output % 1000000000000L) / 1000000000L) + ",";
            } else if ((Output % 1000000000000L) / 1000000000L >= 1L) {
                if (Output >= 1000000000000L) {
                    Text = Text + "00";
                }
                Text = Text + ((Output % 1000000000000L) / 1000000000L) + ",";
            } else {
                Text = Text + "000,";
            }
        }
        if (Output >= 1000000L) {
            if ((Output % 1000000000L) / 1000000L >= 100L) {
                Text = Text + ((Output % 1000000000L) / 1000000L) + ",";
            } else if ((Output % 1000000000L) / 1000000L >= 10L) {
                if (Output >= 1000000000L) {
                    Text = Text + "0";
                }
                Text = Text + ((Output % 1000000000L) / 1000000L) + ",";
            } else if ((Output % 1000000000L) / 1000000L >= 1L) {
                if (Output >= 1000000000L) {
                    Text = Text + "00";
                }
                Text = Text + ((Output % 1000000000L) / 1000000L) + ",";
            } else {
                Text = Text + "000,";
            }
        }
        if (Output >= 1000L) {
            if ((Output % 1000000L) / 1000L >= 100L) {
                Text = Text + ((Output % 1000000L) / 1000L) + ",";
            } else if ((Output % 1000000L) / 1000L >= 10L) {
                if (Output >= 1000000L) {
                    Text = Text + "0";
                }
                Text = Text + ((Output % 1000000L) / 1000L) + ",";
            } else if ((Output % 1000000L) / 1000L >= 1L) {
                if (Output >= 1000000L) {
                    Text = Text + "00";
                }
                Text = Text + ((Output % 1000000L) / 1000L) + ",";
            } else {
                Text = Text + "000,";
            }
        }
        // Every group after the leading one is zero-padded to three digits: 1005 gives "1,005",
        // 1000000 gives "1,000,000". Only an input of exactly 0 prints as a single "0".
        if (Output % 1000L >= 100L) {
            Text = Text + Output % 1000L;
        } else if (Output % 1000L >= 10L) {
            if (Output >= 1000L) {
                Text = Text + "0";
            }
            Text = Text + Output % 1000L;
        } else if (Output % 1000L >= 1L) {
            if (Output >= 1000L) {
                Text = Text + "00";
            }
            Text = Text + Output % 1000L;
        } else {
            if (Output == 0) {
                Text = Text + "0";
            } else {
                Text = Text + "000";
            }
        }
        return Text;
    }

    private String RateOutput(int Rate) {
        int value = 1;
        if (Rate % 10 == 0) value = 10;
        // Rate is in hundredths and trailing zeros are dropped: 1250 gives "12.5", 1225 gives
        // "12.25", 1200 gives "12".
        return "" + Rate / 100 + ((Rate % 100) / value > 0 ? "." + (Rate % 100) / value : "");
    }

    private String DunLvOutput_Color(int DunLv) {
        return "<font color=\"#82ddff\">D</font>" + SetStr(R.string.en_level) + DunLv;
    }

    // PartAmount: 3 = hh:mm:ss, 2 = mm:ss, 1 = ss
    private String TimeOutput(long Millis, int PartAmount) {
        // Hours are not wrapped at 24, and lower PartAmount values drop the hours: 3725000 ms
        // gives "01:02:05" with 3 and "02:05" with 2.
        long Seconds = Millis / 1000;
        long hour = Seconds / 3600;
        long minute = (Seconds % 3600) / 60;
        long second = (Seconds % 3600) % 60;
        String Text = "";

        if (PartAmount >= 3) {
            if (hour < 10) {
                Text += "0" + hour + ":";
            } else {
                Text += hour + ":";
            }
        }
        if (PartAmount >= 2) {
            if (minute < 10) {
                Text += "0" + minute + ":";
            } else {
                Text += minute + ":";
            }
        }
        if (PartAmount >= 1) {
            if (second < 10) {
                Text += "0" + second;
            } else {
                Text += second;
            }
        }
        return Text;
    }

    private String DateOutput(long Time) {
        // hh is a 12-hour clock field, and the pattern has no AM/PM marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd, hh:mm:ss", Locale.getDefault());
        return dateFormat.format(new Date(Time));
    }

    private int CharToInt(char Chars) {
        // Letters also map to values (a/A gives 10). Characters with no numeric value give -1, and
        // those that are not a nonnegative integer give -2.
        return Character.getNumericValue(Chars);
    }

    private long LvRptCom_Long(long Start, int Rapid, int Times) {
        long Progress = Start;

        for (int i = 0; i < Times; i++) {
            // When the percentage step rounds down to zero, add 1 so Progress still grows. This
            // also keeps a zero Progress away from MaxLmtMulCom_Long, which would divide by it.
            // Example with Rapid 10: 5 gives 50/100 = 0, so it becomes 6, while 100 becomes 110.
            if (Progress * (long) Rapid / 100L == 0L) {
                Progress = MaxLmtAddCom_Long(Progress, 1L);
            } else {
                Progress = MaxLmtAddCom_Long(Progress, MaxLmtMulCom_Long(Progress, (long) Rapid) / 100L);
                if (Progress >= 10000L) {
                    // Keep only the four most significant digits
                    long Unit = 1L;
                    while (Progress / Unit >= 10L) {
                        Unit *= 10L;
                    }
                    Progress -= Progress % (Unit / 1000L);
                }
            }
        }
        return Progress;
    }

    private long LvRptCom_Long(long Start, int Rapid, int Times, long RapidLmt) {
        long Progress = Start;

        for (int i = 0; i < Times; i++) {
            // The step is never smaller than RapidLmt. If Progress * Rapid / 100 falls below it,
            // RapidLmt itself is added.
            if (Progress * (long) Rapid / 100L < RapidLmt) {
                Progress = MaxLmtAddCom_Long(Progress, RapidLmt);
            } else {
                Progress = MaxLmtAddCom_Long(Progress, MaxLmtMulCom_Long(Progress,(long) Rapid) / 100L);
                if (Progress >= 10000L) {
                    long Unit = 1L;
                    while (Progress / Unit >= 10L) {
                        Unit *= 10L;
                    }
                    // Keeps only the four most significant digits, e.g. 123456: Unit ends at
                    // 100000, so 123456 - 123456 % 100 = 123400.
                    Progress -= Progress % (Unit / 1000L);
                }
            }
        }
        return Progress;
    }

    private long MaxLmtMulCom_Long(long Num1, long Num2) {
        // Saturates at Long.MAX_VALUE instead of wrapping. Num1 must be nonzero, or the division
        // throws ArithmeticException.
        return (Long.MAX_VALUE / Num1 >= Num2 ? Num1 * Num2 : Long.MAX_VALUE);
    }

    /**
     * Returns the smaller value, so Num1 is capped at Num2; the long and float overloads do the
     * same.
     */
    private int MaxLmtCom(int Num1, int Num2) {
        return Math.min(Num1, Num2);
    }
    private long MaxLmtCom(long Num1, long Num2) {
        return Math.min(Num1, Num2);
    }
    private float MaxLmtCom(float Num1, float Num2) {
        return Math.min(Num1, Num2);
    }

    private void TouchLock() {
        // This cancel must run before lock_Touch is set, because touchesCancelled returns early
        // once the lock is on; otherwise a held button would stay dimmed at half alpha and
        // lock_TouchDown would stay set.
        touchesCancelled(touch_V);
        lock_Touch = true;
    }

    private void TouchUnlock() {
        // Nothing is restored here. Touches made while locked were dropped by touchesBegan and are
        // not replayed.
        lock_Touch = false;
    }

    Database_Main DB;

    ImageView bottomItemBtn_Imgv[];
    int[] scene;
    ScrollView dungeon_Scroll;
}
