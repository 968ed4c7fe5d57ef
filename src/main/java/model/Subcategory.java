/*
 * Holds one subcategory's name, image and id, shaped like Category.
 */
package model;

public class Subcategory {
    public String name;
    public String image;
    public String id;

    public Subcategory(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }
}
