/*
 * Builds a month-calendar dialog that marks days holding diary entries and passes the entries of a
 * chosen day to a caller. The constructor inflates the layout, binds the views and opens the diary
 * database. create() then sets up the calendar, loads the current month's events and wires the OK,
 * Cancel, day-click and month-scroll handlers. currentCalendar is the shared state: the calendar
 * callbacks move it, loadEvents reads its month, and OK reports its date.
 */
package com.valsaro.diary.VIews.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.R;
import com.valsaro.diary.Utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarDialog extends AlertDialog.Builder {
    @BindView(R.id.compactcalendar_view)
    CompactCalendarView compactCalendar;

    @BindView(R.id.tvCurrentMonth)
    TextView tvCurrentMonth;

    @BindView(R.id.tvDateMonth)
    TextView tvDateMonth;

    @BindView(R.id.tvYear)
    TextView tvYear;

    @BindView(R.id.tvOK)
    TextView tvOK;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private CalendarClickListener calendarClickListener;

    final String TAG = getClass().getSimpleName();

    private Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());

    private DiaryDatabase diaryDatabase;

    public interface CalendarClickListener {
        void onClickOK(ArrayList<Diary> diaries, Date date);
    }

    public CalendarDialog(@NonNull Context context) {
        super(context);
        View v = View.inflate(getContext(), R.layout.dialog_calendar, null);
        setView(v);
        diaryDatabase = new DiaryDatabase(context);
        // Binding must come after inflation and setView, because create() uses these fields and
        // depends on this having run.
        ButterKnife.bind(this, v);
    }

    public void setCalendarClickListener(CalendarClickListener calendarClickListener) {
        this.calendarClickListener = calendarClickListener;
    }

    @Override
    public AlertDialog create() {
        final AlertDialog alertDialog = super.create();

        compactCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        compactCalendar.setCurrentDate(currentCalendar.getTime());
        tvYear.setText(new SimpleDateFormat("yyyy").format(currentCalendar.getTime()));
        tvCurrentMonth.setText(DateUtil.convertUTCdate(currentCalendar.getTimeInMillis(), 2));
        // Events are loaded before invalidate, so the first redraw already shows the marked days.
        loadEvents();
        compactCalendar.invalidate();

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (calendarClickListener != null) {
                    // Reports the events of the day held in currentCalendar: today at first, then
                    // the last clicked day, or the first day of a month after a scroll. Each
                    // event's data goes through getDiaryFromEvent, and a day without events yields
                    // an empty list. This handler does not dismiss the dialog.
                    calendarClickListener.onClickOK(getDiaryFromEvent(compactCalendar.getEvents(currentCalendar.getTime())), currentCalendar.getTime());
                    Log.e(TAG, "onClick: " + currentCalendar.getTime() );
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        compactCalendar.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                compactCalendar.getEvents(dateClicked);
                tvDateMonth.setText(DateUtil.convertUTCdate(dateClicked.getTime(), 2));
                tvYear.setText(new SimpleDateFormat("yyyy").format(dateClicked));
                // Storing the clicked date here is what makes a later OK report this day.
                currentCalendar.setTime(dateClicked);
                Log.e(TAG, "Day was clicked: " + currentCalendar.getTime());
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                Log.e(TAG, "Month was scrolled to: " + firstDayOfNewMonth);
                tvCurrentMonth.setText(DateUtil.convertUTCdate(firstDayOfNewMonth.getTime(), 1));
                tvDateMonth.setText(DateUtil.convertUTCdate(firstDayOfNewMonth.getTime(), 2));
                tvYear.setText(new SimpleDateFormat("yyyy").format(firstDayOfNewMonth));
                // Moves the selection to the first of the new month before reloading, because
                // loadEvents takes its month from currentCalendar.
                currentCalendar.setTime(firstDayOfNewMonth);
                loadEvents();
            }
        });
        return alertDialog;
    }

    // Replaces the calendar's events with the diaries from the first day of the current month up to the same day of the next month
    private void loadEvents() {
        // Working on clones keeps currentCalendar unchanged. For example, a selection of 15 March
        // gives a start of 1 March and an end of 1 April, both at the same time of day. For
        // December, the lenient Calendar rolls month 12 over to January of the next year.
        Calendar startTime = (Calendar) currentCalendar.clone();
        startTime.set(Calendar.DAY_OF_MONTH,1);
        Calendar endTime = (Calendar) startTime.clone();
        endTime.set(Calendar.MONTH,currentCalendar.get(Calendar.MONTH) + 1);
        // Clearing first stops events from earlier months from piling up or repeating across
        // scrolls. The start bound goes through DateUtil.formatDateToDate with a date-only
        // pattern, while the end bound is passed as raw milliseconds.
        compactCalendar.removeAllEvents();
        compactCalendar.addEvents(diaryDatabase.getEventByMonth(DateUtil.formatDateToDate(startTime.getTimeInMillis(), "EEE MMM dd, yyyy").getTime(), endTime.getTimeInMillis()));
        Log.e(TAG, "loadEvents: " + compactCalendar.getEventsForMonth(currentCalendar.getTimeInMillis()).size() );
    }

    /**
     * Each event's data must be a Diary or the cast throws ClassCastException; the result keeps
     * the order of the event list.
     */
    private ArrayList<Diary> getDiaryFromEvent(List<Event> events){
        ArrayList<Diary> diaries = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            diaries.add((Diary) events.get(i).getData());
        }
        return diaries;
    }
}
