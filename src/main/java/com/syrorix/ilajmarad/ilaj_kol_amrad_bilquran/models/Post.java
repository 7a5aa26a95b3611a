/*
 * Holds one post record as plain fields with getters and setters and no other logic, so any value
 * a caller sets is returned unchanged. Each of its sixteen instance fields has a matching post
 * column key in Variables, such as ishtml and po_ishtml, which ties this class to the post table
 * layout. The static strings act as Intent extra keys: ForAll puts a post id under ID and a fetch
 * type under TYPE when it starts other screens, and the receiving screen must read with the same
 * key.
 */
package com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models;

public class Post {

    private int id;
    private int categeryId;
    private int childCategeryId;
    private String title;
    private String content;
    private String image;
    private String thumbnail;
    private String audio;
    private String note;
    /**
     * These flags are kept as int rather than boolean, and no setter here limits them to 0 or 1,
     * so any stored integer passes through as is.
     */
    private int ishtml;
    private int isread;
    private int isfavorite;
    private int integer;
    private String tags;
    private int autoplay;
    private int bookmark;
    /**
     * Keys carry the full package path so they cannot clash with extras that other code puts into
     * the same Intent. ID and TYPE are not final, so the sender and the reader must both see the
     * same value for a lookup to find its extra.
     */
    public static String ID = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post.ID";
    public static final String YOUTUBE_ID= "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.YOUTUBE_ID";
    public static String TYPE = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post.TYPE";
    /**
     * These three values share the TYPE prefix; if one of them is passed as typeFetch to
     * ForAll.goToSearch, it is what lands under the TYPE key.
     */
    public static String TYPE_FAVORITE = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post.TYPE_FAVORITE";
    public static String TYPE_SEARCH = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post.TYPE_SEARCH";
    public static String TYPE_BOOKMARK = "com.syrorix.ilajmarad.ilaj_kol_amrad_bilquran.models.Post.TYPE_BOOKMARK";
    public int getChildCategeryId() {
        return childCategeryId;
    }

    public void setChildCategeryId(int childCategeryId) {
        this.childCategeryId = childCategeryId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getInteger() {
        return integer;
    }

    public void setInteger(int integer) {
        this.integer = integer;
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

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getIshtml() {
        return ishtml;
    }

    public void setIshtml(int ishtml) {
        this.ishtml = ishtml;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public int getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(int isfavorite) {
        this.isfavorite = isfavorite;
    }

    public int getCategeryId() {
        return categeryId;
    }

    public void setCategeryId(int categeryId) {
        this.categeryId = categeryId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(int autoplay) {
        this.autoplay = autoplay;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
