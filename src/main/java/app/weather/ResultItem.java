/*
 * A plain mutable record of a status code, a title, a URL and a count.
 */
package app.weather;

public class ResultItem {
    public int status;
    public String title;
    public String url;
    public int count;
}
