package com.callebex.socialmedia.utils;

import org.jsoup.nodes.Document;

public class HtmlCleaner {
    /**
     * Strings are immutable, so s is never changed; use the returned value.
     */
    public static String clean(String s) {
        Document.OutputSettings settings = new Document.OutputSettings();
        settings.j(false);

        String safe = ma.a_2.b(s, "", oa.c_2.g(), settings);

        return safe;
    }
}
