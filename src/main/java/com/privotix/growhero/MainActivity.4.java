package com.privotix.growhero;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener{

    FrameLayout titleMenuLayout;

    ImageView[] check_Imgv;

    TextView[] check_Txtv;

    private DocumentSnapshot mDocument;
    private FirebaseAuth mAuth;

    Database_Main DB;

    int checkPage, cloudSelect, cloudDataExist;

    long playtime;

    boolean gameStartOn;

    private FirebaseFirestore mFirestore;

    private void CloudDataFirstCheck() {
        // Only a signed-in user whose game has not started gets a cloud lookup; every other case
        // goes straight to GameStartReady(true).
        if(isAuthenticated() && !gameStartOn) {
            // Each user's save is the document in "users" keyed by their Firebase uid.
            DocumentReference cloudRef = mFirestore.collection("users").document(mAuth.getCurrentUser().getUid());
            cloudRef.get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                // Kept in a field so later code can read the found snapshot; it is
                                // assigned only after a successful read.
                                mDocument = task.getResult();
                                if (mDocument.exists()) {
                                    cloudDataExist = 1;
                                    TitleMenuSet();
                                    View_FadeInCheck(titleMenuLayout);
                                } else {
                                    cloudDataExist = -1;
                                    GameStartReady(true);
                                }
                            } else {
                                // A failed read takes the same path as a missing document but
                                // leaves cloudDataExist unchanged.
                                GameStartReady(true);
                            }
                        }
                    });
        } else {
            GameStartReady(true);
        }
    }

    private void CloudDataCheck() {
        // Reset to 0 before the async read. A successful read sets 1 (document found) or -1
        // (none); a failed read leaves 0.
        cloudDataExist = 0;
        if(isAuthenticated()) {
            DocumentReference cloudRef = mFirestore.collection("users").document(mAuth.getCurrentUser().getUid());
            cloudRef.get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {
                                    cloudDataExist = 1;
                                    // checkPage is read when the result arrives, not when the read
                                    // was issued, so the dialog changes apply only if page 3 is
                                    // still showing.
                                    if (checkPage == 3) {
                                        SetT_HTxt(check_Txtv[5], SetStr(R.string.cloudoverwrite)
                                                + "<br>[" + SetStr(R.string.playtime) + " "
                                                + TimeOutput(CloudLong(document.getLong("playtime"), 0L), 3) + "]");

                                        SetT_Txt(check_Txtv[4], SetStr(R.string.reallycloudsave));
                                        cloudSelect = 0;
                                        SetV_Visible(check_Imgv[5], true);

                                        SetV_WHXY(check_Txtv[3], Size_X(80), Size_Y(40), Coor_X(294), Coor_Y(448));
                                        SetT_FS(check_Txtv[3], 1, 24f);
                                        SetT_HTxt(check_Txtv[3], SetStr(R.string.en_locked) + "<br><font color=\"#b2cb39\">» » »</font>");

                                    }
                                } else {
                                    cloudDataExist = -1;
                                    if (checkPage == 3) {
                                        SetT_HTxt(check_Txtv[5], SetStr(R.string.cloudex));
                                        SetT_Txt(check_Txtv[4], SetStr(R.string.reallycloudsave));
                                        SetV_Visible(check_Imgv[3], true);
                                        SetT_Txt(check_Txtv[3], SetStr(R.string.cloud_save));
                                    }
                                }
                            }
                        }
                    });
        }
    }

}
