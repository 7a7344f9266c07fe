package com.valsaro.diary.Models;

import java.util.ArrayList;

/**
 * One day's section of the home list: the day as its title and that day's diaries.
 */
public class SectionDiary {
    String title;
    ArrayList<Diary> diaries;

    public SectionDiary() {
    }

    public SectionDiary(String title, ArrayList<Diary> diaries) {
        this.title = title;
        this.diaries = diaries;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Diary> getDiaries() {
        return diaries;
    }

    public void setDiaries(ArrayList<Diary> diaries) {
        this.diaries = diaries;
    }
}
