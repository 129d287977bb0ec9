/*
 * Stand-in for the Umeng social share SDK's text converter, com.umeng.api.sns.p (an outside SDK
 * shipped obfuscated; no registry serves it): c(html) replaces each img tag whose src is a face of
 * the emoticon adapter a with that face's code, leaving other text as it is.
 */
package com.umeng.api.sns;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class p {

    static final Map<String, String> faces = new HashMap<String, String>();
    private static final Pattern IMG = Pattern.compile("<img src=[\"']?(\\d+)[\"']?\\s*/?>");

    public static String c(String html) {
        Matcher m = IMG.matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String face = faces.get(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(face != null ? face : m.group()));
        }
        m.appendTail(out);
        return out.toString();
    }
}
