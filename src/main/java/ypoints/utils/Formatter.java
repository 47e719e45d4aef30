/*
 * Turns point values into text, either shortened with a thousands suffix or with grouped digits.
 */
package ypoints.utils;

import java.text.DecimalFormat;

public class Formatter {
	
	public static String[] formats = new String[0];
	
	public static String letterFormatter(double value) {
			
		DecimalFormat format = new DecimalFormat("#.###");
		int number = 0;
		// Divide down by thousands, counting the steps to pick the suffix
		while(value / 1000 >= 1) {
			value = value / 1000;
			number++;
		}
		// For 1500 the loop leaves 1.5 and number 1, giving "1.5" plus formats[1]; formats needs
		// one suffix per thousands step, starting at index 0.
		return format.format(value).replace(",", ".") + formats[number];
	}
	
	public static String formatter(double value) {
		DecimalFormat format = new DecimalFormat("#,###");
		return format.format(value);
	}

}
