/*
 * Holds one mood entry: a numeric id, its display text and a resource id, with plain getters and
 * setters, plus ten static mood codes.
 */
package com.valsaro.diary.Models;

public class Emotion {
    /**
     * The mood codes run from 0 to 9 with no gaps. They are declared without final, so any code
     * can reassign them, and comparisons against id are by plain int value.
     */
    public static int HAPPY = 0;
    public static int BORED = 1;
    public static int CRYING = 2;
    public static int QUIET = 3;
    public static int ANGRY = 4;
    public static int UNHAPPY = 5;
    public static int CONFUSED = 6;
    public static int LOVED = 7;
    public static int WONDERFUL = 8;
    public static int SAD = 9;

    int id;
    String textEmotion;
    /**
     * resID is stored exactly as given; nothing in this class checks that it refers to a real
     * resource.
     */
    int resID;

    public Emotion(int id, String textEmotion, int resID) {
        this.id = id;
        this.textEmotion = textEmotion;
        this.resID = resID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTextEmotion() {
        return textEmotion;
    }

    public void setTextEmotion(String textEmotion) {
        this.textEmotion = textEmotion;
    }

    public int getResID() {
        return resID;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }
}
