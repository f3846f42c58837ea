/*
 * Static values shared across screens, including the story id PartsActivity lists.
 */
package com.example.utils;

public class Utils {
    public static String ARG_DATABASE_PATH = "/data/data/PACKAGE/databases/";
    public static int SELECTED_STORY_ID;
}
