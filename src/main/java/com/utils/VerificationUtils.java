/*
 * Validates a user name: 4 to 32 CJK ideographs, Latin letters, digits, underscores or hyphens,
 * and not made only of digits.
 */
package com.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationUtils {
	/**
	 * 验证昵称 中文、英文、数字包括下划线
     */
	public static boolean isXMAccountUserNameCorrect(String userName) {
		String regex = "^[\\u4E00-\\u9FA5A-Za-z0-9_-]{4,32}";
		String regex2 = "[0-9]+";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(userName);
		Pattern pattern2 = Pattern.compile(regex2);
		Matcher matcher2 = pattern2.matcher(userName);
		// For example, "1234" matches the first pattern but is all digits, so the method returns
		// false.
		return matcher.matches() && !matcher2.matches();
	}
}
