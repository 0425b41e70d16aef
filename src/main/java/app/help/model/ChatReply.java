/*
 * Chat reply items: a header item that holds text and a handled flag starting at false, and a
 * content item that holds only text.
 */
package app.help.model;

public class ChatReply {

    public static class HeaderItem extends ChatReply{
        public Boolean handled=false;
        public String text;

        public HeaderItem(String text) {
            this.text = text;
        }
    }

    public static class ContentItem extends ChatReply{
        public String text;

        public ContentItem(String text) {
            this.text = text;
        }
    }
}
