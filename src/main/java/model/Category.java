/*
 * Holds one category's name, image and id, all as strings.
 */
package model;

public class Category {
    public String name;
    public String image;
    public String id;

    public Category(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }
}
