package com.qualerix.mobile.lib.base.util;

public final class StringUtils {

    private static final String TTS = "tts";

    private StringUtils() {
    }

    public static boolean isStartsWithTts(String text) {
        return text != null && text.regionMatches(true, 0, TTS, 0, TTS.length());
    }

    /**
     * Writes a leading "TTS" (any case) in lower case; the rest of the text is kept.
     */
    public static String lowerTts(String text) {
        if (!isStartsWithTts(text)) {
            return text;
        }
        return TTS + text.substring(TTS.length());
    }

    /**
     * True for a char outside the plain text ranges (surrogate halves of emoji and other
     * control chars).
     */
    public static boolean isEmojiCharacter(char c) {
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD));
    }
}
