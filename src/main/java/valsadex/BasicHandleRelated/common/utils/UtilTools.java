package valsadex.BasicHandleRelated.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UtilTools {
    /** URL-decodes a path; "+" stays a plus sign. */
    public static String getUTF8CodeInfoFromURL(String url) {
        try {
            return URLDecoder.decode(url.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    /** URL-encodes a path, keeping "/" and writing a space as %20. */
    public static String getURLCodeInfoFromUTF8(String path) {
        try {
            return URLEncoder.encode(path, "UTF-8").replace("+", "%20").replace("%2F", "/");
        } catch (UnsupportedEncodingException e) {
            return path;
        }
    }
}
