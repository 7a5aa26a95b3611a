/*
 * Data holder for one category row. It is filled field by field from the cursor in DataBaseHelper
 * and read by the screens. parent is 0 for a top-level category, which getCategories and
 * getCountReadPostInCategory rely on. Title, note and content hold whatever the row holds, so they
 * are ciphertext until a screen decrypts them.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models;

/**
 * Plain holder for one category. Each field lines up with a KEY_CATEGORY_* column name in
 * Variables, and the flag-like fields are kept as ints rather than booleans.
 */
public class Category {

    private int id;
    /**
     * Id of the parent category; 0 marks a top-level one.
     */
    private int parent;
    private String title;
    private String content;
    private String image;
    private String thumbnail;
    private String note;
    private int ismain;
    /**
     * Read from the stored count-all column, not counted from the posts.
     */
    private int countAll;
    /**
     * Intent extra keys. ForAll puts the category id under ID and the row's position under
     * POSITION.
     */
    public static String ID = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category.ID";
    public static String POSITION = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Category.POSITION";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIsmain() {
        return ismain;
    }

    public void setIsmain(int ismain) {
        this.ismain = ismain;
    }

    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }
}
