/*
 * Holds one solved question for display: image, points, subcategory, category and answer, all kept
 * as strings, points included.
 */
package model;

public class CompletedQuestion {
    public String image;
    public String points;
    public String subcategory;
    public String category;
    public String answer;

    public CompletedQuestion(String image, String points, String subcategory, String category, String answer) {
        this.image = image;
        this.points = points;
        this.subcategory = subcategory;
        this.category = category;
        this.answer = answer;
    }
}
