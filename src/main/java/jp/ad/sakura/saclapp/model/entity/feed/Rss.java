package jp.ad.sakura.saclapp.model.entity.feed;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple XML mapping of an RSS 2.0 document. Only the channel's items are mapped; every other
 * element and attribute is ignored.
 */
@Root(name = "rss", strict = false)
public class Rss {

    @Element(name = "channel")
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }

    @Root(name = "channel", strict = false)
    public static class Channel {

        @ElementList(entry = "item", inline = true, required = false)
        private List<Item> items;

        /**
         * Never null: a channel without items gives an empty list.
         */
        public List<Item> getItems() {
            return items != null ? items : new ArrayList<Item>();
        }
    }
}
