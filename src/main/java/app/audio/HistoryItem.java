/*
 * Holds one recorded entry: its row id, file path, date and word.
 */
package app.audio;

public class HistoryItem {
    public int id;
    public String path;
    public String date;
    public String word;


}
