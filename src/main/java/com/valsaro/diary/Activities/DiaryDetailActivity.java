/*
 * Shows one saved diary entry. onCreate takes the Diary passed in the "DIARY" extra, and each
 * onResume reloads that entry from DiaryDatabase by id and fills the title, emotion, content and
 * date views. The emotion text and icon come from MainActivity's shared emotions list. The edit
 * menu item opens NewDiaryActivity with ACTION_EDIT and the current entry, and the home arrow
 * closes the screen.
 */
package com.valsaro.diary.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.Models.Emotion;
import com.valsaro.diary.R;
import com.valsaro.diary.Utils.DateUtil;

public class DiaryDetailActivity extends AppCompatActivity {
    /**
     * Set as the action of the intent that opens NewDiaryActivity, with the diary under the
     * "diary.object" extra key, so that screen opens for editing rather than for a new entry.
     */
    public static final String ACTION_EDIT = "action.edit.diary";
    @BindView(R.id.detail_toolbar)
    Toolbar detail_toolbar;
    @BindView(R.id.tvTitleDetail)
    TextView tvTitleDetail;
    @BindView(R.id.tvEmotionDetail)
    TextView tvEmotionDetail;
    @BindView(R.id.tvContentDetail)
    TextView tvContentDetail;
    @BindView(R.id.tvDateDetail)
    TextView tvDateDetail;
    @BindView(R.id.imvEmotionDetail)
    ImageView imvEmotionDetail;
    private DiaryDatabase database;
    private Diary diary;
    private Emotion emotion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_detail);
        ButterKnife.bind(this);
        database = new DiaryDatabase(this);
        setSupportActionBar(detail_toolbar);
        // Together with the next line, this shows the toolbar's up arrow, which arrives in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = getIntent();
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with a bundle holding a serializable Diary under "DIARY".
        diary = (Diary) intent.getExtras().getSerializable("DIARY");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the id of the passed object is used here. Reloading in onResume means changes saved
        // on the edit screen appear when the user comes back.
        diary = database.getDiary(diary.getId());
        // The emotion value is used as a list position, so it must be a valid index into the list
        // that MainActivity.initEmotionList fills.
        emotion = MainActivity.emotions.get(diary.getEmotion());
        tvTitleDetail.setText(diary.getTitle());
        tvEmotionDetail.setText(emotion.getTextEmotion());
        tvContentDetail.setText(diary.getContent());
        // This pattern gives an abbreviated weekday and month, a two-digit day and a four-digit
        // year.
        tvDateDetail.setText(DateUtil.convertDatetoString(diary.getDate(), "EEE MMM dd, yyyy"));
        imvEmotionDetail.setImageResource(emotion.getResID());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.diary_detail_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_detail_edit) {
            Log.e("DiaryDetailActivty", "logic edit");
            Intent intentEdit = new Intent(this, NewDiaryActivity.class);
            Bundle bundle = new Bundle();
            // The object sent is the copy reloaded in onResume, not the one from the launch
            // intent.
            bundle.putSerializable("diary.object", diary);
            intentEdit.setAction(ACTION_EDIT);
            intentEdit.putExtras(bundle);
            startActivity(intentEdit);

        } else if (item.getItemId() == android.R.id.home) {
            Log.e("DiaryDetailActivty", "logic back home");
            finish();
        }
        // Both branches still fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
