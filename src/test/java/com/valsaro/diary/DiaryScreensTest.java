/*
 * Drives the main screens from the launcher, through the lock screen into MainActivity, then
 * through writing, reading, editing, deleting, searching and the calendar, checking both what the
 * views show and what the database holds. Lists are read through their view holders, so each
 * lookup needs the RecyclerView to have laid out that position. Dialog answers go to the latest
 * dialog shown, so they must come right after the action that opens it.
 */
package com.valsaro.diary;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.valsaro.diary.Activities.DiaryDetailActivity;
import com.valsaro.diary.Activities.MainActivity;
import com.valsaro.diary.Activities.NewDiaryActivity;
import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Fragments.HomeFragment;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.Models.Emotion;
import com.valsaro.diary.Utils.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import static com.valsaro.diary.Fragments.HomeFragment.DATE_PATTERN_EMdy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diary list, writing, reading, editing, deleting, search, calendar. */
public class DiaryScreensTest extends AppTest {

    /**
     * Reads the database itself, apart from what the screens show.
     */
    private static ArrayList<Diary> stored() {
        return new DiaryDatabase(RuntimeEnvironment.getApplication()).getDiaryList();
    }

    private static RecyclerView sections(MainActivity main) {
        return main.findViewById(R.id.rcvSectionDiary);
    }

    private static View section(MainActivity main, int section) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so asking for
        // an off-screen section throws a NullPointerException here.
        return sections(main).findViewHolderForAdapterPosition(section).itemView;
    }

    private static View row(MainActivity main, int section, int position) {
        // Each section holds its own nested list of diaries; position counts within that section,
        // not across the whole list.
        RecyclerView diaries = section(main, section).findViewById(R.id.rcvDiary);
        return diaries.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(MainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Clicks a button of the last dialog shown, which must be an AlertDialog, then runs queued
     * main-thread work so the answer takes effect.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void openTheAppShowsTheEmptyDiaryList() throws Exception {
        // With nothing stored, the list shows its placeholder and the count label reads zero.
        MainActivity main = follow(launch());
        assertEquals("Diary", title(main));
        assertTrue(shown(main.findViewById(R.id.ll_home_norecord)));
        assertEquals("0 Diary", text(main, R.id.tvDiaryCount));
    }

    /**
     * Searches the whole window from the decor view, then uses AppTest's text lookup.
     */
    private static String text(MainActivity main, int id) {
        return text(main.getWindow().getDecorView(), id);
    }

    @Test
    public void writeADiary() throws Exception {
        MainActivity main = follow(launch());
        // The floating button starts the writing screen with the new-diary action.
        click(main, R.id.FAB);
        NewDiaryActivity write = follow(main);
        assertEquals("action.new.diary", write.getIntent().getAction());
        assertEquals("Diary", ((Toolbar) write.findViewById(R.id.new_toolbar)).getTitle().toString());
        // A new diary defaults to today, in the home list's day pattern, and to the Happy emotion.
        String today = DateUtil.convertDatetoString(System.currentTimeMillis(), DATE_PATTERN_EMdy);
        assertEquals(today, text(write.getWindow().getDecorView(), R.id.tvDateNew));
        assertEquals("Happy", text(write.getWindow().getDecorView(), R.id.tvNewEmotion));

        click(write, R.id.rllFeelingNew);
        RecyclerView picker = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rcvEmotionDialog);
        // The picker's adapter position equals the emotion code, so Emotion.CRYING both picks the
        // row and names the expected choice.
        picker.findViewHolderForAdapterPosition(Emotion.CRYING).itemView.performClick();
        click(write, R.id.rllDateNew);
        // Accepts the date dialog unchanged, so the day stays today as asserted below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        ((EditText) write.findViewById(R.id.edtTitleNew)).setText("Tea");
        ((EditText) write.findViewById(R.id.edtContentNew)).setText("Green tea at noon");
        // Saving finishes the writing screen, and the main screen already open shows the new diary
        // under today's section.
        menu(write, R.id.id_new_save);

        assertTrue(write.isFinishing());
        assertFalse(shown(main.findViewById(R.id.ll_home_norecord)));
        assertEquals(today, text(section(main, 0), R.id.tvSection));
        assertEquals("Tea", text(row(main, 0, 0), R.id.tvTitleOfDiary));
        assertEquals("Crying", text(row(main, 0, 0), R.id.tvEmotionOfDiary));
    }

    @Test
    public void emotionPickerListsEachEmotionOnceAfterTheMainScreenIsCreatedAgain() throws Exception {
        // The first launch leaves one main screen behind; the second creates another in the same
        // process, and its picker must still list ten entries, one per emotion.
        follow(launch());
        MainActivity main = follow(launch());
        click(main, R.id.FAB);
        NewDiaryActivity write = follow(main);
        click(write, R.id.rllFeelingNew);
        RecyclerView picker = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rcvEmotionDialog);
        assertEquals(10, picker.getAdapter().getItemCount());
    }

    @Test
    public void browseDiariesBySectionsNewestDayFirst() throws Exception {
        // Two diaries share the later day and one sits two days earlier, giving two sections with
        // the later day first.
        store("Walk", "In the park", Emotion.HAPPY, "2026-12-10");
        store("Tea", "Green tea", Emotion.CRYING, "2026-12-12");
        store("Book", "Read a book", Emotion.LOVED, "2026-12-12");
        MainActivity main = follow(launch());

        assertEquals(2, sections(main).getAdapter().getItemCount());
        assertEquals("Sat Dec 12, 2026", text(section(main, 0), R.id.tvSection));
        assertEquals("Thu Dec 10, 2026", text(section(main, 1), R.id.tvSection));
        View walk = row(main, 1, 0);
        // Each row shows the abbreviated weekday and the day of the month next to its title,
        // content and emotion name.
        assertEquals("Thu", text(walk, R.id.tvDayOfWeek));
        assertEquals("10", text(walk, R.id.tvNumDayOfWeek));
        assertEquals("Walk", text(walk, R.id.tvTitleOfDiary));
        assertEquals("In the park", text(walk, R.id.tvContentOfDiary));
        assertEquals("Happy", text(walk, R.id.tvEmotionOfDiary));
        // The label counts diaries, three, not sections.
        assertEquals("3 Diary", text(main, R.id.tvDiaryCount));
    }

    @Test
    public void manyDiariesOnTheSameDaysLoadIntoOneSectionEach() throws Exception {
        // i % 3 appends 0, 1 or 2 to the day string, spreading 32 diaries over three consecutive
        // days: 11, 11 and 10, the last day holding i = 2, 5, and so on up to 29.
        for (int i = 0; i < 32; i++) {
            store("Diary " + i, "", Emotion.HAPPY, "2026-12-1" + (i % 3));
        }
        MainActivity main = follow(launch());
        assertEquals(3, sections(main).getAdapter().getItemCount());
        // Sections run newest first, so section 0 is the day with ten diaries; any other count
        // would mean that day was split or merged with another.
        assertEquals(10, ((RecyclerView) section(main, 0).findViewById(R.id.rcvDiary)).getAdapter().getItemCount());
    }

    @Test
    public void readAndEditADiary() throws Exception {
        store("Walk", "In the park", Emotion.HAPPY, "2026-12-10");
        MainActivity main = follow(launch());
        // Clicking a row opens the detail screen; the controller is kept so that screen can be
        // paused and resumed later.
        row(main, 0, 0).findViewById(R.id.ll_item_diary).performClick();
        ActivityController<DiaryDetailActivity> detail = followController(main);
        View read = detail.get().getWindow().getDecorView();
        assertEquals("Walk", text(read, R.id.tvTitleDetail));
        assertEquals("Happy", text(read, R.id.tvEmotionDetail));
        assertEquals("In the park", text(read, R.id.tvContentDetail));
        assertEquals("Thu Dec 10, 2026", text(read, R.id.tvDateDetail));

        // Edit opens the writing screen under an edit title, filled in from the stored diary.
        menu(detail.get(), R.id.id_detail_edit);
        NewDiaryActivity edit = follow(detail.get());
        assertEquals("Edit diary", ((Toolbar) edit.findViewById(R.id.new_toolbar)).getTitle().toString());
        EditText title = edit.findViewById(R.id.edtTitleNew);
        assertEquals("Walk", title.getText().toString());
        title.setText("Long walk");
        menu(edit, R.id.id_new_save);
        // After the pause and resume cycle the detail screen must show the edited title.
        detail.pause().resume();
        idle();

        // The edit replaces the stored diary in place, so there is still one, and the home row
        // shows the new title too.
        assertEquals(1, stored().size());
        assertEquals("Long walk", text(read, R.id.tvTitleDetail));
        assertEquals("Long walk", text(row(main, 0, 0), R.id.tvTitleOfDiary));
    }

    @Test
    public void deleteCheckedDiaries() throws Exception {
        store("Walk", "In the park", Emotion.HAPPY, "2026-12-10");
        store("Tea", "Green tea", Emotion.CRYING, "2026-12-11");
        store("Book", "Read a book", Emotion.LOVED, "2026-12-12");
        MainActivity main = follow(launch());
        // A long click enters delete mode with that row checked, turning the toolbar title into a
        // selection count and showing every row's checkbox.
        row(main, 0, 0).findViewById(R.id.ll_item_diary).performLongClick();
        idle();
        assertEquals("1 item selected", title(main));
        assertTrue(shown(row(main, 1, 0).findViewById(R.id.cbDiary)));
        // In delete mode a plain click toggles a row's check instead of opening it.
        row(main, 1, 0).findViewById(R.id.ll_item_diary).performClick();
        assertEquals("2 items selected", title(main));

        menu(main, R.id.id_home_delete);
        // Confirming deletes the two checked diaries, the two newest, leaving only the oldest, and
        // the toolbar returns to its normal title.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, stored().size());
        assertEquals("Walk", stored().get(0).getTitle());
        assertEquals("Diary", title(main));
        assertEquals(1, sections(main).getAdapter().getItemCount());
    }

    @Test
    public void deleteModeStartsOnTheListRestoredWhenTheMainScreenIsCreatedAgain() throws Exception {
        store("Walk", "", Emotion.HAPPY, "2026-12-10");
        // recreate() builds a new MainActivity from saved state; the long click must act on the
        // list that new instance shows.
        MainActivity main = AppTest.<MainActivity>followController(launch()).recreate().get();
        idle();
        row(main, 0, 0).findViewById(R.id.ll_item_diary).performLongClick();
        assertEquals("1 item selected", title(main));
    }

    @Test
    public void searchNarrowsRowsByTitleInAnyCase() throws Exception {
        // The second diary has "tea" only in its content and is left out, while both titles
        // holding it in different cases match, so search reads titles alone.
        store("Green tea", "", Emotion.HAPPY, "2026-12-10");
        store("Walk", "tea after", Emotion.HAPPY, "2026-12-11");
        store("TEA again", "", Emotion.HAPPY, "2026-12-12");
        MainActivity main = follow(launch());
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.id_home_search).getActionView()).setQuery("Tea", false);
        idle();

        assertEquals(2, sections(main).getAdapter().getItemCount());
        // Matches keep the newest-first order, one section per day.
        assertEquals("TEA again", text(row(main, 0, 0), R.id.tvTitleOfDiary));
        assertEquals("Green tea", text(row(main, 1, 0), R.id.tvTitleOfDiary));
    }

    @Test
    public void calendarMarksDiaryDaysAndScrollsToTheChosenDay() throws Exception {
        // Diaries go into the next month; scrolling right, left and right again below ends one
        // month ahead of where the calendar started.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        String first = DateUtil.convertDatetoString(day.getTimeInMillis(), "yyyy-MM-dd");
        for (int i = 2; i <= 12; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            store("Day " + i, "", Emotion.HAPPY, DateUtil.convertDatetoString(day.getTimeInMillis(), "yyyy-MM-dd"));
        }
        // The first of the month is stored after the other eleven days.
        store("First", "", Emotion.HAPPY, first);
        MainActivity main = follow(launch());

        menu(main, R.id.id_home_calendar);
        Dialog calendar = ShadowDialog.getLatestDialog();
        CompactCalendarView month = calendar.findViewById(R.id.compactcalendar_view);
        month.scrollRight();
        month.scrollLeft();
        month.scrollRight();
        idle();
        // day(first) is the start of that first day, which holds exactly one event.
        assertEquals(1, month.getEvents(day(first)).size());
        // OK closes the dialog and scrolls the list to the chosen first day; with twelve one-diary
        // sections newest first, that day is the last, position 11.
        calendar.findViewById(R.id.tvOK).performClick();
        idle();

        assertFalse(calendar.isShowing());
        LinearLayoutManager list = (LinearLayoutManager) sections(main).getLayoutManager();
        assertEquals(11, list.findLastVisibleItemPosition());
    }

    private static String alertTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void aNewDiaryWarnsOnAnEmptySaveAndAsksBeforeLeavingText() throws Exception {
        MainActivity main = follow(launch());
        click(main, R.id.FAB);
        NewDiaryActivity write = follow(main);
        // Saving with title and content both empty warns and stores nothing.
        menu(write, R.id.id_new_save);
        assertEquals("Let write something", alertTitle());
        assertEquals(0, stored().size());

        EditText content = write.findViewById(R.id.edtContentNew);
        // Whitespace counts as text: a single space makes the up arrow ask before quitting, while
        // empty content lets the screen finish.
        content.setText(" ");
        menu(write, android.R.id.home);
        assertEquals("Quit?", alertTitle());
        assertFalse(write.isFinishing());
        content.setText("");
        menu(write, android.R.id.home);
        assertTrue(write.isFinishing());
    }

    @Test
    public void anEditAsksBeforeLeavingOnlyWhenSomethingChanged() throws Exception {
        store("Walk", "In the park", Emotion.HAPPY, "2026-12-10");
        MainActivity main = follow(launch());
        row(main, 0, 0).findViewById(R.id.ll_item_diary).performClick();
        DiaryDetailActivity detail = follow(main);
        menu(detail, R.id.id_detail_edit);
        NewDiaryActivity edit = follow(detail);
        ((EditText) edit.findViewById(R.id.edtContentNew)).setText("In the rain");
        // In edit mode the question comes only when a field differs from the stored diary; typing
        // the original content back lets the screen finish.
        menu(edit, android.R.id.home);
        assertEquals("Quit?", alertTitle());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.edtContentNew)).setText("In the park");
        menu(edit, android.R.id.home);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aLoneDiaryAndALastPairOfOneDayEachMakeASection() throws Exception {
        // A single stored diary makes one section; the ACTION_ADD_NEW_DIARY broadcast then makes
        // the open list pick up two more diaries stored on one earlier day.
        store("Only", "", Emotion.HAPPY, "2026-12-12");
        MainActivity main = follow(launch());
        assertEquals(1, sections(main).getAdapter().getItemCount());

        store("Walk", "", Emotion.HAPPY, "2026-12-10");
        store("Tea", "", Emotion.HAPPY, "2026-12-10");
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(HomeFragment.ACTION_ADD_NEW_DIARY));
        idle();
        assertEquals(2, sections(main).getAdapter().getItemCount());
        // Newest first: the lone diary is section 0 and the pair is section 1.
        assertEquals(1, ((RecyclerView) section(main, 0).findViewById(R.id.rcvDiary)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) section(main, 1).findViewById(R.id.rcvDiary)).getAdapter().getItemCount());
    }

    @Test
    public void deleteModeWarnsWhenNothingIsCheckedSelectsAllAndLeavesByTheBackArrow() throws Exception {
        store("Walk", "", Emotion.HAPPY, "2026-12-10");
        store("Tea", "", Emotion.HAPPY, "2026-12-11");
        MainActivity main = follow(launch());
        // Section 1 holds the older diary; the long click checks it and the click after unchecks
        // it, leaving zero selected.
        View walk = row(main, 1, 0).findViewById(R.id.ll_item_diary);
        walk.performLongClick();
        idle();
        walk.performClick();
        assertEquals("0 item selected", title(main));
        // With nothing checked, delete only shows a message, and confirming it removes nothing.
        menu(main, R.id.id_home_delete);
        assertEquals("You didn't choose any item. Please choose a item to delete!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, stored().size());

        // Select all checks every diary, and a second press clears them all.
        menu(main, R.id.id_home_selectall);
        assertEquals("2 items selected", title(main));
        menu(main, R.id.id_home_selectall);
        assertEquals("0 item selected", title(main));

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar, among them the navigation arrow, which
        // leaves delete mode: the title, the floating button and the hidden checkboxes all come
        // back.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals("Diary", title(main));
        assertTrue(shown(main.findViewById(R.id.FAB)));
        assertFalse(shown(row(main, 0, 0).findViewById(R.id.cbDiary)));
    }
}
