/*
 * Maps one feed item with Simple XML: four optional child elements are read into strings and
 * exposed through getters, and unknown children are skipped because strict is false. A missing
 * element leaves its getter returning null.
 */
package jp.ad.sakura.saclapp.model.entity.feed;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One RSS item. Values are kept as raw strings; pubDate is parsed later by News.
 */
@Root(name = "item", strict = false)
public class Item {

    @Element(name = "title", required = false)
    private String title;

    @Element(name = "link", required = false)
    private String link;

    @Element(name = "description", required = false)
    private String description;

    @Element(name = "pubDate", required = false)
    private String pubDate;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getPubDate() {
        return pubDate;
    }
}
