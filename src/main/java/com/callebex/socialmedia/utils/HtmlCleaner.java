/*
 * Removes every HTML tag from a string using jsoup's empty safelist; pretty printing is off so
 * text spacing isn't reformatted.
 */
package com.callebex.socialmedia.utils;

import org.jsoup.nodes.Document;

public class HtmlCleaner {
    public static String clean(String s) {
        Document.OutputSettings settings = new Document.OutputSettings();
        settings.prettyPrint(false);

        return org.jsoup.Jsoup.clean(s, "", org.jsoup.safety.Safelist.none(), settings);
    }
}
