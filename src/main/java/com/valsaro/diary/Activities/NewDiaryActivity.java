/*
 * Lets the user write a new diary entry or change an existing one, depending on the launching
 * intent's action. onCreate binds the views, reads the action and the shared emotion list, then
 * fills the form with today's date and the first emotion, or with the Diary passed in the intent.
 * The date and emotion rows open dialogs whose callbacks write back into the form and into the
 * emotion field. The toolbar's save item builds a Diary from the form, writes it to DiaryDatabase,
 * sends a local broadcast and finishes. The up button finishes at once when nothing would be lost,
 * and otherwise asks first.
 */
package com.valsaro.diary.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsaro.diary.Adapters.EmotionAdapter;
import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.Models.Emotion;
import com.valsaro.diary.R;
import com.valsaro.diary.Utils.DateUtil;
import com.valsaro.diary.VIews.dialog.CalendarDialog;
import com.valsaro.diary.ads.AdsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One instance handles both form-row taps and the emotion adapter's item callback, so all form
 * interaction goes through this activity's own fields.
 */
public class NewDiaryActivity extends AppCompatActivity implements View.OnClickListener, EmotionAdapter.EmotionDialogItemListener {

    private Intent intent;
    /**
     * Set only in edit mode; it is the baseline for the unsaved-changes check and supplies the id
     * for the update.
     */
    private Diary objDiary;
    private DiaryDatabase databse;
    /**
     * Set from the launching intent in initActivity; every later branch compares it with
     * "action.new.diary" or "action.edit.diary", so it must be non-null before onCreate tests it.
     */
    private String action;

    /**
     * Refers to the same list object as MainActivity.emotions, so adapter positions and stored
     * emotion ids are both used as indexes into it.
     */
    private ArrayList<Emotion> emotions;


    /**
     * The currently chosen emotion; set by initNew, initEdit or onClickEmotionItem and read when
     * saving and when checking for changes.
     */
    private Emotion emotion;

    @BindView(R.id.new_toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvDateNew)
    TextView tvDateNew;
    @BindView(R.id.tvNewEmotion)
    TextView tvNewEmotion;
    @BindView(R.id.imvEmotionNew)
    ImageView imvEmotionNew;
    @BindView(R.id.rllFeelingNew)
    RelativeLayout rllFeeling;
    @BindView(R.id.rllDateNew)
    RelativeLayout rllDateNew;
    @BindView(R.id.edtTitleNew)
    EditText edtTitleNew;
    @BindView(R.id.edtContentNew)
    EditText edtContentNew;

    /**
     * Kept in a field so onClickEmotionItem can dismiss the dialog that showEmotionDialog opened.
     */
    private android.app.AlertDialog emotionDialog;
    private EmotionAdapter adapter;

    /**
     * Kept in a field so the calendar listener can dismiss the dialog it belongs to.
     */
    private AlertDialog calendarAlert;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_diary);
        // Must precede setEventClick and the toolbar setup, which use the bound fields and would
        // find them null otherwise.
        ButterKnife.bind(this);
        setEventClick();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Must run before the action checks below, because it sets action and the emotions list
        // that initNew and initEdit index into. Any other action leaves the form unfilled, and
        // both toolbar handlers then do nothing.
        initActivity();

        //Check intent action
        if(action.equals("action.new.diary")) {
            initNew();
        }else if(action.equals("action.edit.diary")) {
            initEdit();
        }
    }

    private void initActivity() {
        action = getIntent().getAction();
        emotions = MainActivity.emotions;
    }

    //Add click event
    private void setEventClick() {
        rllFeeling.setOnClickListener(this);
        rllDateNew.setOnClickListener(this);
    }

    //Create option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_diary_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //Prepare option menu
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    //Toolbar item click event
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Event home button or save button
        switch (item.getItemId()) {
            case android.R.id.home:
                // New mode asks only when text was typed: with title "" and content "x" the dialog
                // appears, and with both empty the activity finishes at once.
                if(action.equals("action.new.diary")) {
                    if(edtTitleNew.getText().toString().equals("") && edtContentNew.getText().toString().equals("")) {
                        //Set action finish
                        finish();
                    } else {
                        //Alert
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        builder.setTitle("Quit?");
                        builder.setMessage("Are you sure you want to quit without save diary?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Finish
                                finish();
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } else if(action.equals("action.edit.diary")) {
                    // Edit mode finishes silently only when date text, emotion id, title and
                    // content all equal the original diary; a change to any one of them brings up
                    // the confirm dialog.
                    if(
                        tvDateNew.getText().equals(DateUtil.convertDatetoString(objDiary.getDate(), "EEE MMM dd, yyyy"))
                        && emotion.getId() == objDiary.getEmotion()
                        && edtTitleNew.getText().toString().equals(objDiary.getTitle())
                        && edtContentNew.getText().toString().equals(objDiary.getContent()))
                    {
                        finish();
                    } else {
                        //Alert
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                        builder.setTitle("Quit?");
                        builder.setMessage("There are some changes  this diary. Do you want to quit without saving?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //Finish
                                finish();
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
                break;
            case R.id.id_new_save:
                    if(action.equals("action.new.diary")) {
                        // Saving is refused only when both fields are empty; text in either one is
                        // enough to save.
                        if(edtTitleNew.getText().toString().equals("") && edtContentNew.getText().toString().equals("")) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                            builder.setTitle("Let write something");
                            builder.setMessage("What are you thinking?");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.create().show();
                        } else {
                            Diary diary = new Diary();
                            diary.setTitle(edtTitleNew.getText().toString());
                            diary.setContent(edtContentNew.getText().toString());
                            diary.setEmotion(emotion.getId());
                            // The stored date is parsed back from the visible text with the same
                            // pattern used to display it, so the two patterns must stay identical;
                            // the pattern carries only weekday, month, day and year.
                            diary.setDate(DateUtil.convertStringtoDate(tvDateNew.getText().toString(), "EEE MMM dd, yyyy").getTime());

                            // A new DiaryDatabase is created on each save rather than kept from
                            // earlier.
                            databse = new DiaryDatabase(NewDiaryActivity.this);
                            databse.addDiary(diary);

                            //Send broadcast when add new diary
                            Intent intentSendDiary = new Intent("action.add.new.diary");
                            // A local broadcast reaches only receivers registered in this app
                            // process for the same action string.
                            LocalBroadcastManager.getInstance(NewDiaryActivity.this).sendBroadcast(intentSendDiary);

                            Toast.makeText(NewDiaryActivity.this, "Saving successful!", Toast.LENGTH_SHORT).show();
                            // finish() does not stop this method, so the ad call below still runs.
                            finish();

                            //Show full admob ads
                            AdsUtil.getInstance().showFullAdmobAds();
                        }
                    } else if(action.equals("action.edit.diary")) {
                        //Edit diary
                        Diary diary = new Diary();
                        // Carries the original diary's id into the object passed to updateDiary,
                        // so the update refers to the diary being edited.
                        diary.setId(objDiary.getId(), "edit.diary");
                        diary.setTitle(edtTitleNew.getText().toString());
                        diary.setContent(edtContentNew.getText().toString());
                        diary.setEmotion(emotion.getId());
                        diary.setDate(DateUtil.convertStringtoDate(tvDateNew.getText().toString(), "EEE MMM dd, yyyy").getTime());

                        databse = new DiaryDatabase(NewDiaryActivity.this);

                        // The update result is only logged; the toast, broadcast and finish follow
                        // whatever it returns.
                        Log.e("rows update", databse.updateDiary(diary)+"");

                        //Send broadcast when edit diary success
                        Intent intentSendDiary = new Intent("action.edit.new.diary");
                        LocalBroadcastManager.getInstance(NewDiaryActivity.this).sendBroadcast(intentSendDiary);

                        Toast.makeText(NewDiaryActivity.this, "Editing successful!", Toast.LENGTH_SHORT).show();
                        finish();

                        //Show full admob ads
                        AdsUtil.getInstance().showFullAdmobAds();
                    }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //Init date and default emotion
    public void initNew() {
        //Set date for tvDateNew
        tvDateNew.setText(DateUtil.convertDatetoString(Calendar.getInstance().getTimeInMillis(), "EEE MMM dd, yyyy"));
        // The first list entry is the default emotion, so the list must not be empty here.
        emotion = emotions.get(0);

        //Set default emotion
        tvNewEmotion.setText(emotion.getTextEmotion());
        imvEmotionNew.setImageResource(emotion.getResID());
    }

    //Init diary edit layout
    public void initEdit() {
        //Set toolbar title for editing
        toolbar.setTitle(R.string.edit_diary_title_toolbar);

        //Get intent from action
        intent = getIntent();
        // Requires a Serializable Diary under "diary.object" in the extras; its stored emotion id
        // is then used directly as an index into emotions, so ids must match list positions.
        objDiary = (Diary) intent.getExtras().getSerializable("diary.object");

        //Get emotion Id
        emotion = emotions.get(objDiary.getEmotion());

        edtTitleNew.setText(objDiary.getTitle());
        edtContentNew.setText(objDiary.getContent());
        // Formatted with the same pattern the unsaved-changes check uses, so an untouched date
        // compares equal.
        tvDateNew.setText(DateUtil.convertDatetoString(objDiary.getDate(), "EEE MMM dd, yyyy"));
        tvNewEmotion.setText(emotion.getTextEmotion());
        imvEmotionNew.setImageResource(emotion.getResID());

        //Move cursors to the end of the text
        edtTitleNew.setSelection(edtTitleNew.getText().length());
        // Setting the selection to the text length places the cursor after the last character of
        // each field.
        edtContentNew.setSelection(edtContentNew.getText().length());
    }

    //Diary calendar
    private void initDialogCalendar() {
        // A fresh dialog is built on every tap of the date row, replacing the one held in
        // calendarAlert.
        CalendarDialog calendarDialog = new CalendarDialog(this);
        calendarDialog.setCalendarClickListener(new CalendarDialog.CalendarClickListener() {
            @Override
            public void onClickOK(ArrayList<Diary> diaries, Date date) {
                // The diaries list passed in is ignored; only the picked date is formatted into
                // the date text.
                tvDateNew.setText(DateUtil.convertDatetoString(date.getTime(), "EEE MMM dd, yyyy"));
                calendarAlert.dismiss();
            }
        });

        // Assigned after the listener is attached, but the listener can only fire after show(), so
        // calendarAlert is set by then.
        calendarAlert = calendarDialog.create();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rllDateNew:
                initDialogCalendar();

                // Valid only because initDialogCalendar has just assigned calendarAlert.
                calendarAlert.show();
                break;
            case R.id.rllFeelingNew:
                showEmotionDialog();
                break;
        }
    }

    private void showEmotionDialog() {
        //Set builder dialog create
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        //Create dialog view
        View view = LayoutInflater.from(this).inflate(R.layout.emotion_choice_dialog, null);

        RecyclerView rcvEmotion = (RecyclerView) view.findViewById(R.id.rcvEmotionDialog);

        //Get resource from layout emotion dialog
        TextView tvEmotionDialog = (TextView) view.findViewById(R.id.tvEmotionDialog);
        ImageView imvEmotionDialog = (ImageView) view.findViewById(R.id.imvEmotionDialog);

        // The dialog header copies the current text and drawable from the form, so it opens
        // showing the present choice.
        tvEmotionDialog.setText(tvNewEmotion.getText());
        imvEmotionDialog.setImageDrawable(imvEmotionNew.getDrawable());

        //Init adapter
        adapter = new EmotionAdapter(this, MainActivity.emotions);
        // The adapter is built on MainActivity.emotions, the same list as emotions, so a position
        // it reports maps directly to emotions.get(position).
        adapter.setEmotionDialogItemListener(this);
        // Lays the emotion choices out in two columns.
        GridLayoutManager glm = new GridLayoutManager(this, 2);

        //Set up recyclerview
        rcvEmotion.setHasFixedSize(true);
        rcvEmotion.setLayoutManager(glm);
        rcvEmotion.setAdapter(adapter);

        //Set view in builder to show dialog
        builder.setView(view);

        emotionDialog = builder.create();
        emotionDialog.show();

    }

    /**
     * Dismisses the chooser first, then stores the picked emotion and shows its text and image in
     * the form row.
     */
    @Override
    public void onClickEmotionItem(int position) {
        //Dismiss dialog on touch of emotion dialog item
        emotionDialog.dismiss();

        //Set data on touch event is emotion dialog item
        emotion = emotions.get(position);
        tvNewEmotion.setText(emotion.getTextEmotion());
        imvEmotionNew.setImageResource(emotion.getResID());
    }

}
