/*
 * Holds a referred player's username and image.
 */
package model;

public class Referral {
    public String username;
    public String image;

    public Referral(String username, String image) {
        this.username = username;
        this.image = image;
    }
}
