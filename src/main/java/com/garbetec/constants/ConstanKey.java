/*
 * Holds one shared key string, WX_KEY, as a public static field that is not final.
 */
package com.garbetec.constants;

/**
 * 常量key
 * 
 */
public class ConstanKey {

	public static String WX_KEY = "WX_APP_ID_PLACEHOLDER";

}
