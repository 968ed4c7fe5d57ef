/*
 * Carries one question's data, with ids, texts and names as strings and only points and number as
 * ints. Seven of the eleven constructor parameters are Strings in a row before the two ints, so
 * swapping two of them still compiles but stores each value in the wrong field.
 */
package model;

/**
 * One question row. The JSON handlers build it; adapters and activities read the public fields.
 */
public class Question {
    public String id;
    public String image;
    public String hint;
    public String answer;
    public String suggested;
    public String level;
    public String subcategoryId;
    public int points;
    public int number;
    public String categoryName;
    public String subcategoryName;

    public Question(String id, String image, String hint, String answer, String suggested, String level,
                    String subcategoryId, int points, int number, String categoryName, String subcategoryName) {
        this.id = id;
        this.image = image;
        this.hint = hint;
        this.answer = answer;
        this.suggested = suggested;
        this.level = level;
        this.subcategoryId = subcategoryId;
        this.points = points;
        this.number = number;
        this.categoryName = categoryName;
        this.subcategoryName = subcategoryName;
    }
}
