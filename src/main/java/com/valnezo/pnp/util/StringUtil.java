package com.valnezo.pnp.util;

import java.text.Normalizer;

public class StringUtil {
	/**
	 * Uses a regular expression to remove all spaces in a String.
	 * 
	 * @param s
	 *            String to process.
	 * @return String without spaces.
	 */
	public static String removeSpacesFromString(String s) {
		String stringWithoutSpaces = null;
		if (s != null)
			stringWithoutSpaces = s.replaceAll("\\s+", "");
		return stringWithoutSpaces;
	}
	/**
	 * Uses a regular expression to replace all spaces with underscore in a
	 * String.
	 * 
	 * @param str
	 *            String to process.
	 * @return String with spaces replaced by underscore.
	 */
	public static String replaceSpacesWithUnderscore(String str) {
		// Each run of whitespace becomes a single underscore, so "a  b" becomes "a_b".
		String stringWithUnderscore = null;
		if (str != null)
			stringWithUnderscore = str.replaceAll("\\s+", "_");
		return stringWithUnderscore;
	}
	/**
	 * Uses a regular expression to remove all accents from a String.
	 * 
	 * @param s
	 *            String to process.
	 * @return String without accents.
	 */
	public static String removeAccentsFromString(String s) {
		// NFD splits "é" into "e" plus a combining accent, and the ASCII filter drops the accent,
		// so "café" becomes "cafe". All other non-ASCII characters are dropped too.
		String cleanString;
		cleanString = Normalizer.normalize(s, Normalizer.Form.NFD)
				.replaceAll("[^\\p{ASCII}]", "");
		return cleanString;
	}
	/**
	 * Clean Form Title by replacing spaces with underscore
	 * and converting everything to lower case.
	 * 
	 * @param s
	 *            Form Title as String
	 * @return Clean form title
	 */
	public static String cleanFormTitle(String s) {
		// "My Form" becomes "my_form".
		String cleanFormTitle = null;
		if (s != null) {
			cleanFormTitle = replaceSpacesWithUnderscore(s).toLowerCase();
		}
		return cleanFormTitle;
	}
}
