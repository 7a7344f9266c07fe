/*
 * Holds one diary entry: its database id, title, an emotion code, content, the date as epoch
 * milliseconds, and a checked flag that starts false and changes only through setChecked.
 */
package com.valsaro.diary.Models;

import java.io.Serializable;

public class Diary implements Serializable {
    int id;
    String title;
    int emotion;
    String content;
    long date;
    boolean checked;

    public Diary() {
    }

    /**
     * This constructor leaves checked false.
     */
    public Diary(int id, String title, int emotion, String content, long date) {
        this.id = id;
        this.title = title;
        this.emotion = emotion;
        this.content = content;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    /**
     * The database gives the ids; only an edit, which names the action "edit.diary", carries a
     * loaded diary's id over to the diary that replaces it.
     */
    public void setId(int id, String action) {
        // equals is called on the literal, so any other action, null included, leaves the id
        // unchanged and a new diary keeps its default 0.
        if ("edit.diary".equals(action)) {
            this.id = id;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
