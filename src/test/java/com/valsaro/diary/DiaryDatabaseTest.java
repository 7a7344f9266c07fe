/*
 * Exercises the diary database directly: one round trip through add, read, update and delete that
 * checks every field, and a month query whose two bounds are shown to be inclusive.
 */
package com.valsaro.diary;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.valsaro.diary.Databases.DiaryDatabase;
import com.valsaro.diary.Models.Diary;
import com.valsaro.diary.Models.Emotion;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class DiaryDatabaseTest extends AppTest {
    private final DiaryDatabase database = new DiaryDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void addGetUpdateAndDeleteKeepEveryField() {
        store("Walk", "In the park", Emotion.LOVED, "2026-12-10");
        // The listed copy carries the id the database gave, which getDiary then uses to read it
        // back.
        Diary stored = database.getDiaryList().get(0);
        Diary read = database.getDiary(stored.getId());
        assertEquals("Walk", read.getTitle());
        assertEquals("In the park", read.getContent());
        assertEquals(Emotion.LOVED, read.getEmotion());
        assertEquals(day("2026-12-10"), read.getDate());

        Diary edited = new Diary();
        // Only the "edit.diary" action makes setId take the id; without it edited keeps 0 and does
        // not name the stored row.
        edited.setId(stored.getId(), "edit.diary");
        edited.setTitle("Long walk");
        edited.setContent("By the river");
        edited.setEmotion(Emotion.SAD);
        edited.setDate(day("2026-12-11"));
        // updateDiary reports the number of rows it changed, one here.
        assertEquals(1, database.updateDiary(edited));
        read = database.getDiary(stored.getId());
        assertEquals("Long walk", read.getTitle());
        assertEquals("By the river", read.getContent());
        assertEquals(Emotion.SAD, read.getEmotion());
        assertEquals(day("2026-12-11"), read.getDate());

        database.deleteDiary(read);
        assertEquals(0, database.getDiaryList().size());
    }

    @Test
    public void monthEventsIncludeBothEndsAndCarryTheirDiary() {
        // The four diaries fall on the day before the range, its first day, its last day and the
        // day after, so only the inner two should come back.
        store("Before", "", Emotion.HAPPY, "2026-11-30");
        store("First", "", Emotion.HAPPY, "2026-12-01");
        store("Last", "", Emotion.HAPPY, "2027-01-01");
        store("After", "", Emotion.HAPPY, "2027-01-02");
        // Both bounds are day starts and "Last" sits exactly on the upper one, so getting it back
        // shows that bound is inclusive.
        List<Event> events = database.getEventByMonth(day("2026-12-01"), day("2027-01-01"));
        assertEquals(2, events.size());
        // Events come back in date order, each holding its Diary as data.
        assertEquals("First", ((Diary) events.get(0).getData()).getTitle());
        assertEquals("Last", ((Diary) events.get(1).getData()).getTitle());
        // Only the one diary stored at that exact day start matches.
        assertEquals(1, database.getEventWithTime(day("2026-12-01")).size());
    }
}
