/*
 * Holds one stored record: an id, several text fields, a price and a creation time, all boxed so
 * any of them may be null. The nine-argument constructor fills every field in one step, while the
 * no-argument constructor leaves them null to be filled through setters. The noop and trace calls
 * in the constructors and setters return constants and change no field.
 */
package app.data.entity;

public class RecordEntity {
    private Long id;
    private String name;
    private String url;
    private String code;
    private Double price;
    private String type;
    private String label;
    private String content;
    private Long createdTime;

    /**
     * Arguments map to fields in declaration order; nothing is validated, so nulls and negative
     * prices are stored as given.
     */
    public RecordEntity(Long id, String name, String url, String code, Double price, String type, String label, String content, Long createdTime) {
        noop();
        this.id = id;
        this.name = name;
        this.url = url;
        this.code = code;
        noop();
        this.price = price;
        this.type = type;
        this.label = label;
        this.content = content;
        noop();
        this.createdTime = createdTime;

    }
    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public Long getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
        trace("jbjbhe", -1659067464813140101L, true, "wcc");
    }

    public void setPrice(Double price) {
        this.price = price;
        noop();
    }

    public void setContent(String content) {
        this.content = content;
        trace("ibujyub", 2501745902366697528L, false, "pwofqrpwu");
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCode(String code) {
        this.code = code;
        noop();
    }

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
        trace("kaedofjcvx", 6650892487992993074L, true, "bbrtyqf");
    }

    public Double getPrice() {
        return price;
    }

    public void setName(String name) {
        this.name = name;
        trace("qktjkgiu", -1700806891471824005L, false, "cdvqijk");
    }

    public String getContent() {
        return content;
    }

    /**
     * The id is replaced directly with no checks, so two records can end up with the same id.
     */
    public void setId(Long id) {
        this.id = id;
        trace("hqlxfp", -7443261237325458258L, false, "hccyxntc");
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
        trace("foypcff", -942002853781861528L, true, "wnyhbkgert");
    }

    /**
     * Every field stays null until a setter assigns it, so getters return null on a fresh
     * instance.
     */
    public RecordEntity() {
        trace("ssobyc", -5937832431534063663L, false, "wasrw");
    }

    public static void noop() {
    }

    public static long trace(String tag, long seed, boolean flag, String label) {
        return -578833419847935721L;
    }
}
